/*
 * Carries a person's name, mobile and identity card text and converts them to and from
 * PackBuffer's binary form. packData writes a count of three and then three fields, each behind
 * string tag 3, size sums those tags and string lengths, and unpackData reads them back in the
 * same order. Because every field has the same tag, the order alone tells name, mobile and
 * identifyCard apart.
 */
package com.belrebex.protocol.visitsrvstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class VisitUser implements Packable {
	protected String name_;
	protected String mobile_;
	protected String identifyCard_;
	
	public VisitUser () {
	}
	
	public static ArrayList<String> names() {
		ArrayList<String> fieldNames = new ArrayList<String>(3);
		fieldNames.add("name");
		fieldNames.add("mobile");
		fieldNames.add("identifyCard");
		return fieldNames;
	}
	
	public String getIdentifyCard() {
		return identifyCard_;
	}
	
	public String getMobile() {
		return mobile_;
	}
	
	public String getName() {
		return name_;
	}
	
	@Override
	public void packData(PackBuffer packBuffer) {
		// field count, then a type tag before each field
		packBuffer.writeTag((byte) 3);
		// Every field here is a string under tag 3, so swapping two writes would still pass the
		// reader's type checks while mixing up the values.
		packBuffer.writeTag((byte) 3);
		packBuffer.writeString(name_);
		
		packBuffer.writeTag((byte) 3);
		packBuffer.writeString(mobile_);
		
		packBuffer.writeTag((byte) 3);
		packBuffer.writeString(identifyCard_);
		
	}
	
	public void setIdentifyCard(String identifyCard) {
		identifyCard_ = identifyCard;
	}
	
	public void setMobile(String mobile) {
		mobile_ = mobile;
	}
	
	public void setName(String name) {
		name_ = name;
	}
	
	@Override
	public int size() {
		int size = 0;
		// The 4 is one tag byte for the count and one for each of the three fields.
		size += 4;
		size += PackBuffer.sizeOfString(name_);
		size += PackBuffer.sizeOfString(mobile_);
		size += PackBuffer.sizeOfString(identifyCard_);
		return size;
	}

	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException {
		byte fieldCount = 0;
		fieldCount = packBuffer.readLength();
		if (fieldCount < 3) throw new PackException(3, "PACK_LENGTH_ERROR");
		// If a later check fails, name_ and possibly mobile_ keep the values already read.
		if (!PackBuffer.checkType(packBuffer.peekTag().type, (byte) 3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = packBuffer.readString();
		
		if (!PackBuffer.checkType(packBuffer.peekTag().type, (byte) 3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		mobile_ = packBuffer.readString();
		
		if (!PackBuffer.checkType(packBuffer.peekTag().type, (byte) 3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		identifyCard_ = packBuffer.readString();
		
		// skip any remaining unknown fields
		for (int i = 3; i < fieldCount; ++i) {
		    // A count of 5 reads the three known strings and then skips two trailing fields.
		    packBuffer.skipField();
		}
	}
}
