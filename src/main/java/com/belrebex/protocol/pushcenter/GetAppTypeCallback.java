/*
 * Decodes a get-app-type response into a result code plus a short device type, then hands both to
 * a subclass through process.
 */
package com.belrebex.protocol.pushcenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.ShortHolder;

public abstract class GetAppTypeCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode res) {
        // A new holder is created for each response and filled by the unpacker, so responses never
        // share one.
        ShortHolder deviceType = new ShortHolder();
        int retcode_ = IosTokenClient.__unpackGetAppType(res, deviceType);
        process(retcode_, deviceType.getValue());
    }

    protected abstract void process(int retcode_, short deviceType_);
}
