/*
 * Forwards the result code that TaskSrvClient.__unpackModWid extracts from the response to the
 * subclass's process method.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class ModWidCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode __reponse) {
        process(TaskSrvClient.__unpackModWid(__reponse));
    }

    protected abstract void process(int resCode);
}
