/*
 * Carries a booking approval record with a long room id and an approval creation time, and
 * converts it to and from the Packable wire form. Each field goes out as a type byte followed by
 * its value, after a count byte of 9, 10 or 11 that tells the reader how many optional trailing
 * fields follow. size must count exactly what packData writes, and unpackData must read in the
 * same order, so the three change together. names() gives the field names in wire order.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ApproveSrvInfo implements Packable
{
	protected long bid_=0;
	protected long roomId_=0;//会议室roomId
	protected String roomName_;//会议室名称
	protected String uid_;//用户uid
	protected String userName_;//用户姓名
	protected long beginTime_=0;//开始时间
	protected long endTime_=0;//结束时间
	protected String purpose_;//会议主题
	protected String approveId_;
	/**
	 * -1 means no status. When approveCreateTime_ is also 0, the record packs as 9 fields.
	 */
	protected int approveStatus_=-1;
	/**
	 * 0 means no creation time. Any other value forces an 11-field record, which then also writes
	 * approveStatus_ even when it is -1.
	 */
	protected long approveCreateTime_=0;
	
	
	public long getApproveCreateTime() {
		return approveCreateTime_;
	}
	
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
	
	public long getRoomId() {
		return roomId_;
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
	
	public void setApproveCreateTime(long approveCreateTime) {
		this.approveCreateTime_ = approveCreateTime;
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
	
	public void setRoomId(long roomId) {
		this.roomId_ = roomId;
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
		byte maxPackID = pack.getByte();
		// Fewer than 9 fields fails with code 3 before any field is read.
		if (maxPackID < 9) { throw new PackException(3,"PACK_LENGTH_ERROR");};
		// Type byte 2 is checked for the long fields and the int status alike. A mismatch throws
		// code 5, and the fields read before it stay assigned.
		if (PackBuffer.matchType(pack.getFieldType().baseType, (byte)2))
		    this.bid_=pack.getLong();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackBuffer.matchType(pack.getFieldType().baseType, (byte)2))
		    this.roomId_=pack.getLong();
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
		// The optional fields are nested: the creation time is read only after the status. A count
		// of 10 sets the status but leaves approveCreateTime_ unchanged.
		if (maxPackID>=10)
		{
		if (PackBuffer.matchType(pack.getFieldType().baseType, (byte)2))
		    this.approveStatus_=pack.getInt();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (maxPackID>=11)
		{
		if (PackBuffer.matchType(pack.getFieldType().baseType, (byte)2))
		    this.approveCreateTime_=pack.getLong();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		}
		// Skips fields past the 11 known ones. For example, a count of 13 skips two, and counts of
		// 9 to 11 skip nothing.
		for (byte i=11;i<maxPackID;i++)
			pack.skipField();
	}

	/**
	 * Returns the 11 field names in the order packData writes them.
	 */
	public static java.util.ArrayList<java.lang.String> names()
	{
		java.util.ArrayList<java.lang.String>ns=new java.util.ArrayList<java.lang.String>(11);
		ns.add("bid");
		ns.add("roomId");
		ns.add("roomName");
		ns.add("uid");
		ns.add("userName");
		ns.add("beginTime");
		ns.add("endTime");
		ns.add("purpose");
		ns.add("approveId");
		ns.add("approveStatus");
		ns.add("approveCreateTime");
		return ns;
	}
	@Override
	public int size() {
		byte maxP;
				// Each else binds to the nearest if, whatever the indentation suggests. Create
				// time 0 with status -1 gives 9; create time 0 with any other status gives 10; any
				// nonzero create time gives 11.
				if (approveCreateTime_==0)
		if (approveStatus_==-1)
		   maxP=9;
			else
				maxP=10;
			else
				maxP=11;
		// field count byte plus one type byte for each of the 9 required fields
		int length=10;
		length+=PackBuffer.sizeLong(bid_);
		length+=PackBuffer.sizeLong(roomId_);
		length+=PackBuffer.sizeString(roomName_);
		length+=PackBuffer.sizeString(uid_);
		length+=PackBuffer.sizeString(userName_);
		length+=PackBuffer.sizeLong(beginTime_);
		length+=PackBuffer.sizeLong(endTime_);
		length+=PackBuffer.sizeString(purpose_);
		length+=PackBuffer.sizeString(approveId_);
		// The optional parts nest like the count. A count of 10 adds a type byte and the int
		// status; 11 adds those plus a type byte and the long create time.
		if (maxP!=9)
		{
			length+=1;
		length+=PackBuffer.sizeInt(approveStatus_);
		if (maxP!=10)
		{
			length+=1;
		length+=PackBuffer.sizeLong(approveCreateTime_);
		}
		}
		return length;
	}

	@Override
	public void packData(PackBuffer pack) {
				byte maxP;
		if (approveCreateTime_==0)
		if (approveStatus_==-1)
		   maxP=9;
			else
				maxP=10;
			else
				maxP=11;
		// Same count rule as size. unpackData reads this byte to decide how many optional fields
		// follow.
		pack.putByte(maxP);
		pack.putByte((byte)2);
		pack.putLong(bid_);
		pack.putByte((byte)2);
		pack.putLong(roomId_);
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
		if (maxP!=10)
		{
		pack.putByte((byte)2);
		pack.putLong(approveCreateTime_);
		}
		}
	}

}
