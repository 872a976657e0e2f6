/*
 * Holds one event summary of fifteen fields and converts it to and from a PackBuffer, with
 * packData, size and unpackData all walking the fields in the order names() lists. packData writes
 * a leading field count, then a type tag before each value, and leaves off trailing fields that
 * still hold their defaults. size must return exactly the number of bytes packData writes, so both
 * repeat the same trimming logic. unpackData reads the count back, checks each tag before reading
 * its value, stops when the count runs out and skips any fields past the fifteenth.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class EventIntro implements Packable {
    /**
     * The defaults given here (0, empty string, false) are what packData treats as absent when
     * trimming trailing fields, so changing a default changes what is left off the wire.
     */
    protected long id_ = 0L;
    protected long uid_ = 0L;
    protected String hostName_ = "";
    protected String content_ = "";
    protected String gmtCreate_ = "";
    protected String myStatus_ = "";
    protected String scheduleTime_ = "";
    protected int unreadCounts_ = 0;
    protected int attenderCounts_ = 0;
    protected int replyCounts_ = 0;
    protected boolean haveNewReply_ = false;
    protected boolean haveAudio_ = false;
    protected long refId_ = 0L;
    protected int alertType_ = 0;
    /**
     * Left null until set, or until unpackData reads a nonzero element count; packData writes all
     * fifteen fields only when this list is non-null.
     */
    protected ArrayList<Replier> replierList_;

    /**
     * Relies on the field initialisers, so a fresh object packs to a single count byte of 0 and
     * size() reports 1.
     */
    public EventIntro() {
    }

    /**
     * Returns a new list of wire field names, one per field, in the order packData writes them; a
     * field added later must be appended here and at the end of packData, size and unpackData
     * together so positions stay aligned.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<>(15);
        fields.add("id");
        fields.add("uid");
        fields.add("host_name");
        fields.add("content");
        fields.add("gmt_create");
        fields.add("my_status");
        fields.add("schedule_time");
        fields.add("unread_counts");
        fields.add("attender_counts");
        fields.add("reply_counts");
        fields.add("have_new_reply");
        fields.add("have_audio");
        fields.add("refId");
        fields.add("alert_type");
        fields.add("replier_list");
        return fields;
    }

    public int getAlertType() {
        return this.alertType_;
    }

    public int getAttenderCounts() {
        return this.attenderCounts_;
    }

    public String getContent() {
        return this.content_;
    }

    public String getGmtCreate() {
        return this.gmtCreate_;
    }

    public boolean getHaveAudio() {
        return this.haveAudio_;
    }

    public boolean getHaveNewReply() {
        return this.haveNewReply_;
    }

    public String getHostName() {
        return this.hostName_;
    }

    public long getId() {
        return this.id_;
    }

    public String getMyStatus() {
        return this.myStatus_;
    }

    public long getRefId() {
        return this.refId_;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in the next packData; it
     * may be null.
     */
    public ArrayList<Replier> getReplierList() {
        return this.replierList_;
    }

    public int getReplyCounts() {
        return this.replyCounts_;
    }

    public String getScheduleTime() {
        return this.scheduleTime_;
    }

    public long getUid() {
        return this.uid_;
    }

    public int getUnreadCounts() {
        return this.unreadCounts_;
    }

    @Override
    public void packData(PackBuffer packbuffer) {
        byte byte0;
        // Starts from the largest possible count: 15 when a replier list exists, otherwise 14,
        // because the list is never written without one.
        byte0 = (byte) (replierList_ != null ? 15 : 14);
        // Trims trailing default fields from the end backwards; each test runs only if every later
        // field was already default, so the first field holding a real value stops the trimming.
        // Example: with only id_ set to 7 and the list null, every test from alertType_ down to
        // uid_ passes and byte0 ends at 1, so only id_ is written. A null string stops the
        // trimming too, because "".equals(null) is false.
        if (replierList_ == null && this.alertType_ == 0) {
            byte0--;
            byte0 = (byte) byte0;
            if (this.refId_ == 0L) {
                byte0--;
                byte0 = (byte) byte0;
                if (!this.haveAudio_) {
                    byte0--;
                    byte0 = (byte) byte0;
                    if (!this.haveNewReply_) {
                        byte0--;
                        byte0 = (byte) byte0;
                        if (this.replyCounts_ == 0) {
                            byte0--;
                            byte0 = (byte) byte0;
                            if (this.attenderCounts_ == 0) {
                                byte0--;
                                byte0 = (byte) byte0;
                                if (this.unreadCounts_ == 0) {
                                    byte0--;
                                    byte0 = (byte) byte0;
                                    if ("".equals(this.scheduleTime_)) {
                                        byte0--;
                                        byte0 = (byte) byte0;
                                        if ("".equals(this.myStatus_)) {
                                            byte0--;
                                            byte0 = (byte) byte0;
                                            if ("".equals(this.gmtCreate_)) {
                                                byte0--;
                                                byte0 = (byte) byte0;
                                                if ("".equals(this.content_)) {
                                                    byte0--;
                                                    byte0 = (byte) byte0;
                                                    if ("".equals(this.hostName_)) {
                                                        byte0--;
                                                        byte0 = (byte) byte0;
                                                        if (this.uid_ == 0L) {
                                                            byte0--;
                                                            byte0 = (byte) byte0;
                                                            if (this.id_ == 0L) {
                                                                byte0--;
                                                                byte0 = (byte) byte0;                                                            }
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
        // The count goes first so unpackData knows how many fields follow; each block below writes
        // one field and returns as soon as that many fields are on the wire.
        packbuffer.putByte((byte) (byte0));
        if (0 == byte0) {
            return;
        }
        // Tag 2 precedes long and int values, 3 precedes strings and 1 precedes booleans;
        // unpackData checks these same tags, so they must stay in step with it.
        packbuffer.putByte((byte) 2);
        packbuffer.putLong(id_);
        if (1 == byte0) {
            return;
        }
        packbuffer.putByte((byte) 2);
        packbuffer.putLong(uid_);
        if (2 == byte0) {
            return;
        }
        packbuffer.putByte((byte) 3);
        packbuffer.putString(hostName_);
        if (3 == byte0) {
            return;
        }
        packbuffer.putByte((byte) 3);
        packbuffer.putString(content_);
        if (4 == byte0) {
            return;
        }
        packbuffer.putByte((byte) 3);
        packbuffer.putString(gmtCreate_);
        if (5 == byte0) {
            return;
        }
        packbuffer.putByte((byte) 3);
        packbuffer.putString(myStatus_);
        if (6 == byte0) {
            return;
        }
        packbuffer.putByte((byte) 3);
        packbuffer.putString(scheduleTime_);
        if (7 == byte0) {
            return;
        }
        packbuffer.putByte((byte) 2);
        packbuffer.putInt(unreadCounts_);
        if (8 == byte0) {
            return;
        }
        packbuffer.putByte((byte) 2);
        packbuffer.putInt(attenderCounts_);
        if (9 == byte0) {
            return;
        }
        packbuffer.putByte((byte) 2);
        packbuffer.putInt(replyCounts_);
        if (10 == byte0) {
            return;
        }
        packbuffer.putByte((byte) 1);
        packbuffer.putBoolean(haveNewReply_);
        if (11 == byte0) {
            return;
        }
        packbuffer.putByte((byte) 1);
        packbuffer.putBoolean(haveAudio_);
        if (12 == byte0) {
            return;
        }
        packbuffer.putByte((byte) 2);
        packbuffer.putLong(refId_);
        if (13 == byte0) {
            return;
        }
        packbuffer.putByte((byte) 2);
        packbuffer.putInt(alertType_);
        if (14 == byte0) {
            return;
        }
        // Only reached with a count of 15, which needs a non-null list; writes the two list header
        // bytes, the element count, then each element through its own packData.
        packbuffer.putByte((byte) 4);
        packbuffer.putByte((byte) 6);
        if (replierList_ == null) {
            packbuffer.putByte((byte) 0);
            return;
        }
        packbuffer.putInt(replierList_.size());
        for (int i = 0; i < replierList_.size(); i++)
            replierList_.get(i).packData(packbuffer);
    }

    /**
     * A nonzero value keeps all fourteen non-list fields on the wire even when the replier list is
     * null.
     */
    public void setAlertType(int i) {
        alertType_ = i;
    }

    public void setAttenderCounts(int i) {
        attenderCounts_ = i;
    }

    /**
     * A null passed to this or the other string setters is not treated as empty by the trimming in
     * packData and size.
     */
    public void setContent(String s) {
        content_ = s;
    }

    public void setGmtCreate(String s) {
        gmtCreate_ = s;
    }

    public void setHaveAudio(boolean flag) {
        haveAudio_ = flag;
    }

    public void setHaveNewReply(boolean flag) {
        haveNewReply_ = flag;
    }

    public void setHostName(String s) {
        hostName_ = s;
    }

    public void setId(long l) {
        id_ = l;
    }

    public void setMyStatus(String s) {
        myStatus_ = s;
    }

    public void setRefId(long l) {
        refId_ = l;
    }

    /**
     * Passing null lets the packed count drop below 15; any non-null list, even an empty one,
     * keeps every field on the wire.
     */
    public void setReplierList(ArrayList<Replier> arraylist) {
        replierList_ = arraylist;
    }

    public void setReplyCounts(int i) {
        replyCounts_ = i;
    }

    public void setScheduleTime(String s) {
        scheduleTime_ = s;
    }

    public void setUid(long l) {
        uid_ = l;
    }

    public void setUnreadCounts(int i) {
        unreadCounts_ = i;
    }

    @Override
    public int size() {
        byte byte0;
        // Repeats the trimming from packData exactly; if the two ever reach a different count, the
        // size reported will not match the bytes written.
        byte0 = (byte) (replierList_ != null ? 15 : 14);
        if (replierList_ == null && alertType_ == 0) {
            byte0--;
            byte0 = (byte) byte0;
            if (refId_ == 0L) {
                byte0--;
                byte0 = (byte) byte0;
                if (!haveAudio_) {
                    byte0--;
                    byte0 = (byte) byte0;
                    if (!haveNewReply_) {
                        byte0--;
                        byte0 = (byte) byte0;
                        if (replyCounts_ == 0) {
                            byte0--;
                            byte0 = (byte) byte0;
                            if (attenderCounts_ == 0) {
                                byte0--;
                                byte0 = (byte) byte0;
                                if (unreadCounts_ == 0) {
                                    byte0--;
                                    byte0 = (byte) byte0;
                                    if ("".equals(scheduleTime_)) {
                                        byte0--;
                                        byte0 = (byte) byte0;
                                        if ("".equals(myStatus_)) {
                                            byte0--;
                                            byte0 = (byte) byte0;
                                            if ("".equals(gmtCreate_)) {
                                                byte0--;
                                                byte0 = (byte) byte0;
                                                if ("".equals(content_)) {
                                                    byte0--;
                                                    byte0 = (byte) byte0;
                                                    if ("".equals(hostName_)) {
                                                        byte0--;
                                                        byte0 = (byte) byte0;
                                                        if (uid_ == 0L) {
                                                            byte0--;
                                                            byte0 = (byte) byte0;
                                                            if (id_ == 0L) {
                                                                byte0--;
                                                                byte0 = (byte) byte0;                                                            }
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
        // Starts at 1 for the count byte; each kept field then adds 1 for its tag plus the encoded
        // size of its value, mirroring the writes in packData.
        int i = 1;
        if (0 == byte0) {
            return i;
        }
        i = i + 1 + PackBuffer.sizeLong(id_);
        if (1 == byte0) {
            return i;
        }
        i = i + 1 + PackBuffer.sizeLong(uid_);
        if (2 == byte0) {
            return i;
        }
        i = i + 1 + PackBuffer.sizeString(hostName_);
        if (3 == byte0) {
            return i;
        }
        i = i + 1 + PackBuffer.sizeString(content_);
        if (4 == byte0) {
            return i;
        }
        i = i + 1 + PackBuffer.sizeString(gmtCreate_);
        if (5 == byte0) {
            return i;
        }
        i = i + 1 + PackBuffer.sizeString(myStatus_);
        if (6 == byte0) {
            return i;
        }
        i = i + 1 + PackBuffer.sizeString(scheduleTime_);
        if (7 == byte0) {
            return i;
        }
        i = i + 1 + PackBuffer.sizeInt(unreadCounts_);
        if (8 == byte0) {
            return i;
        }
        i = i + 1 + PackBuffer.sizeInt(attenderCounts_);
        if (9 == byte0) {
            return i;
        }
        i = i + 1 + PackBuffer.sizeInt(replyCounts_);
        if (10 == byte0) {
            return i;
        }
        // A boolean field is counted as a fixed 2 bytes, its tag plus its value.
        i += 2;
        if (11 == byte0) {
            return i;
        }
        i += 2;
        if (12 == byte0) {
            return i;
        }
        i = i + 1 + PackBuffer.sizeLong(refId_);
        if (13 == byte0) {
            return i;
        }
        i = i + 1 + PackBuffer.sizeInt(alertType_);
        if (14 == byte0) {
            return i;
        }
        // The 2 covers the two list header bytes; the encoded element count and each Replier's own
        // size are then added.
        i += 2;
        if (replierList_ == null) {
            i++;
            return i;
        }
        i += PackBuffer.sizeInt(replierList_.size());
        for (int j = 0; j < replierList_.size(); j++) {
            Replier replier = replierList_.get(j);
            i += replier.size();
        }

        return i;
    }

    @Override
    public void unpackData(PackBuffer packbuffer) throws PackException {
        // Fields are read in wire order until the count is used up; fields beyond the count are
        // not reset and keep whatever values this object already held, so unpack into a new
        // instance to get defaults for them.
        byte byte0 = packbuffer.getByte();
        // A count of zero, or a negative byte, means no fields follow.
        if (byte0 < 1)
        {
            return;
        }
        // Each field first checks the next type tag against the expected kind; a mismatch throws
        // PackException with code 5, and the fields read before it stay assigned.
        if (!PackBuffer.matchType(packbuffer.getFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        id_ = packbuffer.getLong();
        if (byte0 < 2)
        {
            return;
        }
        if (!PackBuffer.matchType(packbuffer.getFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        uid_ = packbuffer.getLong();
        if (byte0 < 3)
        {
            return;
        }
        if (!PackBuffer.matchType(packbuffer.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        hostName_ = packbuffer.getString();
        if (byte0 < 4)
        {
            return;
        }
        if (!PackBuffer.matchType(packbuffer.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        content_ = packbuffer.getString();
        if (byte0 < 5)
        {
            return;
        }
        if (!PackBuffer.matchType(packbuffer.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        gmtCreate_ = packbuffer.getString();
        if (byte0 < 6)
        {
            return;
        }
        if (!PackBuffer.matchType(packbuffer.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        myStatus_ = packbuffer.getString();
        if (byte0 < 7)
        {
            return;
        }
        if (!PackBuffer.matchType(packbuffer.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        scheduleTime_ = packbuffer.getString();
        if (byte0 < 8)
        {
            return;
        }
        if (!PackBuffer.matchType(packbuffer.getFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        unreadCounts_ = packbuffer.getInt();
        if (byte0 < 9)
        {
            return;
        }
        if (!PackBuffer.matchType(packbuffer.getFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        attenderCounts_ = packbuffer.getInt();
        if (byte0 < 10)
        {
            return;
        }
        if (!PackBuffer.matchType(packbuffer.getFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        replyCounts_ = packbuffer.getInt();
        if (byte0 < 11)
        {
            return;
        }
        if (!PackBuffer.matchType(packbuffer.getFieldType().baseType, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        haveNewReply_ = packbuffer.getBoolean();
        if (byte0 < 12)
        {
            return;
        }
        if (!PackBuffer.matchType(packbuffer.getFieldType().baseType, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        haveAudio_ = packbuffer.getBoolean();
        if (byte0 < 13)
        {
            return;
        }
        if (!PackBuffer.matchType(packbuffer.getFieldType().baseType, (byte) 2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        refId_ = packbuffer.getLong();
        if (byte0 < 14)
        {
            return;
        }
        if (!PackBuffer.matchType(packbuffer.getFieldType().baseType, (byte) 2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        alertType_ = packbuffer.getInt();
        // Only a count of at least 15 goes on to the list, which matches packData writing the list
        // only at that count.
        if (byte0 < 15)
        {
            return;
        }
        if (!PackBuffer.matchType(packbuffer.getFieldType().baseType, (byte) 4))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // The element count is rejected with code 3 when negative or above 10485760, before any
        // list is allocated.
        int k = packbuffer.getInt();
        if (k > 10485760 || k < 0)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // With an element count of 0 no list is created, so replierList_ keeps its earlier value,
        // null for a new object.
        if (k > 0)
        {
            replierList_ = new ArrayList<Replier>(k);
        }

        // Each element is read by a new Replier straight from the same buffer, so elements are
        // consumed one after another with no length prefix of their own here.
        for (int l = 0; l < k; l++) {
            Replier replier = new Replier();
            replier.unpackData(packbuffer);
            replierList_.add(replier);
        }

        // skip fields added by newer protocol versions
        for (int i = 15; i < byte0; i++) {
            // Runs only for counts above 15; smaller counts returned earlier.
            packbuffer.skipField();
        }
    }
}
