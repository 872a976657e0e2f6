package com.belrebex.protocol.s3api;

import com.belrebex.base.holder.ByteHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;

import java.util.concurrent.locks.ReentrantLock;

/**
 * S3Api 服务调用对象。
 */
public class S3ApiClient extends AaceInvoker {

    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static volatile S3ApiClient uniqInstance = null;

    /**
     * Lazily creates the one shared client. The unlocked check skips the lock once the instance
     * exists; the second check under the lock stops concurrent first callers from each building
     * one.
     */
    public static S3ApiClient get() {
        if (uniqInstance != null) return uniqInstance;

        uniqLock_.lock();
        if (uniqInstance != null) { uniqLock_.unlock(); return uniqInstance; }

        uniqInstance = new S3ApiClient();
        uniqLock_.unlock();

        return uniqInstance;
    }

    ////////////////////////////////////////////////////////////////////////////
    // 异步接口
    ////////////////////////////////////////////////////////////////////////////

    /**
     * addFile 异步接口。
     * 
     * @param type S3系统type类型
     * @param key 上传七牛成功后的文件key
     * @param cb 回调对象
     * @return 请求是否已经发送
     */
    public boolean async_addFile(byte type, String key, AddFileCallback cb) {
        // addFile defaults to a 60000 ms timeout, against 10000 ms for every other call in this
        // client.
        return async_addFile(type, key, cb, 60000, true);
    }

    /**
     * addFile 异步接口。
     * 
     * @param type S3系统type类型
     * @param key 上传七牛成功后的文件key
     * @param cb 回调对象
     * @param timeout 请求超时的毫秒数
     * @param waitForReply 是否等待服务返回
     * @return 请求是否已经发送
     */
    public boolean async_addFile(byte type, String key, AddFileCallback cb, int timeout, boolean waitForReply) {
        // The request is packed before asyncCall. The boolean only reports whether it was sent;
        // the result arrives through cb.
        return asyncCall("S3Api", "addFile", __packAddFile(type, key), cb, timeout, waitForReply);
    }

    /**
     * delFile 异步接口。
     * 
     * @param fileid 文件id
     * @param cb 回调对象
     * @return 请求是否已经发送
     */
    public boolean async_delFile(long fileid, byte flag, DelFileCallback cb) {
        return async_delFile(fileid, flag, cb, 10000, true);
    }

    /**
     * delFile 异步接口。
     * 
     * @param fileid 文件id
     * @param cb 回调对象
     * @param timeout 请求超时的毫秒数
     * @param waitForReply 是否等待服务返回
     * @return 请求是否已经发送
     */
    public boolean async_delFile(long fileid, byte flag, DelFileCallback cb, int timeout, boolean waitForReply) {
        return asyncCall("S3Api", "delFile", __packDelFile(fileid, flag), cb, timeout, waitForReply);
    }

    /**
     * endFile 异步接口。
     * 
     * @param fileid 文件id
     * @param cb 回调对象
     * @return 请求是否已经发送
     */
    public boolean async_endFile(long fileid, byte flag, EndFileCallback cb) {
        return async_endFile(fileid, flag, cb, 10000, true);
    }

    /**
     * endFile 异步接口。
     * 
     * @param fileid 文件id
     * @param cb 回调对象
     * @param timeout 请求超时的毫秒数
     * @param waitForReply 是否等待服务返回
     * @return 请求是否已经发送
     */
    public boolean async_endFile(long fileid, byte flag, EndFileCallback cb, int timeout, boolean waitForReply) {
        return asyncCall("S3Api", "endFile", __packEndFile(fileid, flag), cb, timeout, waitForReply);
    }

    /**
     * genFileId 异步接口。
     * 
     * @param key 七牛key
     * @param prevv 上传成功后返回的previous值
     * @param cb 回调对象
     * @return 请求是否已经发送
     */
    public boolean async_genFileId(String key, long prevv, byte flag, GenFileIdCallback cb) {
        return async_genFileId(key, prevv, flag, cb, 10000, true);
    }

