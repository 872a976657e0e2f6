/*
 * Splits a response into a result code and a TreeMap of TaskOutline keyed by Long, which
 * TaskSrvClient.__unpackGetTaskOutlines fills.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.TreeMap;

public abstract class GetTaskOutlinesCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode __reponse) {
        // A TreeMap keeps entries in ascending key order, so process sees them sorted by key.
        TreeMap<Long, TaskOutline> taskList = new TreeMap<Long, TaskOutline>();
        int resCode = TaskSrvClient.__unpackGetTaskOutlines(__reponse, taskList);
        process(resCode, taskList);
    }

    protected abstract void process(int resCode, TreeMap<Long, TaskOutline> taskList);
}
