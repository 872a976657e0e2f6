/*
 * Converts a team's list of DepartmentInfo records to and from a counted record holding one list
 * field. In that field, each element is written and read by DepartmentInfo's own packData and
 * unpackData. size must add up exactly the bytes that packData writes.
 */
package com.belrebex.protocol.teamschedule;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * The departments of a team.
 */
public class DepartmentInfos implements Packable {

	protected ArrayList<DepartmentInfo> depaInfos_;

	public DepartmentInfos() {
	}

	public ArrayList<DepartmentInfo> getDepaInfos() {
		return depaInfos_;
	}

	public void setDepaInfos(ArrayList<DepartmentInfo> value) {
		depaInfos_ = value;
	}

	@Override
	public int size() {
		// the field count byte
		int size = 1;
		// A list field takes two tag bytes before its count: one for the list and one for its
		// element type.
		size += 2;
		if (depaInfos_ == null) {
			// This matches the single zero byte that packData writes in place of a count when the
			// list is null.
			size += 1;
		}
		else {
			size += PackBuffer.sizeOfInt(depaInfos_.size());
			for (DepartmentInfo item1 : depaInfos_) {
				size += item1.size();
			}
		}
		return size;
	}

	@Override
	public void packData(PackBuffer buf) {
		byte fieldNum = 1;
		buf.putByte(fieldNum);
		buf.putByte((byte) 4);
		buf.putByte((byte) 6);
		if (depaInfos_ == null) {
			buf.putByte((byte) 0);
		}
		else {
			buf.putInt(depaInfos_.size());
			for (DepartmentInfo item2 : depaInfos_) {
				item2.packData(buf);
			}
		}
	}

	@Override
	public void unpackData(PackBuffer buf) throws PackException {
		byte fieldNum = buf.getByte();
		if (fieldNum < 1) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int count3 = buf.getInt();
		// A negative count, or one above 10485760, is rejected before any list is allocated with
		// that capacity.
		if (count3 > 10485760 || count3 < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Each element is read in order into a new list. That list replaces depaInfos_ as a whole,
		// so the previous list object is not modified.
		ArrayList<DepartmentInfo> list4 = new ArrayList<DepartmentInfo>(count3);
		for (int i5 = 0; i5 < count3; i5++) {
			DepartmentInfo value6 = new DepartmentInfo();
			value6.unpackData(buf);
			list4.add(value6);
		}
		depaInfos_ = list4;
		// Fields beyond the known ones are skipped.
		for (int i = 1; i < fieldNum; i++) {
			buf.skipField();
		}
	}
}
