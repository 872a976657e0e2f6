/*
 * Decodes a get-sound-type response into a result code and a boolean sound setting, then hands
 * both to a subclass through process.
 */
package com.belrebex.protocol.pushcenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;

public abstract class GetSoundTypeCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode res) {
        // The holder's value is passed to process whatever code the unpacker returned, so the
        // subclass sees both together.
        BooleanHolder soundType = new BooleanHolder();
        int retcode_ = IosTokenClient.__unpackGetSoundType(res, soundType);
        process(retcode_, soundType.getValue());
    }

    protected abstract void process(int retcode_, boolean soundType_);
}
