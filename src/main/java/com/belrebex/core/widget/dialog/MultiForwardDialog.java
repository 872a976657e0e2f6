/*
 * Confirmation dialog for forwarding to several chats at once. The constructor inflates a
 * two-column layout, sets the title, and fills the columns with one avatar cell per ChatView. The
 * first five cells go in the left column and the rest in the right. The columns must be looked up
 * before populateMembers runs, since it writes into them.
 */
package com.belrebex.core.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.sdcy.R;

import java.util.List;

public class MultiForwardDialog extends CommonDialog {
    LinearLayout leftColumn;
    LinearLayout rightColumn;



    public MultiForwardDialog(Context context, List<ChatView> chatViewList, ConfirmCallback callback) {
        super(context, callback);
        View child = View.inflate(context, R.layout.multi_forward_dialog, null);
        leftColumn = child.findViewById(R.id.multi_layout1);
        rightColumn = child.findViewById(R.id.multi_layout2);

        setCustomView(child);
        setTitleText(getContext().getString(R.string.multi_to_send));
        populateMembers(chatViewList);
    }

    @Override
    protected void initViews() {
        super.initViews();
        confirmButton.setText(getContext().getString(R.string.confirm));
    }

    private void populateMembers(List<ChatView> chatViewList) {
        // Clearing first makes a repeated call replace the cells instead of appending to them.
        leftColumn.removeAllViews();
        rightColumn.removeAllViews();
        // A null list leaves both columns empty.
        if (chatViewList != null) {
            for (int k = 0; k < chatViewList.size(); k++) {
                ChatView chatView = chatViewList.get(k);

                AvatarImageView avatarView;
                GroupAvatarItemView groupAvatarView;

                View child = View.inflate(getContext(), R.layout.multi_forward_dialog_item, null);
                avatarView = child.findViewById(R.id.select_chat_item_avatar);
                groupAvatarView = child.findViewById(R.id.select_chat_item_group_avatar);
                groupAvatarView.setRoundColor(Color.parseColor("#eeeeee"));

                // Conversation type 1 shows a user avatar built from the name and cid. Any other
                // type shows the group avatar built from the whole ChatView.
                if (chatView.getConversationType() == 1) {
                    groupAvatarView.setVisibility(View.GONE);
                    avatarView.setAvatarByUser(chatView.getName(), chatView.getCid());
                } else {
                    avatarView.setVisibility(View.GONE);
                    groupAvatarView.setAvatar(chatView);
                }
                //根据下标判断添加到相应的view中
                if (k < 5) {
                    // Example: with 7 chats, indices 0–4 go left and 5–6 go right. The right
                    // column has no limit.
                    leftColumn.addView(child);
                } else {
                    rightColumn.addView(child);
                }
            }
        }
    }
}
