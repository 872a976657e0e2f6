/*
 * Carries a sign-in notification and converts it to and from the PackBuffer wire form: a field
 * count, then a type tag and a value for each field in a fixed order. The first eight fields are
 * always written. The ninth, a nested SignDeviceInfo, is packed and sized by its own packData and
 * size, and is dropped only when deviceInfo_ is null. packData, size and unpackData must keep the
 * same order and the same counting rule.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

//签到推送 签到
public class SignNotifyStruct implements Packable{
	protected long orgId_; 
	protected String uid_; 
	protected String signinDay_; 
	protected long signinTime_; 
	protected int type_; 
	protected int status_; 
	protected int dutyIndex_; 
	protected boolean isRest_; 
	/**
	 * Starts as a new instance, so by default the notification is packed with nine fields; passing
	 * null to setDeviceInfo reduces it to eight.
	 */
	protected SignDeviceInfo deviceInfo_ = new SignDeviceInfo();


	/**
	 * Returns the nine field names in the order packData writes them.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(9);
		list.add("orgId");
		list.add("uid");
		list.add("signinDay");
		list.add("signinTime");
		list.add("type");
		list.add("status");
		list.add("dutyIndex");
		list.add("isRest");
		list.add("deviceInfo");
		return list;
	}
	public SignDeviceInfo getDeviceInfo() {
		return deviceInfo_;
	}
	public int getDutyIndex() {
		return dutyIndex_;
	}
	public boolean getIsRest() {
		return isRest_;
	}
	public long getOrgId() {
		return orgId_;
	}
	public String getSigninDay() {
		return signinDay_;
	}
	public long getSigninTime() {
		return signinTime_;
	}
	public int getStatus() {
		return status_;
	}
	public int getType() {
		return type_;
	}
	public String getUid() {
		return uid_;
	}
	@Override
	public void packData(PackBuffer packBuffer) {
		// The count is 9 with a device info and 8 without; a reader uses it to decide whether the
		// nested struct follows.
		byte fieldcount = 9;
		if (null == deviceInfo_){
			fieldcount = 8;
		}

		// pack fieldcount
		packBuffer.packByte(fieldcount);
		// Tag 2 precedes the long and every int here, 3 the strings, 1 the boolean and 6 the
		// nested struct.
		packBuffer.packByte((byte)2);
		packBuffer.packLong(orgId_);
		packBuffer.packByte((byte)3);
		packBuffer.packString(uid_);
		packBuffer.packByte((byte)3);
		packBuffer.packString(signinDay_);
		packBuffer.packByte((byte)2);
		packBuffer.packLong(signinTime_);
		packBuffer.packByte((byte)2);
		packBuffer.packInt(type_);
		packBuffer.packByte((byte)2);
		packBuffer.packInt(status_);
		packBuffer.packByte((byte)2);
		packBuffer.packInt(dutyIndex_);
		packBuffer.packByte((byte)1);
		packBuffer.packBoolean(isRest_);
		if (fieldcount == 8){ return; }
		packBuffer.packByte((byte)6);
		// The nested struct writes its own field count and fields directly after the tag byte.
		deviceInfo_.packData(packBuffer);
 	}
	public void setDeviceInfo(SignDeviceInfo deviceInfo_) {
        this.deviceInfo_ = deviceInfo_;
	}
	public void setDutyIndex(int dutyIndex_) {
        this.dutyIndex_ = dutyIndex_;
	}
	public void setIsRest(boolean isRest_) {
        this.isRest_ = isRest_;
	}
	public void setOrgId(long orgId_) {
        this.orgId_ = orgId_;
	}
	public void setSigninDay(String signinDay_) {
        this.signinDay_ = signinDay_;
	}
	public void setSigninTime(long signinTime_) {
        this.signinTime_ = signinTime_;
	}
	public void setStatus(int status_) {
        this.status_ = status_;
	}
	public void setType(int type_) {
        this.type_ = type_;
	}
	public void setUid(String uid_) {
        this.uid_ = uid_;
	}
	@Override
	public int size() {
		// Mirrors packData byte for byte; the total is right only as long as SignDeviceInfo.size
		// matches what its own packData writes.
		int totalsize = 0;
		byte fieldcount = 9;
		if (null == deviceInfo_){
			fieldcount = 8;
		}

		totalsize += 1; //for fieldcount
		totalsize += 1; //for field type
		totalsize += PackBuffer.sizeOfLong(orgId_);
		totalsize += 1; //for field type
		totalsize += PackBuffer.sizeOfString(uid_);
		totalsize += 1; //for field type
		totalsize += PackBuffer.sizeOfString(signinDay_);
		totalsize += 1; //for field type
		totalsize += PackBuffer.sizeOfLong(signinTime_);
		totalsize += 1; //for field type
		totalsize += PackBuffer.sizeOfInt(type_);
		totalsize += 1; //for field type
		totalsize += PackBuffer.sizeOfInt(status_);
		totalsize += 1; //for field type
		totalsize += PackBuffer.sizeOfInt(dutyIndex_);
		totalsize += 1; //for field type
		totalsize += 1; //for data
		if (fieldcount == 8){ return totalsize; }
		totalsize += 1; //for field type
		totalsize += deviceInfo_.size();

		return totalsize;
	}
	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException {
		byte fieldcount = packBuffer.unpackByte();
		int packlen = 9;

		// Counts below 8 are rejected because the eight leading fields are required.
		if(fieldcount < 8) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if(!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");	
		}
		orgId_ = packBuffer.unpackLong();

		if(!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");	
		}
		uid_ = packBuffer.unpackString();

		if(!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");	
		}
		signinDay_ = packBuffer.unpackString();

		if(!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");	
		}
		signinTime_ = packBuffer.unpackLong();

		if(!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");	
		}
		type_ = packBuffer.unpackInt();

		if(!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");	
		}
		status_ = packBuffer.unpackInt();

		if(!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");	
		}
		dutyIndex_ = packBuffer.unpackInt();

		if(!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");	
		}
		isRest_ = packBuffer.unpackBoolean();

		// A count of 8 ends here and leaves deviceInfo_ holding its earlier value.
		if (fieldcount == 8){return;}
		if(!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");	
		}
		// Recreates the nested object if a caller set it to null, so the incoming fields have an
		// instance to fill.
		if (null == deviceInfo_){
			deviceInfo_ = new SignDeviceInfo();
		}
		deviceInfo_.unpackData(packBuffer);
		// skip fields this version does not know
		while (fieldcount-- > packlen){
			// Runs only when more than nine fields were sent; a count of 10 skips one trailing
			// field.
			packBuffer.skipField();
		}
	}

}
