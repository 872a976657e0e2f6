/*
 * Decodes a GetOrgUserLastPics reply. An empty WorkCircleContent list goes to
 * WorkCircleClient.__unpackGetOrgUserLastPics, and process receives the int result and that same
 * list, created fresh per call.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.workcirclestruct.WorkCircleContent;

import java.util.ArrayList;

public abstract class GetOrgUserLastPicsCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsn) {
        ArrayList<WorkCircleContent> pics = new ArrayList<WorkCircleContent>();
        int result = WorkCircleClient.__unpackGetOrgUserLastPics(rsn,pics);
        process(result,pics);
    }
    protected abstract void process(int result,ArrayList<WorkCircleContent> pics);
}
