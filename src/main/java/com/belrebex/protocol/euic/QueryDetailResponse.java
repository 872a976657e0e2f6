/*
 * Holds the sixteen values of one query-detail result, keyed by id, request id and their third
 * counterparts, and converts them to and from a PackBuffer. packData writes a count byte of 16 and
 * then each field as a tag and a value, in the order names() returns. size() totals those bytes,
 * and unpackData reads them back in the same order, checking every tag. All three depend on one
 * shared field order; the accessors only read and assign.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class QueryDetailResponse
    implements Packable
{
    /**
     * Returns the field names in packData's write order, so index i names the i-th packed field;
     * the capacity of 16 is the field count.
     */
    public static ArrayList<String> names()
    {
        ArrayList<String> ret = new ArrayList<String>(16);
        ret.add("id");
        ret.add("requestId");
        ret.add("thirdId");
        ret.add("thirdRequestId");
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

    public String getId()
    {
        return id_;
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

    public String getRequestId()
    {
        return requestId_;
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

    public String getThirdId()
    {
        return thirdId_;
    }

    public String getThirdRequestId()
    {
        return thirdRequestId_;
    }

    public String getTitle()
    {
        return title_;
    }

    /**
     * No field is omitted: the count is fixed at 16 and each value is written whatever it holds,
     * unlike the trimmed encoding in QueryDetailRequest.
     */
    @Override
    public void packData(final PackBuffer buf)
    {
        // Count byte: unpackData throws on anything below 16, so this must equal the number of
        // tag-and-value pairs that follow.
        buf.putByte((byte)16);
        // Strings carry tag 3 and ints or longs carry tag 2; unpackData compares against exactly
        // these tags in this order, so the two methods must change together.
        buf.putByte((byte)3);
        buf.putString(id_);
        buf.putByte((byte)3);
        buf.putString(requestId_);
        buf.putByte((byte)3);
        buf.putString(thirdId_);
        buf.putByte((byte)3);
        buf.putString(thirdRequestId_);
        // amount_ goes out with putLong and operationType_ and status_ with putInt under the same
        // tag 2, so on reading, the position alone decides whether getLong or getInt is used.
        buf.putByte((byte)2);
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

    public void setId(String id)
    {
        id_ = id;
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

    public void setRequestId(String requestId)
    {
        requestId_ = requestId;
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

    public void setThirdId(String thirdId)
    {
        thirdId_ = thirdId;
    }

    public void setThirdRequestId(String thirdRequestId)
    {
        thirdRequestId_ = thirdRequestId;
    }

    public void setTitle(String title)
    {
        title_ = title;
    }

    /**
     * Sums, in packData's order, one count byte and, per field, a tag byte plus PackBuffer's size
     * for the value; adding, removing or reordering a field here without doing the same in
     * packData makes the two disagree.
     */
    @Override
    public int size()
    {
        // The first 1 is the count byte; every later 1 is the tag byte of the field sized right
        // after it.
        return 1
                + 1
                + PackBuffer.sizeString(id_)
                + 1
                + PackBuffer.sizeString(requestId_)
                + 1
                + PackBuffer.sizeString(thirdId_)
                + 1
                + PackBuffer.sizeString(thirdRequestId_)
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
     * Assigns each field as it is read, so when a PackException is thrown partway, the fields
     * before it hold new values and those after keep old ones.
     */
    @Override
    public void unpackData(final PackBuffer buf) throws PackException
    {
        // As a signed byte, a count above 127 is negative and is rejected by the check below along
        // with counts under 16.
        byte code = buf.getByte();
        if (code < 16)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // The tag read before each value must match the one packData writes at that position, 3
        // for strings and 2 for ints and longs; otherwise PackException code 5 is thrown and the
        // value is not read.
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        id_ = buf.getString();

        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        requestId_ = buf.getString();

        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        thirdId_ = buf.getString();

        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        thirdRequestId_ = buf.getString();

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

        // Extra fields past the 16th are passed over one by one, so a count of 17 skips one field;
        // a count of 16 skips none.
        for (int i = 16; i < code; ++i)
        {
            buf.skipField();
        }
    }

    // member
    protected long amount_;
    /**
     * The string fields are not initialized and remain null until set or unpacked; nothing here
     * checks them before PackBuffer receives them.
     */
    protected String buyerAccount_;
    protected String buyerAccountId_;
    protected long createTime_;
    protected String id_;
    /**
     * operationType_ and status_ are ints, handled by putInt, sizeInt and getInt, while the
     * amounts and times are longs.
     */
    protected int operationType_;
    protected long refundAmount_;
    protected String remark_;
    protected String requestId_;
    protected String sellerAccount_;
    protected String sellerAccountId_;
    protected int status_;
    protected long successTime_;
    protected String thirdId_;
    protected String thirdRequestId_;
    protected String title_;

}
