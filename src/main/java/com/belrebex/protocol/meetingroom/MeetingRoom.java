/*
 * Describes a meeting room as a Packable record of twelve numbered fields and moves it into and
 * out of a PackBuffer. packData writes a count byte and then each field in order as a type tag and
 * a value, stopping after the last field that differs from its default. size walks the same steps
 * to predict the byte length, and unpackData reads the fields back in that order, checking each
 * tag. All three methods and names() must agree on field order, tags and the trailing-default
 * rule, so a change to one field has to be made in every one of them.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

//会议室信息
public class MeetingRoom implements Packable{
	
	protected long roomId_;//会议室ID
	protected String name_ = "";//名称
	protected String location_ = "";//所在位置
	protected int holdCounts_ = 0;//容纳人数
	protected String equipments_ = "";//周边设备
	protected String remark_ = "";//备注
	protected boolean isDisabled_ = false;//是否被封禁
	protected DisableInfo disableInfo_ = new DisableInfo();//封禁相关信息
	protected boolean ifNeedApprove_ = false;//是否需要审批
	protected MeetingRoomTypeInfo roomTypeInfo_ = new MeetingRoomTypeInfo();//会议室类型信息
	protected MeetingRoomSubordinateInfo roomSubordinateInfo_ = new MeetingRoomSubordinateInfo();//会议室从属信息
	/**
	 * Starts null, unlike the other reference fields; null here is one of the defaults that lets
	 * packData drop trailing fields.
	 */
	protected ArrayList<MeetingRoomDeviceInfo> roomDeviceInfos_;//会议室终端设备信息
	
	/**
	 * Lists the field names in wire order, so the index of each name equals the field number used
	 * in the pack methods.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> list = new ArrayList<String>(12);
		list.add("roomId");
		list.add("name");
		list.add("location");
		list.add("holdCounts");
		list.add("equipments");
		list.add("remark");
		list.add("isDisabled");
		list.add("disableInfo");
		list.add("ifNeedApprove");
		list.add("roomTypeInfo");
		list.add("roomSubordinateInfo");
		list.add("roomDeviceInfos");
		return list;
	}
	
	public DisableInfo getDisableInfo(){
		return disableInfo_;
	}
	public String getEquipments(){
		return equipments_;
	}
	public int getHoldCounts(){
		return holdCounts_;
	}
	public boolean getIfNeedApprove(){
		return ifNeedApprove_;
	}
	public boolean getIsDisabled(){
		return isDisabled_;
	}
	public String getLocation(){
		return location_;
	}
	public String getName(){
		return name_;
	}
	public String getRemark(){
		return remark_;
	}
	public ArrayList<MeetingRoomDeviceInfo> getRoomDeviceInfos(){
		return roomDeviceInfos_;
	}
	public long getRoomId(){
		return roomId_;
	}
	public MeetingRoomSubordinateInfo getRoomSubordinateInfo(){
		return roomSubordinateInfo_;
	}
	public MeetingRoomTypeInfo getRoomTypeInfo(){
		return roomTypeInfo_;
	}
		
	@Override
	public void packData(PackBuffer arg0){
		// The nested checks count the trailing fields still at their default. Starting at 12, each
		// default from roomDeviceInfos_ backward takes one away, and the first non-default field
		// stops the count. roomId is never checked, so flag is at least 1. Example: with the list
		// and the three nested objects null, both booleans false, holdCounts 0 and every string
		// empty except name "A", ten steps run and flag is 2.
		byte flag = (byte)12;
		if( roomDeviceInfos_ == null ){
			flag--;
			if( roomSubordinateInfo_ == null ){
				flag--;
				if( roomTypeInfo_ == null ){
					flag--;
					if( ! ifNeedApprove_ ){
						flag--;
						if( disableInfo_ == null ){
							flag--;
							if( ! isDisabled_ ){
								flag--;
								if( "".equals(remark_) ){
									flag--;
									if( "".equals(equipments_) ){
										flag--;
										if( holdCounts_ == 0 ){
											flag--;
											if( "".equals(location_) ){
												flag--;
												if( "".equals(name_) ){
													flag--;
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// The count byte tells the reader how many fields follow. Tag 2 goes before the long and
		// int values, 3 before strings, 1 before booleans, 6 before nested objects and 4 before a
		// list.
		arg0.putByte(flag);
		
		//0: roomId
		arg0.putByte((byte)2);
		arg0.putLong(roomId_);
		// Each return stops once flag fields are written. While roomSubordinateInfo_ keeps its
		// default non-null object, the count stops there, so flag is at least 11.
		if( flag == 1 ){
			 return;
		}
		
		//1: name
		arg0.putByte((byte)3);
		arg0.putString(name_);
		if( flag == 2 ){
			 return;
		}
		
		//2: location
		arg0.putByte((byte)3);
		arg0.putString(location_);
		if( flag == 3 ){
			 return;
		}
		
		//3: holdCounts
		arg0.putByte((byte)2);
		arg0.putInt(holdCounts_);
		if( flag == 4 ){
			 return;
		}
		
		//4: equipments
		arg0.putByte((byte)3);
		arg0.putString(equipments_);
		if( flag == 5 ){
			 return;
		}
		
		//5: remark
		arg0.putByte((byte)3);
		arg0.putString(remark_);
		if( flag == 6 ){
			 return;
		}
		
		//6: isDisabled
		arg0.putByte((byte)1);
		arg0.putBoolean(isDisabled_);
		if( flag == 7 ){
			 return;
		}
		
		//7: disableInfo
		arg0.putByte((byte)6);
		// The nested object writes its own count and fields right after the tag, and its length is
		// what its own size() reports.
		disableInfo_.packData(arg0);
		if( flag == 8 ){
			 return;
		}
		
		//8: ifNeedApprove
		arg0.putByte((byte)1);
		arg0.putBoolean(ifNeedApprove_);
		if( flag == 9 ){
			 return;
		}
		
		//9: roomTypeInfo
		arg0.putByte((byte)6);
		roomTypeInfo_.packData(arg0);
		if( flag == 10 ){
			 return;
		}
		
		//10: roomSubordinateInfo
		arg0.putByte((byte)6);
		roomSubordinateInfo_.packData(arg0);
		if( flag == 11 ){
			 return;
		}
		
		//11: roomDeviceInfos
		arg0.putByte((byte)4);
		arg0.putByte((byte)6);
		// A null list is written as one zero byte in the count position, and size counts it as one
		// byte.
		if( roomDeviceInfos_ == null ){
			arg0.putByte((byte)0);
		} else {
			arg0.putInt(roomDeviceInfos_.size());
			for( int i=0; i<roomDeviceInfos_.size(); ++i ){
				roomDeviceInfos_.get(i).packData(arg0);
			}
		}
	}
	
	public void setDisableInfo( DisableInfo disableInfo ){
		disableInfo_ = disableInfo;
	}
	public void setEquipments( String equipments ){
		equipments_ = equipments;
	}
	public void setHoldCounts( int holdCounts ){
		holdCounts_ = holdCounts;
	}
	public void setIfNeedApprove( boolean ifNeedApprove ){
		ifNeedApprove_ = ifNeedApprove;
	}
	public void setIsDisabled( boolean isDisabled ){
		isDisabled_ = isDisabled;
	}
	public void setLocation( String location ){
		location_ = location;
	}
	public void setName( String name ){
		name_ = name;
	}
	public void setRemark( String remark ){
		remark_ = remark;
	}
	public void setRoomDeviceInfos( ArrayList<MeetingRoomDeviceInfo> roomDeviceInfos ){
		roomDeviceInfos_ = roomDeviceInfos;
	}
	public void setRoomId( long roomId ){
		roomId_ = roomId;
	}
	public void setRoomSubordinateInfo( MeetingRoomSubordinateInfo roomSubordinateInfo ){
		roomSubordinateInfo_ = roomSubordinateInfo;
	}
	public void setRoomTypeInfo( MeetingRoomTypeInfo roomTypeInfo ){
		roomTypeInfo_ = roomTypeInfo;
	}
	
	@Override
	public int size(){
		// Recomputes the same trailing-default count as packData, so the length covers exactly the
		// fields packData will write.
		byte flag = (byte)12;
		if( roomDeviceInfos_ == null ){
			flag--;
			if( roomSubordinateInfo_ == null ){
				flag--;
				if( roomTypeInfo_ == null ){
					flag--;
					if( ! ifNeedApprove_ ){
						flag--;
						if( disableInfo_ == null ){
							flag--;
							if( ! isDisabled_ ){
								flag--;
								if( "".equals(remark_) ){
									flag--;
									if( "".equals(equipments_) ){
										flag--;
										if( holdCounts_ == 0 ){
											flag--;
											if( "".equals(location_) ){
												flag--;
												if( "".equals(name_) ){
													flag--;
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Starts at 1 for the count byte; each field then adds one for its tag plus the size of
		// its value.
		int len = 1;
		
		//0: roomId
		len += 1;
		len += PackBuffer.sizeOfLong(roomId_);
		if( flag == 1 ){
			 return len;
		}
		
		//1: name
		len += 1;
		len += PackBuffer.sizeOfString(name_);
		if( flag == 2 ){
			 return len;
		}
		
		//2: location
		len += 1;
		len += PackBuffer.sizeOfString(location_);
		if( flag == 3 ){
			 return len;
		}
		
		//3: holdCounts
		len += 1;
		len += PackBuffer.sizeOfInt(holdCounts_);
		if( flag == 4 ){
			 return len;
		}
		
		//4: equipments
		len += 1;
		len += PackBuffer.sizeOfString(equipments_);
		if( flag == 5 ){
			 return len;
		}
		
		//5: remark
		len += 1;
		len += PackBuffer.sizeOfString(remark_);
		if( flag == 6 ){
			 return len;
		}
		
		//6: isDisabled
		len += 2;
		if( flag == 7 ){
			 return len;
		}
		
		//7: disableInfo
		len += 1;
		len += disableInfo_.size();
		if( flag == 8 ){
			 return len;
		}
		
		//8: ifNeedApprove
		len += 2;
		if( flag == 9 ){
			 return len;
		}
		
		//9: roomTypeInfo
		len += 1;
		len += roomTypeInfo_.size();
		if( flag == 10 ){
			 return len;
		}
		
		//10: roomSubordinateInfo
		len += 1;
		len += roomSubordinateInfo_.size();
		if( flag == 11 ){
			 return len;
		}
		
		//11: roomDeviceInfos
		len += 2;
		if( roomDeviceInfos_ == null ){
			len += 1;
		} else {
			len += PackBuffer.sizeOfInt(roomDeviceInfos_.size());
			for( int i=0; i<roomDeviceInfos_.size(); ++i ){
				len += roomDeviceInfos_.get(i).size();
			}
		}
		
		return len;
	}
	
	@Override
	public void unpackData(PackBuffer arg0)throws PackException{
		//如果长度不足1，则直接抛出异常。
		byte packSize = arg0.getByte();
		// A count below 1 means even roomId is absent, so the read throws PACK_LENGTH_ERROR before
		// any field is changed.
		if( packSize < 1 ){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		
		//验证每个字段。
		//0: roomId
		if( ! PackBuffer.matchType(arg0.getFieldType().baseType, (byte)2) ){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		roomId_ = arg0.getLong();
		// When packSize shows no more fields, reading stops and the remaining fields keep their
		// current values. Unpacking into a fresh object therefore restores the defaults that
		// packData trimmed.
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
		if( packSize == 2 ){
			//跳过剩余的field。
			for( int k=2; k<packSize; ++k ){
				arg0.skipField();
			}
			return;
		}
		
		//2: location
		if( ! PackBuffer.matchType(arg0.getFieldType().baseType, (byte)3) ){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		location_ = arg0.getString();
		if( packSize == 3 ){
			//跳过剩余的field。
			for( int k=3; k<packSize; ++k ){
				arg0.skipField();
			}
			return;
		}
		
		//3: holdCounts
		if( ! PackBuffer.matchType(arg0.getFieldType().baseType, (byte)2) ){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		holdCounts_ = arg0.getInt();
		if( packSize == 4 ){
			//跳过剩余的field。
			for( int k=4; k<packSize; ++k ){
				arg0.skipField();
			}
			return;
		}
		
		//4: equipments
		if( ! PackBuffer.matchType(arg0.getFieldType().baseType, (byte)3) ){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		equipments_ = arg0.getString();
		if( packSize == 5 ){
			//跳过剩余的field。
			for( int k=5; k<packSize; ++k ){
				arg0.skipField();
			}
			return;
		}
		
		//5: remark
		if( ! PackBuffer.matchType(arg0.getFieldType().baseType, (byte)3) ){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		remark_ = arg0.getString();
		if( packSize == 6 ){
			//跳过剩余的field。
			for( int k=6; k<packSize; ++k ){
				arg0.skipField();
			}
			return;
		}
		
		//6: isDisabled
		if( ! PackBuffer.matchType(arg0.getFieldType().baseType, (byte)1) ){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isDisabled_ = arg0.getBoolean();
		if( packSize == 7 ){
			//跳过剩余的field。
			for( int k=7; k<packSize; ++k ){
				arg0.skipField();
			}
			return;
		}
		
		//7: disableInfo
		if( ! PackBuffer.matchType(arg0.getFieldType().baseType, (byte)6) ){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// A null nested object is replaced with a new one before unpacking into it, so a room
		// whose setter cleared the field can still be filled.
		if( disableInfo_ == null ){
			disableInfo_ = new DisableInfo();
		}
		disableInfo_.unpackData(arg0);
		if( packSize == 8 ){
			//跳过剩余的field。
			for( int k=8; k<packSize; ++k ){
				arg0.skipField();
			}
			return;
		}
		
		//8: ifNeedApprove
		if( ! PackBuffer.matchType(arg0.getFieldType().baseType, (byte)1) ){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		ifNeedApprove_ = arg0.getBoolean();
		if( packSize == 9 ){
			//跳过剩余的field。
			for( int k=9; k<packSize; ++k ){
				arg0.skipField();
			}
			return;
		}
		
		//9: roomTypeInfo
		if( ! PackBuffer.matchType(arg0.getFieldType().baseType, (byte)6) ){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if( roomTypeInfo_ == null ){
			roomTypeInfo_ = new MeetingRoomTypeInfo();
		}
		roomTypeInfo_.unpackData(arg0);
		if( packSize == 10 ){
			//跳过剩余的field。
			for( int k=10; k<packSize; ++k ){
				arg0.skipField();
			}
			return;
		}
		
		//10: roomSubordinateInfo
		if( ! PackBuffer.matchType(arg0.getFieldType().baseType, (byte)6) ){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if( roomSubordinateInfo_ == null ){
			roomSubordinateInfo_ = new MeetingRoomSubordinateInfo();
		}
		roomSubordinateInfo_.unpackData(arg0);
		if( packSize == 11 ){
			//跳过剩余的field。
			for( int k=11; k<packSize; ++k ){
				arg0.skipField();
			}
			return;
		}
		
		//11: roomDeviceInfos
		if( ! PackBuffer.matchType(arg0.getFieldType().baseType, (byte)4) ){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// The element count is read as an int and must lie between 0 and 10485760, or
		// PACK_LENGTH_ERROR is thrown.
		int len = 0;
		len = arg0.getInt();
		if( len > 10485760 || len < 0 ){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// A new list is made only for a positive count. With a count of 0 the field keeps the list
		// it already had, which is null on a fresh object.
		if( len > 0 ){
			roomDeviceInfos_ = new ArrayList<MeetingRoomDeviceInfo>(len);
		}
		for( int i=0; i<len; ++i ){
			// Each element is a fresh MeetingRoomDeviceInfo that reads its own count and fields
			// from the buffer.
			MeetingRoomDeviceInfo tmp2 = new MeetingRoomDeviceInfo();
			tmp2.unpackData(arg0);
			roomDeviceInfos_.add(tmp2);
		}
		
		//跳过剩余的field。
		for( int k=12; k<packSize; ++k ){
			arg0.skipField();
		}
	}
}
