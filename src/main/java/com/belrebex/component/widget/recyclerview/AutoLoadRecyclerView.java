/*
 * Watches downward scrolls, and when a LinearLayoutManager shows the last adapter item, sets
 * loading and calls onLoadMore. loading stays true until the caller calls setLoading(false) once
 * the page arrives. setHasMore(false) stops further requests.
 */
package com.belrebex.component.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that asks its listener for the next page when the last item scrolls into view,
 * while more data is there and no page is loading.
 */
public class AutoLoadRecyclerView extends RecyclerView {

    public interface LoadMoreListener {
        void onLoadMore();
    }

    private LoadMoreListener loadMoreListener;
    private boolean loading;
    private boolean hasMore = true;

    public AutoLoadRecyclerView(Context context) {
        this(context, null);
    }

    public AutoLoadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy <= 0 skips upward scrolls and the zero-distance calls RecyclerView makes
                // after a layout.
                if (dy <= 0 || loading || !hasMore || loadMoreListener == null) {
                    return;
                }
                LayoutManager lm = getLayoutManager();
                Adapter<?> adapter = getAdapter();
                // Loading is triggered only with a LinearLayoutManager and an adapter.
                if (lm instanceof LinearLayoutManager && adapter != null
                        && ((LinearLayoutManager) lm).findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    // Set before the callback so scroll events during the request do not ask for
                    // the same page again.
                    loading = true;
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
