/*
 * Keeps the header views, the footer and the load state in the outer view and serves them through
 * WrapAdapter, an inner class that reads headerViews and footView live. Positions run headers
 * first, then the wrapped adapter's rows shifted by the header count, then the footer. Each change
 * the wrapped adapter reports is passed on with that shift. Loading more is driven from
 * onScrollStateChanged, and loadingData blocks further requests until loadMoreComplete clears it.
 */
package com.belrebex.core.widget.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView that wraps its adapter with header views before the rows and one footer after
 * them. With loading more enabled the footer is a LoadingMoreFooter, and scrolling to the last row
 * asks the LoadingListener for the next page until loadMoreComplete is called.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * The header at position i gets view type TYPE_HEADER_BASE + i. The wrapped adapter's own view
     * types must stay out of that range and off TYPE_FOOTER, or its rows are built as headers or
     * as the footer.
     */
    private static final int TYPE_HEADER_BASE = 100000;
    private static final int TYPE_FOOTER = 200000;

    private final List<View> headerViews = new ArrayList<>();
    private View footView;
    private boolean loadingMoreEnabled = true;
    private boolean pullRefreshEnabled = true;
    /**
     * True from a load-more request until loadMoreComplete, so settling at the end again does not
     * ask twice.
     */
    private boolean loadingData;
    private LoadingListener loadingListener;
    private WrapAdapter wrapAdapter;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default footer. It is present from the start but GONE, and it still takes one position
        // in the wrapper.
        footView = new LoadingMoreFooter(context);
        footView.setVisibility(GONE);
    }

    /**
     * Headers added after setAdapter appear through a full refresh of the wrapper.
     */
    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null view removes the footer position altogether, because hasFooter checks only for null.
     */
    public void setFootView(View view) {
        footView = view;
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        // Calls setState(1) on a LoadingMoreFooter, the same call that loadMoreComplete makes.
        if (!enabled && footView instanceof LoadingMoreFooter) {
            ((LoadingMoreFooter) footView).setState(1);
        }
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void loadMoreComplete() {
        loadingData = false;
        if (footView instanceof LoadingMoreFooter) {
            ((LoadingMoreFooter) footView).setState(1);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Each call builds a new wrapper that listens to the given adapter. RecyclerView sees the
        // wrapper, not the given adapter.
        wrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Checks only when scrolling settles, and only with a listener set, no request pending and
        // loading more on.
        if (state != SCROLL_STATE_IDLE || loadingListener == null || loadingData || !loadingMoreEnabled) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        // GridLayoutManager passes too, as it extends LinearLayoutManager. Other layout managers
        // never trigger loading.
        if (!(layoutManager instanceof LinearLayoutManager) || wrapAdapter == null) {
            return;
        }
        int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // The last wrapper position must be visible, and that position is the footer when there is
        // one. The wrapped list must also hold rows. With 1 header, 10 rows and a footer the count
        // is 12, so last visible position 11 triggers a load. An empty list never triggers one.
        if (last >= wrapAdapter.getItemCount() - 1 && wrapAdapter.inner.getItemCount() > 0) {
            // Set before onLoadMore, so a listener that calls loadMoreComplete at once leaves the
            // flag clear.
            loadingData = true;
            if (footView instanceof LoadingMoreFooter) {
                ((LoadingMoreFooter) footView).setState(0);
            }
            loadingListener.onLoadMore();
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            // Each report is forwarded with positions moved past the headers: inserting 3 rows at
            // 0 behind 2 headers becomes an insert of 3 at 2.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    // A full change refreshes the headers and footer too.
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + headerViews.size(), count);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + headerViews.size(), count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + headerViews.size(), count);
                }
            });
        }

        private boolean hasFooter() {
            return footView != null;
        }

        @Override
        public int getItemCount() {
            // 2 headers, 5 rows and a footer make 8 positions: 0-1 are headers, 2-6 are rows and 7
            // is the footer.
            return headerViews.size() + inner.getItemCount() + (hasFooter() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerViews.size()) {
                // Position 1 gives 100001, which onCreateViewHolder maps back to
                // headerViews.get(1).
                return TYPE_HEADER_BASE + position;
            }
            int index = position - headerViews.size();
            if (index < inner.getItemCount()) {
                // In the example above, position 4 is row index 2, with whatever type the wrapped
                // adapter gives that row.
                return inner.getItemViewType(index);
            }
            return TYPE_FOOTER;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                // The same footer view serves each footer holder, and detach first frees it from
                // any earlier parent. The empty anonymous subclass is needed because ViewHolder is
                // abstract.
                return new ViewHolder(detach(footView)) {
                };
            }
            if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size()) {
                return new ViewHolder(detach(headerViews.get(viewType - TYPE_HEADER_BASE))) {
                };
            }
            // Each other type goes to the wrapped adapter with the parent as given.
            return inner.onCreateViewHolder(parent, viewType);
        }

        /** In a grid, each header and the footer take the whole row. */
        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // The lookup is set only if a GridLayoutManager is in place when the wrapper attaches.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int index = position - headerViews.size();
                        // With span count 3 and 1 header, position 0 gives index -1 and so 3
                        // spans, and position 1 gives 1 span.
                        return index >= 0 && index < inner.getItemCount() ? 1 : grid.getSpanCount();
                    }
                });
            }
        }

        private View detach(View view) {
            // A view can have only one parent, so a header or footer still attached elsewhere is
            // removed from that parent before it is reused.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int index = position - headerViews.size();
            // Headers and the footer are not bound; they show whatever their views already hold.
            // Wrapped rows are bound at their own index, with the header count taken off.
            if (index >= 0 && index < inner.getItemCount()) {
                inner.onBindViewHolder(holder, index);
            }
        }
    }
}
