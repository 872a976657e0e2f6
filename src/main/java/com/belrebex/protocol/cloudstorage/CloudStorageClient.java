/*
 * Client calls for the remote "CloudStorage" service, built on AaceInvoker. Each operation has a
 * blocking form that sends a packed request through invoke and decodes the reply. Each also has an
 * async_ form that hands the same packed request and a callback to asyncCall. The static __pack
 * methods write a first byte equal to the number of fields that follow, then a type tag before
 * each value. The __unpack methods return the node's retcode or the reply's result int and fill
 * caller-supplied holders or lists. The callback classes call these same __unpack methods, so the
 * blocking and async paths decode a reply identically.
 */
package com.belrebex.protocol.cloudstorage;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.cloudstoragestruct.CloudStorageFileInfo;
import com.belrebex.protocol.fileoptstruct.FileUploadBaseInfo;
import com.belrebex.protocol.fileoptstruct.FileUploadInfo;

import java.util.ArrayList;
import java.util.TreeSet;
import java.util.concurrent.locks.ReentrantLock;

/**
 * get() hands out a shared instance. Every operation passes "CloudStorage" and its own method name
 * as strings to the inherited invoke or asyncCall.
 */
public class CloudStorageClient extends AaceInvoker
{
    /**
     * Serialises the slow path of get() so that concurrent first callers create the instance once.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * volatile so that a thread reading it outside the lock in get() sees a fully constructed
     * object once the field is non-null.
     */
    private static volatile CloudStorageClient uniqInstance = null;

    /**
     * The fast path reads the volatile field without locking and returns it when already set; only
     * a null value leads to the locked path below.
     */
    public static CloudStorageClient get()
    {
        CloudStorageClient inst = uniqInstance;

        if (inst != null) {
            return inst;
        }

        uniqLock_.lock();
        // Re-read under the lock, because another thread may have created the instance between the
        // unlocked check and acquiring the lock.
        inst = uniqInstance;
        if (inst != null) {
            uniqLock_.unlock();
            return inst;
        }
        // Constructed while holding the lock and published through the volatile field only after
        // construction finishes.
        uniqInstance = new CloudStorageClient();

        uniqLock_.unlock();
        inst = uniqInstance;

        return inst;
    }

    /**
     * Blocking form with the default timeout value 10000 and reqAlive true.
     */
    public int delFile(long oid, long fid)
    {
        return delFile(oid, fid, 10000, true);
    }

    /**
     * The node's non-zero retcode is returned as is; otherwise the result is the first int of the
     * reply data.
     */
    public int delFile(long oid, long fid, int timeout, boolean reqAlive)
    {
        return __unpackDelFile(invoke("CloudStorage", "delFile", __packDelFile(oid, fid), timeout, reqAlive));
    }

    /**
     * Async form with the same defaults as the blocking overload.
     */
    public boolean async_delFile(long oid, long fid, DelFileCallback callback)
    {
        return async_delFile(oid, fid, callback, 10000, true);
    }

    /**
     * Returns asyncCall's result at once; DelFileCallback later receives the same code the
     * blocking delFile would return.
     */
    public boolean async_delFile(long oid, long fid, DelFileCallback callback, int timeout, boolean reqAlive)
    {
        return asyncCall("CloudStorage", "delFile", __packDelFile(oid, fid), callback, timeout, reqAlive);
    }

    /**
     * Layout: field count 2, then tag 2 and oid, then tag 2 and fid. __len starts at 3 for the
     * count byte plus the two tag bytes, so the array is sized before any value is written.
     */
    public static byte[] __packDelFile(long oid, long fid)
    {
        byte type;
        PackBuffer buf = new PackBuffer();
        int __len = 3;
        __len += PackBuffer.sizeOfLong(oid);
        __len += PackBuffer.sizeOfLong(fid);
        byte[] ret = new byte[__len];
        buf.setOutputBuffer(ret);

        type = (byte)2;
        buf.putByte(type);
        type = (byte)2;
        buf.putByte(type);
        buf.putLong(oid);
        type = (byte)2;
        buf.putByte(type);
        buf.putLong(fid);
        return ret;
    }

