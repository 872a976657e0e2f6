package com.belrebex.qoffice.biz.trail.model;

/**
 * A row of a LoadMoreAdapter: its view type picks the row's holder.
 */
public interface LoadMoreData {
    int getViewType();
}
