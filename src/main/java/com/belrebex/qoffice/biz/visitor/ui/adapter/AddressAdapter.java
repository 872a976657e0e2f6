/*
 * Binds a list of address strings into rows, putting each string into the tv_address view. A tap
 * on any row is forwarded to one optional listener, along with that row's string.
 */
package com.belrebex.qoffice.biz.visitor.ui.adapter;

import android.content.Context;

import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.base.core.widget.recycler.BaseViewHolder;
import com.belrebex.sdcy.R;

import java.util.List;

public class AddressAdapter extends BaseRecyclerAdapter<String> {


    public AddressAdapter(Context context, int layoutResId, List<String> data) {
        super(context, layoutResId, data);


    }

    @Override
    protected void onBindItem(BaseViewHolder holder, final String address) {
        holder.setText2(R.id.tv_address, address);
        // The listener field is read when the tap happens, not at bind time. Setting it after rows
        // are bound still takes effect, and with none set a tap does nothing.
        holder.getItemView().setOnClickListener(v -> {
            if (listener != null) {
                listener.onAddressClick(address);
            }
        });
    }


    public void setOnAddressClickListener(OnAddressClickListener listener) {
        this.listener = listener;
    }

    private OnAddressClickListener listener;

    public interface OnAddressClickListener {
        void onAddressClick(String address);
    }

}
