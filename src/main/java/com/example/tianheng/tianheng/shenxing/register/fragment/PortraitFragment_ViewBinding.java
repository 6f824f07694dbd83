package com.example.tianheng.tianheng.shenxing.register.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.tianheng.R;

/**
 * ButterKnife binding for PortraitFragment: the face image, whose click goes to onViewClicked.
 */
public class PortraitFragment_ViewBinding<T extends PortraitFragment> implements Unbinder {
  protected T target;

  private View viewImageFace;

  @UiThread
  public PortraitFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_face, "field 'imageFace' and method 'onViewClicked'");
    target.imageFace = Utils.castView(view, R.id.image_face, "field 'imageFace'", ImageView.class);
    viewImageFace = view;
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

    target.imageFace = null;

    viewImageFace.setOnClickListener(null);
    viewImageFace = null;

    this.target = null;
  }
}
