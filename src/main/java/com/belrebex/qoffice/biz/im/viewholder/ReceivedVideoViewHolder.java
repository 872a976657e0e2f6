/*
 * Incoming video row that leaves all video-specific work to a VideoHelper. createView lets the
 * base class and then the helper find their views. bindContent applies the base binding before the
 * helper binds the message.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.sdcy.R;

public class ReceivedVideoViewHolder extends ReceiveMessageHolder{

    private VideoHelper videoHelper = new VideoHelper();

    public ReceivedVideoViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindContent(int position, MessageVo messageVo) {
        super.bindContent(position, messageVo);
        videoHelper.bind(messageVo, this);
    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.chat_received_vedio, null);
        super.initViews(view);
        videoHelper.initViews(view);
        return view;
    }
}
