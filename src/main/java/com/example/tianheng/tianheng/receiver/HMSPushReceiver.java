/*
 * Receives the push token from the Huawei HMS PushReceiver and passes a usable one to
 * EMClient.sendHMSPushTokenToServer; any other token is only logged as a failure.
 */
package com.example.tianheng.tianheng.receiver;

import android.content.Context;

import com.huawei.hms.support.api.push.PushReceiver;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EMLog;

public class HMSPushReceiver extends PushReceiver {

    private static final String TAG = "HMSPushReceiver";

    @Override
    public void onToken(Context context, String token) {
        // A null or empty token counts as a failed registration.
        if(token != null&&!token.equals("")) {
            EMLog.d("HWHMSPush", "register huawei hms push token success token:" + token);
            EMClient.getInstance().sendHMSPushTokenToServer(token);
        } else {
        EMLog.e("HWHMSPush", "register huawei hms push token fail!");
        }
    }

}
