/*
 * Holds the outcome of a sign-in: a settings flag, status and overtime ints, a time string, and
 * three optional fields (absent day, error code, last organisation name). It packs them through
 * PackBuffer as positional fields. The first four are always written, and the last three are
 * dropped from the end while they hold their defaults. size() repeats the same trimming so its
 * total matches packData, and unpackData requires at least four fields and skips any beyond seven.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * 签到信息
 */
public class SignInResult implements Packable
{
	protected boolean hasSetting_;
	protected int status_;
	protected int workOverTime_;
	protected String signInTime_;
	protected String absentDay_;
	protected int errCode_;
	protected String lastSignOrgName_;

	/**
	 * Only the three optional fields get defaults here, because those are the values the trimming
	 * compares against; the first four keep Java's defaults (false, 0, null).
	 */
	public SignInResult ()
	{
		absentDay_ = "";
		errCode_ = 0;
		lastSignOrgName_ = "";
	}

	public static ArrayList<String> names()
	{
		ArrayList<String> container = new ArrayList<String>(7);
		container.add("hasSetting");
		container.add("status");
		container.add("workOverTime");
		container.add("signInTime");
		container.add("absentDay");
		container.add("errCode");
		container.add("lastSignOrgName");
		return container;
	}

	public String getAbsentDay()
	{
		return absentDay_;
	}

	public int getErrCode()
	{
		return errCode_;
	}

	public boolean getHasSetting()
	{
		return hasSetting_;
	}

	public String getLastSignOrgName()
	{
		return lastSignOrgName_;
	}

	public String getSignInTime()
	{
		return signInTime_;
	}

	public int getStatus()
	{
		return status_;
	}

	public int getWorkOverTime()
	{
		return workOverTime_;
	}

	@Override
	public void packData(PackBuffer _buffer_)
	{
		// trailing optional fields still holding their defaults are left out
		byte _temp_ = 7;
		// The count can only fall from 7 to 4. Example: errCode_ set to 5 with the other optional
		// fields at default gives 6. absentDay_ is then written even though empty, followed by
		// errCode_, and lastSignOrgName_ is left out.
		if ("".equals(lastSignOrgName_)) {
			_temp_--;
			if (errCode_ == 0) {
				_temp_--;
				if ("".equals(absentDay_)) {
					_temp_--;
				}
			}
		}
		_buffer_.putByte(_temp_);

		_buffer_.putByte((byte) 1);
		_buffer_.putBoolean(hasSetting_);

		_buffer_.putByte((byte) 2);
		_buffer_.putInt(status_);

		_buffer_.putByte((byte) 2);
		_buffer_.putInt(workOverTime_);

		_buffer_.putByte((byte) 3);
		_buffer_.putString(signInTime_);
		// Returns as soon as the counted fields are written; with a count of 4 only the mandatory
		// fields go out.
		if (_temp_ == 4) return;

		_buffer_.putByte((byte) 3);
		_buffer_.putString(absentDay_);
		if (_temp_ == 5) return;

		_buffer_.putByte((byte) 2);
		_buffer_.putInt(errCode_);
		if (_temp_ == 6) return;

		_buffer_.putByte((byte) 3);
		_buffer_.putString(lastSignOrgName_);
	}

	public void setAbsentDay(String _absentDay_)
	{
		absentDay_ = _absentDay_;
	}

	public void setErrCode(int _errCode_)
	{
		errCode_ = _errCode_;
	}

	public void setHasSetting(boolean _hasSetting_)
	{
		hasSetting_ = _hasSetting_;
	}

	public void setLastSignOrgName(String _lastSignOrgName_)
	{
		lastSignOrgName_ = _lastSignOrgName_;
	}

	public void setSignInTime(String _signInTime_)
	{
		signInTime_ = _signInTime_;
	}

	public void setStatus(int _status_)
	{
		status_ = _status_;
	}

	public void setWorkOverTime(int _workOverTime_)
	{
		workOverTime_ = _workOverTime_;
	}

	@Override
	public int size()
	{
		// Starts at 1 for the count byte; the trimming repeats packData's.
		int _size_ = 1;
		byte _temp_ = 7;
		if ("".equals(lastSignOrgName_)) {
			_temp_--;
			if (errCode_ == 0) {
				_temp_--;
				if ("".equals(absentDay_)) {
					_temp_--;
				}
			}
		}

		// Tag byte and one value byte for hasSetting_, the boolean being counted as a single byte.
		_size_ += 1;
		_size_ += 1;

		_size_ += 1;
		_size_ += PackBuffer.sizeOfInt(status_);

		_size_ += 1;
		_size_ += PackBuffer.sizeOfInt(workOverTime_);

		_size_ += 1;
		_size_ += PackBuffer.sizeOfString(signInTime_);
		// Same cut-off points as packData.
		if (_temp_ == 4) return _size_;

		_size_ += 1;
		_size_ += PackBuffer.sizeOfString(absentDay_);
		if (_temp_ == 5) return _size_;

		_size_ += 1;
		_size_ += PackBuffer.sizeOfInt(errCode_);
		if (_temp_ == 6) return _size_;

		_size_ += 1;
		_size_ += PackBuffer.sizeOfString(lastSignOrgName_);
		return _size_;
	}

	@Override
	public void unpackData(PackBuffer _buffer_) throws PackException
	{
		// Fewer than four fields is error code 3, since the four mandatory fields must be present.
		int _length_ = _buffer_.getByte();
		if (_length_ < 4) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		int _templength_ = 0;

		if (_length_ > _templength_) {
			if(!PackBuffer.matchType(_buffer_.getFieldType().type, (byte)1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			hasSetting_ = _buffer_.getBoolean();
		}
		_templength_ += 1;

		if (_length_ > _templength_) {
			if(!PackBuffer.matchType(_buffer_.getFieldType().type, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			status_ = _buffer_.getInt();
		}
		_templength_ += 1;

		if (_length_ > _templength_) {
			if(!PackBuffer.matchType(_buffer_.getFieldType().type, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			workOverTime_ = _buffer_.getInt();
		}
		_templength_ += 1;

		if (_length_ > _templength_) {
			if(!PackBuffer.matchType(_buffer_.getFieldType().type, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			signInTime_ = _buffer_.getString();
		}
		_templength_ += 1;

		// From here on fields are optional; when absent they keep their current values, normally
		// the constructor defaults.
		if (_length_ > _templength_) {
			if(!PackBuffer.matchType(_buffer_.getFieldType().type, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			absentDay_ = _buffer_.getString();
		}
		_templength_ += 1;

		if (_length_ > _templength_) {
			if(!PackBuffer.matchType(_buffer_.getFieldType().type, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			errCode_ = _buffer_.getInt();
		}
		_templength_ += 1;

		if (_length_ > _templength_) {
			if(!PackBuffer.matchType(_buffer_.getFieldType().type, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			lastSignOrgName_ = _buffer_.getString();
		}
		_templength_ += 1;

		// Fields past the seventh are skipped, so longer records still parse.
		while (_length_ > _templength_) {
			_buffer_.skipField();
			_templength_ += 1;
		}
	}
}
