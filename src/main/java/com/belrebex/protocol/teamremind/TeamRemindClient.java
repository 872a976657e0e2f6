/*
 * Client for a remote service named "TeamRemind": each operation turns its arguments into a tagged
 * byte message, sends it through the inherited invoke, asyncCall or notify, and, for blocking
 * calls, turns the reply into an int result code plus any output value. Operations come in up to
 * four layers: a static __pack method that lays out the request bytes, a static __unpack method
 * that reads the reply, a blocking wrapper that chains pack, invoke and unpack, and an async
 * wrapper that packs and hands the bytes and a callback to asyncCall. Short overloads fill in a
 * timeout of 10000 and reconnect set to true. The only shared state is the lazily created instance
 * returned by get(), guarded by a static lock.
 */
package com.belrebex.protocol.teamremind;

import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.protocol.remindstruct.CreateUser;

import java.util.concurrent.locks.ReentrantLock;

/**
 * One object of this class serves all callers through get(); it keeps no per-call state of its
 * own, so overloads only differ in the bytes they build and the service method name they pass to
 * the inherited transport calls.
 */
public class TeamRemindClient extends AaceInvoker
{
    /**
     * Taken only on the slow path of get(), so that two threads seeing a null instance cannot both
     * construct one.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * Declared volatile so that a thread reading it on the unlocked fast path of get() sees a
     * fully published instance rather than a stale or partly built one.
     */
    private static volatile TeamRemindClient uniqInstance = null;

    /**
     * Builds the request for "addNewRemind": a field-count byte of 5, then for each field a type
     * tag byte followed by the value, in the order teamRemindId, uid, createUid, ownerType,
     * detail. Tag 2 precedes the long and the int, 3 the string and 6 the nested detail. The
     * detail must be non-null, since its size() is read before anything is written.
     */
    public static byte[] __packAddNewRemind(long teamRemindId, java.lang.String uid, long createUid, int ownerType, com.belrebex.protocol.teamremind.TeamRemindDetail detail)
    {
        PackBuffer stParamBuf = new PackBuffer();
        // The array is sized to exactly the bytes written: the +2 on the first field covers both
        // the field-count byte and that field's tag, and each later +1 covers one tag, giving 6
        // header bytes in all. Adding, removing or reordering a field means changing this sum and
        // the pack calls below together.
        byte[] buffer = new byte[
            PackBuffer.sizeOfLong(teamRemindId) + 2 + //teamRemindId
            PackBuffer.sizeOfString(uid) + 1 + //uid
            PackBuffer.sizeOfLong(createUid) + 1 + //createUid
            PackBuffer.sizeOfInt(ownerType) + 1 + //ownerType
            detail.size() + 1 //detail
        ];
        stParamBuf.setOutBuffer(buffer);
        // The receiver learns how many tagged fields follow from this first byte, so it must agree
        // with the number of tag-plus-value pairs packed after it.
        stParamBuf.packByte((byte)5); //five fields
        stParamBuf.packByte((byte)2);
        stParamBuf.packLong(teamRemindId);
        stParamBuf.packByte((byte)3);
        stParamBuf.packString(uid);
        stParamBuf.packByte((byte)2);
        stParamBuf.packLong(createUid);
        stParamBuf.packByte((byte)2);
        stParamBuf.packInt(ownerType);
        // The detail writes its own contents into the same buffer, continuing from the current
        // position after this tag.
        stParamBuf.packByte((byte)6);
        detail.packData(stParamBuf);
        return buffer;
    }

    /**
     * Same layout as __packAddNewRemind, byte for byte, with a team id in the first slot instead
     * of a remind id; the two differ only in which service method receives them.
     */
    public static byte[] __packAddTeamRemind(long teamId, java.lang.String uid, long createUid, int ownerType, com.belrebex.protocol.teamremind.TeamRemindDetail detail)
    {
        PackBuffer stParamBuf = new PackBuffer();
        // Same sizing rule: the +2 on teamId holds the field-count byte and its tag, and the
        // remaining +1 terms hold one tag each.
        byte[] buffer = new byte[
            PackBuffer.sizeOfLong(teamId) + 2 + //teamId
            PackBuffer.sizeOfString(uid) + 1 + //uid
            PackBuffer.sizeOfLong(createUid) + 1 + //createUid
            PackBuffer.sizeOfInt(ownerType) + 1 + //ownerType
            detail.size() + 1 //detail
        ];
        stParamBuf.setOutBuffer(buffer);
        stParamBuf.packByte((byte)5); //five fields
        stParamBuf.packByte((byte)2);
        stParamBuf.packLong(teamId);
        stParamBuf.packByte((byte)3);
        stParamBuf.packString(uid);
        stParamBuf.packByte((byte)2);
        stParamBuf.packLong(createUid);
        stParamBuf.packByte((byte)2);
        stParamBuf.packInt(ownerType);
        stParamBuf.packByte((byte)6);
        detail.packData(stParamBuf);
        return buffer;
    }

    /**
     * One-field request carrying only a remind id: count byte 1, tag 2, then the long, so the
     * array is sizeOfLong(id) + 2 bytes long.
     */
    public static byte[] __packCancelTeamRemind(long teamRemindId)
    {
        PackBuffer stParamBuf = new PackBuffer();
        byte[] buffer = new byte[
            PackBuffer.sizeOfLong(teamRemindId) + 1 + //teamRemindId
            1 //field count
        ];
        stParamBuf.setOutBuffer(buffer);
        stParamBuf.packByte((byte)1); //one field
        stParamBuf.packByte((byte)2);
        stParamBuf.packLong(teamRemindId);
        return buffer;
    }

    /**
     * Identical in layout to __packCancelTeamRemind; only the method name used by closeRemind
     * tells the server what to do with the id.
     */
    public static byte[] __packCloseRemind(long teamRemindId)
    {
        PackBuffer stParamBuf = new PackBuffer();
        byte[] buffer = new byte[
            PackBuffer.sizeOfLong(teamRemindId) + 1 + //teamRemindId
            1 //field count
        ];
        stParamBuf.setOutBuffer(buffer);
        stParamBuf.packByte((byte)1); //one field
        stParamBuf.packByte((byte)2);
        stParamBuf.packLong(teamRemindId);
        return buffer;
    }

    /**
     * Builds the single-field list request sent by closeReminds: count byte 1, field tag 4,
     * element tag 2, then either one zero byte for a null list or an int element count followed by
     * each id as a long. A null element inside a non-null list fails on unboxing with a
     * NullPointerException.
     */
    public static byte[] __packCloseReminds(java.util.ArrayList<java.lang.Long> arr)
    {
        PackBuffer stParamBuf = new PackBuffer();

        //packed arr size
        int arrSize = 1;
        // arrSize starts at 1 to budget the single zero byte written for a null list; for a
        // non-null list it is replaced by the count's size plus each element's size.
        if(arr != null)
        {
            arrSize = PackBuffer.sizeOfInt(arr.size());
            for(int i=0; i<arr.size(); i++)
            {
                // Each element is sized by value, so the total depends on the ids themselves, and
                // the same list must be walked again with the same values when packing.
                arrSize += PackBuffer.sizeOfLong(arr.get(i));
            }
        }

        // The 3 extra bytes are the field count, the field tag and the element tag. Example: a
        // null list gives arrSize 1 and a 4-byte array holding 1, 4, 2, 0.
        byte[] buffer = new byte[
            arrSize +
            3 //field count and type tags
        ];
        stParamBuf.setOutBuffer(buffer);
        stParamBuf.packByte((byte)1); //one field
        stParamBuf.packByte((byte)4); //teamRemindIds
        stParamBuf.packByte((byte)2); //vector<long>

        if(arr == null)
        {
            // A single zero byte stands in for the element count when there is no list at all.
            stParamBuf.packByte((byte)0); //no arr
        }
        else
        {
            // The element count goes first so the reader knows how many longs to read before
            // anything else.
            stParamBuf.packInt(arr.size());
            for(int i=0; i<arr.size(); i++)
            {
                stParamBuf.packLong(arr.get(i));
            }
        }

        return buffer;
    }

