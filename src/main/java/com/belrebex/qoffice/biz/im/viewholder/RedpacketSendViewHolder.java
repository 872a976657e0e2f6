/*
 * Shows a sent red-packet message through a RedPacketViewHolder. createView must run first so the
 * binder can find its views in chat_send_redpacket. bindContent then hands it the context, the
 * RedpacketMessageVo and this holder.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.RedpacketMessageVo;
import com.belrebex.sdcy.R;

public class RedpacketSendViewHolder extends SendMessageHolder {
    /**
     * There is one binder per holder, reused for every item this holder binds.
     */
    private RedPacketViewHolder redpacketBinder = new RedPacketViewHolder();

    public RedpacketSendViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindContent(int position, MessageVo item) {
        super.bindContent(position, item);
        if(item instanceof RedpacketMessageVo){
            redpacketBinder.bind(context, (RedpacketMessageVo) item, this);
        }
    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.chat_send_redpacket, null);
        initViews(view);

        redpacketBinder.initViews(view);
        return view;
    }
}
