/*
 * List adapter for message search results: each row shows the sender name, the message content
 * with the current keyword highlighted, the short send time and a single-user avatar. setKeyword
 * stores the term and redraws all rows, so the highlight follows the latest search.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.sdcy.R;

import java.util.List;

import app.avatar.AppUtils;

public class MessageSearchAdapter extends BaseListAdapter<MessageVo> {

    /**
     * Null until setKeyword is first called; it is passed to AppUtils.setColoredText on every
     * bind.
     */
    private String keyword;

    public MessageSearchAdapter(Context context, List<MessageVo> items) {
        super(context, items);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.group_search_item, null);
        }

        TextView title = (TextView) ViewHolder.findView(convertView, R.id.tv_title);
        TextView content = (TextView) ViewHolder.findView(convertView, R.id.tv_sub_title);
        TextView subTitle = (TextView) ViewHolder.findView(convertView, R.id.send_time);
        // Set on each bind because a recycled row may carry another visibility.
        subTitle.setVisibility(View.VISIBLE);

        GroupAvatarItemView groupAvatar = (GroupAvatarItemView) ViewHolder.findView(convertView, R.id.img_group_avatar);
        // The shared item layout also holds a group avatar; search results hide it and use only
        // the single avatar.
        groupAvatar.setVisibility(View.GONE);
        AvatarImageView singleAvatar = (AvatarImageView) ViewHolder.findView(convertView, R.id.img_single_avatar);

        MessageVo messageVo = items.get(position);

        // highlight the keyword inside the message content
        AppUtils.setColoredText(content, messageVo.content, keyword);
        title.setText(messageVo.name);
        subTitle.setText(DateTimeUtils.formatShortDateTime(messageVo.sendTime));
        // The avatar is keyed by the sender's name and sendId.
        singleAvatar.setAvatarByUser(messageVo.name, messageVo.sendId);

        return convertView;
    }
}
