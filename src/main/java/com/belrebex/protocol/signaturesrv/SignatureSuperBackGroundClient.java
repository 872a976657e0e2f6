/*
 * Client stub for six remote operations of the SignatureSuperBackGround service, reached through
 * the invoke method inherited from AaceInvoker. Each short public method fills in a default
 * timeout and a flushRouter flag, then calls its full overload. That overload packs the arguments
 * into an exactly sized byte array, invokes the service and decodes the reply into holders,
 * structures and lists that the caller supplies. A request is a field-count byte followed by one
 * type tag and value per field in fixed order; a reply carries a result code, then the same
 * count-and-tag layout.
 */
package com.belrebex.protocol.signaturesrv;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.signaturestruct.AddOrgDealInfo;
import com.belrebex.protocol.signaturestruct.Operator;
import com.belrebex.protocol.signaturestruct.OrgDealList;
import com.belrebex.protocol.signaturestruct.SigOrgAuthInfo;
import com.belrebex.protocol.signaturestruct.SigOrgAuthList;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Each call builds its own PackBuffer, so the only state shared between calls is the static
 * singleton and its lock.
 */
public class SignatureSuperBackGroundClient extends AaceInvoker {
    /**
     * The size sum works as follows: 2 covers the field-count byte plus the first tag, and each
     * later field adds 1 tag byte plus its payload size. Here that totals 4 + the long size + both
     * struct sizes. The array is allocated once at that total, so any field added to the writes
     * below must also be added to the sum.
     */
    public static byte[] __packAddOrgAuth(long appid, Operator operator, SigOrgAuthInfo sigOrgAuthInfo) {
        byte[] b_ = null;
        PackBuffer B_ = new PackBuffer();
        int i_ = 0;
        i_ += 2 + PackBuffer.getLongSize(appid);
        i_ += 1 + operator.size();
        i_ += 1 + sigOrgAuthInfo.size();
        b_ = new byte[i_];
        B_.setOutputBuffer(b_);
    
        // The field count comes first, then tag 2, which the reply decoders also pair with int
        // values, then the value itself.
        B_.packByte((byte) 3);
        B_.packByte((byte) 2);
        B_.packLong(appid);
    
        // Tag 6 precedes each nested structure, which writes itself through its own packData into
        // the same buffer, continuing at the current position.
        B_.packByte((byte) 6);
        operator.packData(B_);
    
        B_.packByte((byte) 6);
        sigOrgAuthInfo.packData(B_);
    
        return b_;
    }
    
    /**
     * Five fields go out in the order appid, operator, startDate, endDate, addOrgDealInfo. The
     * count byte 5 must equal the number of tag-value pairs written.
     */
    public static byte[] __packAddOrgSignCount(long appid, Operator operator, String startDate, String endDate, AddOrgDealInfo addOrgDealInfo) {
        byte[] b_ = null;
        PackBuffer B_ = new PackBuffer();
        int i_ = 0;
        i_ += 2 + PackBuffer.getLongSize(appid);
        i_ += 1 + operator.size();
        i_ += 1 + PackBuffer.getStringSize(startDate);
        i_ += 1 + PackBuffer.getStringSize(endDate);
        i_ += 1 + addOrgDealInfo.size();
        b_ = new byte[i_];
        B_.setOutputBuffer(b_);
    
        B_.packByte((byte) 5);
        B_.packByte((byte) 2);
        B_.packLong(appid);
    
        B_.packByte((byte) 6);
        operator.packData(B_);
    
        // Tag 3 precedes every string, both here and in the decoders' type checks before
        // unpackString.
        B_.packByte((byte) 3);
        B_.packString(startDate);
    
        B_.packByte((byte) 3);
        B_.packString(endDate);
    
        B_.packByte((byte) 6);
        addOrgDealInfo.packData(B_);
    
        return b_;
    }
    
