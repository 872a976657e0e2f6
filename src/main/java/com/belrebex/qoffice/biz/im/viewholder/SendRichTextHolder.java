/*
 * Shows an outgoing rich-text message in a MoreTextView. The view is handed the message and the
 * long-click listener first. Then, for a TextMessageVo with a textVo, it gets the title and also
 * the content together with the map from getUserSelectMap.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.qoffice.biz.im.view.MoreTextView;
import com.belrebex.qoffice.biz.im.view.SpanHolder;
import com.belrebex.sdcy.R;

import java.util.Map;

public class SendRichTextHolder extends SendMessageHolder {
    private MoreTextView textView;

    public SendRichTextHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindContent(int position, MessageVo messageVo) {
        super.bindContent(position, messageVo);
        textView.bindMessage(messageVo, longClickListener);
        if (messageVo instanceof TextMessageVo) {
            TextMessageVo message = (TextMessageVo) messageVo;
            if (message.textVo != null) {
                Map<Long, SpanHolder> map = getUserSelectMap();
                // An empty title hides the title area instead of showing blank space.
                if (!TextUtils.isEmpty(message.textVo.getTitle())) {
                    textView.setTitleVisibility(true);
                    textView.setTitle(message.textVo.getTitle());
                } else {
                    textView.setTitleVisibility(false);
                }
                // Empty content is not passed on, so the view keeps whatever bindMessage set.
                if (!TextUtils.isEmpty(message.textVo.getContent())) {
                    textView.bindContent(messageVo.messageId, message.textVo.getContent(), map);
                }
            }
        }
    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.chat_send_rich_text, null);
        initViews(view);
        // The id message_content must be present in the chat_send_rich_text layout.
        textView = (MoreTextView) view.findViewById(R.id.message_content);
        return view;
    }
}
