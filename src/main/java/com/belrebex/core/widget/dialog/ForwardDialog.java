/*
 * Confirmation dialog for sending content to one chat. The constructor inflates an avatar-and-name
 * view into the base dialog's custom area and sets the title. The initViews override relabels the
 * inherited confirm button. Callers then call showGroupAvatar or showSingleAvatar to choose which
 * avatar widget is visible and to fill in the name.
 */
package com.belrebex.core.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.sdcy.R;

public class ForwardDialog extends CommonDialog {
    AvatarImageView avatarView;
    TextView nameView;
    GroupAvatarItemView groupAvatarView;

    public ForwardDialog(Context context, ConfirmCallback callback) {
        super(context, callback);
        View child = View.inflate(context, R.layout.forward_dialog_item, null);
        avatarView = child.findViewById(R.id.select_chat_item_avatar);
        nameView = child.findViewById(R.id.select_chat_item_name);
        groupAvatarView = child.findViewById(R.id.select_chat_item_group_avatar);
        // Sets the round color of the group avatar once, so both show methods reuse it.
        groupAvatarView.setRoundColor(Color.parseColor("#eeeeee"));
        setCustomView(child);
        setTitleText(getContext().getString(R.string.sure_to_send));
    }

    @Override
    protected void initViews() {
        super.initViews();
        confirmButton.setText(getContext().getString(R.string.confirm));
    }

    /**
     * Each show method hides the other avatar widget, so calling them in turn on the same dialog
     * switches cleanly between the two.
     */
    public void showGroupAvatar(long groupId, String name) {
        avatarView.setVisibility(View.GONE);
        groupAvatarView.setVisibility(View.VISIBLE);
        groupAvatarView.setAvatar(groupId);
        nameView.setText(name);
    }

    public void showSingleAvatar(String url, String name) {
        groupAvatarView.setVisibility(View.GONE);
        avatarView.setVisibility(View.VISIBLE);
        avatarView.setAvatarByUser(name, url);
        nameView.setText(name);
    }
}
