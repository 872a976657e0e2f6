/*
 * __process creates an empty list and passes it with the response to
 * AppsEightPalaceServiceClient.__unpackFindEightPalaceClient. It then forwards the returned error
 * code and that list to the subclass's process.
 */
package com.belrebex.protocol.appeightpalace;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class FindEightPalaceClientCallback implements ResponseProcessor
{
    public void __process(ResponseNode resp)
    {
        ArrayList<EightPalaceClient> list = new ArrayList<EightPalaceClient>();
        int errCode = AppsEightPalaceServiceClient.__unpackFindEightPalaceClient(resp, list);
        process(errCode, list);
    }

    protected abstract void process(int errCode, ArrayList<EightPalaceClient> list);
}
