/*
 * Decodes a GetOrgTalkComment reply. An empty WorkCircleComment list goes to
 * WorkCircleClient.__unpackGetOrgTalkComment, and process receives the int result and that same
 * list, non-null even when empty.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.workcirclestruct.WorkCircleComment;

import java.util.ArrayList;

public abstract class GetOrgTalkCommentCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsn) {
        ArrayList<WorkCircleComment> comments = new ArrayList<WorkCircleComment>();
        int result = WorkCircleClient.__unpackGetOrgTalkComment(rsn,comments);
        process(result,comments);
    }
    protected abstract void process(int result,ArrayList<WorkCircleComment> comments);
}
