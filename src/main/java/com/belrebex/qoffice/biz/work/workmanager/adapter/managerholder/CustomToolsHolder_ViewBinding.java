/*
 * Extends the base shortcut binding with the title and edit button of CustomToolsHolder.
 */
package com.belrebex.qoffice.biz.work.workmanager.adapter.managerholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.qoffice.biz.work.adapter.workholder.BaseShortcutHolder_ViewBinding;
import com.belrebex.sdcy.R;

public class CustomToolsHolder_ViewBinding extends BaseShortcutHolder_ViewBinding {
  private CustomToolsHolder target;

  public CustomToolsHolder_ViewBinding(CustomToolsHolder target, View source) {
    // Base fields are bound first; unbind clears this class's own fields and then calls
    // super.unbind.
    super(target, source);

    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'mLlEdit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomToolsHolder target = this.target;
    // A second unbind throws before any fields are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mLlEdit = null;

    super.unbind();
  }
}
