package com.example.tianheng.tianheng.shenxing.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.textview.TextImageView;

/**
 * Binds the five views of layout_add_fleet. Clicks on toolbar_left, tv_save_fleet and
 * tv_type_fleet all go to onViewClicked.
 */
public class AddFleetActivity_ViewBinding<T extends AddFleetActivity> implements Unbinder {
  protected T target;

  private View viewToolbarLeft;

  private View viewTvSaveFleet;

  private View viewTvTypeFleet;

  @UiThread
  public AddFleetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'");
    target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", ImageView.class);
    viewToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_fleet, "field 'tvSaveFleet' and method 'onViewClicked'");
    target.tvSaveFleet = Utils.castView(view, R.id.tv_save_fleet, "field 'tvSaveFleet'", TextImageView.class);
    viewTvSaveFleet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNameFleet = Utils.findRequiredViewAsType(source, R.id.et_name_fleet, "field 'etNameFleet'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_type_fleet, "field 'tvTypeFleet' and method 'onViewClicked'");
    target.tvTypeFleet = Utils.castView(view, R.id.tv_type_fleet, "field 'tvTypeFleet'", TextView.class);
    viewTvTypeFleet = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.toolbarLeft = null;
    target.tvSaveFleet = null;
    target.etNameFleet = null;
    target.tvTypeFleet = null;

    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewTvSaveFleet.setOnClickListener(null);
    viewTvSaveFleet = null;
    viewTvTypeFleet.setOnClickListener(null);
    viewTvTypeFleet = null;

    this.target = null;
  }
}
