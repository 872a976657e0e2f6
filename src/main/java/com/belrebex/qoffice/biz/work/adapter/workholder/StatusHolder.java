/*
 * A list row that hosts one shared content view inside its root FrameLayout, and moves that view
 * in from wherever it currently sits when asked.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.sdcy.R;

public class StatusHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.fl_root)
    FrameLayout mFlRoot;
    private View contentView;

    public StatusHolder(View itemView, Context context, View contentView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.contentView = contentView;
    }

    public void attachContentView() {
        // If the view is already the first child of mFlRoot there is nothing to do. Otherwise it
        // must leave its old parent first, because Android's addView throws for a view that
        // already has a parent.
        if (contentView != mFlRoot.getChildAt(0)) {
            ViewParent parent = contentView.getParent();
            if (parent != null) {
                ((ViewGroup)parent).removeView(contentView);
            }
            mFlRoot.addView(contentView);
        }
    }
}
