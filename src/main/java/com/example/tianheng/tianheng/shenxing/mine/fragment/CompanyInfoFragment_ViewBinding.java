/*
 * Binds CompanyInfoFragment's annotated fields to views in the inflated layout and routes clicks
 * on six views to the fragment's onViewClicked, which switches on the view id. The constructor
 * must run on the UI thread. unbind undoes every assignment and listener, and may be called only
 * once.
 */
package com.example.tianheng.tianheng.shenxing.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.tianheng.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CompanyInfoFragment_ViewBinding<T extends CompanyInfoFragment> implements Unbinder {
  /**
   * Kept until unbind so that the fragment's fields can be cleared there.
   */
  protected T target;

  /**
   * Each of the six stored click-source views is kept so that unbind can remove its listener.
   */
  private View viewRelCompanyAddress;

  private View viewRelAddressDetail;

  private View viewImageLicense;

  private View viewImageRoad;

  private View viewTvCompanyInfoCommit;

  private View viewRelLine;

  @UiThread
  public CompanyInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and its message names the
    // field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.rel_company_address, "field 'relCompanyAddress' and method 'onViewClicked'");
    target.relCompanyAddress = Utils.castView(view, R.id.rel_company_address, "field 'relCompanyAddress'", RelativeLayout.class);
    viewRelCompanyAddress = view;
    // Every listener forwards the clicked view to the same onViewClicked, so adding a click target
    // also means adding a case to that switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_address_detail, "field 'relAddressDetail' and method 'onViewClicked'");
    target.relAddressDetail = Utils.castView(view, R.id.rel_address_detail, "field 'relAddressDetail'", RelativeLayout.class);
    viewRelAddressDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_license, "field 'imageLicense' and method 'onViewClicked'");
    target.imageLicense = Utils.castView(view, R.id.image_license, "field 'imageLicense'", SimpleDraweeView.class);
    viewImageLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_road, "field 'imageRoad' and method 'onViewClicked'");
    target.imageRoad = Utils.castView(view, R.id.image_road, "field 'imageRoad'", SimpleDraweeView.class);
    viewImageRoad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_info_commit, "field 'tvCompanyInfoCommit' and method 'onViewClicked'");
    target.tvCompanyInfoCommit = Utils.castView(view, R.id.tv_company_info_commit, "field 'tvCompanyInfoCommit'", TextView.class);
    viewTvCompanyInfoCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are bound as fields only and get no click handling.
    target.linear = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'linear'", LinearLayout.class);
    target.tvBusinesslicenseCode = Utils.findRequiredViewAsType(source, R.id.tv_businesslicense_code, "field 'tvBusinesslicenseCode'", EditText.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    // rel_line has a click handler but no field in the fragment, so only its listener is stored.
    view = Utils.findRequiredView(source, R.id.rel_line, "method 'onViewClicked'");
    viewRelLine = view;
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
    // A second call fails here because target was cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");



    // Fields are nulled so the fragment holds no views after onDestroyView.
    target.relCompanyAddress = null;
    target.relAddressDetail = null;
    target.imageLicense = null;
    target.imageRoad = null;
    target.tvCompanyInfoCommit = null;
    target.linear = null;
    target.tvBusinesslicenseCode = null;
    target.tvLine = null;

    // Listeners are detached before the references are dropped, so no view keeps a callback into
    // the fragment.
    viewRelCompanyAddress.setOnClickListener(null);
    viewRelCompanyAddress = null;
    viewRelAddressDetail.setOnClickListener(null);
    viewRelAddressDetail = null;
    viewImageLicense.setOnClickListener(null);
    viewImageLicense = null;
    viewImageRoad.setOnClickListener(null);
    viewImageRoad = null;
    viewTvCompanyInfoCommit.setOnClickListener(null);
    viewTvCompanyInfoCommit = null;
    viewRelLine.setOnClickListener(null);
    viewRelLine = null;

    this.target = null;
  }
}
