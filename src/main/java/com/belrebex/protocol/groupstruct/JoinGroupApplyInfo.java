/*
 * Holds one join-group application record and converts it to and from the packer's binary form.
 * packData writes a field count of 10, then each field as a type tag byte followed by its value,
 * in the order names() gives: groupId, type, status, uid, name, srcUid, srcName, groupName,
 * createTime, optTime. unpackData reads the fields back in that same order and checks each tag,
 * and size() predicts the packed length. names(), size(), packData and unpackData must stay in
 * step, so adding, removing or reordering a field means changing all four.
 */
package com.belrebex.protocol.groupstruct;

import java.util.ArrayList;

/** 申请入群信息 **/
public class JoinGroupApplyInfo implements com.belrebex.base.component.aace.packer.Packable{
	protected long		createTime_;
	/** 群id **/
	protected long		groupId_;
	/** 群名称 **/
	protected String		groupName_;
	protected String		name_;
	/** 操作时间 **/
	protected long		optTime_;
	protected String		srcName_;
	protected String		srcUid_;
	/**
	 * Stored as an int but exposed as a short; the setters keep only the low 16 bits, so after
	 * setStatus the value lies in 0 to 65535.
	 */
	protected int		status_;
	protected int		type_;
	protected String		uid_;

	/**
	 * Names are in wire order, which differs from the order the fields are declared in; entry i
	 * names the i-th field packData writes.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(10);
        names.add("groupId");
		names.add("type");
		names.add("status");
		names.add("uid");
		names.add("name");
		names.add("srcUid");
		names.add("srcName");
		names.add("groupName");
		names.add("createTime");
		names.add("optTime");
		return names;
	}

	public long getCreateTime(){
		return createTime_;
	}

	public void setCreateTime(long createTime){
		createTime_ = createTime;
	}

	/** 群id **/
	public long getGroupId(){
		return groupId_;
	}

	/** 群id **/
	public void setGroupId(long groupId){
		groupId_ = groupId;
	}

	/** 群名称 **/
	public String getGroupName(){
		return groupName_;
	}

	/** 群名称 **/
	public void setGroupName(String groupName){
		groupName_ = groupName;
	}

	public String getName(){
		return name_;
	}

	public void setName(String name){
		name_ = name;
	}

	/** 操作时间 **/
	public long getOptTime(){
		return optTime_;
	}

	/** 操作时间 **/
	public void setOptTime(long optTime){
		optTime_ = optTime;
	}

	public String getSrcName(){
		return srcName_;
	}

	public void setSrcName(String srcName){
		srcName_ = srcName;
	}

	public String getSrcUid(){
		return srcUid_;
	}

	public void setSrcUid(String srcUid){
		srcUid_ = srcUid;
	}

	/**
	 * Casting back to short undoes the mask in setStatus: (short)-1 is stored as 65535 and read
	 * back as -1. A value unpacked from the wire is not masked, so anything above 65535 is cut to
	 * its low 16 bits here.
	 */
	public short getStatus(){
		return (short)status_;
	}

	/**
	 * The mask stops sign extension, so negative shorts become 32768 to 65535 in status_, and that
	 * int is what packData writes.
	 */
	public void setStatus(short status){
		status_ = status & 0x0000ffff;
	}

	public short getType(){
		return (short)type_;
	}

	/**
	 * Masks like setStatus, so (short)-2 becomes 65534 in type_ and on the wire.
	 */
	public void setType(short type){
		type_ = type & 0x0000ffff;
	}

	public String getUid(){
		return uid_;
	}

	public void setUid(String uid){
		uid_ = uid;
	}

	@Override
	public int size(){
		// The 11 is one count byte plus one tag byte for each of the 10 fields; the sizeLong,
		// sizeInt and sizeString calls add each value's own length.
		int ret = 11;
		ret += com.belrebex.base.component.aace.packer.PackBuffer.sizeLong(groupId_);
		ret += com.belrebex.base.component.aace.packer.PackBuffer.sizeInt(type_);
		ret += com.belrebex.base.component.aace.packer.PackBuffer.sizeInt(status_);
		ret += com.belrebex.base.component.aace.packer.PackBuffer.sizeString(uid_);
		ret += com.belrebex.base.component.aace.packer.PackBuffer.sizeString(name_);
		ret += com.belrebex.base.component.aace.packer.PackBuffer.sizeString(srcUid_);
		ret += com.belrebex.base.component.aace.packer.PackBuffer.sizeString(srcName_);
		ret += com.belrebex.base.component.aace.packer.PackBuffer.sizeString(groupName_);
		ret += com.belrebex.base.component.aace.packer.PackBuffer.sizeLong(createTime_);
		ret += com.belrebex.base.component.aace.packer.PackBuffer.sizeLong(optTime_);
		return ret;
	}

