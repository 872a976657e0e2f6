/*
 * Converts a booking-change record to and from a PackBuffer. The record is a field-count byte
 * followed by fields in a fixed order, and each field is preceded by a one-byte type tag: 2 for
 * the numeric fields here, 3 for the string. size() returns the exact byte count packData writes,
 * so both must include or drop the same fields. approveStatus is optional: when it holds -1 it is
 * not written and the count falls from 7 to 6. unpackData reads the same order, requires the first
 * six fields and skips any trailing extras.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class BookingModifyInfo implements Packable {
	protected long bid_ = 0l; // 会议室预订计划id
	protected long roomId_ = 0l; // 新会议室id
	protected long beginTime_ = 0l; // 新开始时间
	protected long endTime_ = 0l; // 新结束时间
	protected long meetingInviteId_ = 0l;
	protected String approveId_;
	/**
	 * -1 marks "not set". packData and size leave this field out while it holds -1, and unpackData
	 * leaves it untouched when the incoming count is 6.
	 */
	protected int approveStatus_ = -1; // 审批状态

	/**
	 * Returns the field names in the order packData writes them. A new list is built on each call.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> __fields = new ArrayList<String>(7);
		__fields.add("bid");
		__fields.add("roomId");
		__fields.add("beginTime");
		__fields.add("endTime");
		__fields.add("meetingInviteId");
		__fields.add("approveId");
		__fields.add("approveStatus");
		return __fields;
	}

	public String getApproveId() {
		return approveId_;
	}

	public int getApproveStatus() {
		return approveStatus_;
	}

	public long getBeginTime() {
		return beginTime_;
	}

	public long getBid() {
		return bid_;
	}

	public long getEndTime() {
		return endTime_;
	}

	public long getMeetingInviteId() {
		return meetingInviteId_;
	}

	public long getRoomId() {
		return roomId_;
	}

	@Override
	public void packData(final PackBuffer br) {
		// The count tells the reader how many fields follow. It is 7 normally and 6 when
		// approveStatus_ is -1.
		byte __length = 7;
		if (approveStatus_ == -1) {
			__length = 6;
		} // if
		br.putByte(__length);
		br.putByte((byte) 2);
		br.putLong(bid_);
		br.putByte((byte) 2);
		br.putLong(roomId_);
		br.putByte((byte) 2);
		br.putLong(beginTime_);
		br.putByte((byte) 2);
		br.putLong(endTime_);
		br.putByte((byte) 2);
		br.putLong(meetingInviteId_);
		br.putByte((byte) 3);
		br.putString(approveId_);
		// Example: with approveStatus_ = -1 the count is 6, so the record ends right after the
		// approveId string.
		if (__length != 6) {
			br.putByte((byte) 2);
			br.putInt(approveStatus_);
		} // if
	}

	public void setApproveId(final String approveId) {
		approveId_ = approveId;
	}

	public void setApproveStatus(final int approveStatus) {
		approveStatus_ = approveStatus;
	}

	public void setBeginTime(final long beginTime) {
		beginTime_ = beginTime;
	}

	public void setBid(final long bid) {
		bid_ = bid;
	}

	public void setEndTime(final long endTime) {
		endTime_ = endTime;
	}

	public void setMeetingInviteId(final long meetingInviteId) {
		meetingInviteId_ = meetingInviteId;
	}

	public void setRoomId(final long roomId) {
		roomId_ = roomId;
	}

	@Override
	public int size() {
		byte __length = 7;
		if (approveStatus_ == -1) {
			__length = 6;
		} // if	
		// Starts at 1 for the count byte. Each field then adds 1 for its tag plus its encoded
		// size, following the same skip rule as packData.
		int __totalSize = 1;
		__totalSize += PackBuffer.longSize(bid_) + 1;
		__totalSize += PackBuffer.longSize(roomId_) + 1;
		__totalSize += PackBuffer.longSize(beginTime_) + 1;
		__totalSize += PackBuffer.longSize(endTime_) + 1;
		__totalSize += PackBuffer.longSize(meetingInviteId_) + 1;
		__totalSize += PackBuffer.stringSize(approveId_) + 1;
		if (__length != 6) {
			__totalSize += 1;
			__totalSize += PackBuffer.intSize(approveStatus_);
		} // if
		return __totalSize;
	} // size()

	@Override
	public void unpackData(final PackBuffer br) throws PackException {
		// A count below 6 is rejected because the six leading fields are mandatory.
		final byte __length = br.getByte();
		if (__length < 6) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(br.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		bid_ = br.getLong();
		if (!PackBuffer.matchType(br.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		roomId_ = br.getLong();
		if (!PackBuffer.matchType(br.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		beginTime_ = br.getLong();
		if (!PackBuffer.matchType(br.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		endTime_ = br.getLong();
		if (!PackBuffer.matchType(br.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		meetingInviteId_ = br.getLong();
		if (!PackBuffer.matchType(br.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		approveId_ = br.getString();
		// With a count of exactly 6, approveStatus_ keeps its prior value, which is -1 on a new
		// object.
		if (__length >= 7) {
			if (!PackBuffer.matchType(br.getFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			approveStatus_ = br.getInt();
		}
		// Trailing fields past the seventh are skipped, so the buffer position ends after this
		// record.
		for (int _i = 7; _i < __length; _i++) {
			br.skipField();
		}
	} // unpackData()
}
