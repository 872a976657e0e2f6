/*
 * Shows each member in a list as an avatar in a RecyclerView. There is one holder type, whose
 * avatar view is looked up once at creation and refilled on each bind.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.qoffice.biz.orderroom.model.PinyinMemberAble;
import com.belrebex.router.model.MemberAble;
import com.belrebex.sdcy.R;

import java.util.List;

public class SelectAvatarAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Kept by reference; after changing the list, the owner must call a RecyclerView notify
     * method, because item counts come from its current size.
     */
    private List<PinyinMemberAble> members;

    public SelectAvatarAdapter(Context context, List<PinyinMemberAble> memberAbles) {
        this.context = context;
        members = memberAbles;
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Returns early for a position outside the list, which would otherwise make get throw.
        if (position < 0
                || position >= members.size()) {
            return ;
        }
        MemberAble memberAble = members.get(position);
        // Null entries and other holder types are skipped.
        if (memberAble != null && holder instanceof AvatarViewHolder) {
            ((AvatarViewHolder) holder).avatarView.setAvatarByUser(memberAble.getName(),memberAble.getUid());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the item its layout params without attaching it,
        // since RecyclerView attaches items itself.
        View view = LayoutInflater.from(context).inflate(R.layout.select_avatar_item, parent, false);
        AvatarViewHolder viewHolder = new AvatarViewHolder(view);
        // Looked up once per holder, so binding only sets the avatar.
        viewHolder.avatarView = (AvatarImageView) view.findViewById(R.id.user_avatar);
        return viewHolder;
    }

    class AvatarViewHolder extends RecyclerView.ViewHolder {
        AvatarImageView avatarView;
        AvatarViewHolder(View itemView) {
            super(itemView);
        }
    }
}
