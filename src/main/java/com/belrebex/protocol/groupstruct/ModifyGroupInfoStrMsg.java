/*
 * Carries a user's id and name with one string value, and packs the three strings for the packer.
 * packData writes the count 3 and then each tagged string, unpackData checks and reads them in the
 * same order, and size() gives the packed length. The order userId, userName, value is shared with
 * names().
 */
package com.belrebex.protocol.groupstruct;

import java.util.ArrayList;

public class ModifyGroupInfoStrMsg implements com.belrebex.base.component.aace.packer.Packable{
	/** 用户ID **/
	protected String		userId_;
	/** 用户名称 **/
	protected String		userName_;
	/** 值 **/
	protected String		value_;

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

	/** 值 **/
	public String getValue(){
		return value_;
	}

	/** 值 **/
	public void setValue(String value){
		value_ = value;
	}

	@Override
	public int size(){
		// One count byte plus three tag bytes make the 4; sizeString adds each value's length.
		int ret = 4;
		ret += com.belrebex.base.component.aace.packer.PackBuffer.sizeString(userId_);
		ret += com.belrebex.base.component.aace.packer.PackBuffer.sizeString(userName_);
		ret += com.belrebex.base.component.aace.packer.PackBuffer.sizeString(value_);
		return ret;
	}

	@Override
	public void packData(com.belrebex.base.component.aace.packer.PackBuffer pbuf){
		// The count is written first and matches the three tagged strings that follow.
		pbuf.putByte((byte)3);

		pbuf.putByte((byte)3);
		pbuf.putString(userId_);

		pbuf.putByte((byte)3);
		pbuf.putString(userName_);

		pbuf.putByte((byte)3);
		pbuf.putString(value_);

	}

	@Override
	public void unpackData(com.belrebex.base.component.aace.packer.PackBuffer pbuf) throws com.belrebex.base.component.aace.packer.PackException{
		// A count under 3 fails with code 3; a larger count is accepted and the surplus is
		// skipped.
		byte plen = pbuf.getByte();
		if(plen < 3){
			throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
		}

		com.belrebex.base.component.aace.packer.PackHeader header;
		// All three fields carry tag 3, so a sender that reorders them still decodes without
		// error, only into the wrong fields.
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
		if(com.belrebex.base.component.aace.packer.PackBuffer.matchType(header.type, (byte)3))
			value_ = pbuf.getString();
		else
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");

		// With a count of 4, one trailing field is skipped.
		for(int i=3;i<plen;i++){
		pbuf.skipField();
		}
	}
}
