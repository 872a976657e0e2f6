/*
 * Holds a meeting report (three member lists, two text fields, an attachment list, a long
 * timestamp and a recorder) and converts it to and from a PackBuffer stream. packData writes a
 * leading field-count byte, then each field as a type tag and its value, in the fixed order that
 * names() lists. size() must add up exactly the bytes packData writes for the same state.
 * unpackData reads the count byte, reads fields in that same order, stops after as many as the
 * count allows, and skips any fields beyond its own eight.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;
import com.belrebex.protocol.remindstruct.MemberUser;

import java.util.ArrayList;

public class MeetReportInfo implements Packable {
    /**
     * Number of fields this class knows. packData subtracts the trailing-default count from it,
     * and unpackData uses it to work out how many unknown trailing fields to skip.
     */
    private static final transient byte CLASS_VERSION = 8;
    protected ArrayList<MemberUser> attendUsers_;
    protected ArrayList<MemberUser> leaveUsers_;
    protected ArrayList<MemberUser> absentUsers_;
    protected java.lang.String content_ = "";
    protected java.lang.String resolution_ = "";
    protected ArrayList<MeetingAttachment> files_;
    protected long updateTime_ = 0L;
    /**
     * Starts non-null, so unless setRecorder(null) is called, packData and size find no trailing
     * defaults and emit all eight fields.
     */
    protected MemberUser recorder_ = new MemberUser();

    /**
     * Returns the field names in the same order packData writes them, as a new list on each call.
     */
    public static ArrayList<String> names() {
        final ArrayList<String> ret = new ArrayList<String>(8);
        ret.add("attendUsers");
        ret.add("leaveUsers");
        ret.add("absentUsers");
        ret.add("content");
        ret.add("resolution");
        ret.add("files");
        ret.add("updateTime");
        ret.add("recorder");
        return ret;
    }

    public MeetReportInfo() {
    }

    /**
     * Returns the stored list itself, so edits through it change this report. It is null until set
     * or until unpackData reads a non-empty list.
     */
    public ArrayList<MemberUser> getAbsentUsers() {
        return absentUsers_;
    }

    public ArrayList<MemberUser> getAttendUsers() {
        return attendUsers_;
    }

    public java.lang.String getContent() {
        return content_;
    }

    public ArrayList<MeetingAttachment> getFiles() {
        return files_;
    }

    public ArrayList<MemberUser> getLeaveUsers() {
        return leaveUsers_;
    }

    public MemberUser getRecorder() {
        return recorder_;
    }

    public java.lang.String getResolution() {
        return resolution_;
    }

    public long getUpdateTime() {
        return updateTime_;
    }

    @Override
    public void packData(final PackBuffer packBuffer) {
        // trailing fields left at their defaults are not written
        byte flag = 0;
        // Counts defaults backward from the last field and stops at the first non-default one, so
        // only a run of defaults at the end is dropped. Defaults here mean null for lists and
        // recorder, empty string for the texts and 0 for updateTime. Example: recorder null,
        // updateTime 0 and files non-null give flag 2 and count 6, so packing ends after files.
        if (recorder_ == null) {
            flag++;
            if (updateTime_ == 0L) {
                flag++;
                if (files_ == null) {
                    flag++;
                    if ("".equals(resolution_)) {
                        flag++;
                        if ("".equals(content_)) {
                            flag++;
                            if (absentUsers_ == null) {
                                flag++;
                                if (leaveUsers_ == null) {
                                    flag++;
                                    if (attendUsers_ == null) {
                                        flag++;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        final byte count = (byte) (CLASS_VERSION - flag);
        // The count byte tells the reader how many fields follow; a count of zero makes the whole
        // encoding this single byte.
        packBuffer.putByte(count);
        if (count == 0) {
            return;
        }
        // Each list field is tagged 4 followed by the element tag 6. A null list is written as one
        // 0 byte in place of the length and elements.
        packBuffer.putByte((byte) 4);
        packBuffer.putByte((byte) 6);
        if (attendUsers_ == null) {
            packBuffer.putByte((byte) 0);
        } else {
            packBuffer.putInt(attendUsers_.size());
            for (int i = 0; i < attendUsers_.size(); i++) {
                attendUsers_.get(i).packData(packBuffer);
            }
        }
        // Each early return matches the count byte, so the stream holds exactly count fields.
        if (count == 1) {
            return;
        }
        packBuffer.putByte((byte) 4);
        packBuffer.putByte((byte) 6);
        if (leaveUsers_ == null) {
            packBuffer.putByte((byte) 0);
        } else {
            packBuffer.putInt(leaveUsers_.size());
            for (int i = 0; i < leaveUsers_.size(); i++) {
                leaveUsers_.get(i).packData(packBuffer);
            }
        }
        if (count == 2) {
            return;
        }
        packBuffer.putByte((byte) 4);
        packBuffer.putByte((byte) 6);
        if (absentUsers_ == null) {
            packBuffer.putByte((byte) 0);
        } else {
            packBuffer.putInt(absentUsers_.size());
            for (int i = 0; i < absentUsers_.size(); i++) {
                absentUsers_.get(i).packData(packBuffer);
            }
        }
        if (count == 3) {
            return;
        }
        // Strings carry tag 3.
        packBuffer.putByte((byte) 3);
        packBuffer.putString(content_);
        if (count == 4) {
            return;
        }
        packBuffer.putByte((byte) 3);
        packBuffer.putString(resolution_);
        if (count == 5) {
            return;
        }
        packBuffer.putByte((byte) 4);
        packBuffer.putByte((byte) 6);
        if (files_ == null) {
            packBuffer.putByte((byte) 0);
        } else {
            packBuffer.putInt(files_.size());
            for (int i = 0; i < files_.size(); i++) {
                files_.get(i).packData(packBuffer);
            }
        }
        if (count == 6) {
            return;
        }
        // updateTime uses the long tag 2.
        packBuffer.putByte((byte) 2);
        packBuffer.putLong(updateTime_);
        if (count == 7) {
            return;
        }
        // recorder is tagged 6 and packs itself. Reaching here means count is 8, which happens
        // only when recorder_ is non-null.
        packBuffer.putByte((byte) 6);
        recorder_.packData(packBuffer);
    }

    public void setAbsentUsers(final ArrayList<MemberUser> absentUsers) {
        absentUsers_ = absentUsers;
    }

    public void setAttendUsers(final ArrayList<MemberUser> attendUsers) {
        attendUsers_ = attendUsers;
    }

    public void setContent(final java.lang.String content) {
        content_ = content;
    }

    public void setFiles(final ArrayList<MeetingAttachment> files) {
        files_ = files;
    }

    public void setLeaveUsers(final ArrayList<MemberUser> leaveUsers) {
        leaveUsers_ = leaveUsers;
    }

    public void setRecorder(final MemberUser recorder) {
        recorder_ = recorder;
    }

    public void setResolution(final java.lang.String resolution) {
        resolution_ = resolution;
    }

    public void setUpdateTime(final long updateTime) {
        updateTime_ = updateTime;
    }

    @Override
    public int size() {
        // Starts at 1 for the count byte. The trailing-default scan repeats packData's, so both
        // methods stop at the same field.
        int ret = 1;
        byte flag = 0;
        if (recorder_ == null) {
            flag++;
            if (updateTime_ == 0L) {
                flag++;
                if (files_ == null) {
                    flag++;
                    if ("".equals(resolution_)) {
                        flag++;
                        if ("".equals(content_)) {
                            flag++;
                            if (absentUsers_ == null) {
                                flag++;
                                if (leaveUsers_ == null) {
                                    flag++;
                                    if (attendUsers_ == null) {
                                        flag++;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        final byte count = (byte) (CLASS_VERSION - flag);
        if (count == 0) {
            return ret;
        }
        // A null attendUsers costs 3 bytes: two tag bytes and the single 0 byte. Otherwise it
        // costs two tags plus the encoded length plus each member's own size.
        if (attendUsers_ == null) {
            ret += 3;
        } else {
            ret += 2;
            ret += PackBuffer.sizeInt(attendUsers_.size());
            for (int i = 0; i < attendUsers_.size(); i++) {
                ret += attendUsers_.get(i).size();
            }
        }
        if (count == 1) {
            return ret;
        }
        // From here the two list tag bytes are added before the null check, which gives the same 3
        // bytes for a null list.
        ret += 2;
        if (leaveUsers_ == null) {
            ret++;
        } else {
            ret += PackBuffer.sizeInt(leaveUsers_.size());
            for (int i = 0; i < leaveUsers_.size(); i++) {
                ret += leaveUsers_.get(i).size();
            }
        }
        if (count == 2) {
            return ret;
        }
        ret += 2;
        if (absentUsers_ == null) {
            ret++;
        } else {
            ret += PackBuffer.sizeInt(absentUsers_.size());
            for (int i = 0; i < absentUsers_.size(); i++) {
                ret += absentUsers_.get(i).size();
            }
        }
        if (count == 3) {
            return ret;
        }
        // One tag byte plus the string's encoded size, matching putByte(3) and putString.
        ret += 1;
        ret += PackBuffer.sizeString(content_);
        if (count == 4) {
            return ret;
        }
        ret += 1;
        ret += PackBuffer.sizeString(resolution_);
        if (count == 5) {
            return ret;
        }
        ret += 2;
        if (files_ == null) {
            ret++;
        } else {
            ret += PackBuffer.sizeInt(files_.size());
            for (int i = 0; i < files_.size(); i++) {
                ret += files_.get(i).size();
            }
        }
        if (count == 6) {
            return ret;
        }
        ret += 1;
        ret += PackBuffer.sizeLong(updateTime_);
        if (count == 7) {
            return ret;
        }
        // Tag byte plus the recorder's own size; only reached when count is 8.
        ret += 1;
        ret += recorder_.size();
        return ret;
    }

    @Override
    public void unpackData(final PackBuffer packBuffer)
            throws PackException {
        // cv is the writer's field count. Zero or a negative value means no fields follow, and
        // every field keeps its current value.
        final byte cv = packBuffer.getByte();
        if (cv < 1) {
            return;
        }
        // Every field is preceded by its type tag, which is read through getFieldType and checked
        // against the expected base type; a mismatch throws PackException code 5.
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType,
                (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Lengths outside 0 to 10,485,760 throw PackException code 3 before any list is allocated.
        int len = packBuffer.getInt();
        if (len > 10 * 1024 * 1024 || len < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // The list is replaced only for a non-empty length; with length 0 the field keeps whatever
        // it held before this call.
        if (len > 0) {
            attendUsers_ = new ArrayList<MemberUser>(
                    len);
        }
        for (int i = 0; i < len; i++) {
            final MemberUser obj = new MemberUser();
            obj.unpackData(packBuffer);
            attendUsers_.add(obj);
        }
        // Each cv check stops reading once the writer's field count is used up and leaves later
        // fields unchanged, so data from a writer with fewer fields still loads.
        if (cv < 2) {
            return;
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType,
                (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        len = packBuffer.getInt();
        if (len > 10 * 1024 * 1024 || len < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (len > 0) {
            leaveUsers_ = new ArrayList<MemberUser>(
                    len);
        }
        for (int i = 0; i < len; i++) {
            final MemberUser obj = new MemberUser();
            obj.unpackData(packBuffer);
            leaveUsers_.add(obj);
        }
        if (cv < 3) {
            return;
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType,
                (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        len = packBuffer.getInt();
        if (len > 10 * 1024 * 1024 || len < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (len > 0) {
            absentUsers_ = new ArrayList<MemberUser>(
                    len);
        }
        for (int i = 0; i < len; i++) {
            final MemberUser obj = new MemberUser();
            obj.unpackData(packBuffer);
            absentUsers_.add(obj);
        }
        if (cv < 4) {
            return;
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType,
                (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Strings are assigned directly, so a present field always replaces content_.
        content_ = packBuffer.getString();
        if (cv < 5) {
            return;
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType,
                (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        resolution_ = packBuffer.getString();
        if (cv < 6) {
            return;
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType,
                (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        len = packBuffer.getInt();
        if (len > 10 * 1024 * 1024 || len < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (len > 0) {
            files_ = new ArrayList<MeetingAttachment>(
                    len);
        }
        for (int i = 0; i < len; i++) {
            final MeetingAttachment obj = new MeetingAttachment();
            obj.unpackData(packBuffer);
            files_.add(obj);
        }
        if (cv < 7) {
            return;
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType,
                (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        updateTime_ = packBuffer.getLong();
        if (cv < 8) {
            return;
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType,
                (byte) 6)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // recorder_ is reused and filled in place; a new one is made only if it was set to null.
        if (recorder_ == null) {
            recorder_ = new MemberUser();
        }
        recorder_.unpackData(packBuffer);
        // skip fields added by newer versions
        for (int skip_flag = cv - CLASS_VERSION; skip_flag > 0; skip_flag--) {
            // Example: a writer with cv 10 leaves 2 fields after recorder, and each skipField call
            // passes over one of them.
            packBuffer.skipField();
        }
    }
}
