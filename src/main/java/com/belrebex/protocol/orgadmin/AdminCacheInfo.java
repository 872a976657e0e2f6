/*
 * Carries one admin's contact details, role data, department ids and creation details, and
 * converts them to and from the packer's field-tagged format. The first five fields are always
 * sent. The last four are optional and are dropped from the end while they hold their defaults, so
 * packData, size and unpackData must agree on the field count. size repeats packData's trimming
 * logic so it reports exactly the bytes packData writes. unpackData stops early when the count
 * shows the sender sent fewer fields.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class AdminCacheInfo implements Packable {
	/**
	 * Defaults for the optional fields; packData compares against these values to decide how many
	 * trailing fields to omit.
	 */
	public AdminCacheInfo() {
		isMainAdmin_ = 0;
		createUser_ = "";
		adminId_ = 0L;
	}

	protected String mobile_;

	protected String username_;

	protected String uid_;

	protected int role_;

	protected ArrayList<Long> deptIds_;

	protected int isMainAdmin_;

	protected String createUser_;

	protected long adminId_;

	protected ArrayList<Integer> roles_;

	/**
	 * Wire names, in packing order; the last four are the optional ones.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(9);
		fields.add("mobile");
		fields.add("username");
		fields.add("uid");
		fields.add("role");
		fields.add("deptIds");
		fields.add("isMainAdmin");
		fields.add("createUser");
		fields.add("adminId");
		fields.add("roles");
		return fields;
	}

	public long getAdminId() {
		return adminId_;
	}

	public String getCreateUser() {
		return createUser_;
	}

	public ArrayList<Long> getDeptIds() {
		return deptIds_;
	}

	public int getIsMainAdmin() {
		return isMainAdmin_;
	}

	public String getMobile() {
		return mobile_;
	}

	public int getRole() {
		return role_;
	}

	public ArrayList<Integer> getRoles() {
		return roles_;
	}

	public String getUid() {
		return uid_;
	}

	public String getUsername() {
		return username_;
	}

	@Override
	public void packData(PackBuffer packBuffer) {
		// trailing optional fields still at their defaults are not sent
		byte fieldCount = 9;
		// Only a trailing run is trimmed. For example, roles null, adminId 0, createUser "" and
		// isMainAdmin 3 give a count of 6, so isMainAdmin is sent. A non-null roles keeps all 9
		// fields even if the others hold defaults.
		if (roles_ == null) {
			fieldCount = 8;
			if (adminId_ == 0) {
				fieldCount = 7;
				if ("".equals(createUser_)) {
					fieldCount = 6;
					if (isMainAdmin_ == 0) {
						fieldCount = 5;
					}
				}
			}
		}
		packBuffer.putByte((byte) fieldCount);
		packBuffer.putByte((byte) 3);
		packBuffer.putString(mobile_);
		packBuffer.putByte((byte) 3);
		packBuffer.putString(username_);
		packBuffer.putByte((byte) 3);
		packBuffer.putString(uid_);
		packBuffer.putByte((byte) 2);
		packBuffer.putInt(role_);
		int i = 0;
		// An array is written as a tag byte and an element tag byte, then its length and elements.
		// A null list is written as a single zero byte in place of the length.
		packBuffer.putByte((byte) 4);
		packBuffer.putByte((byte) 2);
		if (deptIds_ == null) {
			packBuffer.putByte((byte) 0);
		} else {
			packBuffer.putInt(deptIds_.size());
			i = 0;
			while (i < deptIds_.size()) {
				packBuffer.putLong(deptIds_.get(i));
				++i;
			}
		}
		// Each early return matches the count written above, so no field past the count reaches
		// the buffer.
		if (fieldCount == 5) {
			return;
		}
		packBuffer.putByte((byte) 2);
		packBuffer.putInt(isMainAdmin_);
		if (fieldCount == 6) {
			return;
		}
		packBuffer.putByte((byte) 3);
		packBuffer.putString(createUser_);
		if (fieldCount == 7) {
			return;
		}
		packBuffer.putByte((byte) 2);
		packBuffer.putLong(adminId_);
		if (fieldCount == 8) {
			return;
		}
		packBuffer.putByte((byte) 4);
		packBuffer.putByte((byte) 2);
		if (roles_ == null) {
			packBuffer.putByte((byte) 0);
		} else {
			packBuffer.putInt(roles_.size());
			i = 0;
			while (i < roles_.size()) {
				// Entries are unboxed here, so a null element in either list throws.
				packBuffer.putInt(roles_.get(i));
				++i;
			}
		}
	}

	public void setAdminId(long adminId) {
		this.adminId_ = adminId;
	}

	public void setCreateUser(String createUser) {
		this.createUser_ = createUser;
	}

	public void setDeptIds(ArrayList<Long> deptIds) {
		this.deptIds_ = deptIds;
	}

	public void setIsMainAdmin(int isMainAdmin) {
		this.isMainAdmin_ = isMainAdmin;
	}

	public void setMobile(String mobile) {
		this.mobile_ = mobile;
	}

	public void setRole(int role) {
		this.role_ = role;
	}

	public void setRoles(ArrayList<Integer> roles) {
		this.roles_ = roles;
	}

	public void setUid(String uid) {
		this.uid_ = uid;
	}

	public void setUsername(String username) {
		this.username_ = username;
	}

	@Override
	public int size() {
		int size = 0;
		byte fieldCount = 9;
		if (roles_ == null) {
			fieldCount = 8;
			if (adminId_ == 0) {
				fieldCount = 7;
				if ("".equals(createUser_)) {
					fieldCount = 6;
					if (isMainAdmin_ == 0) {
						fieldCount = 5;
					}
				}
			}
		}
		int i = 0;
		// Seven fixed bytes: the field count, the tag bytes of the first five fields, and the
		// element tag byte of deptIds.
		size += 7;
		size += PackBuffer.sizeString(mobile_);
		size += PackBuffer.sizeString(username_);
		size += PackBuffer.sizeString(uid_);
		size += PackBuffer.sizeInt(role_);
		if (deptIds_ == null) {
			// Counts the single zero byte that packData writes for a null list.
			size += 1;
		} else {
			size += PackBuffer.sizeInt(deptIds_.size());
			i = 0;
			while (i < deptIds_.size()) {
				size += PackBuffer.sizeLong(deptIds_.get(i));
				++i;
			}
		}
		if (fieldCount == 5) {
			return size;
		}
		// One tag byte for each optional scalar field that is sent.
		size += 1;
		size += PackBuffer.sizeInt(isMainAdmin_);
		if (fieldCount == 6) {
			return size;
		}
		size += 1;
		size += PackBuffer.sizeString(createUser_);
		if (fieldCount == 7) {
			return size;
		}
		size += 1;
		size += PackBuffer.sizeLong(adminId_);
		if (fieldCount == 8) {
			return size;
		}
		// Tag byte and element tag byte of roles.
		size += 2;
		if (roles_ == null) {
			size += 1;
		} else {
			size += PackBuffer.sizeInt(roles_.size());
			i = 0;
			while (i < roles_.size()) {
				size += PackBuffer.sizeInt(roles_.get(i));
				++i;
			}
		}
		return size;
	}

	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException {
		byte fieldCount = packBuffer.getByte();
		// All five required fields must be present. The optional ones are read only while
		// fieldIndex is below the count.
		if (fieldCount < 5) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		byte fieldIndex = 0;
		if (!PackBuffer.matchType(packBuffer.readFieldType().type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		mobile_ = packBuffer.getString();
		fieldIndex += 1;
		if (!PackBuffer.matchType(packBuffer.readFieldType().type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		username_ = packBuffer.getString();
		fieldIndex += 1;
		if (!PackBuffer.matchType(packBuffer.readFieldType().type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		uid_ = packBuffer.getString();
		fieldIndex += 1;
		if (!PackBuffer.matchType(packBuffer.readFieldType().type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		role_ = packBuffer.getInt();
		fieldIndex += 1;
		if (!PackBuffer.matchType(packBuffer.readFieldType().type, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int arrayLen = packBuffer.getInt();
		// Negative lengths, or more than 10485760 elements, are rejected before any list is
		// allocated.
		if (arrayLen > 10485760 || arrayLen < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// With a zero length no list is created, so deptIds_ keeps whatever it held before, which
		// is null on a fresh object.
		if (arrayLen > 0) {
			deptIds_ = new ArrayList<Long>(arrayLen);
		}
		int i = 0;
		while (i < arrayLen) {
			Long e;
			e = new Long(packBuffer.getLong());
			deptIds_.add(e);
			++i;
		}
		fieldIndex += 1;
		// The sender sent only the required fields, so isMainAdmin_ and the later fields keep
		// their current values.
		if (fieldCount == fieldIndex) {
			return;
		}
		if (!PackBuffer.matchType(packBuffer.readFieldType().type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isMainAdmin_ = packBuffer.getInt();
		fieldIndex += 1;
		if (fieldCount == fieldIndex) {
			return;
		}
		if (!PackBuffer.matchType(packBuffer.readFieldType().type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		createUser_ = packBuffer.getString();
		fieldIndex += 1;
		if (fieldCount == fieldIndex) {
			return;
		}
		if (!PackBuffer.matchType(packBuffer.readFieldType().type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		adminId_ = packBuffer.getLong();
		fieldIndex += 1;
		if (fieldCount == fieldIndex) {
			return;
		}
		if (!PackBuffer.matchType(packBuffer.readFieldType().type, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		arrayLen = packBuffer.getInt();
		if (arrayLen > 10485760 || arrayLen < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// As with deptIds_, an empty array leaves roles_ unchanged.
		if (arrayLen > 0) {
			roles_ = new ArrayList<Integer>(arrayLen);
		}
		i = 0;
		while (i < arrayLen) {
			Integer e;
			e = new Integer(packBuffer.getInt());
			roles_.add(e);
			++i;
		}
		fieldIndex += 1;
		// skip fields this version does not know
		while (fieldIndex < fieldCount) {
			packBuffer.skipField();
			++fieldIndex;
		}
	}

}
