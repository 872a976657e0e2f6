/*
 * Turns an open-remind response into a single int result code by calling
 * TaskSrvClient.__unpackOpenRemind and passing it to process.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class OpenRemindCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode __reponse) {
        process(TaskSrvClient.__unpackOpenRemind(__reponse));
    }

    protected abstract void process(int resCode);
}
