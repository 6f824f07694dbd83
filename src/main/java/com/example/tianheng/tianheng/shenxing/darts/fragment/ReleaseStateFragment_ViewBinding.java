/*
 * Binds the fragment's list, state layout and two buttons by view id, and sends clicks on both
 * buttons to onViewClicked through debouncing listeners. unbind nulls every bound field and
 * removes both listeners. After the first unbind, a second call throws IllegalStateException.
 */
package com.example.tianheng.tianheng.shenxing.darts.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.view.PullToRefreshRecyclerView;
import com.example.tianheng.tianheng.view.StatefulLayout;

public class ReleaseStateFragment_ViewBinding<T extends ReleaseStateFragment> implements Unbinder {
  protected T target;

  private View releaseClickView;

  private View transferClickView;

  @UiThread
  public ReleaseStateFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The required lookups fail fast when a view id is missing or has the wrong type.
    target.pullToRelease = Utils.findRequiredViewAsType(source, R.id.pull_to_release, "field 'pullToRelease'", PullToRefreshRecyclerView.class);
    target.stateFullLayout = Utils.findRequiredViewAsType(source, R.id.state_full_layout, "field 'stateFullLayout'", StatefulLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", TextView.class);
    // The button view is kept so unbind can detach its listener later.
    releaseClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not start
    // the release or transfer screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer, "field 'tvTransfer' and method 'onViewClicked'");
    target.tvTransfer = Utils.castView(view, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
    transferClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pullToRelease = null;
    target.stateFullLayout = null;
    target.tvRelease = null;
    target.tvTransfer = null;

    releaseClickView.setOnClickListener(null);
    releaseClickView = null;
    transferClickView.setOnClickListener(null);
    transferClickView = null;

    // Clearing target drops the reference to the fragment and makes any later unbind call throw.
    this.target = null;
  }
}
