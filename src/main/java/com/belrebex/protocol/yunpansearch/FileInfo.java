/*
 * Carries one file record of ten fields and converts it to and from the packed wire form. packData
 * writes a count of 10 and then each field behind a one-byte type tag. unpackData reads the count,
 * checks each tag against the one packData writes, and fills the fields in that same order. size
 * reports the byte length packData will produce, and names lists the field names in packing order.
 * Search responses decode a list of these records one after another from the same buffer.
 */
package com.belrebex.protocol.yunpansearch;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class FileInfo implements Packable {
	protected long id_;
	protected long orgId_;
	protected int shareType_;
	protected long shareId_;
	protected String name_;
	protected String fileKey_;
	protected long fileSize_;
	protected long gmtTime_;
	protected long parentId_;
	protected String uid_;

	@Override
	public void packData(PackBuffer _os_) {
		// Field count. The order of the packs below must match unpackData, size and names, or the
		// reading side puts values into the wrong fields.
		_os_.packByte((byte) 10);
		_os_.packByte((byte) 2);
		_os_.packLong(id_);
		_os_.packByte((byte) 2);
		_os_.packLong(orgId_);
		// shareType_ is an int but is tagged 2, the same tag the long fields use, and unpackData
		// expects tag 2 for it.
		_os_.packByte((byte) 2);
		_os_.packInt(shareType_);
		_os_.packByte((byte) 2);
		_os_.packLong(shareId_);
		_os_.packByte((byte) 3);
		_os_.packString(name_);
		_os_.packByte((byte) 3);
		_os_.packString(fileKey_);
		_os_.packByte((byte) 2);
		_os_.packLong(fileSize_);
		_os_.packByte((byte) 2);
		_os_.packLong(gmtTime_);
		_os_.packByte((byte) 2);
		_os_.packLong(parentId_);
		_os_.packByte((byte) 3);
		_os_.packString(uid_);
	}

	@Override
	public void unpackData(PackBuffer _is_) throws PackException {
		// This is the sender's field count. Fewer than 10 means required fields are missing, so
		// decoding stops with a length error before any field is set.
		byte _len_ = _is_.unpackByte();
		if (_len_ < 10)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// Each field is preceded by a type tag. A tag that does not match throws, and any earlier
		// fields of this object stay overwritten.
		if (!PackBuffer.matchType(_is_.unpackFieldType().baseType,
				(byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		id_ = _is_.unpackLong();
		if (!PackBuffer.matchType(_is_.unpackFieldType().baseType,
				(byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		orgId_ = _is_.unpackLong();
		if (!PackBuffer.matchType(_is_.unpackFieldType().baseType,
				(byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		shareType_ = _is_.unpackInt();
		if (!PackBuffer.matchType(_is_.unpackFieldType().baseType,
				(byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		shareId_ = _is_.unpackLong();
		if (!PackBuffer.matchType(_is_.unpackFieldType().baseType,
				(byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = _is_.unpackString();
		if (!PackBuffer.matchType(_is_.unpackFieldType().baseType,
				(byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		fileKey_ = _is_.unpackString();
		if (!PackBuffer.matchType(_is_.unpackFieldType().baseType,
				(byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		fileSize_ = _is_.unpackLong();
		if (!PackBuffer.matchType(_is_.unpackFieldType().baseType,
				(byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		gmtTime_ = _is_.unpackLong();
		if (!PackBuffer.matchType(_is_.unpackFieldType().baseType,
				(byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		parentId_ = _is_.unpackLong();
		if (!PackBuffer.matchType(_is_.unpackFieldType().baseType,
				(byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		uid_ = _is_.unpackString();
		// skip fields added by newer protocol versions
		for (int _i_ = 10; _i_ < _len_; ++_i_)
			_is_.skipField();
	}

	@Override
	public int size() {
		// Each field costs one tag byte plus its encoded value. With the leading count byte, that
		// is 11 fixed bytes before the value sizes.
		int _size_ = 0;
		_size_ += 1;
		_size_ += 1;
		_size_ += PackBuffer.sizeLong(id_);
		_size_ += 1;
		_size_ += PackBuffer.sizeLong(orgId_);
		_size_ += 1;
		_size_ += PackBuffer.sizeInt(shareType_);
		_size_ += 1;
		_size_ += PackBuffer.sizeLong(shareId_);
		_size_ += 1;
		_size_ += PackBuffer.sizeString(name_);
		_size_ += 1;
		_size_ += PackBuffer.sizeString(fileKey_);
		_size_ += 1;
		_size_ += PackBuffer.sizeLong(fileSize_);
		_size_ += 1;
		_size_ += PackBuffer.sizeLong(gmtTime_);
		_size_ += 1;
		_size_ += PackBuffer.sizeLong(parentId_);
		_size_ += 1;
		_size_ += PackBuffer.sizeString(uid_);
		return _size_;
	}

	public static ArrayList<String> names() {
		// Names follow the pack order, so index i names the i-th packed field.
		ArrayList<String> _names_ = new ArrayList<String>(10);
		_names_.add("id");
		_names_.add("orgId");
		_names_.add("shareType");
		_names_.add("shareId");
		_names_.add("name");
		_names_.add("fileKey");
		_names_.add("fileSize");
		_names_.add("gmtTime");
		_names_.add("parentId");
		_names_.add("uid");
		return _names_;
	}

	public long getId() {
		return this.id_;
	}

	public long getOrgId() {
		return this.orgId_;
	}

	public int getShareType() {
		return this.shareType_;
	}

	public long getShareId() {
		return this.shareId_;
	}

	public String getName() {
		return this.name_;
	}

	public String getFileKey() {
		return this.fileKey_;
	}

	public long getFileSize() {
		return this.fileSize_;
	}

	public long getGmtTime() {
		return this.gmtTime_;
	}

	public long getParentId() {
		return this.parentId_;
	}

	public String getUid() {
		return this.uid_;
	}

	public void setId(long id_) {
		this.id_ = id_;
	}

	public void setOrgId(long orgId_) {
		this.orgId_ = orgId_;
	}

	public void setShareType(int shareType_) {
		this.shareType_ = shareType_;
	}

	public void setShareId(long shareId_) {
		this.shareId_ = shareId_;
	}

	public void setName(String name_) {
		this.name_ = name_;
	}

	public void setFileKey(String fileKey_) {
		this.fileKey_ = fileKey_;
	}

	public void setFileSize(long fileSize_) {
		this.fileSize_ = fileSize_;
	}

	public void setGmtTime(long gmtTime_) {
		this.gmtTime_ = gmtTime_;
	}

	public void setParentId(long parentId_) {
		this.parentId_ = parentId_;
	}

	public void setUid(String uid_) {
		this.uid_ = uid_;
	}
}
