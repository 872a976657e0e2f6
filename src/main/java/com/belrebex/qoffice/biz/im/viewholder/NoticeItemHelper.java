/*
 * Binds a notice's text and long-press handling onto the notice item layout used by both send and
 * receive notice rows.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.view.View;
import android.widget.TextView;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.NoticeMessageVo;
import com.belrebex.qoffice.biz.im.model.NoticeVo;
import com.belrebex.sdcy.R;

public class NoticeItemHelper {
    private TextView contentText;
    private View itemView;

    /**
     * Only a long-click listener is attached here. The content text is left as it was when the
     * message is not a NoticeMessageVo or its noticeVo is null.
     */
    public void bindMessage(MessageVo message, MessageViewHolder holder, View.OnLongClickListener longClickListener) {
        itemView.setTag(message);
        itemView.setOnLongClickListener(longClickListener);
        if (message instanceof NoticeMessageVo) {
            NoticeVo noticeVo = ((NoticeMessageVo) message).noticeVo;
            if (noticeVo != null) {
                MessageViewHolder.setTextOrGone(contentText, noticeVo.getContent());
            }
        }
    }

    /**
     * Must run on the inflated layout before bindMessage, which writes into these fields.
     */
    public void initViews(View messageView) {
        itemView = messageView.findViewById(R.id.message_notice_item);
        contentText = (TextView) messageView.findViewById(R.id.notice_content);
    }
}
