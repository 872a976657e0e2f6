/*
 * Recycler adapter listing contacts with name and avatar, hiding the subtitle and the divider
 * under the last row.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.base.core.widget.recycler.BaseViewHolder;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.sdcy.R;

import java.util.List;

/**
 * <p>
 * 联系人user列表adapter
 */
public class UserListAdapter extends BaseRecyclerAdapter<UserVo> {


    public UserListAdapter(Context context, List<UserVo> items) {
        super(context, R.layout.simple_list_item_4, items);
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        if (data != null) {
            return data.size();
        } else {
            return 0;
        }
    }

    @Override
    protected void onBindItem(BaseViewHolder holder, UserVo data) {
        TextView title = (TextView) holder.findView(R.id.tv_title);
        TextView subTitle = (TextView) holder.findView(R.id.tv_sub_title);
        subTitle.setVisibility(View.GONE);

        AvatarImageView avatar = (AvatarImageView) holder.findView(R.id.img_avatar);

        // Both branches are needed because a recycled holder may come from the last row; for
        // example, with 5 users only position 4 hides its line.
        if (holder.getLayoutPosition() == getItemCount() - 1) {
            holder.findView(R.id.line).setVisibility(View.GONE);
        } else {
            holder.findView(R.id.line).setVisibility(View.VISIBLE);
        }

        title.setText(data.name);
        // The numeric uid is turned into a String for the avatar lookup.
        avatar.setAvatarByUser(data.name, String.valueOf(data.uid));
    }
}
