/*
 * Shows one avatar per group member in a RecyclerView: onCreateViewHolder inflates an avatar row
 * and stores its AvatarImageView on the holder, and onBindViewHolder draws the member at that
 * position from its name and uid.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.sdcy.R;

import java.util.List;

public class AvatarRecyclerAdapter extends RecyclerView.Adapter<AvatarViewHolder> {

    private Context context;
    private List<GroupMemberVo> members;

    public AvatarRecyclerAdapter(Context context, List<GroupMemberVo> members) {
        this.context = context;
        this.members = members;
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public void onBindViewHolder(AvatarViewHolder holder, int position) {
        // Positions outside the list, and null members, are skipped, so the recycled row keeps
        // whatever avatar it last showed.
        if(position < 0 || position >= members.size()) {
            return ;
        }
        GroupMemberVo itemVo = members.get(position);
        if(itemVo != null){
            // The uid is passed as its decimal string, e.g. 42 becomes "42".
            holder.avatar.setAvatarByUser(itemVo.name, String.valueOf(itemVo.uid));
        }
    }

    @Override
    public AvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.select_avatar_item,parent,false);
        AvatarViewHolder vh = new AvatarViewHolder(view);
        vh.avatar = (AvatarImageView) view.findViewById(R.id.user_avatar);
        return vh;
    }
}
