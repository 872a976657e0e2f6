/*
 * Lets CloudDiskCommentClient.__unpackAddSubComment fill a new LongHolder, then passes the
 * returned int code and the holder's value, read only after unpacking, to process.
 */
package com.belrebex.protocol.clouddiskcomment;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

public abstract class AddSubCommentCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        LongHolder subCommentId = new LongHolder();
        process(CloudDiskCommentClient.__unpackAddSubComment(node, subCommentId), subCommentId.getValue());
    }

    protected abstract void process(int result, long subCommentId);
}
