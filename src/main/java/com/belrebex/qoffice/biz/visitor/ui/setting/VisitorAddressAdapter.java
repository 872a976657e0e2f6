/*
 * Shows a list of VisitAddress entries, putting each address text into a row and routing taps on
 * the row's delete and edit buttons to an AddressActionListener. The listener object also serves
 * as the Context for the base adapter, so it must be a Context such as an Activity.
 */
package com.belrebex.qoffice.biz.visitor.ui.setting;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.base.core.widget.recycler.BaseViewHolder;
import com.belrebex.protocol.visitsrvstruct.VisitAddress;
import com.belrebex.sdcy.R;

import java.util.List;

public class VisitorAddressAdapter extends BaseRecyclerAdapter<VisitAddress> {

    interface AddressActionListener {

        void onDeleteAddress(VisitAddress visitAddress);

        void onEditAddress(VisitAddress visitAddress);
    }

    private AddressActionListener listener;


    /**
     * Casts listener to Context, so a listener that is not a Context throws ClassCastException
     * before any row is built.
     */
    public VisitorAddressAdapter(AddressActionListener listener, List data) {
        super((Context) listener, R.layout.visitor_address_item, data);
        this.listener = listener;
    }

    @Override
    protected void onBindItem(BaseViewHolder holder, final VisitAddress address) {
        ((TextView) holder.findView(R.id.address_tv)).setText(address.getAddress());

        // Each bind attaches new listeners that capture this row's address, so a recycled view
        // reports the item it now shows.
        holder.findView(R.id.del_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDeleteAddress(address);
                }
            }
        });

        holder.findView(R.id.edit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onEditAddress(address);
                }
            }
        });
    }
}
