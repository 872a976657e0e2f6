package com.belrebex.qoffice.biz.clouddisk.remote;

import androidx.core.util.Pair;

import com.belrebex.protocol.clouddiskstruct.CloudDiskCollectionInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskDirPartInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFileDetail;
import com.belrebex.protocol.clouddiskstruct.CloudDiskQueryDir;
import com.belrebex.protocol.clouddiskstruct.CloudDiskRecycleInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskStatInfo;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.CloudDiskSpaceVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskIndexInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.PreViewFileVO;
import com.belrebex.qoffice.biz.clouddisk.model.RecentFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.ShareGroupUserVo;
import com.belrebex.qoffice.biz.clouddisk.model.ShareMemberVo;
import com.belrebex.qoffice.biz.clouddisk.model.VisibleRangeItemVo;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Remote cloud-disk operations. Almost every call is scoped by orgId. space or spaceId, together
 * with qoDiskType, selects the disk; qoDiskType 1 is the personal space.
 */
public interface CloudDiskService {


    /**
     *  获取空间列表（企业/个人）
     */
    Observable<List<CloudDiskSpaceVo>> getSpaceList(long orgId);

    /**
     *  获取云盘空间的统计信息
     */
    Observable<CloudDiskStatInfo> getStatInfo();



    /**
     *  Sets the safe mark of a directory, or of the space itself when dirId is 0.
     * @param dirId
     * @param isSafe
     */
    Completable setSafe(long orgId, int diskType, long spaceId, boolean isSafe, long dirId);

    /**
     *  我收藏的(我设置星标的文件列表)
     */
    Observable<ArrayList<CloudDiskCollectionInfo>> getCollections(long orgId, int offset, int limit);
    /**
     *  清空回收站
     */
    Completable clearRecycle(long orgId);


    /**
     *  移动至指定文件夹
     */
    Completable moveFiles(long orgId, int qoDiskType, long space, long dirId, long targetDirId, List<? extends
            BaseFileInfo> sourceList);

    /**
     * Creates a directory.
     */
    Observable<DiskFileInfoVo> createDir(long orgId, int qoDiskType, long space, long dirId, boolean
            safeStatus, String dirName);

    /**
     * Renames a file or directory.
     */
    Observable<DiskFileInfoVo> renameFile(boolean isDir, long orgId, int qoDiskType, long
            space, long itemId, String name);


    /**
     *  取得回收站文件
     */
    Observable<ArrayList<CloudDiskRecycleInfo>> getRecycleFiles(long orgId);


    /**
     *  Sets a directory's admins.
     */
    Completable setDirAdmins(long orgId, long dirId, ArrayList<String> uids);

    /**
     *  Fetches the download URL of another user's or org's file.
     */
    Observable<String> getOtherDownloadUrl(String toUid, long orgId, long fileId, int downType, String
            fileName);

    /**
     *  获取可见范围成员信息
     */
    Observable<Pair<ArrayList<VisibleRangeItemVo>, ArrayList<VisibleRangeItemVo>>>
    getVisibleRange(long orgId, long space);

    /**
     *  获取指定文件（夹）中的文件列表
     */
    Observable<List<DiskFileInfoVo>> searchFiles(long orgId, long space, int qoDiskType, long
            dirId, String key);


    /**
     *  获取分享成员
     */
    Observable<ShareMemberVo> getShareMember(long shareId, long orgId);

    Completable transferShareCreator(long orgId, long shareId, String destUid);


    /**
     *  Adds users and groups to a directory's visible range.
     */
    Completable addVisibleRange(long orgId, long shareId, ArrayList<String> userList, ArrayList<Long> groupList);

    /**
     *  Deletes the shared space when isDelete is true, otherwise leaves it.
     */
    Completable deleteOrQuitShare(boolean isDelete, long orgId, long shareId);

    /**
     * objId names the entry, with the same orgId/qoDiskType/space scoping as createDir.
     */
    Observable<PreViewFileVO> getPreviewInfo(long orgId, int qoDiskType, long space, long objId);

    /**
     * Fetches the web editor URL of a new document named fileName in dirId.
     */
    Observable<String> getNewFileUrl(long orgId, long qoDiskType, long space, long dirId, String
            fileName);


    /**
     *  Sets a directory's visible range.
     */
    Completable setVisibleRange(long orgId, long shareId, ArrayList<String> userList, ArrayList<Long> groupList);

    /**
     *  Fetches the full path of a directory.
     */
    Observable<String> getDirPath(long orgId, int qoDiskType, long space, long dirId);


    /**
     *  Deletes files and directories.
     * @param orgId
     * @param space
     * @param dirId
     * @param files
     */
    Completable deleteFiles(long orgId, int qoDiskType, long space, long dirId, List<? extends BaseFileInfo> files);

    /**
     * Same parameter shape as deleteDirAdmins and setDirAdmins: the entries are strings
     * under a single dirId.
     */
    Completable addDirAdmins(long orgId, long dirId, ArrayList<String> uids);


    /**
     *  Deletes admins from a directory.
     */
    Completable deleteDirAdmins(long orgId, long dirId, ArrayList<String> uids);

    /**
     *  Creates a shared space, or renames it when isCreate is false.
     */
    Observable<CloudDiskSpaceVo> createOrRenameSpace(boolean isCreate, long orgId, long space, String
            name);

