/*
 * Shows a received red-packet message by handing the work to a RedPacketViewHolder. createView
 * gives it the inflated view so it can find its views. bindContent then passes it the context, the
 * RedpacketMessageVo and this holder.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.RedpacketMessageVo;
import com.belrebex.sdcy.R;

public class RedpacketReceiveViewHolder extends ReceiveMessageHolder {
    private RedPacketViewHolder redpacketBinder = new RedPacketViewHolder();

    public RedpacketReceiveViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindContent(int position, MessageVo item) {
        super.bindContent(position, item);
        if(item instanceof RedpacketMessageVo){
            // Items that are not a RedpacketMessageVo get only the base binding.
            redpacketBinder.bind(context, (RedpacketMessageVo) item, this);
        }
    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.chat_received_redpacket, null);
        initViews(view);

        redpacketBinder.initViews(view);

        return view;
    }
}
