/*
 * Bridges a ResponseNode to a subclass hook. __process decodes the reply with
 * ClientSmsClient.__unpackGetInstallSmsContent into a fresh StringHolder, then passes the int
 * result and the holder's value to process.
 */
package com.belrebex.protocol.clientsms;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

abstract public class GetInstallSmsContentCallback implements ResponseProcessor {

    abstract protected void process(int retValue, String content);

    @Override
    public void __process(ResponseNode responseNode) {
        StringHolder content = new StringHolder();
        process(ClientSmsClient.__unpackGetInstallSmsContent(responseNode, content), content.getValue());
    }

}
