/*
 * Serializes an id, an org id, a creation-time string and a title, plus an optional description
 * and annex count. Each field is preceded by a tag byte after a leading count byte. Trailing
 * fields left at their defaults are dropped, and unpackData reads only as many as the count gives,
 * keeping defaults for the rest. size() reproduces the same trimming so that its total matches
 * what packData writes.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class AnnouDDB
    implements
        Packable {
    @Override
    public void packData(final PackBuffer pak) {
        // number of fields to write; trailing fields left at their defaults are omitted
        byte v = 5;
        if (annexCount_ == 0) {
            if ("".equals(description_)) {
                v --;
            }
        } else {
            v = 6;
        }
        pak.putByte(v);
        pak.putByte((byte) 2);
        pak.putLong(id_);
        pak.putByte((byte) 2);
        pak.putLong(orgId_);
        pak.putByte((byte) 3);
        pak.putString(gmtCreate_);
        pak.putByte((byte) 3);
        pak.putString(title_);
        // Nesting mirrors the early returns in unpackData at counts 5 and 6.
        if (v != 4) {
            pak.putByte((byte) 3);
            pak.putString(description_);
            if (v != 5) {
                pak.putByte((byte) 2);
                pak.putInt(annexCount_);
            }
        }
    }

    @Override
    public void unpackData(final PackBuffer pak) throws PackException {
        byte n = (byte) pak.getByte();
        // id_, orgId_, gmtCreate_ and title_ are required, so a count below 4 is rejected.
        if (n < 4)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        if (!PackBuffer.matchType(pak.getFieldType().baseType, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        id_ = pak.getLong();
        if (!PackBuffer.matchType(pak.getFieldType().baseType, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        orgId_ = pak.getLong();
        if (!PackBuffer.matchType(pak.getFieldType().baseType, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        gmtCreate_ = (String) pak.getString();
        if (!PackBuffer.matchType(pak.getFieldType().baseType, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        title_ = (String) pak.getString();
        // With a count of 4, description_ keeps its current value, which is "" on a fresh object.
        if (n < 5)
            return;
        if (!PackBuffer.matchType(pak.getFieldType().baseType, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        description_ = (String) pak.getString();
        if (n < 6)
            return;
        if (!PackBuffer.matchType(pak.getFieldType().baseType, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        annexCount_ = pak.getInt();
        // skip fields unknown to this version
        for (byte i = 6; i < n; ++i) {
            pak.skipField();
        }
    }

    @Override
    public int size() {
        // Count byte. Each field below then adds its tag byte and its value size.
        int _total = 1;
        byte v = 5;
        if (annexCount_ == 0) {
            if ("".equals(description_)) {
                v --;
            }
        } else {
            v = 6;
        }
        _total += 1;
        _total += PackBuffer.sizeOfLong(id_);
        _total += 1;
        _total += PackBuffer.sizeOfLong(orgId_);
        _total += 1;
        _total += PackBuffer.sizeOfString(gmtCreate_);
        _total += 1;
        _total += PackBuffer.sizeOfString(title_);
        // Returns at the same points where packData stops writing.
        if (v == 4) {
            return _total;
        }
        _total += 1;
        _total += PackBuffer.sizeOfString(description_);
        if (v == 5) {
            return _total;
        }
        _total += 1;
        _total += PackBuffer.sizeOfInt(annexCount_);
        return _total;
    }

    public static ArrayList<String> names() {
        final ArrayList<String> __names = new ArrayList<String>( 6 );
        __names.add(  "id" );
        __names.add(  "org_id" );
        __names.add(  "gmt_create" );
        __names.add(  "title" );
        __names.add(  "description" );
        __names.add(  "annex_count" );
        return __names;
    }

    public int getAnnexCount() {
        return annexCount_;
    }

    public String getDescription() {
        return description_;
    }

    public String getGmtCreate() {
        return gmtCreate_;
    }

    public long getId() {
        return id_;
    }

    public long getOrgId() {
        return orgId_;
    }

    public String getTitle() {
        return title_;
    }

    public void setAnnexCount( final int annexCount ) {
        annexCount_ = annexCount;
    }

    public void setDescription( final String description ) {
        description_ = description;
    }

    public void setGmtCreate( final String gmtCreate ) {
        gmtCreate_ = gmtCreate;
    }

    public void setId( final long id ) {
        id_ = id;
    }

    public void setOrgId( final long orgId ) {
        orgId_ = orgId;
    }

    public void setTitle( final String title ) {
        title_ = title;
    }

    /**
     * Together with description_ = "", these defaults are what the trimming in packData tests
     * against.
     */
    protected int annexCount_ = 0;
    protected String description_ = "";
    protected String gmtCreate_;
    protected long id_;
    protected long orgId_;
    protected String title_;
}
