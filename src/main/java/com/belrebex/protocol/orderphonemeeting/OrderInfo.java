/*
 * Serializes the top-level order record: creation time, status, a nested OrderDetail, and two
 * optional trailing fields, meetingId and cancelTime. packData and size compute the same field
 * count, so the two must change together. The count drops cancelTime when it is 0, and then drops
 * meetingId when it is also the empty string. unpackData accepts any count of 3 or more, reads the
 * optional fields only when they are present, and skips extras.
 */
package com.belrebex.protocol.orderphonemeeting;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class OrderInfo implements Packable{
	protected long createTime_;
	protected int status_;
	protected OrderDetail detail_ = new OrderDetail();
	/**
	 * The empty string is the default that lets packData leave this field out.
	 */
	protected String meetingId_ = "";
	protected long cancelTime_ = 0;
	
	
	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(5);
		list.add("createTime");
		list.add("status");
		list.add("detail");
		list.add("meetingId");
		list.add("cancelTime");
		return list;
	}

	
	public long getCancelTime() {
		return cancelTime_;
	}
	
	public long getCreateTime() {
		return createTime_;
	}
	
	public OrderDetail getDetail() {
		return detail_;
	}
	
	public String getMeetingId() {
		return meetingId_;
	}
	
	public int getStatus() {
		return status_;
	}
	
	@Override
	public void packData(PackBuffer buffer){
		 byte varcount_ = 5;
		 // Example: cancelTime 0 with meetingId "" gives 3, and cancelTime 0 with meetingId set
		 // gives 4. Any nonzero cancelTime gives 5 and writes meetingId too, even when it is
		 // empty.
		 if(cancelTime_ == 0)
		{
			 varcount_--;
			 if("".equals(meetingId_))
			{
				varcount_--;
			}
		}
		buffer.putByte((byte)varcount_);
		buffer.putByte((byte) 2);
		buffer.putLong( (long)createTime_);
		buffer.putByte((byte) 2);
		buffer.putInt( (int)status_);
		buffer.putByte((byte) 6);
		detail_.packData(buffer);
		if (varcount_ != 3)
		{
			buffer.putByte((byte) 3);
			buffer.putString( (String)meetingId_);
			if (varcount_ != 4)
			{
				buffer.putByte((byte) 2);
				buffer.putLong( (long)cancelTime_);
			}
		}
	}
	
	public void setCancelTime(long cancelTime) {
		this.cancelTime_ = cancelTime;
	}
	
	public void setCreateTime(long createTime) {
		this.createTime_ = createTime;
	}
	
	public void setDetail(OrderDetail detail) {
		this.detail_ = detail;
	}
	
	public void setMeetingId(String meetingId) {
		this.meetingId_ = meetingId;
	}
	
	public void setStatus(int status) {
		this.status_ = status;
	}
	
	@Override
	public int size(){
		// Starts at 4: the count byte plus tags for createTime, status and detail. Each optional
		// field that is written adds its own tag byte.
		int bytesize_ = 4;
		 byte varcount_ = 5;
		 if(cancelTime_ == 0)
		{
			varcount_--;
			 if("".equals(meetingId_))
			{
				varcount_--;
			}
		}
		bytesize_ += PackBuffer.longSize(createTime_);
		bytesize_ += PackBuffer.intSize(status_);
		bytesize_ += detail_.size();
		if (varcount_ != 3)
		{
			bytesize_++;
			bytesize_ += PackBuffer.stringSize(meetingId_);
			if (varcount_ != 4)
			{
				bytesize_++;
				bytesize_ += PackBuffer.longSize(cancelTime_);
			}
		}
		return bytesize_;
	}
	
	@Override
	public void unpackData(PackBuffer buffer) throws PackException{
		 byte varcount_ = buffer.getByte();
		if(varcount_ < 3)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if(PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2)== false)
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		createTime_ = buffer.getLong();
		if(PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2)== false)
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		status_ = buffer.getInt();
		if(PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 6) == false)
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Recreates the detail if it was cleared with setDetail(null), so the nested decode has a
		// target.
		if (detail_ == null)
		{
			detail_ = new OrderDetail();
		}
		detail_.unpackData(buffer);
		// With a count of 3, meetingId and cancelTime keep their current values instead of being
		// reset to defaults.
		if(varcount_ >= 4)
		{
			if(PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3)== false)
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			meetingId_ = buffer.getString();
			if(varcount_ >= 5)
			{
				if(PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2)== false)
				{
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				cancelTime_ = buffer.getLong();
			}
		}
		for(;varcount_>5;--varcount_)
		{
			buffer.skipField();
		}
	}
}
