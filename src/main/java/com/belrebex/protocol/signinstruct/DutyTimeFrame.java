/*
 * Holds a duty entry's fields for sign-in and converts them to and from a PackBuffer stream. The
 * first five fields are always written. The seven later ones are written only up to the last one
 * that is not at its default, where for exSignIn_ the default means null. packData and size
 * compute the field count with the same rule, and size must return exactly the bytes packData
 * writes. unpackData reads that count and fills fields in the order names lists them. Fields the
 * sender left out keep their current values, and any fields past the twelfth are skipped.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DutyTimeFrame implements Packable {
    /**
     * 班次类型
     */
    protected int dutyType_;
    /**
     * 班次状态
     */
    protected int status_;
    /**
     * 顺序
     */
    protected int dutyIndex_;
    /**
     * 班次时间
     */
    protected String dutyTime_;
    /**
     * 班次地址
     */
    protected String address_;
    /**
     * 必签原因
     */
    protected String mustSignReason_ = "";
    /**
     * 异常签到
     */
    protected ExceptionSignIn exSignIn_ = new ExceptionSignIn();
    /**
     * Default 1. When the id is unset and isUpdateSign_ is false, packData treats 1 as a default
     * and can drop this field, provided needCover_ is false and realDutyTime_ is empty.
     */
    protected int dutyTimes_ = 1;
    /**
     * 是否要覆盖以前的签到信息
     */
    protected boolean needCover_ = false;
    /**
     * 实际的考勤时间
     */
    protected String realDutyTime_ = "";
    /**
     * 是否正在修改班次
     */
    protected boolean isUpdateSign_ = false;
    /**
     * -1 marks the id as unset. Any other value makes packData send all twelve fields, and that is
     * the only case in which the id itself is written.
     */
    protected long id_ = -1;

    /**
     * Field names in wire order, twelve entries, matching the order in which packData writes and
     * unpackData reads them.
     */
    public static ArrayList<String> names() {
        ArrayList<String> lst = new ArrayList<String>(12);
        lst.add("dutyType");
        lst.add("status");
        lst.add("dutyIndex");
        lst.add("dutyTime");
        lst.add("address");
        lst.add("mustSignReason");
        lst.add("exSignIn");
        lst.add("dutyTimes");
        lst.add("needCover");
        lst.add("realDutyTime");
        lst.add("isUpdateSign");
        lst.add("id");
        return lst;
    }

    public String getAddress() {
        return address_;
    }

    public int getDutyIndex() {
        return dutyIndex_;
    }

    public String getDutyTime() {
        return dutyTime_;
    }

    public int getDutyTimes() {
        return dutyTimes_;
    }

    public int getDutyType() {
        return dutyType_;
    }

    public ExceptionSignIn getExSignIn() {
        return exSignIn_;
    }

    public long getId() {
        return id_;
    }

    public boolean getIsUpdateSign() {
        return isUpdateSign_;
    }

    public String getMustSignReason() {
        return mustSignReason_;
    }

    public boolean getNeedCover() {
        return needCover_;
    }

    public String getRealDutyTime() {
        return realDutyTime_;
    }

    public int getStatus() {
        return status_;
    }

    @Override
    public void packData(PackBuffer packbuffer_) {
        // The field count is sent first. It is 12 when an id is set and 11 when isUpdateSign_ is
        // true. Otherwise trailing fields at their defaults are dropped one by one from the end,
        // stopping at the first non-default one and never going below the five required fields.
        // Example: a freshly built frame has no id, isUpdateSign_ false, an empty realDutyTime_,
        // needCover_ false and dutyTimes_ 1, giving 10, 9, 8, 7. Its exSignIn_ starts non-null, so
        // the count stops at 7.
        byte valid_ = 11;
        if (id_ == -1) {
            if (!isUpdateSign_) {
                --valid_;
                if ("".equals(realDutyTime_)) {
                    --valid_;
                    if (!needCover_) {
                        --valid_;
                        if (dutyTimes_ == 1) {
                            --valid_;
                            if (exSignIn_ == null) {
                                --valid_;
                                if ("".equals(mustSignReason_)) --valid_;
                            }
                        }
                    }
                }
            }
        } else valid_ = 12;

        // Each field follows as a type tag byte and then its value. The tags are 2 before ints and
        // the long id, 3 before strings, 6 before the nested ExceptionSignIn and 1 before
        // booleans, and these are what unpackData checks with matchType.
        packbuffer_.putByte(valid_);
        packbuffer_.putByte((byte) 2);
        packbuffer_.putInt(dutyType_);
        packbuffer_.putByte((byte) 2);
        packbuffer_.putInt(status_);
        packbuffer_.putByte((byte) 2);
        packbuffer_.putInt(dutyIndex_);
        packbuffer_.putByte((byte) 3);
        packbuffer_.putString(dutyTime_);
        packbuffer_.putByte((byte) 3);
        packbuffer_.putString(address_);
        // At each test the compared number equals the fields already written, so exactly valid_
        // fields go out and the rest are cut off.
        if (valid_ != 5) {
            packbuffer_.putByte((byte) 3);
            packbuffer_.putString(mustSignReason_);
            if (valid_ != 6) {
                // The count can reach 7 or more with exSignIn_ null when a later field is
                // non-default. In that case a new empty ExceptionSignIn is written in its place.
                packbuffer_.putByte((byte) 6);
                (exSignIn_ == null ? new ExceptionSignIn() : exSignIn_).packData(packbuffer_);
                if (valid_ != 7) {
                    packbuffer_.putByte((byte) 2);
                    packbuffer_.putInt(dutyTimes_);
                    if (valid_ != 8) {
                        packbuffer_.putByte((byte) 1);
                        packbuffer_.putBoolean(needCover_);
                        if (valid_ != 9) {
                            packbuffer_.putByte((byte) 3);
                            packbuffer_.putString(realDutyTime_);
                            if (valid_ != 10) {
                                packbuffer_.putByte((byte) 1);
                                packbuffer_.putBoolean(isUpdateSign_);
                                if (valid_ != 11) {
                                    packbuffer_.putByte((byte) 2);
                                    packbuffer_.putLong(id_);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void setAddress(String address_) {
        this.address_ = address_;
    }

    public void setDutyIndex(int dutyIndex_) {
        this.dutyIndex_ = dutyIndex_;
    }

    public void setDutyTime(String dutyTime_) {
        this.dutyTime_ = dutyTime_;
    }

    public void setDutyTimes(int dutyTimes_) {
        this.dutyTimes_ = dutyTimes_;
    }

    public void setDutyType(int dutyType_) {
        this.dutyType_ = dutyType_;
    }

    /**
     * Null is accepted. packData and size substitute an empty ExceptionSignIn, and a null value
     * also lets the count drop this field when the later fields are at their defaults.
     */
    public void setExSignIn(ExceptionSignIn exSignIn_) {
        this.exSignIn_ = exSignIn_;
    }

    public void setId(long id_) {
        this.id_ = id_;
    }

    public void setIsUpdateSign(boolean isUpdateSign_) {
        this.isUpdateSign_ = isUpdateSign_;
    }

    public void setMustSignReason(String mustSignReason_) {
        this.mustSignReason_ = mustSignReason_;
    }

    public void setNeedCover(boolean needCover_) {
        this.needCover_ = needCover_;
    }

    public void setRealDutyTime(String realDutyTime_) {
        this.realDutyTime_ = realDutyTime_;
    }

    public void setStatus(int status_) {
        this.status_ = status_;
    }

    @Override
    public int size() {
        // This repeats packData's field-count rule. The two must stay identical or the computed
        // size will not match the bytes written.
        byte valid_ = 11;
        if (id_ == -1) {
            if (!isUpdateSign_) {
                --valid_;
                if ("".equals(realDutyTime_)) {
                    --valid_;
                    if (!needCover_) {
                        --valid_;
                        if (dutyTimes_ == 1) {
                            --valid_;
                            if (exSignIn_ == null) {
                                --valid_;
                                if ("".equals(mustSignReason_)) --valid_;
                            }
                        }
                    }
                }
            }
        } else valid_ = 12;

        // Starts at 6: one byte for the count plus one tag byte for each of the five required
        // fields. Each optional field then adds its tag byte and its value size, and a boolean
        // counts as two bytes, tag and value together.
        int totalsize_ = 6;
        totalsize_ += PackBuffer.sizeInt(dutyType_);
        totalsize_ += PackBuffer.sizeInt(status_);
        totalsize_ += PackBuffer.sizeInt(dutyIndex_);
        totalsize_ += PackBuffer.sizeString(dutyTime_);
        totalsize_ += PackBuffer.sizeString(address_);
        if (valid_ != 5) {
            ++totalsize_;
            totalsize_ += PackBuffer.sizeString(mustSignReason_);
            if (valid_ != 6) {
                ++totalsize_;
                // Sizes the same placeholder that packData writes when exSignIn_ is null.
                totalsize_ += (exSignIn_ == null ? new ExceptionSignIn() : exSignIn_).size();
                if (valid_ != 7) {
                    ++totalsize_;
                    totalsize_ += PackBuffer.sizeInt(dutyTimes_);
                    if (valid_ != 8) {
                        totalsize_ += 2;
                        if (valid_ != 9) {
                            ++totalsize_;
                            totalsize_ += PackBuffer.sizeString(realDutyTime_);
                            if (valid_ != 10) {
                                totalsize_ += 2;
                                if (valid_ != 11) {
                                    ++totalsize_;
                                    totalsize_ += PackBuffer.sizeLong(id_);
                                }
                            }
                        }
                    }
                }
            }
        }
        return totalsize_;
    }

    @Override
    public void unpackData(PackBuffer packbuffer_) throws PackException {
        byte invalid_;
        byte valid_;
        // The sender's field count. Fewer than the five required fields is rejected as a length
        // error.
        valid_ = packbuffer_.getByte();
        if (valid_ < 5) throw (new PackException(3, "PACK_LENGTH_ERROR"));
        // Each field's type tag must match what packData writes for it, or reading stops with a
        // type-match error. Fields already read by then have already been overwritten.
        if (!PackBuffer.matchType(packbuffer_.getFieldType().baseType, (byte) 2))
            throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
        dutyType_ = packbuffer_.getInt();
        if (!PackBuffer.matchType(packbuffer_.getFieldType().baseType, (byte) 2))
            throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
        status_ = packbuffer_.getInt();
        if (!PackBuffer.matchType(packbuffer_.getFieldType().baseType, (byte) 2))
            throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
        dutyIndex_ = packbuffer_.getInt();
        if (!PackBuffer.matchType(packbuffer_.getFieldType().baseType, (byte) 3))
            throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
        dutyTime_ = packbuffer_.getString();
        if (!PackBuffer.matchType(packbuffer_.getFieldType().baseType, (byte) 3))
            throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
        address_ = packbuffer_.getString();
        // Optional fields are read only up to the count. Those not sent keep whatever value this
        // object held before, so reusing an instance can carry old values over.
        if (valid_ >= 6) {
            if (!PackBuffer.matchType(packbuffer_.getFieldType().baseType, (byte) 3))
                throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
            mustSignReason_ = packbuffer_.getString();
            if (valid_ >= 7) {
                if (!PackBuffer.matchType(packbuffer_.getFieldType().baseType, (byte) 6))
                    throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
                // A null exSignIn_ is replaced before reading. An existing instance is reused and
                // filled by its own unpackData.
                if (exSignIn_ == null) exSignIn_ = new ExceptionSignIn();

                exSignIn_.unpackData(packbuffer_);
                if (valid_ >= 8) {
                    if (!PackBuffer.matchType(packbuffer_.getFieldType().baseType, (byte) 2))
                        throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
                    dutyTimes_ = packbuffer_.getInt();
                    if (valid_ >= 9) {
                        if (!PackBuffer.matchType(packbuffer_.getFieldType().baseType, (byte) 1))
                            throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
                        needCover_ = packbuffer_.getBoolean();
                        if (valid_ >= 10) {
                            if (!PackBuffer.matchType(packbuffer_.getFieldType().baseType, (byte) 3))
                                throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
                            realDutyTime_ = packbuffer_.getString();
                            if (valid_ >= 11) {
                                if (!PackBuffer.matchType(packbuffer_.getFieldType().baseType, (byte) 1))
                                    throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
                                isUpdateSign_ = packbuffer_.getBoolean();
                                if (valid_ >= 12) {
                                    if (!PackBuffer.matchType(packbuffer_.getFieldType().baseType, (byte) 2))
                                        throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
                                    id_ = packbuffer_.getLong();
                                }
                            }
                        }
                    }
                }
            }
        }
        // Fields past the twelfth are skipped so the stream stays aligned for whatever follows.
        // For counts of 12 or less the result is zero or negative and nothing is skipped.
        invalid_ = (byte) (valid_ - 12);
        while (invalid_-- > 0) packbuffer_.skipField();
    }
}
