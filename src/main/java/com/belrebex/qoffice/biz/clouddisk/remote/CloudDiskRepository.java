/*
 * Keeps the cloud-disk tables of the local greenDAO database in step with the app: file rows,
 * space rows and recent-file rows. Every method fetches the DaoSession from ServiceLocator at call
 * time and quietly does nothing (or returns an empty or null result) when it is absent. File rows
 * are found by the compound key of org id, share type, share id and file id, often narrowed by
 * parent folder, directory flag or transfer status. Entities are mapped to view objects through
 * CloudDiskMapper. Plain methods run on the caller's thread. The Rx methods run their work only on
 * subscription. The space-writing sync methods post their work to the handler given at
 * construction.
 */
package com.belrebex.qoffice.biz.clouddisk.remote;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.belrebex.base.core.db.entity.CloudDiskFileEntity;
import com.belrebex.base.core.db.entity.CloudDiskSpaceEntity;
import com.belrebex.base.core.db.entity.RecentFileEntity;
import com.belrebex.base.core.db.generator.CloudDiskFileEntityDao;
import com.belrebex.base.core.db.generator.CloudDiskSpaceEntityDao;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.RecentFileEntityDao;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.clouddisk.model.CloudDiskSpaceVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.qoffice.biz.clouddisk.model.RecentFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.mapper.CloudDiskMapper;
import com.belrebex.sdcy.R;

import app.core.service.locator.ServiceLocator;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

public class CloudDiskRepository {

    /**
     * Handler that syncSpaces and saveSpace post their database work to; the other methods do not
     * use it.
     */
    private Handler mainHandler;

    /**
     * The handler is kept as given; its looper decides which thread runs the posted space writes.
     */
    public CloudDiskRepository(Handler mainHandler) {
        this.mainHandler = mainHandler;
    }

    /**
     * Looks up the file row for the given org, space, type and file id and returns its name. When
     * no row is found, or its name is empty, it falls back to a label chosen by the type code.
     * Types 4 and 5 first try the stored space name before using a string resource. Example: type
     * 4 with a space row named "Team" gives "Team". Type 3 with no file row falls through to the
     * default disk_my_file string.
     */
    public String getDisplayName(Context context, long orgId, int type, long spaceId, long fileId) {
        String displayName = "";
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            // unique() expects at most one row for this key; greenDAO throws when several rows
            // match.
            CloudDiskFileEntity fileEntity = daoSession.getCloudDiskFileEntityDao().queryBuilder()
                    .where(CloudDiskFileEntityDao.Properties.OrgId.eq(orgId),
                            CloudDiskFileEntityDao.Properties.ShareId.eq(spaceId),
                            CloudDiskFileEntityDao.Properties.ShareType.eq(type),
                            CloudDiskFileEntityDao.Properties.FileId.eq(fileId))
                    .unique();
            if (fileEntity != null) {
                displayName = fileEntity.name;
            }
        }

