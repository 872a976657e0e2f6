/*
 * Record of a key, a value, an operator string and a user flag that packs itself with the tagged
 * layout the service calls use. packData writes a field count of 4 and a type tag before each
 * field, size must equal exactly those bytes, and unpackData reads the fields back in the same
 * order. names lists the field names in packing order.
 */
package com.belrebex.protocol.publicemail;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class PublicEmailDb
    implements Packable
{

    public static ArrayList<String> names()
    {
        ArrayList<String> arraylist = new ArrayList<String>(4);
        arraylist.add("str_key");
        arraylist.add("str_value");
        arraylist.add("str_operator");
        arraylist.add("is_user");
        return arraylist;
    }

    public PublicEmailDb()
    {
    }

    public boolean getIsUser()
    {
        return isUser_;
    }

    public String getStrKey()
    {
        return strKey_;
    }

    public String getStrOperator()
    {
        return strOperator_;
    }

    public String getStrValue()
    {
        return strValue_;
    }

    @Override
    public void packData(PackBuffer packbuffer)
    {
        // The field count comes first, then tag 3 before each string and tag 1 before the boolean,
        // matching unpackData's checks.
        packbuffer.putByte((byte)4);
        packbuffer.putByte((byte)3);
        packbuffer.putString(strKey_);
        packbuffer.putByte((byte)3);
        packbuffer.putString(strValue_);
        packbuffer.putByte((byte)3);
        packbuffer.putString(strOperator_);
        packbuffer.putByte((byte)1);
        packbuffer.putBoolean(isUser_);
    }

    public void setIsUser(boolean flag)
    {
        isUser_ = flag;
    }

    public void setStrKey(String s)
    {
        strKey_ = s;
    }

    public void setStrOperator(String s)
    {
        strOperator_ = s;
    }

    public void setStrValue(String s)
    {
        strValue_ = s;
    }

    @Override
    public int size()
    {
        // 6 = count byte, three string tags, the boolean tag and the boolean byte; any change to
        // packData has to be reflected here.
        int i = 6 + PackBuffer.stringSize(strKey_) + PackBuffer.stringSize(strValue_) + PackBuffer.stringSize(strOperator_);
        return i;
    }

    @Override
    public void unpackData(PackBuffer packbuffer)
        throws PackException
    {
        // getRemaining yields the sender's field count, and a record with fewer than 4 fields is
        // rejected before anything is read.
        byte i = packbuffer.getRemaining();
        if(i < 4)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        if(!PackBuffer.matchType(packbuffer.peekTag().type, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        strKey_ = packbuffer.readString();
        if(!PackBuffer.matchType(packbuffer.peekTag().type, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        strValue_ = packbuffer.readString();
        if(!PackBuffer.matchType(packbuffer.peekTag().type, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        strOperator_ = packbuffer.readString();
        if(!PackBuffer.matchType(packbuffer.peekTag().type, (byte)1))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        } else
        {
            // If a sender wrote 6 fields, the loop skips two extras, at j=4 and j=5, so the buffer
            // lands after the whole record.
            isUser_ = packbuffer.readBoolean();
            // skip fields appended by newer versions
            for(int j = 4; j < i; j++)
                packbuffer.skipField();

            return;
        }
    }

    /**
     * The strings stay null until they are set or unpacked.
     */
    protected String strKey_;
    protected String strValue_;
    protected String strOperator_;
    protected boolean isUser_;
}
