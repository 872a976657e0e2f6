/*
 * __process passes a fresh EightPalaceNewClient with the response to
 * AppsEightPalaceServiceClient.__unpackFindEightPalaceNewClient. It then forwards the returned
 * error code and that object to process.
 */
package com.belrebex.protocol.appeightpalace;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class FindEightPalaceNewClientCallback implements ResponseProcessor
{
    public void __process(ResponseNode resp)
    {
        EightPalaceNewClient out = new EightPalaceNewClient();
        int errCode = AppsEightPalaceServiceClient.__unpackFindEightPalaceNewClient(resp, out);
        process(errCode, out);
    }

    protected abstract void process(int errCode, EightPalaceNewClient out);
}
