/*
 * Holds a user's current track position, with user, department, location, start time and track id,
 * and packs these seven fields to and from the packer's tagged format. packData writes a count
 * byte of 7, then tag and value pairs in the order given by names(), and size() predicts the byte
 * length of that output. unpackData reads the same order back, rejects streams with fewer than
 * seven fields and skips any extra ones. getName adds a value derived from userName_ that is not
 * packed.
 */
package com.belrebex.protocol.workingTrack;

import com.belrebex.base.component.aace.packer.Packable;
import com.belrebex.base.core.utils.TextUtil;

import java.util.ArrayList;

public class ContrailLocation implements Packable {
    /**
     * 用户id
     */
    protected String uid_;

    /**
     * 用户姓名
     */
    protected String userName_;

    /**
     * 部门id
     */
    protected long deptId_;

    /**
     * 部门名称
     */
    protected String deptName_;

    /**
     * 当前地点
     */
    protected String currLocation_;

    /**
     * 开始时间
     */
    protected long startTime_;

    /**
     * 轨迹id
     */
    protected long contrailId_;

    /**
     * 返回 ContrailLocation 对象的域名列表
     */
    public static ArrayList<String> names() {
        // This order matches the pack and unpack order; getName's value is not listed because it
        // is not a field.
        ArrayList<String> ret = new ArrayList<String>(7);
        ret.add("uid");
        ret.add("userName");
        ret.add("deptId");
        ret.add("deptName");
        ret.add("currLocation");
        ret.add("startTime");
        ret.add("contrailId");

        return ret;
    }

    /**
     * 返回属性 contrailId 的值。
     */
    public long getContrailId() {
        return contrailId_;
    }

    /**
     * 返回属性 currLocation 的值。
     */
    public String getCurrLocation() {
        return currLocation_;
    }

    /**
     * 返回属性 deptId 的值。
     */
    public long getDeptId() {
        return deptId_;
    }

    /**
     * 返回属性 deptName 的值。
     */
    public String getDeptName() {
        return deptName_;
    }

    /**
     * Computed on each call from userName_ by TextUtil.getInitials, so it follows setUserName
     * without separate state and is never written by packData.
     */
    public String getName() {
        return TextUtil.getInitials(userName_);
    }

    /**
     * 返回属性 startTime 的值。
     */
    public long getStartTime() {
        return startTime_;
    }

    /**
     * 返回属性 uid 的值。
     */
    public String getUid() {
        return uid_;
    }

    /**
     * 返回属性 userName 的值。
     */
    public String getUserName() {
        return userName_;
    }

    /**
     * 将当前对象打包到输出流中。
     */
    @Override
    public void packData(com.belrebex.base.component.aace.packer.PackBuffer outBuffer) {
        // 计算并打包域的个数
        byte num_elem = 7;

        outBuffer.putByte((byte) num_elem);

        // Every string field is preceded by tag 3 and every long field by tag 2, the same values
        // that unpackData checks with matchType.
        outBuffer.putByte((byte) 3);
        outBuffer.putString(uid_);

        outBuffer.putByte((byte) 3);
        outBuffer.putString(userName_);

        outBuffer.putByte((byte) 2);
        outBuffer.putLong(deptId_);

        outBuffer.putByte((byte) 3);
        outBuffer.putString(deptName_);

        outBuffer.putByte((byte) 3);
        outBuffer.putString(currLocation_);

        outBuffer.putByte((byte) 2);
        outBuffer.putLong(startTime_);

        // Any new field must be added after contrailId_ and must raise the count byte, since
        // readers only skip fields beyond the seventh.
        outBuffer.putByte((byte) 2);
        outBuffer.putLong(contrailId_);
    }

    /**
     * 设置属性 contrailId 的值为输入参数值。
     */
    public void setContrailId(long v) {
        contrailId_ = v;
    }

    /**
     * 设置属性 currLocation 的值为输入参数值。
     */
    public void setCurrLocation(String v) {
        currLocation_ = v;
    }

    /**
     * 设置属性 deptId 的值为输入参数值。
     */
    public void setDeptId(long v) {
        deptId_ = v;
    }

    /**
     * 设置属性 deptName 的值为输入参数值。
     */
    public void setDeptName(String v) {
        deptName_ = v;
    }

    /**
     * 设置属性 startTime 的值为输入参数值。
     */
    public void setStartTime(long v) {
        startTime_ = v;
    }

