/*
 * Packs three ints, each preceded by a tag byte, behind a field count of 3, and reads them back in
 * the same order: status_, then orgAmount_, then userTodayUseAmount_. The order in names() matches
 * that wire order. size() adds the count byte, one byte per tag and sizeofInt for each value.
 * unpackData requires at least three fields, checks each tag, and skips any further fields.
 */
package com.belrebex.protocol.facetransfer;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackValue;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class RespCurOrgUserSurveyDTO implements Packable {

	protected int orgAmount_;
	protected int status_;
	protected int userTodayUseAmount_;

	public static ArrayList<String> names(){
		ArrayList<String> ret = new ArrayList<String>(3);
		ret.add("status");
		ret.add("orgAmount");
		ret.add("userTodayUseAmount");
		return ret;
	}

	public int getOrgAmount() {
		return orgAmount_;
	}

	public int getStatus() {
		return status_;
	}

	public int getUserTodayUseAmount() {
		return userTodayUseAmount_;
	}

	@Override
	public void packData(PackBuffer packBuffer) {
		byte __n = 3;
		packBuffer.putByte(__n);
		packBuffer.putByte((byte) 2);
		packBuffer.putInt(status_);
		packBuffer.putByte((byte) 2);
		packBuffer.putInt(orgAmount_);
		packBuffer.putByte((byte) 2);
		packBuffer.putInt(userTodayUseAmount_);
	}

	public void setOrgAmount(int orgAmount) {
		this.orgAmount_ = orgAmount;
	}

	public void setStatus(int status) {
		this.status_ = status;
	}

	public void setUserTodayUseAmount(int userTodayUseAmount) {
		this.userTodayUseAmount_ = userTodayUseAmount;
	}

	@Override
	public int size() {
		// Count byte; each following 1 is the tag byte written before the next int.
		int __size = 1;
		__size += 1;
		__size += PackBuffer.sizeofInt(status_);
		__size += 1;
		__size += PackBuffer.sizeofInt(orgAmount_);
		__size += 1;
		__size += PackBuffer.sizeofInt(userTodayUseAmount_);
		return __size;
	}

	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException {
		byte __n = packBuffer.getByte();
		// All three ints are required; a two-field message is rejected rather than partly read.
		if(__n < 3)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		PackValue __v;
		__v = packBuffer.getField();
		if(!PackBuffer.matchType(__v.baseType,(byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		status_ = packBuffer.getInt();
		__v = packBuffer.getField();
		if(!PackBuffer.matchType(__v.baseType,(byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		orgAmount_ = packBuffer.getInt();
		__v = packBuffer.getField();
		if(!PackBuffer.matchType(__v.baseType,(byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		userTodayUseAmount_ = packBuffer.getInt();
		// Starts at 3 so only fields past the known ones are skipped; a count of 5 skips two
		// fields.
		for(int i = 3; i < __n; i++)
			packBuffer.skipField();
	}
}
