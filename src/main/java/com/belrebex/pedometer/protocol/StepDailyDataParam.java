/*
 * Serializes a begin and end time pair into a PackBuffer and reads it back, putting a field count
 * in front so the reader knows how many values follow. size() must match packData() byte for byte,
 * since both work out the same count from endTime_. unpackData() accepts a count of one or more
 * and discards anything past the two fields it knows.
 */
package com.belrebex.pedometer.protocol;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class StepDailyDataParam implements Packable {

	protected long beginTime_;
	protected long endTime_ = 0;

	public static ArrayList<String> names() {
		ArrayList<String> _fn = new ArrayList<>(2);
		_fn.add("begin_time");
		_fn.add("end_time");
		return _fn;
	}

	public long getBeginTime() {
		return beginTime_;
	}

	public long getEndTime() {
		return endTime_;
	}

	@Override
	public void packData(PackBuffer _pack_buffer_) {
		// trailing fields left at their defaults are not written
		byte _fc_ = 2;
		// An end time of 0 drops the count to 1, so only beginTime_ is written: begin 100 with end
		// 0 gives count 1, and end 200 gives count 2.
		if (endTime_ == 0) {
			_fc_--;
		}
		_pack_buffer_.putByte(_fc_);
		_pack_buffer_.putByte((byte) 2);
		_pack_buffer_.putLong((beginTime_));
		if (_fc_ != 1) {
			_pack_buffer_.putByte((byte) 2);
			_pack_buffer_.putLong((endTime_));
		}

	}

	public void setBeginTime(long beginTime_) {
		this.beginTime_ = beginTime_;
	}

	public void setEndTime(long endTime_) {
		this.endTime_ = endTime_;
	}

	@Override
	public int size() {
		byte _fc_ = 2;
		if (endTime_ == 0) {
			_fc_--;
		}
		// The 2 covers the count byte and the tag byte written ahead of beginTime_.
		int _packsize_ = 0 + 2 + PackBuffer.sizeOfLong((beginTime_));
		if (_fc_ != 1) {
			_packsize_ += 1 + PackBuffer.sizeOfLong((endTime_));

		}

		return _packsize_;
	}

	@Override
	public void unpackData(PackBuffer _pack_buffer_) throws PackException {

		byte _fc_ = _pack_buffer_.getByte();
		int _sq_ = 0;
		if (_fc_ < 1) {
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		}

		if (!PackBuffer.matchType(_pack_buffer_.getFieldType().baseType,
				(byte) 2))
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		beginTime_ = _pack_buffer_.getLong();

		if (_fc_ >= 2) {
			if (!PackBuffer.matchType(_pack_buffer_.getFieldType().baseType,
					(byte) 2))
				throw new PackException(
						5,
						"PACK_TYPEMATCH_ERROR");
			endTime_ = _pack_buffer_.getLong();
		}
		// skip fields unknown to this version
		for (_sq_ = 2; _sq_ < _fc_; ++_sq_) {
			_pack_buffer_.skipField();

		}

	}
}
