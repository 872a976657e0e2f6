/*
 * Assigns the four SceneEmptyHolder views from a row layout and clears them again on unbind,
 * holding the target only between those two calls.
 */
package com.belrebex.qoffice.biz.work.workmanager.adapter.managerholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class SceneEmptyHolder_ViewBinding implements Unbinder {
  private SceneEmptyHolder target;

  public SceneEmptyHolder_ViewBinding(SceneEmptyHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view found there has a different
    // class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    target.mLlAddContainer = Utils.findRequiredViewAsType(source, R.id.ll_add_container, "field 'mLlAddContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SceneEmptyHolder target = this.target;
    // A second unbind finds target already null and throws, so unbind may run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mTvAdd = null;
    target.mLlAddContainer = null;
  }
}
