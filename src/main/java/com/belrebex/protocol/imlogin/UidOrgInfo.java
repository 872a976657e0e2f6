/*
 * Holds an organization name, an admin name and an admin mobile string and converts them to and
 * from the pack wire format. packData writes a count byte followed by one type tag and one value
 * per field, in a fixed order. unpackData reads them back in that same order, rejects too few
 * fields or a wrong tag, and skips any extra fields the sender added. size reports the byte length
 * packData will produce, and names lists the field names in wire order.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class UidOrgInfo implements Packable {
    protected String orgName_;
    protected String adminName_;
    protected String adminMobile_;

    public String getOrgName() {
        return orgName_;
    }

    public String getAdminName() {
        return adminName_;
    }

    public String getAdminMobile() {
        return adminMobile_;
    }

    public void setOrgName(String orgName_) {
        this.orgName_ = orgName_;
    }

    public void setAdminName(String adminName_) {
        this.adminName_ = adminName_;
    }

    public void setAdminMobile(String adminMobile_) {
        this.adminMobile_ = adminMobile_;
    }


    @Override
    public void unpackData(PackBuffer bb) throws PackException {
        // The leading byte is the number of fields the sender wrote. Fewer than the three known
        // here is a length error (code 3); more are allowed and skipped at the end.
        byte count = bb.unpackByte();

        if (count < 3) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Each value is preceded by a type tag, and 3 is the tag packData writes before every
        // string here. Any other tag aborts with code 5, and fields assigned before the failing
        // check stay overwritten.
        if (!PackBuffer.matchType(bb.unpackFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        orgName_ = bb.unpackString();

        if (!PackBuffer.matchType(bb.unpackFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        adminName_ = bb.unpackString();

        if (!PackBuffer.matchType(bb.unpackFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        adminMobile_ = bb.unpackString();

        // Fields past the third are read and discarded so the buffer ends up positioned after this
        // struct, where a caller continues reading.
        for (byte i = 3; i < count; i++) {
            bb.skipField();// skip all undefined fields
        }
    }


    @Override
    public void packData(PackBuffer bb) {
        byte count = (byte) 3;

        bb.packByte(count);
        // The tag and order written here must stay in step with the checks in unpackData, or the
        // other side fails with a type-mismatch error.
        bb.packByte((byte) 3);
        bb.packString(this.orgName_);

        bb.packByte((byte) 3);
        bb.packString(this.adminName_);

        bb.packByte((byte) 3);
        bb.packString(this.adminMobile_);
    }

    /**
     * Names come in the same order the fields are packed.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(3);

        names.add("orgName");

        names.add("adminName");

        names.add("adminMobile");

        return names;
    }


    @Override
    public int size() {
        // 4 counts the field-count byte plus the three tag bytes; each string then adds its own
        // stringSize.
        int size = 4;

        size += PackBuffer.stringSize(this.orgName_);
        size += PackBuffer.stringSize(this.adminName_);
        size += PackBuffer.stringSize(this.adminMobile_);
        return size;
    }


}
