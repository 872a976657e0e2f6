/*
 * Turns a reply into a typed callback: __process decodes the ResponseNode with
 * SoundBoxSrvClient.__unpackModifySoundBox and hands the resulting code to the subclass's process.
 */
package com.belrebex.protocol.soundboxsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class ModifySoundBoxCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rn) {
        int result = SoundBoxSrvClient.__unpackModifySoundBox(rn);
        process(result);
    }

    protected abstract void process(int result);
}
