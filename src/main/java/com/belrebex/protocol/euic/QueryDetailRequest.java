/*
 * Carries the lookup keys for a detail query, a pay type and four optional strings, and packs them
 * so that empty strings at the end are left out. packData and size derive the same field count
 * from which trailing strings are empty. unpackData reads as many fields as that count says and
 * leaves the rest at their current values.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class QueryDetailRequest
    implements Packable
{
    public static ArrayList<String> names()
    {
        ArrayList<String> ret = new ArrayList<String>(5);
        ret.add("payType");
        ret.add("id");
        ret.add("requestId");
        ret.add("thirdId");
        ret.add("thirdRequestId");
        return ret;
    }

    public String getId()
    {
        return id_;
    }

    public int getPayType()
    {
        return payType_;
    }

    public String getRequestId()
    {
        return requestId_;
    }

    public String getThirdId()
    {
        return thirdId_;
    }

    public String getThirdRequestId()
    {
        return thirdRequestId_;
    }

    /**
     * The count starts at 5 and drops by one for each empty string, counted back from
     * thirdRequestId_, stopping at the first non-empty one. For example, id_ "A" with the other
     * three empty gives 2, so only payType_ and id_ are written. A null string does not equal ""
     * and so stops the trimming.
     */
    @Override
    public void packData(final PackBuffer buf)
    {
        byte code = 5;
        if ("".equals(thirdRequestId_))
        {
            code = 4;

            if ("".equals(thirdId_))
            {
                // The cast back to byte is needed because code - 1 is an int expression.
                code = (byte)(code - 1);

                if ("".equals(requestId_))
                {
                    code = (byte)(code - 1);

                    if ("".equals(id_))
                    {
                        code = (byte)(code - 1);
                    }
                }
            }
        }
        buf.putByte(code);
        // payType_ is written whatever the strings hold, so the smallest count is 1.
        buf.putByte((byte)2);
        buf.putInt(payType_);
        if (code == 1)
        {
            return;
        }
        buf.putByte((byte)3);
        buf.putString(id_);
        if (code == 2)
        {
            return;
        }
        buf.putByte((byte)3);
        buf.putString(requestId_);
        if (code == 3)
        {
            return;
        }
        buf.putByte((byte)3);
        buf.putString(thirdId_);
        if (code == 4)
        {
            return;
        }
        buf.putByte((byte)3);
        buf.putString(thirdRequestId_);
    }

    public void setId(String id)
    {
        id_ = id;
    }

    public void setPayType(int payType)
    {
        payType_ = payType;
    }

    public void setRequestId(String requestId)
    {
        requestId_ = requestId;
    }

    public void setThirdId(String thirdId)
    {
        thirdId_ = thirdId;
    }

    public void setThirdRequestId(String thirdRequestId)
    {
        thirdRequestId_ = thirdRequestId;
    }

    /**
     * Repeats packData's count logic and adds one tag byte plus the value size for each field that
     * packData would write, returning at the same points.
     */
    @Override
    public int size()
    {
        byte code = 5;
        if ("".equals(thirdRequestId_))
        {
            code = 4;

            if ("".equals(thirdId_))
            {
                code = (byte)(code - 1);

                if ("".equals(requestId_))
                {
                    code = (byte)(code - 1);

                    if ("".equals(id_))
                    {
                        code = (byte)(code - 1);
                    }
                }
            }
        }
        int len = 1;
        len += 1 + PackBuffer.sizeInt(payType_);
        if (code == 1)
        {
            return len;
        }
        len += 1 + PackBuffer.sizeString(id_);
        if (code == 2)
        {
            return len;
        }
        len += 1 + PackBuffer.sizeString(requestId_);
        if (code == 3)
        {
            return len;
        }
        len += 1 + PackBuffer.sizeString(thirdId_);
        if (code == 4)
        {
            return len;
        }
        len += 1 + PackBuffer.sizeString(thirdRequestId_);
        return len;
    }

    /**
     * Accepts any count of at least 1. Fields beyond the count are not read, so on a new object
     * they keep their empty-string defaults, and a count above 5 skips the extra fields after
     * thirdRequestId_.
     */
    @Override
    public void unpackData(final PackBuffer buf) throws PackException
    {
        byte code = buf.getByte();
        if (code < 1)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        payType_ = buf.getInt();
        if (code < 2)
        {
            return;
        }

        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        id_ = buf.getString();
        if (code < 3)
        {
            return;
        }

        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        requestId_ = buf.getString();
        if (code < 4)
        {
            return;
        }

        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        thirdId_ = buf.getString();
        if (code < 5)
        {
            return;
        }

        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        thirdRequestId_ = buf.getString();

        for (int i = 5; i < code; ++i)
        {
            buf.skipField();
        }
    }

    // member
    protected String id_ = "";
    protected int payType_;
    /**
     * These strings, like id_, start empty, so a field that is never set counts as trailing-empty
     * in packData and is left out.
     */
    protected String requestId_ = "";
    protected String thirdId_ = "";
    protected String thirdRequestId_ = "";

}
