/*
 * Base class for async searchFile handlers. Each response gets a fresh list that
 * CloudCertClient.__unpackSearchFile fills. process then receives the code and that list, which is
 * possibly empty or partial when the code is nonzero.
 */
package com.belrebex.protocol.cloudcert;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class SearchFileCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode response){
        ArrayList<CertFileInfo>  fileList = new ArrayList<CertFileInfo>();
        int  __ret =CloudCertClient. __unpackSearchFile(response, fileList);
        
        process(__ret, fileList);
    }
    
    
    /**
     *
    * 处理结果
    *
    * @param code 为0代表查询成功
    *
     */
    protected abstract void process(final int code, ArrayList<CertFileInfo> fileList);
}
