/*
 * Adapts a raw response to a typed callback: __process decodes it through
 * StepClient.__unpackUploadIncr and hands the int result to the subclass's process.
 */
package com.belrebex.pedometer.protocol;

import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class UploadIncrCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode response) {
        process(StepClient.__unpackUploadIncr(response));
    }
    /**
     * 回调函数
     */
    protected abstract void process(int _return);
}
