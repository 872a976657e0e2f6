/*
 * Binds the footer holder's single TextView. The constructor finds R.id.file_count_tv in the row
 * view and fails if it is missing or is not a TextView. unbind clears the field and throws if
 * called a second time.
 */
package com.belrebex.qoffice.biz.im.file.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class GroupFileAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private GroupFileAdapter.FootViewHolder target;

  public GroupFileAdapter$FootViewHolder_ViewBinding(GroupFileAdapter.FootViewHolder target,
      View source) {
    // The holder is kept only so that unbind can clear the same object later.
    this.target = target;

    target.fileSizeTv = Utils.findRequiredViewAsType(source, R.id.file_count_tv, "field 'fileSizeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupFileAdapter.FootViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileSizeTv = null;
  }
}
