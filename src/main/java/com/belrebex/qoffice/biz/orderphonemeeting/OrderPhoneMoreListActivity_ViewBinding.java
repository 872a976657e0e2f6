/*
 * Connects the back icon, title and recycler view fields of OrderPhoneMoreListActivity to their
 * views by id and clears them on unbind. A missing id or a wrong type makes the constructor throw.
 * A second unbind throws IllegalStateException, because the target reference is dropped first.
 */
package com.belrebex.qoffice.biz.orderphonemeeting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.businesscall.R;

public class OrderPhoneMoreListActivity_ViewBinding implements Unbinder {
    private OrderPhoneMoreListActivity target;

    public OrderPhoneMoreListActivity_ViewBinding(OrderPhoneMoreListActivity target, View source) {
        this.target = target;

        target.backFi = Utils.findRequiredViewAsType(source, R.id.back, "field 'backFi'", FontIcon.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderPhoneMoreListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backFi = null;
        target.titleTv = null;
        target.recyclerView = null;
    }
}
