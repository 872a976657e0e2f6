/*
 * Encodes one entry carrying uid_, n_ and s_ plus two optional praise fields, and decodes it
 * again, with a leading field count that packData, size and unpackData all work out the same way.
 * Optional fields can only be dropped from the end, so the count falls to 4 or 3 depending on
 * which trailing values still hold their defaults. StepDataList packs and unpacks each of its
 * elements through these methods.
 */
package com.belrebex.pedometer.protocol;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class StepData implements Packable {

	protected String uid_;
	protected String n_;
	protected long s_;
	protected int praiseNumber_ = 0;
	protected boolean isPraise_ = false;

	public static ArrayList<String> names() {
		ArrayList<String> _fn = new ArrayList<>(5);
		_fn.add("uid");
		_fn.add("n");
		_fn.add("s");
		_fn.add("praise_number");
		_fn.add("is_praise");
		return _fn;
	}

	public boolean getIsPraise() {
		return isPraise_;
	}

	public String getN() {
		return n_;
	}

	public int getPraiseNumber() {
		return praiseNumber_;
	}

	public long getS() {
		return s_;
	}

	public String getUid() {
		return uid_;
	}

	@Override
	public void packData(PackBuffer _pack_buffer_) {
		byte _fc_ = 5;
		// isPraise_ true keeps all five fields even when praiseNumber_ is 0; with isPraise_ false,
		// praiseNumber_ 7 gives a count of 4 and praiseNumber_ 0 gives 3.
		if (isPraise_ == false) {
			_fc_--;
			if (praiseNumber_ == 0) {
				_fc_--;
			}
		}
		_pack_buffer_.putByte(_fc_);
		_pack_buffer_.putByte((byte) 3);
		_pack_buffer_.putString((uid_));
		_pack_buffer_.putByte((byte) 3);
		_pack_buffer_.putString((n_));
		_pack_buffer_.putByte((byte) 2);
		_pack_buffer_.putLong((s_));

		if (_fc_ != 3) {
			_pack_buffer_.putByte((byte) 2);
			_pack_buffer_.putInt((praiseNumber_));
			if (_fc_ != 4) {
				_pack_buffer_.putByte((byte) 1);
				_pack_buffer_.putBoolean((isPraise_));

			}
		}

	}

	public void setIsPraise(boolean isPraise_) {
		this.isPraise_ = isPraise_;
	}

	public void setN(String n_) {
		this.n_ = n_;
	}

	public void setPraiseNumber(int praiseNumber_) {
		this.praiseNumber_ = praiseNumber_;
	}

	public void setS(long s_) {
		this.s_ = s_;
	}

	public void setUid(String uid_) {
		this.uid_ = uid_;
	}

	@Override
	public int size() {
		byte _fc_ = 5;
		int _packsize_ = 0;
		if (isPraise_ == false) {
			_fc_--;
			if (praiseNumber_ == 0) {
				_fc_--;
			}

		}
		// The 2 covers the count byte and the first tag, and each later 1 is the tag byte before
		// n_ and s_.
		_packsize_ = 0 + 2 + PackBuffer.sizeOfString((uid_)) + 1
				+ PackBuffer.sizeOfString((n_)) + 1 + PackBuffer.sizeOfLong((s_));
		if (_fc_ != 3) {
			_packsize_ += 1 + PackBuffer.sizeOfInt((praiseNumber_));

			if (_fc_ != 4) {
				// One byte for the tag plus one counted for the boolean value.
				_packsize_ += 1 + 1;

			}

		}

		return _packsize_;
	}

	@Override
	public void unpackData(PackBuffer _pack_buffer_) throws PackException {

		byte _fc_ = _pack_buffer_.getByte();
		int _sq_ = 0;
		// uid, n and s are required, so a count below 3 is rejected before anything else is read.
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
		n_ = _pack_buffer_.getString();

		if (!PackBuffer.matchType(_pack_buffer_.getFieldType().baseType,
				(byte) 2))
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		s_ = _pack_buffer_.getLong();
		// When the count stops short, praiseNumber_ and isPraise_ are not assigned and keep
		// whatever this instance held before, which on a new instance is 0 and false.
		if (_fc_ >= 4) {
			if (!PackBuffer.matchType(_pack_buffer_.getFieldType().baseType,
					(byte) 2))
				throw new PackException(
						5,
						"PACK_TYPEMATCH_ERROR");
			praiseNumber_ = _pack_buffer_.getInt();

			if (_fc_ >= 5) {
				if (!PackBuffer.matchType(_pack_buffer_.getFieldType().baseType,
						(byte) 1))
					throw new PackException(
							5,
							"PACK_TYPEMATCH_ERROR");
				isPraise_ = _pack_buffer_.getBoolean();
			}
		}
		for (_sq_ = 5; _sq_ < _fc_; ++_sq_) {
			_pack_buffer_.skipField();

		}

	}
}
