/*
 * Splits a response into a result code, a list of Comment objects and an over flag.
 * TaskSrvClient.__unpackGetHistroyComment fills a new list and a BooleanHolder.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;

import java.util.ArrayList;

public abstract class GetHistroyCommentCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode __reponse) {
        ArrayList<Comment> comments = new ArrayList<Comment>();
        BooleanHolder response = new BooleanHolder();
        int resCode = TaskSrvClient.__unpackGetHistroyComment(__reponse, comments, response);
        // process receives the list and flag whatever resCode is, so a subclass should check the
        // code before using them.
        process(resCode, comments, response.getValue());
    }

    protected abstract void process(int resCode, ArrayList<Comment> comments, boolean over);
}
