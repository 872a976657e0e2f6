/*
 * Describes the organization a document came from, with send and recall details, and converts it
 * to and from a PackBuffer. The last four fields are optional. packData and size compute the same
 * field count by dropping trailing fields that still hold their defaults. unpackData stops once it
 * has read as many fields as that count says. Absent fields keep their current values, which on a
 * new object are 0 and the empty string.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DocumentOutFromOrg implements Packable {

	/**
	 * <pre>
	 * 来源组织id
	 * </pre>
	 */
	protected long orgId_;
	/**
	 * <pre>
	 * 来源组织名称
	 * </pre>
	 */
	protected String orgName_;
	/**
	 * <pre>
	 * 发送时间
	 * </pre>
	 */
	protected long sendTime_ = (long) 0;
	/**
	 * <pre>
	 * 发送人id
	 * </pre>
	 */
	protected String sendUid_ = "";
	/**
	 * <pre>
	 * 撤回时间
	 * </pre>
	 */
	protected long recallTime_ = (long) 0;
	/**
	 * <pre>
	 * 撤回人id
	 * </pre>
	 */
	protected String recallUid_ = "";

	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(6);
		list.add("orgId");
		list.add("orgName");
		list.add("sendTime");
		list.add("sendUid");
		list.add("recallTime");
		list.add("recallUid");
		return list;
	}

	public long getOrgId() {
		return orgId_;
	}

	public java.lang.String getOrgName() {
		return orgName_;
	}

	public long getRecallTime() {
		return recallTime_;
	}

	public java.lang.String getRecallUid() {
		return recallUid_;
	}

	public long getSendTime() {
		return sendTime_;
	}

	public java.lang.String getSendUid() {
		return sendUid_;
	}

	@Override
	public void packData(PackBuffer _os_) {
		// trailing optional fields still at their defaults are left out
		byte _c_ = 6;
		// Trimming runs backwards from the last field and stops at the first non-default one. For
		// example, recallUid "", recallTime 0 and sendUid "u1" give a count of 4, so sendTime is
		// written even when it is 0. A null string does not equal "" and counts as set. The count
		// never drops below 2, because orgId and orgName are not optional.
		if ("".equals(recallUid_)) {
			_c_--;
			if (0 == recallTime_) {
				_c_--;
				if ("".equals(sendUid_)) {
					_c_--;
					if (0 == sendTime_) {
						_c_--;
					}
				}
			}
		}
		_os_.putByte((byte) _c_);

		_os_.putByte((byte) 2);
		_os_.putLong(orgId_);

		_os_.putByte((byte) 3);
		_os_.putString(orgName_);
		// Each early return matches one value of the count, so exactly _c_ fields are written.
		if (_c_ == 2) {
			return;
		}

		_os_.putByte((byte) 2);
		_os_.putLong(sendTime_);
		if (_c_ == 3) {
			return;
		}

		_os_.putByte((byte) 3);
		_os_.putString(sendUid_);
		if (_c_ == 4) {
			return;
		}

		_os_.putByte((byte) 2);
		_os_.putLong(recallTime_);
		if (_c_ == 5) {
			return;
		}

		_os_.putByte((byte) 3);
		_os_.putString(recallUid_);

	}

	public void setOrgId(long orgId) {
		orgId_ = orgId;
	}

	public void setOrgName(java.lang.String orgName) {
		orgName_ = orgName;
	}

	public void setRecallTime(long recallTime) {
		recallTime_ = recallTime;
	}

	public void setRecallUid(java.lang.String recallUid) {
		recallUid_ = recallUid;
	}

	public void setSendTime(long sendTime) {
		sendTime_ = sendTime;
	}

	public void setSendUid(java.lang.String sendUid) {
		sendUid_ = sendUid;
	}

	@Override
	public int size() {
		// field count byte
		int _n_ = 1;
		// Same count as packData; if one copy of this logic changes without the other, size stops
		// matching the bytes written.
		byte _c_ = 6;
		if ("".equals(recallUid_)) {
			_c_--;
			if (0 == recallTime_) {
				_c_--;
				if ("".equals(sendUid_)) {
					_c_--;
					if (0 == sendTime_) {
						_c_--;
					}
				}
			}
		}

		_n_ += 1;
		_n_ += PackBuffer.sizeLong(orgId_);

		_n_ += 1;
		_n_ += PackBuffer.sizeString(orgName_);
		if (_c_ == 2) {
			return _n_;
		}

		_n_ += 1;
		_n_ += PackBuffer.sizeLong(sendTime_);
		if (_c_ == 3) {
			return _n_;
		}

		_n_ += 1;
		_n_ += PackBuffer.sizeString(sendUid_);
		if (_c_ == 4) {
			return _n_;
		}

		_n_ += 1;
		_n_ += PackBuffer.sizeLong(recallTime_);
		if (_c_ == 5) {
			return _n_;
		}

		_n_ += 1;
		_n_ += PackBuffer.sizeString(recallUid_);

		return _n_;
	}

	@Override
	public void unpackData(PackBuffer _os_) throws PackException {
		byte _c_ = _os_.getByte();
		// Only orgId and orgName are required, so a count below 2 is a length error.
		if (_c_ < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgId_ = _os_.getLong();

		if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgName_ = _os_.getString();
		// A count of 2 ends the object here, and the later fields keep their current values.
		if (_c_ < 3) {
			return;
		}

		if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		sendTime_ = _os_.getLong();
		if (_c_ < 4) {
			return;
		}

		if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		sendUid_ = _os_.getString();
		if (_c_ < 5) {
			return;
		}

		if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		recallTime_ = _os_.getLong();
		if (_c_ < 6) {
			return;
		}

		if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		recallUid_ = _os_.getString();

		// Reached only with a count of at least 6; fields past the sixth are skipped.
		for (int i = 6; i < _c_; i++) {
			_os_.skipField();
		}
	}
}
