/*
 * Generated view binding for a row holder in the shortcut grid. The constructor looks up the row's
 * icon, name and status views in the inflated row and assigns them to the holder's fields, and
 * unbind clears them again.
 */
package com.belrebex.qoffice.biz.work.workmanager;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.sdcy.R;

public class AddCustomActivity$CustomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddCustomActivity.CustomAdapter.ViewHolder target;

  public AddCustomActivity$CustomAdapter$ViewHolder_ViewBinding(AddCustomActivity.CustomAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIconView = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'mIconView'", SimpleDraweeView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mStatusFi = Utils.findRequiredViewAsType(source, R.id.status_fi, "field 'mStatusFi'", FontIconWidget.class);
  }

  @Override
  public void unbind() {
    AddCustomActivity.CustomAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconView = null;
    target.mNameTv = null;
    target.mStatusFi = null;
  }
}
