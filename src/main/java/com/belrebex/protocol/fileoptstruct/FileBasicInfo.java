package com.belrebex.protocol.fileoptstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * Two-field record: id as a long (tag 2), then checkCode as a string (tag 3), after a count byte.
 * The order must match across packData, size, unpackData and names.
 */
public class FileBasicInfo  implements Packable  {

	public FileBasicInfo(){
	}
	protected long id_;
	protected String checkCode_;
	public String getCheckCode() {
		return checkCode_;
	}
	public long getId() {
		return id_;
	}
	@Override
	public void packData(PackBuffer packbuffer){
		//compute the number of elements
		byte ele = 2;
		//pack the number of elements
		packbuffer.putByte((byte)ele);
		//pack the id_
		packbuffer.putByte((byte)2);
		packbuffer.putLong(id_);
		//pack the checkCode_
		packbuffer.putByte((byte)3);
		packbuffer.putString(checkCode_);
	}
	public void setCheckCode(String s) {
		checkCode_ = s;
	}
	public void setId(long l) {
		id_ = l;
	}
	@Override
	public int size(){
		int len = 1;
		len += 1;//for head of id_
		len += PackBuffer.sizeOfLong(id_);
		len += 1;//for head of checkCode_
		len += PackBuffer.sizeOfString(checkCode_);
		return len;
	}
	@Override
	public void unpackData(PackBuffer packbuffer) throws PackException {
		//unpack the head of the struct
		byte ele = packbuffer.getByte();
		// Fewer than two fields is a length error. A field with the wrong type in either slot is a
		// type-match error.
		if(ele < 2){
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		//unpack the id_;
		if (PackBuffer.matchType(packbuffer.getHead().type, (byte)2)) {
			id_ = packbuffer.getLong();
		}else{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		//unpack the checkCode_;
		if (PackBuffer.matchType(packbuffer.getHead().type, (byte)3)) {
			checkCode_ = packbuffer.getString();
		}else{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		// Any trailing fields beyond the two known ones are skipped.
		for (int i = 2; i < ele; i++){
			packbuffer.skipField();
		}
	}
	public static ArrayList<String> names(){
		ArrayList<String> list = new ArrayList<>(2);
		list.add("id");
		list.add("checkCode");
		return list;
	}
}
