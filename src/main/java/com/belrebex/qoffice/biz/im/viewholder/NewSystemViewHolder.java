/*
 * Shows a system notice row by handing each bound message to a MailLogSystemViewHolder built over
 * the inflated layout.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.sdcy.R;

/**
 * 放条新系统消息
 */

public class NewSystemViewHolder extends MessageViewHolder {

    private MailLogSystemViewHolder helper;

    public NewSystemViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindContent(int position, MessageVo message) {
        // helper is created only in createView, so createView must run before any bind.
        helper.bindMessage(message, this);
    }

    @Override
    public View createView() {
        View messageView = View.inflate(context, R.layout.chat_new_system, null);
        bindViews(messageView);

        helper = new MailLogSystemViewHolder(messageView);
        return messageView;
    }
}
