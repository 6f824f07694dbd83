package com.example.tianheng.tianheng.shenxing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.textview.TextImageView;

/**
 * Wires the views of source into target's fields and routes the toolbar clicks to
 * target.onViewClicked(View); unbind() undoes both.
 */
public class DriverLocationActivity_ViewBinding<T extends DriverLocationActivity> implements Unbinder {
    protected T target;

    private View toolbarLeftView;
    private View toolbarRightView;

    @UiThread
    public DriverLocationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.recl_location, "field 'listView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'");
        target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", ImageView.class);
        toolbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onViewClicked'");
        toolbarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbarLeft = null;
        target.title = null;
        target.listView = null;

        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;

        this.target = null;
    }
}
