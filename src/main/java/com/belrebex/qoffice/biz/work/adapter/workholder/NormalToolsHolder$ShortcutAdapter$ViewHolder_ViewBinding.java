/*
 * Binds the shortcut cell's five views to its holder. The constructor looks up each view by id in
 * the inflated source view and casts it to the field's type, and unbind clears them again.
 * Construction must finish before the holder's fields are read, and unbind may run only once.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrebex.sdcy.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class NormalToolsHolder$ShortcutAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NormalToolsHolder.ShortcutAdapter.ViewHolder target;

  public NormalToolsHolder$ShortcutAdapter$ViewHolder_ViewBinding(
      NormalToolsHolder.ShortcutAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or its
    // view is of another type.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", SimpleDraweeView.class);
    target.mAppDot = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.app_dot, "field 'mAppDot'", ImageView.class);
    target.mAppDotNew = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.app_dot_new, "field 'mAppDotNew'", TextView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mSdvSign = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.sdv_sign, "field 'mSdvSign'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    NormalToolsHolder.ShortcutAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mAppDot = null;
    target.mAppDotNew = null;
    target.mTxtName = null;
    target.mSdvSign = null;
  }
}
