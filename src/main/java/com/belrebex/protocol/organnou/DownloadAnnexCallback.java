/*
 * __process lets orgAnnouClient.__unpackDownloadAnnex fill two new holders from the node. It then
 * calls process with the returned code and the file name and url strings left in those holders.
 */
package com.belrebex.protocol.organnou;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class DownloadAnnexCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        StringHolder stringholderFileName = new StringHolder();
        StringHolder stringholderUrl = new StringHolder();
        int nint32value = orgAnnouClient.__unpackDownloadAnnex(node, stringholderFileName, stringholderUrl);
        this.process(nint32value, stringholderFileName.getValue(), stringholderUrl.getValue());
    }

    protected abstract void process(int retcode, String fileName, String url);
}
