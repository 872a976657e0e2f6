/*
 * Client stubs for four remote calls on the OrgAdminApplyCenter service: apply, recommond,
 * applyDepartHead and recommondDepartHead. Each call has a static __pack method that serialises
 * its arguments with PackBuffer and a static __unpack method that turns a ResponseNode into an int
 * code and a BooleanHolder value. Blocking overloads send through the inherited invoke and decode
 * at once. The async_ overloads hand the packed bytes and a callback to asyncCall, and the
 * callbacks in this package decode with the same __unpack methods. Callers reach the client
 * through the lazily created shared instance from get().
 */
package com.belrebex.protocol.orgadminapplycenter;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.BooleanHolder;

import java.util.concurrent.locks.ReentrantLock;

public class OrgAdminApplyCenterClient extends AaceInvoker{
    /**
     * Guards creation of the shared instance; it is static so every caller of get() contends on
     * the same lock.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * Volatile, so a thread that sees a non-null value on the unlocked fast path in get() also
     * sees the fully constructed object.
     */
    private static volatile OrgAdminApplyCenterClient uniqInstance = null;

    /**
     * Double-checked lazy creation. The first null test skips locking once the instance exists.
     * The second test, made under the lock, stops two threads that both saw null from building two
     * instances. Each exit from the locked region unlocks before returning.
     */
    public static OrgAdminApplyCenterClient get() {
        if (uniqInstance != null) {
            return uniqInstance;
        }
        uniqLock_.lock();
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new OrgAdminApplyCenterClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    /**
     * Blocking call with a 10000 ms timeout and mustArrived true. It returns the transport retcode
     * if that is non-zero; otherwise it returns the service's error code, or -90006 when the body
     * cannot be decoded. ret_flag is written only when the body's boolean is read.
     */
    public int apply(long org_id, String depart_name, OAApplyUserInfo apply_user_info, BooleanHolder ret_flag) {
        ResponseNode responseNode = invoke("OrgAdminApplyCenter", "apply", OrgAdminApplyCenterClient.__packApply(org_id, depart_name, apply_user_info), 10000, true);
        return OrgAdminApplyCenterClient.__unpackApply(responseNode, ret_flag);
    }

    /**
     * Same as the overload above, but the caller chooses the timeout in milliseconds and the
     * mustArrived flag passed to invoke.
     */
    public int apply(long org_id, String depart_name, OAApplyUserInfo apply_user_info, BooleanHolder ret_flag,
            int nTimeoutInMs, boolean mustArrived) {
        ResponseNode responseNode = invoke("OrgAdminApplyCenter", "apply", OrgAdminApplyCenterClient.__packApply(org_id, depart_name, apply_user_info), nTimeoutInMs, mustArrived);
        return OrgAdminApplyCenterClient.__unpackApply(responseNode, ret_flag);
    }

    /**
     * Builds the request body: a count byte, then one type tag byte before each field. Tag 2 comes
     * before the long org_id, tag 3 before the string depart_name and tag 6 before the nested
     * OAApplyUserInfo, whose own packData writes its inner count and tags. apply_user_info must be
     * non-null, since its size() is called while the buffer is sized.
     */
    public static byte[] __packApply(long org_id, String depart_name, OAApplyUserInfo apply_user_info) {
        byte totalSize = 0;
        int size = 0;
        size += PackBuffer.sizeLong(org_id);
        size += PackBuffer.sizeString(depart_name);
        size += apply_user_info.size();

        // Field count for this request; it must equal the number of tagged fields written below.
        totalSize = 3;
        PackBuffer packBuffer = new PackBuffer();

        // The 4 extra bytes are the count byte plus three tag bytes; the nested record's own count
        // and tags are already inside apply_user_info.size(). For example, if the three fields
        // size to a, b and c bytes, the array is a+b+c+4 bytes long.
        byte[] pdata = new byte[size+4];
        packBuffer.setOutData(pdata);

        packBuffer.putByte(totalSize);

        packBuffer.putByte((byte) 2);
        packBuffer.putLong(org_id);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(depart_name);
        packBuffer.putByte((byte) 6);
        apply_user_info.packData(packBuffer);

        return pdata;
    }

    /**
     * Decodes a reply in three steps. A non-zero transport retcode is returned as is, and the body
     * is not read. Otherwise a leading int is read as the service error code. Last comes a record
     * of at least one field, whose first field must carry tag 1 and is read as the boolean for
     * ret_flag.
     */
    public static int __unpackApply(ResponseNode responseNode, BooleanHolder ret_flag) {
        int retCode = responseNode.getRetcode();

        if (retCode != 0) {
            return retCode;
        }

        PackBuffer packBuffer = new PackBuffer();
        packBuffer.setInData(responseNode.getRspdata());

        int nError;
        try {
            // If even the leading int cannot be read, the body is unusable, so -90006 is returned
            // and ret_flag is left untouched.
            nError = packBuffer.getInt();
        } catch (PackException packException) {
            return -90006;
        }

        try {
            byte total_size = packBuffer.getByte();
            // A count of zero means the boolean field is absent; this is raised as a length error
            // and handled by the catch below.
            if (total_size < 1) {
                PackException packException = new PackException(3, "PACK_LENGTH_ERROR");
                throw packException;
            }

            // matchType compares the tag the buffer reports against 1, the tag this reply expects
            // for its boolean; a mismatch raises a type-match error.
            if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 1)) {
                PackException packException = new PackException(5, "PACK_TYPEMATCH_ERROR");
                throw packException;
            }
            ret_flag.setValue(packBuffer.getBoolean());

        } catch (PackException packException) {
            // A decode failure after the error code was read returns that error code when it is
            // non-zero, so a service failure that sends no result field still surfaces. Only a
            // failure with error code 0 becomes -90006. Example: nError 17 with a truncated body
            // returns 17, while nError 0 returns -90006.
            if (nError != 0) {
                return nError;
            }
            return -90006;
        }
        // After a clean decode the service error code is returned, even when it is non-zero, and
        // ret_flag has been set from the body.
        return nError;
    }

    /**
     * Asynchronous form with the 10000 ms timeout and mustArrived true. The boolean is whatever
     * asyncCall reports. ApplyCallback.__process decodes the reply with __unpackApply, so its
     * codes match the blocking form.
     */
    public boolean async_apply(long org_id, String depart_name, OAApplyUserInfo apply_user_info, com.belrebex.protocol.orgadminapplycenter.ApplyCallback responseProcessor) {
            return asyncCall("OrgAdminApplyCenter", "apply", OrgAdminApplyCenterClient.__packApply(org_id, depart_name, apply_user_info), responseProcessor, 10000, true);
    }

    /**
     * Variant of async_apply with a caller-chosen timeout and mustArrived flag.
     */
    public boolean async_apply(long org_id, String depart_name, OAApplyUserInfo apply_user_info, com.belrebex.protocol.orgadminapplycenter.ApplyCallback responseProcessor, int nTimeoutInMs, boolean mustArrived) {
            return asyncCall("OrgAdminApplyCenter", "apply", OrgAdminApplyCenterClient.__packApply(org_id, depart_name, apply_user_info), responseProcessor, nTimeoutInMs, mustArrived);
    }

    /**
     * Blocking recommond call with the 10000 ms default timeout; codes and ret_flag follow
     * __unpackRecommond, whose steps match __unpackApply.
     */
    public int recommond(String top_org_name, OAApplyUserInfo apply_user_info, long depart_org_id, String depart_name,
            OAApplyUserInfo recommond_user_info, BooleanHolder ret_flag) {
        ResponseNode responseNode = invoke("OrgAdminApplyCenter", "recommond", OrgAdminApplyCenterClient.__packRecommond(top_org_name, apply_user_info, depart_org_id, depart_name, recommond_user_info), 10000, true);
        return OrgAdminApplyCenterClient.__unpackRecommond(responseNode, ret_flag);
    }

    public int recommond(String top_org_name, OAApplyUserInfo apply_user_info, long depart_org_id, String depart_name,
            OAApplyUserInfo recommond_user_info, BooleanHolder ret_flag, int nTimeoutInMs, boolean mustArrived) {
        ResponseNode responseNode = invoke("OrgAdminApplyCenter", "recommond", OrgAdminApplyCenterClient.__packRecommond(top_org_name, apply_user_info, depart_org_id, depart_name, recommond_user_info), nTimeoutInMs, mustArrived);
        return OrgAdminApplyCenterClient.__unpackRecommond(responseNode, ret_flag);
    }

    /**
     * Request layout: count byte 5, then tag 3 and top_org_name, tag 6 and apply_user_info, tag 2
     * and depart_org_id, tag 3 and depart_name, and tag 6 and recommond_user_info. Both nested
     * records must be non-null, because their size() is summed first.
     */
    public static byte[] __packRecommond(String top_org_name, OAApplyUserInfo apply_user_info, long depart_org_id,
            String depart_name, OAApplyUserInfo recommond_user_info) {
        byte totalSize = 0;
        int size = 0;
        size += PackBuffer.sizeString(top_org_name);
        size += apply_user_info.size();
        size += PackBuffer.sizeLong(depart_org_id);
        size += PackBuffer.sizeString(depart_name);
        size += recommond_user_info.size();

        totalSize = 5;
        PackBuffer packBuffer = new PackBuffer();

        // 6 extra bytes: one count byte plus five tag bytes, one for each top-level field.
        byte[] pdata = new byte[size+6];
        packBuffer.setOutData(pdata);

        packBuffer.putByte(totalSize);

        packBuffer.putByte((byte) 3);
        packBuffer.putString(top_org_name);
        packBuffer.putByte((byte) 6);
        apply_user_info.packData(packBuffer);
        packBuffer.putByte((byte) 2);
        packBuffer.putLong(depart_org_id);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(depart_name);
        packBuffer.putByte((byte) 6);
        recommond_user_info.packData(packBuffer);

        return pdata;
    }

    /**
     * Same decoding rules as __unpackApply: transport retcode first, then the service error int,
     * then a single tag-1 boolean, with -90006 for unreadable bodies whose error code is 0.
     */
    public static int __unpackRecommond(ResponseNode responseNode, BooleanHolder ret_flag) {
        int retCode = responseNode.getRetcode();

        if (retCode != 0) {
            return retCode;
        }

        PackBuffer packBuffer = new PackBuffer();
        packBuffer.setInData(responseNode.getRspdata());

        int nError;
        try {
            nError = packBuffer.getInt();
        } catch (PackException packException) {
            return -90006;
        }

        try {
            byte total_size = packBuffer.getByte();
            if (total_size < 1) {
                PackException packException = new PackException(3, "PACK_LENGTH_ERROR");
                throw packException;
            }

            if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 1)) {
                PackException packException = new PackException(5, "PACK_TYPEMATCH_ERROR");
                throw packException;
            }
            ret_flag.setValue(packBuffer.getBoolean());

        } catch (PackException packException) {
            if (nError != 0) {
                return nError;
            }
            return -90006;
        }
        return nError;
    }

    /**
     * Asynchronous recommond with the default timeout; RecommondCallback.__process decodes the
     * reply through __unpackRecommond.
     */
    public boolean async_recommond(String top_org_name, OAApplyUserInfo apply_user_info, long depart_org_id,
            String depart_name, OAApplyUserInfo recommond_user_info,
            com.belrebex.protocol.orgadminapplycenter.RecommondCallback responseProcessor) {
            return asyncCall("OrgAdminApplyCenter", "recommond", OrgAdminApplyCenterClient.__packRecommond(top_org_name, apply_user_info, depart_org_id, depart_name, recommond_user_info), responseProcessor, 10000, true);
    }

    /**
     * Variant of async_recommond with a caller-chosen timeout and mustArrived flag.
     */
    public boolean async_recommond(String top_org_name, OAApplyUserInfo apply_user_info, long depart_org_id,
            String depart_name, OAApplyUserInfo recommond_user_info,
            com.belrebex.protocol.orgadminapplycenter.RecommondCallback responseProcessor, int nTimeoutInMs,
            boolean mustArrived) {
            return asyncCall("OrgAdminApplyCenter", "recommond", OrgAdminApplyCenterClient.__packRecommond(top_org_name, apply_user_info, depart_org_id, depart_name, recommond_user_info), responseProcessor, nTimeoutInMs, mustArrived);
    }

    /**
     * Blocking applyDepartHead: like apply, but it also sends head_id and decodes through
     * __unpackApplyDepartHead.
     */
    public int applyDepartHead(long org_id, String depart_name, OAApplyUserInfo apply_user_info, long head_id,
            BooleanHolder ret_flag) {
        ResponseNode responseNode = invoke("OrgAdminApplyCenter", "applyDepartHead", OrgAdminApplyCenterClient.__packApplyDepartHead(org_id, depart_name, apply_user_info, head_id), 10000, true);
        return OrgAdminApplyCenterClient.__unpackApplyDepartHead(responseNode, ret_flag);
    }

    public int applyDepartHead(long org_id, String depart_name, OAApplyUserInfo apply_user_info, long head_id,
            BooleanHolder ret_flag, int nTimeoutInMs, boolean mustArrived) {
        ResponseNode responseNode = invoke("OrgAdminApplyCenter", "applyDepartHead", OrgAdminApplyCenterClient.__packApplyDepartHead(org_id, depart_name, apply_user_info, head_id), nTimeoutInMs, mustArrived);
        return OrgAdminApplyCenterClient.__unpackApplyDepartHead(responseNode, ret_flag);
    }

    /**
     * Layout: count byte 4, then tag 2 and org_id, tag 3 and depart_name, tag 6 and
     * apply_user_info, and tag 2 and head_id. Fields are positional, so reordering these puts
     * changes the wire format.
     */
    public static byte[] __packApplyDepartHead(long org_id, String depart_name, OAApplyUserInfo apply_user_info,
            long head_id) {
        byte totalSize = 0;
        int size = 0;
        size += PackBuffer.sizeLong(org_id);
        size += PackBuffer.sizeString(depart_name);
        size += apply_user_info.size();
        size += PackBuffer.sizeLong(head_id);

        totalSize = 4;
        PackBuffer packBuffer = new PackBuffer();

        // 5 extra bytes: the count byte plus four tag bytes.
        byte[] pdata = new byte[size+5];
        packBuffer.setOutData(pdata);

        packBuffer.putByte(totalSize);

        packBuffer.putByte((byte) 2);
        packBuffer.putLong(org_id);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(depart_name);
        packBuffer.putByte((byte) 6);
        apply_user_info.packData(packBuffer);
        packBuffer.putByte((byte) 2);
        packBuffer.putLong(head_id);

        return pdata;
    }

    /**
     * Decodes exactly as __unpackApply does; ApplyDepartHeadCallback uses it for asynchronous
     * replies.
     */
    public static int __unpackApplyDepartHead(ResponseNode responseNode, BooleanHolder ret_flag) {
        int retCode = responseNode.getRetcode();

        if (retCode != 0) {
            return retCode;
        }

        PackBuffer packBuffer = new PackBuffer();
        packBuffer.setInData(responseNode.getRspdata());

        int nError;
        try {
            nError = packBuffer.getInt();
        } catch (PackException packException) {
            return -90006;
        }

        try {
            byte total_size = packBuffer.getByte();
            if (total_size < 1) {
                PackException packException = new PackException(3, "PACK_LENGTH_ERROR");
                throw packException;
            }

            if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 1)) {
                PackException packException = new PackException(5, "PACK_TYPEMATCH_ERROR");
                throw packException;
            }
            ret_flag.setValue(packBuffer.getBoolean());

        } catch (PackException packException) {
            if (nError != 0) {
                return nError;
            }
            return -90006;
        }
        return nError;
    }

    /**
     * Asynchronous applyDepartHead with the 10000 ms default timeout and mustArrived true.
     */
    public boolean async_applyDepartHead(long org_id, String depart_name, OAApplyUserInfo apply_user_info,
            long head_id, com.belrebex.protocol.orgadminapplycenter.ApplyDepartHeadCallback responseProcessor) {
            return asyncCall("OrgAdminApplyCenter", "applyDepartHead", OrgAdminApplyCenterClient.__packApplyDepartHead(org_id, depart_name, apply_user_info, head_id), responseProcessor, 10000, true);
    }

    public boolean async_applyDepartHead(long org_id, String depart_name, OAApplyUserInfo apply_user_info,
            long head_id,
            com.belrebex.protocol.orgadminapplycenter.ApplyDepartHeadCallback responseProcessor,
            int nTimeoutInMs, boolean mustArrived) {
            return asyncCall("OrgAdminApplyCenter", "applyDepartHead", OrgAdminApplyCenterClient.__packApplyDepartHead(org_id, depart_name, apply_user_info, head_id), responseProcessor, nTimeoutInMs, mustArrived);
    }

    /**
     * Blocking recommondDepartHead with the default timeout; the request is the recommond layout
     * with a trailing head_id.
     */
    public int recommondDepartHead(String top_org_name, OAApplyUserInfo apply_user_info, long depart_org_id,
            String depart_name, OAApplyUserInfo recommond_user_info, long head_id, BooleanHolder ret_flag) {
        ResponseNode responseNode = invoke("OrgAdminApplyCenter", "recommondDepartHead", OrgAdminApplyCenterClient.__packRecommondDepartHead(top_org_name, apply_user_info, depart_org_id, depart_name, recommond_user_info, head_id), 10000, true);
        return OrgAdminApplyCenterClient.__unpackRecommondDepartHead(responseNode, ret_flag);
    }

    public int recommondDepartHead(String top_org_name, OAApplyUserInfo apply_user_info, long depart_org_id,
            String depart_name, OAApplyUserInfo recommond_user_info, long head_id, BooleanHolder ret_flag,
            int nTimeoutInMs, boolean mustArrived) {
        ResponseNode responseNode = invoke("OrgAdminApplyCenter", "recommondDepartHead", OrgAdminApplyCenterClient.__packRecommondDepartHead(top_org_name, apply_user_info, depart_org_id, depart_name, recommond_user_info, head_id), nTimeoutInMs, mustArrived);
        return OrgAdminApplyCenterClient.__unpackRecommondDepartHead(responseNode, ret_flag);
    }

    /**
     * Six fields: tag 3 top_org_name, tag 6 apply_user_info, tag 2 depart_org_id, tag 3
     * depart_name, tag 6 recommond_user_info and tag 2 head_id. Both nested records must be
     * non-null.
     */
    public static byte[] __packRecommondDepartHead(String top_org_name, OAApplyUserInfo apply_user_info,
            long depart_org_id, String depart_name, OAApplyUserInfo recommond_user_info, long head_id) {
        byte totalSize = 0;
        int size = 0;
        size += PackBuffer.sizeString(top_org_name);
        size += apply_user_info.size();
        size += PackBuffer.sizeLong(depart_org_id);
        size += PackBuffer.sizeString(depart_name);
        size += recommond_user_info.size();
        size += PackBuffer.sizeLong(head_id);

        totalSize = 6;
        PackBuffer packBuffer = new PackBuffer();

        // 7 extra bytes: one count byte plus six tag bytes. Example: if the fields sum to 100
        // bytes, pdata is 107 bytes long.
        byte[] pdata = new byte[size+7];
        packBuffer.setOutData(pdata);

        packBuffer.putByte(totalSize);

        packBuffer.putByte((byte) 3);
        packBuffer.putString(top_org_name);
        packBuffer.putByte((byte) 6);
        apply_user_info.packData(packBuffer);
        packBuffer.putByte((byte) 2);
        packBuffer.putLong(depart_org_id);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(depart_name);
        packBuffer.putByte((byte) 6);
        recommond_user_info.packData(packBuffer);
        packBuffer.putByte((byte) 2);
        packBuffer.putLong(head_id);

        return pdata;
    }

    /**
     * Same rules as __unpackApply; RecommondDepartHeadCallback relies on it for asynchronous
     * replies.
     */
    public static int __unpackRecommondDepartHead(ResponseNode responseNode, BooleanHolder ret_flag) {
        int retCode = responseNode.getRetcode();

        if (retCode != 0) {
            return retCode;
        }

        PackBuffer packBuffer = new PackBuffer();
        packBuffer.setInData(responseNode.getRspdata());

        int nError;
        try {
            nError = packBuffer.getInt();
        } catch (PackException packException) {
            return -90006;
        }

        try {
            byte total_size = packBuffer.getByte();
            if (total_size < 1) {
                PackException packException = new PackException(3, "PACK_LENGTH_ERROR");
                throw packException;
            }

            if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 1)) {
                PackException packException = new PackException(5, "PACK_TYPEMATCH_ERROR");
                throw packException;
            }
            ret_flag.setValue(packBuffer.getBoolean());

        } catch (PackException packException) {
            if (nError != 0) {
                return nError;
            }
            return -90006;
        }
        return nError;
    }

    /**
     * Asynchronous recommondDepartHead with the 10000 ms default and mustArrived true.
     */
    public boolean async_recommondDepartHead(String top_org_name, OAApplyUserInfo apply_user_info,
            long depart_org_id, String depart_name, OAApplyUserInfo recommond_user_info, long head_id,
            com.belrebex.protocol.orgadminapplycenter.RecommondDepartHeadCallback responseProcessor) {
            return asyncCall("OrgAdminApplyCenter", "recommondDepartHead", OrgAdminApplyCenterClient.__packRecommondDepartHead(top_org_name, apply_user_info, depart_org_id, depart_name, recommond_user_info, head_id), responseProcessor, 10000, true);
    }

    /**
     * Variant with a caller-chosen timeout and mustArrived flag.
     */
    public boolean async_recommondDepartHead(String top_org_name, OAApplyUserInfo apply_user_info,
            long depart_org_id, String depart_name, OAApplyUserInfo recommond_user_info, long head_id,
            com.belrebex.protocol.orgadminapplycenter.RecommondDepartHeadCallback responseProcessor,
            int nTimeoutInMs, boolean mustArrived) {
            return asyncCall("OrgAdminApplyCenter", "recommondDepartHead", OrgAdminApplyCenterClient.__packRecommondDepartHead(top_org_name, apply_user_info, depart_org_id, depart_name, recommond_user_info, head_id), responseProcessor, nTimeoutInMs, mustArrived);
    }
}
