/*
 * Binds each MemberAble to an item_meet_status row, showing its avatar and name. An owner uid can
 * be set at any time; it rebinds every row, so the owner tag moves to the rows whose uid matches.
 */
package com.belrebex.base.qoffice.biz.orderroom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.R;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.base.core.widget.recycler.BaseViewHolder;
import com.belrebex.router.model.MemberAble;

import java.util.List;

/**
 * Member rows of a meeting status list: avatar and name, and the owner tag on the row whose uid
 * is the owner's.
 */
public class MeetStatusAdapter extends BaseRecyclerAdapter<MemberAble> {

    private String ownerUid;

    public MeetStatusAdapter(Context context, List<MemberAble> members) {
        super(context, R.layout.item_meet_status, members);
    }

    public void setOwnerUid(String ownerUid) {
        this.ownerUid = ownerUid;
        // Without a full rebind, rows already on screen would keep the tag for the previous owner.
        notifyDataSetChanged();
    }

    @Override
    protected void onBindItem(BaseViewHolder holder, MemberAble member) {
        AvatarImageView avatar = holder.findView(R.id.avatar);
        TextView name = holder.findView(R.id.name);
        TextView owner = holder.findView(R.id.tv_status);
        avatar.setAvatarByUser(member.getName(), member.getUid());
        name.setText(member.getName());
        // A null or empty owner uid hides the tag on every row, including rows whose own uid is
        // empty. Otherwise the tag shows only where the uids are equal, and GONE frees its space.
        owner.setVisibility(!TextUtils.isEmpty(ownerUid) && ownerUid.equals(member.getUid()) ? View.VISIBLE : View.GONE);
    }
}
