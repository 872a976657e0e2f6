/*
 * Binds friends into alphabetical list rows using the shared phone_list_item layout. Each row gets
 * a section header from FriendsIndex on the first position of each letter group, plus the friend's
 * name and avatar. The sub-title slot is reused for the note name. Views are cached in a tag
 * holder so recycled rows skip lookups.
 */
package com.belrebex.qoffice.biz.friends.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.qoffice.biz.contacts.model.FriendsIndex;
import com.belrebex.qoffice.biz.friends.model.FriendVo;
import com.belrebex.sdcy.R;

import java.util.List;

/**
 * 好友列表BaseAdapter
 */

public class FriendsAdapter extends BaseListAdapter<FriendVo> {

    /**
     * noteView and subTitleView are looked up by the same id, so both fields hold the same
     * TextView.
     */
    static class ViewHolder {
        TextView titleView;
        TextView subTitleView;
        TextView noteView;
        View  sectionLayout;
        TextView sectionTextView;
        AvatarImageView avatar;
        CheckBox checkBox;
    }

    private FriendsIndex friendsIndex;

    public FriendsAdapter(Context context, List<FriendVo> items, FriendsIndex friendsIndex) {
        super(context, items);
        this.friendsIndex = friendsIndex;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.phone_list_item, null);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.subTitleView = (TextView) convertView.findViewById(R.id.tv_sub_title);
            viewHolder.avatar = (AvatarImageView) convertView.findViewById(R.id.img_avatar);
            viewHolder.sectionLayout = convertView.findViewById(R.id.section_layout);
            viewHolder.sectionTextView = (TextView) convertView.findViewById(R.id.contacts_list_item_section_tv);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.check_box);
            // Same id as subTitleView, so the note handling below has the final say over that
            // view's text and visibility.
            viewHolder.noteView = (TextView) convertView.findViewById(R.id.tv_sub_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        FriendVo vo = items.get(position);
        // A negative session means the row is not the first of its letter group, so the header is
        // hidden.
        int session = friendsIndex.getAlphaSession(position);
        if (session >= 0) {
            viewHolder.sectionLayout.setVisibility(View.VISIBLE);
            viewHolder.sectionTextView.setText(friendsIndex.getSessionAlpha(session));
        } else {
            viewHolder.sectionLayout.setVisibility(View.GONE);
        }
        // Both lines are overridden by the note branch below, because it works on the same view.
        // With a note, the text becomes the note and is shown. Without one, the view stays hidden,
        // so the mobile number never appears.
        viewHolder.subTitleView.setVisibility(View.GONE);
        viewHolder.titleView.setText(vo.getName());
        viewHolder.subTitleView.setText(vo.getMobile());

        if(!TextUtils.isEmpty(vo.getNoteName())){
            viewHolder.noteView.setText(vo.getNoteName());
            viewHolder.noteView.setVisibility(View.VISIBLE);
        }else{
            viewHolder.noteView.setVisibility(View.GONE);
        }

        // An empty uid becomes null before it is passed to the avatar.
        String uid = null;
        if (!TextUtils.isEmpty(vo.getUid())) {
            uid = vo.getUid();
        }
        viewHolder.avatar.setAvatarByUser(vo.getName(), uid);
        return convertView;
    }
}
