/*
 * Packs a booking request of five fixed fields: two ids, the room name, and the begin and end
 * times. Each field goes into a PackBuffer after a one-byte type tag, behind a leading field count
 * of 5. size() predicts the byte length packData writes. unpackData reads the same order, checks
 * each tag and rejects counts below 5.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class BookingParam implements Packable {
	protected long bid_; // 会议室预订计划id
	protected long roomId_; // 新会议室id
	protected String roomName_; // 会议室名称
	protected long beginTime_; // 开始时间
	protected long endTime_; // 结束时间

	public static ArrayList<String> names() {
		ArrayList<String> __fields = new ArrayList<String>(5);
		__fields.add("bid");
		__fields.add("roomId");
		__fields.add("roomName");
		__fields.add("beginTime");
		__fields.add("endTime");
		return __fields;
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

	public long getRoomId() {
		return roomId_;
	}

	public String getRoomName() {
		return roomName_;
	}

	@Override
	public void packData(final PackBuffer br) {
		// Every field is always written, so the count is fixed at 5, unlike records that trim
		// default trailing fields.
		byte __length = 5;
		br.putByte(__length);
		// Tag 2 precedes each long field and tag 3 precedes the room name string. unpackData
		// checks these same tags in the same order.
		br.putByte((byte) 2);
		br.putLong(bid_);
		br.putByte((byte) 2);
		br.putLong(roomId_);
		br.putByte((byte) 3);
		br.putString(roomName_);
		br.putByte((byte) 2);
		br.putLong(beginTime_);
		br.putByte((byte) 2);
		br.putLong(endTime_);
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

	public void setRoomId(final long roomId) {
		roomId_ = roomId;
	}

	public void setRoomName(final String roomName) {
		roomName_ = roomName;
	}

	@Override
	public int size() {
		// Counts 1 byte for the count, then for each field 1 tag byte plus its encoded size. Any
		// field added to packData must be added here too, or the size will not match the bytes
		// written.
		int __totalSize = 1;
		__totalSize += PackBuffer.longSize(bid_) + 1;
		__totalSize += PackBuffer.longSize(roomId_) + 1;
		__totalSize += PackBuffer.stringSize(roomName_) + 1;
		__totalSize += PackBuffer.longSize(beginTime_) + 1;
		__totalSize += PackBuffer.longSize(endTime_) + 1;
		return __totalSize;
	} // size()

	@Override
	public void unpackData(final PackBuffer br) throws PackException {
		// All five fields are required, so a smaller count throws before anything is read.
		final byte __length = br.getByte();
		if (__length < 5) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Each field's tag must match the expected type, otherwise a PackException with code 5 is
		// thrown. Fields read before the mismatch stay assigned.
		if (!PackBuffer.matchType(br.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		bid_ = br.getLong();
		if (!PackBuffer.matchType(br.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		roomId_ = br.getLong();
		if (!PackBuffer.matchType(br.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		roomName_ = br.getString();
		if (!PackBuffer.matchType(br.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		beginTime_ = br.getLong();
		if (!PackBuffer.matchType(br.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		endTime_ = br.getLong();
		// A count above 5 means extra trailing fields. Each one is skipped so the next record in
		// the buffer starts at the right byte.
		for (int _i = 5; _i < __length; _i++) {
			br.skipField();
		}
	} // unpackData()
}