    /**
     * genFileId 异步接口。
     * 
     * @param key 七牛key
     * @param prevv 上传成功后返回的previous值
     * @param cb 回调对象
     * @param timeout 请求超时的毫秒数
     * @param waitForReply 是否等待服务返回
     * @return 请求是否已经发送
     */
    public boolean async_genFileId(String key, long prevv, byte flag, GenFileIdCallback cb, int timeout, boolean waitForReply) {
        return asyncCall("S3Api", "genFileId", __packGenFileId(key, prevv, flag), cb, timeout, waitForReply);
    }

    /**
     * getFileId 异步接口。
     * 
     * @param key 七牛key
     * @param prevv 上传成功后返回的previous值
     * @param cb 回调对象
     * @return 请求是否已经发送
     */
    public boolean async_getFileId(String key, long prevv, GetFileIdCallback cb) {
        return async_getFileId(key, prevv, cb, 10000, true);
    }

    /**
     * getFileId 异步接口。
     * 
     * @param key 七牛key
     * @param prevv 上传成功后返回的previous值
     * @param cb 回调对象
     * @param timeout 请求超时的毫秒数
     * @param waitForReply 是否等待服务返回
     * @return 请求是否已经发送
     */
    public boolean async_getFileId(String key, long prevv, GetFileIdCallback cb, int timeout, boolean waitForReply) {
        return asyncCall("S3Api", "getFileId", __packGetFileId(key, prevv), cb, timeout, waitForReply);
    }

    /**
     * getFileInfo 异步接口。
     * 
     * @param fileid 文件id
     * @param cb 回调对象
     * @return 请求是否已经发送
     */
    public boolean async_getFileInfo(long fileid, byte flag, GetFileInfoCallback cb) {
        return async_getFileInfo(fileid, flag, cb, 10000, true);
    }

    /**
     * getFileInfo 异步接口。
     * 
     * @param fileid 文件id
     * @param cb 回调对象
     * @param timeout 请求超时的毫秒数
     * @param waitForReply 是否等待服务返回
     * @return 请求是否已经发送
     */
    public boolean async_getFileInfo(long fileid, byte flag, GetFileInfoCallback cb, int timeout, boolean waitForReply) {
        return asyncCall("S3Api", "getFileInfo", __packGetFileInfo(fileid, flag), cb, timeout, waitForReply);
    }

    /**
     * getUploadInfo 异步接口。
     * 
     * @param cb 回调对象
     * @return 请求是否已经发送
     */
    public boolean async_getUploadInfo(GetUploadInfoCallback cb) {
        return async_getUploadInfo(cb, 10000, true);
    }

    /**
     * getUploadInfo 异步接口。
     * 
     * @param cb 回调对象
     * @param timeout 请求超时的毫秒数
     * @param waitForReply 是否等待服务返回
     * @return 请求是否已经发送
     */
    public boolean async_getUploadInfo(GetUploadInfoCallback cb, int timeout, boolean waitForReply) {
        return asyncCall("S3Api", "getUploadInfo", __packGetUploadInfo(), cb, timeout, waitForReply);
    }

    /**
     * getUrl 异步接口。
     * 
     * @param type S3系统type类型
     * @param fileid 文件id
     * @param cb 回调对象
     * @return 请求是否已经发送
     */
    public boolean async_getUrl(long fileid, byte type, String markuse, GetUrlCallback cb) {
        return async_getUrl(fileid, type, markuse, cb, 10000, true);
    }

    /**
     * getUrl 异步接口。
     * 
     * @param type S3系统type类型
     * @param fileid 文件id
     * @param cb 回调对象
     * @param timeout 请求超时的毫秒数
     * @param waitForReply 是否等待服务返回
     * @return 请求是否已经发送
     */
    public boolean async_getUrl(long fileid, byte type, String markuse, GetUrlCallback cb, int timeout, boolean waitForReply) {
        return asyncCall("S3Api", "getUrl", __packGetUrl(fileid, type, markuse), cb, timeout, waitForReply);
    }

