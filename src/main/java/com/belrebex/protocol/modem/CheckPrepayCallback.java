/*
 * Turns an asynchronous response into a typed callback: __process decodes it into a fresh TreeMap
 * with ESBServiceClient.__unpackCheckPrepay, then hands the code and map to the subclass's
 * process.
 */
package com.belrebex.protocol.modem;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.TreeMap;

public abstract class CheckPrepayCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode __rsp) {
    	
    	TreeMap<String,Boolean> result = new TreeMap<>();
        int retcode = ESBServiceClient.__unpackCheckPrepay(__rsp, result);
        this.process(retcode, result);
    }
    
    protected abstract void process(int retcode, TreeMap<String,Boolean> result);
}
