package com.example.tianheng.tianheng.util;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

/**
 * Toasts and screen starts for one activity.
 */
public class ActivityUtils {
    private final Activity activity;

    public ActivityUtils(Activity activity) {
        this.activity = activity;
    }

    public void showToast(String msg) {
        if (activity == null || msg == null) {
            return;
        }
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        if (activity == null) {
            return;
        }
        Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<? extends Activity> cls) {
        activity.startActivity(new Intent(activity, cls));
    }
}
