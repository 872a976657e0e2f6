/*
 * Describes a team by name, city, enterprise and mobile, plus a map of members keyed by string,
 * and serializes it to and from a PackBuffer. packData writes a count of 5 and then each field
 * after its type tag. The member map gets three tags before its entries, and each entry is a key
 * string followed by a nested TeamMemberInfo. size must match packData byte for byte because
 * callers allocate the buffer from it, and unpackData reads the same order back.
 */
package com.belrebex.protocol.teamsrv;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class OrgTeamInfo implements Packable {
    
    protected String teamName_;

    protected String city_;

    protected String enterprise_;

    protected String mobile_;

    /**
     * TreeMap keeps members sorted by key, so packData writes entries in key order; the field may
     * be null, which packs as a zero byte.
     */
    protected TreeMap<String,TeamMemberInfo> members_;

    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<String>(5);
        list.add("teamName");
        list.add("city");
        list.add("enterprise");
        list.add("mobile");
        list.add("members");
        return list;
    }

    public String getCity() {
        return city_;
    }

    public String getEnterprise() {
        return enterprise_;
    }

    public TreeMap<String,TeamMemberInfo> getMembers() {
        return members_;
    }

    public String getMobile() {
        return mobile_;
    }

    public String getTeamName() {
        return teamName_;
    }

    @Override
    public void packData(PackBuffer buffer) {
        buffer.writeTag((byte)5);
        buffer.writeTag((byte)3);
        buffer.writeString(teamName_);
        buffer.writeTag((byte)3);
        buffer.writeString(city_);
        buffer.writeTag((byte)3);
        buffer.writeString(enterprise_);
        buffer.writeTag((byte)3);
        buffer.writeString(mobile_);
        buffer.writeTag((byte)5);
        buffer.writeTag((byte)3);
        buffer.writeTag((byte)6);
        // A null map writes a single 0 byte in place of the entry count, and size counts 1 byte
        // for this case.
        if(members_ == null){
            buffer.writeTag((byte)0);
        }else{
            buffer.writeInt(members_.size());
            for(Map.Entry<String,TeamMemberInfo> en0: members_.entrySet()){ 
                buffer.writeString(en0.getKey());
                en0.getValue().packData(buffer);
            }
        }
    }

    public void setCity(String v) {
        this.city_ = v;
    }

    public void setEnterprise(String v) {
        this.enterprise_ = v;
    }

    public void setMembers(TreeMap<String,TeamMemberInfo> v) {
        this.members_ = v;
    }

    public void setMobile(String v) {
        this.mobile_ = v;
    }

    public void setTeamName(String v) {
        this.teamName_ = v;
    }

    @Override
    public int size() {
        // 8 tag bytes: the field count, four string tags, and the three tags written before the
        // map entries.
        int __sz = 8;
        __sz += PackBuffer.sizeOfString(teamName_);
        __sz += PackBuffer.sizeOfString(city_);
        __sz += PackBuffer.sizeOfString(enterprise_);
        __sz += PackBuffer.sizeOfString(mobile_);
        if(members_ == null){
            __sz += 1;
        }else{
            __sz += PackBuffer.sizeOfInt(members_.size());
            for(Map.Entry<String,TeamMemberInfo> en1: members_.entrySet()){ 
                __sz += PackBuffer.sizeOfString(en1.getKey());
                __sz += en1.getValue().size();
            }
        }
        return __sz;
    }

    @Override
    public void unpackData(PackBuffer buffer) throws PackException {
        byte arity = buffer.readLength();
        if(arity < 5) throw new PackException(3, "PACK_LENGTH_ERROR");
        if(!PackBuffer.matchesType(buffer.peekField().type, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.teamName_ = (String)buffer.readString();
        if(!PackBuffer.matchesType(buffer.peekField().type, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.city_ = (String)buffer.readString();
        if(!PackBuffer.matchesType(buffer.peekField().type, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.enterprise_ = (String)buffer.readString();
        if(!PackBuffer.matchesType(buffer.peekField().type, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.mobile_ = (String)buffer.readString();
        if(!PackBuffer.matchesType(buffer.peekField().type, (byte)5)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        int sz0 = (int)buffer.readInt();
        // A count outside 0 to 10485760 fails before any entry is read, so a corrupt count stops
        // the unpack at once instead of looping over unrelated bytes.
        if(sz0 > 10485760 || sz0 < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
        // The map is always replaced, even for a zero count, so getMembers is non-null after a
        // successful unpack; a repeated key overwrites the earlier entry.
        members_ = new TreeMap<String,TeamMemberInfo>();
        for(int i1 = 0; i1 < sz0; i1++){
            String k0 = (String)buffer.readString();
            TeamMemberInfo v0 = new TeamMemberInfo();
            v0.unpackData(buffer);
            members_.put(k0,v0);
        }
        // Extra trailing fields from the sender are skipped to keep the buffer positioned for
        // whatever follows.
        for(byte i = 5; i < arity; i++){
            buffer.skipField();
        }
    }

}
