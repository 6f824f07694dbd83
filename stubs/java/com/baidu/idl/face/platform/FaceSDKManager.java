// Stand-in for the Baidu face SDK's FaceSDKManager: licence check against the app's assets, and the shared FaceConfig.
package com.baidu.idl.face.platform;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;

public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    private FaceConfig faceConfig = new FaceConfig();
    private boolean licenseValid;

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    /** 授权：licenseFileName 须是 assets 里的非空文件 */
    public void initialize(Context context, String licenseId, String licenseFileName) {
        licenseValid = false;
        if (context == null || TextUtils.isEmpty(licenseId) || TextUtils.isEmpty(licenseFileName)) {
            return;
        }
        try (InputStream in = context.getAssets().open(licenseFileName)) {
            licenseValid = in.read() != -1;
        } catch (IOException e) {
            licenseValid = false;
        }
    }

    public boolean isLicenseValid() {
        return licenseValid;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig config) {
        faceConfig = config == null ? new FaceConfig() : config;
    }
}
