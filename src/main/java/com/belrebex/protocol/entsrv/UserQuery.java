/*
 * Holds three long identifiers and converts them to and from a PackBuffer byte stream. packData
 * writes a count byte of 3 and then each field as a tag byte followed by its value. size predicts
 * the length of that output, and unpackData reads the same layout back in the same order. names
 * lists the fields in that same order, so all four members must change together if a field is
 * added.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class UserQuery implements Packable {

    protected long orgId_;

    public long getOrgId()
    {
        return orgId_;
    }

    public void setOrgId(long orgId)
    {
        orgId_ = orgId;
    }

    protected long deptId_;

    public long getDeptId()
    {
        return deptId_;
    }

    public void setDeptId(long deptId)
    {
        deptId_ = deptId;
    }

    protected long uid_;

    public long getUid()
    {
        return uid_;
    }

    public void setUid(long uid)
    {
        uid_ = uid;
    }

	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(3);
		names.add("orgId");
		names.add("deptId");
		names.add("uid");
		return names;
	}

    @Override
    public int size() {
        // The first 1 is the count byte and each later 1 is the tag byte before a field, so the
        // total is 4 plus the encoded sizes of the three longs.
        int __total = 0;
        __total += 1;
        __total += 1;
        __total += PackBuffer.sizeLong(orgId_);
        __total += 1;
        __total += PackBuffer.sizeLong(deptId_);
        __total += 1;
        __total += PackBuffer.sizeLong(uid_);
        return __total;
    }
    @Override
    public void packData(PackBuffer pk) {
        pk.putByte((byte)3);
        pk.putByte((byte)2);
        pk.putLong(orgId_);
        pk.putByte((byte)2);
        pk.putLong(deptId_);
        pk.putByte((byte)2);
        pk.putLong(uid_);
    }
    @Override
    public void unpackData(PackBuffer pk) throws PackException {
        byte count = pk.getByte();
        // A record claiming fewer than 3 fields is rejected before any field is read; a larger
        // count is accepted and the surplus fields are skipped at the end.
        if (count < 3) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // A tag mismatch throws PackException code 5 immediately, so any field read before it has
        // already been overwritten on this object.
        if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        orgId_ = pk.getLong();

        if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        deptId_ = pk.getLong();

        if (!PackBuffer.matchType(pk.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        uid_ = pk.getLong();

        // Extra fields are consumed with skipField so the buffer ends just past this record; for
        // example, count 5 skips two fields.
        for (int i = 3; i < count; ++i) {
            pk.skipField();
        }
    }
}
