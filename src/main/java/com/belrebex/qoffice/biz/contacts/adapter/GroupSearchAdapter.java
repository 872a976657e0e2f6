/*
 * Renders chat search hits as list rows. Each MessageItem supplies a title, a subtitle passed with
 * the search keyword to AppUtils.setColoredText, a short formatted time and an avatar. The row
 * layout holds both a group avatar view and a single-user avatar view, and the item's type decides
 * which one is visible.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.avatar.AppUtils;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.qoffice.biz.contacts.search.MessageItem;
import com.belrebex.sdcy.R;

import java.util.List;

public class GroupSearchAdapter extends BaseListAdapter<MessageItem> {

    /**
     * Fixed at construction and used on every row; changing the search needs a new adapter.
     */
    private String keyword;

    public GroupSearchAdapter(Context context, List<MessageItem> items, String keyword) {
        super(context, items);
        this.keyword = keyword;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.group_search_item, null);
        }

        TextView titleView = (TextView) ViewHolder.findView(convertView, R.id.tv_title);
        TextView subTitleView = (TextView) ViewHolder.findView(convertView, R.id.tv_sub_title);
        TextView timeView = (TextView) ViewHolder.findView(convertView, R.id.send_time);
        // Made visible on each bind whatever the item holds.
        timeView.setVisibility(View.VISIBLE);
        GroupAvatarItemView groupAvatarItemView = (GroupAvatarItemView) ViewHolder.findView(convertView, R.id.img_group_avatar);
        AvatarImageView imgSingleAvatar = (AvatarImageView) ViewHolder.findView(convertView, R.id.img_single_avatar);
        MessageItem item = items.get(position);

        // The subtitle text comes from item.avatar, not from title or chatId.
        AppUtils.setColoredText(subTitleView, item.avatar, keyword);

        titleView.setText(item.title);
        timeView.setText(DateTimeUtils.formatShortDateTime(item.time));
        // Type 2 is a group chat, anything else a single chat
        if (item.type == 2) {
            // Both avatar views get an explicit visibility so a recycled row never shows two
            // avatars or none.
            groupAvatarItemView.setVisibility(View.VISIBLE);
            imgSingleAvatar.setVisibility(View.GONE);
            // chatId is parsed as a long here, so a group item whose chatId is not numeric throws
            // NumberFormatException; single chats pass chatId on as a string.
            groupAvatarItemView.setAvatar(Long.valueOf(item.chatId));
        } else {
            groupAvatarItemView.setVisibility(View.GONE);
            imgSingleAvatar.setVisibility(View.VISIBLE);
            imgSingleAvatar.setAvatarByUser(item.title, item.chatId);
        }
        return convertView;
    }
}
