/*
 * Passes a create-task response and an empty LongHolder to TaskSrvClient.__unpackCreateTask, then
 * gives process the returned code and the holder's value as taskId.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

public abstract class CreateTaskCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode __reponse) {
        LongHolder response = new LongHolder();
        int resCode = TaskSrvClient.__unpackCreateTask(__reponse, response);
        process(resCode, response.getValue());
    }

    protected abstract void process(int resCode, long taskId);
}
