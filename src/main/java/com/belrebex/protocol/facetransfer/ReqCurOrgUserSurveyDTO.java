/*
 * Writes two longs and an optional int to a PackBuffer as a field count followed by a tag byte and
 * value per field, and reads them back with a type check on each. size() replays packData's
 * decisions to predict the length, and unpackData reads the fields in the same order. operateType_
 * is sent only when it is not 1, so all three methods must apply that same test.
 */
package com.belrebex.protocol.facetransfer;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackValue;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ReqCurOrgUserSurveyDTO implements Packable {

	protected long orgId_;
	protected long uid_;
	/**
	 * The value 1 is never sent; a two-field message leaves this field as it was, which is 1 on a
	 * fresh object.
	 */
	protected int operateType_ = 1;

	public static ArrayList<String> names(){
		ArrayList<String> ret = new ArrayList<String>(3);
		ret.add("orgId");
		ret.add("uid");
		ret.add("operateType");
		return ret;
	}

	public int getOperateType() {
		return operateType_;
	}

	public long getOrgId() {
		return orgId_;
	}

	public long getUid() {
		return uid_;
	}

	@Override
	public void packData(PackBuffer packBuffer) {
		
		// operateType is only written when it differs from its default
		byte __n = 2;
		if(operateType_ != 1)
			__n = 3;
		
		packBuffer.putByte(__n);
		packBuffer.putByte((byte) 2);
		packBuffer.putLong(orgId_);
		packBuffer.putByte((byte) 2);
		packBuffer.putLong(uid_);
		if(__n < 3)
			return;
		packBuffer.putByte((byte) 2);
		packBuffer.putInt(operateType_);
	}

	public void setOperateType(int operateType) {
		this.operateType_ = operateType;
	}

	public void setOrgId(long orgId) {
		this.orgId_ = orgId;
	}

	public void setUid(long uid) {
		this.uid_ = uid;
	}

	@Override
	public int size() {
		
		byte __n = 2;
		if(operateType_ != 1)
			__n = 3;
		
		// One count byte plus a tag byte for each long; an operateType_ of 5 would add one more
		// tag byte and sizeofInt(5).
		int __size = 3;
		__size += PackBuffer.sizeofLong(orgId_);
		__size += PackBuffer.sizeofLong(uid_);
		if(__n < 3)
			return __size;
		__size += 1;
		__size += PackBuffer.sizeofInt(operateType_);
		return __size;
	}

	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException {
		
		byte __n = packBuffer.getByte();
		// Fewer than two fields means one of the required longs is missing.
		if(__n < 2)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		
		PackValue __v;
		__v = packBuffer.getField();
		if(!PackBuffer.matchType(__v.baseType,(byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		orgId_ = packBuffer.getLong();
		
		__v = packBuffer.getField();
		if(!PackBuffer.matchType(__v.baseType,(byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		uid_ = packBuffer.getLong();
		if(__n < 3)
			return;
		
		__v = packBuffer.getField();
		if(!PackBuffer.matchType(__v.baseType,(byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		operateType_ = packBuffer.getInt();
		// skip fields unknown to this version
		for(int i = 3; i < __n; i++)
			packBuffer.skipField();
	}
}
