/*
 * Passes an add-task-comment response and an empty LongHolder to
 * TaskSrvClient.__unpackAddTaskComment.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

public abstract class AddTaskCommentCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode __reponse) {
        LongHolder response = new LongHolder();
        // commentId is read from the holder only after this call returns, so it reflects whatever
        // the unpack step stored there.
        int resCode = TaskSrvClient.__unpackAddTaskComment(__reponse, response);
        process(resCode, response.getValue());
    }

    protected abstract void process(int resCode, long commentId);
}
