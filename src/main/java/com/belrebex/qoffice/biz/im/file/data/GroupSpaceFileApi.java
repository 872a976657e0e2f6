/*
 * Declares the group-space file operations a caller can use: uploading and cancelling uploads,
 * creating and renaming items, listing by file type, moving, deleting, download URLs and sending a
 * file as a message. Results are RxJava streams over GroupSpaceFileVo, except sendFileMessage,
 * which returns nothing.
 */
package com.belrebex.qoffice.biz.im.file.data;

import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.im.file.model.GroupSpaceFileVo;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface GroupSpaceFileApi {

    Observable<List<GroupSpaceFileVo>> uploadFiles(long spaceId, String path, long dirId, String[] filePaths, boolean sendMsg);

    Completable removeUploadTask(GroupSpaceFileVo file, boolean delete);

    Observable<GroupSpaceFileVo> createDir(long spaceId, String path, long dirId, String dirName);

    Completable renameFile(long spaceId, String path, long itemId, String newName, boolean isDir);

    Observable<String> getDownloadUrl(long spaceId, String path, long fileId);

    Observable<List<GroupSpaceFileVo>> listFilesByType(long spaceId, String path, long dirId, int fileType);

    void sendFileMessage(GroupSpaceFileVo file);

    Observable<GroupSpaceFileVo> addFile(long spaceId, String filePath, long dirId, GroupSpaceFileVo file, boolean resume);

    /**
     * The list elements are BaseFileInfo or a subtype, so one call can carry a mix of directories
     * and files.
     */
    Completable moveFiles(long spaceId, String filePath, long dirId, long target, List<? extends BaseFileInfo> files);

    Completable deleteFiles(long spaceId, String path, long dirId, List<? extends BaseFileInfo> fileIds);

    Completable finishUpload(long spaceId, long fileId, boolean finish);
}
