/*
 * Holds one device's id and name and packs them into a PackBuffer as a count byte plus tagged
 * fields, dropping trailing fields left at their defaults. It is also Serializable and is the
 * element type of the device list that MeetingRoom packs.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.io.Serializable;
import java.util.ArrayList;

//会议室终端设备信息
public class MeetingRoomDeviceInfo implements Packable,Serializable{
	
	protected long id_ = 0L;//设备ID
	protected String name_ = "";//设备名
	
	public static ArrayList<String> names(){
		ArrayList<String> list = new ArrayList<String>(2);
		list.add("id");
		list.add("name");
		return list;
	}
	
	public long getId(){
		return id_;
	}
	public String getName(){
		return name_;
	}
		
	@Override
	public void packData(PackBuffer arg0){
		// Starts at 2. An empty name lowers it to 1, and only then can an id of 0L lower it to 0,
		// so a non-empty name with a zero id still writes both fields.
		byte flag = (byte)2;
		if( "".equals(name_) ){
			flag--;
			if( id_ == 0L ){
				flag--;
			}
		}
		arg0.putByte(flag);
		
		//0: id
		if( flag == 0 ){
			return;
		}
		arg0.putByte((byte)2);
		arg0.putLong(id_);
		if( flag == 1 ){
			 return;
		}
		
		//1: name
		arg0.putByte((byte)3);
		arg0.putString(name_);
	}
	
	public void setId( long id ){
		id_ = id;
	}
	public void setName( String name ){
		name_ = name;
	}
	
	@Override
	public int size(){
		byte flag = (byte)2;
		if( "".equals(name_) ){
			flag--;
			if( id_ == 0L ){
				flag--;
			}
		}
		int len = 1;
		
		//0: id
		if( flag == 0 ){
			return len;
		}
		len += 1;
		len += PackBuffer.sizeOfLong(id_);
		if( flag == 1 ){
			 return len;
		}
		
		//1: name
		len += 1;
		len += PackBuffer.sizeOfString(name_);
		
		return len;
	}
	
	@Override
	public void unpackData(PackBuffer arg0)throws PackException{
		//如果长度不足1，则直接返回。
		byte packSize = arg0.getByte();
		// A zero count leaves id and name unchanged instead of throwing.
		if( packSize < 1 ){
			return;
		}
		
		//验证每个字段。
		//0: id
		if( ! PackBuffer.matchType(arg0.getFieldType().baseType, (byte)2) ){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		id_ = arg0.getLong();
		if( packSize == 1 ){
			//跳过剩余的field。
			for( int k=1; k<packSize; ++k ){
				arg0.skipField();
			}
			return;
		}
		
		//1: name
		if( ! PackBuffer.matchType(arg0.getFieldType().baseType, (byte)3) ){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = arg0.getString();
		
		//跳过剩余的field。
		for( int k=2; k<packSize; ++k ){
			arg0.skipField();
		}
	}
}
