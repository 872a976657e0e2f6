/*
 * Encodes calls to the remote "EntSrv" service into byte requests, sends them through the
 * inherited invoke or asyncCall, and decodes replies into objects, holders and collections
 * supplied by the caller. Every operation has four parts. A static encoder sizes a byte array
 * exactly and fills it with a field count followed by type-tagged fields. A static decoder turns a
 * ResponseNode into an int. Blocking overloads chain encoder, invoke and decoder, and non-blocking
 * overloads pass the encoded bytes and a callback to asyncCall. One shared instance comes from
 * get().
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.StringHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 企业基础接口定义
 **/
public class EntSrvClient extends AaceInvoker {
    /**
     * Guards only the first construction in get(); the fast path reads the instance field without
     * taking this lock.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * Declared volatile so that a thread reading it outside the lock sees a fully constructed
     * client, which the unlocked first check in get() relies on.
     */
    private static volatile EntSrvClient uniqInstance = null; 
    /**
     * Returns the one shared client, creating it lazily with double-checked locking: an unlocked
     * check, then the lock, then a second check. Once set, the field is never reassigned, so every
     * later call returns on the first check without locking.
     */
    public static EntSrvClient get() {
        if(uniqInstance != null) {
            return uniqInstance;
        }
        uniqLock_.lock();
        // Re-checked under the lock because another thread may have created the instance between
        // the first check and lock(); without this a second client would be built and would
        // replace the first.
        if(uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        // Assigned while the lock is held, so only one thread ever reaches this line.
        uniqInstance = new EntSrvClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    /**
    * 用户注销
    **/
    public static byte[] __packCancelUser(String mobile, String uid) {
        // Request layout: count byte 2, then type byte 3 before mobile and type byte 3 before uid,
        // in that order. __packCheckAuthCode and __packVerifyPasswd write the same two-string
        // shape.
        PackBuffer __outbuf = new PackBuffer();
        // Sized exactly: one byte for the field count, plus for each field one type byte and its
        // encoded length. If a field is added or removed, this sum and the write sequence below
        // must change together, or the array ends up too short or with trailing zero bytes.
        byte[] __outData = new byte[1 + 1 + PackBuffer.stringSize(mobile) + 1 + PackBuffer.stringSize(uid)];
        __outbuf.setOutBuffer(__outData);
        // The leading byte equals the number of fields written after it; here two strings follow.
        __outbuf.packByte((byte) 2);
        __outbuf.packByte((byte) 3);
        __outbuf.packString(mobile);
        __outbuf.packByte((byte) 3);
        __outbuf.packString(uid);
        return __outData;
    }

    /**
     * Decodes a reply whose body holds one structure field, unpacking it into reply_entasResult.
     * Result: the service return code when it is nonzero; otherwise the reply's leading int;
     * otherwise -90006 when that int cannot be read. Every other decoder here that reads a single
     * EntAdminResult follows this same pattern.
     */
    public static int __unpackCancelUser(ResponseNode __rsp, EntAdminResult reply_entasResult) {
        // A nonzero return code short-circuits decoding: the reply data is not read and the
        // caller's object is left untouched.
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        int __version__;
        // The leading int is read in its own try so that the later catch knows a value exists;
        // failing here, for example on reply data too short to hold an int, yields -90006.
        try {
            __version__ = __inbuf.unpackInt();
        }
        catch(PackException e) {
            return -90006;
        }
        try {
            // The byte after the leading int is the field count; announcing fewer than the one
            // field this decoder needs is treated as a length error.
            if(__inbuf.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // The field's type byte must match 6, the tag the encoders write before a structure;
            // any other tag ends decoding with a type-mismatch error.
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 6)) {
                // With a null argument the structure is still read, into a local object, so the
                // buffer position moves past it; the caller receives none of its data.
                if(reply_entasResult == null) {
                    reply_entasResult = new EntAdminResult();
                }
                reply_entasResult.unpackData(__inbuf);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // Fields beyond the one this decoder reads are left unconsumed and do not change the
            // result.
            return __version__;
        }
        catch(PackException e) {
            // After any decode error, a nonzero leading int is returned exactly as on success, and
            // only a zero leading int becomes -90006. Anything already unpacked stays in the
            // caller's object.
            if(__version__ != 0) {
                return __version__;
            }
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 300000 for the timeout and true for the global-timeout flag.
     */
    public int cancelUser(String mobile, String uid, EntAdminResult reply_entasResult) {
        return cancelUser(mobile, uid, reply_entasResult, 300000, true);
    }

    /**
     * Runs encode, blocking invoke and decode in that order; the ResponseNode goes straight to the
     * decoder, whose int is the result.
     */
    public int cancelUser(String mobile, String uid, EntAdminResult reply_entasResult, int timeout/*=300000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackCancelUser(invoke("EntSrv", "cancelUser", __packCancelUser(mobile, uid), timeout, bUseGlobalTimeout), reply_entasResult);
    }

    /**
     * Non-blocking form with the same defaults as the blocking cancelUser.
     */
    public boolean async_cancelUser(String mobile, String uid, CancelUserCallback callback) {
        return async_cancelUser(mobile, uid, callback, 300000, true);
    }

    /**
     * Encodes on the calling thread and hands the bytes plus callback to asyncCall, returning its
     * boolean unchanged. Nothing here decodes a reply, so this form takes no result object.
     */
    public boolean async_cancelUser(String mobile, String uid, CancelUserCallback callback, int timeout/*=300000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "cancelUser", __packCancelUser(mobile, uid), callback, timeout, bUseGlobalTimeout);
    }


    /**
    * 验证验证码
    **/
    public static byte[] __packCheckAuthCode(String mobile, String authCode) {
        // Same two-string layout as __packCancelUser: count 2, type byte 3 with mobile, type byte
        // 3 with authCode.
        PackBuffer __outbuf = new PackBuffer();
        // Example: strings whose encoded sizes are a and b give an array of 3 + a + b bytes, that
        // is the count byte, two type bytes and the two strings.
        byte[] __outData = new byte[1 + 1 + PackBuffer.stringSize(mobile) + 1 + PackBuffer.stringSize(authCode)];
        __outbuf.setOutBuffer(__outData);
        __outbuf.packByte((byte) 2);
        __outbuf.packByte((byte) 3);
        __outbuf.packString(mobile);
        __outbuf.packByte((byte) 3);
        __outbuf.packString(authCode);
        return __outData;
    }

    /**
     * Decodes a reply that carries no body fields: only the leading int is read. Result: a nonzero
     * service return code as is, else that int, else -90006 if it cannot be read.
     */
    public static int __unpackCheckAuthCode(ResponseNode __rsp) {
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        try {
            // No field-count byte is read here, so any bytes after the leading int are ignored.
            int __version__ = __inbuf.unpackInt();
            return __version__;
        }
        catch(PackException e) {
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 5000 and true.
     */
    public int checkAuthCode(String mobile, String authCode) {
        return checkAuthCode(mobile, authCode, 5000, true);
    }

    /**
     * Chains __packCheckAuthCode, invoke and __unpackCheckAuthCode; a transport return code and
     * the reply's int both arrive as the same single int.
     */
    public int checkAuthCode(String mobile, String authCode, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackCheckAuthCode(invoke("EntSrv", "checkAuthCode", __packCheckAuthCode(mobile, authCode), timeout, bUseGlobalTimeout));
    }

    /**
     * Non-blocking form with defaults 5000 and true.
     */
    public boolean async_checkAuthCode(String mobile, String authCode, CheckAuthCodeCallback callback) {
        return async_checkAuthCode(mobile, authCode, callback, 5000, true);
    }

    /**
     * The request is built before asyncCall runs; the returned boolean is asyncCall's own.
     */
    public boolean async_checkAuthCode(String mobile, String authCode, CheckAuthCodeCallback callback, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "checkAuthCode", __packCheckAuthCode(mobile, authCode), callback, timeout, bUseGlobalTimeout);
    }


    /**
    * 注册立即部署，检测
    **/
    public static byte[] __packCheckExperience(String name) {
        // Single-field request: count 1, type byte 3, then name.
        PackBuffer __outbuf = new PackBuffer();
        // Two bytes for count and type, plus the encoded size of name.
        byte[] __outData = new byte[1 + 1 + PackBuffer.stringSize(name)];
        __outbuf.setOutBuffer(__outData);
        __outbuf.packByte((byte) 1);
        __outbuf.packByte((byte) 3);
        __outbuf.packString(name);
        return __outData;
    }

    /**
     * Same single-structure decoding as __unpackCancelUser, writing into reply_optcount.
     */
    public static int __unpackCheckExperience(ResponseNode __rsp, EntAdminResult reply_optcount) {
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        int __version__;
        try {
            __version__ = __inbuf.unpackInt();
        }
        catch(PackException e) {
            return -90006;
        }
        try {
            // At least one field must be announced, or a length error is raised.
            if(__inbuf.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 6)) {
                // A null reply_optcount gets a throw-away instance so decoding still advances over
                // the structure.
                if(reply_optcount == null) {
                    reply_optcount = new EntAdminResult();
                }
                reply_optcount.unpackData(__inbuf);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            return __version__;
        }
        catch(PackException e) {
            // A nonzero leading int survives a decode failure as the result; zero maps to -90006.
            if(__version__ != 0) {
                return __version__;
            }
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 8000 and true.
     */
    public int checkExperience(String name, EntAdminResult reply_optcount) {
        return checkExperience(name, reply_optcount, 8000, true);
    }

    /**
     * Encode, invoke and decode chained in one expression; the decoder's int is the result.
     */
    public int checkExperience(String name, EntAdminResult reply_optcount, int timeout/*=8000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackCheckExperience(invoke("EntSrv", "checkExperience", __packCheckExperience(name), timeout, bUseGlobalTimeout), reply_optcount);
    }

    /**
     * Non-blocking form with defaults 8000 and true.
     */
    public boolean async_checkExperience(String name, CheckExperienceCallback callback) {
        return async_checkExperience(name, callback, 8000, true);
    }

    /**
     * This form takes no EntAdminResult; the callback is passed to asyncCall instead.
     */
    public boolean async_checkExperience(String name, CheckExperienceCallback callback, int timeout/*=8000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "checkExperience", __packCheckExperience(name), callback, timeout, bUseGlobalTimeout);
    }


    /**
    * 检查用户是否在部门下
    **/
    public static byte[] __packCheckUserDept(long userId, String uid, long dept) {
        // Three-field request in the order userId, uid, dept, announced by count byte 3. Each long
        // is preceded by type byte 2 and the string by type byte 3; fields are positional, so
        // their order is part of the format.
        PackBuffer __outbuf = new PackBuffer();
        // Size: one count byte, three type bytes, and the encoded sizes of the two longs and the
        // string.
        byte[] __outData = new byte[1 + 1 + PackBuffer.longSize(userId) + 1 + PackBuffer.stringSize(uid) + 1 + PackBuffer.longSize(dept)];
        __outbuf.setOutBuffer(__outData);
        __outbuf.packByte((byte) 3);
        __outbuf.packByte((byte) 2);
        __outbuf.packLong(userId);
        __outbuf.packByte((byte) 3);
        __outbuf.packString(uid);
        __outbuf.packByte((byte) 2);
        __outbuf.packLong(dept);
        return __outData;
    }

    /**
     * Decodes one required structure into reply_optcount and an optional list of ClientUserKey
     * appended to reply_data. A reply announcing only one field succeeds and leaves reply_data
     * unchanged.
     */
    public static int __unpackCheckUserDept(ResponseNode __rsp, EntAdminResult reply_optcount, ArrayList<ClientUserKey> reply_data) {
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        int __version__;
        try {
            __version__ = __inbuf.unpackInt();
        }
        catch(PackException e) {
            return -90006;
        }
        try {
            // The announced field count is kept in a variable because it decides later whether the
            // list is present.
            byte __nbody__ = __inbuf.unpackByte();
            if(__nbody__ < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 6)) {
                if(reply_optcount == null) {
                    reply_optcount = new EntAdminResult();
                }
                reply_optcount.unpackData(__inbuf);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // The list is read only when the reply announces at least two fields.
            if(__nbody__ >= 2) {
                // Type byte 4 introduces a list: an int element count, then the elements back to
                // back with no type byte of their own.
                if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 4)) {
                    int arraySize = __inbuf.unpackInt();
                    // Counts below zero or above 10485760 are rejected before ensureCapacity can
                    // reserve storage for them.
                    if(arraySize > 10485760 || arraySize < 0) {
                        throw new PackException(3, "PACK_LENGTH_ERROR");
                    }
                    // reply_data must not be null: ensureCapacity on null throws
                    // NullPointerException, which the PackException handler below does not catch.
                    // Elements are appended after whatever the list already holds.
                    reply_data.ensureCapacity(arraySize);
                    for(int i = 0; i < arraySize; i++) {
                        // Each element is a new ClientUserKey decoded in sequence; if one fails,
                        // the elements added before it stay in reply_data.
                        ClientUserKey r = new ClientUserKey();
                        r.unpackData(__inbuf);
                        reply_data.add(r);
                    }
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            }
            return __version__;
        }
        catch(PackException e) {
            if(__version__ != 0) {
                return __version__;
            }
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 5000 and true.
     */
    public int checkUserDept(long userId, String uid, long dept, EntAdminResult reply_optcount, ArrayList<ClientUserKey> reply_data) {
        return checkUserDept(userId, uid, dept, reply_optcount, reply_data, 5000, true);
    }

    /**
     * Chains __packCheckUserDept, invoke and __unpackCheckUserDept, filling both reply arguments.
     */
    public int checkUserDept(long userId, String uid, long dept, EntAdminResult reply_optcount, ArrayList<ClientUserKey> reply_data, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackCheckUserDept(invoke("EntSrv", "checkUserDept", __packCheckUserDept(userId, uid, dept), timeout, bUseGlobalTimeout), reply_optcount, reply_data);
    }

    /**
     * Non-blocking form with defaults 5000 and true.
     */
    public boolean async_checkUserDept(long userId, String uid, long dept, CheckUserDeptCallback callback) {
        return async_checkUserDept(userId, uid, dept, callback, 5000, true);
    }

    /**
     * Encodes the three fields and passes them with the callback to asyncCall.
     */
    public boolean async_checkUserDept(long userId, String uid, long dept, CheckUserDeptCallback callback, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "checkUserDept", __packCheckUserDept(userId, uid, dept), callback, timeout, bUseGlobalTimeout);
    }


    /**
    * 检测版本
    **/
    public static byte[] __packCheckVersion(ArrayList<Long> itemId) {
        PackBuffer __outbuf = new PackBuffer();
        // Starts at 3 for count byte 1, list type byte 4 and element type byte 2. A null list adds
        // one byte for the zero written in place of its count, so null gives a 4-byte request: 1,
        // 4, 2, 0.
        int bodySize = 3;
        if(itemId == null) {
            bodySize += 1;
        } else {
            // A non-null list adds its encoded count plus each element's encoded long size; an
            // empty list therefore adds only intSize(0).
            bodySize += PackBuffer.intSize(itemId.size());
            for(int i = 0; i < itemId.size(); i++) {
                bodySize += PackBuffer.longSize(itemId.get(i).longValue());
            }
        }
        byte[] __outData = new byte[bodySize];
        __outbuf.setOutBuffer(__outData);
        __outbuf.packByte((byte) 1);
        __outbuf.packByte((byte) 4);
        __outbuf.packByte((byte) 2);
        // A null list and an empty list are written through different calls, packByte(0) against
        // packInt(0), each matching its branch in the size sum above.
        if(itemId == null) {
            __outbuf.packByte((byte) 0);
        } else {
            __outbuf.packInt(itemId.size());
            for(int i = 0; i < itemId.size(); i++) {
                __outbuf.packLong(itemId.get(i).longValue());
            }
        }
        return __outData;
    }

    /**
     * Decodes one map field of long keys to int values into reply_setVersion, which must not be
     * null. Return rules follow __unpackCancelUser.
     */
    public static int __unpackCheckVersion(ResponseNode __rsp, TreeMap<Long, Integer> reply_setVersion) {
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        int __version__;
        try {
            __version__ = __inbuf.unpackInt();
        }
        catch(PackException e) {
            return -90006;
        }
        try {
            if(__inbuf.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Type byte 5 introduces a map: an int entry count, then key and value pairs with no
            // type bytes of their own.
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 5)) {
                int mapSize = __inbuf.unpackInt();
                // Entry counts outside 0 to 10485760 end decoding with a length error before any
                // entry is read.
                if(mapSize > 10485760 || mapSize < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // Each entry is a long key followed by an int value. Entries merge into the
                // caller's map: existing keys stay unless sent again, and a key sent twice keeps
                // the later value because TreeMap.put replaces.
                for(int i = 0; i < mapSize; i++) {
                    Long k = new Long(__inbuf.unpackLong());
                    Integer v = new Integer(__inbuf.unpackInt());
                    reply_setVersion.put(k,v);
                }
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            return __version__;
        }
        catch(PackException e) {
            if(__version__ != 0) {
                return __version__;
            }
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 5000 and true.
     */
    public int checkVersion(ArrayList<Long> itemId, TreeMap<Long, Integer> reply_setVersion) {
        return checkVersion(itemId, reply_setVersion, 5000, true);
    }

    /**
     * Chains __packCheckVersion, invoke and __unpackCheckVersion; itemId may be null, which is
     * encoded as a single zero byte.
     */
    public int checkVersion(ArrayList<Long> itemId, TreeMap<Long, Integer> reply_setVersion, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackCheckVersion(invoke("EntSrv", "checkVersion", __packCheckVersion(itemId), timeout, bUseGlobalTimeout), reply_setVersion);
    }

    /**
     * Non-blocking form with defaults 5000 and true.
     */
    public boolean async_checkVersion(ArrayList<Long> itemId, CheckVersionCallback callback) {
        return async_checkVersion(itemId, callback, 5000, true);
    }

    /**
     * Encodes the id list and passes it with the callback to asyncCall.
     */
    public boolean async_checkVersion(ArrayList<Long> itemId, CheckVersionCallback callback, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "checkVersion", __packCheckVersion(itemId), callback, timeout, bUseGlobalTimeout);
    }


    /**
    * 删除部门信息
    **/
    public static byte[] __packDelClientDept(ClientDeptInfo dept) {
        // Single-structure request: count 1, type byte 6, then the bytes dept writes for itself.
        PackBuffer __outbuf = new PackBuffer();
        // dept must not be null, since its size() is called here, and the array is exact only if
        // dept.size() equals what dept.packData writes.
        byte[] __outData = new byte[1 + 1 + dept.size()];
        __outbuf.setOutBuffer(__outData);
        __outbuf.packByte((byte) 1);
        __outbuf.packByte((byte) 6);
        dept.packData(__outbuf);
        return __outData;
    }

    /**
     * One EntAdminResult field, decoded as in __unpackCancelUser.
     */
    public static int __unpackDelClientDept(ResponseNode __rsp, EntAdminResult reply_optcount) {
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        int __version__;
        try {
            __version__ = __inbuf.unpackInt();
        }
        catch(PackException e) {
            return -90006;
        }
        try {
            // Fewer than one announced field is a length error.
            if(__inbuf.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 6)) {
                // A null reply_optcount still lets decoding step over the structure through a
                // local instance.
                if(reply_optcount == null) {
                    reply_optcount = new EntAdminResult();
                }
                reply_optcount.unpackData(__inbuf);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            return __version__;
        }
        catch(PackException e) {
            // On failure after the leading int, that int is the result unless it is zero, which
            // maps to -90006.
            if(__version__ != 0) {
                return __version__;
            }
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 5000 and true.
     */
    public int delClientDept(ClientDeptInfo dept, EntAdminResult reply_optcount) {
        return delClientDept(dept, reply_optcount, 5000, true);
    }

    /**
     * Chains __packDelClientDept, invoke and __unpackDelClientDept.
     */
    public int delClientDept(ClientDeptInfo dept, EntAdminResult reply_optcount, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackDelClientDept(invoke("EntSrv", "delClientDept", __packDelClientDept(dept), timeout, bUseGlobalTimeout), reply_optcount);
    }

    /**
     * Non-blocking form with defaults 5000 and true.
     */
    public boolean async_delClientDept(ClientDeptInfo dept, DelClientDeptCallback callback) {
        return async_delClientDept(dept, callback, 5000, true);
    }

    /**
     * The dept structure is encoded on the calling thread before asyncCall runs.
     */
    public boolean async_delClientDept(ClientDeptInfo dept, DelClientDeptCallback callback, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "delClientDept", __packDelClientDept(dept), callback, timeout, bUseGlobalTimeout);
    }


    /**
    * 删除用户信息
    **/
    public static byte[] __packDelUserInfo(ClientUser user) {
        // Same single-structure layout as __packDelClientDept, carrying a ClientUser: count 1,
        // type 6, then user's packed bytes.
        PackBuffer __outbuf = new PackBuffer();
        // user must be non-null, and its size() must match the bytes its packData writes.
        byte[] __outData = new byte[1 + 1 + user.size()];
        __outbuf.setOutBuffer(__outData);
        __outbuf.packByte((byte) 1);
        __outbuf.packByte((byte) 6);
        user.packData(__outbuf);
        return __outData;
    }

    /**
     * Single EntAdminResult reply, with the same result rules as __unpackCancelUser.
     */
    public static int __unpackDelUserInfo(ResponseNode __rsp, EntAdminResult reply_optcount) {
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        int __version__;
        try {
            __version__ = __inbuf.unpackInt();
        }
        catch(PackException e) {
            return -90006;
        }
        try {
            if(__inbuf.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 6)) {
                // A local instance stands in for a null argument, so the buffer still advances.
                if(reply_optcount == null) {
                    reply_optcount = new EntAdminResult();
                }
                reply_optcount.unpackData(__inbuf);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            return __version__;
        }
        catch(PackException e) {
            // A nonzero leading int is kept on failure; zero becomes -90006.
            if(__version__ != 0) {
                return __version__;
            }
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 5000 and true.
     */
    public int delUserInfo(ClientUser user, EntAdminResult reply_optcount) {
        return delUserInfo(user, reply_optcount, 5000, true);
    }

    /**
     * Chains __packDelUserInfo, invoke and __unpackDelUserInfo.
     */
    public int delUserInfo(ClientUser user, EntAdminResult reply_optcount, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackDelUserInfo(invoke("EntSrv", "delUserInfo", __packDelUserInfo(user), timeout, bUseGlobalTimeout), reply_optcount);
    }

    /**
     * Non-blocking form with defaults 5000 and true.
     */
    public boolean async_delUserInfo(ClientUser user, DelUserInfoCallback callback) {
        return async_delUserInfo(user, callback, 5000, true);
    }

    /**
     * Encodes user and passes the bytes with the callback to asyncCall.
     */
    public boolean async_delUserInfo(ClientUser user, DelUserInfoCallback callback, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "delUserInfo", __packDelUserInfo(user), callback, timeout, bUseGlobalTimeout);
    }


    /**
    * 同一手机号同一用户使用加密通讯录
    **/
    public static byte[] __packEncryptContact(long userId, int onOff) {
        // Two-field request: count 2, then type byte 2 before the long userId and type byte 2
        // again before the int onOff; ints and longs share that type byte in these encoders.
        PackBuffer __outbuf = new PackBuffer();
        // Size: count byte, two type bytes, plus the encoded sizes PackBuffer reports for userId
        // and onOff.
        byte[] __outData = new byte[1 + 1 + PackBuffer.longSize(userId) + 1 + PackBuffer.intSize(onOff)];
        __outbuf.setOutBuffer(__outData);
        __outbuf.packByte((byte) 2);
        __outbuf.packByte((byte) 2);
        __outbuf.packLong(userId);
        __outbuf.packByte((byte) 2);
        __outbuf.packInt(onOff);
        return __outData;
    }

    /**
     * Single EntAdminResult reply, decoded as in __unpackCancelUser.
     */
    public static int __unpackEncryptContact(ResponseNode __rsp, EntAdminResult reply_optcount) {
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        int __version__;
        try {
            __version__ = __inbuf.unpackInt();
        }
        catch(PackException e) {
            return -90006;
        }
        try {
            // One announced field is the minimum.
            if(__inbuf.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 6)) {
                // Null argument: the structure is read into a local instance and dropped.
                if(reply_optcount == null) {
                    reply_optcount = new EntAdminResult();
                }
                reply_optcount.unpackData(__inbuf);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            return __version__;
        }
        catch(PackException e) {
            // A nonzero leading int is returned even after a decode error.
            if(__version__ != 0) {
                return __version__;
            }
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 5000 and true.
     */
    public int encryptContact(long userId, int onOff, EntAdminResult reply_optcount) {
        return encryptContact(userId, onOff, reply_optcount, 5000, true);
    }

    /**
     * Chains __packEncryptContact, invoke and __unpackEncryptContact.
     */
    public int encryptContact(long userId, int onOff, EntAdminResult reply_optcount, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackEncryptContact(invoke("EntSrv", "encryptContact", __packEncryptContact(userId, onOff), timeout, bUseGlobalTimeout), reply_optcount);
    }

    /**
     * Non-blocking form with defaults 5000 and true.
     */
    public boolean async_encryptContact(long userId, int onOff, EncryptContactCallback callback) {
        return async_encryptContact(userId, onOff, callback, 5000, true);
    }

    /**
     * Encodes userId and onOff and passes them with the callback to asyncCall.
     */
    public boolean async_encryptContact(long userId, int onOff, EncryptContactCallback callback, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "encryptContact", __packEncryptContact(userId, onOff), callback, timeout, bUseGlobalTimeout);
    }


    /**
    * 退出通讯录
    **/
    public static byte[] __packExitContacts(long userId) {
        // One-field request: count 1, type byte 2, then userId as a long. __packGetEncryptContact,
        // __packGetMobileType and __packGetNoActivationCount write this same layout.
        PackBuffer __outbuf = new PackBuffer();
        // Three parts: count byte, type byte, and the encoded size of userId.
        byte[] __outData = new byte[1 + 1 + PackBuffer.longSize(userId)];
        __outbuf.setOutBuffer(__outData);
        __outbuf.packByte((byte) 1);
        __outbuf.packByte((byte) 2);
        __outbuf.packLong(userId);
        return __outData;
    }

    /**
     * Single EntAdminResult reply, decoded as in __unpackCancelUser.
     */
    public static int __unpackExitContacts(ResponseNode __rsp, EntAdminResult reply_optcount) {
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        int __version__;
        try {
            __version__ = __inbuf.unpackInt();
        }
        catch(PackException e) {
            return -90006;
        }
        try {
            // Fewer than one announced field is a length error.
            if(__inbuf.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 6)) {
                // A null argument still gets its structure consumed through a local instance.
                if(reply_optcount == null) {
                    reply_optcount = new EntAdminResult();
                }
                reply_optcount.unpackData(__inbuf);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            return __version__;
        }
        catch(PackException e) {
            // A nonzero leading int stands as the result after a decode error; zero becomes
            // -90006.
            if(__version__ != 0) {
                return __version__;
            }
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 5000 and true.
     */
    public int exitContacts(long userId, EntAdminResult reply_optcount) {
        return exitContacts(userId, reply_optcount, 5000, true);
    }

    /**
     * Chains __packExitContacts, invoke and __unpackExitContacts.
     */
    public int exitContacts(long userId, EntAdminResult reply_optcount, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackExitContacts(invoke("EntSrv", "exitContacts", __packExitContacts(userId), timeout, bUseGlobalTimeout), reply_optcount);
    }

    /**
     * Non-blocking form with defaults 5000 and true.
     */
    public boolean async_exitContacts(long userId, ExitContactsCallback callback) {
        return async_exitContacts(userId, callback, 5000, true);
    }

    /**
     * Encodes userId and passes it with the callback to asyncCall.
     */
    public boolean async_exitContacts(long userId, ExitContactsCallback callback, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "exitContacts", __packExitContacts(userId), callback, timeout, bUseGlobalTimeout);
    }


    /**
    * 查询自定义功能管理员信息
    **/
    public static byte[] __packGetCustomManagerInfo(long customType) {
        // One long field, customType: count 1, type byte 2, then the value.
        PackBuffer __outbuf = new PackBuffer();
        byte[] __outData = new byte[1 + 1 + PackBuffer.longSize(customType)];
        __outbuf.setOutBuffer(__outData);
        __outbuf.packByte((byte) 1);
        __outbuf.packByte((byte) 2);
        __outbuf.packLong(customType);
        return __outData;
    }

    /**
     * Decodes a single CustomManagerInfo structure into reply_customManagerInfo; flow and results
     * match __unpackCancelUser.
     */
    public static int __unpackGetCustomManagerInfo(ResponseNode __rsp, CustomManagerInfo reply_customManagerInfo) {
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        int __version__;
        try {
            __version__ = __inbuf.unpackInt();
        }
        catch(PackException e) {
            return -90006;
        }
        try {
            // The reply must announce at least one field.
            if(__inbuf.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 6)) {
                // A null argument gets a local CustomManagerInfo so the structure's bytes are
                // still consumed.
                if(reply_customManagerInfo == null) {
                    reply_customManagerInfo = new CustomManagerInfo();
                }
                reply_customManagerInfo.unpackData(__inbuf);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            return __version__;
        }
        catch(PackException e) {
            // After a decode error, a nonzero leading int is still the result.
            if(__version__ != 0) {
                return __version__;
            }
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 5000 and true.
     */
    public int getCustomManagerInfo(long customType, CustomManagerInfo reply_customManagerInfo) {
        return getCustomManagerInfo(customType, reply_customManagerInfo, 5000, true);
    }

    /**
     * Chains __packGetCustomManagerInfo, invoke and __unpackGetCustomManagerInfo.
     */
    public int getCustomManagerInfo(long customType, CustomManagerInfo reply_customManagerInfo, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackGetCustomManagerInfo(invoke("EntSrv", "getCustomManagerInfo", __packGetCustomManagerInfo(customType), timeout, bUseGlobalTimeout), reply_customManagerInfo);
    }

    /**
     * Non-blocking form with defaults 5000 and true.
     */
    public boolean async_getCustomManagerInfo(long customType, GetCustomManagerInfoCallback callback) {
        return async_getCustomManagerInfo(customType, callback, 5000, true);
    }

    /**
     * Encodes customType and passes it with the callback to asyncCall.
     */
    public boolean async_getCustomManagerInfo(long customType, GetCustomManagerInfoCallback callback, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "getCustomManagerInfo", __packGetCustomManagerInfo(customType), callback, timeout, bUseGlobalTimeout);
    }


    /**
    * 带权限校验查询自定义功能管理员信息
    **/
    public static byte[] __packGetCustomManagerInfoVerify(long customType, String uid) {
        // Count 2, then customType as a long after type byte 2 and uid as a string after type byte
        // 3.
        PackBuffer __outbuf = new PackBuffer();
        // Size: count byte, two type bytes, longSize(customType) and stringSize(uid).
        byte[] __outData = new byte[1 + 1 + PackBuffer.longSize(customType) + 1 + PackBuffer.stringSize(uid)];
        __outbuf.setOutBuffer(__outData);
        __outbuf.packByte((byte) 2);
        __outbuf.packByte((byte) 2);
        __outbuf.packLong(customType);
        __outbuf.packByte((byte) 3);
        __outbuf.packString(uid);
        return __outData;
    }

    /**
     * Same single CustomManagerInfo decoding as __unpackGetCustomManagerInfo.
     */
    public static int __unpackGetCustomManagerInfoVerify(ResponseNode __rsp, CustomManagerInfo reply_customManagerInfo) {
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        int __version__;
        try {
            __version__ = __inbuf.unpackInt();
        }
        catch(PackException e) {
            return -90006;
        }
        try {
            // One announced field is required.
            if(__inbuf.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 6)) {
                if(reply_customManagerInfo == null) {
                    reply_customManagerInfo = new CustomManagerInfo();
                }
                reply_customManagerInfo.unpackData(__inbuf);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            return __version__;
        }
        catch(PackException e) {
            // Nonzero leading int is kept on failure; zero becomes -90006.
            if(__version__ != 0) {
                return __version__;
            }
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 5000 and true.
     */
    public int getCustomManagerInfoVerify(long customType, String uid, CustomManagerInfo reply_customManagerInfo) {
        return getCustomManagerInfoVerify(customType, uid, reply_customManagerInfo, 5000, true);
    }

    /**
     * Chains __packGetCustomManagerInfoVerify, invoke and __unpackGetCustomManagerInfoVerify.
     */
    public int getCustomManagerInfoVerify(long customType, String uid, CustomManagerInfo reply_customManagerInfo, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackGetCustomManagerInfoVerify(invoke("EntSrv", "getCustomManagerInfoVerify", __packGetCustomManagerInfoVerify(customType, uid), timeout, bUseGlobalTimeout), reply_customManagerInfo);
    }

    /**
     * Non-blocking form with defaults 5000 and true.
     */
    public boolean async_getCustomManagerInfoVerify(long customType, String uid, GetCustomManagerInfoVerifyCallback callback) {
        return async_getCustomManagerInfoVerify(customType, uid, callback, 5000, true);
    }

    /**
     * Encodes customType and uid and passes them with the callback to asyncCall.
     */
    public boolean async_getCustomManagerInfoVerify(long customType, String uid, GetCustomManagerInfoVerifyCallback callback, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "getCustomManagerInfoVerify", __packGetCustomManagerInfoVerify(customType, uid), callback, timeout, bUseGlobalTimeout);
    }


    /**
    * 获取自定义功能更新
    **/
    public static byte[] __packGetCustomUpdate(ArrayList<Long> setVersion) {
        PackBuffer __outbuf = new PackBuffer();
        // Same list-of-longs layout as __packCheckVersion: 3 fixed bytes, then one zero byte for
        // null or the count and elements otherwise.
        int bodySize = 3;
        if(setVersion == null) {
            bodySize += 1;
        } else {
            bodySize += PackBuffer.intSize(setVersion.size());
            for(int i = 0; i < setVersion.size(); i++) {
                bodySize += PackBuffer.longSize(setVersion.get(i).longValue());
            }
        }
        byte[] __outData = new byte[bodySize];
        __outbuf.setOutBuffer(__outData);
        __outbuf.packByte((byte) 1);
        __outbuf.packByte((byte) 4);
        __outbuf.packByte((byte) 2);
        // A null setVersion becomes the single zero byte counted above.
        if(setVersion == null) {
            __outbuf.packByte((byte) 0);
        } else {
            __outbuf.packInt(setVersion.size());
            for(int i = 0; i < setVersion.size(); i++) {
                __outbuf.packLong(setVersion.get(i).longValue());
            }
        }
        return __outData;
    }

    /**
     * Decodes a map from long keys to lists of CustomUpdateDo into reply_setCustom, which must be
     * non-null. Each entry is a long key, an int list length and that many structures.
     */
    public static int __unpackGetCustomUpdate(ResponseNode __rsp, HashMap<Long, ArrayList<CustomUpdateDo>> reply_setCustom) {
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        int __version__;
        try {
            __version__ = __inbuf.unpackInt();
        }
        catch(PackException e) {
            return -90006;
        }
        try {
            if(__inbuf.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Type byte 5 marks the map; anything else is a type mismatch.
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 5)) {
                int mapSize = __inbuf.unpackInt();
                // The outer entry count is bounded to 0 to 10485760.
                if(mapSize > 10485760 || mapSize < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                for(int i = 0; i < mapSize; i++) {
                    Long k = new Long(__inbuf.unpackLong());
                    // The value stays null when the list length is 0, so an empty list reaches the
                    // caller as a null value under its key, not as an empty ArrayList.
                    ArrayList<CustomUpdateDo> v = null;
                    int vSize = __inbuf.unpackInt();
                    // Each inner length is bounded like the outer count; a length out of range
                    // aborts the whole decode.
                    if(vSize > 10485760 || vSize < 0) {
                        throw new PackException(3, "PACK_LENGTH_ERROR");
                    }
                    if(vSize > 0) {
                        // Created only when at least one element follows, sized to that count; the
                        // loop below runs only in that case, so v is never null there.
                        v = new ArrayList<CustomUpdateDo>(vSize);
                    }
                    for(int j = 0; j < vSize; j++) {
                        CustomUpdateDo unit_v = new CustomUpdateDo();
                        unit_v.unpackData(__inbuf);
                        v.add(unit_v);
                    }
                    // HashMap.put replaces, so a repeated key keeps the list decoded last; other
                    // keys already in the caller's map remain.
                    reply_setCustom.put(k,v);
                }
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            return __version__;
        }
        catch(PackException e) {
            if(__version__ != 0) {
                return __version__;
            }
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 8000 and true.
     */
    public int getCustomUpdate(ArrayList<Long> setVersion, HashMap<Long, ArrayList<CustomUpdateDo>> reply_setCustom) {
        return getCustomUpdate(setVersion, reply_setCustom, 8000, true);
    }

    /**
     * Chains __packGetCustomUpdate, invoke and __unpackGetCustomUpdate.
     */
    public int getCustomUpdate(ArrayList<Long> setVersion, HashMap<Long, ArrayList<CustomUpdateDo>> reply_setCustom, int timeout/*=8000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackGetCustomUpdate(invoke("EntSrv", "getCustomUpdate", __packGetCustomUpdate(setVersion), timeout, bUseGlobalTimeout), reply_setCustom);
    }

    /**
     * Non-blocking form with defaults 8000 and true.
     */
    public boolean async_getCustomUpdate(ArrayList<Long> setVersion, GetCustomUpdateCallback callback) {
        return async_getCustomUpdate(setVersion, callback, 8000, true);
    }

    /**
     * Encodes setVersion and passes it with the callback to asyncCall.
     */
    public boolean async_getCustomUpdate(ArrayList<Long> setVersion, GetCustomUpdateCallback callback, int timeout/*=8000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "getCustomUpdate", __packGetCustomUpdate(setVersion), callback, timeout, bUseGlobalTimeout);
    }


    /**
    * 获取自定义功能配置版本
    **/
    public static byte[] __packGetCustomVersion(ArrayList<Long> setVersion) {
        PackBuffer __outbuf = new PackBuffer();
        // Same list-of-longs request as __packCheckVersion; a null list gives the 4 bytes 1, 4, 2,
        // 0.
        int bodySize = 3;
        if(setVersion == null) {
            bodySize += 1;
        } else {
            bodySize += PackBuffer.intSize(setVersion.size());
            for(int i = 0; i < setVersion.size(); i++) {
                bodySize += PackBuffer.longSize(setVersion.get(i).longValue());
            }
        }
        byte[] __outData = new byte[bodySize];
        __outbuf.setOutBuffer(__outData);
        __outbuf.packByte((byte) 1);
        __outbuf.packByte((byte) 4);
        __outbuf.packByte((byte) 2);
        // Null is written as one zero byte, a non-null list as its int count followed by the
        // longs.
        if(setVersion == null) {
            __outbuf.packByte((byte) 0);
        } else {
            __outbuf.packInt(setVersion.size());
            for(int i = 0; i < setVersion.size(); i++) {
                __outbuf.packLong(setVersion.get(i).longValue());
            }
        }
        return __outData;
    }

    /**
     * Same map decoding as __unpackCheckVersion, but into a HashMap, so the caller's map keeps no
     * key order.
     */
    public static int __unpackGetCustomVersion(ResponseNode __rsp, HashMap<Long, Integer> reply_setVersion) {
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        int __version__;
        try {
            __version__ = __inbuf.unpackInt();
        }
        catch(PackException e) {
            return -90006;
        }
        try {
            if(__inbuf.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Type byte 5 must introduce the map.
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 5)) {
                int mapSize = __inbuf.unpackInt();
                // Entry counts outside 0 to 10485760 are a length error.
                if(mapSize > 10485760 || mapSize < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                for(int i = 0; i < mapSize; i++) {
                    // A long key then an int value per entry; a repeated key keeps the later
                    // value.
                    Long k = new Long(__inbuf.unpackLong());
                    Integer v = new Integer(__inbuf.unpackInt());
                    reply_setVersion.put(k,v);
                }
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            return __version__;
        }
        catch(PackException e) {
            if(__version__ != 0) {
                return __version__;
            }
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 8000 and true.
     */
    public int getCustomVersion(ArrayList<Long> setVersion, HashMap<Long, Integer> reply_setVersion) {
        return getCustomVersion(setVersion, reply_setVersion, 8000, true);
    }

    /**
     * Chains __packGetCustomVersion, invoke and __unpackGetCustomVersion.
     */
    public int getCustomVersion(ArrayList<Long> setVersion, HashMap<Long, Integer> reply_setVersion, int timeout/*=8000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackGetCustomVersion(invoke("EntSrv", "getCustomVersion", __packGetCustomVersion(setVersion), timeout, bUseGlobalTimeout), reply_setVersion);
    }

    /**
     * Non-blocking form with defaults 8000 and true.
     */
    public boolean async_getCustomVersion(ArrayList<Long> setVersion, GetCustomVersionCallback callback) {
        return async_getCustomVersion(setVersion, callback, 8000, true);
    }

    /**
     * Encodes setVersion and passes it with the callback to asyncCall.
     */
    public boolean async_getCustomVersion(ArrayList<Long> setVersion, GetCustomVersionCallback callback, int timeout/*=8000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "getCustomVersion", __packGetCustomVersion(setVersion), callback, timeout, bUseGlobalTimeout);
    }


    /**
    * 获取部门信息
    **/
    public static byte[] __packGetDeptInfoDetail(long retDeptId, long dept) {
        // Two longs, retDeptId then dept, each after type byte 2, announced by count 2.
        PackBuffer __outbuf = new PackBuffer();
        // Size: count byte, two type bytes and the two encoded long sizes.
        byte[] __outData = new byte[1 + 1 + PackBuffer.longSize(retDeptId) + 1 + PackBuffer.longSize(dept)];
        __outbuf.setOutBuffer(__outData);
        __outbuf.packByte((byte) 2);
        __outbuf.packByte((byte) 2);
        __outbuf.packLong(retDeptId);
        __outbuf.packByte((byte) 2);
        __outbuf.packLong(dept);
        return __outData;
    }

    /**
     * Decodes two required structures in order, reply_optcount then reply_dept; the reply must
     * announce at least two fields.
     */
    public static int __unpackGetDeptInfoDetail(ResponseNode __rsp, EntAdminResult reply_optcount, ClientDeptInfo reply_dept) {
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        int __version__;
        try {
            __version__ = __inbuf.unpackInt();
        }
        catch(PackException e) {
            return -90006;
        }
        try {
            // Both structures are required, so a count below 2 is a length error before either is
            // read.
            if(__inbuf.unpackByte() < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 6)) {
                // A null reply_optcount is replaced by a local object only so its bytes are
                // consumed before the department structure.
                if(reply_optcount == null) {
                    reply_optcount = new EntAdminResult();
                }
                reply_optcount.unpackData(__inbuf);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // Reached only after the first structure is fully consumed; a failure inside
            // reply_optcount leaves reply_dept untouched.
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 6)) {
                // A null reply_dept likewise gets a local object whose data the caller never sees.
                if(reply_dept == null) {
                    reply_dept = new ClientDeptInfo();
                }
                reply_dept.unpackData(__inbuf);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            return __version__;
        }
        catch(PackException e) {
            // A nonzero leading int is the result even if the second structure failed.
            if(__version__ != 0) {
                return __version__;
            }
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 5000 and true.
     */
    public int getDeptInfoDetail(long retDeptId, long dept, EntAdminResult reply_optcount, ClientDeptInfo reply_dept) {
        return getDeptInfoDetail(retDeptId, dept, reply_optcount, reply_dept, 5000, true);
    }

    /**
     * Chains __packGetDeptInfoDetail, invoke and __unpackGetDeptInfoDetail, filling both reply
     * structures.
     */
    public int getDeptInfoDetail(long retDeptId, long dept, EntAdminResult reply_optcount, ClientDeptInfo reply_dept, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackGetDeptInfoDetail(invoke("EntSrv", "getDeptInfoDetail", __packGetDeptInfoDetail(retDeptId, dept), timeout, bUseGlobalTimeout), reply_optcount, reply_dept);
    }

    /**
     * Non-blocking form with defaults 5000 and true.
     */
    public boolean async_getDeptInfoDetail(long retDeptId, long dept, GetDeptInfoDetailCallback callback) {
        return async_getDeptInfoDetail(retDeptId, dept, callback, 5000, true);
    }

    /**
     * Encodes the two ids and passes them with the callback to asyncCall.
     */
    public boolean async_getDeptInfoDetail(long retDeptId, long dept, GetDeptInfoDetailCallback callback, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "getDeptInfoDetail", __packGetDeptInfoDetail(retDeptId, dept), callback, timeout, bUseGlobalTimeout);
    }


    /**
    * 查询加密通讯录状态
    **/
    public static byte[] __packGetEncryptContact(long userId) {
        // Same one-long layout as __packExitContacts: count 1, type 2, userId.
        PackBuffer __outbuf = new PackBuffer();
        byte[] __outData = new byte[1 + 1 + PackBuffer.longSize(userId)];
        __outbuf.setOutBuffer(__outData);
        __outbuf.packByte((byte) 1);
        __outbuf.packByte((byte) 2);
        __outbuf.packLong(userId);
        return __outData;
    }

    /**
     * Reads an int into reply_onOff and then an EntAdminResult into reply_optcount; the int comes
     * first in this reply. reply_onOff must not be null, since setValue is called on it directly.
     */
    public static int __unpackGetEncryptContact(ResponseNode __rsp, IntHolder reply_onOff, EntAdminResult reply_optcount) {
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        int __version__;
        try {
            __version__ = __inbuf.unpackInt();
        }
        catch(PackException e) {
            return -90006;
        }
        try {
            // Both fields are required, so fewer than two announced fields is a length error.
            if(__inbuf.unpackByte() < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Type byte 2 marks the int; anything else is a type mismatch and reply_onOff keeps
            // its old value.
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 2)) {
                reply_onOff.setValue(__inbuf.unpackInt());
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 6)) {
                // A null reply_optcount is handled with a local object so the structure is still
                // consumed.
                if(reply_optcount == null) {
                    reply_optcount = new EntAdminResult();
                }
                reply_optcount.unpackData(__inbuf);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            return __version__;
        }
        catch(PackException e) {
            // A nonzero leading int is returned even when the structure fails to decode.
            if(__version__ != 0) {
                return __version__;
            }
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 5000 and true.
     */
    public int getEncryptContact(long userId, IntHolder reply_onOff, EntAdminResult reply_optcount) {
        return getEncryptContact(userId, reply_onOff, reply_optcount, 5000, true);
    }

    /**
     * Chains __packGetEncryptContact, invoke and __unpackGetEncryptContact.
     */
    public int getEncryptContact(long userId, IntHolder reply_onOff, EntAdminResult reply_optcount, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackGetEncryptContact(invoke("EntSrv", "getEncryptContact", __packGetEncryptContact(userId), timeout, bUseGlobalTimeout), reply_onOff, reply_optcount);
    }

    /**
     * Non-blocking form with defaults 5000 and true.
     */
    public boolean async_getEncryptContact(long userId, GetEncryptContactCallback callback) {
        return async_getEncryptContact(userId, callback, 5000, true);
    }

    /**
     * Encodes userId and passes it with the callback to asyncCall.
     */
    public boolean async_getEncryptContact(long userId, GetEncryptContactCallback callback, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "getEncryptContact", __packGetEncryptContact(userId), callback, timeout, bUseGlobalTimeout);
    }


    /**
    * 获取手机类别
    **/
    public static byte[] __packGetMobileType(long userId) {
        // Same one-long layout as __packExitContacts: count 1, type 2, userId.
        PackBuffer __outbuf = new PackBuffer();
        byte[] __outData = new byte[1 + 1 + PackBuffer.longSize(userId)];
        __outbuf.setOutBuffer(__outData);
        __outbuf.packByte((byte) 1);
        __outbuf.packByte((byte) 2);
        __outbuf.packLong(userId);
        return __outData;
    }

    /**
     * Reads a MobileType structure first, then an EntAdminResult; either argument may be null, in
     * which case its structure is read into a local object and dropped.
     */
    public static int __unpackGetMobileType(ResponseNode __rsp, MobileType reply_type, EntAdminResult reply_optcount) {
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        int __version__;
        try {
            __version__ = __inbuf.unpackInt();
        }
        catch(PackException e) {
            return -90006;
        }
        try {
            // Two announced fields are required.
            if(__inbuf.unpackByte() < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 6)) {
                if(reply_type == null) {
                    reply_type = new MobileType();
                }
                reply_type.unpackData(__inbuf);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // The second structure starts right after the MobileType bytes, so both must be read
            // in this order.
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 6)) {
                if(reply_optcount == null) {
                    reply_optcount = new EntAdminResult();
                }
                reply_optcount.unpackData(__inbuf);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            return __version__;
        }
        catch(PackException e) {
            // A nonzero leading int survives a decode error as the result.
            if(__version__ != 0) {
                return __version__;
            }
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 5000 and true.
     */
    public int getMobileType(long userId, MobileType reply_type, EntAdminResult reply_optcount) {
        return getMobileType(userId, reply_type, reply_optcount, 5000, true);
    }

    /**
     * Chains __packGetMobileType, invoke and __unpackGetMobileType.
     */
    public int getMobileType(long userId, MobileType reply_type, EntAdminResult reply_optcount, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackGetMobileType(invoke("EntSrv", "getMobileType", __packGetMobileType(userId), timeout, bUseGlobalTimeout), reply_type, reply_optcount);
    }

    /**
     * Non-blocking form with defaults 5000 and true.
     */
    public boolean async_getMobileType(long userId, GetMobileTypeCallback callback) {
        return async_getMobileType(userId, callback, 5000, true);
    }

    /**
     * Encodes userId and passes it with the callback to asyncCall.
     */
    public boolean async_getMobileType(long userId, GetMobileTypeCallback callback, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "getMobileType", __packGetMobileType(userId), callback, timeout, bUseGlobalTimeout);
    }


    /**
    * 获取企业未激活人数
    **/
    public static byte[] __packGetNoActivationCount(long userId) {
        // Same one-long layout as __packExitContacts: count 1, type 2, userId.
        PackBuffer __outbuf = new PackBuffer();
        byte[] __outData = new byte[1 + 1 + PackBuffer.longSize(userId)];
        __outbuf.setOutBuffer(__outData);
        __outbuf.packByte((byte) 1);
        __outbuf.packByte((byte) 2);
        __outbuf.packLong(userId);
        return __outData;
    }

    /**
     * Reads an int into reply_count, which must be non-null, then the EntAdminResult; same order
     * as __unpackGetEncryptContact.
     */
    public static int __unpackGetNoActivationCount(ResponseNode __rsp, IntHolder reply_count, EntAdminResult reply_optcount) {
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        int __version__;
        try {
            __version__ = __inbuf.unpackInt();
        }
        catch(PackException e) {
            return -90006;
        }
        try {
            // Two fields are required.
            if(__inbuf.unpackByte() < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // The count must be tagged with type byte 2.
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 2)) {
                reply_count.setValue(__inbuf.unpackInt());
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 6)) {
                // Local object for a null reply_optcount, so the structure's bytes are consumed.
                if(reply_optcount == null) {
                    reply_optcount = new EntAdminResult();
                }
                reply_optcount.unpackData(__inbuf);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            return __version__;
        }
        catch(PackException e) {
            // Nonzero leading int is kept on failure; zero becomes -90006.
            if(__version__ != 0) {
                return __version__;
            }
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 5000 and true.
     */
    public int getNoActivationCount(long userId, IntHolder reply_count, EntAdminResult reply_optcount) {
        return getNoActivationCount(userId, reply_count, reply_optcount, 5000, true);
    }

    /**
     * Chains __packGetNoActivationCount, invoke and __unpackGetNoActivationCount.
     */
    public int getNoActivationCount(long userId, IntHolder reply_count, EntAdminResult reply_optcount, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackGetNoActivationCount(invoke("EntSrv", "getNoActivationCount", __packGetNoActivationCount(userId), timeout, bUseGlobalTimeout), reply_count, reply_optcount);
    }

    /**
     * Non-blocking form with defaults 5000 and true.
     */
    public boolean async_getNoActivationCount(long userId, GetNoActivationCountCallback callback) {
        return async_getNoActivationCount(userId, callback, 5000, true);
    }

    /**
     * Encodes userId and passes it with the callback to asyncCall.
     */
    public boolean async_getNoActivationCount(long userId, GetNoActivationCountCallback callback, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "getNoActivationCount", __packGetNoActivationCount(userId), callback, timeout, bUseGlobalTimeout);
    }


    /**
    * 获取企业扩展信息
    **/
    public static byte[] __packGetOrgExtra(long orgId) {
        // One long field, orgId, with count 1 and type byte 2.
        PackBuffer __outbuf = new PackBuffer();
        byte[] __outData = new byte[1 + 1 + PackBuffer.longSize(orgId)];
        __outbuf.setOutBuffer(__outData);
        __outbuf.packByte((byte) 1);
        __outbuf.packByte((byte) 2);
        __outbuf.packLong(orgId);
        return __outData;
    }

    /**
     * Decodes a single OrgExtraData structure into reply_data; flow and results as in
     * __unpackCancelUser.
     */
    public static int __unpackGetOrgExtra(ResponseNode __rsp, OrgExtraData reply_data) {
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        int __version__;
        try {
            __version__ = __inbuf.unpackInt();
        }
        catch(PackException e) {
            return -90006;
        }
        try {
            // At least one field must be announced.
            if(__inbuf.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 6)) {
                // A null reply_data gets a local object, so the structure is consumed but not
                // returned.
                if(reply_data == null) {
                    reply_data = new OrgExtraData();
                }
                reply_data.unpackData(__inbuf);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            return __version__;
        }
        catch(PackException e) {
            // Nonzero leading int is the result even after a decode error.
            if(__version__ != 0) {
                return __version__;
            }
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 5000 and true.
     */
    public int getOrgExtra(long orgId, OrgExtraData reply_data) {
        return getOrgExtra(orgId, reply_data, 5000, true);
    }

    /**
     * Chains __packGetOrgExtra, invoke and __unpackGetOrgExtra.
     */
    public int getOrgExtra(long orgId, OrgExtraData reply_data, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackGetOrgExtra(invoke("EntSrv", "getOrgExtra", __packGetOrgExtra(orgId), timeout, bUseGlobalTimeout), reply_data);
    }

    /**
     * Non-blocking form with defaults 5000 and true.
     */
    public boolean async_getOrgExtra(long orgId, GetOrgExtraCallback callback) {
        return async_getOrgExtra(orgId, callback, 5000, true);
    }

    /**
     * Encodes orgId and passes it with the callback to asyncCall.
     */
    public boolean async_getOrgExtra(long orgId, GetOrgExtraCallback callback, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "getOrgExtra", __packGetOrgExtra(orgId), callback, timeout, bUseGlobalTimeout);
    }


    /**
    * 获取企业LOGO
    **/
    public static byte[] __packGetOrgLogo(ArrayList<Long> setOrgId) {
        PackBuffer __outbuf = new PackBuffer();
        // Same list-of-longs layout as __packCheckVersion: 3 fixed bytes, plus one zero byte for
        // null or the count and ids otherwise.
        int bodySize = 3;
        if(setOrgId == null) {
            bodySize += 1;
        } else {
            bodySize += PackBuffer.intSize(setOrgId.size());
            for(int i = 0; i < setOrgId.size(); i++) {
                bodySize += PackBuffer.longSize(setOrgId.get(i).longValue());
            }
        }
        byte[] __outData = new byte[bodySize];
        __outbuf.setOutBuffer(__outData);
        __outbuf.packByte((byte) 1);
        __outbuf.packByte((byte) 4);
        __outbuf.packByte((byte) 2);
        // Null and non-null lists are written through different calls, matching the two size
        // branches.
        if(setOrgId == null) {
            __outbuf.packByte((byte) 0);
        } else {
            __outbuf.packInt(setOrgId.size());
            for(int i = 0; i < setOrgId.size(); i++) {
                __outbuf.packLong(setOrgId.get(i).longValue());
            }
        }
        return __outData;
    }

    /**
     * Reads the EntAdminResult, then a map of long keys to strings merged into reply_orgLogo,
     * which must be non-null. Both fields are required.
     */
    public static int __unpackGetOrgLogo(ResponseNode __rsp, EntAdminResult reply_optcount, TreeMap<Long, String> reply_orgLogo) {
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        int __version__;
        try {
            __version__ = __inbuf.unpackInt();
        }
        catch(PackException e) {
            return -90006;
        }
        try {
            // Fewer than two announced fields is a length error.
            if(__inbuf.unpackByte() < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 6)) {
                if(reply_optcount == null) {
                    reply_optcount = new EntAdminResult();
                }
                reply_optcount.unpackData(__inbuf);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // The second field must be a map, marked by type byte 5.
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 5)) {
                int mapSize = __inbuf.unpackInt();
                // Entry counts outside 0 to 10485760 end decoding.
                if(mapSize > 10485760 || mapSize < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                for(int i = 0; i < mapSize; i++) {
                    // Each entry is a long key then a string value; TreeMap.put means a repeated
                    // key keeps the later string.
                    Long k = new Long(__inbuf.unpackLong());
                    String v = __inbuf.unpackString();
                    reply_orgLogo.put(k,v);
                }
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            return __version__;
        }
        catch(PackException e) {
            // Entries added before a failure remain in reply_orgLogo.
            if(__version__ != 0) {
                return __version__;
            }
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 5000 and true.
     */
    public int getOrgLogo(ArrayList<Long> setOrgId, EntAdminResult reply_optcount, TreeMap<Long, String> reply_orgLogo) {
        return getOrgLogo(setOrgId, reply_optcount, reply_orgLogo, 5000, true);
    }

    /**
     * Chains __packGetOrgLogo, invoke and __unpackGetOrgLogo.
     */
    public int getOrgLogo(ArrayList<Long> setOrgId, EntAdminResult reply_optcount, TreeMap<Long, String> reply_orgLogo, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackGetOrgLogo(invoke("EntSrv", "getOrgLogo", __packGetOrgLogo(setOrgId), timeout, bUseGlobalTimeout), reply_optcount, reply_orgLogo);
    }

    /**
     * Non-blocking form with defaults 5000 and true.
     */
    public boolean async_getOrgLogo(ArrayList<Long> setOrgId, GetOrgLogoCallback callback) {
        return async_getOrgLogo(setOrgId, callback, 5000, true);
    }

    /**
     * Encodes setOrgId and passes it with the callback to asyncCall.
     */
    public boolean async_getOrgLogo(ArrayList<Long> setOrgId, GetOrgLogoCallback callback, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "getOrgLogo", __packGetOrgLogo(setOrgId), callback, timeout, bUseGlobalTimeout);
    }


    /**
    * 显示地域名称
    **/
    public static byte[] __packGetRegion(int regionCode) {
        // One int field, regionCode, after type byte 2 with count 1.
        PackBuffer __outbuf = new PackBuffer();
        byte[] __outData = new byte[1 + 1 + PackBuffer.intSize(regionCode)];
        __outbuf.setOutBuffer(__outData);
        __outbuf.packByte((byte) 1);
        __outbuf.packByte((byte) 2);
        __outbuf.packInt(regionCode);
        return __outData;
    }

    /**
     * Reads one string field into reply_region, which must be non-null; result rules as in
     * __unpackCancelUser.
     */
    public static int __unpackGetRegion(ResponseNode __rsp, StringHolder reply_region) {
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        int __version__;
        try {
            __version__ = __inbuf.unpackInt();
        }
        catch(PackException e) {
            return -90006;
        }
        try {
            // One announced field is required.
            if(__inbuf.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Type byte 3 marks the string, the same tag the encoders write before strings.
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 3)) {
                reply_region.setValue(__inbuf.unpackString());
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            return __version__;
        }
        catch(PackException e) {
            // A nonzero leading int is still returned if the string cannot be read.
            if(__version__ != 0) {
                return __version__;
            }
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 5000 and true.
     */
    public int getRegion(int regionCode, StringHolder reply_region) {
        return getRegion(regionCode, reply_region, 5000, true);
    }

    /**
     * Chains __packGetRegion, invoke and __unpackGetRegion.
     */
    public int getRegion(int regionCode, StringHolder reply_region, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackGetRegion(invoke("EntSrv", "getRegion", __packGetRegion(regionCode), timeout, bUseGlobalTimeout), reply_region);
    }

    /**
     * Non-blocking form with defaults 5000 and true.
     */
    public boolean async_getRegion(int regionCode, GetRegionCallback callback) {
        return async_getRegion(regionCode, callback, 5000, true);
    }

    /**
     * Encodes regionCode and passes it with the callback to asyncCall.
     */
    public boolean async_getRegion(int regionCode, GetRegionCallback callback, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "getRegion", __packGetRegion(regionCode), callback, timeout, bUseGlobalTimeout);
    }


    /**
    * 获取序列号
    **/
    public static byte[] __packGetSequence(long uid, long accountId, int type) {
        // Three fields announced by count 3: uid and accountId as longs, then type as an int, each
        // after type byte 2. Here uid is a long, unlike the string uid of other operations.
        PackBuffer __outbuf = new PackBuffer();
        // Size: count byte, three type bytes, two long sizes and one int size.
        byte[] __outData = new byte[1 + 1 + PackBuffer.longSize(uid) + 1 + PackBuffer.longSize(accountId) + 1 + PackBuffer.intSize(type)];
        __outbuf.setOutBuffer(__outData);
        __outbuf.packByte((byte) 3);
        __outbuf.packByte((byte) 2);
        __outbuf.packLong(uid);
        __outbuf.packByte((byte) 2);
        __outbuf.packLong(accountId);
        __outbuf.packByte((byte) 2);
        __outbuf.packInt(type);
        return __outData;
    }

    /**
     * Reads the EntAdminResult first, then an int into reply_sequence, which must be non-null.
     */
    public static int __unpackGetSequence(ResponseNode __rsp, EntAdminResult reply_optcount, IntHolder reply_sequence) {
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        int __version__;
        try {
            __version__ = __inbuf.unpackInt();
        }
        catch(PackException e) {
            return -90006;
        }
        try {
            // Both fields are required.
            if(__inbuf.unpackByte() < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 6)) {
                // Local object for a null reply_optcount keeps the position right for the int that
                // follows.
                if(reply_optcount == null) {
                    reply_optcount = new EntAdminResult();
                }
                reply_optcount.unpackData(__inbuf);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // The int must be tagged with type byte 2.
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 2)) {
                reply_sequence.setValue(__inbuf.unpackInt());
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            return __version__;
        }
        catch(PackException e) {
            // Nonzero leading int is kept on failure; zero becomes -90006.
            if(__version__ != 0) {
                return __version__;
            }
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 5000 and true.
     */
    public int getSequence(long uid, long accountId, int type, EntAdminResult reply_optcount, IntHolder reply_sequence) {
        return getSequence(uid, accountId, type, reply_optcount, reply_sequence, 5000, true);
    }

    /**
     * Chains __packGetSequence, invoke and __unpackGetSequence.
     */
    public int getSequence(long uid, long accountId, int type, EntAdminResult reply_optcount, IntHolder reply_sequence, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackGetSequence(invoke("EntSrv", "getSequence", __packGetSequence(uid, accountId, type), timeout, bUseGlobalTimeout), reply_optcount, reply_sequence);
    }

    /**
     * Non-blocking form with defaults 5000 and true.
     */
    public boolean async_getSequence(long uid, long accountId, int type, GetSequenceCallback callback) {
        return async_getSequence(uid, accountId, type, callback, 5000, true);
    }

    /**
     * Encodes the three fields and passes them with the callback to asyncCall.
     */
    public boolean async_getSequence(long uid, long accountId, int type, GetSequenceCallback callback, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "getSequence", __packGetSequence(uid, accountId, type), callback, timeout, bUseGlobalTimeout);
    }


    /**
    * 获取用户信息接口
    **/
    public static byte[] __packGetUserInfoDetail(UserQuery query) {
        // Single-structure request carrying query: count 1, type 6, then its packed bytes.
        PackBuffer __outbuf = new PackBuffer();
        // query must be non-null, and its size() must match what its packData writes.
        byte[] __outData = new byte[1 + 1 + query.size()];
        __outbuf.setOutBuffer(__outData);
        __outbuf.packByte((byte) 1);
        __outbuf.packByte((byte) 6);
        query.packData(__outbuf);
        return __outData;
    }

    /**
     * Reads the EntAdminResult and then a list of ClientUser appended to reply_data. Unlike
     * __unpackCheckUserDept, the list is required: the reply must announce two fields.
     */
    public static int __unpackGetUserInfoDetail(ResponseNode __rsp, EntAdminResult reply_optcount, ArrayList<ClientUser> reply_data) {
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        int __version__;
        try {
            __version__ = __inbuf.unpackInt();
        }
        catch(PackException e) {
            return -90006;
        }
        try {
            // Two fields are required.
            if(__inbuf.unpackByte() < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 6)) {
                if(reply_optcount == null) {
                    reply_optcount = new EntAdminResult();
                }
                reply_optcount.unpackData(__inbuf);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // The list must carry type byte 4.
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 4)) {
                int arraySize = __inbuf.unpackInt();
                // Element counts outside 0 to 10485760 are a length error.
                if(arraySize > 10485760 || arraySize < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // reply_data must be non-null; users are appended after its existing elements.
                reply_data.ensureCapacity(arraySize);
                for(int i = 0; i < arraySize; i++) {
                    ClientUser r = new ClientUser();
                    r.unpackData(__inbuf);
                    reply_data.add(r);
                }
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            return __version__;
        }
        catch(PackException e) {
            // Users decoded before a failure stay in reply_data.
            if(__version__ != 0) {
                return __version__;
            }
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 5000 and true.
     */
    public int getUserInfoDetail(UserQuery query, EntAdminResult reply_optcount, ArrayList<ClientUser> reply_data) {
        return getUserInfoDetail(query, reply_optcount, reply_data, 5000, true);
    }

    /**
     * Chains __packGetUserInfoDetail, invoke and __unpackGetUserInfoDetail.
     */
    public int getUserInfoDetail(UserQuery query, EntAdminResult reply_optcount, ArrayList<ClientUser> reply_data, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackGetUserInfoDetail(invoke("EntSrv", "getUserInfoDetail", __packGetUserInfoDetail(query), timeout, bUseGlobalTimeout), reply_optcount, reply_data);
    }

    /**
     * Non-blocking form with defaults 5000 and true.
     */
    public boolean async_getUserInfoDetail(UserQuery query, GetUserInfoDetailCallback callback) {
        return async_getUserInfoDetail(query, callback, 5000, true);
    }

    /**
     * Encodes query and passes it with the callback to asyncCall.
     */
    public boolean async_getUserInfoDetail(UserQuery query, GetUserInfoDetailCallback callback, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "getUserInfoDetail", __packGetUserInfoDetail(query), callback, timeout, bUseGlobalTimeout);
    }


    /**
    * 设置企业加密通讯录
    **/
    public static byte[] __packGroupEncryptContact(long orgId, int mode) {
        // Count 2, then orgId as a long and mode as an int, both after type byte 2.
        PackBuffer __outbuf = new PackBuffer();
        byte[] __outData = new byte[1 + 1 + PackBuffer.longSize(orgId) + 1 + PackBuffer.intSize(mode)];
        __outbuf.setOutBuffer(__outData);
        __outbuf.packByte((byte) 2);
        __outbuf.packByte((byte) 2);
        __outbuf.packLong(orgId);
        __outbuf.packByte((byte) 2);
        __outbuf.packInt(mode);
        return __outData;
    }

    /**
     * Decoder without body fields: the result is the nonzero return code, else the leading int,
     * else -90006.
     */
    public static int __unpackGroupEncryptContact(ResponseNode __rsp) {
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        try {
            int __version__ = __inbuf.unpackInt();
            return __version__;
        }
        catch(PackException e) {
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 5000 and true.
     */
    public int groupEncryptContact(long orgId, int mode) {
        return groupEncryptContact(orgId, mode, 5000, true);
    }

    /**
     * Chains __packGroupEncryptContact, invoke and __unpackGroupEncryptContact.
     */
    public int groupEncryptContact(long orgId, int mode, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackGroupEncryptContact(invoke("EntSrv", "groupEncryptContact", __packGroupEncryptContact(orgId, mode), timeout, bUseGlobalTimeout));
    }

    /**
     * Non-blocking form with defaults 5000 and true.
     */
    public boolean async_groupEncryptContact(long orgId, int mode, GroupEncryptContactCallback callback) {
        return async_groupEncryptContact(orgId, mode, callback, 5000, true);
    }

    /**
     * Encodes orgId and mode and passes them with the callback to asyncCall.
     */
    public boolean async_groupEncryptContact(long orgId, int mode, GroupEncryptContactCallback callback, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "groupEncryptContact", __packGroupEncryptContact(orgId, mode), callback, timeout, bUseGlobalTimeout);
    }


    /**
    * 查询管理员和角色对应关系
    **/
    public static byte[] __packListAdminRole(ArrayList<Long> setOrgId) {
        PackBuffer __outbuf = new PackBuffer();
        // Same list-of-longs layout as __packCheckVersion; a null list gives the 4 bytes 1, 4, 2,
        // 0.
        int bodySize = 3;
        if(setOrgId == null) {
            bodySize += 1;
        } else {
            bodySize += PackBuffer.intSize(setOrgId.size());
            for(int i = 0; i < setOrgId.size(); i++) {
                bodySize += PackBuffer.longSize(setOrgId.get(i).longValue());
            }
        }
        byte[] __outData = new byte[bodySize];
        __outbuf.setOutBuffer(__outData);
        __outbuf.packByte((byte) 1);
        __outbuf.packByte((byte) 4);
        __outbuf.packByte((byte) 2);
        // Null and non-null lists are written through different calls that match the size
        // branches.
        if(setOrgId == null) {
            __outbuf.packByte((byte) 0);
        } else {
            __outbuf.packInt(setOrgId.size());
            for(int i = 0; i < setOrgId.size(); i++) {
                __outbuf.packLong(setOrgId.get(i).longValue());
            }
        }
        return __outData;
    }

    /**
     * Decodes a map from long keys to AdminRole structures into reply_data, which must be
     * non-null.
     */
    public static int __unpackListAdminRole(ResponseNode __rsp, TreeMap<Long, AdminRole> reply_data) {
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        int __version__;
        try {
            __version__ = __inbuf.unpackInt();
        }
        catch(PackException e) {
            return -90006;
        }
        try {
            if(__inbuf.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Type byte 5 must mark the map.
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 5)) {
                int mapSize = __inbuf.unpackInt();
                // Entry counts outside 0 to 10485760 are a length error.
                if(mapSize > 10485760 || mapSize < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                for(int i = 0; i < mapSize; i++) {
                    // Each entry is a long key followed directly by an AdminRole structure without
                    // a type byte. A fresh AdminRole per entry means no value is shared between
                    // keys; a repeated key keeps the later value.
                    Long k = new Long(__inbuf.unpackLong());
                    AdminRole v = new AdminRole();
                    v.unpackData(__inbuf);
                    reply_data.put(k,v);
                }
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            return __version__;
        }
        catch(PackException e) {
            // Roles added before a failure remain in reply_data.
            if(__version__ != 0) {
                return __version__;
            }
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 5000 and true.
     */
    public int listAdminRole(ArrayList<Long> setOrgId, TreeMap<Long, AdminRole> reply_data) {
        return listAdminRole(setOrgId, reply_data, 5000, true);
    }

    /**
     * Chains __packListAdminRole, invoke and __unpackListAdminRole.
     */
    public int listAdminRole(ArrayList<Long> setOrgId, TreeMap<Long, AdminRole> reply_data, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackListAdminRole(invoke("EntSrv", "listAdminRole", __packListAdminRole(setOrgId), timeout, bUseGlobalTimeout), reply_data);
    }

    /**
     * Non-blocking form with defaults 5000 and true.
     */
    public boolean async_listAdminRole(ArrayList<Long> setOrgId, ListAdminRoleCallback callback) {
        return async_listAdminRole(setOrgId, callback, 5000, true);
    }

    /**
     * Encodes setOrgId and passes it with the callback to asyncCall.
     */
    public boolean async_listAdminRole(ArrayList<Long> setOrgId, ListAdminRoleCallback callback, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "listAdminRole", __packListAdminRole(setOrgId), callback, timeout, bUseGlobalTimeout);
    }


    /**
    * 查询企业未激活人员列表
    **/
    public static byte[] __packListNoActivation(long userId, int offset, int count) {
        // Three fields announced by count 3: userId as a long, then offset and count as ints, all
        // after type byte 2.
        PackBuffer __outbuf = new PackBuffer();
        // Size: count byte, three type bytes, one long size and two int sizes.
        byte[] __outData = new byte[1 + 1 + PackBuffer.longSize(userId) + 1 + PackBuffer.intSize(offset) + 1 + PackBuffer.intSize(count)];
        __outbuf.setOutBuffer(__outData);
        __outbuf.packByte((byte) 3);
        __outbuf.packByte((byte) 2);
        __outbuf.packLong(userId);
        __outbuf.packByte((byte) 2);
        __outbuf.packInt(offset);
        __outbuf.packByte((byte) 2);
        __outbuf.packInt(count);
        return __outData;
    }

    /**
     * The list comes first in this reply: ClientUser elements appended to reply_users, then the
     * EntAdminResult. Both fields are required.
     */
    public static int __unpackListNoActivation(ResponseNode __rsp, ArrayList<ClientUser> reply_users, EntAdminResult reply_optcount) {
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        int __version__;
        try {
            __version__ = __inbuf.unpackInt();
        }
        catch(PackException e) {
            return -90006;
        }
        try {
            // Fewer than two announced fields is a length error.
            if(__inbuf.unpackByte() < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 4)) {
                int arraySize = __inbuf.unpackInt();
                // List lengths outside 0 to 10485760 end decoding.
                if(arraySize > 10485760 || arraySize < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // reply_users must be non-null; each page is appended after its existing elements,
                // so reusing one list across calls accumulates the pages.
                reply_users.ensureCapacity(arraySize);
                for(int i = 0; i < arraySize; i++) {
                    ClientUser r = new ClientUser();
                    r.unpackData(__inbuf);
                    reply_users.add(r);
                }
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 6)) {
                // The structure follows the list, so a failure inside the list leaves
                // reply_optcount untouched.
                if(reply_optcount == null) {
                    reply_optcount = new EntAdminResult();
                }
                reply_optcount.unpackData(__inbuf);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            return __version__;
        }
        catch(PackException e) {
            // Nonzero leading int is kept on failure; zero becomes -90006.
            if(__version__ != 0) {
                return __version__;
            }
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 5000 and true.
     */
    public int listNoActivation(long userId, int offset, int count, ArrayList<ClientUser> reply_users, EntAdminResult reply_optcount) {
        return listNoActivation(userId, offset, count, reply_users, reply_optcount, 5000, true);
    }

    /**
     * Chains __packListNoActivation, invoke and __unpackListNoActivation.
     */
    public int listNoActivation(long userId, int offset, int count, ArrayList<ClientUser> reply_users, EntAdminResult reply_optcount, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackListNoActivation(invoke("EntSrv", "listNoActivation", __packListNoActivation(userId, offset, count), timeout, bUseGlobalTimeout), reply_users, reply_optcount);
    }

    /**
     * Non-blocking form with defaults 5000 and true.
     */
    public boolean async_listNoActivation(long userId, int offset, int count, ListNoActivationCallback callback) {
        return async_listNoActivation(userId, offset, count, callback, 5000, true);
    }

    /**
     * Encodes the three fields and passes them with the callback to asyncCall.
     */
    public boolean async_listNoActivation(long userId, int offset, int count, ListNoActivationCallback callback, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "listNoActivation", __packListNoActivation(userId, offset, count), callback, timeout, bUseGlobalTimeout);
    }


    /**
    * 手机号迁移
    **/
    public static byte[] __packMigrationMobile(String sourceMobile, String destMobile, String uid) {
        // Three strings in the order sourceMobile, destMobile, uid, each after type byte 3,
        // announced by count 3; __packReplaceMobile and __packUserExperience write the same shape.
        PackBuffer __outbuf = new PackBuffer();
        // Size: count byte, three type bytes and the three encoded string sizes.
        byte[] __outData = new byte[1 + 1 + PackBuffer.stringSize(sourceMobile) + 1 + PackBuffer.stringSize(destMobile) + 1 + PackBuffer.stringSize(uid)];
        __outbuf.setOutBuffer(__outData);
        __outbuf.packByte((byte) 3);
        __outbuf.packByte((byte) 3);
        __outbuf.packString(sourceMobile);
        __outbuf.packByte((byte) 3);
        __outbuf.packString(destMobile);
        __outbuf.packByte((byte) 3);
        __outbuf.packString(uid);
        return __outData;
    }

    /**
     * Single EntAdminResult reply, decoded as in __unpackCancelUser.
     */
    public static int __unpackMigrationMobile(ResponseNode __rsp, EntAdminResult reply_optcount) {
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        int __version__;
        try {
            __version__ = __inbuf.unpackInt();
        }
        catch(PackException e) {
            return -90006;
        }
        try {
            // One announced field is required.
            if(__inbuf.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 6)) {
                // A null argument is replaced by a local object so the structure is still
                // consumed.
                if(reply_optcount == null) {
                    reply_optcount = new EntAdminResult();
                }
                reply_optcount.unpackData(__inbuf);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            return __version__;
        }
        catch(PackException e) {
            // A nonzero leading int is returned even after a decode error.
            if(__version__ != 0) {
                return __version__;
            }
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 300000 and true, the same long default as cancelUser.
     */
    public int migrationMobile(String sourceMobile, String destMobile, String uid, EntAdminResult reply_optcount) {
        return migrationMobile(sourceMobile, destMobile, uid, reply_optcount, 300000, true);
    }

    /**
     * Chains __packMigrationMobile, invoke and __unpackMigrationMobile.
     */
    public int migrationMobile(String sourceMobile, String destMobile, String uid, EntAdminResult reply_optcount, int timeout/*=300000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackMigrationMobile(invoke("EntSrv", "migrationMobile", __packMigrationMobile(sourceMobile, destMobile, uid), timeout, bUseGlobalTimeout), reply_optcount);
    }

    /**
     * Non-blocking form with defaults 300000 and true.
     */
    public boolean async_migrationMobile(String sourceMobile, String destMobile, String uid, MigrationMobileCallback callback) {
        return async_migrationMobile(sourceMobile, destMobile, uid, callback, 300000, true);
    }

    /**
     * Encodes the three strings and passes them with the callback to asyncCall.
     */
    public boolean async_migrationMobile(String sourceMobile, String destMobile, String uid, MigrationMobileCallback callback, int timeout/*=300000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "migrationMobile", __packMigrationMobile(sourceMobile, destMobile, uid), callback, timeout, bUseGlobalTimeout);
    }


    /**
    * 更换手机号
    **/
    public static byte[] __packReplaceMobile(String sourceMobile, String destMobile, String uid) {
        // Same three-string layout as __packMigrationMobile: sourceMobile, destMobile, uid.
        PackBuffer __outbuf = new PackBuffer();
        // Size: count byte, three type bytes and the three encoded string sizes.
        byte[] __outData = new byte[1 + 1 + PackBuffer.stringSize(sourceMobile) + 1 + PackBuffer.stringSize(destMobile) + 1 + PackBuffer.stringSize(uid)];
        __outbuf.setOutBuffer(__outData);
        __outbuf.packByte((byte) 3);
        __outbuf.packByte((byte) 3);
        __outbuf.packString(sourceMobile);
        __outbuf.packByte((byte) 3);
        __outbuf.packString(destMobile);
        __outbuf.packByte((byte) 3);
        __outbuf.packString(uid);
        return __outData;
    }

    /**
     * Single EntAdminResult reply, decoded as in __unpackCancelUser.
     */
    public static int __unpackReplaceMobile(ResponseNode __rsp, EntAdminResult reply_optcount) {
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        int __version__;
        try {
            __version__ = __inbuf.unpackInt();
        }
        catch(PackException e) {
            return -90006;
        }
        try {
            // At least one field must be announced.
            if(__inbuf.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 6)) {
                // Local object for a null argument keeps decoding in step.
                if(reply_optcount == null) {
                    reply_optcount = new EntAdminResult();
                }
                reply_optcount.unpackData(__inbuf);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            return __version__;
        }
        catch(PackException e) {
            // Nonzero leading int is the result even when decoding fails.
            if(__version__ != 0) {
                return __version__;
            }
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 300000 and true.
     */
    public int replaceMobile(String sourceMobile, String destMobile, String uid, EntAdminResult reply_optcount) {
        return replaceMobile(sourceMobile, destMobile, uid, reply_optcount, 300000, true);
    }

    /**
     * Chains __packReplaceMobile, invoke and __unpackReplaceMobile.
     */
    public int replaceMobile(String sourceMobile, String destMobile, String uid, EntAdminResult reply_optcount, int timeout/*=300000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackReplaceMobile(invoke("EntSrv", "replaceMobile", __packReplaceMobile(sourceMobile, destMobile, uid), timeout, bUseGlobalTimeout), reply_optcount);
    }

    /**
     * Non-blocking form with defaults 300000 and true.
     */
    public boolean async_replaceMobile(String sourceMobile, String destMobile, String uid, ReplaceMobileCallback callback) {
        return async_replaceMobile(sourceMobile, destMobile, uid, callback, 300000, true);
    }

    /**
     * Encodes the three strings and passes them with the callback to asyncCall.
     */
    public boolean async_replaceMobile(String sourceMobile, String destMobile, String uid, ReplaceMobileCallback callback, int timeout/*=300000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "replaceMobile", __packReplaceMobile(sourceMobile, destMobile, uid), callback, timeout, bUseGlobalTimeout);
    }


    /**
    * 单位和权限验证
    **/
    public static byte[] __packRocketMessageAuth(ArrayList<Long> orgId, String kLevelStr, String kuids) {
        PackBuffer __outbuf = new PackBuffer();
        // Starts at 5 for the single-byte items: count 3, list type 4, element type 2, and a type
        // byte 3 before each of the two strings. A null orgId adds one byte, for the zero written
        // in place of its count.
        int bodySize = 5;
        if(orgId == null) {
            bodySize += 1;
        } else {
            bodySize += PackBuffer.intSize(orgId.size());
            for(int i = 0; i < orgId.size(); i++) {
                bodySize += PackBuffer.longSize(orgId.get(i).longValue());
            }
        }
        // The two strings' encoded sizes are added after the list part, in the order they are
        // written.
        bodySize += PackBuffer.stringSize(kLevelStr) + PackBuffer.stringSize(kuids);
        byte[] __outData = new byte[bodySize];
        __outbuf.setOutBuffer(__outData);
        __outbuf.packByte((byte) 3);
        __outbuf.packByte((byte) 4);
        __outbuf.packByte((byte) 2);
        // A null orgId is written as one zero byte; otherwise its count and ids follow.
        if(orgId == null) {
            __outbuf.packByte((byte) 0);
        } else {
            __outbuf.packInt(orgId.size());
            for(int i = 0; i < orgId.size(); i++) {
                __outbuf.packLong(orgId.get(i).longValue());
            }
        }
        // The strings come after the list, so their offset depends on how many ids were written.
        __outbuf.packByte((byte) 3);
        __outbuf.packString(kLevelStr);
        __outbuf.packByte((byte) 3);
        __outbuf.packString(kuids);
        return __outData;
    }

    /**
     * Single EntAdminResult reply, decoded as in __unpackCancelUser.
     */
    public static int __unpackRocketMessageAuth(ResponseNode __rsp, EntAdminResult reply_optcount) {
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        int __version__;
        try {
            __version__ = __inbuf.unpackInt();
        }
        catch(PackException e) {
            return -90006;
        }
        try {
            // One announced field is required.
            if(__inbuf.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 6)) {
                // Local object for a null argument, so the structure is consumed.
                if(reply_optcount == null) {
                    reply_optcount = new EntAdminResult();
                }
                reply_optcount.unpackData(__inbuf);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            return __version__;
        }
        catch(PackException e) {
            // Nonzero leading int is kept on failure; zero becomes -90006.
            if(__version__ != 0) {
                return __version__;
            }
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 5000 and true.
     */
    public int rocketMessageAuth(ArrayList<Long> orgId, String kLevelStr, String kuids, EntAdminResult reply_optcount) {
        return rocketMessageAuth(orgId, kLevelStr, kuids, reply_optcount, 5000, true);
    }

    /**
     * Chains __packRocketMessageAuth, invoke and __unpackRocketMessageAuth.
     */
    public int rocketMessageAuth(ArrayList<Long> orgId, String kLevelStr, String kuids, EntAdminResult reply_optcount, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackRocketMessageAuth(invoke("EntSrv", "rocketMessageAuth", __packRocketMessageAuth(orgId, kLevelStr, kuids), timeout, bUseGlobalTimeout), reply_optcount);
    }

    /**
     * Non-blocking form with defaults 5000 and true.
     */
    public boolean async_rocketMessageAuth(ArrayList<Long> orgId, String kLevelStr, String kuids, RocketMessageAuthCallback callback) {
        return async_rocketMessageAuth(orgId, kLevelStr, kuids, callback, 5000, true);
    }

    /**
     * Encodes the list and both strings and passes them with the callback to asyncCall.
     */
    public boolean async_rocketMessageAuth(ArrayList<Long> orgId, String kLevelStr, String kuids, RocketMessageAuthCallback callback, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "rocketMessageAuth", __packRocketMessageAuth(orgId, kLevelStr, kuids), callback, timeout, bUseGlobalTimeout);
    }


    /**
    * 保存部门信息
    **/
    public static byte[] __packSaveDept(ClientDeptInfo dept) {
        // Same single-structure layout as __packDelClientDept: count 1, type 6, then dept's packed
        // bytes.
        PackBuffer __outbuf = new PackBuffer();
        // dept must be non-null, and its size() must equal what its packData writes.
        byte[] __outData = new byte[1 + 1 + dept.size()];
        __outbuf.setOutBuffer(__outData);
        __outbuf.packByte((byte) 1);
        __outbuf.packByte((byte) 6);
        dept.packData(__outbuf);
        return __outData;
    }

    /**
     * Single EntAdminResult reply, decoded as in __unpackCancelUser.
     */
    public static int __unpackSaveDept(ResponseNode __rsp, EntAdminResult reply_optcount) {
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        int __version__;
        try {
            __version__ = __inbuf.unpackInt();
        }
        catch(PackException e) {
            return -90006;
        }
        try {
            // One announced field is required.
            if(__inbuf.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 6)) {
                // Null argument: the structure is read into a local object and dropped.
                if(reply_optcount == null) {
                    reply_optcount = new EntAdminResult();
                }
                reply_optcount.unpackData(__inbuf);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            return __version__;
        }
        catch(PackException e) {
            // A nonzero leading int is returned even after a decode error.
            if(__version__ != 0) {
                return __version__;
            }
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 5000 and true.
     */
    public int saveDept(ClientDeptInfo dept, EntAdminResult reply_optcount) {
        return saveDept(dept, reply_optcount, 5000, true);
    }

    /**
     * Chains __packSaveDept, invoke and __unpackSaveDept.
     */
    public int saveDept(ClientDeptInfo dept, EntAdminResult reply_optcount, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackSaveDept(invoke("EntSrv", "saveDept", __packSaveDept(dept), timeout, bUseGlobalTimeout), reply_optcount);
    }

    /**
     * Non-blocking form with defaults 5000 and true.
     */
    public boolean async_saveDept(ClientDeptInfo dept, SaveDeptCallback callback) {
        return async_saveDept(dept, callback, 5000, true);
    }

    /**
     * Encodes dept and passes it with the callback to asyncCall.
     */
    public boolean async_saveDept(ClientDeptInfo dept, SaveDeptCallback callback, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "saveDept", __packSaveDept(dept), callback, timeout, bUseGlobalTimeout);
    }


    /**
    * 保存自定义配置
    **/
    public static byte[] __packSaveOrgCustom(OrgCustomName custom) {
        // Single-structure request carrying custom: count 1, type 6, then its packed bytes.
        PackBuffer __outbuf = new PackBuffer();
        // custom must be non-null, and its size() must match what its packData writes.
        byte[] __outData = new byte[1 + 1 + custom.size()];
        __outbuf.setOutBuffer(__outData);
        __outbuf.packByte((byte) 1);
        __outbuf.packByte((byte) 6);
        custom.packData(__outbuf);
        return __outData;
    }

    /**
     * Single EntAdminResult reply, decoded as in __unpackCancelUser.
     */
    public static int __unpackSaveOrgCustom(ResponseNode __rsp, EntAdminResult reply_optcount) {
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        int __version__;
        try {
            __version__ = __inbuf.unpackInt();
        }
        catch(PackException e) {
            return -90006;
        }
        try {
            // At least one field must be announced.
            if(__inbuf.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 6)) {
                // Local object for a null argument keeps the buffer in step.
                if(reply_optcount == null) {
                    reply_optcount = new EntAdminResult();
                }
                reply_optcount.unpackData(__inbuf);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            return __version__;
        }
        catch(PackException e) {
            // Nonzero leading int stands as the result after a failure.
            if(__version__ != 0) {
                return __version__;
            }
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 5000 and true.
     */
    public int saveOrgCustom(OrgCustomName custom, EntAdminResult reply_optcount) {
        return saveOrgCustom(custom, reply_optcount, 5000, true);
    }

    /**
     * Chains __packSaveOrgCustom, invoke and __unpackSaveOrgCustom.
     */
    public int saveOrgCustom(OrgCustomName custom, EntAdminResult reply_optcount, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackSaveOrgCustom(invoke("EntSrv", "saveOrgCustom", __packSaveOrgCustom(custom), timeout, bUseGlobalTimeout), reply_optcount);
    }

    /**
     * Non-blocking form with defaults 5000 and true.
     */
    public boolean async_saveOrgCustom(OrgCustomName custom, SaveOrgCustomCallback callback) {
        return async_saveOrgCustom(custom, callback, 5000, true);
    }

    /**
     * Encodes custom and passes it with the callback to asyncCall.
     */
    public boolean async_saveOrgCustom(OrgCustomName custom, SaveOrgCustomCallback callback, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "saveOrgCustom", __packSaveOrgCustom(custom), callback, timeout, bUseGlobalTimeout);
    }


    /**
    * 保存企业扩展信息
    **/
    public static byte[] __packSaveOrgExtra(long orgId, int type, String val) {
        // Three fields announced by count 3: orgId as a long and type as an int, each after type
        // byte 2, then val as a string after type byte 3.
        PackBuffer __outbuf = new PackBuffer();
        // Size: count byte, three type bytes, and the encoded sizes of the long, the int and the
        // string.
        byte[] __outData = new byte[1 + 1 + PackBuffer.longSize(orgId) + 1 + PackBuffer.intSize(type) + 1 + PackBuffer.stringSize(val)];
        __outbuf.setOutBuffer(__outData);
        __outbuf.packByte((byte) 3);
        __outbuf.packByte((byte) 2);
        __outbuf.packLong(orgId);
        __outbuf.packByte((byte) 2);
        __outbuf.packInt(type);
        __outbuf.packByte((byte) 3);
        __outbuf.packString(val);
        return __outData;
    }

    /**
     * Decoder without body fields: a nonzero return code, else the leading int, else -90006.
     */
    public static int __unpackSaveOrgExtra(ResponseNode __rsp) {
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        try {
            int __version__ = __inbuf.unpackInt();
            return __version__;
        }
        catch(PackException e) {
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 5000 and true.
     */
    public int saveOrgExtra(long orgId, int type, String val) {
        return saveOrgExtra(orgId, type, val, 5000, true);
    }

    /**
     * Chains __packSaveOrgExtra, invoke and __unpackSaveOrgExtra.
     */
    public int saveOrgExtra(long orgId, int type, String val, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackSaveOrgExtra(invoke("EntSrv", "saveOrgExtra", __packSaveOrgExtra(orgId, type, val), timeout, bUseGlobalTimeout));
    }

    /**
     * Non-blocking form with defaults 5000 and true.
     */
    public boolean async_saveOrgExtra(long orgId, int type, String val, SaveOrgExtraCallback callback) {
        return async_saveOrgExtra(orgId, type, val, callback, 5000, true);
    }

    /**
     * Encodes the three fields and passes them with the callback to asyncCall.
     */
    public boolean async_saveOrgExtra(long orgId, int type, String val, SaveOrgExtraCallback callback, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "saveOrgExtra", __packSaveOrgExtra(orgId, type, val), callback, timeout, bUseGlobalTimeout);
    }


    /**
    * 保存企业LOGO
    **/
    public static byte[] __packSaveOrgLogo(OrgLogo orgLogo) {
        // Single-structure request carrying orgLogo: count 1, type 6, then its packed bytes.
        PackBuffer __outbuf = new PackBuffer();
        // orgLogo must be non-null, and its size() must match what its packData writes.
        byte[] __outData = new byte[1 + 1 + orgLogo.size()];
        __outbuf.setOutBuffer(__outData);
        __outbuf.packByte((byte) 1);
        __outbuf.packByte((byte) 6);
        orgLogo.packData(__outbuf);
        return __outData;
    }

    /**
     * Single EntAdminResult reply, decoded as in __unpackCancelUser.
     */
    public static int __unpackSaveOrgLogo(ResponseNode __rsp, EntAdminResult reply_optcount) {
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        int __version__;
        try {
            __version__ = __inbuf.unpackInt();
        }
        catch(PackException e) {
            return -90006;
        }
        try {
            // One announced field is required.
            if(__inbuf.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 6)) {
                // A null argument gets a local object so the structure's bytes are consumed.
                if(reply_optcount == null) {
                    reply_optcount = new EntAdminResult();
                }
                reply_optcount.unpackData(__inbuf);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            return __version__;
        }
        catch(PackException e) {
            // Nonzero leading int is kept on failure; zero becomes -90006.
            if(__version__ != 0) {
                return __version__;
            }
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 5000 and true.
     */
    public int saveOrgLogo(OrgLogo orgLogo, EntAdminResult reply_optcount) {
        return saveOrgLogo(orgLogo, reply_optcount, 5000, true);
    }

    /**
     * Chains __packSaveOrgLogo, invoke and __unpackSaveOrgLogo.
     */
    public int saveOrgLogo(OrgLogo orgLogo, EntAdminResult reply_optcount, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackSaveOrgLogo(invoke("EntSrv", "saveOrgLogo", __packSaveOrgLogo(orgLogo), timeout, bUseGlobalTimeout), reply_optcount);
    }

    /**
     * Non-blocking form with defaults 5000 and true.
     */
    public boolean async_saveOrgLogo(OrgLogo orgLogo, SaveOrgLogoCallback callback) {
        return async_saveOrgLogo(orgLogo, callback, 5000, true);
    }

    /**
     * Encodes orgLogo and passes it with the callback to asyncCall.
     */
    public boolean async_saveOrgLogo(OrgLogo orgLogo, SaveOrgLogoCallback callback, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "saveOrgLogo", __packSaveOrgLogo(orgLogo), callback, timeout, bUseGlobalTimeout);
    }


    /**
    * 保存用户信息
    **/
    public static byte[] __packSaveUser(ArrayList<ClientUser> user) {
        PackBuffer __outbuf = new PackBuffer();
        // Starts at 3 for count byte 1, list type 4 and element type 6; each element then adds its
        // own size(), with no type byte per element. A null list adds one byte for a zero count
        // byte.
        int bodySize = 3;
        if(user == null) {
            bodySize += 1;
        } else {
            bodySize += PackBuffer.intSize(user.size());
            for(int i = 0; i < user.size(); i++) {
                // Every element must be non-null, since its size() is called, and the sum must
                // equal what the packData calls below write.
                bodySize += user.get(i).size();
            }
        }
        byte[] __outData = new byte[bodySize];
        __outbuf.setOutBuffer(__outData);
        __outbuf.packByte((byte) 1);
        __outbuf.packByte((byte) 4);
        __outbuf.packByte((byte) 6);
        // A null list is written as one zero byte; otherwise the int count is followed by each
        // user's packed bytes in list order.
        if(user == null) {
            __outbuf.packByte((byte) 0);
        } else {
            __outbuf.packInt(user.size());
            for(int i = 0; i < user.size(); i++) {
                user.get(i).packData(__outbuf);
            }
        }
        return __outData;
    }

    /**
     * Decodes three required fields in order: the EntAdminResult, a list of strings appended to
     * reply_usn, and a list of ClientUser appended to reply_updatedUser. Both lists must be
     * non-null.
     */
    public static int __unpackSaveUser(ResponseNode __rsp, EntAdminResult reply_optcount, ArrayList<String> reply_usn, ArrayList<ClientUser> reply_updatedUser) {
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        int __version__;
        try {
            __version__ = __inbuf.unpackInt();
        }
        catch(PackException e) {
            return -90006;
        }
        try {
            // Fewer than three announced fields is a length error.
            if(__inbuf.unpackByte() < 3) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 6)) {
                // Local object for a null reply_optcount, so both lists that follow start at the
                // right offset.
                if(reply_optcount == null) {
                    reply_optcount = new EntAdminResult();
                }
                reply_optcount.unpackData(__inbuf);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // First list: plain strings, each read directly with unpackString.
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 4)) {
                int arraySize = __inbuf.unpackInt();
                // The string list's length is bounded to 0 to 10485760.
                if(arraySize > 10485760 || arraySize < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                reply_usn.ensureCapacity(arraySize);
                for(int i = 0; i < arraySize; i++) {
                    String r;
                    r = __inbuf.unpackString();
                    reply_usn.add(r);
                }
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // Second list: ClientUser structures, with a count bounded on its own.
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 4)) {
                int arraySize = __inbuf.unpackInt();
                if(arraySize > 10485760 || arraySize < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                reply_updatedUser.ensureCapacity(arraySize);
                for(int i = 0; i < arraySize; i++) {
                    ClientUser r = new ClientUser();
                    r.unpackData(__inbuf);
                    // If decoding fails here, reply_usn already holds all its strings while
                    // reply_updatedUser holds only the users read so far.
                    reply_updatedUser.add(r);
                }
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            return __version__;
        }
        catch(PackException e) {
            // Nonzero leading int is kept on failure; zero becomes -90006.
            if(__version__ != 0) {
                return __version__;
            }
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 50000 and true.
     */
    public int saveUser(ArrayList<ClientUser> user, EntAdminResult reply_optcount, ArrayList<String> reply_usn, ArrayList<ClientUser> reply_updatedUser) {
        return saveUser(user, reply_optcount, reply_usn, reply_updatedUser, 50000, true);
    }

    /**
     * Chains __packSaveUser, invoke and __unpackSaveUser, filling all three reply arguments.
     */
    public int saveUser(ArrayList<ClientUser> user, EntAdminResult reply_optcount, ArrayList<String> reply_usn, ArrayList<ClientUser> reply_updatedUser, int timeout/*=50000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackSaveUser(invoke("EntSrv", "saveUser", __packSaveUser(user), timeout, bUseGlobalTimeout), reply_optcount, reply_usn, reply_updatedUser);
    }

    /**
     * Non-blocking form with defaults 50000 and true.
     */
    public boolean async_saveUser(ArrayList<ClientUser> user, SaveUserCallback callback) {
        return async_saveUser(user, callback, 50000, true);
    }

    /**
     * Encodes the user list and passes it with the callback to asyncCall.
     */
    public boolean async_saveUser(ArrayList<ClientUser> user, SaveUserCallback callback, int timeout/*=50000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "saveUser", __packSaveUser(user), callback, timeout, bUseGlobalTimeout);
    }


    /**
    * 发送激活码
    **/
    public static byte[] __packSendActivation(long userId, ClientSendActive activeDate) {
        // Two fields announced by count 2: userId as a long after type byte 2, then the activeDate
        // structure after type byte 6.
        PackBuffer __outbuf = new PackBuffer();
        // activeDate must be non-null; its size() is part of the array length, so it must match
        // the bytes its packData writes.
        byte[] __outData = new byte[1 + 1 + PackBuffer.longSize(userId) + 1 + activeDate.size()];
        __outbuf.setOutBuffer(__outData);
        __outbuf.packByte((byte) 2);
        __outbuf.packByte((byte) 2);
        __outbuf.packLong(userId);
        __outbuf.packByte((byte) 6);
        activeDate.packData(__outbuf);
        return __outData;
    }

    /**
     * Single EntAdminResult reply, decoded as in __unpackCancelUser.
     */
    public static int __unpackSendActivation(ResponseNode __rsp, EntAdminResult reply_optcount) {
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        int __version__;
        try {
            __version__ = __inbuf.unpackInt();
        }
        catch(PackException e) {
            return -90006;
        }
        try {
            // One announced field is required.
            if(__inbuf.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 6)) {
                // A null argument gets a local object so the structure is still read.
                if(reply_optcount == null) {
                    reply_optcount = new EntAdminResult();
                }
                reply_optcount.unpackData(__inbuf);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            return __version__;
        }
        catch(PackException e) {
            // A nonzero leading int is returned even after a decode error.
            if(__version__ != 0) {
                return __version__;
            }
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 5000 and true.
     */
    public int sendActivation(long userId, ClientSendActive activeDate, EntAdminResult reply_optcount) {
        return sendActivation(userId, activeDate, reply_optcount, 5000, true);
    }

    /**
     * Chains __packSendActivation, invoke and __unpackSendActivation.
     */
    public int sendActivation(long userId, ClientSendActive activeDate, EntAdminResult reply_optcount, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackSendActivation(invoke("EntSrv", "sendActivation", __packSendActivation(userId, activeDate), timeout, bUseGlobalTimeout), reply_optcount);
    }

    /**
     * Non-blocking form with defaults 5000 and true.
     */
    public boolean async_sendActivation(long userId, ClientSendActive activeDate, SendActivationCallback callback) {
        return async_sendActivation(userId, activeDate, callback, 5000, true);
    }

    /**
     * Encodes userId and activeDate and passes them with the callback to asyncCall.
     */
    public boolean async_sendActivation(long userId, ClientSendActive activeDate, SendActivationCallback callback, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "sendActivation", __packSendActivation(userId, activeDate), callback, timeout, bUseGlobalTimeout);
    }


    /**
    * 发送验证码
    **/
    public static byte[] __packSendAuthCode(String mobile, int platform, int type) {
        // Three fields announced by count 3: mobile as a string after type byte 3, then platform
        // and type as ints after type byte 2.
        PackBuffer __outbuf = new PackBuffer();
        // Size: count byte, three type bytes, one string size and two int sizes.
        byte[] __outData = new byte[1 + 1 + PackBuffer.stringSize(mobile) + 1 + PackBuffer.intSize(platform) + 1 + PackBuffer.intSize(type)];
        __outbuf.setOutBuffer(__outData);
        __outbuf.packByte((byte) 3);
        __outbuf.packByte((byte) 3);
        __outbuf.packString(mobile);
        __outbuf.packByte((byte) 2);
        __outbuf.packInt(platform);
        __outbuf.packByte((byte) 2);
        __outbuf.packInt(type);
        return __outData;
    }

    /**
     * Single EntAdminResult reply, decoded as in __unpackCancelUser.
     */
    public static int __unpackSendAuthCode(ResponseNode __rsp, EntAdminResult reply_optcount) {
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        int __version__;
        try {
            __version__ = __inbuf.unpackInt();
        }
        catch(PackException e) {
            return -90006;
        }
        try {
            // At least one field must be announced.
            if(__inbuf.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 6)) {
                // Local object for a null argument keeps decoding in step.
                if(reply_optcount == null) {
                    reply_optcount = new EntAdminResult();
                }
                reply_optcount.unpackData(__inbuf);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            return __version__;
        }
        catch(PackException e) {
            // Nonzero leading int stands as the result after a failure.
            if(__version__ != 0) {
                return __version__;
            }
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 5000 and true.
     */
    public int sendAuthCode(String mobile, int platform, int type, EntAdminResult reply_optcount) {
        return sendAuthCode(mobile, platform, type, reply_optcount, 5000, true);
    }

    /**
     * Chains __packSendAuthCode, invoke and __unpackSendAuthCode.
     */
    public int sendAuthCode(String mobile, int platform, int type, EntAdminResult reply_optcount, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackSendAuthCode(invoke("EntSrv", "sendAuthCode", __packSendAuthCode(mobile, platform, type), timeout, bUseGlobalTimeout), reply_optcount);
    }

    /**
     * Non-blocking form with defaults 5000 and true.
     */
    public boolean async_sendAuthCode(String mobile, int platform, int type, SendAuthCodeCallback callback) {
        return async_sendAuthCode(mobile, platform, type, callback, 5000, true);
    }

    /**
     * Encodes the three fields and passes them with the callback to asyncCall.
     */
    public boolean async_sendAuthCode(String mobile, int platform, int type, SendAuthCodeCallback callback, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "sendAuthCode", __packSendAuthCode(mobile, platform, type), callback, timeout, bUseGlobalTimeout);
    }


    /**
    * 设置手机类别
    **/
    public static byte[] __packSetMobileType(long userId, ArrayList<Long> platform) {
        PackBuffer __outbuf = new PackBuffer();
        // Starts at 4 for count byte 2, the long's type byte 2, list type 4 and element type 2;
        // longSize(userId) is added when the array is created rather than here.
        int bodySize = 4;
        if(platform == null) {
            bodySize += 1;
        } else {
            bodySize += PackBuffer.intSize(platform.size());
            for(int i = 0; i < platform.size(); i++) {
                bodySize += PackBuffer.longSize(platform.get(i).longValue());
            }
        }
        // Example with a null platform list: longSize(userId) + 5 bytes, the fifth being the zero
        // written in place of the list count.
        byte[] __outData = new byte[PackBuffer.longSize(userId) + bodySize];
        __outbuf.setOutBuffer(__outData);
        __outbuf.packByte((byte) 2);
        __outbuf.packByte((byte) 2);
        __outbuf.packLong(userId);
        __outbuf.packByte((byte) 4);
        __outbuf.packByte((byte) 2);
        // A null list becomes one zero byte; otherwise its int count and longs follow the userId.
        if(platform == null) {
            __outbuf.packByte((byte) 0);
        } else {
            __outbuf.packInt(platform.size());
            for(int i = 0; i < platform.size(); i++) {
                __outbuf.packLong(platform.get(i).longValue());
            }
        }
        return __outData;
    }

    /**
     * Single EntAdminResult reply, decoded as in __unpackCancelUser.
     */
    public static int __unpackSetMobileType(ResponseNode __rsp, EntAdminResult reply_optcount) {
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        int __version__;
        try {
            __version__ = __inbuf.unpackInt();
        }
        catch(PackException e) {
            return -90006;
        }
        try {
            // One announced field is required.
            if(__inbuf.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 6)) {
                // A null argument is replaced by a local object so the structure is consumed.
                if(reply_optcount == null) {
                    reply_optcount = new EntAdminResult();
                }
                reply_optcount.unpackData(__inbuf);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            return __version__;
        }
        catch(PackException e) {
            // Nonzero leading int is kept on failure; zero becomes -90006.
            if(__version__ != 0) {
                return __version__;
            }
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 5000 and true.
     */
    public int setMobileType(long userId, ArrayList<Long> platform, EntAdminResult reply_optcount) {
        return setMobileType(userId, platform, reply_optcount, 5000, true);
    }

    /**
     * Chains __packSetMobileType, invoke and __unpackSetMobileType.
     */
    public int setMobileType(long userId, ArrayList<Long> platform, EntAdminResult reply_optcount, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackSetMobileType(invoke("EntSrv", "setMobileType", __packSetMobileType(userId, platform), timeout, bUseGlobalTimeout), reply_optcount);
    }

    /**
     * Non-blocking form with defaults 5000 and true.
     */
    public boolean async_setMobileType(long userId, ArrayList<Long> platform, SetMobileTypeCallback callback) {
        return async_setMobileType(userId, platform, callback, 5000, true);
    }

    /**
     * Encodes userId and the platform list and passes them with the callback to asyncCall.
     */
    public boolean async_setMobileType(long userId, ArrayList<Long> platform, SetMobileTypeCallback callback, int timeout/*=5000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "setMobileType", __packSetMobileType(userId, platform), callback, timeout, bUseGlobalTimeout);
    }


    /**
    * 更新企业自定义功能
    **/
    public static byte[] __packUpdateContractCustom(long operatorId, long orgId, int customType, String customList, String delList) {
        // Five fields announced by count 5: operatorId and orgId as longs, customType as an int,
        // then customList and delList as strings.
        PackBuffer __outbuf = new PackBuffer();
        // Size: count byte, five type bytes, and the encoded sizes of two longs, one int and two
        // strings.
        byte[] __outData = new byte[1 + 1 + PackBuffer.longSize(operatorId) + 1 + PackBuffer.longSize(orgId) + 1 + PackBuffer.intSize(customType) + 1 + PackBuffer.stringSize(customList) + 1 + PackBuffer.stringSize(delList)];
        __outbuf.setOutBuffer(__outData);
        __outbuf.packByte((byte) 5);
        __outbuf.packByte((byte) 2);
        __outbuf.packLong(operatorId);
        __outbuf.packByte((byte) 2);
        __outbuf.packLong(orgId);
        __outbuf.packByte((byte) 2);
        __outbuf.packInt(customType);
        __outbuf.packByte((byte) 3);
        __outbuf.packString(customList);
        __outbuf.packByte((byte) 3);
        __outbuf.packString(delList);
        return __outData;
    }

    /**
     * Single EntAdminResult reply, decoded as in __unpackCancelUser.
     */
    public static int __unpackUpdateContractCustom(ResponseNode __rsp, EntAdminResult reply_optcount) {
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        int __version__;
        try {
            __version__ = __inbuf.unpackInt();
        }
        catch(PackException e) {
            return -90006;
        }
        try {
            // One announced field is required.
            if(__inbuf.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 6)) {
                // Local object for a null argument, so the structure's bytes are still consumed.
                if(reply_optcount == null) {
                    reply_optcount = new EntAdminResult();
                }
                reply_optcount.unpackData(__inbuf);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            return __version__;
        }
        catch(PackException e) {
            // A nonzero leading int is returned even after a decode error.
            if(__version__ != 0) {
                return __version__;
            }
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 8000 and true.
     */
    public int updateContractCustom(long operatorId, long orgId, int customType, String customList, String delList, EntAdminResult reply_optcount) {
        return updateContractCustom(operatorId, orgId, customType, customList, delList, reply_optcount, 8000, true);
    }

    /**
     * Chains __packUpdateContractCustom, invoke and __unpackUpdateContractCustom.
     */
    public int updateContractCustom(long operatorId, long orgId, int customType, String customList, String delList, EntAdminResult reply_optcount, int timeout/*=8000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackUpdateContractCustom(invoke("EntSrv", "updateContractCustom", __packUpdateContractCustom(operatorId, orgId, customType, customList, delList), timeout, bUseGlobalTimeout), reply_optcount);
    }

    /**
     * Non-blocking form with defaults 8000 and true.
     */
    public boolean async_updateContractCustom(long operatorId, long orgId, int customType, String customList, String delList, UpdateContractCustomCallback callback) {
        return async_updateContractCustom(operatorId, orgId, customType, customList, delList, callback, 8000, true);
    }

    /**
     * Encodes the five fields and passes them with the callback to asyncCall.
     */
    public boolean async_updateContractCustom(long operatorId, long orgId, int customType, String customList, String delList, UpdateContractCustomCallback callback, int timeout/*=8000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "updateContractCustom", __packUpdateContractCustom(operatorId, orgId, customType, customList, delList), callback, timeout, bUseGlobalTimeout);
    }


    /**
    * 添加企业普通成员
    **/
    public static byte[] __packUserExperience(String mobile, String uid, String name) {
        // Three strings, mobile, uid and name, each after type byte 3, with count 3; same shape as
        // __packMigrationMobile.
        PackBuffer __outbuf = new PackBuffer();
        // Size: count byte, three type bytes and three encoded string sizes.
        byte[] __outData = new byte[1 + 1 + PackBuffer.stringSize(mobile) + 1 + PackBuffer.stringSize(uid) + 1 + PackBuffer.stringSize(name)];
        __outbuf.setOutBuffer(__outData);
        __outbuf.packByte((byte) 3);
        __outbuf.packByte((byte) 3);
        __outbuf.packString(mobile);
        __outbuf.packByte((byte) 3);
        __outbuf.packString(uid);
        __outbuf.packByte((byte) 3);
        __outbuf.packString(name);
        return __outData;
    }

    /**
     * Single EntAdminResult reply, decoded as in __unpackCancelUser.
     */
    public static int __unpackUserExperience(ResponseNode __rsp, EntAdminResult reply_optcount) {
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        int __version__;
        try {
            __version__ = __inbuf.unpackInt();
        }
        catch(PackException e) {
            return -90006;
        }
        try {
            // At least one field must be announced.
            if(__inbuf.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if(PackBuffer.matchType(__inbuf.unpackFieldType().baseType, (byte) 6)) {
                // A null argument gets a local object that is read and dropped.
                if(reply_optcount == null) {
                    reply_optcount = new EntAdminResult();
                }
                reply_optcount.unpackData(__inbuf);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            return __version__;
        }
        catch(PackException e) {
            // Nonzero leading int is kept on failure; zero becomes -90006.
            if(__version__ != 0) {
                return __version__;
            }
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 8000 and true.
     */
    public int userExperience(String mobile, String uid, String name, EntAdminResult reply_optcount) {
        return userExperience(mobile, uid, name, reply_optcount, 8000, true);
    }

    /**
     * Chains __packUserExperience, invoke and __unpackUserExperience.
     */
    public int userExperience(String mobile, String uid, String name, EntAdminResult reply_optcount, int timeout/*=8000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackUserExperience(invoke("EntSrv", "userExperience", __packUserExperience(mobile, uid, name), timeout, bUseGlobalTimeout), reply_optcount);
    }

    /**
     * Non-blocking form with defaults 8000 and true.
     */
    public boolean async_userExperience(String mobile, String uid, String name, UserExperienceCallback callback) {
        return async_userExperience(mobile, uid, name, callback, 8000, true);
    }

    /**
     * Encodes the three strings and passes them with the callback to asyncCall.
     */
    public boolean async_userExperience(String mobile, String uid, String name, UserExperienceCallback callback, int timeout/*=8000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "userExperience", __packUserExperience(mobile, uid, name), callback, timeout, bUseGlobalTimeout);
    }


    /**
    * 验证内置企业密码
    **/
    public static byte[] __packVerifyPasswd(String uid, String passwd) {
        // Two strings, uid then passwd, each after type byte 3, announced by count 2.
        PackBuffer __outbuf = new PackBuffer();
        // Size: count byte, two type bytes and two encoded string sizes.
        byte[] __outData = new byte[1 + 1 + PackBuffer.stringSize(uid) + 1 + PackBuffer.stringSize(passwd)];
        __outbuf.setOutBuffer(__outData);
        __outbuf.packByte((byte) 2);
        __outbuf.packByte((byte) 3);
        __outbuf.packString(uid);
        __outbuf.packByte((byte) 3);
        __outbuf.packString(passwd);
        return __outData;
    }

    /**
     * Decoder without body fields: the result is a nonzero return code, else the leading int, else
     * -90006 if that int cannot be read.
     */
    public static int __unpackVerifyPasswd(ResponseNode __rsp) {
        if(__rsp.getRetcode() != 0) {
            return __rsp.getRetcode();
        }
        PackBuffer __inbuf = new PackBuffer();
        __inbuf.setInBuffer(__rsp.getRspdata());
        try {
            int __version__ = __inbuf.unpackInt();
            return __version__;
        }
        catch(PackException e) {
            return -90006;
        }
    }

    /**
     * Blocking form with defaults 8000 and true.
     */
    public int verifyPasswd(String uid, String passwd) {
        return verifyPasswd(uid, passwd, 8000, true);
    }

    /**
     * Chains __packVerifyPasswd, invoke and __unpackVerifyPasswd; the single int result carries
     * both transport and reply outcomes.
     */
    public int verifyPasswd(String uid, String passwd, int timeout/*=8000*/, boolean bUseGlobalTimeout/*=true*/) {
        return __unpackVerifyPasswd(invoke("EntSrv", "verifyPasswd", __packVerifyPasswd(uid, passwd), timeout, bUseGlobalTimeout));
    }

    /**
     * Non-blocking form with defaults 8000 and true.
     */
    public boolean async_verifyPasswd(String uid, String passwd, VerifyPasswdCallback callback) {
        return async_verifyPasswd(uid, passwd, callback, 8000, true);
    }

    /**
     * Encodes uid and passwd and passes them with the callback to asyncCall.
     */
    public boolean async_verifyPasswd(String uid, String passwd, VerifyPasswdCallback callback, int timeout/*=8000*/, boolean bUseGlobalTimeout/*=true*/) {
        return asyncCall("EntSrv", "verifyPasswd", __packVerifyPasswd(uid, passwd), callback, timeout, bUseGlobalTimeout);
    }

}
