/*
 * Shows a received custom sticker, reusing the received-picture layout. createView inflates the
 * layout and sets the tap listener once. bindContent then sizes the image from the sticker data,
 * builds the URL and loads it.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.avatar.AppUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.qoffice.biz.im.model.CustomSmileMessageVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.sdcy.R;

public class SmileViewHolder extends ReceiveMessageHolder {

    private SimpleDraweeView pictureImage;
    private View pictureMask;

    public SmileViewHolder(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        View view = View.inflate(context,R.layout.chat_received_picture, null);
        super.initViews(view);
        pictureImage = (SimpleDraweeView) view.findViewById(R.id.picture_receive_image);
        // The tap listener is set once at creation, while the tag holding the current message is
        // refreshed on every bind.
        pictureImage.setOnClickListener(this);
        pictureMask = view.findViewById(R.id.picture_receive_image_mask);
        return view;
    }

    @Override
    protected void bindContent(int position, MessageVo message) {
        super.bindContent(position, message);
        if (message instanceof CustomSmileMessageVo) {
            CustomSmileMessageVo smileMessage = (CustomSmileMessageVo) message;

            // Image and mask are sized from the sticker data before any load starts.
            resizeCustomSmile(smileMessage.customSmileVo,pictureImage,pictureMask);
            pictureImage.setTag(message);
            if (!TextUtils.isEmpty(smileMessage.content)) {
                // With no customSmileVo, the raw content URL is used. A GIF gets appendAuthParams,
                // and any other sticker gets appendFileTypeZero. Empty content skips loading
                // altogether.
                String url = smileMessage.content;
                if(smileMessage.customSmileVo != null) {
                    if(smileMessage.customSmileVo.isGif()) {
                        url = AppUtils.appendAuthParams(smileMessage.content);
                    } else {
                        url = AppUtils.appendFileTypeZero(smileMessage.content);
                    }
                }
                loadImageUrl(url,pictureImage);
            }
            pictureImage.setOnLongClickListener(longClickListener);

            // The mask over the image follows the message's isNeedBack flag.
            setSelfBubbleBackground(pictureMask,message.isNeedBack);
        }
    }
}
