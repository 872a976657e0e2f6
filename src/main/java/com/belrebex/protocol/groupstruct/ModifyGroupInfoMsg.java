/*
 * Carries a user's id and name plus a nested GroupRenewInfo, and packs them for the packer: two
 * tagged strings, then tag 6 followed by whatever the nested object's packData writes. size() and
 * unpackData hand off to the nested object in the same way, so info_ must be non-null before
 * size() or packData is called.
 */
package com.belrebex.protocol.groupstruct;

import java.util.ArrayList;

public class ModifyGroupInfoMsg implements com.belrebex.base.component.aace.packer.Packable{
	/** 群通用修改struct **/
	protected GroupRenewInfo		info_;
	/** 用户ID **/
	protected String		userId_;
	/** 用户名称 **/
	protected String		userName_;

	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(3);
        names.add("userId");
		names.add("userName");
		names.add("info");
		return names;
	}

	/** 群通用修改struct **/
	public GroupRenewInfo getInfo(){
		return info_;
	}

	/** 群通用修改struct **/
	public void setInfo(GroupRenewInfo info){
		info_ = info;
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

	/**
	 * Creating info_ here lets size() and packData run on a new object; after setInfo(null), both
	 * throw NullPointerException.
	 */
	public ModifyGroupInfoMsg(){
		info_ = new GroupRenewInfo();
	}

	@Override
	public int size(){
		// The 4 covers the count byte and three tag bytes; the nested object's own size() adds its
		// full packed length.
		int ret = 4;
		ret += com.belrebex.base.component.aace.packer.PackBuffer.sizeString(userId_);
		ret += com.belrebex.base.component.aace.packer.PackBuffer.sizeString(userName_);
		ret += info_.size();
		return ret;
	}

	@Override
	public void packData(com.belrebex.base.component.aace.packer.PackBuffer pbuf){
		pbuf.putByte((byte)3);

		pbuf.putByte((byte)3);
		pbuf.putString(userId_);

		pbuf.putByte((byte)3);
		pbuf.putString(userName_);

		pbuf.putByte((byte)6);
		info_.packData(pbuf);
	}

	@Override
	public void unpackData(com.belrebex.base.component.aace.packer.PackBuffer pbuf) throws com.belrebex.base.component.aace.packer.PackException{
		byte plen = pbuf.getByte();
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
		// The nested object is unpacked in place, so an instance handed in through setInfo is
		// changed by this call; a new one is made only when info_ is null.
		if(com.belrebex.base.component.aace.packer.PackBuffer.matchType(header.type, (byte)6)){
		if(info_==null){
			info_ = new GroupRenewInfo();
		}
			info_.unpackData(pbuf);
		}
		else
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");

		// Fields past the third are skipped.
		for(int i=3;i<plen;i++){
		pbuf.skipField();
		}
	}
}
