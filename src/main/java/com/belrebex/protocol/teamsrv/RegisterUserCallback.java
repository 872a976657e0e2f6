/*
 * Base for asynchronous registerUser handlers: __process turns the response into a single return
 * code and passes it to process.
 */
package com.belrebex.protocol.teamsrv;

import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class RegisterUserCallback implements ResponseProcessor {
    
    @Override
    public void __process(ResponseNode __rsp) {
        process( TeamOrgSrvClient.__unpackRegisterUser(__rsp) );
    }

    protected abstract void process( int _ret_ );

}
