/*
 * Carries a request to create a group and converts it to and from a PackBuffer; it holds a user, a
 * group name and a member list, with an optional security flag, group token and group type. The
 * first four fields are always written. packData trims the optional tail while it holds defaults,
 * size mirrors that trimming, and unpackData reads only as many fields as the sender counted,
 * skipping any beyond seven. The three methods must keep the same order and tags.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CreateGroupMsg implements Packable {

	protected String userId_; // 用户id
	protected String userName_; // 用户名字
	protected String groupName_; // 群名字
	protected ArrayList<GroupUser> memberList_;
	protected boolean isSecurity_;
	protected String groupToken_; // 群口令
	protected int groupType_; // 群类型

	/**
	 * These are the defaults packData and size compare against when trimming the tail.
	 */
	public CreateGroupMsg() {
		this.isSecurity_ = false;
		this.groupToken_ = "";
		this.groupType_ = 0;
	}

	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(7);
		names.add("userId");
		names.add("userName");
		names.add("groupName");
		names.add("memberList");
		names.add("isSecurity");
		names.add("groupToken");
		names.add("groupType");
		return names;
	}

	public String getGroupName() {
		return this.groupName_;
	}

	public String getGroupToken() {
		return this.groupToken_;
	}

	public int getGroupType() {
		return this.groupType_;
	}

	public boolean getIsSecurity() {
		return this.isSecurity_;
	}

	public ArrayList<GroupUser> getMemberList() {
		return this.memberList_;
	}

	public String getUserId() {
		return this.userId_;
	}

	public String getUserName() {
		return this.userName_;
	}

	@Override
	public void packData(PackBuffer o) {
		// trailing fields still at their defaults are left out
		byte fieldNum = 6;
		// A non-zero groupType forces all seven fields out. With groupType 0 the token is dropped
		// only when empty, and isSecurity only when the token is dropped and the flag is false.
		// Token "" with isSecurity true gives 5, a non-empty token gives 6 with groupType omitted,
		// and all defaults give 4.
		if (this.groupType_ == 0) {
			if ("".equals(this.groupToken_)) {
				fieldNum--;
				if (!this.isSecurity_) {
					fieldNum--;
				}
			}
		}
		else {
			fieldNum++;
		}

		o.putByte((byte) fieldNum);

		o.putByte((byte) 3);
		o.putString(this.userId_);

		o.putByte((byte) 3);
		o.putString(this.userName_);

		o.putByte((byte) 3);
		o.putString(this.groupName_);

		// The list goes out as a tag, an element type byte, then a lone 0 byte for null or the int
		// count and each packed GroupUser.
		o.putByte((byte) 4);
		o.putByte((byte) (6));
		if(this.memberList_ == null) {
			o.putByte((byte) 0);
		}
		else {
			o.putInt(this.memberList_.size());
			for(int i=0; i<this.memberList_.size(); i++) {
				this.memberList_.get(i).packData(o);
			}
		}

		// Each check stops once the counted fields are written.
		if (fieldNum == 4) {
			return;
		}

		o.putByte((byte) 1);
		o.putBoolean(this.isSecurity_);

		if (fieldNum == 5) {
			return;
		}

		o.putByte((byte) 3);
		o.putString(this.groupToken_);

		if (fieldNum == 6) {
			return;
		}

		o.putByte((byte) 2);
		o.putInt(this.groupType_);
	}

	public void setGroupName(String groupName123) {
		this.groupName_ = groupName123;
	}

	public void setGroupToken(String groupToken123) {
		this.groupToken_ = groupToken123;
	}

	public void setGroupType(int groupType123) {
		this.groupType_ = groupType123;
	}

	public void setIsSecurity(boolean isSecurity123) {
		this.isSecurity_ = isSecurity123;
	}

	public void setMemberList(ArrayList<GroupUser> memberList123) {
		this.memberList_ = memberList123;
	}

	public void setUserId(String userId123) {
		this.userId_ = userId123;
	}

	public void setUserName(String userName123) {
		this.userName_ = userName123;
	}

	@Override
	public int size() {
		// Mirrors packData's count so the size matches the bytes written.
		byte fieldNum = 6;
		if (this.groupType_ == 0) {
			if ("".equals(this.groupToken_)) {
				fieldNum--;
				if (!this.isSecurity_) {
					fieldNum--;
				}
			}
		}
		else {
			fieldNum++;
		}

		int size = 1;
		size += 1;
		size += PackBuffer.sizeOfString(this.userId_);
		size += 1;
		size += PackBuffer.sizeOfString(this.userName_);
		size += 1;
		size += PackBuffer.sizeOfString(this.groupName_);
		// Tag and element type byte for memberList; a null list adds one byte for the 0 that
		// packData writes.
		size += 1;
		size += 1;
		if(this.memberList_ == null) {
			size += 1;
		}
		else {
			size += PackBuffer.sizeOfInt(this.memberList_.size());
			for(int i=0; i<this.memberList_.size(); i++) {
				size += this.memberList_.get(i).size();
			}
		}

		if (fieldNum == 4) {
			return size;
		}

		size += 1;
		size += 1;

		if (fieldNum == 5) {
			return size;
		}

		size += 1;
		size += PackBuffer.sizeOfString(this.groupToken_);

		if (fieldNum == 6) {
			return size;
		}

		size += 1;
		size += PackBuffer.sizeOfInt(this.groupType_);

		return size;
	}


	@Override
	public void unpackData(PackBuffer o) throws PackException {
		// Four leading fields are required; fewer fail with code 3.
		int fieldNum = 4;

		byte aceFieldNum = o.getByte();
		if(aceFieldNum < fieldNum)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		if(!PackBuffer.matchType(o.getFieldType().baseType, (byte) (3))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		userId_ = o.getString();

		if(!PackBuffer.matchType(o.getFieldType().baseType, (byte) (3))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		userName_ = o.getString();

		if(!PackBuffer.matchType(o.getFieldType().baseType, (byte) (3))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		groupName_ = o.getString();

		if(!PackBuffer.matchType(o.getFieldType().baseType, (byte) (4))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Counts above 10*1024*1024 or below zero fail before allocation; zero leaves memberList_
		// unchanged, so it is null on a fresh object.
		int memberList_size = o.getInt();
		if(memberList_size > 10*1024*1024 || memberList_size < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if(memberList_size > 0)
			memberList_ = new ArrayList<GroupUser>(memberList_size);
		for(int i=0; i<memberList_size; i++) {
			GroupUser temp = new GroupUser();
			temp.unpackData(o);
			memberList_.add(temp);
		}

		// Each early return leaves the unread optional fields at their constructor defaults; there
		// is nothing to skip then, since the count was met exactly.
		if (aceFieldNum == fieldNum) {
			return;
		}

		if(!PackBuffer.matchType(o.getFieldType().baseType, (byte) (1))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isSecurity_ = o.getBoolean();

		if (aceFieldNum == fieldNum + 1) {
			return;
		}

		if(!PackBuffer.matchType(o.getFieldType().baseType, (byte) (3))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		groupToken_ = o.getString();

		if (aceFieldNum == fieldNum + 2) {
			return;
		}

		if(!PackBuffer.matchType(o.getFieldType().baseType, (byte) (2))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		groupType_ = o.getInt();

		// skip fields beyond the seven known ones
		fieldNum = 7;
		while(fieldNum < aceFieldNum) {
			o.skipField();
			fieldNum++;
		}
	}
}
