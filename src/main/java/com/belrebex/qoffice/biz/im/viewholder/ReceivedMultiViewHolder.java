/*
 * Shows a received multi-message bubble. The parent binds the common received frame, and a
 * MultiMessageHelper fills the content from views it finds in the same layout.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.MultiMessageVo;
import com.belrebex.sdcy.R;

public class ReceivedMultiViewHolder extends ReceiveMessageHolder {

    private View multiRoot;
    private MultiMessageHelper multiHelper = new MultiMessageHelper();

    public ReceivedMultiViewHolder(Context ctx) {
        super(ctx);
    }

    @Override
    protected void bindContent(int position, MessageVo vo) {
        super.bindContent(position, vo);
        // The tag and listeners are set for any message type, while the helper is bound only for a
        // MultiMessageVo.
        multiRoot.setTag(vo);
        multiRoot.setOnClickListener(this);
        multiRoot.setOnLongClickListener(longClickListener);

        if(vo instanceof MultiMessageVo) {
            MultiMessageVo multiMessageVo = (MultiMessageVo)vo;
            multiHelper.bind(multiMessageVo);
        }
    }

    @Override
    public View createView() {
        View v = View.inflate(context, R.layout.chat_received_multi, null);
        initViews(v);
        multiRoot = v.findViewById(R.id.chat_multi_layout);
        // Helper views are looked up here, before any bindContent call reaches the helper.
        multiHelper.initViews(v);
        return v;
    }

}
