/*
 * Base class for async getOrgData handlers. Each response gets two new lists, which
 * CloudCertClient.__unpackGetOrgData fills, so separate calls never share lists. process receives
 * the code and both lists. When the code is nonzero, the lists can be empty or partly filled.
 */
package com.belrebex.protocol.cloudcert;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

/**
 * 异步接收folder结构实现
 */
public abstract class GetOrgDataCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode response){
        ArrayList<CertDirInfo>  dirList = new ArrayList<CertDirInfo>();
        ArrayList<CertFileInfo>  fileList = new ArrayList<CertFileInfo>();
        int  __ret =CloudCertClient. __unpackGetOrgData(response, dirList, fileList);
        
        process(__ret, dirList, fileList);
    }
    
    
    /**
     *
    * 处理结果
    *
    * @param code 为0代表传输成功
    *
    * @param dirList 表示目录列表
    *
    * @param fileList 表示文件列表
    *
     */
    protected abstract void process(final int code, ArrayList<CertDirInfo> dirList, ArrayList<CertFileInfo> fileList);
}
