/*
 * Base class for async uploadEnd handlers. __process decodes the reply's struct into a new
 * CertFileInfo through CloudCertClient.__unpackUploadEnd, then passes the code and that object to
 * process. The object is never null, though it may be unfilled or partly filled when the call
 * fails.
 */
package com.belrebex.protocol.cloudcert;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class UploadEndCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode response){
        CertFileInfo  outCert = new CertFileInfo();
        int  __ret =CloudCertClient. __unpackUploadEnd(response, outCert);
        
        process(__ret, outCert);
    }
    
    
    /**
     *
    * 处理结果
    *
    * @param code 为0代表成功
    *
     */
    protected abstract void process(final int code, CertFileInfo outCert);
}
