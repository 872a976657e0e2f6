/*
 * RecyclerView adapter that lists PoiItems with their title and address. It uses the same row
 * layout as PoiAdapter2 but keeps the location icon invisible. Each bind puts the PoiItem in the
 * send_item view's tag and attaches the shared click listener, so the listener reads the tapped
 * item from that tag. A null list shows as empty.
 */
package com.belrebex.qoffice.biz.navigation.poi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

import java.util.List;

public class PoiRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * May be null, which getItemCount counts as zero items.
     */
    private List<PoiItem> items;
    private View.OnClickListener clickListener;


    public PoiRecyclerAdapter(List<PoiItem> items, View.OnClickListener clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders from onCreateViewHolder are PoiRecyclerViewHolder. Any other holder is left
        // untouched.
        if (holder instanceof PoiRecyclerViewHolder) {
            PoiRecyclerViewHolder h = (PoiRecyclerViewHolder) holder;
            final PoiItem item = items.get(position);

            h.titleView.setText(item.getTitle());
            h.addressView.setText(item.getSnippet());

            // The tag is set again on every bind, so a reused row always points at its current
            // item.
            h.sendItemView.setTag(item);
            h.sendItemView.setOnClickListener(clickListener);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sendposition_item, parent, false);

        return new PoiRecyclerViewHolder(itemView);
    }

    class PoiRecyclerViewHolder extends RecyclerView.ViewHolder {

        View sendItemView;
        FontIcon locationIcon;
        TextView titleView;
        TextView addressView;


        public PoiRecyclerViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.location_title);
            addressView = itemView.findViewById(R.id.location_address);
            locationIcon = itemView.findViewById(R.id.location_icon);
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout stays the same
            // while no selection is shown.
            locationIcon.setVisibility(View.INVISIBLE);
            this.sendItemView = itemView.findViewById(R.id.send_item);

        }
    }
}
