/*
 * Carries who removes a member from a group (userId_, userName_) and who is removed (memberId_,
 * memberName_), and packs the four strings for the packer. packData writes a count of 4 and then
 * each string behind a tag, unpackData reads them back in that order, and size() predicts the
 * packed length. The initiator fields go first, then the member fields, and names() and all three
 * methods must agree on that order.
 */
package com.belrebex.protocol.groupstruct;

import java.util.ArrayList;

/** 踢人 **/
public class KickoutMemberMsg implements com.belrebex.base.component.aace.packer.Packable{
	/** 踢人ID **/
	protected String		memberId_;
	/** 踢人名称 **/
	protected String		memberName_;
	/** 发起者ID **/
	protected String		userId_;
	/** 发起者名称 **/
	protected String		userName_;

	/**
	 * This is the wire order: the initiator first, then the removed member.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(4);
        names.add("userId");
		names.add("userName");
		names.add("memberId");
		names.add("memberName");
		return names;
	}

	/** 踢人ID **/
	public String getMemberId(){
		return memberId_;
	}

	/** 踢人ID **/
	public void setMemberId(String memberId){
		memberId_ = memberId;
	}

	/** 踢人名称 **/
	public String getMemberName(){
		return memberName_;
	}

	/** 踢人名称 **/
	public void setMemberName(String memberName){
		memberName_ = memberName;
	}

	/** 发起者ID **/
	public String getUserId(){
		return userId_;
	}

	/** 发起者ID **/
	public void setUserId(String userId){
		userId_ = userId;
	}

	/** 发起者名称 **/
	public String getUserName(){
		return userName_;
	}

	/** 发起者名称 **/
	public void setUserName(String userName){
		userName_ = userName;
	}

	@Override
	public int size(){
		// Each of the four string fields costs one tag byte, and one more byte holds the count: 1
		// + 4 = 5.
		int ret = 5;
		ret += com.belrebex.base.component.aace.packer.PackBuffer.sizeString(userId_);
		ret += com.belrebex.base.component.aace.packer.PackBuffer.sizeString(userName_);
		ret += com.belrebex.base.component.aace.packer.PackBuffer.sizeString(memberId_);
		ret += com.belrebex.base.component.aace.packer.PackBuffer.sizeString(memberName_);
		return ret;
	}

	@Override
	public void packData(com.belrebex.base.component.aace.packer.PackBuffer pbuf){
		// The count written here is what unpackData compares against its minimum of 4.
		pbuf.putByte((byte)4);

		pbuf.putByte((byte)3);
		pbuf.putString(userId_);

		pbuf.putByte((byte)3);
		pbuf.putString(userName_);

		pbuf.putByte((byte)3);
		pbuf.putString(memberId_);

		pbuf.putByte((byte)3);
		pbuf.putString(memberName_);

	}

	@Override
	public void unpackData(com.belrebex.base.component.aace.packer.PackBuffer pbuf) throws com.belrebex.base.component.aace.packer.PackException{
		// If the count is under 4, nothing else is read and code 3 is thrown.
		byte plen = pbuf.getByte();
		if(plen < 4){
			throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
		}

		com.belrebex.base.component.aace.packer.PackHeader header;
		// All four tags are 3, so if the user and member pairs were swapped on one side the
		// message would still decode without error; an order mistake shows only as wrong values.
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
			memberId_ = pbuf.getString();
		else
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");

		header = pbuf.getHeader();
		if(com.belrebex.base.component.aace.packer.PackBuffer.matchType(header.type, (byte)3))
			memberName_ = pbuf.getString();
		else
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");

		// Skips any fields beyond the four known ones.
		for(int i=4;i<plen;i++){
		pbuf.skipField();
		}
	}
}
