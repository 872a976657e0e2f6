/*
 * Calls the remote ClockStat service. Each call packs its arguments into a byte array, sends it
 * through the inherited invoke with the service and method names, and decodes the ResponseNode
 * into caller-supplied holders and maps, returning an int status. The pack methods size the array
 * exactly before writing, so the size sum and the write sequence must change together. The unpack
 * methods first honour the transport return code, then read a body return code, a minimum field
 * count, and each field after a type check. get() creates one shared instance lazily, and the
 * static pack and unpack methods keep no state, so they can be called without it.
 */
package com.belrebex.protocol.clockstat;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.StringHolder;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Every remote method below uses the invoke(service, method, request, timeout, isforce) call
 * inherited from AaceInvoker.
 */
public class ClockStatClient extends AaceInvoker {

    /**
     * Held only around the creation step in get(); reads of uniqInstance outside the lock rely on
     * that field being volatile.
     */
    private static java.util.concurrent.locks.ReentrantLock uniqLock_ = new java.util.concurrent.locks.ReentrantLock();
    /**
     * Volatile, so a thread that sees a non-null value also sees the fully constructed client.
     */
    private static volatile ClockStatClient uniqInstance = null;

    /**
     * The layout is a field count byte, then, for each field, a type byte followed by its value.
     * The fixed 3 is the count byte plus one type byte for each of the two fields, so the array is
     * 1 + (1 + long size) + (1 + string size) bytes, and the writes below must add up to exactly
     * that.
     */
    public static byte[]
    __packCheckAdminPermission(long orgId, String uid) {
        com.belrebex.base.component.aace.packer.PackBuffer __buffer = new PackBuffer();
        /// 计算缓冲区长度
        byte[] __buf = new byte[
                3 +
                PackBuffer.sizeOfLong(orgId) +
                PackBuffer.sizeOfString(uid)
        ];
        // The writes go into __buf, the same array this method returns.
        __buffer.setOutBuffer(__buf);        
        /// 写入必传属性个数
        __buffer.writeByte((byte) 2);
        /// 写入必传属性
        // 写入orgId
        __buffer.writeByte((byte) 2);
        __buffer.writeLong(orgId);
        // 写入uid
        __buffer.writeByte((byte) 3);
        __buffer.writeString(uid);
        return __buf;
    }
    
    /**
     * Single-field request: the fixed 2 is the count byte plus the one type byte ahead of orgId.
     */
    public static byte[]
    __packCheckOrgPermission(long orgId) {
        com.belrebex.base.component.aace.packer.PackBuffer __buffer = new PackBuffer();
        /// 计算缓冲区长度
        byte[] __buf = new byte[
                2 +
                PackBuffer.sizeOfLong(orgId)
        ];
        __buffer.setOutBuffer(__buf);        
        /// 写入必传属性个数
        __buffer.writeByte((byte) 1);
        /// 写入必传属性
        // 写入orgId
        __buffer.writeByte((byte) 2);
        __buffer.writeLong(orgId);
        return __buf;
    }
    
    /**
     * Same one-field layout as __packCheckOrgPermission; only the remote method that receives it
     * differs.
     */
    public static byte[]
    __packGetSalesSceneUrl(long orgId) {
        com.belrebex.base.component.aace.packer.PackBuffer __buffer = new PackBuffer();
        /// 计算缓冲区长度
        byte[] __buf = new byte[
                2 +
                PackBuffer.sizeOfLong(orgId)
        ];
        __buffer.setOutBuffer(__buf);        
        /// 写入必传属性个数
        __buffer.writeByte((byte) 1);
        /// 写入必传属性
        // 写入orgId
        __buffer.writeByte((byte) 2);
        __buffer.writeLong(orgId);
        return __buf;
    }
    
    /**
     * Three fields, so the fixed part is 4 bytes: the count byte plus three type bytes. The field
     * order on the wire is the order of the writes: orgId, date, uid.
     */
    public static byte[]
    __packGetTeamStatByDay(long orgId, long date, String uid) {
        com.belrebex.base.component.aace.packer.PackBuffer __buffer = new PackBuffer();
        /// 计算缓冲区长度
        byte[] __buf = new byte[
                4 +
                PackBuffer.sizeOfLong(orgId) +
                PackBuffer.sizeOfLong(date) +
                PackBuffer.sizeOfString(uid)
        ];
        __buffer.setOutBuffer(__buf);        
        /// 写入必传属性个数
        __buffer.writeByte((byte) 3);
        /// 写入必传属性
        // 写入orgId
        __buffer.writeByte((byte) 2);
        __buffer.writeLong(orgId);
        // 写入date
        __buffer.writeByte((byte) 2);
        __buffer.writeLong(date);
        // 写入uid
        __buffer.writeByte((byte) 3);
        __buffer.writeString(uid);
        return __buf;
    }
    
