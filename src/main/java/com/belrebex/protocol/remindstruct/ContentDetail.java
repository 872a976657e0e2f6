/*
 * Serializes a record of 21 values to and from a PackBuffer as a field-count byte followed by
 * type-tagged values, with CreateUser, RFrequency and TeamScheduleUser written as nested Packable
 * values. The first ten fields are always written. The other eleven are optional, and packData
 * drops the longest run of trailing fields still at their default values. size repeats the same
 * count rule and adds up the bytes packData writes. unpackData reads fields in the same order,
 * stops at the received count and skips any fields past the 21st.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ContentDetail implements Packable {
	/**
	 * Null by default; the trimming rule in packData treats a null list as absent, and a null list
	 * forced out by a later field is written as a bare 0 byte.
	 */
	protected ArrayList<TeamScheduleUser> teamJoiners_;
	protected CreateUser user_ = new CreateUser();
	/**
	 * Starts as a new RFrequency, so on a fresh object the trimming chain in packData stops at
	 * count 11 and rfrequency is written unless setRfrequency(null) was called.
	 */
	protected RFrequency rfrequency_ = new RFrequency();
	protected String extendedData_;
	protected String extra_;
	protected String title_;
	protected boolean isAllIn_;
	protected boolean isCreatorJoin_;
	protected int fileType_;
	protected int timeType_;
	protected int fromSource_;
	protected int holidayWorkType_;
	protected int workBentchType_;
	protected long bid_;
	protected long eventEndTime_;
	protected long eventStartTime_;
	protected long createTime_;
	protected long endTime_;
	protected long remindTime_;
	protected long startTime_;
	protected long teamId_;

	/**
	 * Apart from rfrequency_, these defaults are exactly the values packData treats as absent, so
	 * a fresh object that receives a short field count keeps the same values the sender trimmed.
	 */
	public ContentDetail() {
		extendedData_ = "";
		teamJoiners_ = null;
		fileType_ = 0;
		createTime_ = 0;
		teamId_ = 0;
		timeType_ = 0;
		isCreatorJoin_ = false;
		isAllIn_ = false;
		eventEndTime_ = 0;
		eventStartTime_ = 0;
		holidayWorkType_ = 0;
	}

	/**
	 * Names each possible field in the order packData writes them, so the entry at index i names
	 * the value in position i+1 on the wire; the 21 entries match the largest count.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList(21);
		list.add("workBentchType");
		list.add("fromSource");
		list.add("fileType");
		list.add("remindTime");
		list.add("bid");
		list.add("startTime");
		list.add("endTime");
		list.add("title");
		list.add("user");
		list.add("extra");
		list.add("rfrequency");
		list.add("createTime");
		list.add("teamJoiners");
		list.add("timeType");
		list.add("teamId");
		list.add("isCreatorJoin");
		list.add("isAllIn");
		list.add("eventStartTime");
		list.add("eventEndTime");
		list.add("extendedData");
		list.add("holidayWorkType");
		return list;
	}

	public long getBid() {
		return bid_;
	}

	public long getCreateTime() {
		return createTime_;
	}

	public long getEndTime() {
		return endTime_;
	}

	public long getEventEndTime() {
		return eventEndTime_;
	}

	public long getEventStartTime() {
		return eventStartTime_;
	}

	public String getExtendedData() {
		return extendedData_;
	}

	public String getExtra() {
		return extra_;
	}

	public int getFileType() {
		return fileType_;
	}

	public int getFromSource() {
		return fromSource_;
	}

	public int getHolidayWorkType() {
		return holidayWorkType_;
	}

	public boolean getIsAllIn() {
		return isAllIn_;
	}

	public boolean getIsCreatorJoin() {
		return isCreatorJoin_;
	}

	public long getRemindTime() {
		return remindTime_;
	}

	public RFrequency getRfrequency() {
		return rfrequency_;
	}

	public long getStartTime() {
		return startTime_;
	}

	public long getTeamId() {
		return teamId_;
	}

	/**
	 * Returns the stored list itself, which stays null until set or until unpackData reads a
	 * positive element count.
	 */
	public ArrayList<TeamScheduleUser> getTeamJoiners() {
		return teamJoiners_;
	}

	public int getTimeType() {
		return timeType_;
	}

	public String getTitle() {
		return title_;
	}

	public CreateUser getUser() {
		return user_;
	}

	public int getWorkBentchType() {
		return workBentchType_;
	}

	/**
	 * Writes the count byte, then each field as a one-byte type tag followed by its value, in
	 * names() order; each tag is the one unpackData checks with matchType for that field.
	 */
	@Override
	public void packData(PackBuffer packBuffer) {
		// Trailing fields still at their defaults are left out of the field count
		byte count = (byte) 21;
		// Each step runs only if the later field was default, so the count shrinks from the end.
		// With only teamId_ set non-zero, holidayWorkType gives 20, extendedData 19, eventEndTime
		// 18, eventStartTime 17, isAllIn 16 and isCreatorJoin 15, and teamId_ stops the chain.
		// Fields 1 to 15 are then written, even though createTime_ is 0. The lowest possible count
		// is 10.
		if (holidayWorkType_ == 0) {
			count = (byte) 20;
			if ("".equals(extendedData_)) {
				count = (byte) (count - 1);
				if (eventEndTime_ == 0L) {
					count = (byte) (count - 1);
					if (eventStartTime_ == 0L) {
						count = (byte) (count - 1);
						// isAllIn_ is tested before isCreatorJoin_ because it sits later on the
						// wire, at position 17 against 16.
						if (!isAllIn_) {
							count = (byte) (count - 1);
							if (!isCreatorJoin_) {
								count = (byte) (count - 1);
								if (teamId_ == 0L) {
									count = (byte) (count - 1);
									if (timeType_ == 0) {
										count = (byte) (count - 1);
										if (teamJoiners_ == null) {
											count = (byte) (count - 1);
											if (createTime_ == 0L) {
												count = (byte) (count - 1);
												if (rfrequency_ == null) {
													count = (byte) (count - 1);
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
		packBuffer.putByte(count);
		packBuffer.putByte((byte) 2);
		packBuffer.putInt(workBentchType_);
		packBuffer.putByte((byte) 2);
		packBuffer.putInt(fromSource_);
		packBuffer.putByte((byte) 2);
		packBuffer.putInt(fileType_);
		packBuffer.putByte((byte) 2);
		packBuffer.putLong(remindTime_);
		packBuffer.putByte((byte) 2);
		packBuffer.putLong(bid_);
		packBuffer.putByte((byte) 2);
		packBuffer.putLong(startTime_);
		packBuffer.putByte((byte) 2);
		packBuffer.putLong(endTime_);
		packBuffer.putByte((byte) 3);
		packBuffer.putString(title_);
		packBuffer.putByte((byte) 6);
		// user_ is packed without a null check, so it must be set whenever packData runs; only
		// unpackData recreates it.
		user_.packData(packBuffer);
		packBuffer.putByte((byte) 3);
		packBuffer.putString(extra_);
		// With count 10 only the ten fixed fields go out; each later check returns right after the
		// field whose position equals the count.
		if (count == 10) {
			return;
		}
		packBuffer.putByte((byte) 6);
		rfrequency_.packData(packBuffer);
		if (count == 11) {
			return;
		}
		packBuffer.putByte((byte) 2);
		packBuffer.putLong(createTime_);
		if (count == 12) {
			return;
		}
		// The list goes out as two tag bytes, then its length, then each TeamScheduleUser packed
		// in index order.
		packBuffer.putByte((byte) 4);
		packBuffer.putByte((byte) 6);
		if (teamJoiners_ == null) {
			// A null list is written as a single 0 byte in place of a length; size counts it as
			// one byte to match.
			packBuffer.putByte((byte) 0);
		} else {
			packBuffer.putInt(teamJoiners_.size());
			for (int i = 0; i < teamJoiners_.size(); i++)
				teamJoiners_.get(i).packData(packBuffer);
		}
		if (count == 13) {
			return;
		}
		packBuffer.putByte((byte) 2);
		packBuffer.putInt(timeType_);
		if (count == 14) {
			return;
		}
		packBuffer.putByte((byte) 2);
		packBuffer.putLong(teamId_);
		if (count == 15) {
			return;
		}
		packBuffer.putByte((byte) 1);
		packBuffer.putBoolean(isCreatorJoin_);
		if (count == 16) {
			return;
		}
		packBuffer.putByte((byte) 1);
		packBuffer.putBoolean(isAllIn_);
		if (count == 17) {
			return;
		}
		packBuffer.putByte((byte) 2);
		packBuffer.putLong(eventStartTime_);
		if (count == 18) {
			return;
		}
		packBuffer.putByte((byte) 2);
		packBuffer.putLong(eventEndTime_);
		if (count == 19) {
			return;
		}
		packBuffer.putByte((byte) 3);
		packBuffer.putString(extendedData_);
		// Count 20 means only holidayWorkType_ was trimmed; reaching the last field requires count
		// 21.
		if (count == 20) {
			return;
		}
		packBuffer.putByte((byte) 2);
		packBuffer.putInt(holidayWorkType_);
	}

	public void setBid(long val) {
		bid_ = val;
	}

	public void setCreateTime(long val) {
		createTime_ = val;
	}

	public void setEndTime(long val) {
		endTime_ = val;
	}

	public void setEventEndTime(long val) {
		eventEndTime_ = val;
	}

	public void setEventStartTime(long val) {
		eventStartTime_ = val;
	}

	public void setExtendedData(String val) {
		extendedData_ = val;
	}

	public void setExtra(String val) {
		extra_ = val;
	}

	public void setFileType(int val) {
		fileType_ = val;
	}

	public void setFromSource(int val) {
		fromSource_ = val;
	}

	public void setHolidayWorkType(int val) {
		holidayWorkType_ = val;
	}

	public void setIsAllIn(boolean val) {
		isAllIn_ = val;
	}

	public void setIsCreatorJoin(boolean val) {
		isCreatorJoin_ = val;
	}

	public void setRemindTime(long val) {
		remindTime_ = val;
	}

	public void setRfrequency(RFrequency val) {
		rfrequency_ = val;
	}

	public void setStartTime(long val) {
		startTime_ = val;
	}

	public void setTeamId(long val) {
		teamId_ = val;
	}

	public void setTeamJoiners(ArrayList<TeamScheduleUser> val) {
		teamJoiners_ = val;
	}

	public void setTimeType(int val) {
		timeType_ = val;
	}

	public void setTitle(String val) {
		title_ = val;
	}

	public void setUser(CreateUser val) {
		user_ = val;
	}

	public void setWorkBentchType(int val) {
		workBentchType_ = val;
	}

	/**
	 * Returns the byte length packData would write for the current state by rebuilding the same
	 * count and walking the same early returns. Both methods must change together whenever a field
	 * is added or a trim condition changes.
	 */
	@Override
	public int size() {
		int total = 0;
		byte count = (byte) 21;
		if (holidayWorkType_ == 0) {
			count = (byte) 20;
			if ("".equals(extendedData_)) {
				count = (byte) (count - 1);
				if (eventEndTime_ == 0L) {
					count = (byte) (count - 1);
					if (eventStartTime_ == 0L) {
						count = (byte) (count - 1);
						if (!isAllIn_) {
							count = (byte) (count - 1);
							if (!isCreatorJoin_) {
								count = (byte) (count - 1);
								if (teamId_ == 0L) {
									count = (byte) (count - 1);
									if (timeType_ == 0) {
										count = (byte) (count - 1);
										if (teamJoiners_ == null) {
											count = (byte) (count - 1);
											if (createTime_ == 0L) {
												count = (byte) (count - 1);
												if (rfrequency_ == null) {
													count = (byte) (count - 1);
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
		// 11 covers the count byte plus the ten tag bytes of the always-written fields; their
		// value sizes are added next.
		total += 11;
		total += PackBuffer.intSize(workBentchType_);
		total += PackBuffer.intSize(fromSource_);
		total += PackBuffer.intSize(fileType_);
		total += PackBuffer.longSize(remindTime_);
		total += PackBuffer.longSize(bid_);
		total += PackBuffer.longSize(startTime_);
		total += PackBuffer.longSize(endTime_);
		total += PackBuffer.stringSize(title_);
		total += user_.size();
		total += PackBuffer.stringSize(extra_);
		if (count == 10) {
			return total;
		}
		// Each optional field adds one for its tag before its value size.
		total++;
		total += rfrequency_.size();
		if (count == 11) {
			return total;
		}
		total++;
		total += PackBuffer.longSize(createTime_);
		if (count == 12) {
			return total;
		}
		// Two bytes for the two tags that open the list, matching the two putByte calls in
		// packData.
		total += 2;
		if (teamJoiners_ == null) {
			total++;
		} else {
			total += PackBuffer.intSize(teamJoiners_.size());
			for (int i = 0; i < teamJoiners_.size(); i++)
				total += teamJoiners_.get(i).size();
		}
		if (count == 13) {
			return total;
		}
		total++;
		total += PackBuffer.intSize(timeType_);
		if (count == 14) {
			return total;
		}
		total++;
		total += PackBuffer.longSize(teamId_);
		if (count == 15) {
			return total;
		}
		// Each boolean field adds two: its tag and a value counted as one byte.
		total += 2;
		if (count == 16) {
			return total;
		}
		total += 2;
		if (count == 17) {
			return total;
		}
		total++;
		total += PackBuffer.longSize(eventStartTime_);
		if (count == 18) {
			return total;
		}
		total++;
		total += PackBuffer.longSize(eventEndTime_);
		if (count == 19) {
			return total;
		}
		total++;
		total += PackBuffer.stringSize(extendedData_);
		if (count == 20) {
			return total;
		}
		total++;
		total += PackBuffer.intSize(holidayWorkType_);

		return total;
	}

	/**
	 * Reads fields in names() order, checking each tag with matchType and throwing PackException
	 * code 5 on a mismatch. Fields beyond the received count are not touched, so a reused object
	 * keeps its earlier values for them rather than being reset to defaults.
	 */
	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException {
		byte count = packBuffer.getByte();
		// Fewer than ten fields cannot hold the fixed part, so this fails with code 3 before
		// reading any field.
		if (count < 10) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		workBentchType_ = packBuffer.getInt();

		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		fromSource_ = packBuffer.getInt();

		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		fileType_ = packBuffer.getInt();

		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		remindTime_ = packBuffer.getLong();

		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		bid_ = packBuffer.getLong();

		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		startTime_ = packBuffer.getLong();

		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		endTime_ = packBuffer.getLong();

		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		title_ = packBuffer.getString();

		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 6))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// Recreated if a caller set it to null, so the nested unpack always has a target.
		if (user_ == null)
			user_ = new CreateUser();
		user_.unpackData(packBuffer);

		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		extra_ = packBuffer.getString();
		// Each count check returns once the sender's fields are used up; with count 11, reading
		// ends after rfrequency.
		if (count < 11) {
			return;
		}

		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 6))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (rfrequency_ == null)
			rfrequency_ = new RFrequency();
		rfrequency_.unpackData(packBuffer);
		if (count < 12) {
			return;
		}

		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		createTime_ = packBuffer.getLong();
		if (count < 13) {
			return;
		}

		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// Lengths above 10485760 or below zero fail with code 3 before any list is allocated.
		int joinerCount = packBuffer.getInt();
		if ((joinerCount > 10485760) || (joinerCount < 0))
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// A zero length leaves teamJoiners_ as it was, which is null on a fresh object; a positive
		// length replaces it with a new list rather than appending to the old one.
		if (joinerCount > 0) {
			teamJoiners_ = new ArrayList(joinerCount);
		}
		for (int i = 0; i < joinerCount; i++) {
			TeamScheduleUser val = new TeamScheduleUser();
			val.unpackData(packBuffer);
			teamJoiners_.add(val);
		}
		if (count < 14) {
			return;
		}

		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		timeType_ = packBuffer.getInt();
		if (count < 15) {
			return;
		}

		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		teamId_ = packBuffer.getLong();
		if (count < 16) {
			return;
		}

		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 1))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		isCreatorJoin_ = packBuffer.getBoolean();
		if (count < 17) {
			return;
		}

		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 1))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		isAllIn_ = packBuffer.getBoolean();
		if (count < 18) {
			return;
		}

		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		eventStartTime_ = packBuffer.getLong();
		if (count < 19) {
			return;
		}

		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		eventEndTime_ = packBuffer.getLong();
		if (count < 20) {
			return;
		}

		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		extendedData_ = packBuffer.getString();
		if (count < 21) {
			return;
		}

		// Field 21 is the last known one; a count above 21 falls through to the skip loop, so any
		// later fields are consumed and the buffer position lands after this record.
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		holidayWorkType_ = packBuffer.getInt();

		// Skip any fields beyond the ones known here
		for (int i = 21; i < count; i++)
			packBuffer.skipField();
	}
}
