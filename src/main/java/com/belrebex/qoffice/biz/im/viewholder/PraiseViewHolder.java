/*
 * Shows a praise notice as the sender's avatar next to a line of text. It extends
 * MessageViewHolder directly, so createView calls bindViews, and bindContent does not call a super
 * binding. Tap and long-click on the root go to this holder and its long-click listener.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.PraiseMessageVo;
import com.belrebex.qoffice.biz.im.model.PraiseVo;
import com.belrebex.sdcy.R;

public class PraiseViewHolder extends MessageViewHolder {

    AvatarImageView avatarImage;
    TextView contentText;
    View praiseRoot;

    public PraiseViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindContent(int position, MessageVo message) {
        // Listeners and tag are set before the type check, so a message of another type still gets
        // a clickable root carrying that message.
        praiseRoot.setOnClickListener(this);
        praiseRoot.setOnLongClickListener(longClickListener);
        praiseRoot.setTag(message);

        if (message instanceof PraiseMessageVo) {
            PraiseMessageVo praiseMessage = (PraiseMessageVo) message;
            PraiseVo praiseVo = praiseMessage.mPraiseVo;
            if (praiseVo != null) {
                avatarImage.setVisibility(View.VISIBLE);
                // The avatar is drawn from the sender's name and uid in PraiseVo.
                avatarImage.setAvatarByUser(praiseVo.getFromName(), praiseVo.getFromUid());
                // The text comes from the message content, not from PraiseVo, and is cleared
                // when praiseVo is null.
                contentText.setText(message.getContent());
            } else {
                // INVISIBLE keeps the avatar's space so the text does not shift left.
                avatarImage.setVisibility(View.INVISIBLE);
                contentText.setText("");
            }
        }
    }

    @Override
    public View createView() {
        View view = View.inflate(context,R.layout.chat_praise, null);
        bindViews(view);
        avatarImage = (AvatarImageView) view.findViewById(R.id.ai_avatar);
        contentText = (TextView) view.findViewById(R.id.txt_content);
        praiseRoot = view.findViewById(R.id.chat_praise_root);
        return view;
    }
}
