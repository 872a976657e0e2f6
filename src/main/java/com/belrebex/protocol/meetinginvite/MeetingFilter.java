/*
 * Holds the optional conditions for filtering meetings (a status list, a keyword and a user role
 * type) and converts them to and from the PackBuffer wire format. packData writes a field-count
 * byte, then each field as a type tag followed by its value. size predicts exactly how many bytes
 * packData will write, and unpackData reads the same layout back. Trailing fields still at their
 * defaults are left off the wire, so packData and size must apply the same trimming rule and stay
 * in step.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/*
*
* 会议过滤条件
*
  */
public class MeetingFilter implements Packable  { 

	protected ArrayList<Integer> statusList_;	// 状态列表
	protected String keyword_ = "";	// 关键字
	/**
	 * Defaults to 0, which packData treats as unset when deciding whether this trailing field can
	 * be dropped.
	 */
	protected int userRoleType_ = 0;	// 根据用户角色类型过滤,ALL = 0，CREATOR = 1，MEMBER = 2


	/**
	 * get属性名称
	 * @return ArrayList<String> 属性名称
	 */
	public static ArrayList<String> names(){
		ArrayList<String> list = new ArrayList<String>(3); 
		list.add("statusList"); 	
		list.add("keyword"); 	
		list.add("userRoleType"); 	
		return (list); 
	} 	

	/**
	 * 获取关键字
	 * @return String
	 */
	public String getKeyword(){
		return keyword_;
	}

	/**
	 * 获取状态列表
	 * @return ArrayList<Integer>
	 */
	public ArrayList<Integer> getStatusList(){
		return statusList_;
	}

	/**
	 * 获取根据用户角色类型过滤
	 * @return int
	 */
	public int getUserRoleType(){
		return userRoleType_;
	}

	/**
	 * pack数据到buffer中
	 */
	@Override
	public void packData(PackBuffer buffer) {
		// Counts how many leading fields to send: a field is dropped only if it and every field
		// after it are at their defaults. For example, role 0, keyword "" and a non-null status
		// list give len 1; any nonzero role keeps len at 3 even when the list is null.
		byte len = 3;

	  	if(userRoleType_ == 0) 
		{
			len--;
			if("".equals(keyword_)) 
			{
				len--;
				if(statusList_ == null) 
				{
					len--;
				}
			}
	  	}

		buffer.putByte(len);

		if(len != 0)
		{
			buffer.putByte((byte) 4);
			buffer.putByte((byte) 2);
		  
			// A null list is still sent when later fields are present, with a single zero byte in
			// place of the count and entries.
			if(statusList_ == null) 
			{
				buffer.putByte((byte) 0);
			}
			else 
			{
				buffer.putInt(statusList_.size());
				for(int i=0; i<statusList_.size(); i++) 
				{
					buffer.putInt(statusList_.get(i));
				}
			}

			// len 1 means only the status list is sent, and len 2 adds the keyword; the role is
			// written only at len 3.
			if(len != 1)
			{
				buffer.putByte((byte) 3);
		  
				buffer.putString(keyword_);		  
 
				if(len != 2)
				{
					buffer.putByte((byte) 2);
		  
					buffer.putInt(userRoleType_);		  
				}
			}
		}
	} 

	/**
	 * 设置关键字
	 * @param keyword_
	 */
	public void setKeyword(String keyword_){
		 this.keyword_ = keyword_;
	}

	/**
	 * 设置状态列表
	 * @param statusList_
	 */
	public void setStatusList(ArrayList<Integer> statusList_)
	{
		this.statusList_ = statusList_;
	}

	/**
	 * 设置根据用户角色类型过滤
	 * @param userRoleType_
	 */
	public void setUserRoleType(int userRoleType_){
		 this.userRoleType_ = userRoleType_;
	}

	/**
	 * 获取pack序列化后的buffer大小
	 * @return int 字节大小
	 */
	@Override
	public int size() {
		int s=0;
		// Repeats packData's trimming so the byte count matches what is actually written; with
		// every field at its default only the header byte is counted, giving 1.
		byte len = 3;

	  	if(userRoleType_ == 0) 
		{
			len--;
			if("".equals(keyword_)) 
			{
				len--;
				if(statusList_ == null) 
				{
					len--;
				}
			}
	  	}

		s++; // 表示头

		if(len != 0)
		{
			s += 2; // 列表类型和元素类型
			{
				if(statusList_ == null) 
				{
					s++;
				}
				else 
				{
					s += PackBuffer.sizeInt(statusList_.size());

					for(int i=0; i<statusList_.size(); i++) 
					{
						s+=PackBuffer.sizeInt(statusList_.get(i));
					}
				}
			}

			if(len != 1)
			{
				s++;
		  
				s+=PackBuffer.sizeString(keyword_);		  
				if(len != 2)
				{
					s++;
		  
					s+=PackBuffer.sizeInt(userRoleType_);		  
				}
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
		int count=0;

		/**
		 * 取得属性个数，根据这个值可以做兼容性处理
		 */
		byte len = buffer.getByte();

		// Fields are read in order and only as many as the sender declared; trailing fields that
		// were not sent keep their current values.
		if(len >= 1)
		{
			if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 4))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

       		{
				count = buffer.getInt();
				// Rejects a negative count or one above 10485760 before allocating, so a corrupt
				// count cannot request a huge list.
				if(count > 10485760 || count < 0)
				{
					 throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				// With a zero count no new list is created, and statusList_ keeps whatever it held
				// before.
				if(count > 0)
				{
					statusList_ = new ArrayList(count);
				}

				for(int i=0;i<count;i++)
				{
					Integer tempstatusList_ = new Integer(buffer.getInt());
					statusList_.add(tempstatusList_);
				}
        	}

			if(len >= 2)
			{
				if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3))
				{
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
	  	
				keyword_ = buffer.getString();

				if(len >= 3)
				{
					if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2))
					{
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					}
		  	
					userRoleType_ = buffer.getInt();
				}
			}
		}

		// 协议有了新的扩充
		for(int i=3; i<len; i++) 
		{
			// Skips any fields beyond the three known ones, so data from a sender with more fields
			// still unpacks.
			buffer.skipField();
		}
	}
}
