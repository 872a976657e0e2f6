/*
 * __process feeds the ResponseNode to ClientSmsClient.__unpackSendSms and passes that int, either
 * a retcode or a decoded result, to process.
 */
package com.belrebex.protocol.clientsms;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

abstract public class SendSmsCallback implements ResponseProcessor {

    abstract protected void process(int retValue);

    @Override
    public void __process(ResponseNode responseNode) {
        process(ClientSmsClient.__unpackSendSms(responseNode));
    }

}
