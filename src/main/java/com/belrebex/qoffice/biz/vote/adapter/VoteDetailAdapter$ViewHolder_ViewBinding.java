/*
 * Binds the views of one vote-option row to the fields of a VoteDetailAdapter.ViewHolder and later
 * clears them. The constructor looks up each view by id in the inflated row and assigns it. unbind
 * then nulls every field and drops the holder, so each instance is used once, in that order.
 */
package com.belrebex.qoffice.biz.vote.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.sdcy.R;

public class VoteDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VoteDetailAdapter.ViewHolder holder;

  /**
   * Each lookup throws an exception naming the field if the row lacks that id. The typed lookups
   * also fail if the view has another class; imgLayout stays a plain View and is not type-checked.
   */
  public VoteDetailAdapter$ViewHolder_ViewBinding(VoteDetailAdapter.ViewHolder holder, View view) {
    this.holder = holder;

    holder.option = Utils.findRequiredViewAsType(view, R.id.option_content, "field 'option'", TextView.class);
    holder.voteMemberSize = Utils.findRequiredViewAsType(view, R.id.vote_member_size, "field 'voteMemberSize'", TextView.class);
    holder.myProgressBar = Utils.findRequiredViewAsType(view, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
    holder.cb_option = Utils.findRequiredViewAsType(view, R.id.cb_option, "field 'cb_option'", CheckBox.class);
    holder.itemLayout = Utils.findRequiredViewAsType(view, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
    holder.ivImg = Utils.findRequiredViewAsType(view, R.id.iv_img, "field 'ivImg'", SimpleDraweeView.class);
    holder.imgLayout = Utils.findRequiredView(view, R.id.img_layout, "field 'imgLayout'");
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.holder first makes a second unbind throw instead of
    // silently clearing nothing.
    VoteDetailAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.option = null;
    holder.voteMemberSize = null;
    holder.myProgressBar = null;
    holder.cb_option = null;
    holder.itemLayout = null;
    holder.ivImg = null;
    holder.imgLayout = null;
  }
}
