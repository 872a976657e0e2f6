/*
 * __process creates two LongHolder objects, passes them with the response node to
 * IcOpenAccountClient.__unpackSendInboundMsg, then reads their values after that call and forwards
 * them with the returned code to process.
 */
package com.belrebex.protocol.openaccount;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

public abstract class SendInboundMsgCallback implements ResponseProcessor {

    @Override
    public void __process(ResponseNode _responseNode) {
        LongHolder _msgId = new LongHolder();
        LongHolder _notice = new LongHolder();
        int _resultCode = IcOpenAccountClient.__unpackSendInboundMsg(_responseNode, _msgId, _notice);
        process(_resultCode, _msgId.getValue(), _notice.getValue());
    }

    protected abstract void process(int _resultCode, long _msgId, long _notice);
}