        // This covers both a missing file row and a row whose name is empty, so either case gets a
        // generic label.
        if (TextUtils.isEmpty(displayName)) {
            switch (type) {
                case 1:
                    displayName = context.getString(R.string.disk_my_title);
                    break;
                case 2:
                    displayName = context.getString(R.string.disk_public_item);
                    break;
                case 4:
                    // The space table is keyed by the same org, type and share id, so the space's
                    // own name is preferred over the generic "shared" label.
                    CloudDiskSpaceEntity spaceEntity = querySpace(orgId, type, spaceId);
                    if (spaceEntity != null) {
                        displayName = spaceEntity.name;
                    } else {
                        displayName = context.getString(R.string.disk_share_item);
                    }
                    break;
                case 5:
                    spaceEntity = querySpace(orgId, type, spaceId);
                    if (spaceEntity != null) {
                        displayName = spaceEntity.name;
                    } else {
                        displayName = context.getString(R.string.disk_group_item);
                    }
                    break;
                default:
                    displayName = context.getString(R.string.disk_my_file);
            }
        }
        return displayName;
    }

    /**
     * Returns up to 50 recent-file entries, newest Time first. It returns an empty list when there
     * is no session or no rows, so callers never get null.
     */
    public List<RecentFileInfo> getRecentFiles() {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        List<RecentFileInfo> recentFiles = new ArrayList<>();
        if (daoSession != null) {
            List<RecentFileEntity> entities = daoSession.getRecentFileEntityDao().queryBuilder()
                    .orderDesc(RecentFileEntityDao.Properties.Time)
                    .limit(50)
                    .list();

            if (CollectionUtils.isNotEmptyCollection(entities)) {
                // The mapper's list replaces the empty default only when rows exist.
                recentFiles = CloudDiskMapper.INSTANCE.toRecentFileVos(entities);
            }
        }
        return recentFiles;
    }

    /**
     * Lists finished items directly under one parent folder of one space. Folders always come
     * first, because IsDir is sorted descending (true before false). sortBy 0 then orders by Time,
     * newest first. Any other sortBy value orders by name, ascending and case-insensitive.
     */
    public List<DiskFileInfoVo> queryFinishedFiles(long orgId, int shareType, long shareId, long parentId, int sortBy) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        List<CloudDiskFileEntity> entities = new ArrayList<>();
        if (daoSession != null) {
            QueryBuilder<CloudDiskFileEntity> builder = daoSession.getCloudDiskFileEntityDao().queryBuilder();
            builder.where(CloudDiskFileEntityDao.Properties.Status.eq(DiskFileState.FINISHED.value()),
                    CloudDiskFileEntityDao.Properties.ShareType.eq(shareType),
                    CloudDiskFileEntityDao.Properties.ShareId.eq(shareId),
                    CloudDiskFileEntityDao.Properties.OrgId.eq(orgId),
                    CloudDiskFileEntityDao.Properties.ParentId.eq(parentId));
            if (sortBy == 0) {
                builder.orderDesc(CloudDiskFileEntityDao.Properties.IsDir, CloudDiskFileEntityDao.Properties.Time);
            } else {
                builder.orderDesc(CloudDiskFileEntityDao.Properties.IsDir)
                        .orderRaw(CloudDiskFileEntityDao.Properties.Name.columnName + " COLLATE NOCASE ASC ");
            }
            entities = builder.list();

        }
        // The mapped result is copied into a fresh ArrayList, so callers get a list they can
        // change.
        List<DiskFileInfoVo> files = new ArrayList<>();
        files.addAll(CloudDiskMapper.INSTANCE.entity2CloudDiskFileInfos(entities));
        return files;
    }

    /**
     * Lists every item that is not finished, across all spaces and folders, for the given org and
     * for rows stored with org id 0. It uses the same folders-first and sortBy ordering as
     * queryFinishedFiles.
     */
    public List<DiskFileInfoVo> queryPendingFilesByOrg(long orgId, int sortBy) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        List<CloudDiskFileEntity> entities = new ArrayList<>();
        if (daoSession != null) {
            QueryBuilder<CloudDiskFileEntity> builder = daoSession.getCloudDiskFileEntityDao().queryBuilder();
            if (sortBy == 0) {
                builder.orderDesc(CloudDiskFileEntityDao.Properties.IsDir, CloudDiskFileEntityDao.Properties.Time);
            } else {
                builder.orderDesc(CloudDiskFileEntityDao.Properties.IsDir)
                        .orderRaw(CloudDiskFileEntityDao.Properties.Name.columnName + " COLLATE NOCASE ASC ");
            }
            entities = builder
                    .where(CloudDiskFileEntityDao.Properties.Status.notEq(DiskFileState.FINISHED.value()))
                    .whereOr(CloudDiskFileEntityDao.Properties.OrgId.eq(orgId), CloudDiskFileEntityDao.Properties.OrgId.eq(0))
                    .list();
        }

        List<DiskFileInfoVo> files = new ArrayList<>();
        files.addAll(CloudDiskMapper.INSTANCE.entity2CloudDiskFileInfos(entities));
        return files;
    }

    /**
     * Lists unfinished, non-directory rows directly under one folder of one space, oldest Time
     * first. Directories are excluded, so only file transfers appear. The sortBy argument does not
     * change the order of the result.
     */
    public List<DiskFileInfoVo> queryPendingFilesInFolder(long orgId, int shareType, long shareId, long parentId, int sortBy) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        List<CloudDiskFileEntity> entities = new ArrayList<>();
        if (daoSession != null) {
            QueryBuilder<CloudDiskFileEntity> builder = daoSession.getCloudDiskFileEntityDao().queryBuilder();
            if (sortBy == 0) {
                builder.orderDesc(CloudDiskFileEntityDao.Properties.IsDir, CloudDiskFileEntityDao.Properties.Time);
            } else {
                builder.orderDesc(CloudDiskFileEntityDao.Properties.IsDir)
                        .orderRaw(CloudDiskFileEntityDao.Properties.Name.columnName + " COLLATE NOCASE ASC ");
            }
            // The sorted builder above is not used; this query orders by time ascending
            entities = daoSession.getCloudDiskFileEntityDao().queryBuilder()
                    .where(CloudDiskFileEntityDao.Properties.Status.notEq(DiskFileState.FINISHED.value()),
                            CloudDiskFileEntityDao.Properties.IsDir.eq(false),
                            CloudDiskFileEntityDao.Properties.ShareType.eq(shareType),
                            CloudDiskFileEntityDao.Properties.ShareId.eq(shareId),
                            CloudDiskFileEntityDao.Properties.OrgId.eq(orgId),
                            CloudDiskFileEntityDao.Properties.ParentId.eq(parentId))
                    .orderAsc(CloudDiskFileEntityDao.Properties.Time)
                    .list();

        }

        List<DiskFileInfoVo> files = new ArrayList<>();
        files.addAll(CloudDiskMapper.INSTANCE.entity2CloudDiskFileInfos(entities));
        return files;
    }

    /**
     * Writes the entity back by primary key in a transaction, so the entity must already have its
     * key set.
     */
    public void updateFile(CloudDiskFileEntity entity) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getCloudDiskFileEntityDao().updateInTx(entity);
        }
    }

    /**
     * Finds the file row by org, share type, share id and file id, sets its status and saves it.
     * It returns the updated entity. It returns null when there is no session or no such row, and
     * nothing is written in that case.
     */
    public CloudDiskFileEntity updateFileStatus(long orgId, int shareType, long shareId, long fileId, int status) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        CloudDiskFileEntity entity = null;
        if (daoSession != null) {
            entity = daoSession.getCloudDiskFileEntityDao().queryBuilder()
                    .where(CloudDiskFileEntityDao.Properties.OrgId.eq(orgId),
                            CloudDiskFileEntityDao.Properties.ShareType.eq(shareType),
                            CloudDiskFileEntityDao.Properties.FileId.eq(fileId),
                            CloudDiskFileEntityDao.Properties.ShareId.eq(shareId))
                    .unique();
            if (entity != null) {
                entity.status = status;
                daoSession.getCloudDiskFileEntityDao().updateInTx(entity);
            }
        }
        return entity;
    }

    /**
     * Runs only when subscribed. It moves every row in START or WAITING state to STOPPED, across
     * all orgs and spaces, and writes them in one transaction. It completes normally even when
     * there is no session or nothing to stop.
     */
    public Completable stopAllTransfers() {
        return Completable.create(emitter -> {
            DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
            if (daoSession != null) {
                // The OR-group is the only condition, so the status filter is the whole query.
                List<CloudDiskFileEntity> entities = daoSession.getCloudDiskFileEntityDao().queryBuilder()
                        .whereOr(CloudDiskFileEntityDao.Properties.Status.eq(DiskFileState.START.value()),
                                CloudDiskFileEntityDao.Properties.Status.eq(DiskFileState.WAITING.value()))
                        .list();
                if (CollectionUtils.isNotEmptyCollection(entities)) {
                    for (CloudDiskFileEntity entity : entities) {
                        entity.status = DiskFileState.STOPPED.value();
                    }
                    daoSession.getCloudDiskFileEntityDao().updateInTx(entities);
                }
            }
            emitter.onComplete();
        });
    }

    /**
     * Sets the safe flag on either a space or a single file. It signals onError when there is no
     * session or DAO, or when no matching row exists. On success it completes without emitting a
     * value.
     */
    public Completable updateSafeState(long orgId, int shareType, long shareId, long fileId, boolean isDir, boolean isSafe) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                // A file id of 0 targets the space itself
                if (fileId == 0) {
                    // The null check on the session comes first, so the DAO getter is never called
                    // on a null session.
                    CloudDiskSpaceEntityDao spaceEntityDao = daoSession != null ? daoSession.getCloudDiskSpaceEntityDao() : null;
                    if (daoSession != null && spaceEntityDao != null) {
                        CloudDiskSpaceEntity cloudDiskSpaceEntity = daoSession.getCloudDiskSpaceEntityDao().queryBuilder()
                                .where(CloudDiskSpaceEntityDao.Properties.OrgId.eq(orgId),
                                        CloudDiskSpaceEntityDao.Properties.ShareType.eq(shareType),
                                        CloudDiskSpaceEntityDao.Properties.ShareId.eq(shareId))
                                .unique();
                        if (cloudDiskSpaceEntity != null) {
                            cloudDiskSpaceEntity.openSafe = isSafe;
                            // Plain update by primary key; the space row must already exist, which
                            // the lookup above ensures.
                            spaceEntityDao.update(cloudDiskSpaceEntity);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new Exception("cloudDiskSpaceEntity is null"));
                        }

                    } else {
                        emitter.onError(new Exception("session or dao is null"));
                    }
                } else {
                    CloudDiskFileEntityDao fileEntityDao = daoSession != null ? daoSession.getCloudDiskFileEntityDao() : null;
                    if (daoSession != null && fileEntityDao != null) {
                        // For files the isDir flag is also part of the match, so a folder and a
                        // file with the same file id are told apart.
                        CloudDiskFileEntity fileEntity = fileEntityDao.queryBuilder()
                                .where(CloudDiskFileEntityDao.Properties.OrgId.eq(orgId),
                                        CloudDiskFileEntityDao.Properties.IsDir.eq(isDir),
                                        CloudDiskFileEntityDao.Properties.ShareType.eq(shareType),
                                        CloudDiskFileEntityDao.Properties.FileId.eq(fileId),
                                        CloudDiskFileEntityDao.Properties.ShareId.eq(shareId))
                                .unique();
                        if (fileEntity != null) {
                            fileEntity.isSafe = isSafe;
                            fileEntityDao.update(fileEntity);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new Exception("cloudDiskSpaceEntity is null"));
                        }
                    } else {
                        emitter.onError(new Exception("session or dao is null"));
                    }
                }
            }
        });
    }

    /**
     * Inserts the row, or replaces the row with the same primary key, in a transaction.
     */
    public void saveFile(CloudDiskFileEntity entity) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getCloudDiskFileEntityDao().insertOrReplaceInTx(entity);
        }
    }

    /**
     * Same as saveFile for a whole list, in a single transaction.
     */
    public void saveFiles(List<CloudDiskFileEntity> files) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getCloudDiskFileEntityDao().insertOrReplaceInTx(files);
        }
    }

    /**
     * When isPublic is true, all recent rows flagged as public are deleted before the insert, so
     * the public list is replaced as a whole. Non-public rows are only inserted or replaced by key
     * and never pruned here.
     */
    public void saveRecentFiles(List<RecentFileEntity> files, boolean isPublic) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            if (isPublic) {
                // The delete runs as SQL; greenDAO's cached entity objects are not detached.
                daoSession.getRecentFileEntityDao().queryBuilder()
                        .where(RecentFileEntityDao.Properties.IsPublicFile.eq(true))
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();
            }
            daoSession.getRecentFileEntityDao().insertOrReplaceInTx(files);
        }
    }

    /**
     * Marks a file row as collected or not. The row is matched on the Id column, not FileId, using
     * fileId when it is positive and id otherwise. Example: fileId 0 and id 7 look up Id = 7.
     * Nothing happens when no row matches.
     */
    public void setFileCollect(boolean isCollect, long orgId, int shareType, long shareId, long fileId, long id) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            CloudDiskFileEntity entity = daoSession.getCloudDiskFileEntityDao().queryBuilder()
                    .where(CloudDiskFileEntityDao.Properties.OrgId.eq(orgId),
                            CloudDiskFileEntityDao.Properties.ShareId.eq(shareId),
                            CloudDiskFileEntityDao.Properties.ShareType.eq(shareType),
                            CloudDiskFileEntityDao.Properties.Id.eq(fileId > 0 ? fileId : id))
                    .unique();
            if (entity != null) {
                entity.setIsCollect(isCollect);
                daoSession.getCloudDiskFileEntityDao().update(entity);
            }
        }
    }

    /**
     * Runs on subscription. It deletes the rows of one space whose FileId is in the given list,
     * then completes, whether or not any rows matched or a session exists.
     */
    public Completable deleteFiles(long orgId, int shareType, long shareId, ArrayList<Long> fileIds) {
        return Completable.create(emitter -> {
            DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
            if (daoSession != null) {
                daoSession.getCloudDiskFileEntityDao().queryBuilder()
                        .where(CloudDiskFileEntityDao.Properties.OrgId.eq(orgId),
                                CloudDiskFileEntityDao.Properties.ShareType.eq(shareType),
                                CloudDiskFileEntityDao.Properties.FileId.in(fileIds),
                                CloudDiskFileEntityDao.Properties.ShareId.eq(shareId))
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();
            }
            emitter.onComplete();
        });
    }

    /**
     * Deletes the single row whose FileId equals the view object's id within its org, type and
     * space. It completes even when nothing was deleted.
     */
    public Completable deleteFile(DiskFileInfoVo file) {
        return Completable.create(emitter -> {
            DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
            if (daoSession != null) {
                daoSession.getCloudDiskFileEntityDao().queryBuilder()
                        .where(CloudDiskFileEntityDao.Properties.OrgId.eq(file.orgId),
                                CloudDiskFileEntityDao.Properties.ShareType.eq(file.shareType),
                                CloudDiskFileEntityDao.Properties.FileId.eq(file.id),
                                CloudDiskFileEntityDao.Properties.ShareId.eq(file.shareId))
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();
            }
            emitter.onComplete();
        });
    }

    /**
     * Removes the recent-file row whose Key equals the given string.
     */
    public void deleteRecentFile(String id) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getRecentFileEntityDao().queryBuilder()
                    .where(RecentFileEntityDao.Properties.Key.eq(id))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        }
    }

    /**
     * Removes every recent-file row whose Key is in the list.
     */
    public void deleteRecentFiles(List<String> keys) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getRecentFileEntityDao().queryBuilder()
                    .where(RecentFileEntityDao.Properties.Key.in(keys))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        }
    }

    /**
     * Emits one snapshot of a folder and then completes; a new subscription runs the query again.
     * isFinished chooses between the finished listing and the pending-transfer listing. The query
     * runs on the subscribing thread.
     */
    public Observable<List<DiskFileInfoVo>> observeFiles(long orgId, int shareType, long shareId, long parentId, int sortBy, boolean isFinished) {
        return Observable.create(emitter -> {
            if (isFinished) {
                emitter.onNext(queryFinishedFiles(orgId, shareType, shareId, parentId, sortBy));
            } else {
                emitter.onNext(queryPendingFilesInFolder(orgId, shareType, shareId, parentId, sortBy));
            }
            emitter.onComplete();
        });
    }

    /**
     * One-shot Observable over queryPendingFilesByOrg; it emits a single list, which may be empty,
     * and then completes.
     */
    public Observable<List<DiskFileInfoVo>> observePendingFiles(long orgId, int sortBy) {
        return Observable.create(emitter -> {
            emitter.onNext(queryPendingFilesByOrg(orgId, sortBy));
            emitter.onComplete();
        });
    }

    /**
     * Reconciles the finished rows of one folder with a fresh remote listing. Local finished rows
     * whose file ids are missing from the remote list are deleted. Then the remote rows are
     * inserted or replaced. The local path of any file still present is carried over. Example:
     * local ids [10, 11, 12] and remote [11, 13] delete 10 and 12, give 11 its old localPath, and
     * insert 13.
     */
    public void syncFiles(long orgId, int shareType, long shareId, long parentId, List<CloudDiskFileEntity> newFileEntities) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            // Maps each file id to the local path it had before the sync, so a download already on
            // disk is not forgotten once the row is replaced.
            Map<Long, String> remoteIdLocalPathMap = new HashMap<>();
            List<CloudDiskFileEntity> fileEntities = daoSession.getCloudDiskFileEntityDao().queryBuilder()
                    .where(CloudDiskFileEntityDao.Properties.OrgId.eq(orgId),
                            CloudDiskFileEntityDao.Properties.ShareId.eq(shareId),
                            CloudDiskFileEntityDao.Properties.ParentId.eq(parentId),
                            CloudDiskFileEntityDao.Properties.Status.eq(DiskFileState.FINISHED.value()),
                            CloudDiskFileEntityDao.Properties.ShareType.eq(shareType))
                    .list();

            // With no local finished rows there is nothing to delete or carry over, so the method
            // goes straight to the insert below.
            if (CollectionUtils.isNotEmptyCollection(fileEntities)) {
                List<Long> localIdList = new ArrayList<>();
                List<Long> remoteIdList = new ArrayList<>();

                for (CloudDiskFileEntity entity : newFileEntities) {
                    remoteIdList.add(entity.getFileId());
                }
                for (CloudDiskFileEntity entity : fileEntities) {
                    remoteIdLocalPathMap.put(entity.getFileId(), entity.localPath);
                    localIdList.add(entity.getFileId());
                }

                // After removeAll, localIdList holds only ids that exist locally but not remotely;
                // these are the rows to drop.
                localIdList.removeAll(remoteIdList);
                // The delete matches by file id within the folder, without a status filter, so
                // every row in the folder with one of those ids is removed.
                daoSession.getCloudDiskFileEntityDao().queryBuilder()
                        .where(CloudDiskFileEntityDao.Properties.OrgId.eq(orgId),
                                CloudDiskFileEntityDao.Properties.ParentId.eq(parentId),
                                CloudDiskFileEntityDao.Properties.ShareType.eq(shareType),
                                CloudDiskFileEntityDao.Properties.ShareId.eq(shareId),
                                CloudDiskFileEntityDao.Properties.FileId.in(localIdList))
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();

                for (CloudDiskFileEntity entity : newFileEntities) {
                    String localPath = remoteIdLocalPathMap.get(entity.getFileId());
                    // An empty or null stored path is not copied, so the remote entity keeps
                    // whatever localPath it came with.
                    if (!TextUtils.isEmpty(localPath)) {
                        entity.localPath = localPath;
                    }
                }
            }
            // Runs even when the local set was empty, so a first sync just stores the remote
            // listing.
            daoSession.getCloudDiskFileEntityDao().insertOrReplaceInTx(newFileEntities);
        }
    }

    /**
     * Does the same reconciliation for the spaces of one org and share type. Local spaces whose
     * share ids are absent remotely are deleted, then the remote spaces are inserted or replaced.
     * The work is posted to the handler, so the method returns before anything is written.
     */
    public void syncSpaces(long orgId, int type, ArrayList<CloudDiskSpaceEntity> spaceEntityListWrap) {
        mainHandler.post(new Runnable() {

            @Override
            public void run() {

                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();

                if (daoSession != null) {
                    List<CloudDiskSpaceEntity> spaceEntities = daoSession.getCloudDiskSpaceEntityDao().queryBuilder()
                            .where(CloudDiskSpaceEntityDao.Properties.OrgId.eq(orgId),
                                    CloudDiskSpaceEntityDao.Properties.ShareType.eq(type))
                            .list();

                    // Pruning is skipped when nothing is stored yet; the insert below still runs.
                    if (CollectionUtils.isNotEmptyCollection(spaceEntities)) {
                        List<Long> localIdList = new ArrayList<>();
                        List<Long> remoteIdList = new ArrayList<>();

                        for (CloudDiskSpaceEntity entity : spaceEntityListWrap) {
                            remoteIdList.add(entity.getShareId());
                        }
                        for (CloudDiskSpaceEntity entity : spaceEntities) {
                            localIdList.add(entity.getShareId());
                        }

                        // Leaves only share ids that are stored locally but gone remotely.
                        // Example: local [1, 2], remote [2] deletes space 1.
                        localIdList.removeAll(remoteIdList);
                        daoSession.getCloudDiskSpaceEntityDao().queryBuilder()
                                .where(CloudDiskSpaceEntityDao.Properties.OrgId.eq(orgId),
                                        CloudDiskSpaceEntityDao.Properties.ShareType.eq(type),
                                        CloudDiskSpaceEntityDao.Properties.ShareId.in(localIdList))
                                .buildDelete()
                                .executeDeleteWithoutDetachingEntities();
                    }
                    // Space rows carry no local-only data, so they are replaced outright, unlike
                    // files in syncFiles where the local path is carried over.
                    daoSession.getCloudDiskSpaceEntityDao().insertOrReplaceInTx(spaceEntityListWrap);
                }
            }
        });
    }

    /**
     * Posted to the same handler as syncSpaces, so a save posted after a sync also runs after it.
     */
    public void saveSpace(CloudDiskSpaceEntity space) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if (daoSession != null) {
                    daoSession.getCloudDiskSpaceEntityDao().insertOrReplace(space);
                }
            }
        });
    }

    /**
     * Renames the matching file or folder row and sets its time to now. It emits the updated view
     * object once. When no row matches, or there is no session, it completes without emitting.
     */
    public Observable<DiskFileInfoVo> renameFile(long orgId, int shareType, long spaceId, long fileId, String name, boolean isDir) {
        return Observable.create(new ObservableOnSubscribe<DiskFileInfoVo>() {
            @Override
            public void subscribe(ObservableEmitter<DiskFileInfoVo> emitter) throws Exception {
                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if (daoSession != null) {
                    CloudDiskFileEntity entity = daoSession.getCloudDiskFileEntityDao().queryBuilder()
                            .where(CloudDiskFileEntityDao.Properties.OrgId.eq(orgId),
                                    CloudDiskFileEntityDao.Properties.ShareType.eq(shareType),
                                    CloudDiskFileEntityDao.Properties.ShareId.eq(spaceId),
                                    CloudDiskFileEntityDao.Properties.IsDir.eq(isDir),
                                    CloudDiskFileEntityDao.Properties.FileId.eq(fileId))
                            .unique();
                    if (entity != null) {
                        entity.name = name;
                        // The time field is also the newest-first sort key in the listings, so a
                        // renamed item moves to the top under sortBy 0.
                        entity.time = System.currentTimeMillis();
                        daoSession.getCloudDiskFileEntityDao().update(entity);
                        emitter.onNext(CloudDiskMapper.INSTANCE.entity2CloudDiskFileInfo(entity));
                    }
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Renames a space but matches only share type 4, so spaces stored under other type codes are
     * never found here. It emits the mapped space view object when a row is updated and completes
     * either way.
     */
    public Observable renameSpace(long orgId, long spaceId, String name) {
        return Observable.create(new ObservableOnSubscribe<CloudDiskSpaceVo>() {
            @Override
            public void subscribe(ObservableEmitter<CloudDiskSpaceVo> emitter) throws Exception {
                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if (daoSession != null) {
                    CloudDiskSpaceEntity entity = daoSession.getCloudDiskSpaceEntityDao().queryBuilder()
                            .where(CloudDiskSpaceEntityDao.Properties.OrgId.eq(orgId),
                                    CloudDiskSpaceEntityDao.Properties.ShareId.eq(spaceId),
                                    CloudDiskSpaceEntityDao.Properties.ShareType.eq(4))
                            .unique();
                    if (entity != null) {
                        entity.name = name;
                        daoSession.getCloudDiskSpaceEntityDao().update(entity);
                        emitter.onNext(CloudDiskMapper.INSTANCE.entity2CloudDiskSpaceVo(entity));
                    }
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Re-parents the listed file ids in one space. Only rows that currently sit under oldParentId
     * are moved; ids found elsewhere stay where they are. The updates go out in one transaction,
     * and the Completable completes whether or not anything moved.
     */
    public Completable moveFiles(long orgId, int shareType, long spaceId, long oldParentId, long newParentId, ArrayList<Long> ids) {
        return Completable.create(emitter -> {
            DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
            if (daoSession != null) {
                List<CloudDiskFileEntity> fileEntities = daoSession.getCloudDiskFileEntityDao().queryBuilder()
                        .where(CloudDiskFileEntityDao.Properties.OrgId.eq(orgId),
                                CloudDiskFileEntityDao.Properties.ShareType.eq(shareType),
                                CloudDiskFileEntityDao.Properties.ParentId.eq(oldParentId),
                                CloudDiskFileEntityDao.Properties.FileId.in(ids),
                                CloudDiskFileEntityDao.Properties.ShareId.eq(spaceId))
                        .list();

                if (CollectionUtils.isNotEmptyCollection(fileEntities)) {
                    for (CloudDiskFileEntity entity : fileEntities) {
                        entity.setParentId(newParentId);
                    }

                    daoSession.getCloudDiskFileEntityDao().updateInTx(fileEntities);
                }
            }
            emitter.onComplete();
        });
    }

    /**
     * Emits one list of space view objects for the org and share type, then completes. With no
     * session it maps an empty list, so subscribers still get one value.
     */
    public Observable<List<CloudDiskSpaceVo>> observeSpaces(long orgId, int shareType) {
        return Observable.create(new ObservableOnSubscribe<List<CloudDiskSpaceVo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CloudDiskSpaceVo>> emitter) throws Exception {
                List<CloudDiskSpaceEntity> spaceEntities = new ArrayList<>();
                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if (daoSession != null) {
                    spaceEntities = daoSession.getCloudDiskSpaceEntityDao().queryBuilder()
                            .where(CloudDiskSpaceEntityDao.Properties.OrgId.eq(orgId),
                                    CloudDiskSpaceEntityDao.Properties.ShareType.eq(shareType))
                            .list();
                }
                emitter.onNext(CloudDiskMapper.INSTANCE.entity2CloudDiskSpaceVos(spaceEntities));
                emitter.onComplete();
            }

        });
    }

    /**
     * Returns the single space row for org, type and share id, or null when it is absent or there
     * is no session. getDisplayName uses it for type 4 and 5 labels.
     */
    public CloudDiskSpaceEntity querySpace(long orgId, int shareType, long spaceId) {
        CloudDiskSpaceEntity spaceEntity = null;
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            spaceEntity = daoSession.getCloudDiskSpaceEntityDao().queryBuilder()
                    .where(CloudDiskSpaceEntityDao.Properties.OrgId.eq(orgId),
                            CloudDiskSpaceEntityDao.Properties.ShareType.eq(shareType),
                            CloudDiskSpaceEntityDao.Properties.ShareId.eq(spaceId))
                    .unique();
        }
        return spaceEntity;
    }

    /**
     * Like queryFile but restricted to directory rows, so a file with the same file id is never
     * returned.
     */
    public CloudDiskFileEntity queryFolder(long orgId, int shareType, long spaceId, long fileId) {
        CloudDiskFileEntity folderEntity = null;
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            folderEntity = daoSession.getCloudDiskFileEntityDao().queryBuilder()
                    .where(CloudDiskFileEntityDao.Properties.OrgId.eq(orgId),
                            CloudDiskFileEntityDao.Properties.ShareType.eq(shareType),
                            CloudDiskFileEntityDao.Properties.ShareId.eq(spaceId),
                            CloudDiskFileEntityDao.Properties.IsDir.eq(true),
                            CloudDiskFileEntityDao.Properties.FileId.eq(fileId))
                    .unique();
        }
        return folderEntity;
    }

    /**
     * Returns the non-directory row for the key, or null when there is none or no session.
     */
    public CloudDiskFileEntity queryFile(long orgId, int shareType, long spaceId, long fileId) {
        CloudDiskFileEntity folderEntity = null;
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            folderEntity = daoSession.getCloudDiskFileEntityDao().queryBuilder()
                    .where(CloudDiskFileEntityDao.Properties.OrgId.eq(orgId),
                            CloudDiskFileEntityDao.Properties.ShareType.eq(shareType),
                            CloudDiskFileEntityDao.Properties.ShareId.eq(spaceId),
                            CloudDiskFileEntityDao.Properties.IsDir.eq(false),
                            CloudDiskFileEntityDao.Properties.FileId.eq(fileId))
                    .unique();
        }
        return folderEntity;
    }
}
