/*
 * Received mail row: the parent binds the common received-message parts, then a
 * MailLogSystemViewHolder wrapped around the inflated view fills in the mail content.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.sdcy.R;

public class ReceiveMailViewHolder extends ReceiveMessageHolder {
    /**
     * Created in createView, so bindContent must not run before createView.
     */
    private MailLogSystemViewHolder mailBinder;

    public ReceiveMailViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindContent(final int position, final MessageVo message) {
        super.bindContent(position,message);
        mailBinder.bindMessage(message,this);
    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.chat_receive_mail,null);
        initViews(view);
        mailBinder = new MailLogSystemViewHolder(view);
        return view;
    }
}
