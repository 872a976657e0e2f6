/*
 * Represents one user on a task with an id, a name, a remind flag and a read flag, packed as a
 * field count followed by tagged fields. The two flags are optional trailing fields: packData
 * leaves them out when they hold their defaults, size mirrors that choice, and unpackData keeps
 * the current value of any flag that is not present.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 *      用户
 */
public class TaskUser implements Packable {

	protected String				uid_;								//!< 用户id
	protected String				name_;								//!< 用户姓名	
	protected boolean				isRemind_	= true;						//!< 是否开启提醒，默认开启
	protected boolean				isRead_		= false;						//!< 任务是否已读

	public static ArrayList<String> names()
	{
		ArrayList<String> ret = new ArrayList<String>(4) ;
		ret.add("uid") ;
		ret.add("name") ;
		ret.add("isRemind") ;
		ret.add("isRead") ;
		return ret ;
	}
	
	public boolean getIsRead()
	{
		return isRead_ ;
	}
	
	public boolean getIsRemind()
	{
		return isRemind_ ;
	}
	
	public String getName()
	{
		return name_ ;
	}
	
	public String getUid()
	{
		return uid_ ;
	}
	
	@Override
	public void packData(PackBuffer _b)
	{
		//start_of_check
		byte _count ;
		// The defaults (isRemind_ true, isRead_ false) give 2 and send no flags; isRemind_ false
		// with isRead_ false gives 3; isRead_ true gives 4 and sends both flags, because fields
		// are positional.
		if(isRead_==false)
		{
			_count = 3 ;
			
			if(isRemind_==true)
				_count-- ;	
		}
		else
			_count = 4 ;
		
		//count
		_b.putByte((byte)_count) ;
		//field
		_b.putByte((byte)3) ;
		_b.putString(uid_) ;
		//field
		_b.putByte((byte)3) ;
		_b.putString(name_) ;
		if(_count>2)
		{
			//field
			_b.putByte((byte)1) ;
			_b.putBoolean(isRemind_) ;
			if(_count>3)
			{
				//field
				_b.putByte((byte)1) ;
				_b.putBoolean(isRead_) ;
			}
		}
		//end_of_check
		
	}
	public void setIsRead(boolean isRead)
	{
		this.isRead_ = isRead ;
	}
	
	public void setIsRemind(boolean isRemind)
	{
		this.isRemind_ = isRemind ;
	}
	
	public void setName(String name)
	{
		this.name_ = name ;
	}
	
	public void setUid(String uid)
	{
		this.uid_ = uid ;
	}
	
	@Override
	public int size()
	{
		byte _count ;
		if(isRead_==false)
		{
			_count = 3 ;
			if(isRemind_==true)
				_count-- ;	
		}
		else
			_count = 4 ;
		// The base of 3 is 1 count byte plus 2 tag bytes for uid_ and name_; each flag that is
		// written adds one tag byte and one value byte.
		int _len = 3 ;
		_len+=PackBuffer.sizeOfString(uid_) ;
		_len+=PackBuffer.sizeOfString(name_) ;
		if(_count>2)
		{
			_len++ ;
			_len++ ;
			if(_count>3)
			{
				_len++ ;
				_len++ ;
			}
		}
		return _len ;
	}
	
	@Override
	public void unpackData(PackBuffer _b) throws PackException
	{
		byte _count = _b.getByte() ;
 		// Only uid_ and name_ are required, so any count below 2 fails.
 		if(_count<2)
 			throw new PackException(3,"PACK_LENGTH_ERROR") ;
 		//field
 		if(!PackBuffer.matchType(_b.getFieldType().baseType,(byte)3)) {
 			throw new PackException(5,"PACK_TYPEMATCH_ERROR") ;
 		}
 		else {
 			uid_ = _b.getString() ;
 		}
 		//field
 		if(!PackBuffer.matchType(_b.getFieldType().baseType,(byte)3)) {
 			throw new PackException(5,"PACK_TYPEMATCH_ERROR") ;
 		}
 		else {
 			name_ = _b.getString() ;
 		}
 		if(_count>2)
 		{
 			//field
 			if(!PackBuffer.matchType(_b.getFieldType().baseType,(byte)1)) {
 				throw new PackException(5,"PACK_TYPEMATCH_ERROR") ;
 			}
 			else {
 				isRemind_ = _b.getBoolean() ;
 			}
 			if(_count>3)
 			{
 				//field
 				if(!PackBuffer.matchType(_b.getFieldType().baseType,(byte)1)) {
 					throw new PackException(5,"PACK_TYPEMATCH_ERROR") ;
 				}
 				else {
 					isRead_ = _b.getBoolean() ;
 				}
 			}
 		}
 		// Extra fields past the fourth are skipped so the buffer ends after this user; a count of
 		// 6 calls skipField twice.
 		if(_count>3&&_count>4)
 		{
 			int _i = _count ;
 			while(_i-->4){
 				_b.skipField() ;
 			}
 		}
	}
	
	
}
