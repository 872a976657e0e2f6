/*
 * Lists the people and departments in a restriction list, using BaseRecyclerAdapter's binding.
 * Each row shows a department icon or the user's avatar, followed by the name. setData swaps the
 * whole list and refreshes every row.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.content.Context;
import android.view.View;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.base.core.widget.recycler.BaseViewHolder;
import com.belrebex.qoffice.biz.circle.model.RestrictVO;
import com.belrebex.sdcy.R;

import java.util.List;

public class RestrictAdapter extends BaseRecyclerAdapter<RestrictVO> {

    public RestrictAdapter(Context context, int layoutId, List<RestrictVO> local) {
        super(context, layoutId, local);
    }

    @Override
    protected void onBindItem(BaseViewHolder holder, RestrictVO item) {
        // type 2 is a department, shown with the department icon instead of an avatar
        if (2 == item.getType()) {
            holder.findView(R.id.img_dep).setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden view's space, so names stay aligned
            // between department and user rows.
            holder.findView(R.id.img_avatar).setVisibility(View.INVISIBLE);
        } else {
            holder.findView(R.id.img_dep).setVisibility(View.INVISIBLE);
            holder.findView(R.id.img_avatar).setVisibility(View.VISIBLE);
            AvatarImageView avatarImageView = (AvatarImageView) holder.findView(R.id.img_avatar);
            // The avatar is built from the entry's name and uid.
            avatarImageView.setAvatarByUser(item.getName(), item.getUid());
        }
        holder.setText2(R.id.tv_name, item.getName());
    }

    public void setData(List<RestrictVO> restrictVOS) {
        // Replaces the base adapter's list outright, and a full refresh is needed because no
        // per-item changes are known.
        data = restrictVOS;
        notifyDataSetChanged();
    }
}
