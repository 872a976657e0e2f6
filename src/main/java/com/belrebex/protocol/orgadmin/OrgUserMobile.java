/*
 * Pairs an organisation id with a mobile string and reads and writes them as a two-field
 * PackBuffer record: a count byte, then tag 2 and the long, then tag 3 and the string. unpackData
 * expects the order that packData writes, and size() counts every byte packData emits.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

public class OrgUserMobile implements Packable {
    protected long orgId_;
    protected String mobile_;

    public OrgUserMobile(){
    }

    public long getOrgId(){
        return orgId_;
    }

    public void setOrgId(long org_id){
        this.orgId_ = org_id;
    }

    public String getMobile(){
        return mobile_;
    }

    public void setMobile(String mobile){
        this.mobile_ = mobile;
    }

    /**
     * Field names in the order they are packed.
     */
    public static java.util.ArrayList<String> names(){
        java.util.ArrayList<String>  names = new java.util.ArrayList<String> (2);
        names.add("orgId");
        names.add("mobile");
        return names;
    }

    public void packData(PackBuffer packBuffer) {
        byte totalSize = 2;
        packBuffer.putByte(totalSize);

        packBuffer.putByte((byte) 2);
        packBuffer.putLong(orgId_);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(mobile_);
    }

    public void unpackData(PackBuffer packBuffer) throws PackException {
        int defLen = 2;
        byte totalSize = packBuffer.getByte();
        // A record that claims fewer than two fields cannot supply both values, so it fails with a
        // length error.
        if (totalSize < defLen) {
            PackException packException = new PackException(3, "PACK_LENGTH_ERROR");
            throw packException;
        }

        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2)) {
            PackException packException = new PackException(5, "PACK_TYPEMATCH_ERROR");
            throw packException;
        }
        orgId_ = packBuffer.getLong();

        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3)) {
            PackException packException = new PackException(5, "PACK_TYPEMATCH_ERROR");
            throw packException;
        }
        mobile_ = packBuffer.getString();
        // Fields past the two known ones are skipped, so the read position ends after the whole
        // record.
        for (int nJunk=defLen; nJunk<totalSize; nJunk++) {
            packBuffer.skipField();
        }
    }

    public int size() {
        int size = 0;
        // 3 bytes are one count byte plus two tag bytes; the long and string sizes are added to
        // them.
        size += 3;
        size += PackBuffer.sizeLong(orgId_);
        size += PackBuffer.sizeString(mobile_);
        return size;
    }
}
