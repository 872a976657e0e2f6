/*
 * Encodes a list of StepData entries together with the caller's own step total, position, and
 * optional percentage and praise fields, and decodes it again. packData, size and unpackData each
 * work out the same leading field count, which falls from 6 to 5, 4 or 3 as trailing fields hold
 * their defaults, and size must match packData exactly. Each list element is written and read
 * through its own StepData methods, so the nested entries carry their own field counts.
 */
package com.belrebex.pedometer.protocol;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class StepDataList implements Packable {

	protected ArrayList<StepData> steps_;
	protected long mySteps_;
	protected int myPosition_;
	protected double percentage_ = 0;
	protected int praiseNumber_ = 0;
	protected boolean isPraise_ = false;

	public static ArrayList<String> names() {
		ArrayList<String> _fn = new ArrayList<>(6);
		_fn.add("steps");
		_fn.add("my_steps");
		_fn.add("my_position");
		_fn.add("percentage");
		_fn.add("praise_number");
		_fn.add("is_praise");
		return _fn;
	}

	public boolean getIsPraise() {
		return isPraise_;
	}

	public int getMyPosition() {
		return myPosition_;
	}

	public long getMySteps() {
		return mySteps_;
	}

	public double getPercentage() {
		return percentage_;
	}

	public int getPraiseNumber() {
		return praiseNumber_;
	}

	public ArrayList<StepData> getSteps() {
		return steps_;
	}

	@Override
	public void packData(PackBuffer _pack_buffer_) {
		byte _fc_ = 6;
		if (isPraise_ == false) {
			_fc_--;
			if (praiseNumber_ == 0) {
				_fc_--;
				// percentage_ is a double compared with 0, so -0.0 is dropped like 0 while NaN is
				// still written; isPraise_ false, praiseNumber_ 0 and percentage_ 0.5 give a count
				// of 4.
				if (percentage_ == 0) {
					_fc_--;
				}
			}
		}
		_pack_buffer_.putByte(_fc_);
		_pack_buffer_.putByte((byte) 4);
		_pack_buffer_.putByte((byte) 6);
		// A null list goes out as a single zero byte rather than an int count, and size() counts
		// that as 1 byte.
		if (steps_ == null) {
			_pack_buffer_.putByte((byte) 0);
		} else {
			_pack_buffer_.putInt((steps_.size()));
			for (int i = 0; i < steps_.size(); i++) {
				steps_.get(i).packData(_pack_buffer_);
			}
		}
		_pack_buffer_.putByte((byte) 2);
		_pack_buffer_.putLong((mySteps_));
		_pack_buffer_.putByte((byte) 2);
		_pack_buffer_.putInt((myPosition_));

		if (_fc_ != 3) {
			_pack_buffer_.putByte((byte) 7);
			_pack_buffer_.putDouble((percentage_));
			if (_fc_ != 4) {
				_pack_buffer_.putByte((byte) 2);
				_pack_buffer_.putInt((praiseNumber_));
				if (_fc_ != 5) {
					_pack_buffer_.putByte((byte) 1);
					_pack_buffer_.putBoolean((isPraise_));

				}
			}
		}

	}

	public void setIsPraise(boolean isPraise_) {
		this.isPraise_ = isPraise_;
	}

	public void setMyPosition(int myPosition_) {
		this.myPosition_ = myPosition_;
	}

	public void setMySteps(long mySteps_) {
		this.mySteps_ = mySteps_;
	}

	public void setPercentage(double percentage_) {
		this.percentage_ = percentage_;
	}

	public void setPraiseNumber(int praiseNumber_) {
		this.praiseNumber_ = praiseNumber_;
	}

	public void setSteps(ArrayList<StepData> steps_) {
		this.steps_ = steps_;
	}

	@Override
	public int size() {
		byte _fc_ = 6;
		if (isPraise_ == false) {
			_fc_--;
			if (praiseNumber_ == 0) {
				_fc_--;
				if (percentage_ == 0) {
					_fc_--;
				}
			}
		}
		// The 2 covers the count byte and the first tag byte, and the extra 1 is the second tag
		// byte written before the element count.
		int _packsize_ = 0 + 2 + 1;
		if (steps_ == null) {
			_packsize_ += 1;
		} else {
			_packsize_ += PackBuffer.sizeOfInt((steps_.size()));
			for (int i = 0; i < steps_.size(); i++) {
				_packsize_ += steps_.get(i).size();
			}
		}
		_packsize_ += 1 + PackBuffer.sizeOfLong((mySteps_)) + 1
				+ PackBuffer.sizeOfInt((myPosition_));

		if (_fc_ != 3) {
			_packsize_ += 1 + PackBuffer.sizeOfDouble((percentage_));

			if (_fc_ != 4) {
				_packsize_ += 1 + PackBuffer.sizeOfInt((praiseNumber_));

				if (_fc_ != 5) {
					_packsize_ += 1 + 1;

				}

			}

		}

		return _packsize_;
	}

	@Override
	public void unpackData(PackBuffer _pack_buffer_) throws PackException {

		byte _fc_ = _pack_buffer_.getByte();
		int _sq_ = 0;
		int _length_ = 0;
		if (_fc_ < 3) {
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		}

		if (!PackBuffer.matchType(_pack_buffer_.getFieldType().baseType,
				(byte) 4))
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		_length_ = _pack_buffer_.getInt();
		// Counts above 10485760 or below 0 are refused before anything is allocated, so a corrupt
		// length cannot size the ArrayList.
		if (_length_ > 1024 * 1024 * 10 || _length_ < 0) {
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		}
		// steps_ is only replaced when at least one element follows, so a zero count leaves the
		// previous list in place, or null on a new instance.
		if (_length_ > 0)
			steps_ = new ArrayList<>(_length_);
		for (int i = 0; i < _length_; i++) {
			StepData obj = new StepData();
			// A failure inside an element's unpack throws out of this loop, leaving steps_ holding
			// only the elements read so far.
			obj.unpackData(_pack_buffer_);
			steps_.add(obj);
		}

		if (!PackBuffer.matchType(_pack_buffer_.getFieldType().baseType,
				(byte) 2))
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		mySteps_ = _pack_buffer_.getLong();

		if (!PackBuffer.matchType(_pack_buffer_.getFieldType().baseType,
				(byte) 2))
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		myPosition_ = _pack_buffer_.getInt();
		if (_fc_ >= 4) {
			if (!PackBuffer.matchType(_pack_buffer_.getFieldType().baseType,
					(byte) 7))
				throw new PackException(
						5,
						"PACK_TYPEMATCH_ERROR");
			percentage_ = _pack_buffer_.getDouble();

			if (_fc_ >= 5) {
				if (!PackBuffer.matchType(_pack_buffer_.getFieldType().baseType,
						(byte) 2))
					throw new PackException(
							5,
							"PACK_TYPEMATCH_ERROR");
				praiseNumber_ = _pack_buffer_.getInt();

				if (_fc_ >= 6) {
					if (!PackBuffer.matchType(_pack_buffer_.getFieldType().baseType,
							(byte) 1))
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					isPraise_ = _pack_buffer_.getBoolean();
				}
			}
		}
		for (_sq_ = 6; _sq_ < _fc_; ++_sq_) {
			_pack_buffer_.skipField();

		}

	}
}
