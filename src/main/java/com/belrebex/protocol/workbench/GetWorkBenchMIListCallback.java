/*
 * Decodes a work-bench list keyed by Long tag together with two long values. The map and two
 * LongHolders are passed to WorkBenchClient.__unpackGetWorkBenchMIList, and the holders are then
 * unwrapped into plain longs for the abstract process.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.remindstruct.WorkBenchDetail;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 根据类弄获取工作一览列表
 */
public abstract class GetWorkBenchMIListCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsn) {
        TreeMap<Long,ArrayList<WorkBenchDetail>> tagInfoList = new TreeMap<Long,ArrayList<WorkBenchDetail>>();
        LongHolder version = new LongHolder();
        LongHolder version2 = new LongHolder();
        int result = WorkBenchClient.__unpackGetWorkBenchMIList(rsn,tagInfoList,version,version2);
        // getValue runs after the unpack call returns, so process receives each holder's value as
        // it stands at that moment, as a primitive copy.
        process(result,tagInfoList,version.getValue(),version2.getValue());
    }
    protected abstract void process(int result,TreeMap<Long,ArrayList<WorkBenchDetail>> tagInfoList,long version,long version2);
}
