/*
 * Turns a reply into a typed callback: __process creates a new SoundBoxInfo, lets
 * SoundBoxSrvClient.__unpackGetSoundBoxInfo fill it from the ResponseNode, then passes the result
 * code and that object to the subclass's process.
 */
package com.belrebex.protocol.soundboxsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetSoundBoxInfoCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rn) {
        SoundBoxInfo param_info  = new SoundBoxInfo();
        int result = SoundBoxSrvClient.__unpackGetSoundBoxInfo(rn, param_info);
        process(result, param_info);
    }

    protected abstract void process(int result, SoundBoxInfo info);
}
