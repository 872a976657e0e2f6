/*
 * Holds one grid entry (name, icon, sequence, config, type and id) and converts it to and from the
 * PackBuffer wire form. packData writes a field count of 6, then each field as a tag byte followed
 * by its value. size reports the byte length of that same layout, and unpackData reads it back in
 * the identical order. The field order in names, packData, size and unpackData must stay aligned,
 * because decoding is purely positional.
 */
package com.belrebex.protocol.appeightpalace;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 *<pre>
 *新宫格数据
 *</pre>
 */
public class EightPalaceClientInfo implements Packable
{
    protected String appName_;
    protected String appIcon_;
    protected int sequence_;
    protected String config_;
    protected int type_;
    protected String appId_;

    /**
     * Field names in the order they are packed; a new list is built on every call, so a caller may
     * change it freely.
     */
    static public ArrayList<String> names()
    {
        ArrayList<String> names = new ArrayList<String>(6);
        names.add("app_name");
        names.add("app_icon");
        names.add("sequence");
        names.add("config");
        names.add("type");
        names.add("app_id");
        return names;
    }

    public String getAppIcon()
    {
        return appIcon_;
    }

    public String getAppId()
    {
        return appId_;
    }

    public String getAppName()
    {
        return appName_;
    }

    public String getConfig()
    {
        return config_;
    }

    public int getSequence()
    {
        return sequence_;
    }

    public int getType()
    {
        return type_;
    }

    public void packData(PackBuffer output)
    {
        // The leading byte is the field count, which unpackData reads back as nLength; each field
        // then gets its tag byte, 3 before strings and 2 before ints.
        output.putByte((byte)6);
        output.putByte((byte)3);
        output.putString(appName_);
        output.putByte((byte)3);
        output.putString(appIcon_);
        output.putByte((byte)2);
        output.putInt(sequence_);
        output.putByte((byte)3);
        output.putString(config_);
        output.putByte((byte)2);
        output.putInt(type_);
        output.putByte((byte)3);
        output.putString(appId_);
    }

    public void setAppIcon(String appIcon)
    {
        appIcon_ = appIcon;
    }

    public void setAppId(String appId)
    {
        appId_ = appId;
    }

    public void setAppName(String appName)
    {
        appName_ = appName;
    }

    public void setConfig(String config)
    {
        config_ = config;
    }

    public void setSequence(int sequence)
    {
        sequence_ = sequence;
    }

    public void setType(int type)
    {
        type_ = type;
    }

    public int size()
    {
        // 7 is the count byte plus the six one-byte tags written in packData; the other terms add
        // each value's encoded width as PackBuffer reports it.
        return 7+PackBuffer.stringSize(appName_) + PackBuffer.stringSize(appIcon_) +
            PackBuffer.intSize(sequence_) + PackBuffer.stringSize(config_) + PackBuffer.intSize(type_) +
            PackBuffer.stringSize(appId_);
    }

    public void unpackData(PackBuffer input)
        throws PackException
    {
        byte nLength = input.getByte();
        // A payload with fewer than six fields is rejected with code 3 before any field is read.
        if(nLength < 6)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Each tag is checked before its value is read, so a reordered or retyped field fails with
        // code 5 instead of being misread.
        if(!PackBuffer.matchType(input.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        appName_=input.getString();
        if(!PackBuffer.matchType(input.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        appIcon_=input.getString();
        if(!PackBuffer.matchType(input.getFieldType().baseType, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        sequence_=input.getInt();
        if(!PackBuffer.matchType(input.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        config_=input.getString();
        if(!PackBuffer.matchType(input.getFieldType().baseType, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        type_=input.getInt();
        if(!PackBuffer.matchType(input.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        appId_=input.getString();
        // Fields past the sixth are skipped, so a payload with appended fields still decodes; for
        // example, nLength 8 skips two fields and leaves the buffer after this struct.
        for(int i=6; i < nLength; i++)
        {
            input.skipField();
        }
    }

}
