/*
 * Carries a join application as ten required fields in fixed order: a long department id followed
 * by nine strings. size, packData and unpackData must walk that order identically. size sums one
 * count byte plus a tag byte and value length per field, and packData writes those same bytes with
 * a fixed count of 10. unpackData reads them back, checking each tag, and steps over any fields
 * past the tenth.
 */
package com.belrebex.protocol.orgjoinapply;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

/**
 * An application, made on someone's behalf, to join an organization: the department, the person
 * who is to join and the member who recommends them.
 */
public class JoinOrgApplyInfo implements Packable {

	protected long deptId_;
	protected String deptName_;
	protected String mobile_;
	protected String name_;
	protected String job_;
	protected String desc_;
	protected String recommendUid_;
	protected String recommendName_;
	protected String recommendDeptName_;
	protected String recommendJob_;

	public JoinOrgApplyInfo() {
	}

	public long getDeptId() {
		return deptId_;
	}

	public void setDeptId(long value) {
		deptId_ = value;
	}

	public String getDeptName() {
		return deptName_;
	}

	public void setDeptName(String value) {
		deptName_ = value;
	}

	public String getMobile() {
		return mobile_;
	}

	public void setMobile(String value) {
		mobile_ = value;
	}

	public String getName() {
		return name_;
	}

	public void setName(String value) {
		name_ = value;
	}

	public String getJob() {
		return job_;
	}

	public void setJob(String value) {
		job_ = value;
	}

	public String getDesc() {
		return desc_;
	}

	public void setDesc(String value) {
		desc_ = value;
	}

	public String getRecommendUid() {
		return recommendUid_;
	}

	public void setRecommendUid(String value) {
		recommendUid_ = value;
	}

	public String getRecommendName() {
		return recommendName_;
	}

	public void setRecommendName(String value) {
		recommendName_ = value;
	}

	public String getRecommendDeptName() {
		return recommendDeptName_;
	}

	public void setRecommendDeptName(String value) {
		recommendDeptName_ = value;
	}

	public String getRecommendJob() {
		return recommendJob_;
	}

	public void setRecommendJob(String value) {
		recommendJob_ = value;
	}

	@Override
	public int size() {
		// the field count byte
		int size = 1;
		// deptId_ is the only numeric field and takes tag 2; the other nine are strings under tag
		// 3.
		size += 1;
		size += PackBuffer.sizeOfLong(deptId_);
		size += 1;
		size += PackBuffer.sizeOfString(deptName_);
		size += 1;
		size += PackBuffer.sizeOfString(mobile_);
		size += 1;
		size += PackBuffer.sizeOfString(name_);
		size += 1;
		size += PackBuffer.sizeOfString(job_);
		size += 1;
		size += PackBuffer.sizeOfString(desc_);
		size += 1;
		size += PackBuffer.sizeOfString(recommendUid_);
		size += 1;
		size += PackBuffer.sizeOfString(recommendName_);
		size += 1;
		size += PackBuffer.sizeOfString(recommendDeptName_);
		size += 1;
		size += PackBuffer.sizeOfString(recommendJob_);
		// Adding a field means adding its tag and value here, in packData and in unpackData at the
		// same position; otherwise the measured length no longer matches the written bytes.
		return size;
	}

	@Override
	public void packData(PackBuffer buf) {
		// Nothing here is optional, so the count never shrinks and every string is written even
		// when empty.
		byte fieldNum = 10;
		buf.putByte(fieldNum);
		buf.putByte((byte) 2);
		buf.putLong(deptId_);
		buf.putByte((byte) 3);
		buf.putString(deptName_);
		buf.putByte((byte) 3);
		buf.putString(mobile_);
		buf.putByte((byte) 3);
		buf.putString(name_);
		buf.putByte((byte) 3);
		buf.putString(job_);
		buf.putByte((byte) 3);
		buf.putString(desc_);
		buf.putByte((byte) 3);
		buf.putString(recommendUid_);
		buf.putByte((byte) 3);
		buf.putString(recommendName_);
		buf.putByte((byte) 3);
		buf.putString(recommendDeptName_);
		buf.putByte((byte) 3);
		buf.putString(recommendJob_);
	}

	@Override
	public void unpackData(PackBuffer buf) throws PackException {
		// The count is a signed byte, so any value from 0x80 up reads as negative and fails the
		// check below.
		byte fieldNum = buf.getByte();
		// Any count below 10 is a length error, so a sender that wrote fewer fields cannot be read
		// by this class.
		if (fieldNum < 10) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Each value is assigned as soon as it is read, so a tag mismatch partway through leaves
		// the earlier fields updated and the later ones as they were.
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		deptId_ = buf.getLong();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		deptName_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		mobile_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		job_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		desc_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		recommendUid_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		recommendName_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		recommendDeptName_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		recommendJob_ = buf.getString();
		// Fields beyond the known ones are skipped.
		for (int i = 10; i < fieldNum; i++) {
			// Runs only for counts above 10: a count of 12 reads the ten known fields, then skips
			// two.
			buf.skipField();
		}
	}
}
