/*
 * Binds a received reply message. A ReplyViewHolder handles the quoted reply part, while this
 * holder handles the at-me action bar, the taps that open the topic message and an optional
 * translation block. createView must run first, since it inflates the layout, lets the binder find
 * its views and caches the rest in fields. Taps on the reply area go through chatCallback and the
 * at-me buttons through chatListener. Each is checked for null when tapped.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.qoffice.biz.im.model.TextVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import app.core.service.locator.ServiceLocator;

public class TextReplyReceiveViewHolder extends ReceiveMessageHolder {
    private View replyLayout;
    protected View atMeLayout, replyButton, emojiButton;

    private View translateLayout, translateProgress;
    private TextView translateTextView;
    private View translateDescView;

    private ReplyViewHolder replyBinder = new ReplyViewHolder();

    public TextReplyReceiveViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindContent(int position, MessageVo item) {
        super.bindContent(position, item);

        // These run before the type check, so even an item that is not a TextMessageVo gets the
        // tag, the long-press listener and the white bubble background.
        replyLayout.setTag(item);
        replyLayout.setOnLongClickListener(longClickListener);
        replyLayout.setBackgroundResource(R.drawable.xx_qp_other_white);

        if (item instanceof TextMessageVo) {
            TextMessageVo message = (TextMessageVo) item;
            replyBinder.bind(context, message, this, false, longClickListener, isSelected, emojiInfos, chatListener);
            if (message.textVo != null) {
                // The at-me bar shows only outside selection mode, and only when the message is
                // at-all or its non-empty at list holds the current account's uid. For example,
                // at-all false with the uid in the list shows the bar, while selection mode hides
                // it in every case.
                if (!isSelected && (message.textVo.isAtAll() || (CollectionUtils.isNotEmptyCollection(message.textVo.getAtList()) && message.textVo.getAtList().contains(AccountManager.getInstance().getUid())))) {
                    atMeLayout.setVisibility(View.VISIBLE);
                    replyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (chatListener != null) {
                                chatListener.onMessageAction(item);
                            }
                        }
                    });

                    emojiButton.setTag(item);
                    emojiButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (chatListener != null) {
                                // The emoji button itself is passed along with the item to the
                                // long-press action.
                                chatListener.onMessageLongPress(emojiButton, item);
                            }
                        }
                    });
                } else {
                    atMeLayout.setVisibility(View.GONE);
                }
            } else {
                atMeLayout.setVisibility(View.GONE);
            }

            // With a topic id above zero, the reply bubble and the quoted content share one
            // debounced listener. A topic id of zero or less installs listeners that do nothing,
            // which replace any listener left by an earlier bind.
            if (item.topicId > 0) {
                DebouncingOnClickListener listener = new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        if (chatCallback == null) {
                            return;
                        }
                        // The topic message is looked up when the view is tapped, not when it is
                        // bound, so a message stored or removed after binding is seen.
                        MessageVo messageVo = ServiceLocator.getInstance().getGroupMessageStore().findById(item.topicId);
                        if (messageVo == null) {
                            // stand-in for a topic message that no longer exists
                            TextMessageVo messageDeleted = new TextMessageVo();
                            // If the lookup finds nothing, a deleted TextMessageVo is built with
                            // type 9, the topic id as its message id and the item's cid, so the
                            // callback still gets a message.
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

            } else {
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
            // The translation block shows only when textVo is present and isShow is true. While
            // isProgress is true, only the spinner shows and long press is off. Afterwards the
            // translated text and its description show, and long press works with the item as tag.
            if (textVo != null && textVo.isShow()) {
                translateLayout.setVisibility(View.VISIBLE);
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
                translateLayout.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.chat_received_reply, null);
        initViews(view);

        replyLayout = view.findViewById(R.id.chat_reply_layout);
        replyBinder.initViews(view);

        atMeLayout = view.findViewById(R.id.at_me_layout);
        replyButton = view.findViewById(R.id.reply_msg_btn);
        emojiButton = view.findViewById(R.id.add_emoji_btn);

        translateLayout = view.findViewById(R.id.translate_text_layout);
        translateProgress = view.findViewById(R.id.progress);
        translateTextView = view.findViewById(R.id.tv_translate);
        translateDescView = view.findViewById(R.id.translate_desc);
        return view;
    }
}
