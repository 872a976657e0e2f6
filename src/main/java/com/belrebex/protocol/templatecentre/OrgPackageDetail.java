/*
 * Describes a package in full: id, name, description, two logos and a list of OrgPackageGroup
 * entries, each of which nests its own templates. packData writes a count of six and every field
 * behind a tag byte, handing each group to OrgPackageGroup.packData. size totals the same bytes
 * recursively. unpackData reads the fields back in order, checking tags and building a new
 * OrgPackageGroup for each element. All four methods share one field order, so adding a field
 * means changing them and names together.
 */
package com.belrebex.protocol.templatecentre;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class OrgPackageDetail implements Packable {
		protected long packageId_;
	protected String packageName_;
	protected String description_;
	protected String logo1_;
	protected String logo2_;
	protected ArrayList<OrgPackageGroup> groups_;

	public static ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String>(6);
				ret.add("packageId");
				ret.add("packageName");
				ret.add("description");
				ret.add("logo1");
				ret.add("logo2");
				ret.add("groups");
		return ret;
	}

	public String getDescription() {
		return description_;
	}

	/**
	 * Returns the stored list itself, so edits made to it show up in later packData and size
	 * calls.
	 */
	public ArrayList<OrgPackageGroup> getGroups() {
		return groups_;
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
		_os_.putByte((byte)6);
		{
			_os_.putByte((byte)2);
			_os_.putLong((long)packageId_);
		}
		{
			_os_.putByte((byte)3);
			_os_.putString(packageName_);
		}
		{
			_os_.putByte((byte)3);
			_os_.putString(description_);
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
			_os_.putByte((byte)4);
			{
				_os_.putByte((byte)6);
				// A null groups list packs as a single zero byte rather than an int count followed
				// by the elements.
				if (groups_ == null) {
					_os_.putByte((byte)0);
				} else {
					_os_.putInt(groups_.size());
				for (int k=0; k<groups_.size(); ++k) {
					groups_.get(k).packData(_os_);
				}
				}
			}
		}
	}

	public void setDescription(String description) {
		this.description_ = description;
	}

	public void setGroups(ArrayList<OrgPackageGroup> groups) {
		this.groups_ = groups;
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
		int _len_ = 1;
		_len_ += 1 + PackBuffer.sizeOfLong(packageId_);
		_len_ += 1 + PackBuffer.sizeOfString(packageName_);
		_len_ += 1 + PackBuffer.sizeOfString(description_);
		_len_ += 1 + PackBuffer.sizeOfString(logo1_);
		_len_ += 1 + PackBuffer.sizeOfString(logo2_);
		// These two bytes are the list tag 4 and the element tag 6 that packData writes.
		_len_ += 2;
		if (groups_ == null) {
		_len_ += 1;
		} else {
			// For a non-null list this adds the count's int size plus each group's own size, which
			// in turn counts that group's templates.
			_len_ += PackBuffer.sizeOfInt(groups_.size());
		for (int k=0; k<groups_.size(); ++k) {
			_len_ += groups_.get(k).size();
		}
		}
		return _len_;
 	}

	@Override
	public void unpackData(PackBuffer _os_) throws PackException {
		int _type_size_ = 6;
		byte _fieldCount_ = _os_.getByte();
		// A record with fewer than six fields throws code 3 before any field is read.
		if (_fieldCount_ < 6) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		{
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
			this.description_ = _os_.getString();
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
			if (!PackBuffer.matchType(_type_, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			_type_size_ = _os_.getInt();
			// A group count outside 0 to 10485760 throws code 3 before the list is allocated.
			if (_type_size_ > 10485760 || _type_size_ < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// Zero groups create no list, so groups_ keeps its earlier value, which is null on a
			// new object.
			if (_type_size_ > 0) {
				this.groups_ = new ArrayList<OrgPackageGroup>(_type_size_);
			}
		for (int i=0; i<_type_size_; ++i) {
			OrgPackageGroup _elem_ = new OrgPackageGroup();
			_elem_.unpackData(_os_);
			this.groups_.add(_elem_);
		}
		}
		// Trailing fields beyond six are skipped; for example, a count of 8 skips two.
		for (int _i_=6; _i_<_fieldCount_; ++_i_) {
			_os_.skipField();
		}
	}
}
