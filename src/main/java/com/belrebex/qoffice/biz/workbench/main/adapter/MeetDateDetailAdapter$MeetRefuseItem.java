/*
 * Holds the views of one member row: root, avatar, name, time, reason text and a bottom line view.
 * The constructor does not look them up, so they stay null until a
 * MeetDateDetailAdapter$MeetRefuseItem_ViewBinding is built for this holder.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

class MeetDateDetailAdapter$MeetRefuseItem extends RecyclerView.ViewHolder {
  @BindView(R.id.item_root_layout)
  View itemRootLayout;

  @BindView(R.id.member_avatar_view)
  AvatarImageView memberAvatarView;

  @BindView(R.id.member_name_tv)
  TextView memberNameTv;

  @BindView(R.id.time_tv)
  TextView timeTv;

  @BindView(R.id.reason_tv)
  TextView reasonTv;

  @BindView(R.id.bottom_line_view)
  View bottomLineView;

  protected MeetDateDetailAdapter$MeetRefuseItem(View itemView) {
    super(itemView);
  }
}
