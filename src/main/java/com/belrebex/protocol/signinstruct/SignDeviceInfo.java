/*
 * Holds device and position data (two doubles and four strings) and packs or unpacks it through
 * PackBuffer as six positional fields. The constructor sets every field to 0.0 or an empty string.
 * packData and size() both work out how many fields to send by dropping trailing ones that still
 * hold those defaults, so the two must keep the same trimming logic. unpackData accepts any count
 * from zero upward, assigns only the fields present and skips any extras.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * 设备信息
 */
public class SignDeviceInfo implements Packable
{
	protected double longtitude_;
	protected double latitude_;
	protected String deviceId_;
	protected String deviceName_;
	protected String shortPlaceName_;
	protected String longPlaceName_;

	/**
	 * These defaults are what the trimming in packData and size() compares against; changing one
	 * changes which fields are sent.
	 */
	public SignDeviceInfo ()
	{
		longtitude_ = 0.0;
		latitude_ = 0.0;
		deviceId_ = "";
		deviceName_ = "";
		shortPlaceName_ = "";
		longPlaceName_ = "";
	}

	public static ArrayList<String> names()
	{
		ArrayList<String> container = new ArrayList<String>(6);
		container.add("longtitude");
		container.add("latitude");
		container.add("deviceId");
		container.add("deviceName");
		container.add("shortPlaceName");
		container.add("longPlaceName");
		return container;
	}

	public String getDeviceId()
	{
		return deviceId_;
	}

	public String getDeviceName()
	{
		return deviceName_;
	}

	public double getLatitude()
	{
		return latitude_;
	}

	public String getLongPlaceName()
	{
		return longPlaceName_;
	}

	public double getLongtitude()
	{
		return longtitude_;
	}

	public String getShortPlaceName()
	{
		return shortPlaceName_;
	}

	@Override
	public void packData(PackBuffer _buffer_)
	{
		// trailing fields still holding their defaults are left out
		byte _temp_ = 6;
		// Counting down from the last field, each default value lowers the count, and the checks
		// stop at the first non-default one. Example: with only longtitude set, the count falls
		// from 6 to 1 and just longtitude is written. If deviceId is also set, the count stops at
		// 3 and latitude is written even when it is 0.0. A null string does not equal "", so it
		// also stops the trimming.
		if ("".equals(longPlaceName_)) {
			_temp_--;
			if ("".equals(shortPlaceName_)) {
				_temp_--;
				if ("".equals(deviceName_)) {
					_temp_--;
					if ("".equals(deviceId_)) {
						_temp_--;
						if (latitude_ == 0.0) {
							_temp_--;
							if (longtitude_ == 0.0) {
								_temp_--;
							}
						}
					}
				}
			}
		}
		_buffer_.putByte(_temp_);
		// A count of zero means every field is at its default, so only the count byte is written.
		if (_temp_ == 0) return;

		// Each field is a tag plus a value, and the early returns end output right after the last
		// counted field.
		_buffer_.putByte((byte) 7);
		_buffer_.putDouble(longtitude_);
		if (_temp_ == 1) return;

		_buffer_.putByte((byte) 7);
		_buffer_.putDouble(latitude_);
		if (_temp_ == 2) return;

		_buffer_.putByte((byte) 3);
		_buffer_.putString(deviceId_);
		if (_temp_ == 3) return;

		_buffer_.putByte((byte) 3);
		_buffer_.putString(deviceName_);
		if (_temp_ == 4) return;

		_buffer_.putByte((byte) 3);
		_buffer_.putString(shortPlaceName_);
		if (_temp_ == 5) return;

		_buffer_.putByte((byte) 3);
		_buffer_.putString(longPlaceName_);
	}

	public void setDeviceId(String _deviceId_)
	{
		deviceId_ = _deviceId_;
	}

	public void setDeviceName(String _deviceName_)
	{
		deviceName_ = _deviceName_;
	}

	public void setLatitude(double _latitude_)
	{
		latitude_ = _latitude_;
	}

	public void setLongPlaceName(String _longPlaceName_)
	{
		longPlaceName_ = _longPlaceName_;
	}

	public void setLongtitude(double _longtitude_)
	{
		longtitude_ = _longtitude_;
	}

	public void setShortPlaceName(String _shortPlaceName_)
	{
		shortPlaceName_ = _shortPlaceName_;
	}

	@Override
	public int size()
	{
		// Starts at 1 for the count byte; the trimming below repeats packData's so the total
		// matches the bytes actually written.
		int _size_ = 1;
		byte _temp_ = 6;
		if ("".equals(longPlaceName_)) {
			_temp_--;
			if ("".equals(shortPlaceName_)) {
				_temp_--;
				if ("".equals(deviceName_)) {
					_temp_--;
					if ("".equals(deviceId_)) {
						_temp_--;
						if (latitude_ == 0.0) {
							_temp_--;
							if (longtitude_ == 0.0) {
								_temp_--;
							}
						}
					}
				}
			}
		}
		if (_temp_ == 0) return _size_;

		// Each +1 is the tag byte ahead of a value; the returns follow the same cut-off points as
		// packData.
		_size_ += 1;
		_size_ += PackBuffer.sizeOfDouble(longtitude_);
		if (_temp_ == 1) return _size_;

		_size_ += 1;
		_size_ += PackBuffer.sizeOfDouble(latitude_);
		if (_temp_ == 2) return _size_;

		_size_ += 1;
		_size_ += PackBuffer.sizeOfString(deviceId_);
		if (_temp_ == 3) return _size_;

		_size_ += 1;
		_size_ += PackBuffer.sizeOfString(deviceName_);
		if (_temp_ == 4) return _size_;

		_size_ += 1;
		_size_ += PackBuffer.sizeOfString(shortPlaceName_);
		if (_temp_ == 5) return _size_;

		_size_ += 1;
		_size_ += PackBuffer.sizeOfString(longPlaceName_);
		return _size_;
	}

	@Override
	public void unpackData(PackBuffer _buffer_) throws PackException
	{
		// No minimum is checked: a count of zero is valid and leaves every field at its current
		// value, normally the constructor defaults.
		int _length_ = _buffer_.getByte();

		int _templength_ = 0;

		if (_length_ > _templength_) {
			// A tag mismatch raises error code 5; fields read before it keep their new values.
			if(!PackBuffer.matchType(_buffer_.getFieldType().type, (byte)7)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			longtitude_ = _buffer_.getDouble();
		}
		_templength_ += 1;

		if (_length_ > _templength_) {
			if(!PackBuffer.matchType(_buffer_.getFieldType().type, (byte)7)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			latitude_ = _buffer_.getDouble();
		}
		_templength_ += 1;

		if (_length_ > _templength_) {
			if(!PackBuffer.matchType(_buffer_.getFieldType().type, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			deviceId_ = _buffer_.getString();
		}
		_templength_ += 1;

		if (_length_ > _templength_) {
			if(!PackBuffer.matchType(_buffer_.getFieldType().type, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			deviceName_ = _buffer_.getString();
		}
		_templength_ += 1;

		if (_length_ > _templength_) {
			if(!PackBuffer.matchType(_buffer_.getFieldType().type, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			shortPlaceName_ = _buffer_.getString();
		}
		_templength_ += 1;

		if (_length_ > _templength_) {
			if(!PackBuffer.matchType(_buffer_.getFieldType().type, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			longPlaceName_ = _buffer_.getString();
		}
		_templength_ += 1;

		// Fields beyond the six known ones are skipped.
		while (_length_ > _templength_) {
			_buffer_.skipField();
			_templength_ += 1;
		}
	}
}
