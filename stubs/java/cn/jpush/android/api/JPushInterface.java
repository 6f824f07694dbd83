// Stand-in for JPush's JPushInterface: records page resume/pause; sends nothing.
package cn.jpush.android.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class JPushInterface {
    private static final List<String> calls = new ArrayList<>();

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
