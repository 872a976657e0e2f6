/*
 * Holds a compact visit summary (an id, a name, a type and start and end times) and converts it to
 * and from PackBuffer's binary form. packData writes a count of five and then each field behind
 * its type tag, size adds up the same tags and values, and unpackData reads them back in identical
 * order. All three methods, and names(), must keep the order did, name, visitType, startTime,
 * endTime, or data written by one side will fail the type checks on the other.
 */
package com.belrebex.protocol.visitsrvstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class VisitShortDetail implements Packable {
	protected long did_;
	protected String name_;
	protected int visitType_;
	protected long startTime_;
	protected long endTime_;
	
	public VisitShortDetail () {
	}
	
	public static ArrayList<String> names() {
		// Returns a new list on each call, in the same order packData writes the fields.
		ArrayList<String> fieldNames = new ArrayList<String>(5);
		fieldNames.add("did");
		fieldNames.add("name");
		fieldNames.add("visitType");
		fieldNames.add("startTime");
		fieldNames.add("endTime");
		return fieldNames;
	}
	
	public long getDid() {
		return did_;
	}
	
	public long getEndTime() {
		return endTime_;
	}
	
	public String getName() {
		return name_;
	}
	
	public long getStartTime() {
		return startTime_;
	}
	
	public int getVisitType() {
		return visitType_;
	}
	
	@Override
	public void packData(PackBuffer packBuffer) {
		// field count, then a type tag before each field
		packBuffer.writeTag((byte) 5);
		packBuffer.writeTag((byte) 2);
		packBuffer.writeLong(did_);
		
		packBuffer.writeTag((byte) 3);
		packBuffer.writeString(name_);
		
		packBuffer.writeTag((byte) 2);
		// The int visitType shares tag 2 with the surrounding longs, so only its position tells
		// the reader to use readInt rather than readLong.
		packBuffer.writeInt(visitType_);
		
		packBuffer.writeTag((byte) 2);
		packBuffer.writeLong(startTime_);
		
		packBuffer.writeTag((byte) 2);
		packBuffer.writeLong(endTime_);
		
	}
	
	public void setDid(long did) {
		did_ = did;
	}
	
	public void setEndTime(long endTime) {
		endTime_ = endTime;
	}
	
	public void setName(String name) {
		name_ = name;
	}
	
	public void setStartTime(long startTime) {
		startTime_ = startTime;
	}
	
	public void setVisitType(int visitType) {
		visitType_ = visitType;
	}
	
	@Override
	public int size() {
		int size = 0;
		// The 6 is one tag byte for the count plus one for each of the five fields.
		size += 6;
		size += PackBuffer.sizeOfLong(did_);
		size += PackBuffer.sizeOfString(name_);
		size += PackBuffer.sizeOfInt(visitType_);
		size += PackBuffer.sizeOfLong(startTime_);
		size += PackBuffer.sizeOfLong(endTime_);
		return size;
	}

	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException {
		byte fieldCount = 0;
		fieldCount = packBuffer.readLength();
		// Fewer than five fields throws a length error before anything is read; a later type
		// mismatch throws after earlier fields were already replaced.
		if (fieldCount < 5) throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackBuffer.checkType(packBuffer.peekTag().type, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		did_ = packBuffer.readLong();
		
		if (!PackBuffer.checkType(packBuffer.peekTag().type, (byte) 3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = packBuffer.readString();
		
		if (!PackBuffer.checkType(packBuffer.peekTag().type, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		visitType_ = packBuffer.readInt();
		
		if (!PackBuffer.checkType(packBuffer.peekTag().type, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		startTime_ = packBuffer.readLong();
		
		if (!PackBuffer.checkType(packBuffer.peekTag().type, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		endTime_ = packBuffer.readLong();
		
		// skip any remaining unknown fields
		for (int i = 5; i < fieldCount; ++i) {
		    // For example, a count of 6 reads the five known fields and skips one.
		    packBuffer.skipField();
		}
	}
}
