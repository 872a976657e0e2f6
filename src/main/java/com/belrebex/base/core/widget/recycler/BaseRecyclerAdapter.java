/*
 * A generic RecyclerView adapter that holds a data list and one item layout, with optional header
 * and footer slots around the items. Subclasses implement only onBindItem. Item holders get click
 * and long-click handlers that turn the adapter position into a data index and pass the item to a
 * shared listener. Clicks, but not long clicks, are debounced with a 500ms window shared by the
 * whole adapter.
 */
package com.belrebex.base.core.widget.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.component.util.CollectionUtils;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public BaseRecyclerAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.data = data;
    }

    protected List<T> data;

    /**
     * A null or empty list counts as zero items.
     */
    private int getDataCount() {
        if (CollectionUtils.isNotEmptyCollection(data)) {
            return data.size();
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // The total is headers plus items plus footers: 1 header, 3 items and 1 footer give 5.
        return CollectionUtils.isEmptyCollection(data) ? (headerCount + footerCount) : data.size() + headerCount + footerCount;
    }

    @Override
    public int getItemViewType(int position) {
        int dataCount = getDataCount();
        // With no data, position 0 is the header when one exists, and every other position is a
        // footer.
        if (dataCount == 0) {
            if (headerCount == 0) {
                return FOOTER;
            } else {
                return position != 0 ? FOOTER : HEADER;
            }
        }
        // Example with 1 header, 3 items and 1 footer: position 0 is HEADER, 1 to 3 are ITEM, and
        // 4 is FOOTER.
        if (headerCount != 0 && position == 0) {
            return HEADER;
        }
        if (footerCount != 0 && position == headerCount + dataCount) {
            return FOOTER;
        }
        return ITEM;
    }

    /**
     * position here is already the data index; the default implementation ignores it, so
     * subclasses can override this to use it.
     */
    public void bindData(BaseViewHolder holder, T t, final int position) {
        onBindItem(holder, t);
    }

    protected abstract void onBindItem(BaseViewHolder holder, T t);

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // Header and footer holders are never bound.
        if (getItemViewType(position) == ITEM) {
            bindData(holder, data.get(position - headerCount), position - headerCount);
        }

    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, RecyclerView.ViewHolder holder, T data, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, T data, int position);

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap their single stored view and get no click listeners.
        if (viewType == HEADER) return new BaseViewHolder(context, headerView);
        if (viewType == ITEM) {
            BaseViewHolder holder = BaseViewHolder.create(context, parent, layoutId);
            setClickListeners(holder);
            return holder;
        }
        return new BaseViewHolder(context, footerView);
    }

    protected boolean noDebounce = false;

    public void setSingleClick(boolean singleClick) {
        // true turns the click debounce off, despite the parameter name.
        this.noDebounce = singleClick;
    }

    public void setClickListeners(final BaseViewHolder holder) {
        holder.getItemView().setOnClickListener(v -> {
            if (listener != null) {
                // Subtracting headerCount gives the data index, and the bounds check drops clicks
                // on positions outside the list, including a NO_POSITION result of -1.
                final int position = holder.getAdapterPosition() - headerCount;
                if (position >= 0 && position < data.size()) {
                    if (noDebounce) {
                        listener.onItemClick(v, holder, data.get(position), position);
                    } else {
                        long curClickTime = System.currentTimeMillis();
                        // lastClickTime is shared by all items, and a dropped tap also resets it.
                        // So taps at 0, 300 and 700ms fire only the first: 300 is dropped, and 700
                        // is only 400ms after the reset.
                        if ((curClickTime - lastClickTime) < MIN_INTERVAL_TIME) {
                            lastClickTime = curClickTime;
                            return;
                        }
                        lastClickTime = curClickTime;
                        listener.onItemClick(v, holder, data.get(position), position);
                    }
                }
            }
        });
        holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long clicks are not debounced.
                if (listener != null) {
                    final int position = holder.getAdapterPosition() - headerCount;
                    if (position >= 0 && position < BaseRecyclerAdapter.this.data.size()) {
                        return listener.onItemLongClick(v, holder, data.get(position), position);
                    }
                }
                return false;
            }
        });
    }

    /**
     * This is a raw type, so the listener receives items without their generic type.
     */
    protected OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    private static final int HEADER = 0;

    private static final int ITEM = 1;

    private static final int FOOTER = 2;

    protected Context context;

    protected int layoutId;

    private int headerCount = 0;
    private int footerCount = 0;
    private View headerView;
    private View footerView;
    long lastClickTime = 0;
    /**
     * 设置一个时间间隔 用于判断
     */
    private static final int MIN_INTERVAL_TIME = 500;
}
