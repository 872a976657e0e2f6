/*
 * Converts a record of five always-present fields, followed by four optional trailing fields (a
 * string, a list of longs, a boolean and a list of Principal), to and from a PackBuffer as a
 * counted series of tagged fields. packData and size must agree byte for byte. Both compute the
 * same field count, always cover the first five fields, and stop after the last trailing field
 * that is not at its default. unpackData reads the count byte first and reads only as many
 * optional fields as that count allows. It then skips any fields past the ninth. Principal entries
 * pack and unpack themselves through the same buffer.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ClientDeptInfo implements Packable{
	protected String name_;
	protected long parentId_;
	protected int order_;
	protected long deptId_;
	protected long orgId_;
	/**
	 * Empty is the value packData treats as absent; any other value, null included, keeps this
	 * field in the packed output.
	 */
	protected String externalId_ = "";
	protected ArrayList<Long> uids_;
	protected boolean judgeExist_ = false;
	protected ArrayList<Principal> principals_;

	public ClientDeptInfo(){
	}
	/**
	 * Wire names in the same order packData writes the fields, so the name at position i belongs
	 * to the (i+1)th counted field.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(9);
		names.add("name");
		names.add("parentId");
		names.add("order");
		names.add("deptId");
		names.add("orgId");
		names.add("external_id");
		names.add("uids");
		names.add("judgeExist");
		names.add("principals");
		return names;
	}


	public long getDeptId() {
		return deptId_;
	}


	public String getExternalId() {
		return externalId_;
	}


	public boolean getJudgeExist() {
		return judgeExist_;
	}


	public String getName() {
		return name_;
	}


	public int getOrder() {
		return order_;
	}


	public long getOrgId() {
		return orgId_;
	}


	public long getParentId() {
		return parentId_;
	}


	/**
	 * Returns the stored list itself, so a caller's changes to it show up in the next packData
	 * call.
	 */
	public ArrayList<Principal> getPrincipals() {
		return principals_;
	}


	public ArrayList<Long> getUids() {
		return uids_;
	}



	@Override
	public void packData(PackBuffer bb){
		// Number of fields written; trailing optional fields still at their defaults are left out
		byte presentMask_ = 0x09;
		// Trailing fields are dropped from the end only while each one is at its default. For
		// example, null principals, a false judgeExist and non-null uids give a count of 7: the
		// external id and uids are written, and the last two fields are not. The count never goes
		// below 5.
		if(principals_ == null) {
			--presentMask_;
			if(!judgeExist_) {
				--presentMask_;
				if(uids_ == null) {
					--presentMask_;
					if("".equals(externalId_)) {
						--presentMask_;
					}
				}
			}
		}
		// The count byte goes first; unpackData reads it to learn how many fields follow.
		bb.putByte(presentMask_);
		bb.putByte((byte)3);
		bb.putString(name_);
		bb.putByte((byte)2);
		bb.putLong(parentId_);
		bb.putByte((byte)2);
		bb.putInt(order_);
		bb.putByte((byte)2);
		bb.putLong(deptId_);
		bb.putByte((byte)2);
		bb.putLong(orgId_);
		// Each early return matches one count value, so a field is written exactly when the count
		// includes it.
		if(presentMask_ == 5) {
			return;
		}
		bb.putByte((byte)3);
		bb.putString(externalId_);
		if(presentMask_ == 6) {
			return;
		}
		// A list is written as a tag byte, then an element tag byte, then the count and the
		// values. A null list that still has to be written, because a later field is present,
		// becomes a single zero byte.
		bb.putByte((byte)4);
		bb.putByte((byte)2);
		if(uids_ == null) {
			bb.putByte((byte)0);
		} else {
			bb.putInt(uids_.size());
			for(int i = 0; i < uids_.size(); ++i){
				bb.putLong(uids_.get(i).longValue());
			}
		}
		if(presentMask_ == 7) {
			return;
		}
		bb.putByte((byte)1);
		bb.putBoolean(judgeExist_);
		if(presentMask_ == 8) {
			return;
		}
		bb.putByte((byte)4);
		bb.putByte((byte)6);
		if(principals_ == null) {
			bb.putByte((byte)0);
		} else {
			bb.putInt(principals_.size());
			for(int i = 0; i < principals_.size(); ++i){
				principals_.get(i).packData(bb);
			}
		}
		return;
	}
	public void setDeptId(long deptId) {
		deptId_ = deptId;
	}
	public void setExternalId(String externalId) {
		externalId_ = externalId;
	}
	public void setJudgeExist(boolean judgeExist) {
		judgeExist_ = judgeExist;
	}
	public void setName(String name) {
		name_ = name;
	}
	public void setOrder(int order) {
		order_ = order;
	}
	public void setOrgId(long orgId) {
		orgId_ = orgId;
	}
	public void setParentId(long parentId) {
		parentId_ = parentId;
	}
	public void setPrincipals(ArrayList<Principal> principals) {
		principals_ = principals;
	}
	public void setUids(ArrayList<Long> uids) {
		uids_ = uids;
	}
	/**
	 * Must mirror packData exactly. The starting 6 is the count byte plus the five leading tag
	 * bytes, and each later branch adds the tag bytes of the field it includes.
	 */
	@Override
	public int size(){
		byte presentMask_ = 0x09;
		if(principals_ == null) {
			--presentMask_;
			if(!judgeExist_) {
				--presentMask_;
				if(uids_ == null) {
					--presentMask_;
					if("".equals(externalId_)) {
						--presentMask_;
					}
				}
			}
		}
		int length_ = 6;
		length_ += PackBuffer.sizeString(name_);
		length_ += PackBuffer.sizeLong(parentId_);
		length_ += PackBuffer.sizeInt(order_);
		length_ += PackBuffer.sizeLong(deptId_);
		length_ += PackBuffer.sizeLong(orgId_);
		if(presentMask_ == 5) {
			return length_;
		}
		length_ += 1;
		length_ += PackBuffer.sizeString(externalId_);
		if(presentMask_ == 6) {
			return length_;
		}
		length_ += 2;
		if(uids_ == null) {
			length_ += 1;
		} else {
			length_ += PackBuffer.sizeInt(uids_.size());
			for(int i = 0; i < uids_.size(); ++i){
				length_ += PackBuffer.sizeLong(uids_.get(i).longValue());
			}
		}
		if(presentMask_ == 7) {
			return length_;
		}
		// judgeExist is counted as a fixed 2 bytes, its tag included.
		length_ += 2;
		if(presentMask_ == 8) {
			return length_;
		}
		length_ += 2;
		if(principals_ == null) {
			length_ += 1;
		} else {
			length_ += PackBuffer.sizeInt(principals_.size());
			for(int i = 0; i < principals_.size(); ++i){
				length_ += principals_.get(i).size();
			}
		}
		return length_;
	}
	/**
	 * Reads the fields in packData's order and checks each tag with matchType before reading the
	 * value. A tag mismatch throws PackException code 5, and a field count under 5 throws code 3.
	 */
	@Override
	public void unpackData(PackBuffer bb) throws PackException{
		byte flag_;
		int length_ = bb.getByte();
		if(length_ < 5) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		flag_ = bb.getField().type;
		if(!PackBuffer.matchType(flag_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = bb.getString();
		flag_ = bb.getField().type;
		if(!PackBuffer.matchType(flag_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		parentId_ = bb.getLong();
		flag_ = bb.getField().type;
		if(!PackBuffer.matchType(flag_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		order_ = bb.getInt();
		flag_ = bb.getField().type;
		if(!PackBuffer.matchType(flag_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		deptId_ = bb.getLong();
		flag_ = bb.getField().type;
		if(!PackBuffer.matchType(flag_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgId_ = bb.getLong();
		// Fields beyond the received count keep their current values. The skip loop runs only when
		// the count exceeds 9, so here it does nothing.
		if(length_ < 6) {
			for(int i=9; i<length_; ++i) { bb.skipField(); }
			return;
		}
		flag_ = bb.getField().type;
		if(!PackBuffer.matchType(flag_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		externalId_ = bb.getString();
		if(length_ < 7) {
			for(int i=9; i<length_; ++i) { bb.skipField(); }
			return;
		}
		flag_ = bb.getField().type;
		if(!PackBuffer.matchType(flag_, (byte)4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int uids_count = bb.getInt();
		// Counts outside 0 to 10,485,760 are rejected before any allocation, so a corrupt count
		// cannot request a huge list.
		if(uids_count > 1024 * 1024 * 10  || uids_count < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// A zero count allocates nothing and leaves uids_ as it was, which is null on a fresh
		// object.
		if(uids_count > 0){
			uids_ = new ArrayList<Long>(uids_count);
		}
		for(int i = 0; i < uids_count; ++i){
			Long element_;
			element_ = new Long(bb.getLong());
			uids_.add(element_);
		}
		if(length_ < 8) {
			for(int i=9; i<length_; ++i) { bb.skipField(); }
			return;
		}
		flag_ = bb.getField().type;
		if(!PackBuffer.matchType(flag_, (byte)1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		judgeExist_ = bb.getBoolean();
		if(length_ < 9) {
			for(int i=9; i<length_; ++i) { bb.skipField(); }
			return;
		}
		flag_ = bb.getField().type;
		if(!PackBuffer.matchType(flag_, (byte)4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int principals_count = bb.getInt();
		if(principals_count > 1024 * 1024 * 10  || principals_count < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if(principals_count > 0){
			principals_ = new ArrayList<Principal>(principals_count);
		}
		for(int i = 0; i < principals_count; ++i){
			Principal element_;
			element_ = new Principal();
			element_.unpackData(bb);
			principals_.add(element_);
		}
		// Fields past the ninth, sent by a writer that has more fields, are skipped so the buffer
		// ends up positioned after this record.
		for(int i=9; i<length_; ++i) { bb.skipField(); }
		return;
	}
}
