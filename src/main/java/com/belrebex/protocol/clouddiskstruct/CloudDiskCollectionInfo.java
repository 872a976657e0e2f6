/*
 * Holds the eleven fields of a cloud-disk entry and moves them through a tagged pack format.
 * packData writes a field count of 11, then a type tag and a value for each field, in the order
 * that names() lists. size must predict exactly those bytes, and unpackData reads them back in the
 * same order, checking each tag. The paths list nests CloudDiskPathInfo objects that pack and size
 * themselves, so all three methods must change together when a field is added or reordered.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CloudDiskCollectionInfo implements Packable {

    /**
     * Field names in wire order; this count, the 11 that packData writes and the minimum that
     * unpackData accepts must agree.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fieldNames = new ArrayList<String>(11);
        fieldNames.add("orgId");
        fieldNames.add("shareType");
        fieldNames.add("shareId");
        fieldNames.add("dirId");
        fieldNames.add("fileId");
        fieldNames.add("name");
        fieldNames.add("time");
        fieldNames.add("useSize");
        fieldNames.add("hashval");
        fieldNames.add("shareName");
        fieldNames.add("paths");
        return fieldNames;
    }

    protected long orgId_;
    protected byte shareType_;
    protected long shareId_;
    protected long dirId_;
    protected long fileId_;
    protected String name_;
    protected long time_;
    protected long useSize_;
    protected String hashval_;
    protected String shareName_;
    /**
     * Null and empty differ here: a null list packs as one 0 byte, while unpacking a count of 0
     * leaves the field as it was.
     */
    protected ArrayList<CloudDiskPathInfo> paths_;

    public long getDirId() {
        return dirId_;
    }

    public long getFileId() {
        return fileId_;
    }

    public String getHashval() {
        return hashval_;
    }

    public String getName() {
        return name_;
    }

    public long getOrgId() {
        return orgId_;
    }

    /**
     * Returns the stored list itself, so changes made by the caller appear in the next pack.
     */
    public ArrayList<CloudDiskPathInfo> getPaths() {
        return paths_;
    }

    public long getShareId() {
        return shareId_;
    }

    public String getShareName() {
        return shareName_;
    }

    public byte getShareType() {
        return shareType_;
    }

    public long getTime() {
        return time_;
    }

    public long getUseSize() {
        return useSize_;
    }

    /**
     * Each value is preceded by its type tag: 1 goes before packByte, 2 before packLong, 3 before
     * packString and 4 before the list, matching the tags that unpackData checks in the same
     * order.
     */
    @Override
    public void packData(PackBuffer packBuffer) {
        packBuffer.packByte((byte) 11);
        packBuffer.packByte((byte) 2);
        packBuffer.packLong(orgId_);
        packBuffer.packByte((byte) 1);
        packBuffer.packByte(shareType_);
        packBuffer.packByte((byte) 2);
        packBuffer.packLong(shareId_);
        packBuffer.packByte((byte) 2);
        packBuffer.packLong(dirId_);
        packBuffer.packByte((byte) 2);
        packBuffer.packLong(fileId_);
        packBuffer.packByte((byte) 3);
        packBuffer.packString(name_);
        packBuffer.packByte((byte) 2);
        packBuffer.packLong(time_);
        packBuffer.packByte((byte) 2);
        packBuffer.packLong(useSize_);
        packBuffer.packByte((byte) 3);
        packBuffer.packString(hashval_);
        packBuffer.packByte((byte) 3);
        packBuffer.packString(shareName_);
        packBuffer.packByte((byte) 4);
        // The element tag follows the list tag, then the element count and each CloudDiskPathInfo
        // packed in list order.
        packBuffer.packByte((byte) 6);
        // A null list writes a single 0 byte instead of an int count; size() mirrors this by
        // adding 1.
        if (this.paths_ == null) {
            packBuffer.packByte((byte) 0);
        } else {
            int count = this.paths_.size();
            packBuffer.packInt(count);
            for (int i = 0; i < this.paths_.size(); i++) {
                paths_.get(i).packData(packBuffer);
            }
        }
    }

    public void setDirId(long dirId) {
        this.dirId_ = dirId;
    }

    public void setFileId(long fileId) {
        this.fileId_ = fileId;
    }

    public void setHashval(String hashval) {
        this.hashval_ = hashval;
    }

    public void setName(String name) {
        this.name_ = name;
    }

    public void setOrgId(long orgId) {
        this.orgId_ = orgId;
    }

    /**
     * Stores the given list by reference; null is allowed and packs as a single 0 byte.
     */
    public void setPaths(ArrayList<CloudDiskPathInfo> paths) {
        this.paths_ = paths;
    }

    public void setShareId(long shareId) {
        this.shareId_ = shareId;
    }

    public void setShareName(String shareName) {
        this.shareName_ = shareName;
    }

    public void setShareType(byte shareType) {
        this.shareType_ = shareType;
    }

    public void setTime(long time) {
        this.time_ = time;
    }

    public void setUseSize(long useSize) {
        this.useSize_ = useSize;
    }

    @Override
    public int size() {
        // Before any payload the total is 3 fixed bytes plus 11 tag bytes, which gives 14;
        // shareType needs no size call because it is one of the fixed bytes.
        int size = 3; // 参数个数、shareType、列表元素类型
        size += 11; // 类型
        size += PackBuffer.sizeLong(orgId_);
        size += PackBuffer.sizeLong(shareId_);
        size += PackBuffer.sizeLong(dirId_);
        size += PackBuffer.sizeLong(fileId_);
        size += PackBuffer.sizeString(name_);
        size += PackBuffer.sizeLong(time_);
        size += PackBuffer.sizeLong(useSize_);
        size += PackBuffer.sizeString(hashval_);
        size += PackBuffer.sizeString(shareName_);

        // Must follow packData's branch: 1 byte for a null list, otherwise the size of the int
        // count plus each element's own size.
        if (paths_ == null) {
            size += 1;
        } else {
            size += PackBuffer.sizeInt(paths_.size());
            for (int i = 0; i < this.paths_.size(); i++) {
                size += this.paths_.get(i).size();
            }
        }

        return size;
    }

    @Override
    public void unpackData(PackBuffer packBuffer) throws PackException {
        // nParam is a signed byte, so a count above 127 reads as negative and fails the length
        // check.
        byte nParam = packBuffer.unpackByte();

        // At least 11 fields are required; any beyond 11 are skipped after paths, so a longer
        // message still unpacks.
        if (nParam < 11) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // Each tag is checked with matchType before its value is read; a mismatch throws error 5,
        // and the fields read before it stay assigned.
        if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.orgId_ = packBuffer.unpackLong();

        if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.shareType_ = packBuffer.unpackByte();

        if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.shareId_ = packBuffer.unpackLong();

        if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.dirId_ = packBuffer.unpackLong();

        if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.fileId_ = packBuffer.unpackLong();

        if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.name_ = packBuffer.unpackString();

        if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.time_ = packBuffer.unpackLong();

        if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.useSize_ = packBuffer.unpackLong();

        if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.hashval_ = packBuffer.unpackString();

        if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.shareName_ = packBuffer.unpackString();

        if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int count = packBuffer.unpackInt();
        // A count outside 0 to 10485760 throws error 3 before any list is allocated.
        if (count > 10485760 || count < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // With a count of 0, paths_ is not replaced: a fresh object keeps null, a reused one keeps
        // its old list, and the loop adds nothing.
        if (count > 0) {
            paths_ = new ArrayList<CloudDiskPathInfo>(count);
        }
        CloudDiskPathInfo element;
        // Each element unpacks itself from the same buffer in order; a failure there propagates
        // and leaves paths_ partly filled.
        for (int i = 0; i < count; i++) {
            element = new CloudDiskPathInfo();
            element.unpackData(packBuffer);
            paths_.add(element);
        }

        // 跳过多出的字段
        for (int i = 11; i < nParam; i++)
            packBuffer.skipField();
    }
}
