/*
 * Passes a response node to CloudDiskCommentClient.__unpackDelComment and forwards only the
 * returned int code to the subclass's process.
 */
package com.belrebex.protocol.clouddiskcomment;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class DelCommentCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        process(CloudDiskCommentClient.__unpackDelComment(node));
    }

    protected abstract void process(int result);
}
