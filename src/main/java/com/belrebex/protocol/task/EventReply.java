/*
 * Holds one reply of four fields and converts it to and from a PackBuffer. packData and size both
 * trim trailing fields that still hold their defaults, from content_ back to uid_, and must reach
 * the same count so that size matches the bytes written. unpackData reads the count, checks each
 * type tag before reading its value and skips any fields past the fourth.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class EventReply implements Packable
{
    protected long uid_;
    protected String attenderName_;
    protected String gmtReply_;
    protected String content_;

    /**
     * These defaults are what the trimming treats as absent, so a fresh object packs to a single
     * count byte of 0.
     */
    public EventReply()
    {
        uid_ = 0L;
        attenderName_ = "";
        gmtReply_ = "";
        content_ = "";
    }

    public static ArrayList<String> names()
    {
        ArrayList<String> fieldNames = new ArrayList<>(4);
        fieldNames.add("uid");
        fieldNames.add("attender_name");
        fieldNames.add("gmt_reply");
        fieldNames.add("content");
        return fieldNames;
    }

    public String getAttenderName()
    {
        return attenderName_;
    }

    public String getContent()
    {
        return content_;
    }

    public String getGmtReply()
    {
        return gmtReply_;
    }

    public long getUid()
    {
        return uid_;
    }

    @Override
    public void packData(PackBuffer packbuffer)
    {
        byte byte0;
        // Starts at 4 and decrements once per trailing default field; the nesting means a
        // non-default field stops the count at its own position. Example: uid_ set to 5 and
        // attenderName_ set with both later strings empty gives 4 to 3 to 2, so uid_ and
        // attenderName_ are written.
        byte0 = 4;
        if ("".equals(content_)) {
            byte0--;
            byte0 = (byte) byte0;
            if ("".equals(gmtReply_)) {
                byte0--;
                byte0 = (byte) byte0;
                if ("".equals(attenderName_)) {
                    byte0--;
                    byte0 = (byte) byte0;
                    if (uid_ == 0L) {
                        byte0--;
                        byte0 = (byte) byte0;

                    }
                }
            }
        }
        // The count byte goes first, then a tag and value per field, returning as soon as that
        // many fields are written.
        packbuffer.putByte((byte) (byte0));
        if (0 == byte0) {
            return;
        }
        // Tag 2 precedes the long and 3 precedes each string; unpackData expects the same tags.
        packbuffer.putByte((byte) 2);
        packbuffer.putLong(uid_);
        if (1 == byte0) {
            return;
        }
        packbuffer.putByte((byte) 3);
        packbuffer.putString(attenderName_);
        if (2 == byte0) {
            return;
        }
        packbuffer.putByte((byte) 3);
        packbuffer.putString(gmtReply_);
        if (3 == byte0) {
            return;
        }
        packbuffer.putByte((byte) 3);
        packbuffer.putString(content_);
    }

    public void setAttenderName(String s)
    {
        attenderName_ = s;
    }

    public void setContent(String s)
    {
        content_ = s;
    }

    public void setGmtReply(String s)
    {
        gmtReply_ = s;
    }

    public void setUid(long l)
    {
        uid_ = l;
    }

    @Override
    public int size()
    {
        // Starts at 1 for the count byte and repeats the trimming from packData; each kept field
        // adds 1 for its tag plus its encoded value size.
        int i = 1;
        byte byte0 = 4;
        if ("".equals(content_)) {
            byte0--;
            byte0 = (byte) byte0;
            if ("".equals(gmtReply_)) {
                byte0--;
                byte0 = (byte) byte0;
                if ("".equals(attenderName_)) {
                    byte0--;
                    byte0 = (byte) byte0;
                    if (uid_ == 0L) {
                        byte0--;
                        byte0 = (byte) byte0;
                    }
                }
            }
        }
        if (0 == byte0) {
            return i;
        }
        i = i + 1 + PackBuffer.sizeLong(uid_);
        if (1 == byte0) {
            return i;
        }
        i = i + 1 + PackBuffer.sizeString(attenderName_);
        if (2 == byte0) {
            return i;
        }
        i = i + 1 + PackBuffer.sizeString(gmtReply_);
        if (3 == byte0) {
            return i;
        } else {
            return i + 1 + PackBuffer.sizeString(content_);
        }
    }

    @Override
    public void unpackData(PackBuffer packbuffer) throws PackException
    {
        // Each level reads one field only if the count reaches it; fields beyond the count keep
        // their current values rather than being reset.
        byte byte0 = packbuffer.getByte();
        if (byte0 >= 1)
        {
            // A tag that does not match the expected kind throws PackException with code 5.
            if (!PackBuffer.matchType(packbuffer.getFieldType().baseType, (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            uid_ = packbuffer.getLong();
            if (byte0 >= 2)
            {
                if (!PackBuffer.matchType(packbuffer.getFieldType().baseType, (byte) 3)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                attenderName_ = packbuffer.getString();
                if (byte0 >= 3)
                {
                    if (!PackBuffer.matchType(packbuffer.getFieldType().baseType, (byte) 3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    gmtReply_ = packbuffer.getString();
                    if (byte0 >= 4)
                    {
                        if (!PackBuffer.matchType(packbuffer.getFieldType().baseType, (byte) 3)) {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }
                        content_ = packbuffer.getString();
                    }
                }
            }
        }

        // Skips any fields past the fourth; for counts of 4 or less the loop does nothing.
        for (int i = 4; i < byte0; i++) {
            packbuffer.skipField();
        }
    }
}
