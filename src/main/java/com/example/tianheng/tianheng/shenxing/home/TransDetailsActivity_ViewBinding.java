/*
 * Binds a TransDetailsActivity's view fields to views found under a source view, and sends clicks
 * on ten of those views to the activity's one onViewClicked(View) handler. The constructor looks
 * up each id, stores typed references on the target, and wraps each clickable view in a
 * DebouncingOnClickListener that passes the clicked view on. The binding keeps its own reference
 * to every clickable view, so unbind can detach listeners even from views the activity has no
 * field for. unbind works once after construction; the target is then null, so a second call
 * throws IllegalStateException.
 */
package com.example.tianheng.tianheng.shenxing.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.textview.TextImageView;
import com.example.tianheng.tianheng.view.MaxRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;

public class TransDetailsActivity_ViewBinding<T extends TransDetailsActivity> implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    protected T target;

    /**
     * References to the ten clickable views, kept only so unbind can remove their listeners; for
     * six of them no field on the activity points to the view.
     */
    private View sequenceRelView;
    private View transRelView;
    private View consignorLinearView;
    private View driveLinearView;
    private View toolbarLeftView;
    private View phoneView;
    private View messageView;
    private View phoneConsignorView;
    private View messageConsignorView;
    private View copyView;

    /**
     * Each required lookup fails at once if the id is absent from source or the view has another
     * type, and the quoted description names the field or method in that error.
     */
    @UiThread
    public TransDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for every view that gets a click listener, so the same view can be cast into a
        // field, stored for unbind and given a listener.
        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
        target.fromAddress = Utils.findRequiredViewAsType(source, R.id.fromAddress, "field 'fromAddress'", TextView.class);
        target.toAddress = Utils.findRequiredViewAsType(source, R.id.toAddress, "field 'toAddress'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
        target.transLinear = Utils.findRequiredViewAsType(source, R.id.transLinear, "field 'transLinear'", LinearLayout.class);
        target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", SimpleDraweeView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
        target.orderNumber = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'orderNumber'", TextView.class);
        target.orderTime = Utils.findRequiredViewAsType(source, R.id.orderTime, "field 'orderTime'", TextView.class);
        // Found once as a plain View and then cast, because this view is both a field and a click
        // target, as its description says.
        view = Utils.findRequiredView(source, R.id.sequenceRel, "field 'sequenceRel' and method 'onViewClicked'");
        target.sequenceRel = Utils.castView(view, R.id.sequenceRel, "field 'sequenceRel'", RelativeLayout.class);
        sequenceRelView = view;
        // The debouncing listener drops a click that follows another too closely, so a fast double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener calls the same method, so the clicked view is passed on for the
                // activity to branch on its id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.transRel, "field 'transRel' and method 'onViewClicked'");
        target.transRel = Utils.castView(view, R.id.transRel, "field 'transRel'", RelativeLayout.class);
        transRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.headImageConsignor = Utils.findRequiredViewAsType(source, R.id.headImage_consignor, "field 'headImageConsignor'", SimpleDraweeView.class);
        target.nameConsignor = Utils.findRequiredViewAsType(source, R.id.name_consignor, "field 'nameConsignor'", TextView.class);
        target.companyNameConsignor = Utils.findRequiredViewAsType(source, R.id.company_name_consignor, "field 'companyNameConsignor'", TextView.class);
        view = Utils.findRequiredView(source, R.id.consignorLinear, "field 'consignorLinear' and method 'onViewClicked'");
        target.consignorLinear = Utils.castView(view, R.id.consignorLinear, "field 'consignorLinear'", LinearLayout.class);
        consignorLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // A plain field with no listener, so nothing for it is kept for unbind.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", MaxRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.driveLinear, "field 'driveLinear' and method 'onViewClicked'");
        target.driveLinear = Utils.castView(view, R.id.driveLinear, "field 'driveLinear'", LinearLayout.class);
        driveLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // From here on the views are bound only for clicks: toolbar_left, phone, message,
        // phone_consignor, message_consignor and copy get no field on the activity.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
        toolbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone, "method 'onViewClicked'");
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.message, "method 'onViewClicked'");
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_consignor, "method 'onViewClicked'");
        phoneConsignorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.message_consignor, "method 'onViewClicked'");
        messageConsignorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The last of the ten listeners; unbind clears them in this same set.
        view = Utils.findRequiredView(source, R.id.copy, "method 'onViewClicked'");
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Clears everything the constructor set, in three steps: activity fields, then listeners, then
     * the target itself.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds null here and throws instead of touching views that are already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these drops the activity's hold on the views; they are set to null, not removed
        // from the layout.
        target.title = null;
        target.fromAddress = null;
        target.toAddress = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tv5 = null;
        target.transLinear = null;
        target.headImage = null;
        target.name = null;
        target.position = null;
        target.orderNumber = null;
        target.orderTime = null;
        target.sequenceRel = null;
        target.transRel = null;
        target.headImageConsignor = null;
        target.nameConsignor = null;
        target.companyNameConsignor = null;
        target.consignorLinear = null;
        target.recyclerview = null;
        target.driveLinear = null;

        // Each listener holds the target, so removing it breaks the path from a live view back to
        // the activity before the stored reference is dropped.
        sequenceRelView.setOnClickListener(null);
        sequenceRelView = null;
        transRelView.setOnClickListener(null);
        transRelView = null;
        consignorLinearView.setOnClickListener(null);
        consignorLinearView = null;
        driveLinearView.setOnClickListener(null);
        driveLinearView = null;
        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
        messageView.setOnClickListener(null);
        messageView = null;
        phoneConsignorView.setOnClickListener(null);
        phoneConsignorView = null;
        messageConsignorView.setOnClickListener(null);
        messageConsignorView = null;
        copyView.setOnClickListener(null);
        copyView = null;

        // Done last, so the check at the top fails only after every field and listener has been
        // cleared.
        this.target = null;
    }
}
