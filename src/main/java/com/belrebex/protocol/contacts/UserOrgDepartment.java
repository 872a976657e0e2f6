/*
 * Keeps one organization id with a list of department ids, and writes and reads them through
 * PackBuffer as a record of two fields. The record holds a field count byte, then a type tag and
 * the long for the org id, then two tag bytes, a count and one long per department. size has to
 * add up to exactly what packData writes. unpackData reads the fields in the same order, checks
 * each tag and then skips anything after the second field.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * The departments that a user picked as frequent in one organization.
 */
public class UserOrgDepartment implements Packable {

	protected long orgId_;
	/**
	 * May be null; size and packData then write one zero byte in place of the count. A successful
	 * unpackData always stores a newly built list here.
	 */
	protected ArrayList<Long> departments_;

	public UserOrgDepartment() {
	}

	public long getOrgId() {
		return orgId_;
	}

	public void setOrgId(long value) {
		orgId_ = value;
	}

	public ArrayList<Long> getDepartments() {
		return departments_;
	}

	public void setDepartments(ArrayList<Long> value) {
		departments_ = value;
	}

	@Override
	public int size() {
		// the field count byte
		int size = 1;
		size += 1;
		size += PackBuffer.sizeOfLong(orgId_);
		// Two tag bytes for this field, the list tag 4 and the element tag 2, matching the two
		// putByte calls in packData.
		size += 2;
		if (departments_ == null) {
			size += 1;
		}
		else {
			size += PackBuffer.sizeOfInt(departments_.size());
			for (Long item1 : departments_) {
				size += PackBuffer.sizeOfLong(item1);
			}
		}
		return size;
	}

	@Override
	public void packData(PackBuffer buf) {
		byte fieldNum = 2;
		buf.putByte(fieldNum);
		buf.putByte((byte) 2);
		buf.putLong(orgId_);
		buf.putByte((byte) 4);
		buf.putByte((byte) 2);
		if (departments_ == null) {
			buf.putByte((byte) 0);
		}
		else {
			buf.putInt(departments_.size());
			for (Long item2 : departments_) {
				buf.putLong(item2);
			}
		}
	}

	@Override
	public void unpackData(PackBuffer buf) throws PackException {
		byte fieldNum = buf.getByte();
		if (fieldNum < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgId_ = buf.getLong();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int count3 = buf.getInt();
		// A negative count or one above 10485760 fails with code 3 before any list is allocated.
		if (count3 > 10485760 || count3 < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		ArrayList<Long> list4 = new ArrayList<Long>(count3);
		for (int i5 = 0; i5 < count3; i5++) {
			Long value6 = buf.getLong();
			list4.add(value6);
		}
		departments_ = list4;
		// Fields beyond the known ones are skipped.
		for (int i = 2; i < fieldNum; i++) {
			buf.skipField();
		}
	}
}
