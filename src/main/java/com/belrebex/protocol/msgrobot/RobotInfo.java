/*
 * Holds five text fields and an optional app id, and packs them into a PackBuffer as a field count
 * followed by a type tag and value per field, in a fixed order. size() computes the same layout's
 * byte length, and unpackData reads it back, checking each tag. The count byte lets appId_ be left
 * off when it is empty: packData writes five fields, unpackData stops after five, and size() drops
 * that field's bytes.
 */
package com.belrebex.protocol.msgrobot;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class RobotInfo implements Packable {
	protected String name_ ; //名称
	protected String avatar_ ;  //头像
	protected String describe_ ; //描述
	protected String url_ ; //url
	protected String ip_ ; //ip
	/**
	 * Defaults to empty so a fresh object packs as five fields; "".equals is false for null, so a
	 * null app id is still written as a sixth field.
	 */
	protected String appId_ = "" ;

	public RobotInfo() {
	}


    /**
     * Field names in the order packData writes them.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(6);
        fields.add("name");
        fields.add("avatar");
        fields.add("describe");
        fields.add("url");
        fields.add("ip");
        fields.add("appId");
        return fields;
    }

	public String getAppId() {
		return appId_;
	}

	public String getAvatar() {
		return avatar_;
		}

	public String getDescribe() {
		return describe_;
		}

	public String getIp() {
		return ip_;
		}

	public String getName() {
		return name_;
		}

	public String getUrl() {
		return url_;
		}


	/**
	* @param buffer in out param
	*/
	@Override
	public void packData(final PackBuffer buffer) {
		// Starts at six and drops to five only when appId_ equals "", the one field that can be
		// left off.
		byte nFieldCount = 6;
if("".equals(appId_)) --nFieldCount;
		buffer.putByte( (byte)nFieldCount);

		buffer.putByte( (byte)(0x03) );
		buffer.putString(name_);

		buffer.putByte( (byte)(0x03) );
		buffer.putString(avatar_);

		buffer.putByte( (byte)(0x03) );
		buffer.putString(describe_);

		buffer.putByte( (byte)(0x03) );
		buffer.putString(url_);

		buffer.putByte( (byte)(0x03) );
		buffer.putString(ip_);

	    // Five fields means appId_ was dropped, so no tag or value follows ip_.
	    if(nFieldCount == 5) return; 
		buffer.putByte( (byte)(0x03) );
		buffer.putString(appId_);
		
	}

	public void setAppId(String appId) {
		this.appId_ = appId;
	}

	public void setAvatar(String avatar) {
		this.avatar_ = avatar;
	}

	public void setDescribe(String describe) {
		this.describe_ = describe;
	}

	public void setIp(String ip) {
		this.ip_ = ip;
	}

	public void setName(String name) {
		this.name_ = name;
	}

	public void setUrl(String url) {
		this.url_ = url;
	}

	/**
	* get packed size of object
	*/
	@Override
	public int size() {
		int nByteNumber = 0;
		byte nFieldCount = 6;
		if("".equals(appId_)) --nFieldCount;
		// The 6 covers the count byte plus the five string tags, charged once here, which is why
		// the next four fields add 0.
		nByteNumber += (byte)6 + PackBuffer.stringSize( name_ );
		nByteNumber += (byte)0 + PackBuffer.stringSize( avatar_ );
		nByteNumber += (byte)0 + PackBuffer.stringSize( describe_ );
		nByteNumber += (byte)0 + PackBuffer.stringSize( url_ );
		nByteNumber += (byte)0 + PackBuffer.stringSize( ip_ );
		if(nFieldCount == 5) return 	nByteNumber;
		// The 1 is the appId tag byte, added only when that field is packed.
		nByteNumber += (byte)1 + PackBuffer.stringSize( appId_ );
		return nByteNumber;
	}

	/**
	* @param buffer in out param
	*/
	@Override
	public void unpackData(final PackBuffer buffer) throws PackException {
		byte nFieldCount = buffer.getByte();
		// Fewer than five fields cannot hold the required strings, so the data is rejected before
		// any field is read.
		if (nFieldCount < 5) throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte)(0x03) )) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = buffer.getString();
		if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte)(0x03) )) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		avatar_ = buffer.getString();
		if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte)(0x03) )) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		describe_ = buffer.getString();
		if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte)(0x03) )) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		url_ = buffer.getString();
		if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte)(0x03) )) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		ip_ = buffer.getString();
		// A five-field record leaves appId_ untouched, so it keeps whatever value the object
		// already had.
		if(nFieldCount < 6) return ;
		if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte)(0x03) )) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		appId_ = buffer.getString();
		
		// Fields past the sixth are skipped so the buffer ends positioned after this record.
		for (int i = 6; i < nFieldCount; ++i) buffer.skipField();
	}

}
