/*
 * Binds a sent reply message. A ReplyViewHolder renders the quoted part. This holder sets the red
 * bubble, makes taps on the bubble and the quoted content open the topic message through
 * chatCallback, and shows the translation block when asked. createView inflates the layout and
 * fills every field, so it must run before bindContent. Unlike the received variant, all bubble
 * wiring happens only for a TextMessageVo.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.qoffice.biz.im.model.TextVo;
import com.belrebex.sdcy.R;

import app.core.service.locator.ServiceLocator;

public class TextReplySendViewHolder extends SendMessageHolder {
    private View replyLayout;
    private View translateLayout, translateProgress;
    private TextView translateTextView;
    private View translateDescView;

    private ReplyViewHolder replyBinder = new ReplyViewHolder();

    public TextReplySendViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindContent(int position, MessageVo item) {
        super.bindContent(position, item);
        if(item instanceof TextMessageVo){
            TextMessageVo message = (TextMessageVo) item;

            replyLayout.setTag(message);
            replyLayout.setOnLongClickListener(longClickListener);

            replyLayout.setBackgroundResource(R.drawable.xx_qp_me_red);
            // The binder receives true here, where the received holder passes false, along with
            // the selection flag, the emoji data and chatListener.
            replyBinder.bind(context, message, this, true, longClickListener, isSelected, emojiInfos, chatListener);

            // Any topic id above zero gets one debounced listener shared by both views. Otherwise,
            // do-nothing listeners replace a topic listener that a reused view may still hold.
            if(item.topicId > 0) {
                DebouncingOnClickListener listener = new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        if (chatCallback == null) {
                            return;
                        }
                        // The lookup runs when the view is tapped, and chatCallback is read then
                        // too, so a callback set after binding is still used.
                        MessageVo messageVo = ServiceLocator.getInstance().getGroupMessageStore().findById(item.topicId);
                        if (messageVo == null) {
                            // stand-in for a topic message that no longer exists
                            TextMessageVo messageDeleted = new TextMessageVo();
                            // When the store has no such message, a deleted TextMessageVo with
                            // type 9, the topic id and this item's cid is built and passed on
                            // instead.
                            messageDeleted.type = 9;
                            messageDeleted.messageId = item.topicId;
                            messageDeleted.cid = item.cid;
                            messageDeleted.isDelete = true;
                            messageVo = messageDeleted;
                        }
                        chatCallback.onMessageChosen(messageVo);
                    }
                };
                replyLayout.setOnClickListener(listener);
                replyBinder.messageReplyContent.setOnClickListener(listener);

            }else{
                replyLayout.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {

                    }
                });
                replyBinder.messageReplyContent.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {

                    }
                });
            }
            //translate
            TextVo textVo = message.textVo;
            if (textVo != null && textVo.isShow()) {
                translateLayout.setVisibility(View.VISIBLE);
                // While the translation is in progress, only the spinner shows and long press is
                // removed. Once it is done, the translated text and its description show, and the
                // tagged layout takes long presses.
                if (textVo.isProgress()) {
                    translateProgress.setVisibility(View.VISIBLE);
                    translateTextView.setVisibility(View.GONE);
                    translateDescView.setVisibility(View.GONE);
                    translateLayout.setOnLongClickListener(null);
                } else {
                    translateProgress.setVisibility(View.GONE);
                    translateTextView.setVisibility(View.VISIBLE);
                    translateTextView.setText(textVo.getTranslatedContent());
                    translateDescView.setVisibility(View.VISIBLE);
                    translateLayout.setOnLongClickListener(longClickListener);
                    translateLayout.setTag(item);
                }
            } else {
                // With no textVo, or with isShow false, the whole translation block is hidden.
                translateLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.chat_send_reply, null);
        initViews(view);

        replyLayout = view.findViewById(R.id.chat_reply_layout);
        replyBinder.initViews(view);

        translateLayout = view.findViewById(R.id.translate_text_layout);
        translateProgress = view.findViewById(R.id.progress);
        translateTextView = view.findViewById(R.id.tv_translate);
        translateDescView = view.findViewById(R.id.translate_desc);
        return view;
    }
}
