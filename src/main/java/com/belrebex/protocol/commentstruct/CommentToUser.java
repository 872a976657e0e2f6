/*
 * Defines a two-string struct (uid, name) that is packed to and from a PackBuffer with a leading
 * field count. Trailing empty strings are dropped, so the count can be 0, 1 or 2. size() repeats
 * packData's decision to report the encoded length, and unpackData reads only as many fields as
 * the count says, then skips any extras.
 */
package com.belrebex.protocol.commentstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CommentToUser implements Packable {

    protected String uid_ = "";
    protected String name_ = "";

    public static ArrayList<String> names() {
        ArrayList<String> fields =  new ArrayList<String>(2);
        fields.add("uid");
        fields.add("name");
        return fields;
    }

    public String getName() {
        return name_;
    }

    public String getUid() {
        return uid_;
    }

    @Override
    public void packData(PackBuffer packBuffer) {
        // trailing fields that are empty are left out
        byte count;
        // Example: uid_ is "u1" and name_ is "": the count is 1 and only uid is written. If uid_
        // is "" and name_ is "x", the count is 2 and both are written, because only trailing empty
        // fields are dropped. "".equals treats null as non-empty.
        if("".equals(name_)){
            count = (byte)1;
            if("".equals(uid_)){
                count = (byte)0;
            }
        } else {
            count = (byte)2;
        }
        packBuffer.putByte(count);
        if(count!=0) {
            packBuffer.putByte((byte)3);
            packBuffer.putString(uid_);//uid
            if(count!=1) {
                packBuffer.putByte((byte)3);
                packBuffer.putString(name_);//name
            }
        }
    }

    public void setName(String name) {
        name_ = name;
    }

    public void setUid(String uid) {
        uid_ = uid;
    }

    @Override
    public int size() {
        byte count;
        if("".equals(name_)){
            count = (byte)1;
            if("".equals(uid_)){
                count = (byte)0;
            }
        } else {
            count = (byte)2;
        }
        // Starts with one byte for the count; each written field adds one tag byte plus its string
        // size.
        int size = 1;
        if(count!=0) {
            size += 1;
            size += PackBuffer.sizeOfString(uid_);//uid
            if(count!=1) {
                size += 1;
                size += PackBuffer.sizeOfString(name_);//name
            }
        }

        return size;
    }

    @Override
    public void unpackData(PackBuffer packBuffer) throws PackException {
        int i = 0;
        int count = packBuffer.getByte();
        // A count of 0 reads nothing and throws nothing. Fields past the count keep their previous
        // values, not "".
        if (count >= 1) {
            if(PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)3)) {
                uid_ = packBuffer.getString();//uid
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (count >= 2) {
                if(PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)3)) {
                    name_ = packBuffer.getString();//name
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
            }
        }
        // Fields past the two known ones are skipped so that the buffer ends after this struct.
        i = 2;
        while(i < count) {
            packBuffer.skipField();
            ++i;
        }

    }
}
