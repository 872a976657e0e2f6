/*
 * Holds a registration request of mobile, password and nickname strings, serialized for the
 * registerUser call. packData writes a field count of 3 and each string after its type tag. size
 * gives the exact length of that output, which the client uses to allocate the request buffer.
 * unpackData reads the three strings back in the same order and checks each tag.
 */
package com.belrebex.protocol.teamsrv;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class RegisterData implements Packable {
    
    protected String mobile_;

    protected String password_;

    protected String nickName_;

    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<String>(3);
        list.add("mobile");
        list.add("password");
        list.add("nickName");
        return list;
    }

    public String getMobile() {
        return mobile_;
    }

    public String getNickName() {
        return nickName_;
    }

    public String getPassword() {
        return password_;
    }

    @Override
    public void packData(PackBuffer buffer) {
        buffer.writeTag((byte)3);
        buffer.writeTag((byte)3);
        buffer.writeString(mobile_);
        buffer.writeTag((byte)3);
        buffer.writeString(password_);
        buffer.writeTag((byte)3);
        buffer.writeString(nickName_);
    }

    public void setMobile(String v) {
        this.mobile_ = v;
    }

    public void setNickName(String v) {
        this.nickName_ = v;
    }

    public void setPassword(String v) {
        this.password_ = v;
    }

    @Override
    public int size() {
        // 4 tag bytes, one for the field count and one per string, plus the three string sizes.
        int __sz = 4;
        __sz += PackBuffer.sizeOfString(mobile_);
        __sz += PackBuffer.sizeOfString(password_);
        __sz += PackBuffer.sizeOfString(nickName_);
        return __sz;
    }

    @Override
    public void unpackData(PackBuffer buffer) throws PackException {
        byte arity = buffer.readLength();
        // Fewer than three fields is a length error, and the check before each read raises a match
        // error if the sender used a different type for that field.
        if(arity < 3) throw new PackException(3, "PACK_LENGTH_ERROR");
        if(!PackBuffer.matchesType(buffer.peekField().type, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.mobile_ = (String)buffer.readString();
        if(!PackBuffer.matchesType(buffer.peekField().type, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.password_ = (String)buffer.readString();
        if(!PackBuffer.matchesType(buffer.peekField().type, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.nickName_ = (String)buffer.readString();
        // Any extra fields are skipped so the buffer ends past this record.
        for(byte i = 3; i < arity; i++){
            buffer.skipField();
        }
    }

}
