/*
 * Holds one chat group record (ids, name, operation type, storage size, time and a safety flag)
 * and converts it to and from a PackBuffer stream. packData writes a field count byte, then each
 * field as a type tag byte followed by its value, in a fixed order. unpackData reads the fields
 * back in that same order and checks each tag, and size() predicts the byte length packData will
 * produce. The last two fields are optional on the wire, so packData and size() must apply the
 * same rule for how many fields to send.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CloudDiskOrgChatGroupInfo implements Packable {

	protected long id_;
	public long getId(){
		return id_;
	}
	public void setId(long id){
		this.id_ = id;
	}
	protected long chatGroupId_;
	public long getChatGroupId(){
		return chatGroupId_;
	}
	public void setChatGroupId(long chatGroupId){
		this.chatGroupId_ = chatGroupId;
	}
	protected long deptId_;
	public long getDeptId(){
		return deptId_;
	}
	public void setDeptId(long deptId){
		this.deptId_ = deptId;
	}
	protected String name_;
	public String getName(){
		return name_;
	}
	public void setName(String name){
		this.name_ = name;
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
	 * Defaults to 0, and a 0 here together with a false openSafe_ lets packData leave this field
	 * off the wire.
	 */
	protected long time_ = 0;
	public long getTime(){
		return time_;
	}
	public void setTime(long time){
		this.time_ = time;
	}
	/**
	 * A true value forces all eight fields to be written, so time_ is then sent even when it is 0.
	 */
	protected boolean openSafe_ = false;
	public boolean getOpenSafe(){
		return openSafe_;
	}
	public void setOpenSafe(boolean openSafe){
		this.openSafe_ = openSafe;
	}

	@Override
	public void packData(PackBuffer _packbuf_) {
		// Traced: openSafe_ true gives 8; openSafe_ false with time_ 5 gives 7; openSafe_ false
		// with time_ 0 gives 6. Fields can only be dropped from the end because the reader matches
		// fields by position.
		byte _fcount_ = 8;
		if (!openSafe_) {
			_fcount_ --;
			if (time_ == 0) {
				_fcount_ --;
			}
		}
		_packbuf_.putByte((byte) _fcount_);
		_packbuf_.putByte((byte) 2);
		_packbuf_.putLong(id_);
		_packbuf_.putByte((byte) 2);
		_packbuf_.putLong(chatGroupId_);
		_packbuf_.putByte((byte) 2);
		_packbuf_.putLong(deptId_);
		_packbuf_.putByte((byte) 3);
		_packbuf_.putString(name_);
		_packbuf_.putByte((byte) 2);
		_packbuf_.putInt(optType_);
		_packbuf_.putByte((byte) 2);
		_packbuf_.putLong(storageSize_);
		// Count 6 stops after storageSize_; count 7 writes time_ but not openSafe_; count 8 writes
		// both.
		if (_fcount_ != 6) {
			_packbuf_.putByte((byte) 2);
			_packbuf_.putLong(time_);
			if (_fcount_ != 7) {
				_packbuf_.putByte((byte) 1);
				_packbuf_.putBoolean(openSafe_);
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
		// Each value is preceded by its type tag, and a mismatch throws error 5 before that value
		// is read; fields decoded earlier in this call keep their new values.
		byte _ftype_ = _packbuf_.getFieldType().baseType;
		if ( !PackBuffer.matchType(_ftype_,(byte) 2) )
			throw (new PackException(5,"PACK_TYPEMATCH_ERROR"));
		id_ = _packbuf_.getLong();
		_ftype_ = _packbuf_.getFieldType().baseType;
		if ( !PackBuffer.matchType(_ftype_,(byte) 2) )
			throw (new PackException(5,"PACK_TYPEMATCH_ERROR"));
		chatGroupId_ = _packbuf_.getLong();
		_ftype_ = _packbuf_.getFieldType().baseType;
		if ( !PackBuffer.matchType(_ftype_,(byte) 2) )
			throw (new PackException(5,"PACK_TYPEMATCH_ERROR"));
		deptId_ = _packbuf_.getLong();
		_ftype_ = _packbuf_.getFieldType().baseType;
		if ( !PackBuffer.matchType(_ftype_,(byte) 3) )
			throw (new PackException(5,"PACK_TYPEMATCH_ERROR"));
		name_ = _packbuf_.getString();
		_ftype_ = _packbuf_.getFieldType().baseType;
		if ( !PackBuffer.matchType(_ftype_,(byte) 2) )
			throw (new PackException(5,"PACK_TYPEMATCH_ERROR"));
		optType_ = _packbuf_.getInt();
		_ftype_ = _packbuf_.getFieldType().baseType;
		if ( !PackBuffer.matchType(_ftype_,(byte) 2) )
			throw (new PackException(5,"PACK_TYPEMATCH_ERROR"));
		storageSize_ = _packbuf_.getLong();
		// Optional fields are read only when the sender counted them; otherwise time_ and
		// openSafe_ keep whatever this object already held.
		if ( _fcount_ >= 7 ) {
			_ftype_ = _packbuf_.getFieldType().baseType;
			if ( !PackBuffer.matchType(_ftype_,(byte) 2) )
				throw (new PackException(5,"PACK_TYPEMATCH_ERROR"));
			time_ = _packbuf_.getLong();
			if ( _fcount_ >= 8 ) {
				_ftype_ = _packbuf_.getFieldType().baseType;
				if ( !PackBuffer.matchType(_ftype_,(byte) 1) )
					throw (new PackException(5,"PACK_TYPEMATCH_ERROR"));
				openSafe_ = _packbuf_.getBoolean();
			}
		}
		// Fields past the eight known ones are skipped one by one so the buffer ends positioned
		// after this record.
		byte _findex_ = 8;
		while (_findex_ < _fcount_ ) {
			_packbuf_.skipField();
			++_findex_;
		}
	}

	@Override
	public int size(){
		// field count byte
		int size = 1;
		// Repeats the trimming rule from packData so the computed length matches the bytes
		// actually written.
		byte _fcount_ = 8;
		if (!openSafe_) {
			_fcount_ --;
			if (time_ == 0) {
				_fcount_ --;
			}
		}
		// Each field costs its encoded value size plus one tag byte.
		size += PackBuffer.getLongSize(id_) + 1;
		size += PackBuffer.getLongSize(chatGroupId_) + 1;
		size += PackBuffer.getLongSize(deptId_) + 1;
		size += PackBuffer.getStringSize(name_) + 1;
		size += PackBuffer.getIntSize(optType_) + 1;
		size += PackBuffer.getLongSize(storageSize_) + 1;
		if (_fcount_ != 6) {
			size += PackBuffer.getLongSize(time_) + 1;
			if (_fcount_ != 7) {
				// One tag byte plus one byte for the boolean value.
				size += 1 + 1;
			}
		}
		return size;
	}
	/**
	 * Field names in the same order as the fields on the wire.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> _names_ = new ArrayList<String>(8);
		_names_.add("id");
		_names_.add("chatGroupId");
		_names_.add("deptId");
		_names_.add("name");
		_names_.add("optType");
		_names_.add("storageSize");
		_names_.add("time");
		_names_.add("openSafe");
		return _names_;
	}
}
