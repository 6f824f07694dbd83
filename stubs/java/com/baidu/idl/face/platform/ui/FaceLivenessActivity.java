// Stand-in for the Baidu face SDK's liveness screen: refuses without a licence; otherwise takes one face picture with the device camera.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.LivenessTypeEnum;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class FaceLivenessActivity extends Activity {
    private static final int REQUEST_CAPTURE = 1;
    private boolean completed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FaceSDKManager sdk = FaceSDKManager.getInstance();
        if (!sdk.isLicenseValid()) {
            complete(FaceStatusEnum.Error_LicenseNotValid, "人脸识别授权失败，请检查授权文件", new HashMap<>());
            return;
        }
        FaceConfig config = sdk.getFaceConfig();
        List<LivenessTypeEnum> actions = new ArrayList<>(config.getLivenessTypeList());
        if (config.isLivenessRandom()) {
            Collections.shuffle(actions);
        }
        List<String> prompts = new ArrayList<>();
        for (LivenessTypeEnum action : actions) {
            prompts.add(action.getPrompt());
        }
        TextView tips = new TextView(this);
        tips.setGravity(Gravity.CENTER);
        tips.setTextSize(18);
        tips.setText(prompts.isEmpty() ? "请正对屏幕" : "请正对屏幕，依次：" + TextUtils.join("、", prompts));
        setContentView(tips);
        if (savedInstanceState == null) {
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (capture.resolveActivity(getPackageManager()) == null) {
                complete(FaceStatusEnum.Error_NoCamera, "没有可用的相机", new HashMap<>());
            } else {
                startActivityForResult(capture, REQUEST_CAPTURE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        Object picture = data == null ? null : data.getParcelableExtra("data");
        if (resultCode != RESULT_OK || !(picture instanceof Bitmap)) {
            complete(FaceStatusEnum.Error_Cancel, "已取消人脸采集", new HashMap<>());
            return;
        }
        Bitmap source = (Bitmap) picture;
        int side = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        int crop = FaceSDKManager.getInstance().getFaceConfig().getCropFaceValue();
        Bitmap face = Bitmap.createScaledBitmap(square, crop, crop, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        face.compress(Bitmap.CompressFormat.JPEG, 90, out);
        HashMap<String, String> images = new HashMap<>();
        images.put("bestImage0", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        complete(FaceStatusEnum.OK, "活体检测成功", images);
    }

    @Override
    public void onBackPressed() {
        complete(FaceStatusEnum.Error_Cancel, "已取消人脸采集", new HashMap<>());
    }

    private void complete(FaceStatusEnum status, String message, HashMap<String, String> images) {
        if (completed) {
            return;
        }
        completed = true;
        onLivenessCompletion(status, message, images);
        finish();
    }

    /** 采集结束时调用一次，之后本页关闭 */
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
    }
}
