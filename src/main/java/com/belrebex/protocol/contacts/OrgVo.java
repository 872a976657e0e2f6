/*
 * Represents a whole organization, with nested lists of departments and users, and converts it to
 * and from the packer format. The first eleven fields are always written. The last five are
 * written only up to the last one that differs from its omission value, and size computes the same
 * count so its total matches. Department and user entries size and pack themselves, so an error in
 * those classes' sizes also throws off this class's size. unpackData accepts 11 to 16 known
 * fields, skips any beyond, and leaves unread optional fields as the instance already held them.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * An organization, with its departments and users where the call sends the whole tree. Fields
 * from logo on are optional and are left off the wire from the end while they hold their
 * defaults.
 */
public class OrgVo implements Packable {

	protected long id_;
	protected String name_;
	protected String avatarPrefix_;
	protected long userType_;
	protected String customerManager_;
	protected String customerManagerPhone_;
	protected long userVersion_;
	/**
	 * isAuth_ and address_ are always sent. Unlike the fields from logo_ on, their initial values
	 * do not affect what goes on the wire.
	 */
	protected boolean isAuth_ = true;
	protected String address_ = "";
	protected ArrayList<DepartmentVo> departments_;
	protected ArrayList<User> users_;
	/**
	 * The initial values of logo_, modifyInfo_, industryType_, orgType_ and parentOrgId_ match the
	 * tests under which packData drops them. A dropped field therefore reads back to the same
	 * value on a new instance. Changing one of these initial values needs the matching test in
	 * size and packData changed too.
	 */
	protected String logo_ = "";
	protected boolean modifyInfo_ = true;
	protected int industryType_;
	protected int orgType_;
	protected long parentOrgId_;

