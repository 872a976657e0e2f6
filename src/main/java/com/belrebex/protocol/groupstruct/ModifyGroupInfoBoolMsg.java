/*
 * Carries a user's id and name with one boolean value, and packs them for the packer as two tagged
 * strings followed by a boolean tagged 1. size(), packData, unpackData and names() share the order
 * userId, userName, value.
 */
package com.belrebex.protocol.groupstruct;

import java.util.ArrayList;

public class ModifyGroupInfoBoolMsg implements com.belrebex.base.component.aace.packer.Packable{
	/** 用户ID **/
	protected String		userId_;
	/** 用户名称 **/
	protected String		userName_;
	/** 布尔值 **/
	protected boolean		value_;

	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(3);
        names.add("userId");
		names.add("userName");
		names.add("value");
		return names;
	}

	/** 用户ID **/
	public String getUserId(){
		return userId_;
	}

	/** 用户ID **/
	public void setUserId(String userId){
		userId_ = userId;
	}

	/** 用户名称 **/
	public String getUserName(){
		return userName_;
	}

	/** 用户名称 **/
	public void setUserName(String userName){
		userName_ = userName;
	}

	/** 布尔值 **/
	public boolean getValue(){
		return value_;
	}

	/** 布尔值 **/
	public void setValue(boolean value){
		value_ = value;
	}

	@Override
	public int size(){
		// No size call is made for value_, so its space is part of the constant: 1 count byte plus
		// 3 tag bytes is 4, which leaves one byte of the 5 for the boolean.
		int ret = 5;
		ret += com.belrebex.base.component.aace.packer.PackBuffer.sizeString(userId_);
		ret += com.belrebex.base.component.aace.packer.PackBuffer.sizeString(userName_);
		return ret;
	}

	@Override
	public void packData(com.belrebex.base.component.aace.packer.PackBuffer pbuf){
		// The count covers both strings and the boolean.
		pbuf.putByte((byte)3);

		pbuf.putByte((byte)3);
		pbuf.putString(userId_);

		pbuf.putByte((byte)3);
		pbuf.putString(userName_);

		// Tag 1 precedes the boolean, and unpackData requires this same tag at the third position.
		pbuf.putByte((byte)1);
		pbuf.putBoolean(value_);

	}

	@Override
	public void unpackData(com.belrebex.base.component.aace.packer.PackBuffer pbuf) throws com.belrebex.base.component.aace.packer.PackException{
		byte plen = pbuf.getByte();
		// Fewer than 3 fields throws code 3 before any field is read.
		if(plen < 3){
			throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
		}

		com.belrebex.base.component.aace.packer.PackHeader header;
		header = pbuf.getHeader();
		if(com.belrebex.base.component.aace.packer.PackBuffer.matchType(header.type, (byte)3))
			userId_ = pbuf.getString();
		else
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");

		header = pbuf.getHeader();
		if(com.belrebex.base.component.aace.packer.PackBuffer.matchType(header.type, (byte)3))
			userName_ = pbuf.getString();
		else
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");

		header = pbuf.getHeader();
		// A string or any other tag here throws code 5, even though both strings have already been
		// stored.
		if(com.belrebex.base.component.aace.packer.PackBuffer.matchType(header.type, (byte)1))
			value_ = pbuf.getBoolean();
		else
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");

		// Extra fields after the boolean are skipped.
		for(int i=3;i<plen;i++){
		pbuf.skipField();
		}
	}
}
