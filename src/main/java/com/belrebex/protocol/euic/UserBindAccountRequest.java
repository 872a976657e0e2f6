/*
 * Packs a single pay type int as a one-field tagged message and reads it back, skipping any
 * further fields a sender appended. size reports the byte length that packData writes.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class UserBindAccountRequest implements Packable{

	public int getPayType() {
		return payType_;
	}

	public void setPayType(int payType_) {
		this.payType_ = payType_;
	}

	protected int payType_;

	public void packData(PackBuffer _os) {
		int fieldnum = 1; 
		_os.packByte((byte) fieldnum);
		_os.packByte((byte)2);
		_os.packInt(payType_);
	}
	
	public static ArrayList<String> names(){
		ArrayList<String> __fields = new ArrayList<String>(1);
		__fields.add("payType");
		return __fields;
	}

	public void unpackData(PackBuffer _is) throws PackException {
		byte fieldnum = _is.unpackByte(); 
		// A count below one means the pay type is absent, so the message is rejected with code 3.
		if (fieldnum < 1) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		
		if (!PackBuffer.matchType(_is.unpackFieldType().baseType, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR"); payType_ = _is.unpackInt();
		for (int i = 1; i < fieldnum; i++) {
			_is.skipField();							
		}
	}

	public int size() {
		// 2 covers the count byte and the single tag byte.
		int size = 2; 
		size += PackBuffer.sizeOfInt(payType_);
		return size;
	}
}
