/*
 * Binds the single progress bar of the list's load-more footer row to its holder field, and clears
 * it on unbind(). Like ButterKnife's other bindings, a second unbind() throws because the target
 * reference is already null.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.adapter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class MeetDetailAdapter$LoadMoreViewHolder_ViewBinding implements Unbinder {
  private MeetDetailAdapter.LoadMoreViewHolder target;

  @UiThread
  public MeetDetailAdapter$LoadMoreViewHolder_ViewBinding(
      MeetDetailAdapter.LoadMoreViewHolder target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetDetailAdapter.LoadMoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field releases the footer's view from the holder.
    target.mProgressBar = null;
  }
}
