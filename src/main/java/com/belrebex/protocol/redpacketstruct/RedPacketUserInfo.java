/*
 * Holds a user id, a name and a reply text, and converts them to and from the PackBuffer wire
 * form. packData and size share one trimming rule that drops trailing empty strings. unpackData
 * reads back whatever count was written and leaves fields the count does not cover untouched.
 */
package com.belrebex.protocol.redpacketstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class RedPacketUserInfo implements Packable {

    //用户ID
    protected String uid_ = "";

    //user name
    protected String name_ = "";

    //回复内容
    protected String reply_ = "";

    /**
     * names
     */
    public static ArrayList<String> names() {
        // Field names in wire order: uid, name, reply.
        ArrayList<String> fields = new ArrayList<>(3);
        fields.add("uid");
        fields.add("name");
        fields.add("reply");
        return fields;
    }

    /**
     * user name，名字。
     */
    public String getName() {
        return name_;
    }

    /**
     * 回复内容
     */
    public String getReply() {
        return reply_;
    }

    /**
     * 用戶ID
     */
    public String getUid() {
        return uid_;
    }

    /**
     * packData
     */
    @Override
    public void packData(PackBuffer bs) {
        // Trims from reply backwards: each trailing empty string lowers the count, stopping at the
        // first non-empty one. Example: uid set with name and reply empty gives count 1, so only
        // uid is written. An empty uid followed by a set name gives count 2, and the empty uid is
        // still sent.
        byte _count = (byte) 3;
        {
            if ("".equals(reply_)) {
                _count--;
                _count = (byte) 2;
                if ("".equals(name_)) {
                    _count--;
                    _count = (byte) 1;
                    if ("".equals(uid_)) {
                        _count--;
                        _count = (byte) 0;
                    }
                }
            }
        }
        // Writes the count, then for each kept field the string tag 0x3 and the string itself.
        bs.putByte(_count);
        // Field i is written while the count differs from i; when i reaches the count, the break
        // exits every level at once.
        do {
            if (0 != _count) {
                final int type = 0x3;
                bs.putByte((byte) type);
                bs.putString(uid_);
            } else {
                break;
            }
            do {
                if (1 != _count) {
                    final int type = 0x3;
                    bs.putByte((byte) type);
                    bs.putString(name_);
                } else {
                    break;
                }
                do {
                    if (2 != _count) {
                        final int type = 0x3;
                        bs.putByte((byte) type);
                        bs.putString(reply_);
                    } else {
                        break;
                    }
                }
                while (false);
            }
            while (false);
        }
        while (false);
    }

    /**
     * user name，名字。
     */
    public void setName(String name) {
        name_ = name;
    }

    /**
     * 回复内容
     */
    public void setReply(String reply) {
        reply_ = reply;
    }

    /**
     * 用戶ID
     */
    public void setUid(String uid) {
        uid_ = uid;
    }

    /**
     * size
     */
    @Override
    public int size() {
        // One byte for the count, then one tag byte plus the string size for each kept field,
        // using the same trimming as packData so both agree.
        int _size = 1;
        byte _count = (byte) 3;
        {
            if ("".equals(reply_)) {
                _count--;
                _count = (byte) 2;
                if ("".equals(name_)) {
                    _count--;
                    _count = (byte) 1;
                    if ("".equals(uid_)) {
                        _count--;
                        _count = (byte) 0;
                    }
                }
            }
        }
        do {
            if (0 != _count) {
                _size++;
                _size += PackBuffer.sizeString(uid_);
            } else {
                break;
            }
            do {
                if (1 != _count) {
                    _size++;
                    _size += PackBuffer.sizeString(name_);
                } else {
                    break;
                }
                do {
                    if (2 != _count) {
                        _size++;
                        _size += PackBuffer.sizeString(reply_);
                    } else {
                        break;
                    }
                }
                while (false);
            }
            while (false);
        }
        while (false);
        return _size;
    }

    /**
     * unpackData
     *
     * @throws com.belrebex.base.component.aace.packer.PackException
     */
    @Override
    public void unpackData(PackBuffer bs)
            throws PackException {
        // Each field is read only when the count covers its position, so a shorter record leaves
        // the remaining fields with their current values.
        final byte _count = bs.getByte();
        byte _index;
        if (_count >= 1) {
            // A tag other than 0x3 throws PackException code 5.
            if (!PackBuffer.matchType(bs.getFieldType().type, (byte) 0x3)) {
                PackException _ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
                throw _ex;
            }
            uid_ = bs.getString();
        }
        if (_count >= 2) {
            if (!PackBuffer.matchType(bs.getFieldType().type, (byte) 0x3)) {
                PackException _ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
                throw _ex;
            }
            name_ = bs.getString();
        }
        if (_count >= 3) {
            if (!PackBuffer.matchType(bs.getFieldType().type, (byte) 0x3)) {
                PackException _ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
                throw _ex;
            }
            reply_ = bs.getString();
        }
        // Fields past the three known ones are skipped, so longer records still decode.
        for (_index = 3; _index < _count; ++_index) {
            bs.skipField();
        }
    }
}
