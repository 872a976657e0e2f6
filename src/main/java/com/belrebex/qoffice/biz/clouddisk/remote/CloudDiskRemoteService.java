/*
 * Wraps the cloud-disk, comment, storage and user-storage protocol clients, plus two HTTP
 * endpoints, in RxJava Observables and Completables, so each remote call runs only when something
 * subscribes. Nearly every method follows one pattern: check connectivity through the inherited
 * isThereInternetConnection(e), make one blocking client call that fills holder or list
 * out-parameters and returns an int code, then treat 0 as success and turn any other code into
 * AceException(code). Some successful calls also write their result to the cloud-disk repository
 * from ServiceLocator before emitting, so the local cache is updated by the time subscribers
 * react. Search results go through fillFileLocations, which adds a display path and thumbnail to
 * each hit. Upload preparation goes through mergeUploadResults, which copies the server's ids into
 * the caller's records.
 */
package com.belrebex.qoffice.biz.clouddisk.remote;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.db.entity.CloudDiskFileEntity;
import com.belrebex.base.core.db.entity.CloudDiskSpaceEntity;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.protocol.clouddisk.CloudDiskClient;
import com.belrebex.protocol.clouddiskcomment.CloudDiskCommentClient;
import com.belrebex.protocol.clouddiskstruct.CloudDiskCollectionInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskDirInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskDirPartInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFileDetail;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFileInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFilePartInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupDept;
import com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupUser;
import com.belrebex.protocol.clouddiskstruct.CloudDiskPathFile;
import com.belrebex.protocol.clouddiskstruct.CloudDiskPathInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskQueryDir;
import com.belrebex.protocol.clouddiskstruct.CloudDiskQueryFile;
import com.belrebex.protocol.clouddiskstruct.CloudDiskRecycleInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskStatInfo;
import com.belrebex.protocol.cloudstorage.CloudStorageClient;
import com.belrebex.protocol.cloudstoragestruct.CloudStorageFileInfo;
import com.belrebex.protocol.fileoptstruct.FileUploadBaseInfo;
import com.belrebex.protocol.fileoptstruct.FileUploadInfo;
import com.belrebex.protocol.userstoragecenter.RecentInfo;
import com.belrebex.protocol.userstoragecenter.UserStorageCenterClient;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.qoffice.biz.clouddisk.CloudDiskUtils;
import com.belrebex.qoffice.biz.clouddisk.model.CloudDiskSpaceVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.qoffice.biz.clouddisk.model.DiskIndexInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskUploadVo;
import com.belrebex.qoffice.biz.clouddisk.model.PreViewFileVO;
import com.belrebex.qoffice.biz.clouddisk.model.RecentFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.ShareMemberVo;
import com.belrebex.qoffice.biz.clouddisk.model.mapper.CloudDiskMapper;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import app.core.service.locator.ServiceLocator;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Holds no fields. Each public method builds a new cold source, and the blocking client call runs
 * on whatever thread subscribes, so callers pick the thread with subscribeOn. When
 * isThereInternetConnection(e) returns false, none of these lambdas call onNext, onComplete or
 * onError themselves.
 */
public class CloudDiskRemoteService extends NetworkChecker {

    /**
     * Runs an OkHttp request synchronously and turns the JSON envelope into one emission. It emits
     * the "data" field as a string, or calls onError with a localized failure text followed by the
     * server message and code. getNewFileUrl and getFileInitUrl both end here.
     */
    private void executeRequest(Request request, ObservableEmitter<String> emitter) throws Exception {
        // A new OkHttpClient is built for every request, so no connection pool or settings are
        // shared between calls.
        OkHttpClient client = new OkHttpClient();
        Response response = client.newCall(request).execute();
        // isSuccessful is true only for HTTP 2xx. Any other status goes to the else branch, which
        // reports the HTTP status code instead of the envelope code.
        if (response.isSuccessful()) {
            // The body can be read only once. A body that is not valid JSON makes the JSONObject
            // constructor throw, and since executeRequest declares throws Exception, that
            // exception leaves through the subscribe method.
            JSONObject json = new JSONObject(response.body().string());
            // optInt and optString return 0 and "" for missing keys, so a missing code counts as
            // failure and a missing msg counts as empty.
            int cmd = json.optInt("code");
            String data = json.optString("data");
            String msg = json.optString("msg");
            // All three must hold. {"code":200,"data":"x","msg":""} emits "x".
            // {"code":200,"data":"x","msg":"warn"} fails even though the code is 200.
            // {"code":200,"data":""} also fails because data is empty.
            if (cmd == 200 && !TextUtils.isEmpty(data) && TextUtils.isEmpty(msg)) {
                emitter.onNext(data);
                emitter.onComplete();
            } else {
                // The message is the RET_FAILURE string, then the server msg, then " code:" and
                // the envelope code, for example "<failure> denied code:403".
                emitter.onError(new Exception(YbApplication.getInstance().getString(R.string.RET_FAILURE) + " " + msg + " code:" + cmd));
            }
        } else {
            // Only this branch closes the response explicitly before reporting the HTTP status
            // code.
            response.close();
            emitter.onError(new Exception(YbApplication.getInstance().getString(R.string.RET_FAILURE) + " code:" + response.code()));
        }
    }

    /**
     * Copies server upload results back into the caller's records, matching on hashval. Records
     * are changed in place, and nothing is returned.
     */
    private void mergeUploadResults(List<DiskUploadVo> records, ArrayList<FileUploadInfo> uploadInfos) {
        for (FileUploadInfo uploadInfo : uploadInfos) {
            for (DiskUploadVo diskUploadVo : records) {
                // The match is by content hash only. Two records with the same hashval both
                // receive the same server result, and a record with no matching result keeps its
                // old values. A record whose hashval is null throws a NullPointerException here.
                if (diskUploadVo.hashval.equals(uploadInfo.getHashval())) {
                    diskUploadVo.fileId = uploadInfo.getFileId();
                    // A record that already carries a positive uploadId keeps that number, as
                    // text, in uploadUrl. Otherwise the server's upload URL is used. For example,
                    // uploadId 17 gives uploadUrl "17".
                    if (diskUploadVo.uploadId > 0)
                        diskUploadVo.uploadUrl = String.valueOf(diskUploadVo.uploadId);
                    else
                        diskUploadVo.uploadUrl = uploadInfo.getUploadUrl();
                    // This runs after the branch above, so the old uploadId has already been read
                    // before the server's value replaces it.
                    diskUploadVo.uploadId = uploadInfo.getUploadId();
                }
            }
        }
    }

