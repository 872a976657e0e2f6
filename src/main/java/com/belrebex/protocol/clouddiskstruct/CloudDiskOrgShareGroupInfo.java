/*
 * Holds a share group record (id, name, creator id and name, operation type, storage size and
 * time) and converts it to and from a PackBuffer stream. packData writes a count byte, then each
 * field as a type tag byte and its value in fixed order; unpackData reads them back in the same
 * order and checks each tag; size() predicts the packed length. Only the trailing time field is
 * optional: it is sent only when nonzero, and packData and size() share that rule.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CloudDiskOrgShareGroupInfo implements Packable {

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
	protected String creatorId_;
	public String getCreatorId(){
		return creatorId_;
	}
	public void setCreatorId(String creatorId){
		this.creatorId_ = creatorId;
	}
	protected String creatorName_;
	public String getCreatorName(){
		return creatorName_;
	}
	public void setCreatorName(String creatorName){
		this.creatorName_ = creatorName;
	}
	protected int optType_;
	public int getOptType(){
		return optType_;
	}
	public void setOptType(int optType){
		this.optType_ = optType;
	}
	protected long storageSize_;
	public long getStorageSize(){
		return storageSize_;
	}
	public void setStorageSize(long storageSize){
		this.storageSize_ = storageSize;
	}
	/**
	 * A value of 0 makes packData omit this field from the wire.
	 */
	protected long time_ = 0;
	public long getTime(){
		return time_;
	}
	public void setTime(long time){
		this.time_ = time;
	}

	@Override
	public void packData(PackBuffer _packbuf_) {
		// time_ 0 gives count 6 and drops the last field; any other value, negatives included,
		// gives 7.
		byte _fcount_ = 7;
		if (time_ == 0) {
			_fcount_ --;
		}
		_packbuf_.putByte((byte) _fcount_);
		_packbuf_.putByte((byte) 2);
		_packbuf_.putLong(id_);
		_packbuf_.putByte((byte) 3);
		_packbuf_.putString(name_);
		_packbuf_.putByte((byte) 3);
		_packbuf_.putString(creatorId_);
		_packbuf_.putByte((byte) 3);
		_packbuf_.putString(creatorName_);
		_packbuf_.putByte((byte) 2);
		_packbuf_.putInt(optType_);
		_packbuf_.putByte((byte) 2);
		_packbuf_.putLong(storageSize_);
		// Count 6 stops after storageSize_, matching what unpackData accepts as the minimum.
		if (_fcount_ != 6) {
			_packbuf_.putByte((byte) 2);
			_packbuf_.putLong(time_);
		}
	}

	@Override
	public void unpackData(PackBuffer _packbuf_) throws PackException  {
		byte _fcount_ = _packbuf_.getByte();
		//-- check field count
		if ( _fcount_ < 6 ) {
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		// Each tag is checked before its value is read, and a mismatch throws error 5 with earlier
		// fields already assigned.
		byte _ftype_ = _packbuf_.getFieldType().baseType;
		if ( !PackBuffer.matchType(_ftype_,(byte) 2) )
			throw (new PackException(5,"PACK_TYPEMATCH_ERROR"));
		id_ = _packbuf_.getLong();
		_ftype_ = _packbuf_.getFieldType().baseType;
		if ( !PackBuffer.matchType(_ftype_,(byte) 3) )
			throw (new PackException(5,"PACK_TYPEMATCH_ERROR"));
		name_ = _packbuf_.getString();
		_ftype_ = _packbuf_.getFieldType().baseType;
		if ( !PackBuffer.matchType(_ftype_,(byte) 3) )
			throw (new PackException(5,"PACK_TYPEMATCH_ERROR"));
		creatorId_ = _packbuf_.getString();
		_ftype_ = _packbuf_.getFieldType().baseType;
		if ( !PackBuffer.matchType(_ftype_,(byte) 3) )
			throw (new PackException(5,"PACK_TYPEMATCH_ERROR"));
		creatorName_ = _packbuf_.getString();
		_ftype_ = _packbuf_.getFieldType().baseType;
		if ( !PackBuffer.matchType(_ftype_,(byte) 2) )
			throw (new PackException(5,"PACK_TYPEMATCH_ERROR"));
		optType_ = _packbuf_.getInt();
		_ftype_ = _packbuf_.getFieldType().baseType;
		if ( !PackBuffer.matchType(_ftype_,(byte) 2) )
			throw (new PackException(5,"PACK_TYPEMATCH_ERROR"));
		storageSize_ = _packbuf_.getLong();
		// _findex_ serves both as the threshold for the optional time field and as the starting
		// index for skipping unknown trailing fields.
		byte _findex_ = 7;
		// When the sender omitted time, time_ keeps the value this object already held.
		if ( _fcount_ >= _findex_ ) {
			_ftype_ = _packbuf_.getFieldType().baseType;
			if ( !PackBuffer.matchType(_ftype_,(byte) 2) )
				throw (new PackException(5,"PACK_TYPEMATCH_ERROR"));
			time_ = _packbuf_.getLong();
		}
		// Extra fields from a longer layout are skipped so the buffer ends after this record.
		while (_findex_ < _fcount_ ) {
			_packbuf_.skipField();
			++_findex_;
		}
	}

	@Override
	public int size(){
		// field count byte
		int size = 1;
		// Same trimming rule as packData, so the length counted here equals the bytes written.
		byte _fcount_ = 7;
		if (time_ == 0) {
			_fcount_ --;
		}
		size += PackBuffer.getLongSize(id_) + 1;
		size += PackBuffer.getStringSize(name_) + 1;
		size += PackBuffer.getStringSize(creatorId_) + 1;
		size += PackBuffer.getStringSize(creatorName_) + 1;
		size += PackBuffer.getIntSize(optType_) + 1;
		size += PackBuffer.getLongSize(storageSize_) + 1;
		if (_fcount_ != 6) {
			size += PackBuffer.getLongSize(time_) + 1;
		}
		return size;
	}
	/**
	 * Field names in wire order.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> _names_ = new ArrayList<String>(7);
		_names_.add("id");
		_names_.add("name");
		_names_.add("creatorId");
		_names_.add("creatorName");
		_names_.add("optType");
		_names_.add("storageSize");
		_names_.add("time");
		return _names_;
	}
}
