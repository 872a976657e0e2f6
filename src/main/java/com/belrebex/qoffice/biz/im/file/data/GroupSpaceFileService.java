package com.belrebex.qoffice.biz.im.file.data;

import com.belrebex.qoffice.biz.clouddisk.CloudDiskUtils;
import com.belrebex.qoffice.biz.clouddisk.model.DiskUploadVo;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * Thin delegate over the GroupSpaceFileManager singleton for uploads into a group's space.
 */
public class GroupSpaceFileService {

    /**
     * Prepares the upload of a local file into the root folder of the group space.
     */
    public Observable<DiskUploadVo> prepareUpload(long groupId, String groupToken, String filePath) {
        return CloudDiskUtils.createUploadObservable(filePath)
                .flatMap(file -> GroupSpaceFileManager.getInstance().prepareUpload(groupId, groupToken, 0L, file));
    }

    /**
     * Tells the server that the upload of fileId has finished.
     */
    public Completable confirmUpload(long groupId, long fileId, boolean finish) {
        return GroupSpaceFileManager.getInstance().finishUpload(groupId, fileId, finish);
    }

    /**
     * Copies file fileId of the source group into dirId of the target group; emits the new file id.
     */
    public Observable<Long> copyGroupFileToGroup(long groupId, String groupToken, long dirId, long fileId, long srcGroupId, String srcGroupToken) {
        return GroupSpaceFileManager.getInstance().uploadOtherFile(groupId, groupToken, dirId, fileId, srcGroupId, srcGroupToken);
    }
}
