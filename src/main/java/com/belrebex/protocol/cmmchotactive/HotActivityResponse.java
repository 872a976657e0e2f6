/*
 * Wire model for one hot activity: four strings and a long, written and read in a fixed order with
 * a type tag before each value. size() predicts the exact byte count packData writes, so callers
 * can allocate the output buffer before packing. unpackData accepts senders that append extra
 * fields by skipping them.
 */
package com.belrebex.protocol.cmmchotactive;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class HotActivityResponse implements Packable {

    protected String title_;
    protected String startTime_;
    protected String endTime_;
    protected String url_;
    protected long materialId_;

    public HotActivityResponse() {
    }

    public String getTitle() {
        return title_;
    }

    public void setTitle(String title) {
        title_ = title;
    }

    public String getStartTime() {
        return startTime_;
    }

    public void setStartTime(String startTime) {
        startTime_ = startTime;
    }

    public String getEndTime() {
        return endTime_;
    }

    public void setEndTime(String endTime) {
        endTime_ = endTime;
    }

    public String getUrl() {
        return url_;
    }

    public void setUrl(String url) {
        url_ = url;
    }

    public long getMaterialId() {
        return materialId_;
    }

    public void setMaterialId(long materialId) {
        materialId_ = materialId;
    }

    /**
     * Field names in the same order as the wire layout.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(5);
        names.add("title");
        names.add("startTime");
        names.add("endTime");
        names.add("url");
        names.add("materialId");
        return names;
    }

    @Override
    public void unpackData(PackBuffer __buff) throws PackException {
        // The leading byte is the sender's field count. Fewer than five means required fields are
        // missing, and this is checked before anything is assigned.
        byte nCount = __buff.unpackByte();
        if (nCount < 5) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        int fieldNum = 0;
        // Each value is preceded by a tag that must match the one packData writes for that slot: 3
        // before strings and 2 before the long. A mismatch aborts, leaving the fields decoded so
        // far already stored.
        if (!PackBuffer.matchType(__buff.unpackFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        title_ = __buff.unpackString();
        fieldNum++;
        if (!PackBuffer.matchType(__buff.unpackFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        startTime_ = __buff.unpackString();
        fieldNum++;
        if (!PackBuffer.matchType(__buff.unpackFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        endTime_ = __buff.unpackString();
        fieldNum++;
        if (!PackBuffer.matchType(__buff.unpackFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        url_ = __buff.unpackString();
        fieldNum++;
        if (!PackBuffer.matchType(__buff.unpackFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        materialId_ = __buff.unpackLong();
        fieldNum++;
        // Fields past the five known ones are skipped so the buffer ends positioned after this
        // struct. For example, a count of 7 skips two trailing fields.
        while (fieldNum < nCount) {
            __buff.skipField();
            fieldNum++;
        }
    }

    @Override
    public void packData(PackBuffer __buff) {
        // Count byte 5 must agree with the number of tag/value pairs below and with size().
        __buff.packByte((byte) 5);
        __buff.packByte((byte) 3);
        __buff.packString(title_);
        __buff.packByte((byte) 3);
        __buff.packString(startTime_);
        __buff.packByte((byte) 3);
        __buff.packString(endTime_);
        __buff.packByte((byte) 3);
        __buff.packString(url_);
        __buff.packByte((byte) 2);
        __buff.packLong(materialId_);
    }

    @Override
    public int size() {
        // Six header bytes: one count byte plus one tag per field. Changing the field list means
        // changing this constant and packData together.
        int nSize = 6;
        nSize += PackBuffer.stringLen(title_);
        nSize += PackBuffer.stringLen(startTime_);
        nSize += PackBuffer.stringLen(endTime_);
        nSize += PackBuffer.stringLen(url_);
        nSize += PackBuffer.longLen(materialId_);
        return nSize;
    }
}
