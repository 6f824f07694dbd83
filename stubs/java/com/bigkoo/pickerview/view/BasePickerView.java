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

public class BasePickerView {
    /** 选择器内容的容器，子类把布局填进来 */
    protected ViewGroup a;
    protected com.bigkoo.pickerview.configure.PickerOptions b;
    /** 显示时关联的 View；d() 显示时为 null */
    protected View d;
    private final Context context;
    private FrameLayout root;
    private Dialog dialog;
    private boolean cancelable = true;
    private boolean showing;

    public BasePickerView(Context context) {
        this.context = context;
    }

    /** 根布局：铺满的半透明遮罩 */
    protected void h() {
        root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** 内容容器，贴在底部 */
    protected void a() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setClickable(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        root.addView(content, params);
        a = content;
    }

    /** 点击遮罩：可取消时关闭 */
    protected void b() {
        root.setOnClickListener(v -> {
            if (cancelable) {
                f();
            }
        });
    }

    /** 对话框方式：遮罩放进对话框 */
    protected void c() {
        if (j() || activity() == null) {
            root.setBackgroundColor(0x00000000);
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setOnDismissListener(di -> showing = false);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            root.setBackgroundColor(0x60000000);
        }
    }

    public void b(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setCancelable(cancelable);
        }
    }

    protected View a(int id) {
        return a.findViewById(id);
    }

    public boolean j() {
        return false;
    }

    /** 显示 */
    public void d() {
        if (showing) {
            return;
        }
        if (dialog != null) {
            dialog.show();
        } else {
            ViewGroup decor = (ViewGroup) activity().findViewById(android.R.id.content);
            decor.addView(root);
        }
        showing = true;
    }

    /** 关闭 */
    public void f() {
        if (!showing) {
            return;
        }
        showing = false;
        if (dialog != null) {
            dialog.dismiss();
        } else if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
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
