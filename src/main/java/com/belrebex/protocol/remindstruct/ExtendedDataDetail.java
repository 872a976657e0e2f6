/*
 * Packs three optional values into a PackBuffer behind a leading field count, trimming trailing
 * values still at their defaults. Every field here may be left out, so an all-default object packs
 * to a single 0 byte, and unpackData accepts a zero count without error.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ExtendedDataDetail implements Packable {
	protected int meetRoomApproveStatus_;
	protected String approveId_;
	protected long orgId_;

	/**
	 * -1, the empty string and 0 are exactly the values packData treats as absent.
	 */
	public ExtendedDataDetail() {
		meetRoomApproveStatus_ = -1;
		approveId_ = "";
		orgId_ = 0L;
	}

	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList(3);
		list.add("meetRoomApproveStatus");
		list.add("approveId");
		list.add("orgId");

		return list;
	}

	public String getApproveId() {
		return approveId_;
	}

	public int getMeetRoomApproveStatus() {
		return meetRoomApproveStatus_;
	}

	public long getOrgId() {
		return orgId_;
	}

	@Override
	public void packData(PackBuffer packBuffer) {
		// Trailing fields still at their defaults are left out of the field count
		byte count = (byte) 3;
		// Only trailing defaults are dropped. With orgId_ 0 and approveId_ "x", the count is 2,
		// and meetRoomApproveStatus_ is written even when it is -1. With all defaults the count is
		// 0.
		if (orgId_ == 0L) {
			count = (byte) 2;
			if ("".equals(approveId_)) {
				count = (byte) (count - 1);
				if (meetRoomApproveStatus_ == -1) {
					count = (byte) (count - 1);
				}
			}
		}
		packBuffer.putByte(count);
		if (count == 0) {
			return;
		}
		packBuffer.putByte((byte) 2);
		packBuffer.putInt(meetRoomApproveStatus_);
		if (count == 1) {
			return;
		}
		packBuffer.putByte((byte) 3);
		packBuffer.putString(approveId_);
		if (count == 2) {
			return;
		}
		packBuffer.putByte((byte) 2);
		packBuffer.putLong(orgId_);
	}

	public void setApproveId(String val) {
		approveId_ = val;
	}

	public void setMeetRoomApproveStatus(int val) {
		meetRoomApproveStatus_ = val;
	}

	public void setOrgId(long val) {
		orgId_ = val;
	}

	@Override
	public int size() {
		int total = 0;
		byte count = (byte) 3;
		if (orgId_ == 0L) {
			count = (byte) 2;
			if ("".equals(approveId_)) {
				count = (byte) (count - 1);
				if (meetRoomApproveStatus_ == -1)
					count = (byte) (count - 1);
			}
		}
		// One byte for the count; with count 0, size returns 1, matching the lone count byte
		// packData writes.
		total++;
		if (count == 0) {
			return total;
		}
		total++;
		total += PackBuffer.intSize(meetRoomApproveStatus_);
		if (count == 1) {
			return total;
		}
		total++;
		total += PackBuffer.stringSize(approveId_);
		if (count == 2) {
			return total;
		}
		total++;
		total += PackBuffer.longSize(orgId_);

		return total;
	}

	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException {
		byte count = packBuffer.getByte();
		// A zero count is valid here and returns with all three fields unchanged, whereas
		// ContentDetail and CreateUser throw for a short count.
		if (count < 1) {
			return;
		}

		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		meetRoomApproveStatus_ = packBuffer.getInt();
		if (count < 2) {
			return;
		}

		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		approveId_ = packBuffer.getString();
		if (count < 3) {
			return;
		}

		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		orgId_ = packBuffer.getLong();

		// Skip any fields beyond the ones known here
		for (int i = 3; i < count; i++)
			packBuffer.skipField();
	}
}
