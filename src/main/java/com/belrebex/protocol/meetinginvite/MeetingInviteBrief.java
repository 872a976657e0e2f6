/*
 * Carries a short summary of a meeting invitation in PackBuffer form: the invite ID, the notice
 * text, the requested room ID, and the approval ID and status of the room request. The first three
 * fields are always sent. approveId_ and meetRoomApproveStatus_ are optional trailing fields,
 * dropped when at their defaults ("" and -1). packData and size share that trimming rule and must
 * stay aligned, while unpackData accepts three or more fields and skips any extras.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/*
*
* 会议邀约简要数据
* MeetingInvite Brief
*
  */
public class MeetingInviteBrief implements Packable  { 

	protected long meetingInviteId_;	// 会议邀约ID
	protected String content_;	// 通知信息
	protected long meetingRoomId_;	// 要申请的会议室ID
	/**
	 * The empty string is the unset value that lets packData drop this field, but only when the
	 * status is also unset.
	 */
	protected String approveId_ = "";	// 申请审批的ID
	/**
	 * -1 means no status, and packData leaves the field off the wire while it holds -1.
	 */
	protected int meetRoomApproveStatus_ = -1;	// 申请状态


	/**
	 * get属性名称
	 * @return ArrayList<String> 属性名称
	 */
	public static ArrayList<String> names(){
		ArrayList<String> list = new ArrayList<String>(5); 
		list.add("meetingInviteId"); 	
		list.add("content"); 	
		list.add("meetingRoomId"); 	
		list.add("approveId"); 	
		list.add("meetRoomApproveStatus"); 	
		return (list); 
	} 	

	/**
	 * 获取审批id
	 * @return String
	 */
	public String getApproveId(){
		return approveId_;
	}

	/**
	 * 获取通知信息
	 * @return String
	 */
	public String getContent(){
		return content_;
	}

	/**
	 * 会议室申请状态，默认-1
	 * @return int
	 */
	public int getMeetRoomApproveStatus(){
		return meetRoomApproveStatus_;
	}

	/**
	 * 获取会议邀约ID
	 * @return long
	 */
	public long getMeetingInviteId(){
		return meetingInviteId_;
	}

	/**
	 * 获取要申请的会议室ID
	 * @return long
	 */
	public long getMeetingRoomId(){
		return meetingRoomId_;
	}

	/**
	 * pack数据到buffer中
	 */
	@Override
	public void packData(PackBuffer buffer) {
		// Only the last two fields can be trimmed, and the approval ID only when the status is
		// also -1. For example, status 2 with an empty approval ID gives len 5 and still sends the
		// empty string; status -1 with a non-empty approval ID gives len 4.
		byte len = 5;

	  	if(meetRoomApproveStatus_ == -1) 
		{
			len--;
			if("".equals(approveId_)) 
			{
				len--;
		  	}
	  	}

		buffer.putByte(len);

		buffer.putByte((byte) 2);
  
		buffer.putLong(meetingInviteId_);		 
		buffer.putByte((byte) 3);
  
		buffer.putString(content_);		 
		buffer.putByte((byte) 2);
  
		buffer.putLong(meetingRoomId_);		 
		// len is 3, 4 or 5 here, because the first three fields are written unconditionally and
		// only the last two can be trimmed.
		if(len != 3)
		{
			buffer.putByte((byte) 3);
		  
			buffer.putString(approveId_);		  
 
			if(len != 4)
			{
				buffer.putByte((byte) 2);
		  
				buffer.putInt(meetRoomApproveStatus_);		  
			}
		}
	} 

	/**
	 * 设置审批id
	 * @param approveId_
	 */
	public void setApproveId(String approveId_){
		 this.approveId_ = approveId_;
	}

	/**
	 * 设置通知信息
	 * @param content_
	 */
	public void setContent(String content_){
		 this.content_ = content_;
	}

	/**
	 * 会议室申请状态，默认-1
	 * @param meetRoomApproveStatus_
	 */
	public void setMeetRoomApproveStatus(int meetRoomApproveStatus_){
		 this.meetRoomApproveStatus_ = meetRoomApproveStatus_;
	}

	/**
	 * 设置会议邀约ID
	 * @param meetingInviteId_
	 */
	public void setMeetingInviteId(long meetingInviteId_){
		 this.meetingInviteId_ = meetingInviteId_;
	}

	/**
	 * 设置要申请的会议室ID
	 * @param meetingRoomId_
	 */
	public void setMeetingRoomId(long meetingRoomId_){
		 this.meetingRoomId_ = meetingRoomId_;
	}

	/**
	 * 获取pack序列化后的buffer大小
	 * @return int 字节大小
	 */
	@Override
	public int size() {
		int s=0;
		// Uses the same trimming as packData, so the reported size matches the bytes written.
		byte len = 5;

	  	if(meetRoomApproveStatus_ == -1) 
		{
			len--;
			if("".equals(approveId_)) 
			{
				len--;
		  	}
	  	}

		s++; // 表示头

		s++;
  
		s+=PackBuffer.sizeLong(meetingInviteId_);		 
		s++;
  
		s+=PackBuffer.sizeString(content_);		 
		s++;
  
		s+=PackBuffer.sizeLong(meetingRoomId_);		 
		if(len != 3)
		{
			s++;
		  
			s+=PackBuffer.sizeString(approveId_);		  
			if(len != 4)
			{
				s++;
		  
				s+=PackBuffer.sizeInt(meetRoomApproveStatus_);		  
			}
		}

		return (s);
	}

 	/**
	 * 数据解包到数据结构
	 * 如果协议有增加，会自动跳过保证兼容性
	 */
	@Override
	public void unpackData(PackBuffer buffer) throws PackException {
		/**
		 * 取得属性个数，根据这个值可以做兼容性处理
		 */
		byte len = buffer.getByte();

    	// The three leading fields are required, so a shorter record is rejected before any field
    	// is read.
    	if(len < 3)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
   		}

		if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
	  	
		meetingInviteId_ = buffer.getLong();
		if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
	  	
		content_ = buffer.getString();
		if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
	  	
		meetingRoomId_ = buffer.getLong();
		// When a sender omits the approval fields, approveId_ and meetRoomApproveStatus_ keep
		// their current values, which on a fresh object are "" and -1.
		if(len >= 4)
		{
			if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
	  	
			approveId_ = buffer.getString();

			if(len >= 5)
			{
				if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2))
				{
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
		  	
				meetRoomApproveStatus_ = buffer.getInt();
			}
		}

		// 协议有了新的扩充
		for(int i=5; i<len; i++) 
		{
			// Skips any fields past the fifth, so records carrying extra fields still unpack.
			buffer.skipField();
		}
	}
}
