/*
 * Splits a response into a result code and a TaskOutline list. A new list, filled by
 * TaskSrvClient.__unpackGetUnFinishedTask, is made on each call, so entries never carry over.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetUnFinishedTaskCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode __reponse) {
        ArrayList<TaskOutline> taskList = new ArrayList<TaskOutline>();
        int resCode = TaskSrvClient.__unpackGetUnFinishedTask(__reponse, taskList);
        process(resCode, taskList);
    }

    protected abstract void process(int resCode, ArrayList<TaskOutline> taskList);
}
