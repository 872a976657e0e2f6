/*
 * Turns a reply into a typed callback: __process decodes the ResponseNode into a fresh list with
 * SoundBoxNumberSrvClient.__unpackGetSoundBoxPhoneNumbers and hands the code and list to process;
 * after a failed decode the list holds only the numbers read before the error.
 */
package com.belrebex.protocol.soundboxsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetSoundBoxPhoneNumbersCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rn) {
        ArrayList<String> param_phones  = new ArrayList<String>();
        int result = SoundBoxNumberSrvClient.__unpackGetSoundBoxPhoneNumbers(rn, param_phones);
        process(result, param_phones);
    }

    protected abstract void process(int result, ArrayList<String> phones);
}
