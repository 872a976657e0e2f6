/*
 * Turns an asynchronous response into a typed callback: __process decodes it into a new
 * ZjMobileResponse with ZjmobileServiceClient.__unpackCheckAuth, then passes the code and that
 * object to the subclass's process.
 */
package com.belrebex.protocol.modem;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class CheckAuthCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode __rsp) {
    	
        ZjMobileResponse zjMobileResponse = new ZjMobileResponse();
        
        int retcode = ZjmobileServiceClient.__unpackCheckAuth(__rsp, zjMobileResponse);
        
        this.process(retcode, zjMobileResponse);
    }
    
    protected abstract void process(int retcode, ZjMobileResponse zjMobileResponse );
}
