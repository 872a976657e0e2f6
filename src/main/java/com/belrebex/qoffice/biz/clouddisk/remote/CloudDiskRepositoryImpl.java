/*
 * Runs each cloud disk operation against a remote service and, for many of them, applies the same
 * change to a local repository once the remote call completes. Writes such as delete, rename, move
 * and safe-state changes chain the local update with andThen or doOnComplete, so the local store
 * changes only after the remote Completable finishes and stays untouched if it fails. Reads of
 * recent files, space info and space lists put a local cached result ahead of the remote one in
 * Observable.concat, so subscribers see cached data first. Uploads run as a pipeline: check the
 * local files, ask the server to prepare the upload, then save file entities locally with a
 * WAITING or FINISHED status.
 */
package com.belrebex.qoffice.biz.clouddisk.remote;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.belrebex.base.core.db.entity.CloudDiskFileEntity;
import com.belrebex.base.core.db.entity.RecentFileEntity;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.protocol.clouddiskstruct.CloudDiskCollectionInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskDirPartInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFileDetail;
import com.belrebex.protocol.clouddiskstruct.CloudDiskQueryDir;
import com.belrebex.protocol.clouddiskstruct.CloudDiskRecycleInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskStatInfo;
import com.belrebex.qoffice.biz.clouddisk.DiskTaskManager;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.CloudDiskSpaceVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.qoffice.biz.clouddisk.model.DiskIndexInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskUploadVo;
import com.belrebex.qoffice.biz.clouddisk.model.PreViewFileVO;
import com.belrebex.qoffice.biz.clouddisk.model.RecentFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.ShareGroupUserVo;
import com.belrebex.qoffice.biz.clouddisk.model.ShareMemberVo;
import com.belrebex.qoffice.biz.clouddisk.model.VisibleRangeItemVo;
import com.belrebex.qoffice.biz.clouddisk.model.mapper.CloudDiskMapper;
import com.belrebex.qoffice.biz.contacts.data.impl.ContactsDataRepository;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import app.core.service.locator.ServiceLocator;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public class CloudDiskRepositoryImpl implements CloudDiskService {

    /**
     * Receives every server call; a new instance is built for each repository object.
     */
    private CloudDiskRemoteService remoteSource;
    /**
     * Local cache taken from ServiceLocator once, at construction; several methods instead fetch
     * the repository from ServiceLocator again on each call.
     */
    private CloudDiskRepository localSource;

    public CloudDiskRepositoryImpl() {
        remoteSource = new CloudDiskRemoteService();
        localSource = ServiceLocator.getInstance().getCloudDiskRepository();
    }

    /**
     * Returns a raw Function that turns a server-prepared DiskUploadVo into a stored file entity
     * and its view object. parentId is used only as the lookup key for an existing entity, and
     * dirId becomes the entity's parentId; refreshFileInfo passes the item's own id as that key.
     */
    private Function createUploadEntityMapper(long orgId, int shareType, long shareId, long parentId, 
                                                    long dirId) {
        return new Function<DiskUploadVo, DiskFileInfoVo>() {
            @Override
            public DiskFileInfoVo apply(DiskUploadVo o) throws Exception {
                boolean update = false;
                // A found entity is updated in place and keeps every field not set below,
                // including its old status, which the ERROR check further down depends on.
                CloudDiskFileEntity fileInfo = localSource.queryFile(orgId, shareType, 
                        shareId, parentId);
                if (fileInfo != null) {
                    update = true;
                } else {
                    fileInfo = new CloudDiskFileEntity();
                }
                fileInfo.isDir = false;
                fileInfo.fileId = o.fileId;
                fileInfo.total = o.fileSize;
                fileInfo.localPath = o.localPath;
                fileInfo.shareId = shareId;
                fileInfo.md5 = o.getHashval();
                fileInfo.shareType = shareType;
                fileInfo.parentId = dirId;

                // The name must be set before setThumbUrl, which reads the extension from the
                // entity name rather than from the local path.
                fileInfo.name = o.name;
                fileInfo.time = System.currentTimeMillis();
                setThumbUrl(fileInfo, o.localPath);
                // A positive uploadId takes precedence and is stored as its decimal string, so
                // uploadId 42 gives uploadUrl "42"; otherwise the server's uploadUrl is used as
                // is.
                if (o.uploadId > 0) {
                    fileInfo.uploadUrl = String.valueOf(o.uploadId);
                } else {
                    fileInfo.uploadUrl = o.uploadUrl;
                }
                // An empty uploadUrl marks the file FINISHED; any other value puts it in WAITING.
                if (!TextUtils.isEmpty(fileInfo.uploadUrl)) {
                    // Only an existing entity left in ERROR has uploadSize reset to 0, so its
                    // progress restarts from zero; other WAITING entities keep their uploadSize.
                    if (fileInfo.status == DiskFileState.ERROR.value()) {
                        fileInfo.uploadSize = 0;
                    }
                    fileInfo.status = DiskFileState.WAITING.value();
                } else {
                    fileInfo.status = DiskFileState.FINISHED.value();
                }

                fileInfo.mimeType = o.mimeType;
                fileInfo.orgId = orgId;
                // Updates the entity when the lookup found one and inserts it otherwise, so the
                // same key is not saved twice.
                if (update) {
                    ServiceLocator.getInstance().getCloudDiskRepository().updateFile(fileInfo);
                } else {
                    ServiceLocator.getInstance().getCloudDiskRepository().saveFile(fileInfo);
                }
                return CloudDiskMapper.INSTANCE.entity2CloudDiskFileInfo(fileInfo);
            }
        };
    }

    @Override
    public Completable deleteFiles(long orgId, int shareType, long shareId, long dirId,
                                    List<? extends BaseFileInfo> list) {
        // Every selected id goes into fileIds for the local delete, but the server is sent only
        // directories and files whose status is FINISHED; a file in any other status, such as a
        // waiting upload, is removed locally only. An empty list still makes the remote call, with
        // empty id lists.
        ArrayList<Long> dirList = new ArrayList<>();
        ArrayList<Long> fileList = new ArrayList<>();
        ArrayList<Long> fileIds = new ArrayList<>();
        if (CollectionUtils.isNotEmptyCollection(list)) {
            for (BaseFileInfo baseFileInfo : list) {
                fileIds.add(baseFileInfo.id);
                if (baseFileInfo.isDir) {
                    dirList.add(baseFileInfo.id);
                } else if (baseFileInfo.status == DiskFileState.FINISHED.value()) {
                    fileList.add(baseFileInfo.id);
                }
            }
        }
        // The local delete is subscribed only after the remote delete completes, so a remote error
        // leaves the cache unchanged.
        return remoteSource.delOrgData2(orgId, shareType, shareId, dirId, dirList, fileList)
                .andThen(localSource.deleteFiles(orgId, shareType, shareId, fileIds));
    }

    @Override
    public Observable<List<RecentFileInfo>> getRecentFiles(boolean update) {
        // Passes ignoreLocal as false, so a refresh first emits the cached list and then the
        // refreshed one.
        return getRecentFilesWithFilter(update, false);
    }

    /**
     * If update is false, only the cached list is returned. If update is true and ignoreLocal is
     * true, only the refreshed list is returned. Otherwise the cached snapshot and the refresh are
     * both handed to Observable.concat.
     */
    @Override
    public Observable<List<RecentFileInfo>> getRecentFilesWithFilter(boolean update, boolean ignoreLocal) {
        // Saves the server's public files with the second saveRecentFiles argument true, while
        // user recent files below use false, and then re-reads the whole cached list.
        Observable<List<RecentFileInfo>> publicObserver = remoteSource.getPublicFile2().flatMap(list -> {
            ArrayList<RecentFileEntity> recentFileEntities = CloudDiskMapper.INSTANCE.toRecentFileEntitys(list);
            ServiceLocator.getInstance().getCloudDiskRepository().saveRecentFiles(recentFileEntities, true);
            return queryRecentFiles();
        });
        // pair.second holds keys removed from the cache and pair.first holds entries saved to it;
        // either part is skipped when empty.
        Observable<List<RecentFileInfo>> userObserver = remoteSource.getUserRecentUsed2().flatMap(pair -> {
            if (CollectionUtils.isNotEmptyCollection(pair.second)) {
                ServiceLocator.getInstance().getCloudDiskRepository().deleteRecentFiles(pair.second);
            }
            if (CollectionUtils.isNotEmptyCollection(pair.first)) {
                ArrayList<RecentFileInfo> list = CloudDiskMapper.INSTANCE.toRecentFileInfos(pair.first);
                ArrayList<RecentFileEntity> recentFileEntities = CloudDiskMapper.INSTANCE.toRecentFileEntitys(list);
                ServiceLocator.getInstance().getCloudDiskRepository().saveRecentFiles(recentFileEntities, false);
            }
            // The empty string is only a signal; DelayedResultFunction ignores it and switches to
            // publicObserver, so the public fetch starts only after the user-recent writes and its
            // re-read list is what this chain emits.
            return Observable.just("");
        }).flatMap(new DelayedResultFunction(publicObserver));

        if (update) {
            if (ignoreLocal) {
                return userObserver;
            } else {
                // The cached snapshot is emitted first; userObserver is subscribed only once that
                // one-item snapshot completes.
                return Observable.concat(queryRecentFiles(), userObserver);
            }
        }
        return queryRecentFiles();
    }

    private Observable<List<RecentFileInfo>> queryRecentFiles() {
        // Observable.just evaluates its argument right away, so the cache is read when this method
        // is called, not when the result is subscribed.
        return Observable.just(ServiceLocator.getInstance().getCloudDiskRepository().getRecentFiles());
    }

    @Override
    public Observable<Object> setShareWatermark(long orgId, long spaceId, Boolean open) {
        return remoteSource.setOrgShareWatermark2(orgId, spaceId, open);
    }

    @Override
    public Completable deleteRecentFile(String key) {
        // The cached entry is removed in doOnComplete, so it disappears only after the server
        // confirms the delete.
        return remoteSource.delRecentUsed2(key)
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        ServiceLocator.getInstance().getCloudDiskRepository().deleteRecentFile(key);
                    }
                });
    }

    @Override
    public Completable copyEntries(int targetType, long targetShareId,
                                      long targetDirId, int shareType, long shareId, long
                                              dirId, ArrayList<Long> fileIds, long orgId) {
        // Only the server is called; no local entry is created for the copies.
        return remoteSource.collectFile2(targetType, targetShareId, targetDirId, shareType,
                shareId, dirId, fileIds, orgId);
    }

    /**
     * Unlike deleteFiles, the status is not checked, so an unfinished file is also sent to the
     * server. Exactly one of dirList and fileList gets the id, so largeIntegers ends up holding
     * that single id for the local delete.
     */
    public Completable deleteFile(DiskFileInfoVo fileInfoVo) {
        ArrayList<Long> largeIntegers = new ArrayList<>();
        ArrayList<Long> dirList = new ArrayList<>();
        ArrayList<Long> fileList = new ArrayList<>();

        if (fileInfoVo.isDir) {
            dirList.add(fileInfoVo.id);
        } else {
            fileList.add(fileInfoVo.id);
        }

        if (CollectionUtils.isNotEmptyCollection(dirList)) {
            largeIntegers.addAll(dirList);
        }
        if (CollectionUtils.isNotEmptyCollection(fileList)) {
            largeIntegers.addAll(fileList);
        }

        return remoteSource.delOrgData2(fileInfoVo.orgId, fileInfoVo.shareType, fileInfoVo.shareId,
                fileInfoVo.dirId, dirList, fileList).andThen(localSource.deleteFiles(fileInfoVo.orgId,
                fileInfoVo.shareType, fileInfoVo.shareId, largeIntegers));
    }

    @Override
    public Completable deleteVisibleRange(long targetOrgId, long targetId, ArrayList<String> names,
                                      ArrayList<Long> ids) {
        return remoteSource.delOrgDirVisible2(targetOrgId, targetId, names, ids);
    }

    @Override
    public Observable<Pair<ArrayList<VisibleRangeItemVo>, ArrayList<VisibleRangeItemVo>>> getVisibleRange(long orgId, long id) {
        // Converts the server's two maps into item lists, org entries keyed by Long and user
        // entries keyed by String. TreeMap iterates in ascending key order, so both lists come out
        // sorted by id, and a map that isNotEmptyMap rejects yields an empty list.
        return remoteSource.getOrgDirVisible2(orgId, id).map(new Function<Pair<TreeMap<Long, String>, TreeMap<String, String>>,
                Pair<ArrayList<VisibleRangeItemVo>, ArrayList<VisibleRangeItemVo>>>() {
            @Override
            public Pair<ArrayList<VisibleRangeItemVo>,
                    ArrayList<VisibleRangeItemVo>> apply(Pair<TreeMap<Long, String>, TreeMap<String, String>> pair) throws Exception {

                ArrayList<VisibleRangeItemVo> orgList = new ArrayList<>();
                ArrayList<VisibleRangeItemVo> userList = new ArrayList<>();

                TreeMap<Long, String> orgMap = pair.first;
                TreeMap<String, String> userMap = pair.second;

                if (CollectionUtils.isNotEmptyMap(orgMap)) {
                    Set<Long> orgIds = orgMap.keySet();
                    for (long o : orgIds) {
                        orgList.add(new VisibleRangeItemVo(o, orgMap.get(o)));
                    }
                }
                if (CollectionUtils.isNotEmptyMap(userMap)) {
                    Set<String> userIds = userMap.keySet();
                    for (String u : userIds) {
                        userList.add(new VisibleRangeItemVo(u, userMap.get(u)));
                    }
                }
                return new Pair<>(orgList, userList);
            }
        });
    }

    @Override
    public Observable<List<DiskFileInfoVo>> searchByKeyword(String key, long orgId) {
        return remoteSource.searchAllFiles(key, orgId);
    }

    @Override
    public Observable<DiskFileInfoVo> renameFile(boolean isDir, long orgId, int shareType,
                                                    long shareId, long itemId, String name) {
        // isDir selects the remote call and is also passed to the local query.
        if (isDir) {
            return remoteSource.modifyOrgDirName2(orgId, shareType, shareId, itemId, name).andThen(localSource.renameFile(orgId, 
                    shareType, shareId, itemId, name, isDir));
        } else {
            return remoteSource.modifyOrgFileName2(orgId, shareType, shareId, itemId, name).andThen(localSource.renameFile(orgId, 
                    shareType, shareId, itemId, name, isDir));
        }
    }

    @Override
    public Observable<CloudDiskSpaceVo> createOrRenameSpace(boolean isCreate, long orgId, long shareId, 
                                                         String name) {
        // A created space comes only from the remote call, which uses orgId and name but
        // ignores shareId.
        if (isCreate) {
            return remoteSource.addOrgShare2(orgId, name);
        } else {
            // Renaming waits for the server to complete before renaming the cached space; creation
            // in the branch above writes nothing locally.
            return remoteSource.modifyOrgShareName2(orgId, shareId, name).andThen(ServiceLocator.getInstance().getCloudDiskRepository().renameSpace(orgId, shareId, name));
        }
    }

    @Override
    public Observable<Pair<Boolean, CloudDiskSpaceVo>> getSpaceInfo(long orgId) {
        // The Boolean in each pair is false for the cached value and true for the server value.
        // The cache is queried with 2 here and with 4 in getSpaceList; only the first cached space
        // is used, and an empty result still emits a blank CloudDiskSpaceVo.
        Observable<Pair<Boolean, CloudDiskSpaceVo>> localObservable = localSource.observeSpaces(orgId, 2)
                .map(new Function<List<CloudDiskSpaceVo>, Pair<Boolean, CloudDiskSpaceVo>>() {
                    @Override
                    public Pair<Boolean, CloudDiskSpaceVo> apply(List<CloudDiskSpaceVo> spaceInfoVos)
                            throws Exception {
                        if (CollectionUtils.isNotEmptyCollection(spaceInfoVos)) {
                            CloudDiskSpaceVo spaceInfoVo = spaceInfoVos.get(0);
                            return new Pair<>(false, spaceInfoVo);
                        }
                        return new Pair<>(false, new CloudDiskSpaceVo());
                    }
                });
        Observable<Pair<Boolean, CloudDiskSpaceVo>> remoteObservable = remoteSource.getOrgPublicData2(orgId)
                .map(new Function<CloudDiskSpaceVo, Pair<Boolean, CloudDiskSpaceVo>>() {
                    @Override
                    public Pair<Boolean, CloudDiskSpaceVo> apply(CloudDiskSpaceVo spaceInfoVo) throws Exception {
                        return new Pair<>(true, spaceInfoVo);
                    }
                });
        // concat subscribes to the remote source only after the local one completes, so the cached
        // pair always comes first.
        return Observable.concat(localObservable, remoteObservable);
    }

    @Override
    public Observable<CloudDiskStatInfo> getStatInfo() {
        return remoteSource.getUserStorageInfo2();
    }

    @Override
    public Observable<ArrayList<CloudDiskCollectionInfo>> getCollections(long orgId, int offset, int limit) {
        return remoteSource.getCollectionData2(orgId, offset, limit);
    }

    @Override
    public Completable deleteOrQuitShare(boolean isDelete, long orgId, long shareId) {
        if (isDelete) {
            // This branch runs only when isDelete is true, so delOrgShare2 always receives true;
            // quitting a share goes to a separate remote call.
            return remoteSource.delOrgShare2(orgId, shareId, isDelete);
        } else {
            return remoteSource.quitOrgShareMember2(orgId, shareId);
        }
    }

    @Override
    public Completable setSafe(long orgId, int type,
                                         long shareId, boolean status, long dirId) {
        // The cached safe state changes only after the server accepts it; this passes dirId with
        // true, whereas setFileSafe passes fileId with false.
        return remoteSource.setSafe2(orgId, type,
                shareId, status, dirId).andThen(localSource.updateSafeState(orgId, type, shareId, dirId, true, status));
    }

    /**
     * Type 1 takes the personal path, which uses only fileId and overwrite.
     */
    public Completable finishUpload(long orgId, int type, long shareId, long fileId,
                                         boolean overwrite) {
        if (type == 1) {
            return remoteSource.uploadUserEnd2(fileId, overwrite);
        } else {
            // Shared spaces also send orgId, type and shareId to the server.
            return remoteSource.uploadOrgEnd2(orgId, type, shareId, fileId, overwrite);
        }
    }

    @Override
    public Completable addDirAdmins(long orgId, long dirId, ArrayList<String> uids) {
        return remoteSource.addOrgDirAdmin2(orgId, dirId, uids);
    }

    @Override
    public Completable setDirAdmins(long orgId, long dirId, ArrayList<String> uids) {
        return remoteSource.setOrgDirAdmin2(orgId, dirId, uids);
    }

    @Override
    public Observable<Pair<DiskFileInfoVo, List<DiskFileInfoVo>>> getDirContents(long orgId, 
                                                                                 int type,
                                                                                 long shareId,
                                                                                 long dirId,
                                                                                 int sort) {
        // Only pair.first from the server is kept; the child list is read from the local
        // repository's finished files for the same dir, ordered by sort.
        return remoteSource.getOrgData2(orgId, type, shareId, dirId).map(new Function<Pair<DiskFileInfoVo, ?>,
                Pair<DiskFileInfoVo, List<DiskFileInfoVo>>>() {
            @Override
            public Pair<DiskFileInfoVo, List<DiskFileInfoVo>> apply(Pair<DiskFileInfoVo, ?> pair) throws Exception {
                return new Pair<>(pair.first, localSource.queryFinishedFiles(orgId, type, shareId, dirId, sort));
            }
        });
    }

    private void setThumbUrl(CloudDiskFileEntity fileInfo, String localPath) {
        String fileName = fileInfo.getName();
        String suffix = FileUtils.getExtensionName(fileName);
        List<String> imgTypes = Arrays.asList("jpg", "jpeg", "bmp", "png");
        if (imgTypes.contains(suffix)) {
            fileInfo.thumbUrl = "file:///" + localPath;
        }
    }

    public Observable<TreeMap<String, String>> getDirAdmins(long orgId, long shareId) {
        return remoteSource.getOrgDirAdmin2(orgId, shareId);
    }

    @Override
    public Observable<DiskFileInfoVo> createDir(long orgId, int type, long shareId, 
                                                   long dirId, boolean safeStatus,
                                                   String dirName) {
        return remoteSource.addOrgDir2(orgId, type, shareId, dirId, safeStatus, dirName);
    }

    @Override
    public Completable moveFiles(final long orgId, final int type, final long shareId, final long locationId,
                               final long newDirId, final List<? extends BaseFileInfo> list) {
        ArrayList<Long> dirLists = new ArrayList<>();
        ArrayList<Long> fileLists = new ArrayList<>();
        // The local move gets directory ids first, then file ids.
        final ArrayList<Long> listModel = new ArrayList<>();
        splitFileIds(list, dirLists, fileLists);
        listModel.addAll(dirLists);
        listModel.addAll(fileLists);
        // The cache moves the items only after the server move completes.
        return remoteSource.moveOrgData2(orgId, type, shareId, locationId, dirLists, fileLists, newDirId).andThen(localSource.moveFiles(orgId, type, shareId, locationId, newDirId, listModel));
    }

    /**
     * Appends to the caller's lists without clearing them and, unlike deleteFiles, ignores each
     * item's status.
     */
    private void splitFileIds(List<? extends BaseFileInfo> list, ArrayList<Long> dirList,
                              ArrayList<Long> fileList) {
        if (CollectionUtils.isNotEmptyCollection(list)) {
            for (BaseFileInfo model : list) {
                if (model.isDir) {
                    dirList.add(model.id);
                } else {
                    fileList.add(model.id);
                }
            }
        }
    }

    public Observable<DiskUploadVo> prepareUpload(DiskFileInfoVo fileInfoVo) {
        // The emitted path is not used; the file is read again from fileInfoVo.localPath, and the
        // existence check runs at subscription, so a missing file reaches subscribers as onError
        // with FileNotFoundException.
        return Observable.just(fileInfoVo.localPath).map(new Function<String, DiskUploadVo>() {
            @Override
            public DiskUploadVo apply(String path) throws Exception {
                File file = new File(fileInfoVo.localPath);
                if (!file.exists()) {
                    throw new FileNotFoundException("file not find");
                }
                return new DiskUploadVo(file, fileInfoVo.name, fileInfoVo.hashval);
            }
        });
    }

    @Override
    public Observable<DiskFileInfoVo> refreshFileInfo(DiskFileInfoVo item) {
        // Safe mode is always off here. The chain checks the local file, asks the server to
        // prepare the upload, then updates or saves the entity, using item.id as the lookup key
        // and item.dirId as the parent.
        boolean isSafe = false;
        return prepareUpload(item).flatMap(chooseUploadFunction(item.orgId, item.shareType, item.shareId, isSafe, item.dirId))
                .map(createUploadEntityMapper(item.orgId, item.shareType, item.shareId, item.id, item.dirId));
    }

    @Override
    public Completable setShareMembers(long orgId, long shareId, int memberType, ArrayList<String> uids,
                                         ArrayList<Long> deptIds) {
        return remoteSource.setOrgShareMember2(orgId, shareId, memberType, uids, deptIds);
    }

    @Override
    public Observable<String> getNewFileUrl(long orgId, long shareType, long spaceId, long dirId, String fileName) {
        return remoteSource.getNewFileUrl(orgId, shareType, spaceId, dirId, fileName);
    }

    @Override
    public Observable<ArrayList<CloudDiskRecycleInfo>> getRecycleFiles(long orgId) {
        // Requests only page 1 with 999 entries per page, so at most one page of recycle items is
        // returned.
        int pageCount = 999;
        int pageNum = 1;
        return remoteSource.getRecycleData2(orgId, pageNum, pageCount);
    }

    @Override
    public Completable deleteFromRecycle(long orgId, byte shareType, long shareId, ArrayList<Long> dirIds,
                                            ArrayList<Long> fileIds) {
        return remoteSource.delRecycle2(orgId, shareType, shareId, dirIds, fileIds);
    }

    @Override
    public Completable restoreFromRecycle(long orgId, byte shareType, long shareId, ArrayList<Long> dirIds,
                                             ArrayList<Long> fileIds) {
        return remoteSource.regainRecycle2(orgId, shareType, shareId, dirIds, fileIds);
    }

    @Override
    public Completable setFileCollect(final boolean isCollect, final long orgId, final int shareType, final long shareId,
                                    final long fileId, final long dirId) {
        // The cached collect flag changes only after the server call completes.
        return remoteSource.collectOrCancel(isCollect, orgId, shareType, shareId, fileId, dirId).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                ServiceLocator.getInstance().getCloudDiskRepository().setFileCollect(isCollect, orgId, shareType, shareId, fileId, dirId);
            }
        });
    }

    /**
     * shareType 1 selects the personal upload call, which sends only dirId and the file; any other
     * value sends org, share and safe settings as well.
     */
    private Function chooseUploadFunction(final long orgId, final int shareType,
                                                final long shareId, final boolean isSafe,
                                                final long dirId) {
        Function function;
        if (shareType == 1) {
            function = new Function<DiskUploadVo, ObservableSource<DiskUploadVo>>() {
                @Override
                public ObservableSource<DiskUploadVo> apply(DiskUploadVo o) throws Exception {
                    return remoteSource.readyUploadUser2(dirId, o);
                }
            };
        } else {
            function = new Function<DiskUploadVo, ObservableSource<DiskUploadVo>>() {
                @Override
                public ObservableSource<DiskUploadVo> apply(DiskUploadVo o) throws Exception {
                    return remoteSource.readyUploadOrgFile(orgId, shareType,
                            shareId, dirId, isSafe, o);
                }
            };
        }
        return function;
    }

    @Override
    public Observable<String> getOtherDownloadUrl(String toUid, long orgId, long fileId, 
                                          int downType, String name) {
        // An empty name fails at once with a fixed message and no server call. Otherwise orgId 0
        // selects the per-user download link and any other orgId the org one.
        if (TextUtils.isEmpty(name)) {
            return Observable.error(new Exception("文件已不存在，操作失败"));
        } else {
            if (orgId == 0) {
                return remoteSource.getOtherUserDownUrl2(toUid, fileId, downType, name);
            } else {
                return remoteSource.getOtherOrgDownUrl2(toUid, orgId, fileId, downType, name);
            }
        }
    }

    @Override
    public Observable<String> getDownloadUrl(long orgId, int shareType, long shareId,
                                             long fileId, int downType) {
        // A shareType of 1 selects the personal link, which uses only fileId and downType.
        if (shareType == 1) {
            return remoteSource.getSelfDownUrl2(fileId, downType);
        } else {
            return remoteSource.getOrgDownUrl2(orgId, shareType, shareId, fileId, downType);
        }
    }

    @Override
    public Observable<List<DiskFileInfoVo>> searchFiles(long orgId, long shareId, int type,
                                                          long dirId, String word) {
        return remoteSource.searchFiles(orgId, shareId,
                type, dirId, word);
    }

    /**
     * Uploads a batch in three steps: validate the local paths, let the server prepare all of them
     * in one call, then save one entity per result in a single saveFiles call. Each entity is new,
     * unlike the update-or-insert path in createUploadEntityMapper, and also records uploadId, the
     * current uid and uploadPaths.
     */
    @Override
    public Observable<List<DiskFileInfoVo>> prepareUploadList(final long orgId, final int shareType, 
                                                              final long shareId, final long dirId,
                                                              final String[] paths, final String uploadPaths) {
        Function upadateFunction;
        // shareType 1 uses the personal batch call with only dirId; other types send org and share
        // ids with safe mode off.
        if (shareType == 1) {
            upadateFunction = new Function<List<DiskUploadVo>, ObservableSource<List<DiskUploadVo>>>() {
                @Override
                public ObservableSource<List<DiskUploadVo>> apply(List<DiskUploadVo> diskUploadVos) throws Exception {
                    return remoteSource.readyUploadUserList(dirId, diskUploadVos);
                }
            };

        } else {
            boolean isSafe = false;
            upadateFunction = new Function<List<DiskUploadVo>, ObservableSource<List<DiskUploadVo>>>() {
                @Override
                public ObservableSource<List<DiskUploadVo>> apply(List<DiskUploadVo> diskUploadVos) throws Exception {
                    return remoteSource.readyUploadOrgList(orgId, shareType, shareId, dirId, isSafe, diskUploadVos);
                }
            };
        }
        return Observable.just(paths).map(new Function<String[], List<DiskUploadVo>>() {
            @Override
            public List<DiskUploadVo> apply(String[] strings) throws Exception {
                List<DiskUploadVo> diskUploadVos = new ArrayList<>();
                // The first missing or empty file aborts the whole batch before any server call,
                // so a batch is never partly prepared.
                for (String p : strings) {
                    File file = new File(p);
                    if (!file.exists()) {
                        throw new FileNotFoundException(file.getName());
                    }
                    if (file.length() == 0) {
                        // An empty file fails with AceException carrying a localized message from
                        // the app resources.
                        throw new AceException(AppContext.getApplication().getBaseContext().getString(R.string.disk_upload_file_size_is_0));
                    }
                    diskUploadVos.add(new DiskUploadVo(file));
                }
                return diskUploadVos;
            }
        }).flatMap(upadateFunction).map(new Function<List<DiskUploadVo>, List<DiskFileInfoVo>>() {
            @Override
            public List<DiskFileInfoVo> apply(List<DiskUploadVo> diskUploadVos) throws Exception {
                List<CloudDiskFileEntity> diskFileEntities = new ArrayList<>();
                for (DiskUploadVo diskUploadVo : diskUploadVos) {
                    CloudDiskFileEntity fileInfo = new CloudDiskFileEntity();
                    fileInfo.isDir = false;
                    fileInfo.fileId = diskUploadVo.fileId;
                    fileInfo.total = diskUploadVo.fileSize;
                    fileInfo.localPath = diskUploadVo.localPath;
                    fileInfo.shareId = shareId;
                    fileInfo.md5 = diskUploadVo.getHashval();
                    fileInfo.shareType = shareType;
                    fileInfo.parentId = dirId;

                    fileInfo.name = diskUploadVo.name;
                    fileInfo.time = System.currentTimeMillis();
                    fileInfo.uploadUrl = diskUploadVo.uploadUrl;
                    fileInfo.mimeType = diskUploadVo.mimeType;
                    fileInfo.orgId = orgId;
                    fileInfo.isSafe = false;
                    fileInfo.uploadId = diskUploadVo.uploadId;
                    fileInfo.uid = AccountManager.getInstance().getUid();
                    fileInfo.yunPaths = uploadPaths;

                    setThumbUrl(fileInfo, diskUploadVo.localPath);
                    // A result with no uploadUrl and uploadId 0 or below is FINISHED. Otherwise it
                    // is WAITING, and a positive uploadId replaces uploadUrl with its decimal
                    // string, so uploadId 7 gives "7".
                    if (TextUtils.isEmpty(diskUploadVo.uploadUrl) && diskUploadVo.uploadId <= 0) {
                        fileInfo.status = DiskFileState.FINISHED.value();
                    } else {
                        fileInfo.status = DiskFileState.WAITING.value();
                        if (diskUploadVo.uploadId > 0) {
                            fileInfo.uploadUrl = String.valueOf(diskUploadVo.uploadId);
                        }
                    }
                    diskFileEntities.add(fileInfo);
                }
                ServiceLocator.getInstance().getCloudDiskRepository().saveFiles(diskFileEntities);
                return CloudDiskMapper.INSTANCE.entity2CloudDiskFileInfos(diskFileEntities);
            }
        });
    }

    @Override
    public Observable<ShareMemberVo> getShareMember(long orgId, long shareId) {
        return remoteSource.getOrgShareInfo2(orgId, shareId);
    }

    @Override
    public Completable deleteDirAdmins(long orgId, long shareId, ArrayList<String> uids) {
        return remoteSource.delOrgDirAdmin2(orgId, shareId, uids);
    }

    @Override
    public Observable<PreViewFileVO> getPreviewInfo(long orgId, int type, long shareId, long targetId) {
        return remoteSource.getOrgShareFileOptType2(orgId, type, shareId, targetId);
    }

    @Override
    public Completable cancelUpload(final DiskFileInfoVo diskFileInfo, boolean isDelete) {
        // The task keyed by the file's uploadUrl is cancelled when the Completable is subscribed,
        // not when this method is called; no server call is made.
        Completable completable = Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter e) throws Exception {
                DiskTaskManager.getInstance().cancelCall(diskFileInfo.uploadUrl);
                e.onComplete();
            }
        });
        // With isDelete true, the cached entity is deleted only after the cancel step completes.
        if (isDelete) {
            completable = completable.andThen(ServiceLocator.getInstance().getCloudDiskRepository().deleteFile(diskFileInfo));
        }
        return completable;
    }

    @Override
    public Observable<CloudDiskFileDetail> getFileDetail(long orgId, long shareType, long shareId, long fileId) {
        return remoteSource.getFileDetail2(orgId, shareType, shareId, fileId);
    }

    @Override
    public Observable<String> getDirPath(long orgId, int type, long shareId, long dirId) {
        return remoteSource.getDirPath2(orgId, type, shareId, dirId);
    }

    @Override
    public Observable<String> getFileInitUrl(DiskFileInfoVo diskFileInfo) {
        return remoteSource.getFileInitUrl(diskFileInfo);
    }

    @Override
    public Observable<Integer> getCommentCount(long fileId) {
        return remoteSource.getCommentCount2(fileId);
    }

    @Override
    public Completable clearRecycle(long orgId) {
        return remoteSource.clearRecycle2(orgId);
    }

    public Completable finishStorageUpload(long orgId, long fileId, boolean success) {
        return remoteSource.uploadEnd2(orgId, fileId, success);
    }

    @Override
    public Completable transferShareCreator(long orgId, long shareId, String destUid) {
        return remoteSource.transferOrgShareCreator(orgId, shareId, destUid);
    }

    @Override
    public Completable setFileSafe(long orgId, int type, long shareId,
                                      boolean status, long dirId, long fileId) {
        // Updates the cached safe state only after the server accepts the change, passing fileId
        // with false for the fifth argument.
        return remoteSource.setFileSafe2(orgId, type, shareId,
                status, dirId, fileId).andThen(localSource.updateSafeState(orgId, type, shareId, fileId, false, status));
    }

    @Override
    public Observable<List<CloudDiskSpaceVo>> getSpaceList(long orgId) {
        // Emits the cached spaces, queried with 4, before the server list; the server is
        // subscribed only after the local source completes.
        return Observable.concat(localSource.observeSpaces(orgId, 4), remoteSource.getOrgShareData2(orgId));
    }

    @Override
    public Completable addVisibleRange(long orgId, long shareId, ArrayList<String> userList, ArrayList<Long> groupList) {
        return remoteSource.addOrgDirVisible2(orgId, shareId, userList, groupList);
    }

    @Override
    public Completable setVisibleRange(long orgId, long shareId, ArrayList<String> userList, ArrayList<Long> groupList) {
        return remoteSource.setOrgDirVisible2(orgId, shareId, userList, groupList);
    }

    @Override
    public Observable<Pair<Boolean, List<ShareGroupUserVo>>> getShareGroupUsers(long orgId, long id) {

        // The one-element array lets the lambdas set a flag that the final map reads; each call
        // gets its own flag.
        final Boolean[] self = {false};
        final String myUid = AccountManager.getInstance().getUid();

        // 获取管理员列表
        Observable<List<ShareGroupUserVo>> adminObservable = new ContactsDataRepository().getAdminInfos(orgId)
                .map(new Function<List<AdminInfo>, List<ShareGroupUserVo>>() {
                    @Override
                    public List<ShareGroupUserVo> apply(List<AdminInfo> adminInfoList) throws Exception {
                        List<ShareGroupUserVo> list = new ArrayList<>();
                        if (!CollectionUtils.isEmptyCollection(adminInfoList)) {
                            for (AdminInfo adminInfo : adminInfoList) {
                                List<Integer> roles = adminInfo.getRoles();
                                // Only admins with role value 0 or 5 are kept; while they are
                                // scanned, the flag is set if one of them is the current user.
                                if (!CollectionUtils.isEmptyCollection(roles) && (roles.contains(0) || roles.contains(5))) {
                                    if (!self[0] && myUid.equals(adminInfo.getUid())) {
                                        self[0] = true;
                                    }
                                    ShareGroupUserVo item = new ShareGroupUserVo();
                                    // Org admins get type 0 here, while entries from the directory
                                    // admin map get type 1.
                                    item.setType(0);
                                    item.setUid(adminInfo.getUid());
                                    item.setName(adminInfo.getUserName());
                                    list.add(item);
                                }
                            }
                        }
                        return list;
                    }
                });

        // 获取群成员列表
        Observable<List<ShareGroupUserVo>> groupObservable = getDirAdmins(orgId, id)
                .map(new Function<TreeMap<String, String>, List<ShareGroupUserVo>>() {
                    @Override
                    public List<ShareGroupUserVo> apply(TreeMap<String, String> map) throws Exception {
                        List<ShareGroupUserVo> list = new ArrayList<>();
                        if (CollectionUtils.isNotEmptyMap(map)) {
                            Set<String> keys = map.keySet();
                            for (String key : keys) {
                                ShareGroupUserVo item = new ShareGroupUserVo();
                                item.setType(1);
                                item.setUid(key);
                                item.setName(map.get(key));
                                list.add(item);
                            }
                        }
                        return list;
                    }
                });

        Observable<List<ShareGroupUserVo>> ob;
        // The org admin list is fetched and merged only when id is 0, so for any other id the flag
        // stays false. zip appends the directory entries after the admins and removes no
        // duplicates, so a user in both lists appears twice.
        if (id == 0) {
            ob = Observable.zip(adminObservable, groupObservable, (shareGroupUserVos, shareGroupUserVos2) -> {
                List<ShareGroupUserVo> list = new ArrayList<>();

                list.addAll(shareGroupUserVos);
                list.addAll(shareGroupUserVos2);

                return list;
            });
        } else {
            ob = groupObservable;
        }
        return ob.map(new Function<List<ShareGroupUserVo>, Pair<Boolean, List<ShareGroupUserVo>>>() {
            @Override
            public Pair<Boolean, List<ShareGroupUserVo>> apply(List<ShareGroupUserVo> language) throws Exception {
                // With zip, both mapped lists exist before this map runs, so the flag set while
                // scanning admins has already been written.
                return new Pair<>(self[0], language);
            }
        });
    }

    @Override
    public Observable<ArrayList<CloudDiskDirPartInfo>> queryDirParts(ArrayList<CloudDiskQueryDir> cloudDiskQueryDirs) {
        return remoteSource.getBatchDirPartInfo2(cloudDiskQueryDirs);
    }

    @Override
    public Observable<DiskIndexInfoVo> getIndexInfo(ArrayList<Long> ids) {
        return remoteSource.getStorageIndex(ids);
    }

}
