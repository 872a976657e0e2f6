/*
 * Client stubs for the remote "CloudCert" service, with one group of methods per operation. Each
 * synchronous call packs its arguments with a static __pack method and sends them through invoke.
 * It then decodes the returned ResponseNode with the matching static __unpack method into holders
 * or lists the caller supplies. Each async_ call sends the same bytes through asyncCall and leaves
 * decoding to a callback class, which calls the same __unpack method. Requests are a field-count
 * byte followed by one type tag and one value per field, and the buffer is sized before anything
 * is written. Every result is an int code: the transport code when it is nonzero, otherwise the
 * code the service put first in its reply.
 */
package com.belrebex.protocol.cloudcert;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.fileoptstruct.FileUploadBaseInfo;
import com.belrebex.protocol.fileoptstruct.FileUploadInfo;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 私有云证书服务
 *
 * Field type tags used on the wire: 1 boolean, 2 int64, 3 string, 4 array, 6 struct.
 */
public class  CloudCertClient extends AaceInvoker
{
    /**
     * Guards creation of the shared instance in get(). It is held only for the second null check
     * and the constructor call.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * volatile, so a thread that takes the lock-free path in get() sees a fully built instance.
     */
    private static volatile CloudCertClient uniqInstance = null;

    //检查是否admin
    public int checkAdmin(long uid, BooleanHolder isAdmin)
    {
        // Like every short overload in this class, this fills in a 10000 ms timeout and ordered =
        // true, and passes both unchanged to invoke or asyncCall.
        return checkAdmin(uid, isAdmin, 10000, true);
    }

    /**
     * Returns 0 on success. isAdmin is written only when the reply decodes as far as its boolean
     * field, so on a failed call it can keep its previous value.
     */
    public int checkAdmin(long uid, BooleanHolder isAdmin, int timeoutMs, boolean ordered)
    {
        byte[] reqData = __packCheckAdmin(uid);
        return __unpackCheckAdmin(invoke("CloudCert", "checkAdmin", reqData, timeoutMs, ordered), isAdmin);
    }

    /**
     * The async overloads take the same request arguments as the sync ones, but take a callback
     * instead of output holders.
     */
    public boolean async_checkAdmin(long uid, CheckAdminCallback callback)
    {
        return async_checkAdmin(uid, callback, 10000, true);
    }

    /**
     * Returns whatever asyncCall reports about sending. The service's answer arrives later in
     * callback.__process, which decodes it with __unpackCheckAdmin.
     */
    public boolean async_checkAdmin(long uid, CheckAdminCallback callback, int timeoutMs, boolean ordered)
    {
        byte[] reqData = __packCheckAdmin(uid);
        return this.asyncCall("CloudCert", "checkAdmin", reqData, callback, timeoutMs, ordered);
    }

    //获取组织云盘目录
    public int getOrgData(long uid, long folderId, ArrayList<CertDirInfo> dirList, ArrayList<CertFileInfo> fileList)
    {
        return getOrgData(uid, folderId, dirList, fileList, 10000, true);
    }

    /**
     * Decoded directories and files are appended to dirList and fileList, which must be non-null.
     * Entries already in those lists are not cleared. A folderId of 0 is not sent at all; see
     * __packGetOrgData.
     */
    public int getOrgData(long uid, long folderId, ArrayList<CertDirInfo> dirList, ArrayList<CertFileInfo> fileList, int timeoutMs, boolean ordered)
    {
        byte[] reqData = __packGetOrgData(uid, folderId);
        return __unpackGetOrgData(invoke("CloudCert", "getOrgData", reqData, timeoutMs, ordered), dirList, fileList);
    }

    public boolean async_getOrgData(long uid, long folderId, GetOrgDataCallback callback)
    {
        return async_getOrgData(uid, folderId, callback, 10000, true);
    }

    public boolean async_getOrgData(long uid, long folderId, GetOrgDataCallback callback, int timeoutMs, boolean ordered)
    {
        byte[] reqData = __packGetOrgData(uid, folderId);
        return this.asyncCall("CloudCert", "getOrgData", reqData, callback, timeoutMs, ordered);
    }

