/*
 * Unpacks a Byte-to-Long size map from the response via CloudDiskClient. It then hands the return
 * code and the map to process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetTypeUseSizeCallback implements ResponseProcessor {

    protected abstract void process(int retCode, java.util.TreeMap<Byte,Long> size);

    @Override
    public void __process(ResponseNode response) {
        // A TreeMap keeps keys sorted by Byte's signed comparison, so process iterates entries in
        // ascending signed key order.
        java.util.TreeMap<Byte,Long> size = new java.util.TreeMap<Byte,Long>();
        int retCode = CloudDiskClient.__unpackGetTypeUseSize(response, size);
        process(retCode, size);
    }

}
