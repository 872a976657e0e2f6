/*
 * Holds one sponsor record and converts it to and from a PackBuffer. The record is written as a
 * field-count byte, then each field after its own type byte: 3 before each string and 2 before the
 * long. packData, size and unpackData must keep the same field order (uid, name, department,
 * mobile, creatorName, createTime), which names() also returns. On reading, a record with more
 * than six fields is accepted and the extra trailing fields are skipped, but one with fewer than
 * six is rejected.
 */
package com.belrebex.protocol.activitytype;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class Sponsor implements Packable {

	protected long createTime_;
	protected String creatorName_;
	protected String department_;
	protected String mobile_;
	protected String name_;
	protected String uid_;

	/**
	 * Builds a new list on each call, in wire order rather than field declaration order.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> _fields = new ArrayList(6);
		_fields.add("uid");
		_fields.add("name");
		_fields.add("department");
		_fields.add("mobile");
		_fields.add("creatorName");
		_fields.add("createTime");
		return _fields;
	}

	public long getCreateTime() {
		return this.createTime_;
	}

	public String getCreatorName() {
		return this.creatorName_;
	}

	public String getDepartment() {
		return this.department_;
	}

	public String getMobile() {
		return this.mobile_;
	}

	public String getName() {
		return this.name_;
	}

	public String getUid() {
		return this.uid_;
	}

	@Override
	public void packData(PackBuffer _os) {
		// unpackData checks this count, so it must equal the number of fields written below.
		_os.putByte((byte) 6);
		_os.putByte((byte) 3);
		_os.putString(this.uid_);
		_os.putByte((byte) 3);
		_os.putString(this.name_);
		_os.putByte((byte) 3);
		_os.putString(this.department_);
		_os.putByte((byte) 3);
		_os.putString(this.mobile_);
		_os.putByte((byte) 3);
		_os.putString(this.creatorName_);
		_os.putByte((byte) 2);
		_os.putLong(this.createTime_);
	}

	public void setCreateTime(long createTime_) {
		this.createTime_ = createTime_;
	}

	public void setCreatorName(String creatorName_) {
		this.creatorName_ = creatorName_;
	}

	public void setDepartment(String department_) {
		this.department_ = department_;
	}

	public void setMobile(String mobile_) {
		this.mobile_ = mobile_;
	}

	public void setName(String name_) {
		this.name_ = name_;
	}

	public void setUid(String uid_) {
		this.uid_ = uid_;
	}

	@Override
	public int size() {
		// The 7 is the count byte plus one type byte for each of the six fields; each value's
		// encoded size is added on top.
		return 7 + PackBuffer.sizeOfString(this.uid_)
				+ PackBuffer.sizeOfString(this.name_)
				+ PackBuffer.sizeOfString(this.department_)
				+ PackBuffer.sizeOfString(this.mobile_)
				+ PackBuffer.sizeOfString(this.creatorName_)
				+ PackBuffer.sizeOfLong(this.createTime_);
	}

	@Override
	public void unpackData(PackBuffer _is) throws PackException {
		int count = _is.getByte();
		// Fewer than six fields means required values are absent, so decoding stops with code 3.
		if (count < 6) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		} else {
			// Each type tag is checked before its value is read, and a mismatch throws code 5, so
			// a bad field never reaches its member.
			if (!PackBuffer.matchType(_is.getFieldType().baseType, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			this.uid_ = _is.getString();
			if (!PackBuffer.matchType(_is.getFieldType().baseType, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			this.name_ = _is.getString();
			if (!PackBuffer.matchType(_is.getFieldType().baseType, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			this.department_ = _is.getString();
			if (!PackBuffer.matchType(_is.getFieldType().baseType, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			this.mobile_ = _is.getString();
			if (!PackBuffer.matchType(_is.getFieldType().baseType, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			this.creatorName_ = _is.getString();
			if (!PackBuffer.matchType(_is.getFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			this.createTime_ = _is.getLong();
			
			// With a count of 8, two trailing fields remain and are skipped, so the next read
			// starts after this record.
			count = count - 6;

			// skip any fields beyond the six known ones
			for (int i = 0; i < count; ++i) {
				_is.skipField();
			}

		}
	}
}
