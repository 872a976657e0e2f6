/*
 * Decodes a SendSmsWithHW response with ClientSmsClient.__unpackSendSmsWithHW and passes only the
 * resulting int code to the subclass's process method.
 */
package com.belrebex.protocol.clientsms;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class SendSmsWithHWCallback implements ResponseProcessor {
    protected abstract void process(int res);
    @Override
    public void __process(ResponseNode __rsp) {
        int __ret = ClientSmsClient.__unpackSendSmsWithHW(__rsp);
        process(
            __ret
        );
    }
}
