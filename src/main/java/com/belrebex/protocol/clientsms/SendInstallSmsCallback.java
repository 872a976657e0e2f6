/*
 * Reply handler whose __process decodes the node with ClientSmsClient.__unpackSendInstallSms and
 * hands the resulting int code to the abstract process.
 */
package com.belrebex.protocol.clientsms;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

abstract public class SendInstallSmsCallback implements ResponseProcessor {

    abstract protected void process(int retValue);

    @Override
    public void __process(ResponseNode responseNode) {
        process(ClientSmsClient.__unpackSendInstallSms(responseNode));
    }

}
