/*
 * Client-side stubs for the "WorkNum" service, built on the inherited asyncCall and invoke of
 * AaceInvoker. Each operation has an async form that passes a packed request and a callback to
 * asyncCall, and a blocking form that passes the packed request to invoke and decodes the returned
 * ResponseNode into a container the caller supplies. The static __pack methods write an exactly
 * sized byte array: a field-count byte, then for each field one or two type bytes followed by its
 * value, all through PackBuffer. The static __unpack methods first check the transport return
 * code, then read a leading server int, then check the field count and type before filling the
 * output. Decode failures map to -90006 unless the server int was non-zero. A single shared
 * instance is obtained through get().
 */
package com.belrebex.protocol.worknum;

import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Every call below sends the service name "WorkNum" and an operation name that is the same as the
 * Java method name, so renaming an operation string changes what the peer receives.
 */
public class WorkNumClient extends AaceInvoker {
    
    /**
     * Taken only on the slow path of get(), which serializes creation of the first instance; later
     * calls never touch it.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * Volatile, so a thread that reads it without the lock sees the reference only after another
     * thread's assignment is published.
     */
    private static volatile WorkNumClient uniqInstance = null;
    
    /**
     * Double-checked creation: the unlocked read returns at once once the instance exists. The
     * second check under the lock stops two threads that race on the first call from each building
     * an instance.
     */
    public static WorkNumClient get() {
        if (uniqInstance != null) {
            return uniqInstance;
        }
        
        uniqLock_.lock();
        // Another thread may have created the instance while this one waited for the lock, so the
        // check is repeated and the lock released before returning that instance.
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new WorkNumClient();
        uniqLock_.unlock();
    
        return uniqInstance;
    }

    
    /**
     * The request is packed on the calling thread before asyncCall runs, so packing work happens
     * here and not in the callback. The boolean comes straight from asyncCall, and the callback
     * type is specific to the operation.
     */
    public boolean async_getBacklogInfo(ArrayList<Long> uid,GetBacklogInfoCallback callback, int lifetm, boolean autodestroy) {
        return asyncCall("WorkNum", "getBacklogInfo", __packGetBacklogInfo(uid), callback, lifetm, autodestroy);
    }
    
    /**
     * Convenience overload with lifetm 10000 and autodestroy true. The defaults differ per
     * operation: 10000 here and for getBacklogNum, getNum and getNums, 6000 for the ByType and
     * BatchNums calls, and 5000 for getNumTexts and processBacklog.
     */
    public boolean async_getBacklogInfo(ArrayList<Long> uid,GetBacklogInfoCallback callback) {
        return async_getBacklogInfo(uid,callback, 10000, true);
    }
    
    /**
     * Sends the uid list and the status list as two list fields, in that order.
     */
    public boolean async_getBacklogInfoByType(ArrayList<Long> uid,ArrayList<Integer> statuss,GetBacklogInfoByTypeCallback callback, int lifetm, boolean autodestroy) {
        return asyncCall("WorkNum", "getBacklogInfoByType", __packGetBacklogInfoByType(uid,statuss), callback, lifetm, autodestroy);
    }
    
    public boolean async_getBacklogInfoByType(ArrayList<Long> uid,ArrayList<Integer> statuss,GetBacklogInfoByTypeCallback callback) {
        return async_getBacklogInfoByType(uid,statuss,callback, 6000, true);
    }
    
    /**
     * Packs the same single-list layout as getBacklogInfo; only the operation name differs.
     */
    public boolean async_getBacklogNum(ArrayList<Long> uid,GetBacklogNumCallback callback, int lifetm, boolean autodestroy) {
        return asyncCall("WorkNum", "getBacklogNum", __packGetBacklogNum(uid), callback, lifetm, autodestroy);
    }
    
    public boolean async_getBacklogNum(ArrayList<Long> uid,GetBacklogNumCallback callback) {
        return async_getBacklogNum(uid,callback, 10000, true);
    }
    
    /**
     * Sends the uid list first and typeIds second, matching the order __packGetBatchNums writes
     * them.
     */
    public boolean async_getBatchNums(ArrayList<Long> uid,ArrayList<Integer> typeIds,GetBatchNumsCallback callback, int lifetm, boolean autodestroy) {
        return asyncCall("WorkNum", "getBatchNums", __packGetBatchNums(uid,typeIds), callback, lifetm, autodestroy);
    }
    
