/*
 * Holds the keys of a directory query (org id, share type, share id, directory id) and converts
 * them to and from a PackBuffer stream. packData writes a count byte and four tagged fields in
 * fixed order, unpackData reads them back in that order and checks each tag, and size() gives the
 * packed length.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CloudDiskQueryDir implements Packable {

	protected long orgId_;
	public long getOrgId(){
		return orgId_;
	}
	public void setOrgId(long orgId){
		this.orgId_ = orgId;
	}
	/**
	 * Packed as a single byte under tag 1, so it occupies one value byte on the wire.
	 */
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
	protected long dirId_;
	public long getDirId(){
		return dirId_;
	}
	public void setDirId(long dirId){
		this.dirId_ = dirId;
	}

	@Override
	public void packData(PackBuffer _packbuf_) {
		// All four fields are always written; none is optional.
		byte _fcount_ = 4;
		_packbuf_.putByte((byte) _fcount_);
		_packbuf_.putByte((byte) 2);
		_packbuf_.putLong(orgId_);
		_packbuf_.putByte((byte) 1);
		_packbuf_.putByte((byte) shareType_);
		_packbuf_.putByte((byte) 2);
		_packbuf_.putLong(shareId_);
		_packbuf_.putByte((byte) 2);
		_packbuf_.putLong(dirId_);
	}

	@Override
	public void unpackData(PackBuffer _packbuf_) throws PackException  {
		byte _fcount_ = _packbuf_.getByte();
		//-- check field count
		if ( _fcount_ < 4 ) {
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		// A tag mismatch throws error 5; fields decoded before it keep their new values.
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
		if ( !PackBuffer.matchType(_ftype_,(byte) 2) )
			throw (new PackException(5,"PACK_TYPEMATCH_ERROR"));
		dirId_ = _packbuf_.getLong();
		// Fields past the four known ones are skipped so later data in the buffer stays aligned.
		byte _findex_ = 4;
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
		// One tag byte plus one value byte for shareType_.
		size += 1 + 1;
		size += PackBuffer.getLongSize(shareId_) + 1;
		size += PackBuffer.getLongSize(dirId_) + 1;
		return size;
	}
	public static ArrayList<String> names(){
		ArrayList<String> _names_ = new ArrayList<String>(4);
		_names_.add("orgId");
		_names_.add("shareType");
		_names_.add("shareId");
		_names_.add("dirId");
		return _names_;
	}
}