    /**
     * Single-field request: for a phone string the buffer is 2 + getStringSize(phone) bytes,
     * holding the count byte 1, tag 3 and the encoded string.
     */
    public static byte[] __packGetCheckCode(String phone) {
        byte[] b_ = null;
        PackBuffer B_ = new PackBuffer();
        int i_ = 0;
        i_ += 2 + PackBuffer.getStringSize(phone);
        b_ = new byte[i_];
        B_.setOutputBuffer(b_);
    
        B_.packByte((byte) 1);
        B_.packByte((byte) 3);
        B_.packString(phone);
    
        return b_;
    }
    
    /**
     * Uses the same single-field layout as the check-code request, but with tag 2 and a long.
     */
    public static byte[] __packGetOrgAuthInfo(long appid) {
        byte[] b_ = null;
        PackBuffer B_ = new PackBuffer();
        int i_ = 0;
        i_ += 2 + PackBuffer.getLongSize(appid);
        b_ = new byte[i_];
        B_.setOutputBuffer(b_);
    
        B_.packByte((byte) 1);
        B_.packByte((byte) 2);
        B_.packLong(appid);
    
        return b_;
    }
    
    /**
     * Three fields go out in order: pageNo, pageSize, appid. Ints and longs both carry tag 2, so
     * only their position tells them apart.
     */
    public static byte[] __packGetOrgAuthListByPage(int pageNo, int pageSize, long appid) {
        byte[] b_ = null;
        PackBuffer B_ = new PackBuffer();
        int i_ = 0;
        i_ += 2 + PackBuffer.getIntSize(pageNo);
        i_ += 1 + PackBuffer.getIntSize(pageSize);
        i_ += 1 + PackBuffer.getLongSize(appid);
        b_ = new byte[i_];
        B_.setOutputBuffer(b_);
    
        B_.packByte((byte) 3);
        B_.packByte((byte) 2);
        B_.packInt(pageNo);
    
        B_.packByte((byte) 2);
        B_.packInt(pageSize);
    
        B_.packByte((byte) 2);
        B_.packLong(appid);
    
        return b_;
    }
    
    /**
     * Two fields, pageNo then pageSize; unlike the authorization list request, there is no appid.
     */
    public static byte[] __packGetOrgDealListByPage(int pageNo, int pageSize) {
        byte[] b_ = null;
        PackBuffer B_ = new PackBuffer();
        int i_ = 0;
        i_ += 2 + PackBuffer.getIntSize(pageNo);
        i_ += 1 + PackBuffer.getIntSize(pageSize);
        b_ = new byte[i_];
        B_.setOutputBuffer(b_);
    
        B_.packByte((byte) 2);
        B_.packByte((byte) 2);
        B_.packInt(pageNo);
    
        B_.packByte((byte) 2);
        B_.packInt(pageSize);
    
        return b_;
    }
    
