/*
 * Packs a single long as a one-field message into a PackBuffer and reads it back, rejecting a
 * message with no fields or a mismatched tag byte.
 */
package com.belrebex.protocol.facetransfer;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackValue;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ReqOrgFaceStatusDTO implements Packable {

	protected long orgId_;

	public static ArrayList<String> names(){
		ArrayList<String> ret = new ArrayList<String>(1);
		ret.add("orgId");
		return ret;
	}

	public long getOrgId() {
		return orgId_;
	}

	@Override
	public void packData(PackBuffer packBuffer) {
		byte __n = 1;
		packBuffer.putByte(__n);
		packBuffer.putByte((byte) 2);
		packBuffer.putLong(orgId_);
	}

	public void setOrgId(long orgId) {
		this.orgId_ = orgId;
	}

	@Override
	public int size() {
		// One count byte and one tag byte, plus whatever sizeofLong reports for orgId_.
		int __size = 2;
		__size += PackBuffer.sizeofLong(orgId_);
		return __size;
	}

	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException {
		byte __n = packBuffer.getByte();
		// A count of zero means orgId_ is absent.
		if(__n < 1)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		PackValue __v;
		__v = packBuffer.getField();
		if(!PackBuffer.matchType(__v.baseType,(byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		orgId_ = packBuffer.getLong();
		// Fields after the first are read past and discarded, so a longer message still decodes.
		for(int i = 1; i < __n; i++)
			packBuffer.skipField();
	}
}
