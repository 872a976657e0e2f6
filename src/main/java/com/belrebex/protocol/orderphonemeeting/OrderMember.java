/*
 * Serializes one meeting member: three required strings followed by six optional fields (read,
 * refuse and delete flags, a reason string, a refuse time and a receive status). Optional fields
 * are positional, so packData and size count back from the end and leave out only the trailing run
 * that still holds defaults. A non-default later field forces every earlier one onto the wire.
 * unpackData mirrors this, reading as many optional fields as the received count allows and
 * skipping any beyond nine. OrderDetail packs and unpacks lists of these records.
 */
package com.belrebex.protocol.orderphonemeeting;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class OrderMember implements Packable{
	protected String uid_;
	protected String name_;
	protected String mobile_;
	protected boolean isRead_ = false;
	protected boolean isRefuse_ = false;
	protected boolean isDelete_ = false;
	/**
	 * Defaults to the empty string because packData treats "" as absent.
	 */
	protected String reason_ = "";
	protected long refuseTime_ = 0;
	protected int receiveStatus_ = 0;
	
	
	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(9);
		list.add("uid");
		list.add("name");
		list.add("mobile");
		list.add("isRead");
		list.add("isRefuse");
		list.add("isDelete");
		list.add("reason");
		list.add("refuseTime");
		list.add("receiveStatus");
		return list;
	}

	
	public boolean getIsDelete() {
		return isDelete_;
	}
	
	public boolean getIsRead() {
		return isRead_;
	}
	
	public boolean getIsRefuse() {
		return isRefuse_;
	}
	
	public String getMobile() {
		return mobile_;
	}
	
	public String getName() {
		return name_;
	}
	
	public String getReason() {
		return reason_;
	}
	
	public int getReceiveStatus() {
		return receiveStatus_;
	}
	
	public long getRefuseTime() {
		return refuseTime_;
	}
	
	public String getUid() {
		return uid_;
	}
	
	@Override
	public void packData(PackBuffer buffer){
		 // Each nested test runs only if every later field was at its default. Example: isRefuse
		 // true with all else default steps 9, 8, 7, 6, 5 and stops at isRefuse. The resulting
		 // count of 5 writes isRead (false) and isRefuse, but not isDelete, reason, refuseTime or
		 // receiveStatus.
		 byte varcount_ = 9;
		 if(receiveStatus_ == 0)
		{
			 varcount_--;
			 if(refuseTime_ == 0)
			{
				 varcount_--;
				 if("".equals(reason_))
				{
					 varcount_--;
					 if(isDelete_ == false)
					{
						 varcount_--;
						 if(isRefuse_ == false)
						{
							 varcount_--;
							 if(isRead_ == false)
							{
								 varcount_--;
							}
						}
					}
				}
			}
		}
		buffer.putByte((byte)varcount_);
		buffer.putByte((byte) 3);
		buffer.putString( (String)uid_);
		buffer.putByte((byte) 3);
		buffer.putString( (String)name_);
		buffer.putByte((byte) 3);
		buffer.putString( (String)mobile_);
		// Each inequality opens one more field, so a count of n writes exactly the first n fields
		// in names() order.
		if (varcount_ != 3)
		{
			buffer.putByte((byte) 1);
			buffer.putBoolean( (boolean)isRead_);
			if (varcount_ != 4)
			{
				buffer.putByte((byte) 1);
				buffer.putBoolean( (boolean)isRefuse_);
				if (varcount_ != 5)
				{
					buffer.putByte((byte) 1);
					buffer.putBoolean( (boolean)isDelete_);
					if (varcount_ != 6)
					{
						buffer.putByte((byte) 3);
						buffer.putString( (String)reason_);
						if (varcount_ != 7)
						{
							buffer.putByte((byte) 2);
							buffer.putLong( (long)refuseTime_);
							if (varcount_ != 8)
							{
								buffer.putByte((byte) 2);
								buffer.putInt( (int)receiveStatus_);
							}
						}
					}
				}
			}
		}
	}
	
	public void setIsDelete(boolean isDelete) {
		this.isDelete_ = isDelete;
	}
	
	public void setIsRead(boolean isRead) {
		this.isRead_ = isRead;
	}
	
	public void setIsRefuse(boolean isRefuse) {
		this.isRefuse_ = isRefuse;
	}
	
	public void setMobile(String mobile) {
		this.mobile_ = mobile;
	}
	
	public void setName(String name) {
		this.name_ = name;
	}
	
	public void setReason(String reason) {
		this.reason_ = reason;
	}
	
	public void setReceiveStatus(int receiveStatus) {
		this.receiveStatus_ = receiveStatus;
	}
	
	public void setRefuseTime(long refuseTime) {
		this.refuseTime_ = refuseTime;
	}
	
	public void setUid(String uid) {
		this.uid_ = uid;
	}
	
	@Override
	public int size(){
		// Starts at 4: the count byte plus one tag byte for each of uid, name and mobile.
		int bytesize_ = 4;
		 byte varcount_ = 9;
		 if(receiveStatus_ == 0)
		{
			varcount_--;
			 if(refuseTime_ == 0)
			{
				varcount_--;
				 if("".equals(reason_))
				{
					varcount_--;
					 if(isDelete_ == false)
					{
						varcount_--;
						 if(isRefuse_ == false)
						{
							varcount_--;
							 if(isRead_ == false)
							{
								 varcount_--;
							}
						}
					}
				}
			}
		}
		bytesize_ += PackBuffer.stringSize(uid_);
		bytesize_ += PackBuffer.stringSize(name_);
		bytesize_ += PackBuffer.stringSize(mobile_);
		if(varcount_ != 3)
		{
			// Each boolean costs 2 bytes here: its tag and the value itself.
			bytesize_ += 2;
			if(varcount_ != 4)
			{
				bytesize_ += 2;
				if(varcount_ != 5)
				{
					bytesize_ += 2;
					if(varcount_ != 6)
					{
						// String, long and int fields each add a tag byte plus the size PackBuffer
						// reports for the value.
						bytesize_++;
						bytesize_ += PackBuffer.stringSize(reason_);
						if(varcount_ != 7)
						{
							bytesize_++;
							bytesize_ += PackBuffer.longSize(refuseTime_);
							if(varcount_ != 8)
							{
								bytesize_++;
								bytesize_ += PackBuffer.intSize(receiveStatus_);
							}
						}
					}
				}
			}
		}
		return bytesize_;
	}
	
	@Override
	public void unpackData(PackBuffer buffer) throws PackException{
		 // Optional fields beyond the received count are not reset and keep whatever the object
		 // held before.
		 byte varcount_ = buffer.getByte();
		if(varcount_ < 3)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if(PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3) == false)
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		uid_ = buffer.getString();
		if(PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3)== false)
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = buffer.getString();
		if(PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3)== false)
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		mobile_ = buffer.getString();
		if(varcount_ >= 4)
		{
			if(PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 1) == false)
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			isRead_ = buffer.getBoolean();
			if(varcount_ >= 5)
			{
				if(PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 1) == false)
				{
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				isRefuse_ = buffer.getBoolean();
				if(varcount_ >= 6)
				{
					if(PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 1)== false)
					{
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					}
					isDelete_ = buffer.getBoolean();
					if(varcount_ >= 7)
					{
						if(PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3) == false)
						{
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
						}
						reason_ = buffer.getString();
						if(varcount_ >= 8)
						{
							if(PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2)== false)
							{
								throw new PackException(5, "PACK_TYPEMATCH_ERROR");
							}
							refuseTime_ = buffer.getLong();
							if(varcount_ >= 9)
							{
								if(PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2) == false)
								{
									throw new PackException(5, "PACK_TYPEMATCH_ERROR");
								}
								receiveStatus_ = buffer.getInt();
							}
						}
					}
				}
			}
		}
		// Consumes any fields past the nine known ones, so the next record in a list starts at the
		// right position.
		for(;varcount_ >9;--varcount_)
		{
			buffer.skipField();
		}
	}
}
