/*
 * Base class for async delOrgData handlers. __process decodes the response with
 * CloudCertClient.__unpackDelOrgData and passes only the resulting code to the subclass's process.
 */
package com.belrebex.protocol.cloudcert;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class DelOrgDataCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode response){
        int  __ret =CloudCertClient. __unpackDelOrgData(response);
        
        process(__ret);
    }
    
    
    /**
     *
    * 处理删除结果
    *
    * @param code 为0代表删除成功
    *
     */
    protected abstract void process(final int code);
}
