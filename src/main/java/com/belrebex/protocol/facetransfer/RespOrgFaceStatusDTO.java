/*
 * Packs two ints, status_ then amount_, each behind a tag byte and after a count of 2, and reads
 * them back in that order with a tag check on each. size() mirrors packData: one count byte, one
 * tag byte per field, plus sizeofInt of each value.
 */
package com.belrebex.protocol.facetransfer;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackValue;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class RespOrgFaceStatusDTO implements Packable {

	protected int amount_;
	protected int status_;

	/**
	 * Lists field names in the order they are packed and unpacked.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> ret = new ArrayList<String>(2);
		ret.add("status");
		ret.add("amount");
		return ret;
	}

	public int getAmount() {
		return amount_;
	}

	public int getStatus() {
		return status_;
	}

	@Override
	public void packData(PackBuffer packBuffer) {
		byte __n = 2;
		packBuffer.putByte(__n);
		packBuffer.putByte((byte) 2);
		packBuffer.putInt(status_);
		packBuffer.putByte((byte) 2);
		packBuffer.putInt(amount_);
	}

	public void setAmount(int amount) {
		this.amount_ = amount;
	}

	public void setStatus(int status) {
		this.status_ = status;
	}

	@Override
	public int size() {
		int __size = 1;
		__size += 1;
		__size += PackBuffer.sizeofInt(status_);
		__size += 1;
		__size += PackBuffer.sizeofInt(amount_);
		return __size;
	}

	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException {
		byte __n = packBuffer.getByte();
		// Both ints are required, so a count below 2 fails before anything is read.
		if(__n < 2)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		PackValue __v;
		__v = packBuffer.getField();
		if(!PackBuffer.matchType(__v.baseType,(byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		status_ = packBuffer.getInt();
		__v = packBuffer.getField();
		if(!PackBuffer.matchType(__v.baseType,(byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		amount_ = packBuffer.getInt();
		// Fields after the second are skipped; a count of 4 skips two.
		for(int i = 2; i < __n; i++)
			packBuffer.skipField();
	}
}
