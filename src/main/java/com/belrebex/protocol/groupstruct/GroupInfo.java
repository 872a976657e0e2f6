/*
 * Holds one group's record, with ids, names, counters, flags and a list of GroupUser entries, and
 * converts it to and from the PackBuffer wire format. packData writes a leading field-count byte
 * and then each field as a type tag followed by its value, in a fixed order. size computes the
 * same byte total without writing anything. unpackData reads the fields back in that order and
 * checks each tag before its value. The first twelve fields are always sent, while the fifteen
 * after allMemberCount_ are sent only up to the last one that differs from its default, so the
 * count ranges from 12 to 27.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class GroupInfo implements Packable
{
    /**
     * Fields groupId_ through allMemberCount_ have no initializer and are always written and
     * always read; on a new instance they hold Java defaults (0 or null) until set.
     */
    protected long groupId_;
    protected String gmtCreate_;
    protected String groupName_;
    protected String groupAvatar_;
    protected String creatorId_;
    protected String groupToken_;
    protected int unreadCount_;
    protected int isMute_;
    protected int isTopChat_;
    protected String chatBackgroudAvatar_;
    /**
     * Packed as an element count followed by each GroupUser's own encoding, with no separator; a
     * null list is written as a single zero byte where the count would go.
     */
    protected ArrayList<GroupUser> avatarUser_;
    protected int allMemberCount_;
    /**
     * From here down, each initializer is the value packData and size treat as default when
     * trimming trailing fields. unpackData leaves fields past the received count untouched, so an
     * initializer change must be matched in the default tests of both packData and size.
     */
    protected boolean isSecurity_ = false;
    protected long lastMsgId_ = 0;
    /**
     * -1 is the default for type_, orgId_ and departmentId_, so a real value of -1 in a trailing
     * position is left off the wire and comes back only through the initializer.
     */
    protected int type_ = -1;
    protected long orgId_ = -1;
    protected long departmentId_ = -1;
    protected String groupNotice_ = "";
    protected boolean backMask_ = false;
    protected boolean joinOnlyAdmin_ = false;
    protected boolean joinAuth_ = false;
    /**
     * canSendBida_ and canUseAt_ default to true, so for these two packData treats true, not
     * false, as the value that may be omitted.
     */
    protected boolean canSendBida_ = true;
    protected boolean canUseAt_ = true;
    protected boolean useCloudDisk_ = false;
    protected long cloudDiskId_ = 0L;
    protected boolean autoFeedback_ = false;
    protected boolean firstShowNick_ = false;
    /**
     * Returns the 27 field names in the exact order packData writes them; the n-th name's field is
     * written only when the count byte is at least n.
     */
    public static ArrayList<String> names()
    {
        ArrayList<String> __names = new ArrayList<String>(27);
        __names.add("groupId");
        __names.add("gmtCreate");
        __names.add("groupName");
        __names.add("groupAvatar");
        __names.add("creatorId");
        __names.add("groupToken");
        __names.add("unreadCount");
        __names.add("isMute");
        __names.add("isTopChat");
        __names.add("chatBackgroudAvatar");
        __names.add("avatarUser");
        __names.add("allMemberCount");
        __names.add("isSecurity");
        __names.add("lastMsgId");
        __names.add("type");
        __names.add("orgId");
        __names.add("departmentId");
        __names.add("groupNotice");
        __names.add("backMask");
        __names.add("joinOnlyAdmin");
        __names.add("joinAuth");
        __names.add("canSendBida");
        __names.add("canUseAt");
        __names.add("useCloudDisk");
        __names.add("cloudDiskId");
        __names.add("autoFeedback");
        __names.add("firstShowNick");
        return __names;
    }
    public int getAllMemberCount()
    {
        return allMemberCount_;
    }
    public boolean getAutoFeedback()
    {
        return autoFeedback_;
    }
    /**
     * Returns the stored list itself, so changes made through it affect the next size and packData
     * calls.
     */
    public ArrayList<GroupUser> getAvatarUser()
    {
        return avatarUser_;
    }
    public boolean getBackMask()
    {
        return backMask_;
    }
    public boolean getCanSendBida()
    {
        return canSendBida_;
    }
    public boolean getCanUseAt()
    {
        return canUseAt_;
    }
    public String getChatBackgroudAvatar()
    {
        return chatBackgroudAvatar_;
    }
    public long getCloudDiskId()
    {
        return cloudDiskId_;
    }
    public String getCreatorId()
    {
        return creatorId_;
    }
    public long getDepartmentId()
    {
        return departmentId_;
    }
    public boolean getFirstShowNick()
    {
        return firstShowNick_;
    }
    public String getGmtCreate()
    {
        return gmtCreate_;
    }
    public String getGroupAvatar()
    {
        return groupAvatar_;
    }
    public long getGroupId()
    {
        return groupId_;
    }
    public String getGroupName()
    {
        return groupName_;
    }
    public String getGroupNotice()
    {
        return groupNotice_;
    }
    public String getGroupToken()
    {
        return groupToken_;
    }
    public int getIsMute()
    {
        return isMute_;
    }
    public boolean getIsSecurity()
    {
        return isSecurity_;
    }
    public int getIsTopChat()
    {
        return isTopChat_;
    }
    public boolean getJoinAuth()
    {
        return joinAuth_;
    }
    public boolean getJoinOnlyAdmin()
    {
        return joinOnlyAdmin_;
    }
    public long getLastMsgId()
    {
        return lastMsgId_;
    }
    public long getOrgId()
    {
        return orgId_;
    }
    public int getType()
    {
        return type_;
    }
    public int getUnreadCount()
    {
        return unreadCount_;
    }
    public boolean getUseCloudDisk()
    {
        return useCloudDisk_;
    }
    @Override
    public void packData(PackBuffer __pack_buf_)
    {
        // Number of fields to write: trailing optional fields still at their defaults are left out
        byte __mask_index_ = 27;
        // Each nested test trims one more field off the end only while every later field is also
        // at its default, so the first non-default field met stops the trimming and keeps itself
        // and all earlier fields. Example: with every optional at its default except type_ = 5,
        // twelve decrements (firstShowNick_ back through orgId_) give 15, then type_ == -1 fails,
        // so 15 fields are written, ending with type_.
        if (firstShowNick_ == false) {
            __mask_index_ = (byte)(__mask_index_ - 1);
            if (autoFeedback_ == false) {
                __mask_index_ = (byte)(__mask_index_ - 1);
                if (cloudDiskId_ == 0) {
                    __mask_index_ = (byte)(__mask_index_ - 1);
                    if (useCloudDisk_ == false) {
                        __mask_index_ = (byte)(__mask_index_ - 1);
                        if (canUseAt_ == true) {
                            __mask_index_ = (byte)(__mask_index_ - 1);
                            if (canSendBida_ == true) {
                                __mask_index_ = (byte)(__mask_index_ - 1);
                                if (joinAuth_ == false) {
                                    __mask_index_ = (byte)(__mask_index_ - 1);
                                    if (joinOnlyAdmin_ == false) {
                                        __mask_index_ = (byte)(__mask_index_ - 1);
                                        if (backMask_ == false) {
                                            __mask_index_ = (byte)(__mask_index_ - 1);
                                            // A null groupNotice_ fails this test, so it is
                                            // treated as non-default and the count stays at 18 or
                                            // more.
                                            if ("".equals(groupNotice_)) {
                                                __mask_index_ = (byte)(__mask_index_ - 1);
                                                if (departmentId_ == -1) {
                                                    __mask_index_ = (byte)(__mask_index_ - 1);
                                                    if (orgId_ == -1) {
                                                        __mask_index_ = (byte)(__mask_index_ - 1);
                                                        if (type_ == -1) {
                                                            __mask_index_ = (byte)(__mask_index_ - 1);
                                                            if (lastMsgId_ == 0) {
                                                                __mask_index_ = (byte)(__mask_index_ - 1);
                                                                if (isSecurity_ == false) {
                                                                    __mask_index_ = (byte)(__mask_index_ - 1);
                                                                } // if
                                                            } // if
                                                        } // if
                                                    } // if
                                                } // if
                                            } // if
                                        } // if
                                    } // if
                                } // if
                            } // if
                        } // if
                    } // if
                } // if
            } // if
        } // if
        // The count byte comes first; unpackData reads it before any field and rejects a value
        // below 12.
        __pack_buf_.putByte(__mask_index_);
        // Each field is a one-byte type tag followed by its value: 2 for the int and long fields,
        // 3 for strings, 1 for booleans and 4 for the list.
        __pack_buf_.putByte((byte) 2);
        __pack_buf_.putLong(groupId_);
        __pack_buf_.putByte((byte) 3);
        __pack_buf_.putString(gmtCreate_);
        __pack_buf_.putByte((byte) 3);
        __pack_buf_.putString(groupName_);
        __pack_buf_.putByte((byte) 3);
        __pack_buf_.putString(groupAvatar_);
        __pack_buf_.putByte((byte) 3);
        __pack_buf_.putString(creatorId_);
        __pack_buf_.putByte((byte) 3);
        __pack_buf_.putString(groupToken_);
        __pack_buf_.putByte((byte) 2);
        __pack_buf_.putInt(unreadCount_);
        __pack_buf_.putByte((byte) 2);
        __pack_buf_.putInt(isMute_);
        __pack_buf_.putByte((byte) 2);
        __pack_buf_.putInt(isTopChat_);
        __pack_buf_.putByte((byte) 3);
        __pack_buf_.putString(chatBackgroudAvatar_);
        // After its tag 4, the list field writes an extra byte 6 before its contents; size counts
        // this byte in its starting constant.
        __pack_buf_.putByte((byte) 4);
        __pack_buf_.putByte((byte) 6);
        // A null list becomes one zero byte, and size adds exactly 1 for this case; a non-null
        // list writes its count through putInt, even when the list is empty.
        if (avatarUser_ == null)
            __pack_buf_.putByte((byte) 0);
        else {
            __pack_buf_.putInt(avatarUser_.size());
            for (int i = 0; i < avatarUser_.size(); ++ i) {
                // Elements are written back to back, so a reader must consume exactly the bytes
                // each GroupUser's packData produced.
                avatarUser_.get(i).packData(__pack_buf_);
            } // for
        } // if
        __pack_buf_.putByte((byte) 2);
        __pack_buf_.putInt(allMemberCount_);
        // Each early return ends output right after the field whose position equals the count, so
        // no field past the count is written; these checks must keep field order and match the
        // returns in size.
        if (__mask_index_ == 12) {
            return;
        }
        __pack_buf_.putByte((byte) 1);
        __pack_buf_.putBoolean(isSecurity_);
        if (__mask_index_ == 13) {
            return;
        }
        __pack_buf_.putByte((byte) 2);
        __pack_buf_.putLong(lastMsgId_);
        if (__mask_index_ == 14) {
            return;
        }
        __pack_buf_.putByte((byte) 2);
        __pack_buf_.putInt(type_);
        if (__mask_index_ == 15) {
            return;
        }
        __pack_buf_.putByte((byte) 2);
        __pack_buf_.putLong(orgId_);
        if (__mask_index_ == 16) {
            return;
        }
        __pack_buf_.putByte((byte) 2);
        __pack_buf_.putLong(departmentId_);
        if (__mask_index_ == 17) {
            return;
        }
        // Reached only when the count is at least 18, meaning groupNotice_ or some later field
        // differs from its default.
        __pack_buf_.putByte((byte) 3);
        __pack_buf_.putString(groupNotice_);
        if (__mask_index_ == 18) {
            return;
        }
        __pack_buf_.putByte((byte) 1);
        __pack_buf_.putBoolean(backMask_);
        if (__mask_index_ == 19) {
            return;
        }
        __pack_buf_.putByte((byte) 1);
        __pack_buf_.putBoolean(joinOnlyAdmin_);
        if (__mask_index_ == 20) {
            return;
        }
        __pack_buf_.putByte((byte) 1);
        __pack_buf_.putBoolean(joinAuth_);
        if (__mask_index_ == 21) {
            return;
        }
        __pack_buf_.putByte((byte) 1);
        __pack_buf_.putBoolean(canSendBida_);
        if (__mask_index_ == 22) {
            return;
        }
        __pack_buf_.putByte((byte) 1);
        __pack_buf_.putBoolean(canUseAt_);
        if (__mask_index_ == 23) {
            return;
        }
        __pack_buf_.putByte((byte) 1);
        __pack_buf_.putBoolean(useCloudDisk_);
        if (__mask_index_ == 24) {
            return;
        }
        __pack_buf_.putByte((byte) 2);
        __pack_buf_.putLong(cloudDiskId_);
        if (__mask_index_ == 25) {
            return;
        }
        __pack_buf_.putByte((byte) 1);
        __pack_buf_.putBoolean(autoFeedback_);
        if (__mask_index_ == 26) {
            return;
        }
        __pack_buf_.putByte((byte) 1);
        // Reached only at count 27, which the trimming chain yields only when firstShowNick_ is
        // true.
        __pack_buf_.putBoolean(firstShowNick_);
    }
    public void setAllMemberCount(int allMemberCount_)
    {
        this.allMemberCount_ = allMemberCount_;
    }
    public void setAutoFeedback(boolean autoFeedback_)
    {
        this.autoFeedback_ = autoFeedback_;
    }
    /**
     * Stores the caller's list reference; later changes to that list show up in the next packData
     * and size.
     */
    public void setAvatarUser(ArrayList<GroupUser> avatarUser_)
    {
        this.avatarUser_ = avatarUser_;
    }
    public void setBackMask(boolean backMask_)
    {
        this.backMask_ = backMask_;
    }
    public void setCanSendBida(boolean canSendBida_)
    {
        this.canSendBida_ = canSendBida_;
    }
    public void setCanUseAt(boolean canUseAt_)
    {
        this.canUseAt_ = canUseAt_;
    }
    public void setChatBackgroudAvatar(String chatBackgroudAvatar_)
    {
        this.chatBackgroudAvatar_ = chatBackgroudAvatar_;
    }
    public void setCloudDiskId(long cloudDiskId_)
    {
        this.cloudDiskId_ = cloudDiskId_;
    }
    public void setCreatorId(String creatorId_)
    {
        this.creatorId_ = creatorId_;
    }
    public void setDepartmentId(long departmentId_)
    {
        this.departmentId_ = departmentId_;
    }
    public void setFirstShowNick(boolean firstShowNick_)
    {
        this.firstShowNick_ = firstShowNick_;
    }
    public void setGmtCreate(String gmtCreate_)
    {
        this.gmtCreate_ = gmtCreate_;
    }
    public void setGroupAvatar(String groupAvatar_)
    {
        this.groupAvatar_ = groupAvatar_;
    }
    public void setGroupId(long groupId_)
    {
        this.groupId_ = groupId_;
    }
    public void setGroupName(String groupName_)
    {
        this.groupName_ = groupName_;
    }
    public void setGroupNotice(String groupNotice_)
    {
        this.groupNotice_ = groupNotice_;
    }
    public void setGroupToken(String groupToken_)
    {
        this.groupToken_ = groupToken_;
    }
    public void setIsMute(int isMute_)
    {
        this.isMute_ = isMute_;
    }
    public void setIsSecurity(boolean isSecurity_)
    {
        this.isSecurity_ = isSecurity_;
    }
    public void setIsTopChat(int isTopChat_)
    {
        this.isTopChat_ = isTopChat_;
    }
    public void setJoinAuth(boolean joinAuth_)
    {
        this.joinAuth_ = joinAuth_;
    }
    public void setJoinOnlyAdmin(boolean joinOnlyAdmin_)
    {
        this.joinOnlyAdmin_ = joinOnlyAdmin_;
    }
    public void setLastMsgId(long lastMsgId_)
    {
        this.lastMsgId_ = lastMsgId_;
    }
    public void setOrgId(long orgId_)
    {
        this.orgId_ = orgId_;
    }
    public void setType(int type_)
    {
        this.type_ = type_;
    }
    public void setUnreadCount(int unreadCount_)
    {
        this.unreadCount_ = unreadCount_;
    }
    public void setUseCloudDisk(boolean useCloudDisk_)
    {
        this.useCloudDisk_ = useCloudDisk_;
    }
    /**
     * Returns the number of bytes packData would write for the current field values; callers can
     * use it to size a buffer before packing.
     */
    @Override
    public int size()
    {
        // Repeats packData's trimming chain so that the total covers exactly the fields that would
        // be written; the two chains must be edited together.
        byte __mask_index_ = 27;
        if (firstShowNick_ == false) {
            __mask_index_ = (byte)(__mask_index_ - 1);
            if (autoFeedback_ == false) {
                __mask_index_ = (byte)(__mask_index_ - 1);
                if (cloudDiskId_ == 0) {
                    __mask_index_ = (byte)(__mask_index_ - 1);
                    if (useCloudDisk_ == false) {
                        __mask_index_ = (byte)(__mask_index_ - 1);
                        if (canUseAt_ == true) {
                            __mask_index_ = (byte)(__mask_index_ - 1);
                            if (canSendBida_ == true) {
                                __mask_index_ = (byte)(__mask_index_ - 1);
                                if (joinAuth_ == false) {
                                    __mask_index_ = (byte)(__mask_index_ - 1);
                                    if (joinOnlyAdmin_ == false) {
                                        __mask_index_ = (byte)(__mask_index_ - 1);
                                        if (backMask_ == false) {
                                            __mask_index_ = (byte)(__mask_index_ - 1);
                                            if ("".equals(groupNotice_)) {
                                                __mask_index_ = (byte)(__mask_index_ - 1);
                                                if (departmentId_ == -1) {
                                                    __mask_index_ = (byte)(__mask_index_ - 1);
                                                    if (orgId_ == -1) {
                                                        __mask_index_ = (byte)(__mask_index_ - 1);
                                                        if (type_ == -1) {
                                                            __mask_index_ = (byte)(__mask_index_ - 1);
                                                            if (lastMsgId_ == 0) {
                                                                __mask_index_ = (byte)(__mask_index_ - 1);
                                                                if (isSecurity_ == false) {
                                                                    __mask_index_ = (byte)(__mask_index_ - 1);
                                                                } // if
                                                            } // if
                                                        } // if
                                                    } // if
                                                } // if
                                            } // if
                                        } // if
                                    } // if
                                } // if
                            } // if
                        } // if
                    } // if
                } // if
            } // if
        } // if
        // 14 covers the count byte, the twelve tags of the always-sent fields and the extra byte 6
        // after the list tag; each sizeOf call below adds only the width of a value.
        int __pack_size_ = 14;
        __pack_size_ += PackBuffer.sizeOfLong(groupId_);
        __pack_size_ += PackBuffer.sizeOfString(gmtCreate_);
        __pack_size_ += PackBuffer.sizeOfString(groupName_);
        __pack_size_ += PackBuffer.sizeOfString(groupAvatar_);
        __pack_size_ += PackBuffer.sizeOfString(creatorId_);
        __pack_size_ += PackBuffer.sizeOfString(groupToken_);
        __pack_size_ += PackBuffer.sizeOfInt(unreadCount_);
        __pack_size_ += PackBuffer.sizeOfInt(isMute_);
        __pack_size_ += PackBuffer.sizeOfInt(isTopChat_);
        __pack_size_ += PackBuffer.sizeOfString(chatBackgroudAvatar_);
        // Matches the single zero byte that packData writes for a null list.
        if (avatarUser_ == null)
            __pack_size_ += 1;
        else {
            __pack_size_ += PackBuffer.sizeOfInt(avatarUser_.size());
            for (int i = 0; i < avatarUser_.size(); ++ i) {
                // The total relies on each GroupUser's size matching what its packData writes.
                __pack_size_ += avatarUser_.get(i).size();
            } // for
        } // if
        __pack_size_ += PackBuffer.sizeOfInt(allMemberCount_);
        if (__mask_index_ == 12) {
            return __pack_size_;
        }
        // A boolean field adds a fixed 2: its tag plus one byte for the value, with no sizeOf
        // call.
        __pack_size_ += 2;
        if (__mask_index_ == 13) {
            return __pack_size_;
        }
        // A field of variable width adds 1 for its tag plus the width of its value.
        __pack_size_ += 1;
        __pack_size_ += PackBuffer.sizeOfLong(lastMsgId_);
        if (__mask_index_ == 14) {
            return __pack_size_;
        }
        __pack_size_ += 1;
        __pack_size_ += PackBuffer.sizeOfInt(type_);
        if (__mask_index_ == 15) {
            return __pack_size_;
        }
        __pack_size_ += 1;
        __pack_size_ += PackBuffer.sizeOfLong(orgId_);
        if (__mask_index_ == 16) {
            return __pack_size_;
        }
        __pack_size_ += 1;
        __pack_size_ += PackBuffer.sizeOfLong(departmentId_);
        if (__mask_index_ == 17) {
            return __pack_size_;
        }
        __pack_size_ += 1;
        __pack_size_ += PackBuffer.sizeOfString(groupNotice_);
        if (__mask_index_ == 18) {
            return __pack_size_;
        }
        __pack_size_ += 2;
        if (__mask_index_ == 19) {
            return __pack_size_;
        }
        __pack_size_ += 2;
        if (__mask_index_ == 20) {
            return __pack_size_;
        }
        __pack_size_ += 2;
        if (__mask_index_ == 21) {
            return __pack_size_;
        }
        __pack_size_ += 2;
        if (__mask_index_ == 22) {
            return __pack_size_;
        }
        __pack_size_ += 2;
        if (__mask_index_ == 23) {
            return __pack_size_;
        }
        __pack_size_ += 2;
        if (__mask_index_ == 24) {
            return __pack_size_;
        }
        __pack_size_ += 1;
        __pack_size_ += PackBuffer.sizeOfLong(cloudDiskId_);
        if (__mask_index_ == 25) {
            return __pack_size_;
        }
        __pack_size_ += 2;
        if (__mask_index_ == 26) {
            return __pack_size_;
        }
        __pack_size_ += 2;
        // At count 27 the fifteen optional fields have added 18 for the nine booleans, plus 6 tag
        // bytes and the value widths of lastMsgId_, type_, orgId_, departmentId_, groupNotice_ and
        // cloudDiskId_.
        return __pack_size_;
    }
    /**
     * Call on a new instance, or one whose optional fields already hold their defaults, because
     * fields past the received count are not reset.
     */
    @Override
    public void unpackData(PackBuffer __unpack_buf_) throws PackException
    {
        // The count is a signed byte, so a value of 128 or more reads as negative and fails the
        // check below, as does any count under the twelve always-sent fields.
        byte __mask_len_ = __unpack_buf_.getByte();
        if (__mask_len_ < 12) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        } // if
        // Each tag is checked before its value is read; a mismatch throws error code 5 and leaves
        // the fields read so far assigned.
        if (!PackBuffer.matchType(__unpack_buf_.getFieldType().baseType, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        groupId_ = __unpack_buf_.getLong();
        if (!PackBuffer.matchType(__unpack_buf_.getFieldType().baseType, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        gmtCreate_ = __unpack_buf_.getString();
        if (!PackBuffer.matchType(__unpack_buf_.getFieldType().baseType, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        groupName_ = __unpack_buf_.getString();
        if (!PackBuffer.matchType(__unpack_buf_.getFieldType().baseType, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        groupAvatar_ = __unpack_buf_.getString();
        if (!PackBuffer.matchType(__unpack_buf_.getFieldType().baseType, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        creatorId_ = __unpack_buf_.getString();
        if (!PackBuffer.matchType(__unpack_buf_.getFieldType().baseType, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        groupToken_ = __unpack_buf_.getString();
        if (!PackBuffer.matchType(__unpack_buf_.getFieldType().baseType, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        unreadCount_ = __unpack_buf_.getInt();
        if (!PackBuffer.matchType(__unpack_buf_.getFieldType().baseType, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        isMute_ = __unpack_buf_.getInt();
        if (!PackBuffer.matchType(__unpack_buf_.getFieldType().baseType, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        isTopChat_ = __unpack_buf_.getInt();
        if (!PackBuffer.matchType(__unpack_buf_.getFieldType().baseType, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        chatBackgroudAvatar_ = __unpack_buf_.getString();
        if (!PackBuffer.matchType(__unpack_buf_.getFieldType().baseType, (byte) 4))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        int avatarUser_size_ = __unpack_buf_.getInt();
        // A negative count, or one above 10485760, is rejected with code 3 before any list is
        // created.
        if (avatarUser_size_ > 10485760 || avatarUser_size_ < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        } // if
        // A count of zero creates no list, so avatarUser_ keeps its previous value, which on a new
        // instance is null even when the sender packed an empty list.
        if (avatarUser_size_ > 0) {
            avatarUser_ = new ArrayList<GroupUser>(avatarUser_size_);
        } // if
        for (int i = 0; i < avatarUser_size_; ++ i) {
            GroupUser avatarUser__item_ = new GroupUser();
            // Each element reads its own fields from the shared buffer, so elements must be
            // decoded one after another in wire order.
            avatarUser__item_.unpackData(__unpack_buf_);
            avatarUser_.add(avatarUser__item_);
        } // for
        if (!PackBuffer.matchType(__unpack_buf_.getFieldType().baseType, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        allMemberCount_ = __unpack_buf_.getInt();
        // Each early return stops once the sender's count shows no more fields; fields not reached
        // keep their initializers, which on a new instance are exactly the defaults the sender
        // left out.
        if (__mask_len_ < 13) {
            return;
        } // if
        if (!PackBuffer.matchType(__unpack_buf_.getFieldType().baseType, (byte) 1))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        isSecurity_ = __unpack_buf_.getBoolean();
        if (__mask_len_ < 14) {
            return;
        } // if
        if (!PackBuffer.matchType(__unpack_buf_.getFieldType().baseType, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        lastMsgId_ = __unpack_buf_.getLong();
        if (__mask_len_ < 15) {
            return;
        } // if
        if (!PackBuffer.matchType(__unpack_buf_.getFieldType().baseType, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        type_ = __unpack_buf_.getInt();
        if (__mask_len_ < 16) {
            return;
        } // if
        if (!PackBuffer.matchType(__unpack_buf_.getFieldType().baseType, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        orgId_ = __unpack_buf_.getLong();
        if (__mask_len_ < 17) {
            return;
        } // if
        if (!PackBuffer.matchType(__unpack_buf_.getFieldType().baseType, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        departmentId_ = __unpack_buf_.getLong();
        if (__mask_len_ < 18) {
            return;
        } // if
        if (!PackBuffer.matchType(__unpack_buf_.getFieldType().baseType, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        groupNotice_ = __unpack_buf_.getString();
        if (__mask_len_ < 19) {
            return;
        } // if
        if (!PackBuffer.matchType(__unpack_buf_.getFieldType().baseType, (byte) 1))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        backMask_ = __unpack_buf_.getBoolean();
        if (__mask_len_ < 20) {
            return;
        } // if
        if (!PackBuffer.matchType(__unpack_buf_.getFieldType().baseType, (byte) 1))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        joinOnlyAdmin_ = __unpack_buf_.getBoolean();
        if (__mask_len_ < 21) {
            return;
        } // if
        if (!PackBuffer.matchType(__unpack_buf_.getFieldType().baseType, (byte) 1))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        joinAuth_ = __unpack_buf_.getBoolean();
        if (__mask_len_ < 22) {
            return;
        } // if
        if (!PackBuffer.matchType(__unpack_buf_.getFieldType().baseType, (byte) 1))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        canSendBida_ = __unpack_buf_.getBoolean();
        if (__mask_len_ < 23) {
            return;
        } // if
        if (!PackBuffer.matchType(__unpack_buf_.getFieldType().baseType, (byte) 1))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        canUseAt_ = __unpack_buf_.getBoolean();
        if (__mask_len_ < 24) {
            return;
        } // if
        if (!PackBuffer.matchType(__unpack_buf_.getFieldType().baseType, (byte) 1))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        useCloudDisk_ = __unpack_buf_.getBoolean();
        if (__mask_len_ < 25) {
            return;
        } // if
        if (!PackBuffer.matchType(__unpack_buf_.getFieldType().baseType, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        cloudDiskId_ = __unpack_buf_.getLong();
        if (__mask_len_ < 26) {
            return;
        } // if
        if (!PackBuffer.matchType(__unpack_buf_.getFieldType().baseType, (byte) 1))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        autoFeedback_ = __unpack_buf_.getBoolean();
        if (__mask_len_ < 27) {
            return;
        } // if
        if (!PackBuffer.matchType(__unpack_buf_.getFieldType().baseType, (byte) 1))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        firstShowNick_ = __unpack_buf_.getBoolean();
        // Skip fields unknown to this version
        for (int i = 27; i < __mask_len_; ++ i) {
            // Runs once for each field past the 27 known here; for example, a count of 29 skips
            // two fields, and a count of exactly 27 skips none.
            __unpack_buf_.skipField();
        } // for
    }
}
