/*
 * Binds the five views of one company row to a MyViewHolder's fields by id and clears them again
 * on unbind. It implements ButterKnife's Unbinder and holds the holder as target until then.
 */
package com.example.tianheng.tianheng.shenxing.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tianheng.tianheng.R;

public class AddCompanyActivity$AddCompanyAdapter$MyViewHolder_ViewBinding<T extends AddCompanyActivity.AddCompanyAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddCompanyActivity$AddCompanyAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from source or the
    // view is not of the given class. The row layout must therefore contain all five ids.
    target.header = Utils.findRequiredViewAsType(source, R.id.icon_header, "field 'header'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'company'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'address'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'add'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.header = null;
    target.name = null;
    target.company = null;
    target.address = null;
    target.add = null;

    this.target = null;
  }
}
