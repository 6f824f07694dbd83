// Stand-in for the QQ SDK's UserInfo: the signed-in user's profile; answers error unless a test sets the answer.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class UserInfo {
    private static final Object UNSET = new Object();
    private static Object userInfoAnswer = UNSET;
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /** 测试用：下一次 getUserInfo 的回答（JSONObject 成功、UiError 失败、null 取消），用一次 */
    public static synchronized void setUserInfoAnswer(Object answer) {
        userInfoAnswer = answer;
    }

    public void getUserInfo(IUiListener listener) {
        Object answer;
        synchronized (UserInfo.class) {
            answer = userInfoAnswer;
            userInfoAnswer = UNSET;
        }
        if (token == null || !token.isSessionValid()) {
            answer = new UiError(100030, "未登录或登录已过期", "");
        } else if (answer == UNSET) {
            answer = new UiError(-1, "无法连接QQ", "没有可用的网络服务");
        }
        Object result = answer;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result instanceof JSONObject) {
                listener.onComplete(result);
            } else if (result instanceof UiError) {
                listener.onError((UiError) result);
            } else {
                listener.onCancel();
            }
        });
    }
}
