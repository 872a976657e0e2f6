/*
 * Wires ContactAdminActivity's bound fields to views found in its content view and routes clicks
 * back to the activity. The back, recommend and service buttons all call the activity's single
 * onClick, which tells them apart by view id. The admin entry button calls clickManager and has no
 * field on the activity. The four clickable views are kept in their own fields so unbind can
 * detach their listeners; unbind also nulls the activity's fields and throws if it is called a
 * second time.
 */
package com.belrebex.qoffice.biz.contacts.manager.contactadmin;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class ContactAdminActivity_ViewBinding implements Unbinder {
    private ContactAdminActivity target;

    private View viewBack;
    private View viewBtRecommend;
    private View viewBtnService;
    private View viewBtnAdminClick;

    public ContactAdminActivity_ViewBinding(final ContactAdminActivity target, View source) {
        this.target = target;

        View view;
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        // findRequiredView plus castView is used here instead of findRequiredViewAsType, because
        // the same view also needs a click listener and must be kept untyped for unbind.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", FontIcon.class);
        viewBack = view;
        // DebouncingOnClickListener drops further clicks until the main thread has run the
        // re-enable step posted by the first click. A quick double tap therefore does not run
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_recommend, "field 'btRecommend' and method 'onClick'");
        target.btRecommend = Utils.castView(view, R.id.bt_recommend, "field 'btRecommend'", TextView.class);
        viewBtRecommend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.currentTv = Utils.findRequiredViewAsType(source, R.id.current_tv, "field 'currentTv'", TextView.class);
        target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
        // mTitle is looked up with butterknife.R.id.title rather than the app's R, matching the
        // annotation on the field.
        target.mTitle = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_service, "field 'btnService' and method 'onClick'");
        target.btnService = Utils.castView(view, R.id.btn_service, "field 'btnService'", TextView.class);
        viewBtnService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.bottomLayout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
        target.footerTipTv = Utils.findRequiredViewAsType(source, R.id.footer_tip_tv, "field 'footerTipTv'", TextView.class);
        target.adminContextLayout = Utils.findRequiredView(source, R.id.admin_context_layout, "field 'adminContextLayout'");
        view = Utils.findRequiredView(source, R.id.btn_admin_click, "method 'clickManager'");
        viewBtnAdminClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickManager(v);
            }
        });
    }

    @Override
    public void unbind() {
        ContactAdminActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target first makes any later unbind call fail at the check above
        // instead of working on fields already set to null.
        this.target = null;

        target.viewpager = null;
        target.back = null;
        target.btRecommend = null;
        target.currentTv = null;
        target.tipTv = null;
        target.mTitle = null;
        target.btnService = null;
        target.bottomLayout = null;
        target.footerTipTv = null;
        target.adminContextLayout = null;

        // Listeners are removed through the kept views rather than the activity's fields, because
        // the admin entry button has no field on the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewBtRecommend.setOnClickListener(null);
        viewBtRecommend = null;
        viewBtnService.setOnClickListener(null);
        viewBtnService = null;
        viewBtnAdminClick.setOnClickListener(null);
        viewBtnAdminClick = null;
    }
}