    /**
     * Gives the node's retcode when non-zero; otherwise the first reply int, or -90006 if that int
     * cannot be read.
     */
    public static int __unpackDelFile(ResponseNode node)
    {
        int __ret = node.getRetcode();
        if (__ret != 0)
        {
            return __ret;
        }
        PackBuffer buf = new PackBuffer();
        buf.setInputBuffer(node.getRspdata());
        try {
            return buf.getInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
    }

    public boolean async_delFiles(long oid, TreeSet<Long> ids, DelFilesCallback callback)
    {
        return async_delFiles(oid, ids, callback, 10000, true);
    }

    /**
     * Returns asyncCall's result; DelFilesCallback decodes the reply through __unpackDelFiles.
     */
    public boolean async_delFiles(long oid, TreeSet<Long> ids, DelFilesCallback callback, int timeout, boolean reqAlive)
    {
        return asyncCall("CloudStorage", "delFiles", __packDelFiles(oid, ids), callback, timeout, reqAlive);
    }

    public int delFiles(long oid, TreeSet<Long> ids)
    {
        return delFiles(oid, ids, 10000, true);
    }

    /**
     * Decoded exactly like delFile: retcode first, then the reply's first int.
     */
    public int delFiles(long oid, TreeSet<Long> ids, int timeout, boolean reqAlive)
    {
        return __unpackDelFiles(invoke("CloudStorage", "delFiles", __packDelFiles(oid, ids), timeout, reqAlive));
    }

    /**
     * Layout: field count 2, tag 2 and oid, then tag 4 with element tag 2 for ids. After that
     * comes a single 0 byte when ids is null, or the set size and each id in the TreeSet's
     * ascending order. __len starts at 4 for the count byte and those three tags. For example,
     * null ids gives 4 + sizeOfLong(oid) + 1 bytes.
     */
    public static byte[] __packDelFiles(long oid, TreeSet<Long> ids)
    {
        byte type;
        PackBuffer buf = new PackBuffer();
        int __len = 4;
        __len += PackBuffer.sizeOfLong(oid);
        // This sizing pass must mirror the write pass below branch for branch, or the array length
        // will not match what is written.
        if (null == ids)
        {
            __len += 1;
        }
        else
        {
            __len += PackBuffer.sizeOfInt(ids.size());
            for (Long data : ids)
            {
                __len += PackBuffer.sizeOfLong(data);
            }
        }
        byte[] ret = new byte[__len];
        buf.setOutputBuffer(ret);

        type = (byte)2;
        buf.putByte(type);
        type = (byte)2;
        buf.putByte(type);
        buf.putLong(oid);
        type = (byte)4;
        buf.putByte(type);
        type = (byte)2;
        buf.putByte(type);
        if (null == ids)
        {
            type = (byte)0;
            buf.putByte(type);
        }
        else
        {
            buf.putInt(ids.size());
            for (Long data : ids)
            {
                buf.putLong(data);
            }
        }
        return ret;
    }

    public static int __unpackDelFiles(ResponseNode node)
    {
        int __ret = node.getRetcode();
        if (__ret != 0)
        {
            return __ret;
        }
        PackBuffer buf = new PackBuffer();
        buf.setInputBuffer(node.getRspdata());
        try {
            return buf.getInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
    }

    public boolean async_getDownUrl(long oid, long fid, int area, GetDownUrlCallback callback)
    {
        return async_getDownUrl(oid, fid, area, callback, 10000, true);
    }

    /**
     * Returns asyncCall's result; GetDownUrlCallback receives the code and the decoded url.
     */
    public boolean async_getDownUrl(long oid, long fid, int area, GetDownUrlCallback callback, int timeout, boolean reqAlive)
    {
        return asyncCall("CloudStorage", "getDownUrl", __packGetDownUrl(oid, fid, area), callback, timeout, reqAlive);
    }

    public int getDownUrl(long oid, long fid, int area, StringHolder url)
    {
        return getDownUrl(oid, fid, area, url, 10000, true);
    }

    /**
     * url is set only on success; any earlier return leaves the holder as it was.
     */
    public int getDownUrl(long oid, long fid, int area, StringHolder url, int timeout, boolean reqAlive)
    {
        return __unpackGetDownUrl(invoke("CloudStorage", "getDownUrl", __packGetDownUrl(oid, fid, area), timeout, reqAlive), url);
    }

    /**
     * ver is both the first byte and the field count: 2 for oid and fid alone, 3 when area is
     * appended. For example, area 5 gives ver 3 and __len = 3 + sizeOfLong(oid) + sizeOfLong(fid)
     * + 1 + sizeOfInt(5).
     */
    public static byte[] __packGetDownUrl(long oid, long fid, int area)
    {
        byte ver;
        byte type;
        PackBuffer buf = new PackBuffer();
        // an area of 2 is the default and is left out of the packet
        if (area == 2)
        {
            ver = 2;
        }
        else
        {
            ver = 3;
        }
        // 3 covers the field-count byte and the tags of oid and fid.
        int __len = 3;
        __len += PackBuffer.sizeOfLong(oid);
        __len += PackBuffer.sizeOfLong(fid);
        if (ver != (byte)2)
        {
            __len += 1;
            __len += PackBuffer.sizeOfInt(area);
        }
        byte[] ret = new byte[__len];
        buf.setOutputBuffer(ret);

        buf.putByte(ver);
        type = (byte)2;
        buf.putByte(type);
        buf.putLong(oid);
        type = (byte)2;
        buf.putByte(type);
        buf.putLong(fid);
        if (ver != (byte)2)
        {
            type = (byte)2;
            buf.putByte(type);
            buf.putInt(area);
        }
        return ret;
    }

    /**
     * Reads the reply's first int as the result, then requires getFieldCount() to be at least 1
     * and the next field to match type 3. That field is stored in url. On success the result int
     * is returned even if it is non-zero, with url already set.
     */
    public static int __unpackGetDownUrl(ResponseNode node, StringHolder url)
    {
        int __ret = node.getRetcode();
        if (__ret != 0)
        {
            return __ret;
        }
        PackBuffer buf = new PackBuffer();
        buf.setInputBuffer(node.getRspdata());
        int __err = -90006;
        try {
            __ret = buf.getInt();
        }
        catch (PackException e)
        {
            return __err;
        }
        try {
            if (1 > buf.getFieldCount())
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)3))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            url.setValue(buf.getString());
            return __ret;
        }
        catch (PackException e)
        {
            // a non-zero server code wins over the unpack error
            if (__ret != 0)
            {
                __err = __ret;
            }
        }
        return __err;
    }

    public boolean async_getFiles(long oid, int page, int counts, int type, GetFilesCallback callback)
    {
        return async_getFiles(oid, page, counts, type, callback, 10000, true);
    }

    /**
     * Returns asyncCall's result; GetFilesCallback receives the code, the total and the list.
     */
    public boolean async_getFiles(long oid, int page, int counts, int type, GetFilesCallback callback, int timeout, boolean reqAlive)
    {
        return asyncCall("CloudStorage", "getFiles", __packGetFiles(oid, page, counts, type), callback, timeout, reqAlive);
    }

    public int getFiles(long oid, int page, int counts, int type, IntHolder totalCount, ArrayList<CloudStorageFileInfo> files)
    {
        return getFiles(oid, page, counts, type, totalCount, files, 10000, true);
    }

    /**
     * On success totalCount is set and the decoded entries are appended to files, which is not
     * cleared first.
     */
    public int getFiles(long oid, int page, int counts, int type, IntHolder totalCount, ArrayList<CloudStorageFileInfo> files, int timeout, boolean reqAlive)
    {
        return __unpackGetFiles(invoke("CloudStorage", "getFiles", __packGetFiles(oid, page, counts, type), timeout, reqAlive), totalCount, files);
    }

    /**
     * ver counts the fields sent, and oid is always first. Type 1, counts 20 and page 1 give ver 1
     * (oid only). Type 1, counts 20 and page 3 give ver 2 (oid, page). Type 1 with counts 50 gives
     * ver 3 (oid, page, counts), even when page is 1. Any other type gives ver 4. The nesting only
     * drops fields from the end.
     */
    public static byte[] __packGetFiles(long oid, int page, int counts, int type)
    {
        byte ver;
        byte type_;
        PackBuffer buf = new PackBuffer();
        // trailing arguments that hold their default values are left out of the packet
        if (type == 1)
        {
            ver = 3;
            if (counts == 20)
            {
                --ver;
                if (page == 1)
                {
                    --ver;
                }
            }
        }
        else
        {
            ver = 4;
        }
        // 2 covers the field-count byte and oid's tag; each optional field adds one tag byte plus
        // its value size.
        int __len = 2;
        __len += PackBuffer.sizeOfLong(oid);
        if (ver != (byte)1)
        {
            __len += 1;
            __len += PackBuffer.sizeOfInt(page);
            if (ver != (byte)2)
            {
                __len += 1;
                __len += PackBuffer.sizeOfInt(counts);
                if (ver != (byte)3)
                {
                    __len += 1;
                    __len += PackBuffer.sizeOfInt(type);
                }
            }
        }
        byte[] ret = new byte[__len];
        buf.setOutputBuffer(ret);

        buf.putByte(ver);
        type_ = (byte)2;
        buf.putByte(type_);
        buf.putLong(oid);
        if (ver != (byte)1)
        {
            type_ = (byte)2;
            buf.putByte(type_);
            buf.putInt(page);
            if (ver != (byte)2)
            {
                type_ = (byte)2;
                buf.putByte(type_);
                buf.putInt(counts);
                if (ver != (byte)3)
                {
                    type_ = (byte)2;
                    buf.putByte(type_);
                    buf.putInt(type);
                }
            }
        }
        return ret;
    }

    /**
     * After the result int, this expects at least two fields: an int matching type 2 for
     * totalCount, then a list matching type 4. Each list element is decoded by
     * CloudStorageFileInfo.unpackData and appended. If decoding fails partway, totalCount and any
     * entries already added stay in place while an error code is returned.
     */
    public static int __unpackGetFiles(ResponseNode node, IntHolder totalCount, ArrayList<CloudStorageFileInfo> files)
    {
        int __ret = node.getRetcode();
        if (__ret != 0)
        {
            return __ret;
        }
        PackBuffer buf = new PackBuffer();
        buf.setInputBuffer(node.getRspdata());
        int __err = -90006;
        try {
            __ret = buf.getInt();
        }
        catch (PackException e)
        {
            return __err;
        }
        try {
            if (2 > buf.getFieldCount())
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)2))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            totalCount.setValue(buf.getInt());
            if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            int count;
            // Rejects a negative count or one above 10485760 before ensureCapacity, so a corrupt
            // length cannot drive a huge allocation.
            for (count = buf.getInt(); count > 10485760 || count < 0;)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            files.ensureCapacity(count);
            for (int i = 0;
                 i < count;
                 ++i)
            {
                CloudStorageFileInfo data = new CloudStorageFileInfo();
                data.unpackData(buf);
                files.add(data);
            }
            return __ret;
        }
        catch (PackException e)
        {
            if (__ret != 0)
            {
                __err = __ret;
            }
        }
        return __err;
    }

    public boolean async_modifyFileName(long oid, long fid, String name, ModifyFileNameCallback callback)
    {
        return async_modifyFileName(oid, fid, name, callback, 10000, true);
    }

    /**
     * Returns asyncCall's result; ModifyFileNameCallback receives the decoded code.
     */
    public boolean async_modifyFileName(long oid, long fid, String name, ModifyFileNameCallback callback, int timeout, boolean reqAlive)
    {
        return asyncCall("CloudStorage", "modifyFileName", __packModifyFileName(oid, fid, name), callback, timeout, reqAlive);
    }

    public int modifyFileName(long oid, long fid, String name)
    {
        return modifyFileName(oid, fid, name, 10000, true);
    }

    /**
     * Decoded like delFile: retcode first, then the reply's first int.
     */
    public int modifyFileName(long oid, long fid, String name, int timeout, boolean reqAlive)
    {
        return __unpackModifyFileName(invoke("CloudStorage", "modifyFileName", __packModifyFileName(oid, fid, name), timeout, reqAlive));
    }

    /**
     * Layout: field count 3, tag 2 and oid, tag 2 and fid, tag 3 and name. __len starts at 4 for
     * the count byte and the three tags.
     */
    public static byte[] __packModifyFileName(long oid, long fid, String name)
    {
        byte type;
        PackBuffer buf = new PackBuffer();
        int __len = 4;
        __len += PackBuffer.sizeOfLong(oid);
        __len += PackBuffer.sizeOfLong(fid);
        __len += PackBuffer.sizeOfString(name);
        byte[] ret = new byte[__len];
        buf.setOutputBuffer(ret);

        type = (byte)3;
        buf.putByte(type);
        type = (byte)2;
        buf.putByte(type);
        buf.putLong(oid);
        type = (byte)2;
        buf.putByte(type);
        buf.putLong(fid);
        type = (byte)3;
        buf.putByte(type);
        buf.putString(name);
        return ret;
    }

    /**
     * Retcode when non-zero, else the first reply int, else -90006 when that int cannot be read.
     */
    public static int __unpackModifyFileName(ResponseNode node)
    {
        int __ret = node.getRetcode();
        if (__ret != 0)
        {
            return __ret;
        }
        PackBuffer buf = new PackBuffer();
        buf.setInputBuffer(node.getRspdata());
        try {
            return buf.getInt();
        }
        catch (PackException e)
        {
            return -90006;
        }
    }

    public boolean async_readyUpload(long oid, ArrayList<FileUploadBaseInfo> finfo, int area, ReadyUploadCallback callback)
    {
        return async_readyUpload(oid, finfo, area, callback, 10000, true);
    }

    /**
     * Returns asyncCall's result; ReadyUploadCallback receives the code and the decoded list.
     */
    public boolean async_readyUpload(long oid, ArrayList<FileUploadBaseInfo> finfo, int area, ReadyUploadCallback callback, int timeout, boolean reqAlive)
    {
        return asyncCall("CloudStorage", "readyUpload", __packReadyUpload(oid, finfo, area), callback, timeout, reqAlive);
    }

    public int readyUpload(long oid, ArrayList<FileUploadBaseInfo> finfo, int area, ArrayList<FileUploadInfo> uploadInfo)
    {
        return readyUpload(oid, finfo, area, uploadInfo, 10000, true);
    }

    /**
     * On success the decoded FileUploadInfo entries are appended to uploadInfo, which is not
     * cleared first.
     */
    public int readyUpload(long oid, ArrayList<FileUploadBaseInfo> finfo, int area, ArrayList<FileUploadInfo> uploadInfo, int timeout, boolean reqAlive)
    {
        return __unpackReadyUpload(invoke("CloudStorage", "readyUpload", __packReadyUpload(oid, finfo, area), timeout, reqAlive), uploadInfo);
    }

    /**
     * Layout: count byte ver, tag 2 and oid, then tag 4 with element tag 6 for finfo. Next comes a
     * 0 byte when finfo is null, or its size and each entry's packData output. Tag 2 and area
     * follow only when ver is 3. __len starts at 4 for the count byte and those three tags. For
     * example, area 1 with null finfo gives 4 + sizeOfLong(oid) + 1 bytes.
     */
    public static byte[] __packReadyUpload(long oid, ArrayList<FileUploadBaseInfo> finfo, int area)
    {
        byte ver;
        byte type;
        PackBuffer buf = new PackBuffer();
        // an area of 1 is the default and is left out of the packet
        if (area == 1)
        {
            ver = 2;
        }
        else
        {
            ver = 3;
        }
        int __len = 4;
        __len += PackBuffer.sizeOfLong(oid);
        if (null == finfo)
        {
            __len += 1;
        }
        else
        {
            __len += PackBuffer.sizeOfInt(finfo.size());
            for (FileUploadBaseInfo data : finfo)
            {
                // Each entry must be non-null, and its size() must equal what its packData writes
                // below, since the array is allocated from this total.
                __len += data.size();
            }
        }
        if (ver != (byte)2)
        {
            __len += 1;
            __len += PackBuffer.sizeOfInt(area);
        }
        byte[] ret = new byte[__len];
        buf.setOutputBuffer(ret);

        buf.putByte(ver);
        type = (byte)2;
        buf.putByte(type);
        buf.putLong(oid);
        type = (byte)4;
        buf.putByte(type);
        type = (byte)6;
        buf.putByte(type);
        if (null == finfo)
        {
            type = (byte)0;
            buf.putByte(type);
        }
        else
        {
            buf.putInt(finfo.size());
            for (FileUploadBaseInfo data : finfo)
            {
                data.packData(buf);
            }
        }
        if (ver != (byte)2)
        {
            type = (byte)2;
            buf.putByte(type);
            buf.putInt(area);
        }
        return ret;
    }

    /**
     * After the result int, this requires at least one field: a list matching type 4 whose count
     * must lie in 0..10485760. Entries are decoded one by one and appended, so a failure midway
     * leaves the entries read so far in uploadInfo.
     */
    public static int __unpackReadyUpload(ResponseNode node, ArrayList<FileUploadInfo> uploadInfo)
    {
        int __ret = node.getRetcode();
        if (__ret != 0)
        {
            return __ret;
        }
        PackBuffer buf = new PackBuffer();
        buf.setInputBuffer(node.getRspdata());
        int __err = -90006;
        try {
            __ret = buf.getInt();
        }
        catch (PackException e)
        {
            return __err;
        }
        try {
            if (1 > buf.getFieldCount())
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            int count;
            for (count = buf.getInt(); count > 10485760 || count < 0;)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            uploadInfo.ensureCapacity(count);
            for (int i = 0;
                 i < count;
                 ++i)
            {
                FileUploadInfo data = new FileUploadInfo();
                data.unpackData(buf);
                uploadInfo.add(data);
            }
            return __ret;
        }
        catch (PackException e)
        {
            if (__ret != 0)
            {
                __err = __ret;
            }
        }
        return __err;
    }

    public boolean async_uploadEnd(long oid, long fid, boolean success, UploadEndCallback callback)
    {
        return async_uploadEnd(oid, fid, success, callback, 10000, true);
    }

    /**
     * Returns asyncCall's result; UploadEndCallback receives the code and a fresh
     * CloudStorageFileInfo.
     */
    public boolean async_uploadEnd(long oid, long fid, boolean success, UploadEndCallback callback, int timeout, boolean reqAlive)
    {
        return asyncCall("CloudStorage", "uploadEnd", __packUploadEnd(oid, fid, success), callback, timeout, reqAlive);
    }

    public int uploadEnd(long oid, long fid, boolean success, CloudStorageFileInfo finfo)
    {
        return uploadEnd(oid, fid, success, finfo, 10000, true);
    }

    /**
     * On success finfo is filled in place from the reply. A null finfo is accepted, and the
     * decoded data is then discarded.
     */
    public int uploadEnd(long oid, long fid, boolean success, CloudStorageFileInfo finfo, int timeout, boolean reqAlive)
    {
        return __unpackUploadEnd(invoke("CloudStorage", "uploadEnd", __packUploadEnd(oid, fid, success), timeout, reqAlive), finfo);
    }

    /**
     * Layout: field count 3, tag 2 and oid, tag 2 and fid, tag 1 and success. __len starts at 5:
     * the count byte, three tags, and one byte for the boolean, since no size is added for it.
     */
    public static byte[] __packUploadEnd(long oid, long fid, boolean success)
    {
        byte type;
        PackBuffer buf = new PackBuffer();
        int __len = 5;
        __len += PackBuffer.sizeOfLong(oid);
        __len += PackBuffer.sizeOfLong(fid);
        byte[] ret = new byte[__len];
        buf.setOutputBuffer(ret);

        type = (byte)3;
        buf.putByte(type);
        type = (byte)2;
        buf.putByte(type);
        buf.putLong(oid);
        type = (byte)2;
        buf.putByte(type);
        buf.putLong(fid);
        type = (byte)1;
        buf.putByte(type);
        buf.putBoolean(success);
        return ret;
    }

    /**
     * After the result int, this requires a field matching type 6 and decodes it straight into
     * finfo rather than into a copy.
     */
    public static int __unpackUploadEnd(ResponseNode node, CloudStorageFileInfo finfo)
    {
        int __ret = node.getRetcode();
        if (__ret != 0)
        {
            return __ret;
        }
        PackBuffer buf = new PackBuffer();
        buf.setInputBuffer(node.getRspdata());
        int __err = -90006;
        try {
            __ret = buf.getInt();
        }
        catch (PackException e)
        {
            return __err;
        }
        try {
            if (1 > buf.getFieldCount())
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)6))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            CloudStorageFileInfo data;
            // With no target supplied, a throwaway object is still decoded, so type or length
            // errors in the reply are still reported.
            if (null == finfo)
            {
                data = new CloudStorageFileInfo();
            }
            else
            {
                data = finfo;
            }
            data.unpackData(buf);
            return __ret;
        }
        catch (PackException e)
        {
            if (__ret != 0)
            {
                __err = __ret;
            }
        }
        return __err;
    }
}
