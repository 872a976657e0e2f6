/*
 * Holds three long values (uid, org id and version) and converts them to and from a PackBuffer
 * stream. packData writes a field count and then each value behind type byte 2. size() predicts
 * exactly those bytes. unpackData reads the values back in the same order, checks each type byte
 * and skips any trailing fields.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class OrgUid implements Packable {

    protected long uid_;
    protected long orgId_;
    protected long version_;

    /**
     * Returns the wire names in the order packData writes and unpackData reads the fields, so
     * index 0 is uid and index 2 is version.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fieldNameList = new ArrayList<String>(3);
        fieldNameList.add("uid");
        fieldNameList.add("org_id");
        fieldNameList.add("version");
        return fieldNameList;
    }

    
    public long getOrgId() {
        return orgId_;
    }

    
    public long getUid() {
        return uid_;
    }

    
    public long getVersion() {
        return version_;
    }

    @Override
    public void packData(PackBuffer packbuffer) {
        // field count, then a type byte before each field
        packbuffer.putByte((byte) 3);
        // The order uid, orgId, version must match unpackData and names(); reordering it would
        // make a peer read values into the wrong fields.
        packbuffer.putByte((byte) 2);

        packbuffer.putLong(uid_);
        packbuffer.putByte((byte) 2);
        packbuffer.putLong(orgId_);
        packbuffer.putByte((byte) 2);
        packbuffer.putLong(version_);
    }

    
    public void setOrgId(long value) {
        orgId_ = value;
    }

    
    public void setUid(long value) {
        uid_ = value;
    }

    
    public void setVersion(long value) {
        version_ = value;
    }

    @Override
    public int size() {
        // The 4 covers the count byte plus one type byte for each of the three longs; for example,
        // if sizeOfLong returned 8 for each value the total would be 4 + 24 = 28.
        return 4 + PackBuffer.sizeOfLong(uid_) + PackBuffer.sizeOfLong(orgId_)
                + PackBuffer.sizeOfLong(version_);
    }

    @Override
    public void unpackData(PackBuffer packbuffer) throws PackException {
        // A count below 3 is rejected with code 3, while a larger count is accepted and its extra
        // fields are consumed by the loop at the end.
        int real_field_count = packbuffer.getByte();
        if (real_field_count < 3)
            throw new PackException(3, "PACK_LENGTH_ERROR");

        // Each field's type byte must match 2 before its long is read; otherwise PackException
        // code 5 is thrown and the remaining fields stay unread.
        if (!PackBuffer.matchType(packbuffer.getFieldType().baseType,
                (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        uid_ = packbuffer.getLong();
        if (!PackBuffer.matchType(packbuffer.getFieldType().baseType,
                (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        orgId_ = packbuffer.getLong();
        if (!PackBuffer.matchType(packbuffer.getFieldType().baseType,
                (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        version_ = packbuffer.getLong();

        // skip fields this version does not know
        for (int i = 3; i < real_field_count; i++) {
            // Skipping leaves the buffer positioned after this object, so a caller decoding the
            // next value starts at the right byte.
            packbuffer.skipField();
        }
    }
}
