/*
 * Connects AddCompanyActivity's annotated fields to views found by id in source, and routes clicks
 * on the delete icon and the toolbar back button to target.onViewClicked. unbind reverses both.
 * The two clickable views are kept in fields so unbind can still remove their listeners after the
 * target's fields are nulled.
 */
package com.example.tianheng.tianheng.shenxing.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.textview.TextImageView;

public class AddCompanyActivity_ViewBinding<T extends AddCompanyActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener. toolbar_left has no field in the activity, so
   * viewToolbarLeft is its only reference here.
   */
  private View viewDelete;

  private View viewToolbarLeft;

  @UiThread
  public AddCompanyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_search_title_style, "field 'editText'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.bgaRefreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    // delete is both a field and a click source. It is looked up once as a plain View, cast to
    // ImageView for the field, and given the listener.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    viewDelete = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    viewToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.editText = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.delete = null;

    // Removing the listeners stops clicks from reaching a target whose fields are already null.
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;

    this.target = null;
  }
}
