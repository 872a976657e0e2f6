/*
 * Binds the six child views of an upload-list row into the fields of an
 * UploadSelectDirRecycleAdapter.MViewHolder, and clears them again later. The constructor fills
 * the fields from the row's view. unbind sets them back to null, and after that the binding cannot
 * be used again.
 */
package com.belrebex.qoffice.biz.selectfile.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.component.widget.magicimage.MagicImageView;
import com.belrebex.sdcy.R;

public class UploadSelectDirRecycleAdapter$MViewHolder_ViewBinding implements Unbinder {
  private UploadSelectDirRecycleAdapter.MViewHolder target;

  public UploadSelectDirRecycleAdapter$MViewHolder_ViewBinding(
      UploadSelectDirRecycleAdapter.MViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the given class,
    // so the layout and the field types must match.
    target.itemCb = Utils.findRequiredViewAsType(source, R.id.item_cb, "field 'itemCb'", CheckBox.class);
    target.fileIcon = Utils.findRequiredViewAsType(source, R.id.fileIcon, "field 'fileIcon'", FileIcon.class);
    target.fileType = Utils.findRequiredViewAsType(source, R.id.fileType, "field 'fileType'", MagicImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    UploadSelectDirRecycleAdapter.MViewHolder target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCb = null;
    target.fileIcon = null;
    target.fileType = null;
    target.tvTitle = null;
    target.tvSize = null;
    target.tvDate = null;
  }
}
