/*
 * Client for the remote "IcOpenAccount" service. Each operation has three parts: a static __pack
 * method that turns the arguments into a request byte array, a static __unpack method that turns
 * the ResponseNode into an int status and fills the caller's output objects, and instance methods
 * that connect them to the inherited invoke (blocking) or asyncCall (callback) transport. Every
 * request body starts with a field-count byte, followed by a type-tag byte and a value for each
 * field, in an array sized beforehand with the PackBuffer size helpers. Callers share one instance
 * obtained through get().
 */
package com.belrebex.protocol.openaccount;

import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.protocol.msgstruct.ImMessage;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class IcOpenAccountClient extends AaceInvoker{

    /**
     * Guards the one-time creation of uniqInstance in get(); because it is static, every caller of
     * get() shares it.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();

    /**
     * volatile, so a thread that reads it as non-null without taking the lock also sees the
     * constructed client.
     */
    private static volatile IcOpenAccountClient uniqInstance = null;

    /**
     * Layout is count 2, then tag 2 with accountId, then tag 3 with openId.
     */
    public static byte[] __packDelAccount(long accountId, String openId) {
        PackBuffer pbuf = new PackBuffer();
        // The 3 fixed bytes are the count byte plus one tag byte for each of the two fields;
        // PackBuffer's size helpers add the encoded value sizes.
        byte[] tmp = new byte[3 + PackBuffer
                .getLongSize(accountId)
                + PackBuffer.getStringSize(openId)];
        pbuf.setOutBuffer(tmp);
        pbuf.putByte((byte)2);
        pbuf.putByte((byte)2);
        pbuf.putLong(accountId);
        pbuf.putByte((byte)3);
        pbuf.putString(openId);
        return tmp;
    }

    /**
     * Writes count 2, then the list field (tag 4, then element tag 3, the same tag written before
     * every string here, then the entries), then tag 2 with lastSyncTime.
     */
    public static byte[] __packDeltaPullServiceAccounts(ArrayList<String> openIds, long lastSyncTime) {
        PackBuffer pbuf = new PackBuffer();
        byte[] tmp = new byte[0];
        int arrayLen = 0;
        // A null list is written as a single 0 byte in place of the element count. Its fixed part
        // is therefore 5 bytes: count, tag 4, element tag, that 0 byte, and the tag before
        // lastSyncTime.
        if (openIds == null) {
            arrayLen = tmp.length + 5;
        } else {
            // A non-null list has 4 fixed bytes plus the encoded element count plus each string.
            // For two ids that is 4 + getIntSize(2) + both string sizes, and lastSyncTime's size
            // is added after the branch.
            arrayLen = tmp.length + 4;
            arrayLen += PackBuffer.getIntSize(openIds.size());
            for (int i = 0; i < openIds.size(); ++i) {
                arrayLen += PackBuffer.getStringSize(openIds.get(i));
            }
        }
        arrayLen += PackBuffer.getLongSize(lastSyncTime);
        tmp = new byte[arrayLen];
        pbuf.setOutBuffer(tmp);
        pbuf.putByte((byte)2);
        pbuf.putByte((byte)4);
        pbuf.putByte((byte)3);
        // This branch must follow the same null test as the size calculation above; otherwise the
        // bytes written would not match the allocated length.
        if (openIds == null) {
            pbuf.putByte((byte)0);
        } else {
            pbuf.putInt(openIds.size());
            for (int i = 0; i < openIds.size(); ++i) {
                pbuf.putString(openIds.get(i));
            }
        }
        pbuf.putByte((byte)2);
        pbuf.putLong(lastSyncTime);
        return tmp;
    }

    /**
     * Count 2, tag 3 with openId, then tag 2 with the int mute value, giving the same 3-byte
     * overhead as the other two-field requests.
     */
    public static byte[] __packMute(String openId, int mute) {
        PackBuffer pbuf = new PackBuffer();
        byte[] tmp = new byte[3 + PackBuffer
                .getStringSize(openId) + PackBuffer.getIntSize(mute)];
        pbuf.setOutBuffer(tmp);
        pbuf.putByte((byte)2);
        pbuf.putByte((byte)3);
        pbuf.putString(openId);
        pbuf.putByte((byte)2);
        pbuf.putInt(mute);
        return tmp;
    }

    /**
     * Both bounds are written as tag-2 long fields, minUpdateTime first and maxUpdateTime second.
     */
    public static byte[] __packPullAccountIdList(long minUpdateTime, long maxUpdateTime) {
        PackBuffer pbuf = new PackBuffer();
        byte[] tmp = new byte[3 + PackBuffer
                .getLongSize(minUpdateTime) + PackBuffer.getLongSize(maxUpdateTime)];
        pbuf.setOutBuffer(tmp);
        pbuf.putByte((byte)2);
        pbuf.putByte((byte)2);
        pbuf.putLong(minUpdateTime);
        pbuf.putByte((byte)2);
        pbuf.putLong(maxUpdateTime);
        return tmp;
    }

    public static byte[] __packQueryAccount(String openId, long lastSyncTime) {
        PackBuffer pbuf = new PackBuffer();
        byte[] tmp = new byte[3 + PackBuffer
                .getStringSize(openId) + PackBuffer.getLongSize(lastSyncTime)];
        pbuf.setOutBuffer(tmp);
        pbuf.putByte((byte)2);
        pbuf.putByte((byte)3);
        pbuf.putString(openId);
        pbuf.putByte((byte)2);
        pbuf.putLong(lastSyncTime);
        return tmp;
    }

    /**
     * A single struct field: count 1, tag 6, then the condition's own encoding.
     */
    public static byte[] __packSearchAccount(OpenAccountSearchCondition cond) {
        PackBuffer pbuf = new PackBuffer();
        // The array is allocated from cond.size(), so that value must equal the bytes
        // cond.packData writes; a null cond throws a NullPointerException here.
        byte[] tmp = new byte[2 + cond.size()];
        pbuf.setOutBuffer(tmp);
        pbuf.putByte((byte)1);
        pbuf.putByte((byte)6);
        cond.packData(pbuf);
        return tmp;
    }

    /**
     * Count 2, tag 3 with openId, then tag 6 followed by msg's own packed form, sized from
     * msg.size(); msg must not be null.
     */
    public static byte[] __packSendInboundMsg(String openId, ImMessage msg) {
        PackBuffer pbuf = new PackBuffer();
        byte[] tmp = new byte[3 + PackBuffer
                .getStringSize(openId) + msg.size()];
        pbuf.setOutBuffer(tmp);
        pbuf.putByte((byte)2);
        pbuf.putByte((byte)3);
        pbuf.putString(openId);
        pbuf.putByte((byte)6);
        msg.packData(pbuf);
        return tmp;
    }

    /**
     * Same byte layout as __packDelAccount; only the operation string passed to invoke or
     * asyncCall distinguishes the two requests.
     */
    public static byte[] __packSubscribeAccount(long accountId, String openId) {
        PackBuffer pbuf = new PackBuffer();
        byte[] tmp = new byte[3 + PackBuffer
                .getLongSize(accountId) + PackBuffer.getStringSize(openId)];
        pbuf.setOutBuffer(tmp);
        pbuf.putByte((byte)2);
        pbuf.putByte((byte)2);
        pbuf.putLong(accountId);
        pbuf.putByte((byte)3);
        pbuf.putString(openId);
        return tmp;
    }

    /**
     * A non-zero retcode on the response is returned as is. Otherwise the first int in the
     * response data is the operation's status, and -90006 is returned if that int cannot be read.
     * __unpackMute and __unpackSubscribeAccount follow the same steps.
     */
    public static int __unpackDelAccount(ResponseNode rsp) {
        if (rsp.getRetcode() != 0) {
            return rsp.getRetcode();
        }
        PackBuffer pbuf = new PackBuffer();
        pbuf.setInBuffer(rsp.getRspdata());
        try {
            return pbuf.getInt();
        } catch (PackException e) {
        }
        return -90006;
    }

    /**
     * After the status int, the response data holds a field-count byte (at least 1) and a tag-6
     * field, which OpenAccountsQueryResult.unpackData decodes into result.
     */
    public static int __unpackDeltaPullServiceAccounts(ResponseNode rsp, OpenAccountsQueryResult result) {
        if (rsp.getRetcode() != 0) {
            return rsp.getRetcode();
        }
        PackBuffer pbuf = new PackBuffer();
        pbuf.setInBuffer(rsp.getRspdata());
        // Starts at -90006, so data too short to hold even the status int returns that code.
        int dret = -90006;
        try {
            dret = pbuf.getInt();
        } catch (PackException e) {
            return dret;
        }
        try {
            // The check on the field count runs even when the status is non-zero; a response with
            // a status but no output then lands in the catch below.
            if (pbuf.getByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchType(pbuf.getFieldType().baseType, (byte)6))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            if (result == null) {
                result = new OpenAccountsQueryResult();
            }
            result.unpackData(pbuf);
        } catch (PackException e) {
            // A status of 0 followed by missing or malformed output becomes -90006, so callers
            // never get success with unfilled output. A non-zero status is kept: status 5 with no
            // payload returns 5.
            if (dret == 0)
                dret = -90006;
            return dret;
        }
        return dret;
    }

    public static int __unpackMute(ResponseNode rsp) {
        if (rsp.getRetcode() != 0) {
            return rsp.getRetcode();
        }
        PackBuffer pbuf = new PackBuffer();
        pbuf.setInBuffer(rsp.getRspdata());
        try {
            return pbuf.getInt();
        } catch (PackException e) {
        }
        return -90006;
    }

    /**
     * Decodes exactly as __unpackDeltaPullServiceAccounts does: status int, field count of at
     * least 1, then a tag-6 field unpacked into result.
     */
    public static int __unpackPullAccountIdList(ResponseNode rsp, OpenAccountsQueryResult result) {
        if (rsp.getRetcode() != 0) {
            return rsp.getRetcode();
        }
        PackBuffer pbuf = new PackBuffer();
        pbuf.setInBuffer(rsp.getRspdata());
        int dret = -90006;
        try {
            dret = pbuf.getInt();
        } catch (PackException e) {
            return dret;
        }
        try {
            if (pbuf.getByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchType(pbuf.getFieldType().baseType, (byte)6))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            if (result == null) {
                result = new OpenAccountsQueryResult();
            }
            result.unpackData(pbuf);
        } catch (PackException e) {
            if (dret == 0)
                dret = -90006;
            return dret;
        }
        return dret;
    }

    /**
     * Same scheme, with an OpenAccount as the tag-6 output field; OpenAccount.unpackData requires
     * that struct to carry at least 14 fields.
     */
    public static int __unpackQueryAccount(ResponseNode rsp, OpenAccount account) {
        if (rsp.getRetcode() != 0) {
            return rsp.getRetcode();
        }
        PackBuffer pbuf = new PackBuffer();
        pbuf.setInBuffer(rsp.getRspdata());
        int dret = -90006;
        try {
            dret = pbuf.getInt();
        } catch (PackException e) {
            return dret;
        }
        try {
            if (pbuf.getByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchType(pbuf.getFieldType().baseType, (byte)6))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            if (account == null) {
                account = new OpenAccount();
            }
            account.unpackData(pbuf);
        } catch (PackException e) {
            if (dret == 0)
                dret = -90006;
            return dret;
        }
        return dret;
    }

    /**
     * The output is a tag-4 array field: an int length followed by that many OpenAccount structs,
     * each appended to accounts. Entries already in the list are kept, not cleared.
     */
    public static int __unpackSearchAccount(ResponseNode rsp, ArrayList<OpenAccount> accounts) {
        if (rsp.getRetcode() != 0) {
            return rsp.getRetcode();
        }
        PackBuffer pbuf = new PackBuffer();
        pbuf.setInBuffer(rsp.getRspdata());
        int dret = -90006;
        try {
            dret = pbuf.getInt();
        } catch (PackException e) {
            return dret;
        }
        try {
            if (pbuf.getByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchType(pbuf.getFieldType().baseType, (byte)4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int arrayLen = pbuf.getInt();
            // A negative length, or one above 10485760, is rejected before ensureCapacity, so a
            // corrupt length cannot trigger a huge allocation.
            if(arrayLen > 10485760 || arrayLen < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            accounts.ensureCapacity(arrayLen);
            for (int i = 0; i < arrayLen; ++i) {
                OpenAccount tmp = new OpenAccount();
                // If an element fails to decode partway through, the accounts appended before it
                // stay in the list while the call returns -90006 or the non-zero status.
                tmp.unpackData(pbuf);
                accounts.add(tmp);
            }
        } catch (PackException e) {
            if (dret == 0)
                dret = -90006;
            return dret;
        }
        return dret;
    }

    /**
     * The output is two tag-2 long fields, message id and then message time, so the field count
     * must be at least 2; both holders must be non-null.
     */
    public static int __unpackSendInboundMsg(ResponseNode rsp, LongHolder messageId, LongHolder messageTime) {
        if (rsp.getRetcode() != 0) {
            return rsp.getRetcode();
        }
        PackBuffer pbuf = new PackBuffer();
        pbuf.setInBuffer(rsp.getRspdata());
        int dret = -90006;
        try {
            dret = pbuf.getInt();
        } catch (PackException e) {
            return dret;
        }
        try {
            if (pbuf.getByte() < 2)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchType(pbuf.getFieldType().baseType, (byte)2))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // messageId is set before the second field's tag is checked, so a failure there leaves
            // messageId updated while the call returns an error code.
            messageId.setValue(pbuf.getLong());
            if (!PackBuffer.matchType(pbuf.getFieldType().baseType, (byte)2))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            messageTime.setValue(pbuf.getLong());
        } catch (PackException e) {
            if (dret == 0)
                dret = -90006;
            return dret;
        }
        return dret;
    }

    public static int __unpackSubscribeAccount(ResponseNode rsp) {
        if (rsp.getRetcode() != 0) {
            return rsp.getRetcode();
        }
        PackBuffer pbuf = new PackBuffer();
        pbuf.setInBuffer(rsp.getRspdata());
        try {
            return pbuf.getInt();
        } catch (PackException e) {
        }
        return -90006;
    }

    /**
     * Double-checked lazy creation: the unlocked read returns the instance on every call after the
     * first, and the second check under uniqLock_ stops two racing threads from each constructing
     * a client.
     */
    public static IcOpenAccountClient get() {
        if (uniqInstance != null)
            return uniqInstance;
        uniqLock_.lock();
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new IcOpenAccountClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    /**
     * Each short async overload forwards with timeout 10000 and is_raw true, and returns the
     * boolean from asyncCall.
     */
    public boolean async_delAccount(long accountId, String openId, DelAccountCallback cb) {
        return async_delAccount(accountId, openId, cb, 10000, true);
    }

    public boolean async_deltaPullServiceAccounts(ArrayList<String> openIds, long lastSyncTime, DeltaPullServiceAccountsCallback cb) {
        return async_deltaPullServiceAccounts(openIds, lastSyncTime, cb, 10000, true);
    }

    public boolean async_mute(String openId, int mute, MuteCallback cb) {
        return async_mute(openId, mute, cb, 10000, true);
    }

    public boolean async_pullAccountIdList(long minUpdateTime, long maxUpdateTime, PullAccountIdListCallback cb) {
        return async_pullAccountIdList(minUpdateTime, maxUpdateTime, cb, 10000, true);
    }

    public boolean async_queryAccount(String openId, long lastSyncTime, QueryAccountCallback cb) {
        return async_queryAccount(openId, lastSyncTime, cb, 10000, true);
    }

    public boolean async_searchAccount(OpenAccountSearchCondition cond, SearchAccountCallback cb) {
        return async_searchAccount(cond, cb, 10000, true);
    }

    public boolean async_sendInboundMsg(String openId, ImMessage msg, SendInboundMsgCallback cb) {
        return async_sendInboundMsg(openId, msg, cb, 10000, true);
    }

    public boolean async_subscribeAccount(long accountId, String openId, SubscribeAccountCallback cb) {
        return async_subscribeAccount(accountId, openId, cb, 10000, true);
    }

    /**
     * Each short blocking overload forwards with timeout 10000 and is_raw true, and returns the
     * decoded status; any output is written into the objects the caller passes in.
     */
    public int delAccount(long accountId, String openId) {
        return delAccount(accountId, openId, 10000, true);
    }

    public int deltaPullServiceAccounts(ArrayList<String> openIds, long lastSyncTime, OpenAccountsQueryResult result) {
        return deltaPullServiceAccounts(openIds, lastSyncTime, result, 10000, true);
    }

    public int mute(String openId, int mute) {
        return mute(openId, mute, 10000, true);
    }

    public int pullAccountIdList(long minUpdateTime, long maxUpdateTime, OpenAccountsQueryResult result) {
        return pullAccountIdList(minUpdateTime, maxUpdateTime, result, 10000, true);
    }

    public int queryAccount(String openId, long lastSyncTime, OpenAccount account) {
        return queryAccount(openId, lastSyncTime, account, 10000, true);
    }

    public int searchAccount(OpenAccountSearchCondition cond, ArrayList<OpenAccount> accounts) {
        return searchAccount(cond, accounts, 10000, true);
    }

    public int sendInboundMsg(String openId, ImMessage msg, LongHolder messageId, LongHolder messageTime) {
        return sendInboundMsg(openId, msg, messageId, messageTime, 10000, true);
    }

    public int subscribeAccount(long accountId, String openId) {
        return subscribeAccount(accountId, openId, 10000, true);
    }

    /**
     * The request is packed before asyncCall is made, so packing errors such as a null cond or msg
     * are thrown to the caller rather than reaching the callback. Decoding happens in the
     * callback; MuteCallback, for example, calls __unpackMute.
     */
    public boolean async_delAccount(long accountId, String openId, DelAccountCallback cb, int timeout, boolean is_raw) {
        return asyncCall("IcOpenAccount", "delAccount", __packDelAccount(accountId, openId), cb, timeout, is_raw);
    }

    public boolean async_deltaPullServiceAccounts(ArrayList<String> openIds, long lastSyncTime, DeltaPullServiceAccountsCallback cb, int timeout, boolean is_raw) {
        return asyncCall("IcOpenAccount", "deltaPullServiceAccounts", __packDeltaPullServiceAccounts(openIds, lastSyncTime), cb, timeout, is_raw);
    }

    public boolean async_mute(String openId, int mute, MuteCallback cb, int timeout, boolean is_raw) {
        return asyncCall("IcOpenAccount", "mute", __packMute(openId, mute), cb, timeout, is_raw);
    }

    public boolean async_pullAccountIdList(long minUpdateTime, long maxUpdateTime, PullAccountIdListCallback cb, int timeout, boolean is_raw) {
        return asyncCall("IcOpenAccount", "pullAccountIdList", __packPullAccountIdList(minUpdateTime, maxUpdateTime), cb, timeout, is_raw);
    }

    public boolean async_queryAccount(String openId, long lastSyncTime, QueryAccountCallback cb, int timeout, boolean is_raw) {
        return asyncCall("IcOpenAccount", "queryAccount", __packQueryAccount(openId, lastSyncTime), cb, timeout, is_raw);
    }

    public boolean async_searchAccount(OpenAccountSearchCondition cond, SearchAccountCallback cb, int timeout, boolean is_raw) {
        return asyncCall("IcOpenAccount", "searchAccount", __packSearchAccount(cond), cb, timeout, is_raw);
    }

    public boolean async_sendInboundMsg(String openId, ImMessage msg, SendInboundMsgCallback cb, int timeout, boolean is_raw) {
        return asyncCall("IcOpenAccount", "sendInboundMsg", __packSendInboundMsg(openId, msg), cb, timeout, is_raw);
    }

    public boolean async_subscribeAccount(long accountId, String openId, SubscribeAccountCallback cb, int timeout, boolean is_raw) {
        return asyncCall("IcOpenAccount", "subscribeAccount", __packSubscribeAccount(accountId, openId), cb, timeout, is_raw);
    }

    /**
     * Blocking path: invoke returns the ResponseNode, and the matching __unpack method turns it
     * into the status returned here.
     */
    public int delAccount(long accountId, String openId, int timeout, boolean is_raw) {
        return __unpackDelAccount(invoke("IcOpenAccount", "delAccount", __packDelAccount(accountId, openId), timeout, is_raw));
    }

    public int deltaPullServiceAccounts(ArrayList<String> openIds, long lastSyncTime, OpenAccountsQueryResult result, int timeout, boolean is_raw) {
        return __unpackDeltaPullServiceAccounts(invoke("IcOpenAccount", "deltaPullServiceAccounts", __packDeltaPullServiceAccounts(openIds, lastSyncTime), timeout, is_raw), result);
    }

    public int mute(String openId, int mute, int timeout, boolean is_raw) {
        return __unpackMute(invoke("IcOpenAccount", "mute", __packMute(openId, mute), timeout, is_raw));
    }

    public int pullAccountIdList(long minUpdateTime, long maxUpdateTime, OpenAccountsQueryResult result, int timeout, boolean is_raw) {
        return __unpackPullAccountIdList(invoke("IcOpenAccount", "pullAccountIdList", __packPullAccountIdList(minUpdateTime, maxUpdateTime), timeout, is_raw), result);
    }

    public int queryAccount(String openId, long lastSyncTime, OpenAccount account, int timeout, boolean is_raw) {
        return __unpackQueryAccount(invoke("IcOpenAccount", "queryAccount", __packQueryAccount(openId, lastSyncTime), timeout, is_raw), account);
    }

    public int searchAccount(OpenAccountSearchCondition cond, ArrayList<OpenAccount> accounts, int timeout, boolean is_raw) {
        return __unpackSearchAccount(invoke("IcOpenAccount", "searchAccount", __packSearchAccount(cond), timeout, is_raw), accounts);
    }

    /**
     * The holders are filled whenever the response carries both long fields, whatever the status
     * value read before them.
     */
    public int sendInboundMsg(String openId, ImMessage msg, LongHolder messageId, LongHolder messageTime, int timeout, boolean is_raw) {
        return __unpackSendInboundMsg(invoke("IcOpenAccount", "sendInboundMsg", __packSendInboundMsg(openId, msg), timeout, is_raw), messageId, messageTime);
    }

    public int subscribeAccount(long accountId, String openId, int timeout, boolean is_raw) {
        return __unpackSubscribeAccount(invoke("IcOpenAccount", "subscribeAccount", __packSubscribeAccount(accountId, openId), timeout, is_raw));
    }

}
