/*
 * Adapts a Pandora get response into a typed callback, handing the subclass the return code and a
 * freshly decoded TreeMap.
 */
package com.belrebex.protocol.pandora;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;
import java.util.TreeMap;

public abstract class GetCallback implements ResponseProcessor {
    protected abstract void process(int retcode, TreeMap<Long, ArrayList<PandoraResp>> rlt);

    @Override
    public void __process(ResponseNode rspnode) {
        TreeMap<Long, ArrayList<PandoraResp>> rlt = new TreeMap<>();
        // The map is filled before process runs because arguments evaluate left to right; keys
        // with zero items map to null.
        process(PandoraClient.__unpackGet(rspnode, rlt), rlt);
    }
}
