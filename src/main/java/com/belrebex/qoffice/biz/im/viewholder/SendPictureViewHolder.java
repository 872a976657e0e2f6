package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.qoffice.biz.im.model.ImageMessageVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.io.File;

public class SendPictureViewHolder extends SendMessageHolder {

    private SimpleDraweeView picture;
    private View pictureMask;

    public SendPictureViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindContent(int position, MessageVo messageVo) {
        super.bindContent(position, messageVo);

        if (messageVo instanceof ImageMessageVo) {
            ImageMessageVo imageMessageVo = (ImageMessageVo) messageVo;

            if (imageMessageVo.picture != null) {
                resizePicture(imageMessageVo.picture.getWidth(), imageMessageVo.picture.getHeight(), picture, pictureMask);
            }

            picture.setTag(messageVo);
            picture.setOnLongClickListener(longClickListener);

            String url = imageMessageVo.content;

            boolean isLocalPath = false;
            if (imageMessageVo.picture != null) {
                String localPath = imageMessageVo.picture.getPath();
                if (!TextUtils.isEmpty(localPath)) {
                    File localFile = new File(localPath);
                    if (localFile.exists()) {
                        isLocalPath = true;
                        url = "file://" + localPath;
                    }
                }
                // Remote content is rewritten only when no local file was used. GIFs get auth
                // parameters and other images get appendFileTypeZero.
                if (!isLocalPath && !TextUtils.isEmpty(imageMessageVo.content)) {
                    if (imageMessageVo.picture.isGif()) {
                        url = AppUtils.appendAuthParams(imageMessageVo.content);
                    } else {
                        url = AppUtils.appendFileTypeZero(imageMessageVo.content);
                    }
                }

            } else if (!TextUtils.isEmpty(url)) {
                url = AppUtils.appendFileTypeZero(imageMessageVo.content);
            }

            // Empty local path and empty content leave nothing to load.
            if (!TextUtils.isEmpty(url)) {
                loadImageUrl(url, picture);
            }


            setSelfBubbleBackground(pictureMask, messageVo.isNeedBack);
        }

    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.chat_send_picture, null);
        super.initViews(view);
        picture = (SimpleDraweeView) view.findViewById(R.id.picture_send_image);
        picture.setOnClickListener(this);
        pictureMask = view.findViewById(R.id.picture_send_image_mask);
        return view;
    }
}
