package com.example.tianheng.tianheng.shenxing.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.textview.TextImageView;
import com.example.tianheng.tianheng.view.StatefulLayout;
import com.example.tianheng.tianheng.view.starFocusableBar;

/**
 * Wires the rating summary and the list into target's fields; the back button calls
 * target.onViewClicked().
 */
public class UserEvaluateActivity_ViewBinding<T extends UserEvaluateActivity> implements Unbinder {
    protected T target;

    private View toolbarLeftView;

    @UiThread
    public UserEvaluateActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.reclUserEvaluate = Utils.findRequiredViewAsType(source, R.id.recl_user_evaluate, "field 'reclUserEvaluate'", RecyclerView.class);
        target.starBarOne = Utils.findRequiredViewAsType(source, R.id.starBar_one, "field 'starBarOne'", starFocusableBar.class);
        target.starBarTwo = Utils.findRequiredViewAsType(source, R.id.starBar_two, "field 'starBarTwo'", starFocusableBar.class);
        target.starBarThree = Utils.findRequiredViewAsType(source, R.id.starBar_three, "field 'starBarThree'", starFocusableBar.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
        target.stateFullLayout = Utils.findRequiredViewAsType(source, R.id.state_full_layout, "field 'stateFullLayout'", StatefulLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
        target.tvStarOne = Utils.findRequiredViewAsType(source, R.id.tv_star_one, "field 'tvStarOne'", TextView.class);
        target.tvStarTwo = Utils.findRequiredViewAsType(source, R.id.tv_star_two, "field 'tvStarTwo'", TextView.class);
        target.tvStarThree = Utils.findRequiredViewAsType(source, R.id.tv_star_three, "field 'tvStarThree'", TextView.class);
        target.tvCommentStar = Utils.findRequiredViewAsType(source, R.id.tv_comment_star, "field 'tvCommentStar'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'");
        target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", ImageView.class);
        toolbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.reclUserEvaluate = null;
        target.starBarOne = null;
        target.starBarTwo = null;
        target.starBarThree = null;
        target.tvComment = null;
        target.tvCommentNumber = null;
        target.stateFullLayout = null;
        target.title = null;
        target.tvStarOne = null;
        target.tvStarTwo = null;
        target.tvStarThree = null;
        target.tvCommentStar = null;
        target.toolbarLeft = null;

        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;

        this.target = null;
    }
}
