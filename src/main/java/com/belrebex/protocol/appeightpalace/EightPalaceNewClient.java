/*
 * Wraps a list of grid entries plus an isDefault flag and converts them to and from the PackBuffer
 * wire form. packData writes a field count of 2, then the list as a list tag, an element tag, a
 * count and each entry's own packData output, then the boolean with its tag. unpackData walks the
 * same layout and hands each element to EightPalaceClientInfo.unpackData. size sums the same
 * pieces, including each entry's own size.
 */
package com.belrebex.protocol.appeightpalace;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 *<pre>
 *新宫格返回对象
 *</pre>
 */
public class EightPalaceNewClient implements Packable
{
    protected boolean isDefault_;
    protected java.util.ArrayList<EightPalaceClientInfo> eightPalaceClientList_;

    static public ArrayList<String> names()
    {
        ArrayList<String> names = new ArrayList<String>(2);
        names.add("eightPalaceClientList");
        names.add("isDefault");
        return names;
    }

    public java.util.ArrayList<EightPalaceClientInfo> getEightPalaceClientList()
    {
        return eightPalaceClientList_;
    }

    public boolean getIsDefault()
    {
        return isDefault_;
    }

    public void packData(PackBuffer output)
    {
        output.putByte((byte)2);
        output.putByte((byte)4);
        output.putByte((byte)6);
        // A null list is written as a single zero byte in place of the int count and elements;
        // size mirrors this by adding 1.
        if(eightPalaceClientList_ == null)
        {
            output.putByte((byte)0);
        }
        else
        {
            output.putInt(eightPalaceClientList_.size());
            for(int i=0; i < eightPalaceClientList_.size(); i++)
            {
                eightPalaceClientList_.get(i).packData(output);
            }
        }
        output.putByte((byte)1);
        output.putBoolean(isDefault_);
    }

    public void setEightPalaceClientList(java.util.ArrayList<EightPalaceClientInfo> eightPalaceClientList)
    {
        eightPalaceClientList_ = eightPalaceClientList;
    }

    public void setIsDefault(boolean isDefault)
    {
        isDefault_ = isDefault;
    }

    public int size()
    {
        // 5 covers the count byte, the list tag, the element tag and the boolean's tag, plus one
        // more for the boolean value itself.
        int _nSize_ = 5;
        if(eightPalaceClientList_ == null)
        {
            _nSize_ += 1;
        }
        else
        {
            _nSize_ += PackBuffer.intSize(eightPalaceClientList_.size());
            for(int i=0; i < eightPalaceClientList_.size(); i++)
            {
                _nSize_ += eightPalaceClientList_.get(i).size();
            }
        }
        return _nSize_;
    }

    public void unpackData(PackBuffer input)
        throws PackException
    {
        byte nLength = input.getByte();
        if(nLength < 2)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if(!PackBuffer.matchType(input.getFieldType().baseType, (byte)4))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int eightPalaceClientList_nSize_ = input.getInt();
        // A count above 10485760 or below zero fails with code 3 before anything is allocated, so
        // a corrupt count cannot size a huge list.
        if(eightPalaceClientList_nSize_ > 10485760 || eightPalaceClientList_nSize_ < 0)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // For a zero count no list is created, and the field keeps its prior value, which is null
        // on a fresh object; readers of getEightPalaceClientList must allow for null.
        if(eightPalaceClientList_nSize_ > 0)
        {
            eightPalaceClientList_ = new java.util.ArrayList<EightPalaceClientInfo>(eightPalaceClientList_nSize_);
        }
        for(int i = 0; i < eightPalaceClientList_nSize_; i++)
        {
            EightPalaceClientInfo eightPalaceClientList_i_ = new EightPalaceClientInfo();
            eightPalaceClientList_i_.unpackData(input);
            eightPalaceClientList_.add(eightPalaceClientList_i_);
        }
        if(!PackBuffer.matchType(input.getFieldType().baseType, (byte)1))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isDefault_=input.getBoolean();
        // Fields beyond the two known ones are skipped, so a payload with appended fields is still
        // accepted.
        for(int i=2; i < nLength; i++)
        {
            input.skipField();
        }
    }

}
