/*
 * Connects CmccLoginActivity's two view fields and six clickable views to a root view, and later
 * releases them. rememberPrivacy and tvPhone are stored into the activity. The remember_privacy,
 * more, ib_submit, service_agreement, personal_agreement and other_login views each get a
 * debouncing listener that calls the activity's onViewClicked(View), which branches on the view
 * id. Each clickable view is kept here so unbind() can remove its listener, and unbind() may run
 * only once.
 */
package com.belrebex.qoffice.biz.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class CmccLoginActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind(); a null value marks the binding as already cleared.
     */
    private CmccLoginActivity activity;
    /**
     * Same view as activity.rememberPrivacy, held so unbind() can detach its listener after the
     * activity field is cleared.
     */
    private View rememberPrivacyView;
    private View moreView;
    private View submitView;
    private View serviceAgreementView;
    private View personalAgreementView;
    private View otherLoginView;

    public CmccLoginActivity_ViewBinding(CmccLoginActivity activity, View view) {
        this.activity = activity;
        // A required lookup that throws if the id is missing. This view is both a field and a
        // click target, so it is found once and then cast separately.
        View view1 = Utils.findRequiredView(view, R.id.remember_privacy, "field 'rememberPrivacy' and method 'onViewClicked'");
        activity.rememberPrivacy = Utils.castView(view1, R.id.remember_privacy, "field 'rememberPrivacy'", FontIcon.class);
        rememberPrivacyView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // tvPhone only displays text, so it gets no listener.
        activity.tvPhone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // more and the next four ids are click targets only. No activity field holds them, so
        // these binding fields are the only references kept for unbinding.
        View view2 = Utils.findRequiredView(view, R.id.more, "method 'onViewClicked'");
        moreView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.ib_submit, "method 'onViewClicked'");
        submitView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.service_agreement, "method 'onViewClicked'");
        serviceAgreementView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        View view5 = Utils.findRequiredView(view, R.id.personal_agreement, "method 'onViewClicked'");
        personalAgreementView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        View view6 = Utils.findRequiredView(view, R.id.other_login, "method 'onViewClicked'");
        otherLoginView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy keeps the activity reachable so its fields can be cleared after
        // this.activity is nulled.
        CmccLoginActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.rememberPrivacy = null;
            activity.tvPhone = null;
            // Each listener captures the activity, so removing it stops the views from keeping the
            // activity reachable.
            this.rememberPrivacyView.setOnClickListener(null);
            this.rememberPrivacyView = null;
            this.moreView.setOnClickListener(null);
            this.moreView = null;
            this.submitView.setOnClickListener(null);
            this.submitView = null;
            this.serviceAgreementView.setOnClickListener(null);
            this.serviceAgreementView = null;
            this.personalAgreementView.setOnClickListener(null);
            this.personalAgreementView = null;
            this.otherLoginView.setOnClickListener(null);
            this.otherLoginView = null;
        }
    }
}
