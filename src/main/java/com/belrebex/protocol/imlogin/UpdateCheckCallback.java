/*
 * Turns an update-check response into typed arguments for a subclass: __process creates empty
 * holders, hands them with the response to IMLoginClient.__unpackUpdateCheck, and passes the
 * returned code and the holder contents on to process.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.StringHolder;

/**
 * 检查更新请求回调消息
 */
public abstract class UpdateCheckCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rn) {
        IntHolder _h_updateType = new IntHolder();
        StringHolder _h_msg = new StringHolder();
        StringHolder _h_down_url = new StringHolder();
        int result = IMLoginClient.__unpackUpdateCheck(rn, _h_updateType, _h_msg, _h_down_url);
        // process is called whatever code comes back, so an implementation should look at result
        // before relying on the other three values.
        process(result, _h_updateType.getValue(), _h_msg.getValue(), _h_down_url.getValue());
    }

    protected abstract void process(int result,int updateType,String msg,String downUrl);

}
