/*
 * Splits a response into a result code, an int total and a TaskOutline list.
 * TaskSrvClient.__unpackGetFinishedTaskByWeb fills an IntHolder and a new list.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;

import java.util.ArrayList;

public abstract class GetFinishedTaskByWebCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode __reponse) {
        IntHolder response = new IntHolder();
        ArrayList<TaskOutline> taskList = new ArrayList<TaskOutline>();
        int resCode = TaskSrvClient.__unpackGetFinishedTaskByWeb(__reponse, response, taskList);
        // process gets all three values whatever resCode is, so the code should be checked first.
        process(resCode, response.getValue(), taskList);
    }

    protected abstract void process(int resCode, int total, ArrayList<TaskOutline> taskList);
}
