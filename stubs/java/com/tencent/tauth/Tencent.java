// Stand-in for the QQ SDK's Tencent: no QQ client here, so sign-in answers cancel and share answers error unless a test sets the answer.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    public static final int REQUEST_LOGIN = 11101;
    public static final int REQUEST_QQ_SHARE = 10103;
    private static final Object UNSET = new Object();
    private static Object loginAnswer = UNSET;
    private static Object shareAnswer = UNSET;

    private final QQToken token = new QQToken();

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** 测试用：下一次登录的回答（JSONObject 成功、UiError 失败、null 取消），用一次 */
    public static synchronized void setLoginAnswer(Object answer) {
        loginAnswer = answer;
    }

    /** 测试用：下一次分享的回答，规则同 setLoginAnswer */
    public static synchronized void setShareAnswer(Object answer) {
        shareAnswer = answer;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        Object answer;
        synchronized (Tencent.class) {
            answer = loginAnswer;
            loginAnswer = UNSET;
        }
        deliver(answer == UNSET ? null : answer, listener);
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        Object answer;
        synchronized (Tencent.class) {
            answer = shareAnswer;
            shareAnswer = UNSET;
        }
        if (params == null || TextUtils.isEmpty(params.getString("title")) || TextUtils.isEmpty(params.getString("targetUrl"))) {
            answer = new UiError(-6, "传入参数有误", "title 和 targetUrl 必填");
        } else if (answer == UNSET) {
            answer = new UiError(-1, "无法连接QQ", "没有可用的QQ客户端");
        }
        deliver(answer, listener);
    }

    private static void deliver(Object answer, IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (answer instanceof JSONObject) {
                listener.onComplete(answer);
            } else if (answer instanceof UiError) {
                listener.onError((UiError) answer);
            } else {
                listener.onCancel();
            }
        });
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return token;
    }

    /** 只处理本 SDK 的请求码 */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN && requestCode != REQUEST_QQ_SHARE) {
            return false;
        }
        handleResultData(data, listener);
        return true;
    }

    /** 读 QQ 返回的 key_response（JSON）或 key_error_code / key_error_msg */
    public static void handleResultData(Intent data, IUiListener listener) {
        if (data == null || listener == null) {
            if (listener != null) {
                listener.onCancel();
            }
            return;
        }
        String response = data.getStringExtra("key_response");
        if (response == null) {
            int code = data.getIntExtra("key_error_code", 0);
            if (code != 0) {
                listener.onError(new UiError(code, data.getStringExtra("key_error_msg"), data.getStringExtra("key_error_detail")));
            } else {
                listener.onCancel();
            }
            return;
        }
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "返回数据格式错误", response));
        }
    }
}
