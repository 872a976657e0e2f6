/*
 * Holds seven values, three strings, two ints and two doubles, and serializes them through
 * PackBuffer as a count byte followed by tagged fields. packData always writes all seven fields,
 * so size is a plain sum and unpackData treats every one as required. The field order must stay
 * identical across names, packData, size and unpackData.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class SignFileInfo implements Packable {

    protected String fileName_;
    protected String fileUrl_;
    protected int posType_;
    protected int page_;
    protected double posX_;
    protected double posY_;
    protected String key_;

    /**
     * Returns a new list of the field names, in packing order.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(7);
        names.add("fileName");
        names.add("fileUrl");
        names.add("posType");
        names.add("page");
        names.add("posX");
        names.add("posY");
        names.add("key");
        return names;
    }

    public String getFileName() {
        return fileName_;
    }

    public String getFileUrl() {
        return fileUrl_;
    }

    public String getKey() {
        return key_;
    }

    public int getPage() {
        return page_;
    }

    public int getPosType() {
        return posType_;
    }

    public double getPosX() {
        return posX_;
    }

    public double getPosY() {
        return posY_;
    }

    @Override
    public void packData(PackBuffer buffer) {

        // The first byte is the field count, not a tag. Each later byte is the tag that unpackData
        // checks before reading the value that follows it.
        buffer.putByte((byte) 7);
        buffer.putByte((byte) 3);
        buffer.putString(fileName_);

        buffer.putByte((byte) 3);
        buffer.putString(fileUrl_);

        buffer.putByte((byte) 2);
        buffer.putInt(posType_);

        buffer.putByte((byte) 2);
        buffer.putInt(page_);

        buffer.putByte((byte) 7);
        buffer.putDouble(posX_);

        buffer.putByte((byte) 7);
        buffer.putDouble(posY_);

        buffer.putByte((byte) 3);
        buffer.putString(key_);

    }

    public void setFileName(String fileName) {
        fileName_ = fileName;
    }

    public void setFileUrl(String fileUrl) {
        fileUrl_ = fileUrl;
    }

    public void setKey(String key) {
        key_ = key;
    }

    public void setPage(int page) {
        page_ = page;
    }

    public void setPosType(int posType) {
        posType_ = posType;
    }

    public void setPosX(double posX) {
        posX_ = posX;
    }

    public void setPosY(double posY) {
        posY_ = posY;
    }

    @Override
    public int size() {

        // One byte for the count, plus one tag byte and the PackBuffer size of the value for each
        // of the seven fields. This must add up to exactly what packData writes.
        int length = 1;

        length += 1;
        length += PackBuffer.sizeString(fileName_);

        length += 1;
        length += PackBuffer.sizeString(fileUrl_);

        length += 1;
        length += PackBuffer.sizeInt(posType_);

        length += 1;
        length += PackBuffer.sizeInt(page_);

        length += 1;
        length += PackBuffer.sizeDouble(posX_);

        length += 1;
        length += PackBuffer.sizeDouble(posY_);

        length += 1;
        length += PackBuffer.sizeString(key_);

        return length;
    }

    @Override
    public void unpackData(PackBuffer buffer) throws PackException {
        byte fieldCount = buffer.getByte();

        // A count below seven means a required field is absent, so the read fails with code 3
        // before any field is assigned.
        if (fieldCount < 7)
            throw new PackException(3, "PACK_LENGTH_ERROR");

        // Each field's type is checked against the tag packData writes for it before the value is
        // read. On a mismatch, PackException code 5 is thrown and the fields already read keep
        // their new values.
        if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");

        fileName_ = buffer.getString();

        if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");

        fileUrl_ = buffer.getString();

        if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");

        posType_ = buffer.getInt();

        if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");

        page_ = buffer.getInt();

        if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 7))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");

        posX_ = buffer.getDouble();

        if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 7))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");

        posY_ = buffer.getDouble();

        if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");

        key_ = buffer.getString();

        // skip fields added by newer protocol versions
        for (int i = 7; i < fieldCount; i++) {
            // Counts above seven are skipped one field at a time, so the next read starts after
            // this whole object.
            buffer.skipField();
        }

    }

}
