/*
 * Holds one set of sign-in settings and converts it to and from the PackBuffer wire format through
 * the Packable methods. packData writes a one-byte field count and then tagged fields in a fixed
 * order. size reports the byte length of that same encoding, and unpackData reads it back in the
 * same order. The first six fields are always written. The later twelve are written only up to the
 * last one that differs from its constructor default, so the constructor, packData, size and
 * unpackData must agree on field order and default values.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class GlobalSettingInfo implements Packable
{
	/**
	 * Always encoded whatever its value; this field and the next five make up the minimum count of
	 * 6 that unpackData requires.
	 */
	protected boolean isOpenDutyStatistics_;
	protected int coverStatus_ ;
	protected int workdayMinutes_ ;
	protected int dutyMinutes_;
	/**
	 * Stays null until a setter is called or unpackData reads a nonzero element count for it; the
	 * constructor gives none of the three list fields a value.
	 */
	protected ArrayList<UserIdName> userInformedList_;
	protected ArrayList<WorkPost> informedPost_;
	/**
	 * First of the twelve optional fields: this field and every later one may be left off the wire
	 * when it and all fields after it hold their constructor defaults.
	 */
	protected int autoSignStatus_ ;
	protected int absentRemindType_ ;
	protected boolean isSignCoverClosed_;
	protected ArrayList<DeptIdName> informedDeptList_;
	protected boolean isOpenOutSign_;
	protected int absentRemindTime_ ;
	protected boolean pushSignSucMsg_;
	protected int minOverTimeUnit_ ;
	protected boolean isOpenCoverLimit_;
	protected int coverLimitTimes_;
	protected int signFreezeDayIndex_ ;
	protected boolean isRemindIfDutyMinutesNotEnough_;

	/**
	 * Returns a new list of the eighteen field names without the trailing underscore, in the order
	 * packData writes the fields.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> names = new ArrayList<String>(18);
		names.add("isOpenDutyStatistics");
		names.add("coverStatus");
		names.add("workdayMinutes");
		names.add("dutyMinutes");
		names.add("userInformedList");
		names.add("informedPost");
		names.add("autoSignStatus");
		names.add("absentRemindType");
		names.add("isSignCoverClosed");
		names.add("informedDeptList");
		names.add("isOpenOutSign");
		names.add("absentRemindTime");
		names.add("pushSignSucMsg");
		names.add("minOverTimeUnit");
		names.add("isOpenCoverLimit");
		names.add("coverLimitTimes");
		names.add("signFreezeDayIndex");
		names.add("isRemindIfDutyMinutesNotEnough");
		return names;
	}

	/**
	 * These are the defaults that packData and size test for when trimming trailing fields, and
	 * that unpackData leaves in place for fields a short message omits; changing one here without
	 * changing those tests breaks round trips.
	 */
	public GlobalSettingInfo()
	{
		this.isOpenDutyStatistics_ = false;
		this.coverStatus_ = 1;
		this.workdayMinutes_ = 480;
		this.dutyMinutes_ = 480;
		this.autoSignStatus_ = 3;
		this.absentRemindType_ = 0;
		this.isSignCoverClosed_ = false;
		this.isOpenOutSign_ = true;
		this.absentRemindTime_ = 30;
		this.pushSignSucMsg_ = false;
		this.minOverTimeUnit_ = 1;
		this.isOpenCoverLimit_ = false;
		this.coverLimitTimes_ = 0;
		this.signFreezeDayIndex_ = 0;
		this.isRemindIfDutyMinutesNotEnough_ = false;
	}

	public int getAbsentRemindTime()
	{
		return absentRemindTime_;
	}

	public int getAbsentRemindType()
	{
		return absentRemindType_;
	}

	public int getAutoSignStatus()
	{
		return autoSignStatus_;
	}

	public int getCoverLimitTimes()
	{
		return coverLimitTimes_;
	}

	public int getCoverStatus()
	{
		return coverStatus_;
	}

	public int getDutyMinutes()
	{
		return dutyMinutes_;
	}

	/**
	 * Returns the stored list itself, so changes made through it show up in the next packData; the
	 * other list getters behave the same way.
	 */
	public ArrayList<DeptIdName> getInformedDeptList()
	{
		return informedDeptList_;
	}

	public ArrayList<WorkPost> getInformedPost()
	{
		return informedPost_;
	}

	public boolean getIsOpenCoverLimit()
	{
		return isOpenCoverLimit_;
	}

	public boolean getIsOpenDutyStatistics()
	{
		return isOpenDutyStatistics_;
	}

	public boolean getIsOpenOutSign()
	{
		return isOpenOutSign_;
	}

	public boolean getIsRemindIfDutyMinutesNotEnough()
	{
		return isRemindIfDutyMinutesNotEnough_;
	}

	public boolean getIsSignCoverClosed()
	{
		return isSignCoverClosed_;
	}

	public int getMinOverTimeUnit()
	{
		return minOverTimeUnit_;
	}

	public boolean getPushSignSucMsg()
	{
		return pushSignSucMsg_;
	}

	public int getSignFreezeDayIndex()
	{
		return signFreezeDayIndex_;
	}

	public ArrayList<UserIdName> getUserInformedList()
	{
		return userInformedList_;
	}

	public int getWorkdayMinutes()
	{
		return workdayMinutes_;
	}

	@Override
	public void packData(PackBuffer pkg)
	{
		// trailing fields that still hold their defaults are not written
		byte valueSize;
		// A true last field forces all eighteen fields out, since nothing follows it to trim.
		if (isRemindIfDutyMinutesNotEnough_)
		{
			valueSize = 18;
		}
		else
		{
			valueSize = 17;
			// Each nested test drops one more trailing field only if every field after it was
			// already dropped. With all defaults the count falls from 17 to 6. With only
			// absentRemindTime_ set to 45, the chain stops at that test with the count at 12, so
			// fields up to absentRemindTime_ are written.
			if (signFreezeDayIndex_ == 0)
			{
				valueSize--;
				if (coverLimitTimes_ == 0)
				{
					valueSize--;
					if (!isOpenCoverLimit_)
					{
						valueSize--;
						if (minOverTimeUnit_ == 1)
						{
							valueSize--;
							if (!pushSignSucMsg_)
							{
								valueSize--;
								if (absentRemindTime_ == 30)
								{
									valueSize--;
									if (isOpenOutSign_)
									{
										valueSize--;
										// Only a null list counts as default; a non-null empty
										// list keeps the count at 10 or more and is written with a
										// zero element count.
										if (informedDeptList_ == null)
										{
											valueSize--;
											if (!isSignCoverClosed_)
											{
												valueSize--;
												if (absentRemindType_ == 0)
												{
													valueSize--;
													if (autoSignStatus_ == 3)
													{
														valueSize--;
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
		// The count byte goes first so unpackData knows how many fields follow.
		pkg.putByte(valueSize);

		// Each field is preceded by a type tag, 1 before booleans and 2 before ints, matching the
		// tags unpackData checks with matchType.
		pkg.putByte((byte) 1);
		pkg.putBoolean(isOpenDutyStatistics_);
		pkg.putByte((byte) 2);
		pkg.putInt(coverStatus_);
		pkg.putByte((byte) 2);
		pkg.putInt(workdayMinutes_);
		pkg.putByte((byte) 2);
		pkg.putInt(dutyMinutes_);
		// Lists carry two tag bytes, 4 and 6, ahead of their length.
		pkg.putByte((byte) 4);
		pkg.putByte((byte) 6);
		// A null list is written as a single zero byte in place of a length. A non-null list
		// writes its size and then each element's own packData.
		if (userInformedList_ == null)
		{
			pkg.putByte((byte) 0);
		}
		else
		{
			pkg.putInt(userInformedList_.size());
			for (int i = 0; i < userInformedList_.size(); ++i)
			{
				userInformedList_.get(i).packData(pkg);
			}
		}
		pkg.putByte((byte) 4);
		pkg.putByte((byte) 6);
		if (informedPost_ == null)
		{
			pkg.putByte((byte) 0);
		}
		else
		{
			pkg.putInt(informedPost_.size());
			for (int i = 0; i < informedPost_.size(); ++i)
			{
				informedPost_.get(i).packData(pkg);
			}
		}
		// Each test stops after the field whose position equals the count, so exactly valueSize
		// fields follow the count byte; a count of 6 ends right after the two always-present
		// lists.
		if (valueSize == 6) return;
		pkg.putByte((byte) 2);
		pkg.putInt(autoSignStatus_);
		if (valueSize == 7) return;
		pkg.putByte((byte) 2);
		pkg.putInt(absentRemindType_);
		if (valueSize == 8) return;
		pkg.putByte((byte) 1);
		pkg.putBoolean(isSignCoverClosed_);
		if (valueSize == 9) return;
		pkg.putByte((byte) 4);
		pkg.putByte((byte) 6);
		if (informedDeptList_ == null)
		{
			pkg.putByte((byte) 0);
		}
		else
		{
			pkg.putInt(informedDeptList_.size());
			for (int i = 0; i < informedDeptList_.size(); ++i)
			{
				informedDeptList_.get(i).packData(pkg);
			}
		}
		if (valueSize == 10) return;
		pkg.putByte((byte) 1);
		pkg.putBoolean(isOpenOutSign_);
		if (valueSize == 11) return;
		pkg.putByte((byte) 2);
		pkg.putInt(absentRemindTime_);
		if (valueSize == 12) return;
		pkg.putByte((byte) 1);
		pkg.putBoolean(pushSignSucMsg_);
		if (valueSize == 13) return;
		pkg.putByte((byte) 2);
		pkg.putInt(minOverTimeUnit_);
		if (valueSize == 14) return;
		pkg.putByte((byte) 1);
		pkg.putBoolean(isOpenCoverLimit_);
		if (valueSize == 15) return;
		pkg.putByte((byte) 2);
		pkg.putInt(coverLimitTimes_);
		if (valueSize == 16) return;
		pkg.putByte((byte) 2);
		pkg.putInt(signFreezeDayIndex_);
		if (valueSize == 17) return;
		pkg.putByte((byte) 1);
		pkg.putBoolean(isRemindIfDutyMinutesNotEnough_);
	}

	public void setAbsentRemindTime(int absentRemindTime)
	{
		absentRemindTime_ = absentRemindTime;
	}

	public void setAbsentRemindType(int absentRemindType)
	{
		absentRemindType_ = absentRemindType;
	}

	public void setAutoSignStatus(int autoSignStatus)
	{
		autoSignStatus_ = autoSignStatus;
	}

	public void setCoverLimitTimes(int coverLimitTimes)
	{
		coverLimitTimes_ = coverLimitTimes;
	}

	public void setCoverStatus(int coverStatus)
	{
		coverStatus_ = coverStatus;
	}

	public void setDutyMinutes(int dutyMinutes)
	{
		dutyMinutes_ = dutyMinutes;
	}

	/**
	 * Stores the caller's list reference rather than a copy, as the other list setters also do.
	 */
	public void setInformedDeptList(ArrayList<DeptIdName> informedDeptList)
	{
		informedDeptList_ = informedDeptList;
	}

	public void setInformedPost(ArrayList<WorkPost> informedPost)
	{
		informedPost_ = informedPost;
	}

	public void setIsOpenCoverLimit(boolean isOpenCoverLimit)
	{
		isOpenCoverLimit_ = isOpenCoverLimit;
	}

	public void setIsOpenDutyStatistics(boolean isOpenDutyStatistics)
	{
		isOpenDutyStatistics_ = isOpenDutyStatistics;
	}

	public void setIsOpenOutSign(boolean isOpenOutSign)
	{
		isOpenOutSign_ = isOpenOutSign;
	}

	public void setIsRemindIfDutyMinutesNotEnough(boolean isRemindIfDutyMinutesNotEnough)
	{
		isRemindIfDutyMinutesNotEnough_ = isRemindIfDutyMinutesNotEnough;
	}

	public void setIsSignCoverClosed(boolean isSignCoverClosed)
	{
		isSignCoverClosed_ = isSignCoverClosed;
	}

	public void setMinOverTimeUnit(int minOverTimeUnit)
	{
		minOverTimeUnit_ = minOverTimeUnit;
	}

	public void setPushSignSucMsg(boolean pushSignSucMsg)
	{
		pushSignSucMsg_ = pushSignSucMsg;
	}

	public void setSignFreezeDayIndex(int signFreezeDayIndex)
	{
		signFreezeDayIndex_ = signFreezeDayIndex;
	}

	public void setUserInformedList(ArrayList<UserIdName> userInformedList)
	{
		userInformedList_ = userInformedList;
	}

	public void setWorkdayMinutes(int workdayMinutes)
	{
		workdayMinutes_ = workdayMinutes;
	}

	@Override
	public int size()
	{
		// trailing fields that still hold their defaults are not counted
		byte valueSize;
		// This chain must stay identical to the one in packData, or the reported size will not
		// match the bytes written.
		if (isRemindIfDutyMinutesNotEnough_)
		{
			valueSize = 18;
		}
		else
		{
			valueSize = 17;
			if (signFreezeDayIndex_ == 0)
			{
				valueSize--;
				if (coverLimitTimes_ == 0)
				{
					valueSize--;
					if (!isOpenCoverLimit_)
					{
						valueSize--;
						if (minOverTimeUnit_ == 1)
						{
							valueSize--;
							if (!pushSignSucMsg_)
							{
								valueSize--;
								if (absentRemindTime_ == 30)
								{
									valueSize--;
									if (isOpenOutSign_)
									{
										valueSize--;
										if (informedDeptList_ == null)
										{
											valueSize--;
											if (!isSignCoverClosed_)
											{
												valueSize--;
												if (absentRemindType_ == 0)
												{
													valueSize--;
													if (autoSignStatus_ == 3)
													{
														valueSize--;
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

		// The 10 is the fixed bytes of the always-written part. That is 1 count byte, a tag and a
		// value byte for the leading boolean, 3 int tags, and 2 tag bytes for each of the two
		// lists.
		int size = 10;
		size += PackBuffer.sizeof(coverStatus_);
		size += PackBuffer.sizeof(workdayMinutes_);
		size += PackBuffer.sizeof(dutyMinutes_);
		if (userInformedList_ == null)
		{
			// The single zero byte packData writes for a null list.
			size += 1;
		}
		else
		{
			size += PackBuffer.sizeof(userInformedList_.size());
			for (int i = 0; i < userInformedList_.size(); ++i)
			{
				size += userInformedList_.get(i).size();
			}
		}
		if (informedPost_ == null)
		{
			size += 1;
		}
		else
		{
			size += PackBuffer.sizeof(informedPost_.size());
			for (int i = 0; i < informedPost_.size(); ++i)
			{
				size += informedPost_.get(i).size();
			}
		}
		if (valueSize == 6) return size;
		// One tag byte plus the encoded length of the int as PackBuffer.sizeof reports it.
		size += 1 + PackBuffer.sizeof(autoSignStatus_);
		if (valueSize == 7) return size;
		size += 1 + PackBuffer.sizeof(absentRemindType_);
		if (valueSize == 8) return size;
		// Boolean fields cost 2 bytes, a tag and a value.
		size += 2;
		if (valueSize == 9) return size;
		// The two list tag bytes for informedDeptList_.
		size += 2;
		if (informedDeptList_ == null)
		{
			size += 1;
		}
		else
		{
			size += PackBuffer.sizeof(informedDeptList_.size());
			for (int i = 0; i < informedDeptList_.size(); ++i)
			{
				size += informedDeptList_.get(i).size();
			}
		}
		if (valueSize == 10) return size;
		size += 2;
		if (valueSize == 11) return size;
		size += 1 + PackBuffer.sizeof(absentRemindTime_);
		if (valueSize == 12) return size;
		size += 2;
		if (valueSize == 13) return size;
		size += 1 + PackBuffer.sizeof(minOverTimeUnit_);
		if (valueSize == 14) return size;
		size += 2;
		if (valueSize == 15) return size;
		size += 1 + PackBuffer.sizeof(coverLimitTimes_);
		if (valueSize == 16) return size;
		size += 1 + PackBuffer.sizeof(signFreezeDayIndex_);
		if (valueSize == 17) return size;
		size += 2;
		return size;
	}

	@Override
	public void unpackData(PackBuffer pkg) throws PackException
	{
		// Number of fields the sender wrote; anything below the six mandatory fields is rejected
		// as a length error.
		int valueSize = pkg.getByte();
		if (valueSize < 6) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// getTypeInfo reads the next field's tag, and a tag that matchType rejects aborts with a
		// type error before the value is read.
		if (!PackBuffer.matchType(pkg.getTypeInfo().type, (byte) 1))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isOpenDutyStatistics_ = (boolean)pkg.getBoolean();
		if (!PackBuffer.matchType(pkg.getTypeInfo().type, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		coverStatus_ = (int)pkg.getInt();
		if (!PackBuffer.matchType(pkg.getTypeInfo().type, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		workdayMinutes_ = (int)pkg.getInt();
		if (!PackBuffer.matchType(pkg.getTypeInfo().type, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		dutyMinutes_ = (int)pkg.getInt();
		if (!PackBuffer.matchType(pkg.getTypeInfo().type, (byte) 4))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int size = (int)pkg.getInt();
		// Counts above 10485760 or below zero are refused before any list is allocated, so a
		// corrupt count cannot request a huge capacity.
		if (size > 10485760 || size < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// With a count of zero no list is created and the field keeps its current value, which on
		// a fresh instance is null, so an empty list sent by packData arrives as null.
		if (size > 0)
			userInformedList_ = new ArrayList<UserIdName>(size);
		for (int i = 0; i < size; ++i)
		{
			// Each element decodes itself from the buffer, consuming its own count and fields
			// before the next one starts.
			UserIdName name = new UserIdName();
			name.unpackData(pkg);
			userInformedList_.add(name);
		}
		if (!PackBuffer.matchType(pkg.getTypeInfo().type, (byte) 4))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		size = (int)pkg.getInt();
		if (size > 10485760 || size < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (size > 0)
			informedPost_ = new ArrayList<WorkPost>(size);
		for (int i = 0; i < size; ++i)
		{
			WorkPost post = new WorkPost();
			post.unpackData(pkg);
			informedPost_.add(post);
		}
		// From here each optional field is read only if the count covers it. Fields past the count
		// keep their current values, which on a fresh instance are the constructor defaults that
		// packData leaves out.
		if (valueSize < 7) return ;
		if (!PackBuffer.matchType(pkg.getTypeInfo().type, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		autoSignStatus_ = (int)pkg.getInt();
		if (valueSize < 8) return ;
		if (!PackBuffer.matchType(pkg.getTypeInfo().type, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		absentRemindType_ = (int)pkg.getInt();
		if (valueSize < 9) return ;
		if (!PackBuffer.matchType(pkg.getTypeInfo().type, (byte) 1))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isSignCoverClosed_ = (boolean)pkg.getBoolean();
		if (valueSize < 10) return ;
		if (!PackBuffer.matchType(pkg.getTypeInfo().type, (byte) 4))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		size = (int)pkg.getInt();
		if (size > 10485760 || size < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Same zero-count rule as the two earlier lists: informedDeptList_ is left as it was.
		if (size > 0)
			informedDeptList_ = new ArrayList<DeptIdName>(size);
		for (int i = 0; i < size; ++i)
		{
			DeptIdName dept = new DeptIdName();
			dept.unpackData(pkg);
			informedDeptList_.add(dept);
		}
		if (valueSize < 11) return ;
		if (!PackBuffer.matchType(pkg.getTypeInfo().type, (byte) 1))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isOpenOutSign_ = (boolean)pkg.getBoolean();
		if (valueSize < 12) return ;
		if (!PackBuffer.matchType(pkg.getTypeInfo().type, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		absentRemindTime_ = (int)pkg.getInt();
		if (valueSize < 13) return ;
		if (!PackBuffer.matchType(pkg.getTypeInfo().type, (byte) 1))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		pushSignSucMsg_ = (boolean)pkg.getBoolean();
		if (valueSize < 14) return ;
		if (!PackBuffer.matchType(pkg.getTypeInfo().type, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		minOverTimeUnit_ = (int)pkg.getInt();
		if (valueSize < 15) return ;
		if (!PackBuffer.matchType(pkg.getTypeInfo().type, (byte) 1))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isOpenCoverLimit_ = (boolean)pkg.getBoolean();
		if (valueSize < 16) return ;
		if (!PackBuffer.matchType(pkg.getTypeInfo().type, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		coverLimitTimes_ = (int)pkg.getInt();
		if (valueSize < 17) return ;
		if (!PackBuffer.matchType(pkg.getTypeInfo().type, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		signFreezeDayIndex_ = (int)pkg.getInt();
		if (valueSize < 18) return ;
		if (!PackBuffer.matchType(pkg.getTypeInfo().type, (byte) 1))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isRemindIfDutyMinutesNotEnough_ = (boolean)pkg.getBoolean();
		// Fields beyond the eighteen this class reads are skipped one by one, so the buffer ends
		// up positioned after this structure.
		for (int i = 18; i < valueSize; ++i) {
			pkg.skipField();
		}
	}
}
