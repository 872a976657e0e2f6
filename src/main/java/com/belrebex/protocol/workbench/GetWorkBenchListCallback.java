/*
 * Decodes a work-bench list response for a subclass. __process allocates four fresh containers and
 * passes them with the node to WorkBenchClient.__unpackGetWorkBenchList. It then calls the
 * abstract process with the returned int result and those same objects.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.remindstruct.ContentDetail;
import com.belrebex.protocol.remindstruct.Version;
import com.belrebex.protocol.remindstruct.WorkBenchDetail;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 根据类弄获取工作一览列表
 */
public abstract class GetWorkBenchListCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsn) {
        // Sorted by Long key ascending because it is a TreeMap.
        TreeMap<Long,ArrayList<WorkBenchDetail>> categoryInfoList = new TreeMap<Long,ArrayList<WorkBenchDetail>>();
        ArrayList<ContentDetail> contentSharpInfoList = new ArrayList<ContentDetail>();
        TreeMap<Long,Version> categoryVersionMap = new TreeMap<Long,Version>();
        ArrayList<ContentDetail> contentSharpInfoWakeByPush = new ArrayList<ContentDetail>();
        int result = WorkBenchClient.__unpackGetWorkBenchList(rsn,categoryInfoList,contentSharpInfoList,categoryVersionMap,contentSharpInfoWakeByPush);
        // The arguments must stay in the order process declares. The two ArrayList<ContentDetail>
        // parameters share a type, so swapping them would still compile.
        process(result,categoryInfoList,contentSharpInfoList,categoryVersionMap,contentSharpInfoWakeByPush);
    }
    protected abstract void process(int result,TreeMap<Long,ArrayList<WorkBenchDetail>> categoryInfoList,ArrayList<ContentDetail> contentSharpInfoList,TreeMap<Long,Version> categoryVersionMap,ArrayList<ContentDetail> contentSharpInfoWakeByPush);
}
