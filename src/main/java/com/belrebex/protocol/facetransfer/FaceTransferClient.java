/*
 * Client for a remote service named FaceTransfer with five operations, each offered as a blocking
 * call and an asynchronous call. A static __pack method encodes each request into a byte array,
 * which is sent through the inherited invoke or asyncCall. Blocking calls then decode the
 * ResponseNode with the matching static __unpack method into caller-supplied result and error
 * objects. Asynchronous calls leave that decoding to the matching callback class when the reply
 * arrives. Overloads without timeout and urgency pass 10000 and true, and get() lazily creates one
 * shared instance under a lock.
 */
package com.belrebex.protocol.facetransfer;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.concurrent.locks.ReentrantLock;

public class FaceTransferClient extends AaceInvoker {

    /**
     * Volatile, so a thread that sees a non-null reference also sees the fully built object; the
     * lock-free fast path in get() relies on this.
     */
    private static volatile FaceTransferClient uniqInstance = null;

    /**
     * Guards only the creation of uniqInstance, so at most one instance is built even when several
     * threads call get() at once.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();

    public static byte[] __packFaceReqTransfer(AppReqFaceDTO __request) {
        PackBuffer __buffer = new PackBuffer();
        // The two extra bytes hold the outer header written below: a count of 1 and tag 6, which
        // the __unpack methods treat as a nested object. For example, a request whose size() is 40
        // gets a 42-byte array.
        byte[] __ret = new byte[__request.size() + 2];
        __buffer.setOutBuffer(__ret);
        __buffer.putByte((byte) (1));
        __buffer.putByte((byte) (6));
        __request.packData(__buffer);
        return __ret;
    }

    /**
     * Uses the same envelope as __packFaceReqTransfer, with the array sized from reqDTO.size();
     * the five __pack methods differ only in the request type.
     */
    public static byte[] __packGetCurOrgUserSurvey(ReqCurOrgUserSurveyDTO reqDTO) {
        PackBuffer __buffer = new PackBuffer();
        byte[] __ret = new byte[reqDTO.size() + 2];
        __buffer.setOutBuffer(__ret);
        __buffer.putByte((byte) (1));
        __buffer.putByte((byte) (6));
        reqDTO.packData(__buffer);
        return __ret;
    }

    public static byte[] __packGetOrgFaceStatus(ReqOrgFaceStatusDTO reqDTO) {
        PackBuffer __buffer = new PackBuffer();
        byte[] __ret = new byte[reqDTO.size() + 2];
        __buffer.setOutBuffer(__ret);
        __buffer.putByte((byte) (1));
        __buffer.putByte((byte) (6));
        reqDTO.packData(__buffer);
        return __ret;
    }

    public static byte[] __packGetUserAuthInfoByFlowId(ReqUserAuthInfoDTO reqDTO) {
        PackBuffer __buffer = new PackBuffer();
        byte[] __ret = new byte[reqDTO.size() + 2];
        __buffer.setOutBuffer(__ret);
        __buffer.putByte((byte) (1));
        __buffer.putByte((byte) (6));
        reqDTO.packData(__buffer);
        return __ret;
    }

    public static byte[] __packGetUserFaceStatus(ReqUserFaceStatusDTO reqDTO) {
        PackBuffer __buffer = new PackBuffer();
        byte[] __ret = new byte[reqDTO.size() + 2];
        __buffer.setOutBuffer(__ret);
        __buffer.putByte((byte) (1));
        __buffer.putByte((byte) (6));
        reqDTO.packData(__buffer);
        return __ret;
    }

