/*
 * Holds eleven values and serializes them to a PackBuffer, where the first six are always sent and
 * the last five are optional. size and packData both work out a count, __type, by dropping
 * trailing fields that still equal their defaults. packData writes that count and then each field
 * as a tag byte and value, and size returns the matching byte length. unpackData reads only as
 * many fields as the count says. names gives the same eleven names in the same order.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class GrabRedEnvelopeRequest implements Packable {

    protected long uid_;

    public long getUid()
    {
        return uid_;
    }

    public void setUid(long uid)
    {
        uid_ = uid;
    }

    /**
     * payType_ is an int but shares tag 2 with the surrounding longs; it is written with putInt
     * and read with getInt.
     */
    protected int payType_;

    public int getPayType()
    {
        return payType_;
    }

    public void setPayType(int payType)
    {
        payType_ = payType;
    }

    protected long amount_;

    public long getAmount()
    {
        return amount_;
    }

    public void setAmount(long amount)
    {
        amount_ = amount;
    }

    /**
     * title_, grabRedEnvelopeId_ and grabRedEnvelopeRequestId_ have no initializer, unlike the
     * five optional fields below, and they are written on every pack regardless of value.
     */
    protected String title_;

    public String getTitle()
    {
        return title_;
    }

    public void setTitle(String title)
    {
        title_ = title;
    }

    protected String grabRedEnvelopeId_;

    public String getGrabRedEnvelopeId()
    {
        return grabRedEnvelopeId_;
    }

    public void setGrabRedEnvelopeId(String grabRedEnvelopeId)
    {
        grabRedEnvelopeId_ = grabRedEnvelopeId;
    }

    protected String grabRedEnvelopeRequestId_;

    public String getGrabRedEnvelopeRequestId()
    {
        return grabRedEnvelopeRequestId_;
    }

    public void setGrabRedEnvelopeRequestId(String grabRedEnvelopeRequestId)
    {
        grabRedEnvelopeRequestId_ = grabRedEnvelopeRequestId;
    }

    /**
     * expireTime_ and the four strings after it start at their defaults, 0 and the empty string.
     * Each can be left off the wire, but only while every field after it is also at its default.
     */
    protected long expireTime_ = 0L;

    public long getExpireTime()
    {
        return expireTime_;
    }

    public void setExpireTime(long expireTime)
    {
        expireTime_ = expireTime;
    }

    protected String redEnvelopesId_ = "";

    public String getRedEnvelopesId()
    {
        return redEnvelopesId_;
    }

    public void setRedEnvelopesId(String redEnvelopesId)
    {
        redEnvelopesId_ = redEnvelopesId;
    }

    protected String redEnvelopesRequestId_ = "";

    public String getRedEnvelopesRequestId()
    {
        return redEnvelopesRequestId_;
    }

    public void setRedEnvelopesRequestId(String redEnvelopesRequestId)
    {
        redEnvelopesRequestId_ = redEnvelopesRequestId;
    }

    protected String thirdRedEnvelopesId_ = "";

    public String getThirdRedEnvelopesId()
    {
        return thirdRedEnvelopesId_;
    }

    public void setThirdRedEnvelopesId(String thirdRedEnvelopesId)
    {
        thirdRedEnvelopesId_ = thirdRedEnvelopesId;
    }

    protected String thirdRedEnvelopesRequestId_ = "";

    public String getThirdRedEnvelopesRequestId()
    {
        return thirdRedEnvelopesRequestId_;
    }

    public void setThirdRedEnvelopesRequestId(String thirdRedEnvelopesRequestId)
    {
        thirdRedEnvelopesRequestId_ = thirdRedEnvelopesRequestId;
    }

	/**
	 * Index i of this list names the i-th field that packData writes, so its order must follow the
	 * serialization order.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(11);
		names.add("uid");
		names.add("payType");
		names.add("amount");
		names.add("title");
		names.add("grabRedEnvelopeId");
		names.add("grabRedEnvelopeRequestId");
		names.add("expireTime");
		names.add("redEnvelopesId");
		names.add("redEnvelopesRequestId");
		names.add("thirdRedEnvelopesId");
		names.add("thirdRedEnvelopesRequestId");
		return names;
	}

    @Override
    public int size() {
        // Trailing optional fields are only counted up to the last one that differs from its default
        byte __type;
        // __type ends as the number of fields to send. It is 11 when the last field is set, and
        // otherwise falls from 10 toward 6 for each trailing field that equals its default. For
        // example, with redEnvelopesId_ set and the three fields after it empty, 10-1-1 gives 8.
        // The checks stop at the first non-default field from the end, so a default expireTime_
        // before a set redEnvelopesId_ is still counted.
        if ("".equals(thirdRedEnvelopesRequestId_)) {
            __type = 10;
            if ("".equals(thirdRedEnvelopesId_)) {
                __type -= 1;
                if ("".equals(redEnvelopesRequestId_)) {
                    __type -= 1;
                    if ("".equals(redEnvelopesId_)) {
                        __type -= 1;
                        if (0 == expireTime_) {
                            __type -= 1;
                        }
                    }
                }
            }
        } else {
            __type = 11;
        }
        // __total starts at 1 for the count byte, and each field then adds one tag byte plus its
        // encoded size.
        int __total = 1;
        __total += 1;
        __total += PackBuffer.sizeLong(uid_);
        __total += 1;
        __total += PackBuffer.sizeInt(payType_);
        __total += 1;
        __total += PackBuffer.sizeLong(amount_);
        __total += 1;
        __total += PackBuffer.sizeString(title_);
        __total += 1;
        __total += PackBuffer.sizeString(grabRedEnvelopeId_);
        __total += 1;
        __total += PackBuffer.sizeString(grabRedEnvelopeRequestId_);
        // Each nested test adds the next optional field only while __type reaches its position.
        // With __type 8, expireTime_ and redEnvelopesId_ are counted and the remaining three are
        // not.
        if (__type != 6) {
            __total += 1;
            __total += PackBuffer.sizeLong(expireTime_);
            if (__type != 7) {
                __total += 1;
                __total += PackBuffer.sizeString(redEnvelopesId_);
                if (__type != 8) {
                    __total += 1;
                    __total += PackBuffer.sizeString(redEnvelopesRequestId_);
                    if (__type != 9) {
                        __total += 1;
                        __total += PackBuffer.sizeString(thirdRedEnvelopesId_);
                        if (__type != 10) {
                            __total += 1;
                            __total += PackBuffer.sizeString(thirdRedEnvelopesRequestId_);
                        }
                    }
                }
            }
        }
        return __total;
    }
    @Override
    public void packData(PackBuffer pk) {
        // Trailing optional fields are only written up to the last one that differs from its default
        byte __type;
        // This must compute __type exactly as size does; if the two differ, size no longer matches
        // the bytes written here.
        if ("".equals(thirdRedEnvelopesRequestId_)) {
            __type = 10;
            if ("".equals(thirdRedEnvelopesId_)) {
                __type -= 1;
                if ("".equals(redEnvelopesRequestId_)) {
                    __type -= 1;
                    if ("".equals(redEnvelopesId_)) {
                        __type -= 1;
                        if (0 == expireTime_) {
                            __type -= 1;
                        }
                    }
                }
            }
        } else {
            __type = 11;
        }
        // The count byte is __type itself, so a reader learns how many optional fields follow; the
        // minimum is 6, when every optional field is at its default.
        pk.putByte(__type);
        // Longs and the int are preceded by tag 2 and strings by tag 3, and unpackData checks
        // these same tags in this order.
        pk.putByte((byte)2);
        pk.putLong(uid_);
        pk.putByte((byte)2);
        pk.putInt(payType_);
        pk.putByte((byte)2);
        pk.putLong(amount_);
        pk.putByte((byte)3);
        pk.putString(title_);
        pk.putByte((byte)3);
        pk.putString(grabRedEnvelopeId_);
        pk.putByte((byte)3);
        pk.putString(grabRedEnvelopeRequestId_);
        // This nesting mirrors size. A field is written only if __type covers its position, so
        // nothing after the first dropped field is ever written.
        if (__type != 6) {
            pk.putByte((byte)2);
            pk.putLong(expireTime_);
            if (__type != 7) {
                pk.putByte((byte)3);
                pk.putString(redEnvelopesId_);
                if (__type != 8) {
                    pk.putByte((byte)3);
                    pk.putString(redEnvelopesRequestId_);
                    if (__type != 9) {
                        pk.putByte((byte)3);
                        pk.putString(thirdRedEnvelopesId_);
                        if (__type != 10) {
                            pk.putByte((byte)3);
                            pk.putString(thirdRedEnvelopesRequestId_);
                        }
                    }
                }
            }
        }
    }
    @Override
    public void unpackData(PackBuffer pk) throws PackException {
        byte count = pk.getByte();
        // Six is the minimum because packData always writes the first six fields; a shorter record
        // throws PackException code 3.
        if (count < 6) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // A tag mismatch throws code 5 at once, so the fields read before it have already been
        // overwritten on this object.
        if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        uid_ = pk.getLong();

        if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        payType_ = pk.getInt();

        if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        amount_ = pk.getLong();

        if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        title_ = pk.getString();

        if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        grabRedEnvelopeId_ = pk.getString();

        if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        grabRedEnvelopeRequestId_ = pk.getString();

        // Each optional field is read only when count reaches its position. A field that is not
        // present keeps whatever value this object already held, which is its default on a fresh
        // instance.
        if (count >= 7) {
            if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            expireTime_ = pk.getLong();

            if (count >= 8) {
                if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte)3)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                redEnvelopesId_ = pk.getString();

                if (count >= 9) {
                    if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte)3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    redEnvelopesRequestId_ = pk.getString();

                    if (count >= 10) {
                        if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte)3)) {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }
                        thirdRedEnvelopesId_ = pk.getString();

                        if (count >= 11) {
                            if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte)3)) {
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                            }
                            thirdRedEnvelopesRequestId_ = pk.getString();
                        }
                    }
                }
            }
        }

        // Fields beyond the eleventh are skipped so the record is fully consumed; for example,
        // count 13 skips two fields.
        for (int i = 11; i < count; ++i) {
            pk.skipField();
        }
    }
}
