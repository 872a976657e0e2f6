/*
 * Serializes a user record of uid, name and mobile to and from a PackBuffer, with mobile as an
 * optional trailing field. packData writes a field count, then a type byte and a string for each
 * field. size returns the byte length packData will write, and unpackData reads the same layout
 * back. All three follow the same rule: an empty mobile is left out and the count drops from 3 to
 * 2.
 */
package com.belrebex.protocol.userstoragecenter;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class StorageUser implements Packable{

	/**
	 * Defaults to empty, so a new record packs only uid and name unless a mobile is set.
	 */
	protected String	 mobile_ = "";
	protected String	 name_;
	protected String	 uid_;
	
	/**
	 * Field names in the order they are written.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> _fields_ = new ArrayList<String>(3);
		_fields_.add("uid");
		_fields_.add("name");
		_fields_.add("mobile");
		
		return _fields_;
	}
	
	public String getMobile() {
		return this.mobile_;
	}
	public String getName() {
		return this.name_;
	}
	public String getUid() {
		return this.uid_;
	}
	
	public void packData(PackBuffer bb) {
		byte _num_ = 3;
		// Example: uid "a", name "b", mobile "" gives count 2 and two tag-and-string pairs, with
		// no mobile.
		if("".equals(this.mobile_)){
			_num_--;
		}
		bb.putByte((byte)_num_);
		bb.putByte((byte)3);
		bb.putString(this.uid_);
		bb.putByte((byte)3);
		bb.putString(this.name_);
		if(_num_==2) return ;
		
		bb.putByte((byte)3);
		bb.putString(this.mobile_);
	} 
	public void setMobile(String mobile_) {
		this.mobile_=mobile_;
	}
	public void setName(String name_) {
		this.name_=name_;
	}
	public void setUid(String uid_) {
		this.uid_=uid_;
	}
	public int size() {
		int _nsize_ = 0;
		byte _num_ = 3;
		if("".equals(this.mobile_)){
			_num_--;
		}
		// The 3 counts the field-count byte plus the type bytes before uid and name.
		_nsize_+=3+PackBuffer.stringSize(this.uid_);
		_nsize_+=PackBuffer.stringSize(this.name_);
		if(_num_==2) return _nsize_;
		
		_nsize_+=1+PackBuffer.stringSize(this.mobile_);
		return _nsize_;
	} 
	
	public void unpackData(PackBuffer bb) throws PackException
	{
		// top level
		byte _num_ = bb.getByte();
		// A count below 2 means uid or name is missing.
		if(_num_ < 2) {throw new PackException(3,"PACK_LENGTH_ERROR");}
		// optional mobile;
		
		if(!PackBuffer.matchType(bb.getFieldType().baseType, (byte)3))
		throw new PackException(5, "PACK_TYPEMATCH_ERROR"); 
		
		this.uid_=bb.getString();
		
		if(!PackBuffer.matchType(bb.getFieldType().baseType, (byte)3))
		throw new PackException(5, "PACK_TYPEMATCH_ERROR"); 
		
		this.name_=bb.getString();
		
		// Without a third field, mobile_ keeps its current value, which is "" on a new object.
		if(_num_ >= 3) {
			if(!PackBuffer.matchType(bb.getFieldType().baseType, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR"); 
			
			this.mobile_=bb.getString();
			
		}
		// Extra fields past the three known ones are skipped, so the read position ends after this
		// record.
		for (int i=3; i<_num_; i++) {
			bb.skipField();
		}
	}

}
