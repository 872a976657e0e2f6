/*
 * Feeds a grid of members: setMembers replaces the adapter's own list and notifies the grid, and
 * getView inflates a cell or reuses one, keeping its avatar and name views in a GridItemHolder set
 * as the view's tag. The signed-in account's own entry is labelled with the "me" string instead of
 * its name, while the avatar is drawn from the member's name and uid in every case.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class MemberGridAdapter extends BaseAdapter {

    private Context context;
    /**
     * The adapter's own list, filled only by setMembers; it starts empty, so the count is 0 until
     * then.
     */
    private ArrayList<MemberVo> members = new ArrayList<>();

    public MemberGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return members == null ? 0 : members.size();
    }

    @Override
    public MemberVo getItem(int position) {
        // Positions past the end give null instead of throwing.
        return position < members.size() ? members.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id belongs to a slot, not to a member, once
        // setMembers reorders the list.
        return position;
    }

    /**
     * Clearing first means a null or empty argument empties the grid instead of keeping the old
     * entries.
     */
    public void setMembers(List<MemberVo> members) {
        this.members.clear();
        if (!CollectionUtils.isEmptyCollection(members)) {
            this.members.addAll(members);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final GridItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_view_member, null);
            holder = new GridItemHolder();
            holder.avatarView = (AvatarImageView) convertView.findViewById(R.id.member_avatar_view);
            holder.nameView = (TextView) convertView.findViewById(R.id.member_name_tv);
            // The holder stored as the tag lets recycled cells skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (GridItemHolder) convertView.getTag();
        }
        MemberVo memberVo = members.get(position);

        // The signed-in uid is the receiver of equals, so a member whose uid is null simply shows
        // its name.
        if (AccountManager.getInstance().getUid().equals(memberVo.getUid())){
            holder.nameView.setText(R.string.me);
        } else{
            holder.nameView.setText(memberVo.getName());
        }
        holder.avatarView.setAvatarByUser(memberVo.getName(),memberVo.getUid());
        return convertView;
    }

    class GridItemHolder {
        AvatarImageView avatarView;
        TextView nameView;
    }
}
