/*
 * Client for CtResourceService's getAllRemain, with blocking and callback forms. Both encode uid
 * and timestamp with __packGetAllRemain. The blocking form sends the bytes through invoke and
 * decodes the ResponseNode into a CtResource with __unpackGetAllRemain. The async form hands the
 * bytes and a GetAllRemainCallback to asyncCall and returns its result. get() returns one lazily
 * created shared instance.
 */
package com.belrebex.protocol.modem;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.concurrent.locks.ReentrantLock;

public class CtResourceServiceClient extends AaceInvoker {
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static volatile CtResourceServiceClient uniqInstance = null;

    public static byte[] __packGetAllRemain(String uid, long timestamp) {
        PackBuffer __buff = new PackBuffer();
        // The size is exact: the field-count byte plus one type byte each for the string and the
        // long, hence +3.
        byte[] __ret = new byte[PackBuffer.stringSize(uid)+PackBuffer.longSize(timestamp)+3];
        __buff.setOutBuffer(__ret);
        // 写入一级pack
        __buff.putByte((byte)2);
        // 写入打包Pack类型码
        __buff.putByte((byte)3);
        // 写入Pack数据
        __buff.putString(uid);
        // 写入打包Pack类型码
        __buff.putByte((byte)2);
        // 写入Pack数据
        __buff.putLong(timestamp);
        return __ret;
    }
    public static int __unpackGetAllRemain(ResponseNode __rsp, CtResource resource) {
        int __ret = __rsp.getRetcode();
        if (__ret != 0)
            return __ret;
        PackBuffer __buff = new PackBuffer();
        __buff.setInBuffer(__rsp.getRspdata());
        try{
            // The service return code leads the body; if it is unreadable, -90006 is returned.
            __ret = __buff.getInt();
        }catch(PackException __e)
        {
            return -90006;
        }
        try {
            // The result is expected as the first field, tagged type 6, and CtResource.unpackData
            // decodes its contents.
            if(__buff.getByte()<1)
                throw new PackException(3, "PACK_LENGTH_ERROR");

            // 解出接口返回值资源剩余量
            if(!PackBuffer.matchType(__buff.getTag().type, (byte)6))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            //设置返回值资源剩余量
            	if(resource == null)
                    resource = new CtResource();
            	// Any PackException from the nested decode, including a short or mistyped
            	// CtResource, lands in the catch below.
            	resource.unpackData(__buff);

        }catch(PackException __e){
            // A decode failure keeps a nonzero service code; otherwise the result becomes -90006.
            __ret = (__ret != 0)?__ret:-90006;
        }
        return __ret;
    }

    public static CtResourceServiceClient get() {
        if (uniqInstance != null)
            return uniqInstance;
        // The second test under the lock keeps a racing thread from creating another instance.
        uniqLock_.lock();
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new CtResourceServiceClient();
        uniqLock_.unlock();
        return uniqInstance;
    }
    public boolean async_getAllRemain(String uid, long timestamp, GetAllRemainCallback __cb) {
        return async_getAllRemain(uid, timestamp,__cb, 10000, true);

    }
    public int getAllRemain(String uid, long timestamp, CtResource resource) {
        return getAllRemain(uid, timestamp, resource, 10000, true);

    }
    public boolean async_getAllRemain(String uid, long timestamp, GetAllRemainCallback __cb, int timeout, boolean force) {
        return asyncCall("CtResourceService", "getAllRemain", __packGetAllRemain(uid,timestamp), __cb, timeout, force);

    }
    public int getAllRemain(String uid, long timestamp, CtResource resource, int timeout, boolean force) {
        ResponseNode __rsp = invoke("CtResourceService", "getAllRemain", __packGetAllRemain(uid,timestamp), timeout, force);
        return __unpackGetAllRemain(__rsp, resource);

    }

}
