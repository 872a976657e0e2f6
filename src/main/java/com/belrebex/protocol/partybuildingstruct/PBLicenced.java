/*
 * Carries one licence record of seven fields through the pack format. packData writes a count byte
 * of 7, then each field as a type tag followed by its value, in the order names() lists. size()
 * predicts the byte length of that output. unpackData reads the same sequence back, checking each
 * tag and skipping any fields past the seventh. Every field is always written, even when it holds
 * a default.
 */
package com.belrebex.protocol.partybuildingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class PBLicenced implements Packable{

	/**
	 * Returns a new list of the wire field names, in the order packData writes them and unpackData
	 * reads them; fields are positional, so all three must change together.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> fields = new ArrayList<String>(7);
		fields.add("id");
		fields.add("orgId");
		fields.add("orgIdPB");
		fields.add("members");
		fields.add("orderId");
		fields.add("beginDate");
		fields.add("endDate");
		return fields;
	}

	/**
	 * The three string fields have no initializer and start as null, unlike the long fields, which
	 * start at 0.
	 */
	protected String beginDate_;

	protected String endDate_;

	protected long id_ = 0;

	protected long members_ = 0;

	protected String orderId_;

	protected long orgId_ = 0;

	protected long orgIdPB_ = 0;

	public String getBeginDate(){
		return beginDate_;
	}

	public String getEndDate(){
		return endDate_;
	}

	public long getId(){
		return id_;
	}

	public long getMembers(){
		return members_;
	}

	public String getOrderId(){
		return orderId_;
	}

	public long getOrgId(){
		return orgId_;
	}

	public long getOrgIdPB(){
		return orgIdPB_;
	}

	@Override
	public void packData(PackBuffer bb)  {
		// The leading byte is the field count; tag 2 precedes each long and tag 3 each string, and
		// unpackData checks these tags in the same order.
		byte flag=7;
		bb.putByte(flag);
		bb.putByte((byte)2);
		bb.putLong(id_);
		bb.putByte((byte)2);
		bb.putLong(orgId_);
		bb.putByte((byte)2);
		bb.putLong(orgIdPB_);
		bb.putByte((byte)2);
		bb.putLong(members_);
		bb.putByte((byte)3);
		bb.putString(orderId_);
		bb.putByte((byte)3);
		bb.putString(beginDate_);
		bb.putByte((byte)3);
		bb.putString(endDate_);
	}

	public void setBeginDate(String beginDate){
		beginDate_=beginDate;
	}

	public void setEndDate(String endDate){
		endDate_=endDate;
	}

	public void setId(long id){
		id_=id;
	}

	public void setMembers(long members){
		members_=members;
	}

	public void setOrderId(String orderId){
		orderId_=orderId;
	}

	public void setOrgId(long orgId){
		orgId_=orgId;
	}

	public void setOrgIdPB(long orgIdPB){
		orgIdPB_=orgIdPB;
	}

	@Override
	public int size(){
		// The constant 8 is the count byte plus one tag byte for each of the seven fields; the
		// value sizes come from PackBuffer.
		return 8+PackBuffer.sizeOfLong(id_)+PackBuffer.sizeOfLong(orgId_)+PackBuffer.sizeOfLong(orgIdPB_)+PackBuffer.sizeOfLong(members_)+PackBuffer.sizeOfString(orderId_)+PackBuffer.sizeOfString(beginDate_)+PackBuffer.sizeOfString(endDate_);
	}

	@Override
	public void unpackData(PackBuffer bb)throws PackException {
		byte flag;
		byte type;
		flag=bb.getByte();
		// A count below 7 means fewer fields than this class reads, so it fails with code 3 before
		// any field is changed.
		if (flag<7)throw new PackException(3,"PACK_LENGTH_ERROR");
		type=bb.getFieldType().baseType;
		if(!PackBuffer.matchType(type,(byte)2))throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		id_=bb.getLong();
		type=bb.getFieldType().baseType;
		if(!PackBuffer.matchType(type,(byte)2))throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		orgId_=bb.getLong();
		type=bb.getFieldType().baseType;
		if(!PackBuffer.matchType(type,(byte)2))throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		orgIdPB_=bb.getLong();
		type=bb.getFieldType().baseType;
		if(!PackBuffer.matchType(type,(byte)2))throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		members_=bb.getLong();
		type=bb.getFieldType().baseType;
		if(!PackBuffer.matchType(type,(byte)3))throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		orderId_=bb.getString();
		type=bb.getFieldType().baseType;
		if(!PackBuffer.matchType(type,(byte)3))throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		beginDate_=bb.getString();
		type=bb.getFieldType().baseType;
		if(!PackBuffer.matchType(type,(byte)3))throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		endDate_=bb.getString();
		// Fields past the seventh are skipped one by one, so a record with a count of 9 reads the
		// seven known fields and discards two.
		byte i = 7;
		while(i<flag){
			i++;
			bb.skipField();}
	}
}
