/*
 * Binds LoadHolder's txtLoad and mProgressBar to the R.id.load_more and R.id.progressBar children
 * of source, and fails at construction if either is missing or of the wrong type. unbind nulls
 * both fields and, because target is cleared first, throws IllegalStateException on a repeated
 * call.
 */
package com.belrebex.qoffice.biz.trail.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class LoadMoreAdapter$LoadHolder_ViewBinding implements Unbinder {
  private LoadMoreAdapter.LoadHolder target;

  public LoadMoreAdapter$LoadHolder_ViewBinding(LoadMoreAdapter.LoadHolder target, View source) {
    this.target = target;

    target.txtLoad = Utils.findRequiredViewAsType(source, R.id.load_more, "field 'txtLoad'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LoadMoreAdapter.LoadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLoad = null;
    target.mProgressBar = null;
  }
}