    public boolean async_getBatchNums(ArrayList<Long> uid,ArrayList<Integer> typeIds,GetBatchNumsCallback callback) {
        return async_getBatchNums(uid,typeIds,callback, 6000, true);
    }
    
    /**
     * The only async call with no list argument: it packs two scalar fields.
     */
    public boolean async_getNum(int typeId,long uid,GetNumCallback callback, int lifetm, boolean autodestroy) {
        return asyncCall("WorkNum", "getNum", __packGetNum(typeId,uid), callback, lifetm, autodestroy);
    }
    
    public boolean async_getNum(int typeId,long uid,GetNumCallback callback) {
        return async_getNum(typeId,uid,callback, 10000, true);
    }
    
    /**
     * The typeIds list goes first and the scalar uid second, which is the reverse of getBatchNums.
     */
    public boolean async_getNumTexts(ArrayList<Integer> typeIds,long uid,GetNumTextsCallback callback, int lifetm, boolean autodestroy) {
        return asyncCall("WorkNum", "getNumTexts", __packGetNumTexts(typeIds,uid), callback, lifetm, autodestroy);
    }
    
    public boolean async_getNumTexts(ArrayList<Integer> typeIds,long uid,GetNumTextsCallback callback) {
        return async_getNumTexts(typeIds,uid,callback, 5000, true);
    }
    
    public boolean async_getNums(ArrayList<Integer> typeIds,long uid,GetNumsCallback callback, int lifetm, boolean autodestroy) {
        return asyncCall("WorkNum", "getNums", __packGetNums(typeIds,uid), callback, lifetm, autodestroy);
    }
    
    public boolean async_getNums(ArrayList<Integer> typeIds,long uid,GetNumsCallback callback) {
        return async_getNums(typeIds,uid,callback, 10000, true);
    }
    
    /**
     * Five fields in fixed order: int, long, then three strings.
     */
    public boolean async_processBacklog(int typeId,long privateId,String uid,String roomId,String params,ProcessBacklogCallback callback, int lifetm, boolean autodestroy) {
        return asyncCall("WorkNum", "processBacklog", __packProcessBacklog(typeId,privateId,uid,roomId,params), callback, lifetm, autodestroy);
    }
    
    public boolean async_processBacklog(int typeId,long privateId,String uid,String roomId,String params,ProcessBacklogCallback callback) {
        return async_processBacklog(typeId,privateId,uid,roomId,params,callback, 5000, true);
    }
    
    
    /**
     * Blocking form: the int result is whatever the unpack method returns, so 0 means both the
     * transport and the server reported success. Decoded items are appended to backlogInfo, and
     * tmout and verify are passed to invoke unchanged.
     */
    public int getBacklogInfo(ArrayList<Long> uid,ArrayList<BacklogInfo> backlogInfo, int tmout, boolean verify) {
        return __unpackGetBacklogInfo(invoke("WorkNum", "getBacklogInfo",  __packGetBacklogInfo(uid) , tmout, verify), backlogInfo);
    }
    
    public int getBacklogInfo(ArrayList<Long> uid,ArrayList<BacklogInfo> backlogInfo) {
        return getBacklogInfo(uid,backlogInfo, 10000, true);
    }
    
    /**
     * Results are appended to the caller's backlogInfo list, which is not cleared first, so
     * reusing a list mixes old and new entries.
     */
    public int getBacklogInfoByType(ArrayList<Long> uid,ArrayList<Integer> statuss,ArrayList<BacklogInfo> backlogInfo, int tmout, boolean verify) {
        return __unpackGetBacklogInfoByType(invoke("WorkNum", "getBacklogInfoByType",  __packGetBacklogInfoByType(uid,statuss) , tmout, verify), backlogInfo);
    }
    
    public int getBacklogInfoByType(ArrayList<Long> uid,ArrayList<Integer> statuss,ArrayList<BacklogInfo> backlogInfo) {
        return getBacklogInfoByType(uid,statuss,backlogInfo, 6000, true);
    }
    
