/*
 * Holds the basic fields of a document record and converts them to and from the packed field
 * format that PackBuffer reads and writes. packData writes a field-count byte and then a type tag
 * and a value for each field. size() predicts the same byte length ahead of time, and unpackData
 * reads the fields back in the same order. The first seven fields are always present. type,
 * nowStepName and isFile are trailing optional fields that the writer drops while they still hold
 * the constructor defaults, so packData and size must apply identical trimming rules to stay in
 * step.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * 公文基础信息
 */
/*
 封包序列：
 1 [MUST] id [long]  公文ID
 2 [MUST] title [std::string]  标题
 3 [MUST] refNo [std::string]  文号
 4 [MUST] createUid [std::string]  发起者id
 5 [MUST] createName [std::string]  发起者名称
 6 [MUST] createTime [long]  发起时间
 7 [MUST] status [int]  状态
 8 [MIGHT] type [int]  公文类型
 9 [MIGHT] nowStepName [std::string]  当前所在审批流程
10 [MIGHT] isFile [bool]
 */
public class DocumentBasic implements Packable {
    /**
     * Fields travel in the order id, title, refNo, createUid, createName, createTime, status,
     * type, nowStepName, isFile. The declaration order here differs and has no effect on the
     * encoding.
     */
    protected String createName_;
    protected long createTime_;
    protected String createUid_;
    protected long id_;
    protected String refNo_;
    protected int status_;
    protected String title_;
    protected int type_;
    protected String nowStepName_;
    protected boolean isFile_;

    /**
     * Sets the three optional fields to the values packData treats as absent, so a freshly built
     * object decoded from a seven-field record ends up with the same values the sender left out.
     */
    public DocumentBasic()
    {
        type_ = 1;
        nowStepName_ = "";
        isFile_ = false;
    }

    /**
     * Returns a new list of the field names in packing order on each call, so a caller may change
     * it without affecting other callers.
     */
    public static ArrayList<String> names() 
    {
        ArrayList<String> names = new ArrayList<String>(10); 
        names.add("id");
        names.add("title");
        names.add("refNo");
        names.add("createUid");
        names.add("createName");
        names.add("createTime");
        names.add("status");
        names.add("type");
        names.add("nowStepName");
        names.add("isFile");
        return names; 
    } 

    public String getCreateName()
    {
        return createName_;
    }

    public long getCreateTime()
    {
        return createTime_;
    }

    public String getCreateUid()
    {
        return createUid_;
    }

    public long getId()
    {
        return id_;
    }

    public boolean getIsFile()
    {
        return isFile_;
    }

    public String getNowStepName()
    {
        return nowStepName_;
    }

    public String getRefNo()
    {
        return refNo_;
    }

    public int getStatus()
    {
        return status_;
    }

    public String getTitle()
    {
        return title_;
    }

    public int getType()
    {
        return type_;
    }

    @Override
    public void packData(PackBuffer _Inbuf)
    {
        // trailing optional fields that still hold their defaults are left out
        byte _Isizeof = (byte)0;
        // Trimming works from the end. A true isFile forces all ten fields. Otherwise nowStepName
        // decides whether field 9 is kept, and type is dropped only when nowStepName is dropped
        // too. Example: type 3, step "" and isFile false give 8; the three defaults give 7.
        if (isFile_)
        {
            _Isizeof = (byte)10;
        }
        else
        {
            _Isizeof = (byte)9;
            // A null step name does not equal "", so it counts as present and keeps the count at
            // 9.
            if ("".equals(nowStepName_))
            {
                --_Isizeof;
                if (type_ == 1)
                    --_Isizeof;
            }
        }

        // The count byte leads the record; unpackData reads it first to learn how many fields
        // follow.
        _Inbuf.putByte((byte)_Isizeof);

        /*1*/ _Inbuf.putByte((byte)2);
        // Each field is a one-byte type tag followed by its value, and the tag written here is
        // what unpackData tests with matchType before reading the value.
        _Inbuf.putLong(id_);

        /*2*/ _Inbuf.putByte((byte)3);
        _Inbuf.putString(title_);

        /*3*/ _Inbuf.putByte((byte)3);
        _Inbuf.putString(refNo_);

        /*4*/ _Inbuf.putByte((byte)3);
        _Inbuf.putString(createUid_);

        /*5*/ _Inbuf.putByte((byte)3);
        _Inbuf.putString(createName_);

        /*6*/ _Inbuf.putByte((byte)2);
        _Inbuf.putLong(createTime_);

        /*7*/ _Inbuf.putByte((byte)2);
        _Inbuf.putInt(status_);

        // The nested checks write a prefix of the optional fields, so a later field is never
        // written without the earlier ones. A count of 8 writes only type, 9 adds nowStepName and
        // 10 adds isFile.
        if (_Isizeof != 7)
        {
            /*8*/ _Inbuf.putByte((byte)2);
            _Inbuf.putInt(type_);

            if (_Isizeof != 8)
            {
                /*9*/ _Inbuf.putByte((byte)3);
                _Inbuf.putString(nowStepName_);

                if (_Isizeof != 9)
                {
                    /*10*/ _Inbuf.putByte((byte)1);
                    _Inbuf.putBoolean(isFile_);
                }
            }
        }
    }

    public void setCreateName(String createName_)
    {
        this.createName_ = createName_;
    }

    public void setCreateTime(long createTime_)
    {
        this.createTime_ = createTime_;
    }

    public void setCreateUid(String createUid_)
    {
        this.createUid_ = createUid_;
    }

    public void setId(long id_)
    {
        this.id_ = id_;
    }

    public void setIsFile(boolean isFile_)
    {
        this.isFile_ = isFile_;
    }

