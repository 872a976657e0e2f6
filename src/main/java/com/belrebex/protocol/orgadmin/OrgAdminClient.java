/*
 * Client stub for a remote service addressed as "OrgAdmin". Each operation has a static pack
 * method and a static unpack method: the pack method turns the arguments into a byte array sized
 * in advance through PackBuffer, and the unpack method reads a ResponseNode back into an int
 * result code plus any holder, list or map the caller supplies. Instance methods join the two,
 * either synchronously through the inherited invoke call or asynchronously through asyncCall with
 * a typed callback. Each request starts with a field-count byte and puts a tag byte before every
 * field, so the size summed beforehand must match the bytes written afterwards. One shared
 * instance is handed out by get().
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.IntHolder;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

public class OrgAdminClient extends AaceInvoker {
    /**
     * Static lock taken only while get() creates the shared instance for the first time; it is
     * shared by every caller in the JVM.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * Shared client returned by get(); it stays null until the first call to get() creates it.
     */
    private static OrgAdminClient uniqInstance = null;

    /* rpc pack and unpack */
    public static byte[] __packAddOrgAdmin(long uid, AdminCacheInfo adminInfo, boolean skipCompName_) {
        // A new PackBuffer is made on each call, so these static helpers keep no state between
        // requests and can be called from any thread.
        PackBuffer p = new PackBuffer();
        // the first byte holds the number of fields; the trailing flag is only sent when false
        byte webtag = 0;
        if (skipCompName_) {
            webtag = 2;
        } else {
            webtag = 3;
        }
        // The size is summed before anything is written: 2 bytes for the field-count byte and the
        // uid tag, the uid itself, then 1 tag byte plus the struct's own size for adminInfo. A
        // null adminInfo throws NullPointerException here.
        int totalsize = 2 + PackBuffer.getLongSize(uid) + 1 + adminInfo.size();
        // Worked case: with skipCompName_ false, webtag is 3 and two bytes are added, one tag byte
        // and one byte for the boolean; with true, webtag is 2, the flag is left off and the
        // request holds only two fields.
        if (webtag != 2) {
            totalsize += (1 + 1);
        }
        byte[] rpcbuf = new byte[totalsize];
        p.setOutBuffer(rpcbuf);
        // The count byte is webtag rather than a constant so that it always equals the number of
        // fields actually written below.
        p.packByte((byte) webtag);
        p.packByte((byte) 2);
        p.packLong(uid);
        // Tag 6 comes before the embedded AdminCacheInfo; the reply decoders check for the same 6
        // before they call unpackData.
        p.packByte((byte) 6);
        // packData is expected to write exactly the adminInfo.size() bytes reserved in totalsize,
        // because the array is allocated once at that length.
        adminInfo.packData(p);
        if (webtag != 2) {
            // Tag 1 comes before the boolean, the same tag __unpackIsRoleInUse requires before it
            // reads a boolean reply.
            p.packByte((byte) 1);
            p.packBool(skipCompName_);
        }
        return rpcbuf;
    }

    /**
     * A non-zero transport retcode is passed through unchanged. Otherwise the leading int of
     * rspdata is the service's result code, and an unreadable body maps to -90006.
     */
    public static int __unpackAddOrgAdmin(ResponseNode result) {
        if (result.getRetcode() != 0) {
            return result.getRetcode();
        }
        PackBuffer p = new PackBuffer();
        p.setInBuffer(result.getRspdata());
        try {
            return p.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
    }

    /**
     * Single-field request: the count byte 1, tag 2, then orgId. The constant 2 in the size covers
     * those two header bytes.
     */
    public static byte[] __packDelAllAdmin(long orgId) {
        PackBuffer p = new PackBuffer();
        int totalsize = 2 + PackBuffer.getLongSize(orgId);
        byte[] rpcbuf = new byte[totalsize];
        p.setOutBuffer(rpcbuf);
        p.packByte((byte) 1);
        p.packByte((byte) 2);
        p.packLong(orgId);
        return rpcbuf;
    }

    /**
     * Decodes only a result code, the same way as the other delete and update calls: transport
     * code first, then the leading int, with -90006 when that int cannot be read.
     */
    public static int __unpackDelAllAdmin(ResponseNode result) {
        if (result.getRetcode() != 0) {
            return result.getRetcode();
        }
        PackBuffer p = new PackBuffer();
        p.setInBuffer(result.getRspdata());
        try {
            return p.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
    }

    /**
     * Two long fields, each preceded by tag byte 2, which gives the size 2 + uid + 1 + deptid.
     */
    public static byte[] __packDelDept(long uid, long deptid) {
        PackBuffer p = new PackBuffer();
        int totalsize = 2 + PackBuffer.getLongSize(uid) + 1 + PackBuffer.getLongSize(deptid);
        byte[] rpcbuf = new byte[totalsize];
        p.setOutBuffer(rpcbuf);
        p.packByte((byte) 2);
        p.packByte((byte) 2);
        p.packLong(uid);
        p.packByte((byte) 2);
        p.packLong(deptid);
        return rpcbuf;
    }

    /**
     * Nothing beyond the result code is read, so any extra bytes in rspdata are ignored.
     */
    public static int __unpackDelDept(ResponseNode result) {
        if (result.getRetcode() != 0) {
            return result.getRetcode();
        }
        PackBuffer p = new PackBuffer();
        p.setInBuffer(result.getRspdata());
        try {
            return p.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
    }

    /**
     * A long followed by a string, with tag 3 before the string. getStringSize is used so that the
     * size matches however PackBuffer encodes the string.
     */
    public static byte[] __packDelOrgAdmin(long uid, String mobile) {
        PackBuffer p = new PackBuffer();
        int totalsize = 2 + PackBuffer.getLongSize(uid) + 1 + PackBuffer.getStringSize(mobile);
        byte[] rpcbuf = new byte[totalsize];
        p.setOutBuffer(rpcbuf);
        p.packByte((byte) 2);
        p.packByte((byte) 2);
        p.packLong(uid);
        p.packByte((byte) 3);
        p.packString(mobile);
        return rpcbuf;
    }

    /**
     * Result-only reply: a non-zero retcode is returned as is, and -90006 is returned if the body
     * has no readable int.
     */
    public static int __unpackDelOrgAdmin(ResponseNode result) {
        if (result.getRetcode() != 0) {
            return result.getRetcode();
        }
        PackBuffer p = new PackBuffer();
        p.setInBuffer(result.getRspdata());
        try {
            return p.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
    }

    /**
     * The size is 2 header bytes plus orgId, then 2 more for the list's own tag and its element
     * tag; the list contents are added below.
     */
    public static byte[] __packGetAdminInMobiles(long orgId, ArrayList<String> mobiles) {
        PackBuffer p = new PackBuffer();
        int totalsize = 2 + PackBuffer.getLongSize(orgId) + 2;
        // A null list is sent as a single 0 byte and costs one byte. An empty list costs
        // getIntSize(0), and two mobiles cost getIntSize(2) plus each string's size.
        if (mobiles == null) {
            totalsize += 1;
        } else {
            totalsize += PackBuffer.getIntSize(mobiles.size());
            // mobiles.get(i) is passed straight to getStringSize, so the element sizes here must
            // match the packString calls below one for one.
            for (int i = 0; i < mobiles.size(); i++) totalsize += PackBuffer.getStringSize(mobiles.get(i));
        }
        byte[] rpcbuf = new byte[totalsize];
        p.setOutBuffer(rpcbuf);
        p.packByte((byte) 2);
        p.packByte((byte) 2);
        p.packLong(orgId);
        // List tag 4 is followed by element tag 3, because the elements are strings.
        p.packByte((byte) 4);
        p.packByte((byte) 3);
        // This branch mirrors the size branch above; if one changes without the other, the array
        // ends up too short or with unwritten bytes.
        if (mobiles == null) p.packByte((byte) 0); else {
            p.packInt(mobiles.size());
            for (int i = 0; i < (mobiles != null ? mobiles.size() : 0); i++) p.packString(mobiles.get(i));
        }
        return rpcbuf;
    }

    /**
     * Decoded entries are appended to infos without clearing it, so anything the caller already
     * put there stays in front.
     */
    public static int __unpackGetAdminInMobiles(ResponseNode result, ArrayList<AdminCacheInfo> infos) {
        if (result.getRetcode() != 0) {
            return result.getRetcode();
        }
        PackBuffer p = new PackBuffer();
        p.setInBuffer(result.getRspdata());
        // ret is read in its own try so that a failure later in the body can still report the
        // service's code instead of losing it.
        int ret;
        try {
            ret = p.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
        try {
            // The byte after the result code must be at least 1; a 0 means no output field follows
            // and is reported as a length error.
            if (p.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            // The output field must carry list tag 4; any other tag is rejected as a type mismatch
            // before the count is read.
            if (!PackBuffer.matchType(p.unpackFieldType().baseType, (byte) 4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int _sz = p.unpackInt();
            // Counts above 10 * 1024 * 1024 (10485760) or below zero are rejected before
            // ensureCapacity, so a corrupt count cannot ask for more capacity than that.
            if (_sz > 10 * 1024 * 1024 || _sz < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            infos.ensureCapacity(_sz);
            // Each element is a new AdminCacheInfo filled by unpackData; if decoding fails midway,
            // the elements already added stay in infos.
            for (int i = 0; i < _sz; i++) {
                AdminCacheInfo vinfos1 = null;
                vinfos1 = new AdminCacheInfo();
                vinfos1.unpackData(p);
                infos.add(vinfos1);
            }
            return ret;
        } catch (PackException ex) {
            // On a decode error a non-zero service code is kept: ret 0 with a truncated list gives
            // -90006, while ret 5 with the same truncation gives 5.
            return ret != 0 ? ret : -90006;
        }
    }

    /**
     * orgIds is written first and mobile second. The constant 3 + 1 covers the count byte, the
     * list tag, the element tag and the string's tag.
     */
    public static byte[] __packGetAdminOrgs(ArrayList<Long> orgIds, String mobile) {
        PackBuffer p = new PackBuffer();
        int totalsize = 3 + 1 + PackBuffer.getStringSize(mobile);
        // A null orgIds costs one byte and is written as 0 below; otherwise the size adds the
        // count plus each long.
        if (orgIds == null) {
            totalsize += 1;
        } else {
            totalsize += PackBuffer.getIntSize(orgIds.size());
            // orgIds.get(i) is unboxed here and in the write loop, so a null element throws
            // NullPointerException.
            for (int i = 0; i < orgIds.size(); i++) totalsize += PackBuffer.getLongSize(orgIds.get(i));
        }
        byte[] rpcbuf = new byte[totalsize];
        p.setOutBuffer(rpcbuf);
        p.packByte((byte) 2);
        // List tag 4 and then element tag 2, since the elements are longs.
        p.packByte((byte) 4);
        p.packByte((byte) 2);
        if (orgIds == null) p.packByte((byte) 0); else {
            p.packInt(orgIds.size());
            for (int i = 0; i < (orgIds != null ? orgIds.size() : 0); i++) p.packLong(orgIds.get(i));
        }
        // Tag 3 for mobile, which is written after the list and so comes last in the request.
        p.packByte((byte) 3);
        p.packString(mobile);
        return rpcbuf;
    }

    /**
     * In this method orgIds is the caller's output list, not the request argument of the same
     * name; decoded ids are appended after what it already holds.
     */
    public static int __unpackGetAdminOrgs(ResponseNode result, ArrayList<Long> orgIds) {
        if (result.getRetcode() != 0) {
            return result.getRetcode();
        }
        PackBuffer p = new PackBuffer();
        p.setInBuffer(result.getRspdata());
        int ret;
        try {
            ret = p.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
        try {
            if (p.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchType(p.unpackFieldType().baseType, (byte) 4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int _sz = p.unpackInt();
            // The same bound of 0 to 10485760 as the other list replies; ensureCapacity runs only
            // after the check passes.
            if (_sz > 10 * 1024 * 1024 || _sz < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            orgIds.ensureCapacity(_sz);
            for (int i = 0; i < _sz; i++) {
                long vorgIds1 = 0;
                vorgIds1 = p.unpackLong();
                orgIds.add(vorgIds1);
            }
            return ret;
        } catch (PackException ex) {
            // Any ids decoded before the failure stay in orgIds, whichever code is returned.
            return ret != 0 ? ret : -90006;
        }
    }

    /**
     * orgId and role, with tag 2 before both the long and the int.
     */
    public static byte[] __packGetAdmineCoutByRole(long orgId, int role) {
        PackBuffer p = new PackBuffer();
        int totalsize = 2 + PackBuffer.getLongSize(orgId) + 1 + PackBuffer.getIntSize(role);
        byte[] rpcbuf = new byte[totalsize];
        p.setOutBuffer(rpcbuf);
        p.packByte((byte) 2);
        p.packByte((byte) 2);
        p.packLong(orgId);
        p.packByte((byte) 2);
        p.packInt(role);
        return rpcbuf;
    }

    /**
     * The single output is an int field with tag 2 stored into count_. count_ is written only
     * after the tag check passes, so after any earlier failure it keeps its previous value.
     */
    public static int __unpackGetAdmineCoutByRole(ResponseNode result, IntHolder count_) {
        if (result.getRetcode() != 0) {
            return result.getRetcode();
        }
        PackBuffer p = new PackBuffer();
        p.setInBuffer(result.getRspdata());
        int ret;
        try {
            ret = p.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
        try {
            if (p.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            // Both the field-count check and this tag check must pass before count_ is touched.
            if (!PackBuffer.matchType(p.unpackFieldType().baseType, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            count_.setValue(p.unpackInt());
            return ret;
        } catch (PackException ex) {
            return ret != 0 ? ret : -90006;
        }
    }

    /**
     * Only adminId is sent, so the count byte is 1 and the size is just the two header bytes plus
     * the long.
     */
    public static byte[] __packGetOrgAdminByAdminId(long adminId) {
        PackBuffer p = new PackBuffer();
        int totalsize = 2 + PackBuffer.getLongSize(adminId);
        byte[] rpcbuf = new byte[totalsize];
        p.setOutBuffer(rpcbuf);
        p.packByte((byte) 1);
        p.packByte((byte) 2);
        p.packLong(adminId);
        return rpcbuf;
    }

    /**
     * Decodes one struct reply: after tag 6 is confirmed, unpackData writes the fields into the
     * info object the caller passes.
     */
    public static int __unpackGetOrgAdminByAdminId(ResponseNode result, AdminCacheInfo info) {
        if (result.getRetcode() != 0) {
            return result.getRetcode();
        }
        PackBuffer p = new PackBuffer();
        p.setInBuffer(result.getRspdata());
        int ret;
        try {
            ret = p.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
        try {
            if (p.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            // Tag 6 is required; a reply that carries any other field type ends with the
            // type-mismatch code path.
            if (!PackBuffer.matchType(p.unpackFieldType().baseType, (byte) 6)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            if (null == info) {
                info = new AdminCacheInfo();
            }
            info.unpackData(p);
            return ret;
        } catch (PackException ex) {
            return ret != 0 ? ret : -90006;
        }
    }

    /**
     * The long written here arrives from getOrgAdminByMainStatus as its orgId argument; the wire
     * layout is the same as __packGetOrgAdminByAdminId.
     */
    public static byte[] __packGetOrgAdminByMainStatus(long uid) {
        PackBuffer p = new PackBuffer();
        int totalsize = 2 + PackBuffer.getLongSize(uid);
        byte[] rpcbuf = new byte[totalsize];
        p.setOutBuffer(rpcbuf);
        p.packByte((byte) 1);
        p.packByte((byte) 2);
        p.packLong(uid);
        return rpcbuf;
    }

    /**
     * Struct reply decoded like __unpackGetOrgAdminByAdminId: result code, count byte at least 1,
     * tag 6, then unpackData into info.
     */
    public static int __unpackGetOrgAdminByMainStatus(ResponseNode result, AdminCacheInfo info) {
        if (result.getRetcode() != 0) {
            return result.getRetcode();
        }
        PackBuffer p = new PackBuffer();
        p.setInBuffer(result.getRspdata());
        int ret;
        try {
            ret = p.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
        try {
            if (p.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchType(p.unpackFieldType().baseType, (byte) 6)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            if (null == info) {
                info = new AdminCacheInfo();
            }
            info.unpackData(p);
            return ret;
        } catch (PackException ex) {
            return ret != 0 ? ret : -90006;
        }
    }

    /**
     * The layout is the same as __packDelOrgAdmin, a tagged long then a tagged string; only the
     * method name sent with it differs.
     */
    public static byte[] __packGetOrgAdminByMobile(long uid, String mobile) {
        PackBuffer p = new PackBuffer();
        int totalsize = 2 + PackBuffer.getLongSize(uid) + 1 + PackBuffer.getStringSize(mobile);
        byte[] rpcbuf = new byte[totalsize];
        p.setOutBuffer(rpcbuf);
        p.packByte((byte) 2);
        p.packByte((byte) 2);
        p.packLong(uid);
        p.packByte((byte) 3);
        p.packString(mobile);
        return rpcbuf;
    }

    /**
     * The same single-struct decoding as the other lookups; if the reply fails after ret, info may
     * hold partly written fields.
     */
    public static int __unpackGetOrgAdminByMobile(ResponseNode result, AdminCacheInfo info) {
        if (result.getRetcode() != 0) {
            return result.getRetcode();
        }
        PackBuffer p = new PackBuffer();
        p.setInBuffer(result.getRspdata());
        int ret;
        try {
            ret = p.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
        try {
            if (p.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchType(p.unpackFieldType().baseType, (byte) 6)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            if (null == info) {
                info = new AdminCacheInfo();
            }
            info.unpackData(p);
            return ret;
        } catch (PackException ex) {
            return ret != 0 ? ret : -90006;
        }
    }

    /**
     * The list of org ids comes first, then role. The constant 3 + 1 covers the count byte, the
     * list's two tag bytes and role's tag.
     */
    public static byte[] __packGetOrgAdminByRole(ArrayList<Long> orgIds, int role) {
        PackBuffer p = new PackBuffer();
        int totalsize = 3 + 1 + PackBuffer.getIntSize(role);
        if (orgIds == null) {
            totalsize += 1;
        } else {
            totalsize += PackBuffer.getIntSize(orgIds.size());
            for (int i = 0; i < orgIds.size(); i++) totalsize += PackBuffer.getLongSize(orgIds.get(i));
        }
        byte[] rpcbuf = new byte[totalsize];
        p.setOutBuffer(rpcbuf);
        p.packByte((byte) 2);
        p.packByte((byte) 4);
        p.packByte((byte) 2);
        // A null list is sent as a lone 0 byte, matching the single byte reserved for it above.
        if (orgIds == null) p.packByte((byte) 0); else {
            p.packInt(orgIds.size());
            for (int i = 0; i < (orgIds != null ? orgIds.size() : 0); i++) p.packLong(orgIds.get(i));
        }
        // Tag 2 before role, the same tag used for longs in this protocol.
        p.packByte((byte) 2);
        p.packInt(role);
        return rpcbuf;
    }

    /**
     * Decodes a map reply with tag 5, keyed by org id, where each value is a list of
     * AdminCacheInfo; put replaces any list infos_ already held for the same key.
     */
    public static int __unpackGetOrgAdminByRole(ResponseNode result, TreeMap<Long, ArrayList<AdminCacheInfo>> infos_) {
        if (result.getRetcode() != 0) {
            return result.getRetcode();
        }
        PackBuffer p = new PackBuffer();
        p.setInBuffer(result.getRspdata());
        int ret;
        try {
            ret = p.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
        try {
            if (p.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchType(p.unpackFieldType().baseType, (byte) 5)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // Outer entry count, bounded like the list counts in the other decoders.
            int _sz = p.unpackInt();
            if (_sz > 10 * 1024 * 1024 || _sz < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            for (int i = 0; i < _sz; i++) {
                long vkeys1 = 0;
                ArrayList<AdminCacheInfo> vvalues2 = null;
                vkeys1 = p.unpackLong();
                // Every map entry carries its own inner count, checked against the same 0 to
                // 10485760 range.
                int _sz6 = p.unpackInt();
                if (_sz6 > 10 * 1024 * 1024 || _sz6 < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
                // An inner count of zero leaves the value null, so such a key maps to null rather
                // than to an empty list; the loop below then runs no times.
                if (_sz6 > 0) {
                    vvalues2 = new ArrayList<>(_sz6);
                }
                for (int i5 = 0; i5 < _sz6; i5++) {
                    AdminCacheInfo vvalues1 = null;
                    vvalues1 = new AdminCacheInfo();
                    vvalues1.unpackData(p);
                    vvalues2.add(vvalues1);
                }
                // Entries are put one by one, so a failure partway leaves the earlier keys already
                // in infos_.
                infos_.put(vkeys1, vvalues2);
            }
            return ret;
        } catch (PackException ex) {
            return ret != 0 ? ret : -90006;
        }
    }

    public static byte[] __packGetOrgAdminByRoleSingle(long orgId, int role, int role1, int role2) {
        PackBuffer p = new PackBuffer();
        // trailing roles equal to -1 are left out and the field count shrinks accordingly
        byte webtag = 0;
        // Worked case: role1 5 and role2 -1 give webtag 3, so role2 is dropped; role1 -1 with
        // role2 7 gives webtag 4, and the -1 is still sent because only trailing values are cut.
        if (role2 != -1) webtag = (byte) (4); else if (role1 != -1) webtag = (byte) (3); else webtag = (byte) (2);
        // The base size covers the count byte, orgId with its tag and role with its tag; the
        // optional roles add 1 + getIntSize each below.
        int totalsize = 2 + PackBuffer.getLongSize(orgId) + 1 + PackBuffer.getIntSize(role);
        if (webtag != 2) {
            totalsize += (1 + PackBuffer.getIntSize(role1));
            if (webtag != 3) totalsize += (1 + PackBuffer.getIntSize(role2));
        }
        byte[] rpcbuf = new byte[totalsize];
        p.setOutBuffer(rpcbuf);
        p.packByte((byte) webtag);
        p.packByte((byte) 2);
        p.packLong(orgId);
        p.packByte((byte) 2);
        p.packInt(role);
        // The nested checks mirror the size sum: webtag 3 adds role1 only, and webtag 4 adds role1
        // and role2.
        if (webtag != 2) {
            p.packByte((byte) 2);
            p.packInt(role1);
            if (webtag != 3) {
                p.packByte((byte) 2);
                p.packInt(role2);
            }
        }
        return rpcbuf;
    }

    /**
     * List reply decoded into infos by appending, with the same count bound and partial-fill
     * behaviour as __unpackGetAdminInMobiles.
     */
    public static int __unpackGetOrgAdminByRoleSingle(ResponseNode result, ArrayList<AdminCacheInfo> infos) {
        if (result.getRetcode() != 0) {
            return result.getRetcode();
        }
        PackBuffer p = new PackBuffer();
        p.setInBuffer(result.getRspdata());
        int ret;
        try {
            ret = p.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
        try {
            if (p.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchType(p.unpackFieldType().baseType, (byte) 4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int _sz = p.unpackInt();
            if (_sz > 10 * 1024 * 1024 || _sz < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            infos.ensureCapacity(_sz);
            for (int i = 0; i < _sz; i++) {
                AdminCacheInfo vinfos1 = null;
                vinfos1 = new AdminCacheInfo();
                vinfos1.unpackData(p);
                infos.add(vinfos1);
            }
            return ret;
        } catch (PackException ex) {
            return ret != 0 ? ret : -90006;
        }
    }

    /**
     * uid as a tagged long, then openid as a tagged string; the layout is the same as the
     * mobile-based lookups.
     */
    public static byte[] __packGetOrgAdminByUid(long uid, String openid) {
        PackBuffer p = new PackBuffer();
        int totalsize = 2 + PackBuffer.getLongSize(uid) + 1 + PackBuffer.getStringSize(openid);
        byte[] rpcbuf = new byte[totalsize];
        p.setOutBuffer(rpcbuf);
        p.packByte((byte) 2);
        p.packByte((byte) 2);
        p.packLong(uid);
        p.packByte((byte) 3);
        p.packString(openid);
        return rpcbuf;
    }

    /**
     * Struct reply; info receives the decoded fields once the count byte and tag 6 checks pass.
     */
    public static int __unpackGetOrgAdminByUid(ResponseNode result, AdminCacheInfo info) {
        if (result.getRetcode() != 0) {
            return result.getRetcode();
        }
        PackBuffer p = new PackBuffer();
        p.setInBuffer(result.getRspdata());
        int ret;
        try {
            ret = p.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
        try {
            if (p.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchType(p.unpackFieldType().baseType, (byte) 6)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            if (null == info) {
                info = new AdminCacheInfo();
            }
            info.unpackData(p);
            return ret;
        } catch (PackException ex) {
            return ret != 0 ? ret : -90006;
        }
    }

    /**
     * orgId then mobile, tagged 2 and 3.
     */
    public static byte[] __packGetOrgUserRole(long orgId, String mobile) {
        PackBuffer p = new PackBuffer();
        int totalsize = 2 + PackBuffer.getLongSize(orgId) + 1 + PackBuffer.getStringSize(mobile);
        byte[] rpcbuf = new byte[totalsize];
        p.setOutBuffer(rpcbuf);
        p.packByte((byte) 2);
        p.packByte((byte) 2);
        p.packLong(orgId);
        p.packByte((byte) 3);
        p.packString(mobile);
        return rpcbuf;
    }

    /**
     * role_ is set from a single int field with tag 2; on any failure before that, role_ keeps its
     * previous value.
     */
    public static int __unpackGetOrgUserRole(ResponseNode result, IntHolder role_) {
        if (result.getRetcode() != 0) {
            return result.getRetcode();
        }
        PackBuffer p = new PackBuffer();
        p.setInBuffer(result.getRspdata());
        int ret;
        try {
            ret = p.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
        try {
            if (p.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchType(p.unpackFieldType().baseType, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            role_.setValue(p.unpackInt());
            return ret;
        } catch (PackException ex) {
            return ret != 0 ? ret : -90006;
        }
    }

    /**
     * The only field is the openId string, so the header is count byte 1 and tag 3 with no long
     * before it.
     */
    public static byte[] __packGetUserAdmins(String openId) {
        PackBuffer p = new PackBuffer();
        int totalsize = 2 + PackBuffer.getStringSize(openId);
        byte[] rpcbuf = new byte[totalsize];
        p.setOutBuffer(rpcbuf);
        p.packByte((byte) 1);
        p.packByte((byte) 3);
        p.packString(openId);
        return rpcbuf;
    }

    /**
     * Map reply keyed by int, each value a list of longs; as in __unpackGetOrgAdminByRole, an
     * empty inner list is stored as null, and existing keys in orgIds_ are overwritten.
     */
    public static int __unpackGetUserAdmins(ResponseNode result, TreeMap<Integer, ArrayList<Long>> orgIds_) {
        if (result.getRetcode() != 0) {
            return result.getRetcode();
        }
        PackBuffer p = new PackBuffer();
        p.setInBuffer(result.getRspdata());
        int ret;
        try {
            ret = p.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
        try {
            if (p.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchType(p.unpackFieldType().baseType, (byte) 5)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int _sz = p.unpackInt();
            if (_sz > 10 * 1024 * 1024 || _sz < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            for (int i = 0; i < _sz; i++) {
                int vkeys1 = 0;
                ArrayList<Long> vvalues2 = null;
                // Here the key is read as an int, unlike the long keys of
                // __unpackGetOrgAdminByRole; reading the wrong width would shift every field after
                // it.
                vkeys1 = p.unpackInt();
                int _sz6 = p.unpackInt();
                if (_sz6 > 10 * 1024 * 1024 || _sz6 < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
                if (_sz6 > 0) {
                    vvalues2 = new ArrayList<>(_sz6);
                }
                for (int i5 = 0; i5 < _sz6; i5++) {
                    long vvalues1 = 0;
                    vvalues1 = p.unpackLong();
                    // A non-zero _sz6 always creates vvalues2 above, so this add runs only on a
                    // list that exists.
                    vvalues2.add(vvalues1);
                }
                orgIds_.put(vkeys1, vvalues2);
            }
            return ret;
        } catch (PackException ex) {
            return ret != 0 ? ret : -90006;
        }
    }

    /**
     * oId then mobile, with the same tagged long-plus-string layout as __packGetOrgUserRole.
     */
    public static byte[] __packGetUserDeptAdmin(long oId, String mobile) {
        PackBuffer p = new PackBuffer();
        int totalsize = 2 + PackBuffer.getLongSize(oId) + 1 + PackBuffer.getStringSize(mobile);
        byte[] rpcbuf = new byte[totalsize];
        p.setOutBuffer(rpcbuf);
        p.packByte((byte) 2);
        p.packByte((byte) 2);
        p.packLong(oId);
        p.packByte((byte) 3);
        p.packString(mobile);
        return rpcbuf;
    }

    /**
     * Decoded department ids are appended to deptids, which the caller must supply non-null, since
     * ensureCapacity is called on it.
     */
    public static int __unpackGetUserDeptAdmin(ResponseNode result, ArrayList<Long> deptids) {
        if (result.getRetcode() != 0) {
            return result.getRetcode();
        }
        PackBuffer p = new PackBuffer();
        p.setInBuffer(result.getRspdata());
        int ret;
        try {
            ret = p.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
        try {
            if (p.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchType(p.unpackFieldType().baseType, (byte) 4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int _sz = p.unpackInt();
            if (_sz > 10 * 1024 * 1024 || _sz < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            deptids.ensureCapacity(_sz);
            for (int i = 0; i < _sz; i++) {
                long vdeptids1 = 0;
                vdeptids1 = p.unpackLong();
                deptids.add(vdeptids1);
            }
            return ret;
        } catch (PackException ex) {
            return ret != 0 ? ret : -90006;
        }
    }

    /**
     * A single int field: count byte 1, tag 2, then role.
     */
    public static byte[] __packIsRoleInUse(int role) {
        PackBuffer p = new PackBuffer();
        int totalsize = 2 + PackBuffer.getIntSize(role);
        byte[] rpcbuf = new byte[totalsize];
        p.setOutBuffer(rpcbuf);
        p.packByte((byte) 1);
        p.packByte((byte) 2);
        p.packInt(role);
        return rpcbuf;
    }

    /**
     * The reply field must have tag 1; its boolean goes into inuse only after the field-count and
     * tag checks pass.
     */
    public static int __unpackIsRoleInUse(ResponseNode result, BooleanHolder inuse) {
        if (result.getRetcode() != 0) {
            return result.getRetcode();
        }
        PackBuffer p = new PackBuffer();
        p.setInBuffer(result.getRspdata());
        int ret;
        try {
            ret = p.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
        try {
            if (p.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchType(p.unpackFieldType().baseType, (byte) 1)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            inuse.setValue(p.unpackBool());
            return ret;
        } catch (PackException ex) {
            return ret != 0 ? ret : -90006;
        }
    }

    /**
     * Same bytes as __packGetAdmineCoutByRole; the two calls differ only in the method name given
     * to invoke or asyncCall.
     */
    public static byte[] __packNewGetAdminCountByRole(long orgId, int role) {
        PackBuffer p = new PackBuffer();
        int totalsize = 2 + PackBuffer.getLongSize(orgId) + 1 + PackBuffer.getIntSize(role);
        byte[] rpcbuf = new byte[totalsize];
        p.setOutBuffer(rpcbuf);
        p.packByte((byte) 2);
        p.packByte((byte) 2);
        p.packLong(orgId);
        p.packByte((byte) 2);
        p.packInt(role);
        return rpcbuf;
    }

    /**
     * Decodes like __unpackGetAdmineCoutByRole: one int with tag 2 into count_.
     */
    public static int __unpackNewGetAdminCountByRole(ResponseNode result, IntHolder count_) {
        if (result.getRetcode() != 0) {
            return result.getRetcode();
        }
        PackBuffer p = new PackBuffer();
        p.setInBuffer(result.getRspdata());
        int ret;
        try {
            ret = p.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
        try {
            if (p.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchType(p.unpackFieldType().baseType, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            count_.setValue(p.unpackInt());
            return ret;
        } catch (PackException ex) {
            return ret != 0 ? ret : -90006;
        }
    }

    /**
     * Always sends all four fields, so -1 values go on the wire as they are, unlike
     * __packGetOrgAdminByRoleSingle, which drops trailing -1 roles.
     */
    public static byte[] __packNewGetOrgAdminByRole(long orgId, int role, int role2, int role3) {
        PackBuffer p = new PackBuffer();
        int totalsize = 2 + PackBuffer.getLongSize(orgId) + 1 + PackBuffer.getIntSize(role) + 1 + PackBuffer.getIntSize(role2) + 1 + PackBuffer.getIntSize(role3);
        byte[] rpcbuf = new byte[totalsize];
        p.setOutBuffer(rpcbuf);
        p.packByte((byte) 4);
        p.packByte((byte) 2);
        p.packLong(orgId);
        p.packByte((byte) 2);
        p.packInt(role);
        p.packByte((byte) 2);
        p.packInt(role2);
        p.packByte((byte) 2);
        p.packInt(role3);
        return rpcbuf;
    }

    /**
     * List reply of AdminCacheInfo appended to infos, bounded to 0 to 10485760 entries.
     */
    public static int __unpackNewGetOrgAdminByRole(ResponseNode result, ArrayList<AdminCacheInfo> infos) {
        if (result.getRetcode() != 0) {
            return result.getRetcode();
        }
        PackBuffer p = new PackBuffer();
        p.setInBuffer(result.getRspdata());
        int ret;
        try {
            ret = p.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
        try {
            if (p.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchType(p.unpackFieldType().baseType, (byte) 4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int _sz = p.unpackInt();
            if (_sz > 10 * 1024 * 1024 || _sz < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            infos.ensureCapacity(_sz);
            for (int i = 0; i < _sz; i++) {
                AdminCacheInfo vinfos1 = null;
                vinfos1 = new AdminCacheInfo();
                vinfos1.unpackData(p);
                infos.add(vinfos1);
            }
            return ret;
        } catch (PackException ex) {
            return ret != 0 ? ret : -90006;
        }
    }

    /**
     * Same layout as __packAddOrgAdmin with admin in place of adminInfo: a third boolean field is
     * added only when skipCompName_ is false.
     */
    public static byte[] __packUpdateMainAdminInfo(long uid, AdminCacheInfo admin, boolean skipCompName_) {
        PackBuffer p = new PackBuffer();
        byte webtag = 0;
        if (skipCompName_) {
            webtag = 2;
        } else {
            webtag = 3;
        }
        // A null admin throws NullPointerException here, before any buffer is allocated.
        int totalsize = 2 + PackBuffer.getLongSize(uid) + 1 + admin.size();
        if (webtag != 2) {
            totalsize += (1 + 1);
        }
        byte[] rpcbuf = new byte[totalsize];
        p.setOutBuffer(rpcbuf);
        p.packByte((byte) webtag);
        p.packByte((byte) 2);
        p.packLong(uid);
        p.packByte((byte) 6);
        admin.packData(p);
        if (webtag != 2) {
            p.packByte((byte) 1);
            p.packBool(skipCompName_);
        }
        return rpcbuf;
    }

    /**
     * Result-only reply; a non-zero transport code takes precedence over the body.
     */
    public static int __unpackUpdateMainAdminInfo(ResponseNode result) {
        if (result.getRetcode() != 0) {
            return result.getRetcode();
        }
        PackBuffer p = new PackBuffer();
        p.setInBuffer(result.getRspdata());
        try {
            return p.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
    }

    /**
     * Three fields, orgId, openId and status, tagged 2, 3 and 2, with the count byte 3.
     */
    public static byte[] __packUpdateMainStatus(long orgId, String openId, int status) {
        PackBuffer p = new PackBuffer();
        int totalsize = 2 + PackBuffer.getLongSize(orgId) + 1 + PackBuffer.getStringSize(openId) + 1 + PackBuffer.getIntSize(status);
        byte[] rpcbuf = new byte[totalsize];
        p.setOutBuffer(rpcbuf);
        p.packByte((byte) 3);
        p.packByte((byte) 2);
        p.packLong(orgId);
        p.packByte((byte) 3);
        p.packString(openId);
        p.packByte((byte) 2);
        p.packInt(status);
        return rpcbuf;
    }

    /**
     * Returns the service's leading int, or -90006 if it cannot be read.
     */
    public static int __unpackUpdateMainStatus(ResponseNode result) {
        if (result.getRetcode() != 0) {
            return result.getRetcode();
        }
        PackBuffer p = new PackBuffer();
        p.setInBuffer(result.getRspdata());
        try {
            return p.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
    }

    /**
     * orgId, openId and the ads list of longs are always present; the 2 added after openId covers
     * the ads list's tag and element-tag bytes.
     */
    public static byte[] __packUpdateOrgDeptAdmin(long orgId, String openId, ArrayList<Long> ads, ArrayList<Integer> deptids) {
        PackBuffer p = new PackBuffer();
        int totalsize = 2 + PackBuffer.getLongSize(orgId) + 1 + PackBuffer.getStringSize(openId) + 2;
        // A null ads costs one byte and is written as 0; otherwise the size adds the count and
        // each long.
        if (ads == null) {
            totalsize += 1;
        } else {
            totalsize += PackBuffer.getIntSize(ads.size());
            for (int i = 0; i < ads.size(); i++) totalsize += PackBuffer.getLongSize(ads.get(i));
        }
        byte webtag = 0;
        // deptids sets the field count: null gives 3 and no department list, otherwise 4 plus 2
        // tag bytes. With ads [7] and deptids [1, 2], the size adds getIntSize(1) + getLongSize(7)
        // and 2 + getIntSize(2) + getIntSize(1) + getIntSize(2).
        if (deptids == null) webtag = (byte) (3); else {
            webtag = (byte) 4;
            totalsize += 2;
            totalsize += PackBuffer.getIntSize(deptids.size());
            for (int i = 0; i < deptids.size(); i++) totalsize += PackBuffer.getIntSize(deptids.get(i));
        }
        byte[] rpcbuf = new byte[totalsize];
        p.setOutBuffer(rpcbuf);
        p.packByte((byte) webtag);
        p.packByte((byte) 2);
        p.packLong(orgId);
        p.packByte((byte) 3);
        p.packString(openId);
        p.packByte((byte) 4);
        // Element tag 2 is used for the longs in ads here and for the int department ids below.
        p.packByte((byte) 2);
        if (ads == null) p.packByte((byte) 0); else {
            p.packInt(ads.size());
            for (int i = 0; i < (ads != null ? ads.size() : 0); i++) p.packLong(ads.get(i));
        }
        // Reached only when deptids is non-null, so the department list is written exactly when
        // its bytes were counted above.
        if (webtag != 3) {
            p.packByte((byte) 4);
            p.packByte((byte) 2);
            if (deptids == null) p.packByte((byte) 0); else {
                p.packInt(deptids.size());
                for (int i4 = 0; i4 < (deptids != null ? deptids.size() : 0); i4++) p.packInt(deptids.get(i4));
            }
        }
        return rpcbuf;
    }

    /**
     * Result-only reply decoded the same way as the other update calls.
     */
    public static int __unpackUpdateOrgDeptAdmin(ResponseNode result) {
        if (result.getRetcode() != 0) {
            return result.getRetcode();
        }
        PackBuffer p = new PackBuffer();
        p.setInBuffer(result.getRspdata());
        try {
            return p.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
    }

    /**
     * Three fields: orgId, then the old mobile and the new mobile, both tagged 3, written in that
     * order.
     */
    public static byte[] __packUpdateOrgUserMobile(long orgId, String oldMobile, String newMobile) {
        PackBuffer p = new PackBuffer();
        int totalsize = 2 + PackBuffer.getLongSize(orgId) + 1 + PackBuffer.getStringSize(oldMobile) + 1 + PackBuffer.getStringSize(newMobile);
        byte[] rpcbuf = new byte[totalsize];
        p.setOutBuffer(rpcbuf);
        p.packByte((byte) 3);
        p.packByte((byte) 2);
        p.packLong(orgId);
        p.packByte((byte) 3);
        p.packString(oldMobile);
        p.packByte((byte) 3);
        p.packString(newMobile);
        return rpcbuf;
    }

    /**
     * A non-zero retcode is returned first; otherwise the body's leading int, or -90006.
     */
    public static int __unpackUpdateOrgUserMobile(ResponseNode result) {
        if (result.getRetcode() != 0) {
            return result.getRetcode();
        }
        PackBuffer p = new PackBuffer();
        p.setInBuffer(result.getRspdata());
        try {
            return p.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
    }

    /**
     * Four fields; the constants 3 + 1 + 1 + 1 make six header bytes: the count byte, the tags for
     * orgId, openId and role, and the list tag with its element tag.
     */
    public static byte[] __packUpdateOrgUserRole(long orgId, String openId, int role, ArrayList<Long> ads) {
        PackBuffer p = new PackBuffer();
        int totalsize = 3 + PackBuffer.getLongSize(orgId) + 1 + PackBuffer.getStringSize(openId) + 1 + PackBuffer.getIntSize(role) + 1;
        if (ads == null) {
            totalsize += 1;
        } else {
            totalsize += PackBuffer.getIntSize(ads.size());
            for (int i = 0; i < ads.size(); i++) totalsize += PackBuffer.getLongSize(ads.get(i));
        }
        byte[] rpcbuf = new byte[totalsize];
        p.setOutBuffer(rpcbuf);
        p.packByte((byte) 4);
        p.packByte((byte) 2);
        p.packLong(orgId);
        p.packByte((byte) 3);
        p.packString(openId);
        p.packByte((byte) 2);
        p.packInt(role);
        p.packByte((byte) 4);
        p.packByte((byte) 2);
        // A null ads is written as one 0 byte, the single byte reserved for it in the size.
        if (ads == null) p.packByte((byte) 0); else {
            p.packInt(ads.size());
            for (int i = 0; i < (ads != null ? ads.size() : 0); i++) p.packLong(ads.get(i));
        }
        return rpcbuf;
    }

    /**
     * Result-only reply; nothing is written back to the caller's arguments.
     */
    public static int __unpackUpdateOrgUserRole(ResponseNode result) {
        if (result.getRetcode() != 0) {
            return result.getRetcode();
        }
        PackBuffer p = new PackBuffer();
        p.setInBuffer(result.getRspdata());
        try {
            return p.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
    }

    /* get singleton */
    public static OrgAdminClient get() {
        // Fast path: once the instance exists, it is returned without taking the lock.
        if (null != uniqInstance) {
            return uniqInstance;
        }
        uniqLock_.lock();
        // Checked again under the lock, because another thread may have created the instance
        // between the first check and lock().
        if (null != uniqInstance) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        // Creation runs with the lock held, after the second null check, and the lock is released
        // right after.
        uniqInstance = new OrgAdminClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    /* duplicate sync and async interface, and set timeout */
    public int addOrgAdmin(long uid, AdminCacheInfo adminInfo, boolean skipCompName_) {
        // Short overloads pass timeout 10000 and isHttpInvoke true; the other short overloads
        // below use the same pair.
        return addOrgAdmin(uid, adminInfo, skipCompName_, 10000, true);
    }

    /**
     * Synchronous path: pack, send through invoke under service "OrgAdmin" with the operation
     * name, then decode. The name string must match the remote operation exactly.
     */
    public int addOrgAdmin(long uid, AdminCacheInfo adminInfo, boolean skipCompName_, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packAddOrgAdmin(uid, adminInfo, skipCompName_);
        ResponseNode resp = invoke("OrgAdmin", "addOrgAdmin", rpcbuf, timeout, isHttpInvoke);
        return __unpackAddOrgAdmin(resp);
    }

    /**
     * The async form takes a callback instead of output holders; no unpack runs here, and the
     * returned boolean is whatever asyncCall reports.
     */
    public boolean async_addOrgAdmin(long uid, AdminCacheInfo adminInfo, boolean skipCompName_, AddOrgAdminCallback callback) {
        return async_addOrgAdmin(uid, adminInfo, skipCompName_, callback, 10000, true);
    }

    /**
     * Packs the request the same way as the synchronous call, so the same null rule for adminInfo
     * applies before asyncCall is reached.
     */
    public boolean async_addOrgAdmin(long uid, AdminCacheInfo adminInfo, boolean skipCompName_, AddOrgAdminCallback callback, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packAddOrgAdmin(uid, adminInfo, skipCompName_);
        return asyncCall("OrgAdmin", "addOrgAdmin", rpcbuf, callback, timeout, isHttpInvoke);
    }

    public int delAllAdmin(long orgId) {
        return delAllAdmin(orgId, 10000, true);
    }

    /**
     * Sync delete: the result is the transport retcode or the service's leading int.
     */
    public int delAllAdmin(long orgId, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packDelAllAdmin(orgId);
        ResponseNode resp = invoke("OrgAdmin", "delAllAdmin", rpcbuf, timeout, isHttpInvoke);
        return __unpackDelAllAdmin(resp);
    }

    public boolean async_delAllAdmin(long orgId, DelAllAdminCallback callback) {
        return async_delAllAdmin(orgId, callback, 10000, true);
    }

    /**
     * Request bytes identical to the sync call, handed with the callback to asyncCall under the
     * name "delAllAdmin".
     */
    public boolean async_delAllAdmin(long orgId, DelAllAdminCallback callback, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packDelAllAdmin(orgId);
        return asyncCall("OrgAdmin", "delAllAdmin", rpcbuf, callback, timeout, isHttpInvoke);
    }

    public int delDept(long uid, long deptid) {
        return delDept(uid, deptid, 10000, true);
    }

    /**
     * uid and deptid are packed as two longs; the result is the code from __unpackDelDept.
     */
    public int delDept(long uid, long deptid, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packDelDept(uid, deptid);
        ResponseNode resp = invoke("OrgAdmin", "delDept", rpcbuf, timeout, isHttpInvoke);
        return __unpackDelDept(resp);
    }

    public boolean async_delDept(long uid, long deptid, DelDeptCallback callback) {
        return async_delDept(uid, deptid, callback, 10000, true);
    }

    /**
     * Async delDept; the callback receives the reply through asyncCall, not through this method.
     */
    public boolean async_delDept(long uid, long deptid, DelDeptCallback callback, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packDelDept(uid, deptid);
        return asyncCall("OrgAdmin", "delDept", rpcbuf, callback, timeout, isHttpInvoke);
    }

    public int delOrgAdmin(long uid, String mobile) {
        return delOrgAdmin(uid, mobile, 10000, true);
    }

    /**
     * Sync call; mobile is packed as a string field after uid.
     */
    public int delOrgAdmin(long uid, String mobile, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packDelOrgAdmin(uid, mobile);
        ResponseNode resp = invoke("OrgAdmin", "delOrgAdmin", rpcbuf, timeout, isHttpInvoke);
        return __unpackDelOrgAdmin(resp);
    }

    public boolean async_delOrgAdmin(long uid, String mobile, DelOrgAdminCallback callback) {
        return async_delOrgAdmin(uid, mobile, callback, 10000, true);
    }

    /**
     * Same packing as the sync delOrgAdmin; only the delivery path differs.
     */
    public boolean async_delOrgAdmin(long uid, String mobile, DelOrgAdminCallback callback, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packDelOrgAdmin(uid, mobile);
        return asyncCall("OrgAdmin", "delOrgAdmin", rpcbuf, callback, timeout, isHttpInvoke);
    }

    public int getAdminInMobiles(long orgId, ArrayList<String> mobiles, ArrayList<AdminCacheInfo> infos_) {
        return getAdminInMobiles(orgId, mobiles, infos_, 10000, true);
    }

    /**
     * infos_ gets decoded admins appended, and it may hold a partial list when the reply fails
     * partway.
     */
    public int getAdminInMobiles(long orgId, ArrayList<String> mobiles, ArrayList<AdminCacheInfo> infos_, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packGetAdminInMobiles(orgId, mobiles);
        ResponseNode resp = invoke("OrgAdmin", "getAdminInMobiles", rpcbuf, timeout, isHttpInvoke);
        return __unpackGetAdminInMobiles(resp, infos_);
    }

    public boolean async_getAdminInMobiles(long orgId, ArrayList<String> mobiles, GetAdminInMobilesCallback callback) {
        return async_getAdminInMobiles(orgId, mobiles, callback, 10000, true);
    }

    /**
     * A null mobiles is sent as a single 0 byte rather than causing an error.
     */
    public boolean async_getAdminInMobiles(long orgId, ArrayList<String> mobiles, GetAdminInMobilesCallback callback, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packGetAdminInMobiles(orgId, mobiles);
        return asyncCall("OrgAdmin", "getAdminInMobiles", rpcbuf, callback, timeout, isHttpInvoke);
    }

    public int getAdminOrgs(ArrayList<Long> orgIds, String mobile, ArrayList<Long> orgIds_) {
        return getAdminOrgs(orgIds, mobile, orgIds_, 10000, true);
    }

    /**
     * orgIds is the request list and orgIds_ the output list; they can be separate objects, and
     * results are appended to orgIds_.
     */
    public int getAdminOrgs(ArrayList<Long> orgIds, String mobile, ArrayList<Long> orgIds_, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packGetAdminOrgs(orgIds, mobile);
        ResponseNode resp = invoke("OrgAdmin", "getAdminOrgs", rpcbuf, timeout, isHttpInvoke);
        return __unpackGetAdminOrgs(resp, orgIds_);
    }

    public boolean async_getAdminOrgs(ArrayList<Long> orgIds, String mobile, GetAdminOrgsCallback callback) {
        return async_getAdminOrgs(orgIds, mobile, callback, 10000, true);
    }

    /**
     * Async form of getAdminOrgs, with the same null-list encoding for orgIds.
     */
    public boolean async_getAdminOrgs(ArrayList<Long> orgIds, String mobile, GetAdminOrgsCallback callback, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packGetAdminOrgs(orgIds, mobile);
        return asyncCall("OrgAdmin", "getAdminOrgs", rpcbuf, callback, timeout, isHttpInvoke);
    }

    public int getAdmineCoutByRole(long uid, int role, IntHolder count_) {
        return getAdmineCoutByRole(uid, role, count_, 10000, true);
    }

    /**
     * The uid argument is packed as the first long field, the one the pack helper names orgId.
     */
    public int getAdmineCoutByRole(long uid, int role, IntHolder count_, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packGetAdmineCoutByRole(uid, role);
        ResponseNode resp = invoke("OrgAdmin", "getAdmineCoutByRole", rpcbuf, timeout, isHttpInvoke);
        return __unpackGetAdmineCoutByRole(resp, count_);
    }

    public boolean async_getAdmineCoutByRole(long uid, int role, GetAdmineCoutByRoleCallback callback) {
        return async_getAdmineCoutByRole(uid, role, callback, 10000, true);
    }

    /**
     * Async count lookup; the count arrives through the callback instead of an IntHolder.
     */
    public boolean async_getAdmineCoutByRole(long uid, int role, GetAdmineCoutByRoleCallback callback, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packGetAdmineCoutByRole(uid, role);
        return asyncCall("OrgAdmin", "getAdmineCoutByRole", rpcbuf, callback, timeout, isHttpInvoke);
    }

    public int getOrgAdminByAdminId(long adminId, AdminCacheInfo info) {
        return getOrgAdminByAdminId(adminId, info, 10000, true);
    }

    /**
     * info is filled in place by the decoder; the return value carries only the result code.
     */
    public int getOrgAdminByAdminId(long adminId, AdminCacheInfo info, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packGetOrgAdminByAdminId(adminId);
        ResponseNode resp = invoke("OrgAdmin", "getOrgAdminByAdminId", rpcbuf, timeout, isHttpInvoke);
        return __unpackGetOrgAdminByAdminId(resp, info);
    }

    public boolean async_getOrgAdminByAdminId(long adminId, GetOrgAdminByAdminIdCallback callback) {
        return async_getOrgAdminByAdminId(adminId, callback, 10000, true);
    }

    /**
     * Only adminId is sent; the callback receives the decoded struct.
     */
    public boolean async_getOrgAdminByAdminId(long adminId, GetOrgAdminByAdminIdCallback callback, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packGetOrgAdminByAdminId(adminId);
        return asyncCall("OrgAdmin", "getOrgAdminByAdminId", rpcbuf, callback, timeout, isHttpInvoke);
    }

    public int getOrgAdminByMainStatus(long orgId, AdminCacheInfo info) {
        return getOrgAdminByMainStatus(orgId, info, 10000, true);
    }

    /**
     * orgId is passed to the pack helper's uid parameter; the bytes are a single tagged long.
     */
    public int getOrgAdminByMainStatus(long orgId, AdminCacheInfo info, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packGetOrgAdminByMainStatus(orgId);
        ResponseNode resp = invoke("OrgAdmin", "getOrgAdminByMainStatus", rpcbuf, timeout, isHttpInvoke);
        return __unpackGetOrgAdminByMainStatus(resp, info);
    }

    public boolean async_getOrgAdminByMainStatus(long orgId, GetOrgAdminByMainStatusCallback callback) {
        return async_getOrgAdminByMainStatus(orgId, callback, 10000, true);
    }

    /**
     * Async variant under the name "getOrgAdminByMainStatus"; the packed bytes are identical to
     * the sync call's.
     */
    public boolean async_getOrgAdminByMainStatus(long orgId, GetOrgAdminByMainStatusCallback callback, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packGetOrgAdminByMainStatus(orgId);
        return asyncCall("OrgAdmin", "getOrgAdminByMainStatus", rpcbuf, callback, timeout, isHttpInvoke);
    }

    public int getOrgAdminByMobile(long orgId, String mobile, AdminCacheInfo info) {
        return getOrgAdminByMobile(orgId, mobile, info, 10000, true);
    }

    /**
     * orgId and mobile are packed as a long and a string; info receives the decoded admin.
     */
    public int getOrgAdminByMobile(long orgId, String mobile, AdminCacheInfo info, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packGetOrgAdminByMobile(orgId, mobile);
        ResponseNode resp = invoke("OrgAdmin", "getOrgAdminByMobile", rpcbuf, timeout, isHttpInvoke);
        return __unpackGetOrgAdminByMobile(resp, info);
    }

    public boolean async_getOrgAdminByMobile(long orgId, String mobile, GetOrgAdminByMobileCallback callback) {
        return async_getOrgAdminByMobile(orgId, mobile, callback, 10000, true);
    }

    /**
     * Async lookup by mobile, with the same request bytes as the sync call.
     */
    public boolean async_getOrgAdminByMobile(long orgId, String mobile, GetOrgAdminByMobileCallback callback, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packGetOrgAdminByMobile(orgId, mobile);
        return asyncCall("OrgAdmin", "getOrgAdminByMobile", rpcbuf, callback, timeout, isHttpInvoke);
    }

    public int getOrgAdminByRole(ArrayList<Long> orgIds, int role, TreeMap<Long, ArrayList<AdminCacheInfo>> infos_) {
        return getOrgAdminByRole(orgIds, role, infos_, 10000, true);
    }

    /**
     * Results are put into infos_ per org id, and a key whose list was empty maps to null.
     */
    public int getOrgAdminByRole(ArrayList<Long> orgIds, int role, TreeMap<Long, ArrayList<AdminCacheInfo>> infos_, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packGetOrgAdminByRole(orgIds, role);
        ResponseNode resp = invoke("OrgAdmin", "getOrgAdminByRole", rpcbuf, timeout, isHttpInvoke);
        return __unpackGetOrgAdminByRole(resp, infos_);
    }

    public boolean async_getOrgAdminByRole(ArrayList<Long> orgIds, int role, GetOrgAdminByRoleCallback callback) {
        return async_getOrgAdminByRole(orgIds, role, callback, 10000, true);
    }

    /**
     * Async form; orgIds may be null and is then sent as a single 0 byte.
     */
    public boolean async_getOrgAdminByRole(ArrayList<Long> orgIds, int role, GetOrgAdminByRoleCallback callback, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packGetOrgAdminByRole(orgIds, role);
        return asyncCall("OrgAdmin", "getOrgAdminByRole", rpcbuf, callback, timeout, isHttpInvoke);
    }

    public int getOrgAdminByRoleSingle(long orgId, int role, int role1, int role2, ArrayList<AdminCacheInfo> infos) {
        return getOrgAdminByRoleSingle(orgId, role, role1, role2, infos, 10000, true);
    }

    /**
     * role1 and role2 set to -1 shorten the request as __packGetOrgAdminByRoleSingle describes;
     * decoded admins are appended to infos.
     */
    public int getOrgAdminByRoleSingle(long orgId, int role, int role1, int role2, ArrayList<AdminCacheInfo> infos, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packGetOrgAdminByRoleSingle(orgId, role, role1, role2);
        ResponseNode resp = invoke("OrgAdmin", "getOrgAdminByRoleSingle", rpcbuf, timeout, isHttpInvoke);
        return __unpackGetOrgAdminByRoleSingle(resp, infos);
    }

    public boolean async_getOrgAdminByRoleSingle(long orgId, int role, int role1, int role2, GetOrgAdminByRoleSingleCallback callback) {
        return async_getOrgAdminByRoleSingle(orgId, role, role1, role2, callback, 10000, true);
    }

    /**
     * Async form with the same trailing -1 trimming of roles.
     */
    public boolean async_getOrgAdminByRoleSingle(long orgId, int role, int role1, int role2, GetOrgAdminByRoleSingleCallback callback, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packGetOrgAdminByRoleSingle(orgId, role, role1, role2);
        return asyncCall("OrgAdmin", "getOrgAdminByRoleSingle", rpcbuf, callback, timeout, isHttpInvoke);
    }

    public int getOrgAdminByUid(long uid, String openid, AdminCacheInfo info) {
        return getOrgAdminByUid(uid, openid, info, 10000, true);
    }

    /**
     * uid and openid are packed as a long and a string; info receives the decoded struct.
     */
    public int getOrgAdminByUid(long uid, String openid, AdminCacheInfo info, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packGetOrgAdminByUid(uid, openid);
        ResponseNode resp = invoke("OrgAdmin", "getOrgAdminByUid", rpcbuf, timeout, isHttpInvoke);
        return __unpackGetOrgAdminByUid(resp, info);
    }

    public boolean async_getOrgAdminByUid(long uid, String openid, GetOrgAdminByUidCallback callback) {
        return async_getOrgAdminByUid(uid, openid, callback, 10000, true);
    }

    /**
     * Async lookup by uid and openid.
     */
    public boolean async_getOrgAdminByUid(long uid, String openid, GetOrgAdminByUidCallback callback, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packGetOrgAdminByUid(uid, openid);
        return asyncCall("OrgAdmin", "getOrgAdminByUid", rpcbuf, callback, timeout, isHttpInvoke);
    }

    public int getOrgUserRole(long oId, String mobile, IntHolder role_) {
        return getOrgUserRole(oId, mobile, role_, 10000, true);
    }

    /**
     * role_ is set only when the reply carries a well-formed int field.
     */
    public int getOrgUserRole(long oId, String mobile, IntHolder role_, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packGetOrgUserRole(oId, mobile);
        ResponseNode resp = invoke("OrgAdmin", "getOrgUserRole", rpcbuf, timeout, isHttpInvoke);
        return __unpackGetOrgUserRole(resp, role_);
    }

    public boolean async_getOrgUserRole(long oId, String mobile, GetOrgUserRoleCallback callback) {
        return async_getOrgUserRole(oId, mobile, callback, 10000, true);
    }

    /**
     * Async role lookup for the given oId and mobile.
     */
    public boolean async_getOrgUserRole(long oId, String mobile, GetOrgUserRoleCallback callback, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packGetOrgUserRole(oId, mobile);
        return asyncCall("OrgAdmin", "getOrgUserRole", rpcbuf, callback, timeout, isHttpInvoke);
    }

    public int getUserAdmins(String openId, TreeMap<Integer, ArrayList<Long>> orgIds_) {
        return getUserAdmins(openId, orgIds_, 10000, true);
    }

    /**
     * orgIds_ receives int keys mapped to lists of longs, with null values for empty lists.
     */
    public int getUserAdmins(String openId, TreeMap<Integer, ArrayList<Long>> orgIds_, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packGetUserAdmins(openId);
        ResponseNode resp = invoke("OrgAdmin", "getUserAdmins", rpcbuf, timeout, isHttpInvoke);
        return __unpackGetUserAdmins(resp, orgIds_);
    }

    public boolean async_getUserAdmins(String openId, GetUserAdminsCallback callback) {
        return async_getUserAdmins(openId, callback, 10000, true);
    }

    /**
     * Async form; the request carries only the openId string.
     */
    public boolean async_getUserAdmins(String openId, GetUserAdminsCallback callback, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packGetUserAdmins(openId);
        return asyncCall("OrgAdmin", "getUserAdmins", rpcbuf, callback, timeout, isHttpInvoke);
    }

    public int getUserDeptAdmin(long oId, String mobile, ArrayList<Long> deptids) {
        return getUserDeptAdmin(oId, mobile, deptids, 10000, true);
    }

    /**
     * Decoded department ids are appended to deptids.
     */
    public int getUserDeptAdmin(long oId, String mobile, ArrayList<Long> deptids, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packGetUserDeptAdmin(oId, mobile);
        ResponseNode resp = invoke("OrgAdmin", "getUserDeptAdmin", rpcbuf, timeout, isHttpInvoke);
        return __unpackGetUserDeptAdmin(resp, deptids);
    }

    public boolean async_getUserDeptAdmin(long oId, String mobile, GetUserDeptAdminCallback callback) {
        return async_getUserDeptAdmin(oId, mobile, callback, 10000, true);
    }

    /**
     * Async form with the same oId-plus-mobile request as the sync call.
     */
    public boolean async_getUserDeptAdmin(long oId, String mobile, GetUserDeptAdminCallback callback, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packGetUserDeptAdmin(oId, mobile);
        return asyncCall("OrgAdmin", "getUserDeptAdmin", rpcbuf, callback, timeout, isHttpInvoke);
    }

    public int isRoleInUse(int role, BooleanHolder inuse) {
        return isRoleInUse(role, inuse, 10000, true);
    }

    /**
     * inuse is set from the reply's boolean field only when the count and tag checks pass.
     */
    public int isRoleInUse(int role, BooleanHolder inuse, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packIsRoleInUse(role);
        ResponseNode resp = invoke("OrgAdmin", "isRoleInUse", rpcbuf, timeout, isHttpInvoke);
        return __unpackIsRoleInUse(resp, inuse);
    }

    public boolean async_isRoleInUse(int role, IsRoleInUseCallback callback) {
        return async_isRoleInUse(role, callback, 10000, true);
    }

    /**
     * Async form; only the role int is sent.
     */
    public boolean async_isRoleInUse(int role, IsRoleInUseCallback callback, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packIsRoleInUse(role);
        return asyncCall("OrgAdmin", "isRoleInUse", rpcbuf, callback, timeout, isHttpInvoke);
    }

    public int newGetAdminCountByRole(long orgId, int role, IntHolder count_) {
        return newGetAdminCountByRole(orgId, role, count_, 10000, true);
    }

    /**
     * Same request bytes as getAdmineCoutByRole but a different remote method name.
     */
    public int newGetAdminCountByRole(long orgId, int role, IntHolder count_, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packNewGetAdminCountByRole(orgId, role);
        ResponseNode resp = invoke("OrgAdmin", "newGetAdminCountByRole", rpcbuf, timeout, isHttpInvoke);
        return __unpackNewGetAdminCountByRole(resp, count_);
    }

    public boolean async_newGetAdminCountByRole(long orgId, int role, NewGetAdminCountByRoleCallback callback) {
        return async_newGetAdminCountByRole(orgId, role, callback, 10000, true);
    }

    /**
     * Async form under the name "newGetAdminCountByRole".
     */
    public boolean async_newGetAdminCountByRole(long orgId, int role, NewGetAdminCountByRoleCallback callback, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packNewGetAdminCountByRole(orgId, role);
        return asyncCall("OrgAdmin", "newGetAdminCountByRole", rpcbuf, callback, timeout, isHttpInvoke);
    }

    public int newGetOrgAdminByRole(long orgId, int role, int role1, int role2, ArrayList<AdminCacheInfo> infos) {
        return newGetOrgAdminByRole(orgId, role, role1, role2, infos, 10000, true);
    }

    /**
     * role1 and role2 are passed as the pack helper's role2 and role3, and all three roles are
     * always sent, -1 included.
     */
    public int newGetOrgAdminByRole(long orgId, int role, int role1, int role2, ArrayList<AdminCacheInfo> infos, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packNewGetOrgAdminByRole(orgId, role, role1, role2);
        ResponseNode resp = invoke("OrgAdmin", "newGetOrgAdminByRole", rpcbuf, timeout, isHttpInvoke);
        return __unpackNewGetOrgAdminByRole(resp, infos);
    }

    public boolean async_newGetOrgAdminByRole(long orgId, int role, int role1, int role2, NewGetOrgAdminByRoleCallback callback) {
        return async_newGetOrgAdminByRole(orgId, role, role1, role2, callback, 10000, true);
    }

    /**
     * Async form; unlike async_getOrgAdminByRoleSingle, no role is left out of the request.
     */
    public boolean async_newGetOrgAdminByRole(long orgId, int role, int role1, int role2, NewGetOrgAdminByRoleCallback callback, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packNewGetOrgAdminByRole(orgId, role, role1, role2);
        return asyncCall("OrgAdmin", "newGetOrgAdminByRole", rpcbuf, callback, timeout, isHttpInvoke);
    }

    public int updateMainAdminInfo(long uid, AdminCacheInfo admin, boolean skipCompName_) {
        return updateMainAdminInfo(uid, admin, skipCompName_, 10000, true);
    }

    /**
     * The boolean is added to the request only when skipCompName_ is false, which gives a
     * three-field message.
     */
    public int updateMainAdminInfo(long uid, AdminCacheInfo admin, boolean skipCompName_, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packUpdateMainAdminInfo(uid, admin, skipCompName_);
        ResponseNode resp = invoke("OrgAdmin", "updateMainAdminInfo", rpcbuf, timeout, isHttpInvoke);
        return __unpackUpdateMainAdminInfo(resp);
    }

    public boolean async_updateMainAdminInfo(long uid, AdminCacheInfo admin, boolean skipCompName_, UpdateMainAdminInfoCallback callback) {
        return async_updateMainAdminInfo(uid, admin, skipCompName_, callback, 10000, true);
    }

    /**
     * Async form with the same optional boolean field.
     */
    public boolean async_updateMainAdminInfo(long uid, AdminCacheInfo admin, boolean skipCompName_, UpdateMainAdminInfoCallback callback, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packUpdateMainAdminInfo(uid, admin, skipCompName_);
        return asyncCall("OrgAdmin", "updateMainAdminInfo", rpcbuf, callback, timeout, isHttpInvoke);
    }

    public int updateMainStatus(long orgId, String openId, int status) {
        return updateMainStatus(orgId, openId, status, 10000, true);
    }

    /**
     * Sends orgId, openId and status; returns the service's result code.
     */
    public int updateMainStatus(long orgId, String openId, int status, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packUpdateMainStatus(orgId, openId, status);
        ResponseNode resp = invoke("OrgAdmin", "updateMainStatus", rpcbuf, timeout, isHttpInvoke);
        return __unpackUpdateMainStatus(resp);
    }

    public boolean async_updateMainStatus(long orgId, String openId, int status, UpdateMainStatusCallback callback) {
        return async_updateMainStatus(orgId, openId, status, callback, 10000, true);
    }

    /**
     * Async form of updateMainStatus.
     */
    public boolean async_updateMainStatus(long orgId, String openId, int status, UpdateMainStatusCallback callback, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packUpdateMainStatus(orgId, openId, status);
        return asyncCall("OrgAdmin", "updateMainStatus", rpcbuf, callback, timeout, isHttpInvoke);
    }

    public int updateOrgDeptAdmin(long orgId, String openId, ArrayList<Long> ads, ArrayList<Integer> deptids) {
        return updateOrgDeptAdmin(orgId, openId, ads, deptids, 10000, true);
    }

    /**
     * A null deptids drops the department list from the request entirely, while a null ads is sent
     * as a 0 byte.
     */
    public int updateOrgDeptAdmin(long orgId, String openId, ArrayList<Long> ads, ArrayList<Integer> deptids, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packUpdateOrgDeptAdmin(orgId, openId, ads, deptids);
        ResponseNode resp = invoke("OrgAdmin", "updateOrgDeptAdmin", rpcbuf, timeout, isHttpInvoke);
        return __unpackUpdateOrgDeptAdmin(resp);
    }

    public boolean async_updateOrgDeptAdmin(long orgId, String openId, ArrayList<Long> ads, ArrayList<Integer> deptids, UpdateOrgDeptAdminCallback callback) {
        return async_updateOrgDeptAdmin(orgId, openId, ads, deptids, callback, 10000, true);
    }

    /**
     * Async form with the same field-count switch on deptids.
     */
    public boolean async_updateOrgDeptAdmin(long orgId, String openId, ArrayList<Long> ads, ArrayList<Integer> deptids, UpdateOrgDeptAdminCallback callback, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packUpdateOrgDeptAdmin(orgId, openId, ads, deptids);
        return asyncCall("OrgAdmin", "updateOrgDeptAdmin", rpcbuf, callback, timeout, isHttpInvoke);
    }

    public int updateOrgUserMobile(long orgId, String oldMobile, String newMobile) {
        return updateOrgUserMobile(orgId, oldMobile, newMobile, 10000, true);
    }

    /**
     * Old and new mobile go as two string fields in that order.
     */
    public int updateOrgUserMobile(long orgId, String oldMobile, String newMobile, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packUpdateOrgUserMobile(orgId, oldMobile, newMobile);
        ResponseNode resp = invoke("OrgAdmin", "updateOrgUserMobile", rpcbuf, timeout, isHttpInvoke);
        return __unpackUpdateOrgUserMobile(resp);
    }

    public boolean async_updateOrgUserMobile(long orgId, String oldMobile, String newMobile, UpdateOrgUserMobileCallback callback) {
        return async_updateOrgUserMobile(orgId, oldMobile, newMobile, callback, 10000, true);
    }

    /**
     * Async form of updateOrgUserMobile.
     */
    public boolean async_updateOrgUserMobile(long orgId, String oldMobile, String newMobile, UpdateOrgUserMobileCallback callback, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packUpdateOrgUserMobile(orgId, oldMobile, newMobile);
        return asyncCall("OrgAdmin", "updateOrgUserMobile", rpcbuf, callback, timeout, isHttpInvoke);
    }

    public int updateOrgUserRole(long orgId, String openId, int role, ArrayList<Long> ads) {
        return updateOrgUserRole(orgId, openId, role, ads, 10000, true);
    }

    /**
     * Sends orgId, openId, role and the ads list; a null ads is sent as a single 0 byte.
     */
    public int updateOrgUserRole(long orgId, String openId, int role, ArrayList<Long> ads, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packUpdateOrgUserRole(orgId, openId, role, ads);
        ResponseNode resp = invoke("OrgAdmin", "updateOrgUserRole", rpcbuf, timeout, isHttpInvoke);
        return __unpackUpdateOrgUserRole(resp);
    }

    public boolean async_updateOrgUserRole(long orgId, String openId, int role, ArrayList<Long> ads, UpdateOrgUserRoleCallback callback) {
        return async_updateOrgUserRole(orgId, openId, role, ads, callback, 10000, true);
    }

    /**
     * Async form of updateOrgUserRole; it packs the same four fields before handing them to
     * asyncCall.
     */
    public boolean async_updateOrgUserRole(long orgId, String openId, int role, ArrayList<Long> ads, UpdateOrgUserRoleCallback callback, int timeout, boolean isHttpInvoke) {
        byte[] rpcbuf = __packUpdateOrgUserRole(orgId, openId, role, ads);
        return asyncCall("OrgAdmin", "updateOrgUserRole", rpcbuf, callback, timeout, isHttpInvoke);
    }
}
