/*
 * Holds the summary of one outgoing document (id, title, reference number, status, send time and
 * target organizations) and moves it to and from a PackBuffer. packData writes a field-count byte
 * of 6, then each field as a type-tag byte followed by its value, in a fixed order. size returns
 * the byte count of that output without writing, so the two must change together. unpackData reads
 * the fields back in the same order and checks each tag. Each target organization is packed, sized
 * and read by its own DocumentOutToOrg methods.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DocumentOutFromBasic implements Packable {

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
	 * 下发的时间
	 * </pre>
	 */
	protected long sendTime_;
	/**
	 * <pre>
	 * 目标组织 
	 * </pre>
	 */
	protected ArrayList<DocumentOutToOrg> toOrgs_;

	/**
	 * Field names in the order packData writes them, so position i here is the i-th field on the
	 * wire.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(6);
		list.add("id");
		list.add("title");
		list.add("refNo");
		list.add("status");
		list.add("sendTime");
		list.add("toOrgs");
		return list;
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

	public int getStatus() {
		return status_;
	}

	public java.lang.String getTitle() {
		return title_;
	}

	public java.util.ArrayList<com.belrebex.protocol.documentcommon.DocumentOutToOrg> getToOrgs() {
		return toOrgs_;
	}

	@Override
	public void packData(PackBuffer _os_) {
		// Number of fields that follow; unpackData rejects fewer than 6 and skips any beyond 6.
		_os_.putByte((byte) 6);

		// Tag 2 precedes both the long and int fields here, and tag 3 precedes the strings.
		_os_.putByte((byte) 2);
		_os_.putLong(id_);

		_os_.putByte((byte) 3);
		_os_.putString(title_);

		_os_.putByte((byte) 3);
		_os_.putString(refNo_);

		_os_.putByte((byte) 2);
		_os_.putInt(status_);

		_os_.putByte((byte) 2);
		_os_.putLong(sendTime_);

		// List header: tag 4 for the list, then 6 for its element type, then the element count and
		// each element in turn; a null list writes a single zero byte in place of the count.
		_os_.putByte((byte) 4);
		_os_.putByte((byte) 6);
		if (toOrgs_ == null) {
			_os_.putByte((byte) 0);
		} else {
			_os_.putInt(toOrgs_.size());
			for (int i = 0; i < toOrgs_.size(); i++) {
				toOrgs_.get(i).packData(_os_);
			}
		}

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

	public void setStatus(int status) {
		status_ = status;
	}

	public void setTitle(java.lang.String title) {
		title_ = title;
	}

	public void setToOrgs(java.util.ArrayList<com.belrebex.protocol.documentcommon.DocumentOutToOrg> toOrgs) {
		toOrgs_ = toOrgs;
	}

	@Override
	public int size() {
		// field count byte
		int _n_ = 1;

		_n_ += 1;
		_n_ += PackBuffer.sizeLong(id_);

		_n_ += 1;
		_n_ += PackBuffer.sizeString(title_);

		_n_ += 1;
		_n_ += PackBuffer.sizeString(refNo_);

		_n_ += 1;
		_n_ += PackBuffer.sizeInt(status_);

		_n_ += 1;
		_n_ += PackBuffer.sizeLong(sendTime_);

		// list type byte and element type byte
		_n_ += 2;
		// Mirrors packData: a null list costs one byte, otherwise the encoded count plus each
		// element's size; two elements of 10 and 12 bytes add sizeInt(2) + 22.
		if (toOrgs_ == null) {
			_n_ += 1;
		} else {
			_n_ += PackBuffer.sizeInt(toOrgs_.size());
			for (int i = 0; i < toOrgs_.size(); i++) {
				_n_ += toOrgs_.get(i).size();
			}
		}

		return _n_;
	}

	@Override
	public void unpackData(PackBuffer _os_) throws PackException {
		byte _c_ = _os_.getByte();
		if (_c_ < 6) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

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
		sendTime_ = _os_.getLong();

		if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		// The count is bounded to 0..10485760 before it becomes the list capacity, so a corrupt
		// count cannot force a huge allocation.
		int toOrgsSize = _os_.getInt();
		if (toOrgsSize > 10 * 1024 * 1024 || toOrgsSize < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// A count of zero allocates no list, so toOrgs_ keeps whatever it held before this call.
		if (toOrgsSize > 0) {
			toOrgs_ = new ArrayList<com.belrebex.protocol.documentcommon.DocumentOutToOrg>(toOrgsSize);
		}

		for (int i = 0; i < toOrgsSize; i++) {
			com.belrebex.protocol.documentcommon.DocumentOutToOrg _v_ = new com.belrebex.protocol.documentcommon.DocumentOutToOrg();
			_v_.unpackData(_os_);
			toOrgs_.add(_v_);
		}

		// Fields past the sixth are skipped so the buffer is left just after this object.
		for (int i = 6; i < _c_; i++) {
			_os_.skipField();
		}
	}
}
