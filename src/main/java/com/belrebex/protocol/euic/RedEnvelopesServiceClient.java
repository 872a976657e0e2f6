/*
 * Wraps calls to a remote service addressed as "RedEnvelopesService" through the inherited
 * AaceInvoker machinery. For each operation there is a static pack function that writes the
 * request into a byte array behind a two-byte header. A static unpack function turns the returned
 * ResponseNode into an int result plus filled output objects. A blocking method chains pack,
 * invoke and unpack, and an async method hands the packed bytes and a callback to asyncCall. The
 * pack and unpack functions keep no state between calls; the only shared state is the lazily built
 * instance handed out by get().
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackData;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Every network call goes through invoke or asyncCall inherited from AaceInvoker, addressed by the
 * fixed service name plus a per-operation method name string. The only fields are the singleton
 * pair further down.
 */
public class RedEnvelopesServiceClient extends AaceInvoker
{
    /**
     * 以下是客户端请求打包函数
     * **/

    /**绑定账号**/
    public static byte[] __packBindAccount(BindAccountRequest req) {
        // A fresh PackData per call means nothing is shared between calls through the packer
        // itself.
        PackData ikm = new PackData();
        // The array is sized exactly: one byte for the field count, one for the field type tag,
        // then req.size() bytes for the body, so req.size() has to equal what req.packData writes.
        // For a request whose size() is 40, the array is 42 bytes.
        byte[] os = new byte[2+req.size()];
        ikm.setOutBuffer(os);
        /**pack field count**/
        ikm.packByte((byte)1);
        /**pack field type**/
        ikm.packByte((byte)6);
        // The request writes its own fields straight after the two header bytes, into the buffer
        // set as output above.
        req.packData(ikm);
        // The whole array is returned rather than a slice, which is correct only because its
        // length was computed to fit the packed data exactly.
        return os;
    }

    /**绑定账号签名**/
    public static byte[] __packBindAccountSignature(BindAccountSignatureRequest req) {
        // Same layout as the bind-account packer: count byte 1, tag byte 6, then the request body.
        PackData ikm = new PackData();
        byte[] os = new byte[2+req.size()];
        ikm.setOutBuffer(os);
        /**pack field count**/
        ikm.packByte((byte)1);
        /**pack field type**/
        ikm.packByte((byte)6);
        req.packData(ikm);
        return os;
    }

    /**获取用户绑定账号信息**/
    public static byte[] __packGetUserBindAccount(UserBindAccountRequest req) {
        PackData ikm = new PackData();
        // Two header bytes plus the request's own size; a size() that undercounts leaves packData
        // without room for its last bytes.
        byte[] os = new byte[2+req.size()];
        ikm.setOutBuffer(os);
        /**pack field count**/
        ikm.packByte((byte)1);
        /**pack field type**/
        ikm.packByte((byte)6);
        req.packData(ikm);
        return os;
    }

    /**领取红包**/
    public static byte[] __packGrabRedEnvelope(GrabRedEnvelopeRequest req) {
        PackData ikm = new PackData();
        // Header of field count and type tag, then the grab request body, in one exactly sized
        // array.
        byte[] os = new byte[2+req.size()];
        ikm.setOutBuffer(os);
        /**pack field count**/
        ikm.packByte((byte)1);
        /**pack field type**/
        ikm.packByte((byte)6);
        req.packData(ikm);
        return os;
    }

    /**红包详情**/
    public static byte[] __packQueryDetail(QueryDetailRequest req) {
        PackData ikm = new PackData();
        // Same header-then-body framing, sized from QueryDetailRequest.size().
        byte[] os = new byte[2+req.size()];
        ikm.setOutBuffer(os);
        /**pack field count**/
        ikm.packByte((byte)1);
        /**pack field type**/
        ikm.packByte((byte)6);
        req.packData(ikm);
        return os;
    }

    /**红包退回请求**/
    public static byte[] __packRefundRedEnvelopes(RefundRedEnvelopesRequest req) {
        PackData ikm = new PackData();
        // The refund request is framed the same way: one field, tagged 6, filling the rest of the
        // array.
        byte[] os = new byte[2+req.size()];
        ikm.setOutBuffer(os);
        /**pack field count**/
        ikm.packByte((byte)1);
        /**pack field type**/
        ikm.packByte((byte)6);
        req.packData(ikm);
        return os;
    }

