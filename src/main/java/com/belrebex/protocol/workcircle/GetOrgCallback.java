/*
 * Decodes a GetOrg reply. A BooleanHolder and an empty WorkCircleInfo list are passed to
 * WorkCircleClient.__unpackGetOrg. Process receives the int result, the unwrapped flag and the
 * same list object, which is non-null even if nothing was added.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.workcirclestruct.WorkCircleInfo;

import java.util.ArrayList;

public abstract class GetOrgCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsn) {
        BooleanHolder inCircle = new BooleanHolder();
        ArrayList<WorkCircleInfo> infos = new ArrayList<WorkCircleInfo>();
        int result = WorkCircleClient.__unpackGetOrg(rsn,inCircle,infos);
        process(result,inCircle.getValue(),infos);
    }
    protected abstract void process(int result,boolean inCircle,ArrayList<WorkCircleInfo> infos);
}
