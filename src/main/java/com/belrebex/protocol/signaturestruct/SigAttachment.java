/*
 * Describes one attachment by name, URL, size and type. It is packed as a count byte followed by a
 * tag and value for each of the four fields in names() order. size() returns the exact packed
 * length. unpackData reads the fields back by position and throws PackException on a short count
 * or a tag that does not match. AddOrgDealInfo packs and unpacks a list of these, one nested
 * encoding after another, so this layout sits inside that record's bytes.
 */
package com.belrebex.protocol.signaturestruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

//文件结构
public class SigAttachment implements Packable {

    protected String fileName_;//文件名称
    protected String fileUrl_;//文件URL
    protected long fileSize_;//文件大小
    protected String mimeType_;//文件类型

    /**
     * These four names fix both the wire order and the minimum field count unpackData accepts.
     */
    public static ArrayList<String> names() {
        ArrayList<String> ret = new ArrayList<String>(4);
        ret.add("fileName");
        ret.add("fileUrl");
        ret.add("fileSize");
        ret.add("mimeType");
        return ret;
    }//end of names

    public String getFileName() {
        return fileName_;
    }

    public long getFileSize() {
        return fileSize_;
    }

    public String getFileUrl() {
        return fileUrl_;
    }

    public String getMimeType() {
        return mimeType_;
    }

    @Override
    public void packData(PackBuffer packBuffer) {
        packBuffer.putByte((byte) names().size());
        packBuffer.putByte((byte) 3);
        packBuffer.putString(this.fileName_);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(this.fileUrl_);
        // fileSize_ is written as a long, under the tag that unpackData checks before calling
        // getLong.
        packBuffer.putByte((byte) 2);
        packBuffer.putLong(this.fileSize_);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(this.mimeType_);
    }

    public void setFileName(String fileName) {
        this.fileName_ = fileName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize_ = fileSize;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl_ = fileUrl;
    }

    public void setMimeType(String mimeType) {
        this.mimeType_ = mimeType;
    }

    @Override
    public int size() {
        // The count byte, then for each field one tag byte plus the packed size of its value, in
        // the order packData writes them.
        int i = 1 + 1 + PackBuffer.stringSize(this.fileName_);
        i += 1 + PackBuffer.stringSize(this.fileUrl_);
        i += 1 + PackBuffer.longSize(this.fileSize_);
        return i + 1 + PackBuffer.stringSize(this.mimeType_);
    }

    @Override
    public void unpackData(PackBuffer packBuffer) throws PackException {
        int i = packBuffer.getByte();
        if (i < names().size()) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.fileName_ = packBuffer.getString();
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.fileUrl_ = packBuffer.getString();
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.fileSize_ = packBuffer.getLong();
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.mimeType_ = packBuffer.getString();
        // Any fields beyond the four are skipped one by one, so the next attachment in an
        // AddOrgDealInfo list starts at the right place in the buffer.
        for (int j = names().size(); ; j++) {
            if (j >= i) {
                return;
            }

            packBuffer.skipField();
        }
    }

}