    /**
     * Four-field create request with no id, since the id is assigned by the reply: uid as a
     * string, createUid as a long, ownerType as an int, then the detail, each behind its own tag
     * byte.
     */
    public static byte[] __packCreateNewRemind(java.lang.String uid, long createUid, int ownerType, com.belrebex.protocol.teamremind.TeamRemindDetail detail)
    {
        PackBuffer stParamBuf = new PackBuffer();
        // Header bytes here are four tags plus the separate field-count byte, five in all; detail
        // must be non-null for size() to be read.
        byte[] buffer = new byte[
            PackBuffer.sizeOfString(uid) + 1 + //uid
            PackBuffer.sizeOfLong(createUid) + 1 + //createUid
            PackBuffer.sizeOfInt(ownerType) + 1 + //ownerType
            detail.size() + 1 + //detail
            1 //field count
        ];
        stParamBuf.setOutBuffer(buffer);
        stParamBuf.packByte((byte)4); //four fields
        stParamBuf.packByte((byte)3);
        stParamBuf.packString(uid);
        stParamBuf.packByte((byte)2);
        stParamBuf.packLong(createUid);
        stParamBuf.packByte((byte)2);
        stParamBuf.packInt(ownerType);
        stParamBuf.packByte((byte)6);
        detail.packData(stParamBuf);
        return buffer;
    }

    /**
     * Same four-field layout as __packCreateNewRemind; only the target method name in
     * createTeamRemind differs.
     */
    public static byte[] __packCreateTeamRemind(java.lang.String uid, long createUid, int ownerType, com.belrebex.protocol.teamremind.TeamRemindDetail detail)
    {
        PackBuffer stParamBuf = new PackBuffer();
        byte[] buffer = new byte[
            PackBuffer.sizeOfString(uid) + 1 + //uid
            PackBuffer.sizeOfLong(createUid) + 1 + //createUid
            PackBuffer.sizeOfInt(ownerType) + 1 + //ownerType
            detail.size() + 1 + //detail
            1 //field count
        ];
        stParamBuf.setOutBuffer(buffer);
        stParamBuf.packByte((byte)4); //four fields
        stParamBuf.packByte((byte)3);
        stParamBuf.packString(uid);
        stParamBuf.packByte((byte)2);
        stParamBuf.packLong(createUid);
        stParamBuf.packByte((byte)2);
        stParamBuf.packInt(ownerType);
        stParamBuf.packByte((byte)6);
        detail.packData(stParamBuf);
        return buffer;
    }

    /**
     * Two longs, each behind tag 2, after a count byte of 2; the order is remind id first, creator
     * id second, and the receiver relies on that order.
     */
    public static byte[] __packDelNewRemindDetail(long teamRemindId, long createUid)
    {
        PackBuffer stParamBuf = new PackBuffer();
        byte[] buffer = new byte[
            PackBuffer.sizeOfLong(teamRemindId) + 1 + //teamRemindId
            PackBuffer.sizeOfLong(createUid) + 1 + //createUid
            1 //field count
        ];
        stParamBuf.setOutBuffer(buffer);
        stParamBuf.packByte((byte)2); //two fields
        stParamBuf.packByte((byte)2);
        stParamBuf.packLong(teamRemindId);
        stParamBuf.packByte((byte)2);
        stParamBuf.packLong(createUid);
        return buffer;
    }

    /**
     * One-field request of the same shape as the other single-id packers: count byte 1, tag 2, id.
     */
    public static byte[] __packDelTeamRemind(long teamRemindId)
    {
        PackBuffer stParamBuf = new PackBuffer();
        byte[] buffer = new byte[
            PackBuffer.sizeOfLong(teamRemindId) + 1 + //teamRemindId
            1 //field count
        ];
        stParamBuf.setOutBuffer(buffer);
        stParamBuf.packByte((byte)1); //one field
        stParamBuf.packByte((byte)2);
        stParamBuf.packLong(teamRemindId);
        return buffer;
    }

    /**
     * One-field request naming the remind whose details are wanted; the reply is read by
     * __unpackGetTeamRemindDetail.
     */
    public static byte[] __packGetTeamRemindDetail(long teamRemindId)
    {
        PackBuffer stParamBuf = new PackBuffer();
        byte[] buffer = new byte[
            PackBuffer.sizeOfLong(teamRemindId) + 1 + //teamRemindId
            1 //field count
        ];
        stParamBuf.setOutBuffer(buffer);
        stParamBuf.packByte((byte)1); //one field
        stParamBuf.packByte((byte)2);
        stParamBuf.packLong(teamRemindId);
        return buffer;
    }

    /**
     * Same byte layout as __packCloseReminds, including the single zero byte for a null list; only
     * the method name in getTeamRemindDetails differs.
     */
    public static byte[] __packGetTeamRemindDetails(java.util.ArrayList<java.lang.Long> arr)
    {
        PackBuffer stParamBuf = new PackBuffer();

        //packed arr size
        int arrSize = 1;
        // The size is computed from the list as it is now; if another thread changed the list
        // between this walk and the packing loop, the sizes would no longer match.
        if(arr != null)
        {
            arrSize = PackBuffer.sizeOfInt(arr.size());
            for(int i=0; i<arr.size(); i++)
            {
                arrSize += PackBuffer.sizeOfLong(arr.get(i));
            }
        }

        byte[] buffer = new byte[
            arrSize +
            3 //field count and type tags
        ];
        stParamBuf.setOutBuffer(buffer);
        stParamBuf.packByte((byte)1); //one field
        stParamBuf.packByte((byte)4); //teamRemindIds
        stParamBuf.packByte((byte)2); //vector<long>

        if(arr == null)
        {
            stParamBuf.packByte((byte)0); //no arr
        }
        else
        {
            stParamBuf.packInt(arr.size());
            for(int i=0; i<arr.size(); i++)
            {
                stParamBuf.packLong(arr.get(i));
            }
        }

        return buffer;
    }

    /**
     * Three fields in the order remind id, detail, then a user id as a long; unlike the create
     * packers, the user id comes last and is a long rather than a string.
     */
    public static byte[] __packModNewRemindDetail(long teamRemindId, com.belrebex.protocol.teamremind.TeamRemindDetail detail, long uid)
    {
        PackBuffer stParamBuf = new PackBuffer();
        byte[] buffer = new byte[
            PackBuffer.sizeOfLong(teamRemindId) + 1 + //teamRemindId
            detail.size() + 1 + //detail
            PackBuffer.sizeOfLong(uid) + 1 + //uid
            1 //field count
        ];
        stParamBuf.setOutBuffer(buffer);
        stParamBuf.packByte((byte)3); //three fields
        stParamBuf.packByte((byte)2);
        stParamBuf.packLong(teamRemindId);
        // Tag 6 marks the nested detail; the detail then packs itself before the final uid field
        // is written.
        stParamBuf.packByte((byte)6);
        detail.packData(stParamBuf);
        stParamBuf.packByte((byte)2);
        stParamBuf.packLong(uid);
        return buffer;
    }

    /**
     * Two fields, the remind id and the detail, with no user id; the array holds count byte, two
     * tags, the long and the detail's own size.
     */
    public static byte[] __packModNewTeamRemind(long teamRemindId, com.belrebex.protocol.teamremind.TeamRemindDetail detail)
    {
        PackBuffer stParamBuf = new PackBuffer();
        byte[] buffer = new byte[
            PackBuffer.sizeOfLong(teamRemindId) + 1 + //teamRemindId
            detail.size() + 1 + //detail
            1 //field count
        ];
        stParamBuf.setOutBuffer(buffer);
        stParamBuf.packByte((byte)2); //two fields
        stParamBuf.packByte((byte)2);
        stParamBuf.packLong(teamRemindId);
        stParamBuf.packByte((byte)6);
        detail.packData(stParamBuf);
        return buffer;
    }