    /**
     * Entries are put into backlogNums without clearing it, so existing keys not in the reply
     * survive and matching keys are overwritten.
     */
    public int getBacklogNum(ArrayList<Long> uid,TreeMap<Long,Integer> backlogNums, int tmout, boolean verify) {
        return __unpackGetBacklogNum(invoke("WorkNum", "getBacklogNum",  __packGetBacklogNum(uid) , tmout, verify), backlogNums);
    }
    
    public int getBacklogNum(ArrayList<Long> uid,TreeMap<Long,Integer> backlogNums) {
        return getBacklogNum(uid,backlogNums, 10000, true);
    }
    
    /**
     * openNums is filled as a map of long keys to int values, with the same keep-and-overwrite
     * behaviour as getBacklogNum.
     */
    public int getBatchNums(ArrayList<Long> uid,ArrayList<Integer> typeIds,TreeMap<Long,Integer> openNums, int tmout, boolean verify) {
        return __unpackGetBatchNums(invoke("WorkNum", "getBatchNums",  __packGetBatchNums(uid,typeIds) , tmout, verify), openNums);
    }
    
    public int getBatchNums(ArrayList<Long> uid,ArrayList<Integer> typeIds,TreeMap<Long,Integer> openNums) {
        return getBatchNums(uid,typeIds,openNums, 6000, true);
    }
    
    /**
     * openNum is set only when decoding reaches the int value. On any error return it keeps its
     * prior value, so check the return code before reading it.
     */
    public int getNum(int typeId,long uid,IntHolder openNum, int tmout, boolean verify) {
        return __unpackGetNum(invoke("WorkNum", "getNum",  __packGetNum(typeId,uid) , tmout, verify), openNum);
    }
    
    public int getNum(int typeId,long uid,IntHolder openNum) {
        return getNum(typeId,uid,openNum, 10000, true);
    }
    
    /**
     * numTexts receives one WorkNumText per key, each decoded by that type's own unpackData.
     */
    public int getNumTexts(ArrayList<Integer> typeIds,long uid,TreeMap<Integer,WorkNumText> numTexts, int tmout, boolean verify) {
        return __unpackGetNumTexts(invoke("WorkNum", "getNumTexts",  __packGetNumTexts(typeIds,uid) , tmout, verify), numTexts);
    }
    
    public int getNumTexts(ArrayList<Integer> typeIds,long uid,TreeMap<Integer,WorkNumText> numTexts) {
        return getNumTexts(typeIds,uid,numTexts, 5000, true);
    }
    
    /**
     * Same map decode as getBacklogNum, but keyed by int instead of long.
     */
    public int getNums(ArrayList<Integer> typeIds,long uid,TreeMap<Integer,Integer> openNums, int tmout, boolean verify) {
        return __unpackGetNums(invoke("WorkNum", "getNums",  __packGetNums(typeIds,uid) , tmout, verify), openNums);
    }
    
    public int getNums(ArrayList<Integer> typeIds,long uid,TreeMap<Integer,Integer> openNums) {
        return getNums(typeIds,uid,openNums, 10000, true);
    }
    
    /**
     * On a non-zero transport code backlogId is left untouched; on other paths it is reset to ""
     * before decoding.
     */
    public int processBacklog(int typeId,long privateId,String uid,String roomId,String params,StringHolder backlogId, int tmout, boolean verify) {
        return __unpackProcessBacklog(invoke("WorkNum", "processBacklog",  __packProcessBacklog(typeId,privateId,uid,roomId,params) , tmout, verify), backlogId);
    }
    
    public int processBacklog(int typeId,long privateId,String uid,String roomId,String params,StringHolder backlogId) {
        return processBacklog(typeId,privateId,uid,roomId,params,backlogId, 5000, true);
    }
    
    
    
