/*
 * Packs a nested DutyNameInfo struct followed by a list of TimeSection structs, after a field
 * count of 2. The struct goes out as tag 6 and its own packData. The list goes out as tag 4,
 * element tag 6, a count and each section. size adds dutyInfo_.size() to the fixed bytes and the
 * list cost. unpackData reads the struct and the list back, then skips any extra fields.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DutyInfoTime implements Packable
{   
    protected DutyNameInfo dutyInfo_;
    protected ArrayList<TimeSection> timeList_;
    
    public DutyInfoTime()
    {
        // dutyInfo_ starts non-null because packData and size call into it without a null check;
        // after setDutyInfo(null), both throw NullPointerException.
        dutyInfo_ = new DutyNameInfo();
    }

    public static ArrayList<String> names()
    {
        ArrayList<String> _fields = new ArrayList<String>(2);
        _fields.add("dutyInfo");
        _fields.add("timeList");
        return _fields;
    }

    public DutyNameInfo getDutyInfo()
    {
        return dutyInfo_;
    }

    /**
     * 班次的时间段
     */
    public ArrayList<TimeSection> getTimeList()
    {
        return timeList_;
    }

    @Override
    public void packData(PackBuffer _buf)
    {
        byte _len = 2;
        _buf.putByte((byte)_len);  

        // Type tags: 6 struct, 4 list; a null list is written as length 0
        _buf.putByte((byte) 6);
        dutyInfo_.packData(_buf);
        _buf.putByte((byte) 4);
        _buf.putByte((byte) 6);
        if (timeList_ == null){
            _buf.putByte((byte) 0);
        } else {
            _buf.putInt(timeList_.size());
            for (int _i0 = 0; _i0 < timeList_.size(); _i0++){
                // Each section must be non-null, since its packData is called directly.
                timeList_.get(_i0).packData(_buf);
            }
        }
    }

    public void setDutyInfo(DutyNameInfo _data)
    {
        dutyInfo_ = _data;
    }

    public void setTimeList(ArrayList<TimeSection> _data)
    {
        timeList_ = _data;
    }

    @Override
    public int size()
    {
        // Field count byte, struct type byte and two list type bytes
        int _total = dutyInfo_.size() + 4;
        // A null list costs 1 byte for its zero, while an empty non-null list costs sizeOfInt(0).
        if (timeList_ == null){
            _total += 1;
        } else {
            _total += (PackBuffer.sizeOfInt( timeList_.size()));
            for (int _i0 = 0; _i0 < timeList_.size(); _i0++){
                _total += timeList_.get(_i0).size();
            }
        }
        return _total;
    }

    @Override
    public void unpackData(PackBuffer _buf) throws PackException
    {
        int _len = _buf.getByte();
        if (_len < 2){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType( _buf.getFieldType().type, (byte) 6)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // The struct is recreated here, so a record whose dutyInfo_ was set to null can still be
        // unpacked into.
        if (dutyInfo_ == null){
            dutyInfo_ = new DutyNameInfo();
        }
        dutyInfo_.unpackData(_buf);
        if (!PackBuffer.matchType( _buf.getFieldType().type, (byte) 4)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int _llen0 = _buf.getInt();
        // Negative counts, or counts above 10485760, fail with code 3 before allocation.
        if (_llen0 > 10 * 1024 * 1024 || _llen0 < 0){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // A zero count leaves timeList_ at its previous value, which is null unless it was set
        // before.
        if (_llen0 > 0){
            timeList_ = new ArrayList<TimeSection>(_llen0);
        }
        for (int _i0 = 0; _i0 < _llen0; _i0++){
            TimeSection _v0;
            _v0 = new TimeSection();
            _v0.unpackData(_buf);
            timeList_.add(_v0);
        }

        // Skip fields added by newer protocol versions
        for (int _local_len = 2; _local_len < _len; _local_len++){
            _buf.skipField();
        }
    }
}
