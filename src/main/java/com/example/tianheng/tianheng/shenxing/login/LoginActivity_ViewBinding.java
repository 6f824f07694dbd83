package com.example.tianheng.tianheng.shenxing.login;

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
import com.example.tianheng.tianheng.textview.TextImageView;

/**
 * Binds the login form's views. Clicks on QQ, acountLogin, forgetpassword, register, wChat,
 * fastLogin, login, tv_test_ip, getCode, deletePhone and agreementLinear all go to onViewClicked,
 * which switches on the view id.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View viewDeletePhone;

  private View viewLogin;

  private View viewGetCode;

  private View viewAgreementLinear;

  private View viewQQ;

  private View viewAcountLogin;

  private View viewForgetpassword;

  private View viewRegister;

  private View viewWChat;

  private View viewFastLogin;

  private View viewTvTestIp;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.loginBack = Utils.findRequiredViewAsType(source, R.id.loginBack, "field 'loginBack'", LinearLayout.class);
    target.passLinear = Utils.findRequiredViewAsType(source, R.id.passLinear, "field 'passLinear'", LinearLayout.class);
    target.codeLinear = Utils.findRequiredViewAsType(source, R.id.codeLinear, "field 'codeLinear'", LinearLayout.class);
    target.etTestIp = Utils.findRequiredViewAsType(source, R.id.et_test_ip, "field 'etTestIp'", EditText.class);
    target.linTestIp = Utils.findRequiredViewAsType(source, R.id.lin_test_ip, "field 'linTestIp'", LinearLayout.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.deletePhone, "field 'deletePhone' and method 'onViewClicked'");
    target.deletePhone = Utils.castView(view, R.id.deletePhone, "field 'deletePhone'", RelativeLayout.class);
    viewDeletePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phonePassword = Utils.findRequiredViewAsType(source, R.id.phonePassword, "field 'phonePassword'", EditText.class);
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.phoneCode, "field 'phoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextImageView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreementLinear, "field 'agreementLinear' and method 'onViewClicked'");
    target.agreementLinear = Utils.castView(view, R.id.agreementLinear, "field 'agreementLinear'", LinearLayout.class);
    viewAgreementLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerAndForgetReative = Utils.findRequiredViewAsType(source, R.id.registerAndForgetReative, "field 'registerAndForgetReative'", RelativeLayout.class);
    target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.QQ, "method 'onViewClicked'");
    viewQQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.acountLogin, "method 'onViewClicked'");
    viewAcountLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetpassword, "method 'onViewClicked'");
    viewForgetpassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'onViewClicked'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wChat, "method 'onViewClicked'");
    viewWChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fastLogin, "method 'onViewClicked'");
    viewFastLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test_ip, "method 'onViewClicked'");
    viewTvTestIp = view;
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

    target.loginBack = null;
    target.passLinear = null;
    target.codeLinear = null;
    target.etTestIp = null;
    target.linTestIp = null;
    target.phoneNumber = null;
    target.deletePhone = null;
    target.phonePassword = null;
    target.phoneCode = null;
    target.login = null;
    target.getCode = null;
    target.agreementLinear = null;
    target.registerAndForgetReative = null;
    target.agreement = null;

    viewDeletePhone.setOnClickListener(null);
    viewDeletePhone = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewAgreementLinear.setOnClickListener(null);
    viewAgreementLinear = null;
    viewQQ.setOnClickListener(null);
    viewQQ = null;
    viewAcountLogin.setOnClickListener(null);
    viewAcountLogin = null;
    viewForgetpassword.setOnClickListener(null);
    viewForgetpassword = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewWChat.setOnClickListener(null);
    viewWChat = null;
    viewFastLogin.setOnClickListener(null);
    viewFastLogin = null;
    viewTvTestIp.setOnClickListener(null);
    viewTvTestIp = null;

    this.target = null;
  }
}
