/*
 * Decodes a getTypeIdByWid response through WorkBenchClient into a return code and one
 * BenchTypeId. The BenchTypeId is created before decoding, so process never receives null.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.remindstruct.BenchTypeId;

public abstract class GetTypeIdByWidCallback implements ResponseProcessor{
    @Override
    public void __process(ResponseNode obj) {
        BenchTypeId __r_id = new BenchTypeId();
        int ret=WorkBenchClient.__unpackGetTypeIdByWid(obj, __r_id);
        process(ret,__r_id);
    }
    protected abstract void process(int ret,BenchTypeId id);
}
