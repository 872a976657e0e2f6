/*
 * Turns an asynchronous response into a typed callback: __process decodes it into a BooleanHolder
 * with ESBServiceClient.__unpackESBCSAMSASSETGRANT001, then passes the code and the unwrapped
 * boolean to process.
 */
package com.belrebex.protocol.modem;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;

public abstract class ESBCSAMSASSETGRANT001Callback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode __rsp) {
    	
    	BooleanHolder result = new BooleanHolder();
        int retcode = ESBServiceClient.__unpackESBCSAMSASSETGRANT001(__rsp, result);
        this.process(retcode, result.getValue());
    }
    
    protected abstract void process(int retcode, boolean result);
}
