/*
 * Packs a list of longs as a one-field message holding an array, and reads it back into a new
 * list. The field carries tag 4, then an element tag byte, then a length and each element; size()
 * counts the same bytes. unpackData rejects a negative length or one above 10485760 before
 * allocating.
 */
package com.belrebex.protocol.facetransfer;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackValue;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ReqUserFaceStatusDTO implements Packable {

	protected ArrayList<Long> orgIds_;

	public static ArrayList<String> names(){
		ArrayList<String> ret = new ArrayList<String>(1);
		ret.add("orgIds");
		return ret;
	}

	public ArrayList<Long> getOrgIds() {
		return orgIds_;
	}

	@Override
	public void packData(PackBuffer packBuffer) {
		byte __n = 1;
		packBuffer.putByte(__n);
		packBuffer.putByte((byte) 4);
		packBuffer.putByte((byte) 2);
		// A null list is written as a single zero byte in place of the int length, which size()
		// counts as one byte.
		if(orgIds_ == null){
			packBuffer.putByte((byte) 0);
		}else{
			int __sz = orgIds_.size();
			packBuffer.putInt(__sz);
			for(int i=0;i < orgIds_.size(); i++){
				packBuffer.putLong(orgIds_.get(i));
			}
		}
	}

	public void setOrgIds(ArrayList<Long> orgIds) {
		this.orgIds_ = orgIds;
	}

	@Override
	public int size() {
		int __size = 2;
		__size += 1;
		if(orgIds_ == null){
			__size += 1;
		}else{
			int __sz = orgIds_.size();
			__size += PackBuffer.sizeofInt(__sz);
			for(int i=0;i < orgIds_.size(); i++){
				__size += PackBuffer.sizeofLong(orgIds_.get(i));
			}
		}
		return __size;
	}

	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException {
		byte __n = packBuffer.getByte();
		if(__n < 1)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		PackValue __v;
		__v = packBuffer.getField();
		if(!PackBuffer.matchType(__v.baseType,(byte) 4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int arrlen0 = packBuffer.getInt();
		if(arrlen0 > 10485760 || arrlen0 < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// With a zero length no list is created, so orgIds_ keeps its previous value, null on a
		// fresh object; an empty list therefore reads back as null.
		if(arrlen0 > 0){
			orgIds_ = new ArrayList<Long>(arrlen0);
		}
		for(int i=0;i < arrlen0; i++){
			Long instance0;
			instance0 = new Long(packBuffer.getLong());
			orgIds_.add(instance0);
		}
		for(int i = 1; i < __n; i++)
			packBuffer.skipField();
	}
}