    /**
     * Decodes a reply in stages. A nonzero transport retcode is returned at once and leaves the
     * DTOs untouched. Otherwise the payload holds the server's int return code, a field count of
     * at least 2, then the result object and the error object, each tagged 6. The result is that
     * server code, or -90006 when decoding fails before a nonzero code was read.
     */
    public static int __unpackFaceReqTransfer(ResponseNode __resp, AppRespFaceDTO resultDTO, ErrorMsg errDTO) {
        if (__resp.getRetcode() != 0) {
            return __resp.getRetcode();
        }
        int __rc = 0;
        PackBuffer __buffer = new PackBuffer();
        __buffer.setInBuffer(__resp.getRspdata());
        try {
            // Unpack retcode
            __rc = __buffer.getInt();
            // Unpack field count
            byte __num = __buffer.getByte();
            // Both the result and the error object are required; a count below 2 fails with code 3
            // and is handled by the catch below.
            if (__num < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Unpack field resultDTO: REF
            if (PackBuffer.matchType(__buffer.getFieldType().baseType, (byte) (6))) {
                // With a null argument the field is still parsed, into a local object whose values
                // the caller never receives.
                if (resultDTO == null) {
                    resultDTO = new AppRespFaceDTO();
                }
                resultDTO.unpackData(__buffer);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // Unpack field errDTO: REF
            if (PackBuffer.matchType(__buffer.getFieldType().baseType, (byte) (6))) {
                if (errDTO == null) {
                    errDTO = new ErrorMsg();
                }
                errDTO.unpackData(__buffer);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
        } catch (PackException __e) {
            // Example: a payload starting with 0 whose result tag is not 6 returns -90006. One
            // starting with 7 that fails the same way returns 7, keeping the server's code over
            // the decode error.
            if (__rc == 0) {
                __rc = -90006;
            }
        }
        return __rc;
    }

    /**
     * Decodes the same way as __unpackFaceReqTransfer, here into a RespCurOrgUserSurveyDTO; the
     * five __unpack methods differ only in the result type created when resultDTO is null.
     */
    public static int __unpackGetCurOrgUserSurvey(ResponseNode __resp, RespCurOrgUserSurveyDTO resultDTO, ErrorMsg errDTO) {
        if (__resp.getRetcode() != 0) {
            return __resp.getRetcode();
        }
        int __rc = 0;
        PackBuffer __buffer = new PackBuffer();
        __buffer.setInBuffer(__resp.getRspdata());
        try {
            // Unpack retcode
            __rc = __buffer.getInt();
            // Unpack field count
            byte __num = __buffer.getByte();
            if (__num < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Unpack field resultDTO: REF
            if (PackBuffer.matchType(__buffer.getFieldType().baseType, (byte) (6))) {
                if (resultDTO == null) {
                    resultDTO = new RespCurOrgUserSurveyDTO();
                }
                resultDTO.unpackData(__buffer);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // Unpack field errDTO: REF
            if (PackBuffer.matchType(__buffer.getFieldType().baseType, (byte) (6))) {
                if (errDTO == null) {
                    errDTO = new ErrorMsg();
                }
                errDTO.unpackData(__buffer);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
        } catch (PackException __e) {
            if (__rc == 0) {
                __rc = -90006;
            }
        }
        return __rc;
    }

    public static int __unpackGetOrgFaceStatus(ResponseNode __resp, RespOrgFaceStatusDTO resultDTO, ErrorMsg errDTO) {
        if (__resp.getRetcode() != 0) {
            return __resp.getRetcode();
        }
        int __rc = 0;
        PackBuffer __buffer = new PackBuffer();
        __buffer.setInBuffer(__resp.getRspdata());
        try {
            // Unpack retcode
            __rc = __buffer.getInt();
            // Unpack field count
            byte __num = __buffer.getByte();
            if (__num < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Unpack field resultDTO: REF
            if (PackBuffer.matchType(__buffer.getFieldType().baseType, (byte) (6))) {
                if (resultDTO == null) {
                    resultDTO = new RespOrgFaceStatusDTO();
                }
                resultDTO.unpackData(__buffer);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // Unpack field errDTO: REF
            if (PackBuffer.matchType(__buffer.getFieldType().baseType, (byte) (6))) {
                if (errDTO == null) {
                    errDTO = new ErrorMsg();
                }
                errDTO.unpackData(__buffer);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
        } catch (PackException __e) {
            if (__rc == 0) {
                __rc = -90006;
            }
        }
        return __rc;
    }

    public static int __unpackGetUserAuthInfoByFlowId(ResponseNode __resp, RespUserAuthInfoDTO resultDTO, ErrorMsg errDTO) {
        if (__resp.getRetcode() != 0) {
            return __resp.getRetcode();
        }
        int __rc = 0;
        PackBuffer __buffer = new PackBuffer();
        __buffer.setInBuffer(__resp.getRspdata());
        try {
            // Unpack retcode
            __rc = __buffer.getInt();
            // Unpack field count
            byte __num = __buffer.getByte();
            if (__num < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Unpack field resultDTO: REF
            if (PackBuffer.matchType(__buffer.getFieldType().baseType, (byte) (6))) {
                if (resultDTO == null) {
                    resultDTO = new RespUserAuthInfoDTO();
                }
                resultDTO.unpackData(__buffer);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // Unpack field errDTO: REF
            if (PackBuffer.matchType(__buffer.getFieldType().baseType, (byte) (6))) {
                if (errDTO == null) {
                    errDTO = new ErrorMsg();
                }
                errDTO.unpackData(__buffer);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
        } catch (PackException __e) {
            if (__rc == 0) {
                __rc = -90006;
            }
        }
        return __rc;
    }

    public static int __unpackGetUserFaceStatus(ResponseNode __resp, RespUserFaceStatusDTO resultDTO, ErrorMsg errDTO) {
        if (__resp.getRetcode() != 0) {
            return __resp.getRetcode();
        }
        int __rc = 0;
        PackBuffer __buffer = new PackBuffer();
        __buffer.setInBuffer(__resp.getRspdata());
        try {
            // Unpack retcode
            __rc = __buffer.getInt();
            // Unpack field count
            byte __num = __buffer.getByte();
            if (__num < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Unpack field resultDTO: REF
            if (PackBuffer.matchType(__buffer.getFieldType().baseType, (byte) (6))) {
                if (resultDTO == null) {
                    resultDTO = new RespUserFaceStatusDTO();
                }
                resultDTO.unpackData(__buffer);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // Unpack field errDTO: REF
            if (PackBuffer.matchType(__buffer.getFieldType().baseType, (byte) (6))) {
                if (errDTO == null) {
                    errDTO = new ErrorMsg();
                }
                errDTO.unpackData(__buffer);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
        } catch (PackException __e) {
            if (__rc == 0) {
                __rc = -90006;
            }
        }
        return __rc;
    }

    /**
     * Double-checked locking. The common case reads the volatile field once into a local and
     * returns it without locking. Only when it is null does the thread lock, check again in case
     * another thread has just created the instance, and create it if it is still absent.
     */
    public static FaceTransferClient get() {
        FaceTransferClient __ret = uniqInstance;
        if (__ret != null) {
            return __ret;
        }
        uniqLock_.lock();
        // Second check under the lock; without it, two threads that both saw null would each
        // construct an instance.
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        } else {
            uniqInstance = new FaceTransferClient();
            uniqLock_.unlock();
            return uniqInstance;
        }
    }

    /**
     * Convenience overload with timeout 10000 and urgent true; the reply reaches __callback later,
     * and the boolean is whatever asyncCall reports.
     */
    public boolean async_faceReqTransfer(AppReqFaceDTO request, FaceReqTransferCallback __callback) {
        return async_faceReqTransfer(request, __callback, 10000, true);
    }

    public boolean async_getCurOrgUserSurvey(ReqCurOrgUserSurveyDTO reqDTO, GetCurOrgUserSurveyCallback __callback) {
        return async_getCurOrgUserSurvey(reqDTO, __callback, 10000, true);
    }

    public boolean async_getOrgFaceStatus(ReqOrgFaceStatusDTO reqDTO, GetOrgFaceStatusCallback __callback) {
        return async_getOrgFaceStatus(reqDTO, __callback, 10000, true);
    }

    public boolean async_getUserAuthInfoByFlowId(ReqUserAuthInfoDTO reqDTO, GetUserAuthInfoByFlowIdCallback __callback) {
        return async_getUserAuthInfoByFlowId(reqDTO, __callback, 10000, true);
    }

    public boolean async_getUserFaceStatus(ReqUserFaceStatusDTO reqDTO, GetUserFaceStatusCallback __callback) {
        return async_getUserFaceStatus(reqDTO, __callback, 10000, true);
    }

    /**
     * Blocking form with the same defaults; it returns the decoded code and fills resultDTO and
     * errDTO in place.
     */
    public int faceReqTransfer(AppReqFaceDTO request, AppRespFaceDTO resultDTO, ErrorMsg errDTO) {
        return faceReqTransfer(request, resultDTO, errDTO, 10000, true);
    }

    public int getCurOrgUserSurvey(ReqCurOrgUserSurveyDTO reqDTO, RespCurOrgUserSurveyDTO resultDTO, ErrorMsg errDTO) {
        return getCurOrgUserSurvey(reqDTO, resultDTO, errDTO, 10000, true);
    }

    public int getOrgFaceStatus(ReqOrgFaceStatusDTO reqDTO, RespOrgFaceStatusDTO resultDTO, ErrorMsg errDTO) {
        return getOrgFaceStatus(reqDTO, resultDTO, errDTO, 10000, true);
    }

    public int getUserAuthInfoByFlowId(ReqUserAuthInfoDTO reqDTO, RespUserAuthInfoDTO resultDTO, ErrorMsg errDTO) {
        return getUserAuthInfoByFlowId(reqDTO, resultDTO, errDTO, 10000, true);
    }

    public int getUserFaceStatus(ReqUserFaceStatusDTO reqDTO, RespUserFaceStatusDTO resultDTO, ErrorMsg errDTO) {
        return getUserFaceStatus(reqDTO, resultDTO, errDTO, 10000, true);
    }

    /**
     * Packs the request on the calling thread and passes it to asyncCall under service
     * FaceTransfer and method faceReqTransfer; __callback decodes the reply with
     * __unpackFaceReqTransfer when it arrives.
     */
    public boolean async_faceReqTransfer(AppReqFaceDTO request, FaceReqTransferCallback __callback, int __timeout, boolean urgent) {
        return asyncCall("FaceTransfer", "faceReqTransfer", __packFaceReqTransfer(request), __callback, __timeout, urgent);
    }

    /**
     * Each async method pairs an operation name with its own __pack method and callback type,
     * whose __process calls the matching __unpack.
     */
    public boolean async_getCurOrgUserSurvey(ReqCurOrgUserSurveyDTO reqDTO, GetCurOrgUserSurveyCallback __callback, int __timeout, boolean urgent) {
        return asyncCall("FaceTransfer", "getCurOrgUserSurvey", __packGetCurOrgUserSurvey(reqDTO), __callback, __timeout, urgent);
    }

    public boolean async_getOrgFaceStatus(ReqOrgFaceStatusDTO reqDTO, GetOrgFaceStatusCallback __callback, int __timeout, boolean urgent) {
        return asyncCall("FaceTransfer", "getOrgFaceStatus", __packGetOrgFaceStatus(reqDTO), __callback, __timeout, urgent);
    }

    public boolean async_getUserAuthInfoByFlowId(ReqUserAuthInfoDTO reqDTO, GetUserAuthInfoByFlowIdCallback __callback, int __timeout, boolean urgent) {
        return asyncCall("FaceTransfer", "getUserAuthInfoByFlowId", __packGetUserAuthInfoByFlowId(reqDTO), __callback, __timeout, urgent);
    }

    public boolean async_getUserFaceStatus(ReqUserFaceStatusDTO reqDTO, GetUserFaceStatusCallback __callback, int __timeout, boolean urgent) {
        return asyncCall("FaceTransfer", "getUserFaceStatus", __packGetUserFaceStatus(reqDTO), __callback, __timeout, urgent);
    }

    /**
     * Sends the packed request, gets a ResponseNode from invoke, then decodes it; a nonzero
     * transport retcode on the node is returned unchanged.
     */
    public int faceReqTransfer(AppReqFaceDTO request, AppRespFaceDTO resultDTO, ErrorMsg errDTO, int __timeout, boolean urgent) {
        ResponseNode __resp = invoke("FaceTransfer", "faceReqTransfer", __packFaceReqTransfer(request), __timeout, urgent);
        return __unpackFaceReqTransfer(__resp, resultDTO, errDTO);
    }

    /**
     * Follows the faceReqTransfer pattern: pack, invoke with the operation name, then decode with
     * the matching __unpack method.
     */
    public int getCurOrgUserSurvey(ReqCurOrgUserSurveyDTO reqDTO, RespCurOrgUserSurveyDTO resultDTO, ErrorMsg errDTO, int __timeout, boolean urgent) {
        ResponseNode __resp = invoke("FaceTransfer", "getCurOrgUserSurvey", __packGetCurOrgUserSurvey(reqDTO), __timeout, urgent);
        return __unpackGetCurOrgUserSurvey(__resp, resultDTO, errDTO);
    }

    public int getOrgFaceStatus(ReqOrgFaceStatusDTO reqDTO, RespOrgFaceStatusDTO resultDTO, ErrorMsg errDTO, int __timeout, boolean urgent) {
        ResponseNode __resp = invoke("FaceTransfer", "getOrgFaceStatus", __packGetOrgFaceStatus(reqDTO), __timeout, urgent);
        return __unpackGetOrgFaceStatus(__resp, resultDTO, errDTO);
    }

    public int getUserAuthInfoByFlowId(ReqUserAuthInfoDTO reqDTO, RespUserAuthInfoDTO resultDTO, ErrorMsg errDTO, int __timeout, boolean urgent) {
        ResponseNode __resp = invoke("FaceTransfer", "getUserAuthInfoByFlowId", __packGetUserAuthInfoByFlowId(reqDTO), __timeout, urgent);
        return __unpackGetUserAuthInfoByFlowId(__resp, resultDTO, errDTO);
    }

    public int getUserFaceStatus(ReqUserFaceStatusDTO reqDTO, RespUserFaceStatusDTO resultDTO, ErrorMsg errDTO, int __timeout, boolean urgent) {
        ResponseNode __resp = invoke("FaceTransfer", "getUserFaceStatus", __packGetUserFaceStatus(reqDTO), __timeout, urgent);
        return __unpackGetUserFaceStatus(__resp, resultDTO, errDTO);
    }
}