    ////////////////////////////////////////////////////////////////////////////
    // 同步接口：传入可变参数
    ////////////////////////////////////////////////////////////////////////////

    /**
     * addFile 调用接口。
     * 
     * @param type S3系统type类型
     * @param key 上传七牛成功后的文件key
     * @param fileid 文件id
     * @return 返回码
     */
    public int addFile(byte type, String key, LongHolder fileid) {
        // Same 60000 ms default as the async addFile; the other synchronous calls default to 10000
        // ms.
        return addFile(type, key, fileid, 60000, true);
    }

    /**
     * addFile 调用接口。
     * 
     * @param type S3系统type类型
     * @param key 上传七牛成功后的文件key
     * @param fileid 文件id
     * @param timeout 请求超时的毫秒数
     * @param waitForReply 是否等待服务返回
     * @return 返回码
     */
    public int addFile(byte type, String key, LongHolder fileid, int timeout, boolean waitForReply) {
        // Decodes the response from invoke. The result is the call's return code when nonzero,
        // otherwise the service status, with -90006 when the body cannot be decoded after a 0
        // status.
        return __unpackAddFile(
            invoke("S3Api", "addFile", __packAddFile(type, key), timeout, waitForReply),
            fileid);
    }

    /**
     * delFile 调用接口。
     * 
     * @param fileid 文件id
     * @return 返回码
     */
    public int delFile(long fileid, byte flag) {
        return delFile(fileid, flag, 10000, true);
    }

    /**
     * delFile 调用接口。
     * 
     * @param fileid 文件id
     * @param timeout 请求超时的毫秒数
     * @param waitForReply 是否等待服务返回
     * @return 返回码
     */
    public int delFile(long fileid, byte flag, int timeout, boolean waitForReply) {
        return __unpackDelFile(
            invoke("S3Api", "delFile", __packDelFile(fileid, flag), timeout, waitForReply));
    }

    /**
     * endFile 调用接口。
     * 
     * @param fileid 文件id
     * @return 返回码
     */
    public int endFile(long fileid, byte flag) {
        return endFile(fileid, flag, 10000, true);
    }

    /**
     * endFile 调用接口。
     * 
     * @param fileid 文件id
     * @param timeout 请求超时的毫秒数
     * @param waitForReply 是否等待服务返回
     * @return 返回码
     */
    public int endFile(long fileid, byte flag, int timeout, boolean waitForReply) {
        return __unpackEndFile(
            invoke("S3Api", "endFile", __packEndFile(fileid, flag), timeout, waitForReply));
    }

    /**
     * genFileId 调用接口。
     * 
     * @param key 七牛key
     * @param prevv 上传成功后返回的previous值
     * @param fileid 文件id
     * @param filekey 文件key
     * @return 返回码
     */
    public int genFileId(String key, long prevv, byte flag, LongHolder fileid, LongHolder filekey) {
        return genFileId(key, prevv, flag, fileid, filekey, 10000, true);
    }

    /**
     * genFileId 调用接口。
     * 
     * @param key 七牛key
     * @param prevv 上传成功后返回的previous值
     * @param fileid 文件id
     * @param filekey 文件key
     * @param timeout 请求超时的毫秒数
     * @param waitForReply 是否等待服务返回
     * @return 返回码
     */
    public int genFileId(String key, long prevv, byte flag, LongHolder fileid, LongHolder filekey, int timeout, boolean waitForReply) {
        // Holders are written only during decoding, so on a nonzero return they may be unchanged
        // or partly filled.
        return __unpackGenFileId(
            invoke("S3Api", "genFileId", __packGenFileId(key, prevv, flag), timeout, waitForReply),
            fileid,
            filekey);
    }

