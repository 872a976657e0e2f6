/*
 * Holds the sixteen values of one red-envelope grab result and converts them to and from a
 * PackBuffer byte stream. packData writes a field-count byte and then each field as a type tag
 * followed by its value, in the fixed order that names() lists. size() adds up those same bytes,
 * and unpackData reads them back in that order, checking each tag first. The three methods share
 * one field order and must be changed together, while the getters and setters only read and assign
 * the fields, with no checks.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class GrabRedEnvelopeResponse
    implements Packable
{
    /**
     * Returns the field names in the order packData writes them, so position i in this list is the
     * i-th field in the packed data; the initial capacity of 16 equals the field count.
     */
    public static ArrayList<String> names()
    {
        ArrayList<String> ret = new ArrayList<String>(16);
        ret.add("grabRedEnvelopeId");
        ret.add("grabRedEnvelopeRequestId");
        ret.add("thirdGrabRedEnvelopeId");
        ret.add("thirdGrabRedEnvelopeRequestId");
        ret.add("amount");
        ret.add("title");
        ret.add("operationType");
        ret.add("status");
        ret.add("remark");
        ret.add("buyerAccountId");
        ret.add("buyerAccount");
        ret.add("sellerAccountId");
        ret.add("sellerAccount");
        ret.add("createTime");
        ret.add("successTime");
        ret.add("refundAmount");
        return ret;
    }

    public long getAmount()
    {
        return amount_;
    }

    public String getBuyerAccount()
    {
        return buyerAccount_;
    }

    public String getBuyerAccountId()
    {
        return buyerAccountId_;
    }

    public long getCreateTime()
    {
        return createTime_;
    }

    public String getGrabRedEnvelopeId()
    {
        return grabRedEnvelopeId_;
    }

    public String getGrabRedEnvelopeRequestId()
    {
        return grabRedEnvelopeRequestId_;
    }

    public int getOperationType()
    {
        return operationType_;
    }

    public long getRefundAmount()
    {
        return refundAmount_;
    }

    public String getRemark()
    {
        return remark_;
    }

    public String getSellerAccount()
    {
        return sellerAccount_;
    }

    public String getSellerAccountId()
    {
        return sellerAccountId_;
    }

    public int getStatus()
    {
        return status_;
    }

    public long getSuccessTime()
    {
        return successTime_;
    }

    public String getThirdGrabRedEnvelopeId()
    {
        return thirdGrabRedEnvelopeId_;
    }

    public String getThirdGrabRedEnvelopeRequestId()
    {
        return thirdGrabRedEnvelopeRequestId_;
    }

    public String getTitle()
    {
        return title_;
    }

    /**
     * Writes every field regardless of its value, so the count byte is always 16, unlike the
     * trimmed encoding in QueryDetailRequest.packData.
     */
    @Override
    public void packData(final PackBuffer buf)
    {
        // Field count: unpackData rejects any count below 16 and skips fields past the 16th, so
        // this must equal the number of tag-and-value pairs below.
        buf.putByte((byte)16);
        // Each string field is preceded by tag 3 and each int or long field by tag 2; unpackData
        // checks these same tags before reading each value, so a tag changed here must be changed
        // there too.
        buf.putByte((byte)3);
        buf.putString(grabRedEnvelopeId_);
        buf.putByte((byte)3);
        buf.putString(grabRedEnvelopeRequestId_);
        buf.putByte((byte)3);
        buf.putString(thirdGrabRedEnvelopeId_);
        buf.putByte((byte)3);
        buf.putString(thirdGrabRedEnvelopeRequestId_);
        buf.putByte((byte)2);
        // amount_ is a long written with putLong, while operationType_ and status_ below use
        // putInt; both kinds share tag 2, so the reader relies on field position, not the tag, to
        // choose getLong or getInt.
        buf.putLong(amount_);
        buf.putByte((byte)3);
        buf.putString(title_);
        buf.putByte((byte)2);
        buf.putInt(operationType_);
        buf.putByte((byte)2);
        buf.putInt(status_);
        buf.putByte((byte)3);
        buf.putString(remark_);
        buf.putByte((byte)3);
        buf.putString(buyerAccountId_);
        buf.putByte((byte)3);
        buf.putString(buyerAccount_);
        buf.putByte((byte)3);
        buf.putString(sellerAccountId_);
        buf.putByte((byte)3);
        buf.putString(sellerAccount_);
        buf.putByte((byte)2);
        buf.putLong(createTime_);
        buf.putByte((byte)2);
        buf.putLong(successTime_);
        buf.putByte((byte)2);
        buf.putLong(refundAmount_);
    }

    public void setAmount(long amount)
    {
        amount_ = amount;
    }

    public void setBuyerAccount(String buyerAccount)
    {
        buyerAccount_ = buyerAccount;
    }

    public void setBuyerAccountId(String buyerAccountId)
    {
        buyerAccountId_ = buyerAccountId;
    }

    public void setCreateTime(long createTime)
    {
        createTime_ = createTime;
    }

    public void setGrabRedEnvelopeId(String grabRedEnvelopeId)
    {
        grabRedEnvelopeId_ = grabRedEnvelopeId;
    }

    public void setGrabRedEnvelopeRequestId(String grabRedEnvelopeRequestId)
    {
        grabRedEnvelopeRequestId_ = grabRedEnvelopeRequestId;
    }

    public void setOperationType(int operationType)
    {
        operationType_ = operationType;
    }

    public void setRefundAmount(long refundAmount)
    {
        refundAmount_ = refundAmount;
    }

    public void setRemark(String remark)
    {
        remark_ = remark;
    }

    public void setSellerAccount(String sellerAccount)
    {
        sellerAccount_ = sellerAccount;
    }

    public void setSellerAccountId(String sellerAccountId)
    {
        sellerAccountId_ = sellerAccountId;
    }

    public void setStatus(int status)
    {
        status_ = status;
    }

    public void setSuccessTime(long successTime)
    {
        successTime_ = successTime;
    }

    public void setThirdGrabRedEnvelopeId(String thirdGrabRedEnvelopeId)
    {
        thirdGrabRedEnvelopeId_ = thirdGrabRedEnvelopeId;
    }

    public void setThirdGrabRedEnvelopeRequestId(String thirdGrabRedEnvelopeRequestId)
    {
        thirdGrabRedEnvelopeRequestId_ = thirdGrabRedEnvelopeRequestId;
    }

    public void setTitle(String title)
    {
        title_ = title;
    }

    /**
     * Returns the encoded length by summing, in packData's order, one byte for the count and then,
     * for each field, one tag byte plus PackBuffer's size for the value; it must match packData
     * field for field.
     */
    @Override
    public int size()
    {
        // The leading 1 is the count byte; each following 1 is the tag byte of the field whose
        // size comes after it.
        return 1
                + 1
                + PackBuffer.sizeString(grabRedEnvelopeId_)
                + 1
                + PackBuffer.sizeString(grabRedEnvelopeRequestId_)
                + 1
                + PackBuffer.sizeString(thirdGrabRedEnvelopeId_)
                + 1
                + PackBuffer.sizeString(thirdGrabRedEnvelopeRequestId_)
                + 1
                + PackBuffer.sizeLong(amount_)
                + 1
                + PackBuffer.sizeString(title_)
                + 1
                + PackBuffer.sizeInt(operationType_)
                + 1
                + PackBuffer.sizeInt(status_)
                + 1
                + PackBuffer.sizeString(remark_)
                + 1
                + PackBuffer.sizeString(buyerAccountId_)
                + 1
                + PackBuffer.sizeString(buyerAccount_)
                + 1
                + PackBuffer.sizeString(sellerAccountId_)
                + 1
                + PackBuffer.sizeString(sellerAccount_)
                + 1
                + PackBuffer.sizeLong(createTime_)
                + 1
                + PackBuffer.sizeLong(successTime_)
                + 1
                + PackBuffer.sizeLong(refundAmount_);
    }

    /**
     * Reads fields in packData's order and assigns each one as soon as it is read, so a
     * PackException thrown partway leaves earlier fields overwritten and later ones unchanged.
     */
    @Override
    public void unpackData(final PackBuffer buf) throws PackException
    {
        // code is a signed byte, so a count above 127 reads as negative and fails the check below,
        // just like a count under 16.
        byte code = buf.getByte();
        if (code < 16)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // Before each value, the next field's type tag is read and compared with the tag packData
        // writes at that position (3 for strings, 2 for ints and longs); a mismatch throws
        // PackException code 5 before the getter runs.
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        grabRedEnvelopeId_ = buf.getString();

        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        grabRedEnvelopeRequestId_ = buf.getString();

        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        thirdGrabRedEnvelopeId_ = buf.getString();

        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        thirdGrabRedEnvelopeRequestId_ = buf.getString();

        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        amount_ = buf.getLong();

        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        title_ = buf.getString();

        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        operationType_ = buf.getInt();

        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        status_ = buf.getInt();

        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        remark_ = buf.getString();

        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        buyerAccountId_ = buf.getString();

        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        buyerAccount_ = buf.getString();

        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        sellerAccountId_ = buf.getString();

        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        sellerAccount_ = buf.getString();

        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        createTime_ = buf.getLong();

        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        successTime_ = buf.getLong();

        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        refundAmount_ = buf.getLong();

        // Fields past the 16th are passed over with skipField, so a count of 18 skips two trailing
        // fields; with a count of exactly 16 the loop does not run.
        for (int i = 16; i < code; ++i)
        {
            buf.skipField();
        }
    }

    // member
    protected long amount_;
    /**
     * The string fields have no initializer and stay null until they are set or unpacked; the
     * methods here pass them to PackBuffer without checking for null.
     */
    protected String buyerAccount_;
    protected String buyerAccountId_;
    protected long createTime_;
    protected String grabRedEnvelopeId_;
    protected String grabRedEnvelopeRequestId_;
    /**
     * operationType_ and status_ are ints, packed and sized with putInt and sizeInt, unlike the
     * long amount, time and refund fields.
     */
    protected int operationType_;
    protected long refundAmount_;
    protected String remark_;
    protected String sellerAccount_;
    protected String sellerAccountId_;
    protected int status_;
    protected long successTime_;
    protected String thirdGrabRedEnvelopeId_;
    protected String thirdGrabRedEnvelopeRequestId_;
    protected String title_;

}
