/*
 * Client for three OrgStats calls, getOrgActive, getOrgActiveInfo and getOrgActiveNum, each
 * offered as a blocking method that returns a result code and fills caller-supplied holders or
 * lists, and as an async method that hands the reply to a callback. Every path packs its arguments
 * with a static __pack method into an exactly sized byte array and sends it through the inherited
 * invoke or asyncCall. The reply is decoded by the matching static __unpack method, which the
 * callback classes also call. get() lazily creates one shared instance.
 */
package com.belrebex.protocol.orgstats;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.IntHolder;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class OrgStatsClient extends AaceInvoker {
    /**
     * Guards creation of the shared instance in get(); the volatile field lets the unlocked first
     * check see a fully constructed instance.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static volatile OrgStatsClient uniqInstance = null;

    /**
     * Writes a field count of 1, then tag byte 2 and orgId; the array is longSize plus 2 so the
     * count and tag bytes fit exactly.
     */
    public static byte[] __packGetOrgActive(long orgId) {
        PackBuffer inbuf = new PackBuffer();
        byte[] inbytes = new byte[(PackBuffer.longSize(orgId) + 2)];
        inbuf.setOutput(inbytes);
        inbuf.packByte((byte) 1);
        inbuf.packByte((byte) 2);
        inbuf.packLong(orgId);
        return inbytes;
    }

    /**
     * countType is the field count written first: lastDays 30 gives 3 fields (orgId, liveOrExit,
     * lastDays), while lastDays 7 gives 2.
     */
    public static byte[] __packGetOrgActiveInfo(long orgId, boolean liveOrExit, int lastDays) {
        byte countType;
        PackBuffer inbuf = new PackBuffer();
        // lastDays is left out of the request when it is 7
        if (lastDays == 7) {
            countType = (byte) 2;
        } else {
            countType = (byte) 3;
        }
        // The fixed 4 covers the count byte, the tags before orgId and liveOrExit, and the flag;
        // the optional third field adds its tag byte plus intSize(lastDays).
        int inlength = PackBuffer.longSize(orgId) + 4;
        if (countType != (byte) 2) {
            inlength += (PackBuffer.intSize(lastDays) + 1);
        }
        byte[] inbytes = new byte[inlength];
        inbuf.setOutput(inbytes);
        inbuf.packByte(countType);
        inbuf.packByte((byte) 2);
        inbuf.packLong(orgId);
        inbuf.packByte((byte) 1);
        inbuf.packBool(liveOrExit);
        if (countType != (byte) 2) {
            inbuf.packByte((byte) 2);
            inbuf.packInt(lastDays);
        }
        return inbytes;
    }

    /**
     * Produces the same bytes as __packGetOrgActiveInfo; only the method name passed to invoke or
     * asyncCall tells the two requests apart.
     */
    public static byte[] __packGetOrgActiveNum(long orgId, boolean liveOrExit, int lastDays) {
        byte countType;
        PackBuffer inbuf = new PackBuffer();
        // lastDays is left out of the request when it is 7
        if (lastDays == 7) {
            countType = (byte) 2;
        } else {
            countType = (byte) 3;
        }
        int inlength = PackBuffer.longSize(orgId) + 4;
        if (countType != (byte) 2) {
            inlength += (PackBuffer.intSize(lastDays) + 1);
        }
        byte[] inbytes = new byte[inlength];
        inbuf.setOutput(inbytes);
        inbuf.packByte(countType);
        inbuf.packByte((byte) 2);
        inbuf.packLong(orgId);
        inbuf.packByte((byte) 1);
        inbuf.packBool(liveOrExit);
        if (countType != (byte) 2) {
            inbuf.packByte((byte) 2);
            inbuf.packInt(lastDays);
        }
        return inbytes;
    }

    /**
     * A nonzero transport retcode is returned unchanged and the holders are left alone; otherwise
     * the first int is the server result, followed by a field count and two tagged ints.
     */
    public static int __unpackGetOrgActive(ResponseNode rspnode, IntHolder orgUserCount, IntHolder activeUserCount) {
        int rcode = rspnode.getRetcode();
        if (rcode != 0) {
            return rcode;
        }
        PackBuffer outbuf = new PackBuffer();
        outbuf.setInput(rspnode.getRspdata());
        // Returned when decoding fails and the server result is zero, or when the result itself
        // cannot be read.
        int ret = -90006;
        int result;
        try {
            result = outbuf.unpackInt();
        } catch (PackException e) {
            return ret;
        }
        try {
            // Fewer than 2 fields is a length error; any fields past the second are not read.
            if (outbuf.unpackByte() < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackBuffer.matchType(outbuf.unpackFieldInfo().baseType, (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // If the second field then fails its type check, orgUserCount is already set, so
            // holders may be partly filled when a nonzero code comes back.
            orgUserCount.setValue(outbuf.unpackInt());
            if (!PackBuffer.matchType(outbuf.unpackFieldInfo().baseType, (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            activeUserCount.setValue(outbuf.unpackInt());
            // Success returns the server result, which may itself be nonzero while both counts are
            // filled.
            return result;
        } catch (PackException e) {
            // a nonzero result code from the server takes precedence over the unpack error
            if (result != 0) {
                ret = result;
            }
        }
        return ret;
    }

    /**
     * After the result int this needs at least 3 fields: two tagged int counts, then a list tagged
     * 4 whose length precedes that many ints.
     */
    public static int __unpackGetOrgActiveInfo(ResponseNode rspnode, IntHolder orgUserCount, IntHolder activeUserCount, ArrayList<Integer> activeUids) {
        int rcode = rspnode.getRetcode();
        if (rcode != 0) {
            return rcode;
        }
        PackBuffer outbuf = new PackBuffer();
        outbuf.setInput(rspnode.getRspdata());
        int ret = -90006;
        int result;
        try {
            result = outbuf.unpackInt();
        } catch (PackException e) {
            return ret;
        }
        try {
            if (outbuf.unpackByte() < 3) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackBuffer.matchType(outbuf.unpackFieldInfo().baseType, (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            orgUserCount.setValue(outbuf.unpackInt());
            if (!PackBuffer.matchType(outbuf.unpackFieldInfo().baseType, (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            activeUserCount.setValue(outbuf.unpackInt());
            if (!PackBuffer.matchType(outbuf.unpackFieldInfo().baseType, (byte) 4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int activeUids_size = outbuf.unpackInt();
            // A negative length or one above 10485760 is rejected before ensureCapacity, so a bad
            // length cannot force a huge allocation.
            if (activeUids_size > 10485760 || activeUids_size < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Uids are appended without clearing, so a reused list keeps its old entries, and a
            // mid-list failure leaves the uids read so far.
            activeUids.ensureCapacity(activeUids_size);
            for (int _ax = 0; _ax < activeUids_size; _ax++) {
                activeUids.add(new Integer(outbuf.unpackInt()));
            }
            return result;
        } catch (PackException e) {
            // a nonzero result code from the server takes precedence over the unpack error
            if (result != 0) {
                ret = result;
            }
        }
        return ret;
    }

    /**
     * Decodes a single field, a list tagged 4 of ints appended to activeCounts, with the same
     * length bounds and error precedence as the uid list.
     */
    public static int __unpackGetOrgActiveNum(ResponseNode rspnode, ArrayList<Integer> activeCounts) {
        int rcode = rspnode.getRetcode();
        if (rcode != 0) {
            return rcode;
        }
        PackBuffer outbuf = new PackBuffer();
        outbuf.setInput(rspnode.getRspdata());
        int ret = -90006;
        int result;
        try {
            result = outbuf.unpackInt();
        } catch (PackException e) {
            return ret;
        }
        try {
            if (outbuf.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackBuffer.matchType(outbuf.unpackFieldInfo().baseType, (byte) 4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int activeCounts_size = outbuf.unpackInt();
            if (activeCounts_size > 10485760 || activeCounts_size < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            activeCounts.ensureCapacity(activeCounts_size);
            for (int _ax = 0; _ax < activeCounts_size; _ax++) {
                activeCounts.add(new Integer(outbuf.unpackInt()));
            }
            return result;
        } catch (PackException e) {
            // a nonzero result code from the server takes precedence over the unpack error
            if (result != 0) {
                ret = result;
            }
        }
        return ret;
    }

    /**
     * Convenience overload passing timeout 10000 and ensure true straight through; the other
     * no-timeout overloads use the same pair.
     */
    public boolean async_getOrgActive(long orgId, GetOrgActiveCallback response_cb) {
        return async_getOrgActive(orgId, response_cb, 10000, true);
    }

    /**
     * The request is packed before asyncCall, and its boolean result is returned as is; the
     * callback decodes the reply later.
     */
    public boolean async_getOrgActive(long orgId, GetOrgActiveCallback response_cb, int timeout, boolean ensure) {
        return asyncCall("OrgStats", "getOrgActive", __packGetOrgActive(orgId), response_cb, timeout, ensure);
    }

    public boolean async_getOrgActiveInfo(long orgId, boolean liveOrExit, int lastDays, GetOrgActiveInfoCallback response_cb) {
        return async_getOrgActiveInfo(orgId, liveOrExit, lastDays, response_cb, 10000, true);
    }

    public boolean async_getOrgActiveInfo(long orgId, boolean liveOrExit, int lastDays, GetOrgActiveInfoCallback response_cb, int timeout, boolean ensure) {
        return asyncCall("OrgStats", "getOrgActiveInfo", __packGetOrgActiveInfo(orgId, liveOrExit, lastDays), response_cb, timeout, ensure);
    }

    public boolean async_getOrgActiveNum(long orgId, boolean liveOrExit, int lastDays, GetOrgActiveNumCallback response_cb) {
        return async_getOrgActiveNum(orgId, liveOrExit, lastDays, response_cb, 10000, true);
    }

    public boolean async_getOrgActiveNum(long orgId, boolean liveOrExit, int lastDays, GetOrgActiveNumCallback response_cb, int timeout, boolean ensure) {
        return asyncCall("OrgStats", "getOrgActiveNum", __packGetOrgActiveNum(orgId, liveOrExit, lastDays), response_cb, timeout, ensure);
    }

    /**
     * Returns the transport retcode, the server result or the decode error code, as chosen by
     * __unpackGetOrgActive.
     */
    public int getOrgActive(long orgId, IntHolder orgUserCount, IntHolder activeUserCount) {
        return getOrgActive(orgId, orgUserCount, activeUserCount, 10000, true);
    }

    /**
     * The ResponseNode from invoke is decoded right away, so the holders are written on the
     * caller's thread before this returns.
     */
    public int getOrgActive(long orgId, IntHolder orgUserCount, IntHolder activeUserCount, int timeout, boolean ensure) {
        return __unpackGetOrgActive(invoke("OrgStats", "getOrgActive", __packGetOrgActive(orgId), timeout, ensure), orgUserCount, activeUserCount);
    }

    public int getOrgActiveInfo(long orgId, boolean liveOrExit, int lastDays, IntHolder orgUserCount, IntHolder activeUserCount, ArrayList<Integer> activeUids) {
        return getOrgActiveInfo(orgId, liveOrExit, lastDays, orgUserCount, activeUserCount, activeUids, 10000, true);
    }

    public int getOrgActiveInfo(long orgId, boolean liveOrExit, int lastDays, IntHolder orgUserCount, IntHolder activeUserCount, ArrayList<Integer> activeUids, int timeout, boolean ensure) {
        return __unpackGetOrgActiveInfo(invoke("OrgStats", "getOrgActiveInfo", __packGetOrgActiveInfo(orgId, liveOrExit, lastDays), timeout, ensure), orgUserCount, activeUserCount, activeUids);
    }

    public int getOrgActiveNum(long orgId, boolean liveOrExit, int lastDays, ArrayList<Integer> activeCounts) {
        return getOrgActiveNum(orgId, liveOrExit, lastDays, activeCounts, 10000, true);
    }

    /**
     * activeCounts is appended to, not cleared, so pass an empty list to see only this call's
     * counts.
     */
    public int getOrgActiveNum(long orgId, boolean liveOrExit, int lastDays, ArrayList<Integer> activeCounts, int timeout, boolean ensure) {
        return __unpackGetOrgActiveNum(invoke("OrgStats", "getOrgActiveNum", __packGetOrgActiveNum(orgId, liveOrExit, lastDays), timeout, ensure), activeCounts);
    }

    /**
     * Double-checked creation: the unlocked read is the fast path, and the second check under the
     * lock stops two threads that both saw null from each creating an instance.
     */
    public static OrgStatsClient get() {
        if (uniqInstance != null) {
            return uniqInstance;
        }
        uniqLock_.lock();
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new OrgStatsClient();
        uniqLock_.unlock();
        return uniqInstance;
    }
}
