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
        super(builder.x);
        // Must be set before a(builder.x) runs, since the setup reads every option from b.
        this.b = builder;
        a(builder.x);
    }

    private void a(Context context) {
        h();
        a();
        b();
        c();
        // With b.d null, the default bar from layout b.u is wired here; otherwise the inflated
        // view goes to b.d.a, and no buttons get tags or this listener.
        if (b.d == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            layoutInflater.inflate(b.u, a);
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
            btnSubmit.setText(TextUtils.isEmpty(b.y) ? context.getResources().getString(R.string.pickerview_submit) : b.y);
            btnCancel.setText(TextUtils.isEmpty(b.z) ? context.getResources().getString(R.string.pickerview_cancel) : b.z);
            tvTitle.setText(TextUtils.isEmpty(b.A) ? "" : b.A);

            btnSubmit.setTextColor(b.B);
            btnCancel.setTextColor(b.C);
            tvTitle.setTextColor(b.D);
            rv_topbar.setBackgroundColor(b.F);
            btnSubmit.setTextSize(b.G);
            btnCancel.setTextSize(b.G);
            tvTitle.setTextSize(b.H);

        } else {
            b.d.a(LayoutInflater.from(context).inflate(b.u, a));
        }
        // ----滚轮布局
        LinearLayout optionsPicker = (LinearLayout) a(R.id.optionspicker);
        // Either branch must inflate a layout that holds R.id.optionspicker.
        optionsPicker.setBackgroundColor(b.E);


        // e needs the inflated container, so it is built only after inflation.
        e = new WheelOptions<T>(optionsPicker, b.q);
        if (b.c != null)
            e.setOptionsSelectChangeListener(b.c);
        e.a(b.I);
        e.a(b.e, b.f, b.g);
        e.a(b.k, b.l, b.m);
        e.a(b.n, b.o, b.p);
        e.a(b.R_2);
        b(b.P);
        e.b(b.L);
        e.a(b.S);
        e.a(b.N);
        e.d(b.J);
        e.c(b.K);
        e.a(b.Q);
    }

    /**
     * Does nothing until e exists. It is called after new lists are loaded so that b.h, b.i and
     * b.j apply to them.
     */
    private void l() {
        if (e != null) {
            e.b(b.h, b.i, b.j);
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
        // Data goes in first, then l(). The other order would apply b.h, b.i and b.j to the old
        // lists.
        e.a(options1Items, options2Items, options3Items);
        l();
    }

    @Override
    public void onClick(View v) {
        // Submit reports through k(), and cancel through b.b if it is set; both then reach f().
        String tag = (String) v.getTag();
        if (tag.equals("submit")) {
            k();
        } else if (tag.equals("cancel")) {
            if (b.b != null) {
                b.b.onClick(v);
            }
        }
        f();
    }

    @Override
    public boolean j() {
        return b.O;
    }

    public void k() {
        if (b.a != null) {
            // e.a() must return at least three entries, since indexes 0 to 2 are read.
            int[] optionsCurrentItems = e.a();
            b.a.onOptionsSelect(optionsCurrentItems[0], optionsCurrentItems[1], optionsCurrentItems[2], d);
        }
    }
}
