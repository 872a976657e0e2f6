/*
 * Base class for async getDownUrl handlers. __process decodes the response into a fresh
 * StringHolder through CloudCertClient.__unpackGetDownUrl. It then hands process the code and the
 * holder's value; when the code is nonzero, that value may never have been set.
 */
package com.belrebex.protocol.cloudcert;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class GetDownUrlCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode response){
        StringHolder   fileUrl = new StringHolder();
        int  __ret =CloudCertClient. __unpackGetDownUrl(response, fileUrl);
        
        process(__ret,  fileUrl.getValue());
    }
    
    
    /**
     *
    * 处理结果
    *
    * @param code 为0表示获取成功，否则失败
    *
     */
    protected abstract void process(final int code, String fileUrl);
}
