/*
 * Fills the icon, the two badge views and the name label of one shortcut cell into
 * IndustryViewHolder.ShortcutAdapter.ViewHolder, looking each up by resource id and failing if one
 * is missing. unbind nulls the target reference first and then the four fields, so a second unbind
 * throws instead of clearing again.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrebex.sdcy.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class IndustryViewHolder$ShortcutAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IndustryViewHolder.ShortcutAdapter.ViewHolder target;

  public IndustryViewHolder$ShortcutAdapter$ViewHolder_ViewBinding(
      IndustryViewHolder.ShortcutAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", SimpleDraweeView.class);
    // app_dot is read as an ImageView and app_dot_new as a TextView; the lookup fails if the
    // layout gives either id a view of another class.
    target.mAppDot = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.app_dot, "field 'mAppDot'", ImageView.class);
    target.mAppDotNew = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.app_dot_new, "field 'mAppDotNew'", TextView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.txt_name, "field 'mTxtName'", TextView.class);
  }

  @Override
  public void unbind() {
    IndustryViewHolder.ShortcutAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mAppDot = null;
    target.mAppDotNew = null;
    target.mTxtName = null;
  }
}
