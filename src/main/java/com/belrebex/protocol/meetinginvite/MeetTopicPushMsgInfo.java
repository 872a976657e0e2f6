/*
 * Carries two sets of topic ids, those added and those removed, and packs them to and from a
 * PackBuffer. packData always writes version byte 2 followed by both sets. Each set is tagged 4,
 * then the long element tag 2, then a length and its longs in ascending set order. size() must sum
 * those same bytes. unpackData demands at least two fields and skips any extra ones a newer writer
 * adds.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class MeetTopicPushMsgInfo implements Packable {
    private static final transient byte CLASS_VERSION = 2;
    protected java.util.TreeSet<Long> addTopicIds_;
    protected java.util.TreeSet<Long> delTopicIds_;

    public static ArrayList<String> names() {
        final ArrayList<String> ret = new ArrayList<String>(2);
        ret.add("addTopicIds");
        ret.add("delTopicIds");
        return ret;
    }

    public MeetTopicPushMsgInfo() {
    }

    public java.util.TreeSet<Long> getAddTopicIds() {
        return addTopicIds_;
    }

    public java.util.TreeSet<Long> getDelTopicIds() {
        return delTopicIds_;
    }

    @Override
    public void packData(final PackBuffer packBuffer) {
        // Written every time regardless of which sets are null, so the stream always holds exactly
        // two fields.
        packBuffer.putByte((byte) CLASS_VERSION);
        packBuffer.putByte((byte) 4);
        packBuffer.putByte((byte) 2);
        // A null set is written as one 0 byte in place of the length and the ids.
        if (addTopicIds_ == null) {
            packBuffer.putByte((byte) 0);
        } else {
            packBuffer.putInt(addTopicIds_.size());
            for (final long v : addTopicIds_) {
                packBuffer.putLong(v);
            }
        }
        packBuffer.putByte((byte) 4);
        packBuffer.putByte((byte) 2);
        if (delTopicIds_ == null) {
            packBuffer.putByte((byte) 0);
        } else {
            packBuffer.putInt(delTopicIds_.size());
            for (final long v : delTopicIds_) {
                packBuffer.putLong(v);
            }
        }
    }

    public void setAddTopicIds(final java.util.TreeSet<Long> addTopicIds) {
        addTopicIds_ = addTopicIds;
    }

    public void setDelTopicIds(final java.util.TreeSet<Long> delTopicIds) {
        delTopicIds_ = delTopicIds;
    }

    @Override
    public int size() {
        int ret = 1;
        // The null branch adds 5: this set's two tags, its 0 byte and the second set's two tags.
        // The other branch adds 4 for both sets' tags, so the second set adds only its body.
        // Example: both sets null gives 1 + 5 + 1 = 7, matching the seven bytes packData writes.
        if (addTopicIds_ == null) {
            ret += 5;
        } else {
            ret += 4;
            ret += PackBuffer.sizeInt(addTopicIds_.size());
            for (final long v : addTopicIds_) {
                ret += PackBuffer.sizeLong(v);
            }
        }
        if (delTopicIds_ == null) {
            ret += 1;
        } else {
            ret += PackBuffer.sizeInt(delTopicIds_.size());
            for (final long v : delTopicIds_) {
                ret += PackBuffer.sizeLong(v);
            }
        }
        return ret;
    }

    @Override
    public void unpackData(final PackBuffer packBuffer)
            throws PackException {
        final byte cv = packBuffer.getByte();
        // A count below 2 is rejected with PackException code 3 rather than read partially.
        if (cv < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType,
                (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int len = packBuffer.getInt();
        if (len > 10 * 1024 * 1024 || len < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // A set is replaced only for a non-empty length, and with length 0 the field keeps its
        // previous value. Ids repeated in the stream collapse to one entry in the TreeSet, so a
        // later repack may write a smaller length.
        if (len > 0) {
            addTopicIds_ = new java.util.TreeSet<Long>();
        }
        for (int i = 0; i < len; i++) {
            final Long v = new Long(packBuffer.getLong());
            addTopicIds_.add(v);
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
            delTopicIds_ = new java.util.TreeSet<Long>();
        }
        for (int i = 0; i < len; i++) {
            final Long v = new Long(packBuffer.getLong());
            delTopicIds_.add(v);
        }
        // skip fields added by newer versions
        for (int skip_flag = cv - CLASS_VERSION; skip_flag > 0; skip_flag--) {
            packBuffer.skipField();
        }
    }
}
