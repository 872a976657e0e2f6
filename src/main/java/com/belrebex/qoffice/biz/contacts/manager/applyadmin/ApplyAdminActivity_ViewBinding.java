/*
 * Binds ApplyAdminActivity's views from a source view and later releases them. The constructor
 * looks up each required id and fails if one is absent or of the wrong type. It sends clicks on
 * the help and back views to the activity's onClick through debouncing listeners. It keeps those
 * two views so unbind can detach their listeners, and unbind nulls every bound field; it may run
 * only once.
 */
package com.belrebex.qoffice.biz.contacts.manager.applyadmin;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.core.widget.RollPagerBtnView;

public class ApplyAdminActivity_ViewBinding implements Unbinder {
    private ApplyAdminActivity target;

    private View helpView;
    private View backView;

    public ApplyAdminActivity_ViewBinding(final ApplyAdminActivity target, View source) {
        this.target = target;

        View view;
        // The bare R here is butterknife.R, matching the activity's annotation; all other ids are
        // fully qualified to com.belrebex.sdcy.R.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The help view is both a field and a click source, so it is found once as a plain View,
        // then cast to TextView for the field.
        view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.btn_help, "field 'mBtnHelp' and method 'onClick'");
        target.mBtnHelp = Utils.castView(view, com.belrebex.sdcy.R.id.btn_help, "field 'mBtnHelp'", TextView.class);
        helpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mBtnApply = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.btn_apply, "field 'mBtnApply'", CustomizedButton.class);
        target.tvRule = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.tv_rule, "field 'tvRule'", TextView.class);
        target.mBtRecommend = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.btn_recommend, "field 'mBtRecommend'", CustomizedButton.class);
        target.rollPagerView = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.roll_view, "field 'rollPagerView'", RollPagerBtnView.class);
        // Back is wired only as a click source; the activity has no field for it.
        view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyAdminActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail at the check above with
        // IllegalStateException.
        this.target = null;

        target.title = null;
        target.mBtnHelp = null;
        target.mBtnApply = null;
        target.tvRule = null;
        target.mBtRecommend = null;
        target.rollPagerView = null;

        helpView.setOnClickListener(null);
        helpView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
