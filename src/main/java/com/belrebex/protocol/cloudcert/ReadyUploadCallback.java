/*
 * Base class for async readyUpload handlers. __process creates a new list for each response and
 * lets CloudCertClient.__unpackReadyUpload append the decoded FileUploadInfo entries. It then
 * passes the code and the list to process; on a nonzero code, the list may be empty or partial.
 */
package com.belrebex.protocol.cloudcert;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.fileoptstruct.FileUploadInfo;

import java.util.ArrayList;

public abstract class ReadyUploadCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode response){
        ArrayList<FileUploadInfo>  outUploadInfo = new ArrayList<FileUploadInfo>();
        int  __ret =CloudCertClient. __unpackReadyUpload(response, outUploadInfo);
        
        process(__ret, outUploadInfo);
    }
    
    
    /**
     *
    * 处理结果
    *
    * @param code 为0代表成功
    *
    * @param outUploadInfo 上传文件所需的信息.
    *
     */
    protected abstract void process(final int code, ArrayList<FileUploadInfo> outUploadInfo);
}
