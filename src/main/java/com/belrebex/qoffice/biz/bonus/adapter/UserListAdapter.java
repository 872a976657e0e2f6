/*
 * ListView adapter that shows each UserVo as an avatar, a name and a mobile number. Row views are
 * reused through a ViewHolder kept in each row's tag. The list passed in is stored by reference,
 * so changes to it appear once the adapter is notified.
 */
package com.belrebex.qoffice.biz.bonus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.sdcy.R;

import java.util.List;

public class UserListAdapter extends BaseAdapter {

    private Context context;
    private List<UserVo> users;

    public UserListAdapter(Context context, List<UserVo> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public UserVo getItem(int position) {
        return users.get(position);
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not follow an item when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;

        if (view == null) {
            // Rows are inflated only when no recycled view is offered. The holder is stored in the
            // tag so that later calls skip the findViewById lookups.
            view = LayoutInflater.from(context).inflate(R.layout.simple_list_item_5, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        UserVo vo = users.get(i);

        // uid is converted to a String here because the avatar call takes the user id as text.
        viewHolder.avatarView.setAvatarByUser(vo.name, String.valueOf(vo.uid));
        viewHolder.titleView.setText(vo.name);
        viewHolder.subtitleView.setText(vo.mobile);

        return view;
    }

    class ViewHolder {
        TextView titleView;
        TextView subtitleView;
        AvatarImageView avatarView;

        ViewHolder(View view) {
            titleView = (TextView) view.findViewById(R.id.tv_title);
            subtitleView = (TextView) view.findViewById(R.id.tv_sub_title);
            avatarView = (AvatarImageView) view.findViewById(R.id.img_avatar);
        }


    }
}
