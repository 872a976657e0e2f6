/*
 * Turns a raw response into a typed callback: __process unpacks the reply with
 * TaskClient.__unpackCloseImportantEvent and passes the resulting int to the subclass's process.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class CloseImportantEventCallback implements ResponseProcessor {
        @Override
        public void __process(ResponseNode rn) {
                process(TaskClient.__unpackCloseImportantEvent(rn));
        }

        protected abstract void process(int result);
}
