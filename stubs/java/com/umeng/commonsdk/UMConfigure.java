// Stand-in for Umeng's UMConfigure: records the set-up calls; sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static final List<String> calls = new ArrayList<>();

    public static synchronized void init(Context context, int deviceType, String pushSecret) {
        calls.add("init:" + deviceType);
    }

    public static synchronized void setEncryptEnabled(boolean enabled) {
        calls.add("encrypt:" + enabled);
    }

    public static synchronized void setLogEnabled(boolean enabled) {
        calls.add("log:" + enabled);
    }

    /** 记录下的调用，依次 */
    public static synchronized List<String> getRecordedCalls() {
        return new ArrayList<>(calls);
    }
}
