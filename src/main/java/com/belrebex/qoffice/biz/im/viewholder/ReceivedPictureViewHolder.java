/*
 * Binds an incoming image message into a chat row. createView inflates the layout and makes this
 * holder the picture's click listener. bindContent runs on every bind: it sizes the picture and
 * its mask from the image's width and height, then loads the image. The picture-specific binding
 * is skipped when the message is not an ImageMessageVo.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.qoffice.biz.im.model.ImageMessageVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

public class ReceivedPictureViewHolder extends ReceiveMessageHolder {

    private SimpleDraweeView picture;
    private View pictureMask;

    public ReceivedPictureViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindContent(int position, MessageVo messageVo) {

        super.bindContent(position, messageVo);

        if (messageVo instanceof ImageMessageVo) {
            ImageMessageVo imageMessageVo = (ImageMessageVo) messageVo;
            // Sizing, loading, long-click and the bubble background are all applied only when
            // picture metadata is present.
            if (imageMessageVo.picture != null) {
                resizePicture(imageMessageVo.picture.getWidth(), imageMessageVo.picture.getHeight(), picture, pictureMask);

                // Stores the message on the view, where listeners that receive only the view can
                // read it.
                picture.setTag(messageVo);
                if (!TextUtils.isEmpty(imageMessageVo.content)) {
                    String url = imageMessageVo.content;
                    if (imageMessageVo.picture != null) {
                        // GIF sources get auth parameters appended and any other image gets the
                        // appendFileTypeZero form. Empty content skips loading entirely.
                        if (imageMessageVo.picture.isGif()) {
                            url = AppUtils.appendAuthParams(imageMessageVo.content);
                        } else {
                            url = AppUtils.appendFileTypeZero(imageMessageVo.content);
                        }
                    }
                    loadImageUrl(url, picture);
                }

                picture.setOnLongClickListener(longClickListener);

                setSelfBubbleBackground(pictureMask, messageVo.isNeedBack);
            }

        }

    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.chat_received_picture, null);
        super.initViews(view);
        picture = (SimpleDraweeView) view.findViewById(R.id.picture_receive_image);
        picture.setOnClickListener(this);
        pictureMask = view.findViewById(R.id.picture_receive_image_mask);
        return view;
    }
}
