/*
 * Client for the "News" service's detail and list calls. Each call packs its arguments into a byte
 * array, sends it through the inherited invoke, and decodes the returned ResponseNode into a
 * StringHolder the caller supplies. The encoders and decoders are static, and get() returns one
 * lazily created shared instance. The overloads without a timeout pass 10000 and force=true to the
 * full versions.
 */
package com.belrebex.protocol.mobilenews;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.StringHolder;

import java.util.concurrent.locks.ReentrantLock;

public class NewsClient extends AaceInvoker {
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * Volatile so the unlocked read in get() sees a fully built instance.
     */
    private static volatile NewsClient uniqInstance = null;

    public static byte[] __packDetail(String id) {
        PackBuffer __buff = new PackBuffer();
        // The size is exact: one field-count byte, one type byte, then the string as stringSize
        // measures it, so an id whose stringSize is 7 gives a 9-byte array.
        byte[] __ret = new byte[PackBuffer.stringSize(id)+2];
        __buff.setOutBuffer(__ret);
        // 写入一级pack
        __buff.putByte((byte)1);
        // 写入打包Pack类型码
        __buff.putByte((byte)3);
        // 写入Pack数据
        __buff.putString(id);
        return __ret;
    }
    public static byte[] __packList() {
        PackBuffer __buff = new PackBuffer();
        // A single byte holding field count 0, since list sends no arguments.
        byte[] __ret = new byte[0+1];
        __buff.setOutBuffer(__ret);
        // 0级pack
        __buff.putByte((byte)0);

        return __ret;
    }
    public static int __unpackDetail(ResponseNode __rsp, StringHolder newsDetail) {
        // A nonzero transport code is returned before the body is read.
        int __ret = __rsp.getRetcode();
        if (__ret != 0)
            return __ret;
        PackBuffer __buff = new PackBuffer();
        __buff.setInBuffer(__rsp.getRspdata());
        try{
            // The body starts with the service's own return code; if that cannot be read, -90006
            // is returned.
            __ret = __buff.getInt();
        }catch(PackException __e)
        {
            return -90006;
        }
        try {
            // The field count must be at least 1 for newsDetail to be present; any extra fields
            // are left unread.
            if(__buff.getByte()<1)
                throw new PackException(3, "PACK_LENGTH_ERROR");

            // 解出newsDetail
            if(!PackBuffer.matchType(__buff.getTag().type, (byte)3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            //设置newsDetail
            	newsDetail.setValue(__buff.getString());

        }catch(PackException __e){
            // A decode failure keeps a nonzero service code, so only a body whose code was 0
            // becomes -90006, and the holder may be left unset.
            __ret = (__ret != 0)?__ret:-90006;
        }
        return __ret;
    }
    public static int __unpackList(ResponseNode __rsp, StringHolder newsList) {
        int __ret = __rsp.getRetcode();
        if (__ret != 0)
            return __ret;
        PackBuffer __buff = new PackBuffer();
        __buff.setInBuffer(__rsp.getRspdata());
        try{
            __ret = __buff.getInt();
        }catch(PackException __e)
        {
            return -90006;
        }
        try {
            if(__buff.getByte()<1)
                throw new PackException(3, "PACK_LENGTH_ERROR");

            // 解出newsList
            if(!PackBuffer.matchType(__buff.getTag().type, (byte)3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            //设置newsList
            	newsList.setValue(__buff.getString());

        }catch(PackException __e){
            __ret = (__ret != 0)?__ret:-90006;
        }
        return __ret;
    }

    public static NewsClient get() {
        if (uniqInstance != null)
            return uniqInstance;
        // The second check under the lock stops two threads that both saw null from creating two
        // instances.
        uniqLock_.lock();
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new NewsClient();
        uniqLock_.unlock();
        return uniqInstance;
    }
    public int detail(String id,StringHolder newsDetail) {
        return detail(id,newsDetail, 10000, true);

    }
    public int list(StringHolder newsList) {
        return list(newsList, 10000, true);

    }
    public int detail(String id,StringHolder newsDetail, int timeout, boolean force) {
        ResponseNode __rsp = invoke("News", "detail", __packDetail(id), timeout, force);
        return __unpackDetail(__rsp, newsDetail);

    }
    public int list(StringHolder newsList, int timeout, boolean force) {
        ResponseNode __rsp = invoke("News", "list", __packList(), timeout, force);
        return __unpackList(__rsp, newsList);

    }

}
