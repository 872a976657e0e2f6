/*
 * Client stub for the SoundBoxSrv service, covering six operations: add, delete, modify and fetch
 * one sound box, list an organisation's boxes, and count contact boxes. Static __pack methods turn
 * arguments into an exactly sized byte body: a leading field-count byte, then tag-prefixed fields
 * in a fixed order. Instance methods send that body through the inherited invoke or asyncCall,
 * under the service name SoundBoxSrv and the operation's name. Static __unpack methods turn the
 * returned ResponseNode into an int return code and fill any caller-supplied output object. Each
 * operation has a short overload that fixes a 10000 ms timeout and rspReq true, then delegates to
 * the full overload. Callers share one instance, obtained through get().
 */
package com.belrebex.protocol.soundboxsrv;

import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The invoke and asyncCall transport methods used below come from AaceInvoker; this class only
 * adds encoding, decoding and per-operation entry points.
 */
public class SoundBoxSrvClient extends AaceInvoker {
    
    /**
     * 打包 addSoundBox
     */
    public static byte[] __packAddSoundBox(
        long in_uid,
        long in_orgId,
        String in_openId,
        SoundBoxInfo valueIn
    ) {
        // The PackBuffer writes into the caller-owned array set below, so the method returns that
        // array directly once every field is written.
        PackBuffer bbuffer = new PackBuffer();
        // Length is counted exactly: one field-count byte, plus for each field one tag byte and
        // the size PackBuffer reports for its value. With four fields that is 5 fixed bytes plus
        // the value sizes, so a size formula that disagrees with the writes below breaks the body.
        byte []bodyBuffer = new byte[
            1 + 1 + PackBuffer.sizeOfLong(in_uid)
            + 1 + PackBuffer.sizeOfLong(in_orgId)
            + 1 + PackBuffer.sizeOfString(in_openId)
            + 1 + valueIn.size()
        ];
        bbuffer.setBuffer(bodyBuffer);
        // The first byte equals the number of fields that follow, four here, and must change if a
        // field is added or removed.
        bbuffer.writeByte((byte)4);
        // Each value is preceded by a tag byte that the code pairs with its kind: 2 before longs,
        // 3 before strings, and 6 before the packed SoundBoxInfo.
        bbuffer.writeByte((byte)2);
        bbuffer.writeLong(in_uid);
        bbuffer.writeByte((byte)2);
        bbuffer.writeLong(in_orgId);
        bbuffer.writeByte((byte)3);
        bbuffer.writeString(in_openId);
        bbuffer.writeByte((byte)6);
        // valueIn must be non-null, because size() was already called on it when sizing. The bytes
        // packData writes must match that size so the array ends up exactly full.
        valueIn.packData(bbuffer);
        return bodyBuffer;
    }

    /**
     * 打包 delSoundBox
     */
    public static byte[] __packDelSoundBox(
        long in_uid,
        long in_orgId,
        String in_openId
    ) {
        PackBuffer bbuffer = new PackBuffer();
        byte []bodyBuffer = new byte[
            1 + 1 + PackBuffer.sizeOfLong(in_uid)
            + 1 + PackBuffer.sizeOfLong(in_orgId)
            + 1 + PackBuffer.sizeOfString(in_openId)
        ];
        bbuffer.setBuffer(bodyBuffer);
        // Three fields follow, so the count byte is 3 and the array holds 1 + 3 tag bytes plus the
        // two long sizes and the string size.
        bbuffer.writeByte((byte)3);
        bbuffer.writeByte((byte)2);
        bbuffer.writeLong(in_uid);
        bbuffer.writeByte((byte)2);
        bbuffer.writeLong(in_orgId);
        bbuffer.writeByte((byte)3);
        bbuffer.writeString(in_openId);
        return bodyBuffer;
    }

    /**
     * 打包 getContactBoxCount
     */
    public static byte[] __packGetContactBoxCount(
        long in_uid,
        long in_orgId,
        boolean in_addFriendFlag
    ) {
        PackBuffer bbuffer = new PackBuffer();
        byte []bodyBuffer = new byte[
            1 + 1 + PackBuffer.sizeOfLong(in_uid)
            + 1 + PackBuffer.sizeOfLong(in_orgId)
            + 1 + 1
        ];
        bbuffer.setBuffer(bodyBuffer);
        // The boolean field is tagged 1 and always takes one byte, which is why the size formula
        // ends with "+ 1 + 1".
        bbuffer.writeByte((byte)3);
        bbuffer.writeByte((byte)2);
        bbuffer.writeLong(in_uid);
        bbuffer.writeByte((byte)2);
        bbuffer.writeLong(in_orgId);
        bbuffer.writeByte((byte)1);
        bbuffer.writeBoolean(in_addFriendFlag);
        return bodyBuffer;
    }

