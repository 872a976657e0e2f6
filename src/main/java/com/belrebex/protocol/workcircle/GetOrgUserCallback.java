/*
 * Decodes a GetOrgUser reply. A BooleanHolder and an empty WorkCircleInfo list are passed to
 * WorkCircleClient.__unpackGetOrgUser. Process receives the int result, the unwrapped flag and the
 * same list, which is non-null even when no entries were added.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.workcirclestruct.WorkCircleInfo;

import java.util.ArrayList;

public abstract class GetOrgUserCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsn) {
        BooleanHolder inCircle = new BooleanHolder();
        ArrayList<WorkCircleInfo> infoList = new ArrayList<WorkCircleInfo>();
        int result = WorkCircleClient.__unpackGetOrgUser(rsn,inCircle,infoList);
        process(result,inCircle.getValue(),infoList);
    }
    protected abstract void process(int result,boolean inCircle,ArrayList<WorkCircleInfo> infoList);
}
