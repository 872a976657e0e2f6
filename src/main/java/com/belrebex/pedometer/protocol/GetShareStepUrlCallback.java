/*
 * Extracts a share URL and a Result from the response through StepClient. The URL comes back in a
 * StringHolder and is unwrapped before the subclass sees it.
 */
package com.belrebex.pedometer.protocol;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class GetShareStepUrlCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        StringHolder urlOutValue = new StringHolder();
        Result rsOutValue = new Result();
        int result = StepClient.__unpackGetShareStepUrl(node, urlOutValue, rsOutValue);
        // process runs regardless of the status code, so the subclass must check it before using
        // the URL.
        process(result, urlOutValue.getValue(), rsOutValue);
    }

    protected abstract void process(int result, String url, Result rs);
}
