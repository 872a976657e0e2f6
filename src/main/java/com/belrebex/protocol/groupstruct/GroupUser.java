/*
 * Moves one group member between object and packed form. size and packData share the same trimming
 * rule, giving a field count from 2 to 4. unpackData reads back that many known fields, then skips
 * any newer ones.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

/**
 * A group member: userId and userName (tag 3 each), then the optional isActivate and isGag flags
 * (tag 1), left off the wire from the end while they are false.
 */
public class GroupUser implements Packable {

	protected String userId_;
	protected String userName_;
	protected boolean isActivate_;
	protected boolean isGag_;

	public GroupUser() {
	}

	public String getUserId() {
		return userId_;
	}

	public void setUserId(String value) {
		userId_ = value;
	}

	public String getUserName() {
		return userName_;
	}

	public void setUserName(String value) {
		userName_ = value;
	}

	public boolean getIsActivate() {
		return isActivate_;
	}

	public void setIsActivate(boolean value) {
		isActivate_ = value;
	}

	public boolean getIsGag() {
		return isGag_;
	}

	public void setIsGag(boolean value) {
		isGag_ = value;
	}

	@Override
	public int size() {
		// Same count rule as packData.
		byte fieldNum = 4;
		// isGag_ is tested first because only trailing fields are dropped. With isGag_ true the
		// count stays 4 and isActivate_ is written even when false; with only isActivate_ true the
		// count is 3.
		if (!isGag_) {
			fieldNum--;
			if (!isActivate_) {
				fieldNum--;
			}
		}
		// the field count byte
		int size = 1;
		size += 1;
		size += PackBuffer.sizeOfString(userId_);
		size += 1;
		size += PackBuffer.sizeOfString(userName_);
		if (fieldNum == 2) {
			return size;
		}
		// Each boolean adds one tag byte and one value byte.
		size += 1;
		size += 1;
		if (fieldNum == 3) {
			return size;
		}
		size += 1;
		size += 1;
		return size;
	}

	@Override
	public void packData(PackBuffer buf) {
		// Trailing optional fields still at their defaults are left out.
		byte fieldNum = 4;
		if (!isGag_) {
			fieldNum--;
			if (!isActivate_) {
				fieldNum--;
			}
		}
		buf.putByte(fieldNum);
		buf.putByte((byte) 3);
		buf.putString(userId_);
		buf.putByte((byte) 3);
		buf.putString(userName_);
		if (fieldNum == 2) {
			return;
		}
		buf.putByte((byte) 1);
		buf.putBoolean(isActivate_);
		if (fieldNum == 3) {
			return;
		}
		buf.putByte((byte) 1);
		buf.putBoolean(isGag_);
	}

	@Override
	public void unpackData(PackBuffer buf) throws PackException {
		byte fieldNum = buf.getByte();
		// The two strings are required, so a count below 2 is a length error.
		if (fieldNum < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		userId_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		userName_ = buf.getString();
		// On a count of 2 or 3, the flags that were not sent keep their previous values rather
		// than being reset to false.
		if (fieldNum == 2) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isActivate_ = buf.getBoolean();
		if (fieldNum == 3) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isGag_ = buf.getBoolean();
		// Fields beyond the known ones are skipped.
		for (int i = 4; i < fieldNum; i++) {
			// Reached only with a count of 4 or more; extra fields from a sender are stepped over.
			buf.skipField();
		}
	}
}
