/*
 * Wraps blocking CloudStorageClient calls for the photo feature in RxJava Observables: deleting,
 * renaming and listing files in a folder space, fetching a download URL, and preparing uploads.
 * Each method returns a cold Observable built with Observable.create, so the client call runs only
 * when something subscribes, on whatever thread that subscription uses. Every lambda has the same
 * shape. It checks connectivity through the inherited NetworkChecker, then calls the client. A
 * return code of 0 emits one value and completes, and any other code becomes an AceException
 * error.
 */
package com.belrebex.qoffice.biz.Intelligentphoto.cloud;

import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.cloudstorage.CloudStorageClient;
import com.belrebex.protocol.cloudstoragestruct.CloudStorageFileInfo;
import com.belrebex.protocol.fileoptstruct.FileUploadBaseInfo;
import com.belrebex.protocol.fileoptstruct.FileUploadInfo;
import com.belrebex.qoffice.biz.Intelligentphoto.model.IntelligentBeanInfo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskUploadVo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class CloudFileRepository extends NetworkChecker {
    /**
     * Single shared repository, created lazily by getInstance; the class keeps no other state, so
     * callers share nothing but this object.
     */
    private static CloudFileRepository instance;

    private CloudFileRepository() {}

    /**
     * Checks for null before and again inside the class lock, so the lock is only taken while no
     * instance exists yet.
     */
    public static CloudFileRepository getInstance() {
        if (instance == null) {
            synchronized (CloudFileRepository.class) {
                if (instance == null) {
                    instance = new CloudFileRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Copies the hash, file id, upload URL and upload id returned by readyUpload onto the
     * DiskUploadVo entries that prepareUpload then emits; an empty result list leaves the entries
     * untouched.
     */
    private void fillUploadInfo(List<DiskUploadVo> uploadList, ArrayList<FileUploadInfo> uploadFileInfo) {
        for(FileUploadInfo file : uploadFileInfo){
            for(DiskUploadVo vo :uploadList){
                vo.hashval=file.getHashval();
                vo.fileId=file.getFileId();
                vo.uploadUrl=file.getUploadUrl();
                vo.uploadId=file.getUploadId();
            }
        }
    }

    /**
     * 删除文件
     */
    public Observable deleteFile(final Long fileId, final long folderSpaceId){
        return Observable.create(emitter -> {
            // The client call and every emission happen only when isThereInternetConnection
            // returns true for this emitter; otherwise this lambda emits nothing itself.
            if (isThereInternetConnection(emitter)) {
                int result = CloudStorageClient.get().delFile(fileId,folderSpaceId);
                // A non-zero code from delFile becomes an AceException carrying that code; on
                // success the emitted value is always 0.
                if (result==0){
                    emitter.onNext(result);
                    emitter.onComplete();
                }  else {
                    emitter.onError(new AceException(result));
                }

            }
        });

    }
    /**
     * 获取文件下载地址
     */
    public Observable<String> getDownloadUrl(final long folderSpaceId ,final long fileId){

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                StringHolder holder = new StringHolder();
                // getDownUrl writes the URL into the StringHolder, and it is emitted only after a
                // 0 result; unlike deleteFile, the folder space id comes first here, then the file
                // id.
                int result = CloudStorageClient.get().getDownUrl(folderSpaceId,fileId,2,holder);
                if (result==0){
                    emitter.onNext(holder.getValue());
                    emitter.onComplete();
                }  else {
                    emitter.onError(new AceException(result));
                }

            }
        });
    }

    
    public Observable<IntelligentBeanInfo> getFileList(final Long folderSpaceId, final int pageNum) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<CloudStorageFileInfo> fileInfos = new ArrayList<>();
                IntelligentBeanInfo intelligentBeanInfo = new IntelligentBeanInfo();
                IntHolder ih = new IntHolder();
                // getFiles fills fileInfos with the page's entries and puts an integer into ih,
                // which is stored as the bean's code; both are read only after a 0 result.
                int result = CloudStorageClient.get().getFiles(folderSpaceId, pageNum,20,1, ih, fileInfos);
                if (result == 0) {
                    intelligentBeanInfo.setList(fileInfos);
                    intelligentBeanInfo.setCode(ih.getValue());
                    emitter.onNext(intelligentBeanInfo);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(result));
                }
            }
        });
    }


    //重命名
    public Observable renameFile(final long fileId, final long folderSpaceId, final String fileName){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // On success only the 0 result code is emitted, so subscribers get little beyond
                // completion; other codes arrive as AceException.
                int result = CloudStorageClient.get().modifyFileName(fileId,folderSpaceId,fileName);
                if (result==0){
                    emitter.onNext(result);
                    emitter.onComplete();
                }  else {
                    emitter.onError(new AceException(result));
                }

            }
        });

    }


    public Observable<List<DiskUploadVo>> prepareUpload(final long folderSpaceId, final ArrayList<FileUploadBaseInfo> uploadData, final List<DiskUploadVo> uploadList){
        return Observable.create(emitter ->{
            if (isThereInternetConnection(emitter)){
                ArrayList<FileUploadInfo> uploadFileInfo = new ArrayList<>();
                // readyUpload fills uploadFileInfo with per-file upload details; the caller's own
                // uploadList instance is updated in place and emitted, not a copy.
                int result = CloudStorageClient.get().readyUpload(folderSpaceId,uploadData,1,uploadFileInfo);

                if (result==0){
                    fillUploadInfo(uploadList,uploadFileInfo);
                    emitter.onNext(uploadList);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(result));
                }
            }
        });
    }

}
