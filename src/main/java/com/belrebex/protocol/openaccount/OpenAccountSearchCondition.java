/*
 * Holds the parameters of an open-account search (an app type, a keyword string, and an int start
 * and limit) and converts them to and from a PackBuffer. packData writes a field count of 4, then
 * each field as a type byte followed by its value. size() predicts the byte length of that output,
 * and unpackData reads the same sequence back, checking each type byte.
 */
package com.belrebex.protocol.openaccount;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class OpenAccountSearchCondition implements Packable {
    protected int appType_;

    protected String keyword_;

    protected int start_;

    protected int limit_;

    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(4);
        fields.add("appType");
        fields.add("keyword");
        fields.add("start");
        fields.add("limit");
        return fields;
    }

    public int getAppType() {
        return appType_;
    }

    public String getKeyword() {
        return keyword_;
    }

    public int getLimit() {
        return limit_;
    }

    public int getStart() {
        return start_;
    }

    @Override
    public void packData(PackBuffer _bb) {
        // The field count comes first; unpackData compares it against the four fields this class
        // knows.
        _bb.writeType((byte) 4);
        _bb.writeType((byte) 2);
        _bb.writeInt(appType_);
        _bb.writeType((byte) 3);
        _bb.writeString(keyword_);
        _bb.writeType((byte) 2);
        _bb.writeInt(start_);
        _bb.writeType((byte) 2);
        _bb.writeInt(limit_);
    }

    public void setAppType(int val) {
        appType_ = val;
    }

    public void setKeyword(String val) {
        keyword_ = val;
    }

    public void setLimit(int val) {
        limit_ = val;
    }

    public void setStart(int val) {
        start_ = val;
    }

    @Override
    public int size() {
        // The 5 counts the field-count byte plus one type byte for each of the four fields; the
        // rest is each value's encoded width, so this must change whenever packData gains or loses
        // a write.
        return 5 + PackBuffer.sizeOfInt(appType_) + PackBuffer.sizeOfString(keyword_) + PackBuffer.sizeOfInt(start_) + PackBuffer.sizeOfInt(limit_);
    }

    @Override
    public void unpackData(PackBuffer _bb) throws PackException {
        byte _tag;
        byte _size = _bb.readLength();
        // Fewer than four fields cannot fill this class, so the length error is thrown before any
        // field is read.
        if (_size < 4) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        _tag = _bb.readHeader().type;
        if (!PackBuffer.checkType(_tag, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        appType_ = _bb.readInt();
        _tag = _bb.readHeader().type;
        if (!PackBuffer.checkType(_tag, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        keyword_ = _bb.readString();
        _tag = _bb.readHeader().type;
        if (!PackBuffer.checkType(_tag, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        start_ = _bb.readInt();
        _tag = _bb.readHeader().type;
        if (!PackBuffer.checkType(_tag, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        limit_ = _bb.readInt();
        // Fields past the fourth are skipped, so a message with more trailing fields still
        // decodes; a count of 6, for example, skips two.
        for (int i = 4; i < _size; ++i) {
            _bb.skipField();
        }
    }
}
