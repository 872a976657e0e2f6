/*
 * Wraps the blocking cloud-disk calls of FileOptCenterClient in lazily run RxJava streams: copies
 * within the cloud disk, between the cloud disk and group spaces and inside a group space,
 * fetching a download URL for a copy, and the two upload steps. Every method follows one pattern:
 * check the network, call the client with holder objects as out parameters, then emit the holder's
 * value (or just complete) on a return code of 0, or an AceException carrying the code otherwise.
 * Callers reach it through getInstance, for example CloudDiskFileService, which forwards to it
 * one-to-one. For an upload, prepareUpload must run first; its results fill the DiskUploadVo that
 * is later used to confirm the upload.
 */
package com.belrebex.qoffice.biz.im.file.data;

import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.fileoptcenter.FileOptCenterClient;
import com.belrebex.qoffice.biz.clouddisk.model.DiskUploadVo;
import com.belrebex.qoffice.biz.im.file.model.mapper.GroupSpaceMapper;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class CloudDiskFileManager extends NetworkChecker {

    /**
     * Shared by every caller of getInstance; it keeps no other state, so each call can be made
     * independently.
     */
    private static CloudDiskFileManager mgr;

    private CloudDiskFileManager() {

    }

    /**
     * Lazily builds the single instance; the lock is taken only while it is still null, and the
     * second null check inside the lock stops two threads that both saw null from each creating
     * one.
     */
    public static CloudDiskFileManager getInstance() {
        if (null == mgr) {
            synchronized (CloudDiskFileManager.class) {
                if (mgr == null) {
                    mgr = new CloudDiskFileManager();
                }

            }
        }
        return mgr;
    }

    /**
     * 拷贝云盘中的文件到另一个文件夹, 返回新文件的真正的file_id
     *
     * @param ocdFileId 文件id
     * @param fileSpace 空间
     */
    public Observable<String> copyCDiskFile2(long ocdFileId, int fileSpace, long fileId, long fatherId) {
        // Observable.create is cold, so nothing reaches the server until subscription, and the
        // blocking client call runs again on every subscribe, on whatever thread subscribes, since
        // no scheduler is set here.
        return Observable.create(emitter -> {
            // The emitter is handed to the check, and the client is called only when it returns
            // true; otherwise this lambda emits nothing on its own.
            if (isThereInternetConnection(emitter)) {
                StringHolder holderId = new StringHolder();
                // The int space is narrowed to a byte, so only values from -128 to 127 pass
                // unchanged; for example 300 would arrive as 44.
                int ret = FileOptCenterClient.get().copyCDiskFile(ocdFileId, (byte) fileSpace, fileId, fatherId, holderId);
                // A return code of 0 means success and the holder has been filled; any other code
                // is passed on unchanged inside AceException so subscribers can tell the failures
                // apart.
                if (ret == 0) {
                    emitter.onNext(holderId.getValue());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * 云盘拷贝文件
     *
     * @param fileId 云盘fileId
     * @param dirId 要拷贝至的云盘的目录id
     * @param spaceId 要拷贝至的云盘的spaceId
     * @param path 要拷贝的文件路径
     * @param fileName  要拷贝的文件名
     */
    public Completable copyFileToCDisk(long dirId, int spaceId, long fileId, long spaceType, String path, String fileName) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // No out parameter here, so success is signalled only by completion; spaceId is
                // narrowed to a byte the same way as in copyCDiskFile2.
                int ret = FileOptCenterClient.get().copyFile2CDisk(dirId, (byte) spaceId, fileId, spaceType, path, fileName);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * 拷贝文件到群空间
     *
     * @param path 要拷贝的空间文件路径
     * @param spaceId 群空间空间
     * @param dirId 群空间空间dirId
     * @param fileName 要拷贝的文件名
     */
    public Observable<Long> copyFileToGroupSpace(long spaceId, String path, long dirId, String fileName, String md5) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                LongHolder fileId = new LongHolder();
                int ret = FileOptCenterClient.get().copyFile2GSpace(spaceId, path, dirId, fileName, md5, fileId);
                if (ret == 0) {
                    // Emits the id the client wrote into the holder: the id of the new copy in the
                    // group space.
                    emitter.onNext(fileId.getValue());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * 重新拷贝文件
     *
     * @param oldFileId 老文件的id
     * @param copyName    拷贝后的名称
     */
    public Observable<String> copyFileAgain2(String oldFileId, String copyName) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                StringHolder holderId = new StringHolder();
                int ret = FileOptCenterClient.get().copyFileAgain(oldFileId, copyName, holderId);
                if (ret == 0) {
                    emitter.onNext(holderId.getValue());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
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
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                LongHolder newFileId = new LongHolder();
                // target is the only argument narrowed to a byte; size and spaceId go to the
                // client as longs.
                int ret = FileOptCenterClient.get().copyFileCDisk2GSpace(groupId, path, dirId, fileId, spaceId, (byte) target, size, newFileId);
                if (ret == 0) {
                    emitter.onNext(newFileId.getValue());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * 群空间文件拷贝到云盘
     *
     * @param dirId   云盘文件的目录id
     * @param spaceId 云盘文件的spaceId
     * @param fileId  要拷贝的文件id
     */
    public Completable copyGroupSpaceFileToCDisk(long dirId, int spaceId, long fileId, long groupId, long categoryId, long time, String name) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // Completes without a value, so a caller that needs the new file's id has to fetch
                // it separately.
                int ret = FileOptCenterClient.get().copyFileGSpace2CDisk(dirId, (byte) spaceId, fileId, groupId, categoryId, time, name);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * 群空间内部文件拷贝
     *
     * @param groupId 群id
     * @param path    群文件路径
     * @param dirId   群dirId
     */
    public Observable<String> copyGroupSpaceFile(long groupId, String path, long dirId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                StringHolder fileId = new StringHolder();
                int ret = FileOptCenterClient.get().copyGSpaceFile(groupId, path, dirId, fileId);
                if (ret == 0) {
                    emitter.onNext(fileId.getValue());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * 获取直接拷贝文件的下载地址
     *
     * @param fileId    文件id
     * @param fileName  文件名称
     */
    public Observable<String> getDownUrlForCopy(String fileId, String fileName, String ocdFileId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                StringHolder holder = new StringHolder();
                // The client takes ocdFileId before fileName, so the arguments are reordered
                // relative to this method's own parameter order.
                int errCode = FileOptCenterClient.get().getCopyDownUrl(fileId, ocdFileId, fileName, holder);
                if (errCode == 0) {
                    emitter.onNext(holder.getValue());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(errCode));
                }
            }
        });
    }


    /**
     * 上传之前，准备URL
     */
    public Observable<DiskUploadVo> prepareUpload(DiskUploadVo file) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                BooleanHolder isExist = new BooleanHolder();//是否秒传
                StringHolder ossuuid = new StringHolder();
                StringHolder url = new StringHolder();
                StringHolder fileecode = new StringHolder();
                LongHolder qid = new LongHolder();
                StringHolder error = new StringHolder();
                // The holders are out parameters: isExist, the OSS uuid, the URL, the file code
                // and the upload id are written by readyUpload, and the file is mapped to the
                // client's upload info first.
                int ret = FileOptCenterClient.get().readyUpload(
                        GroupSpaceMapper.INSTANCE.toUploadInfo(file),
                        isExist, ossuuid, url, fileecode, qid, error);
                if (ret == 0) {
                    file.isExist = isExist.getValue();
                    file.checkCode = ossuuid.getValue();
                    // A positive upload id takes priority and is stored as decimal text: qid 42
                    // gives uploadUrl "42"; with qid 0 the URL returned by the server is used
                    // instead.
                    if(qid.getValue() > 0) {
                        file.uploadUrl = String.valueOf(qid.getValue());
                    } else  {
                        file.uploadUrl = url.getValue();
                    }
                    // uploadId is stored as returned even when it is 0, so callers can tell which
                    // of the two forms uploadUrl holds by checking whether uploadId is positive.
                    file.uploadId = qid.getValue();
                    file.fileCode = fileecode.getValue();
                    // The same DiskUploadVo that was passed in is filled in place and re-emitted,
                    // so the caller's reference sees these fields too.
                    emitter.onNext(file);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * 上传成功后回调
     */
    public Observable<String> confirmUploadSuccess(String uploadPath) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                StringHolder holderId = new StringHolder();
                StringHolder uuid = new StringHolder();
                // Only the id from holderId is emitted; the uuid written alongside it is not
                // passed on.
                int ret = FileOptCenterClient.get().uploadSuc(uploadPath, holderId, uuid);
                if (ret == 0) {
                    emitter.onNext(holderId.getValue());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }
}
