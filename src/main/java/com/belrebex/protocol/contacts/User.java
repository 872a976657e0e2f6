/*
 * Holds one organization member and converts it to and from the packer format: a field count, then
 * tag-prefixed values in declaration order. The first 23 fields, up to isAllowLogin_, are always
 * written. The four after them are written only up to the last one that differs from its omission
 * value, and size recomputes the same count so its total matches what packData writes. unpackData
 * accepts 23 to 27 known fields, skips any extra, and leaves fields it did not read as they were.
 * OrgVo and OrgDepartmentUser pack, size and read each User in their lists through these methods.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

/**
 * A member of an organization as the contacts service sends it. Fields from isActive on are
 * optional and are left off the wire from the end while they hold their defaults.
 */
public class User implements Packable {

	protected long uid_;
	protected String name_;
	protected String mobile_;
	protected long departmentId_;
	protected String title_;
	protected int sequence_;
	protected int sex_;
	protected String email_;
	protected String workPhone_;
	protected String workPhone2_;
	protected String homePhone_;
	protected String fax_;
	protected String shortNum_;
	protected String shortNum2_;
	protected String personalCellPhone_;
	protected String virtualCellPhone_;
	protected String virtualCode_;
	protected String pinyin_;
	protected String shortPinyin_;
	protected String privilege_;
	protected String remark_;
	protected String customField_;
	/**
	 * isAllowLogin_ is the last required field and is written whatever its value.
	 */
	protected boolean isAllowLogin_;
	/**
	 * true is the value that lets packData drop this field, so an omitted isActive_ reads back
	 * true on a new instance. Changing this initial value without the tests in size and packData
	 * would change what a round trip returns.
	 */
	protected boolean isActive_ = true;
	/**
	 * type_, jobCode_ and customCode_ start at 0 and empty, the same values that let packData drop
	 * them.
	 */
	protected int type_;
	protected String jobCode_ = "";
	protected String customCode_ = "";

	public User() {
	}

	public long getUid() {
		return uid_;
	}

	public void setUid(long value) {
		uid_ = value;
	}

	public String getName() {
		return name_;
	}

	public void setName(String value) {
		name_ = value;
	}

	public String getMobile() {
		return mobile_;
	}

	public void setMobile(String value) {
		mobile_ = value;
	}

	public long getDepartmentId() {
		return departmentId_;
	}

	public void setDepartmentId(long value) {
		departmentId_ = value;
	}

	public String getTitle() {
		return title_;
	}

	public void setTitle(String value) {
		title_ = value;
	}

	public int getSequence() {
		return sequence_;
	}

	public void setSequence(int value) {
		sequence_ = value;
	}

	public int getSex() {
		return sex_;
	}

	public void setSex(int value) {
		sex_ = value;
	}

	public String getEmail() {
		return email_;
	}

	public void setEmail(String value) {
		email_ = value;
	}

	public String getWorkPhone() {
		return workPhone_;
	}

	public void setWorkPhone(String value) {
		workPhone_ = value;
	}

	public String getWorkPhone2() {
		return workPhone2_;
	}

	public void setWorkPhone2(String value) {
		workPhone2_ = value;
	}

	public String getHomePhone() {
		return homePhone_;
	}

	public void setHomePhone(String value) {
		homePhone_ = value;
	}

	public String getFax() {
		return fax_;
	}

	public void setFax(String value) {
		fax_ = value;
	}

	public String getShortNum() {
		return shortNum_;
	}

	public void setShortNum(String value) {
		shortNum_ = value;
	}

	public String getShortNum2() {
		return shortNum2_;
	}

	public void setShortNum2(String value) {
		shortNum2_ = value;
	}

	public String getPersonalCellPhone() {
		return personalCellPhone_;
	}

	public void setPersonalCellPhone(String value) {
		personalCellPhone_ = value;
	}

	public String getVirtualCellPhone() {
		return virtualCellPhone_;
	}

	public void setVirtualCellPhone(String value) {
		virtualCellPhone_ = value;
	}

	public String getVirtualCode() {
		return virtualCode_;
	}

	public void setVirtualCode(String value) {
		virtualCode_ = value;
	}

	public String getPinyin() {
		return pinyin_;
	}

	public void setPinyin(String value) {
		pinyin_ = value;
	}

	public String getShortPinyin() {
		return shortPinyin_;
	}

	public void setShortPinyin(String value) {
		shortPinyin_ = value;
	}

	public String getPrivilege() {
		return privilege_;
	}

	public void setPrivilege(String value) {
		privilege_ = value;
	}

	public String getRemark() {
		return remark_;
	}

	public void setRemark(String value) {
		remark_ = value;
	}

	public String getCustomField() {
		return customField_;
	}

