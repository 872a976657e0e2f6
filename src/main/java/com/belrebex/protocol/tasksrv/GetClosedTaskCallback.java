/*
 * Splits a response into a result code, a TaskOutline list and an over flag. The list and a
 * BooleanHolder are passed to TaskSrvClient.__unpackGetClosedTask in that order.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;

import java.util.ArrayList;

public abstract class GetClosedTaskCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode __reponse) {
        ArrayList<TaskOutline> taskList = new ArrayList<TaskOutline>();
        BooleanHolder response = new BooleanHolder();
        int resCode = TaskSrvClient.__unpackGetClosedTask(__reponse, taskList, response);
        // The flag is read from the holder after unpacking and passed last, matching the abstract
        // signature's parameter order.
        process(resCode, taskList, response.getValue());
    }

    protected abstract void process(int resCode, ArrayList<TaskOutline> taskList, boolean over);
}
