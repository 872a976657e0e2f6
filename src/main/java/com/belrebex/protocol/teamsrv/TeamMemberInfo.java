/*
 * A member record of two strings, mobile and name, used as the map values in OrgTeamInfo. packData
 * writes a count of 2 and then each string after its type tag, size returns the exact byte length
 * of that output, and unpackData reads the two strings back, checking each tag.
 */
package com.belrebex.protocol.teamsrv;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class TeamMemberInfo implements Packable {
    
    protected String mobile_;

    protected String name_;

    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<String>(2);
        list.add("mobile");
        list.add("name");
        return list;
    }

    public String getMobile() {
        return mobile_;
    }

    public String getName() {
        return name_;
    }

    @Override
    public void packData(PackBuffer buffer) {
        buffer.writeTag((byte)2);
        buffer.writeTag((byte)3);
        buffer.writeString(mobile_);
        buffer.writeTag((byte)3);
        buffer.writeString(name_);
    }

    public void setMobile(String v) {
        this.mobile_ = v;
    }

    public void setName(String v) {
        this.name_ = v;
    }

    @Override
    public int size() {
        // 3 tag bytes, the field count and two string tags, plus both string sizes.
        int __sz = 3;
        __sz += PackBuffer.sizeOfString(mobile_);
        __sz += PackBuffer.sizeOfString(name_);
        return __sz;
    }

    @Override
    public void unpackData(PackBuffer buffer) throws PackException {
        byte arity = buffer.readLength();
        if(arity < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
        if(!PackBuffer.matchesType(buffer.peekField().type, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.mobile_ = (String)buffer.readString();
        if(!PackBuffer.matchesType(buffer.peekField().type, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.name_ = (String)buffer.readString();
        // Extra fields are skipped so OrgTeamInfo can read the next map key right after this
        // record.
        for(byte i = 2; i < arity; i++){
            buffer.skipField();
        }
    }

}
