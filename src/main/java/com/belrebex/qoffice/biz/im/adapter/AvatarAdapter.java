/*
 * Binds a list of ChatView entries into RecyclerView rows that each show one avatar, picking a
 * single-user avatar or a composite group avatar per entry. onCreateViewHolder inflates the row
 * and stores both avatar views on the holder, and onBindViewHolder then makes exactly one of them
 * visible. The list is kept by reference, so a caller that changes it must notify the adapter
 * itself.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.sdcy.R;

import java.util.List;

public class AvatarAdapter extends RecyclerView.Adapter<AvatarItemHolder> {

    private List<ChatView> items;
    private Context context;

    public AvatarAdapter(Context context, List<ChatView> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(AvatarItemHolder holder, int position) {
        // Out-of-range positions and null entries return without touching the row, so a recycled
        // holder keeps whatever avatar it showed before.
        if (position < 0 || position >= items.size()) {
            return;
        }
        ChatView chatView = items.get(position);
        if (chatView == null) {
            return;
        }
        // 2: group conversation
        if (chatView.getConversationType() == 2) {
            // Both visibilities are set on every bind because holders are reused, and a row last
            // used for the other kind of conversation would otherwise show a stale view.
            holder.avatarView.setVisibility(View.GONE);
            holder.groupAvatarView.setVisibility(View.VISIBLE);
            holder.groupAvatarView.setAvatar(chatView);
        } else {
            holder.avatarView.setVisibility(View.VISIBLE);
            holder.groupAvatarView.setVisibility(View.GONE);
            holder.avatarView.setAvatarByUser(chatView.getName(), chatView.getCid());
        }
    }

    @Override
    public AvatarItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.select_conver_avatar_item, parent, false);
        AvatarItemHolder avatarItemHolder = new AvatarItemHolder(view);
        avatarItemHolder.avatarView = (AvatarImageView) view.findViewById(R.id.user_avatar);
        avatarItemHolder.groupAvatarView = (GroupAvatarItemView) view.findViewById(R.id.user_group);
        return avatarItemHolder;
    }
}
