/*
 * Decodes a getEventUnreadCount response through WorkBenchClient into a return code and a list of
 * BenchTypeId. The list is created fresh for each response, so process never receives null.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.remindstruct.BenchTypeId;

import java.util.ArrayList;

public abstract class GetEventUnreadCountCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode respNode) {
        ArrayList<BenchTypeId> benchTypeId = new ArrayList<BenchTypeId>();
        int retCode = WorkBenchClient.__unpackGetEventUnreadCount(respNode, benchTypeId);
        process(retCode, benchTypeId);
    }

    protected abstract void process(int retCode, ArrayList<BenchTypeId> benchTypeId);
}
