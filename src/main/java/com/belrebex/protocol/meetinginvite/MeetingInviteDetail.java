/*
 * Converts a meeting invite record to and from the packer wire format through the Packable
 * contract. packData writes the record, size predicts how many bytes packData will write, and
 * unpackData reads the record back into this object. The wire form is a one-byte field count, then
 * each field in the order names() lists, each preceded by a type tag. The first ten fields are
 * always sent. The other twenty-five are sent only up to the last one holding a non-default value,
 * and packData and size compute that cut-off with the same nested test so that their results
 * agree.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;
import com.belrebex.protocol.remindstruct.MemberUser;

import java.util.ArrayList;

/**
 * Fields are protected and change only through the plain setters or unpackData. No setter checks
 * its value, so whatever is stored goes onto the wire as given.
 */
public class MeetingInviteDetail implements Packable {

    /**
     * Wire field 4, a string; it is one of the ten always-written fields, so it has no trimmable
     * default.
     */
    protected String address_;

    /**
     * Wire field 18, an array of nested structs. Null is its trimmable default; a null list is
     * written as a single zero byte in place of a count.
     */
    protected ArrayList<MeetingAttachment> attachments_;

    protected long beginTime_;

    protected String content_;

    protected long createTime_;

    protected long endTime_;

    /**
     * Wire field 35, the last known field. Any non-null value, even an empty list, keeps the count
     * at 35, so every field is sent.
     */
    protected ArrayList<MemberUser> hostUsers_;

    protected ArrayList<MeetingSignMember> signMembers_;

    protected int remindMin_;

    protected int remindType_;

    /**
     * Wire field 11, an array of ints and the first trimmable field. When it and every later field
     * are at their defaults, only the ten fixed fields go out.
     */
    protected ArrayList<Integer> voiceWave_;

    /**
     * Wire field 24, an array of nested MemberUser structs; null is the trimmable default.
     */
    protected ArrayList<MemberUser> meetrecoeders_;

    protected int voiceLength_;

    protected String voiceUrl_;

    protected int comments_ = 0;

    /**
     * Starts as the empty string, which is the value the trim test compares against. A null value
     * does not count as the default.
     */
    protected String meetingPriority_ = "";

    protected long meetingPriorityId_ = 0l;

    protected boolean isPushMail_ = false;

    protected String approveId_ = "";

    protected int signs_ = 0;

    protected boolean isVoiceRemind_ = false;

    protected long meetingRoomId_ = 0l;

    protected long roomOrgId_ = 0l;

    protected long roomAddrId_ = 0l;

    protected String roomName_ = "";

    /**
     * Wire field 22. Its default is -1 rather than 0, and only -1 lets packData trim it, so
     * storing 0 forces this field and every earlier one onto the wire.
     */
    protected int meetRoomApproveStatus_ = -1;

    /**
     * Wire field 10, the last always-written field; null goes out as a single zero byte.
     */
    protected ArrayList<MemberUser> members_;

    protected boolean bmeetneed_ = false;

    /**
     * Wire field 26, a nested struct. It starts non-null and the trim test passes only for null,
     * so unless setMeetneed(null) is called, packData sends at least 26 fields.
     */
    protected MeetingNeed meetneed_ = new MeetingNeed();

    protected boolean bleaveopen_ = false;

    protected long orgId_ = 0l;

    protected int isPermitOtherSign_ = 0;

    protected String meetingType_ = "";

    protected long meetingTypeId_ = 0l;

    protected int meetingTypePresetId_ = 0;

    /**
     * Returns the 35 wire field names in the exact order packData writes them and unpackData reads
     * them. A name's position is that field's number in the count byte: members is 10th and
     * hostUsers is 35th. A new list is built on each call, so a caller may change it freely.
     */
    public static ArrayList<String> names() {
        // The initial capacity of 35 equals the number of names added.
        ArrayList<String> ret = new ArrayList<String>(35);
        // The first ten entries, through members, are the fields that are always sent.
        ret.add("content");
        ret.add("voiceUrl");
        ret.add("voiceLength");
        ret.add("address");
        ret.add("beginTime");
        ret.add("remindMin");
        ret.add("endTime");
        ret.add("createTime");
        ret.add("remindType");
        ret.add("members");
        ret.add("voiceWave");
        ret.add("signMembers");
        ret.add("isPushMail");
        ret.add("comments");
        ret.add("signs");
        ret.add("isVoiceRemind");
        ret.add("meetingRoomId");
        ret.add("attachments");
        ret.add("roomOrgId");
        ret.add("roomAddrId");
        ret.add("roomName");
        ret.add("meetRoomApproveStatus");
        ret.add("approveId");
        ret.add("meetrecoeders");
        // bmeetneed comes before meetneed on the wire, so the trim walk in packData and size tests
        // meetneed first.
        ret.add("bmeetneed");
        ret.add("meetneed");
        ret.add("bleaveopen");
        ret.add("orgId");
        ret.add("isPermitOtherSign");
        ret.add("meetingType");
        ret.add("meetingTypeId");
        ret.add("meetingTypePresetId");
        ret.add("meetingPriority");
        ret.add("meetingPriorityId");
        ret.add("hostUsers");
        return ret;
    }

