/*
 * Renders a received text message bubble. createView inflates the layout and caches its views.
 * bindContent runs on every bind and resets all content, listeners and visibility: the text with
 * @mention links, and the optional link preview, the @-me action bar, the translation, the reply
 * count and the emoji reactions. A link preview comes from the AssistantVo cached on the TextVo,
 * or from an asynchronous fetch whose result is written back and saved through ChatConversation so
 * later binds reuse it. Holders are reused, so the fetch callbacks compare currentMessage with
 * their own message before changing views.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import app.avatar.AvatarInfo;
import app.avatar.EmojiTextUtils;
import app.avatar.LinkParser;
import app.avatar.RxUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.widget.TextLinkHelper;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.biz.contacts.model.UserHVo;
import com.belrebex.qoffice.biz.im.data.impl.ChatConversation;
import com.belrebex.qoffice.biz.im.model.AssistantVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.qoffice.biz.im.model.TextVo;
import com.belrebex.qoffice.biz.im.view.EmojiUserView;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 接收的文本消息
 */
public class ReceivedTextViewHolder extends ReceiveMessageHolder {

    /**
     * The bubble container. It shares the long-click listener and message tag with contentText, so
     * a long press anywhere on the bubble acts on the same message.
     */
    private View receiveLayout;
    protected View atMeLayout;
    protected View replyButton;
    protected View addEmojiButton;

    private TextView contentText;

    private EmojiUserView emojiView;
    private View replyCountLayout;
    private TextView replyCountText;

    private View translateLayout;
    private View translateProgress;
    private TextView translateText;
    private View translateDesc;

    /**
     * Link preview views. linkProgress, linkView and linkFailedText are handled as three
     * alternative states inside linkWrapper.
     */
    private View linkWrapper;
    private TextView linkTitle;
    private TextView linkContent;
    private SimpleDraweeView linkImage;
    private LinearLayout linkProgress;
    private RelativeLayout linkView;
    private TextView linkFailedText;
    private View replyLinkDivider;


