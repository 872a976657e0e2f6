/*
 * Describes one shared disk entry, either a file or a directory, with its ids, size, name, hash
 * and path text. Every field carries Gson's @Expose mark. The Parcelable methods let an instance
 * pass between Android components. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order, or each later field is read from the wrong slot.
 */
package com.belrebex.base.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class DiskFileShareVo implements Parcelable {

    @Expose
    private long id;
    @Expose
    private long parentDirId;
    @Expose
    private long size;
    @Expose
    private String name;
    @Expose
    private String hashval;
    @Expose
    private long orgId;
    @Expose
    private long shareId;
    @Expose
    private int shareType;
    @Expose
    private boolean isDir;
    @Expose
    private String paths;

    public String getHashval() {
        return hashval;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getOrgId() {
        return orgId;
    }

    public long getParentDirId() {
        return parentDirId;
    }

    public String getPaths() {
        return paths;
    }

    public long getShareId() {
        return shareId;
    }

    public int getShareType() {
        return shareType;
    }

    public long getSize() {
        return size;
    }

    public boolean isDir() {
        return isDir;
    }

    public void setDir(boolean dir) {
        isDir = dir;
    }

    public void setHashval(String hashval) {
        this.hashval = hashval;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setParentDirId(long parentDirId) {
        this.parentDirId = parentDirId;
    }

    public void setPaths(String paths) {
        this.paths = paths;
    }

    public void setShareId(long shareId) {
        this.shareId = shareId;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format: id, parentDirId, size, name, hashval, orgId,
     * shareId, shareType, isDir, then paths.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(parentDirId);
        dest.writeLong(size);
        dest.writeString(name);
        dest.writeString(hashval);
        dest.writeLong(orgId);
        dest.writeLong(shareId);
        dest.writeInt(shareType);
        // The flag is stored as an int, 1 for true and 0 for false.
        dest.writeInt(isDir ? 1 : 0);
        dest.writeString(paths);
    }

    /**
     * Android uses this factory to rebuild instances from a Parcel and to allocate arrays of them.
     */
    public static final Creator<DiskFileShareVo> CREATOR = new Creator<DiskFileShareVo> () {
        @Override
        public DiskFileShareVo createFromParcel(Parcel source) {
            return new DiskFileShareVo(source);
        }

        @Override
        public DiskFileShareVo[] newArray(int size) {
            return new DiskFileShareVo[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    public DiskFileShareVo(Parcel in) {
        this.id = in.readLong();
        this.parentDirId = in.readLong();
        this.size = in.readLong();
        this.name = in.readString();
        this.hashval = in.readString();
        this.orgId = in.readLong();
        this.shareId = in.readLong();
        this.shareType = in.readInt();
        // Only 1 maps to true; any other int, such as 0, gives false.
        this.isDir = (in.readInt() == 1 ? true : false);
        this.paths = in.readString();
    }

    /**
     * Numbers start at 0, isDir at false and strings at null until setters or Gson fill them.
     */
    public DiskFileShareVo() {
    }

}
