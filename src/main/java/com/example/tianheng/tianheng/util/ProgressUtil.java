package com.example.tianheng.tianheng.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.tianheng.tianheng.R;

/**
 * One loading dialog at a time, shown over the given activity.
 */
public class ProgressUtil {
    private static ProgressUtil instance;
    private Dialog dialog;
    private boolean loading;

    public static ProgressUtil instance() {
        if (instance == null) {
            instance = new ProgressUtil();
        }
        return instance;
    }

    public void showLoading(Activity activity) {
        if (activity == null) {
            return;
        }
        // A loading dialog already up over this activity stays as it is.
        if (loading && dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            return;
        }
        show(activity, new ProgressBar(activity));
        loading = dialog != null;
    }

    public void showPaySuccess(Activity activity) {
        if (activity == null) {
            return;
        }
        TextView text = new TextView(activity);
        text.setText("支付成功");
        text.setTextSize(16);
        text.setTextColor(0xFFFFFFFF);
        text.setPadding(40, 30, 40, 30);
        text.setBackgroundColor(0xCC333333);
        show(activity, text);
    }

    private void show(Activity activity, View content) {
        dismiss();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        layout.addView(content);
        dialog = new Dialog(activity, R.style.Progressbar_Circle);
        dialog.setOwnerActivity(activity);
        dialog.setContentView(layout);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            Activity owner = dialog.getOwnerActivity();
            // A dialog whose activity is gone has no window left to dismiss from.
            if (dialog.isShowing() && owner != null && !owner.isDestroyed()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        loading = false;
    }
}
