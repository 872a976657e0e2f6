/*
 * Holds client request parameters and converts them to and from a PackBuffer as a one-byte field
 * count followed by type-tagged fields. packData and size share one count rule that drops the
 * trailing target_, locId_ and dataVer_ while they are zero, and unpackData accepts any count of
 * four or more, skipping fields past the seventh.
 */
package com.belrebex.protocol.advertise;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ClientParam implements Packable{
    //系统类型
    protected int os_;
    //版本
    protected String appVer_;
    protected long orgId_;
    protected String uid_;
    //业务目标
    protected int target_;
    //地点
    protected long locId_;
    //版本控制
    protected long dataVer_;
    /**
     * String fields start null; with every number at zero the packed count is 4.
     */
    public ClientParam()
    {
        os_ = 0;
        orgId_ = 0;
        target_ = 0;
        locId_ = 0;
        dataVer_ = 0;
    }
    /**
     * The seven wire names, in the order packData writes the fields.
     */
    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<String>(7);
        list.add("os");
        list.add("appVer");
        list.add("orgId");
        list.add("uid");
        list.add("target");
        list.add("locId");
        list.add("dataVer");
        return list;
    }
    public String getAppVer() {
        return appVer_;
    }
    public long getDataVer() {
        return dataVer_;
    }
    public long getLocId() {
        return locId_;
    }
    public long getOrgId() {
        return orgId_;
    }
    public int getOs() {
        return os_;
    }
    public int getTarget() {
        return target_;
    }
    public String getUid() {
        return uid_;
    }
    /**
     * Example: target_ set to 3 with locId_ and dataVer_ at zero gives a count of 5, so os_,
     * appVer_, orgId_, uid_ and target_ are written.
     */
    @Override
    public void packData(PackBuffer p){
        // trailing fields still at their defaults are left out of the packed data
        byte len = 6;
        // A nonzero dataVer_ forces all seven fields. Otherwise a nonzero locId_ keeps the count
        // at 6 whatever target_ holds, and target_ is dropped only when locId_ is also zero.
        if(this.dataVer_ == 0){
            if(this.locId_ ==0){
                len--;
                if(this.target_ == 0){
                    len--;
                }
            }
        }
        else{
            len = 7;
        }
        p.putByte((byte)len);
        p.putByte((byte)2);
        p.putInt(os_);
        p.putByte((byte)3);
        p.putString(appVer_);
        p.putByte((byte)2);
        p.putLong(orgId_);
        p.putByte((byte)3);
        p.putString(uid_);
        // The first four fields are always written; each nested check stops writing once len
        // fields are out.
        if(len!=4) {
            p.putByte((byte)2);
            p.putInt(target_);
            if(len!=5) {
                p.putByte((byte)2);
                p.putLong(locId_);
                if(len!=6) {
                    p.putByte((byte)2);
                    p.putLong(dataVer_);
                }
            }
        }
    }
    public void setAppVer(String appVer) {
        appVer_ = appVer;
    }
    public void setDataVer(long dataVer) {
        dataVer_ = dataVer;
    }
    public void setLocId(long locId) {
        locId_ = locId;
    }
    public void setOrgId(long orgId) {
        orgId_ = orgId;
    }
    public void setOs(int os) {
        os_ = os;
    }
    public void setTarget(int target) {
        target_ = target;
    }
    public void setUid(String uid) {
        uid_ = uid;
    }
    /**
     * Mirrors packData: one count byte, then one tag byte plus the value size for each field, with
     * the same count rule, so a change to one needs the same change in the other.
     */
    @Override
    public int size(){
        byte len = 6;
        if(this.dataVer_ == 0){
            if(this.locId_ ==0){
                len--;
                if(this.target_ == 0){
                    len--;
                }
            }
        }
        else{
            len = 7;
        }
        int size = 1;
        size += 1 + PackBuffer.intSize(this.os_);
        size += 1 + PackBuffer.stringSize(this.appVer_);
        size += 1 + PackBuffer.longSize(this.orgId_);
        size += 1 + PackBuffer.stringSize(this.uid_);
        if(len!=4) {
            size += 1 + PackBuffer.intSize(this.target_);
            if(len!=5) {
                size += 1 + PackBuffer.longSize(this.locId_);
                if(len!=6) {
                    size += 1 + PackBuffer.longSize(this.dataVer_);
                }
            }
        }
        return size;
    }
    /**
     * Fields the received count leaves out keep their current values; a type mismatch throws code
     * 5 and a count under 4 throws code 3.
     */
    @Override
    public void unpackData(PackBuffer p)throws PackException{
        byte len = p.getByte();
        if(len < 4) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if(!PackBuffer.matchType(p.getField().type, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.os_ = p.getInt();
        if(!PackBuffer.matchType(p.getField().type, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.appVer_ = p.getString();
        if(!PackBuffer.matchType(p.getField().type, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.orgId_ = p.getLong();
        if(!PackBuffer.matchType(p.getField().type, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.uid_ = p.getString();
        if(len>=5) {
            if(!PackBuffer.matchType(p.getField().type, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            this.target_ = p.getInt();
            if(len>=6) {
                if(!PackBuffer.matchType(p.getField().type, (byte)2)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                this.locId_ = p.getLong();
                if(len >= 7) {
                    if(!PackBuffer.matchType(p.getField().type, (byte)2)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    this.dataVer_ = p.getLong();
                }
            }
        }
        // skip fields unknown to this version
        for(int i = 7; i < len; i++) {
            // Fields past the seven known ones are skipped, so reading carries on after this
            // object's data.
            p.skipField();
        }
    }
}
