/*
 * Decodes a get-language-type response into a result code plus a short language value, then hands
 * both to a subclass through process.
 */
package com.belrebex.protocol.pushcenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.ShortHolder;

public abstract class GetLanguageTypeCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode res) {
        // The holder serves as the unpacker's out-parameter, and its value is read after unpacking
        // whatever code was returned.
        ShortHolder language = new ShortHolder();
        int retcode_ = IosTokenClient.__unpackGetLanguageType(res, language);
        process(retcode_, language.getValue());
    }

    protected abstract void process(int retcode_, short language_);
}
