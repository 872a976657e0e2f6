/*
 * Assigns a WorkSceneHolder's name text field and later clears it, allowing unbind only once.
 */
package com.belrebex.qoffice.biz.work.workmanager.adapter.managerholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class WorkSceneHolder_ViewBinding implements Unbinder {
  private WorkSceneHolder target;

  public WorkSceneHolder_ViewBinding(WorkSceneHolder target, View source) {
    this.target = target;

    // Throws if tv_name is absent from source or is not a TextView, rather than leaving the field
    // null.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkSceneHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
  }
}
