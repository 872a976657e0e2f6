/*
 * Holds the receiving side's summary of a document (id, title, reference number, status, source
 * organization id and name, and send, sign and reply times) and moves it to and from a PackBuffer.
 * packData writes a count of 9, then each field as a type tag and its value. size returns the byte
 * count of that output. unpackData reads the same nine fields in the same order. Status is an int,
 * the id and times are longs, and the remaining fields are strings.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DocumentOutToBasic implements Packable {

	/**
	 * <pre>
	 * 公文id
	 * </pre>
	 */
	protected long id_;
	/**
	 * <pre>
	 * 文件标题
	 * </pre>
	 */
	protected String title_;
	/**
	 * <pre>
	 * 文件发文号
	 * </pre>
	 */
	protected String refNo_;
	/**
	 * <pre>
	 * 文件状态
	 * </pre>
	 */
	protected int status_;
	/**
	 * <pre>
	 * 来源组织id
	 * </pre>
	 */
	protected long fromOrgId_;
	/**
	 * <pre>
	 * 来源组织名字
	 * </pre>
	 */
	protected String fromOrgName_;
	/**
	 * <pre>
	 * 下发的时间
	 * </pre>
	 */
	protected long sendTime_;
	/**
	 * <pre>
	 * 签收时间
	 * </pre>
	 */
	protected long signTime_;
	/**
	 * <pre>
	 * 回复时间
	 * </pre>
	 */
	protected long backTime_;

	/**
	 * Field names in wire order; the capacity of 9 equals the field count packData writes.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(9);
		list.add("id");
		list.add("title");
		list.add("refNo");
		list.add("status");
		list.add("fromOrgId");
		list.add("fromOrgName");
		list.add("sendTime");
		list.add("signTime");
		list.add("backTime");
		return list;
	}

	public long getBackTime() {
		return backTime_;
	}

	public long getFromOrgId() {
		return fromOrgId_;
	}

	public java.lang.String getFromOrgName() {
		return fromOrgName_;
	}

	public long getId() {
		return id_;
	}

	public java.lang.String getRefNo() {
		return refNo_;
	}

	public long getSendTime() {
		return sendTime_;
	}

	public long getSignTime() {
		return signTime_;
	}

	public int getStatus() {
		return status_;
	}

	public java.lang.String getTitle() {
		return title_;
	}

	@Override
	public void packData(PackBuffer _os_) {
		// Count byte; unpackData rejects fewer than 9 and skips any after the ninth.
		_os_.putByte((byte) 9);

		_os_.putByte((byte) 2);
		_os_.putLong(id_);

		_os_.putByte((byte) 3);
		_os_.putString(title_);

		_os_.putByte((byte) 3);
		_os_.putString(refNo_);

		// status_ is an int but shares tag 2 with the long fields, so it is written with putInt,
		// sized with sizeInt and read with getInt.
		_os_.putByte((byte) 2);
		_os_.putInt(status_);

		_os_.putByte((byte) 2);
		_os_.putLong(fromOrgId_);

		_os_.putByte((byte) 3);
		_os_.putString(fromOrgName_);

		_os_.putByte((byte) 2);
		_os_.putLong(sendTime_);

		_os_.putByte((byte) 2);
		_os_.putLong(signTime_);

		_os_.putByte((byte) 2);
		_os_.putLong(backTime_);

	}

	public void setBackTime(long backTime) {
		backTime_ = backTime;
	}

	public void setFromOrgId(long fromOrgId) {
		fromOrgId_ = fromOrgId;
	}

	public void setFromOrgName(java.lang.String fromOrgName) {
		fromOrgName_ = fromOrgName;
	}

	public void setId(long id) {
		id_ = id;
	}

	public void setRefNo(java.lang.String refNo) {
		refNo_ = refNo;
	}

	public void setSendTime(long sendTime) {
		sendTime_ = sendTime;
	}

	public void setSignTime(long signTime) {
		signTime_ = signTime;
	}

	public void setStatus(int status) {
		status_ = status;
	}

	public void setTitle(java.lang.String title) {
		title_ = title;
	}

	@Override
	public int size() {
		// field count byte
		int _n_ = 1;

		// Each field costs one tag byte plus the size PackBuffer computes from its value, so the
		// total depends on the values and not only on the field count.
		_n_ += 1;
		_n_ += PackBuffer.sizeLong(id_);

		_n_ += 1;
		_n_ += PackBuffer.sizeString(title_);

		_n_ += 1;
		_n_ += PackBuffer.sizeString(refNo_);

		_n_ += 1;
		_n_ += PackBuffer.sizeInt(status_);

		_n_ += 1;
		_n_ += PackBuffer.sizeLong(fromOrgId_);

		_n_ += 1;
		_n_ += PackBuffer.sizeString(fromOrgName_);

		_n_ += 1;
		_n_ += PackBuffer.sizeLong(sendTime_);

		_n_ += 1;
		_n_ += PackBuffer.sizeLong(signTime_);

		_n_ += 1;
		_n_ += PackBuffer.sizeLong(backTime_);

		return _n_;
	}

	@Override
	public void unpackData(PackBuffer _os_) throws PackException {
		byte _c_ = _os_.getByte();
		// All nine fields are required, so a smaller count is a length error raised before any
		// field is read.
		if (_c_ < 9) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// Each tag is checked before its value is read. On a mismatch a type error is thrown, and
		// fields read before that point have already been overwritten.
		if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		id_ = _os_.getLong();

		if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		title_ = _os_.getString();

		if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		refNo_ = _os_.getString();

		if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		status_ = _os_.getInt();

		if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		fromOrgId_ = _os_.getLong();

		if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		fromOrgName_ = _os_.getString();

		if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		sendTime_ = _os_.getLong();

		if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		signTime_ = _os_.getLong();

		if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		backTime_ = _os_.getLong();

		// Fields beyond the ninth are skipped so the buffer is positioned after this object.
		for (int i = 9; i < _c_; i++) {
			_os_.skipField();
		}
	}
}
