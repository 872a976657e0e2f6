/*
 * Connects VisitorRegisterActivity's fields and click handlers to its layout. The constructor
 * looks up each required view under source, assigns it to the activity's field and attaches
 * debouncing click listeners that call the matching handler. The clicked views are also kept in
 * fields here so that unbind can detach their listeners. unbind clears every activity field and
 * listener, and it can succeed only once after the constructor.
 */
package com.belrebex.qoffice.biz.visitor.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.widget.StartAndEndTimeLayout;
import com.belrebex.sdcy.R;

public class VisitorRegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind finds null and throws.
     */
    private VisitorRegisterActivity target;

    /**
     * Views that received click listeners here, kept only so unbind can remove those listeners.
     */
    private View viewSubmit;
    private View viewBack;
    private View viewAddCar;
    private View viewVisitIntent;
    private View viewVisitAddress;
    private View viewSelectPhone;
    private View viewAttendMember;
    private View viewHeadUser;
    private View viewHistory;
    private View viewAddVisitor;

    /**
     * Each lookup fails with an error that quotes its description string when the view is missing
     * or, for typed lookups, of the wrong type, so binding fails for a layout that lacks any of
     * these ids.
     */
    public VisitorRegisterActivity_ViewBinding(final VisitorRegisterActivity target, View source) {
        this.target = target;

        View view;
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
        target.mEtIdentity = Utils.findRequiredViewAsType(source, R.id.et_identity, "field 'mEtIdentity'", EditText.class);
        target.mLlDeleteVisitor = Utils.findRequiredViewAsType(source, R.id.ll_delete_visitor, "field 'mLlDeleteVisitor'", RelativeLayout.class);
        target.mLlVisitorContainer = Utils.findRequiredViewAsType(source, R.id.ll_visitor_container, "field 'mLlVisitorContainer'", LinearLayout.class);
        target.mImgHeadUser = Utils.findRequiredViewAsType(source, R.id.img_head_user, "field 'mImgHeadUser'", AvatarImageView.class);
        target.startAndEndTimeLayout = Utils.findRequiredViewAsType(source, R.id.start_end_time_layout, "field 'startAndEndTimeLayout'", StartAndEndTimeLayout.class);
        // rl_attend_member is both a field and a click target, so it is found once, cast to
        // SelectMemberView and also given a listener.
        view = Utils.findRequiredView(source, R.id.rl_attend_member, "field 'attendMemberItem' and method 'onSelectAttenders'");
        target.attendMemberItem = Utils.castView(view, R.id.rl_attend_member, "field 'attendMemberItem'", SelectMemberView.class);
        viewAttendMember = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier click is still
        // pending, so a rapid double tap cannot start the same picker or submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectAttenders();
            }
        });
        target.mLlCarContainer = Utils.findRequiredViewAsType(source, R.id.ll_car_container, "field 'mLlCarContainer'", LinearLayout.class);
        target.mIdCardLayout = Utils.findRequiredViewAsType(source, R.id.id_card_layout, "field 'mIdCardLayout'", LinearLayout.class);
        target.mEtCarNum = Utils.findRequiredViewAsType(source, R.id.et_car_num, "field 'mEtCarNum'", EditText.class);
        target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.et_visitor_company, "field 'mEtCompany'", EditText.class);
        target.mTvVisitAddress = Utils.findRequiredViewAsType(source, R.id.tv_visit_address, "field 'mTvVisitAddress'", TextView.class);
        target.mTvVisitIntent = Utils.findRequiredViewAsType(source, R.id.tv_visit_intent, "field 'mTvVisitIntent'", TextView.class);
        // These views all go to the single onClick handler and pass the clicked view, whose id
        // selects the branch there.
        view = Utils.findRequiredView(source, R.id.tv_history, "method 'onClick'");
        viewHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_phone_layout, "method 'onClick'");
        viewSelectPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_visitor, "method 'onClick'");
        viewAddVisitor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_visit_address, "method 'onClick'");
        viewVisitAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_visit_intent, "method 'onClick'");
        viewVisitIntent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Add-car, head and submit each call their own method instead of the shared onClick.
        view = Utils.findRequiredView(source, R.id.img_add_car, "method 'addCar'");
        viewAddCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addCar();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_head_user, "method 'onSelectHead'");
        viewHeadUser = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectHead();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClickConfirm'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickConfirm();
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied and then cleared first, so any later call fails the null check instead
        // of clearing fields twice.
        VisitorRegisterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mNameEt = null;
        target.mPhoneEt = null;
        target.mEtIdentity = null;
        target.mLlDeleteVisitor = null;
        target.mLlVisitorContainer = null;
        target.mImgHeadUser = null;
        target.startAndEndTimeLayout = null;
        target.attendMemberItem = null;
        target.mLlCarContainer = null;
        target.mIdCardLayout = null;
        target.mEtCarNum = null;
        target.mEtCompany = null;
        target.mTvVisitAddress = null;
        target.mTvVisitIntent = null;

        // Removing the listeners stops the held views from calling back into the activity after
        // unbinding.
        viewAttendMember.setOnClickListener(null);
        viewAttendMember = null;
        viewHistory.setOnClickListener(null);
        viewHistory = null;
        viewSelectPhone.setOnClickListener(null);
        viewSelectPhone = null;
        viewAddVisitor.setOnClickListener(null);
        viewAddVisitor = null;
        viewVisitAddress.setOnClickListener(null);
        viewVisitAddress = null;
        viewVisitIntent.setOnClickListener(null);
        viewVisitIntent = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewAddCar.setOnClickListener(null);
        viewAddCar = null;
        viewHeadUser.setOnClickListener(null);
        viewHeadUser = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
