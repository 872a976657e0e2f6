/*
 * Describes one group of a meeting template (its key, its name and a list of MeetingCtrlData
 * controls) and serializes it with PackBuffer. All three fields are always written, so packData
 * emits a count of 3 and unpackData rejects anything shorter. Each control packs, sizes and
 * unpacks itself. The group's byte layout therefore depends on MeetingCtrlData keeping its own
 * packData, size and unpackData in agreement.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/*
*
* 会议模板分组数据结构
*
  */
public class MeetingGroupData implements Packable  { 

	protected ArrayList<MeetingCtrlData> controls_;	// 组内分控件列表
	protected String groupKey_;	// 组KEY
	protected String groupName_;	// 分组名


	/**
	 * get属性名称
	 * @return ArrayList<String> 属性名称
	 */
	public static ArrayList<String> names(){
		ArrayList<String> list = new ArrayList<String>(3); 
		list.add("controls"); 	
		list.add("groupKey"); 	
		list.add("groupName"); 	
		return (list); 
	} 	

	/**
	 * 获取组内分控件列表
	 * @return ArrayList<MeetingCtrlData>
	 */
	public ArrayList<MeetingCtrlData> getControls(){
		return controls_;
	}

	/**
	 * 获取组KEY
	 * @return String
	 */
	public String getGroupKey(){
		return groupKey_;
	}

	/**
	 * 获取分组名
	 * @return String
	 */
	public String getGroupName(){
		return groupName_;
	}

	/**
	 * pack数据到buffer中
	 */
	@Override
	public void packData(PackBuffer buffer) {
		byte len = 3;

		buffer.putByte(len);

		// Writes the list tag, then the element tag once for the whole list; the elements that
		// follow carry no tag of their own.
		buffer.putByte((byte) 4);
		buffer.putByte((byte) 6);
	  
		if(controls_ == null) 
		{
			buffer.putByte((byte) 0);
		}
		else 
		{
			buffer.putInt(controls_.size());
			for(int i=0; i<controls_.size(); i++) 
			{
				// Each control writes its own header and fields inline, so the list records no
				// per-element length.
				controls_.get(i).packData(buffer);
			}
		}
		buffer.putByte((byte) 3);
  
		buffer.putString(groupKey_);		 

		buffer.putByte((byte) 3);
  
		buffer.putString(groupName_);		 
	} 

	/**
	 * 设置组内分控件列表
	 * @param controls_
	 */
	public void setControls(ArrayList<MeetingCtrlData> controls_)
	{
		this.controls_ = controls_;
	}

	/**
	 * 设置组KEY
	 * @param groupKey_
	 */
	public void setGroupKey(String groupKey_){
		 this.groupKey_ = groupKey_;
	}

	/**
	 * 设置分组名
	 * @param groupName_
	 */
	public void setGroupName(String groupName_){
		 this.groupName_ = groupName_;
	}

	/**
	 * 获取pack序列化后的buffer大小
	 * @return int 字节大小
	 */
	@Override
	public int size() {
		int s=0;

		s++; // 表示头

		s += 2; // 列表类型和元素类型
		if(controls_ == null) 
		{
			s++;
		}
		else 
		{
			s += PackBuffer.sizeInt(controls_.size());

			for(int i=0; i<controls_.size(); i++) 
			{
				// Adds each control's own size, which must match what that control's packData
				// writes, or this total will be wrong.
				s+=controls_.get(i).size();
			}
		}
		s++;
  
		s+=PackBuffer.sizeString(groupKey_);		 
		s++;
  
		s+=PackBuffer.sizeString(groupName_);		 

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

    	// All three fields are mandatory, so a sender that declares fewer is rejected before
    	// anything else is read.
    	if(len < 3)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
   		}

		if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 4))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

        {
			count = buffer.getInt();
			if(count > 10485760 || count < 0)
			{
				 throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if(count > 0)
			{
				controls_ = new ArrayList(count);
			}

			// Controls are decoded one after another from the current buffer position, so a
			// control that misreads its bytes shifts every field after it.
			for(int i=0;i<count;i++)
			{
				MeetingCtrlData tempcontrols_ = new MeetingCtrlData();
				tempcontrols_.unpackData(buffer);
				controls_.add(tempcontrols_);
			}
        }

		if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
	  	
		// The group key and group name both use tag 3 and are read in the same order packData
		// writes them.
		groupKey_ = buffer.getString();
		if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
	  	
		groupName_ = buffer.getString();
		// 协议有了新的扩充
		for(int i=3; i<len; i++) 
		{
			// Skips any fields past the three known ones, keeping newer senders readable.
			buffer.skipField();
		}
	}
}
