// Stand-in for the pickerview library's base popup: hosts the picker at the bottom of the activity, or in a dialog.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;

public class BasePickerView {
    /** 选择器内容的容器，子类把布局填进来 */
    protected ViewGroup contentContainer;
    protected PickerOptions mPickerOptions;
    /** 显示时关联的 View；show() 显示时为 null */
    protected View clickView;
    private final Context context;
    private FrameLayout rootView;
    private Dialog mDialog;
    private boolean cancelable = true;
    private boolean isShowing;

    public BasePickerView(Context context) {
        this.context = context;
    }

    /** 根布局：铺满的半透明遮罩 */
    protected void initRootView() {
        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** 内容容器，贴在底部 */
    protected void initViews() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setClickable(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        rootView.addView(content, params);
        contentContainer = content;
    }

    /** 点击遮罩：可取消时关闭 */
    protected void initEvents() {
        rootView.setOnClickListener(v -> {
            if (cancelable) {
                dismiss();
            }
        });
    }

    /** 对话框方式：遮罩放进对话框 */
    protected void createDialog() {
        if (isDialog() || activity() == null) {
            rootView.setBackgroundColor(0x00000000);
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(rootView);
            mDialog.setCanceledOnTouchOutside(cancelable);
            mDialog.setOnDismissListener(di -> isShowing = false);
            if (mDialog.getWindow() != null) {
                mDialog.getWindow().setGravity(Gravity.BOTTOM);
                mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            rootView.setBackgroundColor(0x60000000);
        }
    }

    public void setOutSideCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (mDialog != null) {
            mDialog.setCanceledOnTouchOutside(cancelable);
            mDialog.setCancelable(cancelable);
        }
    }

    protected View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public boolean isDialog() {
        return false;
    }

    /** 显示 */
    public void show() {
        if (isShowing) {
            return;
        }
        if (mDialog != null) {
            mDialog.show();
        } else {
            ViewGroup decor = (ViewGroup) activity().findViewById(android.R.id.content);
            decor.addView(rootView);
        }
        isShowing = true;
    }

    /** 关闭 */
    public void dismiss() {
        if (!isShowing) {
            return;
        }
        isShowing = false;
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    private Activity activity() {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
