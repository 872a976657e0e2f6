/*
 * Holds a list of user ids and six long values and converts them to and from a PackBuffer.
 * packData writes a field-count byte, then each field as a type marker followed by its value, in a
 * fixed order with the list first. Trailing long fields left at 0 are dropped from the end, so the
 * count tells unpackData where to stop. unpackData reads fields in the same order and skips any
 * beyond the seven it knows. size() must report exactly the bytes packData writes, so the two
 * methods have to change together.
 */
package com.belrebex.protocol.userschedule;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

/**
 * 参数
 */
public class UserScheduleParams implements Packable{
	/** 
	 * 用户id列表
	 */
	protected java.util.ArrayList<String> uids_;
 	/** 
	 * 会议邀请ID
	 */
	protected long meetingInviteId_;
 	/** 
	 * 开始时间
	 */
	protected long beginTime_;
 	/** 
	 * 结束时间
	 */
	protected long endTime_;
 	/** 
	 * 间隔时间
	 */
	protected long intervalTime_;
 	/** 
	 * 业务开始时间
	 */
	protected long businessBeginTime_;
 	/** 
	 * 业务结束时间
	 */
	protected long businessEndTime_;
 
	/**
	 * Every long starts at 0, so an untouched object packs with a count of 1, the list alone;
	 * uids_ stays null until it is set or unpacked.
	 */
	public UserScheduleParams() {
		meetingInviteId_ = 0L;
		beginTime_ = 0L;
		endTime_ = 0L;
		intervalTime_ = 0L;
		businessBeginTime_ = 0L;
		businessEndTime_ = 0L;
	}
	
	/**
	 * Gives the field names in the order packData writes them and unpackData reads them, one name
	 * per position; a new list is built on each call.
	 */
	public static java.util.ArrayList<String> names() {
		java.util.ArrayList<String> list = new java.util.ArrayList<String>(7);
		list.add("uids");
		list.add("meetingInviteId");
		list.add("beginTime");
		list.add("endTime");
		list.add("intervalTime");
		list.add("businessBeginTime");
		list.add("businessEndTime");
		return list;
	}
	
 	/** 
	 * [必填] 用户id列表
	 * 
	 * @return ArrayList<String>
	 */
	public java.util.ArrayList<String> getUids() {
		return uids_;
	}

 	/** 
	 * [选填] 会议邀请ID
	 * 
	 * @return long
	 */
	public long getMeetingInviteId() {
		return meetingInviteId_;
	}

 	/** 
	 * [选填] 开始时间
	 * 
	 * @return long
	 */
	public long getBeginTime() {
		return beginTime_;
	}

 	/** 
	 * [选填] 结束时间
	 * 
	 * @return long
	 */
	public long getEndTime() {
		return endTime_;
	}

 	/** 
	 * [选填] 间隔时间
	 * 
	 * @return long
	 */
	public long getIntervalTime() {
		return intervalTime_;
	}

 	/** 
	 * [选填] 业务开始时间
	 * 
	 * @return long
	 */
	public long getBusinessBeginTime() {
		return businessBeginTime_;
	}

 	/** 
	 * [选填] 业务结束时间
	 * 
	 * @return long
	 */
	public long getBusinessEndTime() {
		return businessEndTime_;
	}

 	/** 
	 * [必填] 用户id列表
	 * 
	 * @param  uids ArrayList<String>
	 */
	public void setUids(java.util.ArrayList<String> uids) {
		this.uids_ = uids;
	}

 	/** 
	 * [选填] 会议邀请ID
	 * 
	 * @param  meetingInviteId long
	 */
	public void setMeetingInviteId(long meetingInviteId) {
		this.meetingInviteId_ = meetingInviteId;
	}

 	/** 
	 * [选填] 开始时间
	 * 
	 * @param  beginTime long
	 */
	public void setBeginTime(long beginTime) {
		this.beginTime_ = beginTime;
	}

 	/** 
	 * [选填] 结束时间
	 * 
	 * @param  endTime long
	 */
	public void setEndTime(long endTime) {
		this.endTime_ = endTime;
	}

 	/** 
	 * [选填] 间隔时间
	 * 
	 * @param  intervalTime long
	 */
	public void setIntervalTime(long intervalTime) {
		this.intervalTime_ = intervalTime;
	}

 	/** 
	 * [选填] 业务开始时间
	 * 
	 * @param  businessBeginTime long
	 */
	public void setBusinessBeginTime(long businessBeginTime) {
		this.businessBeginTime_ = businessBeginTime;
	}

 	/** 
	 * [选填] 业务结束时间
	 * 
	 * @param  businessEndTime long
	 */
	public void setBusinessEndTime(long businessEndTime) {
		this.businessEndTime_ = businessEndTime;
	}

