/*
 * Holds an organization's basic record and converts it to and from the packer's byte form through
 * the Packable methods. The layout is a field count byte, then each of the eight fields as a tag
 * byte followed by its value, in declaration order. All eight fields are always written, so the
 * count is fixed at 8. size must predict exactly the bytes packData writes. unpackData reads the
 * same sequence back, checking each tag before its value. A stream that carries more than eight
 * fields is still read: the extra fields are skipped after the known ones.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

/**
 * The basic data of a shared organization.
 */
public class OrgBaseInfo implements Packable {

	protected long id_;
	protected String name_;
	protected String avatarPrefix_;
	protected long userType_;
	protected String customerManager_;
	protected String customerManagerPhone_;
	/**
	 * isAuth_ starts true and address_ starts empty, but both are written on every pack. Their
	 * initial values therefore only show on an instance that is neither set nor unpacked.
	 */
	protected boolean isAuth_ = true;
	protected String address_ = "";

	public OrgBaseInfo() {
	}

	public long getId() {
		return id_;
	}

	public void setId(long value) {
		id_ = value;
	}

	public String getName() {
		return name_;
	}

	public void setName(String value) {
		name_ = value;
	}

	public String getAvatarPrefix() {
		return avatarPrefix_;
	}

	public void setAvatarPrefix(String value) {
		avatarPrefix_ = value;
	}

	public long getUserType() {
		return userType_;
	}

	public void setUserType(long value) {
		userType_ = value;
	}

	public String getCustomerManager() {
		return customerManager_;
	}

	public void setCustomerManager(String value) {
		customerManager_ = value;
	}

	public String getCustomerManagerPhone() {
		return customerManagerPhone_;
	}

	public void setCustomerManagerPhone(String value) {
		customerManagerPhone_ = value;
	}

	public boolean getIsAuth() {
		return isAuth_;
	}

	public void setIsAuth(boolean value) {
		isAuth_ = value;
	}

	public String getAddress() {
		return address_;
	}

	public void setAddress(String value) {
		address_ = value;
	}

	/**
	 * Must stay in step with packData field for field. Each field adds one tag byte plus the size
	 * PackBuffer reports for its value. The boolean is counted as one byte, between the tag bytes
	 * of isAuth_ and address_. A field added to packData without its bytes added here makes this
	 * total disagree with what is written.
	 */
	@Override
	public int size() {
		// the field count byte
		int size = 1;
		size += 1;
		size += PackBuffer.sizeOfLong(id_);
		size += 1;
		size += PackBuffer.sizeOfString(name_);
		size += 1;
		size += PackBuffer.sizeOfString(avatarPrefix_);
		size += 1;
		size += PackBuffer.sizeOfLong(userType_);
		size += 1;
		size += PackBuffer.sizeOfString(customerManager_);
		size += 1;
		size += PackBuffer.sizeOfString(customerManagerPhone_);
		size += 1;
		size += 1;
		size += 1;
		size += PackBuffer.sizeOfString(address_);
		return size;
	}

	/**
	 * Writes the count first, then every field behind its tag byte. The tag before each value is
	 * the one unpackData checks with matchType, so a tag and its put call must change together.
	 */
	@Override
	public void packData(PackBuffer buf) {
		byte fieldNum = 8;
		buf.putByte(fieldNum);
		buf.putByte((byte) 2);
		buf.putLong(id_);
		buf.putByte((byte) 3);
		buf.putString(name_);
		buf.putByte((byte) 3);
		buf.putString(avatarPrefix_);
		buf.putByte((byte) 2);
		buf.putLong(userType_);
		buf.putByte((byte) 3);
		buf.putString(customerManager_);
		buf.putByte((byte) 3);
		buf.putString(customerManagerPhone_);
		buf.putByte((byte) 1);
		buf.putBoolean(isAuth_);
		buf.putByte((byte) 3);
		buf.putString(address_);
	}

	@Override
	public void unpackData(PackBuffer buf) throws PackException {
		// A count below 8 means fields this class needs are absent, so reading stops with a length
		// error before any field is touched.
		byte fieldNum = buf.getByte();
		if (fieldNum < 8) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Each value is read only after its tag matches the one packData writes. On a mismatch the
		// exception leaves the fields read so far already assigned.
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		id_ = buf.getLong();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		avatarPrefix_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		userType_ = buf.getLong();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		customerManager_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		customerManagerPhone_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isAuth_ = buf.getBoolean();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		address_ = buf.getString();
		// Fields beyond the known ones are skipped.
		for (int i = 8; i < fieldNum; i++) {
			// With a count of 10 this runs twice, for the ninth and tenth fields.
			buf.skipField();
		}
	}
}