    /**发红包签名请求**/
    public static byte[] __packSendRedEnvelopesSignature(SendRedEnvelopesSignatureRequest req) {
        PackData ikm = new PackData();
        // The signature request is framed with the same two header bytes ahead of its packed body.
        byte[] os = new byte[2+req.size()];
        ikm.setOutBuffer(os);
        /**pack field count**/
        ikm.packByte((byte)1);
        /**pack field type**/
        ikm.packByte((byte)6);
        req.packData(ikm);
        return os;
    }

    /**发红包第三方检查**/
    public static byte[] __packSendRedEnvelopesThirdResponseCheck(SendRedEnvelopesThirdResponseCheckRequest req) {
        PackData ikm = new PackData();
        // One field with tag 6, sized as 2 plus the check request's size.
        byte[] os = new byte[2+req.size()];
        ikm.setOutBuffer(os);
        /**pack field count**/
        ikm.packByte((byte)1);
        /**pack field type**/
        ikm.packByte((byte)6);
        req.packData(ikm);
        return os;
    }

    /**发送短信通知**/
    public static byte[] __packSendSmsCode(SendSmsCodeRequest req) {
        PackData ikm = new PackData();
        // Same single-field framing as the other packers.
        byte[] os = new byte[2+req.size()];
        ikm.setOutBuffer(os);
        /**pack field count**/
        ikm.packByte((byte)1);
        /**pack field type**/
        ikm.packByte((byte)6);
        req.packData(ikm);
        return os;
    }

    /**解绑账号**/
    public static byte[] __packUnbindAccount(UnbindAccountRequest req) {
        PackData ikm = new PackData();
        // Two header bytes plus the unbind request body.
        byte[] os = new byte[2+req.size()];
        ikm.setOutBuffer(os);
        /**pack field count**/
        ikm.packByte((byte)1);
        /**pack field type**/
        ikm.packByte((byte)6);
        req.packData(ikm);
        return os;
    }

    /**短信验证**/
    public static byte[] __packVerifySmsCode(VerifySmsCodeRequest req) {
        PackData ikm = new PackData();
        // Same single-field framing, which closes out the pack functions.
        byte[] os = new byte[2+req.size()];
        ikm.setOutBuffer(os);
        /**pack field count**/
        ikm.packByte((byte)1);
        /**pack field type**/
        ikm.packByte((byte)6);
        req.packData(ikm);
        return os;
    }



    /**
     * 以下是客户端回复同步解包函数
     * **/

