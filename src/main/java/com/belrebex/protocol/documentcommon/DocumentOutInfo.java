/*
 * Carries the full view of an outgoing document (title, reference number, status, source
 * organization, target organizations and a files string) and packs it into or out of a PackBuffer.
 * Each packData writes all six fields, in the order names() lists them. The source organization
 * and each target organization are written by their own packData right after a tag byte, so their
 * bytes are nested inside this object's. size adds their own sizes so that it matches what
 * packData writes.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DocumentOutInfo implements Packable {

	/**
	 * <pre>
	 * 标题
	 * </pre>
	 */
	protected String title_;
	/**
	 * <pre>
	 * 文号
	 * </pre>
	 */
	protected String refNo_;
	/**
	 * <pre>
	 * 状态
	 * </pre>
	 */
	protected int status_;
	/**
	 * <pre>
	 * 来源组织
	 * </pre>
	 */
	protected DocumentOutFromOrg fromOrg_ = new DocumentOutFromOrg();
	/**
	 * <pre>
	 * 目标组织
	 * </pre>
	 */
	protected ArrayList<DocumentOutToOrg> toOrgs_;
	/**
	 * <pre>
	 * 文件列表
	 * </pre>
	 */
	protected String files_;

	/**
	 * Field names in wire order, matching the count of 6 written by packData.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(6);
		list.add("title");
		list.add("refNo");
		list.add("status");
		list.add("fromOrg");
		list.add("toOrgs");
		list.add("files");
		return list;
	}

	public java.lang.String getFiles() {
		return files_;
	}

	public com.belrebex.protocol.documentcommon.DocumentOutFromOrg getFromOrg() {
		return fromOrg_;
	}

	public java.lang.String getRefNo() {
		return refNo_;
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
		_os_.putByte((byte) 6);

		_os_.putByte((byte) 3);
		_os_.putString(title_);

		_os_.putByte((byte) 3);
		_os_.putString(refNo_);

		_os_.putByte((byte) 2);
		_os_.putInt(status_);

		// The source organization is tag 6 followed by its own field count and fields. packData
		// and size need fromOrg_ to be non-null, which holds unless setFromOrg is given null.
		_os_.putByte((byte) 6);
		fromOrg_.packData(_os_);

		// List header: tag 4, element tag 6, then the count and each element; a null list writes
		// one zero byte in place of the count.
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

		_os_.putByte((byte) 3);
		_os_.putString(files_);

	}

	public void setFiles(java.lang.String files) {
		files_ = files;
	}

	public void setFromOrg(com.belrebex.protocol.documentcommon.DocumentOutFromOrg fromOrg) {
		fromOrg_ = fromOrg;
	}

	public void setRefNo(java.lang.String refNo) {
		refNo_ = refNo;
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
		_n_ += PackBuffer.sizeString(title_);

		_n_ += 1;
		_n_ += PackBuffer.sizeString(refNo_);

		_n_ += 1;
		_n_ += PackBuffer.sizeInt(status_);

		_n_ += 1;
		// The nested size already includes its own count byte, so only the tag byte is added here.
		_n_ += fromOrg_.size();

		// list type byte and element type byte
		_n_ += 2;
		if (toOrgs_ == null) {
			_n_ += 1;
		} else {
			_n_ += PackBuffer.sizeInt(toOrgs_.size());
			for (int i = 0; i < toOrgs_.size(); i++) {
				_n_ += toOrgs_.get(i).size();
			}
		}

		_n_ += 1;
		_n_ += PackBuffer.sizeString(files_);

		return _n_;
	}

	@Override
	public void unpackData(PackBuffer _os_) throws PackException {
		byte _c_ = _os_.getByte();
		// All six fields are required, so fewer is a length error.
		if (_c_ < 6) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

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

		if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte) 6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// A null source organization is replaced with a new one so the nested fields have an
		// object to be read into.
		if (fromOrg_ == null)
			fromOrg_ = new com.belrebex.protocol.documentcommon.DocumentOutFromOrg();
		fromOrg_.unpackData(_os_);

		if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		int toOrgsSize = _os_.getInt();
		// Rejects negative counts and counts over 10485760 before the value is used as a list
		// capacity.
		if (toOrgsSize > 10 * 1024 * 1024 || toOrgsSize < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// With a count of zero no list is created, and toOrgs_ keeps its previous value.
		if (toOrgsSize > 0) {
			toOrgs_ = new ArrayList<com.belrebex.protocol.documentcommon.DocumentOutToOrg>(toOrgsSize);
		}

		for (int i = 0; i < toOrgsSize; i++) {
			com.belrebex.protocol.documentcommon.DocumentOutToOrg _v_ = new com.belrebex.protocol.documentcommon.DocumentOutToOrg();
			_v_.unpackData(_os_);
			toOrgs_.add(_v_);
		}

		if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		files_ = _os_.getString();

		// Any fields beyond the sixth are skipped so the buffer ends after this object.
		for (int i = 6; i < _c_; i++) {
			_os_.skipField();
		}
	}
}
