/*
 * Lists requests to join groups. Each row shows the requester's name and avatar, the group name,
 * the person it came through, and a status button. The row layout and the status button both carry
 * the position as their tag and share one click listener, so that listener must tell them apart by
 * view. Status 1 shows a disabled "agreed" button. Status 0 shows an enabled "agree" button, and
 * it gets a flat unable-colour background when the locally cached group exists and its creator is
 * not the current user. Long clicks go to a separate listener set on the row layout.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.avatar.AppUtils;
import com.belrebex.base.core.db.entity.JoinGroupEntity;
import com.belrebex.base.core.utils.DrawableUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import java.util.List;

public class GroupJoinAdapter extends RecyclerView.Adapter {
    private List<JoinGroupEntity> groups;
    private View.OnClickListener clickListener;
    private View.OnLongClickListener longClickListener;
    private Context context;
    /**
     * Read once at construction, so an account switch afterwards is not reflected.
     */
    private String currentUserId;

    public GroupJoinAdapter(Context context, List<JoinGroupEntity> list, View.OnClickListener clickListener, View.OnLongClickListener longClickListener) {
        this.context = context;
        this.groups = list;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
        this.currentUserId = AccountManager.getInstance().getUid();
    }

    @Override
    public int getItemCount() {
        // A null list simply shows no rows.
        return groups != null ? groups.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GroupJoinHolder) {
            final JoinGroupEntity joinGroupEntity = groups.get(position);
            // A null entry leaves the recycled holder showing whatever it last bound.
            if (joinGroupEntity != null) {
                GroupJoinHolder gjh = (GroupJoinHolder) holder;
                gjh.itemLayout.setTag(position);
                gjh.itemLayout.setOnClickListener(clickListener);
                gjh.nameView.setText(joinGroupEntity.getName());
                gjh.sourceView.setText(AppUtils.getJoinGroupName(context, joinGroupEntity.getGroupName()));
                gjh.companyView.setText(AppUtils.getJoinGroupPersonName(context, joinGroupEntity.getSrcName()));
                gjh.avatar.setAvatarByUser(joinGroupEntity.getName(), joinGroupEntity.getUid());
                gjh.statusButton.setTag(position);
                gjh.statusButton.setOnClickListener(clickListener);
                gjh.statusButton.setVisibility(View.VISIBLE);

                // A fresh state-list background is set on every bind. This stops the plain colour
                // applied for non-creators from staying on a recycled holder.
                StateListDrawable drawable = DrawableUtils.createStateListDrawableRes(context, 5,
                        -1, -1, -1,
                        R.color.c_brand, -1, R.color.btn_unable, -1);
                gjh.statusButton.setBackgroundDrawable(drawable);

                // A status other than 0 or 1 keeps the text, colour and enabled state the holder
                // last had.
                if (joinGroupEntity.getStatus() == 1) {
                    gjh.statusButton.setTextColor(context.getResources().getColor(R.color.s_text_sub_main_color));
                    gjh.statusButton.setText(context.getString(R.string.agreeed));
                    gjh.statusButton.setEnabled(false);
                } else if (joinGroupEntity.getStatus() == 0) {
                    // The group comes from the local group source; if it isn't found, the button
                    // keeps the state-list background.
                    GroupVo group = AppDataManager.getInstance().getGroupSource().getGroup(joinGroupEntity.getGroupId());
                    if (group != null) {
                        // currentUserId must be non-null; a null createId counts as not the
                        // creator. The button stays enabled either way.
                        if (!currentUserId.equals(group.createId)) {
                            gjh.statusButton.setBackgroundColor(context.getResources().getColor(R.color.btn_unable));
                        }
                    }
                    gjh.statusButton.setTextColor(context.getResources().getColor(R.color.c_white));
                    gjh.statusButton.setText(context.getString(R.string.agree));
                    gjh.statusButton.setEnabled(true);
                }
                gjh.itemLayout.setOnLongClickListener(longClickListener);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout's own root params are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.new_friend_item, null);
        RecyclerView.ViewHolder holder = new GroupJoinHolder(view);
        return holder;
    }

    private class GroupJoinHolder extends RecyclerView.ViewHolder {
        public GroupJoinHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item);
            avatar = (AvatarImageView) itemView.findViewById(R.id.img_head);
            statusButton = (TextView) itemView.findViewById(R.id.btn_status);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            companyView = (TextView) itemView.findViewById(R.id.tv_company);
            sourceView = (TextView) itemView.findViewById(R.id.tv_source);
        }

        AvatarImageView avatar;
        TextView statusButton;
        TextView nameView;
        TextView companyView;
        TextView sourceView;
        View itemLayout;
    }
}
