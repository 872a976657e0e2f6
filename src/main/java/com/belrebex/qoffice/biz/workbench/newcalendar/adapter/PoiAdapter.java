/*
 * Shows a list of PoiItem results in a RecyclerView, one item_address row per item with its title
 * and snippet. Rows are built by onCreateViewHolder and filled by ViewHolder.bindItem. The keyword
 * field is read at bind time, so setKeyword refreshes every row. A single click listener supplied
 * by the caller serves all rows and finds the tapped item through the row's tag.
 */
package com.belrebex.qoffice.biz.workbench.newcalendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.services.core.PoiItem;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.util.List;

public class PoiAdapter extends RecyclerView.Adapter {

    private List<PoiItem> poiItems;
    private View.OnClickListener itemClickListener;
    private Context context;
    private String keyword;

    public PoiAdapter(Context context, List<PoiItem> poiItems, View.OnClickListener itemClickListener) {
        this.context = context;
        this.poiItems = poiItems;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, so the adapter can be built before any results
        // exist.
        if (!CollectionUtils.isEmptyCollection(poiItems)) {
            return poiItems.size();
        }
        return 0;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // Rows already on screen keep their old text until rebound, hence the full refresh.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindItem(poiItems.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // gives the row its layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_address, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.address_tv)
        TextView addressTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.divide_line)
        View divideLine;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Debounced so rapid taps don't fire the caller's listener repeatedly; with a null
            // listener taps do nothing.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onClick(v);
                    }
                }
            });
        }

        void bindItem(PoiItem poiItem) {
            // The tag carries the PoiItem so the shared listener can tell which row was tapped
            // through v.getTag().
            itemView.setTag(poiItem);
            addressTv.setText(poiItem.getTitle());
            descTv.setText(poiItem.getSnippet());
            // Plain text is set first, then both views go through setColoredText with the same
            // strings and the current keyword, which is still null until setKeyword is called.
            AppUtils.setColoredText(addressTv,poiItem.getTitle(),keyword);
            AppUtils.setColoredText(descTv,poiItem.getSnippet(),keyword);
        }
    }
}
