/*
 * Finds the WorkShortcutGroupView for a ShortcutViewHolder in its item view, and clears that field
 * on unbind.
 */
package com.belrebex.qoffice.biz.work.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.qoffice.biz.work.ui.WorkShortcutGroupView;
import com.belrebex.sdcy.R;

public class ManagerWorkAdapter$ShortcutViewHolder_ViewBinding implements Unbinder {
  private ManagerWorkAdapter.ShortcutViewHolder target;

  public ManagerWorkAdapter$ShortcutViewHolder_ViewBinding(ManagerWorkAdapter.ShortcutViewHolder target,
      View source) {
    this.target = target;

    // Throws if work_shortcut_group_view is missing or has another type, so the holder can rely on
    // the field being set.
    target.workShortcutGroupView = Utils.findRequiredViewAsType(source, R.id.work_shortcut_group_view, "field 'workShortcutGroupView'", WorkShortcutGroupView.class);
  }

  @Override
  public void unbind() {
    ManagerWorkAdapter.ShortcutViewHolder target = this.target;
    // Unbind can run only once; after that, target is null and this check throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workShortcutGroupView = null;
  }
}
