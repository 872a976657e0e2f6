/*
 * Describes one recorded track and packs it to and from the packer's tagged format. The track has
 * ids, a user, start and end times and places, a distance, a point string, an end status, a list
 * of shared user ids and two optional trailing strings. packData writes 12, 13 or 14 fields
 * depending on whether contrailTag_ and mobile_ are empty, and size() repeats that choice to
 * predict the same byte count. unpackData reads the 12 fixed fields, then only the optional ones
 * that the count announces. Because both trailing strings default to "", an instance whose setters
 * for them are never called packs as 12 fields.
 */
package com.belrebex.protocol.workingTrack;

import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ContrailInfo implements Packable {
    protected long contrailId_;

    /**
     * 组织id
     */
    protected long orgId_;

    /**
     * 用户id
     */
    protected String uid_;

    /**
     * 用户名称
     */
    protected String userName_;

    /**
     * 开始时间
     */
    protected long beginTime_;

    /**
     * 结束时间
     */
    protected long endTime_;

    /**
     * 开始地点
     */
    protected String beginLocation_;

    /**
     * 结束地点
     */
    protected String endLocation_;

    /**
     * 总公里数
     */
    protected double kilometre_;

    /**
     * 轨迹点
     */
    protected String contrails_;

    /**
     * 结束状态
     */
    protected int endStatus_;

    /**
     * 分享的用户列表
     */
    protected ArrayList<String> shareUids_;

    /**
     * 轨迹标签
     */
    protected String contrailTag_ = "";

    /**
     * 手机号
     */
    protected String mobile_ = "";


    /**
     * 返回 ContrailInfo 对象的域名列表
     */
    public static ArrayList<String> names() {
        // Returns the 14 field names in pack order; the last three are spelled in underscore form
        // rather than matching their getter names.
        ArrayList<String> ret = new ArrayList<String>(14);
        ret.add("contrailId");
        ret.add("orgId");
        ret.add("uid");
        ret.add("userName");
        ret.add("beginTime");
        ret.add("endTime");
        ret.add("beginLocation");
        ret.add("endLocation");
        ret.add("kilometre");
        ret.add("contrails");
        ret.add("endStatus");
        ret.add("share_uids");
        ret.add("contrail_tag");
        ret.add("mobile");

        return ret;
    }

    /**
     * 返回属性 beginLocation 的值。
     */
    public String getBeginLocation() {
        return beginLocation_;
    }

    /**
     * 返回属性 beginTime 的值。
     */
    public long getBeginTime() {
        return beginTime_;
    }

    /**
     * 返回属性 contrailId 的值。
     */
    public long getContrailId() {
        return contrailId_;
    }

    /**
     * 返回属性 contrailTag 的值。
     */
    public String getContrailTag() {
        return contrailTag_;
    }

    /**
     * 返回属性 contrails 的值。
     */
    public String getContrails() {
        return contrails_;
    }

    /**
     * 返回属性 endLocation 的值。
     */
    public String getEndLocation() {
        return endLocation_;
    }

    /**
     * 返回属性 endStatus 的值。
     */
    public int getEndStatus() {
        return endStatus_;
    }

    /**
     * 返回属性 endTime 的值。
     */
    public long getEndTime() {
        return endTime_;
    }

    /**
     * 返回属性 kilometre 的值。
     */
    public double getKilometre() {
        return kilometre_;
    }

    /**
     * 返回属性 mobile 的值。
     */
    public String getMobile() {
        return mobile_;
    }

    /**
     * 返回属性 orgId 的值。
     */
    public long getOrgId() {
        return orgId_;
    }

    /**
     * 返回属性 shareUids 的值。
     */
    public ArrayList<String> getShareUids() {
        // Returns the stored list itself, so changes made through the returned reference show up
        // in the next packData call.
        return shareUids_;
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
        byte num_elem = 14;
        // Only trailing fields can be dropped: mobile_ goes first, and contrailTag_ is dropped
        // only when mobile_ is also empty. Example: tag "x" with mobile "" gives 13 and writes
        // only the tag; tag "" with mobile "y" gives 14 and writes both, the tag as an empty
        // string. A null mobile_ is not equal to "", so it keeps the count at 14.
        if ("".equals(mobile_)) {
            num_elem = 13;
            if ("".equals(contrailTag_)) {
                num_elem = 12;
            }
        }

        // The count byte must come first, because unpackData reads it before any tag to learn how
        // many fields follow.
        outBuffer.putByte((byte) num_elem);

        outBuffer.putByte((byte) 2);
        outBuffer.putLong(contrailId_);

        outBuffer.putByte((byte) 2);
        outBuffer.putLong(orgId_);

        outBuffer.putByte((byte) 3);
        outBuffer.putString(uid_);

        outBuffer.putByte((byte) 3);
        outBuffer.putString(userName_);

        outBuffer.putByte((byte) 2);
        outBuffer.putLong(beginTime_);

        outBuffer.putByte((byte) 2);
        outBuffer.putLong(endTime_);

        outBuffer.putByte((byte) 3);
        outBuffer.putString(beginLocation_);

        outBuffer.putByte((byte) 3);
        outBuffer.putString(endLocation_);

        outBuffer.putByte((byte) 7);
        outBuffer.putDouble(kilometre_);

        outBuffer.putByte((byte) 3);
        outBuffer.putString(contrails_);

        outBuffer.putByte((byte) 2);
        // endStatus_ is an int but is written with tag 2, the same tag used for the long fields;
        // unpackData checks for 2 and then calls getInt.
        outBuffer.putInt(endStatus_);

        // The list header is tag 4 followed by the element tag 3, then the element count and the
        // strings.
        outBuffer.putByte((byte) 4);
        outBuffer.putByte((byte) 3);

        if (shareUids_ == null) {
            // A null list is written as the single byte 0 instead of an int count, and size()
            // counts it as one byte.
            outBuffer.putByte((byte) 0);
        } else {
            outBuffer.putInt(shareUids_.size());

            for (int i = 0; i < shareUids_.size(); ++i) {
                outBuffer.putString(shareUids_.get(i));
            }
        }

        // Writes exactly the trailing fields that num_elem announced, so the count byte and the
        // body agree: 12 writes neither, 13 writes the tag, and 14 writes both.
        if (num_elem != 12) {
            outBuffer.putByte((byte) 3);
            outBuffer.putString(contrailTag_);
            if (num_elem != 13) {
                outBuffer.putByte((byte) 3);
                outBuffer.putString(mobile_);
            }
        }
    }

    /**
     * 设置属性 beginLocation 的值为输入参数值。
     */
    public void setBeginLocation(String v) {
        beginLocation_ = v;
    }

    /**
     * 设置属性 beginTime 的值为输入参数值。
     */
    public void setBeginTime(long v) {
        beginTime_ = v;
    }

    /**
     * 设置属性 contrailId 的值为输入参数值。
     */
    public void setContrailId(long v) {
        contrailId_ = v;
    }

    /**
     * 设置属性 contrailTag 的值为输入参数值。
     */
    public void setContrailTag(String v) {
        // Setting "" drops this field from the packed output only when mobile_ is also "".
        contrailTag_ = v;
    }

    /**
     * 设置属性 contrails 的值为输入参数值。
     */
    public void setContrails(String v) {
        contrails_ = v;
    }

    /**
     * 设置属性 endLocation 的值为输入参数值。
     */
    public void setEndLocation(String v) {
        endLocation_ = v;
    }

    /**
     * 设置属性 endStatus 的值为输入参数值。
     */
    public void setEndStatus(int v) {
        endStatus_ = v;
    }

    /**
     * 设置属性 endTime 的值为输入参数值。
     */
    public void setEndTime(long v) {
        endTime_ = v;
    }

    /**
     * 设置属性 kilometre 的值为输入参数值。
     */
    public void setKilometre(double v) {
        kilometre_ = v;
    }

    /**
     * 设置属性 mobile 的值为输入参数值。
     */
    public void setMobile(String v) {
        // Any non-empty value makes packData write all 14 fields, including contrailTag_ even when
        // it is empty.
        mobile_ = v;
    }

    /**
     * 设置属性 orgId 的值为输入参数值。
     */
    public void setOrgId(long v) {
        orgId_ = v;
    }

    /**
     * 设置属性 shareUids 的值为输入参数值。
     */
    public void setShareUids(ArrayList<String> v) {
        // Stores the caller's list reference, so later changes the caller makes to that list are
        // packed too.
        shareUids_ = v;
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
        // Repeats the choice made in packData; if either copy changes on its own, size() will
        // disagree with the bytes actually written.
        byte num_elem = 14;
        if ("".equals(mobile_)) {
            num_elem = 13;
            if ("".equals(contrailTag_)) {
                num_elem = 12;
            }
        }
        // 14 = one count byte + 11 tag bytes for the fields up to endStatus_ + the two list header
        // bytes (4 and 3); the helpers below add the value sizes.
        int ret_ = 14;

        ret_ += (com.belrebex.base.component.aace.packer.PackBuffer.longSize(contrailId_));

        ret_ += (com.belrebex.base.component.aace.packer.PackBuffer.longSize(orgId_));

        ret_ += (com.belrebex.base.component.aace.packer.PackBuffer.stringSize(uid_));

        ret_ += (com.belrebex.base.component.aace.packer.PackBuffer.stringSize(userName_));

        ret_ += (com.belrebex.base.component.aace.packer.PackBuffer.longSize(beginTime_));

        ret_ += (com.belrebex.base.component.aace.packer.PackBuffer.longSize(endTime_));

        ret_ += (com.belrebex.base.component.aace.packer.PackBuffer.stringSize(beginLocation_));

        ret_ += (com.belrebex.base.component.aace.packer.PackBuffer.stringSize(endLocation_));

        ret_ += (com.belrebex.base.component.aace.packer.PackBuffer.doubleSize(kilometre_));

        ret_ += (com.belrebex.base.component.aace.packer.PackBuffer.stringSize(contrails_));

        ret_ += (com.belrebex.base.component.aace.packer.PackBuffer.intSize(endStatus_));

        if (shareUids_ == null) {
            // Matches the single 0 byte that packData writes for a null list.
            ++ret_;
        } else {
            ret_ += (com.belrebex.base.component.aace.packer.PackBuffer.intSize(
                    shareUids_.size()));

            int i;
            for (i = 0; i < shareUids_.size(); ++i) {
                ret_ += (com.belrebex.base.component.aace.packer.PackBuffer.stringSize(
                        shareUids_.get(i)));
            }
        }

        if (num_elem != 12) {
            // Each optional string adds one byte for its tag plus its encoded size.
            ++ret_;
            ret_ += (com.belrebex.base.component.aace.packer.PackBuffer.stringSize(contrailTag_));
            if (num_elem != 13) {
                ++ret_;
                ret_ += (com.belrebex.base.component.aace.packer.PackBuffer.stringSize(mobile_));
            }
        }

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
        if (num_elem < 12) {
            // 12 is the minimum because the two trailing strings are optional, so a sender of only
            // the fixed fields is still accepted.
            throw new com.belrebex.base.component.aace.packer.PackException(
                    3,
                    "PACK_LENGTH_ERROR");
        }

        if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(inBuffer.getFieldInfo().type,
                (byte) 2)) {
            // Each field's tag is checked against the tag packData writes for it; a mismatch
            // throws code 5 and leaves the earlier fields already assigned.
            throw new com.belrebex.base.component.aace.packer.PackException(
                    5,
                    "PACK_TYPEMATCH_ERROR");
        }

        contrailId_ = inBuffer.getLong();

        if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(inBuffer.getFieldInfo().type,
                (byte) 2)) {
            throw new com.belrebex.base.component.aace.packer.PackException(
                    5,
                    "PACK_TYPEMATCH_ERROR");
        }

        orgId_ = inBuffer.getLong();

        if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(inBuffer.getFieldInfo().type,
                (byte) 3)) {
            throw new com.belrebex.base.component.aace.packer.PackException(
                    5,
                    "PACK_TYPEMATCH_ERROR");
        }

        uid_ = inBuffer.getString();

        if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(inBuffer.getFieldInfo().type,
                (byte) 3)) {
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

        beginTime_ = inBuffer.getLong();

        if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(inBuffer.getFieldInfo().type,
                (byte) 2)) {
            throw new com.belrebex.base.component.aace.packer.PackException(
                    5,
                    "PACK_TYPEMATCH_ERROR");
        }

        endTime_ = inBuffer.getLong();

        if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(inBuffer.getFieldInfo().type,
                (byte) 3)) {
            throw new com.belrebex.base.component.aace.packer.PackException(
                    5,
                    "PACK_TYPEMATCH_ERROR");
        }

        beginLocation_ = inBuffer.getString();

        if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(inBuffer.getFieldInfo().type,
                (byte) 3)) {
            throw new com.belrebex.base.component.aace.packer.PackException(
                    5,
                    "PACK_TYPEMATCH_ERROR");
        }

        endLocation_ = inBuffer.getString();

        if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(inBuffer.getFieldInfo().type,
                (byte) 7)) {
            throw new com.belrebex.base.component.aace.packer.PackException(
                    5,
                    "PACK_TYPEMATCH_ERROR");
        }

        // kilometre_ uses tag 7, the tag paired with the double values in these classes.
        kilometre_ = inBuffer.getDouble();

        if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(inBuffer.getFieldInfo().type,
                (byte) 3)) {
            throw new com.belrebex.base.component.aace.packer.PackException(
                    5,
                    "PACK_TYPEMATCH_ERROR");
        }

        contrails_ = inBuffer.getString();

        if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(inBuffer.getFieldInfo().type,
                (byte) 2)) {
            throw new com.belrebex.base.component.aace.packer.PackException(
                    5,
                    "PACK_TYPEMATCH_ERROR");
        }

        endStatus_ = inBuffer.getInt();

        if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(inBuffer.getFieldInfo().type,
                (byte) 4)) {
            throw new com.belrebex.base.component.aace.packer.PackException(
                    5,
                    "PACK_TYPEMATCH_ERROR");
        }

        int len = inBuffer.getInt();

        // 防止包格式出错，有过多的内存分配导致服务异常
        if (len > 10485760 || len < 0) {
            // Counts above 10485760 or below zero are refused before allocation, so a corrupt
            // length cannot request a huge list.
            throw new com.belrebex.base.component.aace.packer.PackException(
                    3, "PACK_LENGTH_ERROR");
        }

        // With len 0 no list is created and shareUids_ keeps whatever it held, which is null on a
        // new instance; a list packed as empty can therefore come back as null.
        if (len > 0) {
            shareUids_ = new ArrayList<String>(len);
        }

        int i;
        for (i = 0; i < len; ++i) {
            String v = inBuffer.getString();
            // Elements are appended in stream order; if decoding fails partway, the list keeps the
            // elements read so far.
            shareUids_.add(v);
        }

        int j;

        // Optional fields are read only when the count announces them; otherwise contrailTag_ and
        // mobile_ keep their current values, "" on a new instance, so packing the object again
        // gives the same count.
        if (num_elem >= 13) {
            if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(inBuffer.getFieldInfo().type,
                    (byte) 3)) {
                throw new com.belrebex.base.component.aace.packer.PackException(
                        5,
                        "PACK_TYPEMATCH_ERROR");
            }

            contrailTag_ = inBuffer.getString();

            if (num_elem >= 14) {
                if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(inBuffer.getFieldInfo().type,
                        (byte) 3)) {
                    throw new com.belrebex.base.component.aace.packer.PackException(
                            5,
                            "PACK_TYPEMATCH_ERROR");
                }

                mobile_ = inBuffer.getString();
            }
        }

        // 如果版本多域的个数较大，则通过的对象的域向后跳过预留的域
        for (j = 14; j < num_elem; ++j) {
            // The loop starts at 14, so nothing is skipped for counts of 12 or 13; larger counts
            // skip fields this class does not know, leaving the buffer just past this object.
            inBuffer.skipField();
        }
    }
}
