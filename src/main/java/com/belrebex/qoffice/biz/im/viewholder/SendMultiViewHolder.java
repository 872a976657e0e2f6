/*
 * Shows a sent merged-forward message. It wires the bubble for click and long press and lets
 * MultiMessageHelper fill its title and a preview of up to four lines.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.MultiMessageVo;
import com.belrebex.sdcy.R;

/**
 * 发送合并转发消息的viewholder
 */

public class SendMultiViewHolder extends SendMessageHolder {

    private View multiLayout;
    private MultiMessageHelper multiHelper = new MultiMessageHelper();


    public SendMultiViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindContent(int position, MessageVo message) {
        super.bindContent(position, message);
        // Any other message type leaves the bubble's tag, listeners and text as the previous bind
        // set them.
        if (message instanceof MultiMessageVo) {
            MultiMessageVo multi = (MultiMessageVo) message;
            // The tag is set before the listeners, so the view carries the current message
            // whenever they fire.
            multiLayout.setTag(multi);
            multiLayout.setOnClickListener(this);
            multiLayout.setOnLongClickListener(longClickListener);
            multiHelper.bind(multi);
        }
    }

    @Override
    public View createView() {
        View messageView = View.inflate(context, R.layout.chat_send_multi, null);
        super.initViews(messageView);

        multiLayout = messageView.findViewById(R.id.chat_multi_layout);
        // The helper's views come from the same inflated layout and must be cached before the
        // first bind.
        multiHelper.initViews(messageView);

        return messageView;
    }
}
