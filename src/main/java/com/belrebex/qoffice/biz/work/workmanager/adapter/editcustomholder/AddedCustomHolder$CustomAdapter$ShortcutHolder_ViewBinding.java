/*
 * Looks up the icon, name and status views of one shortcut cell in the edit grid and assigns them
 * to ShortcutHolder. On unbind it nulls all three, so the holder keeps no reference to them.
 */
package com.belrebex.qoffice.biz.work.workmanager.adapter.editcustomholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.sdcy.R;

public class AddedCustomHolder$CustomAdapter$ShortcutHolder_ViewBinding implements Unbinder {
  private AddedCustomHolder.CustomAdapter.ShortcutHolder target;

  public AddedCustomHolder$CustomAdapter$ShortcutHolder_ViewBinding(
      AddedCustomHolder.CustomAdapter.ShortcutHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the id is missing or the view is
    // not of the given type.
    target.mIconView = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'mIconView'", SimpleDraweeView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mStatusFi = Utils.findRequiredViewAsType(source, R.id.status_fi, "field 'mStatusFi'", FontIconWidget.class);
  }

  @Override
  public void unbind() {
    AddedCustomHolder.CustomAdapter.ShortcutHolder target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconView = null;
    target.mNameTv = null;
    target.mStatusFi = null;
  }
}