    /**
     * Three fields: remind id, detail, and a boolean flag that goes last behind tag 1.
     */
    public static byte[] __packModTeamRemindDetail(long teamRemindId, com.belrebex.protocol.teamremind.TeamRemindDetail detail, boolean isAllowReselect)
    {
        PackBuffer stParamBuf = new PackBuffer();
        // The "1 + 1" for isAllowReselect budgets one tag byte and one byte for the boolean value,
        // so the sum assumes packBoolean writes a single byte.
        byte[] buffer = new byte[
            PackBuffer.sizeOfLong(teamRemindId) + 1 + //teamRemindId
            detail.size() + 1 + //detail
            1 + 1 + //isAllowReselect
            1 //field count
        ];
        stParamBuf.setOutBuffer(buffer);
        stParamBuf.packByte((byte)3); //three fields
        stParamBuf.packByte((byte)2);
        stParamBuf.packLong(teamRemindId);
        stParamBuf.packByte((byte)6);
        detail.packData(stParamBuf);
        // Tag 1 is used only for this boolean field among the packers here.
        stParamBuf.packByte((byte)1);
        stParamBuf.packBoolean(isAllowReselect);
        return buffer;
    }

    /**
     * Four fields in order: remind id (long), status (int), description (string) and ownerType
     * (int), each behind its tag.
     */
    public static byte[] __packModUserStatus(long teamRemindId, int status, java.lang.String desc, int ownerType)
    {
        PackBuffer stParamBuf = new PackBuffer();
        byte[] buffer = new byte[
            PackBuffer.sizeOfLong(teamRemindId) + 1 + //teamRemindId
            PackBuffer.sizeOfInt(status) + 1 + //status
            PackBuffer.sizeOfString(desc) + 1 + //desc
            PackBuffer.sizeOfInt(ownerType) + 1 + //ownerType
            1 //field count
        ];
        stParamBuf.setOutBuffer(buffer);
        stParamBuf.packByte((byte)4); //four fields
        stParamBuf.packByte((byte)2);
        stParamBuf.packLong(teamRemindId);
        stParamBuf.packByte((byte)2);
        stParamBuf.packInt(status);
        // Tag 3 marks the string; desc is sized and packed by PackBuffer, so whatever sizeOfString
        // reports for it must match what packString writes.
        stParamBuf.packByte((byte)3);
        stParamBuf.packString(desc);
        stParamBuf.packByte((byte)2);
        stParamBuf.packInt(ownerType);
        return buffer;
    }

    /**
     * One-field request with the same layout as the cancel, close and delete packers.
     */
    public static byte[] __packOpenRemind(long teamRemindId)
    {
        PackBuffer stParamBuf = new PackBuffer();
        byte[] buffer = new byte[
            PackBuffer.sizeOfLong(teamRemindId) + 1 + //teamRemindId
            1 //field count
        ];
        stParamBuf.setOutBuffer(buffer);
        stParamBuf.packByte((byte)1); //one field
        stParamBuf.packByte((byte)2);
        stParamBuf.packLong(teamRemindId);
        return buffer;
    }

    /**
     * One-field request with the same layout as __packOpenRemind.
     */
    public static byte[] __packRecallRemind(long teamRemindId)
    {
        PackBuffer stParamBuf = new PackBuffer();
        byte[] buffer = new byte[
            PackBuffer.sizeOfLong(teamRemindId) + 1 + //teamRemindId
            1 //field count
        ];
        stParamBuf.setOutBuffer(buffer);
        stParamBuf.packByte((byte)1); //one field
        stParamBuf.packByte((byte)2);
        stParamBuf.packLong(teamRemindId);
        return buffer;
    }

    /**
     * Two fields: the remind id as a long and a count as an int, each behind tag 2, after a count
     * byte of 2.
     */
    public static byte[] __packSendPrompt(long teamRemindId, int count)
    {
        PackBuffer stParamBuf = new PackBuffer();
        byte[] buffer = new byte[
            PackBuffer.sizeOfLong(teamRemindId) + 1 + //teamRemindId
            PackBuffer.sizeOfInt(count) + 1 + //count
            1 //field count
        ];
        stParamBuf.setOutBuffer(buffer);
        stParamBuf.packByte((byte)2); //two fields
        stParamBuf.packByte((byte)2);
        stParamBuf.packLong(teamRemindId);
        stParamBuf.packByte((byte)2);
        stParamBuf.packInt(count);
        return buffer;
    }

    /**
     * Reads a reply that carries only a result code. A nonzero transport code is returned
     * unchanged without reading any data; otherwise the first int of the response data is the
     * service's result code. If that int cannot be read, -90006 is returned instead. Bytes after
     * the first int are not read.
     */
    public static int __unpackAddNewRemind(ResponseNode response)
    {
        // This code comes from the transport layer; zero means a reply arrived and its data can be
        // read.
        int nResultCode = response.getRetcode();
        if(nResultCode != 0)
        {
            return nResultCode;
        }

        // The response data is read in the same tagged format the packers write, starting with the
        // result code.
        final byte[] input = response.getRspdata();
        PackBuffer stRspBuf = new PackBuffer();
        stRspBuf.setInBuffer(input);

        try
        {
            // This value replaces the transport code of 0, so a service-side error comes back as
            // whatever nonzero code the service packed.
            nResultCode = stRspBuf.unpackInt(); //returncode
        }
        catch(PackException e1)
        {
            // -90006 marks a reply whose data could not be decoded, kept apart from transport and
            // service codes.
            return -90006;
        }

        return nResultCode;
    }

    /**
     * Same result-code-only decoding as __unpackAddNewRemind.
     */
    public static int __unpackAddTeamRemind(ResponseNode response)
    {
        int nResultCode = response.getRetcode();
        if(nResultCode != 0)
        {
            return nResultCode;
        }

        final byte[] input = response.getRspdata();
        PackBuffer stRspBuf = new PackBuffer();
        stRspBuf.setInBuffer(input);

        try
        {
            nResultCode = stRspBuf.unpackInt(); //returncode
        }
        catch(PackException e1)
        {
            return -90006;
        }

        return nResultCode;
    }

    /**
     * Same result-code-only decoding: transport code first, then the first int of the data, with
     * -90006 when that int is missing or unreadable.
     */
    public static int __unpackCancelTeamRemind(ResponseNode response)
    {
        int nResultCode = response.getRetcode();
        if(nResultCode != 0)
        {
            return nResultCode;
        }

        final byte[] input = response.getRspdata();
        PackBuffer stRspBuf = new PackBuffer();
        stRspBuf.setInBuffer(input);

        try
        {
            nResultCode = stRspBuf.unpackInt(); //returncode
        }
        catch(PackException e1)
        {
            return -90006;
        }

        return nResultCode;
    }

    /**
     * Same result-code-only decoding as the other single-code unpackers.
     */
    public static int __unpackCloseRemind(ResponseNode response)
    {
        int nResultCode = response.getRetcode();
        if(nResultCode != 0)
        {
            return nResultCode;
        }

        final byte[] input = response.getRspdata();
        PackBuffer stRspBuf = new PackBuffer();
        stRspBuf.setInBuffer(input);

        try
        {
            nResultCode = stRspBuf.unpackInt(); //returncode
        }
        catch(PackException e1)
        {
            return -90006;
        }

        return nResultCode;
    }

