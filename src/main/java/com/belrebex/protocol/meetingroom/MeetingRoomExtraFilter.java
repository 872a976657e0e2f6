/*
 * Carries optional filter criteria for a meeting room listing: a set of room type ids, a set of
 * room subordinate ids and a meeting invite id, packed to and from a PackBuffer. packData and size
 * share one trim that drops trailing fields left at their defaults, and size must match packData
 * exactly. No field is required, so an all-default filter packs as a single zero count byte, and
 * unpackData accepts that.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;
import java.util.TreeSet;

//根据指定条件过滤会议室列表
public class MeetingRoomExtraFilter implements Packable {

	/**
	 * A TreeSet keeps the ids sorted and free of duplicates, so they are packed in ascending
	 * order; null means the criterion is not set.
	 */
	protected TreeSet<Long> roomTypeIds_;

	protected TreeSet<Long> roomSubordinateIds_;

	/**
	 * Zero counts as absent. Any other value forces all three fields to be written, and a null set
	 * is then written as a single zero byte.
	 */
	protected long meetingInviteId_ = 0;

	public MeetingRoomExtraFilter() {
	}

	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(3);
		list.add("roomTypeIds");
		list.add("roomSubordinateIds");
		list.add("meetingInviteId");
		return list;
	}

	public long getMeetingInviteId() {
		return meetingInviteId_;
	}

	public TreeSet<Long> getRoomSubordinateIds() {
		return roomSubordinateIds_;
	}

	public TreeSet<Long> getRoomTypeIds() {
		return roomTypeIds_;
	}

	/**
	 * Example: with only roomTypeIds_ set and meetingInviteId_ zero, paraNum_ starts at 2 and
	 * drops to 1 because roomSubordinateIds_ is null, so one list follows the count byte. With
	 * nothing set, it drops to 0 and only the count byte is written.
	 */
	@Override
	public void packData(PackBuffer packBuffer_) {
		// trailing fields left at their defaults are not written
		byte paraNum_ = (meetingInviteId_ == 0 ? (byte) 2 : (byte) 3);
		if (paraNum_ == 2) {
			if (roomSubordinateIds_ == null) {
				paraNum_--;
				if (roomTypeIds_ == null) {
					paraNum_--;
				}
			}
		}
		packBuffer_.putByte(paraNum_);
		if (paraNum_ != 0) {
			packBuffer_.putByte((byte) 4);
			packBuffer_.putByte((byte) 2);
			if (roomTypeIds_ == null) {
				packBuffer_.putByte((byte) 0);
			} else {
				packBuffer_.putInt(roomTypeIds_.size());
				for (Long elem : roomTypeIds_) {
					packBuffer_.putLong(elem);
				}
			}
			if (paraNum_ != 1) {
				packBuffer_.putByte((byte) 4);
				packBuffer_.putByte((byte) 2);
				if (roomSubordinateIds_ == null) {
					packBuffer_.putByte((byte) 0);
				} else {
					packBuffer_.putInt(roomSubordinateIds_.size());
					for (Long elem : roomSubordinateIds_) {
						packBuffer_.putLong(elem);
					}
				}
				if (paraNum_ != 2) {
					packBuffer_.putByte((byte) 2);
					packBuffer_.putLong(meetingInviteId_);
				}
			}
		}
	}

	public void setMeetingInviteId(long meetingInviteId_) {
		this.meetingInviteId_ = meetingInviteId_;
	}

	public void setRoomSubordinateIds(TreeSet<Long> roomSubordinateIds_) {
		this.roomSubordinateIds_ = roomSubordinateIds_;
	}

	public void setRoomTypeIds(TreeSet<Long> roomTypeIds_) {
		this.roomTypeIds_ = roomTypeIds_;
	}

	@Override
	public int size() {
		int totalSize_ = 0;
		byte paraNum_ = (meetingInviteId_ == 0 ? (byte) 2 : (byte) 3);
		if (paraNum_ == 2) {
			if (roomSubordinateIds_ == null) {
				paraNum_--;
				if (roomTypeIds_ == null) {
					paraNum_--;
				}
			}
		}
		totalSize_ += 1;
		if (paraNum_ != 0) {
			// The list tag and element tag that packData writes before each set.
			totalSize_ += 2;
			if (roomTypeIds_ == null) {
				totalSize_ += 1;
			} else {
				totalSize_ += PackBuffer.sizeOfInt(roomTypeIds_.size());
				for (Long elem : roomTypeIds_) {
					totalSize_ += PackBuffer.sizeOfLong(elem);
				}
			}
			if (paraNum_ != 1) {
				totalSize_ += 2;
				if (roomSubordinateIds_ == null) {
					totalSize_ += 1;
				} else {
					totalSize_ += PackBuffer.sizeOfInt(roomSubordinateIds_.size());
					for (Long elem : roomSubordinateIds_) {
						totalSize_ += PackBuffer.sizeOfLong(elem);
					}
				}
				if (paraNum_ != 2) {
					totalSize_ += 1;
					totalSize_ += PackBuffer.sizeOfLong(meetingInviteId_);
				}
			}
		}
		return totalSize_;
	}

	@Override
	public void unpackData(PackBuffer packBuffer_) throws PackException {
		byte paraNum_ = 0;

		paraNum_ = packBuffer_.getByte();

		// A count of zero leaves every field as it was.
		if (paraNum_ < 1)
			return;

		if (!PackBuffer.matchType(packBuffer_.getFieldType().baseType, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		// reject negative or oversized element counts
		int roomTypeIdsSize = packBuffer_.getInt();
		if (roomTypeIdsSize > 10485760 || roomTypeIdsSize < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// A zero count leaves roomTypeIds_ unchanged; otherwise a fresh set replaces it, and
		// repeated ids in the buffer collapse to one entry.
		if (roomTypeIdsSize > 0) {
			roomTypeIds_ = new TreeSet<Long>();
		}
		for (int itr = 0; itr < roomTypeIdsSize; itr++) {
			Long tmpObject = new Long(packBuffer_.getLong());
			roomTypeIds_.add(tmpObject);
		}

		if (paraNum_ < 2)
			return;

		if (!PackBuffer.matchType(packBuffer_.getFieldType().baseType, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		// reject negative or oversized element counts
		int roomSubordinateIdsSize = packBuffer_.getInt();
		if (roomSubordinateIdsSize > 10485760
				|| roomSubordinateIdsSize < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Same rule as for roomTypeIds_: zero keeps the current set, and any other count replaces
		// it.
		if (roomSubordinateIdsSize > 0) {
			roomSubordinateIds_ = new TreeSet<Long>();
		}
		for (int itr = 0; itr < roomSubordinateIdsSize; itr++) {
			Long tmpObject = new Long(packBuffer_.getLong());
			roomSubordinateIds_.add(tmpObject);
		}

		if (paraNum_ < 3)
			return;

		if (!PackBuffer.matchType(packBuffer_.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		meetingInviteId_ = packBuffer_.getLong();

		// skip fields unknown to this version
		for (int itr_ = 3; itr_ < paraNum_; itr_++) {
			// Runs only when the sender wrote more than three fields.
			packBuffer_.skipField();
		}
	}

}
