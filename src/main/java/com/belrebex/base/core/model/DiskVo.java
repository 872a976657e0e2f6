/*
 * Holds the metadata of one file for Gson and for Parcel transport: ids, owner, size, md5, name,
 * download link, local path and a source-type code from the constants. Ids are kept as strings.
 * The long overloads of the setters turn numbers into text, and getLongFileId and getLongOrgId
 * parse them back, falling to 0 when parsing fails. filePath and url have no @Expose mark, so Gson
 * set to honour that mark skips them. url is also left out of the parcel. writeToParcel and the
 * Parcel constructor share one field order that must stay in step.
 */
package com.belrebex.base.core.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;

public class DiskVo implements Parcelable {

    public static final int  TYPE_URL_FILE = 0; // url 的方式 临时文件
    public static final int  TYPE_PERSONAL_FILE = 1; //个人文件
    public static final int  TYPE_GROUP_FILE = 2; //集团文件

    public static final int  TYPE_OLD_FILE = -1; //聊天里的旧文件
    public static final int  TYPE_DISK_FILE = -2; //网盘文件


	@Expose
	private String fileId;
    @Expose
	private String orgId;
    @Expose
	private long fileSize;
    @Expose
	private String userId;
    @Expose
	private String md5;
    @Expose
	private String code;
    @Expose
	private String fileName;
    @Expose
	private String downloadUrl;
	private String filePath; //本地读取文件的地址 不解析
    /**
     * A new instance starts as TYPE_OLD_FILE (-1) until setType or Gson changes it.
     */
    @Expose
    private int type = TYPE_OLD_FILE;
    @Expose
    private long srcGroupId; //个人文件or集团文件，群id，自己id
    @Expose
    private int srcShareType; //个人群共享，个人集团共享
    @Expose
    private long srcShareId; //已共享文件id(自己，群id)
    private String url;
    public boolean isShowMask;

    public String getCode() {
        return code;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    /**
     * Parses fileId as a long and returns 0 when it is null or not numeric. For example, the
     * "null" text stored by setFileId("") gives 0, while "123" gives 123.
     */
    public long getLongFileId() {
        long id=0;
        try {
            id = Long.valueOf(fileId);
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Uses the same rule for orgId: "42" gives 42, and null or "abc" gives 0 after the stack trace
     * is printed.
     */
    public long getLongOrgId() {
        long id=0;
        try {
            id = Long.valueOf(orgId);
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        return id;
    }

    public String getMd5() {
        return md5;
    }

    public String getOrgId() {
        return orgId;
    }

    public long getSrcGroupId() {
        return srcGroupId;
    }

    public long getSrcShareId() {
        return srcShareId;
    }

    public int getSrcShareType() {
        return srcShareType;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * Empty or null input is stored as the literal text "null", so fileId is never null after this
     * setter runs.
     */
    public void setFileId(String fileId) {
        if(TextUtils.isEmpty(fileId)) {
            this.fileId = "null";
        } else {
            this.fileId = fileId;
        }
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    /**
     * Stores the number as decimal text, so 42 becomes "42"; the String overload further down
     * stores text unchanged.
     */
    public void setOrgId(long orgId) {
        this.orgId = String.valueOf(orgId);
    }

    public void setSrcGroupId(long srcGroupId) {
        this.srcGroupId = srcGroupId;
    }

    public void setSrcShareId(long srcShareId) {
        this.srcShareId = srcShareId;
    }

    public void setSrcShareType(int srcShareType) {
        this.srcShareType = srcShareType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order: fileId, orgId, fileSize, userId, md5, code, fileName, downloadUrl, filePath,
     * type, srcGroupId, srcShareType, srcShareId, isShowMask. url is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileId);
        dest.writeString(this.orgId);
        dest.writeLong(this.fileSize);
        dest.writeString(this.userId);
        dest.writeString(this.md5);
        dest.writeString(this.code);
        dest.writeString(this.fileName);
        dest.writeString(this.downloadUrl);
        dest.writeString(this.filePath);
        dest.writeInt(this.type);
        dest.writeLong(this.srcGroupId);
        dest.writeInt(srcShareType);
        dest.writeLong(this.srcShareId);
        // The boolean is stored as one byte, 1 or 0.
        dest.writeByte(this.isShowMask?(byte)1:(byte)0);
    }

    public void setOrgId(String orgId){
        this.orgId=orgId;
    }

    public DiskVo() {
    }

    /**
     * Must read in the order writeToParcel writes. url stays null in the rebuilt copy.
     */
    public DiskVo(Parcel in) {
        this.fileId = in.readString();
        this.orgId = in.readString();
        this.fileSize = in.readLong();
        this.userId = in.readString();
        this.md5 = in.readString();
        this.code = in.readString();
        this.fileName = in.readString();
        this.downloadUrl = in.readString();
        this.filePath = in.readString();
        this.type = in.readInt();
        this.srcGroupId = in.readLong();
        this.srcShareType = in.readInt();
        this.srcShareId = in.readLong();
        // Any nonzero byte reads as true.
        this.isShowMask = in.readByte() != 0;
    }

    /**
     * Unlike setFileId(String), this overload never stores "null": 0 becomes "0".
     */
    public void setFileId(long fileId){
        this.fileId= String.valueOf(fileId) ;
    }

    /**
     * Android's factory for rebuilding a DiskVo from a Parcel; MailShareVO also uses it to rebuild
     * its image list.
     */
    public static final Creator<DiskVo> CREATOR = new Creator<DiskVo>() {
        @Override
        public DiskVo createFromParcel(Parcel source) {
            return new DiskVo(source);
        }

        @Override
        public DiskVo[] newArray(int size) {
            return new DiskVo[size];
        }
    };
}
