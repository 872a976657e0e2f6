/*
 * Holds a department id and name and converts them to and from the packed form. packData writes a
 * field count, then a tag byte and a value for each field; unpackData reads them back in the same
 * order, rejects short or mistyped input and skips trailing fields. size() gives the byte count
 * packData writes.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class InformedDepartment implements Packable {
	protected long departmentId_;
	protected String departmentName_;

	public InformedDepartment() {
	}

	public static ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String>(2);
		ret.add("departmentId");
		ret.add("departmentName");
		return ret;
	}

	public long getDepartmentId() {
		return departmentId_;
	}

	public String getDepartmentName() {
		return departmentName_;
	}

	public void packData(PackBuffer bb) {
		// Field count 2; tag 2 comes before the long id and tag 3 before the string name.
		bb.putByte((byte) 2);
		bb.putByte((byte) 2);
		bb.putLong(departmentId_);
		bb.putByte((byte) 3);
		bb.putString(departmentName_);
	}

	public void setDepartmentId(long departmentId) {
		departmentId_ = departmentId;
	}

	public void setDepartmentName(String departmentName) {
		departmentName_ = departmentName;
	}

	/**
	 * The 3 is the field-count byte plus the two tag bytes.
	 */
	public int size() {
		return 3 + (PackBuffer.sizeLong(departmentId_))
				+ (PackBuffer.sizeString(departmentName_));
	}

	public void unpackData(PackBuffer bb) throws PackException {
		byte num = bb.getByte();
		// Fewer than two fields means the id or the name would be missing, so decoding stops here.
		if (num < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(bb.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		departmentId_ = bb.getLong();
		if (!PackBuffer.matchType(bb.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		departmentName_ = bb.getString();
		// skip fields this version does not know
		for (int i = 2; i < num; i++) {
			bb.skipData();
		}
	}
}
