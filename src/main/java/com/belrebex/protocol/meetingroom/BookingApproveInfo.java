/*
 * Carries two long ids, an approval id string and an int status, and converts them to and from the
 * Packable wire form as a count byte followed by a type byte and value for each field. The status
 * is optional: a value of 0 is left off the wire. A reader that gets only 3 fields keeps its
 * current status, which is 0 for a fresh object.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

public class BookingApproveInfo implements Packable
{
	protected long bid_=0;
	protected long meetingInviteId_=0;
	protected String approveId_;
	protected int approveStatus_=0;
	
	
	
	public String getApproveId() {
		return approveId_;
	}
	
	public int getApproveStatus() {
		return approveStatus_;
	}
	
	public long getBid() {
		return bid_;
	}
	
	public long getMeetingInviteId() {
		return meetingInviteId_;
	}
	
	public void setApproveId(String approveId) {
		this.approveId_ = approveId;
	}
	
	public void setApproveStatus(int approveStatus) {
		this.approveStatus_ = approveStatus;
	}
	
	public void setBid(long bid) {
		this.bid_ = bid;
	}
	
	public void setMeetingInviteId(long meetingInviteId) {
		this.meetingInviteId_ = meetingInviteId;
	}
	
	@Override
	public void unpackData(PackBuffer pack) throws PackException 
	{
		byte maxPackID = pack.getByte();
		// Three fields are needed, so fewer fails with code 3; a type mismatch on any field fails
		// with code 5.
		if (maxPackID < 3) { throw new PackException(3,"PACK_LENGTH_ERROR");};
		if (PackBuffer.matchType(pack.getFieldType().baseType, (byte)2))
		    this.bid_=pack.getLong();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackBuffer.matchType(pack.getFieldType().baseType, (byte)2))
		    this.meetingInviteId_=pack.getLong();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackBuffer.matchType(pack.getFieldType().baseType, (byte)3))
		    this.approveId_=pack.getString();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (maxPackID>=4)
		{
		if (PackBuffer.matchType(pack.getFieldType().baseType, (byte)2))
		    this.approveStatus_=pack.getInt();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Skips fields beyond the four known ones. For example, a count of 6 skips two.
		for (byte i=4;i<maxPackID;i++)
			pack.skipField();
	}

	public static java.util.ArrayList<java.lang.String> names()
	{
		java.util.ArrayList<java.lang.String>ns=new java.util.ArrayList<java.lang.String>(4);
		ns.add("bid");
		ns.add("meetingInviteId");
		ns.add("approveId");
		ns.add("approveStatus");
		return ns;
	}
	@Override
	public int size() {
		byte maxP;
				// Same rule as packData, so the sizes agree. Status 0 gives 4 bytes of overhead;
				// any other status gives 5 plus sizeInt(status).
				if (approveStatus_==0)
		   maxP=3;
			else
				maxP=4;
		// field count byte plus one type byte for each of the 3 required fields
		int length=4;
		length+=PackBuffer.sizeLong(bid_);
		length+=PackBuffer.sizeLong(meetingInviteId_);
		length+=PackBuffer.sizeString(approveId_);
		if (maxP!=3)
		{
			length+=1;
		length+=PackBuffer.sizeInt(approveStatus_);
		}
		return length;
	}

	@Override
	public void packData(PackBuffer pack) {
				byte maxP;
		if (approveStatus_==0)
		   maxP=3;
			else
				maxP=4;
		// The count tells unpackData whether the status follows.
		pack.putByte(maxP);
		pack.putByte((byte)2);
		pack.putLong(bid_);
		pack.putByte((byte)2);
		pack.putLong(meetingInviteId_);
		pack.putByte((byte)3);
		pack.putString(approveId_);
		if (maxP!=3)
		{
		pack.putByte((byte)2);
		pack.putInt(approveStatus_);
		}
	}

}
