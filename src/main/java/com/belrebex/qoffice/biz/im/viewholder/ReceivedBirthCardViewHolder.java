/*
 * Shows a received birthday-card message. createView inflates the received-card layout and lets
 * both the base holder and a BirthCardHelper find their views in it. bindContent then hands each
 * message to the helper.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.sdcy.R;

/**
 * 接收的生日贺卡
 */
public class ReceivedBirthCardViewHolder extends ReceiveMessageHolder {
    BirthCardHelper cardHelper = new BirthCardHelper();

    public ReceivedBirthCardViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindContent(int pos, MessageVo message) {
        super.bindContent(pos, message);
        // This holder itself is passed in as the card's click listener.
        cardHelper.bind(context, message, this, longClickListener);
    }


    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.chat_received_birthcard, null);
        super.initViews(view);
        cardHelper.initViews(view);
        return view;
    }
}
