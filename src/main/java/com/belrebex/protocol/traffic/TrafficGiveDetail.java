/*
 * Defines a flat record of eight fields, with no lists, that moves itself to and from a
 * PackBuffer. TrafficGive uses it as the element type of both its lists. packData writes a
 * field-count byte and then each field behind its type byte, in the order names gives. size adds
 * the sizes of the variable-width values to a fixed base. unpackData reads the fields back in that
 * order, throws on a short header or a mismatched type, and skips fields beyond the eighth.
 */
package com.belrebex.protocol.traffic;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class TrafficGiveDetail implements Packable {
    protected String mobile_;
    /**
     * This is the only field here written with type byte 1, and its value has a fixed one-byte
     * width.
     */
    protected boolean isReceive_;
    protected int trafficCount_;
    protected String receiveTime_;
    protected String activationDate_;
    protected long trafficGiveId_;
    protected String uid_;
    protected String name_;

    public TrafficGiveDetail() {
    }

    /**
     * The name listed for isReceive_ is is_receive, unlike the getter and setter form. Anything
     * matching fields by these names must use that spelling.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<>(8);
        names.add("mobile");
        names.add("is_receive");
        names.add("trafficCount");
        names.add("receiveTime");
        names.add("activationDate");
        names.add("trafficGiveId");
        names.add("uid");
        names.add("name");
        return names;
    }

    public String getActivationDate() {
        return this.activationDate_;
    }

    public boolean getIsReceive() {
        return this.isReceive_;
    }

    public String getMobile() {
        return this.mobile_;
    }

    public String getName() {
        return this.name_;
    }

    public String getReceiveTime() {
        return this.receiveTime_;
    }

    public int getTrafficCount() {
        return this.trafficCount_;
    }

    public long getTrafficGiveId() {
        return this.trafficGiveId_;
    }

    public String getUid() {
        return this.uid_;
    }

    @Override
    public void packData(PackBuffer _b) {
        // The field count of 8 is read back by unpackData as the header length.
        _b.putType((byte)8);
        _b.putType((byte)3);
        _b.putString(this.mobile_);
        // Type byte 1 precedes the boolean. Type byte 2 precedes the int and long values, and type
        // byte 3 precedes each string.
        _b.putType((byte)1);
        _b.putBoolean(this.isReceive_);
        _b.putType((byte)2);
        _b.putInt(this.trafficCount_);
        _b.putType((byte)3);
        _b.putString(this.receiveTime_);
        _b.putType((byte)3);
        _b.putString(this.activationDate_);
        _b.putType((byte)2);
        _b.putLong(this.trafficGiveId_);
        _b.putType((byte)3);
        _b.putString(this.uid_);
        _b.putType((byte)3);
        _b.putString(this.name_);
    }

    public void setActivationDate(String _o_) {
        this.activationDate_ = _o_;
    }

    /**
     * Only this setter and getter use the Is prefix. Callers looking up accessors by field name
     * must account for that.
     */
    public void setIsReceive(boolean _o_) {
        this.isReceive_ = _o_;
    }

    public void setMobile(String _o_) {
        this.mobile_ = _o_;
    }

    public void setName(String _o_) {
        this.name_ = _o_;
    }

    public void setReceiveTime(String _o_) {
        this.receiveTime_ = _o_;
    }

    public void setTrafficCount(int _o_) {
        this.trafficCount_ = _o_;
    }

    public void setTrafficGiveId(long _o_) {
        this.trafficGiveId_ = _o_;
    }

    public void setUid(String _o_) {
        this.uid_ = _o_;
    }

    @Override
    public int size() {
        // field count byte, one type byte per field and the boolean value
        int _n_ = 10;
        // Only the variable-width values are added here. The boolean's single byte is already
        // inside the base of 10.
        _n_ += PackBuffer.sizeOfString(this.mobile_);
        _n_ += PackBuffer.sizeOfInt(this.trafficCount_);
        _n_ += PackBuffer.sizeOfString(this.receiveTime_);
        _n_ += PackBuffer.sizeOfString(this.activationDate_);
        _n_ += PackBuffer.sizeOfLong(this.trafficGiveId_);
        _n_ += PackBuffer.sizeOfString(this.uid_);
        _n_ += PackBuffer.sizeOfString(this.name_);
        return _n_;
    }

    @Override
    public void unpackData(PackBuffer _b) throws PackException {
        // The header length is the sender's field count. Fewer than 8 throws PACK_LENGTH_ERROR,
        // code 3.
        byte _l = _b.readHeaderLength();
        if(_l < 8) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        } else {
            // Fields are read in pack order, each after checking its type byte. Any mismatch
            // throws PACK_TYPEMATCH_ERROR, code 5, and fields read before it keep their new
            // values.
            if(PackBuffer.matchesType(_b.readHeader().type, (byte)3)) {
                this.mobile_ = _b.readString();
                if(PackBuffer.matchesType(_b.readHeader().type, (byte)1)) {
                    this.isReceive_ = _b.readBoolean();
                    if(PackBuffer.matchesType(_b.readHeader().type, (byte)2)) {
                        this.trafficCount_ = _b.readInt();
                        if(PackBuffer.matchesType(_b.readHeader().type, (byte)3)) {
                            this.receiveTime_ = _b.readString();
                            if(PackBuffer.matchesType(_b.readHeader().type, (byte)3)) {
                                this.activationDate_ = _b.readString();
                                if(PackBuffer.matchesType(_b.readHeader().type, (byte)2)) {
                                    this.trafficGiveId_ = _b.readLong();
                                    if(PackBuffer.matchesType(_b.readHeader().type, (byte)3)) {
                                        this.uid_ = _b.readString();
                                        if(PackBuffer.matchesType(_b.readHeader().type, (byte)3)) {
                                            this.name_ = _b.readString();

                                            // Fields past the eighth are skipped one call each.
                                            // This leaves the buffer at the next element when the
                                            // record sits inside a TrafficGive list.
                                            for(int _i = 8; _i < _l; ++_i) {
                                                _b.skip();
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
