/*
 * Holds one sign record and converts it to and from the packed binary form used by PackBuffer.
 * packData writes a field count byte, then a type tag and a value for each field in a fixed order.
 * size computes the exact byte length of that output, and unpackData reads the same order back,
 * checking each tag. The first fifteen fields are always written, while userName, mobile and
 * jobCode form an optional tail that is shortened from the end when those strings are empty. names
 * lists the wire field names in the packing order, so the list and the three methods must change
 * together.
 */
package com.belrebex.protocol.signopenapistruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class SignInfo
    implements Packable
{

    /**
     * Plain string and int fields start as null or 0; only jobCode_, mobile_ and userName_ start
     * empty, which lets packData drop them from a freshly built record.
     */
    protected String baseSignTime_;
    protected String createTime_;
    protected String dutyName_;
    protected int dutyType_;
    protected String extData_;
    protected String externalId_;
    protected boolean isRest_;
    protected String jobCode_ = "";
    protected String modTime_;
    protected String mobile_ = "";
    protected String settingName_;
    protected String signDay_;
    /**
     * Created up front so packData and size can call into it directly; a null stored through
     * setSignDevice is replaced only by unpackData.
     */
    protected SignDevice signDevice_ = new SignDevice();
    protected int signStatus_;
    protected String signTime_;
    protected int signType_;
    protected String uid_;
    protected String userName_ = "";

    public SignInfo()
    {
    }

    /**
     * Builds a new list on each call holding the eighteen wire field names, ordered exactly as
     * packData writes them, so entry i names the (i+1)th field after the count byte.
     */
    public static ArrayList<String> names()
    {
        ArrayList<String> list = new ArrayList<String>(18);
        list.add("isRest");
        list.add("signStatus");
        list.add("dutyType");
        list.add("signType");
        list.add("settingName");
        list.add("uid");
        list.add("externalId");
        list.add("signTime");
        list.add("createTime");
        list.add("modTime");
        list.add("extData");
        list.add("baseSignTime");
        list.add("dutyName");
        list.add("signDevice");
        list.add("signDay");
        list.add("userName");
        list.add("mobile");
        list.add("jobCode");
        return list;
    }

    public String getBaseSignTime()
    {
        return baseSignTime_;
    }

    public String getCreateTime()
    {
        return createTime_;
    }

    public String getDutyName()
    {
        return dutyName_;
    }

    public int getDutyType()
    {
        return dutyType_;
    }

    public String getExtData()
    {
        return extData_;
    }

    public String getExternalId()
    {
        return externalId_;
    }

    public boolean getIsRest()
    {
        return isRest_;
    }

    public String getJobCode()
    {
        return jobCode_;
    }

    public String getMobile()
    {
        return mobile_;
    }

    public String getModTime()
    {
        return modTime_;
    }

    public String getSettingName()
    {
        return settingName_;
    }

    public String getSignDay()
    {
        return signDay_;
    }

    public SignDevice getSignDevice()
    {
        return signDevice_;
    }

    public int getSignStatus()
    {
        return signStatus_;
    }

    public String getSignTime()
    {
        return signTime_;
    }

    public int getSignType()
    {
        return signType_;
    }

    public String getUid()
    {
        return uid_;
    }

    public String getUserName()
    {
        return userName_;
    }

    @Override
    public void packData(PackBuffer buffer)
    {
        // Trailing empty optional fields (userName, mobile, jobCode) are left out
        byte fieldCount = 18;
        // Only an empty suffix is dropped: a field is left out only if it and every field after it
        // are empty. With jobCode "" and mobile "" but userName "x" the count is 16 and userName
        // is still sent; with jobCode "x" all 18 go out even if userName is empty. Because
        // String.equals is used, a null value does not count as empty and keeps its slot.
        if("".equals(jobCode_))
        {
            fieldCount = 17;
            if("".equals(mobile_))
            {
                fieldCount = 16;
                if("".equals(userName_))
                    fieldCount = 15;
            }
        }
        // The count tells the reader how many fields follow, so it must match the tail written
        // further down.
        buffer.packByte(fieldCount);
        // Each value is preceded by a one-byte tag whose kind matches the call after it: 1 before
        // the boolean, 2 before ints, 3 before strings and 6 before the nested device struct.
        buffer.packByte((byte)1);
        buffer.packBool(isRest_);
        buffer.packByte((byte)2);
        buffer.packInt(signStatus_);
        buffer.packByte((byte)2);
        buffer.packInt(dutyType_);
        buffer.packByte((byte)2);
        buffer.packInt(signType_);
        buffer.packByte((byte)3);
        buffer.packString(settingName_);
        buffer.packByte((byte)3);
        buffer.packString(uid_);
        buffer.packByte((byte)3);
        buffer.packString(externalId_);
        buffer.packByte((byte)3);
        buffer.packString(signTime_);
        buffer.packByte((byte)3);
        buffer.packString(createTime_);
        buffer.packByte((byte)3);
        buffer.packString(modTime_);
        buffer.packByte((byte)3);
        buffer.packString(extData_);
        buffer.packByte((byte)3);
        buffer.packString(baseSignTime_);
        buffer.packByte((byte)3);
        buffer.packString(dutyName_);
        buffer.packByte((byte)6);
        // The device writes its own bytes inline right after tag 6, and size() adds
        // signDevice_.size() for those same bytes.
        signDevice_.packData(buffer);
        buffer.packByte((byte)3);
        buffer.packString(signDay_);
        // The nesting mirrors the count computed above: 15 stops after signDay, 16 adds userName,
        // 17 adds mobile and 18 adds jobCode.
        if(fieldCount != 15)
        {
            buffer.packByte((byte)3);
            buffer.packString(userName_);
            if(fieldCount != 16)
            {
                buffer.packByte((byte)3);
                buffer.packString(mobile_);
                if(fieldCount != 17)
                {
                    buffer.packByte((byte)3);
                    buffer.packString(jobCode_);
                }
            }
        }
    }

    public void setBaseSignTime(String baseSignTime)
    {
        baseSignTime_ = baseSignTime;
    }

    public void setCreateTime(String createTime)
    {
        createTime_ = createTime;
    }

    public void setDutyName(String dutyName)
    {
        dutyName_ = dutyName;
    }

    public void setDutyType(int dutyType)
    {
        dutyType_ = dutyType;
    }

    public void setExtData(String extData)
    {
        extData_ = extData;
    }

    public void setExternalId(String externalId)
    {
        externalId_ = externalId;
    }

    public void setIsRest(boolean isRest)
    {
        isRest_ = isRest;
    }

    public void setJobCode(String jobCode)
    {
        jobCode_ = jobCode;
    }

    public void setMobile(String mobile)
    {
        mobile_ = mobile;
    }

    public void setModTime(String modTime)
    {
        modTime_ = modTime;
    }

    public void setSettingName(String settingName)
    {
        settingName_ = settingName;
    }

    public void setSignDay(String signDay)
    {
        signDay_ = signDay;
    }

    public void setSignDevice(SignDevice signDevice)
    {
        signDevice_ = signDevice;
    }

    public void setSignStatus(int signStatus)
    {
        signStatus_ = signStatus;
    }

    public void setSignTime(String signTime)
    {
        signTime_ = signTime;
    }

    public void setSignType(int signType)
    {
        signType_ = signType;
    }

    public void setUid(String uid)
    {
        uid_ = uid;
    }

    public void setUserName(String userName)
    {
        userName_ = userName;
    }

    /**
     * Must equal the number of bytes packData writes, so that a buffer sized from it is filled
     * exactly; it repeats the same trailing-field calculation so that the two methods agree.
     */
    @Override
    public int size()
    {
        byte fieldCount = 18;
        if("".equals(jobCode_))
        {
            fieldCount = 17;
            if("".equals(mobile_))
            {
                fieldCount = 16;
                if("".equals(userName_))
                    fieldCount = 15;
            }
        }
        // The constant 17 covers the count byte, the fifteen one-byte tags of the fixed fields
        // (tag 6 for the device included) and one byte for isRest, the only fixed value not sized
        // by a sizeOf call.
        int size = PackBuffer.sizeOfInt(signStatus_) + 17 + PackBuffer.sizeOfInt(dutyType_) + PackBuffer.sizeOfInt(signType_) + PackBuffer.sizeOfString(settingName_) + PackBuffer.sizeOfString(uid_) + PackBuffer.sizeOfString(externalId_) + PackBuffer.sizeOfString(signTime_) + PackBuffer.sizeOfString(createTime_) + PackBuffer.sizeOfString(modTime_) + PackBuffer.sizeOfString(extData_) + PackBuffer.sizeOfString(baseSignTime_) + PackBuffer.sizeOfString(dutyName_) + signDevice_.size() + PackBuffer.sizeOfString(signDay_);
        if(fieldCount != 15)
        {
            // Each optional field adds its one tag byte plus the size of its string.
            size += 1 + PackBuffer.sizeOfString(userName_);
            if(fieldCount != 16)
            {
                size += 1 + PackBuffer.sizeOfString(mobile_);
                if(fieldCount != 17)
                    size += 1 + PackBuffer.sizeOfString(jobCode_);
            }
        }
        return size;
    }

    @Override
    public void unpackData(PackBuffer buffer)
        throws PackException
    {
        // The count is a signed byte, so a value above 127 reads as negative and fails the check
        // below like any count under 15.
        byte fieldCount = buffer.unpackByte();
        // Fifteen is the fewest fields accepted; a shorter record cannot reach signDay and is
        // rejected before any field is read.
        if(fieldCount < 15)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        // Each field is checked against the tag packData writes for it. A mismatch aborts with
        // code 5, but the fields read before it have already been overwritten.
        if(!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)1))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        isRest_ = buffer.unpackBool();
        if(!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        signStatus_ = buffer.unpackInt();
        if(!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        dutyType_ = buffer.unpackInt();
        if(!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        signType_ = buffer.unpackInt();
        if(!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        settingName_ = buffer.unpackString();
        if(!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        uid_ = buffer.unpackString();
        if(!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        externalId_ = buffer.unpackString();
        if(!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        signTime_ = buffer.unpackString();
        if(!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        createTime_ = buffer.unpackString();
        if(!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        modTime_ = buffer.unpackString();
        if(!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        extData_ = buffer.unpackString();
        if(!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        baseSignTime_ = buffer.unpackString();
        if(!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        dutyName_ = buffer.unpackString();
        if(!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)6))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        // Reuses the existing device object and creates one only if it was set to null.
        if(signDevice_ == null)
            signDevice_ = new SignDevice();
        signDevice_.unpackData(buffer);
        if(!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        signDay_ = buffer.unpackString();
        // When fewer than 18 fields arrive, the fields not read keep their current values instead
        // of being reset, so on a reused object they can still hold an earlier record's data.
        if(fieldCount >= 16)
        {
            if(!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            userName_ = buffer.unpackString();
            if(fieldCount >= 17)
            {
                if(!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3))
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                mobile_ = buffer.unpackString();
                if(fieldCount >= 18)
                {
                    if(!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3))
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    jobCode_ = buffer.unpackString();
                }
            }
        }
        // Skip fields added by newer versions of the protocol
        for(int i = 18; i < fieldCount; i++)
            buffer.skipField();
    }
}