    //获取下载链接
    public int getDownUrl(long uid, long fileId, String secret, String sessionKey, StringHolder outFileUrl)
    {
        return getDownUrl(uid, fileId, secret, sessionKey, outFileUrl, 10000, true);
    }

    /**
     * outFileUrl receives the URL only when decoding reaches the string field. secret and
     * sessionKey are sent as string fields after the two ids.
     */
    public int getDownUrl(long uid, long fileId, String secret, String sessionKey, StringHolder outFileUrl, int timeoutMs, boolean ordered)
    {
        byte[] reqData = __packGetDownUrl(uid, fileId, secret, sessionKey);
        return __unpackGetDownUrl(invoke("CloudCert", "getDownUrl", reqData, timeoutMs, ordered), outFileUrl);
    }

    public boolean async_getDownUrl(long uid, long fileId, String secret, String sessionKey, GetDownUrlCallback callback)
    {
        return async_getDownUrl(uid, fileId, secret, sessionKey, callback, 10000, true);
    }

    public boolean async_getDownUrl(long uid, long fileId, String secret, String sessionKey, GetDownUrlCallback callback, int timeoutMs, boolean ordered)
    {
        byte[] reqData = __packGetDownUrl(uid, fileId, secret, sessionKey);
        return this.asyncCall("CloudCert", "getDownUrl", reqData, callback, timeoutMs, ordered);
    }

    //删除
    public int delOrgData(long uid, long ownerId, ArrayList<Long> ids)
    {
        return delOrgData(uid, ownerId, ids, 10000, true);
    }

    /**
     * Only a result code comes back for this operation.
     */
    public int delOrgData(long uid, long ownerId, ArrayList<Long> ids, int timeoutMs, boolean ordered)
    {
        byte[] reqData = __packDelOrgData(uid, ownerId, ids);
        return __unpackDelOrgData(invoke("CloudCert", "delOrgData", reqData, timeoutMs, ordered));
    }

    public boolean async_delOrgData(long uid, long ownerId, ArrayList<Long> ids, DelOrgDataCallback callback)
    {
        return async_delOrgData(uid, ownerId, ids, callback, 10000, true);
    }

    public boolean async_delOrgData(long uid, long ownerId, ArrayList<Long> ids, DelOrgDataCallback callback, int timeoutMs, boolean ordered)
    {
        byte[] reqData = __packDelOrgData(uid, ownerId, ids);
        return this.asyncCall("CloudCert", "delOrgData", reqData, callback, timeoutMs, ordered);
    }

    //上传前请求
    public int readyUpload(long uid, ArrayList<FileUploadBaseInfo> fileList, ArrayList<FileUploadInfo> outUploadInfo)
    {
        return readyUpload(uid, fileList, outUploadInfo, 10000, true);
    }

    /**
     * Each FileUploadBaseInfo is packed as a struct. The FileUploadInfo entries the service
     * returns are appended to outUploadInfo in reply order.
     */
    public int readyUpload(long uid, ArrayList<FileUploadBaseInfo> fileList, ArrayList<FileUploadInfo> outUploadInfo, int timeoutMs, boolean ordered)
    {
        byte[] reqData = __packReadyUpload(uid, fileList);
        return __unpackReadyUpload(invoke("CloudCert", "readyUpload", reqData, timeoutMs, ordered), outUploadInfo);
    }

    public boolean async_readyUpload(long uid, ArrayList<FileUploadBaseInfo> fileList, ReadyUploadCallback callback)
    {
        return async_readyUpload(uid, fileList, callback, 10000, true);
    }

    public boolean async_readyUpload(long uid, ArrayList<FileUploadBaseInfo> fileList, ReadyUploadCallback callback, int timeoutMs, boolean ordered)
    {
        byte[] reqData = __packReadyUpload(uid, fileList);
        return this.asyncCall("CloudCert", "readyUpload", reqData, callback, timeoutMs, ordered);
    }

    //上传结束请求
    public int uploadEnd(long uid, long taskId, boolean success, CertFileInfo outCert)
    {
        return uploadEnd(uid, taskId, success, outCert, 10000, true);
    }

