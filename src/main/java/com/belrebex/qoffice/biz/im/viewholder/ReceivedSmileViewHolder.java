/*
 * Received sticker or emoji row: after the parent binds the common received parts, the single
 * image view is filled either from a SmileMessageVo or from the message text.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.SmileMessageVo;
import com.belrebex.sdcy.R;

public class ReceivedSmileViewHolder extends ReceiveMessageHolder {

    private SimpleDraweeView smileImage;

    public ReceivedSmileViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindContent(final int position, final MessageVo message) {
        super.bindContent(position,message);
        // Any other message type has its content passed to bindLocalEmoji instead.
        if(message instanceof SmileMessageVo) {
        	bindSmileImage((SmileMessageVo)message, smileImage);
        } else {
        	bindLocalEmoji(message.content, smileImage);
        }
        // Set on every bind, so a reused image view never carries an earlier message as its tag.
        smileImage.setTag(message);
        smileImage.setOnLongClickListener(longClickListener);
    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.chat_received_smile,null);
        initViews(view);
        smileImage = (SimpleDraweeView) view.findViewById(R.id.smile_receive_image);
        return view;
    }

}
