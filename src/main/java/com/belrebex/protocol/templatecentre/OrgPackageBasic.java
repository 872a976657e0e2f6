/*
 * Holds a package's id, name, two logo strings and industry name, and serialises them as a
 * five-field record in a PackBuffer. packData writes the count and then each value behind its tag
 * byte, and size sums the same bytes. unpackData reads them back by position, so the field order
 * in names, packData, size and unpackData has to stay the same.
 */
package com.belrebex.protocol.templatecentre;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class OrgPackageBasic implements Packable {
		protected long packageId_;
	protected String packageName_;
	protected String logo1_;
	protected String logo2_;
	protected String industryName_;

	/**
	 * Returns the field names in pack order, in a new list on each call.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String>(5);
				ret.add("packageId");
				ret.add("packageName");
				ret.add("logo1");
				ret.add("logo2");
				ret.add("industryName");
		return ret;
	}

	public String getIndustryName() {
		return industryName_;
	}

	public String getLogo1() {
		return logo1_;
	}

	public String getLogo2() {
		return logo2_;
	}

	public long getPackageId() {
		return packageId_;
	}

	public String getPackageName() {
		return packageName_;
	}

	@Override
	public void packData(PackBuffer _os_) {
		// unpackData reads this count first and rejects anything below 5.
		_os_.putByte((byte)5);
		{
			_os_.putByte((byte)2);
			_os_.putLong((long)packageId_);
		}
		{
			// The four string fields each use tag 3; only the id uses tag 2.
			_os_.putByte((byte)3);
			_os_.putString(packageName_);
		}
		{
			_os_.putByte((byte)3);
			_os_.putString(logo1_);
		}
		{
			_os_.putByte((byte)3);
			_os_.putString(logo2_);
		}
		{
			_os_.putByte((byte)3);
			_os_.putString(industryName_);
		}
	}

	public void setIndustryName(String industryName) {
		this.industryName_ = industryName;
	}

	public void setLogo1(String logo1) {
		this.logo1_ = logo1;
	}

	public void setLogo2(String logo2) {
		this.logo2_ = logo2;
	}

	public void setPackageId(long packageId) {
		this.packageId_ = packageId;
	}

	public void setPackageName(String packageName) {
		this.packageName_ = packageName;
	}

	@Override
	public int size() {
		// Starts at 1 for the count byte; each field then adds 1 for its tag plus its encoded
		// value.
		int _len_ = 1;
		_len_ += 1 + PackBuffer.sizeOfLong(packageId_);
		_len_ += 1 + PackBuffer.sizeOfString(packageName_);
		_len_ += 1 + PackBuffer.sizeOfString(logo1_);
		_len_ += 1 + PackBuffer.sizeOfString(logo2_);
		_len_ += 1 + PackBuffer.sizeOfString(industryName_);
		return _len_;
 	}

	@Override
	public void unpackData(PackBuffer _os_) throws PackException {
		byte _fieldCount_ = _os_.getByte();
		if (_fieldCount_ < 5) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		{
			// The tag is checked with matchType against the value packData wrote, here 2, and a
			// mismatch throws code 5 before the long is read.
			int _type_ = _os_.getFieldType().baseType;
			if (!PackBuffer.matchType(_type_, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			this.packageId_ = (long)_os_.getLong();
		}
		{
			int _type_ = _os_.getFieldType().baseType;
			if (!PackBuffer.matchType(_type_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			this.packageName_ = _os_.getString();
		}
		{
			int _type_ = _os_.getFieldType().baseType;
			if (!PackBuffer.matchType(_type_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			this.logo1_ = _os_.getString();
		}
		{
			int _type_ = _os_.getFieldType().baseType;
			if (!PackBuffer.matchType(_type_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			this.logo2_ = _os_.getString();
		}
		{
			int _type_ = _os_.getFieldType().baseType;
			if (!PackBuffer.matchType(_type_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			this.industryName_ = _os_.getString();
		}
		// Fields beyond five are skipped one at a time; with a count of 7, fields 5 and 6 are
		// skipped.
		for (int _i_=5; _i_<_fieldCount_; ++_i_) {
			_os_.skipField();
		}
	}
}
