/*
 * Serializes a single string, backUrl, as a one-field tagged struct: a count byte of 1, tag 3,
 * then the string. size() adds those two bytes to the string's size, and unpackData reads the
 * string after a tag check and skips any further fields.
 */
package com.belrebex.protocol.workcirclestruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class WorkCircleUserInfo implements Packable {
    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<String>(1);
        list.add("backUrl");
        return list;
    }

    protected String backUrl_;

    public String getBackUrl() {
        return backUrl_;
    }

    @Override
    public void packData(PackBuffer packbuf) {
        packbuf.putByte((byte) 1);
        packbuf.putByte((byte) 3);
        packbuf.putString(backUrl_);
    }

    public void setBackUrl(String backUrl) {
        this.backUrl_ = backUrl;
    }

    @Override
    public int size() {
        int packetSize = 0;

        // Two bytes: the count byte and the string's tag byte.
        packetSize += 2;
        packetSize += PackBuffer.sizeOfString(backUrl_);

        return packetSize;
    }

    @Override
    public void unpackData(PackBuffer packbuf) throws PackException {
        byte packType;
        byte size = packbuf.getByte();
        // A count of zero is rejected, as is any byte value above 127, since it reads as negative
        // from a signed byte.
        if (size < 1) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        packType = 3;
        if (!PackBuffer.matchType(packbuf.getFieldType().baseType, packType)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        backUrl_ = packbuf.getString();
        // skip fields unknown to this version
        for (int i = 1; i < size; i++) {
            packbuf.skipField();
        }
    }

}
