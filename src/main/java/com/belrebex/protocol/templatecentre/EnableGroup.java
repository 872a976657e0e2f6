/*
 * Holds a group id, a group name and a list of EnableTemplate entries, and moves them to and from
 * a PackBuffer. packData writes a field count and then each field behind a tag byte. size counts
 * those same bytes without writing them. unpackData reads the fields back in order, checking each
 * tag and handing every list element to EnableTemplate.
 */
package com.belrebex.protocol.templatecentre;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class EnableGroup implements Packable {
		protected long groupId_;
	protected String groupName_;
	protected ArrayList<EnableTemplate> templates_;

	public static ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String>(3);
				ret.add("groupId");
				ret.add("groupName");
				ret.add("templates");
		return ret;
	}

	public long getGroupId() {
		return groupId_;
	}

	public String getGroupName() {
		return groupName_;
	}

	public ArrayList<EnableTemplate> getTemplates() {
		return templates_;
	}

	@Override
	public void packData(PackBuffer _os_) {
		// This is the field count: unpackData rejects fewer than three fields and skips any beyond
		// three.
		_os_.putByte((byte)3);
		{
			_os_.putByte((byte)2);
			_os_.putLong((long)groupId_);
		}
		{
			_os_.putByte((byte)3);
			_os_.putString(groupName_);
		}
		{
			_os_.putByte((byte)4);
			{
				_os_.putByte((byte)6);
				// A null list packs as one zero byte instead of an int count followed by the
				// packed elements.
				if (templates_ == null) {
					_os_.putByte((byte)0);
				} else {
					_os_.putInt(templates_.size());
				for (int k=0; k<templates_.size(); ++k) {
					templates_.get(k).packData(_os_);
				}
				}
			}
		}
	}

	public void setGroupId(long groupId) {
		this.groupId_ = groupId;
	}

	public void setGroupName(String groupName) {
		this.groupName_ = groupName;
	}

	public void setTemplates(ArrayList<EnableTemplate> templates) {
		this.templates_ = templates;
	}

	@Override
	public int size() {
		int _len_ = 1;
		_len_ += 1 + PackBuffer.sizeOfLong(groupId_);
		_len_ += 1 + PackBuffer.sizeOfString(groupName_);
		// These 2 bytes cover the list tag 4 and the element tag 6; the null branch then adds its
		// single zero byte.
		_len_ += 2;
		if (templates_ == null) {
		_len_ += 1;
		} else {
			_len_ += PackBuffer.sizeOfInt(templates_.size());
		for (int k=0; k<templates_.size(); ++k) {
			_len_ += templates_.get(k).size();
		}
		}
		return _len_;
 	}

	@Override
	public void unpackData(PackBuffer _os_) throws PackException {
		int _type_size_ = 3;
		byte _fieldCount_ = _os_.getByte();
		if (_fieldCount_ < 3) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		{
			int _type_ = _os_.getFieldType().baseType;
			if (!PackBuffer.matchType(_type_, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			this.groupId_ = (long)_os_.getLong();
		}
		{
			int _type_ = _os_.getFieldType().baseType;
			if (!PackBuffer.matchType(_type_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			this.groupName_ = _os_.getString();
		}
		{
			int _type_ = _os_.getFieldType().baseType;
			if (!PackBuffer.matchType(_type_, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			_type_size_ = _os_.getInt();
			// A count below 0 or above 10485760 throws code 3 before any list is allocated.
			if (_type_size_ > 10485760 || _type_size_ < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// A zero count creates no list, so templates_ keeps what it held before, which is null
			// on a new object.
			if (_type_size_ > 0) {
				this.templates_ = new ArrayList<EnableTemplate>(_type_size_);
			}
		for (int i=0; i<_type_size_; ++i) {
			EnableTemplate _elem_ = new EnableTemplate();
			_elem_.unpackData(_os_);
			this.templates_.add(_elem_);
		}
		}
		// Skips fields a longer record may carry; for example, a count of 5 skips two fields.
		for (int _i_=3; _i_<_fieldCount_; ++_i_) {
			_os_.skipField();
		}
	}
}
