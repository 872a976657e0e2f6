/*
 * Defines a record of seven fields that writes itself to, and reads itself from, a PackBuffer in a
 * fixed field order. The names, packData, size and unpackData methods all follow that order:
 * trafficId, trafficCount, orgId, endDate, effectiveTime, then the two lists. The record starts
 * with a field-count byte, and each field is preceded by a type byte. size must count exactly the
 * bytes packData writes. unpackData checks every type byte, fails with a PackException on the
 * first mismatch, and skips any fields past the seventh.
 */
package com.belrebex.protocol.traffic;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class TrafficCount implements Packable {
    protected long trafficId_;
    protected int trafficCount_;
    protected long orgId_;
    protected String endDate_;
    protected int effectiveTime_;
    protected ArrayList<Integer> trafficTypeList_;
    protected ArrayList<Long> deptIds_;

    public TrafficCount() {
    }

    /**
     * Returns the field names in the same order as the wire layout. A new list is built on each
     * call, so a caller may change it freely.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<>(7);
        names.add("trafficId");
        names.add("trafficCount");
        names.add("orgId");
        names.add("endDate");
        names.add("effectiveTime");
        names.add("trafficTypeList");
        names.add("deptIds");
        return names;
    }

    /**
     * Returns the stored list itself, not a copy. A caller who changes it changes what the next
     * packData call writes.
     */
    public ArrayList<Long> getDeptIds() {
        return this.deptIds_;
    }

    public int getEffectiveTime() {
        return this.effectiveTime_;
    }

    public String getEndDate() {
        return this.endDate_;
    }

    public long getOrgId() {
        return this.orgId_;
    }

    public int getTrafficCount() {
        return this.trafficCount_;
    }

    public long getTrafficId() {
        return this.trafficId_;
    }

    public ArrayList<Integer> getTrafficTypeList() {
        return this.trafficTypeList_;
    }

    @Override
    public void packData(PackBuffer _b) {
        // The field count of 7 is what unpackData later reads back as the header length and checks
        // against its minimum.
        _b.putType((byte)7);
        // Type byte 2 is written before each long and int value, and type byte 3 before the
        // string.
        _b.putType((byte)2);
        _b.putLong(this.trafficId_);
        _b.putType((byte)2);
        _b.putInt(this.trafficCount_);
        _b.putType((byte)2);
        _b.putLong(this.orgId_);
        _b.putType((byte)3);
        _b.putString(this.endDate_);
        _b.putType((byte)2);
        _b.putInt(this.effectiveTime_);
        // Type byte 4 marks a list and is followed by the element type byte, 2 here, before the
        // count.
        _b.putType((byte)4);
        _b.putType((byte)2);
        // A null list is written as a single zero byte where the count would go. An empty non-null
        // list writes the count 0 through putInt instead.
        if(this.trafficTypeList_ == null) {
            _b.putType((byte)0);
        } else {
            _b.putInt(this.trafficTypeList_.size());

            for(int _i = 0; _i < this.trafficTypeList_.size(); ++_i) {
                _b.putInt(this.trafficTypeList_.get(_i).intValue());
            }
        }

        _b.putType((byte)4);
        _b.putType((byte)2);
        if(this.deptIds_ == null) {
            _b.putType((byte)0);
        } else {
            _b.putInt(this.deptIds_.size());

            for(int _i = 0; _i < this.deptIds_.size(); ++_i) {
                _b.putLong(this.deptIds_.get(_i).longValue());
            }
        }

    }

    /**
     * Stores the caller's list reference directly, so later changes to that list still affect
     * packing.
     */
    public void setDeptIds(ArrayList<Long> _o_) {
        this.deptIds_ = _o_;
    }

    public void setEffectiveTime(int _o_) {
        this.effectiveTime_ = _o_;
    }

    public void setEndDate(String _o_) {
        this.endDate_ = _o_;
    }

    public void setOrgId(long _o_) {
        this.orgId_ = _o_;
    }

    public void setTrafficCount(int _o_) {
        this.trafficCount_ = _o_;
    }

    public void setTrafficId(long _o_) {
        this.trafficId_ = _o_;
    }

    public void setTrafficTypeList(ArrayList<Integer> _o_) {
        this.trafficTypeList_ = _o_;
    }

    @Override
    public int size() {
        // field count byte, one type byte per field and one element type byte per list
        int _n_ = 10;
        // Each value's width comes from the matching PackBuffer sizeOf call, so variable-width
        // encodings agree with what the put calls write.
        _n_ += PackBuffer.sizeOfLong(this.trafficId_);
        _n_ += PackBuffer.sizeOfInt(this.trafficCount_);
        _n_ += PackBuffer.sizeOfLong(this.orgId_);
        _n_ += PackBuffer.sizeOfString(this.endDate_);
        _n_ += PackBuffer.sizeOfInt(this.effectiveTime_);
        // A null list adds the one zero byte that packData writes in place of a count.
        if(this.trafficTypeList_ == null) {
            _n_++;
        } else {
            // A non-null list adds the size of its count plus the size of every element, matching
            // the loop in packData.
            _n_ += PackBuffer.sizeOfInt(this.trafficTypeList_.size());

            for(int _i = 0; _i < this.trafficTypeList_.size(); ++_i) {
                _n_ += PackBuffer.sizeOfInt(this.trafficTypeList_.get(_i).intValue());
            }
        }

        if(this.deptIds_ == null) {
            _n_++;
        } else {
            _n_ += PackBuffer.sizeOfInt(this.deptIds_.size());

            for(int _i = 0; _i < this.deptIds_.size(); ++_i) {
                _n_ += PackBuffer.sizeOfLong(this.deptIds_.get(_i).longValue());
            }
        }

        return _n_;
    }

    @Override
    public void unpackData(PackBuffer _b) throws PackException {
        // The header length is the number of fields the sender packed. Fewer than 7 cannot fill
        // every field here, so decoding stops with PACK_LENGTH_ERROR, code 3.
        byte _l = _b.readHeaderLength();
        if(_l < 7) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        } else {
            // Fields are read strictly in pack order. Any type mismatch throws
            // PACK_TYPEMATCH_ERROR, code 5, and fields already read keep their new values.
            if(PackBuffer.matchesType(_b.readHeader().type, (byte)2)) {
                this.trafficId_ = _b.readLong();
                if(PackBuffer.matchesType(_b.readHeader().type, (byte)2)) {
                    this.trafficCount_ = _b.readInt();
                    if(PackBuffer.matchesType(_b.readHeader().type, (byte)2)) {
                        this.orgId_ = _b.readLong();
                        if(PackBuffer.matchesType(_b.readHeader().type, (byte)3)) {
                            this.endDate_ = _b.readString();
                            if(PackBuffer.matchesType(_b.readHeader().type, (byte)2)) {
                                this.effectiveTime_ = _b.readInt();
                                if(PackBuffer.matchesType(_b.readHeader().type, (byte)4)) {
                                    int _n = _b.readInt();
                                    // A count that is negative or above 10485760 throws
                                    // PACK_LENGTH_ERROR before any list is allocated.
                                    if(_n <= 10485760 && _n >= 0) {
                                        // Only a positive count replaces the list. With a count of
                                        // zero the field keeps whatever it held before, which is
                                        // null on a freshly built object.
                                        if(_n > 0) {
                                            this.trafficTypeList_ = new ArrayList<>(_n);
                                        }

                                        int _i = 0;

                                        Integer _i_;
                                        while(_i < _n) {
                                            _i_ = new Integer(_b.readInt());
                                            this.trafficTypeList_.add(_i_);
                                            ++_i;
                                        }

                                        if(PackBuffer.matchesType(_b.readHeader().type, (byte)4)) {
                                            _n = _b.readInt();
                                            if(_n <= 10485760 && _n >= 0) {
                                                if(_n > 0) {
                                                    this.deptIds_ = new ArrayList<>(_n);
                                                }

                                                for(int _j = 0; _j < _n; ++_j) {
                                                    Long _id = new Long(_b.readLong());
                                                    this.deptIds_.add(_id);
                                                }

                                                // Fields past the seventh are skipped one call each.
                                                // For example, a header length of 9 gives two skips,
                                                // leaving the buffer at whatever follows this
                                                // record.
                                                for(int _k = 7; _k < _l; ++_k) {
                                                    _b.skip();
                                                }

                                            } else {
                                                throw new PackException(3, "PACK_LENGTH_ERROR");
                                            }
                                        } else {
                                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                        }
                                    } else {
                                        throw new PackException(3, "PACK_LENGTH_ERROR");
                                    }
                                } else {
                                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                }
                            } else {
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                            }
                        } else {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }
                    } else {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
        }
    }
}
