/*
 * Holds an organization's application credentials and callback settings and serializes them
 * through the Packable contract as a count byte followed by seven tagged fields, none of them
 * optional. packData writes them, size predicts the written length, and unpackData reads them
 * back, each in the same fixed order that names() reports. Because nothing is optional, the count
 * written is always 7.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class EnterpriseDetail implements Packable
{
	protected String appId_;
	protected String appSecret_;
	protected String appToken_;
	protected String callbackUrl_;
	protected String ipList_;
	protected long orgId_;
	protected String orgName_;
	
	public EnterpriseDetail () {
	}
	
	/**
	 * Returns the names in wire order, with orgName and orgId second and third to match packData
	 * rather than the field declarations.
	 */
	public static ArrayList<String> names() 
	{
		ArrayList<String> ret = new ArrayList<String>(7);
		
		ret.add ("appId");
		ret.add ("orgName");
		ret.add ("orgId");
		ret.add ("appSecret");
		ret.add ("appToken");
		ret.add ("ipList");
		ret.add ("callbackUrl");
		
		return ret;
	}
	
	public String getAppId() {
		return appId_;
	}
	
	public String getAppSecret() {
		return appSecret_;
	}
	
	public String getAppToken() {
		return appToken_;
	}
	
	public String getCallbackUrl() {
		return callbackUrl_;
	}
	
	public String getIpList() {
		return ipList_;
	}
	
	public long getOrgId() {
		return orgId_;
	}
	
	public String getOrgName() {
		return orgName_;
	}
	
	@Override
	public void packData(PackBuffer o) {
		
		// Writes the count of 7 first, then for each field its tag (3 before a string, 2 before
		// the long) and its value.
		o.putByte((byte)7);
		o.putByte((byte)3);
		o.putString(appId_);
		
		o.putByte((byte)3);
		o.putString(orgName_);
		
		o.putByte((byte)2);
		o.putLong(orgId_);
		
		o.putByte((byte)3);
		o.putString(appSecret_);
		
		o.putByte((byte)3);
		o.putString(appToken_);
		
		o.putByte((byte)3);
		o.putString(ipList_);
		
		o.putByte((byte)3);
		o.putString(callbackUrl_);
	}
	
	public void setAppId(String v) {
		appId_ = v;
	}
	
	public void setAppSecret(String v) {
		appSecret_ = v;
	}
	
	public void setAppToken(String v) {
		appToken_ = v;
	}
	
	public void setCallbackUrl(String v) {
		callbackUrl_ = v;
	}
	
	public void setIpList(String v) {
		ipList_ = v;
	}
	
	public void setOrgId(long v) {
		orgId_ = v;
	}
	
	public void setOrgName(String v) {
		orgName_ = v;
	}
	
	@Override
	public int size() {
		
		// Starts at 8, the count byte plus seven tag bytes; the helpers add each value's encoded
		// size.
		int ret = 8;
		ret += PackBuffer.stringSize(appId_);
		ret += PackBuffer.stringSize(orgName_);
		ret += PackBuffer.longSize(orgId_);
		ret += PackBuffer.stringSize(appSecret_);
		ret += PackBuffer.stringSize(appToken_);
		ret += PackBuffer.stringSize(ipList_);
		ret += PackBuffer.stringSize(callbackUrl_);
		
		return ret;
	}
	
	@Override
	public void unpackData(PackBuffer o) throws PackException {
		
		byte nFields = o.getByte();
		// Fewer than 7 fields is a length error; because the byte is signed, a count with the high
		// bit set fails here as well.
		if (nFields < 7) 
			throw new PackException (3, "PACK_LENGTH_ERROR");
		
		// Every value is type-checked before it is read; a mismatch throws after any earlier
		// fields have already been assigned.
		if (PackBuffer.matchType (o.readFieldType().baseType, (byte)3) == false) 
			throw new PackException (5, "PACK_TYPEMATCH_ERROR");
		
		appId_ = o.getString();
		if (PackBuffer.matchType (o.readFieldType().baseType, (byte)3) == false) 
			throw new PackException (5, "PACK_TYPEMATCH_ERROR");
		
		orgName_ = o.getString();
		if (PackBuffer.matchType (o.readFieldType().baseType, (byte)2) == false) 
			throw new PackException (5, "PACK_TYPEMATCH_ERROR");
		
		orgId_ = o.getLong();
		if (PackBuffer.matchType (o.readFieldType().baseType, (byte)3) == false) 
			throw new PackException (5, "PACK_TYPEMATCH_ERROR");
		
		appSecret_ = o.getString();
		if (PackBuffer.matchType (o.readFieldType().baseType, (byte)3) == false) 
			throw new PackException (5, "PACK_TYPEMATCH_ERROR");
		
		appToken_ = o.getString();
		if (PackBuffer.matchType (o.readFieldType().baseType, (byte)3) == false) 
			throw new PackException (5, "PACK_TYPEMATCH_ERROR");
		
		ipList_ = o.getString();
		if (PackBuffer.matchType (o.readFieldType().baseType, (byte)3) == false) 
			throw new PackException (5, "PACK_TYPEMATCH_ERROR");
		
		callbackUrl_ = o.getString();
		// Extra fields are skipped one by one, so a count of 9 reads seven fields and skips two.
		for (int i = 7; i < nFields; i++) 
			o.skipField();
	}
}
