/*
 * Binds the footer holder's single progress bar through ButterKnife at construction, and clears it
 * together with the held target on unbind.
 */
package com.belrebex.qoffice.biz.activity.adapter;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class ActivityDetailAdapter$LoadMoreViewHolder_ViewBinding implements Unbinder {
  private ActivityDetailAdapter.LoadMoreViewHolder target;

  public ActivityDetailAdapter$LoadMoreViewHolder_ViewBinding(
      ActivityDetailAdapter.LoadMoreViewHolder target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ActivityDetailAdapter.LoadMoreViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
  }
}
