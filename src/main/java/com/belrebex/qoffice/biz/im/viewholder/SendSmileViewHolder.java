/*
 * Shows a sent sticker message. createView inflates the layout and finds the image view.
 * bindContent draws a SmileMessageVo through MessageViewHolder.bindSmileImage, or draws any other
 * message's content as a local emoji. Either way, the image then gets the shared long-click
 * listener and carries the message as its tag.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.SmileMessageVo;
import com.belrebex.qoffice.biz.im.model.SmileVo;
import com.belrebex.sdcy.R;

/**
 * 发送的表情
 */
public class SendSmileViewHolder extends SendMessageHolder {

    private SimpleDraweeView smileImage;

    public SendSmileViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindContent(int pos, MessageVo message) {
        super.bindContent(pos, message);
        if (message instanceof SmileMessageVo) {
            SmileMessageVo smileMessageVo = (SmileMessageVo) message;
            MessageViewHolder.bindSmileImage(smileMessageVo, smileImage);

            SmileVo smileVo = smileMessageVo.smileVo;
            // An animated smile hides the progress bar and keeps the image INVISIBLE, so it holds
            // its space without being drawn. A non-animated smile, or one without a SmileVo, is
            // made visible, which undoes that state on a reused view.
            if (smileVo != null && smileVo.isAnimate) {
                progressBar.setVisibility(View.GONE);
                smileImage.setVisibility(View.INVISIBLE);
            } else {
                smileImage.setVisibility(View.VISIBLE);
            }

        } else {
            MessageViewHolder.bindLocalEmoji(message.content, smileImage);
        }
        smileImage.setTag(message);
        smileImage.setOnLongClickListener(longClickListener);
    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.chat_send_smile, null);
        super.initViews(view);
        smileImage = (SimpleDraweeView) view.findViewById(R.id.smile_send_image);
        return view;
    }
}
