/*
 * Carries a user's id and name together with a new group avatar string, and packs these three
 * strings for the packer. packData writes a count of 3 and then each tagged string, unpackData
 * reads them back in the same order, and size() gives the packed length. The order userId,
 * userName, groupAvatar must therefore match across names() and all three methods.
 */
package com.belrebex.protocol.groupstruct;

import java.util.ArrayList;

/** 群头像 **/
public class ModifyGroupAvatarMsg implements com.belrebex.base.component.aace.packer.Packable{
	/** 群头像 **/
	protected String		groupAvatar_;
	/** 用户ID **/
	protected String		userId_;
	/** 用户名称 **/
	protected String		userName_;

	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(3);
        names.add("userId");
		names.add("userName");
		names.add("groupAvatar");
		return names;
	}

	/** 群头像 **/
	public String getGroupAvatar(){
		return groupAvatar_;
	}

	/** 群头像 **/
	public void setGroupAvatar(String groupAvatar){
		groupAvatar_ = groupAvatar;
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

	@Override
	public int size(){
		// The 4 is one count byte plus three tag bytes; sizeString adds each string's length.
		int ret = 4;
		ret += com.belrebex.base.component.aace.packer.PackBuffer.sizeString(userId_);
		ret += com.belrebex.base.component.aace.packer.PackBuffer.sizeString(userName_);
		ret += com.belrebex.base.component.aace.packer.PackBuffer.sizeString(groupAvatar_);
		return ret;
	}

	@Override
	public void packData(com.belrebex.base.component.aace.packer.PackBuffer pbuf){
		// The count must equal the number of fields that follow, or unpackData on the receiving
		// side skips the wrong number of fields at the end.
		pbuf.putByte((byte)3);

		pbuf.putByte((byte)3);
		pbuf.putString(userId_);

		pbuf.putByte((byte)3);
		pbuf.putString(userName_);

		pbuf.putByte((byte)3);
		pbuf.putString(groupAvatar_);

	}

	@Override
	public void unpackData(com.belrebex.base.component.aace.packer.PackBuffer pbuf) throws com.belrebex.base.component.aace.packer.PackException{
		// A count under 3 is rejected with code 3; any fields past the third are skipped after the
		// reads.
		byte plen = pbuf.getByte();
		if(plen < 3){
			throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
		}

		com.belrebex.base.component.aace.packer.PackHeader header;
		// A non-string tag at any of the three positions throws code 5.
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
			groupAvatar_ = pbuf.getString();
		else
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");

		// A count of 5 skips two trailing fields.
		for(int i=3;i<plen;i++){
		pbuf.skipField();
		}
	}
}
