/*
 * Packs and unpacks a single long org id as an optional field. When the id is 0 only a count byte
 * of 0 is written. Otherwise it writes a count of 1, a tag and the long. unpackData accepts both
 * forms.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class OrgIdVo implements Packable {
	protected long orgId_;

	public OrgIdVo() {
		// Zero is the value packData omits, so a fresh object packs to the count byte alone.
		orgId_ = 0L;
	}

	public static ArrayList<String> names() {
		ArrayList<String> packetNameList = new ArrayList<String>(1);
		packetNameList.add("org_id");
		return packetNameList;
	}

	public long getOrgId() {
		return orgId_;
	}

	@Override
	public void packData(PackBuffer o) {
		// 0L maps to count 0, and any other value, negative ones included, maps to 1.
		byte _cnt_ = (orgId_ == 0L) ? (byte)0:(byte)1;
		o.putByte(_cnt_);
		if (_cnt_ != 0) {
		o.putByte((byte) 2);
		o.putLong(orgId_);
		}
	}

	public void setOrgId(long u) {
		orgId_ = u;
	}

	@Override
	public int size() {
		// One byte for the count always; a nonzero id adds its tag byte and the long's size.
		int _len_ = 1;
		byte _cnt_ = (orgId_ == 0L) ? (byte)0:(byte)1;
		if (_cnt_ != 0) {
			_len_ += 1;
			_len_ += PackBuffer.sizeOfLong(orgId_);
		}
		return _len_;
	}

	@Override
	public void unpackData(PackBuffer i) throws PackException {
		byte _cnt_ = i.readByte();
		// With a count of 0 or below, orgId_ is left as it was rather than reset, so a reused
		// object keeps its earlier id.
		if (_cnt_ >= 1) {
			if (!PackBuffer.matchType(i.readFieldType().type, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			orgId_ = i.readLong();
		}

		// discard new fields

		for (int _i_ = 1; _i_ < _cnt_; _i_ += 1) {
			// Runs only for counts above 1, discarding fields this class does not know.
			i.skipField();
		}
	}
}
