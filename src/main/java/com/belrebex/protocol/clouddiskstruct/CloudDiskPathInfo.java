/*
 * Holds a path entry with a long id and a string name, and converts it to and from a PackBuffer
 * stream as a count byte and two tagged fields, with size() giving the packed length.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CloudDiskPathInfo implements Packable {

	protected long id_;
	public long getId(){
		return id_;
	}
	public void setId(long id){
		this.id_ = id;
	}
	protected String name_;
	public String getName(){
		return name_;
	}
	public void setName(String name){
		this.name_ = name;
	}

	@Override
	public void packData(PackBuffer _packbuf_) {
		byte _fcount_ = 2;
		_packbuf_.putByte((byte) _fcount_);
		_packbuf_.putByte((byte) 2);
		_packbuf_.putLong(id_);
		_packbuf_.putByte((byte) 3);
		_packbuf_.putString(name_);
	}

	@Override
	public void unpackData(PackBuffer _packbuf_) throws PackException  {
		byte _fcount_ = _packbuf_.getByte();
		//-- check field count
		if ( _fcount_ < 2 ) {
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		byte _ftype_ = _packbuf_.getFieldType().baseType;
		if ( !PackBuffer.matchType(_ftype_,(byte) 2) )
			throw (new PackException(5,"PACK_TYPEMATCH_ERROR"));
		id_ = _packbuf_.getLong();
		_ftype_ = _packbuf_.getFieldType().baseType;
		if ( !PackBuffer.matchType(_ftype_,(byte) 3) )
			throw (new PackException(5,"PACK_TYPEMATCH_ERROR"));
		name_ = _packbuf_.getString();
		// Any fields beyond the two known ones are skipped so the buffer ends after this record.
		byte _findex_ = 2;
		while (_findex_ < _fcount_ ) {
			_packbuf_.skipField();
			++_findex_;
		}
	}

	@Override
	public int size(){
		// field count byte
		int size = 1;
		// Count byte plus a tag byte and encoded value for each of the two fields.
		size += PackBuffer.getLongSize(id_) + 1;
		size += PackBuffer.getStringSize(name_) + 1;
		return size;
	}
	public static ArrayList<String> names(){
		ArrayList<String> _names_ = new ArrayList<String>(2);
		_names_.add("id");
		_names_.add("name");
		return _names_;
	}
}
