/*
 * Converts a group's editable settings to and from the packed wire form. size, packData and
 * unpackData walk the same thirteen fields in the same order. The first four are always present:
 * three tagged strings, then a tagged long. The other nine are written only up to the last one
 * that differs from its initializer default. size and packData must reach the same field count so
 * the measured length matches the bytes written, and unpackData reads that count back and stops
 * there.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

/**
 * The changeable settings of a group. Fields from type on are optional and are left off the wire
 * from the end while they hold their defaults.
 */
public class GroupRenewInfo implements Packable {

	protected String groupName_;
	protected String groupNotice_ = "";
	protected String creatorId_;
	protected long memberVersion_;
	/**
	 * type_ and orgId_ start at -1 and the trimming tests compare against -1, so -1 means "not
	 * set". It is left off the wire when every field after it is also at its default.
	 */
	protected int type_ = -1;
	protected long orgId_ = -1;
	protected boolean backMask_;
	protected boolean joinOnlyAdmin_;
	protected boolean joinAuth_;
	/**
	 * canSendBida_ and canUseAt_ start true, so for these two it is true, not false, that counts
	 * as the default when trimming.
	 */
	protected boolean canSendBida_ = true;
	protected boolean canUseAt_ = true;
	protected boolean autoFeedback_;
	protected boolean firstShowNick_;

	public GroupRenewInfo() {
	}

	public String getGroupName() {
		return groupName_;
	}

	public void setGroupName(String value) {
		groupName_ = value;
	}

	public String getGroupNotice() {
		return groupNotice_;
	}

	public void setGroupNotice(String value) {
		groupNotice_ = value;
	}

	public String getCreatorId() {
		return creatorId_;
	}

	public void setCreatorId(String value) {
		creatorId_ = value;
	}

	public long getMemberVersion() {
		return memberVersion_;
	}

	public void setMemberVersion(long value) {
		memberVersion_ = value;
	}

	public int getType() {
		return type_;
	}

	public void setType(int value) {
		type_ = value;
	}

	public long getOrgId() {
		return orgId_;
	}

	public void setOrgId(long value) {
		orgId_ = value;
	}

	public boolean getBackMask() {
		return backMask_;
	}

	public void setBackMask(boolean value) {
		backMask_ = value;
	}

	public boolean getJoinOnlyAdmin() {
		return joinOnlyAdmin_;
	}

	public void setJoinOnlyAdmin(boolean value) {
		joinOnlyAdmin_ = value;
	}

	public boolean getJoinAuth() {
		return joinAuth_;
	}

	public void setJoinAuth(boolean value) {
		joinAuth_ = value;
	}

	public boolean getCanSendBida() {
		return canSendBida_;
	}

	public void setCanSendBida(boolean value) {
		canSendBida_ = value;
	}

	public boolean getCanUseAt() {
		return canUseAt_;
	}

	public void setCanUseAt(boolean value) {
		canUseAt_ = value;
	}

	public boolean getAutoFeedback() {
		return autoFeedback_;
	}

	public void setAutoFeedback(boolean value) {
		autoFeedback_ = value;
	}

	public boolean getFirstShowNick() {
		return firstShowNick_;
	}

	public void setFirstShowNick(boolean value) {
		firstShowNick_ = value;
	}

