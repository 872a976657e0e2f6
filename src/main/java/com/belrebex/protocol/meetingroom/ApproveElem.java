/*
 * Holds one booking approval record (ids, room, user, time span, purpose, approval id and status)
 * and converts it to and from the Packable wire form. packData writes a field-count byte and then,
 * for each field, a type byte followed by the value. size must add up exactly the bytes packData
 * writes, so the two change together. unpackData reads the same order back: it requires at least 9
 * fields, reads the trailing status only when the sender wrote it, and skips any further fields.
 * names() lists the field names in that same wire order.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ApproveElem implements Packable
{
	protected long bid_;
	protected int rid_;//会议室rid
	protected String roomName_;//会议室名称
	protected String uid_;//用户uid
	protected String userName_;//用户姓名
	protected long beginTime_;//开始时间
	protected long endTime_;//结束时间
	protected String purpose_;//会议主题
	protected String approveId_;
	/**
	 * -1 marks the status as unset. packData and size then leave it off the wire, and unpackData
	 * does not touch it when the count is 9, so a fresh object reads back as -1.
	 */
	protected int approveStatus_=-1;
	
	
	public String getApproveId() {
		return approveId_;
	}
	
	public int getApproveStatus() {
		return approveStatus_;
	}
	
	public long getBeginTime() {
		return beginTime_;
	}
	
	public long getBid() {
		return bid_;
	}
	
	public long getEndTime() {
		return endTime_;
	}
	
	public String getPurpose() {
		return purpose_;
	}
	
	public int getRid() {
		return rid_;
	}
	
	public String getRoomName() {
		return roomName_;
	}
	
	public String getUid() {
		return uid_;
	}
	
	public String getUserName() {
		return userName_;
	}
	
	public void setApproveId(String approveId) {
		this.approveId_ = approveId;
	}
	
	public void setApproveStatus(int approveStatus) {
		this.approveStatus_ = approveStatus;
	}
	
	public void setBeginTime(long beginTime) {
		this.beginTime_ = beginTime;
	}
	
	public void setBid(long bid) {
		this.bid_ = bid;
	}
	
	public void setEndTime(long endTime) {
		this.endTime_ = endTime;
	}
	
	public void setPurpose(String purpose) {
		this.purpose_ = purpose;
	}
	
	public void setRid(int rid) {
		this.rid_ = rid;
	}
	
	public void setRoomName(String roomName) {
		this.roomName_ = roomName;
	}
	
	public void setUid(String uid) {
		this.uid_ = uid;
	}
	
	public void setUserName(String userName) {
		this.userName_ = userName;
	}
	
	@Override
	public void unpackData(PackBuffer pack) throws PackException 
	{
		// The count byte says how many fields the sender wrote. Fewer than 9 fails with code 3
		// before any field is read.
		byte maxPackID = pack.getByte();
		if (maxPackID < 9) { throw new PackException(3,"PACK_LENGTH_ERROR");};
		// Each field's type byte must match before its value is read, and type 2 is checked for
		// both the long and the int fields. A mismatch throws code 5, and the fields already read
		// stay assigned.
		if (PackBuffer.matchType(pack.getFieldType().baseType, (byte)2))
		    this.bid_=pack.getLong();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackBuffer.matchType(pack.getFieldType().baseType, (byte)2))
		    this.rid_=pack.getInt();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackBuffer.matchType(pack.getFieldType().baseType, (byte)3))
		    this.roomName_=pack.getString();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackBuffer.matchType(pack.getFieldType().baseType, (byte)3))
		    this.uid_=pack.getString();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackBuffer.matchType(pack.getFieldType().baseType, (byte)3))
		    this.userName_=pack.getString();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackBuffer.matchType(pack.getFieldType().baseType, (byte)2))
		    this.beginTime_=pack.getLong();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackBuffer.matchType(pack.getFieldType().baseType, (byte)2))
		    this.endTime_=pack.getLong();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackBuffer.matchType(pack.getFieldType().baseType, (byte)3))
		    this.purpose_=pack.getString();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackBuffer.matchType(pack.getFieldType().baseType, (byte)3))
		    this.approveId_=pack.getString();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// A count of exactly 9 skips this block, so approveStatus_ keeps whatever it held before
		// the call.
		if (maxPackID>=10)
		{
		if (PackBuffer.matchType(pack.getFieldType().baseType, (byte)2))
		    this.approveStatus_=pack.getInt();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Fields past the 10 known ones are skipped so that longer records still parse. For
		// example, a count of 12 skips two fields (i = 10, 11), while 9 or 10 skips none.
		for (byte i=10;i<maxPackID;i++)
			pack.skipField();
	}

	/**
	 * Returns the 10 names in wire order: index i names the (i+1)th field packData writes.
	 */
	public static java.util.ArrayList<java.lang.String> names()
	{
		java.util.ArrayList<java.lang.String>ns=new java.util.ArrayList<java.lang.String>(10);
		ns.add("bid");
		ns.add("rid");
		ns.add("roomName");
		ns.add("uid");
		ns.add("userName");
		ns.add("beginTime");
		ns.add("endTime");
		ns.add("purpose");
		ns.add("approveId");
		ns.add("approveStatus");
		return ns;
	}
	@Override
	public int size() {
		byte maxP;
				// Same test as packData, so any status other than -1 adds the tenth field here
				// too.
				if (approveStatus_==-1)
		   maxP=9;
			else
				maxP=10;
		// field count byte plus one type byte for each of the 9 required fields
		int length=10;
		length+=PackBuffer.sizeLong(bid_);
		length+=PackBuffer.sizeInt(rid_);
		length+=PackBuffer.sizeString(roomName_);
		length+=PackBuffer.sizeString(uid_);
		length+=PackBuffer.sizeString(userName_);
		length+=PackBuffer.sizeLong(beginTime_);
		length+=PackBuffer.sizeLong(endTime_);
		length+=PackBuffer.sizeString(purpose_);
		length+=PackBuffer.sizeString(approveId_);
		// Adds one extra type byte plus the int. For example, status 2 gives 10 + the nine field
		// sizes + 1 + sizeInt(2).
		if (maxP!=9)
		{
			length+=1;
		length+=PackBuffer.sizeInt(approveStatus_);
		}
		return length;
	}

	@Override
	public void packData(PackBuffer pack) {
				byte maxP;
		if (approveStatus_==-1)
		   maxP=9;
			else
				maxP=10;
		// unpackData reads this count to decide whether the status follows.
		pack.putByte(maxP);
		pack.putByte((byte)2);
		pack.putLong(bid_);
		pack.putByte((byte)2);
		pack.putInt(rid_);
		pack.putByte((byte)3);
		pack.putString(roomName_);
		pack.putByte((byte)3);
		pack.putString(uid_);
		pack.putByte((byte)3);
		pack.putString(userName_);
		pack.putByte((byte)2);
		pack.putLong(beginTime_);
		pack.putByte((byte)2);
		pack.putLong(endTime_);
		pack.putByte((byte)3);
		pack.putString(purpose_);
		pack.putByte((byte)3);
		pack.putString(approveId_);
		if (maxP!=9)
		{
		pack.putByte((byte)2);
		pack.putInt(approveStatus_);
		}
	}

}
