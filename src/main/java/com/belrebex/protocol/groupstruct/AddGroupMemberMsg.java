/*
 * Carries a request to add members to a group and converts it to and from a PackBuffer; it holds
 * the adding user, the member list, group details and a list of inactive members. The first four
 * fields are always written. The nine after them form an optional tail that packData trims from
 * the end while those fields still hold the constructor's defaults. size repeats the same trimming
 * so its count matches packData byte for byte, and unpackData reads as many fields as the sender's
 * count says, leaves the rest at their defaults and calls parseExtend to skip extras. Any change
 * to field order, defaults or tags has to be made in all three methods together.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class AddGroupMemberMsg implements Packable {

	protected String userId_; // 用户id
	protected String userName_; // 用户名字
	protected ArrayList<GroupUser> memberList_; // 加入群里的人员的详细信息
	protected String groupName_; // 群名字
	protected boolean isNew_;
	protected String creatorId_; // 群主ID
	protected boolean isActivate_; // true:该群激活 false:未激活

	protected ArrayList<GroupUser> notactiveList_; // 未激活的人员详细信息
	protected int type_;
	protected String groupNotice_; // 群公告
	protected long orgId_; // 机构id
	protected long departmentId_; // 部门id

	protected String groupToken_; // 群口令

	/**
	 * These defaults are exactly the values packData and size treat as absent, so changing one
	 * here means changing the matching test in both; userId, userName, groupName and the two lists
	 * start as null.
	 */
	public AddGroupMemberMsg() {
		isNew_ = false;
		creatorId_ = "";
		isActivate_ = false;
		type_ = -1;
		groupNotice_ = "";
		orgId_ = -1;
		departmentId_ = -1;
		groupToken_ = "";
	}

	/**
	 * Lists the thirteen wire field names in wire order.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(13);
		names.add("userId");
		names.add("userName");
		names.add("memberList");
		names.add("groupName");
		names.add("isNew");
		names.add("creatorId");
		names.add("isActivate");
		names.add("notactiveList");
		names.add("type");
		names.add("groupNotice");
		names.add("orgId");
		names.add("departmentId");
		names.add("groupToken");
		return names;
	}

	public String getCreatorId() {
		return this.creatorId_;
	}

	public long getDepartmentId() {
		return this.departmentId_;
	}

	public String getGroupName() {
		return this.groupName_;
	}

	public String getGroupNotice() {
		return this.groupNotice_;
	}

	public String getGroupToken() {
		return this.groupToken_;
	}

	public boolean getIsActivate() {
		return this.isActivate_;
	}

	public boolean getIsNew() {
		return this.isNew_;
	}

	public ArrayList<GroupUser> getMemberList() {
		return this.memberList_;
	}

	public ArrayList<GroupUser> getNotactiveList() {
		return this.notactiveList_;
	}

	public long getOrgId() {
		return this.orgId_;
	}

	public int getType() {
		return this.type_;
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
		byte fieldNum = 13;
		// Walks back from groupToken and stops at the first field that differs from its default,
		// so only a run of defaults at the very end is dropped. Example: groupToken empty and
		// departmentId 5 gives 12, so groupToken is left out but orgId, type and the rest are
		// still written even if they hold defaults; all defaults gives 4.
		if ("".equals(this.groupToken_)) {
			fieldNum--;
			if (this.departmentId_ == -1) {
				fieldNum--;
				if (this.orgId_ == -1) {
					fieldNum--;
					if ("".equals(this.groupNotice_)) {
						fieldNum--;
						if (this.type_ == -1) {
							fieldNum--;
							if (this.notactiveList_ == null) {
								fieldNum--;
								if (!this.isActivate_) {
									fieldNum--;
									if ("".equals(this.creatorId_)) {
										fieldNum--;
										if (!this.isNew_) {
											fieldNum--;
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// The count tells unpackData how many fields follow.
		o.putByte((byte) fieldNum);

		o.putByte((byte) 3);
		o.putString(this.userId_);

		o.putByte((byte) 3);
		o.putString(this.userName_);

		// A list is written as a tag and an element type byte, then either a single 0 byte when
		// the list is null or the int count followed by each GroupUser packed in turn.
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

		o.putByte((byte) 3);
		o.putString(this.groupName_);

		// Each check returns once the counted number of fields is written, e.g. a count of 4 stops
		// right after groupName.
		if (fieldNum == 4) {
			return;
		}

		o.putByte((byte) 1);
		o.putBoolean(this.isNew_);

		if (fieldNum == 5) {
			return;
		}

		o.putByte((byte) 3);
		o.putString(this.creatorId_);

		if (fieldNum == 6) {
			return;
		}

		o.putByte((byte) 1);
		o.putBoolean(this.isActivate_);

		if (fieldNum == 7) {
			return;
		}

		// Once the count reaches this field it is written even when null, as the lone 0 byte.
		o.putByte((byte) 4);
		o.putByte((byte) (6));
		if(this.notactiveList_ == null) {
			o.putByte((byte) 0);
		}
		else {
			o.putInt(this.notactiveList_.size());
			for(int i=0; i<this.notactiveList_.size(); i++) {
				this.notactiveList_.get(i).packData(o);
			}
		}

		if (fieldNum == 8) {
			return;
		}

		o.putByte((byte) 2);
		o.putInt(this.type_);

		if (fieldNum == 9) {
			return;
		}

		o.putByte((byte) 3);
		o.putString(this.groupNotice_);

		if (fieldNum == 10) {
			return;
		}

		o.putByte((byte) 2);
		o.putLong(this.orgId_);

		if (fieldNum == 11) {
			return;
		}

		o.putByte((byte) 2);
		o.putLong(this.departmentId_);

		if (fieldNum == 12) {
			return;
		}

		o.putByte((byte) 3);
		o.putString(this.groupToken_);
	}

	public void setCreatorId(String creatorId123) {
		this.creatorId_ = creatorId123;
	}

	public void setDepartmentId(long departmentId123) {
		this.departmentId_ = departmentId123;
	}

	public void setGroupName(String groupName123) {
		this.groupName_ = groupName123;
	}

	public void setGroupNotice(String groupNotice123) {
		this.groupNotice_ = groupNotice123;
	}

	public void setGroupToken(String groupToken123) {
		this.groupToken_ = groupToken123;
	}

	public void setIsActivate(boolean isActivate123) {
		this.isActivate_ = isActivate123;
	}

	public void setIsNew(boolean isNew123) {
		this.isNew_ = isNew123;
	}

	public void setMemberList(ArrayList<GroupUser> memberList123) {
		this.memberList_ = memberList123;
	}

	public void setNotactiveList(ArrayList<GroupUser> notactiveList123) {
		this.notactiveList_ = notactiveList123;
	}

	public void setOrgId(long orgId123) {
		this.orgId_ = orgId123;
	}

	public void setType(int type123) {
		this.type_ = type123;
	}

	public void setUserId(String userId123) {
		this.userId_ = userId123;
	}

	public void setUserName(String userName123) {
		this.userName_ = userName123;
	}

	@Override
	public int size() {
		// Repeats packData's trimming so the byte count covers exactly the fields packData will
		// write.
		byte fieldNum = 13;
		if ("".equals(this.groupToken_)) {
			fieldNum--;
			if (this.departmentId_ == -1) {
				fieldNum--;
				if (this.orgId_ == -1) {
					fieldNum--;
					if ("".equals(this.groupNotice_)) {
						fieldNum--;
						if (this.type_ == -1) {
							fieldNum--;
							if (this.notactiveList_ == null) {
								fieldNum--;
								if (!this.isActivate_) {
									fieldNum--;
									if ("".equals(this.creatorId_)) {
										fieldNum--;
										if (!this.isNew_) {
											fieldNum--;
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// One byte for the field count, then each field adds one tag byte before its value.
		int size = 1;
		size += 1;
		size += PackBuffer.sizeOfString(this.userId_);
		size += 1;
		size += PackBuffer.sizeOfString(this.userName_);
		// Two bytes for the list's tag and element type; a null list then costs one more byte,
		// matching the lone 0 that packData writes.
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
		size += 1;
		size += PackBuffer.sizeOfString(this.groupName_);

		if (fieldNum == 4) {
			return size;
		}

		size += 1;
		size += 1;

		if (fieldNum == 5) {
			return size;
		}

		size += 1;
		size += PackBuffer.sizeOfString(this.creatorId_);

		if (fieldNum == 6) {
			return size;
		}

		size += 1;
		size += 1;

		if (fieldNum == 7) {
			return size;
		}

		size += 1;
		size += 1;
		if(this.notactiveList_ == null) {
			size += 1;
		}
		else {
			size += PackBuffer.sizeOfInt(this.notactiveList_.size());
			for(int i=0; i<this.notactiveList_.size(); i++) {
				size += this.notactiveList_.get(i).size();
			}
		}

		if (fieldNum == 8) {
			return size;
		}

		size += 1;
		size += PackBuffer.sizeOfInt(this.type_);

		if (fieldNum == 9) {
			return size;
		}

		size += 1;
		size += PackBuffer.sizeOfString(this.groupNotice_);

		if (fieldNum == 10) {
			return size;
		}

		size += 1;
		size += PackBuffer.sizeOfLong(this.orgId_);

		if (fieldNum == 11) {
			return size;
		}

		size += 1;
		size += PackBuffer.sizeOfLong(this.departmentId_);

		if (fieldNum == 12) {
			return size;
		}

		size += 1;
		size += PackBuffer.sizeOfString(this.groupToken_);

		return size;
	}


	@Override
	public void unpackData(PackBuffer o) throws PackException {
		// The four leading fields are required; a count below 4 fails with code 3.
		int fieldNum = 4;

		byte aceFieldNum = o.getByte();
		if(aceFieldNum < fieldNum) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// Each field's tag must match the one packData writes before it, otherwise code 5 is
		// thrown.
		if(!PackBuffer.matchType(o.getFieldType().baseType, (byte) (3))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		userId_ = o.getString();

		if(!PackBuffer.matchType(o.getFieldType().baseType, (byte) (3))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		userName_ = o.getString();

		if(!PackBuffer.matchType(o.getFieldType().baseType, (byte) (4))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Counts above 10*1024*1024 or below zero are rejected before any list is allocated. A
		// count of zero leaves memberList_ as it was, so on a fresh object it stays null.
		int memberList_size = o.getInt();
		if(memberList_size > 10*1024*1024 || memberList_size < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if(memberList_size > 0) {
			memberList_ = new ArrayList<GroupUser>(memberList_size);
		}
		for(int i=0; i<memberList_size; i++) {
			GroupUser temp = new GroupUser();
			temp.unpackData(o);
			memberList_.add(temp);
		}

		if(!PackBuffer.matchType(o.getFieldType().baseType, (byte) (3))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		groupName_ = o.getString();

		// From here each optional field is read only if the sender's count reaches it; e.g. a
		// count of 6 reads isNew and creatorId, then returns with isActivate and later fields at
		// their constructor defaults.
		if (aceFieldNum == fieldNum) {
			this.parseExtend(o, aceFieldNum);
			return;
		}

		if(!PackBuffer.matchType(o.getFieldType().baseType, (byte) (1))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isNew_ = o.getBoolean();

		if (aceFieldNum == fieldNum + 1) {
			this.parseExtend(o, aceFieldNum);
			return;
		}

		if(!PackBuffer.matchType(o.getFieldType().baseType, (byte) (3))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		creatorId_ = o.getString();

		if (aceFieldNum == fieldNum + 2) {
			this.parseExtend(o, aceFieldNum);
			return;
		}

		if(!PackBuffer.matchType(o.getFieldType().baseType, (byte) (1))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isActivate_ = o.getBoolean();

		if (aceFieldNum == fieldNum + 3) {
			this.parseExtend(o, aceFieldNum);
			return;
		}

		if(!PackBuffer.matchType(o.getFieldType().baseType, (byte) (4))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Same bounds as memberList; a count of zero leaves notactiveList_ unchanged.
		int notactiveList_size = o.getInt();
		if(notactiveList_size > 10*1024*1024 || notactiveList_size < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if(notactiveList_size > 0) {
			notactiveList_ = new ArrayList<GroupUser>(notactiveList_size);
		}
		for(int i=0; i<notactiveList_size; i++) {
			GroupUser temp = new GroupUser();
			temp.unpackData(o);
			notactiveList_.add(temp);
		}

		if (aceFieldNum == fieldNum + 4) {
			this.parseExtend(o, aceFieldNum);
			return;
		}

		if(!PackBuffer.matchType(o.getFieldType().baseType, (byte) (2))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		type_ = o.getInt();

		if (aceFieldNum == fieldNum + 5) {
			this.parseExtend(o, aceFieldNum);
			return;
		}

		if(!PackBuffer.matchType(o.getFieldType().baseType, (byte) (3))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		groupNotice_ = o.getString();

		if (aceFieldNum == fieldNum + 6) {
			this.parseExtend(o, aceFieldNum);
			return;
		}

		if(!PackBuffer.matchType(o.getFieldType().baseType, (byte) (2))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgId_ = o.getLong();

		if (aceFieldNum == fieldNum + 7) {
			this.parseExtend(o, aceFieldNum);
			return;
		}

		if(!PackBuffer.matchType(o.getFieldType().baseType, (byte) (2))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		departmentId_ = o.getLong();

		if (aceFieldNum == fieldNum + 8) {
			this.parseExtend(o, aceFieldNum);
			return;
		}

		if(!PackBuffer.matchType(o.getFieldType().baseType, (byte) (3))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		groupToken_ = o.getString();

		// Reached only when all thirteen fields were read, so parseExtend may have extras to skip.
		this.parseExtend(o, aceFieldNum);
	}

	/**
	 * After an early return the count is 13 or less, so the loop does not run; it only skips when
	 * the sender counted more than thirteen.
	 */
	protected void parseExtend(PackBuffer o, byte aceFieldNum) throws PackException {
		// skip fields beyond the thirteen known ones
		int fieldNum = 13;
		while(fieldNum < aceFieldNum) {
			o.skipField();
			fieldNum++;
		}
	}
}
