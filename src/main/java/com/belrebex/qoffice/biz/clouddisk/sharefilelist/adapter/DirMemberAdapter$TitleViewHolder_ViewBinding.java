/*
 * Binds the single title text view of DirMemberAdapter.TitleViewHolder from its row layout and
 * clears it on unbind; unbind may run only once, because a repeated call throws
 * IllegalStateException.
 */
package com.belrebex.qoffice.biz.clouddisk.sharefilelist.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class DirMemberAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private DirMemberAdapter.TitleViewHolder target;

  public DirMemberAdapter$TitleViewHolder_ViewBinding(DirMemberAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    // Throws if source has no title_tv view or that view is not a TextView.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DirMemberAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
  }
}
