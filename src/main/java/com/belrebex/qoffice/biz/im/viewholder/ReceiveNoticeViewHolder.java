/*
 * Shows a received notice message: the inherited receive holder binds the common row, and a
 * NoticeItemHelper owned by this holder binds the notice text.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.sdcy.R;

public class ReceiveNoticeViewHolder extends ReceiveMessageHolder {

    private NoticeItemHelper noticeHelper = new NoticeItemHelper();

    public ReceiveNoticeViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindContent(int position, MessageVo message) {
        super.bindContent(position, message);
        // The inherited longClickListener is handed to the helper, which attaches it to the notice
        // item view.
        noticeHelper.bindMessage(message, this, longClickListener);
    }

    @Override
    public View createView() {
        View messageView = View.inflate(context, R.layout.chat_receive_notice, null);
        super.initViews(messageView);

        noticeHelper.initViews(messageView);

        return messageView;
    }
}
