/*
 * RecyclerView that shows an empty view in its place whenever its adapter has no items. setAdapter
 * moves a data observer from the old adapter to the new one. That observer, setAdapter and both
 * empty-view setters all call updateEmptyState, which switches visibility between this list and
 * the empty view. The empty view is either inserted into an ancestor chosen by emptyParentLevel or
 * is one already in the layout.
 */
package com.belrebex.base.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {
    private View emptyView;
    /**
     * Number of extra steps above the direct parent at which setEmptyView adds the view; 0 means
     * the direct parent.
     */
    private int emptyParentLevel;

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private final AdapterDataObserver adapterObserver = new AdapterDataObserver() {
        // Changes, inserts and removals all recompute the empty state from the item count.
        @Override
        public void onChanged() {
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyState();
        }
    };

    private void updateEmptyState() {
        // Does nothing until both an empty view and an adapter are set.
        if (emptyView == null || getAdapter() == null)
            return;

        int itemCount = getAdapter().getItemCount();

        boolean showEmptyView = itemCount == 0;
        emptyView.setVisibility(showEmptyView ? VISIBLE : GONE);
        setVisibility(showEmptyView ? GONE : VISIBLE);
    }

    public View getEmptyView() {
        return emptyView;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The old adapter is unregistered first so that its later changes no longer toggle this
        // view.
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(adapterObserver);
        }

        super.setAdapter(adapter);

        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterObserver);
        }
        updateEmptyState();
    }

    public void setEmptyParentLevel(int level) {
        this.emptyParentLevel = level;
    }

    /**
     * Set emptyParentLevel before calling this. For example, level 1 adds the view to the
     * grandparent, filling it. If the ancestor reached is not a ViewGroup, such as when this view
     * has no parent yet at level 0, the view is only stored and not added.
     */
    public void setEmptyView(View view) {
        this.emptyView = view;
        ViewParent viewParent = getParent();
        for (int i = 0; i < emptyParentLevel; ++i) {
            viewParent = viewParent.getParent();
        }
        if (viewParent instanceof ViewGroup) ((ViewGroup) viewParent).addView(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        updateEmptyState();
    }

    /**
     * For an empty view that is already in the layout; it is stored and its visibility is updated
     * without being added anywhere.
     */
    public void setEmptyViewNotAdd(View view) {
        this.emptyView = view;
        updateEmptyState();
    }
}
