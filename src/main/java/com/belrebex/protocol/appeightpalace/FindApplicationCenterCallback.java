/*
 * Adapts a raw response into a typed result. __process creates an empty list and passes it with
 * the response to AppsEightPalaceServiceClient.__unpackFindApplicationCenter. It then hands the
 * returned error code and that same list to the subclass's process.
 */
package com.belrebex.protocol.appeightpalace;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class FindApplicationCenterCallback implements ResponseProcessor
{
    public void __process(ResponseNode resp)
    {
        ArrayList<EightPalaceClientInfo> resultList = new ArrayList<EightPalaceClientInfo>();
        int errCode = AppsEightPalaceServiceClient.__unpackFindApplicationCenter(resp, resultList);
        process(errCode, resultList);
    }

    protected abstract void process(int errCode, ArrayList<EightPalaceClientInfo> resultList);
}