    /**
     * getFileId 调用接口。
     * 
     * @param key 七牛key
     * @param prevv 上传成功后返回的previous值
     * @param fileid 文件id
     * @return 返回码
     */
    public int getFileId(String key, long prevv, LongHolder fileid, ByteHolder flag) {
        return getFileId(key, prevv, fileid, flag, 10000, true);
    }

    /**
     * getFileId 调用接口。
     * 
     * @param key 七牛key
     * @param prevv 上传成功后返回的previous值
     * @param fileid 文件id
     * @param timeout 请求超时的毫秒数
     * @param waitForReply 是否等待服务返回
     * @return 返回码
     */
    public int getFileId(String key, long prevv, LongHolder fileid, ByteHolder flag, int timeout, boolean waitForReply) {
        return __unpackGetFileId(
            invoke("S3Api", "getFileId", __packGetFileId(key, prevv), timeout, waitForReply),
            fileid,
            flag);
    }

    /**
     * getFileInfo 调用接口。
     * 
     * @param fileid 文件id
     * @param fileKey 文件key
     * @param fileSize 文件大小
     * @return 返回码
     */
    public int getFileInfo(long fileid, byte flag, StringHolder fileKey, LongHolder fileSize) {
        return getFileInfo(fileid, flag, fileKey, fileSize, 10000, true);
    }

    /**
     * getFileInfo 调用接口。
     * 
     * @param fileid 文件id
     * @param fileKey 文件key
     * @param fileSize 文件大小
     * @param timeout 请求超时的毫秒数
     * @param waitForReply 是否等待服务返回
     * @return 返回码
     */
    public int getFileInfo(long fileid, byte flag, StringHolder fileKey, LongHolder fileSize, int timeout, boolean waitForReply) {
        return __unpackGetFileInfo(
            invoke("S3Api", "getFileInfo", __packGetFileInfo(fileid, flag), timeout, waitForReply),
            fileKey,
            fileSize);
    }

    /**
     * getUploadInfo 调用接口。
     * 
     * @param uploadUrl 上传地址
     * @param uploadToken 上传token
     * @param key key
     * @param bucket bucket
     * @return 返回码
     */
    public int getUploadInfo(StringHolder uploadUrl, StringHolder uploadToken, StringHolder key, StringHolder bucket) {
        return getUploadInfo(uploadUrl, uploadToken, key, bucket, 10000, true);
    }

    /**
     * getUploadInfo 调用接口。
     * 
     * @param uploadUrl 上传地址
     * @param uploadToken 上传token
     * @param key key
     * @param bucket bucket
     * @param timeout 请求超时的毫秒数
     * @param waitForReply 是否等待服务返回
     * @return 返回码
     */
    public int getUploadInfo(StringHolder uploadUrl, StringHolder uploadToken, StringHolder key, StringHolder bucket, int timeout, boolean waitForReply) {
        // The four holders are filled in the order the response lists them; check the return code
        // before using any of them.
        return __unpackGetUploadInfo(
            invoke("S3Api", "getUploadInfo", __packGetUploadInfo(), timeout, waitForReply),
            uploadUrl,
            uploadToken,
            key,
            bucket);
    }

    /**
     * getUrl 调用接口。
     * 
     * @param type S3系统type类型
     * @param fileid 文件id
     * @param fileUrl 文件地址
     * @return 返回码
     */
    public int getUrl(long fileid, byte type, String markuse, StringHolder fileUrl) {
        return getUrl(fileid, type, markuse, fileUrl, 10000, true);
    }

    /**
     * getUrl 调用接口。
     * 
     * @param type S3系统type类型
     * @param fileid 文件id
     * @param fileUrl 文件地址
     * @param timeout 请求超时的毫秒数
     * @param waitForReply 是否等待服务返回
     * @return 返回码
     */
    public int getUrl(long fileid, byte type, String markuse, StringHolder fileUrl, int timeout, boolean waitForReply) {
        return __unpackGetUrl(
            invoke("S3Api", "getUrl", __packGetUrl(fileid, type, markuse), timeout, waitForReply),
            fileUrl);
    }


