/*
 * Shows a received card message: the inherited receive holder binds the common row parts, and a
 * CardItemHelper owned by this holder fills the card.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.sdcy.R;

public class ReceiveCardViewHolder extends ReceiveMessageHolder {
    private CardItemHelper cardHelper = new CardItemHelper();

    public ReceiveCardViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindContent(int position, MessageVo message) {
        super.bindContent(position, message);
        cardHelper.bindMessage(message,this,longClickListener);
    }

    @Override
    public View createView() {
        View messageView = View.inflate(context, R.layout.chat_receive_card, null);
        // The base views are wired first, then the card helper looks up its own children in the
        // same inflated layout.
        super.initViews(messageView);

        cardHelper.bindViews(messageView);

        return messageView;
    }
}
