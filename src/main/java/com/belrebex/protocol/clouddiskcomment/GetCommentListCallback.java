/*
 * Lets CloudDiskCommentClient.__unpackGetCommentList fill a new ArrayList of CommentInfo, then
 * passes the returned int code and that list to process, whatever the code is.
 */
package com.belrebex.protocol.clouddiskcomment;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.commentstruct.CommentInfo;

import java.util.ArrayList;

public abstract class GetCommentListCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        ArrayList<CommentInfo> comments = new ArrayList<>();
        process(CloudDiskCommentClient.__unpackGetCommentList(node, comments), comments);
    }

    protected abstract void process(int result, ArrayList<CommentInfo> comments);
}
