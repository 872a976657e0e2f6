/*
 * Serializes a code type int and a key string as a counted list of tagged fields, and unpackData
 * reads them back in the same order. Trailing fields from a sender that has more fields are
 * skipped, so only a count below two is rejected.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class SendSmsCodeRequest implements Packable{

	public int getCodeType() {
		return codeType_;
	}

	public void setCodeType(int codeType_) {
		this.codeType_ = codeType_;
	}

	public String getKey() {
		return key_;
	}

	public void setKey(String key_) {
		this.key_ = key_;
	}

	protected int codeType_;
	protected String key_;

	public void packData(PackBuffer _os) {
		int fieldnum = 2; 
		_os.packByte((byte) fieldnum);
		_os.packByte((byte)2);
		_os.packInt(codeType_);
		_os.packByte((byte)3);
		_os.packString(key_);
	}
	
	public static ArrayList<String> names(){
		ArrayList<String> __fields = new ArrayList<String>(2);
		__fields.add("codeType");
		__fields.add("key");
		return __fields;
	}

	public void unpackData(PackBuffer _is) throws PackException {
		byte fieldnum = _is.unpackByte(); 
		// Fewer than two fields means a required one is absent; this is reported as PackException
		// code 3 before anything else is read.
		if (fieldnum < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		
		if (!PackBuffer.matchType(_is.unpackFieldType().baseType, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR"); codeType_ = _is.unpackInt();
		if (!PackBuffer.matchType(_is.unpackFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR"); key_ = _is.unpackString();
		// Fields past the two known ones are skipped one at a time, which leaves the buffer
		// positioned after this message.
		for (int i = 2; i < fieldnum; i++) {
			_is.skipField();							
		}
	}

	public int size() {
		// 3 is the count byte plus one tag byte per field, and each value then adds its own
		// encoded size.
		int size = 3; 
		size += PackBuffer.sizeOfInt(codeType_);
		size += PackBuffer.sizeOfString(key_);
		return size;
	}
}
