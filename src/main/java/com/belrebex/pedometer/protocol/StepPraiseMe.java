/*
 * Packs a uid, a name and a timestamp into a PackBuffer and reads them back in the same order. The
 * field count is fixed at 3 because none of the fields is optional, and size() adds up the count
 * byte, one tag byte per field and the encoded length of each value.
 */
package com.belrebex.pedometer.protocol;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class StepPraiseMe implements Packable {

	protected String uid_;
	protected String name_;
	protected long timestamp_;

	public static ArrayList<String> names() {
		ArrayList<String> _fn = new ArrayList<>(3);
		_fn.add("uid");
		_fn.add("name");
		_fn.add("timestamp");
		return _fn;
	}

	public String getName() {
		return name_;
	}

	public long getTimestamp() {
		return timestamp_;
	}

	public String getUid() {
		return uid_;
	}

	@Override
	public void packData(PackBuffer _pack_buffer_) {
		byte _fc_ = 3;
		_pack_buffer_.putByte(_fc_);
		_pack_buffer_.putByte((byte) 3);
		_pack_buffer_.putString((uid_));
		_pack_buffer_.putByte((byte) 3);
		_pack_buffer_.putString((name_));
		_pack_buffer_.putByte((byte) 2);
		_pack_buffer_.putLong((timestamp_));

	}

	public void setName(String name_) {
		this.name_ = name_;
	}

	public void setTimestamp(long timestamp_) {
		this.timestamp_ = timestamp_;
	}

	public void setUid(String uid_) {
		this.uid_ = uid_;
	}

	@Override
	public int size() {
		// The 2 is the count byte plus the tag before uid_, and each following 1 is the tag ahead
		// of name_ and timestamp_.
		int _packsize_ = 0 + 2 + PackBuffer.sizeOfString((uid_)) + 1
				+ PackBuffer.sizeOfString((name_)) + 1 + PackBuffer.sizeOfLong((timestamp_));

		return _packsize_;
	}

	@Override
	public void unpackData(PackBuffer _pack_buffer_) throws PackException {

		byte _fc_ = _pack_buffer_.getByte();
		int _sq_ = 0;
		// Fewer than 3 fields means a required value is absent, so the read stops with a length
		// error instead of leaving a field unset.
		if (_fc_ < 3) {
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		}

		if (!PackBuffer.matchType(_pack_buffer_.getFieldType().baseType,
				(byte) 3))
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		uid_ = _pack_buffer_.getString();

		if (!PackBuffer.matchType(_pack_buffer_.getFieldType().baseType,
				(byte) 3))
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		name_ = _pack_buffer_.getString();

		if (!PackBuffer.matchType(_pack_buffer_.getFieldType().baseType,
				(byte) 2))
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		timestamp_ = _pack_buffer_.getLong();
		for (_sq_ = 3; _sq_ < _fc_; ++_sq_) {
			_pack_buffer_.skipField();

		}

	}
}
