/*
 * Holds a time range (two longs) and two int codes, and converts them to and from a PackBuffer. It
 * uses the same scheme as the other packable types: a count byte, then marker-and-value pairs in a
 * fixed order, with trailing zero fields dropped. All four fields are optional, so a count of 0 is
 * valid and writes only the count byte. size() mirrors packData byte for byte.
 */
package com.belrebex.protocol.userschedule;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

/**
 * 用户日程信息
 */
public class UserScheduleTime implements Packable{
	/** 
	 * 开始时间
	 */
	protected long beginTime_;
 	/** 
	 * 结束时间
	 */
	protected long endTime_;
 	/** 
	 * 用途
	 */
	protected int usedType_;
 	/** 
	 * 业务类型
	 */
	protected int businessType_;
 
	/**
	 * With every field at 0, packData writes a count of 0 and nothing else.
	 */
	public UserScheduleTime() {
		beginTime_ = 0L;
		endTime_ = 0L;
		usedType_ = 0;
		businessType_ = 0;
	}
	
	public static java.util.ArrayList<String> names() {
		java.util.ArrayList<String> list = new java.util.ArrayList<String>(4);
		list.add("beginTime");
		list.add("endTime");
		list.add("usedType");
		list.add("businessType");
		return list;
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
	 * [选填] 用途
	 * 
	 * @return int
	 */
	public int getUsedType() {
		return usedType_;
	}

 	/** 
	 * [选填] 业务类型
	 * 
	 * @return int
	 */
	public int getBusinessType() {
		return businessType_;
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
	 * [选填] 用途
	 * 
	 * @param  usedType int
	 */
	public void setUsedType(int usedType) {
		this.usedType_ = usedType;
	}

 	/** 
	 * [选填] 业务类型
	 * 
	 * @param  businessType int
	 */
	public void setBusinessType(int businessType) {
		this.businessType_ = businessType;
	}

	@Override
	 public void packData(PackBuffer __buffer)  {
		// 末尾取默认值的字段不写入
		int __count = 4;
								
		// Zeros are dropped only from the end. Example: businessType_ 0 and usedType_ 3 give a
		// count of 3, and endTime_ and beginTime_ are written even if they are 0.
		if( businessType_ == 0) {
			__count--;
			if( usedType_ == 0) {
				__count--;
				if( endTime_ == 0L) {
					__count--;
					if( beginTime_ == 0L) {
						__count--;
					}
				}
			}
		}

		// Unlike the parameter and status types, the count here can be 0, because no field is
		// required.
		__buffer.putByte((byte)__count);
		
		
		if( __count != 0 )
		{
			// Marker 2 tags both the long fields and the int fields, so the reader knows which
			// type to read only from the field's position.
			__buffer.putByte((byte) 2);
			__buffer.putLong(beginTime_);
			
			if( __count != 1 )
			{
				__buffer.putByte((byte) 2);
				__buffer.putLong(endTime_);
				
				if( __count != 2 )
				{
					__buffer.putByte((byte) 2);
					__buffer.putInt(usedType_);
					
					if( __count != 3 )
					{
						__buffer.putByte((byte) 2);
						__buffer.putInt(businessType_);
					}
				}
			}
		}
	}

	@Override
	public void unpackData(PackBuffer __buffer) throws PackException {
		byte  __count;
		// A count of 0 returns at once and leaves every field at its current value; no count is
		// too small to be rejected.
		__count = __buffer.getByte();
		
		if( __count < 1 )
			return;
			
			if( PackBuffer.matchType(__buffer.getFieldType().baseType, (byte)2) )
				beginTime_ = __buffer.getLong();
			else
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		if( __count < 2 )
			return;
			
			if( PackBuffer.matchType(__buffer.getFieldType().baseType, (byte)2) )
				endTime_ = __buffer.getLong();
			else
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		if( __count < 3 )
			return;
			
			if( PackBuffer.matchType(__buffer.getFieldType().baseType, (byte)2) )
				usedType_ = __buffer.getInt();
			else
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		if( __count < 4 )
			return;
			
			if( PackBuffer.matchType(__buffer.getFieldType().baseType, (byte)2) )
				businessType_ = __buffer.getInt();
			else
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		// 跳过未知的多余字段
		for( int __skip = 4; __skip < __count; ++__skip )
			__buffer.skipField();
	}

	@Override
	public int size() {
		// Starts at 1 for the count byte, which packData always writes.
		int __ret = 1;
		int __isretnull = 4;	
								
		if( businessType_ == 0) {
			__isretnull--;
			if( usedType_ == 0) {
				__isretnull--;
				if( endTime_ == 0L) {
					__isretnull--;
					if( beginTime_ == 0L) {
						__isretnull--;
					}
				}
			}
		}
		
		
		if( __isretnull != 0 )
		{
			__ret += 1;
			__ret += PackBuffer.sizeLong(beginTime_);
			
			if( __isretnull != 1 )
			{
				__ret += 1;
				__ret += PackBuffer.sizeLong(endTime_);
				
				if( __isretnull != 2 )
				{
					__ret += 1;
					__ret += PackBuffer.sizeInt(usedType_);
					
					if( __isretnull != 3 )
					{
						__ret += 1;
						__ret += PackBuffer.sizeInt(businessType_);
					}
				}
			}
		}
		
		return __ret;
	}
}
