/*
 * Adapts a raw response node into typed work-bench data for a subclass. __process creates three
 * empty containers and passes them with the node to
 * WorkBenchClient.__unpackGetWorkBenchListByType. It then forwards that call's int result and the
 * same container objects to the abstract process.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.remindstruct.ContentDetail;
import com.belrebex.protocol.remindstruct.WorkBenchDetail;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 根据类弄获取工作一览列表
 */
public abstract class GetWorkBenchListByTypeCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsn) {
        // A TreeMap keeps its Long keys sorted ascending, so a subclass iterating this map sees
        // keys in numeric order, not arrival order.
        TreeMap<Long,ArrayList<WorkBenchDetail>> categoryInfoList = new TreeMap<Long,ArrayList<WorkBenchDetail>>();
        ArrayList<WorkBenchDetail> magicBoxInfoList = new ArrayList<WorkBenchDetail>();
        ArrayList<ContentDetail> panelInfoList = new ArrayList<ContentDetail>();
        int result = WorkBenchClient.__unpackGetWorkBenchListByType(rsn,categoryInfoList,magicBoxInfoList,panelInfoList);
        process(result,categoryInfoList,magicBoxInfoList,panelInfoList);
    }
    protected abstract void process(int result,TreeMap<Long,ArrayList<WorkBenchDetail>> categoryInfoList,ArrayList<WorkBenchDetail> magicBoxInfoList,ArrayList<ContentDetail> panelInfoList);
}
