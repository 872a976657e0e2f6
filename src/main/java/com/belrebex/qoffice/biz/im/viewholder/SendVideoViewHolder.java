/*
 * Outgoing video row that delegates to a VideoHelper. The base class sets up its views first, then
 * the helper's initViews runs in createView. Both must happen before bindContent calls the
 * helper's bind.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.sdcy.R;

public class SendVideoViewHolder extends SendMessageHolder{

    VideoHelper videoHelper = new VideoHelper();
    public SendVideoViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindContent(int position, MessageVo messageVo) {
        super.bindContent(position, messageVo);

        videoHelper.bind(messageVo, this);
    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.chat_send_vedio, null);

        super.initViews(view);
        videoHelper.initViews(view);
        return view;
    }
}