    public void setNowStepName(String nowStepName_)
    {
        this.nowStepName_ = nowStepName_;
    }

    public void setRefNo(String refNo_)
    {
        this.refNo_ = refNo_;
    }

    public void setStatus(int status_)
    {
        this.status_ = status_;
    }

    public void setTitle(String title_)
    {
        this.title_ = title_;
    }

    public void setType(int type_)
    {
        this.type_ = type_;
    }

    /**
     * Predicts the exact byte length packData writes, so its count logic must match packData's;
     * any difference would make the two disagree about how many bytes the record takes.
     */
    @Override
    public int size()
    {
        byte _Isizeof = (byte)0;
        if (isFile_)
        {
            _Isizeof = (byte)10;
        }
        else
        {
            _Isizeof = (byte)9;
            if ("".equals(nowStepName_))
            {
                --_Isizeof;
                if (type_ == 1)
                    --_Isizeof;
            }
        }

        // Starts at 1 for the count byte. Every field then adds 1 for its tag plus its value size
        // from PackBuffer. For example, the seven mandatory fields alone cost 8 fixed bytes plus
        // their value sizes.
        int _size = 1;
        _size += 0 /*1*/ + 1
                    + PackBuffer.sizeofLong(id_);

        _size += 0 /*2*/ + 1
                    + PackBuffer.sizeofString(title_);

        _size += 0 /*3*/ + 1
                    + PackBuffer.sizeofString(refNo_);

        _size += 0 /*4*/ + 1
                    + PackBuffer.sizeofString(createUid_);

        _size += 0 /*5*/ + 1
                    + PackBuffer.sizeofString(createName_);

        _size += 0 /*6*/ + 1
                    + PackBuffer.sizeofLong(createTime_);

        _size += 0 /*7*/ + 1
                    + PackBuffer.sizeofInt(status_);

        if (_Isizeof != 7)
        {
            _size += 0 /*8*/ + 1
                        + PackBuffer.sizeofInt(type_);

            if (_Isizeof != 8)
            {
                _size += 0 /*9*/ + 1
                            + PackBuffer.sizeofString(nowStepName_);

                if (_Isizeof != 9)
                {
                    // A boolean value is counted as a single byte after its tag.
                    _size += 0 /*10*/ + 1
                                + 1/*sizeof(boolean)*/;
                }
            }
        }

        return _size;
    }

    /**
     * Reads the fields in packing order and checks each field's type tag before its value. A count
     * below 7 fails with code 3 and a tag mismatch fails with code 5; in that case the fields
     * already read have already overwritten the object's values.
     */
    @Override
    public void unpackData(PackBuffer _Inbuf) throws PackException
    {
        byte _Isizeof = _Inbuf.getByte();
        if (_Isizeof < 7)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        /*1*/
        if ((_Isizeof >= 1)
            && (PackBuffer.matchType(_Inbuf.getFieldType().baseType, (byte)2)))
        {
            // After the length check the count test cannot fail for the seven mandatory fields, so
            // only the type test decides each of these branches.
            id_ = _Inbuf.getLong();
        }
        else
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        /*2*/
        if ((_Isizeof >= 2)
            && (PackBuffer.matchType(_Inbuf.getFieldType().baseType, (byte)3)))
        {
            title_ = _Inbuf.getString();
        }
        else
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        /*3*/
        if ((_Isizeof >= 3)
            && (PackBuffer.matchType(_Inbuf.getFieldType().baseType, (byte)3)))
        {
            refNo_ = _Inbuf.getString();
        }
        else
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        /*4*/
        if ((_Isizeof >= 4)
            && (PackBuffer.matchType(_Inbuf.getFieldType().baseType, (byte)3)))
        {
            createUid_ = _Inbuf.getString();
        }
        else
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        /*5*/
        if ((_Isizeof >= 5)
            && (PackBuffer.matchType(_Inbuf.getFieldType().baseType, (byte)3)))
        {
            createName_ = _Inbuf.getString();
        }
        else
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        /*6*/
        if ((_Isizeof >= 6)
            && (PackBuffer.matchType(_Inbuf.getFieldType().baseType, (byte)2)))
        {
            createTime_ = _Inbuf.getLong();
        }
        else
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        /*7*/
        if ((_Isizeof >= 7)
            && (PackBuffer.matchType(_Inbuf.getFieldType().baseType, (byte)2)))
        {
            status_ = _Inbuf.getInt();
        }
        else
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // Optional fields are read only as far as the count says. Any that are absent keep
        // whatever values the object already held; they are not reset to defaults.
        if (_Isizeof >= 8)
        {
            /*8*/
            if ((_Isizeof >= 8)
                && (PackBuffer.matchType(_Inbuf.getFieldType().baseType, (byte)2)))
            {
                type_ = _Inbuf.getInt();
            }
            else
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            if (_Isizeof >= 9)
            {
                /*9*/
                if ((_Isizeof >= 9)
                    && (PackBuffer.matchType(_Inbuf.getFieldType().baseType, (byte)3)))
                {
                    nowStepName_ = _Inbuf.getString();
                }
                else
                {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }

                if (_Isizeof >= 10)
                {
                    /*10*/
                    if ((_Isizeof >= 10)
                        && (PackBuffer.matchType(_Inbuf.getFieldType().baseType, (byte)1)))
                    {
                        isFile_ = _Inbuf.getBoolean();
                    }
                    else
                    {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                }
            }
        }

        // Fields beyond the tenth are skipped one by one, so a record carrying extra trailing
        // fields still decodes. With a count of 10 or less the loop does nothing.
        for (byte i = 10; i < _Isizeof; ++i)
            _Inbuf.skipField();
    }
}
