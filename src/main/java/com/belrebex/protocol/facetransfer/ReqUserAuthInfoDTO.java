/*
 * Packs one string as a one-field message, with tag byte 3 before the string, and reads it back,
 * checking the count and the tag before taking the value.
 */
package com.belrebex.protocol.facetransfer;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackValue;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ReqUserAuthInfoDTO implements Packable {

	protected String flowId_;

	public static ArrayList<String> names(){
		ArrayList<String> ret = new ArrayList<String>(1);
		ret.add("flowId");
		return ret;
	}

	public String getFlowId() {
		return flowId_;
	}

	@Override
	public void packData(PackBuffer packBuffer) {
		byte __n = 1;
		packBuffer.putByte(__n);
		packBuffer.putByte((byte) 3);
		packBuffer.putString(flowId_);
	}

	public void setFlowId(String flowId) {
		this.flowId_ = flowId;
	}

	@Override
	public int size() {
		// Count byte plus tag byte; the string's own length comes from sizeofString, which must
		// agree with what putString writes.
		int __size = 2;
		__size += PackBuffer.sizeofString(flowId_);
		return __size;
	}

	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException {
		byte __n = packBuffer.getByte();
		// An empty message is rejected before any field is read.
		if(__n < 1)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		PackValue __v;
		__v = packBuffer.getField();
		if(!PackBuffer.matchType(__v.baseType,(byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		flowId_ = packBuffer.getString();
		// Trailing fields beyond the first are discarded rather than rejected.
		for(int i = 1; i < __n; i++)
			packBuffer.skipField();
	}
}