    ////////////////////////////////////////////////////////////////////////////
    // 协议打包
    ////////////////////////////////////////////////////////////////////////////

    public static byte[] __packAddFile(byte type, String key) {

        PackBuffer __pack_buffer = new PackBuffer();

        // 字段数、类型头、type、类型头各占 1 字节
        int __total_bytes = PackBuffer.sizeOfString(key) + 4;

        // The array is sized exactly from the same fields written below, so adding, removing or
        // reordering a field means changing the count byte and this sum together.
        byte[] __bytes = new byte[__total_bytes];
        __pack_buffer.wrap(__bytes);
        // Request layout is a field count, then for each field a one-byte type header followed by
        // its value: header 1 precedes a byte, 2 a long, 3 a string. Here that is 2 fields, type
        // then key, and they are read back by position, so their order must not change.
        __pack_buffer.putByte((byte)2);
        __pack_buffer.putByte((byte)1);
        __pack_buffer.putByte(type);
        __pack_buffer.putByte((byte)3);
        __pack_buffer.putString(key);


        return __bytes;
    }

    public static byte[] __packDelFile(long fileid, byte flag) {

        PackBuffer __pack_buffer = new PackBuffer();

        // The 4 extra bytes are the field count, the long header, the byte header and the flag
        // byte; the fileid length comes from sizeOfLong.
        int __total_bytes = PackBuffer.sizeOfLong(fileid) + 4;

        byte[] __bytes = new byte[__total_bytes];
        __pack_buffer.wrap(__bytes);
        // Two fields in order: fileid as a long, then flag as a byte.
        __pack_buffer.putByte((byte)2);
        __pack_buffer.putByte((byte)2);
        __pack_buffer.putLong(fileid);
        __pack_buffer.putByte((byte)1);
        __pack_buffer.putByte(flag);


        return __bytes;
    }

    public static byte[] __packEndFile(long fileid, byte flag) {

        PackBuffer __pack_buffer = new PackBuffer();

        // Same layout and size as the delFile request: count, long header and fileid, byte header
        // and flag.
        int __total_bytes = PackBuffer.sizeOfLong(fileid) + 4;

        byte[] __bytes = new byte[__total_bytes];
        __pack_buffer.wrap(__bytes);
        __pack_buffer.putByte((byte)2);
        __pack_buffer.putByte((byte)2);
        __pack_buffer.putLong(fileid);
        __pack_buffer.putByte((byte)1);
        __pack_buffer.putByte(flag);


        return __bytes;
    }

    public static byte[] __packGenFileId(String key, long prevv, byte flag) {

        PackBuffer __pack_buffer = new PackBuffer();

        // The 5 extra bytes are the field count, three type headers and the flag byte; key and
        // prevv lengths come from the size helpers.
        int __total_bytes = PackBuffer.sizeOfString(key) + 5 + PackBuffer.sizeOfLong(prevv);

        byte[] __bytes = new byte[__total_bytes];
        __pack_buffer.wrap(__bytes);
        // Three fields in order: key as a string, prevv as a long, flag as a byte.
        __pack_buffer.putByte((byte)3);
        __pack_buffer.putByte((byte)3);
        __pack_buffer.putString(key);
        __pack_buffer.putByte((byte)2);
        __pack_buffer.putLong(prevv);
        __pack_buffer.putByte((byte)1);
        __pack_buffer.putByte(flag);


        return __bytes;
    }