    /**
     * Works in two passes, computing the exact size first and then writing, so the two branches
     * must stay in step: any byte written but not counted overruns buff. Example: a null uid gives
     * size 1, a 4-byte buffer, and the bytes 1, 4, 2, 0.
     */
    public static byte[] __packGetBacklogInfo(ArrayList<Long> uid) {
        int size = 0;
        
        // isvalid is true when uid is null. That case writes a single 0 byte where the count and
        // elements would go, and it is counted as 1 byte.
        boolean isvalid = (uid == null);
        if (isvalid) {
            size += 1;
        }else {
            int vs = uid.size();
            // The size helpers must count exactly what putInt and putLong write for the same
            // value, since elements can differ in encoded length.
            size += PackBuffer.intSize( vs );
            for (int i = 0; i < uid.size(); ++i) {
                size +=PackBuffer.longSize( uid.get(i) );
            }
        }
        
        // field count, list type byte and element type byte
        byte[] buff = new byte[size + 1 + 2];
        PackBuffer bb = new PackBuffer();
        bb.setOutBuffer(buff);
        // The field count of 1 tells the peer one field follows, and the 4 is the type byte
        // written before each list field.
        bb.putByte( (byte)1 );
        bb.putByte( (byte)4 );
        
        bb.putByte( (byte)2 );
        if (isvalid) {
            bb.putByte( (byte)0 );
        }else {
            int vs = uid.size();
            bb.putInt( vs );
            for (int i = 0; i < uid.size(); ++i) {
                bb.putLong( uid.get(i) );
            }
        }
        
        return buff;
    }
    
    
    /**
     * Two list fields. For two uids and one status the size is
     * intSize(2)+longSize(u0)+longSize(u1), plus 2 type bytes, plus intSize(1)+intSize(s0); the
     * buffer then adds 1 for the count and 2 for the first field's type bytes.
     */
    public static byte[] __packGetBacklogInfoByType(ArrayList<Long> uid,ArrayList<Integer> statuss) {
        int size = 0;
        
        boolean isvalid = (uid == null);
        if (isvalid) {
            size += 1;
        }else {
            int vs = uid.size();
            size += PackBuffer.intSize( vs );
            for (int i = 0; i < uid.size(); ++i) {
                size +=PackBuffer.longSize( uid.get(i) );
            }
        }
        
        // isvalid2 is true when statuss is null; the null list is encoded the same way as a null
        // uid.
        boolean isvalid2 = (statuss == null);
        // This 2 counts the second field's type bytes written at 248 and 249. The first field's
        // two are covered by the +2 in the allocation.
        size += 2;
        if (isvalid2) {
            size += 1;
        }else {
            int vs = statuss.size();
            size += PackBuffer.intSize( vs );
            for (int i = 0; i < statuss.size(); ++i) {
                size +=PackBuffer.intSize( statuss.get(i) );
            }
        }
        
        
        byte[] buff = new byte[size + 1 + 2];
        PackBuffer bb = new PackBuffer();
        bb.setOutBuffer(buff);
        // The field count is 2 here, against 1 in the single-list packers.
        bb.putByte( (byte)2 );
        bb.putByte( (byte)4 );
        
        bb.putByte( (byte)2 );
        if (isvalid) {
            bb.putByte( (byte)0 );
        }else {
            int vs = uid.size();
            bb.putInt( vs );
            for (int i = 0; i < uid.size(); ++i) {
                bb.putLong( uid.get(i) );
            }
        }
        
        bb.putByte( (byte)4 );
        bb.putByte( (byte)2 );
        if (isvalid2) {
            bb.putByte( (byte)0 );
        }else {
            int vs = statuss.size();
            bb.putInt( vs );
            for (int i = 0; i < statuss.size(); ++i) {
                bb.putInt( statuss.get(i) );
            }
        }
        
        return buff;
    }
    
    
    /**
     * Byte-for-byte the same layout as __packGetBacklogInfo.
     */
    public static byte[] __packGetBacklogNum(ArrayList<Long> uid) {
        int size = 0;
        
        boolean isvalid = (uid == null);
        if (isvalid) {
            size += 1;
        }else {
            int vs = uid.size();
            size += PackBuffer.intSize( vs );
            for (int i = 0; i < uid.size(); ++i) {
                size +=PackBuffer.longSize( uid.get(i) );
            }
        }
        
        byte[] buff = new byte[size + 1 + 2];
        PackBuffer bb = new PackBuffer();
        bb.setOutBuffer(buff);
        bb.putByte( (byte)1 );
        bb.putByte( (byte)4 );
        
        bb.putByte( (byte)2 );
        if (isvalid) {
            bb.putByte( (byte)0 );
        }else {
            int vs = uid.size();
            bb.putInt( vs );
            for (int i = 0; i < uid.size(); ++i) {
                bb.putLong( uid.get(i) );
            }
        }
        
        return buff;
    }
    
    
    /**
     * Same layout as __packGetBacklogInfoByType, with typeIds in place of statuss.
     */
    public static byte[] __packGetBatchNums(ArrayList<Long> uid,ArrayList<Integer> typeIds) {
        int size = 0;
        
        boolean isvalid = (uid == null);
        if (isvalid) {
            size += 1;
        }else {
            int vs = uid.size();
            size += PackBuffer.intSize( vs );
            for (int i = 0; i < uid.size(); ++i) {
                size +=PackBuffer.longSize( uid.get(i) );
            }
        }
        
        boolean isvalid2 = (typeIds == null);
        size += 2;
        if (isvalid2) {
            size += 1;
        }else {
            int vs = typeIds.size();
            size += PackBuffer.intSize( vs );
            for (int i = 0; i < typeIds.size(); ++i) {
                size +=PackBuffer.intSize( typeIds.get(i) );
            }
        }
        
        
        byte[] buff = new byte[size + 1 + 2];
        PackBuffer bb = new PackBuffer();
        bb.setOutBuffer(buff);
        bb.putByte( (byte)2 );
        bb.putByte( (byte)4 );
        
        bb.putByte( (byte)2 );
        if (isvalid) {
            bb.putByte( (byte)0 );
        }else {
            int vs = uid.size();
            bb.putInt( vs );
            for (int i = 0; i < uid.size(); ++i) {
                bb.putLong( uid.get(i) );
            }
        }
        
        bb.putByte( (byte)4 );
        bb.putByte( (byte)2 );
        if (isvalid2) {
            bb.putByte( (byte)0 );
        }else {
            int vs = typeIds.size();
            bb.putInt( vs );
            for (int i = 0; i < typeIds.size(); ++i) {
                bb.putInt( typeIds.get(i) );
            }
        }
        
        return buff;
    }
    
    
    /**
     * Each scalar gets one type byte 2, so the buffer is size + 1 for the count + 2 for the two
     * type bytes.
     */
    public static byte[] __packGetNum(int typeId,long uid) {
        int size = 0;
        
        size +=PackBuffer.intSize( typeId );
        
        size +=PackBuffer.longSize( uid );
        
        
        byte[] buff = new byte[size + 1 + 2];
        PackBuffer bb = new PackBuffer();
        bb.setOutBuffer(buff);
        bb.putByte( (byte)2 );
        bb.putByte( (byte)2 );
        
        bb.putInt( typeId );
        
        bb.putByte( (byte)2 );
        
        bb.putLong( uid );
        
        return buff;
    }
    
    
    /**
     * The list field takes two type bytes and the long takes one, hence the +3 next to the count
     * byte at 400.
     */
    public static byte[] __packGetNumTexts(ArrayList<Integer> typeIds,long uid) {
        int size = 0;
        
        boolean isvalid = (typeIds == null);
        if (isvalid) {
            size += 1;
        }else {
            int vs = typeIds.size();
            size += PackBuffer.intSize( vs );
            for (int i = 0; i < typeIds.size(); ++i) {
                size +=PackBuffer.intSize( typeIds.get(i) );
            }
        }
        
        size +=PackBuffer.longSize( uid );
        
        
        byte[] buff = new byte[size + 1 + 3];
        PackBuffer bb = new PackBuffer();
        bb.setOutBuffer(buff);
        bb.putByte( (byte)2 );
        bb.putByte( (byte)4 );
        
        bb.putByte( (byte)2 );
        if (isvalid) {
            bb.putByte( (byte)0 );
        }else {
            int vs = typeIds.size();
            bb.putInt( vs );
            for (int i = 0; i < typeIds.size(); ++i) {
                bb.putInt( typeIds.get(i) );
            }
        }
        
        // A single type byte before the scalar uid, unlike the two written before the list.
        bb.putByte( (byte)2 );
        
        bb.putLong( uid );
        
        return buff;
    }
    
    
    /**
     * Same layout and sizing as __packGetNumTexts.
     */
    public static byte[] __packGetNums(ArrayList<Integer> typeIds,long uid) {
        int size = 0;
        
        boolean isvalid = (typeIds == null);
        if (isvalid) {
            size += 1;
        }else {
            int vs = typeIds.size();
            size += PackBuffer.intSize( vs );
            for (int i = 0; i < typeIds.size(); ++i) {
                size +=PackBuffer.intSize( typeIds.get(i) );
            }
        }
        
        size +=PackBuffer.longSize( uid );
        
        
        byte[] buff = new byte[size + 1 + 3];
        PackBuffer bb = new PackBuffer();
        bb.setOutBuffer(buff);
        bb.putByte( (byte)2 );
        bb.putByte( (byte)4 );
        
        bb.putByte( (byte)2 );
        if (isvalid) {
            bb.putByte( (byte)0 );
        }else {
            int vs = typeIds.size();
            bb.putInt( vs );
            for (int i = 0; i < typeIds.size(); ++i) {
                bb.putInt( typeIds.get(i) );
            }
        }
        
        bb.putByte( (byte)2 );
        
        bb.putLong( uid );
        
        return buff;
    }
    
    
    /**
     * The int and long fields are each preceded by type byte 2 and the three strings by type byte
     * 3. stringSize must count exactly what putString writes for the same argument, or the
     * fixed-size buffer and the writes will disagree.
     */
    public static byte[] __packProcessBacklog(int typeId,long privateId,String uid,String roomId,String params) {
        int size = 0;
        
        size +=PackBuffer.intSize( typeId );
        
        size +=PackBuffer.longSize( privateId );
        
        size +=PackBuffer.stringSize( uid );
        
        size +=PackBuffer.stringSize( roomId );
        
        size +=PackBuffer.stringSize( params );
        
        
        // field count plus one type byte per field
        byte[] buff = new byte[size + 1 + 5];
        PackBuffer bb = new PackBuffer();
        bb.setOutBuffer(buff);
        // The field count 5 is written with no list, so each field carries only one type byte.
        bb.putByte( (byte)5 );
        
        bb.putByte( (byte)2 );
        
        bb.putInt( typeId );
        
        bb.putByte( (byte)2 );
        
        bb.putLong( privateId );
        
        bb.putByte( (byte)3 );
        
        bb.putString( uid );
        
        bb.putByte( (byte)3 );
        
        bb.putString( roomId );
        
        bb.putByte( (byte)3 );
        
        bb.putString( params );
        
        return buff;
    }
    
    
    
