/*
 * Carries one person entry of nine fields (a long id, seven strings and an int order) and packs it
 * to and from PackBuffer with no trimming. packData always writes a count of 9 followed by each
 * field as a tag byte and value, and size adds up the same bytes. unpackData requires at least
 * nine fields and reads them back in the same order, which names() also follows.
 */
package com.belrebex.protocol.partybuildingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class PBLeader implements Packable {

    protected long id_ = 0;
    protected String uid_ = "";
    protected String name_ = "";
    protected String position_ = "";
    protected String avatar_ = "";
    protected String appointDate_ = "";
    protected String education_ = "";
    protected String personal_ = "";
    /**
     * Starts at 0 by Java's default. It is packed as an int rather than a long, though it carries
     * the same tag 2 as id_.
     */
    protected int order_;

    public String getAppointDate() {
        return appointDate_;
    }

    public String getAvatar() {
        return avatar_;
    }

    public String getEducation() {
        return education_;
    }

    public long getId() {
        return id_;
    }

    public String getName() {
        return name_;
    }

    public int getOrder() {
        return order_;
    }

    public String getPersonal() {
        return personal_;
    }

    public String getPosition() {
        return position_;
    }

    public String getUid() {
        return uid_;
    }

    /**
     * Builds a new list of the nine field names in the order packData writes them.
     */
    public static ArrayList<String> names() {
        ArrayList<String> ret = new ArrayList<String>(9);
        ret.add("id");
        ret.add("uid");
        ret.add("name");
        ret.add("position");
        ret.add("avatar");
        ret.add("appointDate");
        ret.add("education");
        ret.add("personal");
        ret.add("order");
        return ret;
    }

    @Override
    public void packData(PackBuffer bb) {
        // Every field is written whatever its value, so the count byte is fixed at 9. A tag byte
        // precedes each value: 2 before id_ and order_, and 3 before each string.
        bb.putByte((byte) 9);
        bb.putByte((byte) 2);
        bb.putLong(id_);
        bb.putByte((byte) 3);
        bb.putString(uid_);
        bb.putByte((byte) 3);
        bb.putString(name_);
        bb.putByte((byte) 3);
        bb.putString(position_);
        bb.putByte((byte) 3);
        bb.putString(avatar_);
        bb.putByte((byte) 3);
        bb.putString(appointDate_);
        bb.putByte((byte) 3);
        bb.putString(education_);
        bb.putByte((byte) 3);
        bb.putString(personal_);
        bb.putByte((byte) 2);
        bb.putInt(order_);
    }

    public void setAppointDate(String appointDate) {
        appointDate_ = appointDate;
    }

    public void setAvatar(String avatar) {
        avatar_ = avatar;
    }

    public void setEducation(String education) {
        education_ = education;
    }

    public void setId(long id) {
        id_ = id;
    }

    public void setName(String name) {
        name_ = name;
    }

    public void setOrder(int order) {
        order_ = order;
    }

    public void setPersonal(String personal) {
        personal_ = personal;
    }

    public void setPosition(String position) {
        position_ = position;
    }

    public void setUid(String uid) {
        uid_ = uid;
    }

    @Override
    public int size() {
        // One count byte, then for each of the nine fields one tag byte plus its encoded length.
        // The int order_ is sized with sizeOfInt to match packData's putInt.
        int ret = 1 + 1 + PackBuffer.sizeOfLong(id_);
        ret += 1 + PackBuffer.sizeOfString(uid_);
        ret += 1 + PackBuffer.sizeOfString(name_);
        ret += 1 + PackBuffer.sizeOfString(position_);
        ret += 1 + PackBuffer.sizeOfString(avatar_);
        ret += 1 + PackBuffer.sizeOfString(appointDate_);
        ret += 1 + PackBuffer.sizeOfString(education_);
        ret += 1 + PackBuffer.sizeOfString(personal_);
        ret += 1 + PackBuffer.sizeOfInt(order_);
        return ret;
    }

    @Override
    public void unpackData(PackBuffer obuf) throws PackException {
        byte size = obuf.getByte();
        // All nine fields are required, so a shorter record is rejected with PACK_LENGTH_ERROR
        // before anything is assigned.
        if (size < 9) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Each field's type tag must match what packData writes. On a mismatch the read stops, and
        // fields read so far keep their new values.
        if (!PackBuffer.matchType(obuf.getFieldHeader().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        id_ = obuf.getLong();
        if (!PackBuffer.matchType(obuf.getFieldHeader().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        uid_ = obuf.getString();
        if (!PackBuffer.matchType(obuf.getFieldHeader().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        name_ = obuf.getString();
        if (!PackBuffer.matchType(obuf.getFieldHeader().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        position_ = obuf.getString();
        if (!PackBuffer.matchType(obuf.getFieldHeader().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        avatar_ = obuf.getString();
        if (!PackBuffer.matchType(obuf.getFieldHeader().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        appointDate_ = obuf.getString();
        if (!PackBuffer.matchType(obuf.getFieldHeader().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        education_ = obuf.getString();
        if (!PackBuffer.matchType(obuf.getFieldHeader().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        personal_ = obuf.getString();
        if (!PackBuffer.matchType(obuf.getFieldHeader().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Read with getInt to mirror packData's putInt for this field.
        order_ = obuf.getInt();
        // Extra fields past the ninth are skipped so a longer record is still consumed in full.
        for (int i = 9; i < size; i++) {
            obuf.skipField();
        }
    }
}
