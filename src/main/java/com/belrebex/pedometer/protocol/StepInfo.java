/*
 * Packs a step reading with its time and an optional isIncr_ flag into a PackBuffer and reads it
 * back. The flag is written only when true, so packData, size and unpackData all settle on a field
 * count of 2 or 3 from isIncr_ alone, and size must stay equal to what packData writes.
 */
package com.belrebex.pedometer.protocol;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class StepInfo implements Packable {

	protected long step_;
	protected long time_;
	protected boolean isIncr_ = false;

	public static ArrayList<String> names() {
		ArrayList<String> _fn = new ArrayList<>(3);
		_fn.add("step");
		_fn.add("time");
		_fn.add("is_incr");
		return _fn;
	}

	public boolean getIsIncr() {
		return isIncr_;
	}

	public long getStep() {
		return step_;
	}

	public long getTime() {
		return time_;
	}

	@Override
	public void packData(PackBuffer _pack_buffer_) {
		byte _fc_ = 3;
		// isIncr_ false gives a count of 2 and leaves the boolean off; true gives 3.
		if (isIncr_ == false) {
			_fc_--;
		}
		_pack_buffer_.putByte(_fc_);
		_pack_buffer_.putByte((byte) 2);
		_pack_buffer_.putLong((step_));
		_pack_buffer_.putByte((byte) 2);
		_pack_buffer_.putLong((time_));
		if (_fc_ != 2) {
			_pack_buffer_.putByte((byte) 1);
			_pack_buffer_.putBoolean((isIncr_));

		}

	}

	public void setIsIncr(boolean isIncr_) {
		this.isIncr_ = isIncr_;
	}

	public void setStep(long step_) {
		this.step_ = step_;
	}

	public void setTime(long time_) {
		this.time_ = time_;
	}

	@Override
	public int size() {
		byte _fc_ = 3;
		if (isIncr_ == false) {
			_fc_--;

		}
		// The 2 is the count byte plus the tag before step_, and the 1 is the tag before time_.
		int _packsize_ = 0 + 2 + PackBuffer.sizeOfLong((step_)) + 1
				+ PackBuffer.sizeOfLong((time_));
		if (_fc_ != 2) {
			_packsize_ += 1 + 1;

		}

		return _packsize_;
	}

	@Override
	public void unpackData(PackBuffer _pack_buffer_) throws PackException {

		byte _fc_ = _pack_buffer_.getByte();
		int _sq_ = 0;
		// step_ and time_ are both required, so fewer than 2 fields is a length error.
		if (_fc_ < 2) {
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		}

		if (!PackBuffer.matchType(_pack_buffer_.getFieldType().baseType,
				(byte) 2))
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		step_ = _pack_buffer_.getLong();

		if (!PackBuffer.matchType(_pack_buffer_.getFieldType().baseType,
				(byte) 2))
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		time_ = _pack_buffer_.getLong();
		// With only two fields, isIncr_ is left unassigned and keeps its prior value, which is
		// false on a new instance.
		if (_fc_ >= 3) {
			if (!PackBuffer.matchType(_pack_buffer_.getFieldType().baseType,
					(byte) 1))
				throw new PackException(
						5,
						"PACK_TYPEMATCH_ERROR");
			isIncr_ = _pack_buffer_.getBoolean();
		}
		for (_sq_ = 3; _sq_ < _fc_; ++_sq_) {
			_pack_buffer_.skipField();

		}

	}
}