    /**
     * Pass a non-null CertFileInfo. It is filled by CertFileInfo.unpackData from the struct field
     * of the reply.
     */
    public int uploadEnd(long uid, long taskId, boolean success, CertFileInfo outCert, int timeoutMs, boolean ordered)
    {
        byte[] reqData = __packUploadEnd(uid, taskId, success);
        return __unpackUploadEnd(invoke("CloudCert", "uploadEnd", reqData, timeoutMs, ordered), outCert);
    }

    public boolean async_uploadEnd(long uid, long taskId, boolean success, UploadEndCallback callback)
    {
        return async_uploadEnd(uid, taskId, success, callback, 10000, true);
    }

    public boolean async_uploadEnd(long uid, long taskId, boolean success, UploadEndCallback callback, int timeoutMs, boolean ordered)
    {
        byte[] reqData = __packUploadEnd(uid, taskId, success);
        return this.asyncCall("CloudCert", "uploadEnd", reqData, callback, timeoutMs, ordered);
    }

    //搜索材料
    public int searchFile(long uid, String keyword, long folderId, ArrayList<CertFileInfo> fileList)
    {
        return searchFile(uid, keyword, folderId, fileList, 10000, true);
    }

    /**
     * As with getOrgData, a folderId of 0 is left out of the request, and results are appended to
     * fileList.
     */
    public int searchFile(long uid, String keyword, long folderId, ArrayList<CertFileInfo> fileList, int timeoutMs, boolean ordered)
    {
        byte[] reqData = __packSearchFile(uid, keyword, folderId);
        return __unpackSearchFile(invoke("CloudCert", "searchFile", reqData, timeoutMs, ordered), fileList);
    }

    public boolean async_searchFile(long uid, String keyword, long folderId, SearchFileCallback callback)
    {
        return async_searchFile(uid, keyword, folderId, callback, 10000, true);
    }

