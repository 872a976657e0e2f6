/*
 * Packs a begin/end time pair as a count byte of 2 followed by two long fields, each tagged 2.
 * size() mirrors that layout, and unpackData reads it back, requiring both fields and skipping any
 * extras.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class BookingTime implements Packable {
	protected long beginTime_; // 开始时间
	protected long endTime_; // 结束时间

	public static ArrayList<String> names() {
		ArrayList<String> __fields = new ArrayList<String>(2);
		__fields.add("beginTime");
		__fields.add("endTime");
		return __fields;
	}

	public long getBeginTime() {
		return beginTime_;
	}

	public long getEndTime() {
		return endTime_;
	}

	@Override
	public void packData(final PackBuffer br) {
		byte __length = 2;
		br.putByte(__length);
		br.putByte((byte) 2);
		br.putLong(beginTime_);
		br.putByte((byte) 2);
		br.putLong(endTime_);
	}

	public void setBeginTime(final long beginTime) {
		beginTime_ = beginTime;
	}

	public void setEndTime(final long endTime) {
		endTime_ = endTime;
	}

	@Override
	public int size() {
		// 1 byte for the count, then for each time 1 tag byte plus PackBuffer.longSize bytes.
		int __totalSize = 1;
		__totalSize += PackBuffer.longSize(beginTime_) + 1;
		__totalSize += PackBuffer.longSize(endTime_) + 1;
		return __totalSize;
	} // size()

	@Override
	public void unpackData(final PackBuffer br) throws PackException {
		final byte __length = br.getByte();
		// Both times are mandatory, so any count under 2 throws a length error before any field is
		// read.
		if (__length < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(br.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		beginTime_ = br.getLong();
		if (!PackBuffer.matchType(br.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		endTime_ = br.getLong();
		// Fields past the second are skipped so the buffer stays aligned for whatever follows.
		for (int _i = 2; _i < __length; _i++) {
			br.skipField();
		}
	} // unpackData()
}
