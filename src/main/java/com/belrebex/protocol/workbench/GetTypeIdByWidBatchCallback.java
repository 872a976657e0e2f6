/*
 * Decodes a getTypeIdByWidBatch response through WorkBenchClient into a return code and a TreeMap
 * of Long to BenchTypeId. The map is ordered by key, created per response, and passed to the
 * subclass.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.remindstruct.BenchTypeId;

import java.util.TreeMap;

public abstract class GetTypeIdByWidBatchCallback implements ResponseProcessor{
    @Override
    public void __process(ResponseNode obj) {
        TreeMap<Long, BenchTypeId> __r_ids = new TreeMap<Long, BenchTypeId>();
        int ret=WorkBenchClient.__unpackGetTypeIdByWidBatch(obj,
                __r_ids);
        process(ret,__r_ids);
    }
    protected abstract void process(int ret,TreeMap<Long, BenchTypeId> ids);
}
