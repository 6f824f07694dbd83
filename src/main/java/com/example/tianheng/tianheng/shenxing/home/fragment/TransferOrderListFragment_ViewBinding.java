/*
 * Looks up the three views TransferOrderListFragment needs in its inflated layout, assigns them to
 * its fields, and clears them again on unbind. Each lookup is required, so a layout missing any of
 * the ids fails when binding.
 */
package com.example.tianheng.tianheng.shenxing.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.example.tianheng.tianheng.R;

public class TransferOrderListFragment_ViewBinding<T extends TransferOrderListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public TransferOrderListFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.recycleview = Utils.findRequiredViewAsType(source, R.id.pullRecycleview, "field 'recycleview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.bgaRefreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
        target.noMessLinear = Utils.findRequiredViewAsType(source, R.id.noMessLinear, "field 'noMessLinear'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recycleview = null;
        target.refreshLayout = null;
        target.noMessLinear = null;

        // Dropping target marks this binding as cleared for the check above.
        this.target = null;
    }
}
