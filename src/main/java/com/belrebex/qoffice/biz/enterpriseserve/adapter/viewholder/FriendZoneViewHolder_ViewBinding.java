/*
 * Binds FriendZoneViewHolder's three text fields and routes taps on five views to its abstract
 * onViewClicked. Each clickable view is kept in a field so unbind can remove its listener. unbind
 * clears everything once and throws on a second call.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class FriendZoneViewHolder_ViewBinding implements Unbinder {
    private FriendZoneViewHolder target;
    /**
     * Kept only so unbind can detach the listener set on this view.
     */
    private View personalLayoutView;
    private View activityIconView;
    private View salaryIconView;
    private View caidouIconView;
    private View activityLayoutView;

    public FriendZoneViewHolder_ViewBinding(FriendZoneViewHolder target, View source) {
        this.target = target;

        target.orderCount = Utils.findRequiredViewAsType(source, R.id.order_count, "field 'orderCount'", TextView.class);
        target.caidouCount = Utils.findRequiredViewAsType(source, R.id.caidou_count, "field 'caidouCount'", TextView.class);
        target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextView.class);
        // findRequiredView throws if the id is absent, naming the method the view was needed for.
        personalLayoutView = Utils.findRequiredView(source, R.id.personal_layout, "method 'onViewClicked'");
        // The debounced listener passes the tapped view on, so a single onViewClicked can tell the
        // five sources apart by the view it receives.
        personalLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        activityIconView = Utils.findRequiredView(source, R.id.iv_activity, "method 'onViewClicked'");
        activityIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        salaryIconView = Utils.findRequiredView(source, R.id.iv_salary, "method 'onViewClicked'");
        salaryIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        caidouIconView = Utils.findRequiredView(source, R.id.iv_caidou, "method 'onViewClicked'");
        caidouIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        activityLayoutView = Utils.findRequiredView(source, R.id.activity_layout, "method 'onViewClicked'");
        activityLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FriendZoneViewHolder target = this.target;
        // Guards against a second unbind, since the fields below would already be cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderCount = null;
        target.caidouCount = null;
        target.tvActivity = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // back into the holder.
        personalLayoutView.setOnClickListener(null);
        personalLayoutView = null;
        activityIconView.setOnClickListener(null);
        activityIconView = null;
        salaryIconView.setOnClickListener(null);
        salaryIconView = null;
        caidouIconView.setOnClickListener(null);
        caidouIconView = null;
        activityLayoutView.setOnClickListener(null);
        activityLayoutView = null;
    }
}
