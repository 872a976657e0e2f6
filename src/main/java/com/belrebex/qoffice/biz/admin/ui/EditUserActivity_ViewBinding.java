/*
 * Connects EditUserActivity's annotated fields and click handlers to the inflated layout. The
 * constructor looks up each view in source and assigns it to the activity's package-private
 * fields. It wraps each click target in a DebouncingOnClickListener that forwards to onViewClicked
 * or onBack, and keeps those views so unbind can detach them. unbind must run at most once after
 * construction; it clears the fields and listeners so the views no longer call into the activity.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class EditUserActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the binding as already released.
     */
    private EditUserActivity target;

    /**
     * Held only so unbind can remove their listeners.
     */
    private View addDeptView;
    private View permissionView;
    private View submitView;
    private View removeUserView;
    private View backView;

    public EditUserActivity_ViewBinding(final EditUserActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the quoted field or method when the view is
        // absent from source, so a layout missing any of these IDs fails at bind time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
        target.changeMobileTip = Utils.findRequiredView(source, R.id.change_mobile_tip, "field 'changeMobileTip'");
        target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
        target.etShortNumber = Utils.findRequiredViewAsType(source, R.id.et_short_number, "field 'etShortNumber'", EditText.class);
        target.etVirtualNumber = Utils.findRequiredViewAsType(source, R.id.et_virtual_number, "field 'etVirtualNumber'", EditText.class);
        target.numberLayout = Utils.findRequiredView(source, R.id.number_layout, "field 'numberLayout'");
        target.layoutVirtualNumber = Utils.findRequiredView(source, R.id.layout_virtual_number, "field 'layoutVirtualNumber'");
        target.shortNumberLine = Utils.findRequiredView(source, R.id.short_number_line, "field 'shortNumberLine'");
        // The four action views share onViewClicked, which tells them apart by view ID.
        view = Utils.findRequiredView(source, R.id.ll_add_dept, "method 'onViewClicked'");
        addDeptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_permission, "method 'onViewClicked'");
        permissionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_remove_user, "method 'onViewClicked'");
        removeUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBack(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        EditUserActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mEtName = null;
        target.mLlContainer = null;
        target.changeMobileTip = null;
        target.mEtMobile = null;
        target.etShortNumber = null;
        target.etVirtualNumber = null;
        target.numberLayout = null;
        target.layoutVirtualNumber = null;
        target.shortNumberLine = null;

        // Listeners are removed before the references are dropped so the views stop calling into
        // the activity.
        addDeptView.setOnClickListener(null);
        addDeptView = null;
        permissionView.setOnClickListener(null);
        permissionView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        removeUserView.setOnClickListener(null);
        removeUserView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