    public static byte[] __packGetFileId(String key, long prevv) {

        PackBuffer __pack_buffer = new PackBuffer();

        // The 3 extra bytes are the field count and two type headers; unlike genFileId, this
        // request carries no flag.
        int __total_bytes = PackBuffer.sizeOfString(key) + 3 + PackBuffer.sizeOfLong(prevv);

        byte[] __bytes = new byte[__total_bytes];
        __pack_buffer.wrap(__bytes);
        // Two fields in order: key as a string, then prevv as a long.
        __pack_buffer.putByte((byte)2);
        __pack_buffer.putByte((byte)3);
        __pack_buffer.putString(key);
        __pack_buffer.putByte((byte)2);
        __pack_buffer.putLong(prevv);


        return __bytes;
    }

    public static byte[] __packGetFileInfo(long fileid, byte flag) {

        PackBuffer __pack_buffer = new PackBuffer();

        // Same layout as delFile and endFile: fileid as a long, then flag as a byte.
        int __total_bytes = PackBuffer.sizeOfLong(fileid) + 4;

        byte[] __bytes = new byte[__total_bytes];
        __pack_buffer.wrap(__bytes);
        __pack_buffer.putByte((byte)2);
        __pack_buffer.putByte((byte)2);
        __pack_buffer.putLong(fileid);
        __pack_buffer.putByte((byte)1);
        __pack_buffer.putByte(flag);


        return __bytes;
    }

    public static byte[] __packGetUploadInfo() {

        // 无参数：只有字段数 0
        return new byte[]{0};
    }

    public static byte[] __packGetUrl(long fileid, byte type, String markuse) {

        PackBuffer __pack_buffer = new PackBuffer();

        // The 5 extra bytes are the field count, three type headers and the type byte.
        int __total_bytes = PackBuffer.sizeOfLong(fileid) + 5 + PackBuffer.sizeOfString(markuse);

        byte[] __bytes = new byte[__total_bytes];
        __pack_buffer.wrap(__bytes);
        // Three fields in order: fileid as a long, type as a byte, markuse as a string.
        __pack_buffer.putByte((byte)3);
        __pack_buffer.putByte((byte)2);
        __pack_buffer.putLong(fileid);
        __pack_buffer.putByte((byte)1);
        __pack_buffer.putByte(type);
        __pack_buffer.putByte((byte)3);
        __pack_buffer.putString(markuse);


        return __bytes;
    }


    ////////////////////////////////////////////////////////////////////////////
    // 协议解包
    ////////////////////////////////////////////////////////////////////////////

    public static int __unpackAddFile(ResponseNode response, LongHolder fileid) {

        int retcode = response.getRetcode();
        // 缺省状态码
        int __imp_statucode = -90006;

        // A nonzero return code from the call is passed straight back without reading the body, so
        // the holder keeps whatever value it had before.
        if ( retcode != 0 ) return retcode;

        PackBuffer __pack_buffer = new PackBuffer();
        __pack_buffer.setBuffer(response.getRspdata());

        try {

            // The service status comes first in the body. If even this read fails, the default
            // -90006 is returned.
            __imp_statucode = __pack_buffer.readInt();

            // Number of result fields after the status. Fewer than expected is treated as a pack
            // error; extra fields are left unread.
            long __poppedSize = __pack_buffer.getElementCount();
            if ( __poppedSize < 1 ) throw new PackException(3, "PACK_LENGTH_ERROR" );

            // Each field's type is checked before it is read, so a mismatch stops decoding rather
            // than misreading the bytes.
            if ( !PackBuffer.isTypeMatch( __pack_buffer.peekHeader().type, (byte)2 ) )
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            fileid.setValue(__pack_buffer.readLong());


        } catch (PackException pe) {

            // 状态码已读出且为 0 时，按数据不完整处理
            if (__imp_statucode == 0) __imp_statucode = -90006;
        }

        // Returns 0 only when the status was 0 and fileid was read. A nonzero status is returned
        // as is, whether or not the fields decoded.
        return __imp_statucode;
    }

