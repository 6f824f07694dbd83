// Stand-in for Umeng's MobclickAgent: records page resume/pause and the scenario; sends nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {
    public enum EScenarioType { E_UM_NORMAL, E_UM_GAME }

    private static final List<String> calls = new ArrayList<>();

    public static synchronized void setScenarioType(Context context, EScenarioType type) {
        calls.add("scenario:" + type);
    }

    public static synchronized void onResume(Context context) {
        calls.add("resume:" + context.getClass().getSimpleName());
    }

    public static synchronized void onPause(Context context) {
        calls.add("pause:" + context.getClass().getSimpleName());
    }

    /** 记录下的调用，依次 */
    public static synchronized List<String> getRecordedCalls() {
        return new ArrayList<>(calls);
    }
}
