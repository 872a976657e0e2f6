/*
 * Turns a modify-notifier response into a single int result code via
 * TaskSrvClient.__unpackModifyTaskNotifier and hands it to the subclass's process.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class ModifyTaskNotifierCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode __reponse) {
        process(TaskSrvClient.__unpackModifyTaskNotifier(__reponse));
    }

    protected abstract void process(int resCode);
}
