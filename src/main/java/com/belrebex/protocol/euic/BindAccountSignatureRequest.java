/*
 * Wraps a single int, payType, and converts it to and from a PackBuffer stream. The stream is a
 * count byte of 1 followed by tag 2 and the int. size returns the length packData writes, and
 * unpackData reads back the same layout.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class BindAccountSignatureRequest implements Packable {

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
		ArrayList<String> names = new ArrayList<String>(1);
		names.add("payType");
		return names;
	}

    @Override
    public int size() {
        int __total = 0;
        // The count byte and the one tag byte give 2, to which the encoded size of payType_ is
        // added.
        __total += 1;
        __total += 1;
        __total += PackBuffer.sizeInt(payType_);
        return __total;
    }
    @Override
    public void packData(PackBuffer pk) {
        pk.putByte((byte)1);
        pk.putByte((byte)2);
        pk.putInt(payType_);
    }
    @Override
    public void unpackData(PackBuffer pk) throws PackException {
        byte count = pk.getByte();
        // A count of zero or less throws PackException code 3; otherwise payType_ is read, and a
        // wrong tag throws code 5.
        if (count < 1) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        payType_ = pk.getInt();

        // Any fields after the first are skipped; for example, count 3 passes over two fields so
        // the buffer ends after this record.
        for (int i = 1; i < count; ++i) {
            pk.skipField();
        }
    }
}
