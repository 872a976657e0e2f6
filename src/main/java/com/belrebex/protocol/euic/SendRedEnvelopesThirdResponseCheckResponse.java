/*
 * Serializes a pay type int and a nested QueryDetailResponse through PackBuffer as a counted list
 * of tagged fields, with the nested object packing itself in place. packData, unpackData and size
 * must agree on the field order, payType then result, and names lists that same order.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class SendRedEnvelopesThirdResponseCheckResponse implements Packable{
	
	public SendRedEnvelopesThirdResponseCheckResponse(){
		// result_ starts non-null because packData and size call into it without a check; passing
		// null to setResult makes them throw NullPointerException.
		result_ = new QueryDetailResponse();
	}

	public int getPayType() {
		return payType_;
	}

	public void setPayType(int payType_) {
		this.payType_ = payType_;
	}

	public QueryDetailResponse getResult() {
		return result_;
	}

	public void setResult(QueryDetailResponse result_) {
		this.result_ = result_;
	}

	protected int payType_;
	protected QueryDetailResponse result_;

	public void packData(PackBuffer _os) {
		int fieldnum = 2; 
		_os.packByte((byte) fieldnum);
		_os.packByte((byte)2);
		_os.packInt(payType_);
		// Tag 6 comes before the nested object, whose own packData writes its field count and
		// fields inline, with no length prefix.
		_os.packByte((byte)6);
		result_.packData(_os);
	}
	
	public static ArrayList<String> names(){
		ArrayList<String> __fields = new ArrayList<String>(2);
		__fields.add("payType");
		__fields.add("result");
		return __fields;
	}

	public void unpackData(PackBuffer _is) throws PackException {
		byte fieldnum = _is.unpackByte(); 
		if (fieldnum < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		
		if (!PackBuffer.matchType(_is.unpackFieldType().baseType, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR"); payType_ = _is.unpackInt();
		// A null result_ is replaced before delegating, so unpacking still works after
		// setResult(null).
		if (!PackBuffer.matchType(_is.unpackFieldType().baseType, (byte)6)) throw new PackException(5, "PACK_TYPEMATCH_ERROR"); if (result_ == null) result_ = new QueryDetailResponse();  result_.unpackData(_is);
		for (int i = 2; i < fieldnum; i++) {
			_is.skipField();							
		}
	}

	public int size() {
		// 3 counts the field-count byte plus one tag byte for each of the two fields; the nested
		// object's size adds its own header and values.
		int size = 3; 
		size += PackBuffer.sizeOfInt(payType_);
		size += result_.size();
		return size;
	}
}