	public OrgVo() {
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

	public long getUserVersion() {
		return userVersion_;
	}

	public void setUserVersion(long value) {
		userVersion_ = value;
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

	public ArrayList<DepartmentVo> getDepartments() {
		return departments_;
	}

	public void setDepartments(ArrayList<DepartmentVo> value) {
		departments_ = value;
	}

	public ArrayList<User> getUsers() {
		return users_;
	}

	public void setUsers(ArrayList<User> value) {
		users_ = value;
	}

	public String getLogo() {
		return logo_;
	}

	public void setLogo(String value) {
		logo_ = value;
	}

	public boolean getModifyInfo() {
		return modifyInfo_;
	}

	public void setModifyInfo(boolean value) {
		modifyInfo_ = value;
	}

	public int getIndustryType() {
		return industryType_;
	}

	public void setIndustryType(int value) {
		industryType_ = value;
	}

	public int getOrgType() {
		return orgType_;
	}

	public void setOrgType(int value) {
		orgType_ = value;
	}

	public long getParentOrgId() {
		return parentOrgId_;
	}

	public void setParentOrgId(long value) {
		parentOrgId_ = value;
	}

	@Override
	public int size() {
		// Same count rule as packData.
		byte fieldNum = 16;
		// Each test runs only if the one for the field after it passed, so a field is dropped only
		// when all later fields are dropped. Example: parentOrgId_ 0 and orgType_ 7 give 15, so
		// logo_, modifyInfo_ and industryType_ are still sent even at their defaults. With all
		// five at their defaults the count is 11.
		if (parentOrgId_ == 0) {
			fieldNum--;
			if (orgType_ == 0) {
				fieldNum--;
				if (industryType_ == 0) {
					fieldNum--;
					// modifyInfo_ is dropped when true, the opposite sense of the other tests,
					// because true is its initial value.
					if (modifyInfo_) {
						fieldNum--;
						if ("".equals(logo_)) {
							fieldNum--;
						}
					}
				}
			}
		}
		// the field count byte
		int size = 1;
		// One tag byte precedes every value, so each field adds 1 plus its value's own size, in
		// the order packData writes them.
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
		size += PackBuffer.sizeOfLong(userVersion_);
		size += 1;
		// The boolean isAuth_ is counted as one byte, between its tag and the tag of address_.
		size += 1;
		size += 1;
		size += PackBuffer.sizeOfString(address_);
		// Two tag bytes open each list. Then comes either the element count plus every
		// department's own size, or one byte for the zero written when the list is null.
		size += 2;
		if (departments_ == null) {
			size += 1;
		}
		else {
			size += PackBuffer.sizeOfInt(departments_.size());
			for (DepartmentVo item1 : departments_) {
				size += item1.size();
			}
		}
		size += 2;
		if (users_ == null) {
			size += 1;
		}
		else {
			size += PackBuffer.sizeOfInt(users_.size());
			for (User item2 : users_) {
				size += item2.size();
			}
		}
		// These returns match the ones in packData; without them the total would include bytes for
		// fields that are never written.
		if (fieldNum == 11) {
			return size;
		}
		size += 1;
		size += PackBuffer.sizeOfString(logo_);
		if (fieldNum == 12) {
			return size;
		}
		size += 1;
		size += 1;
		if (fieldNum == 13) {
			return size;
		}
		size += 1;
		size += PackBuffer.sizeOfInt(industryType_);
		if (fieldNum == 14) {
			return size;
		}
		size += 1;
		size += PackBuffer.sizeOfInt(orgType_);
		if (fieldNum == 15) {
			return size;
		}
		size += 1;
		size += PackBuffer.sizeOfLong(parentOrgId_);
		return size;
	}

	@Override
	public void packData(PackBuffer buf) {
		// Trailing optional fields still at their defaults are left out.
		byte fieldNum = 16;
		if (parentOrgId_ == 0) {
			fieldNum--;
			if (orgType_ == 0) {
				fieldNum--;
				if (industryType_ == 0) {
					fieldNum--;
					if (modifyInfo_) {
						fieldNum--;
						if ("".equals(logo_)) {
							fieldNum--;
						}
					}
				}
			}
		}
		// The count goes out first and decides below where writing stops.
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
		buf.putByte((byte) 2);
		buf.putLong(userVersion_);
		buf.putByte((byte) 1);
		buf.putBoolean(isAuth_);
		buf.putByte((byte) 3);
		buf.putString(address_);
		buf.putByte((byte) 4);
		buf.putByte((byte) 6);
		// A null list becomes one zero byte. Entries must be non-null, since each is asked to pack
		// itself.
		if (departments_ == null) {
			buf.putByte((byte) 0);
		}
		else {
			buf.putInt(departments_.size());
			for (DepartmentVo item3 : departments_) {
				item3.packData(buf);
			}
		}
		buf.putByte((byte) 4);
		buf.putByte((byte) 6);
		if (users_ == null) {
			buf.putByte((byte) 0);
		}
		else {
			buf.putInt(users_.size());
			for (User item4 : users_) {
				item4.packData(buf);
			}
		}
		// With a count of 11 the record ends after users_, and none of the five optional fields is
		// written, not even its tag.
		if (fieldNum == 11) {
			return;
		}
		buf.putByte((byte) 3);
		buf.putString(logo_);
		if (fieldNum == 12) {
			return;
		}
		buf.putByte((byte) 1);
		buf.putBoolean(modifyInfo_);
		if (fieldNum == 13) {
			return;
		}
		buf.putByte((byte) 2);
		buf.putInt(industryType_);
		if (fieldNum == 14) {
			return;
		}
		buf.putByte((byte) 2);
		buf.putInt(orgType_);
		if (fieldNum == 15) {
			return;
		}
		buf.putByte((byte) 2);
		buf.putLong(parentOrgId_);
	}

	@Override
	public void unpackData(PackBuffer buf) throws PackException {
		byte fieldNum = buf.getByte();
		// Fewer than 11 fields means a required field is missing, so the read stops with a length
		// error before any field is assigned.
		if (fieldNum < 11) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Each value is read only after its tag matches the one packData writes. A mismatch throws
		// with the fields before it already assigned.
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
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		userVersion_ = buf.getLong();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isAuth_ = buf.getBoolean();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		address_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int count5 = buf.getInt();
		// A negative or over-cap count throws a length error before the list is allocated.
		if (count5 > 10485760 || count5 < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		ArrayList<DepartmentVo> list6 = new ArrayList<DepartmentVo>(count5);
		for (int i7 = 0; i7 < count5; i7++) {
			DepartmentVo value8 = new DepartmentVo();
			value8.unpackData(buf);
			list6.add(value8);
		}
		// The list is assigned only after every department is read, so a failure midway leaves the
		// previous list.
		departments_ = list6;
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int count9 = buf.getInt();
		if (count9 > 10485760 || count9 < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		ArrayList<User> list10 = new ArrayList<User>(count9);
		for (int i11 = 0; i11 < count9; i11++) {
			User value12 = new User();
			value12.unpackData(buf);
			list10.add(value12);
		}
		users_ = list10;
		// Returning here keeps logo_ and the later fields as they were. That equals their omission
		// values only on a fresh instance.
		if (fieldNum == 11) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		logo_ = buf.getString();
		if (fieldNum == 12) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// modifyInfo_ is read only when the count reaches 13; below that it keeps its prior value,
		// true on a new instance.
		modifyInfo_ = buf.getBoolean();
		if (fieldNum == 13) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		industryType_ = buf.getInt();
		if (fieldNum == 14) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgType_ = buf.getInt();
		if (fieldNum == 15) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		parentOrgId_ = buf.getLong();
		// Fields beyond the known ones are skipped.
		for (int i = 16; i < fieldNum; i++) {
			// A count of 18 runs this twice, skipping two unknown fields after parentOrgId_.
			buf.skipField();
		}
	}
}