    /**
     * 打包 getOrgSoundBox
     */
    public static byte[] __packGetOrgSoundBox(
        long in_uid,
        long in_orgId,
        boolean in_addPublicFlag
    ) {
        PackBuffer bbuffer = new PackBuffer();
        byte []bodyBuffer = new byte[
            1 + 1 + PackBuffer.sizeOfLong(in_uid)
            + 1 + PackBuffer.sizeOfLong(in_orgId)
            + 1 + 1
        ];
        bbuffer.setBuffer(bodyBuffer);
        // The layout matches getContactBoxCount byte for byte; only the meaning of the boolean
        // flag differs, and the server tells the two apart by operation name.
        bbuffer.writeByte((byte)3);
        bbuffer.writeByte((byte)2);
        bbuffer.writeLong(in_uid);
        bbuffer.writeByte((byte)2);
        bbuffer.writeLong(in_orgId);
        bbuffer.writeByte((byte)1);
        bbuffer.writeBoolean(in_addPublicFlag);
        return bodyBuffer;
    }

    /**
     * 打包 getSoundBoxInfo
     */
    public static byte[] __packGetSoundBoxInfo(
        long in_uid,
        long in_orgId,
        String in_openId
    ) {
        PackBuffer bbuffer = new PackBuffer();
        byte []bodyBuffer = new byte[
            1 + 1 + PackBuffer.sizeOfLong(in_uid)
            + 1 + PackBuffer.sizeOfLong(in_orgId)
            + 1 + PackBuffer.sizeOfString(in_openId)
        ];
        bbuffer.setBuffer(bodyBuffer);
        // Same body as delSoundBox; only the operation name passed to invoke or asyncCall
        // distinguishes the two requests.
        bbuffer.writeByte((byte)3);
        bbuffer.writeByte((byte)2);
        bbuffer.writeLong(in_uid);
        bbuffer.writeByte((byte)2);
        bbuffer.writeLong(in_orgId);
        bbuffer.writeByte((byte)3);
        bbuffer.writeString(in_openId);
        return bodyBuffer;
    }

    /**
     * 打包 modifySoundBox
     */
    public static byte[] __packModifySoundBox(
        long in_uid,
        long in_orgId,
        String in_openId,
        SoundBoxInfo valueIn
    ) {
        PackBuffer bbuffer = new PackBuffer();
        byte []bodyBuffer = new byte[
            1 + 1 + PackBuffer.sizeOfLong(in_uid)
            + 1 + PackBuffer.sizeOfLong(in_orgId)
            + 1 + PackBuffer.sizeOfString(in_openId)
            + 1 + valueIn.size()
        ];
        bbuffer.setBuffer(bodyBuffer);
        // Encoded identically to addSoundBox, so the two requests differ only in the operation
        // name sent with them.
        bbuffer.writeByte((byte)4);
        bbuffer.writeByte((byte)2);
        bbuffer.writeLong(in_uid);
        bbuffer.writeByte((byte)2);
        bbuffer.writeLong(in_orgId);
        bbuffer.writeByte((byte)3);
        bbuffer.writeString(in_openId);
        bbuffer.writeByte((byte)6);
        valueIn.packData(bbuffer);
        return bodyBuffer;
    }

    /**
     * 解包 addSoundBox
     */
    public static int __unpackAddSoundBox(ResponseNode respObj) {
		// A nonzero transport-level code is returned as is, and the response data is not read at
		// all in that case.
		int retcode = respObj.getRetcode();
		if (retcode != 0) 
			return retcode;
        PackBuffer bbuffer = new PackBuffer();
        bbuffer.setData(respObj.getRspdata());
        // Preset so that if readInt throws, the assignment below never happens and the caller
        // receives -90006 instead of 0.
        retcode = -90006;
        try {
            // The first int in the body is the service's own result code, and it becomes the
            // return value.
            retcode = bbuffer.readInt();
        } catch (PackException e) {
        }
        return retcode;
    }

