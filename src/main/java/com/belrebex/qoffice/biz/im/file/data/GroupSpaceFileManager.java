/*
 * Wraps the blocking GroupSpaceClient calls for a group's file space in lazily run RxJava streams:
 * listing, creating directories, download URLs, moving, deleting, renaming and the upload steps.
 * Each call checks the network, invokes the client with holders or lists as out parameters, and on
 * a code of 0 emits the result; any other code becomes an AceException. Uploads go through
 * prepareUploadList, which matches the server's answers back to the caller's DiskUploadVo objects
 * by hash, and then finishUpload. One shared instance is obtained through getInstance.
 */
package com.belrebex.qoffice.biz.im.file.data;

import android.text.TextUtils;

import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.db.entity.GroupSpaceFileEntity;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.protocol.fileoptstruct.FileUploadBaseInfo;
import com.belrebex.protocol.fileoptstruct.FileUploadInfo;
import com.belrebex.protocol.groupspace.GroupSpaceClient;
import com.belrebex.protocol.groupspacestruct.GroupSpaceDirInfo;
import com.belrebex.protocol.groupspacestruct.GroupSpaceFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskUploadVo;
import com.belrebex.qoffice.biz.im.file.model.mapper.GroupSpaceMapper;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class GroupSpaceFileManager extends NetworkChecker {

    private static GroupSpaceFileManager mgr;

    private GroupSpaceFileManager() {
    }

    /**
     * The lock is taken only while the instance is still null, and it is checked again inside the
     * lock so two threads racing past the first check create only one manager.
     */
    public static GroupSpaceFileManager getInstance() {
        if (null == mgr) {
            synchronized (GroupSpaceFileManager.class) {
                if (mgr == null) {
                    mgr = new GroupSpaceFileManager();
                }
            }
        }
        return mgr;
    }

    /**
     * 获取文件列表
     */
    public Observable<List<GroupSpaceFileEntity>> listFiles(long groupId, String path, long dirId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                List<GroupSpaceFileEntity> list = new ArrayList<>();
                ArrayList<GroupSpaceDirInfo> dirList = new ArrayList<>();
                ArrayList<GroupSpaceFileInfo> fileList = new ArrayList<>();
                // getData fills the two empty lists passed to it, one with directories and one
                // with files.
                int errCode = GroupSpaceClient.get().getData(groupId, path, dirId, dirList, fileList);
                if (errCode == 0) {
                    // Directories are added before files, so the emitted list always lists folders
                    // first in the order the server gave them.
                    list.addAll(GroupSpaceMapper.INSTANCE.dirAceToEntity(groupId, dirList));
                    list.addAll(GroupSpaceMapper.INSTANCE.fileAceToEntity(groupId, fileList));
                    emitter.onNext(list);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(errCode));
                }
            }
        });
    }

    /**
     * 创建文件夹
     */
    public Observable<GroupSpaceFileEntity> createDir(long groupId, String path, long dirId, String dirName) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                LongHolder sId = new LongHolder();
                int errCode = GroupSpaceClient.get().addDir(groupId, path, dirId, dirName, sId);
                if (errCode == 0) {
                    // Only the id comes from the server; the other fields are copied from the
                    // arguments, and time is the device clock at the moment of success, not a
                    // server timestamp.
                    GroupSpaceFileEntity entity = new GroupSpaceFileEntity();
                    entity.id = sId.getValue();
                    entity.groupId = groupId;
                    entity.name = dirName;
                    entity.dirId = dirId;
                    entity.isDir = true;
                    entity.time = System.currentTimeMillis();
                    emitter.onNext(entity);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(errCode));
                }
            }
        });
    }

    /**
     * 获取下载地址
     */
    public Observable<String> getDownloadUrl(long groupId, String path, long fileId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                StringHolder url = new StringHolder();
                int errCode = GroupSpaceClient.get().getDownUrl(groupId, path, fileId, url);
                if (errCode == 0) {
                    emitter.onNext(url.getValue());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(errCode));
                }
            }
        });
    }

    /**
     * 移动文件
     */
    public Completable moveFiles(long groupId, String path, long dirId, long target, ArrayList<Long> dirIds, ArrayList<Long> fileIds) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // When both lists are empty the client is never called and the stream fails with
                // NullPointerException; if only one is empty, the request still goes out with the
                // other.
                if (CollectionUtils.isEmptyCollection(dirIds) && CollectionUtils.isEmptyCollection(fileIds)) {
                    emitter.onError(new NullPointerException());
                } else {
                    int errCode = GroupSpaceClient.get().moveData(groupId, path, dirId, dirIds, fileIds, target);
                    if (errCode == 0) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(errCode));
                    }
                }
            }
        });
    }

    /**
     * 删除文件
     */
    public Completable deleteData(long groupId, String path, long dirId, ArrayList<Long> dirIds, ArrayList<Long> fileIds) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // Same guard as moveFiles: both lists empty fails without a server call.
                if (CollectionUtils.isEmptyCollection(dirIds) && CollectionUtils.isEmptyCollection(fileIds)) {
                    emitter.onError(new NullPointerException());
                } else {
                    int errCode = GroupSpaceClient.get().delData(groupId, path, dirId, dirIds, fileIds);
                    if (errCode == 0) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(errCode));
                    }
                }
            }
        });
    }

    /**
     * 重命名文件夹
     */
    public Completable renameDir(long groupId, String path, long dirId, String dirName) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // Renames the directory identified by dirId; renameFile below does the same for
                // one file.
                int errCode = GroupSpaceClient.get().modifyDirName(groupId, path, dirId, dirName);
                if (errCode == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(errCode));
                }
            }
        });
    }

    /**
     * 重命名文件
     */
    public Completable renameFile(long groupId, String path, long fileId, String fileName) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int errCode = GroupSpaceClient.get().modifyFileName(groupId, path, fileId, fileName);
                if (errCode == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(errCode));
                }
            }
        });
    }

    /**
     * 准备上传文件，生成上传路径
     */
    public Observable<DiskUploadVo> prepareUpload(long groupId, String path, long dirId, DiskUploadVo fileInfo) {
        // Reuses the list-based path for one file: the file is wrapped in a one-element list,
        // prepared, and then unwrapped.
        return Observable.just(fileInfo)
                .flatMap(info -> {
                    List<DiskUploadVo> list = new ArrayList<>();
                    list.add(info);
                    return prepareUploadList(groupId, path, dirId, list);
                })
                .map(new Function<List<DiskUploadVo>, DiskUploadVo>() {
                    @Override
                    public DiskUploadVo apply(List<DiskUploadVo> vos) throws Exception {
                        // The list always has one element, and fillUploadInfo changes it in place,
                        // so this returns the same object that was passed in, now filled.
                        return vos.get(0);
                    }
                });
    }

    /**
     * 群空间准备上传文件，生成上传路径
     */
    public Observable<List<DiskUploadVo>> prepareUploadList(long spaceId, String path, long dirId, List<DiskUploadVo> fileList) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<FileUploadInfo> uploadInfoList = new ArrayList<>();
                // The caller's DiskUploadVo objects are mapped to the client's base upload info;
                // readyUpload then writes one FileUploadInfo per file into uploadInfoList.
                ArrayList<FileUploadBaseInfo> baseInfoList = GroupSpaceMapper.INSTANCE.toUploadInfo(fileList);
                int errCode = GroupSpaceClient.get().readyUpload(spaceId, path, dirId, baseInfoList, uploadInfoList);
                if (errCode == 0) {
                    // The results are written into the caller's own objects, so the emitted list
                    // is fileList itself rather than a copy.
                    fillUploadInfo(fileList, uploadInfoList);
                    emitter.onNext(fileList);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(errCode));
                }
            }
        });
    }

    /**
     * 将上传信息按hash值填充到对应文件
     */
    private void fillUploadInfo(List<DiskUploadVo> fileList, ArrayList<FileUploadInfo> uploadInfoList) {
        // The nested loop matches each server answer to every local file with the same hash, so it
        // costs answers times files comparisons; two local files with equal hashes receive the
        // same answer, and a file with no match keeps its previous values.
        for (FileUploadInfo upload : uploadInfoList) {
            for (DiskUploadVo info : fileList) {
                // equals is called on the local hash, so a file whose hashval is null throws
                // NullPointerException here.
                if (info.hashval.equals(upload.getHashval())) {
                    info.fileId = upload.getFileId();
                    long uploadId = upload.getUploadId();
                    // A positive upload id wins and is stored as text: uploadId 7 gives uploadUrl
                    // "7"; uploadId 0 with URL "https-style text" keeps that URL.
                    if (uploadId > 0) {
                        info.uploadUrl = String.valueOf(uploadId);
                    } else {
                        info.uploadUrl = upload.getUploadUrl();
                    }
                    // A file counts as already present on the server, with no upload needed,
                    // whenever the server sent no URL (null or empty), whatever the upload id is.
                    info.isExist = TextUtils.isEmpty(upload.getUploadUrl());
                    info.uploadId = uploadId;
                }
            }
        }
    }

    /**
     * 完成上传
     */
    public Completable finishUpload(long spaceId, long fileId, boolean finish) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                StringHolder strId = new StringHolder();
                // The id written to strId is not passed on; completion only reports that the
                // server accepted the end of the upload.
                int errCode = GroupSpaceClient.get().uploadEnd(spaceId, fileId, finish, strId);
                if (errCode == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(errCode));
                }
            }
        });
    }


    /**
     * 上传其他文件
     */
    public Observable<Long> uploadOtherFile(long spaceId, String path, long dirId, long srcFileId, long srcGroupId, String srcGroupToken) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                LongHolder fileId = new LongHolder();
                // The source file is named by its file id, group id and group token; the new
                // file's id in the target space is what gets emitted.
                int errCode = GroupSpaceClient.get().uploadOtherFile(spaceId, path, dirId, srcFileId, srcGroupId, srcGroupToken, fileId);
                if (errCode == 0) {
                    emitter.onNext(fileId.getValue());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(errCode));
                }
            }
        });
    }


}
