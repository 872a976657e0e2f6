/*
 * Decodes an upload reply through TaskClient, which returns a code and fills a string holder, then
 * passes the code and that string to process.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

@SuppressWarnings("all")
public abstract class UploadAttachmentCallback implements ResponseProcessor {

    /**
     * Java evaluates arguments left to right, so the holder is read only after the unpack call has
     * filled it.
     */
    @Override
    public void __process(ResponseNode _node) {
        // holder for the string returned by the unpack
        StringHolder _holder_url = new StringHolder();

        // unpack and call back
        process(TaskClient.__unpackUploadAttachment(_node, _holder_url), _holder_url.getValue());
    }

    protected abstract void process(int _retcode, String _url);
}
