/*
 * Carries four string fields, a user's id and name and a from id and name, and packs them as a
 * count byte followed by tagged strings. packData, unpackData, size and names all use the order
 * userId, userName, fromId, fromName, and that order must stay the same in all four.
 */
package com.belrebex.protocol.groupstruct;

import java.util.ArrayList;

public class JoinGroupMsg implements com.belrebex.base.component.aace.packer.Packable{
	protected String		fromId_;
	protected String		fromName_;
	protected String		userId_;
	protected String		userName_;

	/**
	 * Names are in wire order, not in the order the fields are declared.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(4);
        names.add("userId");
		names.add("userName");
		names.add("fromId");
		names.add("fromName");
		return names;
	}

	public String getFromId(){
		return fromId_;
	}

	public void setFromId(String fromId){
		fromId_ = fromId;
	}

	public String getFromName(){
		return fromName_;
	}

	public void setFromName(String fromName){
		fromName_ = fromName;
	}

	public String getUserId(){
		return userId_;
	}

	public void setUserId(String userId){
		userId_ = userId;
	}

	public String getUserName(){
		return userName_;
	}

	public void setUserName(String userName){
		userName_ = userName;
	}

	@Override
	public int size(){
		// The 5 is the count byte plus one tag byte for each of the four strings.
		int ret = 5;
		ret += com.belrebex.base.component.aace.packer.PackBuffer.sizeString(userId_);
		ret += com.belrebex.base.component.aace.packer.PackBuffer.sizeString(userName_);
		ret += com.belrebex.base.component.aace.packer.PackBuffer.sizeString(fromId_);
		ret += com.belrebex.base.component.aace.packer.PackBuffer.sizeString(fromName_);
		return ret;
	}

	@Override
	public void packData(com.belrebex.base.component.aace.packer.PackBuffer pbuf){
		// Each string is preceded by tag 3, the tag unpackData checks before every getString.
		pbuf.putByte((byte)4);

		pbuf.putByte((byte)3);
		pbuf.putString(userId_);

		pbuf.putByte((byte)3);
		pbuf.putString(userName_);

		pbuf.putByte((byte)3);
		pbuf.putString(fromId_);

		pbuf.putByte((byte)3);
		pbuf.putString(fromName_);

	}

	@Override
	public void unpackData(com.belrebex.base.component.aace.packer.PackBuffer pbuf) throws com.belrebex.base.component.aace.packer.PackException{
		// A count below 4 is rejected with code 3; a larger count is allowed, and the extra fields
		// are skipped at the end.
		byte plen = pbuf.getByte();
		if(plen < 4){
			throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
		}

		com.belrebex.base.component.aace.packer.PackHeader header;
		// A wrong tag at any position throws code 5, and the fields already read stay overwritten.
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
			fromId_ = pbuf.getString();
		else
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");

		header = pbuf.getHeader();
		if(com.belrebex.base.component.aace.packer.PackBuffer.matchType(header.type, (byte)3))
			fromName_ = pbuf.getString();
		else
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");

		// With a count of 6, two unknown trailing fields are skipped, so the buffer is left past
		// this message.
		for(int i=4;i<plen;i++){
		pbuf.skipField();
		}
	}
}