	@Override
	public void packData(com.belrebex.base.component.aace.packer.PackBuffer pbuf){
		// Field count goes first; unpackData compares it with 10 and treats any surplus as
		// trailing fields to skip.
		pbuf.putByte((byte)10);

		// Tag 2 is written before every long and int field here and tag 3 before every string;
		// unpackData expects exactly these tags at these positions.
		pbuf.putByte((byte)2);
		pbuf.putLong(groupId_);

		pbuf.putByte((byte)2);
		pbuf.putInt(type_);

		pbuf.putByte((byte)2);
		pbuf.putInt(status_);

		pbuf.putByte((byte)3);
		pbuf.putString(uid_);

		pbuf.putByte((byte)3);
		pbuf.putString(name_);

		pbuf.putByte((byte)3);
		pbuf.putString(srcUid_);

		pbuf.putByte((byte)3);
		pbuf.putString(srcName_);

		pbuf.putByte((byte)3);
		pbuf.putString(groupName_);

		pbuf.putByte((byte)2);
		pbuf.putLong(createTime_);

		pbuf.putByte((byte)2);
		pbuf.putLong(optTime_);

	}

	@Override
	public void unpackData(com.belrebex.base.component.aace.packer.PackBuffer pbuf) throws com.belrebex.base.component.aace.packer.PackException{
		// A count below 10 cannot fill this class, so it fails with code 3 before any field is
		// read.
		byte plen = pbuf.getByte();
		if(plen < 10){
			throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
		}

		com.belrebex.base.component.aace.packer.PackHeader header;
		// Each field is read in packData order, and a tag other than the expected one throws code
		// 5. Fields read before a failure stay overwritten, so a failed call can leave the object
		// mixing new and old values.
		header = pbuf.getHeader();
		if(com.belrebex.base.component.aace.packer.PackBuffer.matchType(header.type, (byte)2))
			groupId_ = (long)pbuf.getLong();
		else
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");

		header = pbuf.getHeader();
		if(com.belrebex.base.component.aace.packer.PackBuffer.matchType(header.type, (byte)2))
			type_ = (int)pbuf.getInt();
		else
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");

		header = pbuf.getHeader();
		if(com.belrebex.base.component.aace.packer.PackBuffer.matchType(header.type, (byte)2))
			status_ = (int)pbuf.getInt();
		else
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");

		header = pbuf.getHeader();
		if(com.belrebex.base.component.aace.packer.PackBuffer.matchType(header.type, (byte)3))
			uid_ = pbuf.getString();
		else
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");

		header = pbuf.getHeader();
		if(com.belrebex.base.component.aace.packer.PackBuffer.matchType(header.type, (byte)3))
			name_ = pbuf.getString();
		else
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");

		header = pbuf.getHeader();
		if(com.belrebex.base.component.aace.packer.PackBuffer.matchType(header.type, (byte)3))
			srcUid_ = pbuf.getString();
		else
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");

		header = pbuf.getHeader();
		if(com.belrebex.base.component.aace.packer.PackBuffer.matchType(header.type, (byte)3))
			srcName_ = pbuf.getString();
		else
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");

		header = pbuf.getHeader();
		if(com.belrebex.base.component.aace.packer.PackBuffer.matchType(header.type, (byte)3))
			groupName_ = pbuf.getString();
		else
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");

		header = pbuf.getHeader();
		if(com.belrebex.base.component.aace.packer.PackBuffer.matchType(header.type, (byte)2))
			createTime_ = (long)pbuf.getLong();
		else
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");

		header = pbuf.getHeader();
		if(com.belrebex.base.component.aace.packer.PackBuffer.matchType(header.type, (byte)2))
			optTime_ = (long)pbuf.getLong();
		else
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");

		// Fields past the tenth are read over and dropped: a count of 12 skips two fields, which
		// leaves the buffer just past the whole record.
		for(int i=10;i<plen;i++){
		pbuf.skipField();
		}
	}
}
