/*
 * Describes one cloud-disk file to download: its id, name, size, hash, source URL, local save path
 * and progress counters. The five-argument constructor resolves the hash and then builds the save
 * path from it.
 */
package com.belrebex.qoffice.biz.clouddisk.model;

import android.text.TextUtils;

import com.belrebex.component.util.Md5Utils;
import com.belrebex.qoffice.biz.clouddisk.CloudDiskUtils;

/**
 * 下载数据对象
 */

public class DownLoadFileInfo {

    //文件ID
    public long fId;
    //文件名称
    public String name;
    //文件大小
    public long fileSize;
    //文件hashval
    public String hashval;
    //下载路径
    public String url;
    //保存路径
    public String savePath;
    //当前下载进度
    public int currentProgress;
    //当前下载大小
    public long currentSize;
    //是否已删除
    public int fileType;

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public DownLoadFileInfo() {

    }

    public DownLoadFileInfo(long fileId, String name, long fileSize, String hashval, String url) {
        this.fId = fileId;
        this.name = name;
        this.fileSize = fileSize;
        // When the hash is empty, the MD5 of the name and size joined together is used instead.
        // For example, "a.txt" with size 120 hashes the string "a.txt120".
        this.hashval = TextUtils.isEmpty(hashval) ? Md5Utils.stringMd5(name + fileSize) : hashval;
        this.url = url;
        // Must come after hashval is assigned, because the path uses the resolved hash and not the
        // raw argument.
        this.savePath = CloudDiskUtils.getCacheFilePath(this.name, this.hashval);
    }
}
