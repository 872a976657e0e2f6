/*
 * Fills the four child views of one grid cell into its ViewHolder's fields, and later clears them.
 * The constructor looks up each view by resource id in the inflated cell, and ButterKnife's
 * required-view lookup fails if an id is absent. unbind can run only once per binding. The target
 * reference is cleared before the fields, so a second call finds it null and throws instead of
 * clearing a holder that is no longer tracked.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.sdcy.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class GridAppHolder$GridAppAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GridAppHolder.GridAppAdapter.ViewHolder target;

  public GridAppHolder$GridAppAdapter$ViewHolder_ViewBinding(GridAppHolder.GridAppAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.txt_name, "field 'mTvName'", TextView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    // mRlCustom is typed as a plain View, so this lookup checks only that the view exists, not
    // what class it is.
    target.mRlCustom = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.rl_custom, "field 'mRlCustom'");
  }

  @Override
  public void unbind() {
    GridAppHolder.GridAppAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTvName = null;
    target.mLlContainer = null;
    target.mRlCustom = null;
  }
}
