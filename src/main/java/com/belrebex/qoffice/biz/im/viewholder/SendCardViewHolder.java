/*
 * Shows a sent card message: the inherited send holder binds the common row parts, and a
 * CardItemHelper owned by this holder fills the card.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.sdcy.R;

public class SendCardViewHolder extends SendMessageHolder {
    private CardItemHelper cardHelper = new CardItemHelper();

    public SendCardViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindContent(int position, MessageVo message) {
        super.bindContent(position, message);
        cardHelper.bindMessage(message,this,longClickListener);
    }

    @Override
    public View createView() {
        View messageView = View.inflate(context, R.layout.chat_send_card, null);
        // The base views are wired before the card helper looks up its children in the same
        // layout.
        super.initViews(messageView);

        cardHelper.bindViews(messageView);

        return messageView;
    }
}
