/*
 * RecyclerView adapter that lists strings in one of two row styles, fixed at construction by
 * viewType, for single or multiple selection. Each row's selected look is read from the caller's
 * selectedItems list, which the adapter only reads. Each row view carries its item string as its
 * tag and forwards clicks to the caller's clickListener. The caller updates selectedItems and
 * refreshes the adapter to show changes. The divider line is hidden on the last row.
 */
package com.belrebex.core.widget.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.sdcy.R;

import java.util.List;

public class SelectDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied, so the caller's later changes show on the next bind.
     */
    private List<String> items;
    /**
     * Must be non-null whenever rows are bound, since both holders call contains on it.
     */
    private List<String> selectedItems;
    private Context context;
    private int viewType;
    private View.OnClickListener clickListener;

    public SelectDialogAdapter(Context context, List<String> items, List<String> selectedItems, int viewType,
                               View.OnClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.selectedItems = selectedItems;
        this.viewType = viewType;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows.
        if (CollectionUtils.isNotEmptyCollection(items)) {
            return items.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so a list never mixes the two row styles.
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Picks the holder's bindItem by runtime type; both holders bind the item at this
        // position.
        if (holder instanceof SingleViewHolder) {
            ((SingleViewHolder) holder).bindItem(items.get(position));
        } else if (holder instanceof MultipleViewHolder) {
            ((MultipleViewHolder) holder).bindItem(items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Only 1 selects the multiple-choice row; any other value falls back to the single-choice
        // row.
        if (viewType == 1) {
            View view = layoutInflater.inflate(R.layout.item_selector_multiple, parent, false);
            MultipleViewHolder viewHolder = new MultipleViewHolder(view);
            return viewHolder;
        } else {
            View view = layoutInflater.inflate(R.layout.item_selector_single, parent, false);
            SingleViewHolder viewHolder = new SingleViewHolder(view);
            return viewHolder;
        }
    }

    class SingleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.line_view)
        View lineView;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.check_fi)
        FontIcon checkFi;

        SingleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The click listener is attached once per holder, and the clicked view's tag
            // identifies the current item.
            CommonUtils.setThrottledClickListener(itemView, clickListener);
        }

        void bindItem(String item) {
            // The tag is reset on each bind because recycled holders move between items.
            itemView.setTag(item);
            contentTv.setText(item);
            // INVISIBLE rather than GONE keeps the check icon's space, so the row layout does not
            // shift when the selection changes.
            if (selectedItems.contains(item)) {
                checkFi.setVisibility(View.VISIBLE);
            } else {
                checkFi.setVisibility(View.INVISIBLE);
            }

            // This applies to the last row; for example, with 3 items, position 2 is at least 2,
            // so its divider is hidden.
            if (getAdapterPosition() >= getItemCount() - 1) {
                lineView.setVisibility(View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
        }
    }

    class MultipleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.line_view)
        View lineView;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.check_fi)
        FontIcon checkFi;


        MultipleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            CommonUtils.setThrottledClickListener(itemView, clickListener);
        }

        void bindItem(String item) {
            itemView.setTag(item);
            contentTv.setText(item);
            // Multiple-choice rows always show an icon, and selection swaps its glyph and colour
            // instead of its visibility.
            if (selectedItems.contains(item)) {
                checkFi.setText(R.string.icon_font_xuanzhong1);
                checkFi.setTextColor(context.getResources().getColor(R.color.live_red));
            } else {
                checkFi.setText(R.string.icon_font_masheng90);
                checkFi.setTextColor(context.getResources().getColor(R.color.c_invalid));
            }

            // The divider is hidden on the last row, using the same rule as the single-choice
            // holder.
            if (getAdapterPosition() >= getItemCount() - 1) {
                lineView.setVisibility(View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
        }
    }
}
