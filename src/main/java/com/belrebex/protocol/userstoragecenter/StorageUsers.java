/*
 * Packs a list of StorageUser records as one field, passing each element to StorageUser's
 * packData, size and unpackData. The layout is a field count of 1, type bytes 4 and 6, an int
 * element count, then each user in order. size must match packData byte for byte, or buffers sized
 * from it will be wrong.
 */
package com.belrebex.protocol.userstoragecenter;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class StorageUsers implements Packable{

	protected ArrayList<StorageUser>	 users_;
	
	public static ArrayList<String> names(){
		ArrayList<String> _fields_ = new ArrayList<String>(1);
		_fields_.add("users");
		
		return _fields_;
	}
	
	public ArrayList<StorageUser> getUsers() {
		return this.users_;
	}
	
	public void packData(PackBuffer bb) {
		byte _num_ = 1;
		bb.putByte((byte)_num_);
		bb.putByte((byte)4);
		bb.putByte((byte)6);
		if (this.users_ == null) {
			// A null list is written as a single 0 byte in place of the int count.
			bb.putByte((byte)0);
		} else {
			bb.putInt((int)this.users_.size());
			for(int i=0; i<this.users_.size(); i++) {
				this.users_.get(i).packData(bb);
			}
		}
	} 
	public void setUsers(ArrayList<StorageUser> users_) {
		this.users_=users_;
	}
	public int size() {
		int _nsize_ = 0;
		if (this.users_ == null) {
			// The 4 counts the field-count byte, two type bytes and the single zero byte.
			_nsize_ += 4;
		} else {
			_nsize_ += 3+PackBuffer.intSize(this.users_.size());
			for(int i=0; i<this.users_.size(); i++) {
				_nsize_ += this.users_.get(i).size();
			}
		}
		return _nsize_;
	} 
	
	public void unpackData(PackBuffer bb) throws PackException
	{
		// top level
		byte _num_ = bb.getByte();
		if(_num_ < 1) {throw new PackException(3,"PACK_LENGTH_ERROR");}
		// optional users;
		
		if(!PackBuffer.matchType(bb.getFieldType().baseType, (byte)4))
		throw new PackException(5, "PACK_TYPEMATCH_ERROR"); 
		
		int _psize_ = bb.getInt();
		// A negative count, or one above 10485760, fails before any list is allocated.
		if(_psize_> 10485760 || _psize_ < 0) throw new PackException(3,"PACK_LENGTH_ERROR");
		// With a count of 0, users_ is not assigned; the loop below does not run, so no add
		// happens on a null list.
		if(_psize_ > 0)this.users_=new ArrayList<StorageUser>(_psize_);
		for(int _i_=0;_i_<_psize_; _i_++) {
			StorageUser _dst_=new StorageUser();
			_dst_.unpackData(bb);
			this.users_.add(_dst_);
		}
		for (int i=1; i<_num_; i++) {
			bb.skipField();
		}
	}

}