	public void setCustomField(String value) {
		customField_ = value;
	}

	public boolean getIsAllowLogin() {
		return isAllowLogin_;
	}

	public void setIsAllowLogin(boolean value) {
		isAllowLogin_ = value;
	}

	public boolean getIsActive() {
		return isActive_;
	}

	public void setIsActive(boolean value) {
		isActive_ = value;
	}

	public int getType() {
		return type_;
	}

	public void setType(int value) {
		type_ = value;
	}

	public String getJobCode() {
		return jobCode_;
	}

	public void setJobCode(String value) {
		jobCode_ = value;
	}

	public String getCustomCode() {
		return customCode_;
	}

	public void setCustomCode(String value) {
		customCode_ = value;
	}

	/**
	 * The result must equal the bytes packData writes, since OrgVo and OrgDepartmentUser add this
	 * value directly into their own sizes.
	 */
	@Override
	public int size() {
		// Same count rule as packData.
		byte fieldNum = 27;
		// The tests nest from customCode_ backwards, so a field is dropped only when all later
		// fields are dropped. Example: customCode_ "" and jobCode_ "A" give 26, so type_ and
		// isActive_ are still sent. A null customCode_ does not equal "" and keeps the count at
		// 27.
		if ("".equals(customCode_)) {
			fieldNum--;
			if ("".equals(jobCode_)) {
				fieldNum--;
				if (type_ == 0) {
					fieldNum--;
					// isActive_ is dropped when true, the opposite sense of the earlier tests,
					// because true is its initial value.
					if (isActive_) {
						fieldNum--;
					}
				}
			}
		}
		// the field count byte
		int size = 1;
		// Each field adds one tag byte plus the size PackBuffer reports for its value, in the
		// order packData writes them.
		size += 1;
		size += PackBuffer.sizeOfLong(uid_);
		size += 1;
		size += PackBuffer.sizeOfString(name_);
		size += 1;
		size += PackBuffer.sizeOfString(mobile_);
		size += 1;
		size += PackBuffer.sizeOfLong(departmentId_);
		size += 1;
		size += PackBuffer.sizeOfString(title_);
		size += 1;
		// sequence_ and sex_ are sized with sizeOfInt while uid_ and departmentId_ use sizeOfLong.
		// Each must match the put call packData uses for that field.
		size += PackBuffer.sizeOfInt(sequence_);
		size += 1;
		size += PackBuffer.sizeOfInt(sex_);
		size += 1;
		size += PackBuffer.sizeOfString(email_);
		size += 1;
		size += PackBuffer.sizeOfString(workPhone_);
		size += 1;
		size += PackBuffer.sizeOfString(workPhone2_);
		size += 1;
		size += PackBuffer.sizeOfString(homePhone_);
		size += 1;
		size += PackBuffer.sizeOfString(fax_);
		size += 1;
		size += PackBuffer.sizeOfString(shortNum_);
		size += 1;
		size += PackBuffer.sizeOfString(shortNum2_);
		size += 1;
		size += PackBuffer.sizeOfString(personalCellPhone_);
		size += 1;
		size += PackBuffer.sizeOfString(virtualCellPhone_);
		size += 1;
		size += PackBuffer.sizeOfString(virtualCode_);
		size += 1;
		size += PackBuffer.sizeOfString(pinyin_);
		size += 1;
		size += PackBuffer.sizeOfString(shortPinyin_);
		size += 1;
		size += PackBuffer.sizeOfString(privilege_);
		size += 1;
		size += PackBuffer.sizeOfString(remark_);
		size += 1;
		size += PackBuffer.sizeOfString(customField_);
		// isAllowLogin_ costs its tag plus one byte for the boolean.
		size += 1;
		size += 1;
		// From here the returns mirror the ones in packData; a count of 23 stops the total after
		// isAllowLogin_.
		if (fieldNum == 23) {
			return size;
		}
		// isActive_ adds a tag and one boolean byte, counted only when the count is at least 24.
		size += 1;
		size += 1;
		if (fieldNum == 24) {
			return size;
		}
		size += 1;
		size += PackBuffer.sizeOfInt(type_);
		if (fieldNum == 25) {
			return size;
		}
		size += 1;
		size += PackBuffer.sizeOfString(jobCode_);
		if (fieldNum == 26) {
			return size;
		}
		// Reached only with a count of 27, that is, when customCode_ is anything but the empty
		// string.
		size += 1;
		size += PackBuffer.sizeOfString(customCode_);
		return size;
	}

