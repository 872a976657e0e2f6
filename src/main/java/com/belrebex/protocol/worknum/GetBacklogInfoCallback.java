/*
 * Turns a raw backlog response into a typed call: __process hands a new empty list to
 * WorkNumClient.__unpackGetBacklogInfo, then gives the int it returns and that list to the
 * subclass's process.
 */
package com.belrebex.protocol.worknum;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetBacklogInfoCallback
        implements ResponseProcessor {
    @Override
    public void __process(ResponseNode responseNode) {
        ArrayList<BacklogInfo> backlogInfos = new ArrayList<BacklogInfo>();
        process(
                WorkNumClient.__unpackGetBacklogInfo(responseNode,
                        backlogInfos), backlogInfos);
    }

    protected abstract void process(int retCode,
                                    ArrayList<BacklogInfo> backlogInfos);
}
