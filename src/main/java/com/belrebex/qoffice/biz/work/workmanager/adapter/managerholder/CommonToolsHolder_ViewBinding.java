/*
 * Extends the base shortcut binding with the edit button and title of CommonToolsHolder.
 */
package com.belrebex.qoffice.biz.work.workmanager.adapter.managerholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.qoffice.biz.work.adapter.workholder.BaseShortcutHolder_ViewBinding;
import com.belrebex.sdcy.R;

public class CommonToolsHolder_ViewBinding extends BaseShortcutHolder_ViewBinding {
  private CommonToolsHolder target;

  public CommonToolsHolder_ViewBinding(CommonToolsHolder target, View source) {
    // Base fields are bound first and cleared last, after this class's own fields in unbind.
    super(target, source);

    this.target = target;

    target.mLlEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'mLlEdit'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonToolsHolder target = this.target;
    // A second unbind throws before any fields are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlEdit = null;
    target.mTvTitle = null;

    super.unbind();
  }
}
