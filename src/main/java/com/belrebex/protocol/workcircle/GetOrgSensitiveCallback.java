/*
 * Decodes a GetOrgSensitive reply. An empty String list goes to
 * WorkCircleClient.__unpackGetOrgSensitive, and process receives the int result and that same
 * list, created fresh per call.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetOrgSensitiveCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsn) {
        ArrayList<String> infos = new ArrayList<String>();
        int result = WorkCircleClient.__unpackGetOrgSensitive(rsn,infos);
        process(result,infos);
    }
    protected abstract void process(int result,ArrayList<String> infos);
}
