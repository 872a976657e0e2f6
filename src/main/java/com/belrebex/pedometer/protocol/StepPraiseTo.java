/*
 * Packs a uid, an orgId_ and an isPraise_ flag into a PackBuffer and reads them back. The flag is
 * written only when false, so packData, size and unpackData each work out a field count of 2 or 3
 * from it, and size must match what packData writes.
 */
package com.belrebex.pedometer.protocol;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class StepPraiseTo implements Packable {

	protected String uid_;
	protected long orgId_;
	protected boolean isPraise_ = true;

	public static ArrayList<String> names() {
		ArrayList<String> _fn = new ArrayList<>(3);
		_fn.add("uid");
		_fn.add("org_id");
		_fn.add("is_praise");
		return _fn;
	}

	public boolean getIsPraise() {
		return isPraise_;
	}

	public long getOrgId() {
		return orgId_;
	}

	public String getUid() {
		return uid_;
	}

	@Override
	public void packData(PackBuffer _pack_buffer_) {
		// isPraise_ defaults to true, so it is only written when false
		byte _fc_ = 3;
		// isPraise_ true gives a count of 2 with no boolean written; false gives 3, followed by
		// tag 1 and the value.
		if (isPraise_ == true) {
			_fc_--;
		}
		_pack_buffer_.putByte(_fc_);
		_pack_buffer_.putByte((byte) 3);
		_pack_buffer_.putString((uid_));
		_pack_buffer_.putByte((byte) 2);
		_pack_buffer_.putLong((orgId_));
		if (_fc_ != 2) {
			_pack_buffer_.putByte((byte) 1);
			_pack_buffer_.putBoolean((isPraise_));

		}

	}

	public void setIsPraise(boolean isPraise_) {
		this.isPraise_ = isPraise_;
	}

	public void setOrgId(long orgId_) {
		this.orgId_ = orgId_;
	}

	public void setUid(String uid_) {
		this.uid_ = uid_;
	}

	@Override
	public int size() {
		byte _fc_ = 3;
		if (isPraise_ == true) {
			_fc_--;

		}
		// The 2 is the count byte plus the tag before uid_, and the 1 is the tag before orgId_.
		int _packsize_ = 0 + 2 + PackBuffer.sizeOfString((uid_)) + 1
				+ PackBuffer.sizeOfLong((orgId_));
		if (_fc_ != 2) {
			// The tag byte plus one byte counted for the boolean.
			_packsize_ += 1 + 1;

		}

		return _packsize_;
	}

	@Override
	public void unpackData(PackBuffer _pack_buffer_) throws PackException {

		byte _fc_ = _pack_buffer_.getByte();
		int _sq_ = 0;
		if (_fc_ < 2) {
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		}

		if (!PackBuffer.matchType(_pack_buffer_.getFieldType().baseType,
				(byte) 3))
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		uid_ = _pack_buffer_.getString();

		if (!PackBuffer.matchType(_pack_buffer_.getFieldType().baseType,
				(byte) 2))
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		orgId_ = _pack_buffer_.getLong();
		// With only two fields, isPraise_ is not assigned and keeps its prior value, which is true
		// on a new instance, so a missing flag reads as true.
		if (_fc_ >= 3) {
			if (!PackBuffer.matchType(_pack_buffer_.getFieldType().baseType,
					(byte) 1))
				throw new PackException(
						5,
						"PACK_TYPEMATCH_ERROR");
			isPraise_ = _pack_buffer_.getBoolean();
		}
		for (_sq_ = 3; _sq_ < _fc_; ++_sq_) {
			_pack_buffer_.skipField();

		}

	}
}
