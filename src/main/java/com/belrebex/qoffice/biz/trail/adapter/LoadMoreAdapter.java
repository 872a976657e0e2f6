/*
 * Base RecyclerView adapter that shows subclass rows plus one extra row. That row is a load-more
 * footer after the items while more data is expected, or a single empty-state row when the list
 * has no items. Subclasses supply item holders through createItemHolder and bindItemHolder, and
 * item view types through getViewType. The reserved types 10001 and 10002 route to the built-in
 * footer and empty holders. Callers set the empty layout and texts, the loading state and a
 * load-more listener; a footer tap hands that listener a LoadMoreView.
 */
package com.belrebex.qoffice.biz.trail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.trail.model.LoadMoreData;
import com.belrebex.qoffice.biz.trail.model.LoadMoreView;
import com.belrebex.sdcy.R;

import java.util.List;

public abstract class LoadMoreAdapter<T extends LoadMoreData> extends RecyclerView.Adapter {
    /**
     * Reserved view types; any type returned by an item's getViewType must differ from both, or
     * onCreateViewHolder builds a footer or empty holder for that item.
     */
    private static final int VIEW_TYPE_LOAD = 10001;
    private static final int VIEW_TYPE_EMPTY = 10002;
    protected List<T> items;
    private OnLoadMoreListener loadMoreListener;
    protected Context context;
    protected LayoutInflater inflater;
    private int emptyLayoutId;
    /**
     * -1 means no custom empty text; see EmptyHolder.updateTitles.
     */
    private int emptyTitleRes = -1;
    private int emptySubTitleRes = -1;
    private boolean loading;
    private String loadMoreText = "";


    /**
     * While true, a footer row is counted after the items.
     */
    private boolean hasMore = true;

    public LoadMoreAdapter(Context context, List<T> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * A position equal to the item count is the extra row: the empty type when the list has no
     * items, the footer otherwise. Null items map to the empty type.
     */
    @Override
    public int getItemViewType(int position) {
        if (items == null) {
            return VIEW_TYPE_EMPTY;
        }

        int listSize = items.size();
        if (position == listSize) {
            if (listSize == 0) {
                return VIEW_TYPE_EMPTY;
            } else {
                return VIEW_TYPE_LOAD;
            }
        } else {
            return items.get(position).getViewType();
        }
    }

    /**
     * An empty list reports one row, so the empty state appears. With items, hasMore decides
     * whether the footer row is added. Example: 5 items with hasMore gives 6 rows, and position 5
     * is the footer.
     */
    @Override
    public int getItemCount() {
        if (CollectionUtils.isEmptyCollection(items)) {
            return 1;
        } else {
            if (hasMore) {
                return items.size() + 1;
            } else {
                return items.size();
            }
        }


    }

    public void setEmptyRes(int title, int subTitle) {
        emptyTitleRes = title;
        emptySubTitleRes = subTitle;
    }

    /**
     * Dispatches on holder class, so subclass holders only receive positions inside items.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LoadMoreAdapter<?>.LoadHolder) {
            ((LoadMoreAdapter<?>.LoadHolder) holder).setLoadingState(loading);
        } else if (holder instanceof LoadMoreAdapter<?>.EmptyHolder) {
            ((LoadMoreAdapter<?>.EmptyHolder) holder).updateTitles(emptyTitleRes, emptySubTitleRes);
        } else {
            bindItemHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_LOAD) {
            View view = inflater.inflate(R.layout.item_load_more, parent, false);
            return new LoadHolder(view);
        } else if (viewType == VIEW_TYPE_EMPTY) {
            // emptyLayoutId stays 0 until setEmptyLayout is called, so it must be set before an
            // empty list is shown. The layout must contain R.id.empty_view for the binding to
            // succeed.
            View view = inflater.inflate(emptyLayoutId, parent, false);
            return new EmptyHolder(view);
        }
        return createItemHolder(parent, viewType);
    }

    public abstract void bindItemHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType);

    public void setEmptyLayout(int layoutId) {
        this.emptyLayoutId = layoutId;
    }

    /**
     * The value is only stored; the footer reads it at its next bind, so callers must notify the
     * adapter before the change becomes visible.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setLoadMoreText(String loadMoreText) {
        this.loadMoreText = loadMoreText;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    class EmptyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.empty_view)
        StandardEmptyView emptyView;

        public EmptyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Titles are applied only when both resources were set through setEmptyRes; otherwise the
         * layout's own text stays.
         */
        public void updateTitles(int emptyTitleRes, int emptySubTitleRes) {
            if (emptySubTitleRes != -1 && emptyTitleRes != -1) {
                emptyView.setSubTitle(emptySubTitleRes);
                emptyView.setTitle(emptyTitleRes);
            }
        }
    }

    class LoadHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.load_more)
        TextView txtLoad;
        @BindView(R.id.progressBar)
        ProgressBar mProgressBar;


        public LoadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The ButterKnife binding must run first, so that txtLoad and mProgressBar are
            // non-null when wrapped here.
            LoadMoreView view = new LoadMoreView(txtLoad, mProgressBar);
            // Debounced, so rapid taps do not fire repeated loads; with no listener set, a tap
            // does nothing.
            txtLoad.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore(view);
                        // showLoad runs only after onLoadMore has returned.
                        view.showLoad();
                    }
                }
            });
        }

        /**
         * Loading shows the caller's loadMoreText in gray and blocks taps; idle shows the standard
         * load-more string in blue and accepts taps.
         */
        public void setLoadingState(boolean state) {
            if (state) {
                txtLoad.setText(loadMoreText);
                txtLoad.setTextColor(context.getResources().getColor(R.color.c_gray4));
                txtLoad.setClickable(false);
            } else {
                txtLoad.setText(context.getResources().getString(R.string.mail_load_more));
                txtLoad.setTextColor(context.getResources().getColor(R.color.c_a_blue));
                txtLoad.setClickable(true);
            }
        }
    }

    /**
     * Called on a footer tap with the LoadMoreView that wraps the footer's text and progress bar.
     */
    public interface OnLoadMoreListener {

        void onLoadMore(LoadMoreView view);
    }

}
