/*
 * Decodes the response to the newer work-bench list request. __process creates three empty
 * containers and passes them with the node to WorkBenchClient.__unpackNewGetWorkBenchList. It then
 * hands that call's int result and those same containers to the abstract process that a subclass
 * implements.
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
public abstract class NewGetWorkBenchListCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsn) {
        // A TreeMap, so iterating it yields the Long keys in ascending order.
        TreeMap<Long,ArrayList<WorkBenchDetail>> categoryInfoList = new TreeMap<Long,ArrayList<WorkBenchDetail>>();
        ArrayList<WorkBenchDetail> magicBoxInfoList = new ArrayList<WorkBenchDetail>();
        ArrayList<ContentDetail> panelInfoList = new ArrayList<ContentDetail>();
        int result = WorkBenchClient.__unpackNewGetWorkBenchList(rsn,categoryInfoList,magicBoxInfoList,panelInfoList);
        process(result,categoryInfoList,magicBoxInfoList,panelInfoList);
    }
    protected abstract void process(int result,TreeMap<Long,ArrayList<WorkBenchDetail>> categoryInfoList,ArrayList<WorkBenchDetail> magicBoxInfoList,ArrayList<ContentDetail> panelInfoList);
}
