/*
 * Passes a fresh CommentInfo to CloudDiskCommentClient.__unpackAddComment to fill, then hands that
 * object and the returned int code to the subclass's process.
 */
package com.belrebex.protocol.clouddiskcomment;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.commentstruct.CommentInfo;

public abstract class AddCommentCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        CommentInfo info = new CommentInfo();
        process(CloudDiskCommentClient.__unpackAddComment(node, info), info);
    }

    protected abstract void process(int result, CommentInfo comment);
}