    /**
     * 设置属性 uid 的值为输入参数值。
     */
    public void setUid(String v) {
        uid_ = v;
    }

    /**
     * 设置属性 userName 的值为输入参数值。
     */
    public void setUserName(String v) {
        userName_ = v;
    }

    /**
     * 返回打包后数据流的大小。
     */
    @Override
    public int size() {
        // 8 = one count byte + seven tag bytes, one per field; the helper calls add the seven
        // value sizes.
        int ret_ = 8;

        ret_ += (com.belrebex.base.component.aace.packer.PackBuffer.stringSize(uid_));

        ret_ += (com.belrebex.base.component.aace.packer.PackBuffer.stringSize(userName_));

        ret_ += (com.belrebex.base.component.aace.packer.PackBuffer.longSize(deptId_));

        ret_ += (com.belrebex.base.component.aace.packer.PackBuffer.stringSize(deptName_));

        ret_ += (com.belrebex.base.component.aace.packer.PackBuffer.stringSize(currLocation_));

        ret_ += (com.belrebex.base.component.aace.packer.PackBuffer.longSize(startTime_));

        ret_ += (com.belrebex.base.component.aace.packer.PackBuffer.longSize(contrailId_));

        return ret_;
    }

    /**
     * 从输入流中读出当前对象。
     */
    @Override
    public void unpackData(com.belrebex.base.component.aace.packer.PackBuffer inBuffer) throws com.belrebex.base.component.aace.packer.PackException {
        // 读出域的个数
        byte num_elem = inBuffer.getByte();

        // 域的个数少于定义的个数，则解包失败，抛出异常
        if (num_elem < 7) {
            // Fewer than seven fields cannot fill the object, so decoding stops with code 3 before
            // any field changes.
            throw new com.belrebex.base.component.aace.packer.PackException(
                    3,
                    "PACK_LENGTH_ERROR");
        }

        if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(inBuffer.getFieldInfo().type,
                (byte) 3)) {
            throw new com.belrebex.base.component.aace.packer.PackException(
                    5,
                    "PACK_TYPEMATCH_ERROR");
        }

        uid_ = inBuffer.getString();

        if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(inBuffer.getFieldInfo().type,
                (byte) 3)) {
            // A mismatch at this or any later field throws code 5 after the earlier fields were
            // already assigned, leaving the object partly updated.
            throw new com.belrebex.base.component.aace.packer.PackException(
                    5,
                    "PACK_TYPEMATCH_ERROR");
        }

        userName_ = inBuffer.getString();

        if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(inBuffer.getFieldInfo().type,
                (byte) 2)) {
            throw new com.belrebex.base.component.aace.packer.PackException(
                    5,
                    "PACK_TYPEMATCH_ERROR");
        }

        // deptId_ is read as a long after checking tag 2, matching the putLong call in packData.
        deptId_ = inBuffer.getLong();

        if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(inBuffer.getFieldInfo().type,
                (byte) 3)) {
            throw new com.belrebex.base.component.aace.packer.PackException(
                    5,
                    "PACK_TYPEMATCH_ERROR");
        }

        deptName_ = inBuffer.getString();

        if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(inBuffer.getFieldInfo().type,
                (byte) 3)) {
            throw new com.belrebex.base.component.aace.packer.PackException(
                    5,
                    "PACK_TYPEMATCH_ERROR");
        }

        currLocation_ = inBuffer.getString();

        if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(inBuffer.getFieldInfo().type,
                (byte) 2)) {
            throw new com.belrebex.base.component.aace.packer.PackException(
                    5,
                    "PACK_TYPEMATCH_ERROR");
        }

        startTime_ = inBuffer.getLong();

        if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(inBuffer.getFieldInfo().type,
                (byte) 2)) {
            throw new com.belrebex.base.component.aace.packer.PackException(
                    5,
                    "PACK_TYPEMATCH_ERROR");
        }

        // contrailId_ is the last required field; the count check above guarantees that the stream
        // announced it.
        contrailId_ = inBuffer.getLong();

        int i;

        // 如果版本多域的个数较大，则通过的对象的域向后跳过预留的域
        for (i = 7; i < num_elem; ++i) {
            // Counts above 7 come from senders with more fields, and skipping those fields leaves
            // the buffer just past this object.
            inBuffer.skipField();
        }
    }
}