    public boolean async_searchFile(long uid, String keyword, long folderId, SearchFileCallback callback, int timeoutMs, boolean ordered)
    {
        byte[] reqData = __packSearchFile(uid, keyword, folderId);
        return this.asyncCall("CloudCert", "searchFile", reqData, callback, timeoutMs, ordered);
    }


/**
 * The layout is count byte 1, tag 2, then uid. reserve must equal the bytes the put calls write,
 * because the whole array is sent as the request.
 */
public static byte[] __packCheckAdmin(long uid)
    {
        int reserve = PackBuffer.sizeLong(uid);

        /* field count and type tag */
        reserve += 2;

        byte[] bufBytes = new byte[reserve];
        PackBuffer packBuffer = new PackBuffer();
        packBuffer.setOutBuffer(bufBytes);


        // Count byte first, then one tag/value pair per field.
        packBuffer.putByte((byte) 1);

        packBuffer.putByte((byte) 2);
        packBuffer.putLong(uid);

        return bufBytes;
    }
    /**
     * folderId is optional. When it is 0, the count is 1 and only uid is written. Otherwise the
     * count is 2 and folderId follows as a second int64 field. Example: folderId 0 gives [1, tag
     * 2, uid]; folderId 7 gives [2, tag 2, uid, tag 2, 7].
     */
    public static byte[] __packGetOrgData(long uid, long folderId)
    {
        // defVal is widened to long for the comparison, so only folderId == 0 counts as absent.
        byte defVal = 0;
        byte fieldCount = 0;
        if (folderId != defVal) {
            fieldCount = 2;
        } else {
            fieldCount = 1;
        }

        int reserve = PackBuffer.sizeLong(uid);

        /* field count and type tag */
        reserve += 2;


        // The write phase repeats the same fieldCount test, which keeps the reserved size and the
        // bytes written in step.
        if (fieldCount != 1) {
            reserve += PackBuffer.sizeLong(folderId);

            /* type tag */
            reserve += 1;
        }

        byte[] bufBytes = new byte[reserve];
        PackBuffer packBuffer = new PackBuffer();
        packBuffer.setOutBuffer(bufBytes);


        packBuffer.putByte(fieldCount);

        packBuffer.putByte((byte) 2);
        packBuffer.putLong(uid);

        if (fieldCount != 1) {
            packBuffer.putByte((byte) 2);
            packBuffer.putLong(folderId);
        }
        return bufBytes;
    }
    /**
     * All four fields are always written, in the order uid, fileId, secret, sessionKey. The sizes
     * of the strings come from sizeString, which must agree with what putString writes.
     */
    public static byte[] __packGetDownUrl(long uid, long fileId, String secret, String sessionKey)
    {
        byte fieldCount = 4;

        int reserve = PackBuffer.sizeLong(uid);

        /* field count and one type tag per field */
        reserve += 5;

        reserve += PackBuffer.sizeLong(fileId);
        reserve += PackBuffer.sizeString(secret);
        reserve += PackBuffer.sizeString(sessionKey);

        byte[] bufBytes = new byte[reserve];
        PackBuffer packBuffer = new PackBuffer();
        packBuffer.setOutBuffer(bufBytes);


        packBuffer.putByte(fieldCount);

        packBuffer.putByte((byte) 2);
        packBuffer.putLong(uid);

        packBuffer.putByte((byte) 2);
        packBuffer.putLong(fileId);

        packBuffer.putByte((byte) 3);
        packBuffer.putString(secret);

        packBuffer.putByte((byte) 3);
        packBuffer.putString(sessionKey);

        return bufBytes;
    }
    /**
     * The 5 reserved bytes are the count, three field tags and the array's element tag. A null ids
     * list takes one byte, a single 0 written in place of the length. Otherwise the length is
     * written with putInt and each id as an int64. A null element inside ids throws
     * NullPointerException when it is unboxed.
     */
    public static byte[] __packDelOrgData(long uid, long ownerId, ArrayList<Long> ids)
    {
        byte fieldCount = 3;

        int reserve = PackBuffer.sizeLong(uid);

        /* field count, the type tags and the array element type */
        reserve += 5;

        reserve += PackBuffer.sizeLong(ownerId);

        if (ids == null) {
            reserve += 1;
        } else {
            reserve += PackBuffer.sizeInt(ids.size());
            for (int arrIdx1 = 0; arrIdx1 < ids.size(); ++arrIdx1) {
                reserve += PackBuffer.sizeLong(ids.get(arrIdx1));
            }
        }

        byte[] bufBytes = new byte[reserve];
        PackBuffer packBuffer = new PackBuffer();
        packBuffer.setOutBuffer(bufBytes);


        packBuffer.putByte(fieldCount);

        packBuffer.putByte((byte) 2);
        packBuffer.putLong(uid);

        packBuffer.putByte((byte) 2);
        packBuffer.putLong(ownerId);

        // An array field is tag 4, then the element type tag 2, then the length.
        packBuffer.putByte((byte) 4);
        packBuffer.putByte((byte) 2);
        // This null branch must stay in step with the one-byte reserve made for null ids above.
        if (ids == null) {
            packBuffer.putByte((byte) 0);
        } else {
            packBuffer.putInt(ids.size());
            for (int arrIdx1 = 0; arrIdx1 < ids.size(); ++arrIdx1) {
                packBuffer.putLong(ids.get(arrIdx1));
            }
        }
        return bufBytes;
    }
    /**
     * The array is of structs: tag 4, element tag 6, then the length and the packData output of
     * each element. Each element's size() must match what its packData writes, or the buffer will
     * be too small or too large.
     */
    public static byte[] __packReadyUpload(long uid, ArrayList<FileUploadBaseInfo> fileList)
    {
        byte fieldCount = 2;

        int reserve = PackBuffer.sizeLong(uid);
        // The count byte plus uid's tag.
        reserve += 2;

        /* array type tag and element type */
        reserve += 2;


        if (fileList == null) {
            reserve += 1;
        } else {
            reserve += PackBuffer.sizeInt(fileList.size());
            for (int arrIdx1 = 0; arrIdx1 < fileList.size(); ++arrIdx1) {
                reserve += fileList.get(arrIdx1).size();
            }
        }

        byte[] bufBytes = new byte[reserve];
        PackBuffer packBuffer = new PackBuffer();
        packBuffer.setOutBuffer(bufBytes);


        packBuffer.putByte(fieldCount);

        packBuffer.putByte((byte) 2);
        packBuffer.putLong(uid);


        packBuffer.putByte((byte) 4);
        packBuffer.putByte((byte) 6);
        // A null fileList becomes one 0 byte, as in __packDelOrgData.
        if (fileList == null) {
            packBuffer.putByte((byte) 0);
        } else {
            packBuffer.putInt(fileList.size());
            for (int arrIdx1 = 0; arrIdx1 < fileList.size(); ++arrIdx1) {
                fileList.get(arrIdx1).packData(packBuffer);
            }
        }
        return bufBytes;
    }
    /**
     * The layout is count 3, then int64 uid, int64 taskId, and a boolean under tag 1.
     */
    public static byte[] __packUploadEnd(long uid, long taskId, boolean success)
    {
        byte fieldCount = 0;

        fieldCount = 3;

        int reserve = PackBuffer.sizeLong(uid);
        reserve += 2;

        /* type tags of the remaining fields */
        reserve += 2;

        reserve += PackBuffer.sizeLong(taskId);
        // One byte for the boolean value, because putBoolean is counted as a single byte here.
        reserve += 1;

        byte[] bufBytes = new byte[reserve];
        PackBuffer packBuffer = new PackBuffer();
        packBuffer.setOutBuffer(bufBytes);


        packBuffer.putByte(fieldCount);

        packBuffer.putByte((byte) 2);
        packBuffer.putLong(uid);

        packBuffer.putByte((byte) 2);
        packBuffer.putLong(taskId);

        packBuffer.putByte((byte) 1);
        packBuffer.putBoolean(success);

        return bufBytes;
    }
    /**
     * keyword is always sent as field 2. folderId follows as field 3 only when it is nonzero, so
     * the count is 3 or 2. The 3 reserved bytes are the count plus the tags for uid and keyword.
     */
    public static byte[] __packSearchFile(long uid, String keyword, long folderId)
    {
        byte defVal = 0;
        byte fieldCount = 0;
        if (folderId != defVal) {
            fieldCount = 3;
        } else {
            fieldCount = 2;
        }

        int reserve = PackBuffer.sizeLong(uid);

        /* field count and type tags */
        reserve += 3;

        reserve += PackBuffer.sizeString(keyword);

        // Adds the folderId field only when the count is 3, the same test the writes use below.
        if (fieldCount != 2) {
            reserve += PackBuffer.sizeLong(folderId);

            /* type tag */
            reserve += 1;
        }

        byte[] bufBytes = new byte[reserve];
        PackBuffer packBuffer = new PackBuffer();
        packBuffer.setOutBuffer(bufBytes);


        packBuffer.putByte(fieldCount);

        packBuffer.putByte((byte) 2);
        packBuffer.putLong(uid);

        packBuffer.putByte((byte) 3);
        packBuffer.putString(keyword);

        if (fieldCount != 2) {
            packBuffer.putByte((byte) 2);
            packBuffer.putLong(folderId);
        }
        return bufBytes;
    }
    /**
     * This decoding is shared by the sync call and CheckAdminCallback. The reply starts with the
     * service's own int code, then a count byte (at least 1), then a boolean field with tag 1.
     */
    public static int __unpackCheckAdmin(ResponseNode responseNode, BooleanHolder isAdmin)
    {
        int ret = responseNode.getRetcode();
        _T_NORMAL:
        {
            // For a nonzero transport retcode, the reply body is not examined and that code is
            // returned.
            if (ret != 0) break _T_NORMAL;

            PackBuffer packBuffer = new PackBuffer();
            packBuffer.setInBuffer(responseNode.getRspdata());

            try {
                // ret now holds the service's code. The fields are still read even when that code
                // is nonzero.
                ret = packBuffer.getInt();
            } catch (PackException ex) {
                // A reply too short to hold the code maps to -90006, and field decoding is
                // skipped.
                ret = -90006;
                break _T_NORMAL;
            }

            try {
                int fieldCount = packBuffer.getByte();
                // Counts above the expected number of fields are accepted; only the fields listed
                // here are read.
                if (fieldCount < 1) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }

                // getFieldType reads the next tag. The field must match boolean (tag 1), or
                // decoding stops with PACK_TYPEMATCH_ERROR.
                if (PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 1)) {
                    isAdmin.setValue(packBuffer.getBoolean());
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            } catch (PackException ex) {
                // Decode failures become -90006 only when the service reported success. A nonzero
                // service code is returned as it is.
                ret = (ret == 0 ? -90006 : ret);
            }
        }

