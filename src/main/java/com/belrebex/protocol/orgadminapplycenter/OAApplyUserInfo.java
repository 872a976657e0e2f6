/*
 * Holds three strings (mobile, name and job) and serialises them as a nested record inside the
 * apply and recommond requests of OrgAdminApplyCenterClient, which writes tag 6 before calling
 * packData. packData and unpackData must keep the same field order. size() must cover every byte
 * that packData writes, because the client sizes its output array from size() before it packs
 * anything.
 */
package com.belrebex.protocol.orgadminapplycenter;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

public class OAApplyUserInfo implements Packable {
    protected String mobile_;
    protected String name_;
    protected String job_;

    public OAApplyUserInfo(){
    }

    public String getMobile(){
        return mobile_;
    }

    public void setMobile(String mobile){
        this.mobile_ = mobile;
    }

    public String getName(){
        return name_;
    }

    public void setName(String name){
        this.name_ = name;
    }

    public String getJob(){
        return job_;
    }

    public void setJob(String job){
        this.job_ = job;
    }

    /**
     * Field names in wire order, matching the order in which packData writes them.
     */
    public static java.util.ArrayList<String> names(){
        java.util.ArrayList<String>  names = new java.util.ArrayList<String> (3);
        names.add("mobile");
        names.add("name");
        names.add("job");
        return names;
    }

    /**
     * Writes a count byte of 3, then tag 3 and the string for mobile, name and job, in that order.
     */
    public void packData(PackBuffer packBuffer) {
        byte totalSize = 3;
        packBuffer.putByte(totalSize);

        packBuffer.putByte((byte) 3);
        packBuffer.putString(mobile_);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(name_);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(job_);
    }

    public void unpackData(PackBuffer packBuffer) throws PackException {
        int defLen = 3;
        byte totalSize = packBuffer.getByte();
        // Fewer than three fields cannot fill this record, so that is a length error; more than
        // three are tolerated.
        if (totalSize < defLen) {
            PackException packException = new PackException(3, "PACK_LENGTH_ERROR");
            throw packException;
        }

        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3)) {
            PackException packException = new PackException(5, "PACK_TYPEMATCH_ERROR");
            throw packException;
        }
        mobile_ = packBuffer.getString();

        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3)) {
            PackException packException = new PackException(5, "PACK_TYPEMATCH_ERROR");
            throw packException;
        }
        name_ = packBuffer.getString();

        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3)) {
            PackException packException = new PackException(5, "PACK_TYPEMATCH_ERROR");
            throw packException;
        }
        job_ = packBuffer.getString();
        // Skips any fields past the first three so the buffer ends after the whole record, which
        // lets the enclosing decode carry on.
        for (int nJunk=defLen; nJunk<totalSize; nJunk++) {
            packBuffer.skipField();
        }
    }

    public int size() {
        int size = 0;
        // 4 bytes are the count byte plus one tag byte for each of the three fields, so the total
        // is 4 plus the three sizeString results.
        size += 4;
        size += PackBuffer.sizeString(mobile_);
        size += PackBuffer.sizeString(name_);
        size += PackBuffer.sizeString(job_);
        return size;
    }
}
