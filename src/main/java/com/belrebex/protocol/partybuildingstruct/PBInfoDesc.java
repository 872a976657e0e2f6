/*
 * Carries the summary fields of one record (two longs and six strings) and converts it to and from
 * the PackBuffer wire format through the Packable methods. packData writes a count byte followed
 * by that many tagged fields in a fixed order, dropping trailing fields that still hold their
 * defaults. size repeats the same counting so it predicts exactly the bytes packData writes.
 * unpackData reads the count back and fills fields in that same order. names(), packData, size and
 * unpackData share one field order, so adding or moving a field means changing all four together.
 */
package com.belrebex.protocol.partybuildingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class PBInfoDesc implements Packable {

    /**
     * Fields start at 0 or the empty string, the same values packData treats as absent, so an
     * untouched field at the tail costs nothing on the wire.
     */
    protected long id_ = 0;
    protected long deptId_ = 0;
    protected String title_ = "";
    protected String author_ = "";
    protected String deptName_ = "";
    protected String createdAt_ = "";
    protected String modifiedAt_ = "";
    protected String banner_ = "";

    public String getAuthor() {
        return author_;
    }

    public String getBanner() {
        return banner_;
    }

    public String getCreatedAt() {
        return createdAt_;
    }

    public long getDeptId() {
        return deptId_;
    }

    public String getDeptName() {
        return deptName_;
    }

    public long getId() {
        return id_;
    }

    public String getModifiedAt() {
        return modifiedAt_;
    }

    public String getTitle() {
        return title_;
    }

    /**
     * Builds a new list of the eight field names on each call, in the same order packData writes
     * the fields.
     */
    public static ArrayList<String> names() {
        ArrayList<String> ret = new ArrayList<String>(8);
        ret.add("id");
        ret.add("deptId");
        ret.add("title");
        ret.add("author");
        ret.add("deptName");
        ret.add("createdAt");
        ret.add("modifiedAt");
        ret.add("banner");
        return ret;
    }

    @Override
    public void packData(PackBuffer bb) {
        // number of fields to write; trailing fields holding default values are left out
        byte flag = 8;
        // Counting down stops at the first non-default field from the end, so only a run of
        // trailing defaults is dropped; an empty field that sits before a set one is still
        // written. A null string is not equal to the empty string and so counts as set. Example:
        // with only id_ = 5 set, the chain steps banner_ through deptId_ (8 down to 1) and halts
        // at id_, leaving flag 1 so only id_ is written.
        if ("".equals(banner_)) {
            flag--;
            if ("".equals(modifiedAt_)) {
                flag--;
                if ("".equals(createdAt_)) {
                    flag--;
                    if ("".equals(deptName_)) {
                        flag--;
                        if ("".equals(author_)) {
                            flag--;
                            if ("".equals(title_)) {
                                flag--;
                                if (deptId_ == 0) {
                                    flag--;
                                    if (id_ == 0) {
                                        flag--;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The count byte comes first; unpackData reads it back to know how many fields follow.
        bb.putByte(flag);
        // Each level writes one field as a tag byte (2 before a long, 3 before a string) followed
        // by its value, and descends only while the count says more fields remain. Example: flag 3
        // writes id_, deptId_ and title_, then stops before author_.
        if (flag != 0) {
            bb.putByte((byte) 2);
            bb.putLong(id_);
            if (flag != 1) {
                bb.putByte((byte) 2);
                bb.putLong(deptId_);
                if (flag != 2) {
                    bb.putByte((byte) 3);
                    bb.putString(title_);
                    if (flag != 3) {
                        bb.putByte((byte) 3);
                        bb.putString(author_);
                        if (flag != 4) {
                            bb.putByte((byte) 3);
                            bb.putString(deptName_);
                            if (flag != 5) {
                                bb.putByte((byte) 3);
                                bb.putString(createdAt_);
                                if (flag != 6) {
                                    bb.putByte((byte) 3);
                                    bb.putString(modifiedAt_);
                                    if (flag != 7) {
                                        bb.putByte((byte) 3);
                                        bb.putString(banner_);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void setAuthor(String author) {
        author_ = author;
    }

    public void setBanner(String banner) {
        banner_ = banner;
    }

    public void setCreatedAt(String createdAt) {
        createdAt_ = createdAt;
    }

    public void setDeptId(long deptId) {
        deptId_ = deptId;
    }

    public void setDeptName(String deptName) {
        deptName_ = deptName;
    }

    public void setId(long id) {
        id_ = id;
    }

    public void setModifiedAt(String modifiedAt) {
        modifiedAt_ = modifiedAt;
    }

    public void setTitle(String title) {
        title_ = title;
    }

    @Override
    public int size() {
        // Repeats packData's count exactly; if the two ever disagree, size() no longer matches the
        // bytes packData writes.
        byte flag = 8;
        if ("".equals(banner_)) {
            flag--;
            if ("".equals(modifiedAt_)) {
                flag--;
                if ("".equals(createdAt_)) {
                    flag--;
                    if ("".equals(deptName_)) {
                        flag--;
                        if ("".equals(author_)) {
                            flag--;
                            if ("".equals(title_)) {
                                flag--;
                                if (deptId_ == 0) {
                                    flag--;
                                    if (id_ == 0) {
                                        flag--;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // One byte for the count; each written field then adds one tag byte plus its encoded
        // length from sizeOfLong or sizeOfString.
        int ret = 1;
        if (flag != 0) {
            ret += 1 + PackBuffer.sizeOfLong(id_);
            if (flag != 1) {
                ret += 1 + PackBuffer.sizeOfLong(deptId_);
                if (flag != 2) {
                    ret += 1 + PackBuffer.sizeOfString(title_);
                    if (flag != 3) {
                        ret += 1 + PackBuffer.sizeOfString(author_);
                        if (flag != 4) {
                            ret += 1 + PackBuffer.sizeOfString(deptName_);
                            if (flag != 5) {
                                ret += 1 + PackBuffer.sizeOfString(createdAt_);
                                if (flag != 6) {
                                    ret += 1 + PackBuffer.sizeOfString(modifiedAt_);
                                    if (flag != 7) {
                                        ret += 1 + PackBuffer.sizeOfString(banner_);
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }

        return ret;
    }

    @Override
    public void unpackData(PackBuffer obuf) throws PackException {
        // Fields are read in the order packData writes them, each only when the count covers it.
        // Each field's header type must match the tag packData puts before that field, or a
        // PackException with PACK_TYPEMATCH_ERROR is thrown.
        byte size = obuf.getByte();
        // Fields beyond the received count are not assigned and keep whatever value this object
        // already held, which is the default on a new instance.
        if (size >= 1) {
            if (!PackBuffer.matchType(obuf.getFieldHeader().type, (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            id_ = obuf.getLong();
            if (size >= 2) {
                if (!PackBuffer.matchType(obuf.getFieldHeader().type, (byte) 2)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                deptId_ = obuf.getLong();
                if (size >= 3) {
                    if (!PackBuffer.matchType(obuf.getFieldHeader().type, (byte) 3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    title_ = obuf.getString();
                    if (size >= 4) {
                        if (!PackBuffer.matchType(obuf.getFieldHeader().type, (byte) 3)) {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }
                        author_ = obuf.getString();
                        if (size >= 5) {
                            if (!PackBuffer.matchType(obuf.getFieldHeader().type, (byte) 3)) {
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                            }
                            deptName_ = obuf.getString();
                            if (size >= 6) {
                                if (!PackBuffer.matchType(obuf.getFieldHeader().type, (byte) 3)) {
                                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                }
                                createdAt_ = obuf.getString();
                                if (size >= 7) {
                                    if (!PackBuffer.matchType(obuf.getFieldHeader().type, (byte) 3)) {
                                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                    }
                                    modifiedAt_ = obuf.getString();
                                    if (size >= 8) {
                                        if (!PackBuffer.matchType(obuf.getFieldHeader().type, (byte) 3)) {
                                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                        }
                                        banner_ = obuf.getString();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Fields past the eighth are skipped one by one, so a record carrying more fields than
        // this class reads still leaves the buffer positioned after it.
        for (int i = 8; i < size; i++) {
            obuf.skipField();
        }
    }
}