    /**
     * Second stage of both searches. It queries the location of every hit in one batch call, maps
     * the hits to DiskFileInfoVo, and then sets a readable path and a thumbnail URL on each hit
     * the server described.
     */
    private Observable<List<DiskFileInfoVo>> fillFileLocations(long orgId, ArrayList<CloudDiskPathFile> afiles) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                ArrayList<CloudDiskQueryFile> aces = new ArrayList<>();
                ArrayList<CloudDiskFilePartInfo> files = new ArrayList<>();
                // Builds one query per hit from the file id, share id and share type. These three
                // values are also what the results are matched on below.
                for (CloudDiskPathFile item : afiles) {
                    CloudDiskQueryFile ace = new CloudDiskQueryFile();
                    ace.setFileId(item.getInfo().getId());
                    ace.setShareId(item.getShareId());
                    ace.setShareType(item.getShareType());
                    aces.add(ace);
                }
                // Fills files with one part-info entry per file the server could resolve. A
                // non-zero code fails the whole search with AceException.
                int code = CloudDiskClient.get().getBatchFilePartInfo(orgId, aces, files);
                if (code == 0) {
                    // The mapping is done before matching. A hit that gets no part info is still
                    // emitted, just without a path or thumbnail.
                    List<DiskFileInfoVo> fileInfos = CloudDiskMapper.INSTANCE.CloudAceList2DiskFIleListInfo(afiles);
                    if (CollectionUtils.isNotEmpty(files)) {
                        // A nested scan costing results times hits. A result matches only when
                        // fileId, shareId and shareType are all equal, so the same file id reached
                        // through two different shares stays separate.
                        for (CloudDiskFilePartInfo item : files) {
                            for (DiskFileInfoVo info : fileInfos) {
                                if (item.getFileId() == info.getId() && item.getShareId() == info.getShareId() && item.getShareType() == info.getShareType()) {
                                    StringBuilder path = new StringBuilder();
                                    // The root label depends on shareType: 1 uses the my-files
                                    // label, 2 the public label, and 4 the share label plus the
                                    // share name. Any other share type gets no prefix, and the
                                    // path starts with the first folder name.
                                    if (info.shareType == 1) {
                                        path.append(YbApplication.getInstance().getString(R.string.disk_my_file));
                                        path.append("/");
                                    } else if (info.shareType == 2) {
                                        path.append(YbApplication.getInstance().getString(R.string.disk_public_item));
                                        path.append("/");
                                    } else if (info.shareType == 4) {
                                        path.append(YbApplication.getInstance().getString(R.string.disk_share_item));
                                        path.append("/");
                                        // An empty share name is skipped so that the path does not
                                        // get a doubled slash.
                                        if (!TextUtils.isEmpty(item.getShareName())) {
                                            path.append(item.getShareName());
                                            path.append("/");
                                        }
                                    }

                                    // Folder names are joined with "/" and no trailing slash. For
                                    // shareType 2 and folders [A, B], the path is "<public>/A/B".
                                    // With no folders it stays "<public>/" and ends in a slash.
                                    if (CollectionUtils.isNotEmpty(item.getPaths())) {
                                        for (int i = 0; i < item.getPaths().size(); i++) {
                                            CloudDiskPathInfo pathName = item.getPaths().get(i);
                                            path.append(pathName.getName());
                                            if (i != item.getPaths().size() - 1)
                                                path.append("/");
                                        }

                                    }

                                    // This path replaces whatever the mapper set. The thumbnail is
                                    // taken from the part info even if it is null.
                                    info.setPaths(path.toString());
                                    info.setThumbUrl(item.getThumbnailUrl());
                                }
                            }
                        }
                    }

                    // The whole list is emitted once, in the order of afiles as mapped.
                    e.onNext(fileInfos);
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Renames a folder in an org space. spaceType is cast to byte, so only values from -128 to 127
     * reach the client unchanged, and larger values wrap. The same cast appears in every method
     * below that passes a share type as int.
     */
    public Completable modifyOrgDirName2(long orgId, int spaceType, long spaceId, long dirId, String name) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                int code = CloudDiskClient.get().modifyOrgDirName(orgId, (byte) spaceType, spaceId, dirId, name);
                if (code == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Renames a file in an org space, using the same success/AceException pattern as the folder
     * rename.
     */
    public Completable modifyOrgFileName2(long orgId, int spaceType, long spaceId, long fileId, String name) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                int code = CloudDiskClient.get().modifyOrgFileName(orgId, (byte) spaceType, spaceId, fileId, name);
                if (code == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Renames a shared space by shareId. No share type is passed to the client.
     */
    public Completable modifyOrgShareName2(long orgId, long shareId, String name) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                int code = CloudDiskClient.get().modifyOrgShareName(orgId, shareId, name);
                if (code == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Moves the listed folders and files from fromDirId to toDirId in one call. Which lists may be
     * empty is decided by the client or the server.
     */
    public Completable moveOrgData2(long orgId, int spaceType, long spaceId, long fromDirId, ArrayList<Long> dirIds, ArrayList<Long> fileIds, long toDirId) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                int code = CloudDiskClient.get().moveOrgData(orgId, (byte) spaceType, spaceId, fromDirId, dirIds, fileIds, toDirId);
                if (code == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Removes the current account from a shared space's members. The request has no user id in it.
     */
    public Completable quitOrgShareMember2(long orgId, long shareId) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                int code = CloudDiskClient.get().quitOrgShareMember(orgId, shareId);
                if (code == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Prepares the upload of one file by wrapping it in a one-element list, so it can share the
     * batch mapping and merge logic with readyUploadOrgList.
     */
    public Observable<DiskUploadVo> readyUploadOrgFile(long orgId, int shareType, long shareId, long parentId, boolean safeStatus, DiskUploadVo fileInfo) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                ArrayList<FileUploadInfo> outUploadInfos = new ArrayList<>();
                List<DiskUploadVo> records = new ArrayList<>();
                records.add(fileInfo);

                // The mapper turns the records into the protocol's base info. mergeUploadResults
                // later matches the server's answers back by hashval, not by position.
                ArrayList<FileUploadBaseInfo> uploadBaseInfos = CloudDiskMapper.INSTANCE.DiskUploadVo2Aces(records);

                // The server fills outUploadInfos with the file id, upload id and upload URL for
                // each file it accepts.
                int code = CloudDiskClient.get().readyUploadOrg(orgId, (byte) shareType, shareId, parentId, uploadBaseInfos, safeStatus, outUploadInfos);
                if (code == 0) {
                    // fileInfo is the same object held in records, so the merge changes the
                    // caller's object, and that same instance is emitted.
                    mergeUploadResults(records, outUploadInfos);
                    e.onNext(fileInfo);
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Creates a folder on the server and then saves it as a local file entity, so it appears in
     * cached listings without a refresh. The emitted value is mapped from that saved entity.
     */
    public Observable<DiskFileInfoVo> addOrgDir2(long orgId, int shareType, long shareId, long dirId, boolean safeStatus, String dirName) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                LongHolder dirIdHolder = new LongHolder();
                StringHolder dirNameHolder = new StringHolder();
                // The server returns the new folder's id and its final name through the holders.
                // The final name can differ from dirName, and the local entity uses the server's
                // name.
                int code = CloudDiskClient.get().addOrgDir(orgId, (byte) shareType, shareId, dirId, dirName, safeStatus, dirIdHolder, dirNameHolder);
                if (code == 0) {
                    List<CloudDiskFileEntity> files = new ArrayList<>();
                    CloudDiskFileEntity entity = new CloudDiskFileEntity();
                    entity.isDir = true;
                    entity.fileId = dirIdHolder.getValue();
                    entity.shareId = shareId;
                    entity.shareType = shareType;
                    entity.parentId = dirId;
                    entity.name = dirNameHolder.getValue();
                    entity.orgId = orgId;
                    entity.isSafe = safeStatus;
                    // The time comes from the device clock, not the server.
                    entity.time = System.currentTimeMillis();
                    if(shareType == 2){//公司内空目录在本地也设置为可编辑的
                        // For any other share type, isAdmin keeps the entity's default value.
                        entity.isAdmin = true;
                    }
                    files.add(entity);
                    // The save runs before onNext, so a subscriber that reads the repository right
                    // after the emission sees the new folder.
                    ServiceLocator.getInstance().getCloudDiskRepository().saveFiles(files);
                    e.onNext(CloudDiskMapper.INSTANCE.entity2CloudDiskFileInfo(entity));
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Batch form of readyUploadOrgFile. Every record is sent in one client call, and records is
     * changed in place and emitted back.
     */
    public Observable<List<DiskUploadVo>> readyUploadOrgList(long orgId, int shareType, long shareId, long parentId, boolean safeStatus, List<DiskUploadVo> records) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                ArrayList<FileUploadInfo> outUploadInfos = new ArrayList<>();

                ArrayList<FileUploadBaseInfo> uploadBaseInfos = CloudDiskMapper.INSTANCE.DiskUploadVo2Aces(records);
                int code = CloudDiskClient.get().readyUploadOrg(orgId, (byte) shareType, shareId, parentId, uploadBaseInfos, safeStatus, outUploadInfos);
                if (code == 0) {
                    // Records the server did not answer for keep their previous fileId, uploadId
                    // and uploadUrl.
                    mergeUploadResults(records, outUploadInfos);
                    e.onNext(records);
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Adds admin user ids to an org space. setOrgDirAdmin2 sets the list and delOrgDirAdmin2
     * removes entries.
     */
    public Completable addOrgDirAdmin2(long orgId, long spaceId, ArrayList<String> uids) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                int code = CloudDiskClient.get().addOrgDirAdmin(orgId, spaceId, uids);
                if (code == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Single-record upload preparation for the user's own space. The client takes only the target
     * folder id, with no org, share type or share id.
     */
    public Observable<DiskUploadVo> readyUploadUser2(long dirId, DiskUploadVo record) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                ArrayList<FileUploadInfo> outUploadInfos = new ArrayList<>();
                List<DiskUploadVo> records = new ArrayList<>();
                records.add(record);
                ArrayList<FileUploadBaseInfo> uploadBaseInfos = CloudDiskMapper.INSTANCE.DiskUploadVo2Aces(records);
                // The same mapping and merge flow as readyUploadOrgFile, but through
                // readyUploadUser.
                int code = CloudDiskClient.get().readyUploadUser(dirId, uploadBaseInfos, outUploadInfos);
                if (code == 0) {
                    mergeUploadResults(records, outUploadInfos);
                    e.onNext(record);
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Grants visibility of an org space to users and departments in one call, using two separate
     * lists.
     */
    public Completable addOrgDirVisible2(long orgId, long spaceId, ArrayList<String> uids, ArrayList<Long> deptIds) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                int code = CloudDiskClient.get().addOrgDirVisible(orgId, spaceId, uids, deptIds);
                if (code == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Batch form of readyUploadUser2. The records are changed in place by the merge and emitted as
     * the same list.
     */
    public Observable<List<DiskUploadVo>> readyUploadUserList(long dirId, List<DiskUploadVo> records) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                ArrayList<FileUploadInfo> outUploadInfos = new ArrayList<>();
                ArrayList<FileUploadBaseInfo> uploadBaseInfos = CloudDiskMapper.INSTANCE.DiskUploadVo2Aces(records);

                int code = CloudDiskClient.get().readyUploadUser(dirId, uploadBaseInfos, outUploadInfos);
                if (code == 0) {
                    mergeUploadResults(records, outUploadInfos);
                    e.onNext(records);
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Creates a shared space and caches it locally as a share-type-4 entity owned by the current
     * account, then emits the mapped value.
     */
    public Observable<CloudDiskSpaceVo> addOrgShare2(long orgId, String name) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                LongHolder shareIdHolder = new LongHolder();
                int code = CloudDiskClient.get().addOrgShare(orgId, name, shareIdHolder);
                if (code == 0) {
                    CloudDiskSpaceEntity cloudDiskSpaceEntity = new CloudDiskSpaceEntity();
                    cloudDiskSpaceEntity.orgId = orgId;
                    cloudDiskSpaceEntity.shareId = shareIdHolder.getValue();
                    cloudDiskSpaceEntity.name = name;
                    // optType 1 and shareType 4 are set locally. Type 4 is the same value
                    // getOrgShareData2 asks for and syncs, so the new space matches that list.
                    cloudDiskSpaceEntity.optType = 1;
                    cloudDiskSpaceEntity.shareType = 4;
                    // The creator fields come from the local session, not from the server
                    // response.
                    cloudDiskSpaceEntity.creatorName = AccountManager.getInstance().getUserName();
                    cloudDiskSpaceEntity.creatorId = AccountManager.getInstance().getUid();

                    // Saved before onNext so that cached space lists include the new share when
                    // subscribers react.
                    ServiceLocator.getInstance().getCloudDiskRepository().saveSpace(cloudDiskSpaceEntity);
                    e.onNext(CloudDiskMapper.INSTANCE.entity2CloudDiskSpaceVo(cloudDiskSpaceEntity));
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Restores items from the recycle bin. orgId is a boxed Long, so a null value throws while
     * unboxing inside the lambda, and RxJava's create routes that exception to onError.
     */
    public Completable regainRecycle2(Long orgId, byte shareType, long shareId, ArrayList<Long> dirIds, ArrayList<Long> fileIds) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                int code = CloudDiskClient.get().regainRecycle(orgId, shareType, shareId, dirIds, fileIds);
                if (code == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Searches the whole org by keyword. The raw hits are then passed to fillFileLocations, so
     * subscribers get DiskFileInfoVo items with paths instead of protocol objects.
     */
    public Observable<List<DiskFileInfoVo>> searchAllFiles(String keyword, long orgId) {
        return Observable.<ArrayList<CloudDiskPathFile>>create(e -> {
            if (isThereInternetConnection(e)) {
                ArrayList<CloudDiskPathFile> files = new ArrayList<>();
                int code = CloudDiskClient.get().searchFileAll(orgId, keyword, files);
                if (code == 0) {
                    e.onNext(files);
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        })
            .flatMap(files -> fillFileLocations(orgId, files));
    }

    /**
     * Turns the safe flag on or off for one file, identified by both its folder and its file id.
     */
    public Completable setFileSafe2(long orgId, int shareType, long shareId, boolean isSafe, long dirId, long fileId) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                int code = CloudDiskClient.get().setFileSafe(orgId, (byte) shareType, shareId, isSafe, dirId, fileId);
                if (code == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Sets the admin list of an org space, as opposed to addOrgDirAdmin2, which adds to it.
     */
    public Completable setOrgDirAdmin2(long orgId, long spaceId, ArrayList<String> uids) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                int code = CloudDiskClient.get().setOrgDirAdmin(orgId, spaceId, uids);
                if (code == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Empties the recycle bin for an org. A null orgId fails while unboxing, the same way as in
     * regainRecycle2.
     */
    public Completable clearRecycle2(Long orgId) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                int code = CloudDiskClient.get().clearRecycle(orgId);
                if (code == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Sets the users and departments that can see an org space. addOrgDirVisible2 and
     * delOrgDirVisible2 change the same data incrementally.
     */
    public Completable setOrgDirVisible2(long orgId, long spaceId, ArrayList<String> uids, ArrayList<Long> deptIds) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                int code = CloudDiskClient.get().setOrgDirVisible(orgId, spaceId, uids, deptIds);
                if (code == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * The parameters list the target first, but the client takes the source (shareType,
     * shareId, dirId, fileIds) before the target (targetType, targetShareId, targetDirId). Keep
     * that order when editing the call.
     */
    public Completable collectFile2(int targetType, long targetShareId, long targetDirId, int shareType, long shareId, long dirId, ArrayList<Long> fileIds, long orgId) {
        // Both share types are cast to byte, so values must fit from -128 to 127 to reach the
        // client unchanged.
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                int code = CloudDiskClient.get().collectFile(orgId, (byte) shareType, shareId, dirId, fileIds, (byte) targetType, targetShareId, targetDirId);
                if (code == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Sets the members of a shared space. memberType is passed as an int without a cast, unlike
     * the share types.
     */
    public Completable setOrgShareMember2(long orgId, long spaceId, int memberType, ArrayList<String> uids, ArrayList<Long> deptIds) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                int code = CloudDiskClient.get().setOrgShareMember(orgId, spaceId, memberType, uids, deptIds);
                if (code == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Collects or uncollects a single item. A fileId above 0 selects the file and dirId is
     * ignored. A fileId of 0 or below sends dirId instead. Exactly one of the two lists holds one
     * id, and the other stays empty. The short collect/cancelCollect overloads name their lists
     * fileIds, dirIds, but pass them on as the server's dirIds, fileIds.
     */
    public Completable collectOrCancel(boolean isCollect, long orgId, int shareType, long shareId, long fileId, long dirId) {
        // A fileId of exactly 0 also falls into the folder branch, so callers that collect a
        // folder pass fileId 0 and the folder's dirId.
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                int code;
                ArrayList<Long> dirIds = new ArrayList<>();
                ArrayList<Long> fileIds = new ArrayList<>();
                // Example: fileId 42 and dirId 7 send fileIds [42] and dirIds []. fileId 0 and
                // dirId 7 send fileIds [] and dirIds [7].
                if (fileId > 0) {
                    fileIds.add(fileId);
                } else {
                    dirIds.add(dirId);
                }
                // Both client calls take the same arguments in the same order. Only the direction
                // changes.
                if (isCollect) {
                    code = CloudDiskClient.get().collect(orgId, (byte) shareType, shareId, dirIds, fileIds);
                } else {
                    code = CloudDiskClient.get().cancelCollect(orgId, (byte) shareType, shareId, dirIds, fileIds);
                }

                if (code == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Turns the watermark of a shared space on or off. The boxed arguments are unboxed when the
     * client is called, so a null value fails the stream.
     */
    public Observable<Object> setOrgShareWatermark2(Long orgId, Long spaceId, Boolean open) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                int code = CloudDiskClient.get().setOrgShareWatermark(orgId, spaceId, open);
                if (code == 0) {
                    // The emitted Object carries no data. It only lets an Observable signal
                    // success with one item.
                    e.onNext(new Object());
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Asks the file service over HTTP for the URL of a new blank file in a folder. executeRequest
     * emits that envelope's data string.
     */
    public Observable<String> getNewFileUrl(long orgId, long shareType, long spaceId, long dirId, String fileName) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                if (isThereInternetConnection(e)) {
                    // UrlConfig.fileBaseUrl must end with "/", because the path is appended
                    // directly.
                    String url = UrlConfig.fileBaseUrl + "clouddisk/getNewFileUrl";
                    JSONObject json = new JSONObject();
                    // The ids are sent as JSON strings, not numbers. spaceId goes out under the
                    // key "shareId", and the name goes out under "filename".
                    json.put("orgId", "" + orgId);
                    json.put("shareType", "" + shareType);
                    json.put("shareId", "" + spaceId);
                    json.put("dirId", "" + dirId);
                    json.put("filename", fileName);

                    // The body is the JSON object serialized as UTF-8 JSON.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json.toString());
                    // The signed token is built from the server time rather than the device clock,
                    // so that the server's time check lines up.
                    long serverTime = AccountManager.getInstance().getServerTime();
                    // The token has the form "uid&signature&serverTime". getFileInitUrl builds it
                    // the same way.
                    String sdcyToken = AccountManager.getInstance().getUid() + "&" + AccountManager.getInstance().getSignToken(serverTime) + "&" + serverTime;
                    Request request = new Request.Builder().
                            addHeader("x-wps-weboffice-token", sdcyToken).
                            url(url).
                            post(body).
                            build();
                    // executeRequest runs synchronously on the subscribing thread and calls
                    // exactly one of onNext plus onComplete, or onError, unless it throws first.
                    executeRequest(request, e);
                }
            }
        });
    }

    /**
     * Turns the safe flag on or off for a whole folder. setFileSafe2 does the same for a single
     * file.
     */
    public Completable setSafe2(long orgId, int shareType, long shareId, boolean isSafe, long dirId) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                int code = CloudDiskClient.get().setSafe(orgId, (byte) shareType, shareId, isSafe, dirId);
                if (code == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Deletes folders and files under parentId in one call.
     */
    public Completable delOrgData2(long orgId, int shareType, long shareId, long parentId, ArrayList<Long> dirs, ArrayList<Long> files) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                int code = CloudDiskClient.get().delOrgData(orgId, (byte) shareType, shareId, parentId, dirs, files);
                if (code == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Searches by keyword within one folder of one space. Like searchAllFiles, the hits are then
     * passed to fillFileLocations.
     */
    public Observable<List<DiskFileInfoVo>> searchFiles(long orgId, long spaceId, int shareType, long dirId, String keyword) {
        return Observable.<ArrayList<CloudDiskPathFile>>create(e -> {
            if (isThereInternetConnection(e)) {
                ArrayList<CloudDiskPathFile> files = new ArrayList<>();
                int code = CloudDiskClient.get().searchFile(orgId, (byte) shareType, spaceId, dirId, keyword, files);
                if (code == 0) {
                    e.onNext(files);
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        })
            .flatMap(files -> fillFileLocations(orgId, files));
    }

    /**
     * Removes the listed admin uids from an org space.
     */
    public Completable delOrgDirAdmin2(long orgId, long spaceId, ArrayList<String> adminUids) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                int code = CloudDiskClient.get().delOrgDirAdmin(orgId, spaceId, adminUids);
                if (code == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Hands ownership of a shared space to destUid.
     */
    public Completable transferOrgShareCreator(long orgId, long spaceId, String destUid) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                int code = CloudDiskClient.get().transfOrgShareCreator(orgId, spaceId, destUid);
                if (code == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Removes users and departments from an org space's visibility lists.
     */
    public Completable delOrgDirVisible2(long orgId, long spaceId, ArrayList<String> uids, ArrayList<Long> deptIds) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                int code = CloudDiskClient.get().delOrgDirVisible(orgId, spaceId, uids, deptIds);
                if (code == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Deletes a shared space. deleteFiles is passed to the server unchanged, and the server
     * decides what happens to the contents.
     */
    public Completable delOrgShare2(long orgId, long spaceId, boolean deleteFiles) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                int code = CloudDiskClient.get().delOrgShare(orgId, spaceId, deleteFiles);
                if (code == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Tells cloud storage that an upload has ended, with success or failure. Unlike uploadOrgEnd2
     * and uploadUserEnd2, it writes nothing to the local repository.
     */
    public Completable uploadEnd2(long orgId, long fileId, boolean success) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                CloudStorageFileInfo  info = new CloudStorageFileInfo();
                int code = CloudStorageClient.get().uploadEnd(orgId, fileId, success,info);
                String message = "uploadEnd code " + code;
                if (code == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Deletes the listed items from the recycle bin for good. A null orgId fails while unboxing.
     */
    public Completable delRecycle2(Long orgId, byte shareType, long shareId, ArrayList<Long> dirIds, ArrayList<Long> fileIds) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                int code = CloudDiskClient.get().delRecycle(orgId, shareType, shareId, dirIds, fileIds);
                if (code == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Ends an org upload and writes the file's local state before the stream ends, so
     * the cache is updated by the time observers are told.
     */
    public Completable uploadOrgEnd2(long orgId, int shareType, long shareId, long fileId, boolean overwrite) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                StringHolder holder = new StringHolder();
                StringHolder name = new StringHolder();
                // The holders are filled by the client and are not emitted.
                int code = CloudDiskClient.get().uploadOrgEnd(orgId, (byte) shareType, shareId, fileId, overwrite, holder, name);
                String message = "uploadOrgEnd code " + code;
                if (code == 0) {
                    // The repository is written before onComplete, so a subscriber that re-reads
                    // the cache sees the new status.
                    ServiceLocator.getInstance().getCloudDiskRepository().updateFileStatus(orgId, shareType, shareId, fileId, overwrite?DiskFileState.FINISHED.value():DiskFileState.ERROR.value());
                    e.onComplete();
                } else {
                    // On failure the file is marked ERROR before onError, so a failed finish never
                    // leaves the cached file in its earlier state.
                    ServiceLocator.getInstance().getCloudDiskRepository().updateFileStatus(orgId, shareType, shareId, fileId, DiskFileState.ERROR.value());
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Deletes one recent-use record by key. The category 5 is the same value getUserRecentUsed2
     * reads with.
     */
    public Completable delRecentUsed2(String key) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                int code = UserStorageCenterClient.get().delUserRecentUsed(5, key);
                if (code == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Finishes an upload to the user's own space, then updates the cached status the same way as
     * uploadOrgEnd2.
     */
    public Completable uploadUserEnd2(long fileId, boolean overwrite) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                StringHolder holder = new StringHolder();
                StringHolder name = new StringHolder();
                int code = CloudDiskClient.get().uploadUserEnd(fileId, overwrite, holder, name);
                String message = "uploadUserEnd code " + code;
                if (code == 0) {
                    // Personal files are stored locally with orgId 0, shareType 1 and shareId 0,
                    // so status updates must use exactly these values to find the row.
                    ServiceLocator.getInstance().getCloudDiskRepository().updateFileStatus(0, 1, 0, fileId, overwrite?DiskFileState.FINISHED.value():DiskFileState.ERROR.value());
                    e.onComplete();
                } else {
                    ServiceLocator.getInstance().getCloudDiskRepository().updateFileStatus(0, 1, 0, fileId, DiskFileState.ERROR.value());
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Fetches storage statistics for the user and for each listed company in one call. The user
     * total and the per-company map come back together in a DiskIndexInfoVo.
     */
    public Observable<DiskIndexInfoVo> getStorageIndex(ArrayList<Long> companyIds) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                CloudDiskStatInfo stUserIndex = new CloudDiskStatInfo();
                // A TreeMap keeps the company entries sorted by company id.
                TreeMap<Long, CloudDiskStatInfo> umapAllIndex = new TreeMap<>();
                int code = CloudDiskClient.get().getAllStorageInfo(companyIds, stUserIndex, umapAllIndex);
                if (code == 0) {
                    e.onNext(new DiskIndexInfoVo(stUserIndex, umapAllIndex));
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Resolves a batch of folder queries to part info. The result list is emitted as filled, in
     * the order the client returns it.
     */
    public Observable<ArrayList<CloudDiskDirPartInfo>> getBatchDirPartInfo2(ArrayList<CloudDiskQueryDir> aceQueryDirs) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                ArrayList<CloudDiskDirPartInfo> aceDirPartInfos = new ArrayList<CloudDiskDirPartInfo>();
                int code = CloudDiskClient.get().getBatchDirPartInfo(aceQueryDirs, aceDirPartInfos);
                if (code == 0) {
                    e.onNext(aceDirPartInfos);
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Gets one page of collected items for an org, chosen by offset and count. Only the item list
     * is emitted.
     */
    public Observable<ArrayList<CloudDiskCollectionInfo>> getCollectionData2(long orgId, int offset, int count) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                IntHolder intHolder = new IntHolder();
                ArrayList<CloudDiskCollectionInfo> infos = new ArrayList<>();
                int code = CloudDiskClient.get().getCollectionData(orgId, offset, count, intHolder, infos);
                if (code == 0) {
                    e.onNext(infos);
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Emits the comment count for a file. The comment client takes the id as a string, and the
     * second argument is fixed at 20.
     */
    public Observable<Integer> getCommentCount2(long fileId) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                IntHolder intHolder = new IntHolder();
                int code = CloudDiskCommentClient.get().getCommentCount(String.valueOf(fileId), 20, intHolder);
                if (code == 0) {
                    e.onNext(intHolder.getValue());
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Builds a readable path for a folder. The client returns path segments and a name, and
     * CloudDiskUtils.buildFullPath joins them according to shareType.
     */
    public Observable<String> getDirPath2(long orgId, int shareType, long spaceId, long dirId) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                ArrayList<CloudDiskPathInfo> array = new ArrayList<>();
                StringHolder nameHolder = new StringHolder();
                long oId = 0;
                // For the personal space (shareType 1) the orgId argument is ignored and the
                // session's current org is used. Every other share type uses the passed orgId.
                if (shareType == 1) {
                    oId = AccountManager.getInstance().getCurrentOrgId();
                } else {
                    oId = orgId;
                }
                // The true flag and both out-parameters are passed straight through. The emitted
                // string is whatever buildFullPath makes of them.
                int code = CloudDiskClient.get().getDirPath(oId, (byte) shareType, spaceId, dirId, true, array, nameHolder);
                if (code == 0) {

                    String pathName = CloudDiskUtils.buildFullPath(shareType, nameHolder.getValue(), array);

                    e.onNext(pathName);
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Calls the file service's init endpoint for a file as an HTTP GET, with its identifiers sent
     * as query parameters. executeRequest emits the envelope's data string.
     */
    public Observable<String> getFileInitUrl(DiskFileInfoVo fileInfo) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                if (isThereInternetConnection(e)) {
                    String url = UrlConfig.fileBaseUrl + "file/init";
                    Map<String, String> map = new HashMap<>();

                    // The values are turned into strings by concatenation. hashval is put in as it
                    // is, so a null hash is passed to appendParams as null.
                    map.put("orgId", "" + fileInfo.orgId);
                    map.put("shareType", "" + fileInfo.shareType);
                    map.put("shareId", "" + fileInfo.shareId);
                    map.put("fileId", "" + fileInfo.id);
                    map.put("hashval", fileInfo.hashval);

                    // CommonUtils.appendParams builds the final URL from the base URL and the map.
                    // A HashMap gives no fixed parameter order.
                    String newUrl = CommonUtils.appendParams(url, map);
                    long serverTime = AccountManager.getInstance().getServerTime();
                    String sdcyToken = AccountManager.getInstance().getUid() + "&" + AccountManager.getInstance().getSignToken(serverTime) + "&" + serverTime;
                    Request request = new Request.Builder().
                            addHeader("x-wps-weboffice-token", sdcyToken).
                            url(newUrl).
                            get().
                            build();
                    // The same token header and envelope handling as getNewFileUrl, but sent as
                    // GET with no body.
                    executeRequest(request, e);
                }
            }
        });
    }

    /**
     * Fetches the full detail of one file. spaceId is sent to the client as the share id.
     */
    public Observable<CloudDiskFileDetail> getFileDetail2(long orgId, long shareType, long spaceId, long fileId) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                CloudDiskFileDetail fileDetail = new CloudDiskFileDetail();
                int code = CloudDiskClient.get().getFileDetail(orgId, (byte)shareType, spaceId, fileId, fileDetail);
                if (code == 0) {
                    e.onNext(fileDetail);
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 获取组织内文件夹内容
     */
    public Observable<Pair<DiskFileInfoVo, List<DiskFileInfoVo>>> getOrgData2(long orgId, int spaceType, long spaceId, long dirId) {
        // Lists one folder from the server, replaces that folder's cached children with the
        // result, and emits a Pair. The first part is the folder itself with its permission and
        // safe flag, and the second part is its children as mapped from the saved entities.
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                List<CloudDiskFileEntity> response = new ArrayList<>();
                ArrayList<CloudDiskDirInfo> dirInfos = new ArrayList<>();
                ArrayList<CloudDiskFileInfo> fileInfos = new ArrayList<>();
                IntHolder optType = new IntHolder();
                BooleanHolder isSafeHolder = new BooleanHolder();
                BooleanHolder openWatermark = new BooleanHolder();

                // The client fills both lists and the three holders. openWatermark is filled but
                // not used below.
                int code = CloudDiskClient.get().getOrgData(orgId, (byte) spaceType, spaceId, dirId, dirInfos, fileInfos, optType, isSafeHolder, openWatermark);
                if (code == 0) {
                    // The override happens before the mapping, so every child folder and the
                    // emitted parent get optType 1 in the personal space, whatever the server
                    // returned.
                    if (spaceType == 1) {//我的空间属于管理员
                        optType.setValue(1);
                    }

                    // Folders are added before files, so that order is kept in the emitted list.
                    // Only the folder mapper takes optType.
                    response.addAll(CloudDiskMapper.INSTANCE.dirAce2CloudDiskFileEntitys(orgId, spaceType, spaceId, optType.getValue(), dirInfos));
                    response.addAll(CloudDiskMapper.INSTANCE.fileAce2CloudDiskFileEntitys(orgId, spaceType, spaceId, fileInfos));

                    //清除数据 保存到本地
                    ServiceLocator.getInstance().getCloudDiskRepository().syncFiles(orgId, spaceType, spaceId, dirId, response);

                    // The parent is built from the request arguments, not from a server record, so
                    // its fields beyond ids, optType and isSafe keep their defaults.
                    DiskFileInfoVo parentInfoVo = new DiskFileInfoVo(orgId,spaceType,spaceId,dirId);
                    parentInfoVo.optType        = optType.getValue();
                    parentInfoVo.isSafe         = isSafeHolder.getValue();
                    // Children are mapped back from the entities that were just synced, so the
                    // emitted list matches what the cache now holds.
                    e.onNext(new Pair<>(parentInfoVo, CloudDiskMapper.INSTANCE.entity2CloudDiskFileInfos(response)));

                    e.onComplete();
                } else {
                    // response is still empty at this point, so syncing it replaces the folder's
                    // cached children with nothing. Every other error code leaves the cache as it
                    // was.
                    if (code == 1008) {//没有权限清空数据库 防止一直走缓存
                        ServiceLocator.getInstance().getCloudDiskRepository().syncFiles(orgId, spaceType, spaceId, dirId, response);

                    }
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Emits the admins of an org space as a sorted map filled by the client, keyed by uid.
     */
    public Observable<TreeMap<String, String>> getOrgDirAdmin2(long orgId, long spaceId) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                TreeMap<String, String> admins = new TreeMap<String, String>();
                int code = CloudDiskClient.get().getOrgDirAdmin(orgId, spaceId, admins);
                if (code == 0) {
                    e.onNext(admins);
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * The client fills uids first and deptIds second, but the emitted Pair puts departments first
     * and users second.
     */
    public Observable<Pair<TreeMap<Long, String>, TreeMap<String, String>>> getOrgDirVisible2(long orgId, long spaceId) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                TreeMap<String, String> uids = new TreeMap<String, String>();
                TreeMap<Long, String> deptIds = new TreeMap<Long, String>();
                int code = CloudDiskClient.get().getOrgDirVisible(orgId, spaceId, uids, deptIds);
                if (code == 0) {
                    e.onNext(new Pair<>(deptIds, uids));
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * downType is passed to the client unchanged as an int.
     */
    public Observable<String> getOrgDownUrl2(long orgId, int shareType, long spaceId, long fileId, int downType) {
        // Emits the download URL for an org file as the client returned it.
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                StringHolder stringHolder = new StringHolder();
                int code = CloudDiskClient.get().getOrgDownUrl(orgId, (byte) shareType, spaceId, fileId, downType, stringHolder);
                if (code == 0) {
                    e.onNext(stringHolder.getValue());
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Reads the public space of an org, saves it as the only share-type-2 space for that org, and
     * emits it. The public space always has shareId 0 locally.
     */
    public Observable<CloudDiskSpaceVo> getOrgPublicData2(long orgId) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                LongHolder spaceSize = new LongHolder();
                IntHolder optType = new IntHolder();
                BooleanHolder isSafe = new BooleanHolder();
                BooleanHolder openWatermark = new BooleanHolder();
                int code = CloudDiskClient.get().getOrgPublicData(orgId, spaceSize, optType, isSafe, openWatermark);
                if (code == 0) {
                    //写入本地
                    CloudDiskSpaceEntity entity = new CloudDiskSpaceEntity();
                    entity.setOptType(optType.getValue());
                    entity.setOrgId(orgId);
                    entity.setShareType(2);
                    entity.setShareId(0L);
                    // The name is a localized resource string, so cached rows show the label in
                    // the device language at the time of the sync.
                    entity.name = YbApplication.getInstance().getString(R.string.disk_public_item);
                    entity.storageSize = spaceSize.getValue();
                    entity.openSafe = isSafe.getValue();
                    ArrayList<CloudDiskSpaceEntity> spaceEntities = new ArrayList<>();
                    spaceEntities.add(entity);
                    // syncSpaces is called with a one-element list for shareType 2, so the cached
                    // public space is replaced rather than added.
                    ServiceLocator.getInstance().getCloudDiskRepository().syncSpaces(orgId, 2, spaceEntities);
                    e.onNext(CloudDiskMapper.INSTANCE.entity2CloudDiskSpaceVo(entity));
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Lists the shared spaces of an org, type 4 only, syncs them into the cache and emits them.
     */
    public Observable<List<CloudDiskSpaceVo>> getOrgShareData2(long orgId) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                ArrayList<CloudDiskOrgShareGroupInfo> infos = new ArrayList<>();
                int code = CloudDiskClient.get().getOrgShareData(orgId, (byte) 4, infos);
                if (code == 0) {
                    // The same type 4 is passed to the client, the mapper and the sync call, so
                    // the cached rows match what was asked for.
                    ArrayList<CloudDiskSpaceEntity> entities = CloudDiskMapper.INSTANCE.ace2CloudDiskSpaceEntitys(orgId, 4, infos);
                    // The sync runs before onNext, so the cache holds the server's list when
                    // subscribers react.
                    ServiceLocator.getInstance().getCloudDiskRepository().syncSpaces(orgId, 4, entities);
                    e.onNext(CloudDiskMapper.INSTANCE.entity2CloudDiskSpaceVos(entities));
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Fetches the permissions a viewer has on one file, its safe-mode flag and its watermark flag,
     * and packs them into a PreViewFileVO.
     */
    public Observable<PreViewFileVO> getOrgShareFileOptType2(long orgId, int shareType, long spaceId, long fileId) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                IntHolder optType = new IntHolder();
                IntHolder fileSafe = new IntHolder();
                BooleanHolder watermark = new BooleanHolder();
                int code = CloudDiskClient.get().getOrgShareFileOptType(orgId, (byte) shareType, spaceId, fileId, optType, fileSafe, watermark);
                if (code == 0) {
                    PreViewFileVO fileVO = new PreViewFileVO();
                    fileVO.fileSafeOptType = fileSafe.getValue();
                    fileVO.optType = optType.getValue();
                    fileVO.openWater = watermark.getValue();
                    e.onNext(fileVO);
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Fetches the user and department members of a shared space and whether its watermark is on,
     * all in one ShareMemberVo.
     */
    public Observable<ShareMemberVo> getOrgShareInfo2(long orgId, long spaceId) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                ArrayList<CloudDiskOrgShareGroupUser> aceUsers = new ArrayList<>();
                ArrayList<CloudDiskOrgShareGroupDept> aceDepts = new ArrayList<>();
                BooleanHolder openWatermark = new BooleanHolder();
                int code = CloudDiskClient.get().getOrgShareInfo(orgId, spaceId, aceUsers, aceDepts, openWatermark);
                if (code == 0) {
                    ShareMemberVo shareMemberVo = new ShareMemberVo();
                    shareMemberVo.setShareGroupUserVos(CloudDiskMapper.INSTANCE.ace2Vo(aceUsers));
                    shareMemberVo.setShareGroupDepts(CloudDiskMapper.INSTANCE.ace2DeptVo(aceDepts));
                    shareMemberVo.setOpenWater(openWatermark.getValue());
                    e.onNext(shareMemberVo);
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * The client takes fileName before downType, the reverse of this method's parameter order.
     */
    public Observable<String> getOtherOrgDownUrl2(String uid, long orgId, long fileId, int downType, String fileName) {
        // Emits a download URL for a file in another user's org space.
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                StringHolder stringHolder = new StringHolder();
                int code = CloudDiskClient.get().getOtherOrgDownUrl(uid, orgId, fileId, fileName, downType, stringHolder);
                if (code == 0) {
                    e.onNext(stringHolder.getValue());
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * The client takes fileName before downType, the reverse of this method's parameter order.
     */
    public Observable<String> getOtherUserDownUrl2(String uid, long fileId, int downType, String fileName) {
        // Emits a download URL for a file in another user's personal space. It takes no orgId.
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                StringHolder stringHolder = new StringHolder();
                int code = CloudDiskClient.get().getOtherUserDownUrl(uid, fileId, fileName, downType, stringHolder);
                if (code == 0) {
                    e.onNext(stringHolder.getValue());
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Fetches files the server marks as public and maps them straight to recent-file items.
     * Nothing is cached.
     */
    public Observable<List<RecentFileInfo>> getPublicFile2() {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                ArrayList<CloudDiskFileInfo> files = new ArrayList<>();
                int code = CloudDiskClient.get().getPublicFile(files);
                if (code == 0) {
                    e.onNext(CloudDiskMapper.INSTANCE.toRecentFileInfo(files));
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Gets one page of the recycle bin. page and size are boxed and fail the stream if null. The
     * total and the folder count are filled but not emitted.
     */
    public Observable<ArrayList<CloudDiskRecycleInfo>> getRecycleData2(Long orgId, Integer page, Integer size) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                IntHolder total = new IntHolder();
                ArrayList<CloudDiskRecycleInfo> infos = new ArrayList<>();
                IntHolder dirCount = new IntHolder();
                int code = CloudDiskClient.get().getRecycleData(orgId, page, size, total, infos, dirCount);
                if (code == 0) {
                    e.onNext(infos);
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Emits a download URL for a file in the current user's own space.
     */
    public Observable<String> getSelfDownUrl2(long fileId, int downType) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                StringHolder stringHolder = new StringHolder();
                int code = CloudDiskClient.get().getSelfDownUrl(fileId, downType, stringHolder);
                if (code == 0) {
                    e.onNext(stringHolder.getValue());
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Incremental sync of recent-use records in category 5. It emits new or changed records
     * together with the keys deleted since the last sync time.
     */
    public Observable<Pair<List<RecentInfo>, List<String>>> getUserRecentUsed2() {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                // The first sync, or one after the preference is cleared, sends 0 and gets the
                // full set.
                long lastTime = PrefsHelper.getInstance().getLongWithDefault("disk_last_update_time_v2", 0L);
                LongHolder newLastTime = new LongHolder();
                ArrayList<RecentInfo> recentInfos = new ArrayList<>();
                ArrayList<String> deleteKeys = new ArrayList<>();
                int code = UserStorageCenterClient.get().getUserRecentUsed(5, lastTime, newLastTime, recentInfos, deleteKeys);
                if (code == 0) {
                    // The new sync time is saved only after a successful call and before onNext. A
                    // failed call keeps the old time, so the next sync asks again from the same
                    // point.
                    PrefsHelper.getInstance().putLong2("disk_last_update_time_v2", newLastTime.getValue());
                    e.onNext(new Pair<>(recentInfos, deleteKeys));
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Emits the current user's storage statistics as the client filled them.
     */
    public Observable<CloudDiskStatInfo> getUserStorageInfo2() {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                CloudDiskStatInfo userStorageInfo = new CloudDiskStatInfo();
                int code = CloudDiskClient.get().getUserStorageInfo(userStorageInfo);
                if (code == 0) {
                    e.onNext(userStorageInfo);
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }
}
