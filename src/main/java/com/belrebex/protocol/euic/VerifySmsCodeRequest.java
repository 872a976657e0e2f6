/*
 * Serializes a code string and a key string as two tagged fields and reads them back in that
 * order. Both carry tag 3, so swapping their order on one side would not be caught by the type
 * check and would silently exchange the two values.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class VerifySmsCodeRequest implements Packable{

	public String getCode() {
		return code_;
	}

	public void setCode(String code_) {
		this.code_ = code_;
	}

	public String getKey() {
		return key_;
	}

	public void setKey(String key_) {
		this.key_ = key_;
	}

	protected String code_;
	protected String key_;

	public void packData(PackBuffer _os) {
		int fieldnum = 2; 
		_os.packByte((byte) fieldnum);
		_os.packByte((byte)3);
		_os.packString(code_);
		_os.packByte((byte)3);
		_os.packString(key_);
	}
	
	public static ArrayList<String> names(){
		ArrayList<String> __fields = new ArrayList<String>(2);
		__fields.add("code");
		__fields.add("key");
		return __fields;
	}

	public void unpackData(PackBuffer _is) throws PackException {
		byte fieldnum = _is.unpackByte(); 
		// A count under two means a field is absent, and the message fails with code 3.
		if (fieldnum < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		
		if (!PackBuffer.matchType(_is.unpackFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR"); code_ = _is.unpackString();
		if (!PackBuffer.matchType(_is.unpackFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR"); key_ = _is.unpackString();
		for (int i = 2; i < fieldnum; i++) {
			_is.skipField();							
		}
	}

	public int size() {
		// 3 is the count byte plus two tag bytes, before the two string sizes.
		int size = 3; 
		size += PackBuffer.sizeOfString(code_);
		size += PackBuffer.sizeOfString(key_);
		return size;
	}
}
