/*
 * Carries a user's request context (organization id and type, uid, API version, OS, language and
 * app version) and converts it to and from the PackBuffer wire form. packData writes a field count
 * of 7, then each field as a tag byte and its value. size computes the length of that layout, and
 * unpackData reads it back in the same order, checking each tag first. The order in names,
 * packData, size and unpackData must match, because decoding is positional.
 */
package com.belrebex.protocol.appeightpalace;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class UserApplicationInfo implements Packable
{
    protected long orgId_;
    protected String uid_;
    protected int apiVer_;
    protected String os_;
    protected int orgType_;
    protected String language_;
    protected String appVersion_;

    /**
     * Names in the same order the fields are packed; a new list is returned on each call.
     */
    static public ArrayList<String> names()
    {
        ArrayList<String> names = new ArrayList<String>(7);
        names.add("orgId");
        names.add("uid");
        names.add("apiVer");
        names.add("os");
        names.add("orgType");
        names.add("language");
        names.add("appVersion");
        return names;
    }

    public int getApiVer()
    {
        return apiVer_;
    }

    public String getAppVersion()
    {
        return appVersion_;
    }

    public String getLanguage()
    {
        return language_;
    }

    public long getOrgId()
    {
        return orgId_;
    }

    public int getOrgType()
    {
        return orgType_;
    }

    public String getOs()
    {
        return os_;
    }

    public String getUid()
    {
        return uid_;
    }

    public void packData(PackBuffer output)
    {
        // The count 7 becomes nLength on the reading side. orgId is a long but gets the same tag 2
        // as the int fields, so the tag alone does not tell a long from an int.
        output.putByte((byte)7);
        output.putByte((byte)2);
        output.putLong(orgId_);
        output.putByte((byte)3);
        output.putString(uid_);
        output.putByte((byte)2);
        output.putInt(apiVer_);
        output.putByte((byte)3);
        output.putString(os_);
        output.putByte((byte)2);
        output.putInt(orgType_);
        output.putByte((byte)3);
        output.putString(language_);
        output.putByte((byte)3);
        output.putString(appVersion_);
    }

    public void setApiVer(int apiVer)
    {
        apiVer_ = apiVer;
    }

    public void setAppVersion(String appVersion)
    {
        appVersion_ = appVersion;
    }

    public void setLanguage(String language)
    {
        language_ = language;
    }

    public void setOrgId(long orgId)
    {
        orgId_ = orgId;
    }

    public void setOrgType(int orgType)
    {
        orgType_ = orgType;
    }

    public void setOs(String os)
    {
        os_ = os;
    }

    public void setUid(String uid)
    {
        uid_ = uid;
    }

    public int size()
    {
        // 8 is the count byte plus the seven one-byte tags written in packData; the remaining
        // terms add each value's encoded width as PackBuffer reports it.
        return 8+PackBuffer.longSize(orgId_) + PackBuffer.stringSize(uid_) +
            PackBuffer.intSize(apiVer_) + PackBuffer.stringSize(os_) + PackBuffer.intSize(orgType_) +
            PackBuffer.stringSize(language_) + PackBuffer.stringSize(appVersion_);
    }

    public void unpackData(PackBuffer input)
        throws PackException
    {
        byte nLength = input.getByte();
        // A payload with fewer than seven fields is rejected with code 3 before any field is
        // touched.
        if(nLength < 7)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // A tag mismatch throws code 5, but fields already read stay assigned, so a failed unpack
        // can leave this object partly overwritten.
        if(!PackBuffer.matchType(input.getFieldType().baseType, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        orgId_=input.getLong();
        if(!PackBuffer.matchType(input.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        uid_=input.getString();
        if(!PackBuffer.matchType(input.getFieldType().baseType, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        apiVer_=input.getInt();
        if(!PackBuffer.matchType(input.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        os_=input.getString();
        if(!PackBuffer.matchType(input.getFieldType().baseType, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        orgType_=input.getInt();
        if(!PackBuffer.matchType(input.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        language_=input.getString();
        if(!PackBuffer.matchType(input.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        appVersion_=input.getString();
        // Surplus fields are skipped one by one; for example, nLength 9 skips two, leaving the
        // buffer positioned after this struct for whatever follows.
        for(int i=7; i < nLength; i++)
        {
            input.skipField();
        }
    }

}