    /**
     * Every decoder here shares one layout: transport return code, then a leading int result code,
     * then a field count and tagged fields read in fixed order. Results go into the caller's
     * holders one by one, so a failure partway leaves the earlier holders already filled.
     */
    public static int __unpackAddOrgAuth(ResponseNode rn_,
        BooleanHolder isSuccess,
        StringHolder message) {
        // A nonzero code from the invocation layer is returned unchanged and the payload is never
        // read, so the holders keep their prior values.
        if (rn_.getRetcode() != 0)
            return rn_.getRetcode();
    
        PackBuffer B_ = new PackBuffer();
        B_.setInputBuffer(rn_.getRspdata());
        int retcode_;
        try {
            // The result code precedes the field block; if even this int cannot be read, -90006 is
            // returned.
            retcode_ = B_.unpackInt();
        } catch (PackException e_) {
            return -90006;
        }
        try {
            // The count byte must be at least the number of fields read here. A larger count is
            // accepted, and the extra trailing fields are simply left unread.
            if (B_.unpackByte() < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchType(B_.unpackFieldType().baseType, (byte) 1))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            isSuccess.setValue(B_.unpackBool());
    
            if (!PackBuffer.matchType(B_.unpackFieldType().baseType, (byte) 3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            message.setValue(B_.unpackString());
        } catch (PackException e_) {
            // On a decoding failure a nonzero server result code is returned as is, so an error
            // reply with a short body still reports its own code. Only a zero code is replaced by
            // -90006.
            return retcode_ != 0 ? retcode_ : -90006;
        }
        // Reached only after every expected field decoded; zero means full success, and any other
        // value is the server's own code.
        return retcode_;
    }
    
    /**
     * Reads one string field after the result code, with the same error rules as the addOrgAuth
     * decoder.
     */
    public static int __unpackAddOrgSignCount(ResponseNode rn_,
        StringHolder message) {
        if (rn_.getRetcode() != 0)
            return rn_.getRetcode();
    
        PackBuffer B_ = new PackBuffer();
        B_.setInputBuffer(rn_.getRspdata());
        int retcode_;
        try {
            retcode_ = B_.unpackInt();
        } catch (PackException e_) {
            return -90006;
        }
        try {
            if (B_.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchType(B_.unpackFieldType().baseType, (byte) 3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            message.setValue(B_.unpackString());
        } catch (PackException e_) {
            return retcode_ != 0 ? retcode_ : -90006;
        }
        return retcode_;
    }
    
    /**
     * Has the same shape as the sign-count decoder: one string field and a count of at least 1.
     */
    public static int __unpackGetCheckCode(ResponseNode rn_,
        StringHolder message) {
        if (rn_.getRetcode() != 0)
            return rn_.getRetcode();
    
        PackBuffer B_ = new PackBuffer();
        B_.setInputBuffer(rn_.getRspdata());
        int retcode_;
        try {
            retcode_ = B_.unpackInt();
        } catch (PackException e_) {
            return -90006;
        }
        try {
            if (B_.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchType(B_.unpackFieldType().baseType, (byte) 3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            message.setValue(B_.unpackString());
        } catch (PackException e_) {
            return retcode_ != 0 ? retcode_ : -90006;
        }
        return retcode_;
    }
    
    /**
     * Reads three fields in order: an int into isAuth, a nested structure decoded in place into
     * sigOrgAuthInfo, and a string into msg.
     */
    public static int __unpackGetOrgAuthInfo(ResponseNode rn_,
        IntHolder isAuth,
        SigOrgAuthInfo sigOrgAuthInfo,
        StringHolder msg) {
        if (rn_.getRetcode() != 0)
            return rn_.getRetcode();
    
        PackBuffer B_ = new PackBuffer();
        B_.setInputBuffer(rn_.getRspdata());
        int retcode_;
        try {
            retcode_ = B_.unpackInt();
        } catch (PackException e_) {
            return -90006;
        }
        try {
            if (B_.unpackByte() < 3) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchType(B_.unpackFieldType().baseType, (byte) 2))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            isAuth.setValue(B_.unpackInt());
    
            if (!PackBuffer.matchType(B_.unpackFieldType().baseType, (byte) 6))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // With a null argument a local object is created, so the structure bytes are still
            // consumed and msg, which follows them, can be read. The caller then receives none of
            // the structure's contents.
            if (sigOrgAuthInfo == null) sigOrgAuthInfo = new SigOrgAuthInfo();
            sigOrgAuthInfo.unpackData(B_);
    
            if (!PackBuffer.matchType(B_.unpackFieldType().baseType, (byte) 3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            msg.setValue(B_.unpackString());
        } catch (PackException e_) {
            return retcode_ != 0 ? retcode_ : -90006;
        }
        return retcode_;
    }
    
    /**
     * Decodes a total count, a list of records and a message. The list argument is appended to,
     * not cleared, so entries already in it remain ahead of the new ones.
     */
    public static int __unpackGetOrgAuthListByPage(ResponseNode rn_,
        IntHolder nums,
        ArrayList<SigOrgAuthList> sigOrgAuthList,
        StringHolder msg) {
        if (rn_.getRetcode() != 0)
            return rn_.getRetcode();
    
        PackBuffer B_ = new PackBuffer();
        B_.setInputBuffer(rn_.getRspdata());
        int retcode_;
        try {
            retcode_ = B_.unpackInt();
        } catch (PackException e_) {
            return -90006;
        }
        try {
            if (B_.unpackByte() < 3) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchType(B_.unpackFieldType().baseType, (byte) 2))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            nums.setValue(B_.unpackInt());
    
            if (!PackBuffer.matchType(B_.unpackFieldType().baseType, (byte) 4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // Tag 4 marks a list, encoded as an int element count followed by that many
            // structures, each decoding itself from the buffer.
            int len = B_.unpackInt();
            // Bounds the count to 0 through 10,485,760 (10240 * 1024) before ensureCapacity sees
            // it, so a negative or huge value fails as a length error.
            if (len > 10240 * 1024 || len < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            sigOrgAuthList.ensureCapacity(len);
            for (int i = 0; i < len; ++i) {
                SigOrgAuthList tmp_ = new SigOrgAuthList();
                tmp_.unpackData(B_);
                sigOrgAuthList.add(tmp_);
            }
    
            if (!PackBuffer.matchType(B_.unpackFieldType().baseType, (byte) 3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            msg.setValue(B_.unpackString());
        } catch (PackException e_) {
            return retcode_ != 0 ? retcode_ : -90006;
        }
        return retcode_;
    }
    
    /**
     * Follows the same layout and list rules as the authorization list decoder, with OrgDealList
     * elements. A failure inside the loop leaves the elements decoded so far in orgDealList.
     */
    public static int __unpackGetOrgDealListByPage(ResponseNode rn_,
        IntHolder nums,
        ArrayList<OrgDealList> orgDealList,
        StringHolder msg) {
        if (rn_.getRetcode() != 0)
            return rn_.getRetcode();
    
        PackBuffer B_ = new PackBuffer();
        B_.setInputBuffer(rn_.getRspdata());
        int retcode_;
        try {
            retcode_ = B_.unpackInt();
        } catch (PackException e_) {
            return -90006;
        }
        try {
            if (B_.unpackByte() < 3) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchType(B_.unpackFieldType().baseType, (byte) 2))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            nums.setValue(B_.unpackInt());
    
            if (!PackBuffer.matchType(B_.unpackFieldType().baseType, (byte) 4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int len = B_.unpackInt();
            if (len > 10240 * 1024 || len < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            orgDealList.ensureCapacity(len);
            for (int i = 0; i < len; ++i) {
                OrgDealList tmp_ = new OrgDealList();
                tmp_.unpackData(B_);
                orgDealList.add(tmp_);
            }
    
            if (!PackBuffer.matchType(B_.unpackFieldType().baseType, (byte) 3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            msg.setValue(B_.unpackString());
        } catch (PackException e_) {
            return retcode_ != 0 ? retcode_ : -90006;
        }
        return retcode_;
    }
    
    /**
     * Lazily creates the one shared client using double-checked locking. The volatile field lets
     * the common path return without locking. The second test under the lock stops two threads
     * that both saw null from each building an instance.
     */
    public static SignatureSuperBackGroundClient get() {
        if (uniqInstance != null) return uniqInstance;
        uniqLock_.lock();
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new SignatureSuperBackGroundClient();
        uniqLock_.unlock();
        return uniqInstance;
    }
    /**
     * * 给机构添加签约
     */
    public int addOrgAuth(long appid,
        Operator operator,
        SigOrgAuthInfo sigOrgAuthInfo,
        BooleanHolder isSuccess,
        StringHolder message) {
        // The convenience overloads pass a fixed timeout and flushRouter true. This one alone uses
        // 30000; the others use 6000.
        return addOrgAuth(appid, operator, sigOrgAuthInfo, isSuccess, message, 30000, true);
    }

    public int addOrgSignCount(long appid,
        Operator operator,
        String startDate,
        String endDate,
        AddOrgDealInfo addOrgDealInfo,
        StringHolder message) {
        // Uses the 6000 timeout, as do the remaining short forms below.
        return addOrgSignCount(appid, operator, startDate, endDate, addOrgDealInfo, message, 6000, true);
    }
    /**
     * * 获取签约验证码
     */
    public int getCheckCode(String phone,
        StringHolder message) {
        return getCheckCode(phone, message, 6000, true);
    }
    /**
     * * 获取企业签约信息
     */
    public int getOrgAuthInfo(long appid,
        IntHolder isAuth,
        SigOrgAuthInfo sigOrgAuthInfo,
        StringHolder msg) {
        return getOrgAuthInfo(appid, isAuth, sigOrgAuthInfo, msg, 6000, true);
    }
    /**
     * * 获取签约列表
     */
    public int getOrgAuthListByPage(int pageNo,
        int pageSize,
        long appid,
        IntHolder nums,
        ArrayList<SigOrgAuthList> sigOrgAuthList,
        StringHolder msg) {
        return getOrgAuthListByPage(pageNo, pageSize, appid, nums, sigOrgAuthList, msg, 6000, true);
    }
    /**
     * * 获取企业使用签约列表
     */
    public int getOrgDealListByPage(int pageNo,
        int pageSize,
        IntHolder nums,
        ArrayList<OrgDealList> orgDealList,
        StringHolder msg) {
        return getOrgDealListByPage(pageNo, pageSize, nums, orgDealList, msg, 6000, true);
    }
    
    /**
     * Each full overload runs pack, invoke and unpack in one expression. The packed bytes go
     * straight to invoke, and the ResponseNode it returns goes straight to the matching decoder,
     * whose code becomes the result.
     */
    public int addOrgAuth(long appid,
        Operator operator,
        SigOrgAuthInfo sigOrgAuthInfo,
        BooleanHolder isSuccess,
        StringHolder message,
        int timeout_,
        boolean flushRouter_) {
        // The operation name string and the packer and decoder used here must stay paired, since
        // the reply is decoded by field position alone.
        return __unpackAddOrgAuth(invoke("SignatureSuperBackGround", "addOrgAuth", __packAddOrgAuth(appid, operator, sigOrgAuthInfo), timeout_, flushRouter_), isSuccess, message);
    }
    public int addOrgSignCount(long appid,
        Operator operator,
        String startDate,
        String endDate,
        AddOrgDealInfo addOrgDealInfo,
        StringHolder message,
        int timeout_,
        boolean flushRouter_) {
        return __unpackAddOrgSignCount(invoke("SignatureSuperBackGround", "addOrgSignCount", __packAddOrgSignCount(appid, operator, startDate, endDate, addOrgDealInfo), timeout_, flushRouter_), message);
    }
    public int getCheckCode(String phone,
        StringHolder message,
        int timeout_,
        boolean flushRouter_) {
        return __unpackGetCheckCode(invoke("SignatureSuperBackGround", "getCheckCode", __packGetCheckCode(phone), timeout_, flushRouter_), message);
    }
    public int getOrgAuthInfo(long appid,
        IntHolder isAuth,
        SigOrgAuthInfo sigOrgAuthInfo,
        StringHolder msg,
        int timeout_,
        boolean flushRouter_) {
        return __unpackGetOrgAuthInfo(invoke("SignatureSuperBackGround", "getOrgAuthInfo", __packGetOrgAuthInfo(appid), timeout_, flushRouter_), isAuth, sigOrgAuthInfo, msg);
    }
    public int getOrgAuthListByPage(int pageNo,
        int pageSize,
        long appid,
        IntHolder nums,
        ArrayList<SigOrgAuthList> sigOrgAuthList,
        StringHolder msg,
        int timeout_,
        boolean flushRouter_) {
        return __unpackGetOrgAuthListByPage(invoke("SignatureSuperBackGround", "getOrgAuthListByPage", __packGetOrgAuthListByPage(pageNo, pageSize, appid), timeout_, flushRouter_), nums, sigOrgAuthList, msg);
    }
    public int getOrgDealListByPage(int pageNo,
        int pageSize,
        IntHolder nums,
        ArrayList<OrgDealList> orgDealList,
        StringHolder msg,
        int timeout_,
        boolean flushRouter_) {
        return __unpackGetOrgDealListByPage(invoke("SignatureSuperBackGround", "getOrgDealListByPage", __packGetOrgDealListByPage(pageNo, pageSize), timeout_, flushRouter_), nums, orgDealList, msg);
    }
    
    /**
     * Held only while the singleton is created; reads of uniqInstance outside it rely on that
     * field being volatile.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * Stays null until the first get() call assigns it, and nothing here resets it afterwards.
     */
    private static volatile SignatureSuperBackGroundClient uniqInstance = null;
}
