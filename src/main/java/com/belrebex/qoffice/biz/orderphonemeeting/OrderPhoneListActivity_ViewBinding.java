/*
 * Connects the eight view fields of OrderPhoneListActivity to views in a layout and clears them
 * again. The constructor looks up each field by id. unbind resets the fields to null and drops the
 * target, so a second unbind throws.
 */
package com.belrebex.qoffice.biz.orderphonemeeting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.businesscall.R;

public class OrderPhoneListActivity_ViewBinding implements Unbinder {
    private OrderPhoneListActivity target;

    public OrderPhoneListActivity_ViewBinding(OrderPhoneListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type. A
        // layout missing any of these eight ids therefore fails at bind time, with the field named
        // in the message.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.moreFi = Utils.findRequiredViewAsType(source, R.id.help_iv, "field 'moreFi'", FontIcon.class);
        target.leftTimeTv = Utils.findRequiredViewAsType(source, R.id.left_time_tv, "field 'leftTimeTv'", TextView.class);
        target.leftTimeLayout = Utils.findRequiredViewAsType(source, R.id.left_time_layout, "field 'leftTimeLayout'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.startPhoneTv = Utils.findRequiredViewAsType(source, R.id.start_phone_tv, "field 'startPhoneTv'", CustomizedButton.class);
        target.orderPhoneTv = Utils.findRequiredViewAsType(source, R.id.order_phone_tv, "field 'orderPhoneTv'", CustomizedButton.class);
    }

    @Override
    public void unbind() {
        OrderPhoneListActivity target = this.target;
        // Clearing target first makes a repeated unbind fail fast with IllegalStateException
        // instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.rightTv = null;
        target.moreFi = null;
        target.leftTimeTv = null;
        target.leftTimeLayout = null;
        target.recyclerView = null;
        target.startPhoneTv = null;
        target.orderPhoneTv = null;
    }
}
