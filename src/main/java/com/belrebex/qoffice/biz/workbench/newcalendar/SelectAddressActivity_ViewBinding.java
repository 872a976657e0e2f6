/*
 * Connects SelectAddressActivity's view fields to views found under a given root, and clears them
 * again later. The constructor looks up each id and assigns the view to the matching field of the
 * target. unbind releases the target and nulls those same fields. Both lists must therefore stay
 * in step with the activity's @BindView fields.
 */
package com.belrebex.qoffice.biz.workbench.newcalendar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class SelectAddressActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, after which null marks the bindings as already cleared.
     */
    private SelectAddressActivity target;

    public SelectAddressActivity_ViewBinding(SelectAddressActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view is not of the given
        // class, and the quoted field name goes into that error. The title uses
        // butterknife.R.id.title, matching the activity's annotation rather than the app's own R.
        target.backFi = Utils.findRequiredViewAsType(source, R.id.back, "field 'backFi'", FontIcon.class);
        target.titleTv = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleTv'", TextView.class);
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
        target.noAddressCheckFi = Utils.findRequiredViewAsType(source, R.id.no_address_check_fi, "field 'noAddressCheckFi'", FontIcon.class);
        target.noAddressLayout = Utils.findRequiredViewAsType(source, R.id.no_address_layout, "field 'noAddressLayout'", RelativeLayout.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        target.hintTv = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'hintTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
        target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
        target.selectAddress1Tv = Utils.findRequiredViewAsType(source, R.id.select_address_1_tv, "field 'selectAddress1Tv'", TextView.class);
        target.selectDesc1Tv = Utils.findRequiredViewAsType(source, R.id.select_desc_1_tv, "field 'selectDesc1Tv'", TextView.class);
        target.selectAddress1CheckFi = Utils.findRequiredViewAsType(source, R.id.select_address_1_check_fi, "field 'selectAddress1CheckFi'", FontIcon.class);
        target.selectAddress1Layout = Utils.findRequiredViewAsType(source, R.id.select_address_1_layout, "field 'selectAddress1Layout'", LinearLayout.class);
        target.selectAddress2Tv = Utils.findRequiredViewAsType(source, R.id.select_address_2_tv, "field 'selectAddress2Tv'", TextView.class);
        target.selectAddress2CheckFi = Utils.findRequiredViewAsType(source, R.id.select_address_2_check_fi, "field 'selectAddress2CheckFi'", FontIcon.class);
        target.selectAddress2Layout = Utils.findRequiredViewAsType(source, R.id.select_address_2_layout, "field 'selectAddress2Layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelectAddressActivity target = this.target;
        // Because target is cleared first, a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views once they are unbound.
        target.backFi = null;
        target.titleTv = null;
        target.searchLayout = null;
        target.noAddressCheckFi = null;
        target.noAddressLayout = null;
        target.addressTv = null;
        target.hintTv = null;
        target.descTv = null;
        target.addressLayout = null;
        target.selectAddress1Tv = null;
        target.selectDesc1Tv = null;
        target.selectAddress1CheckFi = null;
        target.selectAddress1Layout = null;
        target.selectAddress2Tv = null;
        target.selectAddress2CheckFi = null;
        target.selectAddress2Layout = null;
    }
}
