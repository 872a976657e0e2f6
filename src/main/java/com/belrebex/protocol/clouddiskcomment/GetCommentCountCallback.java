/*
 * Lets CloudDiskCommentClient.__unpackGetCommentCount fill a new IntHolder, then gives process the
 * returned int code together with the holder's value.
 */
package com.belrebex.protocol.clouddiskcomment;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;

public abstract class GetCommentCountCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        IntHolder total = new IntHolder();
        process(CloudDiskCommentClient.__unpackGetCommentCount(node, total), total.getValue());
    }

    protected abstract void process(int result, int total);
}
