package com.bigkoo.pickerview.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;

import java.util.List;

/**
 * 条件选择器
 * option1
 * option1->option2 联动
 * option1->option2->option3 联动
 */
public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {
    private WheelOptions e;

    public OptionsPickerView(com.bigkoo.pickerview.configure.PickerOptions builder) {
        super(builder.context);
        // Must be set before a(builder.context) runs, since the setup reads every option from b.
        this.b = builder;
        a(builder.context);
    }

    private void a(Context context) {
        h();
        a();
        b();
        c();
        // With b.customListener null, the default bar from layout b.layoutRes is wired here; otherwise
        // the inflated view goes to b.customListener.customLayout, and no buttons get tags or this
        // listener.
        if (b.customListener == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            layoutInflater.inflate(b.layoutRes, a);
            TextView tvTitle = (TextView) a(R.id.tvTitle);
            RelativeLayout rv_topbar = (RelativeLayout) a(R.id.rv_topbar);
            Button btnSubmit = (Button) a(R.id.btnSubmit);
            Button btnCancel = (Button) a(R.id.btnCancel);
            // onClick dispatches on these tags and reads them as String.
            btnSubmit.setTag("submit");
            btnCancel.setTag("cancel");
            btnSubmit.setOnClickListener(this);
            btnCancel.setOnClickListener(this);

            // Null or empty text falls back to the string resources.
            btnSubmit.setText(TextUtils.isEmpty(b.textContentConfirm) ? context.getResources().getString(R.string.pickerview_submit) : b.textContentConfirm);
            btnCancel.setText(TextUtils.isEmpty(b.textContentCancel) ? context.getResources().getString(R.string.pickerview_cancel) : b.textContentCancel);
            tvTitle.setText(TextUtils.isEmpty(b.textContentTitle) ? "" : b.textContentTitle);

            btnSubmit.setTextColor(b.textColorConfirm);
            btnCancel.setTextColor(b.textColorCancel);
            tvTitle.setTextColor(b.textColorTitle);
            rv_topbar.setBackgroundColor(b.bgColorTitle);
            btnSubmit.setTextSize(b.textSizeSubmitCancel);
            btnCancel.setTextSize(b.textSizeSubmitCancel);
            tvTitle.setTextSize(b.textSizeTitle);

        } else {
            b.customListener.customLayout(LayoutInflater.from(context).inflate(b.layoutRes, a));
        }
        // ----滚轮布局
        LinearLayout optionsPicker = (LinearLayout) a(R.id.optionspicker);
        // Either branch must inflate a layout that holds R.id.optionspicker.
        optionsPicker.setBackgroundColor(b.bgColorWheel);


        // e needs the inflated container, so it is built only after inflation.
        e = new WheelOptions<T>(optionsPicker, b.isRestoreItem);
        if (b.optionsSelectChangeListener != null)
            e.setOptionsSelectChangeListener(b.optionsSelectChangeListener);
        e.a(b.textSizeContent);
        e.a(b.label1, b.label2, b.label3);
        e.a(b.cyclic1, b.cyclic2, b.cyclic3);
        e.a(b.x_offset_one, b.x_offset_two, b.x_offset_three);
        e.a(b.font);
        b(b.cancelable);
        e.b(b.dividerColor);
        e.a(b.isCenterLabel);
        e.a(b.lineSpacingMultiplier);
        e.d(b.textColorCenter);
        e.c(b.textColorOut);
        e.a(b.dividerType);
    }

    /**
     * Does nothing until e exists. It is called after new lists are loaded so that b.option1, b.option2 and
     * b.option3 apply to them.
     */
    private void l() {
        if (e != null) {
            e.b(b.option1, b.option2, b.option3);
        }

    }

    /**
     * 联动效果
     */
    public void a(List<T> options1Items, List<List<T>> options2Items) {
        a(options1Items, options2Items, null);
    }

    /**
     * 联动效果
     */
    public void a(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        // Data goes in first, then l(). The other order would apply b.option1, b.option2 and b.option3 to the old
        // lists.
        e.a(options1Items, options2Items, options3Items);
        l();
    }

    @Override
    public void onClick(View v) {
        // Submit reports through k(), and cancel through b.cancelListener if it is set; both then reach f().
        String tag = (String) v.getTag();
        if (tag.equals("submit")) {
            k();
        } else if (tag.equals("cancel")) {
            if (b.cancelListener != null) {
                b.cancelListener.onClick(v);
            }
        }
        f();
    }

    @Override
    public boolean j() {
        return b.isDialog;
    }

    public void k() {
        if (b.optionsSelectListener != null) {
            // e.a() must return at least three entries, since indexes 0 to 2 are read.
            int[] optionsCurrentItems = e.a();
            b.optionsSelectListener.onOptionsSelect(optionsCurrentItems[0], optionsCurrentItems[1], optionsCurrentItems[2], d);
        }
    }
}
