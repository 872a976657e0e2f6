/*
 * Holds an application's identifiers, credentials, URLs, address list and owning organization, and
 * serializes them through the Packable contract as a count byte followed by a tag byte and value
 * per field. packData, size, unpackData and names() all follow one fixed field order, so a change
 * to one must be mirrored in the others. Eleven fields are always written; the trailing web URL is
 * optional and is signalled only by a count of twelve.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class EnterpriseAppInfo implements Packable
{
	protected String adminUrl_;
	protected String appDesc_;
	protected String appIcon_;
	protected String appId_;
	protected String appName_;
	protected String appSecret_;
	protected String appToken_;
	protected String callbackUrl_;
	protected String h5Url_;
	protected String ipList_;
	protected long orgId_;
	/**
	 * Defaults to the empty string, which packData treats as absent, so a new object packs eleven
	 * fields.
	 */
	protected String webUrl_ = "";
	
	public EnterpriseAppInfo () {
	}
	
	/**
	 * Lists the names in wire order, as a new list on each call.
	 */
	public static ArrayList<String> names() 
	{
		ArrayList<String> ret = new ArrayList<String>(12);
		
		ret.add ("appId");
		ret.add ("appSecret");
		ret.add ("appToken");
		ret.add ("ipList");
		ret.add ("callbackUrl");
		ret.add ("h5Url");
		ret.add ("adminUrl");
		ret.add ("appName");
		ret.add ("appIcon");
		ret.add ("appDesc");
		ret.add ("orgId");
		ret.add ("webUrl");
		
		return ret;
	}
	
	public String getAdminUrl() {
		return adminUrl_;
	}
	
	public String getAppDesc() {
		return appDesc_;
	}
	
	public String getAppIcon() {
		return appIcon_;
	}
	
	public String getAppId() {
		return appId_;
	}
	
	public String getAppName() {
		return appName_;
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
	
	public String getH5Url() {
		return h5Url_;
	}
	
	public String getIpList() {
		return ipList_;
	}
	
	public long getOrgId() {
		return orgId_;
	}
	
	public String getWebUrl() {
		return webUrl_;
	}
	
	@Override
	public void packData(PackBuffer o) {
		
		// the optional webUrl field is only written when it is not empty
		byte nFields = 11;
		// Calling equals on the literal means a null webUrl_ does not throw here; null compares
		// unequal, so it counts as present and raises the count to 12.
		boolean has_webUrl = !(("").equals(webUrl_));
		if (has_webUrl) 
			++nFields;
		
		// The count precedes every field: 11 without a web URL, 12 with one.
		o.putByte(nFields);
		
		// Tag 3 precedes each string value and tag 2 precedes the long; unpackData expects exactly
		// this sequence of tags.
		o.putByte((byte)3);
		o.putString(appId_);
		
		o.putByte((byte)3);
		o.putString(appSecret_);
		
		o.putByte((byte)3);
		o.putString(appToken_);
		
		o.putByte((byte)3);
		o.putString(ipList_);
		
		o.putByte((byte)3);
		o.putString(callbackUrl_);
		
		o.putByte((byte)3);
		o.putString(h5Url_);
		
		o.putByte((byte)3);
		o.putString(adminUrl_);
		
		o.putByte((byte)3);
		o.putString(appName_);
		
		o.putByte((byte)3);
		o.putString(appIcon_);
		
		o.putByte((byte)3);
		o.putString(appDesc_);
		
		o.putByte((byte)2);
		o.putLong(orgId_);
		
		if (has_webUrl) 
		{
			o.putByte((byte)3);
			o.putString(webUrl_);
		}
	}
	
	public void setAdminUrl(String v) {
		adminUrl_ = v;
	}
	
	public void setAppDesc(String v) {
		appDesc_ = v;
	}
	
	public void setAppIcon(String v) {
		appIcon_ = v;
	}
	
	public void setAppId(String v) {
		appId_ = v;
	}
	
	public void setAppName(String v) {
		appName_ = v;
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
	
	public void setH5Url(String v) {
		h5Url_ = v;
	}
	
	public void setIpList(String v) {
		ipList_ = v;
	}
	
	public void setOrgId(long v) {
		orgId_ = v;
	}
	
	public void setWebUrl(String v) {
		webUrl_ = v;
	}
	
	@Override
	public int size() {
		
		// Uses the same test as packData so the predicted length agrees with the bytes actually
		// written.
		boolean has_webUrl = !(("").equals(webUrl_));
		
		// Starts at 12, one count byte plus eleven tag bytes for the fixed fields; when present,
		// the optional URL adds its own tag byte plus its string size.
		int ret = 12;
		ret += PackBuffer.stringSize(appId_);
		ret += PackBuffer.stringSize(appSecret_);
		ret += PackBuffer.stringSize(appToken_);
		ret += PackBuffer.stringSize(ipList_);
		ret += PackBuffer.stringSize(callbackUrl_);
		ret += PackBuffer.stringSize(h5Url_);
		ret += PackBuffer.stringSize(adminUrl_);
		ret += PackBuffer.stringSize(appName_);
		ret += PackBuffer.stringSize(appIcon_);
		ret += PackBuffer.stringSize(appDesc_);
		ret += PackBuffer.longSize(orgId_);
		if (has_webUrl) 
			ret += 1 + PackBuffer.stringSize(webUrl_);
		
		return ret;
	}
	
	@Override
	public void unpackData(PackBuffer o) throws PackException {
		
		// A count below 11 is rejected before any field is read; because the byte is signed, a
		// count with the high bit set fails here too.
		byte nFields = o.getByte();
		if (nFields < 11) 
			throw new PackException (3, "PACK_LENGTH_ERROR");
		
		// Each value is type-checked against its expected tag first; a mismatch throws
		// PACK_TYPEMATCH_ERROR after earlier fields have already been overwritten.
		if (PackBuffer.matchType (o.readFieldType().baseType, (byte)3) == false) 
			throw new PackException (5, "PACK_TYPEMATCH_ERROR");
		
		appId_ = o.getString();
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
		if (PackBuffer.matchType (o.readFieldType().baseType, (byte)3) == false) 
			throw new PackException (5, "PACK_TYPEMATCH_ERROR");
		
		h5Url_ = o.getString();
		if (PackBuffer.matchType (o.readFieldType().baseType, (byte)3) == false) 
			throw new PackException (5, "PACK_TYPEMATCH_ERROR");
		
		adminUrl_ = o.getString();
		if (PackBuffer.matchType (o.readFieldType().baseType, (byte)3) == false) 
			throw new PackException (5, "PACK_TYPEMATCH_ERROR");
		
		appName_ = o.getString();
		if (PackBuffer.matchType (o.readFieldType().baseType, (byte)3) == false) 
			throw new PackException (5, "PACK_TYPEMATCH_ERROR");
		
		appIcon_ = o.getString();
		if (PackBuffer.matchType (o.readFieldType().baseType, (byte)3) == false) 
			throw new PackException (5, "PACK_TYPEMATCH_ERROR");
		
		appDesc_ = o.getString();
		if (PackBuffer.matchType (o.readFieldType().baseType, (byte)2) == false) 
			throw new PackException (5, "PACK_TYPEMATCH_ERROR");
		
		orgId_ = o.getLong();
		// With a count of 11, no web URL is read and webUrl_ keeps its prior value; at 12 or more
		// it is read as the twelfth field.
		if (nFields >= 12) 
		{
			if (PackBuffer.matchType (o.readFieldType().baseType, (byte)3) == false) 
				throw new PackException (5, "PACK_TYPEMATCH_ERROR");
			
			webUrl_ = o.getString();
		}
		// Skips anything past the twelfth field: a count of 14 skips two, while a count of 11 or
		// 12 skips none.
		for (int i = 12; i < nFields; i++) 
			o.skipField();
	}
}
