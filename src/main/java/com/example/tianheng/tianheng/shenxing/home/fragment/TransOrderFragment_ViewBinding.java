package com.example.tianheng.tianheng.shenxing.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.tianheng.R;

/**
 * Wires the step views into target's fields and routes the four step rows and the receipt
 * button to target.onViewClicked(View); unbind() undoes both.
 */
public class TransOrderFragment_ViewBinding<T extends TransOrderFragment> implements Unbinder {
    protected T target;

    private View stepOneLinearView;
    private View stepTwoLinearView;
    private View stepThreeLinearView;
    private View stepFourLinearView;
    private View returnTvView;

    @UiThread
    public TransOrderFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.stepOne = Utils.findRequiredViewAsType(source, R.id.stepOne, "field 'stepOne'", ImageView.class);
        target.stepTwo = Utils.findRequiredViewAsType(source, R.id.stepTwo, "field 'stepTwo'", ImageView.class);
        target.stepThree = Utils.findRequiredViewAsType(source, R.id.stepThree, "field 'stepThree'", ImageView.class);
        target.stepFour = Utils.findRequiredViewAsType(source, R.id.stepFour, "field 'stepFour'", ImageView.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
        target.exceptionLinear = Utils.findRequiredViewAsType(source, R.id.exceptionLinear, "field 'exceptionLinear'", LinearLayout.class);
        target.exceptionPicLinear = Utils.findRequiredViewAsType(source, R.id.exceptionPicLinear, "field 'exceptionPicLinear'", LinearLayout.class);
        target.returnPicLinear = Utils.findRequiredViewAsType(source, R.id.returnPicLinear, "field 'returnPicLinear'", LinearLayout.class);
        target.addressAndTime = Utils.findRequiredViewAsType(source, R.id.addressAndTime, "field 'addressAndTime'", TextView.class);
        target.ex1 = Utils.findRequiredViewAsType(source, R.id.ex1, "field 'ex1'", ImageView.class);
        target.ex2 = Utils.findRequiredViewAsType(source, R.id.ex2, "field 'ex2'", ImageView.class);
        target.ex3 = Utils.findRequiredViewAsType(source, R.id.ex3, "field 'ex3'", ImageView.class);
        target.ex4 = Utils.findRequiredViewAsType(source, R.id.ex4, "field 'ex4'", ImageView.class);
        target.picTvDescrible = Utils.findRequiredViewAsType(source, R.id.picTvDescrible, "field 'picTvDescrible'", TextView.class);
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", View.class);
        target.stateLinear = Utils.findRequiredViewAsType(source, R.id.stateLinear, "field 'stateLinear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.stepOneLinear, "method 'onViewClicked'");
        stepOneLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.stepTwoLinear, "method 'onViewClicked'");
        stepTwoLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.stepThreeLinear, "method 'onViewClicked'");
        stepThreeLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.stepFourLinear, "method 'onViewClicked'");
        stepFourLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.returnTv, "field 'returnTv' and method 'onViewClicked'");
        target.returnTv = Utils.castView(view, R.id.returnTv, "field 'returnTv'", TextView.class);
        returnTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.stepOne = null;
        target.stepTwo = null;
        target.stepThree = null;
        target.stepFour = null;
        target.state = null;
        target.remark = null;
        target.exceptionLinear = null;
        target.exceptionPicLinear = null;
        target.returnPicLinear = null;
        target.addressAndTime = null;
        target.ex1 = null;
        target.ex2 = null;
        target.ex3 = null;
        target.ex4 = null;
        target.picTvDescrible = null;
        target.returnTv = null;
        target.line = null;
        target.stateLinear = null;

        stepOneLinearView.setOnClickListener(null);
        stepOneLinearView = null;
        stepTwoLinearView.setOnClickListener(null);
        stepTwoLinearView = null;
        stepThreeLinearView.setOnClickListener(null);
        stepThreeLinearView = null;
        stepFourLinearView.setOnClickListener(null);
        stepFourLinearView = null;
        returnTvView.setOnClickListener(null);
        returnTvView = null;

        this.target = null;
    }
}
