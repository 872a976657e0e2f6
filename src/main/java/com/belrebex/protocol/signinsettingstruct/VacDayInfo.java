/*
 * Carries one day's entry, a string day plus two doubles, and packs it into a PackBuffer as a
 * field-count byte followed by tagged values. size() predicts the same byte count, and unpackData
 * reads the layout back. The last double is optional on the wire and is written only when it is
 * nonzero, so all three methods must apply that same rule.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class VacDayInfo implements Packable {
	protected String day_;

	protected double dayTimes_;

	/**
	 * Left out of the packed form when it equals 0, so a receiver cannot tell an unset value from
	 * an explicit zero.
	 */
	protected double hourTimes_ = 0.000000;

	public static ArrayList<String> names() {
		ArrayList<String> v = new ArrayList<String>(3);
		v.add("day");
		v.add("dayTimes");
		v.add("hourTimes");
		return v;
	}

	public String getDay() {
		return day_;
	}

	public double getDayTimes() {
		return dayTimes_;
	}

	public double getHourTimes() {
		return hourTimes_;
	}

	@Override
	public void packData(PackBuffer _os_) {
		byte fieldCount = 3;
		// A zero hourTimes_ lowers the count to 2; for example, hourTimes_ 0 packs as count 2,
		// tag, day, tag, dayTimes and nothing more.
		if (hourTimes_ == 0) {
			fieldCount = 2;
		}
		_os_.putByte(fieldCount);

		_os_.putByte((byte) 3);
		_os_.putString(day_);

		_os_.putByte((byte) 7);
		_os_.putDouble(dayTimes_);

		if (fieldCount != 2) {
			_os_.putByte((byte) 7);
			_os_.putDouble(hourTimes_);
		}

	}

	public void setDay(String day) {
		this.day_ = day;
	}

	public void setDayTimes(double dayTimes) {
		this.dayTimes_ = dayTimes;
	}

	public void setHourTimes(double hourTimes) {
		this.hourTimes_ = hourTimes;
	}

	@Override
	public int size() {
		int _len_ = 0;
		byte fieldCount = 3;
		// Repeats packData's zero test; if the two disagree, the computed length no longer matches
		// the bytes written.
		if (hourTimes_ == 0) {
			fieldCount = 2;
		}
		_len_ += 1;

		_len_ += 1;
		_len_ += PackBuffer.stringSize(day_);

		_len_ += 1;
		_len_ += PackBuffer.doubleSize(dayTimes_);

		if (fieldCount != 2) {
			_len_ += 1;
			_len_ += PackBuffer.doubleSize(hourTimes_);
		}

		return _len_;
	}

	@Override
	public void unpackData(PackBuffer _os_) throws PackException {
		byte fieldCount = _os_.getByte();
		byte neededCount = 2;

		// A count below 2 means a mandatory field is absent, so decoding fails before any value is
		// read.
		if (fieldCount < neededCount) {
			throw (new PackException(3,
					"PACK_LENGTH_ERROR"));
		}

		if (!PackBuffer.matchType(_os_.getTypeInfo().type,
				(byte) 3)) {
			throw (new PackException(5,
					"PACK_TYPEMATCH_ERROR"));
		}
		day_ = _os_.getString();

		if (!PackBuffer.matchType(_os_.getTypeInfo().type,
				(byte) 7)) {
			throw (new PackException(5,
					"PACK_TYPEMATCH_ERROR"));
		}
		dayTimes_ = _os_.getDouble();

		// With only two fields received, hourTimes_ keeps its earlier value, which is 0 on a new
		// object.
		if (fieldCount >= 3) {
			if (!PackBuffer.matchType(_os_.getTypeInfo().type,
					(byte) 7)) {
				throw (new PackException(5,
						"PACK_TYPEMATCH_ERROR"));
			}
			hourTimes_ = _os_.getDouble();

		}

		// skip trailing fields this class does not know
		for (int i = 3; i < fieldCount; i++) {
			_os_.skipField();
		}

	}

}
