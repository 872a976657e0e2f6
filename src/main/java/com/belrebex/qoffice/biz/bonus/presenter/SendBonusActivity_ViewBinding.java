/*
 * Connects SendBonusActivity's annotated view fields and click methods to the inflated layout, and
 * tears that connection down again. The constructor finds each required view in source, checks its
 * type and stores it in the activity's fields. It also wires click listeners that call onBack,
 * selectMember, selectBless, sendBonus, toUnvalidUsersView and showDetail. unbind reverses these
 * steps and can run only once.
 */
package com.belrebex.qoffice.biz.bonus.presenter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class SendBonusActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private SendBonusActivity target;

    /**
     * Views with click listeners are kept here so unbind can detach them; this includes the detail
     * button, which has no field on the activity.
     */
    private View viewBack;
    private View viewAttendMember;
    private View viewBless;
    private View viewSendBonus;
    private View viewUnvalidLink;
    private View viewShowDetail;

    public SendBonusActivity_ViewBinding(final SendBonusActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is missing from the layout,
        // naming the field and method that need it.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBackFi' and method 'onBack'");
        // castView checks that the found view is a FontIcon before it is assigned.
        target.mBackFi = Utils.castView(view, R.id.back, "field 'mBackFi'", FontIcon.class);
        viewBack = view;
        // DebouncingOnClickListener drops clicks that arrive before its posted re-enable has run
        // on the main thread, which guards against double taps; the same holds for each listener
        // below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call, for views that
        // only need a field.
        target.mTvPerBonusAmount = Utils.findRequiredViewAsType(source, R.id.tv_per_bonus_amount, "field 'mTvPerBonusAmount'", TextView.class);
        target.mImgAttender1 = Utils.findRequiredViewAsType(source, R.id.img_attender1, "field 'mImgAttender1'", AvatarImageView.class);
        target.mImgAttender2 = Utils.findRequiredViewAsType(source, R.id.img_attender2, "field 'mImgAttender2'", AvatarImageView.class);
        target.mImgAttender3 = Utils.findRequiredViewAsType(source, R.id.img_attender3, "field 'mImgAttender3'", AvatarImageView.class);
        target.mTvEllipsis = Utils.findRequiredViewAsType(source, R.id.tv_ellipsis, "field 'mTvEllipsis'", TextView.class);
        target.mTvAttenderCount = Utils.findRequiredViewAsType(source, R.id.tv_attender_count, "field 'mTvAttenderCount'", TextView.class);
        // The same lookup, cast and listener sequence repeats for each view that has both a field
        // and a click method.
        view = Utils.findRequiredView(source, R.id.rl_attend_member, "field 'mRlAttendMember' and method 'selectMember'");
        target.mRlAttendMember = Utils.castView(view, R.id.rl_attend_member, "field 'mRlAttendMember'", RelativeLayout.class);
        viewAttendMember = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectMember();
            }
        });
        target.mTvBless = Utils.findRequiredViewAsType(source, R.id.tv_bless, "field 'mTvBless'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_bless, "field 'mRlBless' and method 'selectBless'");
        target.mRlBless = Utils.castView(view, R.id.rl_bless, "field 'mRlBless'", RelativeLayout.class);
        viewBless = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectBless();
            }
        });
        target.mTvTotalBonusAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_bonus_amount, "field 'mTvTotalBonusAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_send_bonus, "field 'mBtnSendBonus' and method 'sendBonus'");
        target.mBtnSendBonus = Utils.castView(view, R.id.btn_send_bonus, "field 'mBtnSendBonus'", Button.class);
        viewSendBonus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendBonus();
            }
        });
        target.mTvUnvalidHint = Utils.findRequiredViewAsType(source, R.id.tv_unvalid_hint, "field 'mTvUnvalidHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_unvalid_link, "field 'mTvUnvalidLink' and method 'toUnvalidUsersView'");
        target.mTvUnvalidLink = Utils.castView(view, R.id.tv_unvalid_link, "field 'mTvUnvalidLink'", TextView.class);
        viewUnvalidLink = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toUnvalidUsersView();
            }
        });
        target.mLlUnvalidUsers = Utils.findRequiredViewAsType(source, R.id.ll_unvalid_users, "field 'mLlUnvalidUsers'", LinearLayout.class);
        target.mLlSendBonus = Utils.findRequiredViewAsType(source, R.id.ll_send_bonus, "field 'mLlSendBonus'", LinearLayout.class);
        target.mTvBonusAmount = Utils.findRequiredViewAsType(source, R.id.tv_bonus_amount, "field 'mTvBonusAmount'", TextView.class);
        target.mLlSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'mLlSuccess'", LinearLayout.class);
        // btn_show_detail is needed only for its click handler, so no field is assigned.
        view = Utils.findRequiredView(source, R.id.btn_show_detail, "method 'showDetail'");
        viewShowDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showDetail();
            }
        });
    }

    @Override
    public void unbind() {
        SendBonusActivity target = this.target;
        // A second unbind fails fast because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to the views.
        target.mBackFi = null;
        target.mTvPerBonusAmount = null;
        target.mImgAttender1 = null;
        target.mImgAttender2 = null;
        target.mImgAttender3 = null;
        target.mTvEllipsis = null;
        target.mTvAttenderCount = null;
        target.mRlAttendMember = null;
        target.mTvBless = null;
        target.mRlBless = null;
        target.mTvTotalBonusAmount = null;
        target.mBtnSendBonus = null;
        target.mTvUnvalidHint = null;
        target.mTvUnvalidLink = null;
        target.mLlUnvalidUsers = null;
        target.mLlSendBonus = null;
        target.mTvBonusAmount = null;
        target.mLlSuccess = null;

        // Each listener captured target, so removing the listeners keeps the views from holding on
        // to the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewAttendMember.setOnClickListener(null);
        viewAttendMember = null;
        viewBless.setOnClickListener(null);
        viewBless = null;
        viewSendBonus.setOnClickListener(null);
        viewSendBonus = null;
        viewUnvalidLink.setOnClickListener(null);
        viewUnvalidLink = null;
        viewShowDetail.setOnClickListener(null);
        viewShowDetail = null;
    }
}
