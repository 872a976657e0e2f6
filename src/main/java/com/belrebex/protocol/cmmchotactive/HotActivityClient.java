/*
 * Client stub for the HotActivity service's getHotActivity call. A string argument is packed into
 * a byte array and sent through the inherited invoke or asyncCall, and the reply is decoded into a
 * HotActivityResponse. Packing and unpacking are static so GetHotActivityCallback can decode
 * asynchronous replies exactly as the blocking call does. One shared instance is handed out by
 * get().
 */
package com.belrebex.protocol.cmmchotactive;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.concurrent.locks.ReentrantLock;

public class HotActivityClient extends AaceInvoker {

    /**
     * A nonzero transport return code wins outright. Otherwise the body's leading int becomes the
     * result, followed by a one-field struct whose payload is unpacked into resp.
     */
    public static int __unpackGetHotActivity(ResponseNode __respnode, HotActivityResponse resp) {
        int __ret = __respnode.getRetcode();
        if (__ret != 0)
            return __ret;
        PackBuffer __buff = new PackBuffer();
        __buff.setInBuffer(__respnode.getRspdata());
        try {
            __ret = __buff.unpackInt();
            if (__buff.unpackByte() < 1)
                throw new PackException(
                        3,
                        "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchType(__buff.unpackFieldType().baseType,
                    (byte) 6))
                throw new PackException(
                        5,
                        "PACK_TYPEMATCH_ERROR");
            if (resp == null)
                resp = new HotActivityResponse();
            resp.unpackData(__buff);
        } catch (PackException e) {
            if (__ret == 0)
                __ret = -90006;
        }
        return __ret;
    }

    public int getHotActivity(String nibServer, HotActivityResponse resp) {
        return getHotActivity(nibServer, resp, 10000, true);
    }

    public int getHotActivity(String nibServer, HotActivityResponse resp, int timeOut, boolean needResend) {
        byte[] __buff = __packGetHotActivity(nibServer);
        ResponseNode __respnode = invoke("HotActivity", "getHotActivity", __buff, timeOut, needResend);
        return __unpackGetHotActivity(__respnode, resp);
    }

    public static byte[] __packGetHotActivity(String nibServer) {
        PackBuffer __buff = new PackBuffer();
        // One byte for the field count and one for the type tag, then the string's packed length.
        byte[] __data = new byte[2 + PackBuffer.stringLen(nibServer)];
        __buff.setOutBuffer(__data);
        __buff.packByte((byte) 1);
        __buff.packByte((byte) 3);
        __buff.packString(nibServer);
        return __data;
    }

    public boolean async_getHotActivity(String nibServer, GetHotActivityCallback callback) {
        return async_getHotActivity(nibServer, callback, 10000, true);
    }

    public boolean async_getHotActivity(String nibServer, GetHotActivityCallback callback, int timeout, boolean needResend) {
        byte[] __buff = __packGetHotActivity(nibServer);
        return asyncCall("HotActivity", "getHotActivity", __buff, callback, timeout, needResend);
    }



    /**
     * Double-checked lazy creation: the volatile read skips the lock once the instance is set, and
     * the second check under the lock stops two racing threads from each building an instance.
     */
    public static HotActivityClient get() {
        if (null != uniqInstance)
            return uniqInstance;
        uniqLock_.lock();
        if (null != uniqInstance) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new HotActivityClient();
        uniqLock_.unlock();
        return uniqInstance;
    }



    private static volatile HotActivityClient uniqInstance = null;
    private static ReentrantLock uniqLock_ = new ReentrantLock();

}