        return ret;
    }
    /**
     * Reads two array fields in order: directories first, then files. Each entry is appended as
     * soon as it decodes. After a failure, the lists can therefore hold part of the first array,
     * or all of it plus part of the second.
     */
    public static int __unpackGetOrgData(ResponseNode responseNode, ArrayList<CertDirInfo> dirList, ArrayList<CertFileInfo> fileList)
    {
        int ret = responseNode.getRetcode();
        _T_NORMAL:
        {
            if (ret != 0) break _T_NORMAL;

            PackBuffer packBuffer = new PackBuffer();
            packBuffer.setInBuffer(responseNode.getRspdata());

            try {
                ret = packBuffer.getInt();
            } catch (PackException ex) {
                ret = -90006;
                break _T_NORMAL;
            }

            try {
                int fieldCount = packBuffer.getByte();
                if (fieldCount < 2) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }

                // Tag 4 marks an array, and an int length follows it.
                if (PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 4)) {
                    int len = packBuffer.getInt();
                    // Lengths outside 0..10485760 are rejected before ensureCapacity, which caps
                    // the preallocation at 10485760 entries.
                    if (len > 10485760 || len < 0) {
                        throw new PackException(3, "PACK_LENGTH_ERROR");
                    }

                    dirList.ensureCapacity(len);
                    for (int i = 0; i < len; ++i) {
                        CertDirInfo item = new CertDirInfo();
                        item.unpackData(packBuffer);
                        dirList.add(item);
                    }
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                // The second array is reached only if the whole first array decoded.
                if (PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 4)) {
                    int len = packBuffer.getInt();
                    if (len > 10485760 || len < 0) {
                        throw new PackException(3, "PACK_LENGTH_ERROR");
                    }

                    fileList.ensureCapacity(len);
                    for (int i = 0; i < len; ++i) {
                        CertFileInfo item = new CertFileInfo();
                        item.unpackData(packBuffer);
                        fileList.add(item);
                    }
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            } catch (PackException ex) {
                ret = (ret == 0 ? -90006 : ret);
            }
        }

        return ret;
    }
    /**
     * Expects at least one field, a string (tag 3), which is stored into fileUrl.
     */
    public static int __unpackGetDownUrl(ResponseNode responseNode, StringHolder fileUrl)
    {
        int ret = responseNode.getRetcode();
        _T_NORMAL:
        {
            if (ret != 0) break _T_NORMAL;

            PackBuffer packBuffer = new PackBuffer();
            packBuffer.setInBuffer(responseNode.getRspdata());

            try {
                ret = packBuffer.getInt();
            } catch (PackException ex) {
                ret = -90006;
                break _T_NORMAL;
            }

            try {
                int fieldCount = packBuffer.getByte();
                if (fieldCount < 1) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }

                // fileUrl is set only when the tag matches, so on a type mismatch it keeps
                // whatever it held before.
                if (PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3)) {
                    fileUrl.setValue(packBuffer.getString());
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            } catch (PackException ex) {
                ret = (ret == 0 ? -90006 : ret);
            }
        }

        return ret;
    }
    /**
     * The reply for delOrgData is read only as far as the service's int code. Any count byte or
     * fields after it are ignored.
     */
    public static int __unpackDelOrgData(ResponseNode responseNode)
    {
        int ret = responseNode.getRetcode();
        _T_NORMAL:
        {
            if (ret != 0) break _T_NORMAL;

            PackBuffer packBuffer = new PackBuffer();
            packBuffer.setInBuffer(responseNode.getRspdata());

            try {
                ret = packBuffer.getInt();
            } catch (PackException ex) {
                ret = -90006;
                break _T_NORMAL;
            }

        }

        return ret;
    }
    /**
     * Follows the same pattern as the array fields in __unpackGetOrgData, but with FileUploadInfo
     * entries appended to uploadInfo.
     */
    public static int __unpackReadyUpload(ResponseNode responseNode, ArrayList<FileUploadInfo> uploadInfo)
    {
        int ret = responseNode.getRetcode();
        _T_NORMAL:
        {
            if (ret != 0) break _T_NORMAL;

            PackBuffer packBuffer = new PackBuffer();
            packBuffer.setInBuffer(responseNode.getRspdata());

            try {
                ret = packBuffer.getInt();
            } catch (PackException ex) {
                ret = -90006;
                break _T_NORMAL;
            }

            try {
                int fieldCount = packBuffer.getByte();
                if (fieldCount < 1) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }

                if (PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 4)) {
                    int len = packBuffer.getInt();
                    if (len > 10485760 || len < 0) {
                        throw new PackException(3, "PACK_LENGTH_ERROR");
                    }

                    // The same 10485760 cap checked just above bounds this preallocation.
                    uploadInfo.ensureCapacity(len);
                    for (int i = 0; i < len; ++i) {
                        FileUploadInfo item = new FileUploadInfo();
                        item.unpackData(packBuffer);
                        uploadInfo.add(item);
                    }
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            } catch (PackException ex) {
                ret = (ret == 0 ? -90006 : ret);
            }
        }

        return ret;
    }
    /**
     * The single output is a struct (tag 6), decoded into outCert by CertFileInfo.unpackData.
     */
    public static int __unpackUploadEnd(ResponseNode responseNode, CertFileInfo outCert)
    {
        int ret = responseNode.getRetcode();
        _T_NORMAL:
        {
            if (ret != 0) break _T_NORMAL;

            PackBuffer packBuffer = new PackBuffer();
            packBuffer.setInBuffer(responseNode.getRspdata());

            try {
                ret = packBuffer.getInt();
            } catch (PackException ex) {
                ret = -90006;
                break _T_NORMAL;
            }

            try {
                int fieldCount = packBuffer.getByte();
                if (fieldCount < 1) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }

                // Tag 6 marks a struct; the struct's own unpackData reads its fields.
                if (PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 6)) {
                    if (outCert == null) {
                        outCert = new CertFileInfo();
                    }
                    outCert.unpackData(packBuffer);
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            } catch (PackException ex) {
                ret = (ret == 0 ? -90006 : ret);
            }
        }

        return ret;
    }
    /**
     * Reads one array field of CertFileInfo entries and appends them to fileList. After a failure,
     * the entries decoded so far remain in the list.
     */
    public static int __unpackSearchFile(ResponseNode responseNode, ArrayList<CertFileInfo> fileList)
    {
        int ret = responseNode.getRetcode();
        _T_NORMAL:
        {
            if (ret != 0) break _T_NORMAL;

            PackBuffer packBuffer = new PackBuffer();
            packBuffer.setInBuffer(responseNode.getRspdata());

            try {
                ret = packBuffer.getInt();
            } catch (PackException ex) {
                ret = -90006;
                break _T_NORMAL;
            }

            try {
                int fieldCount = packBuffer.getByte();
                if (fieldCount < 1) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }

                if (PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 4)) {
                    int len = packBuffer.getInt();
                    if (len > 10485760 || len < 0) {
                        throw new PackException(3, "PACK_LENGTH_ERROR");
                    }

                    fileList.ensureCapacity(len);
                    for (int i = 0; i < len; ++i) {
                        CertFileInfo item = new CertFileInfo();
                        item.unpackData(packBuffer);
                        fileList.add(item);
                    }
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            } catch (PackException ex) {
                ret = (ret == 0 ? -90006 : ret);
            }
        }

        return ret;
    }

    /**
     * Double-checked lazy creation. The lock-free read returns an existing instance. The second
     * check under uniqLock_ makes first callers who race each other share the one instance
     * created.
     */
    public static CloudCertClient get()
    {
        if (uniqInstance != null) {
            return uniqInstance;
        } else {
            // Threads that found no instance queue here. Only the first one through constructs it;
            // the rest see it at the re-check.
            uniqLock_.lock();
            if (uniqInstance != null) {
                uniqLock_.unlock();
                return uniqInstance;
            }
            uniqInstance = new CloudCertClient();
            uniqLock_.unlock();
            return uniqInstance;
        }
    }
}
