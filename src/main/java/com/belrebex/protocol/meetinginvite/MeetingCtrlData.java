/*
 * Serializes a switch-style control record to and from a PackBuffer: a list of MeetingSubCtrlData
 * children, a key, a name, a boolean and two display strings. packData writes a field-count byte
 * and then, for each field, type tag bytes followed by the value. size computes the exact byte
 * total of that same output, and unpackData reads it back in the same fixed order, checking each
 * tag. packData and size must apply identical trimming rules, or the reported size will disagree
 * with the bytes written. Children are packed, sized and unpacked through their own methods.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class MeetingCtrlData implements Packable {

    public MeetingCtrlData () {
    }

    protected ArrayList<MeetingSubCtrlData> childs_;
    protected String switchKey_;
    protected String switchName_;
    protected boolean switchValue_ = false;
    protected String displayTrue_ = "";
    protected String displayFalse_ = "";

    /**
     * Field names in wire order; each position matches the order in which packData writes and
     * unpackData reads.
     */
    public static ArrayList <String> names(){
        ArrayList <String> fields = new ArrayList <String>(6);
        fields.add("childs");
        fields.add("switchKey");
        fields.add("switchName");
        fields.add("switchValue");
        fields.add("displayTrue");
        fields.add("displayFalse");
        return fields;
    }

    public ArrayList<MeetingSubCtrlData> getChilds () {
        return childs_;
    }

    public String getDisplayFalse () {
        return displayFalse_;
    }

    public String getDisplayTrue () {
        return displayTrue_;
    }

    public String getSwitchKey () {
        return switchKey_;
    }

    public String getSwitchName () {
        return switchName_;
    }

    public boolean getSwitchValue () {
        return switchValue_;
    }

    @Override
    public void packData(PackBuffer _b) {
        // trailing fields still at their defaults are left out
        byte _n = (byte)6;
        // Only a run of trailing defaults is trimmed: displayFalse first, then displayTrue, then
        // switchValue, each only if every later field was already dropped. For example,
        // displayTrue "on" with displayFalse "" gives 5, so switchValue is still written even when
        // false. A null string is not equal to "" and so counts as set. The first three fields are
        // never dropped, so _n ranges from 3 to 6.
        if("".equals(displayFalse_)) {
            _n--;
            if("".equals(displayTrue_)) {
                _n--;
                if(!switchValue_) {
                    _n--;
                }
            }
        }
        byte field0;
        _b.putByte(_n);
        _b.putByte((byte)4);
        field0 = (byte)6;
        _b.putByte(field0);
        // A null list is written as a single 0 byte instead of an int count; size charges exactly
        // one byte for this case.
        if (childs_ == null) {
            _b.putByte((byte)0);
        } else {
            _b.putInt(childs_.size());
            for (int i_ = 0; i_ < childs_.size(); i_++) {
                childs_.get(i_).packData(_b);
            }
        }
        field0 = (byte)3;
        _b.putByte(field0);
        _b.putString(switchKey_);
        field0 = (byte)3;
        _b.putByte(field0);
        _b.putString(switchName_);
        // Each early return stops right after the last field counted in _n, so the stream holds
        // exactly _n fields.
        if(_n == 3) {
            return;
        }

        field0 = (byte)1;
        _b.putByte(field0);
        _b.putBoolean(switchValue_);
        if(_n == 4) {
            return;
        }

        field0 = (byte)3;
        _b.putByte(field0);
        _b.putString(displayTrue_);
        if(_n == 5) {
            return;
        }

        field0 = (byte)3;
        _b.putByte(field0);
        _b.putString(displayFalse_);
    }

    public void setChilds (ArrayList<MeetingSubCtrlData> childs_) {
        this.childs_ = childs_;
    }

    public void setDisplayFalse (String displayFalse_) {
        this.displayFalse_ = displayFalse_;
    }

    public void setDisplayTrue (String displayTrue_) {
        this.displayTrue_ = displayTrue_;
    }

    public void setSwitchKey (String switchKey_) {
        this.switchKey_ = switchKey_;
    }

    public void setSwitchName (String switchName_) {
        this.switchName_ = switchName_;
    }

    public void setSwitchValue (boolean switchValue_) {
        this.switchValue_ = switchValue_;
    }

    @Override
    public int size() {
        byte _n = (byte)6;
        if("".equals(displayFalse_)) {
            _n--;
            if("".equals(displayTrue_)) {
                _n--;
                if(!switchValue_) {
                    _n--;
                }
            }
        }
        int _s = 0;
        int utf8size;
        // One byte for the field count and the two tag bytes that open the childs field, matching
        // the first three putByte calls in packData.
        _s++;
        _s++;
        _s++;
        if (childs_ == null)
            _s ++;
        else {
            _s += PackBuffer.sizeInt(childs_.size());
            for (int i_ = 0; i_ < childs_.size(); i_++) 
                _s += childs_.get(i_).size();
        }
        _s++;
        utf8size = PackBuffer.sizeString(switchKey_);
        _s += utf8size;
        _s++;
        utf8size = PackBuffer.sizeString(switchName_);
        _s += utf8size;
        if(_n == 3) {
            return _s;
        }

        // One tag byte plus one byte charged for the boolean value.
        _s++;
        _s++;
        if(_n == 4) {
            return _s;
        }

        _s++;
        utf8size = PackBuffer.sizeString(displayTrue_);
        _s += utf8size;
        if(_n == 5) {
            return _s;
        }

        _s++;
        utf8size = PackBuffer.sizeString(displayFalse_);
        _s += utf8size;
        return _s;
    }

    @Override
    public void unpackData(PackBuffer _b) throws PackException {
        int _len = _b.getByte();
        // A count below 3 cannot hold the required childs, switchKey and switchName.
        if (_len < 3) {
            throw new PackException(3,"PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(_b.getFieldType().type, (byte)4)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        int _vlen0 = _b.getInt();
        // Negative counts and counts above 10485760 are rejected before the list is allocated.
        if (_vlen0 > 10485760 || _vlen0 < 0) {
            throw new PackException(3,"PACK_LENGTH_ERROR");
        }
        // With a count of 0 no list is created, so childs_ keeps whatever it held before this call
        // (null on a fresh instance).
        if (_vlen0 > 0)
            childs_ = new ArrayList<MeetingSubCtrlData>(_vlen0);
        for (int i = 0; i < _vlen0; i++) {
            MeetingSubCtrlData v = new MeetingSubCtrlData();
            v.unpackData(_b);
            childs_.add(v);
        }
        if (!PackBuffer.matchType(_b.getFieldType().type, (byte)3)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        switchKey_ = _b.getString();
        if (!PackBuffer.matchType(_b.getFieldType().type, (byte)3)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        switchName_ = _b.getString();
        // 6 is the number of fields this class reads; the loop at the end runs only when all six
        // were present, and it skips _len minus 6 further fields.
        byte i = 6;
        if (_len < 4) {
            return;
        }
        if (!PackBuffer.matchType(_b.getFieldType().type, (byte)1)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        switchValue_ = _b.getBoolean();
        // Optional fields that are absent keep their current values, which are the declared
        // defaults only on a fresh object.
        if (_len < 5) {
            return;
        }

        if (!PackBuffer.matchType(_b.getFieldType().type, (byte)3)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        displayTrue_ = _b.getString();
        if (_len < 6) {
            return;
        }

        if (!PackBuffer.matchType(_b.getFieldType().type, (byte)3)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        displayFalse_ = _b.getString();
        // skip fields this version does not know
        for (; i < _len; i++) {
	    _b.skipField();
        }
    }
};
