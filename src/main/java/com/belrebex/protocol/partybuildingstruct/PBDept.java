/*
 * Holds one department record of fifteen fields and converts it to and from the PackBuffer wire
 * format through the Packable methods. packData writes a field-count byte and then each field, in
 * the order names() lists, as a type tag (2 for long and int values, 3 for strings) followed by
 * its value. size() runs the same count logic to predict the byte length of that output.
 * unpackData reads the same layout back, checks each tag and skips any fields past the fifteen it
 * knows. packData and size() repeat the same trimming chain, so a change to one needs the same
 * change in the other.
 */
package com.belrebex.protocol.partybuildingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * Every field starts at zero or the empty string, and these are the values packData treats as
 * defaults it may leave off the end of the output. The getters and setters read and replace fields
 * with no checks.
 */
public class PBDept implements Packable {
    /**
     * Fields are declared in wire order. A field is known on the wire only by its position, so
     * that position must stay the same here, in names(), packData, size() and unpackData.
     */
    protected long id_ = 0L;
    protected long parentId_ = 0L;
    protected long orgIdPB_ = 0L;
    protected long orgId_ = 0L;
    protected String name_ = "";
    protected String types_ = "";
    protected String levels_ = "";
    protected String admins_ = "";
    protected String encode_ = "";
    protected String address_ = "";
    protected String summary_ = "";
    protected int memberCount_ = 0;
    protected int sequence_ = 0;
    protected int hasChildDept_ = 0;
    protected int type_ = 0;

    public PBDept() {
    }