    /**
     * Writes the count byte, then for each field a tag and its value, stopping after the last
     * field that the count covers. Tag 3 precedes strings, 2 precedes ints and longs, 1 precedes
     * booleans and 6 precedes a nested struct. Tag 4 precedes an array and is followed by an
     * element-type byte: 6 for structs, 2 for ints. Any change to the order or the trimming here
     * must be made in size and unpackData as well.
     */
    @Override
    public void packData(PackBuffer buf) {
        // Trailing optional fields still at their defaults are not written
        int idx = 35;
        // Walks back from field 35 toward field 11, decrementing once per field at its default and
        // stopping at the first field that is not. Example: if only signs_ is 5, meetneed_ is null
        // and every other later field is at its default, the twenty fields from hostUsers down to
        // isVoiceRemind are dropped and idx ends at 15, which is signs' position.
        if (hostUsers_ == null) {
            --idx;
            if (meetingPriorityId_ == 0l) {
                --idx;
                // An empty string passes this test. A null string fails it, so the field stays on
                // the wire along with every field before it.
                if ("".equals(meetingPriority_)) {
                    --idx;
                    if (meetingTypePresetId_ == 0) {
                        --idx;
                        if (meetingTypeId_ == 0l) {
                            --idx;
                            if ("".equals(meetingType_)) {
                                --idx;
                                if (isPermitOtherSign_ == 0) {
                                    --idx;
                                    if (orgId_ == 0l) {
                                        --idx;
                                        if (!bleaveopen_) {
                                            --idx;
                                            // meetneed_ is non-null on a freshly built object, so
                                            // there the walk stops at this test with idx 26.
                                            if (meetneed_ == null) {
                                                --idx;
                                                if (!bmeetneed_) {
                                                    --idx;
                                                    if (meetrecoeders_ == null) {
                                                        --idx;
                                                        if ("".equals(approveId_)) {
                                                            --idx;
                                                            // The default tested here is -1, the field's
                                                            // declared initial value, not 0.
                                                            if (meetRoomApproveStatus_ == -1) {
                                                                --idx;
                                                                if ("".equals(roomName_)) {
                                                                    --idx;
                                                                    if (roomAddrId_ == 0l) {
                                                                        --idx;
                                                                        if (roomOrgId_ == 0l) {
                                                                            --idx;
                                                                            if (attachments_ == null) {
                                                                                --idx;
                                                                                if (meetingRoomId_ == 0l) {
                                                                                    --idx;
                                                                                    if (!isVoiceRemind_) {
                                                                                        --idx;
                                                                                        if (signs_ == 0) {
                                                                                            --idx;
                                                                                            if (comments_ == 0) {
                                                                                                --idx;
                                                                                                if (!isPushMail_) {
                                                                                                    --idx;
                                                                                                    if (signMembers_ == null) {
                                                                                                        --idx;
                                                                                                        if (voiceWave_ == null) {
                                                                                                            // Twenty-five decrements in all, so idx can never
                                                                                                            // fall below 10.
                                                                                                            --idx;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The count fits in one byte because it always lies between 10 and 35.
        buf.putByte((byte)idx);
        // Fields 1 to 10 are written unconditionally because unpackData rejects any count below
        // 10.
        buf.putByte((byte)3);
        buf.putString(content_);
        buf.putByte((byte)3);
        buf.putString(voiceUrl_);
        buf.putByte((byte)2);
        buf.putInt(voiceLength_);
        buf.putByte((byte)3);
        buf.putString(address_);
        buf.putByte((byte)2);
        // Longs share tag 2 with ints; the reader picks the width by the field's position.
        buf.putLong(beginTime_);
        buf.putByte((byte)2);
        buf.putInt(remindMin_);
        buf.putByte((byte)2);
        buf.putLong(endTime_);
        buf.putByte((byte)2);
        buf.putLong(createTime_);
        buf.putByte((byte)2);
        buf.putInt(remindType_);
        // Array tag, then element type 6 for nested structs.
        buf.putByte((byte)4);
        buf.putByte((byte)6);
        // A null list is written as one zero byte in place of the count, and size counts it as one
        // byte. An empty non-null list writes putInt(0) instead.
        if (members_ == null) {
            buf.putByte((byte)0);
        }
        else {
            buf.putInt(members_.size());
            for (int i1 = 0; i1 < members_.size(); ++i1) {
                // Each member writes itself through its own packData, so this record's length
                // depends on the lengths of its members.
                members_.get(i1).packData(buf);
            }
        }
        // Each of these checks ends the output right after field number idx, at the same point
        // where unpackData returns for that count. With idx 10, nothing follows members.
        if (idx == 10) return;
        buf.putByte((byte)4);
        // Element type 2: each wave point follows as a bare int with no tag of its own.
        buf.putByte((byte)2);
        if (voiceWave_ == null) {
            buf.putByte((byte)0);
        }
        else {
            buf.putInt(voiceWave_.size());
            for (int i1 = 0; i1 < voiceWave_.size(); ++i1) {
                buf.putInt(voiceWave_.get(i1));
            }
        }
        if (idx == 11) return;
        buf.putByte((byte)4);
        buf.putByte((byte)6);
        if (signMembers_ == null) {
            buf.putByte((byte)0);
        }
        else {
            buf.putInt(signMembers_.size());
            for (int i1 = 0; i1 < signMembers_.size(); ++i1) {
                signMembers_.get(i1).packData(buf);
            }
        }
        if (idx == 12) return;
        // Booleans carry tag 1.
        buf.putByte((byte)1);
        buf.putBoolean(isPushMail_);
        if (idx == 13) return;
        buf.putByte((byte)2);
        buf.putInt(comments_);
        if (idx == 14) return;
        buf.putByte((byte)2);
        buf.putInt(signs_);
        if (idx == 15) return;
        buf.putByte((byte)1);
        buf.putBoolean(isVoiceRemind_);
        if (idx == 16) return;
        buf.putByte((byte)2);
        buf.putLong(meetingRoomId_);
        if (idx == 17) return;
        buf.putByte((byte)4);
        buf.putByte((byte)6);
        if (attachments_ == null) {
            buf.putByte((byte)0);
        }
        else {
            buf.putInt(attachments_.size());
            for (int i1 = 0; i1 < attachments_.size(); ++i1) {
                attachments_.get(i1).packData(buf);
            }
        }
        if (idx == 18) return;
        buf.putByte((byte)2);
        buf.putLong(roomOrgId_);
        if (idx == 19) return;
        buf.putByte((byte)2);
        buf.putLong(roomAddrId_);
        if (idx == 20) return;
        buf.putByte((byte)3);
        buf.putString(roomName_);
        if (idx == 21) return;
        buf.putByte((byte)2);
        // Written even when it holds 0; only -1 would have let this field be trimmed.
        buf.putInt(meetRoomApproveStatus_);
        if (idx == 22) return;
        buf.putByte((byte)3);
        buf.putString(approveId_);
        if (idx == 23) return;
        buf.putByte((byte)4);
        buf.putByte((byte)6);
        if (meetrecoeders_ == null) {
            buf.putByte((byte)0);
        }
        else {
            buf.putInt(meetrecoeders_.size());
            for (int i1 = 0; i1 < meetrecoeders_.size(); ++i1) {
                meetrecoeders_.get(i1).packData(buf);
            }
        }
        if (idx == 24) return;
        buf.putByte((byte)1);
        buf.putBoolean(bmeetneed_);
        if (idx == 25) return;
        // A single nested struct has no array wrapper, so only tag 6 precedes it.
        buf.putByte((byte)6);
        // The nested struct writes its own fields directly after the tag.
        meetneed_.packData(buf);
        if (idx == 26) return;
        buf.putByte((byte)1);
        buf.putBoolean(bleaveopen_);
        if (idx == 27) return;
        buf.putByte((byte)2);
        buf.putLong(orgId_);
        if (idx == 28) return;
        buf.putByte((byte)2);
        buf.putInt(isPermitOtherSign_);
        if (idx == 29) return;
        buf.putByte((byte)3);
        buf.putString(meetingType_);
        if (idx == 30) return;
        buf.putByte((byte)2);
        buf.putLong(meetingTypeId_);
        if (idx == 31) return;
        buf.putByte((byte)2);
        buf.putInt(meetingTypePresetId_);
        if (idx == 32) return;
        buf.putByte((byte)3);
        buf.putString(meetingPriority_);
        if (idx == 33) return;
        buf.putByte((byte)2);
        buf.putLong(meetingPriorityId_);
        if (idx == 34) return;
        // Reached only when idx is 35, so the host list is always the last thing written.
        buf.putByte((byte)4);
        buf.putByte((byte)6);
        if (hostUsers_ == null) {
            buf.putByte((byte)0);
        }
        else {
            buf.putInt(hostUsers_.size());
            for (int i1 = 0; i1 < hostUsers_.size(); ++i1) {
                hostUsers_.get(i1).packData(buf);
            }
        }
    }

    /**
     * Stores the reference as given; a null value is passed straight to putString when the record
     * is packed.
     */
    public void setAddress(java.lang.String address) {
        this.address_ = address;
    }

    /**
     * Use the empty string, not null, if field 23 should stay trimmable.
     */
    public void setApproveId(java.lang.String approveId) {
        this.approveId_ = approveId;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up in the next packData
     * and size calls.
     */
    public void setAttachments(java.util.ArrayList<MeetingAttachment> attachments) {
        this.attachments_ = attachments;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime_ = beginTime;
    }

    public void setBleaveopen(boolean bleaveopen) {
        this.bleaveopen_ = bleaveopen;
    }

    public void setBmeetneed(boolean bmeetneed) {
        this.bmeetneed_ = bmeetneed;
    }

    public void setComments(int comments) {
        this.comments_ = comments;
    }

    public void setContent(java.lang.String content) {
        this.content_ = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime_ = createTime;
    }

    public void setEndTime(long endTime) {
        this.endTime_ = endTime;
    }

    /**
     * Any non-null list, even an empty one, makes packData send all 35 fields.
     */
    public void setHostUsers(java.util.ArrayList<MemberUser> hostUsers) {
        this.hostUsers_ = hostUsers;
    }

    public void setIsPermitOtherSign(int isPermitOtherSign) {
        this.isPermitOtherSign_ = isPermitOtherSign;
    }

    public void setIsPushMail(boolean isPushMail) {
        this.isPushMail_ = isPushMail;
    }

    public void setIsVoiceRemind(boolean isVoiceRemind) {
        this.isVoiceRemind_ = isVoiceRemind;
    }

    /**
     * Passing -1 restores the trimmable default.
     */
    public void setMeetRoomApproveStatus(int meetRoomApproveStatus) {
        this.meetRoomApproveStatus_ = meetRoomApproveStatus;
    }

    /**
     * The empty string, not null, lets field 33 be trimmed.
     */
    public void setMeetingPriority(java.lang.String meetingPriority) {
        this.meetingPriority_ = meetingPriority;
    }

    public void setMeetingPriorityId(long meetingPriorityId) {
        this.meetingPriorityId_ = meetingPriorityId;
    }

    public void setMeetingRoomId(long meetingRoomId) {
        this.meetingRoomId_ = meetingRoomId;
    }

    public void setMeetingType(java.lang.String meetingType) {
        this.meetingType_ = meetingType;
    }

    public void setMeetingTypeId(long meetingTypeId) {
        this.meetingTypeId_ = meetingTypeId;
    }

    public void setMeetingTypePresetId(int meetingTypePresetId) {
        this.meetingTypePresetId_ = meetingTypePresetId;
    }

    /**
     * Passing null is the only way field 26 and the fields before it can be trimmed.
     */
    public void setMeetneed(MeetingNeed meetneed) {
        this.meetneed_ = meetneed;
    }

    public void setMeetrecoeders(java.util.ArrayList<MemberUser> meetrecoeders) {
        this.meetrecoeders_ = meetrecoeders;
    }

    /**
     * Field 10 is always sent whatever is stored here; null goes out as a single zero byte.
     */
    public void setMembers(java.util.ArrayList<MemberUser> members) {
        this.members_ = members;
    }

    public void setOrgId(long orgId) {
        this.orgId_ = orgId;
    }

    public void setRemindMin(int remindMin) {
        this.remindMin_ = remindMin;
    }

    public void setRemindType(int remindType) {
        this.remindType_ = remindType;
    }

    public void setRoomAddrId(long roomAddrId) {
        this.roomAddrId_ = roomAddrId;
    }

    public void setRoomName(java.lang.String roomName) {
        this.roomName_ = roomName;
    }

    public void setRoomOrgId(long roomOrgId) {
        this.roomOrgId_ = roomOrgId;
    }

    public void setSignMembers(java.util.ArrayList<MeetingSignMember> signMembers) {
        this.signMembers_ = signMembers;
    }

    public void setSigns(int signs) {
        this.signs_ = signs;
    }

    public void setVoiceLength(int voiceLength) {
        this.voiceLength_ = voiceLength;
    }

    public void setVoiceUrl(java.lang.String voiceUrl) {
        this.voiceUrl_ = voiceUrl;
    }

    public void setVoiceWave(java.util.ArrayList<Integer> voiceWave) {
        this.voiceWave_ = voiceWave;
    }

    /**
     * Returns the number of bytes packData will write for the current values. It adds one byte per
     * tag, two for an array's tag and element type, and the PackBuffer sizeOf helpers or each
     * nested size() for the values. It must follow packData's order and trimming exactly; any
     * change to one has to be mirrored in the other.
     */
    @Override
    public int size() {
        int retval = 0;
        // Trailing optional fields still at their defaults are not counted
        int idx = 35;
        // The same trailing-default walk as packData, so both stop at the same field.
        if (hostUsers_ == null) {
            --idx;
            if (meetingPriorityId_ == 0l) {
                --idx;
                if ("".equals(meetingPriority_)) {
                    --idx;
                    if (meetingTypePresetId_ == 0) {
                        --idx;
                        if (meetingTypeId_ == 0l) {
                            --idx;
                            if ("".equals(meetingType_)) {
                                --idx;
                                if (isPermitOtherSign_ == 0) {
                                    --idx;
                                    if (orgId_ == 0l) {
                                        --idx;
                                        if (!bleaveopen_) {
                                            --idx;
                                            if (meetneed_ == null) {
                                                --idx;
                                                if (!bmeetneed_) {
                                                    --idx;
                                                    if (meetrecoeders_ == null) {
                                                        --idx;
                                                        if ("".equals(approveId_)) {
                                                            --idx;
                                                            if (meetRoomApproveStatus_ == -1) {
                                                                --idx;
                                                                if ("".equals(roomName_)) {
                                                                    --idx;
                                                                    if (roomAddrId_ == 0l) {
                                                                        --idx;
                                                                        if (roomOrgId_ == 0l) {
                                                                            --idx;
                                                                            if (attachments_ == null) {
                                                                                --idx;
                                                                                if (meetingRoomId_ == 0l) {
                                                                                    --idx;
                                                                                    if (!isVoiceRemind_) {
                                                                                        --idx;
                                                                                        if (signs_ == 0) {
                                                                                            --idx;
                                                                                            if (comments_ == 0) {
                                                                                                --idx;
                                                                                                if (!isPushMail_) {
                                                                                                    --idx;
                                                                                                    if (signMembers_ == null) {
                                                                                                        --idx;
                                                                                                        if (voiceWave_ == null) {
                                                                                                            --idx;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Two bytes: the field-count byte plus the type tag of content.
        retval += 2;
        retval += PackBuffer.sizeOfString(content_);
        retval += 1;
        retval += PackBuffer.sizeOfString(voiceUrl_);
        retval += 1;
        retval += PackBuffer.sizeOfInt(voiceLength_);
        retval += 1;
        retval += PackBuffer.sizeOfString(address_);
        retval += 1;
        retval += PackBuffer.sizeOfLong(beginTime_);
        retval += 1;
        retval += PackBuffer.sizeOfInt(remindMin_);
        retval += 1;
        retval += PackBuffer.sizeOfLong(endTime_);
        retval += 1;
        retval += PackBuffer.sizeOfLong(createTime_);
        retval += 1;
        retval += PackBuffer.sizeOfInt(remindType_);
        // The array tag plus its element-type byte. With idx 10 and members_ null, count and tag
        // bytes total 13, and the rest of the result is the nine encoded values.
        retval += 2;
        if (members_ == null) {
            // The single zero byte that packData writes for a null list.
            ++retval;
        }
        else {
            // The encoded size of the count plus each element's own size().
            retval += PackBuffer.sizeOfInt(members_.size());
            for (int i1 = 0; i1 < members_.size(); ++i1) {
                retval += members_.get(i1).size();
            }
        }
        if (idx == 10) return retval;
        retval += 2;
        if (voiceWave_ == null) {
            ++retval;
        }
        else {
            retval += PackBuffer.sizeOfInt(voiceWave_.size());
            for (int i1 = 0; i1 < voiceWave_.size(); ++i1) {
                // Each wave point is sized on its own value, since the helper is given the value
                // rather than a fixed width.
                retval += PackBuffer.sizeOfInt(voiceWave_.get(i1));
            }
        }
        if (idx == 11) return retval;
        retval += 2;
        if (signMembers_ == null) {
            ++retval;
        }
        else {
            retval += PackBuffer.sizeOfInt(signMembers_.size());
            for (int i1 = 0; i1 < signMembers_.size(); ++i1) {
                retval += signMembers_.get(i1).size();
            }
        }
        if (idx == 12) return retval;
        // isPushMail is counted as its tag plus one byte for the boolean.
        retval += 2;
        if (idx == 13) return retval;
        ++retval;
        retval += PackBuffer.sizeOfInt(comments_);
        if (idx == 14) return retval;
        ++retval;
        retval += PackBuffer.sizeOfInt(signs_);
        if (idx == 15) return retval;
        // isVoiceRemind is counted as its tag plus one byte for the boolean, the same as
        // isPushMail.
        retval += 2;
        if (idx == 16) return retval;
        ++retval;
        retval += PackBuffer.sizeOfLong(meetingRoomId_);
        if (idx == 17) return retval;
        retval += 2;
        if (attachments_ == null) {
            ++retval;
        }
        else {
            retval += PackBuffer.sizeOfInt(attachments_.size());
            for (int i1 = 0; i1 < attachments_.size(); ++i1) {
                retval += attachments_.get(i1).size();
            }
        }
        if (idx == 18) return retval;
        ++retval;
        retval += PackBuffer.sizeOfLong(roomOrgId_);
        if (idx == 19) return retval;
        ++retval;
        retval += PackBuffer.sizeOfLong(roomAddrId_);
        if (idx == 20) return retval;
        ++retval;
        retval += PackBuffer.sizeOfString(roomName_);
        if (idx == 21) return retval;
        ++retval;
        retval += PackBuffer.sizeOfInt(meetRoomApproveStatus_);
        if (idx == 22) return retval;
        ++retval;
        retval += PackBuffer.sizeOfString(approveId_);
        if (idx == 23) return retval;
        retval += 2;
        if (meetrecoeders_ == null) {
            ++retval;
        }
        else {
            retval += PackBuffer.sizeOfInt(meetrecoeders_.size());
            for (int i1 = 0; i1 < meetrecoeders_.size(); ++i1) {
                retval += meetrecoeders_.get(i1).size();
            }
        }
        if (idx == 24) return retval;
        retval += 2;
        if (idx == 25) return retval;
        ++retval;
        // The nested struct contributes its own size() after its one-byte tag.
        retval += meetneed_.size();
        if (idx == 26) return retval;
        // bleaveopen is counted as its tag plus one boolean byte.
        retval += 2;
        if (idx == 27) return retval;
        ++retval;
        retval += PackBuffer.sizeOfLong(orgId_);
        if (idx == 28) return retval;
        ++retval;
        retval += PackBuffer.sizeOfInt(isPermitOtherSign_);
        if (idx == 29) return retval;
        ++retval;
        retval += PackBuffer.sizeOfString(meetingType_);
        if (idx == 30) return retval;
        ++retval;
        retval += PackBuffer.sizeOfLong(meetingTypeId_);
        if (idx == 31) return retval;
        ++retval;
        retval += PackBuffer.sizeOfInt(meetingTypePresetId_);
        if (idx == 32) return retval;
        ++retval;
        retval += PackBuffer.sizeOfString(meetingPriority_);
        if (idx == 33) return retval;
        ++retval;
        retval += PackBuffer.sizeOfLong(meetingPriorityId_);
        if (idx == 34) return retval;
        retval += 2;
        if (hostUsers_ == null) {
            ++retval;
        }
        else {
            retval += PackBuffer.sizeOfInt(hostUsers_.size());
            for (int i1 = 0; i1 < hostUsers_.size(); ++i1) {
                retval += hostUsers_.get(i1).size();
            }
        }
        // Reached only when all 35 fields are counted.
        return retval;
    }

    /**
     * Reads fields in names() order into this object, checking each field's base type before
     * reading its value. It throws PackException code 5 on a type mismatch and code 3 on a bad
     * field count or list length. Fields beyond the count that was sent keep whatever this object
     * already held, so a fresh instance keeps its declared defaults.
     */
    @Override
    public void unpackData(PackBuffer buf) throws PackException {
        // The first byte is the number of fields that follow.
        byte fieldCount = buf.getByte();
        // A count below ten means a required field is missing.
        if (fieldCount < 10) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Each field opens with a type descriptor. Only its base type is compared, here 3 for a
        // string.
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        content_ = buf.getString();
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        voiceUrl_ = buf.getString();
        // Base type 2 covers both ints and longs; the getter chosen at each position decides the
        // width.
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        voiceLength_ = buf.getInt();
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        address_ = buf.getString();
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        beginTime_ = buf.getLong();
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        remindMin_ = buf.getInt();
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        endTime_ = buf.getLong();
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        createTime_ = buf.getLong();
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        remindType_ = buf.getInt();
        // Base type 4 marks an array.
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int n1 = buf.getInt();
        // Rejects negative counts and counts above 10485760 (10 × 1024 × 1024) before anything is
        // allocated from them.
        if (n1 > 10485760 || n1 < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // The list is created only for a positive count. A zero count leaves members_ as it was,
        // which on a fresh object is the null that packData writes as a zero byte.
        if (n1 > 0) {
            members_ = new ArrayList<MemberUser>(n1);
        }
        // Each new MemberUser decodes itself with its own unpackData, reading its bytes from the
        // same buffer in turn.
        for (int i1 = 0; i1 < n1; ++i1) {
            MemberUser member = new MemberUser();
            member.unpackData(buf);
            members_.add(member);
        }
        // A return point follows every field from 10 on, mirroring packData's early returns for
        // the same count.
        if (fieldCount == 10) return;
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int n2 = buf.getInt();
        if (n2 > 10485760 || n2 < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (n2 > 0) {
            voiceWave_ = new ArrayList<Integer>(n2);
        }
        for (int i2 = 0; i2 < n2; ++i2) {
            // Each wave point is read as a bare int with no tag, matching how packData writes
            // them.
            Integer wavePoint = new Integer(buf.getInt());
            voiceWave_.add(wavePoint);
        }
        if (fieldCount == 11) return;
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int n3 = buf.getInt();
        if (n3 > 10485760 || n3 < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (n3 > 0) {
            signMembers_ = new ArrayList<MeetingSignMember>(n3);
        }
        for (int i3 = 0; i3 < n3; ++i3) {
            MeetingSignMember signMember = new MeetingSignMember();
            signMember.unpackData(buf);
            signMembers_.add(signMember);
        }
        if (fieldCount == 12) return;
        // Base type 1 marks a boolean.
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isPushMail_ = buf.getBoolean();
        if (fieldCount == 13) return;
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        comments_ = buf.getInt();
        if (fieldCount == 14) return;
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        signs_ = buf.getInt();
        if (fieldCount == 15) return;
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isVoiceRemind_ = buf.getBoolean();
        if (fieldCount == 16) return;
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        meetingRoomId_ = buf.getLong();
        if (fieldCount == 17) return;
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int n4 = buf.getInt();
        if (n4 > 10485760 || n4 < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // As with members_, a zero count leaves attachments_ unchanged.
        if (n4 > 0) {
            attachments_ = new ArrayList<MeetingAttachment>(n4);
        }
        for (int i4 = 0; i4 < n4; ++i4) {
            MeetingAttachment attachment = new MeetingAttachment();
            attachment.unpackData(buf);
            attachments_.add(attachment);
        }
        if (fieldCount == 18) return;
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        roomOrgId_ = buf.getLong();
        if (fieldCount == 19) return;
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        roomAddrId_ = buf.getLong();
        if (fieldCount == 20) return;
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        roomName_ = buf.getString();
        if (fieldCount == 21) return;
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        meetRoomApproveStatus_ = buf.getInt();
        if (fieldCount == 22) return;
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        approveId_ = buf.getString();
        if (fieldCount == 23) return;
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int n5 = buf.getInt();
        if (n5 > 10485760 || n5 < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (n5 > 0) {
            meetrecoeders_ = new ArrayList<MemberUser>(n5);
        }
        for (int i5 = 0; i5 < n5; ++i5) {
            MemberUser recorder = new MemberUser();
            recorder.unpackData(buf);
            meetrecoeders_.add(recorder);
        }
        if (fieldCount == 24) return;
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        bmeetneed_ = buf.getBoolean();
        if (fieldCount == 25) return;
        // A nested struct is expected directly, with no array wrapper.
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)6)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Recreates the nested struct if it was set to null, so the read always has a target.
        if (meetneed_ == null) {
            meetneed_ = new MeetingNeed();
        }
        // The nested struct reads its own fields from the buffer, which leaves the buffer at field
        // 27.
        meetneed_.unpackData(buf);
        if (fieldCount == 26) return;
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        bleaveopen_ = buf.getBoolean();
        if (fieldCount == 27) return;
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        orgId_ = buf.getLong();
        if (fieldCount == 28) return;
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isPermitOtherSign_ = buf.getInt();
        if (fieldCount == 29) return;
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        meetingType_ = buf.getString();
        if (fieldCount == 30) return;
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        meetingTypeId_ = buf.getLong();
        if (fieldCount == 31) return;
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        meetingTypePresetId_ = buf.getInt();
        if (fieldCount == 32) return;
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        meetingPriority_ = buf.getString();
        if (fieldCount == 33) return;
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        meetingPriorityId_ = buf.getLong();
        if (fieldCount == 34) return;
        if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte)4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int n6 = buf.getInt();
        if (n6 > 10485760 || n6 < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // As with the other lists, a zero count leaves hostUsers_ unchanged.
        if (n6 > 0) {
            hostUsers_ = new ArrayList<MemberUser>(n6);
        }
        for (int i6 = 0; i6 < n6; ++i6) {
            MemberUser hostUser = new MemberUser();
            hostUser.unpackData(buf);
            hostUsers_.add(hostUser);
        }
        // Skip fields added by newer protocol versions
        for (int i7 = 35; i7 < fieldCount; ++i7) {
            // Example: a count of 37 skips two trailing fields, so the reader moves past both even
            // though this class has no fields for them.
            buf.skipField();
        }
    }

    /**
     * Returns the stored reference; null if the address was never set or read.
     */
    public java.lang.String getAddress() {
        return address_;
    }

    public java.lang.String getApproveId() {
        return approveId_;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change what the next
     * packData writes. It is null on a fresh object until set or until a read finds a positive
     * count.
     */
    public java.util.ArrayList<MeetingAttachment> getAttachments() {
        return attachments_;
    }

    public long getBeginTime() {
        return beginTime_;
    }

    public boolean getBleaveopen() {
        return bleaveopen_;
    }

    public boolean getBmeetneed() {
        return bmeetneed_;
    }

    public int getComments() {
        return comments_;
    }

    public java.lang.String getContent() {
        return content_;
    }

    public long getCreateTime() {
        return createTime_;
    }

    public long getEndTime() {
        return endTime_;
    }

    /**
     * Returns the stored list itself. A non-null result means the next packData will send all 35
     * fields.
     */
    public java.util.ArrayList<MemberUser> getHostUsers() {
        return hostUsers_;
    }

    public int getIsPermitOtherSign() {
        return isPermitOtherSign_;
    }

    public boolean getIsPushMail() {
        return isPushMail_;
    }

    public boolean getIsVoiceRemind() {
        return isVoiceRemind_;
    }

    /**
     * Holds -1 until a value is set or read.
     */
    public int getMeetRoomApproveStatus() {
        return meetRoomApproveStatus_;
    }

    public java.lang.String getMeetingPriority() {
        return meetingPriority_;
    }

    public long getMeetingPriorityId() {
        return meetingPriorityId_;
    }

    public long getMeetingRoomId() {
        return meetingRoomId_;
    }

    public java.lang.String getMeetingType() {
        return meetingType_;
    }

    public long getMeetingTypeId() {
        return meetingTypeId_;
    }

    public int getMeetingTypePresetId() {
        return meetingTypePresetId_;
    }

    /**
     * Non-null on a fresh object. It is null only after setMeetneed(null), and only until an
     * unpackData call reaches field 26.
     */
    public MeetingNeed getMeetneed() {
        return meetneed_;
    }

    public java.util.ArrayList<MemberUser> getMeetrecoeders() {
        return meetrecoeders_;
    }

    /**
     * Returns the stored list itself; null on a fresh object until set or until a read finds a
     * positive count.
     */
    public java.util.ArrayList<MemberUser> getMembers() {
        return members_;
    }

    public long getOrgId() {
        return orgId_;
    }

    public int getRemindMin() {
        return remindMin_;
    }

    public int getRemindType() {
        return remindType_;
    }

    public long getRoomAddrId() {
        return roomAddrId_;
    }

    public java.lang.String getRoomName() {
        return roomName_;
    }

    public long getRoomOrgId() {
        return roomOrgId_;
    }

    public java.util.ArrayList<MeetingSignMember> getSignMembers() {
        return signMembers_;
    }

    public int getSigns() {
        return signs_;
    }

    public int getVoiceLength() {
        return voiceLength_;
    }

    public java.lang.String getVoiceUrl() {
        return voiceUrl_;
    }

    /**
     * Returns the stored list of boxed ints itself; null on a fresh object until set or until a
     * read finds a positive count.
     */
    public java.util.ArrayList<Integer> getVoiceWave() {
        return voiceWave_;
    }
}
