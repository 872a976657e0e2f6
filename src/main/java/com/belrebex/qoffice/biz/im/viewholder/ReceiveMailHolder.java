/*
 * Shows a received mail-log message: the base class binds the sender, then a
 * MailLogSystemViewHolder built over the inflated view fills the rest, with this holder passed to
 * it.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.sdcy.R;

public class ReceiveMailHolder extends ReceiveMessageHolder {

    /**
     * Created in createView, so bindContent must not run before createView.
     */
    private MailLogSystemViewHolder mailBinder;

    public ReceiveMailHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindContent(int position, MessageVo data) {
        super.bindContent(position, data);
        mailBinder.bindMessage(data,this);
    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.chat_receive_mail, null);
        initViews(view);
        mailBinder = new MailLogSystemViewHolder(view);
        return view;
    }
}
