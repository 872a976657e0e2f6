/*
 * Carries a phone sign-in request and converts it to and from the PackBuffer wire form. packData
 * writes a one-byte field count, then a type tag and a value for each field in a fixed order. size
 * computes the byte length of that same output, and unpackData reads it back in the same order,
 * checking the tag before each value. The first eight fields are always written; trailing optional
 * fields that still hold their defaults are dropped. All three methods must therefore share one
 * field order and one counting rule, while getters and setters only read and store the field
 * references.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class SignInWithPhoneStruct implements Packable{
	protected boolean isWifiSignIn_; 
	protected long orgId_; 
	protected double longitude_; 
	protected double latitude_; 
	protected String deviceId_; 
	protected String deviceName_; 
	protected String placeName_; 
	protected String clientIp_; 
	/**
	 * These empty-string defaults matter because packData treats "" as absent when trimming
	 * trailing fields; a null here is not equal to "", so it counts as present and keeps the field
	 * on the wire.
	 */
	protected String shortPlace_ = ""; 
	protected String wifiMacAddr_ = ""; 
	protected String wifiSSID_ = ""; 
	protected boolean isCoverRemind_ = false; 
	/**
	 * Starts null, which packData counts as absent when trimming; unpackData replaces it only when
	 * a non-empty list arrives.
	 */
	protected ArrayList<String> urls_; 
	protected boolean isMalware_ = false;


	/**
	 * Returns the 14 field names in exactly the order packData writes them, so list position
	 * matches wire position.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(14);
		list.add("isWifiSignIn");
		list.add("orgId");
		list.add("longitude");
		list.add("latitude");
		list.add("deviceId");
		list.add("deviceName");
		list.add("placeName");
		list.add("clientIp");
		list.add("shortPlace");
		list.add("wifiMacAddr");
		list.add("wifiSSID");
		list.add("isCoverRemind");
		list.add("urls");
		list.add("isMalware");
		return list;
	}
	public String getClientIp() {
		return clientIp_;
	}
	public String getDeviceId() {
		return deviceId_;
	}
	public String getDeviceName() {
		return deviceName_;
	}
	public boolean getIsCoverRemind() {
		return isCoverRemind_;
	}
	public boolean getIsMalware() {
		return isMalware_;
	}
	public boolean getIsWifiSignIn() {
		return isWifiSignIn_;
	}
	public double getLatitude() {
		return latitude_;
	}
	public double getLongitude() {
		return longitude_;
	}
	public long getOrgId() {
		return orgId_;
	}
	public String getPlaceName() {
		return placeName_;
	}
	public String getShortPlace() {
		return shortPlace_;
	}
	public ArrayList<String> getUrls() {
		return urls_;
	}
	public String getWifiMacAddr() {
		return wifiMacAddr_;
	}
	public String getWifiSSID() {
		return wifiSSID_;
	}
	@Override
	public void packData(PackBuffer packBuffer) {
		byte fieldcount;

		// trailing optional fields that still hold their defaults are left out
		if (isMalware_){
			// A true isMalware_ forces all 14 fields, since the last field can only be sent if
			// every field before it is sent too.
			fieldcount = 14;
		}
		else{
			// Otherwise counting starts at 13, and each nested test drops one more field only
			// while every later field was already dropped. Example: urls_ null, isCoverRemind_
			// false, wifiSSID_ "" but wifiMacAddr_ "x" gives 13→12→11→10, so shortPlace_ and
			// wifiMacAddr_ are written and nothing after them.
			fieldcount = 13;
			if(urls_==null){
				--fieldcount;
				if(!isCoverRemind_){
					--fieldcount;
					if("".equals(wifiSSID_)){
						--fieldcount;
						if("".equals(wifiMacAddr_)){
							--fieldcount;
							if("".equals(shortPlace_)){
								--fieldcount;
							}
						}
					}

				}
			}

		}
		// pack fieldcount
		packBuffer.packByte(fieldcount);
		// Each value is preceded by a one-byte type tag: here 1 before booleans, 2 before the
		// long, 7 before doubles, 3 before strings and 4 before the collection.
		packBuffer.packByte((byte)1);
		packBuffer.packBoolean(isWifiSignIn_);
		packBuffer.packByte((byte)2);
		packBuffer.packLong(orgId_);

		packBuffer.packByte((byte)7);
		packBuffer.packDouble(longitude_);

		packBuffer.packByte((byte)7);
		packBuffer.packDouble(latitude_);
		packBuffer.packByte((byte)3);
		packBuffer.packString(deviceId_);
		packBuffer.packByte((byte)3);
		packBuffer.packString(deviceName_);
		packBuffer.packByte((byte)3);
		packBuffer.packString(placeName_);
		packBuffer.packByte((byte)3);
		packBuffer.packString(clientIp_);
		// Early returns cut the output at the computed count: 8 means no optional field is
		// written, and each later check stops one field further on.
		if (fieldcount == 8){ return; }
		packBuffer.packByte((byte)3);
		packBuffer.packString(shortPlace_);

		if (fieldcount == 9){ return; }

		packBuffer.packByte((byte)3);
		packBuffer.packString(wifiMacAddr_);

		if (fieldcount == 10){ return; }
		packBuffer.packByte((byte)3);
		packBuffer.packString(wifiSSID_);

		if (fieldcount == 11){ return; }
		packBuffer.packByte((byte)1);
		packBuffer.packBoolean(isCoverRemind_);

		if (fieldcount == 12){ return; }
		packBuffer.packByte((byte)4);
		// After the collection tag comes the element kind, then the element count; a null urls_ is
		// written as a single zero byte instead, matching the one byte size reserves for it.
		packBuffer.packByte((byte)3); // pack collection type
		if(urls_==null)
			packBuffer.packByte((byte)0);
		else{
			packBuffer.packInt(urls_.size());
			for (int i=0; i<urls_.size(); ++i){
				packBuffer.packString(urls_.get(i));
			}
		}

		if (fieldcount == 13){ return; }
		packBuffer.packByte((byte)1);
		packBuffer.packBoolean(isMalware_);
 	}
	public void setClientIp(String clientIp_) {
        this.clientIp_ = clientIp_;
	}
	public void setDeviceId(String deviceId_) {
        this.deviceId_ = deviceId_;
	}
	public void setDeviceName(String deviceName_) {
        this.deviceName_ = deviceName_;
	}
	public void setIsCoverRemind(boolean isCoverRemind_) {
        this.isCoverRemind_ = isCoverRemind_;
	}
	public void setIsMalware(boolean isMalware_) {
        this.isMalware_ = isMalware_;
	}
	public void setIsWifiSignIn(boolean isWifiSignIn_) {
        this.isWifiSignIn_ = isWifiSignIn_;
	}
	public void setLatitude(double latitude_) {
        this.latitude_ = latitude_;
	}
	public void setLongitude(double longitude_) {
        this.longitude_ = longitude_;
	}
	public void setOrgId(long orgId_) {
        this.orgId_ = orgId_;
	}
	public void setPlaceName(String placeName_) {
        this.placeName_ = placeName_;
	}
	public void setShortPlace(String shortPlace_) {
        this.shortPlace_ = shortPlace_;
	}
	public void setUrls(ArrayList<String> urls_) {
        this.urls_ = urls_;
	}
	public void setWifiMacAddr(String wifiMacAddr_) {
        this.wifiMacAddr_ = wifiMacAddr_;
	}
	public void setWifiSSID(String wifiSSID_) {
        this.wifiSSID_ = wifiSSID_;
	}
	@Override
	public int size() {
		// Must return exactly the number of bytes packData writes for the same state, so it
		// repeats the same count computation and the same early returns; a change to the order or
		// the trimming in one method must be made in the other too.
		int totalsize = 0;
		byte fieldcount;

		if (isMalware_){
			fieldcount = 14;
		}
		else{
			fieldcount = 13;
			if(urls_==null){
				--fieldcount;
				if(!isCoverRemind_){
					--fieldcount;
					if("".equals(wifiSSID_)){
						--fieldcount;
						if("".equals(wifiMacAddr_)){
							--fieldcount;
							if("".equals(shortPlace_)){
								--fieldcount;
							}
						}
					}

				}
			}

		}

		totalsize += 1; //for fieldcount
		totalsize += 1; //for field type
		// The isWifiSignIn_ boolean is counted as one data byte, as are isCoverRemind_ and
		// isMalware_ further down.
		totalsize += 1; //for data
		totalsize += 1; //for field type
		totalsize += PackBuffer.sizeOfLong(orgId_);
		totalsize += 1; //for field type
		totalsize += PackBuffer.sizeOfDouble(longitude_);
		totalsize += 1; //for field type
		totalsize += PackBuffer.sizeOfDouble(latitude_);
		totalsize += 1; //for field type
		totalsize += PackBuffer.sizeOfString(deviceId_);
		totalsize += 1; //for field type
		totalsize += PackBuffer.sizeOfString(deviceName_);
		totalsize += 1; //for field type
		totalsize += PackBuffer.sizeOfString(placeName_);
		totalsize += 1; //for field type
		totalsize += PackBuffer.sizeOfString(clientIp_);
		if (fieldcount == 8){ return totalsize; }
		totalsize += 1; //for field type
		totalsize += PackBuffer.sizeOfString(shortPlace_);

		if (fieldcount == 9){ return totalsize; }
		totalsize += 1; //for field type
		totalsize += PackBuffer.sizeOfString(wifiMacAddr_);

		if (fieldcount == 10){ return totalsize; }
		totalsize += 1; //for field type
		totalsize += PackBuffer.sizeOfString(wifiSSID_);

		if (fieldcount == 11){ return totalsize; }
		totalsize += 1; //for field type
		totalsize += 1; //for data

		if (fieldcount == 12){ return totalsize; }

		totalsize += 1; //for field type
		totalsize += 1; //for collection type
		if (null == urls_){
			totalsize += 1; //for collection size n
		}
		else{
			// A non-null list costs sizeOfInt for its count plus sizeOfString for each element, in
			// the order packData emits them.
			totalsize += PackBuffer.sizeOfInt(urls_.size()); //collection size n
			for(int i = 0; i<urls_.size();++i){
				totalsize += PackBuffer.sizeOfString(urls_.get(i));
			}
		}

		if (fieldcount == 13){ return totalsize; }

		totalsize += 1; //for field type
		totalsize += 1; //for data

		return totalsize;
	}
	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException {
		// The leading count tells how many fields follow; fields beyond it are not read and keep
		// whatever value this object already held.
		byte fieldcount = packBuffer.unpackByte();
		// Number of fields this class reads; any fields a sender adds beyond 14 are skipped at the
		// end.
		int packlen = 14;

		// Counts below 8 are rejected because the first eight fields have no defaults to fall back
		// on.
		if(fieldcount < 8) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// Every field's tag must match the expected base type, or a PackException with code 5
		// stops the read, leaving fields read before it already updated.
		if(!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");	
		}
		isWifiSignIn_ = packBuffer.unpackBoolean();

		if(!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");	
		}
		orgId_ = packBuffer.unpackLong();

		if(!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)7)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");	
		}
		longitude_ = packBuffer.unpackDouble();

		if(!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)7)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");	
		}
		latitude_ = packBuffer.unpackDouble();

		if(!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");	
		}
		deviceId_ = packBuffer.unpackString();

		if(!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");	
		}
		deviceName_ = packBuffer.unpackString();

		if(!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");	
		}
		placeName_ = packBuffer.unpackString();

		if(!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");	
		}
		clientIp_ = packBuffer.unpackString();

		if (fieldcount == 8){return;}
		if(!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");	
		}
		shortPlace_ = packBuffer.unpackString();

		if (fieldcount == 9){return;}
		if(!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");	
		}
		wifiMacAddr_ = packBuffer.unpackString();

		if (fieldcount == 10){return;}
		if(!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");	
		}
		wifiSSID_ = packBuffer.unpackString();

		if (fieldcount == 11){return;}

		if(!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");	
		}
		isCoverRemind_ = packBuffer.unpackBoolean();

		if (fieldcount == 12){return;}

		if(!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");	
		}

		// The element count is rejected if negative or above 0xA00000 before any list is
		// allocated. A count of 0 creates no list, so urls_ keeps its earlier value, which is null
		// on a new object.
		int arraylen = packBuffer.unpackInt();

		if (arraylen > 0xA00000 || arraylen < 0){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if(arraylen>0){
			urls_ = new ArrayList<String>(arraylen);
		}

		String urls_value;
		for(int i=0; i<arraylen; ++i ){
			urls_value = packBuffer.unpackString();
			urls_.add(urls_value);
		}

		if (fieldcount == 13){return;}
		if(!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");	
		}
		isMalware_ = packBuffer.unpackBoolean();

		// skip fields this version does not know
		while (fieldcount-- > packlen){
			// Reached only after all 14 known fields are read; a received count of 16 runs two
			// skips (16→15, 15→14), leaving the buffer positioned after this struct.
			packBuffer.skipField();
		}
	}

}
