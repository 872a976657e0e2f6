/*
 * Holds a largest device ID and a list of device IDs and packs them into a PackBuffer. Unlike the
 * other records here, both fields are always written: the count byte is fixed at 2 and size never
 * trims. unpackData requires at least those two fields.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class MeetingRoomDeviceSettingBlob implements Packable{
	
	protected long maxId_ = 0L;//当前最大设备ID
	protected ArrayList<Long> sortedIds_;//排序的设备ID列表
	
	public static ArrayList<String> names(){
		ArrayList<String> list = new ArrayList<String>(2);
		list.add("maxId");
		list.add("sortedIds");
		return list;
	}
	
	public long getMaxId(){
		return maxId_;
	}
	public ArrayList<Long> getSortedIds(){
		return sortedIds_;
	}
		
	@Override
	public void packData(PackBuffer arg0){
		//packSize
		arg0.putByte((byte)2);
		
		//0: maxId
		arg0.putByte((byte)2);
		arg0.putLong(maxId_);
		
		//1: sortedIds
		arg0.putByte((byte)4);
		arg0.putByte((byte)2);
		if( sortedIds_ == null ){
			arg0.putByte((byte)0);
		} else {
			arg0.putInt(sortedIds_.size());
			for( int i=0; i<sortedIds_.size(); ++i ){
				arg0.putLong(sortedIds_.get(i));
			}
		}
	}
	
	public void setMaxId( long maxId ){
		maxId_ = maxId;
	}
	public void setSortedIds( ArrayList<Long> sortedIds ){
		sortedIds_ = sortedIds;
	}
	
	@Override
	public int size(){
		// One byte for the count, one tag byte for maxId plus its size, then two tag bytes for the
		// list.
		int len = 1;
		
		//0: maxId
		len += 1;
		len += PackBuffer.sizeOfLong(maxId_);
		
		//1: sortedIds
		len += 2;
		if( sortedIds_ == null ){
			len += 1;
		} else {
			len += PackBuffer.sizeOfInt(sortedIds_.size());
			for( int i=0; i<sortedIds_.size(); ++i ){
				// Each ID's length comes from sizeOfLong of its value, so the total depends on the
				// IDs themselves and not only on how many there are.
				len += PackBuffer.sizeOfLong(sortedIds_.get(i));
			}
		}
		
		return len;
	}
	
	@Override
	public void unpackData(PackBuffer arg0)throws PackException{
		//如果长度不足2，则直接抛出异常。
		byte packSize = arg0.getByte();
		// Fewer than two fields means the list is missing, so the read throws PACK_LENGTH_ERROR.
		if( packSize < 2 ){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		
		//验证每个字段。
		//0: maxId
		if( ! PackBuffer.matchType(arg0.getFieldType().baseType, (byte)2) ){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		maxId_ = arg0.getLong();
		
		//1: sortedIds
		if( ! PackBuffer.matchType(arg0.getFieldType().baseType, (byte)4) ){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int len = 0;
		len = arg0.getInt();
		// The count must lie between 0 and 10485760. A positive count allocates a new list, while
		// 0 leaves sortedIds_ as it was.
		if( len > 10485760 || len < 0 ){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if( len > 0 ){
			sortedIds_ = new ArrayList<Long>(len);
		}
		for( int i=0; i<len; ++i ){
			Long tmp2 = new Long(arg0.getLong());
			sortedIds_.add(tmp2);
		}
		
		//跳过剩余的field。
		for( int k=2; k<packSize; ++k ){
			arg0.skipField();
		}
	}
}
