/*
 * Lists conversations for selection, each row showing a user or group avatar and the name, plus a
 * check box in check mode. A box is ticked when the conversation matches an entry in selectedChats
 * by conversation type and cid, not by object identity. setCheckMode shows or hides the boxes and
 * redraws.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.data.impl.ChatConversation;
import com.belrebex.sdcy.R;

import java.util.List;

public class SelectChatAdapter extends BaseListAdapter<ChatConversation> {

    /**
     * Kept by reference; a caller that edits it must redraw the list to update the ticks.
     */
    private List<ChatView> selectedChats;
    private boolean checkMode;

    public SelectChatAdapter(Context context, List<ChatConversation> items, List<ChatView> selectedChats) {
        super(context, items);
        this.selectedChats = selectedChats;
    }

    /**
     * Linear scan that returns false for a null list. For example, a group chat of type 2 with cid
     * "g1" matches a selected entry with type 2 and cid "g1" even if it is a different object.
     */
    private boolean isSelected(ChatView chatView) {
        if (selectedChats != null) {
            for (ChatView chat : selectedChats) {
                if (chat.getConversationType() == chatView.getConversationType() && chat.getCid().equals(chatView.getCid())) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.select_chat_item, null);
        }
        // Items are ChatConversation but are read through the ChatView type.
        ChatView chatView = items.get(position);
        AvatarImageView avatarImageView = ViewHolder.findView(convertView, R.id.select_chat_item_avatar);
        TextView name = ViewHolder.findView(convertView, R.id.select_chat_item_name);
        GroupAvatarItemView groupAvatarItemView = ViewHolder.findView(convertView, R.id.select_chat_item_group_avatar);
        CheckBox checkBox = ViewHolder.findView(convertView, R.id.check_box);
        if (checkMode) {
            checkBox.setVisibility(View.VISIBLE);
            if (isSelected(chatView)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        } else {
            checkBox.setVisibility(View.GONE);
        }
        // The default colour is reset on every bind because a reused row may still carry the c_vip
        // colour.
        name.setTextColor(ContextCompat.getColor(context, R.color.c_dark));
        // 2: group conversation
        if (chatView.getConversationType() == 2) {
            groupAvatarItemView.setVisibility(View.VISIBLE);
            avatarImageView.setVisibility(View.GONE);
            groupAvatarItemView.setAvatar(chatView);
            // Group types 2 and 4 show the name in the c_vip colour.
            if (chatView.getGroupType() == 2 || chatView.getGroupType() == 4) {
                name.setTextColor(ContextCompat.getColor(context, R.color.c_vip));
            }
        } else {
            groupAvatarItemView.setVisibility(View.GONE);
            avatarImageView.setVisibility(View.VISIBLE);
            avatarImageView.setAvatarByUser(chatView.getName(), chatView.getCid());
        }
        name.setText(chatView.getName());
        return convertView;
    }
}
