/*
 * Decodes a reply through TaskClient in __process and forwards the resulting return code to the
 * subclass's process.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

@SuppressWarnings("all")
public abstract class UpdateGmtReadReplyCallback implements ResponseProcessor {

    @Override
    public void __process(ResponseNode _node) {
        // unpack and call back
        process(TaskClient.__unpackUpdateGmtReadReply(_node));
    }

    /**
     * Implemented by subclasses; called once per __process call with the decoded code.
     */
    protected abstract void process(int _retcode);
}
