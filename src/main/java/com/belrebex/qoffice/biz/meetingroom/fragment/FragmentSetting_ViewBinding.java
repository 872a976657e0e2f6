/*
 * Binds four menu rows and a back control in a FragmentSetting layout to that fragment. Each row
 * click goes to onViewClicked and the back click goes to onBack. The constructor runs once against
 * the inflated view: it fills the fragment's fields and keeps its own reference to every clicked
 * view so unbind can detach the listeners later. After unbind both sides are cleared, and a second
 * unbind throws.
 */
package com.belrebex.qoffice.biz.meetingroom.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.core.widget.ItemMenuView;
import com.belrebex.sdcy.R;

public class FragmentSetting_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value here is how unbind detects a
     * repeated call.
     */
    private FragmentSetting target;

    private View viewAdminLayout;
    private View viewExemptApproverLayout;
    private View viewMeetStaffLayout;
    private View viewMeetSettingLayout;
    private View viewBack;

    public FragmentSetting_ViewBinding(final FragmentSetting target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, quoting this description, when the layout has no view with this
        // id, so a missing id fails at bind time rather than leaving a null field behind.
        view = Utils.findRequiredView(source, R.id.admin_layout, "field 'adminLayout' and method 'onViewClicked'");
        target.adminLayout = Utils.castView(view, R.id.admin_layout, "field 'adminLayout'", ItemMenuView.class);
        viewAdminLayout = view;
        // The listener hands over the clicked view, so one onViewClicked serves all four rows and
        // must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.exempt_approver_layout, "field 'exemptApproverLayout' and method 'onViewClicked'");
        target.exemptApproverLayout = Utils.castView(view, R.id.exempt_approver_layout, "field 'exemptApproverLayout'", ItemMenuView.class);
        viewExemptApproverLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.meet_staff_layout, "field 'meetStaffLayout' and method 'onViewClicked'");
        target.meetStaffLayout = Utils.castView(view, R.id.meet_staff_layout, "field 'meetStaffLayout'", ItemMenuView.class);
        viewMeetStaffLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.meet_setting_layout, "field 'meetSettingLayout' and method 'onViewClicked'");
        target.meetSettingLayout = Utils.castView(view, R.id.meet_setting_layout, "field 'meetSettingLayout'", ItemMenuView.class);
        viewMeetSettingLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a listener is bound here and the fragment gets no field for the back view, so
        // unbind clears viewBack but nothing on the target for it.
        view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the field be nulled first, so a second call hits the null check and
        // throws instead of touching the views again.
        FragmentSetting target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adminLayout = null;
        target.exemptApproverLayout = null;
        target.meetStaffLayout = null;
        target.meetSettingLayout = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // anonymous classes that capture the fragment.
        viewAdminLayout.setOnClickListener(null);
        viewAdminLayout = null;
        viewExemptApproverLayout.setOnClickListener(null);
        viewExemptApproverLayout = null;
        viewMeetStaffLayout.setOnClickListener(null);
        viewMeetStaffLayout = null;
        viewMeetSettingLayout.setOnClickListener(null);
        viewMeetSettingLayout = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
