/*
 * Describes a file located inside a share (org id, share type, share id, share name), with a
 * nested file record and a list of path entries, and converts it to and from a PackBuffer stream.
 * packData writes a count byte and six tagged fields, delegating the nested record and each list
 * element to their own packData. unpackData reads the fields back in the same order and calls each
 * nested unpackData, and size() sums the same parts so it matches packData's output.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CloudDiskPathFile implements Packable {

	protected long orgId_;
	public long getOrgId(){
		return orgId_;
	}
	public void setOrgId(long orgId){
		this.orgId_ = orgId;
	}
	protected byte shareType_;
	public byte getShareType(){
		return shareType_;
	}
	public void setShareType(byte shareType){
		this.shareType_ = shareType;
	}
	protected long shareId_;
	public long getShareId(){
		return shareId_;
	}
	public void setShareId(long shareId){
		this.shareId_ = shareId;
	}
	protected String shareName_;
	public String getShareName(){
		return shareName_;
	}
	public void setShareName(String shareName){
		this.shareName_ = shareName;
	}
	/**
	 * Starts non-null because packData and size() call into it directly.
	 */
	protected CloudDiskFileInfo info_ = new CloudDiskFileInfo();
	public CloudDiskFileInfo getInfo(){
		return info_;
	}
	public void setInfo(CloudDiskFileInfo info){
		this.info_ = info;
	}
	/**
	 * May stay null; packData then writes an empty list and size() counts it as such.
	 */
	protected ArrayList<CloudDiskPathInfo> paths_;
	public ArrayList<CloudDiskPathInfo> getPaths(){
		return paths_;
	}
	public void setPaths(ArrayList<CloudDiskPathInfo> paths){
		this.paths_ = paths;
	}

	@Override
	public void packData(PackBuffer _packbuf_) {
		byte _fcount_ = 6;
		_packbuf_.putByte((byte) _fcount_);
		_packbuf_.putByte((byte) 2);
		_packbuf_.putLong(orgId_);
		_packbuf_.putByte((byte) 1);
		_packbuf_.putByte((byte) shareType_);
		_packbuf_.putByte((byte) 2);
		_packbuf_.putLong(shareId_);
		_packbuf_.putByte((byte) 3);
		_packbuf_.putString(shareName_);
		// Tag 6 precedes a nested record, which writes its own field count and fields.
		_packbuf_.putByte((byte) 6);
		info_.packData(_packbuf_);
		// Tag 4 starts the list, followed by the element tag 6 and then the element count.
		_packbuf_.putByte((byte) 4);
		_packbuf_.putByte((byte) 6);
		if (paths_ == null) {
			// A null list is written as a single zero byte for the count, with no elements after
			// it.
			_packbuf_.putByte((byte) 0);
		} else {
			_packbuf_.putInt(paths_.size());
			for (int i=0; i<paths_.size(); ++i) {
				paths_.get(i).packData(_packbuf_);
			}
		}
	}

	@Override
	public void unpackData(PackBuffer _packbuf_) throws PackException  {
		byte _fcount_ = _packbuf_.getByte();
		//-- check field count
		if ( _fcount_ < 6 ) {
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		byte _ftype_ = _packbuf_.getFieldType().baseType;
		if ( !PackBuffer.matchType(_ftype_,(byte) 2) )
			throw (new PackException(5,"PACK_TYPEMATCH_ERROR"));
		orgId_ = _packbuf_.getLong();
		_ftype_ = _packbuf_.getFieldType().baseType;
		if ( !PackBuffer.matchType(_ftype_,(byte) 1) )
			throw (new PackException(5,"PACK_TYPEMATCH_ERROR"));
		shareType_ = _packbuf_.getByte();
		_ftype_ = _packbuf_.getFieldType().baseType;
		if ( !PackBuffer.matchType(_ftype_,(byte) 2) )
			throw (new PackException(5,"PACK_TYPEMATCH_ERROR"));
		shareId_ = _packbuf_.getLong();
		_ftype_ = _packbuf_.getFieldType().baseType;
		if ( !PackBuffer.matchType(_ftype_,(byte) 3) )
			throw (new PackException(5,"PACK_TYPEMATCH_ERROR"));
		shareName_ = _packbuf_.getString();
		_ftype_ = _packbuf_.getFieldType().baseType;
		if ( !PackBuffer.matchType(_ftype_,(byte) 6) )
			throw (new PackException(5,"PACK_TYPEMATCH_ERROR"));
		// Recreated if it was set to null, so the nested record always has an object to decode
		// into.
		if (info_ == null) {
			info_ = new CloudDiskFileInfo();
		}
		info_.unpackData(_packbuf_);
		_ftype_ = _packbuf_.getFieldType().baseType;
		if ( !PackBuffer.matchType(_ftype_,(byte) 4) )
			throw (new PackException(5,"PACK_TYPEMATCH_ERROR"));
		int _size_ = _packbuf_.getInt();
		// The element count must lie between 0 and 10485760 before any list is allocated, or
		// decoding fails with error 3.
		if (_size_ > 10485760 || _size_ < 0) {
			throw (new PackException(3,"PACK_LENGTH_ERROR"));
		}
		// A new list is created only for a positive count; with a count of 0, paths_ keeps its
		// previous value.
		if (_size_ > 0) {
			paths_ = new ArrayList<CloudDiskPathInfo>(_size_);
		}
		for (int i=0; i<_size_; ++i) {
			CloudDiskPathInfo _h_ = new CloudDiskPathInfo();
			_h_.unpackData(_packbuf_);
			paths_.add(_h_);
		}
		byte _findex_ = 6;
		while (_findex_ < _fcount_ ) {
			_packbuf_.skipField();
			++_findex_;
		}
	}

	@Override
	public int size(){
		// field count byte
		int size = 1;
		size += PackBuffer.getLongSize(orgId_) + 1;
		size += 1 + 1;
		size += PackBuffer.getLongSize(shareId_) + 1;
		size += PackBuffer.getStringSize(shareName_) + 1;
		// The nested record's size plus its tag byte plus the list's tag byte.
		size += info_.size() + 1 + 1 ;
		if (paths_ == null) {
			// Element tag byte plus the single zero count byte written for a null list.
			size += 1 + 1;
		} else {
			// Element tag byte plus the encoded count, followed by every element's own size.
			size += PackBuffer.getIntSize(paths_.size()) + 1;
			for (int i=0; i<paths_.size(); ++i) {
				size += paths_.get(i).size();
			}
		}
		return size;
	}
	public static ArrayList<String> names(){
		ArrayList<String> _names_ = new ArrayList<String>(6);
		_names_.add("orgId");
		_names_.add("shareType");
		_names_.add("shareId");
		_names_.add("shareName");
		_names_.add("info");
		_names_.add("paths");
		return _names_;
	}
}