    /**
     *  Fetches the user's storage totals and the storage stats of each org in ids.
     * @param ids
     */
    Observable<DiskIndexInfoVo> getIndexInfo(ArrayList<Long> ids);

    /**
     * Collects a file or directory, or cancels its collection.
     * @param isCollect true to collect, false to cancel
     * @param fileId the file's id, or 0 for a directory
     * @param dirId the directory's id, or 0 for a file
     */
    Completable setFileCollect(boolean isCollect, long orgId, int qoDiskType, long space, long fileId, long dirId);

    /**
     * Sets a shared space's members of one type.
     * @param orgId
     * @param shareId
     * @param memberType 2 admins, 3 editors, 5 viewers, 6 downloaders
     */
    Completable setShareMembers(long orgId, long shareId, int memberType, ArrayList<String> uids, ArrayList<Long> deptIds);

    /**
     * 通过关键字搜索
     * @param keyword
     * @param orgId
     */
    Observable<List<DiskFileInfoVo>> searchByKeyword(String keyword, long orgId);

    /**
     *  Fetches a file's download URL; downType 2 is for downloading, 3 for previewing.
     * @param space
     * @param fileId
     */
    Observable<String> getDownloadUrl(long orgId, int qoDiskType, long space, long fileId, int downType);

    /**
     *  校验文件信息
     * @param info
     */
    Observable<DiskFileInfoVo> refreshFileInfo(DiskFileInfoVo info);


    /**
     *  Fetches the online editing URL from file/init.
     * @param fileInfoVo
     */
    Observable<String> getFileInitUrl(DiskFileInfoVo fileInfoVo);


        /**
         *  Fetches a file's comment count.
         * @param fileId
         */
    Observable<Integer> getCommentCount(long fileId);

    /**
     * Turns a shared space's watermark on or off.
     * @param orgId
     * @param spaceId
     * @param open
     */
    Observable<Object> setShareWatermark(long orgId, long spaceId, Boolean open);

    /**
     *  通过id将分享从回收站放回
     */
    Completable restoreFromRecycle(long orgId, byte qoDiskType, long shareId, ArrayList<Long> dirIds, ArrayList<Long> objIds);

    /**
     * Takes the same arguments as restoreFromRecycle. qoDiskType is a byte here, unlike the int
     * used elsewhere, so callers must narrow it.
     */
    Completable deleteFromRecycle(long orgId, byte qoDiskType, long shareId, ArrayList<Long> dirIds, ArrayList<Long> objIds);

    /**
     * User ids are passed as strings but group ids as longs, unlike the Long dirIds of the
     * recycle-bin calls.
     */
    Completable deleteVisibleRange(long orgId, long shareId, ArrayList<String> userList, ArrayList<Long> groupList);

    /**
     *  复制多个文件（夹）至指定文件夹
     *  Copies fileIds from dirId of the space into targetDirId of the target space.
     */
    Completable copyEntries(int targetType, long targetSpace, long targetDirId, int qoDiskType, long space,
                  long dirId, ArrayList<Long> fileIds, long orgId);


    /**
     *  Deletes a recent-file entry.
     * @param key
     */
    Completable deleteRecentFile(String key);

    /**
     * 取得分享空间
     * @param orgId
     */
    Observable<Pair<Boolean, CloudDiskSpaceVo>> getSpaceInfo(long orgId);

    /**
     * The pair holds a single entry first and a list of entries second.
     */
    Observable<Pair<DiskFileInfoVo, List<DiskFileInfoVo>>> getDirContents(long orgId, int qoDiskType, long space, long dirId, int fromType);

    Observable<List<RecentFileInfo>> getRecentFiles(boolean update);

    /**
     * 取得分享人
     * @param sharespaceId
     */
    Observable<Pair<Boolean, List<ShareGroupUserVo>>> getShareGroupUsers(long sharespaceId, long selectOrgId);

    /**
     * getRecentFiles takes only the update flag; this variant adds ignoreLocal.
     */
    Observable<List<RecentFileInfo>> getRecentFilesWithFilter(boolean update, boolean ignoreLocal);

    /**
     * Like setSafe, but for one file: dirId is the directory holding it and fileId the file.
     */
    Completable setFileSafe(long orgId, int diskType, long spaceId, boolean isSafe, long dirId, long fileId);

    /**
     * Prepares the local files at paths for upload into dirId and saves their upload rows.
     * @param qoDiskType
     */
    Observable<List<DiskFileInfoVo>> prepareUploadList(long orgId, int qoDiskType, long space, long dirId, String[] paths, String uploadPaths);


    /**
     * Several CloudDiskQueryDir requests go out in one call, and a single list of
     * CloudDiskDirPartInfo comes back.
     */
    Observable<ArrayList<CloudDiskDirPartInfo>> queryDirParts(ArrayList<CloudDiskQueryDir> query);
    /**
     * Cancels the file's upload call and, when isDelete is set, deletes its local row.
     */
    Completable cancelUpload(DiskFileInfoVo fileInfo, boolean isDelete);

    /**
     *  获取文件详情
     */
    Observable<CloudDiskFileDetail> getFileDetail(long orgId, long qoDiskType, long space, long fileId);

}