    /**绑定账号**/
    public static int __unpackBindAccount(ResponseNode arg, UserBindAccountResponse resp1, Response resp2) {
        // A nonzero retcode on the node is returned as is, before the body is read, so resp1 and
        // resp2 keep whatever they held before the call.
        if(arg.getRetcode() != 0) {
            return arg.getRetcode();
        }
        PackData ikm = new PackData();
        // The reader walks the response bytes strictly in order: the result int, then the field
        // count byte, then each field as a type tag followed by its value.
        ikm.setInBuffer(arg.getRspdata());
        int ret = -90006;
        try {
            // The leading int is the service's own result. If even these bytes cannot be read, the
            // method gives -90006 and leaves both outputs untouched.
            ret = ikm.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {

            // The count byte must be at least 2, one per output field. A larger count passes, and
            // any fields past the second are left unread.
            if (ikm.unpackByte() < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // Each field is preceded by a type tag that must match before its value is read. A
            // mismatch throws PackException with code 5, which ends parsing at the catch below.
            if(!PackData.matchType(ikm.unpackFieldType().baseType, (byte)6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // A null resp1 gets a local instance so the field's bytes are still consumed and the
            // next tag lines up. The caller receives none of the values read into it.
            if(resp1 == null) resp1 = new UserBindAccountResponse();
            resp1.unpackData(ikm);



            // The second field is read only after the first has been fully consumed, so the order
            // of these blocks must mirror the order of the fields in the response bytes.
            if(!PackData.matchType(ikm.unpackFieldType().baseType, (byte)6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if(resp2 == null) resp2 = new Response();
            resp2.unpackData(ikm);

        } catch (PackException e) {
            // A parse failure overrides only a success code. With ret 0 and a truncated body the
            // result becomes -90006, while ret -3 with the same body stays -3, so a nonzero server
            // result is never masked.
            if(ret == 0) {
                ret = -90006;
            }
        }
        // When parsing succeeds, the value returned is the server's result int, which can itself
        // be nonzero even though both outputs were filled.
        return ret;
    }

    /**绑定账号签名**/
    public static int __unpackBindAccountSignature(ResponseNode arg, StringHolder resp1, Response resp2) {
        if(arg.getRetcode() != 0) {
            return arg.getRetcode();
        }
        PackData ikm = new PackData();
        ikm.setInBuffer(arg.getRspdata());
        int ret = -90006;
        try {
            ret = ikm.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {

            if (ikm.unpackByte() < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // Here the first field must carry tag 3 and is read with unpackString, unlike the
            // object fields, which are checked against tag 6.
            if(!PackData.matchType(ikm.unpackFieldType().baseType, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // Writing through setValue on the caller's holder is the only way the decoded string
            // reaches the caller.
            resp1.setValue(ikm.unpackString());

            // The trailing Response is read exactly as in the two-object unpackers.
            if(!PackData.matchType(ikm.unpackFieldType().baseType, (byte)6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if(resp2 == null) resp2 = new Response();
            resp2.unpackData(ikm);

        } catch (PackException e) {
            // Same rule as above: a malformed body turns only a zero result into -90006.
            if(ret == 0) {
                ret = -90006;
            }
        }
        return ret;
    }

    /**获取用户绑定账号信息**/
    public static int __unpackGetUserBindAccount(ResponseNode arg, UserBindAccountResponse resp1, Response resp2) {
        // A transport-level failure short-circuits before any parsing.
        if(arg.getRetcode() != 0) {
            return arg.getRetcode();
        }
        PackData ikm = new PackData();
        ikm.setInBuffer(arg.getRspdata());
        int ret = -90006;
        try {
            ret = ikm.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {

            // Two output fields are expected, so the count byte must be at least 2.
            if (ikm.unpackByte() < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if(!PackData.matchType(ikm.unpackFieldType().baseType, (byte)6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // Same two-field shape as the bind-account unpacker, with a UserBindAccountResponse in
            // front of the shared Response.
            if(resp1 == null) resp1 = new UserBindAccountResponse();
            resp1.unpackData(ikm);



            if(!PackData.matchType(ikm.unpackFieldType().baseType, (byte)6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if(resp2 == null) resp2 = new Response();
            resp2.unpackData(ikm);

        } catch (PackException e) {
            // A parse failure after a zero result yields -90006; a nonzero server result is
            // returned unchanged.
            if(ret == 0) {
                ret = -90006;
            }
        }
        return ret;
    }

    /**领取红包**/
    public static int __unpackGrabRedEnvelope(ResponseNode arg, GrabRedEnvelopeResponse resp1, Response resp2) {
        if(arg.getRetcode() != 0) {
            return arg.getRetcode();
        }
        PackData ikm = new PackData();
        ikm.setInBuffer(arg.getRspdata());
        int ret = -90006;
        try {
            ret = ikm.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {

            // The grab reply has two outputs, so a count below 2 is rejected.
            if (ikm.unpackByte() < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if(!PackData.matchType(ikm.unpackFieldType().baseType, (byte)6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // A null resp1 is replaced by a throwaway GrabRedEnvelopeResponse only so that its
            // bytes are skipped correctly before the Response field.
            if(resp1 == null) resp1 = new GrabRedEnvelopeResponse();
            resp1.unpackData(ikm);



            if(!PackData.matchType(ikm.unpackFieldType().baseType, (byte)6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if(resp2 == null) resp2 = new Response();
            resp2.unpackData(ikm);

        } catch (PackException e) {
            // A broken body only changes a zero result.
            if(ret == 0) {
                ret = -90006;
            }
        }
        return ret;
    }

    /**红包详情**/
    public static int __unpackQueryDetail(ResponseNode arg, QueryDetailResponse resp1, Response resp2) {
        if(arg.getRetcode() != 0) {
            return arg.getRetcode();
        }
        PackData ikm = new PackData();
        ikm.setInBuffer(arg.getRspdata());
        int ret = -90006;
        try {
            ret = ikm.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {

            // Two outputs are expected, so the count byte must be at least 2.
            if (ikm.unpackByte() < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if(!PackData.matchType(ikm.unpackFieldType().baseType, (byte)6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // The detail object is read first; its unpackData must consume exactly its own bytes,
            // or the tag check for the Response that follows fails.
            if(resp1 == null) resp1 = new QueryDetailResponse();
            resp1.unpackData(ikm);



            if(!PackData.matchType(ikm.unpackFieldType().baseType, (byte)6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if(resp2 == null) resp2 = new Response();
            resp2.unpackData(ikm);

        } catch (PackException e) {
            if(ret == 0) {
                ret = -90006;
            }
        }
        return ret;
    }

    /**红包退回请求**/
    public static int __unpackRefundRedEnvelopes(ResponseNode arg, RefundRedEnvelopesResponse resp1, Response resp2) {
        if(arg.getRetcode() != 0) {
            return arg.getRetcode();
        }
        PackData ikm = new PackData();
        ikm.setInBuffer(arg.getRspdata());
        int ret = -90006;
        try {
            ret = ikm.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {

            // Two outputs, so the same minimum count of 2 applies.
            if (ikm.unpackByte() < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if(!PackData.matchType(ikm.unpackFieldType().baseType, (byte)6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // A null resp1 still needs an instance here, since skipping the refund object's bytes
            // is what positions the reader at the Response tag.
            if(resp1 == null) resp1 = new RefundRedEnvelopesResponse();
            resp1.unpackData(ikm);



            if(!PackData.matchType(ikm.unpackFieldType().baseType, (byte)6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if(resp2 == null) resp2 = new Response();
            resp2.unpackData(ikm);

        } catch (PackException e) {
            if(ret == 0) {
                ret = -90006;
            }
        }
        return ret;
    }

    /**发红包签名请求**/
    public static int __unpackSendRedEnvelopesSignature(ResponseNode arg, StringHolder resp1, Response resp2) {
        if(arg.getRetcode() != 0) {
            return arg.getRetcode();
        }
        PackData ikm = new PackData();
        ikm.setInBuffer(arg.getRspdata());
        int ret = -90006;
        try {
            ret = ikm.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {

            if (ikm.unpackByte() < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // Like the bind-account signature reply, the first field is a string tagged 3 and is
            // written into the caller's StringHolder.
            if(!PackData.matchType(ikm.unpackFieldType().baseType, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // resp1 is used without a null check here.
            resp1.setValue(ikm.unpackString());

            if(!PackData.matchType(ikm.unpackFieldType().baseType, (byte)6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if(resp2 == null) resp2 = new Response();
            resp2.unpackData(ikm);

        } catch (PackException e) {
            // Only a zero result is replaced by -90006 when the body fails to parse.
            if(ret == 0) {
                ret = -90006;
            }
        }
        return ret;
    }

    /**发红包第三方检查**/
    public static int __unpackSendRedEnvelopesThirdResponseCheck(ResponseNode arg, SendRedEnvelopesThirdResponseCheckResponse resp1, Response resp2) {
        if(arg.getRetcode() != 0) {
            return arg.getRetcode();
        }
        PackData ikm = new PackData();
        ikm.setInBuffer(arg.getRspdata());
        int ret = -90006;
        try {
            ret = ikm.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {

            // Two outputs are expected, so the count byte must be at least 2.
            if (ikm.unpackByte() < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if(!PackData.matchType(ikm.unpackFieldType().baseType, (byte)6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // The check response is read before the shared Response, matching the order of fields
            // in the reply.
            if(resp1 == null) resp1 = new SendRedEnvelopesThirdResponseCheckResponse();
            resp1.unpackData(ikm);



            if(!PackData.matchType(ikm.unpackFieldType().baseType, (byte)6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if(resp2 == null) resp2 = new Response();
            resp2.unpackData(ikm);

        } catch (PackException e) {
            // As in the other unpackers, a server error code survives a malformed body.
            if(ret == 0) {
                ret = -90006;
            }
        }
        return ret;
    }

    /**发送短信通知**/
    public static int __unpackSendSmsCode(ResponseNode arg, Response resp1) {
        if(arg.getRetcode() != 0) {
            return arg.getRetcode();
        }
        PackData ikm = new PackData();
        ikm.setInBuffer(arg.getRspdata());
        int ret = -90006;
        try {
            ret = ikm.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {

            // Operations with a single output need a count of only 1, so a reply carrying just the
            // Response passes this check.
            if (ikm.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if(!PackData.matchType(ikm.unpackFieldType().baseType, (byte)6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // With a null resp1 the Response is still parsed, so tag and body errors are detected,
            // but its contents are discarded.
            if(resp1 == null) resp1 = new Response();
            resp1.unpackData(ikm);

        } catch (PackException e) {
            if(ret == 0) {
                ret = -90006;
            }
        }
        return ret;
    }

    /**解绑账号**/
    public static int __unpackUnbindAccount(ResponseNode arg, Response resp1) {
        if(arg.getRetcode() != 0) {
            return arg.getRetcode();
        }
        PackData ikm = new PackData();
        ikm.setInBuffer(arg.getRspdata());
        int ret = -90006;
        try {
            ret = ikm.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {

            // Single-output reply: a count of 1 is enough.
            if (ikm.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if(!PackData.matchType(ikm.unpackFieldType().baseType, (byte)6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // Only one field follows, so no alignment depends on this instance beyond reporting
            // parse errors.
            if(resp1 == null) resp1 = new Response();
            resp1.unpackData(ikm);

        } catch (PackException e) {
            if(ret == 0) {
                ret = -90006;
            }
        }
        return ret;
    }

    /**短信验证**/
    public static int __unpackVerifySmsCode(ResponseNode arg, Response resp1) {
        if(arg.getRetcode() != 0) {
            return arg.getRetcode();
        }
        PackData ikm = new PackData();
        ikm.setInBuffer(arg.getRspdata());
        int ret = -90006;
        try {
            ret = ikm.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {

            // Single-output reply, same checks as the other one-field operations.
            if (ikm.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if(!PackData.matchType(ikm.unpackFieldType().baseType, (byte)6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if(resp1 == null) resp1 = new Response();
            resp1.unpackData(ikm);

        } catch (PackException e) {
            // A zero result with an unreadable Response becomes -90006.
            if(ret == 0) {
                ret = -90006;
            }
        }
        return ret;
    }


    /*
    static 单实例
    * */

    private static ReentrantLock uniqLock = new ReentrantLock();

    /**
     * Volatile, so a thread that finds the reference on the unlocked fast path also sees a fully
     * constructed client.
     */
    private static volatile RedEnvelopesServiceClient uniqInstance = null;

    /**
     * Double-checked lazy creation. Once the instance exists, calls return it without touching the
     * lock.
     */
    public static RedEnvelopesServiceClient get() {
        if (RedEnvelopesServiceClient.uniqInstance != null) {
            return RedEnvelopesServiceClient.uniqInstance;
        }
        RedEnvelopesServiceClient.uniqLock.lock();
        try {
            // Re-checked under the lock because another thread may have created the instance
            // between the first check and acquiring the lock. Without this check, two clients
            // could be built.
            if (RedEnvelopesServiceClient.uniqInstance != null) {
                return RedEnvelopesServiceClient.uniqInstance;
            }
            RedEnvelopesServiceClient.uniqInstance = new RedEnvelopesServiceClient();
        } finally {
            // Unlocking in finally releases the lock even if the constructor throws; the exception
            // then propagates out of get().
            RedEnvelopesServiceClient.uniqLock.unlock();
        }
        // Read after the lock is released; nothing here resets the field, so it still holds the
        // instance just stored or found.
        return RedEnvelopesServiceClient.uniqInstance;
    }

    /*
    異步调用方法
    * */

    /**绑定账号**/
    public boolean async_bindAccount(BindAccountRequest arg1, BindAccountCallback callback) {
        // The short overload fills in a timeout of 10000 and true for the async flag. The meaning
        // of both is decided by asyncCall.
        return async_bindAccount(arg1, callback, 10000, true);
    }
    public boolean async_bindAccount(BindAccountRequest arg1, BindAccountCallback callback, int timeout, boolean async) {
        // The request is packed synchronously before asyncCall runs, and the boolean asyncCall
        // returns is passed back unchanged. The callback object is handed over for asyncCall to
        // drive.
        return asyncCall("RedEnvelopesService", "bindAccount",
                __packBindAccount(arg1),
                callback, timeout, async);
    }

    /**绑定账号签名**/
    public boolean async_bindAccountSignature(BindAccountSignatureRequest arg1, BindAccountSignatureCallback callback) {
        return async_bindAccountSignature(arg1, callback, 10000, true);
    }
    public boolean async_bindAccountSignature(BindAccountSignatureRequest arg1, BindAccountSignatureCallback callback, int timeout, boolean async) {
        // Same pattern: pack now, then dispatch under the operation name "bindAccountSignature".
        return asyncCall("RedEnvelopesService", "bindAccountSignature",
                __packBindAccountSignature(arg1),
                callback, timeout, async);
    }

    /**获取用户绑定账号信息**/
    public boolean async_getUserBindAccount(UserBindAccountRequest arg1, GetUserBindAccountCallback callback) {
        return async_getUserBindAccount(arg1, callback, 10000, true);
    }
    public boolean async_getUserBindAccount(UserBindAccountRequest arg1, GetUserBindAccountCallback callback, int timeout, boolean async) {
        // The method name string is what selects the remote operation, so it must stay in step
        // with the packer used.
        return asyncCall("RedEnvelopesService", "getUserBindAccount",
                __packGetUserBindAccount(arg1),
                callback, timeout, async);
    }

    /**领取红包**/
    public boolean async_grabRedEnvelope(GrabRedEnvelopeRequest arg1, GrabRedEnvelopeCallback callback) {
        return async_grabRedEnvelope(arg1, callback, 10000, true);
    }
    public boolean async_grabRedEnvelope(GrabRedEnvelopeRequest arg1, GrabRedEnvelopeCallback callback, int timeout, boolean async) {
        // Packs the grab request and dispatches it with the caller's callback.
        return asyncCall("RedEnvelopesService", "grabRedEnvelope",
                __packGrabRedEnvelope(arg1),
                callback, timeout, async);
    }

    /**红包详情**/
    public boolean async_queryDetail(QueryDetailRequest arg1, QueryDetailCallback callback) {
        return async_queryDetail(arg1, callback, 10000, true);
    }
    public boolean async_queryDetail(QueryDetailRequest arg1, QueryDetailCallback callback, int timeout, boolean async) {
        // The detail query goes through the same asyncCall path.
        return asyncCall("RedEnvelopesService", "queryDetail",
                __packQueryDetail(arg1),
                callback, timeout, async);
    }

    /**红包退回请求**/
    public boolean async_refundRedEnvelopes(RefundRedEnvelopesRequest arg1, RefundRedEnvelopesCallback callback) {
        return async_refundRedEnvelopes(arg1, callback, 10000, true);
    }
    public boolean async_refundRedEnvelopes(RefundRedEnvelopesRequest arg1, RefundRedEnvelopesCallback callback, int timeout, boolean async) {
        // The refund request is packed and sent asynchronously; the result only reports what
        // asyncCall returns.
        return asyncCall("RedEnvelopesService", "refundRedEnvelopes",
                __packRefundRedEnvelopes(arg1),
                callback, timeout, async);
    }

    /**发红包签名请求**/
    public boolean async_sendRedEnvelopesSignature(SendRedEnvelopesSignatureRequest arg1, SendRedEnvelopesSignatureCallback callback) {
        return async_sendRedEnvelopesSignature(arg1, callback, 10000, true);
    }
    public boolean async_sendRedEnvelopesSignature(SendRedEnvelopesSignatureRequest arg1, SendRedEnvelopesSignatureCallback callback, int timeout, boolean async) {
        // The signature request is dispatched under its own method name.
        return asyncCall("RedEnvelopesService", "sendRedEnvelopesSignature",
                __packSendRedEnvelopesSignature(arg1),
                callback, timeout, async);
    }

    /**发红包第三方检查**/
    public boolean async_sendRedEnvelopesThirdResponseCheck(SendRedEnvelopesThirdResponseCheckRequest arg1, SendRedEnvelopesThirdResponseCheckCallback callback) {
        return async_sendRedEnvelopesThirdResponseCheck(arg1, callback, 10000, true);
    }
    public boolean async_sendRedEnvelopesThirdResponseCheck(SendRedEnvelopesThirdResponseCheckRequest arg1, SendRedEnvelopesThirdResponseCheckCallback callback, int timeout, boolean async) {
        // The third-party check uses the same pack-then-dispatch sequence.
        return asyncCall("RedEnvelopesService", "sendRedEnvelopesThirdResponseCheck",
                __packSendRedEnvelopesThirdResponseCheck(arg1),
                callback, timeout, async);
    }

    /**发送短信通知**/
    public boolean async_sendSmsCode(SendSmsCodeRequest arg1, SendSmsCodeCallback callback) {
        return async_sendSmsCode(arg1, callback, 10000, true);
    }
    public boolean async_sendSmsCode(SendSmsCodeRequest arg1, SendSmsCodeCallback callback, int timeout, boolean async) {
        // The SMS send request is packed before dispatch.
        return asyncCall("RedEnvelopesService", "sendSmsCode",
                __packSendSmsCode(arg1),
                callback, timeout, async);
    }

    /**解绑账号**/
    public boolean async_unbindAccount(UnbindAccountRequest arg1, UnbindAccountCallback callback) {
        return async_unbindAccount(arg1, callback, 10000, true);
    }
    public boolean async_unbindAccount(UnbindAccountRequest arg1, UnbindAccountCallback callback, int timeout, boolean async) {
        // The unbind request follows the same asynchronous path.
        return asyncCall("RedEnvelopesService", "unbindAccount",
                __packUnbindAccount(arg1),
                callback, timeout, async);
    }

    /**短信验证**/
    public boolean async_verifySmsCode(VerifySmsCodeRequest arg1, VerifySmsCodeCallback callback) {
        return async_verifySmsCode(arg1, callback, 10000, true);
    }
    public boolean async_verifySmsCode(VerifySmsCodeRequest arg1, VerifySmsCodeCallback callback, int timeout, boolean async) {
        // The last async wrapper, again passing the asyncCall result straight through.
        return asyncCall("RedEnvelopesService", "verifySmsCode",
                __packVerifySmsCode(arg1),
                callback, timeout, async);
    }

    /*
    默认调用方法
     * */

    /**绑定账号**/
    public int bindAccount(BindAccountRequest arg1, UserBindAccountResponse resp1, Response resp2) {
        // Same defaults as the async wrappers: 10000 and true.
        return bindAccount(arg1, resp1, resp2,
                10000, true);
    }
    public int bindAccount(BindAccountRequest arg1, UserBindAccountResponse resp1, Response resp2, int timeout, boolean async) {
        // invoke returns a ResponseNode that goes straight into the matching unpacker. The int
        // here is therefore the node's retcode, the server's result, or -90006.
        return __unpackBindAccount(invoke("RedEnvelopesService", "bindAccount",
                __packBindAccount(arg1),
                timeout, async), resp1, resp2);
    }

    /**绑定账号签名**/
    public int bindAccountSignature(BindAccountSignatureRequest arg1, StringHolder resp1, Response resp2) {
        return bindAccountSignature(arg1, resp1, resp2,
                10000, true);
    }
    public int bindAccountSignature(BindAccountSignatureRequest arg1, StringHolder resp1, Response resp2, int timeout, boolean async) {
        // resp1 is a StringHolder here and must not be null, since the unpacker writes into it
        // without a check.
        return __unpackBindAccountSignature(invoke("RedEnvelopesService", "bindAccountSignature",
                __packBindAccountSignature(arg1),
                timeout, async), resp1, resp2);
    }

    /**获取用户绑定账号信息**/
    public int getUserBindAccount(UserBindAccountRequest arg1, UserBindAccountResponse resp1, Response resp2) {
        return getUserBindAccount(arg1, resp1, resp2,
                10000, true);
    }
    public int getUserBindAccount(UserBindAccountRequest arg1, UserBindAccountResponse resp1, Response resp2, int timeout, boolean async) {
        // Blocking call; the outputs are filled in place only when the retcode is 0 and they are
        // non-null.
        return __unpackGetUserBindAccount(invoke("RedEnvelopesService", "getUserBindAccount",
                __packGetUserBindAccount(arg1),
                timeout, async), resp1, resp2);
    }

    /**领取红包**/
    public int grabRedEnvelope(GrabRedEnvelopeRequest arg1, GrabRedEnvelopeResponse resp1, Response resp2) {
        return grabRedEnvelope(arg1, resp1, resp2,
                10000, true);
    }
    public int grabRedEnvelope(GrabRedEnvelopeRequest arg1, GrabRedEnvelopeResponse resp1, Response resp2, int timeout, boolean async) {
        // The grab reply's two outputs are filled in place by the unpacker, while the int carries
        // the result code.
        return __unpackGrabRedEnvelope(invoke("RedEnvelopesService", "grabRedEnvelope",
                __packGrabRedEnvelope(arg1),
                timeout, async), resp1, resp2);
    }

    /**红包详情**/
    public int queryDetail(QueryDetailRequest arg1, QueryDetailResponse resp1, Response resp2) {
        return queryDetail(arg1, resp1, resp2,
                10000, true);
    }
    public int queryDetail(QueryDetailRequest arg1, QueryDetailResponse resp1, Response resp2, int timeout, boolean async) {
        // Pack, invoke and unpack run in sequence on the calling thread.
        return __unpackQueryDetail(invoke("RedEnvelopesService", "queryDetail",
                __packQueryDetail(arg1),
                timeout, async), resp1, resp2);
    }

    /**红包退回请求**/
    public int refundRedEnvelopes(RefundRedEnvelopesRequest arg1, RefundRedEnvelopesResponse resp1, Response resp2) {
        return refundRedEnvelopes(arg1, resp1, resp2,
                10000, true);
    }
    public int refundRedEnvelopes(RefundRedEnvelopesRequest arg1, RefundRedEnvelopesResponse resp1, Response resp2, int timeout, boolean async) {
        // The refund result object and the shared Response are filled in place.
        return __unpackRefundRedEnvelopes(invoke("RedEnvelopesService", "refundRedEnvelopes",
                __packRefundRedEnvelopes(arg1),
                timeout, async), resp1, resp2);
    }

    /**发红包签名请求**/
    public int sendRedEnvelopesSignature(SendRedEnvelopesSignatureRequest arg1, StringHolder resp1, Response resp2) {
        return sendRedEnvelopesSignature(arg1, resp1, resp2,
                10000, true);
    }
    public int sendRedEnvelopesSignature(SendRedEnvelopesSignatureRequest arg1, StringHolder resp1, Response resp2, int timeout, boolean async) {
        // resp1 must be a non-null StringHolder for the same reason as in bindAccountSignature.
        return __unpackSendRedEnvelopesSignature(invoke("RedEnvelopesService", "sendRedEnvelopesSignature",
                __packSendRedEnvelopesSignature(arg1),
                timeout, async), resp1, resp2);
    }

    /**发红包第三方检查**/
    public int sendRedEnvelopesThirdResponseCheck(SendRedEnvelopesThirdResponseCheckRequest arg1, SendRedEnvelopesThirdResponseCheckResponse resp1, Response resp2) {
        return sendRedEnvelopesThirdResponseCheck(arg1, resp1, resp2,
                10000, true);
    }
    public int sendRedEnvelopesThirdResponseCheck(SendRedEnvelopesThirdResponseCheckRequest arg1, SendRedEnvelopesThirdResponseCheckResponse resp1, Response resp2, int timeout, boolean async) {
        // The check response and the shared Response come back through the caller's objects.
        return __unpackSendRedEnvelopesThirdResponseCheck(invoke("RedEnvelopesService", "sendRedEnvelopesThirdResponseCheck",
                __packSendRedEnvelopesThirdResponseCheck(arg1),
                timeout, async), resp1, resp2);
    }

    /**发送短信通知**/
    public int sendSmsCode(SendSmsCodeRequest arg1, Response resp1) {
        return sendSmsCode(arg1, resp1,
                10000, true);
    }
    public int sendSmsCode(SendSmsCodeRequest arg1, Response resp1, int timeout, boolean async) {
        // Single-output form: only a Response is parsed, and the caller sees it only through a
        // non-null resp1.
        return __unpackSendSmsCode(invoke("RedEnvelopesService", "sendSmsCode",
                __packSendSmsCode(arg1),
                timeout, async), resp1);
    }

    /**解绑账号**/
    public int unbindAccount(UnbindAccountRequest arg1, Response resp1) {
        return unbindAccount(arg1, resp1,
                10000, true);
    }
    public int unbindAccount(UnbindAccountRequest arg1, Response resp1, int timeout, boolean async) {
        // Same single-output chain for the unbind operation.
        return __unpackUnbindAccount(invoke("RedEnvelopesService", "unbindAccount",
                __packUnbindAccount(arg1),
                timeout, async), resp1);
    }

    /**短信验证**/
    public int verifySmsCode(VerifySmsCodeRequest arg1, Response resp1) {
        return verifySmsCode(arg1, resp1,
                10000, true);
    }
    public int verifySmsCode(VerifySmsCodeRequest arg1, Response resp1, int timeout, boolean async) {
        // The verification result reaches the caller as the int code plus the Response filled in
        // place.
        return __unpackVerifySmsCode(invoke("RedEnvelopesService", "verifySmsCode",
                __packVerifySmsCode(arg1),
                timeout, async), resp1);
    }

}
