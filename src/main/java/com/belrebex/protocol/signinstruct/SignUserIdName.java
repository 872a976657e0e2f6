/*
 * Pairs a user id with a name and converts it to and from the PackBuffer wire form: a field count
 * of 2, then each string preceded by tag 3. size adds one byte for the count plus a tag byte and
 * sizeOfString for each string, matching what packData writes. unpackData checks the tag before
 * each string and skips any fields a sender appends.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class SignUserIdName implements Packable{
	protected String uid_; 
	protected String name_;


	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(2);
		list.add("uid");
		list.add("name");
		return list;
	}
	public String getName() {
		return name_;
	}
	public String getUid() {
		return uid_;
	}
	@Override
	public void packData(PackBuffer packBuffer) {
		byte fieldcount = 2;

		// pack fieldcount
		packBuffer.packByte(fieldcount);
		packBuffer.packByte((byte)3);
		packBuffer.packString(uid_);
		packBuffer.packByte((byte)3);
		packBuffer.packString(name_);
 	}
	public void setName(String name_) {
        this.name_ = name_;
	}
	public void setUid(String uid_) {
        this.uid_ = uid_;
	}
	@Override
	public int size() {
		int totalsize = 0;

		totalsize += 1; //for fieldcount
		totalsize += 1; //for field type
		totalsize += PackBuffer.sizeOfString(uid_);
		totalsize += 1; //for field type
		totalsize += PackBuffer.sizeOfString(name_);

		return totalsize;
	}
	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException {
		byte fieldcount = packBuffer.unpackByte();
		int packlen = 2;

		// Fewer than two fields is rejected because both strings are required.
		if(fieldcount < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if(!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");	
		}
		uid_ = packBuffer.unpackString();

		if(!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");	
		}
		name_ = packBuffer.unpackString();

		// skip fields this version does not know
		while (fieldcount-- > packlen){
			// With a received count of 3, one unknown trailing field is skipped.
			packBuffer.skipField();
		}
	}

}
