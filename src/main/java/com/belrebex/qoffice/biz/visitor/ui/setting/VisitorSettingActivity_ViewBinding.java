/*
 * Connects VisitorSettingActivity's views by id to its fields and sends clicks on five of them to
 * onViewClicked, then undoes all of it in unbind. The constructor looks each view up in source,
 * failing with the quoted description if it is missing or of the wrong type, and keeps the
 * clickable views so unbind can detach their listeners. needApprovedItem is bound without a click
 * listener. unbind may run only once: it clears the target reference first, and a second call
 * throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.visitor.ui.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.core.widget.ItemMenuView;
import com.belrebex.sdcy.R;

public class VisitorSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind; the null marks the bindings as already cleared.
     */
    private VisitorSettingActivity target;

    /**
     * These views are kept only so unbind can remove the click listeners set on them.
     */
    private View receptionItemView;
    private View addressItemView;
    private View purposeItemView;
    private View idCardItemView;
    private View hardwareAccessView;

    public VisitorSettingActivity_ViewBinding(VisitorSettingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.reception_item, "field 'receptionItem' and method 'onViewClicked'");
        target.receptionItem = Utils.castView(view, R.id.reception_item, "field 'receptionItem'", ItemMenuView.class);
        receptionItemView = view;
        // DebouncingOnClickListener filters out taps arriving in quick succession before
        // forwarding to onViewClicked, so a double tap does not open two pickers or dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.address_item, "field 'addressItem' and method 'onViewClicked'");
        target.addressItem = Utils.castView(view, R.id.address_item, "field 'addressItem'", ItemMenuView.class);
        addressItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.purpose_item, "field 'purposeItem' and method 'onViewClicked'");
        target.purposeItem = Utils.castView(view, R.id.purpose_item, "field 'purposeItem'", ItemMenuView.class);
        purposeItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Found and cast in one step because no click handler needs its raw view reference.
        target.needApprovedItem = Utils.findRequiredViewAsType(source, R.id.need_approved_item, "field 'needApprovedItem'", ItemMenuView.class);
        view = Utils.findRequiredView(source, R.id.id_card_item, "field 'idCardItem' and method 'onViewClicked'");
        target.idCardItem = Utils.castView(view, R.id.id_card_item, "field 'idCardItem'", ItemMenuView.class);
        idCardItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hardware_access, "field 'hardwareAccess' and method 'onViewClicked'");
        target.hardwareAccess = Utils.castView(view, R.id.hardware_access, "field 'hardwareAccess'", ItemMenuView.class);
        hardwareAccessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VisitorSettingActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so any later unbind call fails the check
        // above.
        this.target = null;

        target.receptionItem = null;
        target.addressItem = null;
        target.purposeItem = null;
        target.needApprovedItem = null;
        target.idCardItem = null;
        target.hardwareAccess = null;

        // Removing the listeners drops the references to the activity that the anonymous click
        // handlers hold.
        receptionItemView.setOnClickListener(null);
        receptionItemView = null;
        addressItemView.setOnClickListener(null);
        addressItemView = null;
        purposeItemView.setOnClickListener(null);
        purposeItemView = null;
        idCardItemView.setOnClickListener(null);
        idCardItemView = null;
        hardwareAccessView.setOnClickListener(null);
        hardwareAccessView = null;
    }
}
