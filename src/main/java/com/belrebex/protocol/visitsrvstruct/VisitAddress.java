/*
 * Two-field record of an address id and address text, written and read in the same order as
 * names(). size() predicts the exact byte count packData writes, so both must change together.
 */
package com.belrebex.protocol.visitsrvstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class VisitAddress implements Packable {
	protected long addressId_;
	protected String address_;

	public static ArrayList<String> names() {
		ArrayList<String> __names = new ArrayList<String>(2);
		__names.add("addressId");
		__names.add("address");
		return __names;
	}

	public String getAddress() {
		return address_;
	}

	public long getAddressId() {
		return addressId_;
	}

	@Override
	public void packData(PackBuffer _outBuf) {
		// The field count is 2, then each value follows its type byte: 2 before the long id, 3
		// before the string.
		_outBuf.putByte((byte) 2);
		_outBuf.putByte((byte) 2);
		_outBuf.putLong(addressId_);
		_outBuf.putByte((byte) 3);
		_outBuf.putString(address_);
	}

	public void setAddress(String address) {
		this.address_ = address;
	}

	public void setAddressId(long addressId) {
		this.addressId_ = addressId;
	}

	@Override
	public int size() {
		return 1+1+PackBuffer.longSize(addressId_)+1+PackBuffer.stringSize(address_);
	}

	@Override
	public void unpackData(PackBuffer _inBuf) throws PackException {
		byte __total_field_count = _inBuf.getByte();
		// Fewer than two fields cannot fill the record, so the input is rejected.
		if(__total_field_count < 2 )
			throw new PackException(3,"PACK_LENGTH_ERROR");
		if(PackBuffer.matchType(_inBuf.getFieldType().baseType, (byte) 2) == false)
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		addressId_ = _inBuf.getLong();
		if(PackBuffer.matchType(_inBuf.getFieldType().baseType, (byte) 3) == false)
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		address_ = _inBuf.getString();

		// Extra trailing fields are skipped, leaving the read position just past this record.
		for(byte i = 2; i < __total_field_count; ++i)
			_inBuf.skipField();
	}

}
