/*
 * Client stub for the CmssKfSrv service's getKfUrl call, which sends one string and receives one
 * string back through a StringHolder. The static pack and unpack pair is shared by the blocking
 * getKfUrl, which runs invoke, and by GetKfUrlCallback, which decodes replies from asyncCall.
 * get() hands out one lazily built shared instance.
 */
package com.belrebex.protocol.cmsskfsrv;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.StringHolder;

import java.util.concurrent.locks.ReentrantLock;

public class CmssKfSrvClient extends AaceInvoker {

    /**
     * A transport failure returns the node's nonzero code untouched. Otherwise the body holds an
     * int result and a one-field struct whose string is stored into respRet, so respRet must not
     * be null.
     */
    public static int __unpackGetKfUrl(ResponseNode __respnode, StringHolder respRet) {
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
                    (byte) 3))
                throw new PackException(
                        5,
                        "PACK_TYPEMATCH_ERROR");
            respRet.setValue(__buff.unpackString());
        } catch (PackException e) {
            if (__ret == 0)
                __ret = -90006;
        }
        return __ret;
    }

    public int getKfUrl(String cmd, StringHolder respRet) {
        return getKfUrl(cmd, respRet, 10000, true);
    }

    public int getKfUrl(String cmd, StringHolder respRet, int timeOut, boolean needResend) {
        byte[] __buff = __packGetKfUrl(cmd);
        ResponseNode __respnode = invoke("CmssKfSrv", "getKfUrl", __buff, timeOut, needResend);
        return __unpackGetKfUrl(__respnode, respRet);
    }

    public static byte[] __packGetKfUrl(String cmd) {
        PackBuffer __buff = new PackBuffer();
        // The count byte and type tag take the two fixed bytes; the rest is the string's packed
        // length.
        byte[] __data = new byte[2 + PackBuffer.stringLen(cmd)];
        __buff.setOutBuffer(__data);
        __buff.packByte((byte) 1);
        __buff.packByte((byte) 3);
        __buff.packString(cmd);
        return __data;
    }

    public boolean async_getKfUrl(String cmd, GetKfUrlCallback callback) {
        return async_getKfUrl(cmd, callback, 10000, true);
    }

    public boolean async_getKfUrl(String cmd, GetKfUrlCallback callback, int timeout, boolean needResend) {
        byte[] __buff = __packGetKfUrl(cmd);
        return asyncCall("CmssKfSrv", "getKfUrl", __buff, callback, timeout, needResend);
    }



    /**
     * The second null check under the lock keeps racing first callers from creating two instances.
     */
    public static CmssKfSrvClient get() {
        if (null != uniqInstance)
            return uniqInstance;
        uniqLock_.lock();
        if (null != uniqInstance) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new CmssKfSrvClient();
        uniqLock_.unlock();
        return uniqInstance;
    }



    private static volatile CmssKfSrvClient uniqInstance = null;
    private static ReentrantLock uniqLock_ = new ReentrantLock();

}
