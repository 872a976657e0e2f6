package com.belrebex.qoffice.biz.im.file.data;

import com.belrebex.qoffice.biz.clouddisk.CloudDiskUtils;
import com.belrebex.qoffice.biz.clouddisk.model.DiskUploadVo;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * Thin delegate over the CloudDiskFileManager singleton. It adds no checks of its own, so
 * connectivity handling, threading and error codes are exactly those of the manager.
 */
public class CloudDiskFileService {

    /**
     * 拷贝云盘中的文件到另一个文件夹, 返回新文件的真正的file_id
     *
     * @param ocdFileId 文件id
     * @param space     空间
     */
    public Observable<String> copyCDiskFile(long ocdFileId, int space, long dirId, long target) {
        // Positional pass-through: dirId lands in the manager's fileId parameter and target in
        // fatherId.
        return CloudDiskFileManager.getInstance().copyCDiskFile2(ocdFileId, space, dirId, target);
    }

    /**
     * 云盘文件拷贝到群空间
     *
     * @param groupId 群id
     * @param path    群文件路径
     * @param dirId   群dirId
     * @param fileId  云盘文件id
     * @param size    云盘文件大小
     * @param spaceId 云盘的spaceId
     */
    public Observable<Long> copyCDiskFileToGroupSpace(long groupId, String path, long dirId, long fileId, long spaceId, int target, long size) {
        return CloudDiskFileManager.getInstance().copyCDiskFileToGroupSpace(groupId, path, dirId, fileId, spaceId, target, size);
    }

    /**
     * 云盘拷贝文件
     *
     * @param fileId 云盘fileId
     * @param dirId 要拷贝至的云盘的目录Id
     * @param spaceId 要拷贝至的云盘的spaceId
     * @param path 要拷贝的文件路径
     * @param fileName  要拷贝的文件名
     */
    public Completable copyFileToCDisk(long dirId, int spaceId, long fileId, long spaceType, String path, String fileName) {
        return CloudDiskFileManager.getInstance().copyFileToCDisk(dirId, spaceId, fileId, spaceType, path, fileName);
    }

    /**
     * 拷贝文件到群空间
     *
     * @param spaceId 群空间空间
     * @param path 要拷贝的空间文件路径
     * @param dirId 群空间空间dirId
     * @param fileName 要拷贝的文件名
     */
    public Observable<Long> copyFileToGroupSpace(long spaceId, String path, long dirId, String fileName, String md5) {
        return CloudDiskFileManager.getInstance().copyFileToGroupSpace(spaceId, path, dirId, fileName, md5);
    }

    /**
     * 重新拷贝文件
     *
     * @param oldFileId 老文件的id
     * @param copyName    拷贝后的名称
     */
    public Observable<String> copyFileAgain(String oldFileId, String copyName) {
        return CloudDiskFileManager.getInstance().copyFileAgain2(oldFileId, copyName);
    }

    /**
     * 群空间文件拷贝到云盘
     *
     * @param dirId   云盘文件的目录Id
     * @param spaceId 云盘文件的spaceId
     * @param fileId  要拷贝的文件id
     */
    public Completable copyGroupSpaceFileToCDisk(long dirId, int spaceId, long fileId, long groupId, long categoryId, long time, String name) {
        return CloudDiskFileManager.getInstance().copyGroupSpaceFileToCDisk(dirId, spaceId, fileId, groupId, categoryId, time, name);
    }

    /**
     * 群空间内部文件拷贝
     *
     * @param groupId 群id
     * @param path    群文件路径
     * @param dirId   群dirId
     */
    public Observable<String> copyGroupSpaceFile(long groupId, String path, long dirId) {
        return CloudDiskFileManager.getInstance().copyGroupSpaceFile(groupId, path, dirId);
    }

    /**
     * 获取直接拷贝文件的下载地址
     *
     * @param fileId    文件fileId
     * @param fileName  文件名称
     */
    public Observable<String> getDownUrlForCopy(String fileId, String fileName, String ocdFileId) {
        // Argument order matches the manager's signature. The manager reorders them for the client
        // call.
        return CloudDiskFileManager.getInstance().getDownUrlForCopy(fileId, fileName, ocdFileId);
    }


    /**
     * 上传之前，准备URL
     */
    public Observable<DiskUploadVo> prepareUpload(String filePath) {
        // The util builds the DiskUploadVo from the path, then flatMap runs the server preparation
        // for each emitted item. An error from either step ends the stream.
        return CloudDiskUtils.createUploadObservable(filePath)
                .flatMap(file -> CloudDiskFileManager.getInstance().prepareUpload(file));
    }
}
