/*
 * Re-checks the empty state after every full change, insertion or removal on the adapter it is
 * registered with. Range changes and moves are not overridden and trigger nothing.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import androidx.recyclerview.widget.RecyclerView;

class EmptyDataObserver extends RecyclerView.AdapterDataObserver {

  final EmptyAwareAdapter emptyAdapter;

  final RecyclerView recyclerView;

  EmptyDataObserver(EmptyAwareAdapter emptyAdapter, RecyclerView recyclerView) {
    this.emptyAdapter = emptyAdapter;
    this.recyclerView = recyclerView;
  }

  @Override public void onChanged() {
    emptyAdapter.refreshEmptyState(recyclerView);
  }

  @Override public void onItemRangeInserted(int positionStart, int itemCount) {
    emptyAdapter.refreshEmptyState(recyclerView);
  }

  @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
    emptyAdapter.refreshEmptyState(recyclerView);
  }
}