    public ReceivedTextViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindContent(int pos, final MessageVo message) {
        super.bindContent(pos, message);

        // Type 999 shows a fixed string resource in place of the message content, and skips
        // mention linking.
        if (message.type == 999) {
            contentText.setText(context.getString(R.string.message_enc));
        } else {
            contentText.setText(EmojiTextUtils.getEmojiText(context, message.content));
            if (message instanceof TextMessageVo) {
                TextMessageVo textMessageVo = (TextMessageVo) message;
                if (textMessageVo.textVo != null) {
                    List<UserHVo> userHVoList = new ArrayList<>();
                    // Pairs mention ids with mention names by index and stops at the shorter list;
                    // 3 ids with 2 names yields 2 linked users.
                    if (textMessageVo.textVo.getAtNameList() != null && textMessageVo.textVo.getAtList() != null) {
                        int count = textMessageVo.textVo.getAtList().size();
                        for (int i = 0; i < count; i++) {
                            if (i >= textMessageVo.textVo.getAtNameList().size()) {
                                break;
                            }
                            UserHVo userH = new UserHVo();
                            userH.uid = textMessageVo.textVo.getAtList().get(i);
                            userH.name = textMessageVo.textVo.getAtNameList().get(i);
                            userHVoList.add(userH);
                        }
                    }

                    // Mention of everyone is added as an entry with a name but no uid, so its text
                    // is linked as well.
                    if (textMessageVo.textVo.isAtAll()) {
                        UserHVo userH = new UserHVo();
                        userH.name = "全体成员";
                        userHVoList.add(userH);
                    }

                    // Casts context to Activity, so this holder must be built with an Activity
                    // context or binding throws ClassCastException.
                    TextLinkHelper.getInstance().linkifyUsers((Activity) context, contentText, userHVoList, true, true);
                } else {
                    showAtNames(contentText, message);
                }
            } else {
                showAtNames(contentText, message);
            }
        }

        contentText.setTag(message);
        contentText.setOnLongClickListener(longClickListener);
        receiveLayout.setTag(message);
        receiveLayout.setOnLongClickListener(longClickListener);
        if (menuWindow != null)
            contentText.setOnTouchListener(menuWindow);

        // Color and background are set again on each bind because the views may be reused from
        // another message.
        contentText.setTextColor(context.getResources().getColor(R.color.s_text_main_color));
        receiveLayout.setBackgroundResource(R.drawable.xx_qp_other_white);

        // A preview appears only when the content holds exactly one URL and the message is a
        // TextMessageVo; zero or several URLs hide it.
        final List<String> dataList = LinkParser.extractUrls(message.content);
        if (CollectionUtils.isNotEmptyCollection(dataList) && dataList.size() == 1 && message instanceof TextMessageVo) {
            TextVo textVo = ((TextMessageVo) message).textVo;
            replyLinkDivider.setVisibility(View.VISIBLE);
            showLinkPreview(message, textVo, dataList.get(0));
        } else {
            linkWrapper.setVisibility(View.GONE);
        }

        if (message instanceof TextMessageVo) {
            TextMessageVo textMessage = (TextMessageVo) message;
            TextVo textVo = textMessage.textVo;
            if (textVo != null) {
                // When the TextVo is not flagged isAtReadMe, binding itself reports the message
                // through chatListener.onMessageClick.
                if (!textVo.isAtReadMe()) {
                    chatListener.onMessageClick(message);
                }

                // The reply/add-emoji bar appears only outside selection mode, when the message
                // mentions everyone or its mention list contains the logged-in uid.
                if (!isSelected && (textMessage.textVo.isAtAll()
                        || (CollectionUtils.isNotEmptyCollection(textMessage.textVo.getAtList())
                        && textMessage.textVo.getAtList().contains(AccountManager.getInstance().getUid())))) {
                    atMeLayout.setVisibility(View.VISIBLE);
                    replyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (chatListener != null) {
                                chatListener.onMessageAction(message);
                            }
                        }
                    });
                    addEmojiButton.setTag(message);
                    addEmojiButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (chatListener != null) {
                                chatListener.onMessageLongPress(addEmojiButton, message);
                            }
                        }
                    });

                } else {
                    atMeLayout.setVisibility(View.GONE);
                }

                // Translation state is read from currentMessage's TextVo. While isProgress is set,
                // only the spinner shows and long press is off. Once it finishes, the translated
                // text and description appear and long press acts on this message.
                TextVo textVo1 = ((TextMessageVo) currentMessage).textVo;
                if (textVo1 != null && textVo1.isShow()) {
                    translateLayout.setVisibility(View.VISIBLE);
                    if (textVo1.isProgress()) {
                        translateProgress.setVisibility(View.VISIBLE);
                        translateText.setVisibility(View.GONE);
                        translateDesc.setVisibility(View.GONE);
                        translateLayout.setOnLongClickListener(null);
                    } else {
                        translateProgress.setVisibility(View.GONE);
                        translateText.setVisibility(View.VISIBLE);
                        translateText.setText(textVo1.getTranslatedContent());
                        translateDesc.setVisibility(View.VISIBLE);
                        translateLayout.setOnLongClickListener(longClickListener);
                        translateLayout.setTag(message);
                    }
                } else {
                    translateLayout.setVisibility(View.GONE);
                }
            } else {
                atMeLayout.setVisibility(View.GONE);
            }

            // The reply-count row is used only when the layout has it and the inherited total
            // equals 2; in every other case, tapping the content just runs shortcutClickListener.
            if (replyCountLayout != null && total == 2 ) {
                if (message.replyCount > 0) {
                    replyCountLayout.setVisibility(View.VISIBLE);
                    replyCountText.setText(message.replyCount + "条回复");
                    replyCountLayout.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View view) {
                            if (chatCallback != null) {
                                chatCallback.onMessageChosen(message);
                            }
                        }
                    });
                    // With replies present, tapping the content runs the shortcut listener and
                    // then also chooses the message, the same as tapping the count row; both
                    // clicks are debounced.
                    contentText.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View view) {
                            if (shortcutClickListener != null) {
                                shortcutClickListener.onClick(view);
                            }

                            if (chatCallback != null) {
                                chatCallback.onMessageChosen(message);
                            }
                        }
                    });
                } else {
                    replyCountLayout.setVisibility(View.GONE);
                    contentText.setOnClickListener(shortcutClickListener);
                }
            } else {
                contentText.setOnClickListener(shortcutClickListener);
            }

            // Reactions show only outside selection mode and when emojiInfos is non-empty; each
            // toggle is forwarded with this message's id.
            if (!isSelected && !CollectionUtils.isEmptyCollection(emojiInfos)) {
                emojiView.setVisibility(View.VISIBLE);
                emojiView.setEmojis(emojiInfos, new EmojiUserView.EmojiSelectListener() {
                    @Override
                    public void onEmojiSelected(int position, int emojiId, boolean isAdd) {
                        if (chatListener != null) {
                            chatListener.onReactionChanged(message.getMessageId(), position, emojiId, isAdd);
                        }
                    }
                });
            } else {
                emojiView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the link preview for url. A null textVo hides it. A cached AssistantVo is shown
     * directly as success or failure. Otherwise a spinner shows while the link info is fetched.
     */
    private void showLinkPreview(MessageVo messageVo, TextVo textVo, String url) {
        if (textVo == null) {
            linkWrapper.setVisibility(View.GONE);
            return;
        }

        linkWrapper.setOnClickListener(v -> CommonWebViewActivity.start(context, url));

        linkWrapper.setVisibility(View.VISIBLE);
        if (textVo.getAssistantVo() == null) {
            linkProgress.setVisibility(View.VISIBLE);
            linkView.setVisibility(View.GONE);
            linkFailedText.setVisibility(View.GONE);
            RxUtils.subscribe(LinkParser.fetchLinkInfo(context, url), new RxUtils.Callback2<AvatarInfo>() {
                @Override
                public void onComplete2() {
                }

                @Override
                public void onError3(Throwable e) {
                    if (CommonUtils.isContextValid(context)) {
                        if (linkTitle != null && currentMessage == messageVo) {
                            linkFailedText.setVisibility(View.VISIBLE);
                            linkView.setVisibility(View.GONE);
                            linkProgress.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onNext2(AvatarInfo t) {
                    if (CommonUtils.isContextValid(context)) {
                        if (linkTitle != null) {
                            AssistantVo assistant = new AssistantVo();
                            assistant.setTitle(t.title);
                            assistant.setContent(LinkParser.buildDescription(t));
                            assistant.setUrl(url);
                            assistant.setImage(t.image);

                            // The fetch counts as failed only when title, content and image are
                            // all empty; a title alone is enough for a successful preview.
                            boolean failed = TextUtils.isEmpty(assistant.getTitle()) && TextUtils.isEmpty(assistant.getContent()) && TextUtils.isEmpty(assistant.getImage());
                            assistant.setAnalysisUrlSuccess(!failed);

                            // The holder may have been rebound to another message meanwhile.
                            if (currentMessage == messageVo) {
                                linkTitle.setText(assistant.getTitle());
                                linkContent.setText(assistant.getContent());
                                CommonUtils.setImagePath(linkImage, assistant.getImage());
                                linkProgress.setVisibility(View.GONE);
                                linkView.setVisibility(failed ? View.GONE : View.VISIBLE);
                                linkFailedText.setVisibility(failed ? View.VISIBLE : View.GONE);
                            }

                            // The result is stored and saved even if the holder has moved on, so
                            // any later bind of this message takes the cached branch. The saved
                            // conversation must be a ChatConversation, or the cast throws.
                            textVo.setAssistantVo(assistant);
                            messageVo.setTextHasLink(true);
                            ((ChatConversation) AppDataManager.getInstance().getImDataSource().getConversation(messageVo.cid)).saveMessage(messageVo);
                        }
                    }
                }
            });
        } else {
            linkProgress.setVisibility(View.GONE);
            AssistantVo assistantVo = textVo.getAssistantVo();
            if (assistantVo.isAnalysisUrlSuccess()) {
                linkTitle.setText(assistantVo.getTitle());
                linkContent.setText(assistantVo.getContent());
                CommonUtils.setImagePath(linkImage, assistantVo.getImage());
                linkProgress.setVisibility(View.GONE);
                linkView.setVisibility(View.VISIBLE);
                linkFailedText.setVisibility(View.GONE);
            } else {
                linkFailedText.setVisibility(View.VISIBLE);
                linkView.setVisibility(View.GONE);
                linkProgress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inflates the received-message layout and caches every view that bindContent uses; it must
     * run before any bind.
     */
    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.chat_received_message, null);
        super.initViews(view);
        receiveLayout = view.findViewById(R.id.message_receive_layout);
        contentText = view.findViewById(R.id.message_receive_content);
        atMeLayout = view.findViewById(R.id.at_me_layout);
        replyButton = view.findViewById(R.id.reply_msg_btn);
        addEmojiButton = view.findViewById(R.id.add_emoji_btn);

        emojiView = view.findViewById(R.id.emoji_recycler_view);

        replyCountLayout = view.findViewById(R.id.reply_count_layout);
        replyCountText = view.findViewById(R.id.tv_reply_count);

        translateLayout = view.findViewById(R.id.translate_text_layout);
        translateProgress = view.findViewById(R.id.progress);
        translateText = view.findViewById(R.id.tv_translate);
        translateDesc = view.findViewById(R.id.translate_desc);

        linkWrapper = view.findViewById(R.id.link_message_wrapper);
        linkTitle = view.findViewById(R.id.chat_link_title);
        linkContent = view.findViewById(R.id.chat_link_content);
        linkImage = view.findViewById(R.id.chat_link_image);
        linkProgress = view.findViewById(R.id.progress_link);
        linkView = view.findViewById(R.id.link_view);
        linkFailedText = view.findViewById(R.id.match_link_failed);
        replyLinkDivider = view.findViewById(R.id.chat_reply_link_divide);

        return view;
    }
}
