/*
 * Carries one booking record of four long fields through a PackBuffer, in the same
 * count-then-tagged-fields layout. packData and size both trim trailing fields equal to 0L.
 * unpackData reads as many fields as the count byte says and leaves the rest untouched.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

//会议室预约信息
public class MeetingRoomBookingInfo implements Packable{
	
	protected long bid_ = 0L;//预约ID
	protected long beginTime_ = 0L;//预约的开始时间
	protected long endTime_ = 0L;//预约的结束时间
	protected long meetingInviteId_ = 0L;//邀约ID
	
	public static ArrayList<String> names(){
		ArrayList<String> list = new ArrayList<String>(4);
		list.add("bid");
		list.add("beginTime");
		list.add("endTime");
		list.add("meetingInviteId");
		return list;
	}
	
	public long getBeginTime(){
		return beginTime_;
	}
	public long getBid(){
		return bid_;
	}
	public long getEndTime(){
		return endTime_;
	}
	public long getMeetingInviteId(){
		return meetingInviteId_;
	}
		
	@Override
	public void packData(PackBuffer arg0){
		// Counts down from 4 for each trailing field that is 0L. Unlike MeetingRoom, bid is
		// checked too, so an all-zero record gives flag 0. Example: bid 5 with the rest 0 gives
		// flag 1, so the count byte, tag 2 and the bid are written.
		byte flag = (byte)4;
		if( meetingInviteId_ == 0L ){
			flag--;
			if( endTime_ == 0L ){
				flag--;
				if( beginTime_ == 0L ){
					flag--;
					if( bid_ == 0L ){
						flag--;
					}
				}
			}
		}
		arg0.putByte(flag);
		
		//0: bid
		if( flag == 0 ){
			return;
		}
		arg0.putByte((byte)2);
		arg0.putLong(bid_);
		if( flag == 1 ){
			 return;
		}
		
		//1: beginTime
		arg0.putByte((byte)2);
		arg0.putLong(beginTime_);
		if( flag == 2 ){
			 return;
		}
		
		//2: endTime
		arg0.putByte((byte)2);
		arg0.putLong(endTime_);
		if( flag == 3 ){
			 return;
		}
		
		//3: meetingInviteId
		arg0.putByte((byte)2);
		arg0.putLong(meetingInviteId_);
	}
	
	public void setBeginTime( long beginTime ){
		beginTime_ = beginTime;
	}
	public void setBid( long bid ){
		bid_ = bid;
	}
	public void setEndTime( long endTime ){
		endTime_ = endTime;
	}
	public void setMeetingInviteId( long meetingInviteId ){
		meetingInviteId_ = meetingInviteId;
	}
	
	@Override
	public int size(){
		// Must reach the same flag as packData, so the length matches the bytes written.
		byte flag = (byte)4;
		if( meetingInviteId_ == 0L ){
			flag--;
			if( endTime_ == 0L ){
				flag--;
				if( beginTime_ == 0L ){
					flag--;
					if( bid_ == 0L ){
						flag--;
					}
				}
			}
		}
		// One byte for the count; each field then adds its tag byte and sizeOfLong of its value.
		int len = 1;
		
		//0: bid
		if( flag == 0 ){
			return len;
		}
		len += 1;
		len += PackBuffer.sizeOfLong(bid_);
		if( flag == 1 ){
			 return len;
		}
		
		//1: beginTime
		len += 1;
		len += PackBuffer.sizeOfLong(beginTime_);
		if( flag == 2 ){
			 return len;
		}
		
		//2: endTime
		len += 1;
		len += PackBuffer.sizeOfLong(endTime_);
		if( flag == 3 ){
			 return len;
		}
		
		//3: meetingInviteId
		len += 1;
		len += PackBuffer.sizeOfLong(meetingInviteId_);
		
		return len;
	}
	
	@Override
	public void unpackData(PackBuffer arg0)throws PackException{
		//如果长度不足1，则直接返回。
		byte packSize = arg0.getByte();
		// A count below 1 is accepted and leaves every field as it was, matching the zero-field
		// output packData makes for an all-zero record.
		if( packSize < 1 ){
			return;
		}
		
		//验证每个字段。
		//0: bid
		if( ! PackBuffer.matchType(arg0.getFieldType().baseType, (byte)2) ){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		bid_ = arg0.getLong();
		if( packSize == 1 ){
			//跳过剩余的field。
			for( int k=1; k<packSize; ++k ){
				arg0.skipField();
			}
			return;
		}
		
		//1: beginTime
		if( ! PackBuffer.matchType(arg0.getFieldType().baseType, (byte)2) ){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		beginTime_ = arg0.getLong();
		if( packSize == 2 ){
			//跳过剩余的field。
			for( int k=2; k<packSize; ++k ){
				arg0.skipField();
			}
			return;
		}
		
		//2: endTime
		if( ! PackBuffer.matchType(arg0.getFieldType().baseType, (byte)2) ){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		endTime_ = arg0.getLong();
		if( packSize == 3 ){
			//跳过剩余的field。
			for( int k=3; k<packSize; ++k ){
				arg0.skipField();
			}
			return;
		}
		
		//3: meetingInviteId
		if( ! PackBuffer.matchType(arg0.getFieldType().baseType, (byte)2) ){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		meetingInviteId_ = arg0.getLong();
		
		//跳过剩余的field。
		for( int k=4; k<packSize; ++k ){
			arg0.skipField();
		}
	}
}
