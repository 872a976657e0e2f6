/*
 * Client stubs for the remote "InvoiceTitle" service, reached through one shared instance from
 * get(). Each operation has three parts: a static __pack method that writes the arguments into an
 * exactly sized byte array, an instance method that sends that array through the inherited invoke
 * call, and a static __unpack method that turns the ResponseNode into an int status plus
 * out-values written into holder or list arguments. Every request starts with a field-count byte,
 * and each field is written as a type tag byte followed by its value. InvoiceTitleInfo sizes and
 * writes its own nested fields. A nonzero status from the transport or from the service is passed
 * through, and a malformed reply yields -90006.
 */
package com.belrebex.protocol.invoicetitle;

import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class InvoiceTitleClient extends AaceInvoker
{
    /**
     * volatile so that the unlocked first read in get() sees a fully constructed instance
     * published by another thread.
     */
    private static volatile InvoiceTitleClient uniqInstance = null;
    /**
     * Guards creation only; once the instance is published, get() returns without touching the
     * lock.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * Lazy singleton using double-checked locking: the fast path skips the lock, and a second
     * check under the lock stops two racing threads from each creating an instance.
     */
    public static InvoiceTitleClient get()
    {
        InvoiceTitleClient si = InvoiceTitleClient.uniqInstance;
        if (si != null) {
            return si;
        }

        InvoiceTitleClient.uniqLock_.lock();
        // Read again after locking, because another thread may have created the instance while
        // this one waited.
        si = InvoiceTitleClient.uniqInstance;
        if (si != null) {
            InvoiceTitleClient.uniqLock_.unlock();
            return si;
        }

        InvoiceTitleClient.uniqInstance = new InvoiceTitleClient();
        InvoiceTitleClient.uniqLock_.unlock();
        return InvoiceTitleClient.uniqInstance;
    }


    /**
     * Sizing example: count is 1 for the field-count byte, plus sizeOfLong(uid), plus info.size(),
     * plus 2 for the two tag bytes. The array is allocated at exactly this size, so the writes
     * below must match it byte for byte.
     */
    public static byte[] __packAddInvoiceTitle(long uid, InvoiceTitleInfo info)
    {
        int count = 1;
        count += PackBuffer.sizeOfLong(uid);
        count += info.size() + 2;

        byte[] ret_buf = new byte[count];
        PackBuffer pb = new PackBuffer();
        pb.setBuffer(ret_buf);

        // Field count 2, then tag 2 ahead of the uid long.
        pb.writeByte((byte)2);
        pb.writeByte((byte)2);
        pb.writeLong(uid);

        // Tag 6 precedes the nested struct; packData then writes the struct's own field-count byte
        // and fields.
        pb.writeByte((byte)6);
        info.packData(pb);
        return ret_buf;
    }

    /**
     * Uses a timeout of 10000 with session_free set to true; id receives the long that the service
     * returns.
     */
    public int addInvoiceTitle(long uid, InvoiceTitleInfo info, LongHolder id)
    {
        return addInvoiceTitle(uid, info, id, 10000, true);
    }

    public int addInvoiceTitle(long uid, InvoiceTitleInfo info, LongHolder id, int timeout, boolean session_free)
    {
        byte[] data = __packAddInvoiceTitle(uid, info);
        // invoke is inherited from AaceInvoker; the service name and method name select the remote
        // operation.
        ResponseNode node = invoke("InvoiceTitle", "addInvoiceTitle", data, timeout, session_free);
        return __unpackAddInvoiceTitle(node, id);
    }

    /**
     * Shared unpack pattern: a nonzero transport retcode is returned as-is and id is left
     * untouched. Otherwise the reply body starts with the service's own int status, after which
     * the id field is required. If that field is missing or has the wrong tag, the method returns
     * the service status when it is nonzero, else -90006.
     */
    public static int __unpackAddInvoiceTitle(ResponseNode node, LongHolder id)
    {
        int ret = node.getRetcode();
        if (ret != 0)
            return ret;

        PackBuffer pb = new PackBuffer();
        pb.setInput(node.getRspdata());

        try {
            // Failing to read even the leading status int means the reply is malformed.
            ret = pb.readInt();
        }
        catch (PackException e) {
            return -90006;
        }

        try {
            // remaining() must report at least one field after the status, because the id is
            // required.
            if (pb.remaining() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");

            if (!PackBuffer.checkType(pb.peekTag().type, (byte)2))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            long val = pb.readLong();
            id.setValue(val);

            return ret;
        }
        catch (PackException e) {
            // A nonzero service status takes precedence over the parse failure, so the caller sees
            // the service's error rather than -90006.
            if (ret != 0)
                return ret;
            return -90006;
        }
    }

    /**
     * Same shape as the add request: count byte 2, then two tag-2 longs. The size is 1 plus both
     * long sizes plus 2 tag bytes.
     */
    public static byte[] __packDeleteInvoiceTitle(long uid, long id)
    {
        int count = 1;
        count += PackBuffer.sizeOfLong(uid);
        count += PackBuffer.sizeOfLong(id) + 2;

        byte[] ret_buf = new byte[count];
        PackBuffer pb = new PackBuffer();
        pb.setBuffer(ret_buf);

        pb.writeByte((byte)2);
        pb.writeByte((byte)2);
        pb.writeLong(uid);

        pb.writeByte((byte)2);
        pb.writeLong(id);
        return ret_buf;
    }

    public int deleteInvoiceTitle(long uid, long id)
    {
        return deleteInvoiceTitle(uid, id, 10000, true);
    }

    public int deleteInvoiceTitle(long uid, long id, int timeout, boolean session_free)
    {
        byte[] data = __packDeleteInvoiceTitle(uid, id);
        ResponseNode node = invoke("InvoiceTitle", "deleteInvoiceTitle", data, timeout, session_free);
        return __unpackDeleteInvoiceTitle(node);
    }

    /**
     * Only the leading status int is read; any further reply fields are ignored.
     */
    public static int __unpackDeleteInvoiceTitle(ResponseNode node)
    {
        int ret = node.getRetcode();
        if (ret != 0)
            return ret;

        PackBuffer pb = new PackBuffer();
        pb.setInput(node.getRspdata());

        try {
            ret = pb.readInt();
            return ret;
        }
        catch (PackException e) {
            return -90006;
        }
    }

    /**
     * Produces the same bytes as __packAddInvoiceTitle; only the remote method name used by the
     * caller differs.
     */
    public static byte[] __packEditInvoiceTitle(long uid, InvoiceTitleInfo info)
    {
        int count = 1;
        count += PackBuffer.sizeOfLong(uid);
        count += info.size() + 2;

        byte[] ret_buf = new byte[count];
        PackBuffer pb = new PackBuffer();
        pb.setBuffer(ret_buf);

        pb.writeByte((byte)2);
        pb.writeByte((byte)2);
        pb.writeLong(uid);

        pb.writeByte((byte)6);
        info.packData(pb);
        return ret_buf;
    }

    /**
     * The out-value here is a StringHolder, unlike the long id that add returns.
     */
    public int editInvoiceTitle(long uid, InvoiceTitleInfo info, StringHolder id)
    {
        return editInvoiceTitle(uid, info, id, 10000, true);
    }

    public int editInvoiceTitle(long uid, InvoiceTitleInfo info, StringHolder id, int timeout, boolean session_free)
    {
        byte[] data = __packEditInvoiceTitle(uid, info);
        ResponseNode node = invoke("InvoiceTitle", "editInvoiceTitle", data, timeout, session_free);
        return __unpackEditInvoiceTitle(node, id);
    }

    public static int __unpackEditInvoiceTitle(ResponseNode node, StringHolder id)
    {
        int ret = node.getRetcode();
        if (ret != 0)
            return ret;

        PackBuffer pb = new PackBuffer();
        pb.setInput(node.getRspdata());

        // Cleared first, so the caller sees "" when the status reads correctly but no id string
        // follows.
        id.setValue("");
        try {
            ret = pb.readInt();
        }
        catch (PackException e) {
            return -90006;
        }

        try {
            // The id string is optional here, unlike the required fields in the other unpack
            // methods.
            if (pb.remaining() >= 1) {
                if (!PackBuffer.checkType(pb.peekTag().type, (byte)3))
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                String val = pb.readString();
                id.setValue(val);
            }

            return ret;
        }
        catch (PackException e) {
            if (ret != 0)
                return ret;
            return -90006;
        }
    }

    /**
     * One-field request: count byte 1, tag 2, then uid. The size is 1 plus sizeOfLong(uid) plus 1
     * tag byte.
     */
    public static byte[] __packGetAllInvoiceTitleList(long uid)
    {
        int count = 1;
        count += PackBuffer.sizeOfLong(uid) + 1;

        byte[] ret_buf = new byte[count];
        PackBuffer pb = new PackBuffer();
        pb.setBuffer(ret_buf);

        pb.writeByte((byte)1);
        pb.writeByte((byte)2);
        pb.writeLong(uid);
        return ret_buf;
    }

    /**
     * Results are appended to list; its existing contents are kept, because nothing here clears
     * it.
     */
    public int getAllInvoiceTitleList(long uid, ArrayList<InvoiceTitleInfo> list)
    {
        return getAllInvoiceTitleList(uid, list, 10000, true);
    }

    public int getAllInvoiceTitleList(long uid, ArrayList<InvoiceTitleInfo> list, int timeout, boolean session_free)
    {
        byte[] data = __packGetAllInvoiceTitleList(uid);
        ResponseNode node = invoke("InvoiceTitle", "getAllInvoiceTitleList", data, timeout, session_free);
        return __unpackGetAllInvoiceTitleList(node, list);
    }

    /**
     * After the status, the reply must hold tag 4, an int element count, and then that many
     * InvoiceTitleInfo structs.
     */
    public static int __unpackGetAllInvoiceTitleList(ResponseNode node, ArrayList<InvoiceTitleInfo> list)
    {
        int ret = node.getRetcode();
        if (ret != 0)
            return ret;

        PackBuffer pb = new PackBuffer();
        pb.setInput(node.getRspdata());

        try {
            ret = pb.readInt();
        }
        catch (PackException e) {
            return -90006;
        }

        try {
            if (pb.remaining() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");

            if (!PackBuffer.checkType(pb.peekTag().type, (byte)4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");

            int len = pb.readInt();
            // Rejects negative counts and counts above 10485760 before ensureCapacity, so a
            // corrupt count cannot force a huge allocation.
            if (len > 10485760 || len < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            list.ensureCapacity(len);
            // Elements added before a parse error stay in list, even though the method then
            // returns an error code.
            for(int i = 0; i < len; i++) {
                InvoiceTitleInfo elem = new InvoiceTitleInfo();

                elem.unpackData(pb);
                list.add(elem);
            }
            return ret;
        }
        catch (PackException e) {
            if (ret != 0)
                return ret;
            return -90006;
        }
    }

    /**
     * Same bytes as __packGetAllInvoiceTitleList; the two differ only in the remote method
     * invoked.
     */
    public static byte[] __packGetInvoiceTitleList(long uid)
    {
        int count = 1;
        count += PackBuffer.sizeOfLong(uid) + 1;

        byte[] ret_buf = new byte[count];
        PackBuffer pb = new PackBuffer();
        pb.setBuffer(ret_buf);

        pb.writeByte((byte)1);
        pb.writeByte((byte)2);
        pb.writeLong(uid);
        return ret_buf;
    }

    public int getInvoiceTitleList(long uid, ArrayList<InvoiceTitleInfo> list)
    {
        return getInvoiceTitleList(uid, list, 10000, true);
    }

    public int getInvoiceTitleList(long uid, ArrayList<InvoiceTitleInfo> list, int timeout, boolean session_free)
    {
        byte[] data = __packGetInvoiceTitleList(uid);
        ResponseNode node = invoke("InvoiceTitle", "getInvoiceTitleList", data, timeout, session_free);
        return __unpackGetInvoiceTitleList(node, list);
    }

    /**
     * Parses exactly as __unpackGetAllInvoiceTitleList does: status, tag 4, bounded count, then
     * that many structs.
     */
    public static int __unpackGetInvoiceTitleList(ResponseNode node, ArrayList<InvoiceTitleInfo> list)
    {
        int ret = node.getRetcode();
        if (ret != 0)
            return ret;

        PackBuffer pb = new PackBuffer();
        pb.setInput(node.getRspdata());

        try {
            ret = pb.readInt();
        }
        catch (PackException e) {
            return -90006;
        }

        try {
            if (pb.remaining() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");

            if (!PackBuffer.checkType(pb.peekTag().type, (byte)4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");

            int len = pb.readInt();
            if (len > 10485760 || len < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            list.ensureCapacity(len);
            for(int i = 0; i < len; i++) {
                InvoiceTitleInfo elem = new InvoiceTitleInfo();

                elem.unpackData(pb);
                list.add(elem);
            }
            return ret;
        }
        catch (PackException e) {
            if (ret != 0)
                return ret;
            return -90006;
        }
    }

    /**
     * Two-field request: the uid long and the type int, each after tag 2. The size is 1 plus both
     * value sizes plus 2 tag bytes.
     */
    public static byte[] __packGetInvoiceTitleListByType(long uid, int type)
    {
        int count = 1;
        count += PackBuffer.sizeOfLong(uid);
        count += PackBuffer.sizeOfInt(type) + 2;

        byte[] ret_buf = new byte[count];
        PackBuffer pb = new PackBuffer();
        pb.setBuffer(ret_buf);

        pb.writeByte((byte)2);
        pb.writeByte((byte)2);
        pb.writeLong(uid);

        pb.writeByte((byte)2);
        pb.writeInt(type);
        return ret_buf;
    }

    /**
     * Fills two lists from one reply: list from the first array and type_list from the second.
     */
    public int getInvoiceTitleListByType(long uid, int type, ArrayList<InvoiceTitleInfo> list, ArrayList<InvoiceTitleInfo> type_list)
    {
        return getInvoiceTitleListByType(uid, type, list, type_list, 10000, true);
    }

    public int getInvoiceTitleListByType(long uid, int type, ArrayList<InvoiceTitleInfo> list, ArrayList<InvoiceTitleInfo> type_list, int timeout, boolean session_free)
    {
        byte[] data = __packGetInvoiceTitleListByType(uid, type);
        ResponseNode node = invoke("InvoiceTitle", "getInvoiceTitleListByType", data, timeout, session_free);
        return __unpackGetInvoiceTitleListByType(node, list, type_list);
    }

    public static int __unpackGetInvoiceTitleListByType(ResponseNode node, ArrayList<InvoiceTitleInfo> list, ArrayList<InvoiceTitleInfo> type_list)
    {
        int ret = node.getRetcode();
        if (ret != 0)
            return ret;

        PackBuffer pb = new PackBuffer();
        pb.setInput(node.getRspdata());

        try {
            ret = pb.readInt();
        }
        catch (PackException e) {
            return -90006;
        }

        try {
            // Both arrays must be present, so at least two fields must follow the status.
            if (pb.remaining() < 2)
                throw new PackException(3, "PACK_LENGTH_ERROR");

            if (!PackBuffer.checkType(pb.peekTag().type, (byte)4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");

            int len = pb.readInt();
            if (len > 10485760 || len < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            list.ensureCapacity(len);
            for(int i = 0; i < len; i++) {
                InvoiceTitleInfo elem = new InvoiceTitleInfo();

                elem.unpackData(pb);
                list.add(elem);
            }

            // The second array starts right after the last element of the first and has the same
            // count bounds. Its presence is checked only by the earlier remaining() test.
            if (!PackBuffer.checkType(pb.peekTag().type, (byte)4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");

            len = pb.readInt();
            if (len > 10485760 || len < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            type_list.ensureCapacity(len);
            for(int i = 0; i < len; i++) {
                InvoiceTitleInfo elem = new InvoiceTitleInfo();

                elem.unpackData(pb);
                type_list.add(elem);
            }
            return ret;
        }
        catch (PackException e) {
            if (ret != 0)
                return ret;
            return -90006;
        }
    }

    /**
     * Same shape as the delete request: two tag-2 longs, uid then title_id.
     */
    public static byte[] __packGetRQcode(long uid, long title_id)
    {
        int count = 1;
        count += PackBuffer.sizeOfLong(uid);
        count += PackBuffer.sizeOfLong(title_id) + 2;

        byte[] ret_buf = new byte[count];
        PackBuffer pb = new PackBuffer();
        pb.setBuffer(ret_buf);

        pb.writeByte((byte)2);
        pb.writeByte((byte)2);
        pb.writeLong(uid);

        pb.writeByte((byte)2);
        pb.writeLong(title_id);
        return ret_buf;
    }

    public int getRQcode(long uid, long title_id, StringHolder code)
    {
        return getRQcode(uid, title_id, code, 10000, true);
    }

    public int getRQcode(long uid, long title_id, StringHolder code, int timeout, boolean session_free)
    {
        byte[] data = __packGetRQcode(uid, title_id);
        ResponseNode node = invoke("InvoiceTitle", "getRQcode", data, timeout, session_free);
        return __unpackGetRQcode(node, code);
    }

    /**
     * After the status, the reply must hold a tag-3 string, which is stored in code.
     */
    public static int __unpackGetRQcode(ResponseNode node, StringHolder code)
    {
        int ret = node.getRetcode();
        if (ret != 0)
            return ret;

        PackBuffer pb = new PackBuffer();
        pb.setInput(node.getRspdata());

        try {
            ret = pb.readInt();
        }
        catch (PackException e) {
            return -90006;
        }

        try {
            if (pb.remaining() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");

            if (!PackBuffer.checkType(pb.peekTag().type, (byte)3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            String val = pb.readString();
            code.setValue(val);

            return ret;
        }
        catch (PackException e) {
            if (ret != 0)
                return ret;
            return -90006;
        }
    }

}
