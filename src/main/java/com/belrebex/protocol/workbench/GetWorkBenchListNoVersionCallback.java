/*
 * Decodes a work-bench list response that carries no version map. __process creates three empty
 * containers and passes them with the node to WorkBenchClient.__unpackGetWorkBenchListNoVersion.
 * It forwards that call's int result and the same containers to the abstract process.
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
public abstract class GetWorkBenchListNoVersionCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsn) {
        TreeMap<Long,ArrayList<WorkBenchDetail>> categoryInfoList = new TreeMap<Long,ArrayList<WorkBenchDetail>>();
        ArrayList<ContentDetail> contentSharpInfoList = new ArrayList<ContentDetail>();
        ArrayList<ContentDetail> contentSharpInfoWakeByPush = new ArrayList<ContentDetail>();
        int result = WorkBenchClient.__unpackGetWorkBenchListNoVersion(rsn, categoryInfoList, contentSharpInfoList, contentSharpInfoWakeByPush);
        // Both ContentDetail lists have the same type, so only this argument order keeps a
        // subclass from reading one list as the other.
        process(result,categoryInfoList,contentSharpInfoList,contentSharpInfoWakeByPush);
    }
    protected abstract void process(int result,TreeMap<Long,ArrayList<WorkBenchDetail>> categoryInfoList,ArrayList<ContentDetail> contentSharpInfoList,ArrayList<ContentDetail> contentSharpInfoWakeByPush);
}
