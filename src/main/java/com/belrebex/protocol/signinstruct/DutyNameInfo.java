/*
 * Packs an integer id and a name string, after a field count of 2, with tags 2 and 3. size returns
 * the same byte total. unpackData reads both back in that order, rejects fewer than two fields and
 * skips any extras.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DutyNameInfo implements Packable
{   
    protected int dutyId_;
    protected String dutyName_;
    
    public DutyNameInfo()
    {
    }

    public static ArrayList<String> names()
    {
        ArrayList<String> _fields = new ArrayList<String>(2);
        _fields.add("dutyId");
        _fields.add("dutyName");
        return _fields;
    }

    public int getDutyId()
    {
        return dutyId_;
    }

    public String getDutyName()
    {
        return dutyName_;
    }

    @Override
    public void packData(PackBuffer _buf)
    {
        byte _len = 2;
        _buf.putByte((byte)_len);  

        // Type tags: 2 integer, 3 string
        _buf.putByte((byte) 2);
        _buf.putInt( dutyId_);
        _buf.putByte((byte) 3);
        _buf.putString( dutyName_);
    }

    public void setDutyId(int _data)
    {
        dutyId_ = _data;
    }

    public void setDutyName(String _data)
    {
        dutyName_ = _data;
    }

    @Override
    public int size()
    {
        // Field count byte plus one type byte per field
        int _total = 3;
        // The three fixed bytes plus what PackBuffer reports for the int and the string; changing
        // either field's type means updating these calls and the tags together.
        _total += (PackBuffer.sizeOfInt( dutyId_));
        _total += (PackBuffer.sizeOfString( dutyName_));
        return _total;
    }

    @Override
    public void unpackData(PackBuffer _buf) throws PackException
    {
        int _len = _buf.getByte();
        // A count below two fails with code 3; a wrong tag on either field fails with code 5.
        if (_len < 2){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType( _buf.getFieldType().type, (byte) 2)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        dutyId_ = _buf.getInt();
        if (!PackBuffer.matchType( _buf.getFieldType().type, (byte) 3)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        dutyName_ = _buf.getString();

        // Skip fields added by newer protocol versions
        for (int _local_len = 2; _local_len < _len; _local_len++){
            // Unknown trailing fields are skipped one by one; for example, a count of 3 skips one.
            _buf.skipField();
        }
    }
}
