/*
 * Carries one user's status: a required id and status code, plus an optional description and time
 * range. packData always writes the id and status, then only as many of the three optional fields
 * as needed, dropping trailing defaults. unpackData rejects a count below 2, reads fields in the
 * same order and skips unknown extras. size() mirrors packData byte for byte.
 */
package com.belrebex.protocol.userstatus;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

public class USInfo implements Packable{
	protected String uid_;
 	/** 
	 * 用户状态
	 */
	protected int status_;
 	/** 
	 * 描述
	 */
	protected String desc_;
 	/** 
	 * 开始时间
	 */
	protected long beginTime_;
 	/** 
	 * 结束时间
	 */
	protected long endTime_;
 
	/**
	 * uid_ starts null and status_ starts 0. desc_ starts as "" so that an unset description
	 * counts as a default that can be dropped.
	 */
	public USInfo() {
		desc_ = "";
		beginTime_ = 0L;
		endTime_ = 0L;
	}
	
	public static java.util.ArrayList<String> names() {
		java.util.ArrayList<String> list = new java.util.ArrayList<String>(5);
		list.add("uid");
		list.add("status");
		list.add("desc");
		list.add("beginTime");
		list.add("endTime");
		return list;
	}
	
 	/** 
	 * [必填] 用户id
	 * 
	 * @return String
	 */
	public String getUid() {
		return uid_;
	}

 	/** 
	 * [必填] 用户状态
	 * 
	 * @return int
	 */
	public int getStatus() {
		return status_;
	}

 	/** 
	 * [选填] 描述
	 * 
	 * @return String
	 */
	public String getDesc() {
		return desc_;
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
	 * [必填] 用户id
	 * 
	 * @param  uid String
	 */
	public void setUid(String uid) {
		this.uid_ = uid;
	}

 	/** 
	 * [必填] 用户状态
	 * 
	 * @param  status int
	 */
	public void setStatus(int status) {
		this.status_ = status;
	}

 	/** 
	 * [选填] 描述
	 * 
	 * @param  desc String
	 */
	public void setDesc(String desc) {
		this.desc_ = desc;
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

	@Override
	 public void packData(PackBuffer __buffer)  {
		// 末尾取默认值的字段不写入
		int __count = 5;
						
		// Only the description and the two times can be dropped, so the count never goes below 2.
		// Example: endTime_ 0, beginTime_ 0 and desc_ "" give 2; a non-empty desc_ gives 3. A null
		// desc_ does not equal "", so it is still counted.
		if( endTime_ == 0L) {
			__count--;
			if( beginTime_ == 0L) {
				__count--;
				if( "".equals(desc_)) {
					__count--;
				}
			}
		}

		__buffer.putByte((byte)__count);
		
		// 输入类型标记
		__buffer.putByte((byte) 3);
		__buffer.putString(uid_);
		__buffer.putByte((byte) 2);
		__buffer.putInt(status_);
		
		if( __count != 2 )
		{
			__buffer.putByte((byte) 3);
			__buffer.putString(desc_);
			
			if( __count != 3 )
			{
				__buffer.putByte((byte) 2);
				__buffer.putLong(beginTime_);
				
				if( __count != 4 )
				{
					__buffer.putByte((byte) 2);
					__buffer.putLong(endTime_);
				}
			}
		}
	}

	@Override
	public void unpackData(PackBuffer __buffer) throws PackException {
		byte  __count;
		__count = __buffer.getByte();
		// A count below 2 is rejected because the id and status must both be present.
		if( __count < 2 )	
			throw new PackException(3, "PACK_LENGTH_ERROR");
			
		if( PackBuffer.matchType(__buffer.getFieldType().baseType, (byte)3) )
			uid_ = __buffer.getString();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
			if( PackBuffer.matchType(__buffer.getFieldType().baseType, (byte)2) )
				status_ = __buffer.getInt();
			else
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		if( __count < 3 )
			return;
			
			if( PackBuffer.matchType(__buffer.getFieldType().baseType, (byte)3) )
				desc_ = __buffer.getString();
			else
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		if( __count < 4 )
			return;
			
			if( PackBuffer.matchType(__buffer.getFieldType().baseType, (byte)2) )
				beginTime_ = __buffer.getLong();
			else
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		if( __count < 5 )
			return;
			
			if( PackBuffer.matchType(__buffer.getFieldType().baseType, (byte)2) )
				endTime_ = __buffer.getLong();
			else
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		// 跳过未知的多余字段
		for( int __skip = 5; __skip < __count; ++__skip )
			__buffer.skipField();
	}

	@Override
	public int size() {
		int __ret = 0;
		int __isretnull = 5;	
						
		if( endTime_ == 0L) {
			__isretnull--;
			if( beginTime_ == 0L) {
				__isretnull--;
				if( "".equals(desc_)) {
					__isretnull--;
				}
			}
		}
		
		// The 2 is the count byte plus the id's marker, and the 1 is the status marker.
		__ret += 2 + PackBuffer.sizeString(uid_);
		__ret += 1 + PackBuffer.sizeInt(status_);
		
		if( __isretnull != 2 )
		{
			__ret += 1;
			__ret += PackBuffer.sizeString(desc_);
			
			if( __isretnull != 3 )
			{
				__ret += 1;
				__ret += PackBuffer.sizeLong(beginTime_);
				
				if( __isretnull != 4 )
				{
					__ret += 1;
					__ret += PackBuffer.sizeLong(endTime_);
				}
			}
		}
		
		return __ret;
	}
}
