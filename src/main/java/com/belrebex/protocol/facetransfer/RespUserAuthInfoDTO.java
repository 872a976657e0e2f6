/*
 * Packs an int, a long and a string, in that order, each behind its own tag byte and after a
 * leading count of 3, and decodes them in the same order. The string's tag differs from the
 * numeric fields' tag, so unpackData checks each one against what packData wrote. size() counts
 * the count byte and three tag bytes, then asks PackBuffer for each value's length.
 */
package com.belrebex.protocol.facetransfer;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackValue;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class RespUserAuthInfoDTO implements Packable {

	protected int authResult_;
	protected String authTime_;
	protected long uid_;

	public static ArrayList<String> names(){
		ArrayList<String> ret = new ArrayList<String>(3);
		ret.add("authResult");
		ret.add("uid");
		ret.add("authTime");
		return ret;
	}

	public int getAuthResult() {
		return authResult_;
	}

	public String getAuthTime() {
		return authTime_;
	}

	public long getUid() {
		return uid_;
	}

	@Override
	public void packData(PackBuffer packBuffer) {
		byte __n = 3;
		packBuffer.putByte(__n);
		packBuffer.putByte((byte) 2);
		packBuffer.putInt(authResult_);
		packBuffer.putByte((byte) 2);
		packBuffer.putLong(uid_);
		packBuffer.putByte((byte) 3);
		packBuffer.putString(authTime_);
	}

	public void setAuthResult(int authResult) {
		this.authResult_ = authResult;
	}

	public void setAuthTime(String authTime) {
		this.authTime_ = authTime;
	}

	public void setUid(long uid) {
		this.uid_ = uid;
	}

	@Override
	public int size() {
		// Count byte; each 1 added below is a tag byte, giving 4 fixed bytes before the values.
		int __size = 1;
		__size += 1;
		__size += PackBuffer.sizeofInt(authResult_);
		__size += 1;
		__size += PackBuffer.sizeofLong(uid_);
		__size += 1;
		__size += PackBuffer.sizeofString(authTime_);
		return __size;
	}

	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException {
		byte __n = packBuffer.getByte();
		// Every field is required, so a count below 3 is rejected.
		if(__n < 3)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		PackValue __v;
		__v = packBuffer.getField();
		if(!PackBuffer.matchType(__v.baseType,(byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		authResult_ = packBuffer.getInt();
		__v = packBuffer.getField();
		if(!PackBuffer.matchType(__v.baseType,(byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		uid_ = packBuffer.getLong();
		__v = packBuffer.getField();
		// The third field must carry the tag packData writes before a string, not the numeric one.
		if(!PackBuffer.matchType(__v.baseType,(byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		authTime_ = packBuffer.getString();
		for(int i = 3; i < __n; i++)
			packBuffer.skipField();
	}
}