    public static int __unpackDelFile(ResponseNode response) {

        int retcode = response.getRetcode();
        // 缺省状态码
        int __imp_statucode = -90006;

        if ( retcode != 0 ) return retcode;

        PackBuffer __pack_buffer = new PackBuffer();
        __pack_buffer.setBuffer(response.getRspdata());

        try {

            // Only the status is read; any further fields in the body are ignored.
            __imp_statucode = __pack_buffer.readInt();

        } catch (PackException pe) {

            // 状态码已读出且为 0 时，按数据不完整处理
            if (__imp_statucode == 0) __imp_statucode = -90006;
        }

        return __imp_statucode;
    }

    public static int __unpackEndFile(ResponseNode response) {

        int retcode = response.getRetcode();
        // 缺省状态码
        int __imp_statucode = -90006;

        if ( retcode != 0 ) return retcode;

        PackBuffer __pack_buffer = new PackBuffer();
        __pack_buffer.setBuffer(response.getRspdata());

        try {

            // Only the status is read, the same as for delFile.
            __imp_statucode = __pack_buffer.readInt();

        } catch (PackException pe) {

            // 状态码已读出且为 0 时，按数据不完整处理
            if (__imp_statucode == 0) __imp_statucode = -90006;
        }

        return __imp_statucode;
    }

    public static int __unpackGenFileId(ResponseNode response, LongHolder fileid, LongHolder filekey) {

        int retcode = response.getRetcode();
        // 缺省状态码
        int __imp_statucode = -90006;

        if ( retcode != 0 ) return retcode;

        PackBuffer __pack_buffer = new PackBuffer();
        __pack_buffer.setBuffer(response.getRspdata());

        try {

            __imp_statucode = __pack_buffer.readInt();

            long __poppedSize = __pack_buffer.getElementCount();
            // Both fileid and filekey must be present. Holders are filled one at a time, so a
            // failure on filekey can leave fileid already set.
            if ( __poppedSize < 2 ) throw new PackException(3, "PACK_LENGTH_ERROR" );

            if ( !PackBuffer.isTypeMatch( __pack_buffer.peekHeader().type, (byte)2 ) )
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            fileid.setValue(__pack_buffer.readLong());

            if ( !PackBuffer.isTypeMatch( __pack_buffer.peekHeader().type, (byte)2 ) )
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            filekey.setValue(__pack_buffer.readLong());


        } catch (PackException pe) {

            // 状态码已读出且为 0 时，按数据不完整处理
            if (__imp_statucode == 0) __imp_statucode = -90006;
        }

        return __imp_statucode;
    }

    public static int __unpackGetFileId(ResponseNode response, LongHolder fileid, ByteHolder flag) {

        int retcode = response.getRetcode();
        // 缺省状态码
        int __imp_statucode = -90006;

        if ( retcode != 0 ) return retcode;

        PackBuffer __pack_buffer = new PackBuffer();
        __pack_buffer.setBuffer(response.getRspdata());

        try {

            __imp_statucode = __pack_buffer.readInt();

            long __poppedSize = __pack_buffer.getElementCount();
            if ( __poppedSize < 2 ) throw new PackException(3, "PACK_LENGTH_ERROR" );

            if ( !PackBuffer.isTypeMatch( __pack_buffer.peekHeader().type, (byte)2 ) )
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            fileid.setValue(__pack_buffer.readLong());

            if ( !PackBuffer.isTypeMatch( __pack_buffer.peekHeader().type, (byte)1 ) )
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            flag.setValue(__pack_buffer.getElementCount());


        } catch (PackException pe) {

            // 状态码已读出且为 0 时，按数据不完整处理
            if (__imp_statucode == 0) __imp_statucode = -90006;
        }

        return __imp_statucode;
    }

