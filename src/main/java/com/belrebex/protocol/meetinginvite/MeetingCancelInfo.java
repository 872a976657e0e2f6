/*
 * Records who cancelled a meeting, why and when, and converts it to and from the packer's binary
 * format with trailing unset fields dropped. packData and size() compute the same field count by
 * trimming from the end. cancelTime_ is dropped when it is -1, then reason_, name_ and uid_ in
 * turn while each is empty. Only the first count fields are written, each as a tag and value.
 * unpackData reads as many fields as the count says, leaves the rest at their current values, and
 * skips any beyond the fourth.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class MeetingCancelInfo implements Packable
{
	/**
	 * The strings default to empty and the time to -1, which are the values packData treats as
	 * unset when trimming.
	 */
	protected String uid_ = "";

	protected String name_ = "";

	protected String reason_ = "";

	protected long cancelTime_ = -1;

	public MeetingCancelInfo()
	{
	}

	public static ArrayList<String> names()
	{
		ArrayList<String> _return_ = new ArrayList<String>(4);
		_return_.add("uid");
		_return_.add("name");
		_return_.add("reason");
		_return_.add("cancelTime");
		return _return_;
	}

	public long getCancelTime()
	{
		return cancelTime_;
	}

	public String getName()
	{
		return name_;
	}

	public String getReason()
	{
		return reason_;
	}

	public String getUid()
	{
		return uid_;
	}

	@Override
	public void packData(PackBuffer packBuffer)
	{
		// Trimming works only from the end. With cancelTime_ -1, reason_ empty and name_ set, the
		// count is 2 and only uid_ and name_ are written. An empty value before a set one is still
		// written, and a set cancelTime_ keeps all 4.
		byte _elems_ = 4;
		if (cancelTime_ == -1)
		{
			_elems_ = 3;
			if("".equals(reason_)) {
				-- _elems_;
				if("".equals(name_)) {
					-- _elems_;
					if("".equals(uid_)) {
						-- _elems_;
					}
				}
			}
		}

		packBuffer.putByte(_elems_);
		// The nested checks write the first count fields in order, and a count of 0 leaves only
		// the count byte.
		if(_elems_ != 0) {
			packBuffer.putByte((byte) 3);
			packBuffer.putString(uid_);
			if (_elems_ != 1) {
				packBuffer.putByte((byte) 3);
				packBuffer.putString(name_);
				if (_elems_ != 2) {
					packBuffer.putByte((byte) 3);
					packBuffer.putString(reason_);
					if (_elems_ != 3) {
						packBuffer.putByte((byte) 2);
						packBuffer.putLong(cancelTime_);
					}
				}
			}
		}
	}

	public void setCancelTime(long cancelTime)
	{
		this.cancelTime_ = cancelTime;
	}

	public void setName(String name)
	{
		this.name_ = name;
	}

	public void setReason(String reason)
	{
		this.reason_ = reason;
	}

	public void setUid(String uid)
	{
		this.uid_ = uid;
	}

	@Override
	public int size()
	{
		// Uses the same trimming as packData, so a record with all four fields unset has a count
		// of 0 and a size of 1.
		byte _elems_ = 4;
		if (cancelTime_ == -1) {
			_elems_ = 3;
			if ("".equals(reason_)) {
				--_elems_;
				if ("".equals(name_)) {
					--_elems_;
					if ("".equals(uid_)) {
						--_elems_;
					}
				}
			}
		}

		int _bytes_;
		_bytes_ = 1;
		if (_elems_ != 0) {
			_bytes_ += 1;
			_bytes_ += PackBuffer.sizeOfString(uid_);
			if (_elems_ != 1) {
				_bytes_ += 1;
				_bytes_ += PackBuffer.sizeOfString(name_);
				if (_elems_ != 2) {
					_bytes_ += 1;
					_bytes_ += PackBuffer.sizeOfString(reason_);
					if (_elems_ != 3) {
						_bytes_ += 1;
						_bytes_ += PackBuffer.sizeOfLong(cancelTime_);
					}
				}
			}
		}
		return _bytes_;
	}

	@Override
	public void unpackData(PackBuffer packBuffer)
			throws PackException
	{
		// There is no minimum count. A field is read only if the count reaches its position, and
		// fields beyond that keep their current values.
		int _elems_ = packBuffer.getByte();
		if (_elems_ >= 1) {
			if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			else
				uid_ = packBuffer.getString();
			if (_elems_ >= 2) {
				if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				else
					name_ = packBuffer.getString();
				if (_elems_ >= 3) {
					if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3))
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					else
						reason_ = packBuffer.getString();
					if (_elems_ >= 4) {
						if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2))
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
						else
							cancelTime_ = packBuffer.getLong();
					}
				}
			}
		}
		// Extra fields beyond the four known ones are skipped, so a count of 6 skips two.
		for (int _n_ = 4; _n_ < _elems_; _n_ ++)
			packBuffer.skipField();
	}
}
