/*
 * Binds the address dialog's views and click handlers from a given root view and undoes the
 * binding on request. Each required view is looked up by id and cast to its field type. The lookup
 * fails with the given description if a view is missing or has the wrong type. The three clickable
 * views get debounced listeners that call addAddress, closePage and onClose on the target. Those
 * views are kept so unbind can detach their listeners, and unbind may succeed only once.
 */
package com.belrebex.qoffice.biz.visitor.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class AddressListDialog_ViewBinding implements Unbinder {
    private AddressListDialog target;

    /**
     * Kept only so unbind can remove the listener that was set on this view.
     */
    private View viewAddAddress;
    private View viewContainer;
    private View viewClose;

    public AddressListDialog_ViewBinding(AddressListDialog target, View source) {
        this.target = target;

        View view;
        target.mRvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'mRvAddress'", RecyclerView.class);
        // The description names both the field and the method, so a missing view's error shows
        // every use of it.
        view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'mTvAddAddress' and method 'addAddress'");
        target.mTvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'mTvAddAddress'", TextView.class);
        viewAddAddress = view;
        // Debouncing drops a quick second tap, so addAddress does not open two add screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addAddress();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container, "method 'closePage'");
        viewContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closePage();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onClose'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
    }

    @Override
    public void unbind() {
        AddressListDialog target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so any later unbind call hits the exception
        // above.
        this.target = null;

        target.mRvAddress = null;
        target.mTvAddAddress = null;

        viewAddAddress.setOnClickListener(null);
        viewAddAddress = null;
        viewContainer.setOnClickListener(null);
        viewContainer = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