	@Override
	 public void packData(PackBuffer __buffer)  {
		// 末尾取默认值的字段不写入
		int __count = 7;
						
		// Trailing zeros are counted from the last field backward, and the count stops at the
		// first non-zero field, so a zero in the middle is still written. Example:
		// businessEndTime_ 0, businessBeginTime_ 0 and intervalTime_ 7 give 7 - 2 = 5 fields.
		if( businessEndTime_ == 0L) {
			__count--;
			if( businessBeginTime_ == 0L) {
				__count--;
				if( intervalTime_ == 0L) {
					__count--;
					if( endTime_ == 0L) {
						__count--;
						if( beginTime_ == 0L) {
							__count--;
							if( meetingInviteId_ == 0L) {
								__count--;
							}
						}
					}
				}
			}
		}

		// The count goes first because unpackData reads it to decide how many fields follow.
		__buffer.putByte((byte)__count);
		
		// 输入类型标记
		
		__buffer.putByte((byte) 4);
		__buffer.putByte((byte) 3);
		
		// A null list is written as a single 0 byte where the length would go. A non-null list is
		// written as an int size followed by each string in index order.
		if( uids_ == null) {
			__buffer.putByte((byte) 0);
		} else {
			__buffer.putInt(uids_.size());
			for (int i = 0; i < uids_.size(); i++) {
				__buffer.putString(uids_.get(i));
			}
		}
	
		
		// Each nested check writes the next field only while the count still covers it. With a
		// count of 5, meetingInviteId through intervalTime are written and the two business times
		// are left out.
		if( __count != 1 )
		{
			__buffer.putByte((byte) 2);
			__buffer.putLong(meetingInviteId_);
			
			if( __count != 2 )
			{
				__buffer.putByte((byte) 2);
				__buffer.putLong(beginTime_);
				
				if( __count != 3 )
				{
					__buffer.putByte((byte) 2);
					__buffer.putLong(endTime_);
					
					if( __count != 4 )
					{
						__buffer.putByte((byte) 2);
						__buffer.putLong(intervalTime_);
						
						if( __count != 5 )
						{
							__buffer.putByte((byte) 2);
							__buffer.putLong(businessBeginTime_);
							
							if( __count != 6 )
							{
								__buffer.putByte((byte) 2);
								__buffer.putLong(businessEndTime_);
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void unpackData(PackBuffer __buffer) throws PackException {
		byte  __count;
		// A count below 1 means the required list is missing, and this is rejected.
		__count = __buffer.getByte();
		if( __count < 1 )	
			throw new PackException(3, "PACK_LENGTH_ERROR");
			
		if( PackBuffer.matchType(__buffer.getFieldType().baseType, (byte)4) )
		{
			int __cnt = __buffer.getInt();
			// Negative lengths and lengths over 10*1024*1024 (10,485,760) are rejected before
			// anything is allocated. A length of 0 allocates nothing and leaves uids_ as it was,
			// which is null on a fresh object.
			if( __cnt > 10*1024*1024 || __cnt < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			else if(__cnt > 0)
				uids_ = new java.util.ArrayList<String>(__cnt);

			for( int __cur = 0; __cur < __cnt; ++__cur )
			{
				String _tmp = __buffer.getString();
				
				uids_.add(_tmp);
			}
		}
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		// Each later field is read only if the count reaches its position. Fields that were not
		// sent keep their current value, which is 0 on a fresh object.
		if( __count < 2 )
			return;
			
			if( PackBuffer.matchType(__buffer.getFieldType().baseType, (byte)2) )
				meetingInviteId_ = __buffer.getLong();
			else
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		if( __count < 3 )
			return;
			
			if( PackBuffer.matchType(__buffer.getFieldType().baseType, (byte)2) )
				beginTime_ = __buffer.getLong();
			else
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		if( __count < 4 )
			return;
			
			if( PackBuffer.matchType(__buffer.getFieldType().baseType, (byte)2) )
				endTime_ = __buffer.getLong();
			else
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		if( __count < 5 )
			return;
			
			if( PackBuffer.matchType(__buffer.getFieldType().baseType, (byte)2) )
				intervalTime_ = __buffer.getLong();
			else
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		if( __count < 6 )
			return;
			
			if( PackBuffer.matchType(__buffer.getFieldType().baseType, (byte)2) )
				businessBeginTime_ = __buffer.getLong();
			else
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		if( __count < 7 )
			return;
			
			if( PackBuffer.matchType(__buffer.getFieldType().baseType, (byte)2) )
				businessEndTime_ = __buffer.getLong();
			else
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		// 跳过未知的多余字段
		for( int __skip = 7; __skip < __count; ++__skip )
			__buffer.skipField();
	}

	@Override
	public int size() {
		// Uses the same trailing-zero count as packData. It adds one byte per type marker plus the
		// size PackBuffer reports for each value written.
		int __ret = 0;
		int __isretnull = 7;	
						
		if( businessEndTime_ == 0L) {
			__isretnull--;
			if( businessBeginTime_ == 0L) {
				__isretnull--;
				if( intervalTime_ == 0L) {
					__isretnull--;
					if( endTime_ == 0L) {
						__isretnull--;
						if( beginTime_ == 0L) {
							__isretnull--;
							if( meetingInviteId_ == 0L) {
								__isretnull--;
							}
						}
					}
				}
			}
		}
		
		// The null case is 4 bytes: the count byte, markers 4 and 3, and the 0 byte. Otherwise the
		// same 3 header bytes are followed by the int length and each string.
		if( uids_ == null) {
			__ret +=4;
		} else {
			__ret += 3 + PackBuffer.sizeInt(uids_.size());
			for (int i = 0; i < uids_.size(); i++) {
				__ret += PackBuffer.sizeString(uids_.get(i));
			}
		}

		
		// Each included field adds 1 byte for its marker 2, plus the long's packed size.
		if( __isretnull != 1 )
		{
			__ret += 1;
			__ret += PackBuffer.sizeLong(meetingInviteId_);
			
			if( __isretnull != 2 )
			{
				__ret += 1;
				__ret += PackBuffer.sizeLong(beginTime_);
				
				if( __isretnull != 3 )
				{
					__ret += 1;
					__ret += PackBuffer.sizeLong(endTime_);
					
					if( __isretnull != 4 )
					{
						__ret += 1;
						__ret += PackBuffer.sizeLong(intervalTime_);
						
						if( __isretnull != 5 )
						{
							__ret += 1;
							__ret += PackBuffer.sizeLong(businessBeginTime_);
							
							if( __isretnull != 6 )
							{
								__ret += 1;
								__ret += PackBuffer.sizeLong(businessEndTime_);
							}
						}
					}
				}
			}
		}
		
		return __ret;
	}
}
