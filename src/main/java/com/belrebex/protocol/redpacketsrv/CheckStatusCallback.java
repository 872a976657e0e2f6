/*
 * Decodes a status-check response into a check-info object and a result message, both created
 * empty here and passed to the unpack call, then forwards them with its return code.
 */
package com.belrebex.protocol.redpacketsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.redpacketstruct.RedPacketCheckInfo;
import com.belrebex.protocol.redpacketstruct.ResultMsg;

public abstract class CheckStatusCallback implements ResponseProcessor {

    @Override
    public void __process(ResponseNode node) {
        RedPacketCheckInfo info = new RedPacketCheckInfo();
        ResultMsg result = new ResultMsg();
        process(RedPacketSrvClient.__unpackCheckStatus(node,info,result),info,result);

    }
    protected abstract void process(int retCode,RedPacketCheckInfo info,ResultMsg result) ;
}
