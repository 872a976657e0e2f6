/*
 * Connects an AddUserActivity to the views of its layout. The constructor looks up eleven views by
 * id and stores them in the activity's fields. It then gives six clickable views debounced
 * listeners: five forward to the activity's onViewClicked and one forwards to onBack. unbind
 * undoes this: it clears the activity's fields, removes the listeners and drops its own
 * references. The constructor must run before unbind, and unbind may run only once.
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

public class AddUserActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is what marks the bindings
     * as cleared.
     */
    private AddUserActivity target;

    /**
     * These six views are kept only so that unbind can detach their click listeners later.
     */
    private View selectPhoneLayoutView;
    private View selectDeptLayoutView;
    private View backView;
    private View submitView;
    private View permissionView;
    private View addDeptView;

    /**
     * source is the root view to search. Every lookup is a required one, so a layout without any
     * of these ids fails here instead of leaving a null field.
     */
    public AddUserActivity_ViewBinding(AddUserActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if no view has this id or if the view is not the given
        // type. The quoted description names the field in that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
        target.deptTv = Utils.findRequiredViewAsType(source, R.id.select_dept_tv, "field 'deptTv'", TextView.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.mEtSequence = Utils.findRequiredViewAsType(source, R.id.et_sequence, "field 'mEtSequence'", EditText.class);
        target.etShortNumber = Utils.findRequiredViewAsType(source, R.id.et_short_number, "field 'etShortNumber'", EditText.class);
        target.etVirtualNumber = Utils.findRequiredViewAsType(source, R.id.et_virtual_number, "field 'etVirtualNumber'", EditText.class);
        // These three are plain View fields, so they are looked up without a type cast.
        target.numberLayout = Utils.findRequiredView(source, R.id.number_layout, "field 'numberLayout'");
        target.shortCodeLayout = Utils.findRequiredView(source, R.id.short_code_layout, "field 'shortCodeLayout'");
        target.shortNumberLine = Utils.findRequiredView(source, R.id.short_number_line, "field 'shortNumberLine'");
        // The five views that call onViewClicked share one handler. The activity tells them apart
        // by the clicked view, which is passed on as p0.
        selectPhoneLayoutView = Utils.findRequiredView(source, R.id.select_phone_layout, "method 'onViewClicked'");
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives while a previous
        // debounced click is still pending. A fast double tap on one of these views therefore
        // normally reaches the activity once.
        selectPhoneLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        selectDeptLayoutView = Utils.findRequiredView(source, R.id.select_dept_layout, "method 'onViewClicked'");
        selectDeptLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        addDeptView = Utils.findRequiredView(source, R.id.ll_add_dept, "method 'onViewClicked'");
        addDeptView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        permissionView = Utils.findRequiredView(source, R.id.ll_permission, "method 'onViewClicked'");
        permissionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        submitView = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the back view is routed to onBack instead of onViewClicked.
        backView = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local first so that its fields can still be cleared after
        // this.target has been set to null.
        AddUserActivity target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields means the activity no longer holds the views of this layout once
        // it is unbound.
        target.tvTitle = null;
        target.nameEt = null;
        target.phoneEt = null;
        target.deptTv = null;
        target.llContainer = null;
        target.mEtSequence = null;
        target.etShortNumber = null;
        target.etVirtualNumber = null;
        target.numberLayout = null;
        target.shortCodeLayout = null;
        target.shortNumberLine = null;

        // The anonymous listeners capture the activity. Removing them stops a later click from
        // calling into an activity that has been unbound.
        selectPhoneLayoutView.setOnClickListener(null);
        selectPhoneLayoutView = null;
        selectDeptLayoutView.setOnClickListener(null);
        selectDeptLayoutView = null;
        addDeptView.setOnClickListener(null);
        addDeptView = null;
        permissionView.setOnClickListener(null);
        permissionView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
