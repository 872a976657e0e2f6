/*
 * Swaps a load-more footer between its two states: the prompt text and the progress spinner are
 * shown one at a time, and GONE hides the other without leaving space.
 */
package com.belrebex.qoffice.biz.trail.model;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadMoreView {

    TextView txtLoadMore;

    ProgressBar mProgressBar;

    public LoadMoreView(TextView txtLoadMore, ProgressBar progressBar) {
        this.txtLoadMore = txtLoadMore;
        mProgressBar = progressBar;
    }

    /**
     * Back to the idle state: the text is visible and the spinner is hidden.
     */
    public void hideLoad() {
        txtLoadMore.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Loading state: the spinner is visible and the text is hidden.
     */
    public void showLoad() {
        txtLoadMore.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }
}
