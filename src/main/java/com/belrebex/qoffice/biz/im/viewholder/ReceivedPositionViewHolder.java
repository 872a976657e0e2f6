/*
 * Binds an incoming location message: a preview image is loaded from the message content and the
 * place title is shown with it. The whole location block is the click and long-click target.
 * createView must run first so the four views exist before bindContent uses them.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.PositionMessageVo;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

public class ReceivedPositionViewHolder extends ReceiveMessageHolder {
    private TextView positionTitle;
    private View positionLayout;
    private View positionMask;
    private SimpleDraweeView positionImage;

    public ReceivedPositionViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindContent(int position, MessageVo messageVo) {
        super.bindContent(position, messageVo);
        if (messageVo instanceof PositionMessageVo) {
            PositionMessageVo positionMessageVo = (PositionMessageVo) messageVo;
            // Empty content skips the load. The URL always goes through appendFileTypeZero, with
            // no GIF case as the picture rows have.
            if (!TextUtils.isEmpty(positionMessageVo.content)) {
                loadImageUrl(AppUtils.appendFileTypeZero(positionMessageVo.content), positionImage);
            }

            // The title is set only when positionVo exists, otherwise it is cleared.
            if (positionMessageVo.positionVo != null)
                positionTitle.setText(positionMessageVo.positionVo.getTitle());
            else
                positionTitle.setText("");

            // The tag carries the message, so this holder's click handling and the long-click
            // listener can read which location was tapped.
            positionLayout.setTag(positionMessageVo);
            positionLayout.setOnClickListener(this);
            positionLayout.setOnLongClickListener(longClickListener);

            // The bubble background on the image mask follows the message's isNeedBack flag.
            setSelfBubbleBackground(positionMask, messageVo.isNeedBack);
        }
    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.chat_received_position, null);
        super.initViews(view);
        positionTitle = (TextView) view.findViewById(R.id.chat_send_position);
        positionLayout = view.findViewById(R.id.chat_position_layout);
        positionImage = (SimpleDraweeView) view.findViewById(R.id.csp_img);
        positionMask = view.findViewById(R.id.position_image_mask);
        return view;
    }

}
