/*
 * Packs and unpacks a four-field record made of an end time stored as a long and three strings:
 * uid, name and desc. packData writes a count of 4, then each field's tag byte and value, and
 * size() adds up the same bytes. unpackData reads the fields back in that order and checks each
 * tag before its value.
 */
package com.belrebex.protocol.workcirclestruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class WQGagUserInfo implements Packable {

	protected long	endTime_;
	protected String	uid_;
	protected String	name_;
	protected String	desc_;

	public WQGagUserInfo() {
	}

	/**
	 * Names come out in the same order packData writes the fields.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(4);
		fields.add("endTime");
		fields.add("uid");
		fields.add("name");
		fields.add("desc");
		return fields;
	}

	public String getDesc() {
		return desc_;
	}

	public long getEndTime() {
		return endTime_;
	}

	public String getName() {
		return name_;
	}

	public String getUid() {
		return uid_;
	}

	@Override
	public void packData(PackBuffer _os_) {
		byte _pack_cnt_ = (byte)4;
		_os_.putByte(_pack_cnt_);
		_os_.putByte((byte)2);
		_os_.putLong(endTime_);
		_os_.putByte((byte)3);
		_os_.putString(uid_);
		_os_.putByte((byte)3);
		_os_.putString(name_);
		_os_.putByte((byte)3);
		_os_.putString(desc_);

	}

	public void setDesc(String desc) {
		this.desc_ = desc;
	}

	public void setEndTime(long endTime) {
		this.endTime_ = endTime;
	}

	public void setName(String name) {
		this.name_ = name;
	}

	public void setUid(String uid) {
		this.uid_ = uid;
	}

	@Override
	public int size() {
		// One count byte, then for each of the four fields a tag byte plus its value size.
		int _sz_ = 1;
		_sz_ += 1 + PackBuffer.sizeLong(endTime_);
		_sz_ += 1 + PackBuffer.sizeString(uid_);
		_sz_ += 1 + PackBuffer.sizeString(name_);
		_sz_ += 1 + PackBuffer.sizeString(desc_);
		return _sz_;
	}

	@Override
	public void unpackData(PackBuffer _os_) throws PackException {
		// The count byte read first must be at least 4; smaller counts throw code 3 before any
		// field is touched.
		int _sz_ = _os_.getByte();
		if(_sz_ < 4) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		int _limit_sz_ = _sz_ - 4;
		// Expects tag 2 for endTime_ and tag 3 for the three strings; a mismatch throws code 5
		// after any earlier fields have already been stored.
		if(!PackBuffer.matchType(_os_.getField().type, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		endTime_ = _os_.getLong();
		if(!PackBuffer.matchType(_os_.getField().type, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		uid_ = _os_.getString();
		if(!PackBuffer.matchType(_os_.getField().type, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = _os_.getString();
		if(!PackBuffer.matchType(_os_.getField().type, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		desc_ = _os_.getString();

		// Skips the count minus four leftover fields; a count of 6, for example, skips two.
		for(; _limit_sz_ > 0; --_limit_sz_) {
			_os_.skipField();
		}
	}

}