    /**
     * The decode order is fixed: transport code, server int, field count, field type, list length,
     * then items. Each step consumes bytes the next step depends on.
     */
    public static int __unpackGetBacklogInfo(ResponseNode rn, ArrayList<BacklogInfo> backlogInfo) {
        // A non-zero transport code is returned unchanged before rspdata is read, leaving
        // backlogInfo untouched.
        int ret = rn.getRetcode();
        if (ret != 0) {
            ///error
            return ret;
        }
        
        // The status returned when the reply bytes cannot be decoded.
        final int RET_UNPACK = -90006;
        int retval = 0;
        
        PackBuffer pb = new PackBuffer();
        pb.setInBuffer(rn.getRspdata());
        
        try{
            // The leading int is the server's own result code. If even that cannot be read, the
            // method returns -90006.
            retval = pb.getInt();
        }catch(PackException e){
            return RET_UNPACK;
        }
        
        try {
            // A field count below 1 means the reply carries no list and is treated as a length
            // error.
            if (pb.getByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchType(pb.getFieldType().baseType, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int backlogInfoLen = pb.getInt();
            // The length is bounded to 0..10485760 before ensureCapacity, so a corrupt count
            // cannot request a negative or huge allocation.
            if (backlogInfoLen > 10485760 || backlogInfoLen < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            backlogInfo.ensureCapacity(backlogInfoLen);
            // Items are appended one by one; if one fails mid-loop, the items already added stay
            // in backlogInfo.
            for (int backlogInfoIndex = 0; backlogInfoIndex < backlogInfoLen; ++backlogInfoIndex){
                BacklogInfo item = new BacklogInfo();
                item.unpackData(pb);
                backlogInfo.add(item);
            }
        }catch(PackException e) {
            // a non-zero server code takes precedence over the unpack error
            return retval != 0 ? retval : RET_UNPACK;
        }
        
        return retval;
    }
    
    
    /**
     * Same decode as __unpackGetBacklogInfo; only the operation that produced the reply differs.
     */
    public static int __unpackGetBacklogInfoByType(ResponseNode rn, ArrayList<BacklogInfo> backlogInfo) {
        int ret = rn.getRetcode();
        if (ret != 0) {
            ///error
            return ret;
        }
        
        final int RET_UNPACK = -90006;
        int retval = 0;
        
        PackBuffer pb = new PackBuffer();
        pb.setInBuffer(rn.getRspdata());
        
        try{
            retval = pb.getInt();
        }catch(PackException e){
            return RET_UNPACK;
        }
        
        try {
            // Example: a server int of 7 followed by truncated data returns 7, while a server int
            // of 0 with the same data returns -90006.
            if (pb.getByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchType(pb.getFieldType().baseType, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int backlogInfoLen = pb.getInt();
            if (backlogInfoLen > 10485760 || backlogInfoLen < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            backlogInfo.ensureCapacity(backlogInfoLen);
            for (int backlogInfoIndex = 0; backlogInfoIndex < backlogInfoLen; ++backlogInfoIndex){
                BacklogInfo item = new BacklogInfo();
                item.unpackData(pb);
                backlogInfo.add(item);
            }
        }catch(PackException e) {
            return retval != 0 ? retval : RET_UNPACK;
        }
        
        return retval;
    }
    
    
    /**
     * Expects a map field (type byte 5) whose entries are a long key followed by an int value.
     */
    public static int __unpackGetBacklogNum(ResponseNode rn, TreeMap<Long,Integer> backlogNums) {
        int ret = rn.getRetcode();
        if (ret != 0) {
            ///error
            return ret;
        }
        
        final int RET_UNPACK = -90006;
        int retval = 0;
        
        PackBuffer pb = new PackBuffer();
        pb.setInBuffer(rn.getRspdata());
        
        try{
            retval = pb.getInt();
        }catch(PackException e){
            return RET_UNPACK;
        }
        
        try {
            if (pb.getByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchType(pb.getFieldType().baseType, (byte)5)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int backlogNumsLen = pb.getInt();
            if (backlogNumsLen > 10485760 || backlogNumsLen < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            // put overwrites duplicate keys, so the map can end up with fewer entries than the
            // count read.
            for (int backlogNumsIndex = 0; backlogNumsIndex < backlogNumsLen; ++backlogNumsIndex){
                // The key must be read before the value, because both come from one sequential
                // stream.
                Long tmpKey = new Long(pb.getLong());
                Integer tmpValue = new Integer(pb.getInt());
                backlogNums.put(tmpKey,tmpValue);
            }
        }catch(PackException e) {
            return retval != 0 ? retval : RET_UNPACK;
        }
        
        return retval;
    }
    
    
    /**
     * Same decode as __unpackGetBacklogNum, into openNums.
     */
    public static int __unpackGetBatchNums(ResponseNode rn, TreeMap<Long,Integer> openNums) {
        int ret = rn.getRetcode();
        if (ret != 0) {
            ///error
            return ret;
        }
        
        final int RET_UNPACK = -90006;
        int retval = 0;
        
        PackBuffer pb = new PackBuffer();
        pb.setInBuffer(rn.getRspdata());
        
        try{
            retval = pb.getInt();
        }catch(PackException e){
            return RET_UNPACK;
        }
        
        try {
            if (pb.getByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchType(pb.getFieldType().baseType, (byte)5)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int openNumsLen = pb.getInt();
            if (openNumsLen > 10485760 || openNumsLen < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            for (int openNumsIndex = 0; openNumsIndex < openNumsLen; ++openNumsIndex){
                Long tmpKey = new Long(pb.getLong());
                Integer tmpValue = new Integer(pb.getInt());
                openNums.put(tmpKey,tmpValue);
            }
        }catch(PackException e) {
            return retval != 0 ? retval : RET_UNPACK;
        }
        
        return retval;
    }
    
    
    /**
     * A single int field with type byte 2; nothing is written to openNum unless both checks pass.
     */
    public static int __unpackGetNum(ResponseNode rn, IntHolder openNum) {
        int ret = rn.getRetcode();
        if (ret != 0) {
            ///error
            return ret;
        }
        
        final int RET_UNPACK = -90006;
        int retval = 0;
        
        PackBuffer pb = new PackBuffer();
        pb.setInBuffer(rn.getRspdata());
        
        try{
            retval = pb.getInt();
        }catch(PackException e){
            return RET_UNPACK;
        }
        
        try {
            if (pb.getByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchType(pb.getFieldType().baseType, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // Reached only after the count and type checks, so a mismatched reply leaves openNum
            // as it was.
            openNum.setValue(pb.getInt());
        }catch(PackException e) {
            return retval != 0 ? retval : RET_UNPACK;
        }
        
        return retval;
    }
    
    
    /**
     * Map entries pair an int key with a WorkNumText that reads its own bytes through unpackData;
     * a failure inside it ends the loop with earlier entries kept.
     */
    public static int __unpackGetNumTexts(ResponseNode rn, TreeMap<Integer,WorkNumText> numTexts) {
        int ret = rn.getRetcode();
        if (ret != 0) {
            ///error
            return ret;
        }
        
        final int RET_UNPACK = -90006;
        int retval = 0;
        
        PackBuffer pb = new PackBuffer();
        pb.setInBuffer(rn.getRspdata());
        
        try{
            retval = pb.getInt();
        }catch(PackException e){
            return RET_UNPACK;
        }
        
        try {
            if (pb.getByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchType(pb.getFieldType().baseType, (byte)5)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int numTextsLen = pb.getInt();
            if (numTextsLen > 10485760 || numTextsLen < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            for (int numTextsIndex = 0; numTextsIndex < numTextsLen; ++numTextsIndex){
                // The key is read before WorkNumText.unpackData, which must consume exactly its
                // own bytes so the next key lines up.
                Integer tmpKey = new Integer(pb.getInt());
                WorkNumText tmpValue = new WorkNumText();
                tmpValue.unpackData(pb);
                numTexts.put(tmpKey,tmpValue);
            }
        }catch(PackException e) {
            return retval != 0 ? retval : RET_UNPACK;
        }
        
        return retval;
    }
    
    
    /**
     * Map entries are an int key and an int value, read in that order.
     */
    public static int __unpackGetNums(ResponseNode rn, TreeMap<Integer,Integer> openNums) {
        int ret = rn.getRetcode();
        if (ret != 0) {
            ///error
            return ret;
        }
        
        final int RET_UNPACK = -90006;
        int retval = 0;
        
        PackBuffer pb = new PackBuffer();
        pb.setInBuffer(rn.getRspdata());
        
        try{
            retval = pb.getInt();
        }catch(PackException e){
            return RET_UNPACK;
        }
        
        try {
            if (pb.getByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchType(pb.getFieldType().baseType, (byte)5)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int openNumsLen = pb.getInt();
            if (openNumsLen > 10485760 || openNumsLen < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            for (int openNumsIndex = 0; openNumsIndex < openNumsLen; ++openNumsIndex){
                Integer tmpKey = new Integer(pb.getInt());
                Integer tmpValue = new Integer(pb.getInt());
                openNums.put(tmpKey,tmpValue);
            }
        }catch(PackException e) {
            return retval != 0 ? retval : RET_UNPACK;
        }
        
        return retval;
    }
    
    
    /**
     * Unlike the other decoders, a field count of 0 is not an error here: the backlog id stays ""
     * and the server int is returned.
     */
    public static int __unpackProcessBacklog(ResponseNode rn, StringHolder backlogId) {
        int ret = rn.getRetcode();
        if (ret != 0) {
            ///error
            return ret;
        }
        
        final int RET_UNPACK = -90006;
        int retval = 0;
        
        PackBuffer pb = new PackBuffer();
        pb.setInBuffer(rn.getRspdata());
        
        // The reset comes after the transport check, so a non-zero transport code leaves backlogId
        // unchanged. Every later path leaves it "" unless a string was decoded.
        backlogId.setValue("");
        
        try{
            retval = pb.getInt();
        }catch(PackException e){
            return RET_UNPACK;
        }
        
        try {
            // the backlog id field is optional
            if (pb.getByte() >= 1) {
                // A field present with a type other than string (3) is a type error; backlogId
                // then keeps "".
                if (!PackBuffer.matchType(pb.getFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                backlogId.setValue(pb.getString());
            
            }
        }catch(PackException e) {
            return retval != 0 ? retval : RET_UNPACK;
        }
        
        // Returns the server int read first, so a non-zero server code comes back even when the
        // optional id decoded.
        return retval;
    }
    
}
