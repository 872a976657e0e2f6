/*
 * Serialises one attendee record of eleven fields in a count-prefixed format. Each value is
 * preceded by a one-byte tag that unpackData checks against the expected type. The first seven
 * fields (name, scheduleTime and five booleans) are always written. The last four (reply,
 * gmtReply, priority, alertTime) are trimmed from the end while they hold their defaults. packData
 * and size must compute the same count and the same bytes, so any change to one needs the matching
 * change in the other and in unpackData.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class MobileAttender implements Packable {
	protected String name_;
	protected String scheduleTime_;
	protected boolean isRead_;
	protected boolean isConfirmed_;
	protected boolean isDeleted_;
	protected boolean isRefused_;
	protected boolean isHost_;
	protected String reply_;
	protected String gmtReply_;
	protected int priority_;
	protected int alertTime_;

	/**
	 * The four trailable fields start at the values packData treats as defaults, so a fresh object
	 * packs only the seven fixed fields.
	 */
	public MobileAttender() {
		name_ = "";
		scheduleTime_ = "";
		reply_ = "";
		gmtReply_ = "";
		priority_ = 0;
		alertTime_ = 0;
	}

	public static ArrayList<String> names() {
		ArrayList<String> packetNameList = new ArrayList<String>(11);
		packetNameList.add("name");
		packetNameList.add("schedule_time");
		packetNameList.add("is_read");
		packetNameList.add("is_confirmed");
		packetNameList.add("is_deleted");
		packetNameList.add("is_refused");
		packetNameList.add("is_host");
		packetNameList.add("reply");
		packetNameList.add("gmt_reply");
		packetNameList.add("priority");
		packetNameList.add("alert_time");
		return packetNameList;
	}

	public int getAlertTime() {
		return alertTime_;
	}

	public String getGmtReply() {
		return gmtReply_;
	}

	public boolean getIsConfirmed() {
		return isConfirmed_;
	}

	public boolean getIsDeleted() {
		return isDeleted_;
	}

	public boolean getIsHost() {
		return isHost_;
	}

	public boolean getIsRead() {
		return isRead_;
	}

	public boolean getIsRefused() {
		return isRefused_;
	}

	public String getName() {
		return name_;
	}

	public int getPriority() {
		return priority_;
	}

	public String getReply() {
		return reply_;
	}

	public String getScheduleTime() {
		return scheduleTime_;
	}

	@Override
	public void packData(PackBuffer o) {
		// Trimming only removes a suffix: a field is dropped only if it and every field after it
		// are default. For example, alertTime 0 and priority 5 give 10, so gmtReply and reply are
		// still written even if empty. alertTime 0, priority 0, gmtReply "" and reply "x" give 8.
		byte _cnt_ = 11;
		if (alertTime_ == 0) {
			_cnt_--;

			if (priority_ == 0) {
				_cnt_--;

				// "".equals is false for a null string, so a null gmtReply or reply stops trimming
				// rather than counting as empty.
				if ("".equals(gmtReply_)) {
					_cnt_--;

					if ("".equals(reply_)) {
						_cnt_--;
					}
				}
			}
		}
		o.putByte(_cnt_);
		o.putByte((byte) 3);
		o.putString(name_);
		o.putByte((byte) 3);
		o.putString(scheduleTime_);
		o.putByte((byte) 1);
		o.putBoolean(isRead_);
		o.putByte((byte) 1);
		o.putBoolean(isConfirmed_);
		o.putByte((byte) 1);
		o.putBoolean(isDeleted_);
		o.putByte((byte) 1);
		o.putBoolean(isRefused_);
		o.putByte((byte) 1);
		o.putBoolean(isHost_);
		// The nesting mirrors the count: 7 writes nothing more, 8 adds reply, 9 adds gmtReply, 10
		// adds priority and 11 adds alertTime.
		if (_cnt_ != 7) {
			o.putByte((byte) 3);
			o.putString(reply_);
			if (_cnt_ != 8) {
				o.putByte((byte) 3);
				o.putString(gmtReply_);
				if (_cnt_ != 9) {
					o.putByte((byte) 2);
					o.putInt(priority_);
					if (_cnt_ != 10) {
						o.putByte((byte) 2);
						o.putInt(alertTime_);
					}
				}
			}
		}
	}

	public void setAlertTime(int i) {
		alertTime_ = i;
	}

	public void setGmtReply(String s) {
		gmtReply_ = s;
	}

	public void setIsConfirmed(boolean b) {
		isConfirmed_ = b;
	}

	public void setIsDeleted(boolean b) {
		isDeleted_ = b;
	}

	public void setIsHost(boolean b) {
		isHost_ = b;
	}

	public void setIsRead(boolean b) {
		isRead_ = b;
	}

	public void setIsRefused(boolean b) {
		isRefused_ = b;
	}

	public void setName(String s) {
		name_ = s;
	}

	public void setPriority(int i) {
		priority_ = i;
	}

	public void setReply(String s) {
		reply_ = s;
	}

	public void setScheduleTime(String s) {
		scheduleTime_ = s;
	}

	@Override
	public int size() {
		// This repeats the trimming in packData exactly; if the two differ, the reported size will
		// not match the bytes written.
		byte _cnt_ = 11;
		if (alertTime_ == 0) {
			_cnt_--;
			if (priority_ == 0) {
				_cnt_--;
				if ("".equals(gmtReply_)) {
					_cnt_--;
					if ("".equals(reply_)) {
						_cnt_--;
					}
				}
			}
		}
		// The 7 here and the 6 below together must equal the fixed bytes packData writes: the
		// count byte, the seven leading tags and the five booleans.
		int _len_ = 7;
		_len_ += PackBuffer.sizeOfString(name_);
		_len_ += PackBuffer.sizeOfString(scheduleTime_);
		_len_ += 6;
		// Each optional field adds one tag byte plus its value size, following the same nested
		// cut-offs as packData.
		if (_cnt_ != 7) {
			_len_ += 1;
			_len_ += PackBuffer.sizeOfString(reply_);
			if (_cnt_ != 8) {
				_len_ += 1;
				_len_ += PackBuffer.sizeOfString(gmtReply_);
				if (_cnt_ != 9) {
					_len_ += 1;
					_len_ += PackBuffer.sizeOfInt(priority_);
					if (_cnt_ != 10) {
						_len_ += 1;
						_len_ += PackBuffer.sizeOfInt(alertTime_);
					}
				}
			}
		}
		return _len_;
	}

	@Override
	public void unpackData(PackBuffer i) throws PackException {
		byte _cnt_ = i.readByte();
		// Fewer than seven fields means a required field is missing.
		if (_cnt_ < 7) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(i.readFieldType().type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = i.readString();
		if (!PackBuffer.matchType(i.readFieldType().type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		scheduleTime_ = i.readString();
		if (!PackBuffer.matchType(i.readFieldType().type, (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isRead_ = i.readBoolean();
		if (!PackBuffer.matchType(i.readFieldType().type, (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isConfirmed_ = i.readBoolean();
		if (!PackBuffer.matchType(i.readFieldType().type, (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isDeleted_ = i.readBoolean();
		if (!PackBuffer.matchType(i.readFieldType().type, (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isRefused_ = i.readBoolean();
		if (!PackBuffer.matchType(i.readFieldType().type, (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isHost_ = i.readBoolean();

		// Optional fields are read only as far as the count reaches. Fields beyond it keep their
		// current values, so reusing an object can leave stale reply or priority data from a
		// previous unpack.
		if (_cnt_ >= 8) {
			if (!PackBuffer.matchType(i.readFieldType().type, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			reply_ = i.readString();

			if (_cnt_ >= 9) {
				if (!PackBuffer.matchType(i.readFieldType().type, (byte) 3)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				gmtReply_ = i.readString();

				if (_cnt_ >= 10) {
					if (!PackBuffer.matchType(i.readFieldType().type, (byte) 2)) {
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					}
					priority_ = i.readInt();

					if (_cnt_ >= 11) {
						if (!PackBuffer.matchType(i.readFieldType().type, (byte) 2)) {
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
						}
						alertTime_ = i.readInt();
					}
				}
			}
		}

		// discard new fields

		for (int _i_ = 11; _i_ < _cnt_; _i_ += 1) {
			// This runs only when the count exceeds 11, skipping fields this class does not know.
			i.skipField();
		}
	}
}
