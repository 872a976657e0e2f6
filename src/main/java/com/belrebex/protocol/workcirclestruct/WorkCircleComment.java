/*
 * Packs and unpacks a seven-field record: an int index, a long time and five strings (text, uid,
 * name, destUid and destName). packData writes a count of 7, then a tag byte and value for each
 * field in names() order, and size() adds up the same bytes. unpackData demands at least seven
 * fields, checks each tag before reading, and skips any fields past the seventh. Changing the
 * field order or tags in one method requires the same change in the other two.
 */
package com.belrebex.protocol.workcirclestruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class WorkCircleComment implements Packable {

	protected int	index_;
	protected long	time_;
	protected String	text_;
	protected String	uid_;
	protected String	name_;
	protected String	destUid_;
	protected String	destName_;

	public WorkCircleComment() {
	}

	/**
	 * Lists names in the exact order the fields are packed and unpacked.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(7);
		fields.add("index");
		fields.add("time");
		fields.add("text");
		fields.add("uid");
		fields.add("name");
		fields.add("destUid");
		fields.add("destName");
		return fields;
	}

	public String getDestName() {
		return destName_;
	}

	public String getDestUid() {
		return destUid_;
	}

	public int getIndex() {
		return index_;
	}

	public String getName() {
		return name_;
	}

	public String getText() {
		return text_;
	}

	public long getTime() {
		return time_;
	}

	public String getUid() {
		return uid_;
	}

	@Override
	public void packData(PackBuffer _os_) {
		// Seven fields follow: two numeric ones under tag 2, then five strings under tag 3.
		byte _pack_cnt_ = (byte)7;
		_os_.putByte(_pack_cnt_);
		_os_.putByte((byte)2);
		_os_.putInt(index_);
		_os_.putByte((byte)2);
		_os_.putLong(time_);
		_os_.putByte((byte)3);
		_os_.putString(text_);
		_os_.putByte((byte)3);
		_os_.putString(uid_);
		_os_.putByte((byte)3);
		_os_.putString(name_);
		_os_.putByte((byte)3);
		_os_.putString(destUid_);
		_os_.putByte((byte)3);
		_os_.putString(destName_);

	}

	public void setDestName(String destName) {
		this.destName_ = destName;
	}

	public void setDestUid(String destUid) {
		this.destUid_ = destUid;
	}

	public void setIndex(int index) {
		this.index_ = index;
	}

	public void setName(String name) {
		this.name_ = name;
	}

	public void setText(String text) {
		this.text_ = text;
	}

	public void setTime(long time) {
		this.time_ = time;
	}

	public void setUid(String uid) {
		this.uid_ = uid;
	}

	@Override
	public int size() {
		// Counts one count byte and, for each of seven fields, one tag byte, so 8 bytes of
		// overhead come before the value sizes are added.
		int _sz_ = 1;
		_sz_ += 1 + PackBuffer.sizeInt(index_);
		_sz_ += 1 + PackBuffer.sizeLong(time_);
		_sz_ += 1 + PackBuffer.sizeString(text_);
		_sz_ += 1 + PackBuffer.sizeString(uid_);
		_sz_ += 1 + PackBuffer.sizeString(name_);
		_sz_ += 1 + PackBuffer.sizeString(destUid_);
		_sz_ += 1 + PackBuffer.sizeString(destName_);
		return _sz_;
	}

	@Override
	public void unpackData(PackBuffer _os_) throws PackException {
		// Rejects counts under 7 with code 3 before reading any field.
		int _sz_ = _os_.getByte();
		if(_sz_ < 7) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// With a count of 9 from the sender, this is 2, and two skipField calls run after
		// destName_.
		int _limit_sz_ = _sz_ - 7;
		// Each tag is checked before its value is read; a wrong tag throws code 5 and leaves the
		// fields already read assigned.
		if(!PackBuffer.matchType(_os_.getField().type, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		index_ = _os_.getInt();
		if(!PackBuffer.matchType(_os_.getField().type, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		time_ = _os_.getLong();
		if(!PackBuffer.matchType(_os_.getField().type, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		text_ = _os_.getString();
		if(!PackBuffer.matchType(_os_.getField().type, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		uid_ = _os_.getString();
		if(!PackBuffer.matchType(_os_.getField().type, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = _os_.getString();
		if(!PackBuffer.matchType(_os_.getField().type, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		destUid_ = _os_.getString();
		if(!PackBuffer.matchType(_os_.getField().type, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		destName_ = _os_.getString();

		// Advances past trailing fields this class does not read, so the buffer ends positioned
		// after the whole record.
		for(; _limit_sz_ > 0; --_limit_sz_) {
			_os_.skipField();
		}
	}

}
