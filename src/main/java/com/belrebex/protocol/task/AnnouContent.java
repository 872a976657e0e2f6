/*
 * Serializes a single string field, content_, preceded by a count byte and a tag byte, and reads
 * it back. It skips any extra fields a longer record carries. size() adds those two header bytes
 * to the string's encoded size.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class AnnouContent
    implements
        Packable {
    @Override
    public void packData(final PackBuffer pak) {
        // The count is always 1 because the record has no optional fields.
        pak.putByte((byte) 1);
        pak.putByte((byte) 3);
        pak.putString(content_);
    }

    @Override
    public void unpackData(final PackBuffer pak) throws PackException {
        // A count of 0 is rejected, since content_ is required.
        byte n = (byte) pak.getByte();
        if (n < 1)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        if (!PackBuffer.matchType(pak.getFieldType().baseType, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        content_ = (String) pak.getString();
        // skip fields unknown to this version
        for (byte i = 1; i < n; ++i) {
            pak.skipField();
        }
    }

    @Override
    public int size() {
        // One count byte plus one tag byte.
        int _total = 2;
        _total += PackBuffer.sizeOfString(content_);
        return _total;
    }

    public static ArrayList<String> names() {
        final ArrayList<String> __names = new ArrayList<String>( 1 );
        __names.add(  "content" );
        return __names;
    }

    public String getContent() {
        return content_;
    }

    public void setContent( final String content ) {
        content_ = content;
    }

    protected String content_;
}
