/*
 * Serializes a record of two required flags and an optional org id, each preceded by a tag byte
 * after a leading field count. The org id is omitted when it is 0, and unpackData then leaves it
 * at 0. size() mirrors that choice, and names() lists the fields in wire order.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class AidRecorder
    implements
        Packable {
    @Override
    public void packData(final PackBuffer pak) {
        // org id is only written when it differs from its default
        byte v = 2;
        // The empty branch keeps v at 2. Only a non-zero orgId_ adds the third field.
        if (orgId_ == 0) {
        } else {
            v = 3;
        }
        pak.putByte(v);
        pak.putByte((byte) 1);
        pak.putBoolean(hasRead_);
        pak.putByte((byte) 1);
        pak.putBoolean(isDeleted_);
        if (v != 2) {
            pak.putByte((byte) 2);
            pak.putLong(orgId_);
        }
    }

    @Override
    public void unpackData(final PackBuffer pak) throws PackException {
        byte n = (byte) pak.getByte();
        // hasRead_ and isDeleted_ are both required, so a count below 2 is rejected.
        if (n < 2)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        if (!PackBuffer.matchType(pak.getFieldType().baseType, (byte) 1))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        hasRead_ = pak.getBoolean();
        if (!PackBuffer.matchType(pak.getFieldType().baseType, (byte) 1))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        isDeleted_ = pak.getBoolean();
        if (n < 3)
            return;
        if (!PackBuffer.matchType(pak.getFieldType().baseType, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        orgId_ = pak.getLong();
        // skip fields unknown to this version
        for (byte i = 3; i < n; ++i) {
            pak.skipField();
        }
    }

    @Override
    public int size() {
        // 5 is one count byte plus two tag-and-boolean pairs, which is the whole size when the org
        // id is omitted.
        int _total = 5;
        byte v = 2;
        if (orgId_ == 0) {
        } else {
            v = 3;
        }
        if (v == 2) {
            _total = 5;
            return _total;
        }
        // Tag byte for orgId_.
        _total += 1;
        _total += PackBuffer.sizeOfLong(orgId_);
        return _total;
    }

    public static ArrayList<String> names() {
        final ArrayList<String> __names = new ArrayList<String>( 3 );
        __names.add(  "has_read" );
        __names.add(  "is_deleted" );
        __names.add(  "org_id" );
        return __names;
    }

    public boolean getHasRead() {
        return hasRead_;
    }

    public boolean getIsDeleted() {
        return isDeleted_;
    }

    public long getOrgId() {
        return orgId_;
    }

    public void setHasRead( final boolean hasRead ) {
        hasRead_ = hasRead;
    }

    public void setIsDeleted( final boolean isDeleted ) {
        isDeleted_ = isDeleted;
    }

    public void setOrgId( final long orgId ) {
        orgId_ = orgId;
    }

    protected boolean hasRead_;
    protected boolean isDeleted_;
    /**
     * 0 means absent on the wire, so a real org id of 0 cannot be told apart from a missing one.
     */
    protected long orgId_ = 0;
}
