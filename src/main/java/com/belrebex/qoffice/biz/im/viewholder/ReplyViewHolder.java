/*
 * Binds a text message that quotes another message. The main text and the quoted text are parsed
 * for emoji and passed to the holder for @-name display. Both carry the message as tag with the
 * supplied long-click listener. A reaction strip lists emoji reactions, and choosing one is
 * forwarded to the activity's MessageActionListener with the message id. initViews must run before
 * bind.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.model.MsgEmojiInfo;
import com.belrebex.qoffice.biz.im.model.ReplyVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.qoffice.biz.im.view.EmojiUserView;
import com.belrebex.sdcy.R;

import app.avatar.EmojiTextUtils;

import java.util.List;

public class ReplyViewHolder {

    protected TextView messageReplyContent;
    private TextView replyName;
    private TextView replyTime;
    private TextView replyContent;

    private TextView replyText;
    private View divider;

    public EmojiUserView emojiView;

    public void bind(Context context, TextMessageVo textMessageVo, MessageViewHolder holder, boolean isAtTextVisible, View.OnLongClickListener longClickListener, boolean isEmojiRead, List<MsgEmojiInfo> the, ChatDetailActivity.MessageActionListener messageActionListener) {
        // The message's own content goes into messageReplyContent, while replyContent below holds
        // the quoted text.
        messageReplyContent.setText(EmojiTextUtils.parseEmoji(context, textMessageVo.content));
        holder.showAtNames(messageReplyContent, textMessageVo);

        // The quote and the reply share one listener and carry the same message, so a long-press
        // on either reaches this message.
        replyContent.setOnLongClickListener(longClickListener);
        replyContent.setTag(textMessageVo);
        messageReplyContent.setOnLongClickListener(longClickListener);
        messageReplyContent.setTag(textMessageVo);


        // Each quote field is set only when present. A null name or content, or a time of 0,
        // leaves that field empty.
        replyName.setText("");
        replyContent.setText("");
        replyTime.setText("");
        // Both textVo and its reply must be non-null for any quote field to be filled.
        if (textMessageVo.textVo != null && textMessageVo.textVo.getReply() != null) {
            ReplyVo replyVo = textMessageVo.textVo.getReply();

            if (replyVo.getName() != null) {
                replyName.setText(replyVo.getName());
            }

            if (replyVo.getContent() != null) {
                // The quoted text goes to showAtNames with a null message, whereas the main text
                // passes textMessageVo.
                replyContent.setText(EmojiTextUtils.parseEmoji(context, replyVo.getContent()));
                if (isAtTextVisible) {
                    holder.showAtNames(replyContent, null);
                } else {
                    holder.showAtNames(replyContent, null);
                }
            }

            if (replyVo.getTime() != 0) {
                replyTime.setText(DateTimeUtils.formatRecentDateTime(replyVo.getTime()));
            }

        }


        // The strip is hidden when isEmojiRead is set or the list is empty. Otherwise it gets a
        // fresh listener on each bind.
        if (isEmojiRead || CollectionUtils.isEmptyCollection(the)) {
            emojiView.setVisibility(View.GONE);
        } else {
            emojiView.setVisibility(View.VISIBLE);
            // The listener captures textMessageVo, so a selection reports the message bound in
            // this call. A null messageActionListener leaves it unreported.
            emojiView.setEmojis(the, new EmojiUserView.EmojiSelectListener() {
                @Override
                public void onEmojiSelected(int emojiIndex, int operation, boolean shouldShowDialog) {
                    if (null != messageActionListener) {
                        messageActionListener.onReactionChanged(textMessageVo.getMessageId(), emojiIndex, operation, shouldShowDialog);
                    }
                }
            });
        }
    }

    public void initViews(View convertView) {
        replyName = (TextView) convertView.findViewById(R.id.chat_reply_name);
        replyTime = (TextView) convertView.findViewById(R.id.chat_reply_time);
        replyContent = (TextView) convertView.findViewById(R.id.chat_reply_content);
        messageReplyContent = (TextView) convertView.findViewById(R.id.message_reply_content);
        replyText = (TextView) convertView.findViewById(R.id.chat_reply_text);
        divider = convertView.findViewById(R.id.chat_reply_devide);
        emojiView = (EmojiUserView) convertView.findViewById(R.id.emoji_recycler_view);

    }
}
