/*
 * Lets CloudDiskCommentClient.__unpackGetThumbUps fill a new ArrayList of ThumbUpUser, then passes
 * the returned int code and that list to process, whatever the code is.
 */
package com.belrebex.protocol.clouddiskcomment;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.commentstruct.ThumbUpUser;

import java.util.ArrayList;

public abstract class GetThumbUpsCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        ArrayList<ThumbUpUser> users = new ArrayList<>();
        process(CloudDiskCommentClient.__unpackGetThumbUps(node, users), users);
    }

    protected abstract void process(int result, ArrayList<ThumbUpUser> users);
}
