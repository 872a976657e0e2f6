/*
 * Packs two strings into a PackBuffer as a field-count byte of 2, with each value behind its own
 * tag byte. size() sums the same bytes. unpackData reads them back in the same order, rejects
 * counts below 2 and skips any extra trailing fields.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class WifiInfo implements Packable {
	protected String wifiName_;

	protected String wifiMacAddr_;

	/**
	 * Names the fields in packing order; the list is rebuilt on each call.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> v = new ArrayList<String>(2);
		v.add("wifiName");
		v.add("wifiMacAddr");
		return v;
	}

	public String getWifiMacAddr() {
		return wifiMacAddr_;
	}

	public String getWifiName() {
		return wifiName_;
	}

	@Override
	public void packData(PackBuffer _os_) {
		byte fieldCount = 2;
		_os_.putByte(fieldCount);

		_os_.putByte((byte) 3);
		_os_.putString(wifiName_);

		_os_.putByte((byte) 3);
		_os_.putString(wifiMacAddr_);

	}

	public void setWifiMacAddr(String wifiMacAddr) {
		this.wifiMacAddr_ = wifiMacAddr;
	}

	public void setWifiName(String wifiName) {
		this.wifiName_ = wifiName;
	}

	@Override
	public int size() {
		int _len_ = 0;
		// One byte for the field count, then for each field one tag byte plus the string's encoded
		// size.
		_len_ += 1;

		_len_ += 1;
		_len_ += PackBuffer.stringSize(wifiName_);

		_len_ += 1;
		_len_ += PackBuffer.stringSize(wifiMacAddr_);

		return _len_;
	}

	@Override
	public void unpackData(PackBuffer _os_) throws PackException {
		byte fieldCount = _os_.getByte();
		byte neededCount = 2;

		if (fieldCount < neededCount) {
			throw (new PackException(3,
					"PACK_LENGTH_ERROR"));
		}

		// Each tag must match the one packData writes for that position, otherwise unpacking stops
		// with a type-match error.
		if (!PackBuffer.matchType(_os_.getTypeInfo().type,
				(byte) 3)) {
			throw (new PackException(5,
					"PACK_TYPEMATCH_ERROR"));
		}
		wifiName_ = _os_.getString();

		if (!PackBuffer.matchType(_os_.getTypeInfo().type,
				(byte) 3)) {
			throw (new PackException(5,
					"PACK_TYPEMATCH_ERROR"));
		}
		wifiMacAddr_ = _os_.getString();

		// skip trailing fields this class does not know
		for (int i = neededCount; i < fieldCount; i++) {
			_os_.skipField();
		}

	}

}