    public static byte[]
    __packGetTeamStatByDayBatch(long orgId, ArrayList<Long> orgIds, String uid) {
        com.belrebex.base.component.aace.packer.PackBuffer __buffer = new PackBuffer();
        /// 计算缓冲区长度
        int __orgIds_len = 1;
        if (orgIds != null) {
            __orgIds_len = PackBuffer.sizeOfInt(orgIds.size());
            for (int __i = 0; __i < orgIds.size(); __i++) {
                // Elements are unboxed from Long, so a null element throws NullPointerException
                // here.
                __orgIds_len += PackBuffer.sizeOfLong(orgIds.get(__i));
            }
        }
        // The fixed 5 is the count byte, three field type bytes, and the extra element type byte
        // written right after the list's own type byte. For example, a list of two ids adds
        // sizeOfInt(2) plus two sizeOfLong terms.
        byte[] __buf = new byte[
                5 +
                PackBuffer.sizeOfLong(orgId) +
                __orgIds_len +
                PackBuffer.sizeOfString(uid)
        ];
        __buffer.setOutBuffer(__buf);
        /// 写入必传属性个数
        __buffer.writeByte((byte) 3);
        /// 写入必传属性
        // 写入orgId
        __buffer.writeByte((byte) 2);
        __buffer.writeLong(orgId);
        // 写入orgIds
        __buffer.writeByte((byte) 4);
        // The element type byte for the list, written even when the list is null.
        __buffer.writeByte((byte) 2);
        // A null list goes out as one zero byte instead of an int size, keeping to the single byte
        // reserved above. An empty list writes writeInt(0) instead.
        if (orgIds == null) {
            __buffer.writeByte((byte) 0); // ArrayList大小为0
        } else {
            __buffer.writeInt(orgIds.size());
            for (int __i = 0; __i < orgIds.size(); __i++) {
                __buffer.writeLong(orgIds.get(__i));
            }
        }
        // 写入uid
        __buffer.writeByte((byte) 3);
        __buffer.writeString(uid);
        return __buf;
    }
    
    
    /**
     * A nonzero transport code is returned unchanged and the holders are left untouched; otherwise
     * the body is decoded. Both holders must be non-null.
     */
    public static int
    __unpackCheckAdminPermission(ResponseNode __rsp, BooleanHolder isMaxAdmin, BooleanHolder isCommonAdmin) {
        int __ret = __rsp.getRetcode();
        if (__ret != 0) {
            return __ret;
        }
        com.belrebex.base.component.aace.packer.PackBuffer __buffer = new PackBuffer();
        __buffer.setInBuffer(__rsp.getRspdata());
        int __tmpret = 0;
        try {
            // __tmpret is set before any field is read, so a later decode failure can still report
            // the server's own code.
            __tmpret = __buffer.readInt(); /// 读取返回码
            // Fewer than two fields fails. Extra trailing fields are accepted and left unread.
            if (__buffer.readByte() < 2) { /// 读取包体必传属性个数
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // 读取isMaxAdmin
            if (!PackBuffer.matchType(__buffer.readFieldType().baseType, (byte) 1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // isMaxAdmin is set before the second field's type is checked, so a mismatch there
            // still leaves the first holder updated.
            isMaxAdmin.setValue(__buffer.readBoolean());
            // 读取isCommonAdmin
            if (!PackBuffer.matchType(__buffer.readFieldType().baseType, (byte) 1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            isCommonAdmin.setValue(__buffer.readBoolean());
            // On success the body code is returned, and it can be nonzero even when every field
            // decoded.
            __ret = __tmpret;
        } catch (PackException __pe) {
            // For example, body code 7 followed by a field type mismatch returns 7, while body
            // code 0 with the same mismatch returns -90006.
            if (__tmpret != 0) {
                __ret = __tmpret;
            } else {
                __ret = -90006;
            }
        }
        return __ret;
    }
    /**
     * Same flow as __unpackCheckAdminPermission, with one required field read into isAdmin.
     */
    public static int
    __unpackCheckOrgPermission(ResponseNode __rsp, BooleanHolder isAdmin) {
        int __ret = __rsp.getRetcode();
        if (__ret != 0) {
            return __ret;
        }
        com.belrebex.base.component.aace.packer.PackBuffer __buffer = new PackBuffer();
        __buffer.setInBuffer(__rsp.getRspdata());
        int __tmpret = 0;
        try {
            __tmpret = __buffer.readInt(); /// 读取返回码
            if (__buffer.readByte() < 1) { /// 读取包体必传属性个数
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // 读取isAdmin
            if (!PackBuffer.matchType(__buffer.readFieldType().baseType, (byte) 1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            isAdmin.setValue(__buffer.readBoolean());
            __ret = __tmpret;
        } catch (PackException __pe) {
            if (__tmpret != 0) {
                __ret = __tmpret;
            } else {
                __ret = -90006;
            }
        }
        return __ret;
    }
    /**
     * Same flow, with the one required field read as a string into url.
     */
    public static int
    __unpackGetSalesSceneUrl(ResponseNode __rsp, StringHolder url) {
        int __ret = __rsp.getRetcode();
        if (__ret != 0) {
            return __ret;
        }
        com.belrebex.base.component.aace.packer.PackBuffer __buffer = new PackBuffer();
        __buffer.setInBuffer(__rsp.getRspdata());
        int __tmpret = 0;
        try {
            __tmpret = __buffer.readInt(); /// 读取返回码
            if (__buffer.readByte() < 1) { /// 读取包体必传属性个数
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // 读取url
            if (!PackBuffer.matchType(__buffer.readFieldType().baseType, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            url.setValue(__buffer.readString());
            __ret = __tmpret;
        } catch (PackException __pe) {
            if (__tmpret != 0) {
                __ret = __tmpret;
            } else {
                __ret = -90006;
            }
        }
        return __ret;
    }
    /**
     * Requires at least three fields, read in order: a nested TeamStat, a map from int keys to
     * strings, and a boolean. users and isAdmin must be non-null.
     */
    public static int
    __unpackGetTeamStatByDay(ResponseNode __rsp, TeamStat teamStat, TreeMap<Integer, String> users, BooleanHolder isAdmin) {
        int __ret = __rsp.getRetcode();
        if (__ret != 0) {
            return __ret;
        }
        com.belrebex.base.component.aace.packer.PackBuffer __buffer = new PackBuffer();
        __buffer.setInBuffer(__rsp.getRspdata());
        int __tmpret = 0;
        try {
            __tmpret = __buffer.readInt(); /// 读取返回码
            if (__buffer.readByte() < 3) { /// 读取包体必传属性个数
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // 读取teamStat
            if (!PackBuffer.matchType(__buffer.readFieldType().baseType, (byte) 6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // A caller's TeamStat is filled in place. unpackData leaves counters beyond the sent
            // field count unchanged, so a reused object can keep values from an earlier call.
            teamStat = (teamStat == null)?new TeamStat():teamStat;
            teamStat.unpackData(__buffer);
            // 读取users
            if (!PackBuffer.matchType(__buffer.readFieldType().baseType, (byte) 5)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int __users_size = __buffer.readInt();
            // Sizes above 10485760 or below zero are rejected before the loop, so a bad count
            // cannot start an enormous read.
            if (__users_size > 10485760 || __users_size < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR"); // 实际长度溢出
            }
            // Entries are added to the caller's map without clearing it first. A repeated key
            // keeps the last value read, and a failure partway through leaves the entries already
            // added.
            for (int __i = 0; __i < __users_size; __i++) {
                Integer __key = new Integer(__buffer.readInt());
                String __value = __buffer.readString();
                users.put(__key, __value);
            }
            // 读取isAdmin
            if (!PackBuffer.matchType(__buffer.readFieldType().baseType, (byte) 1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            isAdmin.setValue(__buffer.readBoolean());
            __ret = __tmpret;
        } catch (PackException __pe) {
            if (__tmpret != 0) {
                __ret = __tmpret;
            } else {
                __ret = -90006;
            }
        }
        return __ret;
    }
    /**
     * Reads one required map from long org id to TeamStat into orgTeamStats, using the same size
     * bound as the users map.
     */
    public static int
    __unpackGetTeamStatByDayBatch(ResponseNode __rsp, TreeMap<Long, TeamStat> orgTeamStats) {
        int __ret = __rsp.getRetcode();
        if (__ret != 0) {
            return __ret;
        }
        com.belrebex.base.component.aace.packer.PackBuffer __buffer = new PackBuffer();
        __buffer.setInBuffer(__rsp.getRspdata());
        int __tmpret = 0;
        try {
            __tmpret = __buffer.readInt(); /// 读取返回码
            if (__buffer.readByte() < 1) { /// 读取包体必传属性个数
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // 读取orgTeamStats
            if (!PackBuffer.matchType(__buffer.readFieldType().baseType, (byte) 5)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int __orgTeamStats_size = __buffer.readInt();
            if (__orgTeamStats_size > 10485760 || __orgTeamStats_size < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR"); // 实际长度溢出
            }
            for (int __i = 0; __i < __orgTeamStats_size; __i++) {
                Long __key = new Long(__buffer.readLong());
                // A fresh TeamStat for each entry keeps the entries independent and starts every
                // counter at zero.
                TeamStat teamStat = new TeamStat();
                teamStat.unpackData(__buffer);
                orgTeamStats.put(__key, teamStat);
            }
            __ret = __tmpret;
        } catch (PackException __pe) {
            if (__tmpret != 0) {
                __ret = __tmpret;
            } else {
                __ret = -90006;
            }
        }
        return __ret;
    }

    /**
     * Double-checked locking: the unlocked check serves the common case, and the second check
     * under the lock stops two threads that both saw null from each creating an instance.
     */
    public static ClockStatClient get() {
        if (uniqInstance != null) {
            return uniqInstance;
        }
        uniqLock_.lock();
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new ClockStatClient();
        uniqLock_.unlock();
        return uniqInstance;
    }
    

    /**
     * The convenience overloads pass timeout 10000 and isforce true straight to invoke.
     */
    public int checkAdminPermission(long orgId, String uid, BooleanHolder isMaxAdmin, BooleanHolder isCommonAdmin) {
        return checkAdminPermission(orgId,uid,isMaxAdmin,isCommonAdmin,10000,true);
    }
    public int checkOrgPermission(long orgId, BooleanHolder isAdmin) {
        return checkOrgPermission(orgId,isAdmin,10000,true);
    }
    public int getSalesSceneUrl(long orgId, StringHolder url) {
        return getSalesSceneUrl(orgId,url,10000,true);
    }
    public int getTeamStatByDay(long orgId, long date, String uid, TeamStat teamStat, TreeMap<Integer, String> users, BooleanHolder isAdmin) {
        return getTeamStatByDay(orgId,date,uid,teamStat,users,isAdmin,10000,true);
    }
    public int getTeamStatByDayBatch(long orgId, ArrayList<Long> orgIds, String uid, TreeMap<Long, TeamStat> orgTeamStats) {
        return getTeamStatByDayBatch(orgId,orgIds,uid,orgTeamStats,10000,true);
    }

    /**
     * Each full overload packs the arguments, invokes the ClockStat method whose name is given as
     * a string, and unpacks the response into the caller's outputs.
     */
    public int checkAdminPermission(long orgId, String uid, BooleanHolder isMaxAdmin, BooleanHolder isCommonAdmin, int timeout, boolean isforce) {
        byte[] __reqBuf = __packCheckAdminPermission(orgId,uid);
        ResponseNode __rsp = invoke("ClockStat", "checkAdminPermission", __reqBuf, timeout, isforce);
        return __unpackCheckAdminPermission(__rsp,isMaxAdmin,isCommonAdmin);
    }
    public int checkOrgPermission(long orgId, BooleanHolder isAdmin, int timeout, boolean isforce) {
        byte[] __reqBuf = __packCheckOrgPermission(orgId);
        ResponseNode __rsp = invoke("ClockStat", "checkOrgPermission", __reqBuf, timeout, isforce);
        return __unpackCheckOrgPermission(__rsp,isAdmin);
    }
    public int getSalesSceneUrl(long orgId, StringHolder url, int timeout, boolean isforce) {
        byte[] __reqBuf = __packGetSalesSceneUrl(orgId);
        ResponseNode __rsp = invoke("ClockStat", "getSalesSceneUrl", __reqBuf, timeout, isforce);
        return __unpackGetSalesSceneUrl(__rsp,url);
    }
    /**
     * The results land in teamStat, users and isAdmin; the returned int is only the status code.
     */
    public int getTeamStatByDay(long orgId, long date, String uid, TeamStat teamStat, TreeMap<Integer, String> users, BooleanHolder isAdmin, int timeout, boolean isforce) {
        byte[] __reqBuf = __packGetTeamStatByDay(orgId,date,uid);
        ResponseNode __rsp = invoke("ClockStat", "getTeamStatByDay", __reqBuf, timeout, isforce);
        return __unpackGetTeamStatByDay(__rsp,teamStat,users,isAdmin);
    }
    public int getTeamStatByDayBatch(long orgId, ArrayList<Long> orgIds, String uid, TreeMap<Long, TeamStat> orgTeamStats, int timeout, boolean isforce) {
        byte[] __reqBuf = __packGetTeamStatByDayBatch(orgId,orgIds,uid);
        ResponseNode __rsp = invoke("ClockStat", "getTeamStatByDayBatch", __reqBuf, timeout, isforce);
        return __unpackGetTeamStatByDayBatch(__rsp,orgTeamStats);
    }

}
