/*
 * Defines a record of eleven fields that carries two lists of nested TrafficGiveDetail records and
 * moves itself to and from a PackBuffer. packData writes a field-count byte, then each field with
 * its type byte, in the order listed by names. Each list element packs itself, and size adds each
 * element's own size, so both methods descend into the nested records. unpackData reads the fields
 * back in the same order and builds a fresh TrafficGiveDetail for every list element. It throws a
 * PackException on a short header, a bad count or a type mismatch, and skips any trailing fields
 * it does not know.
 */
package com.belrebex.protocol.traffic;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class TrafficGive implements Packable {
    protected long trafficGiveId_;
    protected long orgId_;
    protected int trafficCount_;
    protected String title_;
    protected int trafficSort_;
    protected int trafficType_;
    protected long trafficId_;
    /**
     * Holds nested records that are packed and unpacked through their own methods. The list below,
     * noReceiveDetail_, is handled the same way.
     */
    protected ArrayList<TrafficGiveDetail> receiveDetail_;
    protected ArrayList<TrafficGiveDetail> noReceiveDetail_;
    protected String createTime_;
    protected int giveCount_;

    public TrafficGive() {
    }

    /**
     * The eleven names follow the wire order used by packData, size and unpackData. A new list is
     * returned on each call.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<>(11);
        names.add("trafficGiveId");
        names.add("orgId");
        names.add("trafficCount");
        names.add("title");
        names.add("trafficSort");
        names.add("trafficType");
        names.add("trafficId");
        names.add("receiveDetail");
        names.add("noReceiveDetail");
        names.add("createTime");
        names.add("giveCount");
        return names;
    }

    public String getCreateTime() {
        return this.createTime_;
    }

    public int getGiveCount() {
        return this.giveCount_;
    }

    /**
     * Returns the live list, so changes by the caller show up in later packing.
     */
    public ArrayList<TrafficGiveDetail> getNoReceiveDetail() {
        return this.noReceiveDetail_;
    }

    public long getOrgId() {
        return this.orgId_;
    }

    public ArrayList<TrafficGiveDetail> getReceiveDetail() {
        return this.receiveDetail_;
    }

    public String getTitle() {
        return this.title_;
    }

    public int getTrafficCount() {
        return this.trafficCount_;
    }

    public long getTrafficGiveId() {
        return this.trafficGiveId_;
    }

    public long getTrafficId() {
        return this.trafficId_;
    }

    public int getTrafficSort() {
        return this.trafficSort_;
    }

    public int getTrafficType() {
        return this.trafficType_;
    }

    @Override
    public void packData(PackBuffer _b) {
        // The field count of 11 is compared by unpackData against its minimum before any field is
        // read.
        _b.putType((byte)11);
        _b.putType((byte)2);
        _b.putLong(this.trafficGiveId_);
        _b.putType((byte)2);
        _b.putLong(this.orgId_);
        _b.putType((byte)2);
        _b.putInt(this.trafficCount_);
        _b.putType((byte)3);
        _b.putString(this.title_);
        _b.putType((byte)2);
        _b.putInt(this.trafficSort_);
        _b.putType((byte)2);
        _b.putInt(this.trafficType_);
        _b.putType((byte)2);
        _b.putLong(this.trafficId_);
        // Type byte 4 marks a list, and element type 6 marks its elements as nested records rather
        // than scalars.
        _b.putType((byte)4);
        _b.putType((byte)6);
        // A null list writes a single zero byte instead of a count, and size counts that one byte.
        if(this.receiveDetail_ == null) {
            _b.putType((byte)0);
        } else {
            _b.putInt(this.receiveDetail_.size());

            for(int _i = 0; _i < this.receiveDetail_.size(); ++_i) {
                // Each element writes its own field-count byte and typed fields, so
                // TrafficGiveDetail.unpackData can read it back without outside length
                // information.
                this.receiveDetail_.get(_i).packData(_b);
            }
        }

        _b.putType((byte)4);
        _b.putType((byte)6);
        if(this.noReceiveDetail_ == null) {
            _b.putType((byte)0);
        } else {
            _b.putInt(this.noReceiveDetail_.size());

            for(int _i = 0; _i < this.noReceiveDetail_.size(); ++_i) {
                this.noReceiveDetail_.get(_i).packData(_b);
            }
        }

        // createTime and giveCount come after both lists. A reader must consume every list element
        // exactly to reach them.
        _b.putType((byte)3);
        _b.putString(this.createTime_);
        _b.putType((byte)2);
        _b.putInt(this.giveCount_);
    }

    public void setCreateTime(String _o_) {
        this.createTime_ = _o_;
    }

    public void setGiveCount(int _o_) {
        this.giveCount_ = _o_;
    }

    public void setNoReceiveDetail(ArrayList<TrafficGiveDetail> _o_) {
        this.noReceiveDetail_ = _o_;
    }

    public void setOrgId(long _o_) {
        this.orgId_ = _o_;
    }

    /**
     * Keeps the caller's list reference rather than copying it.
     */
    public void setReceiveDetail(ArrayList<TrafficGiveDetail> _o_) {
        this.receiveDetail_ = _o_;
    }

    public void setTitle(String _o_) {
        this.title_ = _o_;
    }

    public void setTrafficCount(int _o_) {
        this.trafficCount_ = _o_;
    }

    public void setTrafficGiveId(long _o_) {
        this.trafficGiveId_ = _o_;
    }

    public void setTrafficId(long _o_) {
        this.trafficId_ = _o_;
    }

    public void setTrafficSort(int _o_) {
        this.trafficSort_ = _o_;
    }

    public void setTrafficType(int _o_) {
        this.trafficType_ = _o_;
    }

    @Override
    public int size() {
        // field count byte, one type byte per field and one element type byte per list
        int _n_ = 14;
        _n_ += PackBuffer.sizeOfLong(this.trafficGiveId_);
        _n_ += PackBuffer.sizeOfLong(this.orgId_);
        _n_ += PackBuffer.sizeOfInt(this.trafficCount_);
        _n_ += PackBuffer.sizeOfString(this.title_);
        _n_ += PackBuffer.sizeOfInt(this.trafficSort_);
        _n_ += PackBuffer.sizeOfInt(this.trafficType_);
        _n_ += PackBuffer.sizeOfLong(this.trafficId_);
        // A null list contributes the one zero byte that packData writes for it.
        if(this.receiveDetail_ == null) {
            _n_++;
        } else {
            _n_ += PackBuffer.sizeOfInt(this.receiveDetail_.size());

            for(int _i = 0; _i < this.receiveDetail_.size(); ++_i) {
                // Each element reports its own size, which covers its header and all of its
                // fields.
                _n_ += this.receiveDetail_.get(_i).size();
            }
        }

        if(this.noReceiveDetail_ == null) {
            _n_++;
        } else {
            _n_ += PackBuffer.sizeOfInt(this.noReceiveDetail_.size());

            for(int _i = 0; _i < this.noReceiveDetail_.size(); ++_i) {
                _n_ += this.noReceiveDetail_.get(_i).size();
            }
        }

        _n_ += PackBuffer.sizeOfString(this.createTime_);
        _n_ += PackBuffer.sizeOfInt(this.giveCount_);
        return _n_;
    }

    @Override
    public void unpackData(PackBuffer _b) throws PackException {
        // The header length is the sender's field count. Anything under 11 throws
        // PACK_LENGTH_ERROR, code 3, because the fields after the lists could not be present.
        byte _l = _b.readHeaderLength();
        if(_l < 11) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        } else {
            // Each nested check reads one type header and then its value, in pack order. Any
            // mismatch throws PACK_TYPEMATCH_ERROR, code 5, and fields read before that point keep
            // their new values.
            if(PackBuffer.matchesType(_b.readHeader().type, (byte)2)) {
                this.trafficGiveId_ = _b.readLong();
                if(PackBuffer.matchesType(_b.readHeader().type, (byte)2)) {
                    this.orgId_ = _b.readLong();
                    if(PackBuffer.matchesType(_b.readHeader().type, (byte)2)) {
                        this.trafficCount_ = _b.readInt();
                        if(PackBuffer.matchesType(_b.readHeader().type, (byte)3)) {
                            this.title_ = _b.readString();
                            if(PackBuffer.matchesType(_b.readHeader().type, (byte)2)) {
                                this.trafficSort_ = _b.readInt();
                                if(PackBuffer.matchesType(_b.readHeader().type, (byte)2)) {
                                    this.trafficType_ = _b.readInt();
                                    if(PackBuffer.matchesType(_b.readHeader().type, (byte)2)) {
                                        this.trafficId_ = _b.readLong();
                                        if(PackBuffer.matchesType(_b.readHeader().type, (byte)4)) {
                                            int _n = _b.readInt();
                                            // A count that is negative or above 10485760 throws
                                            // PACK_LENGTH_ERROR before a list of that capacity is
                                            // requested.
                                            if(_n <= 10485760 && _n >= 0) {
                                                // A zero count still allocates a new empty list,
                                                // so no elements from an earlier record remain
                                                // and the field is never left null.
                                                if(_n >= 0) {
                                                    this.receiveDetail_ = new ArrayList<>(_n);
                                                }

                                                int _i = 0;

                                                TrafficGiveDetail _i_;
                                                while(_i < _n) {
                                                    // Each element is a new object that reads its own
                                                    // header. A PackException thrown from it propagates,
                                                    // and receiveDetail_ keeps the elements already
                                                    // added.
                                                    _i_ = new TrafficGiveDetail();
                                                    _i_.unpackData(_b);
                                                    this.receiveDetail_.add(_i_);
                                                    ++_i;
                                                }

                                                if(PackBuffer.matchesType(_b.readHeader().type, (byte)4)) {
                                                    _n = _b.readInt();
                                                    if(_n <= 10485760 && _n >= 0) {
                                                        // The same replace-on-every-count rule applies here
                                                        // as for receiveDetail_, so this field also holds
                                                        // only the elements just decoded.
                                                        if(_n >= 0) {
                                                            this.noReceiveDetail_ = new ArrayList<>(_n);
                                                        }

                                                        for(int _j = 0; _j < _n; ++_j) {
                                                            TrafficGiveDetail _detail = new TrafficGiveDetail();
                                                            _detail.unpackData(_b);
                                                            this.noReceiveDetail_.add(_detail);
                                                        }

                                                        // Type byte 3 must follow the second list. Here the
                                                        // element loop must have consumed exactly the packed
                                                        // records for the buffer to line up.
                                                        if(PackBuffer.matchesType(_b.readHeader().type, (byte)3)) {
                                                            this.createTime_ = _b.readString();
                                                            if(PackBuffer.matchesType(_b.readHeader().type, (byte)2)) {
                                                                this.giveCount_ = _b.readInt();

                                                                // Fields past the eleventh are skipped one call
                                                                // each. For example, a header length of 13 gives two
                                                                // skips.
                                                                for(int _k = 11; _k < _l; ++_k) {
                                                                    _b.skip();
                                                                }

                                                            } else {
                                                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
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
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
        }
    }
}
