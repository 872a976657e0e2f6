/*
 * Binds a sent custom-sticker message into a picture bubble. bindContent sizes the image and mask
 * from the sticker data, chooses one image address, and either loads it or clears the view, then
 * sets the bubble background. createView must run first, because it inflates the layout and looks
 * up the picture and mask views that bindContent uses.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.qoffice.biz.im.model.CustomSmileMessageVo;
import com.belrebex.qoffice.biz.im.model.CustomSmileVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.io.File;

public class CustomSmileSendHolder extends SendMessageHolder {

    private SimpleDraweeView pictureView;
    private View maskView;

    public CustomSmileSendHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindContent(int position, MessageVo msgVo) {
        super.bindContent(position, msgVo);
        // Other message types get only the base-class binding.
        if (msgVo instanceof CustomSmileMessageVo) {
            CustomSmileMessageVo customSmileMessageVo = (CustomSmileMessageVo) msgVo;
            resizeCustomSmile(customSmileMessageVo.customSmileVo, pictureView, maskView);
            pictureView.setTag(msgVo);
            pictureView.setOnLongClickListener(longClickListener);

            String imageUrl = customSmileMessageVo.content;
            CustomSmileVo customSmileVo = customSmileMessageVo.customSmileVo;
            boolean local = false;
            if (customSmileVo != null) {
                String path = customSmileVo.getPath();
                // A path whose file no longer exists falls through to the remote content address.
                if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                    imageUrl = "file://" + path;
                    local = true;
                }
                if (!local && !TextUtils.isEmpty(customSmileMessageVo.content)) {
                    if (customSmileMessageVo.customSmileVo.isGif()) {
                        imageUrl = AppUtils.appendAuthParams(customSmileMessageVo.content);
                    } else {
                        imageUrl = AppUtils.appendFileTypeZero(customSmileMessageVo.content);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(imageUrl)) {
                    imageUrl = AppUtils.appendFileTypeZero(customSmileMessageVo.content);
                }
            }

            // An empty URL skips loading and clears any image from an earlier bind.
            if (!TextUtils.isEmpty(imageUrl)) {
                loadImageUrl(imageUrl, pictureView);
            } else {
                pictureView.setImageURI((Uri) null);
            }
            setSelfBubbleBackground(maskView, msgVo.isNeedBack);
        }
    }

    @Override
    public View createView() {
        View v = View.inflate(context, R.layout.chat_send_picture, null);
        // Base views are set up before the picture views are looked up; the click listener is
        // attached once here, while the long-click listener is attached on each bind.
        super.initViews(v);
        pictureView = (SimpleDraweeView) v.findViewById(R.id.picture_send_image);
        pictureView.setOnClickListener(this);
        maskView = v.findViewById(R.id.picture_send_image_mask);
        return v;
    }
}
