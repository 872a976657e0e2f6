/*
 * Passes the response and a fresh StringHolder to TeamScheduleClient's ExportSchedules unpacker,
 * then hands the returned code and the holder's string value to process.
 */
package com.belrebex.protocol.teamschedule;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class ExportSchedulesCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rn) {
        StringHolder arg0 = new StringHolder();
        int ret = TeamScheduleClient.__unpackExportSchedules(rn, arg0);
        process(ret, arg0.getValue());
    }

    protected abstract void process(int ret, String arg0);
}
