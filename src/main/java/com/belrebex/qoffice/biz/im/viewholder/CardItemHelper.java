/*
 * Fills the views of a card bubble in a chat message from a message object. bindViews must run
 * first on the inflated view, because bindMessage writes into the four fields it looks up. After
 * that, the same helper is rebound for each message shown. A click goes to the holder and a long
 * click to the given listener, and both can read the message back from the root tag.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.qoffice.biz.im.model.CardMessageVo;
import com.belrebex.qoffice.biz.im.model.CardVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.PersonalCardMessageVo;
import com.belrebex.sdcy.R;

public class CardItemHelper {

    private View cardRoot;
    private TextView nameText;
    private TextView companyText;
    private AvatarImageView avatarView;

    /**
     * Both type checks run in turn. A CardMessageVo hides the avatar and takes its name from the
     * message content. A PersonalCardMessageVo takes its name, company and avatar from its cardVo.
     */
    public void bindMessage(MessageVo vo, MessageViewHolder holder, View.OnLongClickListener longClickListener) {
        cardRoot.setTag(vo);
        cardRoot.setOnClickListener(holder);
        cardRoot.setOnLongClickListener(longClickListener);
        holder.setOtherBubbleBackground(cardRoot, vo.isNeedBack);

        if(vo instanceof CardMessageVo) {
            avatarView.setVisibility(View.GONE);
            CardMessageVo cardMessage = (CardMessageVo)vo;
            MessageViewHolder.setTextOrGone(nameText, cardMessage.content);
            CardVo cardVo = cardMessage.cardVo;
            if(cardVo != null) {
                MessageViewHolder.setTextOrGone(companyText, cardVo.getOrgName());
            }
        }

        if (vo instanceof PersonalCardMessageVo) {
            avatarView.setVisibility(View.VISIBLE);
            PersonalCardMessageVo card = (PersonalCardMessageVo) vo;
            if (card.cardVo != null) {
                avatarView.setAvatarByUser(card.cardVo.getName(), card.cardVo.getUid());
                MessageViewHolder.setTextOrGone(nameText, card.cardVo.getName());
                MessageViewHolder.setTextOrGone(companyText, card.cardVo.getOrgName());
            }
        }
    }

    public void bindViews(View v) {
        cardRoot = v.findViewById(R.id.message_card_item);
        nameText = (TextView)v.findViewById(R.id.card_item_name);
        companyText = (TextView)v.findViewById(R.id.card_item_company);
        avatarView = (AvatarImageView) v.findViewById(R.id.card_avatar);
    }

}
