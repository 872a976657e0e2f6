/*
 * Lets CloudDiskCommentClient.__unpackGetCommentListByPage fill a total counter and a CommentInfo
 * list, then gives process the returned code, the total and that list.
 */
package com.belrebex.protocol.clouddiskcomment;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.protocol.commentstruct.CommentInfo;

import java.util.ArrayList;

public abstract class GetCommentListByPageCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        // Both out-parameters are created fresh for each response, so no list is shared between
        // calls, and process receives them whatever code the unpack returns.
        IntHolder total = new IntHolder();
        ArrayList<CommentInfo> comments = new ArrayList<>();
        process(CloudDiskCommentClient.__unpackGetCommentListByPage(node, total, comments), total.getValue(), comments);
    }

    protected abstract void process(int result, int total, ArrayList<CommentInfo> comments);
}
