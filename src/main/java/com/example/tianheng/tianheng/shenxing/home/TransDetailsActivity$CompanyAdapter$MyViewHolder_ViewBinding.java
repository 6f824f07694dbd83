/*
 * Fills a company row holder's seven view fields from its item view, finding each by id, and
 * empties them again on unbind. The constructor must run first; unbind then nulls every field and
 * the stored target, so the holder no longer refers to its views.
 */
package com.example.tianheng.tianheng.shenxing.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tianheng.tianheng.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class TransDetailsActivity$CompanyAdapter$MyViewHolder_ViewBinding<T extends TransDetailsActivity.CompanyAdapter.MyViewHolder> implements Unbinder {
  /**
   * Holder being bound; it becomes null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public TransDetailsActivity$CompanyAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so a row
    // layout missing any of these ids fails when it is bound.
    target.companyLinear = Utils.findRequiredViewAsType(source, R.id.companyLinear, "field 'companyLinear'", LinearLayout.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.companyLinear = null;
    target.linear = null;
    target.headImage = null;
    target.name = null;
    target.companyName = null;
    target.phone = null;
    target.message = null;

    this.target = null;
  }
}
