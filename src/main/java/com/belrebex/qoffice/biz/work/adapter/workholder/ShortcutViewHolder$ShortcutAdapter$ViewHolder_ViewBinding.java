/*
 * Connects the views of one shortcut grid cell to its holder's fields and later clears them. The
 * constructor looks up each view in source by id and type and assigns it straight onto the target.
 * unbind nulls the same fields, and it can run only once per binding because target is cleared
 * first.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrebex.sdcy.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class ShortcutViewHolder$ShortcutAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShortcutViewHolder.ShortcutAdapter.ViewHolder target;

  public ShortcutViewHolder$ShortcutAdapter$ViewHolder_ViewBinding(
      ShortcutViewHolder.ShortcutAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes findRequiredViewAsType throw, with the quoted
    // field text in its message, so layout and holder must agree.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", SimpleDraweeView.class);
    target.mAppDot = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.app_dot, "field 'mAppDot'", ImageView.class);
    target.mAppDotNew = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.app_dot_new, "field 'mAppDotNew'", TextView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.txt_name, "field 'mTxtName'", TextView.class);
    // mRlCustom is looked up without a type, as a plain View, matching its declared field type.
    target.mRlCustom = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.rl_custom, "field 'mRlCustom'");
    target.mSdvSign = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.sdv_sign, "field 'mSdvSign'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    ShortcutViewHolder.ShortcutAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mAppDot = null;
    target.mAppDotNew = null;
    target.mTxtName = null;
    target.mRlCustom = null;
    target.mSdvSign = null;
  }
}
