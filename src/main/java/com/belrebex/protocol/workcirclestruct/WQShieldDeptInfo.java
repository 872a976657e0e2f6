/*
 * Packs a deptId stored as a long under tag 2 and a name string under tag 3, behind a count byte
 * of 2. unpacking reads the same layout, rejects counts below 2 and skips extra trailing fields.
 */
package com.belrebex.protocol.workcirclestruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class WQShieldDeptInfo implements Packable {

    protected long	deptId_;
    protected String	name_;

    public WQShieldDeptInfo() {
    }

    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(2);
        fields.add("deptId");
        fields.add("name");
        return fields;
    }

    public long getDeptId() {
        return deptId_;
    }

    public String getName() {
        return name_;
    }

    @Override
    public void packData(PackBuffer _os_) {
        // Readers use this count to decide how many trailing fields to skip, so it must equal the
        // number of fields written below.
        byte _pack_cnt_ = (byte)2;
        _os_.putByte(_pack_cnt_);
        _os_.putByte((byte)2);
        _os_.putLong(deptId_);
        _os_.putByte((byte)3);
        _os_.putString(name_);

    }

    public void setDeptId(long deptId) {
        this.deptId_ = deptId;
    }

    public void setName(String name) {
        this.name_ = name;
    }

    @Override
    public int size() {
        // Count byte plus, for each field, one tag byte and its value size: 1 + (1 + sizeLong) +
        // (1 + sizeString).
        int _sz_ = 1;
        _sz_ += 1 + PackBuffer.sizeLong(deptId_);
        _sz_ += 1 + PackBuffer.sizeString(name_);
        return _sz_;
    }

    @Override
    public void unpackData(PackBuffer _os_) throws PackException {
        // A count under 2 throws code 3; a larger count leaves count minus 2 fields to skip after
        // name_.
        int _sz_ = _os_.getByte();
        if(_sz_ < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        int _limit_sz_ = _sz_ - 2;
        // deptId_ must arrive under the numeric tag 2 and name_ under tag 3; either mismatch
        // throws code 5.
        if(!PackBuffer.matchType(_os_.getField().type, (byte)2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        deptId_ = _os_.getLong();
        if(!PackBuffer.matchType(_os_.getField().type, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        name_ = _os_.getString();

        for(; _limit_sz_ > 0; --_limit_sz_) {
            _os_.skipField();
        }
    }

}
