/*
 * Conversation summary packed into a PackBuffer as a field count followed by a type tag and value
 * for each field in a fixed order. The first six fields, ending with the message bytes, are always
 * written; the seven after them are optional and can only be dropped from the end, so the count is
 * the position of the last field whose value differs from its default. packData and size() compute
 * that count with identical nested checks, and unpackData stops reading when the count runs out,
 * so the three methods must be edited together.
 */
package com.belrebex.protocol.msgstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ChatRecord implements Packable {
	protected short chatType_ ; //会话类型
	protected short status_ ;  //会话状态
	protected int unreadCount_ ; //未读消息数量
	protected int showCount_ ; //需要显示的消息数目
	protected long lastMsgId_ ; //最后一条消息的msgid
	/**
	 * Raw message bytes, packed with a 0x08 tag rather than the 0x03 used for strings.
	 */
	protected byte[] message_ ;  //消息内容
	/**
	 * This and each field below start at a value that counts as absent when packing: 0 for numbers
	 * and "" for strings.
	 */
	protected long groupId_ = 0; //群组id
	protected String uid_ = "" ; //对方id
	protected String name_ = "" ; //对方名字
	protected short subType_ = 0; // 子类型
	protected short top_ = 0 ; //置顶
	protected long orgId_ = 0; // 机构id
	protected long deptId_ = 0; // 部门id

	public ChatRecord() {
	}


    /**
     * Field names in the order packData writes them to the buffer.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(13);
        fields.add("chatType");
        fields.add("status");
        fields.add("unreadCount");
        fields.add("showCount");
        fields.add("lastMsgId");
        fields.add("message");
        fields.add("groupId");
        fields.add("uid");
        fields.add("name");
        fields.add("subType");
        fields.add("top");
        fields.add("orgId");
        fields.add("deptId");
        return fields;
    }

	public short getChatType() {
		return chatType_;
		}

	public long getDeptId() {
		return deptId_;
		}

	public long getGroupId() {
		return groupId_;
		}

	public long getLastMsgId() {
		return lastMsgId_;
		}

	public byte[] getMessage() {
		return message_;
		}

	public String getName() {
		return name_;
		}

	public long getOrgId() {
		return orgId_;
		}

	public int getShowCount() {
		return showCount_;
		}

	public short getStatus() {
		return status_;
		}

	public short getSubType() {
		return subType_;
		}

	public short getTop() {
		return top_;
		}

	public String getUid() {
		return uid_;
		}

	public int getUnreadCount() {
		return unreadCount_;
		}


	/**
	* @param buffer in out param
	*/
	@Override
	public void packData(final PackBuffer buffer) {
		byte nFieldCount = 0;
		// Each level tests the next field back from the end and lowers the count only if that
		// field holds its default; the first non-default field stops the descent. Example: deptId_
		// = 0, orgId_ = 0, top_ = 3 gives 11, so fields through top_ are written and subType_ is
		// packed even if 0. With every optional field at its default the count reaches 6.
		nFieldCount = (deptId_ == 0) ? ((byte)12) : ((byte)13);
        if(nFieldCount == 12) {
			nFieldCount = (orgId_ == 0) ? ((byte)11) : ((byte)12);
            if(nFieldCount == 11) {
				nFieldCount = (top_ == 0) ? ((byte)10) : ((byte)11);
                if(nFieldCount == 10) {
					nFieldCount = (subType_ == 0) ? ((byte)9) : ((byte)10);
                    if(nFieldCount == 9) {
						// name_ and uid_ are tested with "".equals, so a null value counts as
						// present and keeps the count where it is.
						if("".equals(name_)) --nFieldCount;
                        if(nFieldCount == 8) {
							if("".equals(uid_)) --nFieldCount;
                            if(nFieldCount == 7) {
								// Example: uid_ = "" and groupId_ = 5 gives 7, while a non-empty
								// uid_ stops at 8 and writes groupId_ even when it is 0.
								nFieldCount = (groupId_ == 0) ? ((byte)6) : ((byte)7);
							}
						}
					}
				}
			}
		}
		buffer.putByte( (byte)nFieldCount);

		buffer.putByte( (byte)(0x02) );
		// Short, int and long values all share the 0x02 tag here.
		buffer.putShort(chatType_);

		buffer.putByte( (byte)(0x02) );
		buffer.putShort(status_);

		buffer.putByte( (byte)(0x02) );
		buffer.putInt(unreadCount_);

		buffer.putByte( (byte)(0x02) );
		buffer.putInt(showCount_);

		buffer.putByte( (byte)(0x02) );
		buffer.putLong(lastMsgId_);

		buffer.putByte( (byte)(0x08) );
		buffer.putBytes(message_);

        // From here each check returns once the chosen number of fields has been written.
        if(nFieldCount == 6) return; 
		buffer.putByte( (byte)(0x02) );
		buffer.putLong(groupId_);
		

        if(nFieldCount == 7) return; 
		buffer.putByte( (byte)(0x03) );
		buffer.putString(uid_);
		

        if(nFieldCount == 8) return; 
		buffer.putByte( (byte)(0x03) );
		buffer.putString(name_);
		

        if(nFieldCount == 9) return; 
		buffer.putByte( (byte)(0x02) );
		buffer.putShort(subType_);
		

        if(nFieldCount == 10) return; 
		buffer.putByte( (byte)(0x02) );
		buffer.putShort(top_);
		

        if(nFieldCount == 11) return; 
		buffer.putByte( (byte)(0x02) );
		buffer.putLong(orgId_);
		

        if(nFieldCount == 12) return; 
		buffer.putByte( (byte)(0x02) );
		buffer.putLong(deptId_);
		
	}

	public void setChatType(short chatType) {
		this.chatType_ = chatType;
	}

	public void setDeptId(long deptId) {
		this.deptId_ = deptId;
	}

	public void setGroupId(long groupId) {
		this.groupId_ = groupId;
	}

	public void setLastMsgId(long lastMsgId) {
		this.lastMsgId_ = lastMsgId;
	}

	public void setMessage(byte[] message) {
		this.message_ = message;
	}

	public void setName(String name) {
		this.name_ = name;
	}

	public void setOrgId(long orgId) {
		this.orgId_ = orgId;
	}

	public void setShowCount(int showCount) {
		this.showCount_ = showCount;
	}

	public void setStatus(short status) {
		this.status_ = status;
	}

	public void setSubType(short subType) {
		this.subType_ = subType;
	}

	public void setTop(short top) {
		this.top_ = top;
	}

	public void setUid(String uid) {
		this.uid_ = uid;
	}

	public void setUnreadCount(int unreadCount) {
		this.unreadCount_ = unreadCount;
	}

	/**
	* get packed size of object
	*/
	@Override
	public int size() {
		int nByteNumber = 0;
		byte nFieldCount = 0;
		// Same count rule as packData; the two must agree or size() will not match the bytes
		// written.
		nFieldCount = (deptId_ == 0) ? ((byte)12) : ((byte)13);
		if(nFieldCount == 12) {
			nFieldCount = (orgId_ == 0) ? ((byte)11) : ((byte)12);
			if(nFieldCount == 11) {
				nFieldCount = (top_ == 0) ? ((byte)10) : ((byte)11);
				if(nFieldCount == 10) {
					nFieldCount = (subType_ == 0) ? ((byte)9) : ((byte)10);
					if(nFieldCount == 9) {
						if("".equals(name_)) --nFieldCount;
						if(nFieldCount == 8) {
							if("".equals(uid_)) --nFieldCount;
							if(nFieldCount == 7) {
								nFieldCount = (groupId_ == 0) ? ((byte)6) : ((byte)7);
							}
						}
					}
				}
			}
		}
		// The 2 is the count byte plus the chatType tag; each later field adds 1 for its own tag.
		nByteNumber += (byte)2 + PackBuffer.shortSize( chatType_ );
		nByteNumber += (byte)1 + PackBuffer.shortSize( status_ );
		nByteNumber += (byte)1 + PackBuffer.intSize( unreadCount_ );
		nByteNumber += (byte)1 + PackBuffer.intSize( showCount_ );
		nByteNumber += (byte)1 + PackBuffer.longSize( lastMsgId_ );
		nByteNumber += (byte)1 + PackBuffer.bytesSize( message_ );
		// Returns at the same counts where packData stops, so omitted fields contribute no bytes.
		if(nFieldCount == 6) return 	nByteNumber;
		nByteNumber += (byte)1 + PackBuffer.longSize( groupId_ );
		if(nFieldCount == 7) return 	nByteNumber;
		nByteNumber += (byte)1 + PackBuffer.stringSize( uid_ );
		if(nFieldCount == 8) return 	nByteNumber;
		nByteNumber += (byte)1 + PackBuffer.stringSize( name_ );
		if(nFieldCount == 9) return 	nByteNumber;
		nByteNumber += (byte)1 + PackBuffer.shortSize( subType_ );
		if(nFieldCount == 10) return 	nByteNumber;
		nByteNumber += (byte)1 + PackBuffer.shortSize( top_ );
		if(nFieldCount == 11) return 	nByteNumber;
		nByteNumber += (byte)1 + PackBuffer.longSize( orgId_ );
		if(nFieldCount == 12) return 	nByteNumber;
		nByteNumber += (byte)1 + PackBuffer.longSize( deptId_ );
		return nByteNumber;
	}

	/**
	* @param buffer in out param
	*/
	@Override
	public void unpackData(final PackBuffer buffer) throws PackException {
		byte nFieldCount = buffer.getByte();
		// Six is the minimum, since packData never writes fewer fields.
		if (nFieldCount < 6) throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte)(0x02) )) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		chatType_ = (short)buffer.getShort();
		if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte)(0x02) )) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		status_ = (short)buffer.getShort();
		if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte)(0x02) )) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		unreadCount_ = (int)buffer.getInt();
		if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte)(0x02) )) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		showCount_ = (int)buffer.getInt();
		if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte)(0x02) )) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		lastMsgId_ = (long)buffer.getLong();
		if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte)(0x08) )) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		message_ = buffer.getBytes();
		// Each early return leaves the remaining optional fields at their current values, which on
		// a new object are the defaults above.
		if(nFieldCount < 7) return ;
		if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte)(0x02) )) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		groupId_ = (long)buffer.getLong();
		if(nFieldCount < 8) return ;
		if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte)(0x03) )) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		uid_ = buffer.getString();
		if(nFieldCount < 9) return ;
		if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte)(0x03) )) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = buffer.getString();
		if(nFieldCount < 10) return ;
		if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte)(0x02) )) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		subType_ = (short)buffer.getShort();
		if(nFieldCount < 11) return ;
		if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte)(0x02) )) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		top_ = (short)buffer.getShort();
		if(nFieldCount < 12) return ;
		if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte)(0x02) )) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		orgId_ = (long)buffer.getLong();
		if(nFieldCount < 13) return ;
		if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte)(0x02) )) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		deptId_ = (long)buffer.getLong();
		
		// Fields beyond the thirteenth are skipped so the buffer ends after this record.
		for (int i = 13; i < nFieldCount; ++i) buffer.skipField();
	}

}
