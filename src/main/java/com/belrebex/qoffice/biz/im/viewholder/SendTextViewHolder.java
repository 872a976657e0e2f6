/*
 * Binds a sent text message: emoji-formatted content with mentions, long-click and touch menu, an
 * optional reply count, emoji reactions, a link preview and a translation block. The link preview
 * is built once per message. bindLink uses the AssistantVo stored on the TextVo when present;
 * otherwise it fetches link info asynchronously, stores the result on the TextVo and saves the
 * message through its conversation, so later binds take the stored path. createView must run
 * before bindContent, because every field is looked up there.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.qoffice.biz.im.data.impl.ChatConversation;
import com.belrebex.qoffice.biz.im.model.AssistantVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.qoffice.biz.im.model.TextVo;
import com.belrebex.qoffice.biz.im.view.EmojiUserView;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;
import app.avatar.AvatarInfo;
import app.avatar.EmojiTextUtils;
import app.avatar.LinkParser;
import app.avatar.RxUtils;

import java.util.List;

public class SendTextViewHolder extends SendMessageHolder {

    /**
     * Public so that code outside the holder can reach the text and bubble views.
     */
    public TextView messageText;
    public View messageLayout;
    private EmojiUserView emojiView;
    private View replyCountLayout;
    private TextView replyCountText;

    /**
     * Translation block: a progress view while the translation is pending, then the translated
     * text and a description line.
     */
    private View translateLayout;
    private View translateProgress;
    private TextView translateText;
    private View translateDescView;

    /**
     * Link preview block: whenever bindLink shows linkWrapper, exactly one of linkProgress,
     * linkView and linkFailedText is visible inside it.
     */
    private View linkWrapper;
    private TextView linkTitle;
    private TextView linkContent;
    private SimpleDraweeView linkImage;
    private LinearLayout linkProgress;
    private RelativeLayout linkView;
    private TextView linkFailedText;

    public SendTextViewHolder(Context ctx) {
        super(ctx);
    }

    /**
     * message is kept so it can be compared with currentMessage when the async result arrives. url
     * is the single link found in the content.
     */
    private void bindLink(MessageVo message, TextVo textVo, String url) {
        // Without a TextVo there is nowhere to keep the preview, so the block is hidden.
        if (textVo == null) {
            linkWrapper.setVisibility(View.GONE);
            return;
        }
        // Tapping the preview starts CommonWebViewActivity with the raw URL, whether or not its
        // info loaded.
        linkWrapper.setOnClickListener(v -> CommonWebViewActivity.start(context, url));
        linkWrapper.setVisibility(View.VISIBLE);
        AssistantVo assistantVo = textVo.getAssistantVo();
        if (assistantVo == null) {
            linkProgress.setVisibility(View.VISIBLE);
            linkView.setVisibility(View.GONE);
            linkFailedText.setVisibility(View.GONE);
            // A fetch starts on each bind that finds no stored AssistantVo. Results for a message
            // this holder no longer shows are dropped by the checks below.
            RxUtils.subscribe(LinkParser.fetchLinkInfo(context, url), new RxUtils.Callback2<AvatarInfo>() {
                @Override
                public void onError3(Throwable throwable) {
                    // The result can arrive after the screen has gone away, so it is dropped if
                    // the context is no longer valid, the views are not bound or they show
                    // another message now.
                    if (!CommonUtils.isContextValid(context) || linkTitle == null
                            || currentMessage != message) {
                        return;
                    }
                    linkFailedText.setVisibility(View.VISIBLE);
                    linkView.setVisibility(View.GONE);
                    linkProgress.setVisibility(View.GONE);
                }

                @Override
                public void onNext2(AvatarInfo avatarInfo) {
                    // The holder may have been rebound to another message while fetching.
                    if (!CommonUtils.isContextValid(context) || linkTitle == null
                            || currentMessage != message) {
                        return;
                    }
                    AssistantVo assitantVo = new AssistantVo();
                    assitantVo.setTitle(avatarInfo.title);
                    assitantVo.setContent(LinkParser.buildDescription(avatarInfo));
                    assitantVo.setUrl(url);
                    assitantVo.setImage(avatarInfo.image);

                    linkTitle.setText(assitantVo.getTitle());
                    linkContent.setText(assitantVo.getContent());
                    CommonUtils.setImagePath(linkImage, assitantVo.getImage());

                    // When title, content and image are all empty, the preview counts as failed.
                    // The failed text shows, and analysis success is not set to true, so later
                    // binds show the failure without fetching again.
                    if(TextUtils.isEmpty(assitantVo.getTitle())
                            && TextUtils.isEmpty(assitantVo.getContent())
                            && TextUtils.isEmpty(assitantVo.getImage())) {
                        linkFailedText.setVisibility(View.VISIBLE);
                        linkView.setVisibility(View.GONE);
                        linkProgress.setVisibility(View.GONE);
                    } else {
                        linkProgress.setVisibility(View.GONE);
                        linkView.setVisibility(View.VISIBLE);
                        linkFailedText.setVisibility(View.GONE);
                        assitantVo.setAnalysisUrlSuccess(true);
                    }
                    // Storing the AssistantVo on the TextVo and saving the message makes the next
                    // bind take the stored branch instead of fetching again.
                    textVo.setAssistantVo(assitantVo);
                    message.setTextHasLink(true);
                    ((ChatConversation) AppDataManager.getInstance().getImDataSource().getConversation(message.cid)).saveMessage(message);
                }

                @Override
                public void onComplete2() {
                }
            });
        } else {
            // A result is already stored, so nothing is fetched, and the success flag alone
            // decides between the preview and the failed text.
            linkProgress.setVisibility(View.GONE);
            AssistantVo assitantVo = textVo.getAssistantVo();
            if (assitantVo.isAnalysisUrlSuccess()) {
                linkTitle.setText(assitantVo.getTitle());
                linkContent.setText(assitantVo.getContent());
                CommonUtils.setImagePath(linkImage, assitantVo.getImage());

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

    @Override
    protected void bindContent(int position, MessageVo vo) {
        super.bindContent(position, vo);
        // A type of 999 shows a fixed resource string in place of the content.
        if (vo.type == 999) {
            messageText.setText(context.getString(R.string.message_enc));
        } else {
            final CharSequence messageContent = EmojiTextUtils.buildEmojiText(context, vo.content);
            messageText.setText(messageContent);
            showAtNames(messageText,vo);
        }
        // The tags let the shared long-click listener find the message from either view.
        messageLayout.setTag(vo);
        messageLayout.setOnLongClickListener(longClickListener);
        messageText.setTag(vo);
        messageText.setOnLongClickListener(longClickListener);
        if (menuWindow != null) {
            messageText.setOnTouchListener(menuWindow);
        }

        messageLayout.setBackgroundResource(R.drawable.xx_qp_me_red);

        // Reply handling needs both the layout in the inflated view and a total equal to 2.
        // Otherwise, taps on the text go only to shortcutClickListener.
        if (replyCountLayout != null && total == 2) {
            if (vo.replyCount > 0) {
                replyCountLayout.setVisibility(View.VISIBLE);
                // With a replyCount of 3, the label reads 3 followed by the reply suffix.
                replyCountText.setText(vo.replyCount + "条回复");
                replyCountLayout.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        if (chatCallback != null) {
                            chatCallback.onMessageChosen(vo);
                        }
                    }
                });
                // While replies exist, a tap on the text runs the shortcut listener first and then
                // reports the message through chatCallback.onMessageChosen, the same as tapping
                // the count.
                messageText.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        if (shortcutClickListener != null) {
                            shortcutClickListener.onClick(v);
                        }
                        if (chatCallback != null) {
                            chatCallback.onMessageChosen(vo);
                        }
                    }
                });
            } else {
                replyCountLayout.setVisibility(View.GONE);
                messageText.setOnClickListener(shortcutClickListener);
            }
        } else {
            messageText.setOnClickListener(shortcutClickListener);
        }

        // Reactions are hidden while the message is selected or when there are none. Otherwise,
        // each change is forwarded with the message id, emoji index, count and selection state.
        if (isSelected || CollectionUtils.isEmptyCollection(emojiInfos)){
            emojiView.setVisibility(View.GONE);
        } else {
            emojiView.setVisibility(View.VISIBLE);
            emojiView.setEmojis(emojiInfos, new EmojiUserView.EmojiSelectListener() {
                @Override
                public void onEmojiSelected(int emojiIndex, int count, boolean isSelect) {
                    if (chatListener != null) {
                        chatListener.onReactionChanged(vo.getMessageId(), emojiIndex, count, isSelect);
                    }
                }
            });
        }

        // A preview is shown only for a TextMessageVo whose content holds exactly one URL. Content
        // with two URLs, or with none, hides it.
        List<String> links = LinkParser.extractUrls(vo.content);
        if (CollectionUtils.isNotEmptyCollection(links) && links.size() == 1 && vo instanceof TextMessageVo) {
            TextVo textVo = ((TextMessageVo) vo).textVo;
            bindLink(vo, textVo, links.get(0));
        } else {
            linkWrapper.setVisibility(View.GONE);
        }

        if(vo instanceof TextMessageVo) {
            TextVo textVo = ((TextMessageVo)vo).textVo;
            // The block shows only when the TextVo asks for it. A pending translation shows the
            // progress view and drops the long-click listener; a finished one shows the text and
            // can be long-pressed like the message.
            if(textVo != null && textVo.isShow()) {
                translateLayout.setVisibility(View.VISIBLE);
                if(textVo.isProgress()) {
                    translateProgress.setVisibility(View.VISIBLE);
                    translateText.setVisibility(View.GONE);
                    translateDescView.setVisibility(View.GONE);
                    translateLayout.setOnLongClickListener(null);
                } else {
                    translateProgress.setVisibility(View.GONE);
                    translateText.setVisibility(View.VISIBLE);
                    translateText.setText(textVo.getTranslatedContent());
                    translateDescView.setVisibility(View.VISIBLE);
                    // This tag lets the long-click listener find the message from the translation
                    // block.
                    translateLayout.setOnLongClickListener(longClickListener);
                    translateLayout.setTag(vo);
                }
            } else {
                translateLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View createView() {
        View v = View.inflate(context, R.layout.chat_send_message, null);
        // The parent's views are set up on the inflated view before this holder's own lookups.
        initViews(v);
        messageLayout = v.findViewById(R.id.message_send_layout);
        messageText = (TextView) v.findViewById(R.id.message_send_content);
        emojiView = v.findViewById(R.id.emoji_recycler_view);

        // No null check happens here, but bindContent checks replyCountLayout for null before
        // using it.
        replyCountLayout = v.findViewById(R.id.reply_count_layout);
        replyCountText = v.findViewById(R.id.tv_reply_count);

        /* translate layout */
        translateLayout = v.findViewById(R.id.translate_text_layout);
        translateProgress = v.findViewById(R.id.progress);
        translateText = v.findViewById(R.id.tv_translate);
        translateDescView = v.findViewById(R.id.translate_desc);

        /* link layout */
        linkWrapper = v.findViewById(R.id.link_message_wrapper);
        linkTitle = v.findViewById(R.id.chat_link_title);
        linkContent = v.findViewById(R.id.chat_link_content);
        linkImage = v.findViewById(R.id.chat_link_image);
        linkProgress = v.findViewById(R.id.progress_link);
        linkView = v.findViewById(R.id.link_view);
        linkFailedText = v.findViewById(R.id.match_link_failed);

        return v;
    }

}
