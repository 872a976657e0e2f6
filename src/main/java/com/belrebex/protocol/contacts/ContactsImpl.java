/*
 * Decodes incoming Contacts pushes and passes them to callbacks that subclasses can override.
 * registerHandler binds each push name to its __ method through aaceMgr_, passing the __ method's
 * name as a string. Each __ method builds its own PackBuffer over the given bytes and checks the
 * field count. It then reads each field, in the sender's order, only after that field's type tag
 * matches. Only when every field decodes does it call the plain callback and return -90005, and no
 * state is kept between pushes.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.handler.BaseHandler;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;

/**
 * Receives the pushes of the "Contacts" service. Each __ method decodes one push and calls the
 * method of the same name, which does nothing here; subclasses override the ones they handle.
 * A push that cannot be decoded returns 6 and is not handed on.
 */
public class ContactsImpl extends BaseHandler {

	public void notifyOrg(long orgId, long version, int type) {
	}

	public void notifyOrgChange(long orgId, int type) {
	}

	public void notifyOrgUsers(long orgId, long userVersion, ArrayList<OrgDepartmentUser> orgDepartmentUsers) {
	}

	public void notifyShareOrgUsers(long orgId, String userVersion, ArrayList<OrgDepartmentUser> orgDepartmentUsers) {
	}

	public int __notifyOrg(byte[] data) {
		PackBuffer buf = new PackBuffer();
		buf.setInputBuffer(data);
		long orgId;
		long version;
		int type;
		try {
			// The first byte is the number of fields the sender wrote; fewer than the three read
			// here means the push is too short, so it is rejected before any field is read.
			if (buf.getByte() < 3) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// The tag is checked before its value is read, and the reads move forward through the
			// buffer, so this order must match the sender's.
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			orgId = buf.getLong();
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			version = buf.getLong();
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			type = buf.getInt();
		}
		catch (PackException e) {
			return 6;
		}
		// Reached only after every field decoded, so the callback never sees partly read values.
		notifyOrg(orgId, version, type);
		return -90005;
	}

	public int __notifyOrgChange(byte[] data) {
		PackBuffer buf = new PackBuffer();
		buf.setInputBuffer(data);
		long orgId;
		int type;
		try {
			if (buf.getByte() < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			orgId = buf.getLong();
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			type = buf.getInt();
		}
		catch (PackException e) {
			return 6;
		}
		notifyOrgChange(orgId, type);
		return -90005;
	}

	public int __notifyOrgUsers(byte[] data) {
		PackBuffer buf = new PackBuffer();
		buf.setInputBuffer(data);
		long orgId;
		long userVersion;
		ArrayList<OrgDepartmentUser> orgDepartmentUsers;
		try {
			if (buf.getByte() < 3) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			orgId = buf.getLong();
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			userVersion = buf.getLong();
			// The list is tagged 4 and starts with its element count.
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int count1 = buf.getInt();
			// A negative count or one above 10485760 is rejected as a length error. This keeps a
			// negative value away from the ArrayList constructor, which would throw
			// IllegalArgumentException outside the PackException path, and bounds the capacity
			// allocated up front.
			if (count1 > 10485760 || count1 < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			ArrayList<OrgDepartmentUser> list2 = new ArrayList<OrgDepartmentUser>(count1);
			// Elements are read one after another from the same buffer. With a count of 3, three
			// OrgDepartmentUser objects are unpacked in order, and a PackException from any of
			// them drops the whole push.
			for (int i3 = 0; i3 < count1; i3++) {
				OrgDepartmentUser value4 = new OrgDepartmentUser();
				value4.unpackData(buf);
				list2.add(value4);
			}
			orgDepartmentUsers = list2;
		}
		catch (PackException e) {
			return 6;
		}
		notifyOrgUsers(orgId, userVersion, orgDepartmentUsers);
		return -90005;
	}

	public int __notifyShareOrgUsers(byte[] data) {
		PackBuffer buf = new PackBuffer();
		buf.setInputBuffer(data);
		long orgId;
		String userVersion;
		ArrayList<OrgDepartmentUser> orgDepartmentUsers;
		try {
			if (buf.getByte() < 3) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			orgId = buf.getLong();
			// Unlike notifyOrgUsers, the version here is a string, tagged 3.
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			userVersion = buf.getString();
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int count5 = buf.getInt();
			if (count5 > 10485760 || count5 < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			ArrayList<OrgDepartmentUser> list6 = new ArrayList<OrgDepartmentUser>(count5);
			for (int i7 = 0; i7 < count5; i7++) {
				OrgDepartmentUser value8 = new OrgDepartmentUser();
				value8.unpackData(buf);
				list6.add(value8);
			}
			orgDepartmentUsers = list6;
		}
		catch (PackException e) {
			return 6;
		}
		notifyShareOrgUsers(orgId, userVersion, orgDepartmentUsers);
		return -90005;
	}

	@Override
	protected boolean registerHandler() {
		// Registration stops at the first failure and returns false, leaving later pushes
		// unregistered.
		if (!aaceMgr_.registerMethod("Contacts", "notifyOrg", this, "__notifyOrg", 0)) {
			return false;
		}
		if (!aaceMgr_.registerMethod("Contacts", "notifyOrgChange", this, "__notifyOrgChange", 0)) {
			return false;
		}
		if (!aaceMgr_.registerMethod("Contacts", "notifyOrgUsers", this, "__notifyOrgUsers", 0)) {
			return false;
		}
		if (!aaceMgr_.registerMethod("Contacts", "notifyShareOrgUsers", this, "__notifyShareOrgUsers", 0)) {
			return false;
		}
		return true;
	}
}
