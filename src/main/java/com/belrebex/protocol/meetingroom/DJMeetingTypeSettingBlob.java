/*
 * Packs a max id together with a list of ids. The list is written as array tag 4, element tag 2,
 * then the element count, then each long. size() follows the same layout, including a single byte
 * for a null list. unpackData checks the array tag, bounds the element count and rebuilds the
 * list.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DJMeetingTypeSettingBlob implements Packable {
	protected long maxId_ = 0l; // 会议类型最大id值
	/**
	 * May be null. packData writes a null list as a one-byte zero count.
	 */
	protected ArrayList<Long> sortedIds_; // 排序了的会议类型id字段

	public static ArrayList<String> names() {
		ArrayList<String> __fields = new ArrayList<String>(2);
		__fields.add("maxId");
		__fields.add("sortedIds");
		return __fields;
	}

	public long getMaxId() {
		return maxId_;
	}

	public ArrayList<Long> getSortedIds() {
		return sortedIds_;
	}

	@Override
	public void packData(final PackBuffer br) {
		byte __length = 2;
		br.putByte(__length);
		br.putByte((byte) 2);
		br.putLong(maxId_);
		br.putByte((byte) 4);
		br.putByte((byte) 2);
		// A null list writes a zero byte as its count with no elements after it.
		if (sortedIds_ == null) {
			br.putByte((byte) 0);
		} else {
			br.putInt(sortedIds_.size());
			for (int i = 0; i < sortedIds_.size(); i++) {
				br.putLong(sortedIds_.get(i));
			}
		}
	}

	public void setMaxId(final long maxId) {
		maxId_ = maxId;
	}

	public void setSortedIds(final ArrayList<Long> sortedIds) {
		sortedIds_ = sortedIds;
	}

	@Override
	public int size() {
		int __totalSize = 1;
		__totalSize += PackBuffer.longSize(maxId_) + 1;
		// array tag and element type tag
		__totalSize += 2;
		// A null list adds the single count byte written by packData. Otherwise the count's int
		// size plus each element's long size is added.
		if (sortedIds_ == null) {
			__totalSize += 1;
		} else {
			__totalSize += PackBuffer.intSize(sortedIds_.size());
			for (int i = 0; i < sortedIds_.size(); i++) {
				__totalSize += PackBuffer.longSize(sortedIds_.get(i));
			}
		}
		return __totalSize;
	} // size()

	@Override
	public void unpackData(final PackBuffer br) throws PackException {
		final byte __length = br.getByte();
		if (__length < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(br.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		maxId_ = br.getLong();
		if (!PackBuffer.matchType(br.getFieldType().baseType, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// A negative count, or one above 10485760, throws before any list is allocated.
		final int _csize = br.getInt();
		if (_csize > 10485760 || _csize < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// The field is reassigned only when elements follow. With a count of 0, sortedIds_ keeps
		// its prior value, which is null on a new object.
		if (_csize > 0) {
			sortedIds_ = new ArrayList<Long>(_csize);
		}
		for (int _ci = 0; _ci < _csize; _ci++) {
			final Long _item = new Long(br.getLong());
			sortedIds_.add(_item);
		}
		// Fields past the second are skipped so the buffer position ends after this record.
		for (int _i = 2; _i < __length; _i++) {
			br.skipField();
		}
	} // unpackData()
}
