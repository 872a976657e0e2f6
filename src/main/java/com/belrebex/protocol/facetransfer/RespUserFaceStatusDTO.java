/*
 * Packs a single int behind a count of 1 and a tag byte, and reads it back after checking both;
 * extra fields after it are skipped on read.
 */
package com.belrebex.protocol.facetransfer;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackValue;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class RespUserFaceStatusDTO implements Packable {

	protected int status_;

	public static ArrayList<String> names(){
		ArrayList<String> ret = new ArrayList<String>(1);
		ret.add("status");
		return ret;
	}

	public int getStatus() {
		return status_;
	}

	@Override
	public void packData(PackBuffer packBuffer) {
		byte __n = 1;
		packBuffer.putByte(__n);
		packBuffer.putByte((byte) 2);
		packBuffer.putInt(status_);
	}

	public void setStatus(int status) {
		this.status_ = status;
	}

	@Override
	public int size() {
		// Count byte and tag byte, then sizeofInt of status_.
		int __size = 2;
		__size += PackBuffer.sizeofInt(status_);
		return __size;
	}

	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException {
		byte __n = packBuffer.getByte();
		// A count of zero has no status_ to read and is rejected.
		if(__n < 1)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		PackValue __v;
		__v = packBuffer.getField();
		if(!PackBuffer.matchType(__v.baseType,(byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		status_ = packBuffer.getInt();
		// For a count of 3, two unknown fields are skipped.
		for(int i = 1; i < __n; i++)
			packBuffer.skipField();
	}
}