	/**
	 * A dropped field writes nothing, not even its tag, so a reader learns of it only from the
	 * count.
	 */
	@Override
	public void packData(PackBuffer buf) {
		// Trailing optional fields still at their defaults are left out.
		byte fieldNum = 27;
		if ("".equals(customCode_)) {
			fieldNum--;
			if ("".equals(jobCode_)) {
				fieldNum--;
				if (type_ == 0) {
					fieldNum--;
					if (isActive_) {
						fieldNum--;
					}
				}
			}
		}
		// The count goes out first and the returns below stop writing at it.
		buf.putByte(fieldNum);
		buf.putByte((byte) 2);
		buf.putLong(uid_);
		buf.putByte((byte) 3);
		buf.putString(name_);
		buf.putByte((byte) 3);
		buf.putString(mobile_);
		buf.putByte((byte) 2);
		buf.putLong(departmentId_);
		buf.putByte((byte) 3);
		buf.putString(title_);
		// Ints and longs are written behind the same tag byte here, so their width is set only by
		// the put call. The reader must use getInt for sequence_ and sex_ to match.
		buf.putByte((byte) 2);
		buf.putInt(sequence_);
		buf.putByte((byte) 2);
		buf.putInt(sex_);
		buf.putByte((byte) 3);
		buf.putString(email_);
		buf.putByte((byte) 3);
		buf.putString(workPhone_);
		buf.putByte((byte) 3);
		buf.putString(workPhone2_);
		buf.putByte((byte) 3);
		buf.putString(homePhone_);
		buf.putByte((byte) 3);
		buf.putString(fax_);
		buf.putByte((byte) 3);
		buf.putString(shortNum_);
		buf.putByte((byte) 3);
		buf.putString(shortNum2_);
		buf.putByte((byte) 3);
		buf.putString(personalCellPhone_);
		buf.putByte((byte) 3);
		buf.putString(virtualCellPhone_);
		buf.putByte((byte) 3);
		buf.putString(virtualCode_);
		buf.putByte((byte) 3);
		buf.putString(pinyin_);
		buf.putByte((byte) 3);
		buf.putString(shortPinyin_);
		buf.putByte((byte) 3);
		buf.putString(privilege_);
		buf.putByte((byte) 3);
		buf.putString(remark_);
		buf.putByte((byte) 3);
		buf.putString(customField_);
		buf.putByte((byte) 1);
		buf.putBoolean(isAllowLogin_);
		// A count of 23 ends the record after isAllowLogin_.
		if (fieldNum == 23) {
			return;
		}
		buf.putByte((byte) 1);
		buf.putBoolean(isActive_);
		if (fieldNum == 24) {
			return;
		}
		buf.putByte((byte) 2);
		buf.putInt(type_);
		if (fieldNum == 25) {
			return;
		}
		// jobCode_ is sent whenever customCode_ is sent, even if jobCode_ is empty.
		buf.putByte((byte) 3);
		buf.putString(jobCode_);
		if (fieldNum == 26) {
			return;
		}
		buf.putByte((byte) 3);
		buf.putString(customCode_);
	}

	/**
	 * Reads fields in the order packData writes them, assigning each to this instance as it goes
	 * rather than building a copy and swapping it in.
	 */
	@Override
	public void unpackData(PackBuffer buf) throws PackException {
		byte fieldNum = buf.getByte();
		// Fewer than 23 means a required field is missing, so this throws before any field is
		// read.
		if (fieldNum < 23) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Each value is read only after its tag matches what packData writes. A mismatch throws
		// with the earlier fields of this User already assigned.
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		uid_ = buf.getLong();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		mobile_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		departmentId_ = buf.getLong();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		title_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// sequence_ and sex_ are read with getInt to match the putInt that wrote them.
		sequence_ = buf.getInt();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		sex_ = buf.getInt();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		email_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		workPhone_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		workPhone2_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		homePhone_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		fax_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		shortNum_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		shortNum2_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		personalCellPhone_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		virtualCellPhone_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		virtualCode_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		pinyin_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		shortPinyin_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		privilege_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		remark_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		customField_ = buf.getString();
		// isAllowLogin_ is the last required field; every count from 23 up reaches it.
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isAllowLogin_ = buf.getBoolean();
		// Each return leaves the remaining optional fields as they were. That equals their
		// omission values only on a fresh User, such as the ones the list readers in OrgVo and
		// OrgDepartmentUser create.
		if (fieldNum == 23) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isActive_ = buf.getBoolean();
		if (fieldNum == 24) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// type_ is read only when the count reaches 25; below that it stays 0 on a new instance,
		// matching the test that dropped it.
		type_ = buf.getInt();
		if (fieldNum == 25) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		jobCode_ = buf.getString();
		if (fieldNum == 26) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		customCode_ = buf.getString();
		// Fields beyond the known ones are skipped.
		for (int i = 27; i < fieldNum; i++) {
			// A count of 29 runs this twice, skipping two unknown fields after customCode_.
			buf.skipField();
		}
	}
}
