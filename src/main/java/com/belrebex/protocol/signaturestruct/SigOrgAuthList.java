/*
 * Converts one row of an organization list (ids, name, type codes, status, operator name and a
 * long operTime) to and from a PackBuffer record. packData writes a fixed count of 7, then a type
 * tag and a value for each field, in the order that names() lists. size adds the same bytes, so
 * the two must change together. unpackData checks the count and each tag in that same order. It
 * then skips any extra fields a sender appended, so older readers still finish at the end of the
 * record.
 */
package com.belrebex.protocol.signaturestruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

// 组织认证列表项
public class SigOrgAuthList implements Packable {

	/**
	 * The wire order follows names(), not the order of these declarations.
	 */
	protected long orgId_;
	protected String orgName_;
	protected int orgType_;
	protected int status_;
	protected int supplierType_;
	protected String operName_;
	protected long operTime_;

	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(7);
		names.add("orgId");
		names.add("orgName");
		names.add("orgType");
		names.add("status");
		names.add("supplierType");
		names.add("operName");
		names.add("operTime");
		return names;
	}

	public String getOperName() {
		return operName_;
	}

	public long getOperTime() {
		return operTime_;
	}

	public long getOrgId() {
		return orgId_;
	}

	public String getOrgName() {
		return orgName_;
	}

	public int getOrgType() {
		return orgType_;
	}

	public int getStatus() {
		return status_;
	}

	public int getSupplierType() {
		return supplierType_;
	}

	@Override
	public void packData(PackBuffer packbuffer_) {
		// Every field is always written, so the count never varies.
		byte boolArrLen_ = 7;
		packbuffer_.putByte(boolArrLen_);
		// Tag 2 is shared by the long and int fields. Only the put and get methods distinguish an
		// 8-byte long from an int, so changing a field's Java type also changes the wire format.
		packbuffer_.putByte((byte) 2);
		packbuffer_.putLong(orgId_);
		packbuffer_.putByte((byte) 3);
		packbuffer_.putString(orgName_);
		packbuffer_.putByte((byte) 2);
		packbuffer_.putInt(orgType_);
		packbuffer_.putByte((byte) 2);
		packbuffer_.putInt(status_);
		packbuffer_.putByte((byte) 2);
		packbuffer_.putInt(supplierType_);
		packbuffer_.putByte((byte) 3);
		packbuffer_.putString(operName_);
		packbuffer_.putByte((byte) 2);
		packbuffer_.putLong(operTime_);
	}

	public void setOperName(String operName_) {
		this.operName_ = operName_;
	}

	public void setOperTime(long operTime_) {
		this.operTime_ = operTime_;
	}

	public void setOrgId(long orgId_) {
		this.orgId_ = orgId_;
	}

	public void setOrgName(String orgName_) {
		this.orgName_ = orgName_;
	}

	public void setOrgType(int orgType_) {
		this.orgType_ = orgType_;
	}

	public void setStatus(int status_) {
		this.status_ = status_;
	}

	public void setSupplierType(int supplierType_) {
		this.supplierType_ = supplierType_;
	}

	@Override
	public int size() {
		int ret = 0;
		// The count byte, plus one tag byte per field and the packed size of each value from
		// intSize, longSize or stringSize.
		ret += 1;
		ret += 1 + PackBuffer.longSize(orgId_);
		ret += 1 + PackBuffer.stringSize(orgName_);
		ret += 1 + PackBuffer.intSize(orgType_);
		ret += 1 + PackBuffer.intSize(status_);
		ret += 1 + PackBuffer.intSize(supplierType_);
		ret += 1 + PackBuffer.stringSize(operName_);
		ret += 1 + PackBuffer.longSize(operTime_);
		return ret;
	}

	@Override
	public void unpackData(PackBuffer packbuffer_) throws PackException {
		int boolArrLen_ = packbuffer_.getByte();
		// A count below 7 is rejected with code 3, so a shorter record from a sender with fewer
		// fields cannot be decoded here.
		if (boolArrLen_ < 7) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Fields must arrive in exactly this order. The first tag that does not match fails with
		// code 5, and fields decoded before it keep their new values.
		byte unpackType = packbuffer_.getFieldType().baseType;
		if (PackBuffer.matchType(unpackType, (byte) 2)) {
			orgId_ = packbuffer_.getLong();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		unpackType = packbuffer_.getFieldType().baseType;
		if (PackBuffer.matchType(unpackType, (byte) 3)) {
			orgName_ = packbuffer_.getString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		unpackType = packbuffer_.getFieldType().baseType;
		if (PackBuffer.matchType(unpackType, (byte) 2)) {
			orgType_ = packbuffer_.getInt();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		unpackType = packbuffer_.getFieldType().baseType;
		if (PackBuffer.matchType(unpackType, (byte) 2)) {
			status_ = packbuffer_.getInt();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		unpackType = packbuffer_.getFieldType().baseType;
		if (PackBuffer.matchType(unpackType, (byte) 2)) {
			supplierType_ = packbuffer_.getInt();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		unpackType = packbuffer_.getFieldType().baseType;
		if (PackBuffer.matchType(unpackType, (byte) 3)) {
			operName_ = packbuffer_.getString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		unpackType = packbuffer_.getFieldType().baseType;
		// operTime is read with getLong under tag 2, matching the putLong in packData.
		if (PackBuffer.matchType(unpackType, (byte) 2)) {
			operTime_ = packbuffer_.getLong();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Surplus fields are skipped one by one. For example, a count of 9 skips the two unknown
		// trailing fields.
		int moreBytes_ = boolArrLen_ - 7;
		for (int i = 0; i < moreBytes_; i++) {
			packbuffer_.skipField();
		}
	}
}
