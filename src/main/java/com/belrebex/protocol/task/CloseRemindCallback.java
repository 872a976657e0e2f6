/*
 * Turns a raw response into a typed callback: __process unpacks the reply with
 * TaskSrvClient.__unpackCloseRemind and passes the resulting int to the subclass's process.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class CloseRemindCallback implements ResponseProcessor {
        @Override
        public void __process(ResponseNode rn) {
                process(TaskSrvClient.__unpackCloseRemind(rn));
        }

        protected abstract void process(int result);
}
