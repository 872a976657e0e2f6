/*
 * Holds a group id, a group name and a list of TemplateBasic entries, and converts them to and
 * from a PackBuffer as a three-field record. packData and size walk the same fields in the same
 * order, with size counting what packData writes. unpackData reads the fields back, creating a
 * TemplateBasic for each list element and letting it unpack itself.
 */
package com.belrebex.protocol.templatecentre;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class OrgPackageGroup implements Packable {
		protected long groupId_;
	protected String groupName_;
	protected ArrayList<TemplateBasic> templates_;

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

	/**
	 * Returns the stored list, not a copy.
	 */
	public ArrayList<TemplateBasic> getTemplates() {
		return templates_;
	}

	@Override
	public void packData(PackBuffer _os_) {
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
				// A null list writes only a zero byte; otherwise an int count precedes the packed
				// templates.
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

	public void setTemplates(ArrayList<TemplateBasic> templates) {
		this.templates_ = templates;
	}

	@Override
	public int size() {
		int _len_ = 1;
		_len_ += 1 + PackBuffer.sizeOfLong(groupId_);
		_len_ += 1 + PackBuffer.sizeOfString(groupName_);
		// These are the two list tag bytes, 4 and 6; the branches below add either the zero byte
		// or the count plus the element sizes.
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
		// Fewer than three fields throws code 3.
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
			// Negative counts, or counts over 10485760, are rejected with code 3.
			if (_type_size_ > 10485760 || _type_size_ < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// For zero templates no list is built, so templates_ is left as it was.
			if (_type_size_ > 0) {
				this.templates_ = new ArrayList<TemplateBasic>(_type_size_);
			}
		for (int i=0; i<_type_size_; ++i) {
			TemplateBasic _elem_ = new TemplateBasic();
			_elem_.unpackData(_os_);
			this.templates_.add(_elem_);
		}
		}
		// Any fields after the third are skipped, so longer records still parse.
		for (int _i_=3; _i_<_fieldCount_; ++_i_) {
			_os_.skipField();
		}
	}
}
