/*
 * Defines the file attachment record and converts it to and from a PackBuffer. packData writes a
 * one-byte field count, then each field as a type tag byte followed by its value, in the order
 * that names() lists. Trailing optional fields that still hold their defaults are dropped from the
 * end, and the count shrinks to match. size() must follow the same rules byte for byte, because it
 * reports how long packData's output will be. unpackData reads the count, checks every tag before
 * reading the value, and skips any fields past the thirteen this class knows.
 */
package com.belrebex.protocol.commentstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class AttachmentInfo implements Packable {

    protected int source_;//source
    protected long filesize_;//file size
    protected String name_;//file name
    protected String filetype_;//file type
    protected String smallUrl_;//file small url
    protected String originalUrl_;//file original url
    protected long fileId_;//file id
    protected long orgId_;//org id
    protected String userId_;//user id
    /**
     * The defaults of code_, nid_, md5_ and type_ ("" and -1) are the exact values that packData
     * and size() test when deciding whether to drop trailing fields, so changing a default changes
     * which fields go on the wire.
     */
    protected String code_ = "";//code
    protected String nid_ = "";//nid
    protected String md5_ = "";//md5
    protected int type_ = -1;//type

    /**
     * Builds a fresh list on each call, holding the thirteen field names in the same order
     * packData writes the fields.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fields =  new ArrayList<String>(13);
        fields.add("source");
        fields.add("filesize");
        fields.add("name");
        fields.add("filetype");
        fields.add("smallUrl");
        fields.add("originalUrl");
        fields.add("fileId");
        fields.add("orgId");
        fields.add("userId");
        fields.add("code");
        fields.add("nid");
        fields.add("md5");
        fields.add("type");
        return fields;
    }

    public String getCode() {
        return code_;
    }

    public long getFileId() {
        return fileId_;
    }

    public long getFilesize() {
        return filesize_;
    }

    public String getFiletype() {
        return filetype_;
    }

    public String getMd5() {
        return md5_;
    }

    public String getName() {
        return name_;
    }

    public String getNid() {
        return nid_;
    }

    public long getOrgId() {
        return orgId_;
    }

    public String getOriginalUrl() {
        return originalUrl_;
    }

    public String getSmallUrl() {
        return smallUrl_;
    }

    public int getSource() {
        return source_;
    }

    public int getType() {
        return type_;
    }

    public String getUserId() {
        return userId_;
    }

    @Override
    public void packData(PackBuffer packBuffer) {
        // trailing fields that still hold their defaults are left out
        byte count;
        // Picks the count from the back of the list: a type_ other than -1 forces all 13 fields to
        // be written. Example: type_ is -1, md5_ is "", nid_ is "n1": count becomes 12, then 11,
        // and stops at 11 because nid_ is not empty, so code_ and nid_ are written but md5_ and
        // type_ are not. The tests use "".equals, so a null string counts as present.
        if(type_ == -1) {
            count = (byte)12;
            if("".equals(md5_)){
                count = (byte)11;
                if("".equals(nid_)){
                    count = (byte)10;
                    if("".equals(code_)){
                        count = (byte)9;
                    }
                }
            }
        } else {
            count = (byte)13;
        }

        // The count goes first because unpackData reads it to learn how many fields follow.
        packBuffer.putByte(count);
        // Each value is preceded by one tag byte: 2 before the int and long fields here and 3
        // before the strings.
        packBuffer.putByte((byte)2);
        packBuffer.putInt(source_);//source
        packBuffer.putByte((byte)2);
        packBuffer.putLong(filesize_);//filesize
        packBuffer.putByte((byte)3);
        packBuffer.putString(name_);//name
        packBuffer.putByte((byte)3);
        packBuffer.putString(filetype_);//filetype
        packBuffer.putByte((byte)3);
        packBuffer.putString(smallUrl_);//smallUrl
        packBuffer.putByte((byte)3);
        packBuffer.putString(originalUrl_);//originalUrl
        packBuffer.putByte((byte)2);
        packBuffer.putLong(fileId_);//fileId
        packBuffer.putByte((byte)2);
        packBuffer.putLong(orgId_);//orgId
        packBuffer.putByte((byte)3);
        packBuffer.putString(userId_);//userId
        // The nesting means each optional field is written only if every field before it is
        // written too, so the reader can stop cleanly at any count from 9 to 13.
        if(count!=9) {
            packBuffer.putByte((byte)3);
            packBuffer.putString(code_);//code
            if(count!=10){
                packBuffer.putByte((byte)3);
                packBuffer.putString(nid_);//nid
                if(count!=11){
                    packBuffer.putByte((byte)3);
                    packBuffer.putString(md5_);//md5
                    if(count!=12){
                        packBuffer.putByte((byte)2);
                        packBuffer.putInt(type_);//type
                    }
                }
            }

        }
    }

    public void setCode(String code) {
        code_ = code;
    }

    public void setFileId(long fileId) {
        fileId_ = fileId;
    }

    public void setFilesize(long filesize) {
        filesize_ = filesize;
    }

    public void setFiletype(String filetype) {
        filetype_ = filetype;
    }

    public void setMd5(String md5) {
        md5_ = md5;
    }

    public void setName(String name) {
        name_ = name;
    }

    public void setNid(String nid) {
        nid_ = nid;
    }

    public void setOrgId(long orgId) {
        orgId_ = orgId;
    }

    public void setOriginalUrl(String originalUrl) {
        originalUrl_ = originalUrl;
    }

    public void setSmallUrl(String smallUrl) {
        smallUrl_ = smallUrl;
    }

    public void setSource(int source) {
        source_ = source;
    }

    public void setType(int type) {
        type_ = type;
    }

    public void setUserId(String userId) {
        userId_ = userId;
    }

    @Override
    public int size() {
        // Recomputes the count with the same rules as packData; if the two ever disagree, the
        // reported size will not match the bytes written.
        byte count;
        if(type_ == -1) {
            count = (byte)12;
            if("".equals(md5_)){
                count = (byte)11;
                if("".equals(nid_)){
                    count = (byte)10;
                    if("".equals(code_)){
                        count = (byte)9;
                    }
                }
            }
        } else {
            count = (byte)13;
        }
        // count byte plus the type tags of the nine mandatory fields
        int size = 10;
        size += PackBuffer.sizeOfInt(source_);//source
        size += PackBuffer.sizeOfLong(filesize_);//filesize
        size += PackBuffer.sizeOfString(name_);//name
        size += PackBuffer.sizeOfString(filetype_);//filetype
        size += PackBuffer.sizeOfString(smallUrl_);//smallUrl
        size += PackBuffer.sizeOfString(originalUrl_);//originalUrl
        size += PackBuffer.sizeOfLong(fileId_);//fileId
        size += PackBuffer.sizeOfLong(orgId_);//orgId
        size += PackBuffer.sizeOfString(userId_);//userId
        if(count!=9) {
            // Each optional field adds one byte for its tag plus the size of its value.
            size += 1;
            size += PackBuffer.sizeOfString(code_);//code
            if(count!=10){
                size += 1;
                size += PackBuffer.sizeOfString(nid_);//nid
                if(count!=11){
                    size += 1;
                    size += PackBuffer.sizeOfString(md5_);//md5
                    if(count!=12){
                        size += 1;
                        size += PackBuffer.sizeOfInt(type_);//type
                    }
                }
            }

        }
        return size;
    }

    @Override
    public void unpackData(PackBuffer packBuffer) throws PackException {
        int i = 0;
        // The count decides how far reading goes; it must be at least 9, because the first nine
        // fields are always present.
        int count = packBuffer.getByte();
        if (count >= 9) {
            // Each field's tag is read and checked before its value. A mismatch throws code 5, and
            // any fields assigned before that point keep their new values.
            if(PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2)) {
                source_ = packBuffer.getInt();//source
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if(PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2)) {
                filesize_ = packBuffer.getLong();//filesize
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if(PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)3)) {
                name_ = packBuffer.getString();//name
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if(PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)3)) {
                filetype_ = packBuffer.getString();//filetype
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if(PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)3)) {
                smallUrl_ = packBuffer.getString();//smallUrl
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if(PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)3)) {
                originalUrl_ = packBuffer.getString();//originalUrl
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if(PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2)) {
                fileId_ = packBuffer.getLong();//fileId
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if(PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2)) {
                orgId_ = packBuffer.getLong();//orgId
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if(PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)3)) {
                userId_ = packBuffer.getString();//userId
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // Optional fields beyond the count are not touched, so on a new object they keep "" or
            // -1, and on a reused object they keep whatever they held before.
            if (count >= 10) {
                if(PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)3)) {
                    code_ = packBuffer.getString();//code
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                if (count >= 11) {
                    if(PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)3)) {
                        nid_ = packBuffer.getString();//nid
                    } else {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    if (count >= 12) {
                        if(PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)3)) {
                            md5_ = packBuffer.getString();//md5
                        } else {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }
                        if (count >= 13) {
                            if(PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2)) {
                                type_ = packBuffer.getInt();//type
                            } else {
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                            }
                        }
                    }
                }
            }
        }
        else {
            // A count below nine throws code 3 before any field is read.
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Any fields past the thirteen known ones are skipped one by one, which leaves the buffer
        // positioned after this whole struct, where the enclosing struct or list continues
        // reading.
        i = 13;
        while(i < count) {
            packBuffer.skipField();
            ++i;
        }

    }
}
