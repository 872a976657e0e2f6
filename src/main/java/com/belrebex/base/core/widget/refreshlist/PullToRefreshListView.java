/*
 * Gives PullToRefreshBase a ListView and its top-of-list test, and passes the list's scroll events
 * on to a listener set on this widget. The list gets its one scroll listener when it is created;
 * setOnScrollListener only swaps the delegate that receives the events. When a refresh ends, the
 * list jumps back to its first row unless that has been turned off.
 */
package com.belrebex.base.core.widget.refreshlist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A ListView that is refreshed by pulling it down from its first row.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    private boolean needAutoSetSelection = true;
    /** The list's scroll listener; the list calls it on scroll events only, not when it is set. */
    private AbsListView.OnScrollListener scrollListener;

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        // Gives the list the platform list id, so findViewById(android.R.id.list) finds it.
        listView.setId(android.R.id.list);
        // The forwarding listener is installed once here, so a later setOnScrollListener needs no
        // access to the list.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (scrollListener != null) {
                    scrollListener.onScroll(view, first, visible, total);
                }
            }
        });
        return listView;
    }

    @Override
    protected boolean isReadyForPull() {
        ListView listView = getRefreshableView();
        // Ready when the list is empty, or when its first row is showing with its top not above
        // the top padding. For example, a first row at top 0 with padding 0 is ready; at -5 it is
        // partly scrolled away.
        return listView.getCount() == 0 || (listView.getFirstVisiblePosition() == 0
                && listView.getChildAt(0) != null && listView.getChildAt(0).getTop() >= listView.getPaddingTop());
    }

    /** Whether a finished refresh scrolls the list back to its first row. */
    public void setNeedAutoSetSelection(boolean needAutoSetSelection) {
        this.needAutoSetSelection = needAutoSetSelection;
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        scrollListener = listener;
    }

    @Override
    public void setRefreshing(boolean refreshing, boolean smooth) {
        // Computed before super changes the flag. Only a change from true to false counts as
        // finished, so setRefreshing(false) while idle leaves the list where it is.
        boolean finished = isRefreshing() && !refreshing;
        super.setRefreshing(refreshing, smooth);
        if (finished && needAutoSetSelection) {
            getRefreshableView().setSelection(0);
        }
    }
}
