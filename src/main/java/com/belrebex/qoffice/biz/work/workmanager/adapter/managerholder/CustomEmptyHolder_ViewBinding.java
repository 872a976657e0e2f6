/*
 * Looks up the four views of CustomEmptyHolder, casting each one to its declared widget type, and
 * nulls all four on unbind.
 */
package com.belrebex.qoffice.biz.work.workmanager.adapter.managerholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class CustomEmptyHolder_ViewBinding implements Unbinder {
  private CustomEmptyHolder target;

  public CustomEmptyHolder_ViewBinding(CustomEmptyHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    // Here ll_add_container must be a LinearLayout, while the manager AddCustomHolder accepts any
    // View for the same id.
    target.mLlAddContainer = Utils.findRequiredViewAsType(source, R.id.ll_add_container, "field 'mLlAddContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomEmptyHolder target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mTvAdd = null;
    target.mLlAddContainer = null;
  }
}
