/*
 * Carries a string code and an int payType and serializes them to a PackBuffer. The layout is a
 * count byte of 2, then the string under tag 3 and the int under tag 2. unpackData reads them back
 * in that order, and size gives the byte length packData produces.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class BindAccountRequest implements Packable {

    protected String code_;

    public String getCode()
    {
        return code_;
    }

    public void setCode(String code)
    {
        code_ = code;
    }

    protected int payType_;

    public int getPayType()
    {
        return payType_;
    }

    public void setPayType(int payType)
    {
        payType_ = payType;
    }

	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(2);
		names.add("code");
		names.add("payType");
		return names;
	}

    @Override
    public int size() {
        int __total = 0;
        // One count byte plus one tag byte per field, so the total is 3 plus the encoded sizes of
        // code_ and payType_.
        __total += 1;
        __total += 1;
        __total += PackBuffer.sizeString(code_);
        __total += 1;
        __total += PackBuffer.sizeInt(payType_);
        return __total;
    }
    @Override
    public void packData(PackBuffer pk) {
        pk.putByte((byte)2);
        pk.putByte((byte)3);
        pk.putString(code_);
        pk.putByte((byte)2);
        pk.putInt(payType_);
    }
    @Override
    public void unpackData(PackBuffer pk) throws PackException {
        byte count = pk.getByte();
        // Fewer than 2 fields throws PackException code 3 before anything is assigned; more than 2
        // is allowed.
        if (count < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // code_ must arrive under tag 3, the same tag packData writes before the string; any other
        // tag throws code 5.
        if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        code_ = pk.getString();

        if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        payType_ = pk.getInt();

        // Fields past the second are skipped so the whole record is consumed; for example, count 4
        // skips two.
        for (int i = 2; i < count; ++i) {
            pk.skipField();
        }
    }
}
