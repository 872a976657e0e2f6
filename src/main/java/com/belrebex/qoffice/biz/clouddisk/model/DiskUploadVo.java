/*
 * Carries what is needed to upload one local file to the cloud disk. The File constructors fill in
 * the local facts: path, size, MD5 hash, MIME type and upload name. The constructors never set
 * fileCode, checkCode, uploadUrl, isExist, fileId or uploadId; these are filled in afterwards
 * through setters or the public fields. Only the one-argument constructor shortens long names
 * through processName. Every field is public, so the getters and setters are just another way to
 * reach the same values.
 */
package com.belrebex.qoffice.biz.clouddisk.model;

import android.text.TextUtils;

import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Md5Utils;

import java.io.File;

/**
 * 云盘上传信息
 */
public class DiskUploadVo {
    public long fileId;  //更新文件Id 不为0 标示需要更新
    public String fileCode;//文件编码
    public String checkCode;
    public String hashval;
    public long fileSize;
    public String mimeType;
    public String name;
    public String uploadUrl;
    public boolean isExist;
    public String localPath;
    public long uploadId;//上传中心上传id

    /**
     * Returns null, empty and short names unchanged. A name is shortened only when its last dot
     * sits past index 100.
     */
    private String processName(String fileName) {
        if (!TextUtils.isEmpty(fileName)) {
            if (fileName.length() > 0) {
                // Lower-casing is kept only on the shortening path, so a shortened name comes back
                // in lower case while any other name keeps its original case.
                String name = fileName.toLowerCase();
                int lastDot = name.lastIndexOf('.');
                // 如果文件名不含扩展名 或则 文件名称以.开头 或者 文件名称的长度小雨100个字符 不截取
                if (lastDot != -1 && lastDot != 0 && lastDot > 100) {
                    String extName = name.substring(lastDot + 1);
                    String newName = name.substring(0, 100);
                    return newName + "." + extName;
                }
            }
        }
        return fileName;
    }

    /**
     * Leaves every field at its default value for callers to fill in.
     */
    public DiskUploadVo() {

    }
    //本地文件路径
    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setHashval(String hashval) {
        this.hashval = hashval;
    }

    public String getHashval() {
        return hashval;
    }

    //文件上传url
    public String getUploadUrl() {
        return uploadUrl;
    }

    //文件上传url
    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    //已存在对应的云盘文件id
    public long getFileId() {
        return fileId;
    }

    //已存在对应的云盘文件id
    public void setFileId(long fileId) {
        this.fileId = fileId;
    }

    //拿到修改后的文件名称
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    //分片加密的秘钥
    public String getCheckCode() {
        return checkCode;
    }

    //分片加密的秘钥
    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public String getFileCode() {
        return fileCode;
    }

    public void setFileCode(String fileCode) {
        this.fileCode = fileCode;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getLocalPath() {
        return localPath;
    }

    public boolean isExist() {
        return isExist;
    }

    public void setExist(boolean exist) {
        isExist = exist;
    }

    /**
     * Size, MIME type and the Md5Utils.fileMd5 hash are all computed synchronously inside this
     * constructor, and the name is shortened by processName.
     */
    public DiskUploadVo(File file) {
        this.localPath = file.getAbsolutePath();
        this.fileSize = file.length();
        this.hashval = Md5Utils.fileMd5(localPath);
        this.mimeType = FileUtils.getMimeType(file.getAbsolutePath());
        this.name = processName(file.getName());
    }

    /**
     * A non-empty caller-supplied hash is used as given, so fileMd5 is not called. A non-empty
     * caller-supplied name is also used as given. When the name is empty, the fallback is
     * file.getName() without processName shortening, unlike the one-argument constructor.
     */
    public DiskUploadVo(File file, String mName, String mHashval) {
        this.localPath = file.getAbsolutePath();
        this.fileSize = file.length();
        this.mimeType = FileUtils.getMimeType(file.getAbsolutePath());
        if (!TextUtils.isEmpty(mHashval)) {
            this.hashval = mHashval;
        } else {
            this.hashval = Md5Utils.fileMd5(localPath);
        }
        if (!TextUtils.isEmpty(mName)) {
            this.name = mName;
        } else {
            this.name = file.getName();
        }
    }
}
