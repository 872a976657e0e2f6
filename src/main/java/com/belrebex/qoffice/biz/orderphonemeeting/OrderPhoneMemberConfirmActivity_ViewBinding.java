/*
 * Connects the four view fields of OrderPhoneMemberConfirmActivity to their views by id and clears
 * them on unbind. A missing id or a wrong view type makes the constructor throw. Calling unbind
 * twice throws IllegalStateException, because target is cleared first.
 */
package com.belrebex.qoffice.biz.orderphonemeeting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.businesscall.R;

public class OrderPhoneMemberConfirmActivity_ViewBinding implements Unbinder {
    private OrderPhoneMemberConfirmActivity target;

    public OrderPhoneMemberConfirmActivity_ViewBinding(OrderPhoneMemberConfirmActivity target, View source) {
        this.target = target;

        // Each error message names the field, for example countTv, to show which binding failed.
        target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
        target.addMemberTv = Utils.findRequiredViewAsType(source, R.id.add_member_tv, "field 'addMemberTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", CustomizedButton.class);
    }

    @Override
    public void unbind() {
        OrderPhoneMemberConfirmActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countTv = null;
        target.addMemberTv = null;
        target.recyclerView = null;
        target.confirmBtn = null;
    }
}
