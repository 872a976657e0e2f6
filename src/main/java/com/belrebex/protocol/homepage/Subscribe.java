/*
 * Converts a record (an app id, a type, an org id, two string lists, an org type and a boolean) to
 * and from a PackBuffer as a field count followed by a tag and a value for each field. packData
 * and size walk the fields in the same order, so size returns the exact byte count packData
 * writes. unpackData reads that order back, checks each tag and skips any fields past the seventh.
 * No field is optional: all seven are always written.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class Subscribe implements Packable {
	protected String appId_;
	protected int type_;
	protected long orgId_;
	protected ArrayList<String> uids_;
	protected ArrayList<String> mobiles_;
	protected int orgType_;
	protected boolean isMobile_;

	/**
	 * Gives names in packing order, spelled with underscores unlike the Java field names.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(7);
		list.add("app_id");
		list.add("type");
		list.add("org_id");
		list.add("uids");
		list.add("mobiles");
		list.add("org_type");
		list.add("is_mobile");
		return list;
	}

	public String getAppId() {
		return appId_;
	}

	public boolean getIsMobile() {
		return isMobile_;
	}

	/**
	 * Returns the stored list itself, not a copy.
	 */
	public ArrayList<String> getMobiles() {
		return mobiles_;
	}

	public long getOrgId() {
		return orgId_;
	}

	public int getOrgType() {
		return orgType_;
	}

	public int getType() {
		return type_;
	}

	public ArrayList<String> getUids() {
		return uids_;
	}

	@Override
	public void packData(PackBuffer _packBuffer) {
		// The count is fixed because every field is always written.
		byte _fields = 7;
		_packBuffer.putByte(_fields);
		_packBuffer.putByte((byte) 3);
		_packBuffer.putString(this.appId_);
		_packBuffer.putByte((byte) 2);
		_packBuffer.putInt(this.type_);
		_packBuffer.putByte((byte) 2);
		_packBuffer.putLong(this.orgId_);
		_packBuffer.putByte((byte) 4);
		_packBuffer.putByte((byte) 3);
		// A null list writes one zero byte in place of the int count, and size() counts one byte
		// for that case.
		if (this.uids_ == null) {
			_packBuffer.putByte((byte) 0);
		} else {
			_packBuffer.putInt(this.uids_.size());
			for (int _index = 0; _index < this.uids_.size(); _index++) {
				// Each element is written as a plain string after the shared tag pair, with no tag
				// per element.
				_packBuffer.putString(this.uids_.get(_index));
			}
		}
		_packBuffer.putByte((byte) 4);
		_packBuffer.putByte((byte) 3);
		if (this.mobiles_ == null) {
			_packBuffer.putByte((byte) 0);
		} else {
			_packBuffer.putInt(this.mobiles_.size());
			for (int _index = 0; _index < this.mobiles_.size(); _index++) {
				_packBuffer.putString(this.mobiles_.get(_index));
			}
		}
		_packBuffer.putByte((byte) 2);
		_packBuffer.putInt(this.orgType_);
		_packBuffer.putByte((byte) 1);
		_packBuffer.putBoolean(this.isMobile_);
	}

	public void setAppId(String appId) {
		this.appId_ = appId;
	}

	public void setIsMobile(boolean isMobile) {
		this.isMobile_ = isMobile;
	}

	public void setMobiles(ArrayList<String> mobiles) {
		this.mobiles_ = mobiles;
	}

	public void setOrgId(long orgId) {
		this.orgId_ = orgId;
	}

	public void setOrgType(int orgType) {
		this.orgType_ = orgType;
	}

	public void setType(int type) {
		this.type_ = type;
	}

	public void setUids(ArrayList<String> uids) {
		this.uids_ = uids;
	}

	@Override
	public int size() {
		// Mirrors packData field by field: one header byte, one tag byte per scalar field, and two
		// tag bytes per list plus its count and strings.
		int _sizes = 0;
		_sizes += 1;
		_sizes += 1;
		_sizes += PackBuffer.sizeOfString(this.appId_);
		_sizes += 1;
		_sizes += PackBuffer.sizeOfInt(this.type_);
		_sizes += 1;
		_sizes += PackBuffer.sizeOfLong(this.orgId_);
		// array tag and element tag
		_sizes += 2;
		if (this.uids_ == null) {
			_sizes += 1;
		} else {
			_sizes += PackBuffer.sizeOfInt(this.uids_.size());
			for (int _index = 0; _index < this.uids_.size(); _index++) {
				_sizes += PackBuffer.sizeOfString(this.uids_.get(_index));
			}
		}
		_sizes += 2;
		if (this.mobiles_ == null) {
			_sizes += 1;
		} else {
			_sizes += PackBuffer.sizeOfInt(this.mobiles_.size());
			for (int _index = 0; _index < this.mobiles_.size(); _index++) {
				_sizes += PackBuffer.sizeOfString(this.mobiles_.get(_index));
			}
		}
		_sizes += 1;
		_sizes += PackBuffer.sizeOfInt(this.orgType_);
		// boolean tag and value
		_sizes += 2;
		return _sizes;
	}

	@Override
	public void unpackData(PackBuffer _packBuffer) throws PackException {
		// head
		byte _fields = _packBuffer.getByte();
		// With no optional fields, any count below seven means the record is incomplete.
		if (_fields < 7) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// 类型检测
		if (!PackBuffer.matchType(_packBuffer.readFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.appId_ = _packBuffer.getString();
		if (!PackBuffer.matchType(_packBuffer.readFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.type_ = _packBuffer.getInt();
		if (!PackBuffer.matchType(_packBuffer.readFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.orgId_ = _packBuffer.getLong();
		if (!PackBuffer.matchType(_packBuffer.readFieldType().baseType, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// The count is bounds-checked before the list is allocated; a negative count or one above
		// 10485760 throws.
		int _size = _packBuffer.getInt();
		if (_size > 10485760 || _size < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// A zero count leaves uids_ as it was (null on a new object) instead of setting an empty
		// list, and mobiles_ below behaves the same way.
		if (_size > 0) {
			this.uids_ = new ArrayList<String>(_size);
		}
		for (int _i = 0; _i < _size; _i++) {
			String _item = _packBuffer.getString();
			this.uids_.add(_item);
		}
		if (!PackBuffer.matchType(_packBuffer.readFieldType().baseType, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_size = _packBuffer.getInt();
		if (_size > 10485760 || _size < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (_size > 0) {
			this.mobiles_ = new ArrayList<String>(_size);
		}
		for (int _i = 0; _i < _size; _i++) {
			String _item = _packBuffer.getString();
			this.mobiles_.add(_item);
		}
		if (!PackBuffer.matchType(_packBuffer.readFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.orgType_ = _packBuffer.getInt();
		if (!PackBuffer.matchType(_packBuffer.readFieldType().baseType, (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.isMobile_ = _packBuffer.getBoolean();
		// Extra fields from a longer record are consumed so that reading ends after this record.
		for (int _i = 7; _i < _fields; _i++) {
			_packBuffer.skipField();
		}
	}
}