	@Override
	public int size() {
		// Same count rule as packData.
		byte fieldNum = 13;
		// Each test runs only if every later field was already at its default, so one non-default
		// field keeps everything before it. With only backMask_ set true, the count goes 13, 12,
		// 11, 10, 9, 8, 7 and stops at backMask_, giving 7.
		if (!firstShowNick_) {
			fieldNum--;
			if (!autoFeedback_) {
				fieldNum--;
				if (canUseAt_) {
					fieldNum--;
					if (canSendBida_) {
						fieldNum--;
						if (!joinAuth_) {
							fieldNum--;
							if (!joinOnlyAdmin_) {
								fieldNum--;
								if (!backMask_) {
									fieldNum--;
									if (orgId_ == -1) {
										fieldNum--;
										if (type_ == -1) {
											fieldNum--;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// the field count byte
		int size = 1;
		// Each field costs one tag byte plus its value's length, and the four leading fields are
		// always counted.
		size += 1;
		size += PackBuffer.sizeOfString(groupName_);
		size += 1;
		size += PackBuffer.sizeOfString(groupNotice_);
		size += 1;
		size += PackBuffer.sizeOfString(creatorId_);
		size += 1;
		size += PackBuffer.sizeOfLong(memberVersion_);
		// Each early return matches a return in packData at the same count, so the length stops
		// right after the last field written.
		if (fieldNum == 4) {
			return size;
		}
		size += 1;
		size += PackBuffer.sizeOfInt(type_);
		if (fieldNum == 5) {
			return size;
		}
		size += 1;
		size += PackBuffer.sizeOfLong(orgId_);
		if (fieldNum == 6) {
			return size;
		}
		// A boolean counts as one tag byte and one value byte.
		size += 1;
		size += 1;
		if (fieldNum == 7) {
			return size;
		}
		size += 1;
		size += 1;
		if (fieldNum == 8) {
			return size;
		}
		size += 1;
		size += 1;
		if (fieldNum == 9) {
			return size;
		}
		size += 1;
		size += 1;
		if (fieldNum == 10) {
			return size;
		}
		size += 1;
		size += 1;
		if (fieldNum == 11) {
			return size;
		}
		size += 1;
		size += 1;
		if (fieldNum == 12) {
			return size;
		}
		size += 1;
		size += 1;
		return size;
	}

	@Override
	public void packData(PackBuffer buf) {
		// Trailing optional fields still at their defaults are left out.
		byte fieldNum = 13;
		if (!firstShowNick_) {
			fieldNum--;
			if (!autoFeedback_) {
				fieldNum--;
				if (canUseAt_) {
					fieldNum--;
					if (canSendBida_) {
						fieldNum--;
						if (!joinAuth_) {
							fieldNum--;
							if (!joinOnlyAdmin_) {
								fieldNum--;
								if (!backMask_) {
									fieldNum--;
									if (orgId_ == -1) {
										fieldNum--;
										if (type_ == -1) {
											fieldNum--;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// The count goes first so the reader knows how many tagged fields follow; here it ranges
		// from 4 to 13.
		buf.putByte(fieldNum);
		// Tag 3 precedes each string, tag 2 both the long and the int fields, and tag 1 each
		// boolean, matching the checks in unpackData.
		buf.putByte((byte) 3);
		buf.putString(groupName_);
		buf.putByte((byte) 3);
		buf.putString(groupNotice_);
		buf.putByte((byte) 3);
		buf.putString(creatorId_);
		buf.putByte((byte) 2);
		buf.putLong(memberVersion_);
		if (fieldNum == 4) {
			return;
		}
		buf.putByte((byte) 2);
		buf.putInt(type_);
		if (fieldNum == 5) {
			return;
		}
		buf.putByte((byte) 2);
		buf.putLong(orgId_);
		if (fieldNum == 6) {
			return;
		}
		buf.putByte((byte) 1);
		buf.putBoolean(backMask_);
		if (fieldNum == 7) {
			return;
		}
		buf.putByte((byte) 1);
		buf.putBoolean(joinOnlyAdmin_);
		if (fieldNum == 8) {
			return;
		}
		buf.putByte((byte) 1);
		buf.putBoolean(joinAuth_);
		if (fieldNum == 9) {
			return;
		}
		buf.putByte((byte) 1);
		buf.putBoolean(canSendBida_);
		if (fieldNum == 10) {
			return;
		}
		buf.putByte((byte) 1);
		buf.putBoolean(canUseAt_);
		if (fieldNum == 11) {
			return;
		}
		buf.putByte((byte) 1);
		buf.putBoolean(autoFeedback_);
		if (fieldNum == 12) {
			return;
		}
		buf.putByte((byte) 1);
		buf.putBoolean(firstShowNick_);
	}

	@Override
	public void unpackData(PackBuffer buf) throws PackException {
		byte fieldNum = buf.getByte();
		// Fewer than four fields means a required field is missing, so the buffer is a length
		// error; a negative count byte fails the same way.
		if (fieldNum < 4) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Each field's type tag is checked before its value is read. A mismatch throws
		// PackException with code 5, and fields read before it keep their new values.
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		groupName_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		groupNotice_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		creatorId_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		memberVersion_ = buf.getLong();
		// Returning here leaves the optional fields with whatever they held before. On a fresh
		// object those are the initializer defaults, which is what a trimmed sender meant.
		if (fieldNum == 4) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		type_ = buf.getInt();
		if (fieldNum == 5) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgId_ = buf.getLong();
		if (fieldNum == 6) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		backMask_ = buf.getBoolean();
		if (fieldNum == 7) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		joinOnlyAdmin_ = buf.getBoolean();
		if (fieldNum == 8) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		joinAuth_ = buf.getBoolean();
		if (fieldNum == 9) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		canSendBida_ = buf.getBoolean();
		if (fieldNum == 10) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		canUseAt_ = buf.getBoolean();
		if (fieldNum == 11) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		autoFeedback_ = buf.getBoolean();
		if (fieldNum == 12) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		firstShowNick_ = buf.getBoolean();
		// Fields beyond the known ones are skipped.
		for (int i = 13; i < fieldNum; i++) {
			// Reached only with a count of 13 or more; a count of 15 skips two fields.
			buf.skipField();
		}
	}
}
