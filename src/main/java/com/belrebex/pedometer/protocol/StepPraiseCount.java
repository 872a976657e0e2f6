/*
 * Packs a uid, a praise date string and a praise count into a PackBuffer and reads them back in
 * the same order. All three fields are always written, so the field count is fixed at 3 and size()
 * has no optional branches to mirror.
 */
package com.belrebex.pedometer.protocol;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class StepPraiseCount implements Packable {

	protected String uid_;
	protected String praiseDate_;
	protected int praiseCount_;

	public static ArrayList<String> names() {
		ArrayList<String> _fn = new ArrayList<>(3);
		_fn.add("uid");
		_fn.add("praise_date");
		_fn.add("praise_count");
		return _fn;
	}

	public int getPraiseCount() {
		return praiseCount_;
	}

	public String getPraiseDate() {
		return praiseDate_;
	}

	public String getUid() {
		return uid_;
	}

	@Override
	public void packData(PackBuffer _pack_buffer_) {
		// With no optional fields the count byte never varies, unlike StepData or StepInfo.
		byte _fc_ = 3;
		_pack_buffer_.putByte(_fc_);
		_pack_buffer_.putByte((byte) 3);
		_pack_buffer_.putString((uid_));
		_pack_buffer_.putByte((byte) 3);
		_pack_buffer_.putString((praiseDate_));
		_pack_buffer_.putByte((byte) 2);
		_pack_buffer_.putInt((praiseCount_));

	}

	public void setPraiseCount(int praiseCount_) {
		this.praiseCount_ = praiseCount_;
	}

	public void setPraiseDate(String praiseDate_) {
		this.praiseDate_ = praiseDate_;
	}

	public void setUid(String uid_) {
		this.uid_ = uid_;
	}

	@Override
	public int size() {
		// The 2 counts the field-count byte and the tag before uid_, and each 1 is the tag before
		// the next field.
		int _packsize_ = 0 + 2 + PackBuffer.sizeOfString((uid_)) + 1
				+ PackBuffer.sizeOfString((praiseDate_)) + 1
				+ PackBuffer.sizeOfInt((praiseCount_));

		return _packsize_;
	}

	@Override
	public void unpackData(PackBuffer _pack_buffer_) throws PackException {

		byte _fc_ = _pack_buffer_.getByte();
		int _sq_ = 0;
		// A reader needs all three fields; a count of 3 or more is accepted, and anything past the
		// third is skipped below.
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
		praiseDate_ = _pack_buffer_.getString();

		// praiseCount_ is read with getInt after a tag-2 check, the same tag packData writes
		// before it.
		if (!PackBuffer.matchType(_pack_buffer_.getFieldType().baseType,
				(byte) 2))
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		praiseCount_ = _pack_buffer_.getInt();
		for (_sq_ = 3; _sq_ < _fc_; ++_sq_) {
			_pack_buffer_.skipField();

		}

	}
}
