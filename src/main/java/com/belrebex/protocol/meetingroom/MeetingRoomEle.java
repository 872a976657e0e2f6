/*
 * Serializes a meeting room record to and from a PackBuffer in a fixed field order, with a type
 * tag byte in front of every value. packData and size run the same trim to decide how many leading
 * fields to send, so size must match packData byte for byte whenever a field is added or
 * reordered. unpackData reads the field count first, checks each tag against the expected type,
 * and stops after that many fields, leaving the rest at their current values. names lists the
 * fields in the same wire order.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class MeetingRoomEle implements Packable {

	/**
	 * Always written, even when zero; it is the one field the reader requires.
	 */
	protected long roomId_;

	protected String name_ = "";

	protected String location_ = "";

	protected int holdCounts_ = 0;

	protected String equipments_ = "";

	protected String remark_ = "";

	/**
	 * Null by default; when this field is sent while null, packData writes a single zero byte in
	 * place of an element count.
	 */
	protected ArrayList<BookingTime> bookingTimes_;

	protected boolean isDisabled_ = false;

	protected DisableInfo disableInfo_ = new DisableInfo();

	protected boolean ifNeedApprove_ = false;

	protected MeetingRoomTypeInfo roomTypeInfo_ = new MeetingRoomTypeInfo();

	/**
	 * Because this starts non-null, a fresh object packs twelve fields; the trim in packData only
	 * removes trailing fields once this has been set to null.
	 */
	protected MeetingRoomSubordinateInfo roomSubordinateInfo_ = new MeetingRoomSubordinateInfo();

	/**
	 * Null by default, which is what makes packData and size start from twelve fields rather than
	 * thirteen.
	 */
	protected ArrayList<MeetingRoomDeviceInfo> roomDeviceInfos_;

	public MeetingRoomEle() {
	}

	/**
	 * Names are in the same order as the wire positions, so index i names packed field i+1.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(13);
		list.add("roomId");
		list.add("name");
		list.add("location");
		list.add("holdCounts");
		list.add("equipments");
		list.add("remark");
		list.add("bookingTimes");
		list.add("isDisabled");
		list.add("disableInfo");
		list.add("ifNeedApprove");
		list.add("roomTypeInfo");
		list.add("roomSubordinateInfo");
		list.add("roomDeviceInfos");
		return list;
	}

	/**
	 * Returns the stored list itself, so changes the caller makes to it alter what the next
	 * packData writes.
	 */
	public ArrayList<BookingTime> getBookingTimes() {
		return bookingTimes_;
	}

	public DisableInfo getDisableInfo() {
		return disableInfo_;
	}

	public String getEquipments() {
		return equipments_;
	}

	public int getHoldCounts() {
		return holdCounts_;
	}

	public boolean getIfNeedApprove() {
		return ifNeedApprove_;
	}

	public boolean getIsDisabled() {
		return isDisabled_;
	}

	public String getLocation() {
		return location_;
	}

	public String getName() {
		return name_;
	}

	public String getRemark() {
		return remark_;
	}

	public ArrayList<MeetingRoomDeviceInfo> getRoomDeviceInfos() {
		return roomDeviceInfos_;
	}

	public long getRoomId() {
		return roomId_;
	}

	public MeetingRoomSubordinateInfo getRoomSubordinateInfo() {
		return roomSubordinateInfo_;
	}

	public MeetingRoomTypeInfo getRoomTypeInfo() {
		return roomTypeInfo_;
	}

	/**
	 * Writes the field count byte, then each field as a tag byte followed by its value, stopping
	 * once paraNum_ fields are out. Lists write a list tag, an element tag, then a count and each
	 * element's own packed form. Example: with roomDeviceInfos_, roomSubordinateInfo_ and
	 * roomTypeInfo_ null, ifNeedApprove_ false and disableInfo_ set, paraNum_ goes 12, 11, 10, 9,
	 * and disableInfo_ is the last value written.
	 */
	@Override
	public void packData(PackBuffer packBuffer_) {
		// trailing fields left at their defaults are not written
		byte paraNum_ = (this.roomDeviceInfos_ == null ? (byte) 12 : (byte) 13);
		// Trimming runs only when the last field is absent. The tests are nested, so a field is
		// dropped only if every field after it was dropped too. Default means an empty string,
		// zero, false or null. roomId_ is never tested, so paraNum_ cannot fall below 1.
		if (paraNum_ == 12) {
			if (roomSubordinateInfo_ == null) {
				paraNum_--;
				if (roomTypeInfo_ == null) {
					paraNum_--;
					if (ifNeedApprove_ == false) {
						paraNum_--;
						if (disableInfo_ == null) {
							paraNum_--;
							if (isDisabled_ == false) {
								paraNum_--;
								if (bookingTimes_ == null) {
									paraNum_--;
									if ("".equals(remark_)) {
										paraNum_--;
										if ("".equals(equipments_)) {
											paraNum_--;
											if (holdCounts_ == 0) {
												paraNum_--;
												if ("".equals(location_)) {
													paraNum_--;
													if ("".equals(name_)) {
														paraNum_--;
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		packBuffer_.putByte(paraNum_);
		packBuffer_.putByte((byte) 2);
		packBuffer_.putLong(roomId_);
		// Each nested level writes one more field; comparing against the count ends the chain
		// right after the last kept field.
		if (paraNum_ != 1) {
			packBuffer_.putByte((byte) 3);
			packBuffer_.putString(name_);
			if (paraNum_ != 2) {
				packBuffer_.putByte((byte) 3);
				packBuffer_.putString(location_);
				if (paraNum_ != 3) {
					packBuffer_.putByte((byte) 2);
					packBuffer_.putInt(holdCounts_);
					if (paraNum_ != 4) {
						packBuffer_.putByte((byte) 3);
						packBuffer_.putString(equipments_);
						if (paraNum_ != 5) {
							packBuffer_.putByte((byte) 3);
							packBuffer_.putString(remark_);
							if (paraNum_ != 6) {
								packBuffer_.putByte((byte) 4);
								packBuffer_.putByte((byte) 6);
								// A null list goes out as one zero byte rather than through
								// putInt, and size counts it as 1.
								if (bookingTimes_ == null) {
									packBuffer_.putByte((byte) 0);
								} else {
									packBuffer_.putInt(bookingTimes_.size());
									for (int itr = 0; itr < bookingTimes_
											.size(); itr++) {
										bookingTimes_.get(itr).packData(
												packBuffer_);
									}
								}
								if (paraNum_ != 7) {
									packBuffer_.putByte((byte) 1);
									packBuffer_.putBoolean(isDisabled_);
									if (paraNum_ != 8) {
										packBuffer_.putByte((byte) 6);
										disableInfo_.packData(packBuffer_);
										if (paraNum_ != 9) {
											packBuffer_.putByte((byte) 1);
											packBuffer_
													.putBoolean(ifNeedApprove_);
											if (paraNum_ != 10) {
												packBuffer_
														.putByte((byte) 6);
												roomTypeInfo_
														.packData(packBuffer_);
												if (paraNum_ != 11) {
													packBuffer_
															.putByte((byte) 6);
													roomSubordinateInfo_
															.packData(packBuffer_);
													if (paraNum_ != 12) {
														packBuffer_
																.putByte((byte) 4);
														packBuffer_
																.putByte((byte) 6);
														if (roomDeviceInfos_ == null) {
															packBuffer_
																	.putByte((byte) 0);
														} else {
															packBuffer_
																	.putInt(roomDeviceInfos_
																			.size());
															for (int itr = 0; itr < roomDeviceInfos_
																	.size(); itr++) {
																roomDeviceInfos_
																		.get(
																				itr)
																		.packData(
																				packBuffer_);
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	public void setBookingTimes(ArrayList<BookingTime> bookingTimes_) {
		this.bookingTimes_ = bookingTimes_;
	}

	public void setDisableInfo(DisableInfo disableInfo_) {
		this.disableInfo_ = disableInfo_;
	}

	public void setEquipments(String equipments_) {
		this.equipments_ = equipments_;
	}

	public void setHoldCounts(int holdCounts_) {
		this.holdCounts_ = holdCounts_;
	}

	public void setIfNeedApprove(boolean ifNeedApprove_) {
		this.ifNeedApprove_ = ifNeedApprove_;
	}

	public void setIsDisabled(boolean isDisabled_) {
		this.isDisabled_ = isDisabled_;
	}

	public void setLocation(String location_) {
		this.location_ = location_;
	}

	public void setName(String name_) {
		this.name_ = name_;
	}

	public void setRemark(String remark_) {
		this.remark_ = remark_;
	}

	public void setRoomDeviceInfos(
			ArrayList<MeetingRoomDeviceInfo> roomDeviceInfos_) {
		this.roomDeviceInfos_ = roomDeviceInfos_;
	}

	public void setRoomId(long roomId_) {
		this.roomId_ = roomId_;
	}

	public void setRoomSubordinateInfo(
			MeetingRoomSubordinateInfo roomSubordinateInfo_) {
		this.roomSubordinateInfo_ = roomSubordinateInfo_;
	}

	public void setRoomTypeInfo(MeetingRoomTypeInfo roomTypeInfo_) {
		this.roomTypeInfo_ = roomTypeInfo_;
	}

	/**
	 * Computes the exact byte count packData will write, repeating its trim so both agree on
	 * paraNum_. Each added 1 is a tag byte or the count byte. Each added 2 is either a list's two
	 * tag bytes or a boolean field with its tag.
	 */
	@Override
	public int size() {
		int totalSize_ = 0;
		byte paraNum_ = (this.roomDeviceInfos_ == null ? (byte) 12 : (byte) 13);
		if (paraNum_ == 12) {
			if (roomSubordinateInfo_ == null) {
				paraNum_--;
				if (roomTypeInfo_ == null) {
					paraNum_--;
					if (ifNeedApprove_ == false) {
						paraNum_--;
						if (disableInfo_ == null) {
							paraNum_--;
							if (isDisabled_ == false) {
								paraNum_--;
								if (bookingTimes_ == null) {
									paraNum_--;
									if ("".equals(remark_)) {
										paraNum_--;
										if ("".equals(equipments_)) {
											paraNum_--;
											if (holdCounts_ == 0) {
												paraNum_--;
												if ("".equals(location_)) {
													paraNum_--;
													if ("".equals(name_)) {
														paraNum_--;
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// The leading field count byte.
		totalSize_ += 1;

		totalSize_ += 1;
		totalSize_ += PackBuffer.sizeOfLong(roomId_);
		if (paraNum_ != 1) {
			totalSize_ += 1;
			totalSize_ += PackBuffer.sizeOfString(name_);
			if (paraNum_ != 2) {
				totalSize_ += 1;
				totalSize_ += PackBuffer.sizeOfString(location_);
				if (paraNum_ != 3) {
					totalSize_ += 1;
					totalSize_ += PackBuffer.sizeOfInt(holdCounts_);
					if (paraNum_ != 4) {
						totalSize_ += 1;
						totalSize_ += PackBuffer.sizeOfString(equipments_);
						if (paraNum_ != 5) {
							totalSize_ += 1;
							totalSize_ += PackBuffer.sizeOfString(remark_);
							if (paraNum_ != 6) {
								// The list tag and element tag; the null case below then adds the
								// single zero byte packData writes.
								totalSize_ += 2;
								if (bookingTimes_ == null) {
									totalSize_ += 1;
								} else {
									totalSize_ += PackBuffer
											.sizeOfInt(bookingTimes_.size());
									for (int itr = 0; itr < bookingTimes_
											.size(); itr++) {
										totalSize_ += bookingTimes_.get(itr)
												.size();
									}
								}
								if (paraNum_ != 7) {
									totalSize_ += 2;
									if (paraNum_ != 8) {
										totalSize_ += 1;
										totalSize_ += disableInfo_.size();
										if (paraNum_ != 9) {
											totalSize_ += 2;
											if (paraNum_ != 10) {
												totalSize_ += 1;
												totalSize_ += roomTypeInfo_
														.size();
												if (paraNum_ != 11) {
													totalSize_ += 1;
													totalSize_ += roomSubordinateInfo_
															.size();
													if (paraNum_ != 12) {
														totalSize_ += 2;
														if (roomDeviceInfos_ == null) {
															totalSize_ += 1;
														} else {
															totalSize_ += PackBuffer
																	.sizeOfInt(roomDeviceInfos_
																			.size());
															for (int itr = 0; itr < roomDeviceInfos_
																	.size(); itr++) {
																totalSize_ += roomDeviceInfos_
																		.get(itr)
																		.size();
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return totalSize_;
	}

	/**
	 * Reads the field count, then the fields in wire order, returning as soon as the count is used
	 * up, so fields the sender trimmed keep their existing values. Throws PackException with a
	 * type match error when a tag does not fit, and with a length error for a count below 1 or an
	 * out-of-range list length.
	 */
	@Override
	public void unpackData(PackBuffer packBuffer_) throws PackException {
		byte paraNum_ = 0;

		paraNum_ = packBuffer_.getByte();
		// roomId_ is mandatory, so a count below 1 is rejected before anything else is read.
		if (paraNum_ < 1) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// Compares the type of the next field in the buffer against the tag packData writes for
		// this position.
		if (!PackBuffer.matchType(packBuffer_.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		roomId_ = packBuffer_.getLong();
		if (paraNum_ < 2)
			return;

		if (!PackBuffer.matchType(packBuffer_.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = packBuffer_.getString();
		if (paraNum_ < 3)
			return;

		if (!PackBuffer.matchType(packBuffer_.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		location_ = packBuffer_.getString();
		if (paraNum_ < 4)
			return;

		if (!PackBuffer.matchType(packBuffer_.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		holdCounts_ = packBuffer_.getInt();
		if (paraNum_ < 5)
			return;

		if (!PackBuffer.matchType(packBuffer_.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		equipments_ = packBuffer_.getString();
		if (paraNum_ < 6)
			return;

		if (!PackBuffer.matchType(packBuffer_.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		remark_ = packBuffer_.getString();
		if (paraNum_ < 7)
			return;

		if (!PackBuffer.matchType(packBuffer_.getFieldType().baseType, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		// reject negative or oversized element counts
		int bookingTimesSize = packBuffer_.getInt();
		// Checked before the list is allocated, so a corrupt count cannot size the ArrayList;
		// counts from 0 to 10485760 are accepted.
		if (bookingTimesSize > 10485760 || bookingTimesSize < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// A count of zero leaves bookingTimes_ as it was, which is null on a fresh object;
		// otherwise a new list replaces any earlier one and receives each decoded element in
		// order.
		if (bookingTimesSize > 0) {
			bookingTimes_ = new ArrayList<BookingTime>(bookingTimesSize);
		}
		for (int itr = 0; itr < bookingTimesSize; itr++) {
			BookingTime tmpObject = new BookingTime();
			tmpObject.unpackData(packBuffer_);
			bookingTimes_.add(tmpObject);
		}

		if (paraNum_ < 8)
			return;

		if (!PackBuffer.matchType(packBuffer_.getFieldType().baseType, (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isDisabled_ = packBuffer_.getBoolean();
		if (paraNum_ < 9)
			return;

		if (!PackBuffer.matchType(packBuffer_.getFieldType().baseType, (byte) 6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Nested objects are filled in place when present and are only created here when a setter
		// has set them to null.
		if (disableInfo_ == null) {
			disableInfo_ = new DisableInfo();
		}
		disableInfo_.unpackData(packBuffer_);
		if (paraNum_ < 10)
			return;

		if (!PackBuffer.matchType(packBuffer_.getFieldType().baseType, (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		ifNeedApprove_ = packBuffer_.getBoolean();
		if (paraNum_ < 11)
			return;

		if (!PackBuffer.matchType(packBuffer_.getFieldType().baseType, (byte) 6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if (roomTypeInfo_ == null) {
			roomTypeInfo_ = new MeetingRoomTypeInfo();
		}
		roomTypeInfo_.unpackData(packBuffer_);
		if (paraNum_ < 12)
			return;

		if (!PackBuffer.matchType(packBuffer_.getFieldType().baseType, (byte) 6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if (roomSubordinateInfo_ == null) {
			roomSubordinateInfo_ = new MeetingRoomSubordinateInfo();
		}
		roomSubordinateInfo_.unpackData(packBuffer_);
		if (paraNum_ < 13)
			return;

		if (!PackBuffer.matchType(packBuffer_.getFieldType().baseType, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		// reject negative or oversized element counts
		int roomDeviceInfosSize = packBuffer_.getInt();
		// Same bound as for bookingTimes_; a zero count leaves roomDeviceInfos_ unchanged.
		if (roomDeviceInfosSize > 10485760
				|| roomDeviceInfosSize < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (roomDeviceInfosSize > 0) {
			roomDeviceInfos_ = new ArrayList<MeetingRoomDeviceInfo>(
					roomDeviceInfosSize);
		}
		for (int itr = 0; itr < roomDeviceInfosSize; itr++) {
			MeetingRoomDeviceInfo tmpObject = new MeetingRoomDeviceInfo();
			tmpObject.unpackData(packBuffer_);
			roomDeviceInfos_.add(tmpObject);
		}

		// skip fields unknown to this version
		for (int itr_ = 13; itr_ < paraNum_; itr_++) {
			// Runs only when the sender wrote more than thirteen fields, so its extra trailing
			// fields are consumed and ignored.
			packBuffer_.skipField();
		}
	}

}
