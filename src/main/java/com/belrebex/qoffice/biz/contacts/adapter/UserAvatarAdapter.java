/*
 * Binds a list of users to avatar-only RecyclerView rows inflated from select_avatar_item, with
 * the AvatarImageView kept in AvatarViewHolder.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.sdcy.R;

import java.util.List;

public class UserAvatarAdapter extends RecyclerView.Adapter<AvatarViewHolder> {
    private Context context;
    private List<IUserVo> users;

    public UserAvatarAdapter(Context context, List<IUserVo> users) {
        this.context = context;
        this.users = users;
    }


    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(AvatarViewHolder holder, int position) {
        // Positions outside the list are ignored instead of throwing.
        if (position < 0 || position >= users.size()) {
            return;
        }
        IUserVo iUserVo = users.get(position);
        if (iUserVo != null) {
            // The cast requires every non-null element to be a UserVo; another IUserVo
            // implementation throws ClassCastException.
            UserVo userVo = (UserVo) iUserVo;
            // Alpha is reset to fully opaque on each bind.
            holder.avatarView.setAlpha(1.0f);
            // A CARD search type with a non-empty remark passes remark as the image URL, with the
            // name as text. Every other user loads the avatar by orgId, name and uid.
            if (userVo.getSearchType() == IUserVo.SearchType.CARD && !TextUtils.isEmpty(userVo.remark)) {
                holder.avatarView.setTextAndUrl(userVo.name, userVo.remark);
            } else {
                holder.avatarView.setAvatar(userVo.orgId, userVo.name, String.valueOf(userVo.uid));
            }
        }
    }

    @Override
    public AvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.select_avatar_item, parent, false);
        AvatarViewHolder holder = new AvatarViewHolder(v);
        holder.avatarView = (AvatarImageView) v.findViewById(R.id.user_avatar);
        return holder;
    }
}
