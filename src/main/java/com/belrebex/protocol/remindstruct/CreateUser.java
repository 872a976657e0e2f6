/*
 * Packs a user record of two strings and three flags into a PackBuffer, using a count byte
 * followed by tagged fields. uid and name are always written. The flags are optional: packData
 * trims trailing flags left at their defaults, size mirrors that rule byte for byte, and
 * unpackData reads back up to the received count and skips anything past the fifth field.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CreateUser implements Packable {
	protected boolean isBindingMail_;
	protected boolean isDelete_;
	protected boolean isRemind_;

	protected String name_;

	protected String uid_;

	/**
	 * isRemind_ defaults to true, and true is the value packData treats as absent, so a fresh
	 * object that receives only two fields still ends up with true.
	 */
	public CreateUser() {
		isRemind_ = true;
		isDelete_ = false;
		isBindingMail_ = false;
	}

	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList(5);
		list.add("uid");
		list.add("name");
		list.add("isRemind");
		list.add("isDelete");
		list.add("isBindingMail");
		return list;
	}

	public boolean getIsBindingMail() {
		return isBindingMail_;
	}

	public boolean getIsDelete() {
		return isDelete_;
	}

	public boolean getIsRemind() {
		return isRemind_;
	}

	public String getName() {
		return name_;
	}

	public String getUid() {
		return uid_;
	}

	@Override
	public void packData(PackBuffer packBuffer) {
		// Trailing fields still at their defaults are left out of the field count
		byte count = (byte) 5;
		// Trimming stops at the first non-default flag from the end. All defaults give 5, then 4,
		// 3 and 2. isDelete_ true leaves the count at 4, and isRemind_ is then written whatever
		// its value.
		if (!isBindingMail_) {
			count = (byte) 4;
			if (!isDelete_) {
				count = (byte) (count - 1);
				if (isRemind_) {
					count = (byte) (count - 1);
				}
			}
		}
		packBuffer.putByte(count);
		packBuffer.putByte((byte) 3);
		packBuffer.putString(uid_);
		packBuffer.putByte((byte) 3);
		packBuffer.putString(name_);
		if (count == 2) {
			return;
		}
		packBuffer.putByte((byte) 1);
		packBuffer.putBoolean(isRemind_);
		if (count == 3) {
			return;
		}
		packBuffer.putByte((byte) 1);
		packBuffer.putBoolean(isDelete_);
		if (count == 4) {
			return;
		}
		packBuffer.putByte((byte) 1);
		packBuffer.putBoolean(isBindingMail_);
	}

	public void setIsBindingMail(boolean val) {
		isBindingMail_ = val;
	}

	public void setIsDelete(boolean val) {
		isDelete_ = val;
	}

	public void setIsRemind(boolean val) {
		isRemind_ = val;
	}

	public void setName(String val) {
		name_ = val;
	}

	public void setUid(String val) {
		uid_ = val;
	}

	@Override
	public int size() {
		int total = 0;
		byte count = (byte) 5;
		if (!isBindingMail_) {
			count = (byte) 4;
			if (!isDelete_) {
				count = (byte) (count - 1);
				if (isRemind_) {
					count = (byte) (count - 1);
				}
			}
		}
		// 3 covers the count byte and the tags of uid and name; each flag after that adds its tag
		// plus one value byte.
		total += 3;
		total += PackBuffer.stringSize(uid_);
		total += PackBuffer.stringSize(name_);
		if (count == 2) {
			return total;
		}
		total += 2;
		if (count == 3) {
			return total;
		}
		total += 2;
		if (count == 4) {
			return total;
		}
		total += 2;
		return total;
	}

	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException {
		byte count = packBuffer.getByte();
		// A count under two means uid or name is missing, which fails with code 3.
		if (count < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		uid_ = packBuffer.getString();

		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = packBuffer.getString();
		// Flags past the received count keep their current values, which on a fresh object are the
		// constructor defaults.
		if (count < 3) {
			return;
		}

		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 1))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		isRemind_ = packBuffer.getBoolean();
		if (count < 4) {
			return;
		}

		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 1))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		isDelete_ = packBuffer.getBoolean();
		if (count < 5) {
			return;
		}

		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 1))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		isBindingMail_ = packBuffer.getBoolean();

		// Skip any fields beyond the ones known here
		for (int i = 5; i < count; i++)
			packBuffer.skipField();
	}
}
