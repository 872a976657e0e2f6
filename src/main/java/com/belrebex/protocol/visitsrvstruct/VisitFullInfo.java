/*
 * Holds one visit record (an id, a type, a verification code and two nested structures) and
 * converts it to and from PackBuffer's tag-prefixed binary form. packData writes the fields, size
 * predicts how many bytes that output takes, and unpackData reads the same sequence back, checking
 * each tag before reading its value. The nested VisitCheckInDetail and VisitDetail objects pack
 * and unpack themselves inline in the same stream, so all three methods must keep one field order:
 * did, visitType, verificationCode, checkInDetail, detail.
 */
package com.belrebex.protocol.visitsrvstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class VisitFullInfo implements Packable {
	protected long did_;
	protected String verificationCode_;
	protected int visitType_;
	/**
	 * packData and size call into both nested objects directly, so they rely on these references
	 * being non-null whenever either method runs.
	 */
	protected VisitCheckInDetail checkInDetail_ = new VisitCheckInDetail();
	protected VisitDetail detail_ = new VisitDetail();
	
	public VisitFullInfo () {
	}
	
	public static ArrayList<String> names() {
		ArrayList<String> fieldNames = new ArrayList<String>(5);
		fieldNames.add("did");
		fieldNames.add("visitType");
		fieldNames.add("verificationCode");
		fieldNames.add("checkInDetail");
		fieldNames.add("detail");
		return fieldNames;
	}
	
	public VisitCheckInDetail getCheckInDetail() {
		return checkInDetail_;
	}
	
	public VisitDetail getDetail() {
		return detail_;
	}
	
	public long getDid() {
		return did_;
	}
	
	public String getVerificationCode() {
		return verificationCode_;
	}
	
	public int getVisitType() {
		return visitType_;
	}
	
	@Override
	public void packData(PackBuffer packBuffer) {
		// field count, then a type tag before each field
		packBuffer.writeTag((byte) 5);
		// Tag 2 precedes both this long and the int visitType below, so one tag value covers both
		// integer widths.
		packBuffer.writeTag((byte) 2);
		packBuffer.writeLong(did_);
		
		packBuffer.writeTag((byte) 2);
		packBuffer.writeInt(visitType_);
		
		packBuffer.writeTag((byte) 3);
		packBuffer.writeString(verificationCode_);
		
		packBuffer.writeTag((byte) 6);
		checkInDetail_.packData(packBuffer);
		
		packBuffer.writeTag((byte) 6);
		detail_.packData(packBuffer);
		
	}
	
	public void setCheckInDetail(VisitCheckInDetail checkInDetail) {
		checkInDetail_ = checkInDetail;
	}
	
	public void setDetail(VisitDetail detail) {
		detail_ = detail;
	}
	
	public void setDid(long did) {
		did_ = did;
	}
	
	public void setVerificationCode(String verificationCode) {
		verificationCode_ = verificationCode;
	}
	
	public void setVisitType(int visitType) {
		visitType_ = visitType;
	}
	
	@Override
	public int size() {
		int size = 0;
		// The 6 is one byte for each of the six writeTag calls in packData: the count and five
		// field tags. A field added there needs a tag byte here and its own size term.
		size += 6;
		size += PackBuffer.sizeOfLong(did_);
		size += PackBuffer.sizeOfInt(visitType_);
		size += PackBuffer.sizeOfString(verificationCode_);
		size += checkInDetail_.size();
		size += detail_.size();
		return size;
	}

	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException {
		byte fieldCount = 0;
		fieldCount = packBuffer.readLength();
		// A type mismatch later on throws after earlier fields were already assigned, so a failed
		// unpack can leave the object partly updated.
		if (fieldCount < 5) throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackBuffer.checkType(packBuffer.peekTag().type, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		did_ = packBuffer.readLong();
		
		if (!PackBuffer.checkType(packBuffer.peekTag().type, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		visitType_ = packBuffer.readInt();
		
		if (!PackBuffer.checkType(packBuffer.peekTag().type, (byte) 3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		verificationCode_ = packBuffer.readString();
		
		if (!PackBuffer.checkType(packBuffer.peekTag().type, (byte) 6)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// A setter may have stored null, so an instance is created before the nested structure
		// reads its own count and fields from the buffer.
		if (checkInDetail_ == null) checkInDetail_ = new VisitCheckInDetail();
		checkInDetail_.unpackData(packBuffer);
		
		if (!PackBuffer.checkType(packBuffer.peekTag().type, (byte) 6)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (detail_ == null) detail_ = new VisitDetail();
		detail_.unpackData(packBuffer);
		
		// skip any remaining unknown fields
		for (int i = 5; i < fieldCount; ++i) {
		    // For example, a count of 7 reads the five known fields and then skips two, so
		    // trailing fields from a sender with a longer layout are passed over.
		    packBuffer.skipField();
		}
	}
}