    /**
     * Reads a reply carrying a result code followed by one long output field, and stores that long
     * in the caller's holder. The holder must be non-null, because setValue is called on it
     * directly. On a decoding failure the service's code is kept if it was nonzero; only a zero
     * code becomes -90006. Example: service code 7 with no output field returns 7; service code 0
     * with no output field returns -90006.
     */
    public static int __unpackCreateNewRemind(ResponseNode response, LongHolder teamRemindId)
    {
        int nResultCode = response.getRetcode();
        if(nResultCode != 0)
        {
            return nResultCode;
        }

        final byte[] input = response.getRspdata();
        PackBuffer stRspBuf = new PackBuffer();
        stRspBuf.setInBuffer(input);

        try
        {
            nResultCode = stRspBuf.unpackInt(); //returncode

            // This byte is the count of output fields; a count above zero is enough, and any
            // fields beyond the first are not read.
            if(stRspBuf.unpackByte()>0)
            {
                // The field's type tag must match 2, the same tag the packers use for longs;
                // anything else is treated as a decoding error.
                if(!PackBuffer.matchType(stRspBuf.unpackFieldType().baseType, (byte)2))
                {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                // The holder is only written after the type check passes, so on any failure it
                // keeps whatever value it had before the call.
                teamRemindId.setValue(stRspBuf.unpackLong()); //output
            }
            else
            {
                // A count of zero means the expected output is missing, which is turned into a
                // decoding failure so the catch below can decide the returned code.
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
        }
        catch(PackException pe)
        {
            // If the first unpackInt itself failed, nResultCode is still the transport code 0
            // here, so that case also returns -90006.
            if(nResultCode == 0)
            {
                nResultCode = -90006;
            }
        }

        return nResultCode;
    }

    /**
     * Same decoding as __unpackCreateNewRemind: one long output written into a non-null holder,
     * and a nonzero service code kept even when the output field is absent.
     */
    public static int __unpackCreateTeamRemind(ResponseNode response, LongHolder teamRemindId)
    {
        int nResultCode = response.getRetcode();
        if(nResultCode != 0)
        {
            return nResultCode;
        }

        final byte[] input = response.getRspdata();
        PackBuffer stRspBuf = new PackBuffer();
        stRspBuf.setInBuffer(input);

        try
        {
            nResultCode = stRspBuf.unpackInt(); //returncode

            if(stRspBuf.unpackByte()>0)
            {
                if(!PackBuffer.matchType(stRspBuf.unpackFieldType().baseType, (byte)2))
                {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                teamRemindId.setValue(stRspBuf.unpackLong()); //output
            }
            else
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
        }
        catch(PackException pe)
        {
            if(nResultCode == 0)
            {
                nResultCode = -90006;
            }
        }

        return nResultCode;
    }

    /**
     * Result-code-only decoding, the same as __unpackAddNewRemind.
     */
    public static int __unpackDelNewRemindDetail(ResponseNode response)
    {
        int nResultCode = response.getRetcode();
        if(nResultCode != 0)
        {
            return nResultCode;
        }

        final byte[] input = response.getRspdata();
        PackBuffer stRspBuf = new PackBuffer();
        stRspBuf.setInBuffer(input);

        try
        {
            nResultCode = stRspBuf.unpackInt(); //returncode
        }
        catch(PackException e1)
        {
            return -90006;
        }

        return nResultCode;
    }

    /**
     * Result-code-only decoding, the same as __unpackAddNewRemind.
     */
    public static int __unpackDelTeamRemind(ResponseNode response)
    {
        int nResultCode = response.getRetcode();
        if(nResultCode != 0)
        {
            return nResultCode;
        }

        final byte[] input = response.getRspdata();
        PackBuffer stRspBuf = new PackBuffer();
        stRspBuf.setInBuffer(input);

        try
        {
            nResultCode = stRspBuf.unpackInt(); //returncode
        }
        catch(PackException e1)
        {
            return -90006;
        }

        return nResultCode;
    }

    /**
     * Reads a result code and then one nested record, tagged 6, into teamRemindInfo by calling its
     * unpackData on the same buffer. Failure handling matches the other output unpackers: a
     * nonzero service code is kept, a zero one becomes -90006.
     */
    public static int __unpackGetTeamRemindDetail(ResponseNode response, TeamRemindInfo teamRemindInfo)
    {
        int nResultCode = response.getRetcode();
        if(nResultCode != 0)
        {
            return nResultCode;
        }

        final byte[] input = response.getRspdata();
        PackBuffer stRspBuf = new PackBuffer();
        stRspBuf.setInBuffer(input);

        try
        {
            nResultCode = stRspBuf.unpackInt(); //returncode

            // At least one output field must follow the result code; a zero count is turned into a
            // length error.
            if(stRspBuf.unpackByte()>0)
            {
                // Tag 6 is the tag the packers write before a nested detail, so a long or string
                // here is rejected.
                if(!PackBuffer.matchType(stRspBuf.unpackFieldType().baseType, (byte)6))
                {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                if(teamRemindInfo == null) { teamRemindInfo = new TeamRemindInfo(); }
                // The record reads its own fields from the current buffer position; if it fails
                // partway, fields read so far may already be set on the object.
                teamRemindInfo.unpackData(stRspBuf); //output
            }
            else
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
        }
        catch(PackException pe)
        {
            if(nResultCode == 0)
            {
                nResultCode = -90006;
            }
        }

        return nResultCode;
    }

    /**
     * Reads a result code and then a map, tagged 5, from long keys to nested records, adding each
     * entry to the caller's TreeMap. Entries are added as they are decoded, so a failure partway
     * leaves the earlier entries in the map. An existing key in the map is replaced by the decoded
     * record. details must be non-null whenever the reply holds at least one entry.
     */
    public static int __unpackGetTeamRemindDetails(ResponseNode response, java.util.TreeMap<java.lang.Long,com.belrebex.protocol.teamremind.TeamRemindInfo> details)
    {
        int nResultCode = response.getRetcode();
        if(nResultCode != 0)
        {
            return nResultCode;
        }

        final byte[] input = response.getRspdata();
        PackBuffer stRspBuf = new PackBuffer();
        stRspBuf.setInBuffer(input);

        try
        {
            nResultCode = stRspBuf.unpackInt(); //returncode

            if(stRspBuf.unpackByte()>0)
            {
                // Tag 5 marks the map; its entries are read as key, record, key, record, with no
                // tag before each key or record.
                if(!PackBuffer.matchType(stRspBuf.unpackFieldType().baseType, (byte)5))
                {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                // The entry count is read as an int before any entry.
                int map_size = stRspBuf.unpackInt();
                // Counts below zero or above 10*1024*1024, that is 10485760, are rejected before
                // the loop runs, so a corrupt count cannot drive the loop that far.
                if(map_size > 10*1024*1024 || map_size < 0)
                {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                for(int i=0; i<map_size; ++i)
                {
                    // Each key is read as a raw long straight from the buffer, with no tag byte
                    // before it.
                    Long key_t = new Long(stRspBuf.unpackLong()); //key
                    TeamRemindInfo details_t = new TeamRemindInfo();
                    details_t.unpackData(stRspBuf);
                    // The TreeMap keeps its entries ordered by key, whatever order the reply sent
                    // them in.
                    details.put(key_t, details_t);//output
                }
            }
            else
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
        }
        catch(PackException pe)
        {
            // A nonzero service code survives even if the map could not be read; only a zero code
            // becomes -90006.
            if(nResultCode == 0)
            {
                nResultCode = -90006;
            }
        }

        return nResultCode;
    }

    /**
     * Same shape as __unpackCreateNewRemind: result code, then one long written into the caller's
     * holder, which must be non-null.
     */
    public static int __unpackModNewRemindDetail(ResponseNode response, LongHolder teamRemindId)
    {
        int nResultCode = response.getRetcode();
        if(nResultCode != 0)
        {
            return nResultCode;
        }

        final byte[] input = response.getRspdata();
        PackBuffer stRspBuf = new PackBuffer();
        stRspBuf.setInBuffer(input);

        try
        {
            nResultCode = stRspBuf.unpackInt(); //returncode

            if(stRspBuf.unpackByte()>0)
            {
                if(!PackBuffer.matchType(stRspBuf.unpackFieldType().baseType, (byte)2))
                {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                teamRemindId.setValue(stRspBuf.unpackLong()); //output
            }
            else
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
        }
        catch(PackException pe)
        {
            if(nResultCode == 0)
            {
                nResultCode = -90006;
            }
        }

        return nResultCode;
    }

    /**
     * Result-code-only decoding, the same as __unpackAddNewRemind.
     */
    public static int __unpackModNewTeamRemind(ResponseNode response)
    {
        int nResultCode = response.getRetcode();
        if(nResultCode != 0)
        {
            return nResultCode;
        }

        final byte[] input = response.getRspdata();
        PackBuffer stRspBuf = new PackBuffer();
        stRspBuf.setInBuffer(input);

        try
        {
            nResultCode = stRspBuf.unpackInt(); //returncode
        }
        catch(PackException e1)
        {
            return -90006;
        }

        return nResultCode;
    }

    /**
     * Result-code-only decoding; the boolean sent with the request has no counterpart in the
     * reply.
     */
    public static int __unpackModTeamRemindDetail(ResponseNode response)
    {
        int nResultCode = response.getRetcode();
        if(nResultCode != 0)
        {
            return nResultCode;
        }

        final byte[] input = response.getRspdata();
        PackBuffer stRspBuf = new PackBuffer();
        stRspBuf.setInBuffer(input);

        try
        {
            nResultCode = stRspBuf.unpackInt(); //returncode
        }
        catch(PackException e1)
        {
            return -90006;
        }

        return nResultCode;
    }

    /**
     * Reads a result code and then one nested record, tagged 6, into createUser via its
     * unpackData, with the same failure handling as __unpackGetTeamRemindDetail.
     */
    public static int __unpackModUserStatus(ResponseNode response, CreateUser createUser)
    {
        int nResultCode = response.getRetcode();
        if(nResultCode != 0)
        {
            return nResultCode;
        }

        final byte[] input = response.getRspdata();
        PackBuffer stRspBuf = new PackBuffer();
        stRspBuf.setInBuffer(input);

        try
        {
            nResultCode = stRspBuf.unpackInt(); //returncode

            // A zero field count here becomes a length error, so a successful service code with no
            // record returns -90006.
            if(stRspBuf.unpackByte()>0)
            {
                if(!PackBuffer.matchType(stRspBuf.unpackFieldType().baseType, (byte)6))
                {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                if(createUser == null) { createUser = new CreateUser(); }
                createUser.unpackData(stRspBuf); //output
            }
            else
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
        }
        catch(PackException pe)
        {
            if(nResultCode == 0)
            {
                nResultCode = -90006;
            }
        }

        return nResultCode;
    }

    /**
     * Result-code-only decoding, the same as __unpackAddNewRemind.
     */
    public static int __unpackOpenRemind(ResponseNode response)
    {
        int nResultCode = response.getRetcode();
        if(nResultCode != 0)
        {
            return nResultCode;
        }

        final byte[] input = response.getRspdata();
        PackBuffer stRspBuf = new PackBuffer();
        stRspBuf.setInBuffer(input);

        try
        {
            nResultCode = stRspBuf.unpackInt(); //returncode
        }
        catch(PackException e1)
        {
            return -90006;
        }

        return nResultCode;
    }

    /**
     * Result-code-only decoding, the same as __unpackAddNewRemind.
     */
    public static int __unpackRecallRemind(ResponseNode response)
    {
        int nResultCode = response.getRetcode();
        if(nResultCode != 0)
        {
            return nResultCode;
        }

        final byte[] input = response.getRspdata();
        PackBuffer stRspBuf = new PackBuffer();
        stRspBuf.setInBuffer(input);

        try
        {
            nResultCode = stRspBuf.unpackInt(); //returncode
        }
        catch(PackException e1)
        {
            return -90006;
        }

        return nResultCode;
    }

    /**
     * Result-code-only decoding, the same as __unpackAddNewRemind.
     */
    public static int __unpackSendPrompt(ResponseNode response)
    {
        int nResultCode = response.getRetcode();
        if(nResultCode != 0)
        {
            return nResultCode;
        }

        final byte[] input = response.getRspdata();
        PackBuffer stRspBuf = new PackBuffer();
        stRspBuf.setInBuffer(input);

        try
        {
            nResultCode = stRspBuf.unpackInt(); //returncode
        }
        catch(PackException e1)
        {
            return -90006;
        }

        return nResultCode;
    }

    /**
     * Returns the single shared client, creating it on first use with double-checked locking. Once
     * created, callers return without touching the lock.
     */
    public static TeamRemindClient get()
    {
        // The fast path reads the volatile field without locking; after the first creation every
        // call ends here.
        if (uniqInstance != null)
        {
            return uniqInstance;
        }

        uniqLock_.lock();

        // Checked again under the lock because another thread may have created the instance
        // between the first check and acquiring the lock.
        if (uniqInstance != null)
        {
            uniqLock_.unlock();
            return uniqInstance;
        }
        // The reference is assigned while the lock is still held, so a second thread waiting on
        // the lock sees it on its own second check.
        uniqInstance = new TeamRemindClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    /**
     * Blocking call with the defaults of a 10000 timeout and reconnect enabled.
     */
    public int addNewRemind(long teamRemindId, java.lang.String uid, long createUid, int ownerType, com.belrebex.protocol.teamremind.TeamRemindDetail detail)
    {
        return addNewRemind(teamRemindId, uid, createUid, ownerType, detail, 10000, true);
    }

    /**
     * Packs the arguments, sends them to method "addNewRemind" of service "TeamRemind" and waits
     * for the reply, then reduces it to one int code: a transport error, the service's code, or
     * -90006 for an unreadable reply.
     */
    public int addNewRemind(long teamRemindId, java.lang.String uid, long createUid, int ownerType, com.belrebex.protocol.teamremind.TeamRemindDetail detail, final int timeout, boolean reconnect)
    {
        byte[] input = __packAddNewRemind(teamRemindId, uid, createUid, ownerType, detail);
        // The service and method strings must match what the server registers; they are the only
        // thing that separates this call from addTeamRemind, whose bytes have the same layout.
        ResponseNode rsp = invoke("TeamRemind", "addNewRemind", input, timeout, reconnect);
        return __unpackAddNewRemind(rsp);
    }

    /**
     * Async form with the same default timeout and reconnect as the blocking overload.
     */
    public boolean async_addNewRemind(long teamRemindId, java.lang.String uid, long createUid, int ownerType, com.belrebex.protocol.teamremind.TeamRemindDetail detail, final AddNewRemindCallback callback)
    {
        return async_addNewRemind(teamRemindId, uid, createUid, ownerType, detail, callback, 10000, true);
    }

    /**
     * Returns the boolean from asyncCall; no __unpack method runs here, so reading the reply is
     * left to the callback handed to asyncCall.
     */
    public boolean async_addNewRemind(long teamRemindId, java.lang.String uid, long createUid, int ownerType, com.belrebex.protocol.teamremind.TeamRemindDetail detail, final AddNewRemindCallback callback, final int timeout, boolean reconnect)
    {
        byte[] input = __packAddNewRemind(teamRemindId, uid, createUid, ownerType, detail);
        return asyncCall("TeamRemind", "addNewRemind", input, callback, timeout, reconnect);
    }

    /**
     * Blocking call with a 10000 timeout and reconnect enabled.
     */
    public int addTeamRemind(long teamId, java.lang.String uid, long createUid, int ownerType, com.belrebex.protocol.teamremind.TeamRemindDetail detail)
    {
        return addTeamRemind(teamId, uid, createUid, ownerType, detail, 10000, true);
    }

    /**
     * Packs the team id and details, invokes "addTeamRemind", and returns the result code decoded
     * by __unpackAddTeamRemind.
     */
    public int addTeamRemind(long teamId, java.lang.String uid, long createUid, int ownerType, com.belrebex.protocol.teamremind.TeamRemindDetail detail, final int timeout, boolean reconnect)
    {
        byte[] input = __packAddTeamRemind(teamId, uid, createUid, ownerType, detail);
        ResponseNode rsp = invoke("TeamRemind", "addTeamRemind", input, timeout, reconnect);
        return __unpackAddTeamRemind(rsp);
    }

    /**
     * Async form using the same defaults as the blocking overload.
     */
    public boolean async_addTeamRemind(long teamId, java.lang.String uid, long createUid, int ownerType, com.belrebex.protocol.teamremind.TeamRemindDetail detail, final AddTeamRemindCallback callback)
    {
        return async_addTeamRemind(teamId, uid, createUid, ownerType, detail, callback, 10000, true);
    }

    /**
     * Packs the same bytes as the blocking form and hands them with the callback to asyncCall; the
     * returned boolean is whatever asyncCall reports.
     */
    public boolean async_addTeamRemind(long teamId, java.lang.String uid, long createUid, int ownerType, com.belrebex.protocol.teamremind.TeamRemindDetail detail, final AddTeamRemindCallback callback, final int timeout, boolean reconnect)
    {
        byte[] input = __packAddTeamRemind(teamId, uid, createUid, ownerType, detail);
        return asyncCall("TeamRemind", "addTeamRemind", input, callback, timeout, reconnect);
    }

    /**
     * Blocking call with a 10000 timeout and reconnect enabled.
     */
    public int cancelTeamRemind(long teamRemindId)
    {
        return cancelTeamRemind(teamRemindId, 10000, true);
    }

    /**
     * Packs the single id, invokes "cancelTeamRemind", and returns the decoded result code.
     */
    public int cancelTeamRemind(long teamRemindId, final int timeout, boolean reconnect)
    {
        byte[] input = __packCancelTeamRemind(teamRemindId);
        ResponseNode rsp = invoke("TeamRemind", "cancelTeamRemind", input, timeout, reconnect);
        return __unpackCancelTeamRemind(rsp);
    }

    /**
     * Async form with the default timeout and reconnect.
     */
    public boolean async_cancelTeamRemind(long teamRemindId, final CancelTeamRemindCallback callback)
    {
        return async_cancelTeamRemind(teamRemindId, callback, 10000, true);
    }

    /**
     * Packs the id and hands it with the callback to asyncCall; the reply is not decoded here.
     */
    public boolean async_cancelTeamRemind(long teamRemindId, final CancelTeamRemindCallback callback, final int timeout, boolean reconnect)
    {
        byte[] input = __packCancelTeamRemind(teamRemindId);
        return asyncCall("TeamRemind", "cancelTeamRemind", input, callback, timeout, reconnect);
    }

    /**
     * Blocking call with a 10000 timeout and reconnect enabled.
     */
    public int closeRemind(long teamRemindId)
    {
        return closeRemind(teamRemindId, 10000, true);
    }

    /**
     * Packs the single id, invokes "closeRemind", and returns the decoded result code.
     */
    public int closeRemind(long teamRemindId, final int timeout, boolean reconnect)
    {
        byte[] input = __packCloseRemind(teamRemindId);
        ResponseNode rsp = invoke("TeamRemind", "closeRemind", input, timeout, reconnect);
        return __unpackCloseRemind(rsp);
    }

    /**
     * Async form with the default timeout and reconnect.
     */
    public boolean async_closeRemind(long teamRemindId, final CloseRemindCallback callback)
    {
        return async_closeRemind(teamRemindId, callback, 10000, true);
    }

    /**
     * Packs the id and hands it with the callback to asyncCall.
     */
    public boolean async_closeRemind(long teamRemindId, final CloseRemindCallback callback, final int timeout, boolean reconnect)
    {
        byte[] input = __packCloseRemind(teamRemindId);
        return asyncCall("TeamRemind", "closeRemind", input, callback, timeout, reconnect);
    }

    /**
     * Uses reconnect true; no timeout is passed, because this call waits for no reply.
     */
    public boolean closeReminds(java.util.ArrayList<java.lang.Long> teamRemindIds)
    {
        return closeReminds(teamRemindIds, true);
    }

    /**
     * Sent through notify rather than invoke, so there is no result code and no __unpack step; the
     * boolean is whatever notify reports. A null list is still sent, as an empty-list marker byte.
     */
    public boolean closeReminds(java.util.ArrayList<java.lang.Long> teamRemindIds, boolean reconnect)
    {
        byte[] input = __packCloseReminds(teamRemindIds);
        return notify("TeamRemind", "closeReminds", input, reconnect);
    }

    /**
     * Blocking call with a 10000 timeout and reconnect enabled; the new id lands in teamRemindId.
     */
    public int createNewRemind(java.lang.String uid, long createUid, int ownerType, com.belrebex.protocol.teamremind.TeamRemindDetail detail, LongHolder teamRemindId)
    {
        return createNewRemind(uid, createUid, ownerType, detail, teamRemindId, 10000, true);
    }

    /**
     * Packs the four fields, invokes "createNewRemind", and decodes the reply; teamRemindId is
     * filled only when the reply carries a well-typed long, and is left unchanged otherwise.
     */
    public int createNewRemind(java.lang.String uid, long createUid, int ownerType, com.belrebex.protocol.teamremind.TeamRemindDetail detail, LongHolder teamRemindId, final int timeout, boolean reconnect)
    {
        byte[] input = __packCreateNewRemind(uid, createUid, ownerType, detail);
        ResponseNode rsp = invoke("TeamRemind", "createNewRemind", input, timeout, reconnect);
        return __unpackCreateNewRemind(rsp, teamRemindId);
    }

    /**
     * Async form with the default timeout and reconnect; there is no holder, since the id comes
     * back through the callback path rather than this method.
     */
    public boolean async_createNewRemind(java.lang.String uid, long createUid, int ownerType, com.belrebex.protocol.teamremind.TeamRemindDetail detail, final CreateNewRemindCallback callback)
    {
        return async_createNewRemind(uid, createUid, ownerType, detail, callback, 10000, true);
    }

    /**
     * Packs the same bytes as the blocking form and passes them with the callback to asyncCall.
     */
    public boolean async_createNewRemind(java.lang.String uid, long createUid, int ownerType, com.belrebex.protocol.teamremind.TeamRemindDetail detail, final CreateNewRemindCallback callback, final int timeout, boolean reconnect)
    {
        byte[] input = __packCreateNewRemind(uid, createUid, ownerType, detail);
        return asyncCall("TeamRemind", "createNewRemind", input, callback, timeout, reconnect);
    }

    /**
     * Blocking call with a 10000 timeout and reconnect enabled.
     */
    public int createTeamRemind(java.lang.String uid, long createUid, int ownerType, com.belrebex.protocol.teamremind.TeamRemindDetail detail, LongHolder teamRemindId)
    {
        return createTeamRemind(uid, createUid, ownerType, detail, teamRemindId, 10000, true);
    }

    /**
     * Same flow as createNewRemind, but sent to method "createTeamRemind"; the new id is written
     * into the non-null holder on success.
     */
    public int createTeamRemind(java.lang.String uid, long createUid, int ownerType, com.belrebex.protocol.teamremind.TeamRemindDetail detail, LongHolder teamRemindId, final int timeout, boolean reconnect)
    {
        byte[] input = __packCreateTeamRemind(uid, createUid, ownerType, detail);
        ResponseNode rsp = invoke("TeamRemind", "createTeamRemind", input, timeout, reconnect);
        return __unpackCreateTeamRemind(rsp, teamRemindId);
    }

    /**
     * Async form with the default timeout and reconnect.
     */
    public boolean async_createTeamRemind(java.lang.String uid, long createUid, int ownerType, com.belrebex.protocol.teamremind.TeamRemindDetail detail, final CreateTeamRemindCallback callback)
    {
        return async_createTeamRemind(uid, createUid, ownerType, detail, callback, 10000, true);
    }

    /**
     * Packs the request and hands it with the callback to asyncCall.
     */
    public boolean async_createTeamRemind(java.lang.String uid, long createUid, int ownerType, com.belrebex.protocol.teamremind.TeamRemindDetail detail, final CreateTeamRemindCallback callback, final int timeout, boolean reconnect)
    {
        byte[] input = __packCreateTeamRemind(uid, createUid, ownerType, detail);
        return asyncCall("TeamRemind", "createTeamRemind", input, callback, timeout, reconnect);
    }

    /**
     * Blocking call with a 10000 timeout and reconnect enabled.
     */
    public int delNewRemindDetail(long teamRemindId, long createUid)
    {
        return delNewRemindDetail(teamRemindId, createUid, 10000, true);
    }

    /**
     * Packs the remind id and creator id, invokes "delNewRemindDetail", and returns the decoded
     * result code.
     */
    public int delNewRemindDetail(long teamRemindId, long createUid, final int timeout, boolean reconnect)
    {
        byte[] input = __packDelNewRemindDetail(teamRemindId, createUid);
        ResponseNode rsp = invoke("TeamRemind", "delNewRemindDetail", input, timeout, reconnect);
        return __unpackDelNewRemindDetail(rsp);
    }

    /**
     * Async form with the default timeout and reconnect.
     */
    public boolean async_delNewRemindDetail(long teamRemindId, long createUid, final DelNewRemindDetailCallback callback)
    {
        return async_delNewRemindDetail(teamRemindId, createUid, callback, 10000, true);
    }

    /**
     * Packs both ids and hands them with the callback to asyncCall.
     */
    public boolean async_delNewRemindDetail(long teamRemindId, long createUid, final DelNewRemindDetailCallback callback, final int timeout, boolean reconnect)
    {
        byte[] input = __packDelNewRemindDetail(teamRemindId, createUid);
        return asyncCall("TeamRemind", "delNewRemindDetail", input, callback, timeout, reconnect);
    }

    /**
     * Blocking call with a 10000 timeout and reconnect enabled.
     */
    public int delTeamRemind(long teamRemindId)
    {
        return delTeamRemind(teamRemindId, 10000, true);
    }

    /**
     * Packs the id, invokes "delTeamRemind", and returns the decoded result code.
     */
    public int delTeamRemind(long teamRemindId, final int timeout, boolean reconnect)
    {
        byte[] input = __packDelTeamRemind(teamRemindId);
        ResponseNode rsp = invoke("TeamRemind", "delTeamRemind", input, timeout, reconnect);
        return __unpackDelTeamRemind(rsp);
    }

    /**
     * Async form with the default timeout and reconnect.
     */
    public boolean async_delTeamRemind(long teamRemindId, final DelTeamRemindCallback callback)
    {
        return async_delTeamRemind(teamRemindId, callback, 10000, true);
    }

    /**
     * Packs the id and hands it with the callback to asyncCall.
     */
    public boolean async_delTeamRemind(long teamRemindId, final DelTeamRemindCallback callback, final int timeout, boolean reconnect)
    {
        byte[] input = __packDelTeamRemind(teamRemindId);
        return asyncCall("TeamRemind", "delTeamRemind", input, callback, timeout, reconnect);
    }

    /**
     * Blocking call with a 10000 timeout and reconnect enabled; the reply record is decoded into
     * teamRemindInfo.
     */
    public int getTeamRemindDetail(long teamRemindId, TeamRemindInfo teamRemindInfo)
    {
        return getTeamRemindDetail(teamRemindId, teamRemindInfo, 10000, true);
    }

    /**
     * Packs the id, invokes "getTeamRemindDetail", and lets __unpackGetTeamRemindDetail fill the
     * passed record from the reply.
     */
    public int getTeamRemindDetail(long teamRemindId, TeamRemindInfo teamRemindInfo, final int timeout, boolean reconnect)
    {
        byte[] input = __packGetTeamRemindDetail(teamRemindId);
        ResponseNode rsp = invoke("TeamRemind", "getTeamRemindDetail", input, timeout, reconnect);
        return __unpackGetTeamRemindDetail(rsp, teamRemindInfo);
    }

    /**
     * Async form with the default timeout and reconnect; no record is passed in.
     */
    public boolean async_getTeamRemindDetail(long teamRemindId, final GetTeamRemindDetailCallback callback)
    {
        return async_getTeamRemindDetail(teamRemindId, callback, 10000, true);
    }

    /**
     * Packs the id and hands it with the callback to asyncCall.
     */
    public boolean async_getTeamRemindDetail(long teamRemindId, final GetTeamRemindDetailCallback callback, final int timeout, boolean reconnect)
    {
        byte[] input = __packGetTeamRemindDetail(teamRemindId);
        return asyncCall("TeamRemind", "getTeamRemindDetail", input, callback, timeout, reconnect);
    }

    /**
     * Blocking call with a 10000 timeout and reconnect enabled; results are added to details.
     */
    public int getTeamRemindDetails(java.util.ArrayList<java.lang.Long> teamRemindIds, java.util.TreeMap<java.lang.Long,com.belrebex.protocol.teamremind.TeamRemindInfo> details)
    {
        return getTeamRemindDetails(teamRemindIds, details, 10000, true);
    }

    /**
     * Packs the id list, invokes "getTeamRemindDetails", and adds every decoded entry to the
     * caller's map; the map is not cleared first, so entries already in it stay unless a reply key
     * replaces them.
     */
    public int getTeamRemindDetails(java.util.ArrayList<java.lang.Long> teamRemindIds, java.util.TreeMap<java.lang.Long,com.belrebex.protocol.teamremind.TeamRemindInfo> details, final int timeout, boolean reconnect)
    {
        byte[] input = __packGetTeamRemindDetails(teamRemindIds);
        ResponseNode rsp = invoke("TeamRemind", "getTeamRemindDetails", input, timeout, reconnect);
        return __unpackGetTeamRemindDetails(rsp, details);
    }

    /**
     * Async form with the default timeout and reconnect.
     */
    public boolean async_getTeamRemindDetails(java.util.ArrayList<java.lang.Long> teamRemindIds, final GetTeamRemindDetailsCallback callback)
    {
        return async_getTeamRemindDetails(teamRemindIds, callback, 10000, true);
    }

    /**
     * Packs the id list and hands it with the callback to asyncCall.
     */
    public boolean async_getTeamRemindDetails(java.util.ArrayList<java.lang.Long> teamRemindIds, final GetTeamRemindDetailsCallback callback, final int timeout, boolean reconnect)
    {
        byte[] input = __packGetTeamRemindDetails(teamRemindIds);
        return asyncCall("TeamRemind", "getTeamRemindDetails", input, callback, timeout, reconnect);
    }

    /**
     * Blocking call with a 10000 timeout and reconnect enabled.
     */
    public int modNewRemindDetail(long teamRemindId, com.belrebex.protocol.teamremind.TeamRemindDetail detail, long uid, LongHolder newTeamRemindId)
    {
        return modNewRemindDetail(teamRemindId, detail, uid, newTeamRemindId, 10000, true);
    }

    /**
     * Sends the remind id, detail and user id to "modNewRemindDetail"; the long returned by the
     * reply is written into newTeamRemindId, not back into teamRemindId.
     */
    public int modNewRemindDetail(long teamRemindId, com.belrebex.protocol.teamremind.TeamRemindDetail detail, long uid, LongHolder newTeamRemindId, final int timeout, boolean reconnect)
    {
        byte[] input = __packModNewRemindDetail(teamRemindId, detail, uid);
        ResponseNode rsp = invoke("TeamRemind", "modNewRemindDetail", input, timeout, reconnect);
        return __unpackModNewRemindDetail(rsp, newTeamRemindId);
    }

    /**
     * Async form with the default timeout and reconnect.
     */
    public boolean async_modNewRemindDetail(long teamRemindId, com.belrebex.protocol.teamremind.TeamRemindDetail detail, long uid, final ModNewRemindDetailCallback callback)
    {
        return async_modNewRemindDetail(teamRemindId, detail, uid, callback, 10000, true);
    }

    /**
     * Packs the three fields and hands them with the callback to asyncCall.
     */
    public boolean async_modNewRemindDetail(long teamRemindId, com.belrebex.protocol.teamremind.TeamRemindDetail detail, long uid, final ModNewRemindDetailCallback callback, final int timeout, boolean reconnect)
    {
        byte[] input = __packModNewRemindDetail(teamRemindId, detail, uid);
        return asyncCall("TeamRemind", "modNewRemindDetail", input, callback, timeout, reconnect);
    }

    /**
     * Blocking call with a 10000 timeout and reconnect enabled.
     */
    public int modNewTeamRemind(long teamRemindId, com.belrebex.protocol.teamremind.TeamRemindDetail detail)
    {
        return modNewTeamRemind(teamRemindId, detail, 10000, true);
    }

    /**
     * Packs the id and detail, invokes "modNewTeamRemind", and returns only the decoded result
     * code.
     */
    public int modNewTeamRemind(long teamRemindId, com.belrebex.protocol.teamremind.TeamRemindDetail detail, final int timeout, boolean reconnect)
    {
        byte[] input = __packModNewTeamRemind(teamRemindId, detail);
        ResponseNode rsp = invoke("TeamRemind", "modNewTeamRemind", input, timeout, reconnect);
        return __unpackModNewTeamRemind(rsp);
    }

    /**
     * Async form with the default timeout and reconnect.
     */
    public boolean async_modNewTeamRemind(long teamRemindId, com.belrebex.protocol.teamremind.TeamRemindDetail detail, final ModNewTeamRemindCallback callback)
    {
        return async_modNewTeamRemind(teamRemindId, detail, callback, 10000, true);
    }

    /**
     * Packs the id and detail and hands them with the callback to asyncCall.
     */
    public boolean async_modNewTeamRemind(long teamRemindId, com.belrebex.protocol.teamremind.TeamRemindDetail detail, final ModNewTeamRemindCallback callback, final int timeout, boolean reconnect)
    {
        byte[] input = __packModNewTeamRemind(teamRemindId, detail);
        return asyncCall("TeamRemind", "modNewTeamRemind", input, callback, timeout, reconnect);
    }

    /**
     * Blocking call with a 10000 timeout and reconnect enabled.
     */
    public int modTeamRemindDetail(long teamRemindId, com.belrebex.protocol.teamremind.TeamRemindDetail detail, boolean isAllowReselect)
    {
        return modTeamRemindDetail(teamRemindId, detail, isAllowReselect, 10000, true);
    }

    /**
     * Packs the id, detail and flag, invokes "modTeamRemindDetail", and returns the decoded result
     * code.
     */
    public int modTeamRemindDetail(long teamRemindId, com.belrebex.protocol.teamremind.TeamRemindDetail detail, boolean isAllowReselect, final int timeout, boolean reconnect)
    {
        byte[] input = __packModTeamRemindDetail(teamRemindId, detail, isAllowReselect);
        ResponseNode rsp = invoke("TeamRemind", "modTeamRemindDetail", input, timeout, reconnect);
        return __unpackModTeamRemindDetail(rsp);
    }

    /**
     * Async form with the default timeout and reconnect.
     */
    public boolean async_modTeamRemindDetail(long teamRemindId, com.belrebex.protocol.teamremind.TeamRemindDetail detail, boolean isAllowReselect, final ModTeamRemindDetailCallback callback)
    {
        return async_modTeamRemindDetail(teamRemindId, detail, isAllowReselect, callback, 10000, true);
    }

    /**
     * Packs the three fields and hands them with the callback to asyncCall.
     */
    public boolean async_modTeamRemindDetail(long teamRemindId, com.belrebex.protocol.teamremind.TeamRemindDetail detail, boolean isAllowReselect, final ModTeamRemindDetailCallback callback, final int timeout, boolean reconnect)
    {
        byte[] input = __packModTeamRemindDetail(teamRemindId, detail, isAllowReselect);
        return asyncCall("TeamRemind", "modTeamRemindDetail", input, callback, timeout, reconnect);
    }

    /**
     * Blocking call with a 10000 timeout and reconnect enabled; the returned record is decoded
     * into createUser.
     */
    public int modUserStatus(long teamRemindId, int status, java.lang.String desc, int ownerType, CreateUser createUser)
    {
        return modUserStatus(teamRemindId, status, desc, ownerType, createUser, 10000, true);
    }

    /**
     * Packs the status change, invokes "modUserStatus", and lets __unpackModUserStatus fill
     * createUser from the reply.
     */
    public int modUserStatus(long teamRemindId, int status, java.lang.String desc, int ownerType, CreateUser createUser, final int timeout, boolean reconnect)
    {
        byte[] input = __packModUserStatus(teamRemindId, status, desc, ownerType);
        ResponseNode rsp = invoke("TeamRemind", "modUserStatus", input, timeout, reconnect);
        return __unpackModUserStatus(rsp, createUser);
    }

    /**
     * Async form with the default timeout and reconnect; there is no record argument here.
     */
    public boolean async_modUserStatus(long teamRemindId, int status, java.lang.String desc, int ownerType, final ModUserStatusCallback callback)
    {
        return async_modUserStatus(teamRemindId, status, desc, ownerType, callback, 10000, true);
    }

    /**
     * Packs the four fields and hands them with the callback to asyncCall.
     */
    public boolean async_modUserStatus(long teamRemindId, int status, java.lang.String desc, int ownerType, final ModUserStatusCallback callback, final int timeout, boolean reconnect)
    {
        byte[] input = __packModUserStatus(teamRemindId, status, desc, ownerType);
        return asyncCall("TeamRemind", "modUserStatus", input, callback, timeout, reconnect);
    }

    /**
     * Blocking call with a 10000 timeout and reconnect enabled.
     */
    public int openRemind(long teamRemindId)
    {
        return openRemind(teamRemindId, 10000, true);
    }

    /**
     * Packs the id, invokes "openRemind", and returns the decoded result code.
     */
    public int openRemind(long teamRemindId, final int timeout, boolean reconnect)
    {
        byte[] input = __packOpenRemind(teamRemindId);
        ResponseNode rsp = invoke("TeamRemind", "openRemind", input, timeout, reconnect);
        return __unpackOpenRemind(rsp);
    }

    /**
     * Async form with the default timeout and reconnect.
     */
    public boolean async_openRemind(long teamRemindId, final OpenRemindCallback callback)
    {
        return async_openRemind(teamRemindId, callback, 10000, true);
    }

    /**
     * Packs the id and hands it with the callback to asyncCall.
     */
    public boolean async_openRemind(long teamRemindId, final OpenRemindCallback callback, final int timeout, boolean reconnect)
    {
        byte[] input = __packOpenRemind(teamRemindId);
        return asyncCall("TeamRemind", "openRemind", input, callback, timeout, reconnect);
    }

    /**
     * Blocking call with a 10000 timeout and reconnect enabled.
     */
    public int recallRemind(long teamRemindId)
    {
        return recallRemind(teamRemindId, 10000, true);
    }

    /**
     * Packs the id, invokes "recallRemind", and returns the decoded result code.
     */
    public int recallRemind(long teamRemindId, final int timeout, boolean reconnect)
    {
        byte[] input = __packRecallRemind(teamRemindId);
        ResponseNode rsp = invoke("TeamRemind", "recallRemind", input, timeout, reconnect);
        return __unpackRecallRemind(rsp);
    }

    /**
     * Async form with the default timeout and reconnect.
     */
    public boolean async_recallRemind(long teamRemindId, final RecallRemindCallback callback)
    {
        return async_recallRemind(teamRemindId, callback, 10000, true);
    }

    /**
     * Packs the id and hands it with the callback to asyncCall.
     */
    public boolean async_recallRemind(long teamRemindId, final RecallRemindCallback callback, final int timeout, boolean reconnect)
    {
        byte[] input = __packRecallRemind(teamRemindId);
        return asyncCall("TeamRemind", "recallRemind", input, callback, timeout, reconnect);
    }

    /**
     * Blocking call with a 10000 timeout and reconnect enabled.
     */
    public int sendPrompt(long teamRemindId, int count)
    {
        return sendPrompt(teamRemindId, count, 10000, true);
    }

    /**
     * Packs the id and count, invokes "sendPrompt", and returns the decoded result code.
     */
    public int sendPrompt(long teamRemindId, int count, final int timeout, boolean reconnect)
    {
        byte[] input = __packSendPrompt(teamRemindId, count);
        ResponseNode rsp = invoke("TeamRemind", "sendPrompt", input, timeout, reconnect);
        return __unpackSendPrompt(rsp);
    }

    /**
     * Async form with the default timeout and reconnect.
     */
    public boolean async_sendPrompt(long teamRemindId, int count, final SendPromptCallback callback)
    {
        return async_sendPrompt(teamRemindId, count, callback, 10000, true);
    }

    /**
     * Packs the id and count and hands them with the callback to asyncCall; the returned boolean
     * is whatever asyncCall reports.
     */
    public boolean async_sendPrompt(long teamRemindId, int count, final SendPromptCallback callback, final int timeout, boolean reconnect)
    {
        byte[] input = __packSendPrompt(teamRemindId, count);
        return asyncCall("TeamRemind", "sendPrompt", input, callback, timeout, reconnect);
    }

}
