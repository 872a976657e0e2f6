/*
 * Client stub for the Collect service, covering addInfo, addInfos, clearAllInfo, delInfo and
 * getData. Each call follows one pattern: a static pack method builds the request bytes, invoke or
 * asyncCall sends them under the service and method name, and a static unpack method turns the
 * reply into an int result plus any output parameters. The unpack methods are static so callbacks
 * such as AddInfoCallback decode asynchronous replies the same way the blocking calls do. Every
 * overload without timeout arguments passes 10000 with resend enabled, and get() returns one
 * lazily created shared instance.
 */
package com.belrebex.protocol.collect;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.BooleanHolder;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class CollectClient extends AaceInvoker {

    /**
     * Replies to addInfo carry only a result. A nonzero transport code is returned as is;
     * otherwise the body's leading int is the result.
     */
    public static int __unpackAddInfo(ResponseNode __respnode) {
        int __ret = __respnode.getRetcode();
        if (__ret != 0)
            return __ret;
        PackBuffer __buff = new PackBuffer();
        __buff.setInBuffer(__respnode.getRspdata());
        try {
            __ret = __buff.unpackInt();
        } catch (PackException e) {
            if (__ret == 0)
                __ret = -90006;
        }
        return __ret;
    }

    public int addInfo(CollectInfo req) {
        return addInfo(req, 10000, true);
    }

    public int addInfo(CollectInfo req, int timeOut, boolean needResend) {
        byte[] __buff = __packAddInfo(req);
        ResponseNode __respnode = invoke("Collect", "addInfo", __buff, timeOut, needResend);
        return __unpackAddInfo(__respnode);
    }

    public static byte[] __packAddInfo(CollectInfo req) {
        PackBuffer __buff = new PackBuffer();
        // Two bytes for the outer count and the struct's tag, then req.size(), which already
        // counts the struct's own header bytes. req must not be null.
        byte[] __data = new byte[2 + req.size()];
        __buff.setOutBuffer(__data);
        __buff.packByte((byte) 1);
        __buff.packByte((byte) 6);
        req.packData(__buff);
        return __data;
    }

    public boolean async_addInfo(CollectInfo req, AddInfoCallback callback) {
        return async_addInfo(req, callback, 10000, true);
    }

    public boolean async_addInfo(CollectInfo req, AddInfoCallback callback, int timeout, boolean needResend) {
        byte[] __buff = __packAddInfo(req);
        return asyncCall("Collect", "addInfo", __buff, callback, timeout, needResend);
    }

    /**
     * Same reply shape as addInfo: only a result int follows a zero transport code.
     */
    public static int __unpackAddInfos(ResponseNode __respnode) {
        int __ret = __respnode.getRetcode();
        if (__ret != 0)
            return __ret;
        PackBuffer __buff = new PackBuffer();
        __buff.setInBuffer(__respnode.getRspdata());
        try {
            __ret = __buff.unpackInt();
        } catch (PackException e) {
            if (__ret == 0)
                __ret = -90006;
        }
        return __ret;
    }

    public int addInfos(ArrayList<CollectInfo> req) {
        return addInfos(req, 10000, true);
    }

    public int addInfos(ArrayList<CollectInfo> req, int timeOut, boolean needResend) {
        byte[] __buff = __packAddInfos(req);
        ResponseNode __respnode = invoke("Collect", "addInfos", __buff, timeOut, needResend);
        return __unpackAddInfos(__respnode);
    }

    public static byte[] __packAddInfos(ArrayList<CollectInfo> req) {
        PackBuffer __buff = new PackBuffer();
        // Three fixed bytes: the field count and the two tags 4 and 6 written before the element
        // count.
        int __nSize = 3;
        if (req == null) {
            // A null list costs one byte, the packed 0 written below, instead of an int length and
            // elements.
            __nSize += 1;
        } else {
            // For example, three infos cost intLen(3) plus each element's own size(), so the array
            // exactly fits what packInt and packData write.
            __nSize += PackBuffer.intLen(req.size());
            for (int i = 0; i < req.size(); i++) {
                __nSize += req.get(i).size();
            }
        }
        byte[] __data = new byte[__nSize];
        __buff.setOutBuffer(__data);
        __buff.packByte((byte) 1);
        __buff.packByte((byte) 4);
        __buff.packByte((byte) 6);
        if (req == null) {
            __buff.packByte((byte) 0);
        } else {
            // The element count precedes the elements, and each packData writes its own count byte
            // and tags.
            __buff.packInt(req.size());
            for (int i = 0; i < req.size(); i++) {
                req.get(i).packData(__buff);
            }
        }
        return __data;
    }

    public boolean async_addInfos(ArrayList<CollectInfo> req, AddInfosCallback callback) {
        return async_addInfos(req, callback, 10000, true);
    }

    public boolean async_addInfos(ArrayList<CollectInfo> req, AddInfosCallback callback, int timeout, boolean needResend) {
        byte[] __buff = __packAddInfos(req);
        return asyncCall("Collect", "addInfos", __buff, callback, timeout, needResend);
    }

    /**
     * clearAllInfo's reply, like addInfo's, holds just the result int.
     */
    public static int __unpackClearAllInfo(ResponseNode __respnode) {
        int __ret = __respnode.getRetcode();
        if (__ret != 0)
            return __ret;
        PackBuffer __buff = new PackBuffer();
        __buff.setInBuffer(__respnode.getRspdata());
        try {
            __ret = __buff.unpackInt();
        } catch (PackException e) {
            if (__ret == 0)
                __ret = -90006;
        }
        return __ret;
    }

    public int clearAllInfo() {
        return clearAllInfo(10000, true);
    }

    public int clearAllInfo(int timeOut, boolean needResend) {
        byte[] __buff = __packClearAllInfo();
        ResponseNode __respnode = invoke("Collect", "clearAllInfo", __buff, timeOut, needResend);
        return __unpackClearAllInfo(__respnode);
    }

    public static byte[] __packClearAllInfo() {
        // The request has no arguments, so it is only a field count of 0, matching the leading
        // count byte the other pack methods write.
        return new byte[]{0};
    }

    public boolean async_clearAllInfo(ClearAllInfoCallback callback) {
        return async_clearAllInfo(callback, 10000, true);
    }

    public boolean async_clearAllInfo(ClearAllInfoCallback callback, int timeout, boolean needResend) {
        byte[] __buff = __packClearAllInfo();
        return asyncCall("Collect", "clearAllInfo", __buff, callback, timeout, needResend);
    }

    /**
     * delInfo's reply holds only a result int; a short body with a zero transport code gives
     * -90006.
     */
    public static int __unpackDelInfo(ResponseNode __respnode) {
        int __ret = __respnode.getRetcode();
        if (__ret != 0)
            return __ret;
        PackBuffer __buff = new PackBuffer();
        __buff.setInBuffer(__respnode.getRspdata());
        try {
            __ret = __buff.unpackInt();
        } catch (PackException e) {
            if (__ret == 0)
                __ret = -90006;
        }
        return __ret;
    }

    public int delInfo(String uid) {
        return delInfo(uid, 10000, true);
    }

    public int delInfo(String uid, int timeOut, boolean needResend) {
        byte[] __buff = __packDelInfo(uid);
        ResponseNode __respnode = invoke("Collect", "delInfo", __buff, timeOut, needResend);
        return __unpackDelInfo(__respnode);
    }

    public static byte[] __packDelInfo(String uid) {
        PackBuffer __buff = new PackBuffer();
        // One count byte and one tag, then the uid string's packed size.
        byte[] __data = new byte[2 + PackBuffer.stringLen(uid)];
        __buff.setOutBuffer(__data);
        __buff.packByte((byte) 1);
        __buff.packByte((byte) 3);
        __buff.packString(uid);
        return __data;
    }

    public boolean async_delInfo(String uid, DelInfoCallback callback) {
        return async_delInfo(uid, callback, 10000, true);
    }

    public boolean async_delInfo(String uid, DelInfoCallback callback, int timeout, boolean needResend) {
        byte[] __buff = __packDelInfo(uid);
        return asyncCall("Collect", "delInfo", __buff, callback, timeout, needResend);
    }

    /**
     * Expects at least two fields after the result: a list of CollectInfo under tag 4, then a
     * boolean under tag 1 that is stored into isFinish.
     */
    public static int __unpackGetData(ResponseNode __respnode, ArrayList<CollectInfo> infos, BooleanHolder isFinish) {
        int __ret = __respnode.getRetcode();
        if (__ret != 0)
            return __ret;
        PackBuffer __buff = new PackBuffer();
        __buff.setInBuffer(__respnode.getRspdata());
        try {
            __ret = __buff.unpackInt();
            if (__buff.unpackByte() < 2)
                throw new PackException(
                        3,
                        "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchType(__buff.unpackFieldType().baseType,
                    (byte) 4))
                throw new PackException(
                        5,
                        "PACK_TYPEMATCH_ERROR");
            // The element count is bounded to 0..10485760 before ensureCapacity, so it is never
            // asked for a negative or oversized list. For example, -1 or 20000000 raise a length
            // error.
            int infos_size = __buff.unpackInt();
            if (infos_size > 10 * 1024 * 1024 || infos_size < 0)
                throw new PackException(
                        3,
                        "PACK_LENGTH_ERROR");
            infos.ensureCapacity(infos_size);
            // Decoded elements are appended to the caller's list, which is not cleared first. If
            // an element fails midway, those already added stay in the list and isFinish is left
            // unset.
            for (int __i2 = 0; __i2 < infos_size; __i2++) {
                CollectInfo i2 = new CollectInfo();
                i2.unpackData(__buff);
                infos.add(i2);
            }
            if (!PackBuffer.matchType(__buff.unpackFieldType().baseType,
                    (byte) 1))
                throw new PackException(
                        5,
                        "PACK_TYPEMATCH_ERROR");
            isFinish.setValue(__buff.unpackBool());
        } catch (PackException e) {
            if (__ret == 0)
                __ret = -90006;
        }
        return __ret;
    }

    public int getData(long from, long start, ArrayList<CollectInfo> infos, BooleanHolder isFinish) {
        return getData(from, start, infos, isFinish, 10000, true);
    }

    public int getData(long from, long start, ArrayList<CollectInfo> infos, BooleanHolder isFinish, int timeOut, boolean needResend) {
        byte[] __buff = __packGetData(from, start);
        ResponseNode __respnode = invoke("Collect", "getData", __buff, timeOut, needResend);
        return __unpackGetData(__respnode, infos, isFinish);
    }

    public static byte[] __packGetData(long from, long start) {
        PackBuffer __buff = new PackBuffer();
        // A count byte plus one tag per long gives the 3, then the two packed longs are added.
        byte[] __data = new byte[3 + PackBuffer.longLen(from) + PackBuffer.longLen(start)];
        __buff.setOutBuffer(__data);
        // Two fields, each a tag 2 followed by a long: from first, then start.
        __buff.packByte((byte) 2);
        __buff.packByte((byte) 2);
        __buff.packLong(from);
        __buff.packByte((byte) 2);
        __buff.packLong(start);
        return __data;
    }

    public boolean async_getData(long from, long start, GetDataCallback callback) {
        return async_getData(from, start, callback, 10000, true);
    }

    public boolean async_getData(long from, long start, GetDataCallback callback, int timeout, boolean needResend) {
        byte[] __buff = __packGetData(from, start);
        return asyncCall("Collect", "getData", __buff, callback, timeout, needResend);
    }



    /**
     * Double-checked locking on a volatile field: after the first creation the method returns
     * without touching the lock.
     */
    public static CollectClient get() {
        if (null != uniqInstance)
            return uniqInstance;
        uniqLock_.lock();
        if (null != uniqInstance) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new CollectClient();
        uniqLock_.unlock();
        return uniqInstance;
    }



    private static volatile CollectClient uniqInstance = null;
    private static ReentrantLock uniqLock_ = new ReentrantLock();

}