    /**
     * Returns a new list of the fifteen field names in packing order, so index i names field i+1
     * on the wire. Each call builds a fresh list, so a caller may change it without affecting
     * other calls.
     */
    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<String>(15);
        list.add("id");
        list.add("parentId");
        list.add("orgIdPB");
        list.add("orgId");
        list.add("name");
        list.add("types");
        list.add("levels");
        list.add("admins");
        list.add("encode");
        list.add("address");
        list.add("summary");
        list.add("memberCount");
        list.add("sequence");
        list.add("hasChildDept");
        list.add("type");
        return list;
    }

    public String getAddress() {
        return this.address_;
    }

    public String getAdmins() {
        return this.admins_;
    }

    public String getEncode() {
        return this.encode_;
    }

    public int getHasChildDept() {
        return this.hasChildDept_;
    }

    public long getId() {
        return this.id_;
    }

    public String getLevels() {
        return this.levels_;
    }

    public int getMemberCount() {
        return this.memberCount_;
    }

    public String getName() {
        return this.name_;
    }

    public long getOrgId() {
        return this.orgId_;
    }

    public long getOrgIdPB() {
        return this.orgIdPB_;
    }

    public long getParentId() {
        return this.parentId_;
    }

    public int getSequence() {
        return this.sequence_;
    }

    public String getSummary() {
        return this.summary_;
    }

    public int getType() {
        return this.type_;
    }

    public String getTypes() {
        return this.types_;
    }

    @Override
    public void packData(PackBuffer buffer) {
        // trailing fields that still hold their default value are not written
        byte count;
        // The count is found from the end backwards. A non-zero type_ forces all 15 fields;
        // otherwise it starts at 14 and drops one for each field, from hasChildDept_ back toward
        // id_, that holds its default, stopping at the first that does not. Example: type_ 0,
        // hasChildDept_ 0, sequence_ 0 and memberCount_ 5 give 14, 13, 12, so count is 12 and id_
        // through memberCount_ are written. A default field in the middle, such as an empty name_
        // before a set types_, is still written.
        if(this.type_ == 0) {
            count = 14;
            if(this.hasChildDept_ == 0) {
                --count;
                if(this.sequence_ == 0) {
                    --count;
                    if(this.memberCount_ == 0) {
                        --count;
                        // A null string is not equal to the empty string, so a null here stops the
                        // trimming and keeps this field and every field before it.
                        if("".equals(this.summary_)) {
                            --count;
                            if("".equals(this.address_)) {
                                --count;
                                if("".equals(this.encode_)) {
                                    --count;
                                    if("".equals(this.admins_)) {
                                        --count;
                                        if("".equals(this.levels_)) {
                                            --count;
                                            if("".equals(this.types_)) {
                                                --count;
                                                if("".equals(this.name_)) {
                                                    --count;
                                                    if(this.orgId_ == 0L) {
                                                        --count;
                                                        if(this.orgIdPB_ == 0L) {
                                                            --count;
                                                            if(this.parentId_ == 0L) {
                                                                --count;
                                                                if(this.id_ == 0L) {
                                                                    --count;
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
        } else {
            // type_ is the last field, so once it is non-zero no trailing field can be dropped.
            count = 15;
        }

        // The count goes out first so a reader knows how many fields follow. With every field at
        // its default, this single zero byte is the whole output.
        buffer.putByte(count);
        if(count != 0) {
            // Each nested step writes one more field only while count has not been reached, so
            // exactly count fields follow the count byte. Tag 2 marks the long and int fields and
            // matches the tag unpackData expects at the same position.
            buffer.putByte((byte)2);
            buffer.putLong(this.id_);
            if(count != 1) {
                buffer.putByte((byte)2);
                buffer.putLong(this.parentId_);
                if(count != 2) {
                    buffer.putByte((byte)2);
                    buffer.putLong(this.orgIdPB_);
                    if(count != 3) {
                        buffer.putByte((byte)2);
                        buffer.putLong(this.orgId_);
                        if(count != 4) {
                            // Tag 3 marks the seven string fields, name_ through summary_. An
                            // empty string written here still takes up its position, because some
                            // later field is being sent.
                            buffer.putByte((byte)3);
                            buffer.putString(this.name_);
                            if(count != 5) {
                                buffer.putByte((byte)3);
                                buffer.putString(this.types_);
                                if(count != 6) {
                                    buffer.putByte((byte)3);
                                    buffer.putString(this.levels_);
                                    if(count != 7) {
                                        buffer.putByte((byte)3);
                                        buffer.putString(this.admins_);
                                        if(count != 8) {
                                            buffer.putByte((byte)3);
                                            buffer.putString(this.encode_);
                                            if(count != 9) {
                                                buffer.putByte((byte)3);
                                                buffer.putString(this.address_);
                                                if(count != 10) {
                                                    buffer.putByte((byte)3);
                                                    buffer.putString(this.summary_);
                                                    if(count != 11) {
                                                        // The last four fields are ints but share tag 2 with
                                                        // the longs. unpackData reads them with getInt, so
                                                        // the position, not the tag, decides the value
                                                        // width.
                                                        buffer.putByte((byte)2);
                                                        buffer.putInt(this.memberCount_);
                                                        if(count != 12) {
                                                            buffer.putByte((byte)2);
                                                            buffer.putInt(this.sequence_);
                                                            if(count != 13) {
                                                                buffer.putByte((byte)2);
                                                                buffer.putInt(this.hasChildDept_);
                                                                if(count != 14) {
                                                                    buffer.putByte((byte)2);
                                                                    // Reached only when count is 15, which happens only
                                                                    // when type_ is non-zero.
                                                                    buffer.putInt(this.type_);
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

    /**
     * Stores the reference as given. A null is not equal to the empty string, so packData and
     * size() treat it as a set value and keep this field and all earlier ones in the output.
     */
    public void setAddress(String address) {
        this.address_ = address;
    }

    public void setAdmins(String admins) {
        this.admins_ = admins;
    }

    public void setEncode(String encode) {
        this.encode_ = encode;
    }

    public void setHasChildDept(int hasChildDept) {
        this.hasChildDept_ = hasChildDept;
    }

    public void setId(long id) {
        this.id_ = id;
    }

    public void setLevels(String levels) {
        this.levels_ = levels;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount_ = memberCount;
    }

    public void setName(String name) {
        this.name_ = name;
    }

    public void setOrgId(long orgId) {
        this.orgId_ = orgId;
    }

    public void setOrgIdPB(long orgIdPB) {
        this.orgIdPB_ = orgIdPB;
    }

    public void setParentId(long parentId) {
        this.parentId_ = parentId;
    }

    public void setSequence(int sequence) {
        this.sequence_ = sequence;
    }

    public void setSummary(String summary) {
        this.summary_ = summary;
    }

    public void setType(int type) {
        this.type_ = type;
    }

    public void setTypes(String types) {
        this.types_ = types;
    }

    /**
     * Predicts the byte length packData writes. It finds count with the same trimming chain; if
     * the two chains disagree, this result will differ from the bytes actually written.
     */
    @Override
    public int size() {
        byte count;
        if(this.type_ == 0) {
            count = 14;
            if(this.hasChildDept_ == 0) {
                --count;
                if(this.sequence_ == 0) {
                    --count;
                    if(this.memberCount_ == 0) {
                        --count;
                        if("".equals(this.summary_)) {
                            --count;
                            if("".equals(this.address_)) {
                                --count;
                                if("".equals(this.encode_)) {
                                    --count;
                                    if("".equals(this.admins_)) {
                                        --count;
                                        if("".equals(this.levels_)) {
                                            --count;
                                            if("".equals(this.types_)) {
                                                --count;
                                                if("".equals(this.name_)) {
                                                    --count;
                                                    if(this.orgId_ == 0L) {
                                                        --count;
                                                        if(this.orgIdPB_ == 0L) {
                                                            --count;
                                                            if(this.parentId_ == 0L) {
                                                                --count;
                                                                if(this.id_ == 0L) {
                                                                    --count;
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
        } else {
            count = 15;
        }

        // One byte for the count alone. This is the whole size when count is 0.
        int size = 1;
        if(count != 0) {
            // Replaces the starting 1 with the count byte, the id_ tag byte and the id_ value, so
            // a record that sends only id_ costs 2 + sizeLong(id_) bytes.
            size = PackBuffer.sizeLong(this.id_) + 2;
            if(count != 1) {
                // Each further field adds one byte for its tag and then its value size, mirroring
                // the putByte and put call pairs in packData.
                ++size;
                size = PackBuffer.sizeLong(this.parentId_) + size;
                if(count != 2) {
                    ++size;
                    size += PackBuffer.sizeLong(this.orgIdPB_);
                    if(count != 3) {
                        ++size;
                        size += PackBuffer.sizeLong(this.orgId_);
                        if(count != 4) {
                            ++size;
                            size += PackBuffer.sizeString(this.name_);
                            if(count != 5) {
                                ++size;
                                size += PackBuffer.sizeString(this.types_);
                                if(count != 6) {
                                    ++size;
                                    size += PackBuffer.sizeString(this.levels_);
                                    if(count != 7) {
                                        ++size;
                                        size += PackBuffer.sizeString(this.admins_);
                                        if(count != 8) {
                                            ++size;
                                            size += PackBuffer.sizeString(this.encode_);
                                            if(count != 9) {
                                                ++size;
                                                size += PackBuffer.sizeString(this.address_);
                                                if(count != 10) {
                                                    ++size;
                                                    size += PackBuffer.sizeString(this.summary_);
                                                    if(count != 11) {
                                                        ++size;
                                                        size += PackBuffer.sizeInt(this.memberCount_);
                                                        if(count != 12) {
                                                            ++size;
                                                            size += PackBuffer.sizeInt(this.sequence_);
                                                            if(count != 13) {
                                                                ++size;
                                                                size += PackBuffer.sizeInt(this.hasChildDept_);
                                                                if(count != 14) {
                                                                    ++size;
                                                                    size += PackBuffer.sizeInt(this.type_);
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

        // Example: type_ 0 with only name_ set gives count 5. The size is then 1 count byte + 5
        // tag bytes + four sizeLong values for the zero longs + sizeString(name_).
        return size;
    }

    /**
     * Reads fields in wire order, for as many as the count byte says, up to the fifteen known
     * ones. Before each value is read, matchType checks that field's tag against the expected
     * type, and a mismatch throws PackException code 5 with the buffer part-way through. Fields at
     * or beyond fieldCount are not touched, so they keep the value the object held before the
     * call; for a new object those are the defaults.
     */
    @Override
    public void unpackData(PackBuffer buffer) throws PackException {
        // A count below 1 reads no field and skips nothing.
        byte fieldCount = buffer.getByte();
        // index starts at the number of known fields, so the skip loop runs only for a fieldCount
        // above 15. For example, a count of 17 skips two fields.
        byte index = 15;
        if(fieldCount >= 1) {
            // Tag 2 is expected here, as packData writes for id_. The checks are nested, so an
            // earlier failure stops any later field from being read.
            if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.id_ = buffer.getLong();
            if(fieldCount >= 2) {
                if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)2)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }

                this.parentId_ = buffer.getLong();
                if(fieldCount >= 3) {
                    if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)2)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }

                    this.orgIdPB_ = buffer.getLong();
                    if(fieldCount >= 4) {
                        if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)2)) {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }

                        this.orgId_ = buffer.getLong();
                        if(fieldCount >= 5) {
                            if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)3)) {
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                            }

                            this.name_ = buffer.getString();
                            if(fieldCount >= 6) {
                                if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)3)) {
                                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                }

                                this.types_ = buffer.getString();
                                if(fieldCount >= 7) {
                                    if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)3)) {
                                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                    }

                                    this.levels_ = buffer.getString();
                                    if(fieldCount >= 8) {
                                        if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)3)) {
                                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                        }

                                        this.admins_ = buffer.getString();
                                        if(fieldCount >= 9) {
                                            if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)3)) {
                                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                            }

                                            this.encode_ = buffer.getString();
                                            if(fieldCount >= 10) {
                                                if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)3)) {
                                                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                                }

                                                this.address_ = buffer.getString();
                                                if(fieldCount >= 11) {
                                                    if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)3)) {
                                                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                                    }

                                                    this.summary_ = buffer.getString();
                                                    if(fieldCount >= 12) {
                                                        // From memberCount_ on, the expected tag is 2 again,
                                                        // but the values are read as ints to match
                                                        // packData's putInt for these positions.
                                                        if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)2)) {
                                                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                                        }

                                                        this.memberCount_ = buffer.getInt();
                                                        if(fieldCount >= 13) {
                                                            if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)2)) {
                                                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                                            }

                                                            this.sequence_ = buffer.getInt();
                                                            if(fieldCount >= 14) {
                                                                if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)2)) {
                                                                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                                                }

                                                                this.hasChildDept_ = buffer.getInt();
                                                                if(fieldCount >= 15) {
                                                                    if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)2)) {
                                                                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                                                    }

                                                                    // Only a sender that writes 15 or more fields
                                                                    // supplies type_; otherwise type_ keeps its prior
                                                                    // value.
                                                                    this.type_ = buffer.getInt();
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

        // skip fields added by newer protocol versions
        while(index < fieldCount) {
            // Each skipField consumes one unknown field so the buffer ends past this whole record.
            // Without this, a following read would start in the middle of these extra fields.
            buffer.skipField();
            ++index;
        }

    }
}
