/*
 * Finds SpecialLineActivity's title, tvTileNext and listView in the given source view and stores
 * them in the activity's fields. It also routes clicks on tv_tile_next, toolbar_left and tv_add to
 * the activity's onViewClicked. unbind reverses this by clearing the fields and listeners and
 * dropping the target, and a second call throws.
 */
package com.example.tianheng.tianheng.shenxing.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.textview.TextImageView;
import com.example.tianheng.tianheng.view.NestedExpandaleListView;

public class SpecialLineActivity_ViewBinding<T extends SpecialLineActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  private View viewTvTileNext;

  private View viewToolbarLeft;

  private View viewTvAdd;

  @UiThread
  public SpecialLineActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the given description if the id is missing from the
    // layout or has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_tile_next, "field 'tvTileNext' and method 'onViewClicked'");
    target.tvTileNext = Utils.castView(view, R.id.tv_tile_next, "field 'tvTileNext'", TextImageView.class);
    viewTvTileNext = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.ex_listView, "field 'listView'", NestedExpandaleListView.class);
    // toolbar_left has no field in the activity, so the view is kept here only for its click
    // listener.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    viewToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    viewTvAdd = view;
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
    // this.target is set to null at the end of this method, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.tvTileNext = null;
    target.listView = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    viewTvTileNext.setOnClickListener(null);
    viewTvTileNext = null;
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    this.target = null;
  }
}
