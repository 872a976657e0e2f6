/*
 * Packs a record into a PackBuffer: a boolean flag, a double, two longs, another double and a list
 * of VacDayInfo entries, always announcing six fields. packData writes each value after a one-byte
 * tag, and size() adds up the same bytes, including each entry's own size(). unpackData reads the
 * fields back in that fixed order and hands each list element to VacDayInfo.unpackData. Any fields
 * a sender adds after the sixth are skipped.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class VacationSectionTime implements Packable {
	protected boolean hasSetting_;

	protected double sectionTime_;

	protected long preciseStartTime_;

	protected long preciseEndTime_;

	protected double dayTimes_;

	/**
	 * May be null; packData then writes a zero in place of the count and entries, and unpackData
	 * leaves it untouched when the received count is zero.
	 */
	protected ArrayList<VacDayInfo> dayInfoList_;

	/**
	 * Names the fields in the order they are packed; a new list is built on every call.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> v = new ArrayList<String>(6);
		v.add("hasSetting");
		v.add("sectionTime");
		v.add("preciseStartTime");
		v.add("preciseEndTime");
		v.add("dayTimes");
		v.add("dayInfoList");
		return v;
	}

	public ArrayList<VacDayInfo> getDayInfoList() {
		return dayInfoList_;
	}

	public double getDayTimes() {
		return dayTimes_;
	}

	public boolean getHasSetting() {
		return hasSetting_;
	}

	public long getPreciseEndTime() {
		return preciseEndTime_;
	}

	public long getPreciseStartTime() {
		return preciseStartTime_;
	}

	public double getSectionTime() {
		return sectionTime_;
	}

	@Override
	public void packData(PackBuffer _os_) {
		byte fieldCount = 6;
		_os_.putByte(fieldCount);

		_os_.putByte((byte) 1);
		_os_.putBoolean(hasSetting_);

		_os_.putByte((byte) 7);
		_os_.putDouble(sectionTime_);

		_os_.putByte((byte) 2);
		_os_.putLong(preciseStartTime_);

		_os_.putByte((byte) 2);
		_os_.putLong(preciseEndTime_);

		_os_.putByte((byte) 7);
		_os_.putDouble(dayTimes_);

		// Two tag bytes, 4 and then 6, come before the list length; size() counts them as the two
		// single bytes at its matching step.
		_os_.putByte((byte) 4);
		_os_.putByte((byte) 6);
		// A null list is written as one zero byte, which size() counts as exactly 1.
		if (dayInfoList_ == null) {
			_os_.putByte((byte) 0);
		} else {
			_os_.putInt(dayInfoList_.size());
			for (int i = 0; i < dayInfoList_.size(); ++i) {
				// Each element writes its own field count and tagged values, so the list is a run
				// of nested VacDayInfo records.
				dayInfoList_.get(i).packData(_os_);
			}
		}

	}

	public void setDayInfoList(ArrayList<VacDayInfo> dayInfoList) {
		this.dayInfoList_ = dayInfoList;
	}

	public void setDayTimes(double dayTimes) {
		this.dayTimes_ = dayTimes;
	}

	public void setHasSetting(boolean hasSetting) {
		this.hasSetting_ = hasSetting;
	}

	public void setPreciseEndTime(long preciseEndTime) {
		this.preciseEndTime_ = preciseEndTime;
	}

	public void setPreciseStartTime(long preciseStartTime) {
		this.preciseStartTime_ = preciseStartTime;
	}

	public void setSectionTime(double sectionTime) {
		this.sectionTime_ = sectionTime;
	}

	@Override
	public int size() {
		int _len_ = 0;
		_len_ += 1;

		_len_ += 1;
		// The boolean value is counted as a fixed single byte after its tag byte.
		_len_ += 1;

		_len_ += 1;
		_len_ += PackBuffer.doubleSize(sectionTime_);

		_len_ += 1;
		_len_ += PackBuffer.longSize(preciseStartTime_);

		_len_ += 1;
		_len_ += PackBuffer.longSize(preciseEndTime_);

		_len_ += 1;
		_len_ += PackBuffer.doubleSize(dayTimes_);

		_len_ += 1;
		_len_ += 1;
		if (dayInfoList_ == null) {
			_len_ += 1;
		} else {
			// Adds the encoded length of the count, then each element's own size(); for example,
			// two entries add intSize(2) plus both entry sizes.
			_len_ += PackBuffer.intSize(dayInfoList_.size());
			for (int i = 0; i < dayInfoList_.size(); ++i) {
				_len_ += dayInfoList_.get(i).size();
			}
		}

		return _len_;
	}

	@Override
	public void unpackData(PackBuffer _os_) throws PackException {
		byte fieldCount = _os_.getByte();
		byte neededCount = 6;

		if (fieldCount < neededCount) {
			throw (new PackException(3,
					"PACK_LENGTH_ERROR"));
		}

		if (!PackBuffer.matchType(_os_.getTypeInfo().type,
				(byte) 1)) {
			throw (new PackException(5,
					"PACK_TYPEMATCH_ERROR"));
		}
		hasSetting_ = _os_.getBoolean();

		if (!PackBuffer.matchType(_os_.getTypeInfo().type,
				(byte) 7)) {
			throw (new PackException(5,
					"PACK_TYPEMATCH_ERROR"));
		}
		sectionTime_ = _os_.getDouble();

		if (!PackBuffer.matchType(_os_.getTypeInfo().type,
				(byte) 2)) {
			throw (new PackException(5,
					"PACK_TYPEMATCH_ERROR"));
		}
		preciseStartTime_ = _os_.getLong();

		if (!PackBuffer.matchType(_os_.getTypeInfo().type,
				(byte) 2)) {
			throw (new PackException(5,
					"PACK_TYPEMATCH_ERROR"));
		}
		preciseEndTime_ = _os_.getLong();

		if (!PackBuffer.matchType(_os_.getTypeInfo().type,
				(byte) 7)) {
			throw (new PackException(5,
					"PACK_TYPEMATCH_ERROR"));
		}
		dayTimes_ = _os_.getDouble();

		if (!PackBuffer.matchType(_os_.getTypeInfo().type, (byte) 4)) {
			throw (new PackException(5,
					"PACK_TYPEMATCH_ERROR"));
		}
		int _len_ = _os_.getInt();
		// Negative counts and counts above 10485760 are rejected before any list is allocated.
		if (_len_ > 10485760 || _len_ < 0) {
			throw (new PackException(3,
					"PACK_LENGTH_ERROR"));
		}
		// A zero count allocates nothing, so a new object keeps a null list rather than an empty
		// one.
		if (_len_ > 0) {
			dayInfoList_ = new ArrayList<VacDayInfo>(_len_);
		}
		for (int i = 0; i < _len_; ++i) {
			VacDayInfo v_ = new VacDayInfo();
			v_.unpackData(_os_);
			dayInfoList_.add(v_);
		}

		// skip trailing fields this class does not know
		for (int i = neededCount; i < fieldCount; i++) {
			_os_.skipField();
		}

	}

}
