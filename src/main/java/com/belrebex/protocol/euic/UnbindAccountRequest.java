/*
 * Serializes a pay type int, a code string and a key string into PackBuffer and back. The wire
 * order is payType, code, key, which differs from the order the fields are declared in. packData,
 * unpackData and names all follow the wire order, so changing one of them without the others would
 * misread fields.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class UnbindAccountRequest implements Packable{

	public String getCode() {
		return code_;
	}

	public void setCode(String code_) {
		this.code_ = code_;
	}

	public int getPayType() {
		return payType_;
	}

	public void setPayType(int payType_) {
		this.payType_ = payType_;
	}

	public String getKey() {
		return key_;
	}

	public void setKey(String key_) {
		this.key_ = key_;
	}

	protected String code_;
	protected int payType_;
	protected String key_;

	public void packData(PackBuffer _os) {
		int fieldnum = 3; 
		_os.packByte((byte) fieldnum);
		_os.packByte((byte)2);
		_os.packInt(payType_);
		// Both strings share tag 3, so only their position tells them apart: code comes first,
		// then key.
		_os.packByte((byte)3);
		_os.packString(code_);
		_os.packByte((byte)3);
		_os.packString(key_);
	}
	
	public static ArrayList<String> names(){
		ArrayList<String> __fields = new ArrayList<String>(3);
		__fields.add("payType");
		__fields.add("code");
		__fields.add("key");
		return __fields;
	}

	public void unpackData(PackBuffer _is) throws PackException {
		byte fieldnum = _is.unpackByte(); 
		// A message with fewer than three fields fails with code 3, and any type tag that does not
		// match fails with code 5.
		if (fieldnum < 3) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		
		if (!PackBuffer.matchType(_is.unpackFieldType().baseType, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR"); payType_ = _is.unpackInt();
		if (!PackBuffer.matchType(_is.unpackFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR"); code_ = _is.unpackString();
		if (!PackBuffer.matchType(_is.unpackFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR"); key_ = _is.unpackString();
		for (int i = 3; i < fieldnum; i++) {
			_is.skipField();							
		}
	}

	public int size() {
		// 4 is one count byte plus three tag bytes, before the three value sizes.
		int size = 4; 
		size += PackBuffer.sizeOfInt(payType_);
		size += PackBuffer.sizeOfString(code_);
		size += PackBuffer.sizeOfString(key_);
		return size;
	}
}
