// Stand-in for the LanQin SDK's entry point: keeps the configuration and login info on the device; sends nothing.
package pizzk.android.lanqin;

import android.app.Application;
import android.content.SharedPreferences;

public class LanQin {
    private static final String PREFS = "lanqin_sdk";
    private static Application application;
    private static LanQinConfig config;
    private static LoginInfo loginInfo;

    /** 初始化 */
    public static synchronized void init(Application app, LanQinConfig configuration) {
        if (app == null || configuration == null) {
            throw new IllegalArgumentException("application and config are required");
        }
        application = app;
        config = configuration;
    }

    /** 登录信息（save() 时写入） */
    public static synchronized void setLoginInfo(LoginInfo info) {
        loginInfo = info;
    }

    /** 保存：配置和登录信息写入本机（不上传） */
    public static synchronized void save() {
        checkInit();
        SharedPreferences.Editor editor = application.getSharedPreferences(PREFS, 0).edit()
                .putString("app_key", config.appKey)
                .putString("environment", config.environment)
                .putInt("log_level", config.logLevel)
                .putBoolean("debug", config.debug);
        if (loginInfo != null) {
            editor.putInt("login_type", loginInfo.getType())
                    .putString("phone", loginInfo.getPhone())
                    .putString("login_time", loginInfo.getLoginTime());
        }
        editor.apply();
    }

    private static void checkInit() {
        if (config == null) {
            throw new IllegalStateException("LanQin SDK is not initialised");
        }
    }
}
