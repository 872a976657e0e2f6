/*
 * Backs a paged RecyclerView list whose items expose a string id. While binding, getItemViewType
 * asks the listener for another page once a position near the end is reached. The loadingMore and
 * noMoreData flags keep that request from repeating. appendItems adds a page at the end, and any
 * page shorter than 20 items ends paging. updateItems swaps in a whole new list, diffs it against
 * the old one by id and equals, and scrolls to the top when the first item changes. Empty-view
 * handling goes through EmptyViewHelper: onAttachedToRecyclerView calls detachFrom, which attaches
 * the empty view, and onDetachedFromRecyclerView calls attachTo, which detaches it.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.component.util.ObjectHelper;
import com.belrebex.component.util.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLoadMoreAdapter<T extends BaseLoadMoreAdapter.ListItem> extends RecyclerView.Adapter<BaseLoadMoreAdapter.BaseViewHolder<T>> implements
        EmptyAwareAdapter {
    /**
     * Filled in place by appendItems and updateItems; subclasses read it directly, and
     * getItemCount is its size.
     */
    protected List<T> items = new ArrayList<T>();
    private final LoadMoreListener loadMoreListener;
    /**
     * Set when a page has been requested and cleared by appendItems, updateItems or
     * setLoadingMore(false), so each page is requested at most once.
     */
    private boolean loadingMore;
    /**
     * Once set, appendItems never clears it; only updateItems or setNoMoreData(false) turn paging
     * back on.
     */
    private boolean noMoreData;
    private RecyclerView recyclerView;


    public BaseLoadMoreAdapter(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }


    @Override
    public int getItemCount() {
        return this.items.size();
    }

    // Requests the next page once one of the last two items is laid out
    @Override
    public final int getItemViewType(int position) {
        // With 20 items, binding position 18 or 19 fires onLoadMore once. Later positions do
        // nothing until loadingMore is reset. The flag is set even with no listener, so paging
        // then stops quietly.
        if (!this.loadingMore && !this.noMoreData &&
                position >= this.items.size() - 2) {
            this.loadingMore = true;
            if (this.loadMoreListener != null) {
                this.loadMoreListener.onLoadMore();
            }

        }
        return this.getViewType(position);
    }

    protected abstract int getViewType(int position);

    public void appendItems(List<T> items) {
        this.setLoadingMore(false);
        if (items == null) {
            items = new ArrayList<>();
        }
        // A short page is taken as the last one: appending 12 items sets noMoreData, but exactly
        // 20 keeps paging on.
        if (items.size() < 20) {
            this.noMoreData = true;
        }
        // The old size is read before addAll, so the insert range starts after the existing rows:
        // 40 rows plus a page of 20 notifies (40, 20).
        int pos = this.getItemCount();
        this.items.addAll(items);
        this.notifyItemRangeInserted(pos, items.size());
    }

    /**
     * Returns null for positions outside the list, so bindItem implementations must accept null.
     */
    protected T getItem(int position) {
        return position >= 0 && position < this.items.size() ? this.items.get(position) :
                null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        holder.bindItem(this.getItem(position));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.detachFrom(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView == recyclerView) {
            this.recyclerView = null;
        }
        this.attachTo(recyclerView);
    }

    public void setItems(List<T> items) {
        this.updateItems(items, true);
    }

    /**
     * With compare false this method sends no change notification itself, so the caller must
     * notify the adapter.
     */
    public void updateItems(List<T> items, boolean compare) {
        this.setLoadingMore(false);
        this.setNoMoreData(false);
        if (items == null) {
            items = new ArrayList<>();
        }
        if (items.size() < 20) {
            this.noMoreData = true;
        }
        // A separate list holds the old contents, because this.items is cleared and refilled
        // below. Without it the diff would compare the new list against itself.
        List oldItems = com.annimon.stream.Stream.of(this.items).toList();

        this.items.clear();
        this.items.addAll(items);

        if (compare) {
            List<T> newItems = items;
            DiffUtil.Callback callback = new DiffUtil.Callback() {
                @Override
                public int getNewListSize() {
                    return newItems.size();
                }


                @Override
                public int getOldListSize() {
                    return oldItems.size();
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    // Positions outside either list count as null, and two nulls are equal.
                    ListItem oldItem = oldItemPosition < oldItems.size() ?
                            (ListItem) oldItems.get(oldItemPosition) : null;
                    ListItem newItem = newItemPosition < newItems.size() ?
                            (ListItem) newItems.get(newItemPosition) : null;
                    return oldItem != null && newItem != null ? oldItem.equals(newItem) :
                            oldItem == newItem;
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    ListItem oldItem = oldItemPosition < oldItems.size() ?
                            (ListItem) oldItems.get(oldItemPosition) : null;
                    ListItem newItem = newItemPosition < newItems.size() ?
                            (ListItem) newItems.get(newItemPosition) : null;
                    // Two items are the same entry only when both have a non-null id and the ids
                    // match. An item with a null id therefore never matches, and it is shown as
                    // removed and inserted again.
                    if (oldItem != null && newItem != null) {
                        String oldUniqueId = oldItem.getListItemId();
                        String newUniqueId = newItem.getListItemId();
                        return oldUniqueId != null && oldUniqueId.equals(newUniqueId);
                    } else {
                        return oldItem == newItem;
                    }
                }
            };
            // The diff runs on the calling thread after the items are already replaced, then sends
            // the item-level insert, remove, move and change events to this adapter.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);
            result.dispatchUpdatesTo(this);
        }


        // When both lists are empty the diff produces no events, so the empty state is refreshed
        // directly, but only while the adapter is attached.
        if (oldItems.size() == 0 && items.size() == 0) {
            if (recyclerView != null) {
                this.refreshEmptyState(recyclerView);
            }
        } else if (items.size() > 0 && oldItems.size() > 0 && !ObjectHelper.equalsSafe(items.get(0),
                oldItems.get(0))) {
            // The field is read when the delayed task runs, 100 ms later, so no scroll happens if
            // the adapter was detached in between.
            ThreadUtils.runDelayed(() -> {
                RecyclerView recyclerView1 = recyclerView;
                if (recyclerView1 != null) {
                    recyclerView1.smoothScrollToPosition(0);
                }
            }, 100L);
        }
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public void setLoadingMore(boolean status) {
        this.loadingMore = status;
    }


    @Override
    public void attachTo(RecyclerView recyclerView) {
        EmptyViewHelper.detachEmptyView(this, recyclerView);
    }


    @Override
    public void setEmptyDecorated(RecyclerView recyclerView,
                                  boolean asNew) {
        EmptyViewHelper.setHasItemDecoration(this, recyclerView, asNew);
    }

    @Override
    public void refreshEmptyState(RecyclerView recyclerView) {
        EmptyViewHelper.checkEmptyState(this, recyclerView);
    }

    @Override
    public boolean isEmptyEnabled() {
        return EmptyViewHelper.hasEmptyHint(this);
    }

    @Override
    public void detachFrom(RecyclerView recyclerView) {
        EmptyViewHelper.attachEmptyView(this, recyclerView);
    }

    /**
     * bindItem is package-private, so concrete holders must be declared in this package.
     */
    public abstract static class BaseViewHolder<T> extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        abstract void bindItem(T item);
    }

    /**
     * Supplies the id that areItemsTheSame compares; equals is used separately for content
     * changes.
     */
    public interface ListItem {
        String getListItemId();
    }

    /**
     * Called from getItemViewType, which runs during layout, so implementations should only start
     * the load and deliver the results later through appendItems.
     */
    public interface LoadMoreListener {
        void onLoadMore();
    }
}
