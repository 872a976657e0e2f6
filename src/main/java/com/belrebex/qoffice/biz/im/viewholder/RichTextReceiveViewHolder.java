/*
 * Binds a received text message into a MoreTextView. createView inflates the layout and finds that
 * view. bindContent first gives the view the message and the long-click listener for any item
 * type. For a TextMessageVo it then sets the optional title and the content.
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

/**
 * 图文消息，有标题和内容
 */
public class RichTextReceiveViewHolder extends ReceiveMessageHolder {
    private MoreTextView contentView;

    public RichTextReceiveViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindContent(int position, MessageVo item) {
        super.bindContent(position, item);

        //set longclick
        contentView.bindMessage(item, longClickListener);
        if (item instanceof TextMessageVo) {
            TextMessageVo message = (TextMessageVo) item;

            if (message.textVo != null) {

                Map<Long, SpanHolder> map = getUserSelectMap();
                // TextUtils.isEmpty treats null and "" alike, so either one hides the title row.
                if (!TextUtils.isEmpty(message.textVo.getTitle())) {
                    contentView.setTitleVisibility(true);
                    contentView.setTitle(message.textVo.getTitle());
                } else {
                    contentView.setTitleVisibility(false);
                }
                // The content is bound with the message id and with the map that getUserSelectMap
                // returns on this bind, keyed by Long with SpanHolder values.
                contentView.bindContent(item.messageId, message.textVo.getContent(), map);
            }
        }
    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.chat_received_rich_text, null);

        initViews(view);
        contentView = view.findViewById(R.id.message_content);

        return view;
    }
}
