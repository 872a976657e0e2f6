/*
 * Shows a sent birthday card message. The parent binds the sent message frame, and a
 * BirthCardHelper set up on the same inflated layout fills the card, receiving this holder and the
 * long-click listener on each bind.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.sdcy.R;

public class SendBirthcardViewHolder extends SendMessageHolder {

    BirthCardHelper birthcardHelper = new BirthCardHelper();

    public SendBirthcardViewHolder(Context ctx) {
        super(ctx);
    }

    @Override
    protected void bindContent(int position, MessageVo vo) {
    	super.bindContent(position, vo);
        birthcardHelper.bind(context, vo, this, longClickListener);
    }

    @Override
    public View createView() {
        View v = View.inflate(context, R.layout.chat_send_birthcard, null);
        initViews(v);
        birthcardHelper.initViews(v);
        return v;
    }

}