    /**
     * 解包 delSoundBox
     */
    public static int __unpackDelSoundBox(ResponseNode respObj) {
		int retcode = respObj.getRetcode();
		if (retcode != 0) 
			return retcode;
        PackBuffer bbuffer = new PackBuffer();
        bbuffer.setData(respObj.getRspdata());
        retcode = -90006;
        try {
            retcode = bbuffer.readInt();
        } catch (PackException e) {
        }
        return retcode;
    }

    /**
     * 解包 getContactBoxCount
     */
    public static int __unpackGetContactBoxCount(ResponseNode respObj, LongHolder valueOut) {
		int retcode = respObj.getRetcode();
		if (retcode != 0) 
			return retcode;
        PackBuffer bbuffer = new PackBuffer();
        bbuffer.setData(respObj.getRspdata());
        retcode = -90006;
        try {
            retcode = bbuffer.readInt();
            // After the result code at least one byte must remain for the output field's tag. An
            // empty remainder raises PACK_LENGTH_ERROR and ends in the catch below.
            if (bbuffer.remaining() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // peekTag inspects the next tag without consuming it, so readLong still sees the tag.
            // Anything other than the long tag 2 is rejected.
            if (!PackBuffer.checkType(bbuffer.peekTag().type, (byte)2))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // valueOut must be non-null. It is set only when the whole field decodes, so on
            // failure it keeps its previous value.
            valueOut.setValue(bbuffer.readLong());
        } catch (PackException e) {
            // A nonzero code already read from the body is kept even if the output field fails to
            // decode; only an apparent success of 0 is turned into -90006.
            if (retcode == 0) retcode = -90006;
        }
        return retcode;
    }

    /**
     * 解包 getOrgSoundBox
     */
    public static int __unpackGetOrgSoundBox(ResponseNode respObj, ArrayList<SoundBoxBriefInfo> valueOut) {
		int retcode = respObj.getRetcode();
		if (retcode != 0) 
			return retcode;
        PackBuffer bbuffer = new PackBuffer();
        bbuffer.setData(respObj.getRspdata());
        retcode = -90006;
        try {
            retcode = bbuffer.readInt();
            if (bbuffer.remaining() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // The output is expected under tag 4. The readInt that follows consumes that tag and
            // yields the element count.
            if (!PackBuffer.checkType(bbuffer.peekTag().type, (byte)4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int _valueOut_size = bbuffer.readInt();
            // The count must lie in 0..10485760 (10 * 1024 * 1024); a larger or negative count is
            // treated as a length error before any capacity is reserved.
            if (_valueOut_size > 10 * 1024 * 1024 || _valueOut_size < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            // Elements are appended, not replacing what the list already holds, so a caller
            // reusing a list should clear it first.
            valueOut.ensureCapacity(_valueOut_size);
            for (int i = 0; i < _valueOut_size; i++) {
                SoundBoxBriefInfo item = new SoundBoxBriefInfo();
                // Each element reads its own fields from the shared buffer in sequence. If one
                // fails, earlier elements stay in valueOut while the return code becomes -90006
                // (or the nonzero code read above).
                item.unpackData(bbuffer);
                valueOut.add(item);
            }
        } catch (PackException e) {
            // Same rule as the other decoders: a decoding failure overrides only a zero result
            // code.
            if (retcode == 0) retcode = -90006;
        }
        return retcode;
    }

    /**
     * 解包 getSoundBoxInfo
     */
    public static int __unpackGetSoundBoxInfo(ResponseNode respObj, SoundBoxInfo valueOut) {
		int retcode = respObj.getRetcode();
		if (retcode != 0) 
			return retcode;
        PackBuffer bbuffer = new PackBuffer();
        bbuffer.setData(respObj.getRspdata());
        retcode = -90006;
        try {
            retcode = bbuffer.readInt();
            if (bbuffer.remaining() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackBuffer.checkType(bbuffer.peekTag().type, (byte)6))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            SoundBoxInfo value = null;
            // With a null valueOut the struct is still read into a fresh instance, which checks
            // the format, but only the return code reaches the caller.
            if (valueOut == null)
                value = new SoundBoxInfo();
            else 
                value = valueOut;
            // Decoding goes straight into the caller's object, so a failure part way through can
            // leave some of its fields already overwritten.
            value.unpackData(bbuffer);
        } catch (PackException e) {
            if (retcode == 0) retcode = -90006;
        }
        return retcode;
    }

    /**
     * 解包 modifySoundBox
     */
    public static int __unpackModifySoundBox(ResponseNode respObj) {
		int retcode = respObj.getRetcode();
		if (retcode != 0) 
			return retcode;
        PackBuffer bbuffer = new PackBuffer();
        bbuffer.setData(respObj.getRspdata());
        retcode = -90006;
        try {
            // The body is decoded exactly as for addSoundBox: only the leading int result code is
            // read.
            retcode = bbuffer.readInt();
        } catch (PackException e) {
        }
        return retcode;
    }

    /**
     * 获取单例
     */
    public static SoundBoxSrvClient get() {
        // Fast path: one volatile read, and no locking once the instance exists.
        SoundBoxSrvClient tmp = uniqInstance;
        if (tmp != null)
            return tmp;
        // The lock makes creation happen at most once when several threads see null at the same
        // time.
        uniqLock_.lock();
        // Re-read under the lock, because another thread may have created the instance between the
        // first check and acquiring the lock.
        tmp = uniqInstance;
        if (tmp != null) {
            uniqLock_.unlock();
            return tmp;
        }
        // The volatile write publishes the fully constructed client to threads that later take the
        // fast path.
        uniqInstance = new SoundBoxSrvClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    /**
     * 同步调用 addSoundBox
     */
    public int addSoundBox(
        long in_uid,
        long in_orgId,
        String in_openId,
        SoundBoxInfo valueIn
    ) {
		// Waits up to 10000 ms and asks for a response. The result is the transport code, the
		// service's code or -90006, per __unpackAddSoundBox.
		return addSoundBox(in_uid, in_orgId, in_openId, valueIn, 10000, true);
    }

    /**
     * 同步调用 delSoundBox
     */
    public int delSoundBox(
        long in_uid,
        long in_orgId,
        String in_openId
    ) {
		return delSoundBox(in_uid, in_orgId, in_openId, 10000, true);
    }

    /**
     * 同步调用 getContactBoxCount
     */
    public int getContactBoxCount(
        long in_uid,
        long in_orgId,
        boolean in_addFriendFlag,
        LongHolder valueOut
    ) {
		// The count arrives through valueOut, and it is written only when the return code is 0 and
		// decoding succeeds.
		return getContactBoxCount(in_uid, in_orgId, in_addFriendFlag, valueOut, 10000, true);
    }

    /**
     * 同步调用 getOrgSoundBox
     */
    public int getOrgSoundBox(
        long in_uid,
        long in_orgId,
        boolean in_addPublicFlag,
        ArrayList<SoundBoxBriefInfo> valueOut
    ) {
		// Decoded entries are appended to valueOut; see __unpackGetOrgSoundBox for the size limit
		// and partial results.
		return getOrgSoundBox(in_uid, in_orgId, in_addPublicFlag, valueOut, 10000, true);
    }

    /**
     * 同步调用 getSoundBoxInfo
     */
    public int getSoundBoxInfo(
        long in_uid,
        long in_orgId,
        String in_openId,
        SoundBoxInfo valueOut
    ) {
		return getSoundBoxInfo(in_uid, in_orgId, in_openId, valueOut, 10000, true);
    }

    /**
     * 同步调用 modifySoundBox
     */
    public int modifySoundBox(
        long in_uid,
        long in_orgId,
        String in_openId,
        SoundBoxInfo valueIn
    ) {
		return modifySoundBox(in_uid, in_orgId, in_openId, valueIn, 10000, true);
    }

    /**
     * 异步调用 addSoundBox
     */
    public boolean async_addSoundBox(
        long in_uid,
        long in_orgId,
        String in_openId,
        SoundBoxInfo valueIn,
        AddSoundBoxCallback callback
    ) {
        // Defaults match the synchronous overloads: a 10000 ms timeout and a response requested.
        return async_addSoundBox(in_uid, in_orgId, in_openId, valueIn, callback, 10000, true);
    }

    /**
     * 异步调用 delSoundBox
     */
    public boolean async_delSoundBox(
        long in_uid,
        long in_orgId,
        String in_openId,
        DelSoundBoxCallback callback
    ) {
        return async_delSoundBox(in_uid, in_orgId, in_openId, callback, 10000, true);
    }

    /**
     * 异步调用 getContactBoxCount
     */
    public boolean async_getContactBoxCount(
        long in_uid,
        long in_orgId,
        boolean in_addFriendFlag,
        GetContactBoxCountCallback callback
    ) {
        return async_getContactBoxCount(in_uid, in_orgId, in_addFriendFlag, callback, 10000, true);
    }

    /**
     * 异步调用 getOrgSoundBox
     */
    public boolean async_getOrgSoundBox(
        long in_uid,
        long in_orgId,
        boolean in_addPublicFlag,
        GetOrgSoundBoxCallback callback
    ) {
        return async_getOrgSoundBox(in_uid, in_orgId, in_addPublicFlag, callback, 10000, true);
    }

    /**
     * 异步调用 getSoundBoxInfo
     */
    public boolean async_getSoundBoxInfo(
        long in_uid,
        long in_orgId,
        String in_openId,
        GetSoundBoxInfoCallback callback
    ) {
        return async_getSoundBoxInfo(in_uid, in_orgId, in_openId, callback, 10000, true);
    }

    /**
     * 异步调用 modifySoundBox
     */
    public boolean async_modifySoundBox(
        long in_uid,
        long in_orgId,
        String in_openId,
        SoundBoxInfo valueIn,
        ModifySoundBoxCallback callback
    ) {
        return async_modifySoundBox(in_uid, in_orgId, in_openId, valueIn, callback, 10000, true);
    }

    /**
     * 同步调用 addSoundBox
     */
    public int addSoundBox(
        long in_uid,
        long in_orgId,
        String in_openId,
        SoundBoxInfo valueIn,
        int timeoutMS
        , boolean rspReq
    ) {
        // Encode, send and decode happen in one expression on the calling thread. invoke's
        // ResponseNode goes straight to the matching decoder, so its retcode check covers
        // transport failures.
        return __unpackAddSoundBox(invoke("SoundBoxSrv", "addSoundBox", __packAddSoundBox(in_uid, in_orgId, in_openId, valueIn), timeoutMS, rspReq));
    }

    /**
     * 同步调用 delSoundBox
     */
    public int delSoundBox(
        long in_uid,
        long in_orgId,
        String in_openId
        , int timeoutMS , boolean rspReq
    ) {
        return __unpackDelSoundBox(invoke("SoundBoxSrv", "delSoundBox", __packDelSoundBox(in_uid, in_orgId, in_openId), timeoutMS, rspReq));
    }

    /**
     * 同步调用 getContactBoxCount
     */
    public int getContactBoxCount(
        long in_uid,
        long in_orgId,
        boolean in_addFriendFlag,
        LongHolder valueOut
        ,int timeoutMS , boolean rspReq
    ) {
        // valueOut is passed only to the decoder, after the response arrives; it plays no part in
        // the request.
        return __unpackGetContactBoxCount(invoke("SoundBoxSrv", "getContactBoxCount", __packGetContactBoxCount(in_uid, in_orgId, in_addFriendFlag), timeoutMS, rspReq), valueOut);
    }

    /**
     * 同步调用 getOrgSoundBox
     */
    public int getOrgSoundBox(
        long in_uid,
        long in_orgId,
        boolean in_addPublicFlag,
        ArrayList<SoundBoxBriefInfo> valueOut
        ,int timeoutMS , boolean rspReq
    ) {
        // The request carries only uid, orgId and the flag; the list is filled from the reply.
        return __unpackGetOrgSoundBox(invoke("SoundBoxSrv", "getOrgSoundBox", __packGetOrgSoundBox(in_uid, in_orgId, in_addPublicFlag), timeoutMS, rspReq), valueOut);
    }

    /**
     * 同步调用 getSoundBoxInfo
     */
    public int getSoundBoxInfo(
        long in_uid,
        long in_orgId,
        String in_openId,
        SoundBoxInfo valueOut
        ,int timeoutMS , boolean rspReq
    ) {
        // Passing null as valueOut still performs the call and returns its code, but the fetched
        // info is not handed back.
        return __unpackGetSoundBoxInfo(invoke("SoundBoxSrv", "getSoundBoxInfo", __packGetSoundBoxInfo(in_uid, in_orgId, in_openId), timeoutMS, rspReq), valueOut);
    }

    /**
     * 同步调用 modifySoundBox
     */
    public int modifySoundBox(
        long in_uid,
        long in_orgId,
        String in_openId,
        SoundBoxInfo valueIn
        ,int timeoutMS , boolean rspReq
    ) {
        return __unpackModifySoundBox(invoke("SoundBoxSrv", "modifySoundBox", __packModifySoundBox(in_uid, in_orgId, in_openId, valueIn), timeoutMS, rspReq));
    }

    /**
     * 异步调用 addSoundBox
     */
    public boolean async_addSoundBox(
        long in_uid,
        long in_orgId,
        String in_openId,
        SoundBoxInfo valueIn,
        AddSoundBoxCallback callback
        ,int timeoutMS , boolean rspReq
    ) {
        // Encoding happens on the calling thread before dispatch, so a null valueIn fails here
        // rather than inside the asynchronous path.
        byte []reqData = __packAddSoundBox(in_uid, in_orgId, in_openId, valueIn);

        // The boolean comes from asyncCall, and no decoder runs here; whatever the response yields
        // is handed to the callback through asyncCall.
        return asyncCall("SoundBoxSrv", "addSoundBox", reqData, callback, timeoutMS, rspReq);
    }

    /**
     * 异步调用 delSoundBox
     */
    public boolean async_delSoundBox(
        long in_uid,
        long in_orgId,
        String in_openId,
        DelSoundBoxCallback callback
        ,int timeoutMS , boolean rspReq
    ) {
        byte []reqData = __packDelSoundBox(in_uid, in_orgId, in_openId);

        return asyncCall("SoundBoxSrv", "delSoundBox", reqData, callback, timeoutMS, rspReq);
    }

    /**
     * 异步调用 getContactBoxCount
     */
    public boolean async_getContactBoxCount(
        long in_uid,
        long in_orgId,
        boolean in_addFriendFlag,
        GetContactBoxCountCallback callback
        ,int timeoutMS , boolean rspReq
    ) {
        // Only the request is built here. The count reaches the caller through the callback, since
        // this overload takes no LongHolder.
        byte []reqData = __packGetContactBoxCount(in_uid, in_orgId, in_addFriendFlag);

        return asyncCall("SoundBoxSrv", "getContactBoxCount", reqData, callback, timeoutMS, rspReq);
    }

    /**
     * 异步调用 getOrgSoundBox
     */
    public boolean async_getOrgSoundBox(
        long in_uid,
        long in_orgId,
        boolean in_addPublicFlag,
        GetOrgSoundBoxCallback callback
        ,int timeoutMS , boolean rspReq
    ) {
        byte []reqData = __packGetOrgSoundBox(in_uid, in_orgId, in_addPublicFlag);

        return asyncCall("SoundBoxSrv", "getOrgSoundBox", reqData, callback, timeoutMS, rspReq);
    }

    /**
     * 异步调用 getSoundBoxInfo
     */
    public boolean async_getSoundBoxInfo(
        long in_uid,
        long in_orgId,
        String in_openId,
        GetSoundBoxInfoCallback callback
        ,int timeoutMS , boolean rspReq
    ) {
        byte []reqData = __packGetSoundBoxInfo(in_uid, in_orgId, in_openId);

        return asyncCall("SoundBoxSrv", "getSoundBoxInfo", reqData, callback, timeoutMS, rspReq);
    }

    /**
     * 异步调用 modifySoundBox
     */
    public boolean async_modifySoundBox(
        long in_uid,
        long in_orgId,
        String in_openId,
        SoundBoxInfo valueIn,
        ModifySoundBoxCallback callback
        ,int timeoutMS , boolean rspReq
    ) {
        byte []reqData = __packModifySoundBox(in_uid, in_orgId, in_openId, valueIn);

        return asyncCall("SoundBoxSrv", "modifySoundBox", reqData, callback, timeoutMS, rspReq);
    }

    /**
     * Guards only the creation step in get(); once the instance exists, the lock is not taken
     * again.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * Volatile so the unlocked first read in get() sees a completely built client. It stays null
     * until the first call to get().
     */
    private static volatile SoundBoxSrvClient uniqInstance = null;
}
