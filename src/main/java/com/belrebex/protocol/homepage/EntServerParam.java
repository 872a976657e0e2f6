/*
 * Holds a flat set of string, numeric and boolean request parameters and serializes them through
 * the Packable contract. packData writes a field count and then a tag byte plus value for each
 * field, size predicts the length of that output, and unpackData reads the same layout back. All
 * three methods and names() share one fixed field order, so reordering one without the others
 * breaks decoding. The trailing boolean is optional on the wire, so the decoder accepts ten or
 * more fields.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class EntServerParam implements Packable
{
	protected int apiVer_;
	protected String appVersion_;
	protected String ecids_;
	protected String hwToken_;
	/**
	 * Defaults to false, the value that keeps the field off the wire, so a freshly built object
	 * packs ten fields.
	 */
	protected boolean isWeb_ = false;
	protected String language_;
	protected String mobile_;
	protected long orgId_;
	protected int orgType_;
	protected String os_;
	protected String uid_;
	
	public EntServerParam () {
	}
	
	/**
	 * Returns the names in the exact order packData writes the fields, as a new list on each call.
	 */
	public static ArrayList<String> names() 
	{
		ArrayList<String> ret = new ArrayList<String>(11);
		
		ret.add ("uid");
		ret.add ("mobile");
		ret.add ("orgId");
		ret.add ("apiVer");
		ret.add ("hwToken");
		ret.add ("ecids");
		ret.add ("os");
		ret.add ("orgType");
		ret.add ("language");
		ret.add ("appVersion");
		ret.add ("isWeb");
		
		return ret;
	}
	
	public int getApiVer() {
		return apiVer_;
	}
	
	public String getAppVersion() {
		return appVersion_;
	}
	
	public String getEcids() {
		return ecids_;
	}
	
	public String getHwToken() {
		return hwToken_;
	}
	
	public boolean getIsWeb() {
		return isWeb_;
	}
	
	public String getLanguage() {
		return language_;
	}
	
	public String getMobile() {
		return mobile_;
	}
	
	public long getOrgId() {
		return orgId_;
	}
	
	public int getOrgType() {
		return orgType_;
	}
	
	public String getOs() {
		return os_;
	}
	
	public String getUid() {
		return uid_;
	}
	
	@Override
	public void packData(PackBuffer o) {
		
		// the optional isWeb field is only written when it is set
		byte nFields = 10;
		if (isWeb_ != false) 
			++nFields;
		
		// The count comes first so a reader knows how many tagged fields follow: 11 when isWeb is
		// set, otherwise 10.
		o.putByte(nFields);
		
		// Tag 3 precedes every string, tag 2 precedes the int and long values, and tag 1 precedes
		// the boolean; unpackData checks the same tags in the same order.
		o.putByte((byte)3);
		o.putString(uid_);
		
		o.putByte((byte)3);
		o.putString(mobile_);
		
		o.putByte((byte)2);
		o.putLong(orgId_);
		
		o.putByte((byte)2);
		o.putInt(apiVer_);
		
		o.putByte((byte)3);
		o.putString(hwToken_);
		
		o.putByte((byte)3);
		o.putString(ecids_);
		
		o.putByte((byte)3);
		o.putString(os_);
		
		o.putByte((byte)2);
		o.putInt(orgType_);
		
		o.putByte((byte)3);
		o.putString(language_);
		
		o.putByte((byte)3);
		o.putString(appVersion_);
		
		if (isWeb_ != false) 
		{
			o.putByte((byte)1);
			o.putBoolean (isWeb_);
		}
	}
	
	public void setApiVer(int v) {
		apiVer_ = v;
	}
	
	public void setAppVersion(String v) {
		appVersion_ = v;
	}
	
	public void setEcids(String v) {
		ecids_ = v;
	}
	
	public void setHwToken(String v) {
		hwToken_ = v;
	}
	
	public void setIsWeb(boolean v) {
		isWeb_ = v;
	}
	
	public void setLanguage(String v) {
		language_ = v;
	}
	
	public void setMobile(String v) {
		mobile_ = v;
	}
	
	public void setOrgId(long v) {
		orgId_ = v;
	}
	
	public void setOrgType(int v) {
		orgType_ = v;
	}
	
	public void setOs(String v) {
		os_ = v;
	}
	
	public void setUid(String v) {
		uid_ = v;
	}
	
	@Override
	public int size() {
		
		// Starts at 11: one byte for the count plus one tag byte for each of the ten fixed fields,
		// before the helpers add each value's length.
		int ret = 11;
		ret += PackBuffer.stringSize(uid_);
		ret += PackBuffer.stringSize(mobile_);
		ret += PackBuffer.longSize(orgId_);
		ret += PackBuffer.intSize(apiVer_);
		ret += PackBuffer.stringSize(hwToken_);
		ret += PackBuffer.stringSize(ecids_);
		ret += PackBuffer.stringSize(os_);
		ret += PackBuffer.intSize(orgType_);
		ret += PackBuffer.stringSize(language_);
		ret += PackBuffer.stringSize(appVersion_);
		// The optional boolean adds 2, covering its tag byte and its value, to match the extra
		// writes in packData.
		if (isWeb_ != false) 
			ret += 2;
		
		return ret;
	}
	
	@Override
	public void unpackData(PackBuffer o) throws PackException {
		
		// The count is a signed byte, so any value below 10 is rejected before a field is
		// consumed, including one with the high bit set, which reads as negative.
		byte nFields = o.getByte();
		if (nFields < 10) 
			throw new PackException (3, "PACK_LENGTH_ERROR");
		
		// Each value is read only after its declared type matches the expected tag; a mismatch
		// throws, leaving earlier fields already overwritten.
		if (PackBuffer.matchType (o.readFieldType().baseType, (byte)3) == false) 
			throw new PackException (5, "PACK_TYPEMATCH_ERROR");
		
		uid_ = o.getString();
		if (PackBuffer.matchType (o.readFieldType().baseType, (byte)3) == false) 
			throw new PackException (5, "PACK_TYPEMATCH_ERROR");
		
		mobile_ = o.getString();
		if (PackBuffer.matchType (o.readFieldType().baseType, (byte)2) == false) 
			throw new PackException (5, "PACK_TYPEMATCH_ERROR");
		
		orgId_ = o.getLong();
		if (PackBuffer.matchType (o.readFieldType().baseType, (byte)2) == false) 
			throw new PackException (5, "PACK_TYPEMATCH_ERROR");
		
		apiVer_ = o.getInt();
		if (PackBuffer.matchType (o.readFieldType().baseType, (byte)3) == false) 
			throw new PackException (5, "PACK_TYPEMATCH_ERROR");
		
		hwToken_ = o.getString();
		if (PackBuffer.matchType (o.readFieldType().baseType, (byte)3) == false) 
			throw new PackException (5, "PACK_TYPEMATCH_ERROR");
		
		ecids_ = o.getString();
		if (PackBuffer.matchType (o.readFieldType().baseType, (byte)3) == false) 
			throw new PackException (5, "PACK_TYPEMATCH_ERROR");
		
		os_ = o.getString();
		if (PackBuffer.matchType (o.readFieldType().baseType, (byte)2) == false) 
			throw new PackException (5, "PACK_TYPEMATCH_ERROR");
		
		orgType_ = o.getInt();
		if (PackBuffer.matchType (o.readFieldType().baseType, (byte)3) == false) 
			throw new PackException (5, "PACK_TYPEMATCH_ERROR");
		
		language_ = o.getString();
		if (PackBuffer.matchType (o.readFieldType().baseType, (byte)3) == false) 
			throw new PackException (5, "PACK_TYPEMATCH_ERROR");
		
		appVersion_ = o.getString();
		// With exactly 10 fields, isWeb_ keeps whatever it held before the call; with a count of
		// 13, all eleven known fields are read and the loop below skips two.
		if (nFields >= 11) 
		{
			if (PackBuffer.matchType (o.readFieldType().baseType, (byte)1) == false) 
				throw new PackException (5, "PACK_TYPEMATCH_ERROR");
			
			isWeb_ = o.getBoolean();
		}
		// skip fields added by newer protocol versions
		for (int i = 11; i < nFields; i++) 
			o.skipField();
	}
}