    public static int __unpackGetFileInfo(ResponseNode response, StringHolder fileKey, LongHolder fileSize) {

        int retcode = response.getRetcode();
        // 缺省状态码
        int __imp_statucode = -90006;

        if ( retcode != 0 ) return retcode;

        PackBuffer __pack_buffer = new PackBuffer();
        __pack_buffer.setBuffer(response.getRspdata());

        try {

            __imp_statucode = __pack_buffer.readInt();

            long __poppedSize = __pack_buffer.getElementCount();
            if ( __poppedSize < 2 ) throw new PackException(3, "PACK_LENGTH_ERROR" );

            if ( !PackBuffer.isTypeMatch( __pack_buffer.peekHeader().type, (byte)3 ) )
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // fileKey is a string and comes before fileSize, a long; a failure on fileSize leaves
            // fileKey already set.
            fileKey.setValue(__pack_buffer.readString());

            if ( !PackBuffer.isTypeMatch( __pack_buffer.peekHeader().type, (byte)2 ) )
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            fileSize.setValue(__pack_buffer.readLong());


        } catch (PackException pe) {

            // 状态码已读出且为 0 时，按数据不完整处理
            if (__imp_statucode == 0) __imp_statucode = -90006;
        }

        return __imp_statucode;
    }

    public static int __unpackGetUploadInfo(ResponseNode response, StringHolder uploadUrl, StringHolder uploadToken, StringHolder key, StringHolder bucket) {

        int retcode = response.getRetcode();
        // 缺省状态码
        int __imp_statucode = -90006;

        if ( retcode != 0 ) return retcode;

        PackBuffer __pack_buffer = new PackBuffer();
        __pack_buffer.setBuffer(response.getRspdata());

        try {

            __imp_statucode = __pack_buffer.readInt();

            long __poppedSize = __pack_buffer.getElementCount();
            // Four strings in fixed order: url, token, key, bucket. A failure partway leaves the
            // earlier holders set and the later ones untouched.
            if ( __poppedSize < 4 ) throw new PackException(3, "PACK_LENGTH_ERROR" );

            if ( !PackBuffer.isTypeMatch( __pack_buffer.peekHeader().type, (byte)3 ) )
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            uploadUrl.setValue(__pack_buffer.readString());

            if ( !PackBuffer.isTypeMatch( __pack_buffer.peekHeader().type, (byte)3 ) )
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            uploadToken.setValue(__pack_buffer.readString());

            if ( !PackBuffer.isTypeMatch( __pack_buffer.peekHeader().type, (byte)3 ) )
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            key.setValue(__pack_buffer.readString());

            if ( !PackBuffer.isTypeMatch( __pack_buffer.peekHeader().type, (byte)3 ) )
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            bucket.setValue(__pack_buffer.readString());


        } catch (PackException pe) {

            // 状态码已读出且为 0 时，按数据不完整处理
            if (__imp_statucode == 0) __imp_statucode = -90006;
        }

        return __imp_statucode;
    }

    public static int __unpackGetUrl(ResponseNode response, StringHolder fileUrl) {

        int retcode = response.getRetcode();
        // 缺省状态码
        int __imp_statucode = -90006;

        if ( retcode != 0 ) return retcode;

        PackBuffer __pack_buffer = new PackBuffer();
        __pack_buffer.setBuffer(response.getRspdata());

        try {

            __imp_statucode = __pack_buffer.readInt();

            long __poppedSize = __pack_buffer.getElementCount();
            // One string field, the URL. With a nonzero status a missing field is not an error;
            // the status is returned.
            if ( __poppedSize < 1 ) throw new PackException(3, "PACK_LENGTH_ERROR" );

            if ( !PackBuffer.isTypeMatch( __pack_buffer.peekHeader().type, (byte)3 ) )
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            fileUrl.setValue(__pack_buffer.readString());


        } catch (PackException pe) {

            // 状态码已读出且为 0 时，按数据不完整处理
            if (__imp_statucode == 0) __imp_statucode = -90006;
        }

        return __imp_statucode;
    }
}
