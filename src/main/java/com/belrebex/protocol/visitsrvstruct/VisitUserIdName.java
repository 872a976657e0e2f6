/*
 * Pairs a user id string with a name and converts them to and from PackBuffer's binary form.
 * packData writes a count of two and then two string fields, size sums the same tags and values,
 * and unpackData reads them back in order.
 */
package com.belrebex.protocol.visitsrvstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class VisitUserIdName implements Packable {
	protected String uid_;
	protected String name_;
	
	public VisitUserIdName () {
	}
	
	public static ArrayList<String> names() {
		ArrayList<String> fieldNames = new ArrayList<String>(2);
		fieldNames.add("uid");
		fieldNames.add("name");
		return fieldNames;
	}
	
	public String getName() {
		return name_;
	}
	
	public String getUid() {
		return uid_;
	}
	
	@Override
	public void packData(PackBuffer packBuffer) {
		// field count, then a type tag before each field
		packBuffer.writeTag((byte) 2);
		packBuffer.writeTag((byte) 3);
		packBuffer.writeString(uid_);
		
		packBuffer.writeTag((byte) 3);
		packBuffer.writeString(name_);
		
	}
	
	public void setName(String name) {
		name_ = name;
	}
	
	public void setUid(String uid) {
		uid_ = uid;
	}
	
	@Override
	public int size() {
		int size = 0;
		// The 3 is one tag byte for the count and one for each of the two fields.
		size += 3;
		size += PackBuffer.sizeOfString(uid_);
		size += PackBuffer.sizeOfString(name_);
		return size;
	}

	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException {
		byte fieldCount = 0;
		fieldCount = packBuffer.readLength();
		if (fieldCount < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
		// Both fields use tag 3, so the check cannot catch uid and name arriving swapped.
		if (!PackBuffer.checkType(packBuffer.peekTag().type, (byte) 3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		uid_ = packBuffer.readString();
		
		if (!PackBuffer.checkType(packBuffer.peekTag().type, (byte) 3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = packBuffer.readString();
		
		// skip any remaining unknown fields
		for (int i = 2; i < fieldCount; ++i) {
		    // A count of 3 reads uid and name and then skips one extra field.
		    packBuffer.skipField();
		}
	}
}
