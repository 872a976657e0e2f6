/*
 * Encodes and decodes an activity record for a PackBuffer: a nested ActivityInfo, an organisation
 * id, a role value, a nested ActivityMember and three counters. packData writes a field count and
 * then each field as a type byte followed by its value, and the nested records pack themselves.
 * size computes the same byte total by the same rules. unpackData reads the fields back in that
 * order and checks each type byte first. The three counters form an optional tail, so both shorter
 * and longer field counts decode.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ActivityDetail implements Packable {
    protected ActivityInfo activityInfo_ = new ActivityInfo();
    protected long orgId_;
    /**
     * Defaults to 1. As a mandatory field it is always written, whatever its value.
     */
    protected int role_ = 1;
    protected ActivityMember userInfo_ = new ActivityMember();
    protected int totalUsersCount_ = 0;
    protected int registerCount_ = 0;
    protected int signCount_ = 0;

    public ActivityDetail() {
    }

    /**
     * Builds a fresh list on every call. It names the fields in exactly the order packData writes
     * them and unpackData reads them.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<>(7);
        names.add("activityInfo");
        names.add("org_id");
        names.add("role");
        names.add("userInfo");
        names.add("totalUsersCount");
        names.add("registerCount");
        names.add("signCount");
        return names;
    }

    public ActivityInfo getActivityInfo() {
        return this.activityInfo_;
    }

    public long getOrgId() {
        return this.orgId_;
    }

    public int getRegisterCount() {
        return this.registerCount_;
    }

    public int getRole() {
        return this.role_;
    }

    public int getSignCount() {
        return this.signCount_;
    }

    public int getTotalUsersCount() {
        return this.totalUsersCount_;
    }

    public ActivityMember getUserInfo() {
        return this.userInfo_;
    }

    @Override
    public void packData(PackBuffer _os_) {
        // Drops trailing zero counters from the count, checking signCount first and stopping at
        // the first non-zero one. For example, signCount 0 and registerCount 3 give 6, so
        // totalUsersCount is still sent even if it is 0. Any non-zero signCount keeps all 7.
        byte _NUM_ = (byte)7;
        if(this.signCount_ == 0) {
            --_NUM_;
            if(this.registerCount_ == 0) {
                --_NUM_;
                if(this.totalUsersCount_ == 0) {
                    --_NUM_;
                }
            }
        }

        _os_.putByte(_NUM_);
        // Type byte 6 marks a nested Packable and 2 marks an int or long. unpackData checks these
        // same values before each read.
        _os_.putByte((byte)6);
        this.activityInfo_.packData(_os_);
        _os_.putByte((byte)2);
        _os_.putLong(this.orgId_);
        _os_.putByte((byte)2);
        _os_.putInt(this.role_);
        _os_.putByte((byte)6);
        this.userInfo_.packData(_os_);
        // The nested ifs emit exactly _NUM_ fields: 4 stops after userInfo, 5 adds
        // totalUsersCount, 6 adds registerCount and 7 adds signCount.
        if(_NUM_ != 4) {
            _os_.putByte((byte)2);
            _os_.putInt(this.totalUsersCount_);
            if(_NUM_ != 5) {
                _os_.putByte((byte)2);
                _os_.putInt(this.registerCount_);
                if(_NUM_ != 6) {
                    _os_.putByte((byte)2);
                    _os_.putInt(this.signCount_);
                }
            }
        }
    }

    public void setActivityInfo(ActivityInfo activityInfo_) {
        this.activityInfo_ = activityInfo_;
    }

    public void setOrgId(long orgId_) {
        this.orgId_ = orgId_;
    }

    public void setRegisterCount(int registerCount_) {
        this.registerCount_ = registerCount_;
    }

    public void setRole(int role_) {
        this.role_ = role_;
    }

    public void setSignCount(int signCount_) {
        this.signCount_ = signCount_;
    }

    public void setTotalUsersCount(int totalUsersCount_) {
        this.totalUsersCount_ = totalUsersCount_;
    }

    public void setUserInfo(ActivityMember userInfo_) {
        this.userInfo_ = userInfo_;
    }

    @Override
    public int size() {
        // Repeats the trimming from packData so the total equals the bytes packData would write.
        // Changing the rule in one method but not the other makes the two disagree.
        byte _NUM_ = 7;
        if(this.signCount_ == 0) {
            --_NUM_;
            if(this.registerCount_ == 0) {
                --_NUM_;
                if(this.totalUsersCount_ == 0) {
                    --_NUM_;
                }
            }
        }

        // one byte for the field count, then one type byte per field
        int _SIZE = 1 + 1 + this.activityInfo_.size() + 1 + PackBuffer.sizeOfLong(this.orgId_) + 1 + PackBuffer.sizeOfInt(this.role_) + 1 + this.userInfo_.size();
        if(_NUM_ != 4) {
            _SIZE += 1 + PackBuffer.sizeOfInt(this.totalUsersCount_);
            if(_NUM_ != 5) {
                _SIZE += 1 + PackBuffer.sizeOfInt(this.registerCount_);
                if(_NUM_ != 6) {
                    _SIZE += 1 + PackBuffer.sizeOfInt(this.signCount_);
                }
            }
        }

        return _SIZE;
    }

    @Override
    public void unpackData(PackBuffer _is_) throws PackException {
        byte _NUM_ = _is_.getByte();
        // Below four fields a mandatory field is absent, so decoding stops with a length error
        // before anything else is read.
        if(_NUM_ < 4) {
            throw new PackException((byte)3, "PACK_LENGTH_ERROR");
        } else {
            if(!PackBuffer.matchType(_is_.getFieldType()._TYPE, (byte)6)) {
                throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
            } else {
                // Recreated only if a setter stored null. Otherwise the existing object is decoded
                // into in place, and its fields are overwritten.
                if(this.activityInfo_ == null) {
                    this.activityInfo_ = new ActivityInfo();
                }

                this.activityInfo_.unpackData(_is_);
                if(!PackBuffer.matchType(_is_.getFieldType()._TYPE, (byte)2)) {
                    throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                } else {
                    this.orgId_ = _is_.getLong();
                    if(!PackBuffer.matchType(_is_.getFieldType()._TYPE, (byte)2)) {
                        throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                    } else {
                        this.role_ = _is_.getInt();
                        if(!PackBuffer.matchType(_is_.getFieldType()._TYPE, (byte)6)) {
                            throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                        } else {
                            if(this.userInfo_ == null) {
                                this.userInfo_ = new ActivityMember();
                            }

                            this.userInfo_.unpackData(_is_);
                            byte i;
                            // Counters are read only when the sender's count reaches them. A
                            // counter beyond that count keeps its previous value on this object
                            // rather than being reset to 0.
                            if(_NUM_ >= 5) {
                                if(!PackBuffer.matchType(_is_.getFieldType()._TYPE, (byte)2)) {
                                    throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                                }

                                this.totalUsersCount_ = _is_.getInt();
                                if(_NUM_ >= 6) {
                                    if(!PackBuffer.matchType(_is_.getFieldType()._TYPE, (byte)2)) {
                                        throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                                    }

                                    this.registerCount_ = _is_.getInt();
                                    if(_NUM_ >= 7) {
                                        if(!PackBuffer.matchType(_is_.getFieldType()._TYPE, (byte)2)) {
                                            throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                                        }

                                        this.signCount_ = _is_.getInt();
                                    }
                                }
                            }

                            // skip fields added by newer protocol versions
                            for(i = 7; i < _NUM_; ++i) {
                                // Starting at 7, the loop consumes _NUM_ - 7 further fields, so
                                // the buffer ends just past this record. For 7 or fewer fields it
                                // does nothing.
                                _is_.skipField();
                            }

                        }
                    }
                }
            }
        }
    }
}
