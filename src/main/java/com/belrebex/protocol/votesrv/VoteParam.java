/*
 * Serializes a vote's settings to and from a PackBuffer as a leading field-count byte followed by
 * one tag byte and one value per field, in the fixed order that names() lists. packData and size()
 * both work out the same count by trimming trailing fields that still hold their default values,
 * so size() has to agree with packData byte for byte. unpackData reads that count back, requires
 * at least the six leading fields, fills only the fields present and skips any beyond the fifteen
 * it knows. A change to a field's default, order or type has to be made in all three methods
 * together.
 */
package com.belrebex.protocol.votesrv;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class VoteParam implements Packable {
	/**
	 * -1 is the value packData tests for: while beginTime_ stays -1 and ifSendSms_ is false, this
	 * field is dropped from the packed form.
	 */
	protected long beginTime_ = -1L;
	protected String content_ = "";
	/**
	 * createTime_ and endTime_ have no explicit default and are among the six fields packed every
	 * time.
	 */
	protected long createTime_;
	protected long endTime_;
	protected boolean ifSendSms_ = false;
	protected boolean isAnonymous_ = false;
	protected boolean isCreatorIncluded_ = true;
	protected boolean isOptionDisplayedRandom_ = false;
	protected boolean isOrgVote_ = false;
	protected boolean isResultShown_ = true;
	protected boolean isRsltShownAtd_ = false;
	protected int minSelectCount_ = 1;
	protected int optCanBeSelected_ = 1;
	protected int priority_ = 0;
	/**
	 * Starts null and, unlike the trimmed trailing fields, is always packed whatever its value.
	 */
	protected String subject_;

	/**
	 * Builds a new list on each call, with the names in the same order packData writes the fields,
	 * so index n names the (n+1)th packed field.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> localArrayList = new ArrayList<String>(15);
		localArrayList.add("subject");
		localArrayList.add("content");
		localArrayList.add("priority");
		localArrayList.add("optCanBeSelected");
		localArrayList.add("endTime");
		localArrayList.add("createTime");
		localArrayList.add("isAnonymous");
		localArrayList.add("isResultShown");
		localArrayList.add("isRsltShownAtd");
		localArrayList.add("isCreatorIncluded");
		localArrayList.add("minSelectCount");
		localArrayList.add("isOptionDisplayedRandom");
		localArrayList.add("isOrgVote");
		localArrayList.add("beginTime");
		localArrayList.add("ifSendSms");
		return localArrayList;
	}

	public long getBeginTime() {
		return beginTime_;
	}

	public String getContent() {
		return content_;
	}

	public long getCreateTime() {
		return createTime_;
	}

	public long getEndTime() {
		return endTime_;
	}

	public boolean getIfSendSms() {
		return ifSendSms_;
	}

	public boolean getIsAnonymous() {
		return isAnonymous_;
	}

	public boolean getIsCreatorIncluded() {
		return isCreatorIncluded_;
	}

	public boolean getIsOptionDisplayedRandom() {
		return isOptionDisplayedRandom_;
	}

	public boolean getIsOrgVote() {
		return isOrgVote_;
	}

	public boolean getIsResultShown() {
		return isResultShown_;
	}

	public boolean getIsRsltShownAtd() {
		return isRsltShownAtd_;
	}

	public int getMinSelectCount() {
		return minSelectCount_;
	}

	public int getOptCanBeSelected() {
		return optCanBeSelected_;
	}

	public int getPriority() {
		return priority_;
	}

	public String getSubject() {
		return subject_;
	}

	@Override
	public void packData(PackBuffer paramPackBuffer) {
		// trailing fields that still hold their default values are left out
		byte fieldCount = 15;
		// Each nested test drops one more trailing field only if every field after it was also
		// dropped, so the count stops shrinking at the last non-default field. Example: all
		// defaults gives 6, while minSelectCount_ = 3 with every later field at its default gives
		// 11, so isAnonymous_ through isCreatorIncluded_ are still written even though they are
		// default.
		if (!ifSendSms_)
		{
			fieldCount = 14;
			if (beginTime_ == -1L)
			{
				fieldCount--;
				if (!isOrgVote_)
				{
					fieldCount--;
					if (!isOptionDisplayedRandom_)
					{
						fieldCount--;
						if (minSelectCount_ == 1)
						{
							fieldCount--;
							if (isCreatorIncluded_)
							{
								fieldCount--;
								if (!isRsltShownAtd_)
								{
									fieldCount--;
									if (isResultShown_)
									{
										fieldCount--;
										if (!isAnonymous_)
											fieldCount--;
									}
								}
							}
						}
					}
				}
			}
		}
		// The count byte goes first so that unpackData knows how many tag-value pairs follow.
		paramPackBuffer.putByte((byte) fieldCount);
		// Every value is preceded by a tag byte that unpackData checks with matchType: 3 before
		// strings, 2 before ints and longs, 1 before booleans.
		paramPackBuffer.putByte((byte) 3);
		paramPackBuffer.putString(subject_);
		paramPackBuffer.putByte((byte) 3);
		paramPackBuffer.putString(content_);
		paramPackBuffer.putByte((byte) 2);
		paramPackBuffer.putInt(priority_);
		paramPackBuffer.putByte((byte) 2);
		paramPackBuffer.putInt(optCanBeSelected_);
		paramPackBuffer.putByte((byte) 2);
		paramPackBuffer.putLong(endTime_);
		paramPackBuffer.putByte((byte) 2);
		paramPackBuffer.putLong(createTime_);
		// Each != test stops writing once the fields up to the count are out, so a count of 6
		// writes only the six fields above.
		if (fieldCount != 6)
		{
			paramPackBuffer.putByte((byte) 1);
			paramPackBuffer.putBoolean(isAnonymous_);
			if (fieldCount != 7)
			{
				paramPackBuffer.putByte((byte) 1);
				paramPackBuffer.putBoolean(isResultShown_);
				if (fieldCount != 8)
				{
					paramPackBuffer.putByte((byte) 1);
					paramPackBuffer.putBoolean(isRsltShownAtd_);
					if (fieldCount != 9)
					{
						paramPackBuffer.putByte((byte) 1);
						paramPackBuffer.putBoolean(isCreatorIncluded_);
						if (fieldCount != 10)
						{
							paramPackBuffer.putByte((byte) 2);
							paramPackBuffer.putInt(minSelectCount_);
							if (fieldCount != 11)
							{
								paramPackBuffer.putByte((byte) 1);
								paramPackBuffer.putBoolean(isOptionDisplayedRandom_);
								if (fieldCount != 12)
								{
									paramPackBuffer.putByte((byte) 1);
									paramPackBuffer.putBoolean(isOrgVote_);
									if (fieldCount != 13)
									{
										paramPackBuffer.putByte((byte) 2);
										paramPackBuffer.putLong(beginTime_);
										// A count of 15 arises only when ifSendSms_ is true, so
										// this last field is written only then.
										if (fieldCount != 14)
										{
											paramPackBuffer.putByte((byte) 1);
											paramPackBuffer.putBoolean(ifSendSms_);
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

	public void setBeginTime(long paramLong) {
		beginTime_ = paramLong;
	}

	public void setContent(String paramString) {
		content_ = paramString;
	}

	public void setCreateTime(long paramLong) {
		createTime_ = paramLong;
	}

	public void setEndTime(long paramLong) {
		endTime_ = paramLong;
	}

	public void setIfSendSms(boolean paramBoolean) {
		ifSendSms_ = paramBoolean;
	}

	public void setIsAnonymous(boolean paramBoolean) {
		isAnonymous_ = paramBoolean;
	}

	public void setIsCreatorIncluded(boolean paramBoolean) {
		isCreatorIncluded_ = paramBoolean;
	}

	public void setIsOptionDisplayedRandom(boolean paramBoolean) {
		isOptionDisplayedRandom_ = paramBoolean;
	}

	public void setIsOrgVote(boolean paramBoolean) {
		isOrgVote_ = paramBoolean;
	}

	public void setIsResultShown(boolean paramBoolean) {
		isResultShown_ = paramBoolean;
	}

	public void setIsRsltShownAtd(boolean paramBoolean) {
		isRsltShownAtd_ = paramBoolean;
	}

	public void setMinSelectCount(int paramInt) {
		minSelectCount_ = paramInt;
	}

	public void setOptCanBeSelected(int paramInt) {
		optCanBeSelected_ = paramInt;
	}

	public void setPriority(int paramInt) {
		priority_ = paramInt;
	}

	public void setSubject(String paramString) {
		subject_ = paramString;
	}

	@Override
	public int size() {
		// same field count as computed in packData
		byte fieldCount = 15;
		// This trimming must stay identical to packData's, because the lengths below are summed
		// only up to the count it produces.
		if (!ifSendSms_)
		{
			fieldCount = 14;
			if (beginTime_ == -1L)
			{
				fieldCount--;
				if (!isOrgVote_)
				{
					fieldCount--;
					if (!isOptionDisplayedRandom_)
					{
						fieldCount--;
						if (minSelectCount_ == 1)
						{
							fieldCount--;
							if (isCreatorIncluded_)
							{
								fieldCount--;
								if (!isRsltShownAtd_)
								{
									fieldCount--;
									if (isResultShown_)
									{
										fieldCount--;
										if (!isAnonymous_)
											fieldCount--;
									}
								}
							}
						}
					}
				}
			}
		}
		// The 7 covers the count byte plus the tag bytes of the six fields that are always
		// written; PackBuffer supplies the sizes of their values.
		int len6 = 7 + PackBuffer.sizeString(subject_) + PackBuffer.sizeString(content_) + PackBuffer.sizeInt(priority_) + PackBuffer.sizeInt(optCanBeSelected_) + PackBuffer.sizeLong(endTime_) + PackBuffer.sizeLong(createTime_);
		// Returns at the first length matching the count. Example: a count of 9 yields len6 plus
		// three booleans at 2 bytes each, len6 + 6.
		if (fieldCount == 6)
			return len6;
		// Each boolean adds a fixed 2 bytes, one of them its tag byte, while each int or long adds
		// one tag byte plus PackBuffer's size for the value.
		int len7 = len6 + 2;
		if (fieldCount == 7)
			return len7;
		int len8 = len7 + 2;
		if (fieldCount == 8)
			return len8;
		int len9 = len8 + 2;
		if (fieldCount == 9)
			return len9;
		int len10 = len9 + 2;
		if (fieldCount == 10)
			return len10;
		int len11 = len10 + 1 + PackBuffer.sizeInt(minSelectCount_);
		if (fieldCount == 11)
			return len11;
		int len12 = len11 + 2;
		if (fieldCount == 12)
			return len12;
		int len13 = len12 + 2;
		if (fieldCount == 13)
			return len13;
		int len14 = len13 + 1 + PackBuffer.sizeLong(beginTime_);
		if (fieldCount == 14)
			return len14;
		int len15 = len14 + 2;
		return len15;
	}

	@Override
	public void unpackData(PackBuffer paramPackBuffer)
			throws PackException {
		// A count below 6 cannot hold the always-present fields, so it is rejected before anything
		// else is read.
		byte fieldCount = paramPackBuffer.getByte();
		if (fieldCount < 6)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// Before each value the tag byte is checked against the expected type, and a mismatch
		// throws with any fields already read left assigned.
		if (!PackBuffer.matchType(paramPackBuffer.getFieldType().type, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		subject_ = paramPackBuffer.getString();
		if (!PackBuffer.matchType(paramPackBuffer.getFieldType().type, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		content_ = paramPackBuffer.getString();
		if (!PackBuffer.matchType(paramPackBuffer.getFieldType().type, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		priority_ = paramPackBuffer.getInt();
		if (!PackBuffer.matchType(paramPackBuffer.getFieldType().type, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		optCanBeSelected_ = paramPackBuffer.getInt();
		if (!PackBuffer.matchType(paramPackBuffer.getFieldType().type, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		endTime_ = paramPackBuffer.getLong();
		if (!PackBuffer.matchType(paramPackBuffer.getFieldType().type, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		createTime_ = paramPackBuffer.getLong();
		// 15 is the number of fields this class reads, so the loop at the end skips only fields
		// beyond it.
		int i = 15;
		// Fields past the count are not assigned and keep whatever the object already holds. On a
		// fresh instance those are the defaults packData trimmed, so a pack-unpack round trip
		// restores them; for example, a count of 8 reads only isAnonymous_ and isResultShown_.
		if (fieldCount >= 7)
		{
			if (!PackBuffer.matchType(paramPackBuffer.getFieldType().type, (byte) 1))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			isAnonymous_ = paramPackBuffer.getBoolean();
			if (fieldCount >= 8)
			{
				if (!PackBuffer.matchType(paramPackBuffer.getFieldType().type, (byte) 1))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				isResultShown_ = paramPackBuffer.getBoolean();
				if (fieldCount >= 9)
				{
					if (!PackBuffer.matchType(paramPackBuffer.getFieldType().type, (byte) 1))
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					isRsltShownAtd_ = paramPackBuffer.getBoolean();
					if (fieldCount >= 10)
					{
						if (!PackBuffer.matchType(paramPackBuffer.getFieldType().type, (byte) 1))
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
						isCreatorIncluded_ = paramPackBuffer.getBoolean();
						if (fieldCount >= 11)
						{
							if (!PackBuffer.matchType(paramPackBuffer.getFieldType().type, (byte) 2))
								throw new PackException(5, "PACK_TYPEMATCH_ERROR");
							minSelectCount_ = paramPackBuffer.getInt();
							if (fieldCount >= 12)
							{
								if (!PackBuffer.matchType(paramPackBuffer.getFieldType().type, (byte) 1))
									throw new PackException(5, "PACK_TYPEMATCH_ERROR");
								isOptionDisplayedRandom_ = paramPackBuffer.getBoolean();
								if (fieldCount >= 13)
								{
									if (!PackBuffer.matchType(paramPackBuffer.getFieldType().type, (byte) 1))
										throw new PackException(5, "PACK_TYPEMATCH_ERROR");
									isOrgVote_ = paramPackBuffer.getBoolean();
									if (fieldCount >= 14)
									{
										if (!PackBuffer.matchType(paramPackBuffer.getFieldType().type, (byte) 2))
											throw new PackException(5, "PACK_TYPEMATCH_ERROR");
										beginTime_ = paramPackBuffer.getLong();
										if (fieldCount >= 15)
										{
											if (!PackBuffer.matchType(paramPackBuffer.getFieldType().type, (byte) 1))
												throw new PackException(5, "PACK_TYPEMATCH_ERROR");
											ifSendSms_ = paramPackBuffer.getBoolean();
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// skip any extra fields beyond the known ones
		for (; i < fieldCount; i++)
			paramPackBuffer.skipField();
	}
}
