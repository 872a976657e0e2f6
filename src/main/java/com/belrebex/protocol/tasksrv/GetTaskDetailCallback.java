/*
 * Splits a task-detail response into a result code, a TaskDetail and a long version.
 * TaskSrvClient.__unpackGetTaskDetail fills a new TaskDetail and a LongHolder.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

public abstract class GetTaskDetailCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode __reponse) {
        TaskDetail response = new TaskDetail();
        LongHolder version = new LongHolder();
        int resCode = TaskSrvClient.__unpackGetTaskDetail(__reponse, response, version);
        // The TaskDetail object is passed on whatever resCode is, so a subclass should check the
        // code before reading it.
        process(resCode, response, version.getValue());
    }

    protected abstract void process(int resCode, TaskDetail response, long version);
}
