/*
 * Shows a sent location message as a title over a map image. createView inflates the layout and
 * caches views, and bindContent then fills them. It chooses the image source in this order: a
 * cached local file, then the message content passed through appendFileTypeZero. Taps and
 * long-clicks on the card go to this holder and its long-click listener.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.avatar.AppUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.PositionMessageVo;
import com.belrebex.qoffice.biz.im.model.PositionVo;
import com.belrebex.sdcy.R;

import java.io.File;

public class PositionViewHolder extends SendMessageHolder {

    private TextView sendPositionText;
    private View positionLayout;
    private SimpleDraweeView positionImage;
    private View positionMaskView;

    public PositionViewHolder(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        View view = View.inflate(context,R.layout.chat_send_position, null);
        super.initViews(view);
        sendPositionText = (TextView) view.findViewById(R.id.chat_send_position);
        positionLayout = view.findViewById(R.id.chat_position_layout);
        positionImage = (SimpleDraweeView) view.findViewById(R.id.csp_img);
        positionMaskView = view.findViewById(R.id.position_image_mask);
        return view;
    }

    @Override
    protected void bindContent(int position, MessageVo message) {
        super.bindContent(position, message);
        if (message instanceof PositionMessageVo) {
            PositionMessageVo positionMessage = (PositionMessageVo) message;
            String url = positionMessage.content;
            PositionVo positionVo = positionMessage.positionVo;
            if (positionVo != null) {
                sendPositionText.setText(positionVo.getTitle());
                boolean hasCache = false;
                String path = positionVo.getPath();
                if(!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    if(file.exists()) {
                        hasCache = true;
                        url = "file://" + path;
                    }
                }
                if(!hasCache && !TextUtils.isEmpty(positionMessage.content)) {
                    url = AppUtils.appendFileTypeZero(positionMessage.content);
                }
                loadImageUrl(url,positionImage);
            } else {
                sendPositionText.setText("");
                // The null is cast to Uri so the setImageURI(Uri) overload is picked, which clears
                // the image.
                positionImage.setImageURI((Uri) null);
            }
            // The tag and listeners are set even without a PositionVo, so an empty card can still
            // be tapped.
            positionLayout.setTag(positionMessage);
            positionLayout.setOnClickListener(this);
            positionLayout.setOnLongClickListener(longClickListener);

            // The mask over the image follows the message's isNeedBack flag.
            setSelfBubbleBackground(positionMaskView,message.isNeedBack);
        }
    }
}
