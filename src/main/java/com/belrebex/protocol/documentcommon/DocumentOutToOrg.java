/*
 * Holds one organisation entry of an outgoing document, with its id and name plus sign and return
 * details, and converts it to and from the PackBuffer wire format. A leading byte gives the number
 * of fields that follow. The fields then go out in the fixed order listed by names(), each
 * preceded by a tag byte. packData and size() compute that count in the same way, so size() must
 * stay in step with any change to packData. unpackData reads the fields back in the same order and
 * stops once it reaches the count.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DocumentOutToOrg implements Packable{

	/**
	 * Written first on every pack and never trimmed, like orgName_, so the field count is never
	 * below 2.
	 */
	protected long orgId_;
	/** 机构名称 */
	protected String orgName_;
	/** 签发时间 */
	protected long signTime_ = 0;
	/** 签发人 */
	protected String signUid_ = "";
	/** 签发意见 */
	protected String signOpinion_ = "";
	/** 退回时间 */
	protected long backTime_ = 0;
	/**
	 * Returning user id. It is empty by default, so when backOpinion_ is also empty it can be left
	 * off the end of the packed data.
	 */
	protected String backUid_ = "";
	/** 退回意见 */
	protected String backOpinion_ = "";
	
	/**
	 * Returns a new list of the wire field names in the exact order packData writes them.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> outKeys = new ArrayList<String>(8);
		outKeys.add("orgId");
		outKeys.add("orgName");
		outKeys.add("signTime");
		outKeys.add("signUid");
		outKeys.add("signOpinion");
		outKeys.add("backTime");
		outKeys.add("backUid");
		outKeys.add("backOpinion");
		return outKeys;
	}

	public String getBackOpinion() {
		return backOpinion_;
	}

	public long getBackTime() {
		return backTime_;
	}

	public String getBackUid() {
		return backUid_;
	}

	public long getOrgId() {
		return orgId_;
	}

	public String getOrgName() {
		return orgName_;
	}

	public String getSignOpinion() {
		return signOpinion_;
	}

	public long getSignTime() {
		return signTime_;
	}

	public String getSignUid() {
		return signUid_;
	}

	@Override
	public void packData(PackBuffer buf) {
		// Starts at all 8 fields and drops trailing ones while they still hold their defaults,
		// working back from backOpinion_; the first non-default field stops the trimming. For
		// example, signTime_ set with every later field at its default gives 3. A null string does
		// not equal "", so it counts as set.
		byte length = 8;
		if ("".equals(backOpinion_)) {
			length = (byte)(length - 1);
			if ("".equals(backUid_)) {
				length = (byte)(length - 1);
				if (0 == backTime_) {
					length = (byte)(length - 1);
					if ("".equals(signOpinion_)) {
						length = (byte)(length - 1);
						if ("".equals(signUid_)) {
							length = (byte)(length - 1);
							if (0 == signTime_) {
								length = (byte)(length - 1);
							}
						}
					}
				}
			}
		}
		// The field count goes first, then each field as a tag byte followed by its value: 2 is
		// written before the longs and 3 before the strings.
		buf.putByte(length);
		buf.putByte((byte)2);
		buf.putLong(orgId_);
		buf.putByte((byte)3);
		buf.putString(orgName_);
		// Each early return matches one count value, so exactly as many fields are written as the
		// count announced.
		if (length == 2) {
			return;
		}
		buf.putByte((byte)2);
		buf.putLong(signTime_);
		if (length == 3) {
			return;
		}
		buf.putByte((byte)3);
		buf.putString(signUid_);
		if (length == 4) {
			return;
		}
		buf.putByte((byte)3);
		buf.putString(signOpinion_);
		if (length == 5) {
			return;
		}
		buf.putByte((byte)2);
		buf.putLong(backTime_);
		if (length == 6) {
			return;
		}
		buf.putByte((byte)3);
		buf.putString(backUid_);
		if (length == 7) {
			return;
		}
		buf.putByte((byte)3);
		buf.putString(backOpinion_);
	}

	public void setBackOpinion(String backOpinion) {
		this.backOpinion_ = backOpinion;
	}

	public void setBackTime(long backTime) {
		this.backTime_ = backTime;
	}

	public void setBackUid(String backUid) {
		this.backUid_ = backUid;
	}

	public void setOrgId(long orgId) {
		this.orgId_ = orgId;
	}

	public void setOrgName(String orgName) {
		this.orgName_ = orgName;
	}

	public void setSignOpinion(String signOpinion) {
		this.signOpinion_ = signOpinion;
	}

	public void setSignTime(long signTime) {
		this.signTime_ = signTime;
	}

	public void setSignUid(String signUid) {
		this.signUid_ = signUid;
	}

	@Override
	public int size() {
		byte length = 8;
		if ("".equals(backOpinion_)) {
			length = (byte)(length - 1);
			if ("".equals(backUid_)) {
				length = (byte)(length - 1);
				if (0 == backTime_) {
					length = (byte)(length - 1);
					if ("".equals(signOpinion_)) {
						length = (byte)(length - 1);
						if ("".equals(signUid_)) {
							length = (byte)(length - 1);
							if (0 == signTime_) {
								length = (byte)(length - 1);
							}
						}
					}
				}
			}
		}
		// 3 covers the count byte and the two tag bytes of orgId_ and orgName_. Every later field
		// adds one tag byte plus its value size, mirroring packData.
		int size = 3 + PackBuffer.sizeLong(orgId_) + PackBuffer.sizeString(orgName_);
		if (length == 2) {
			return size;
		}
		size += 1 + PackBuffer.sizeLong(signTime_);
		if (length == 3) {
			return size;
		}
		size += 1 + PackBuffer.sizeString(signUid_);
		if (length == 4) {
			return size;
		}
		size += 1 + PackBuffer.sizeString(signOpinion_);
		if (length == 5) {
			return size;
		}
		size += 1 + PackBuffer.sizeLong(backTime_);
		if (length == 6) {
			return size;
		}
		size += 1 + PackBuffer.sizeString(backUid_);
		if (length == 7) {
			return size;
		}
		size += 1 + PackBuffer.sizeString(backOpinion_);
		return size;
	}

	@Override
	public void unpackData(PackBuffer buf) throws PackException {
		// packData always writes orgId_ and orgName_, so it never sends a count below 2, and such
		// a count is rejected.
		byte length = buf.getByte();
		if (length < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Before each value, the tag of the next field is checked against the expected one. A
		// mismatch throws instead of reading the value with the wrong type.
		if (!PackBuffer.matchType(buf.getField().baseType, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		orgId_ = buf.getLong();
		if (!PackBuffer.matchType(buf.getField().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		orgName_ = buf.getString();
		// When the sender trimmed trailing fields, reading stops here. The unread fields keep
		// their current values, which for a fresh object are the same defaults packData would have
		// trimmed.
		if (length < 3) {
			return;
		}
		if (!PackBuffer.matchType(buf.getField().baseType, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		signTime_ = buf.getLong();
		if (length < 4) {
			return;
		}
		if (!PackBuffer.matchType(buf.getField().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		signUid_ = buf.getString();
		if (length < 5) {
			return;
		}
		if (!PackBuffer.matchType(buf.getField().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		signOpinion_ = buf.getString();
		if (length < 6) {
			return;
		}
		if (!PackBuffer.matchType(buf.getField().baseType, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		backTime_ = buf.getLong();
		if (length < 7) {
			return;
		}
		if (!PackBuffer.matchType(buf.getField().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		backUid_ = buf.getString();
		if (length < 8) {
			return;
		}
		if (!PackBuffer.matchType(buf.getField().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		backOpinion_ = buf.getString();
		// skip fields unknown to this version
		for (int i = 8; i < length; i++) {
			buf.skipField();
		}
	}
}
