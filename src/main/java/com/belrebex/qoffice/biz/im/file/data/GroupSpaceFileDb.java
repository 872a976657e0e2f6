/*
 * Keeps the local database table of group-space files and directories in step with server listings
 * and with upload progress. Every method fetches the DAO session from DatabaseManager and does
 * nothing when it is null. The Completable and Observable methods do their work only when
 * subscribed, on whatever thread the subscriber uses. saveFile, saveFiles, syncDirFiles,
 * renameFile and replaceUploadedFile run at once on the caller's thread. Rows are selected by
 * group, parent directory (dirId), id and a dir/file flag, and a status column separates finished
 * entries from uploads that are waiting, running or stopped. queryFileList reads that split back
 * out, listing unfinished uploads before finished entries.
 */
package com.belrebex.qoffice.biz.im.file.data;

import android.os.Handler;
import android.text.TextUtils;

import com.belrebex.base.core.db.entity.GroupSpaceFileEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.GroupSpaceFileEntityDao;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.qoffice.biz.im.file.model.GroupSpaceFileVo;
import com.belrebex.qoffice.biz.im.file.model.mapper.GroupSpaceMapper;

import com.belrebex.base.core.schema.DatabaseManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

public class GroupSpaceFileDb
{

    /**
     * The handler argument is not kept; the instance holds no state, so callers share only the
     * database behind it.
     */
    public GroupSpaceFileDb(Handler handler)
    {
    }

    /**
     * Deletes rows of one kind (directories when isDir is true, files otherwise) whose id is in
     * ids and that sit directly in dirId of groupId. A null or empty ids list skips the query
     * entirely. The delete runs as SQL without detaching entities, so entity objects greenDAO
     * already holds in its session cache are not removed from that cache.
     */
    private void deleteByIds(long groupId, long dirId, ArrayList<Long> ids, boolean isDir)
    {
        if (CollectionUtils.isNotEmptyCollection(ids))
        {
            DaoSession daoSession = DatabaseManager.getInstance().getSession();
            if (daoSession != null)
            {
                daoSession.getGroupSpaceFileEntityDao().queryBuilder().where(GroupSpaceFileEntityDao.Properties.GroupId.eq(Long.valueOf(groupId)),
                    GroupSpaceFileEntityDao.Properties.IsDir.eq(Boolean.valueOf(isDir)), GroupSpaceFileEntityDao.Properties.DirId.eq(Long.valueOf(dirId)), GroupSpaceFileEntityDao.Properties.Id.in(ids)
                ).buildDelete().executeDeleteWithoutDetachingEntities();
            }
        }
    }

    /**
     * Marks every upload row in START or WAITING state as STOPPED, across all groups and
     * directories, and writes them back in one transaction. The Completable completes even when
     * there is no session or nothing to stop.
     */
    public io.reactivex.Completable pauseUploads()
    {
        return io.reactivex.Completable.create(emitter -> {
            DaoSession daoSession = DatabaseManager.getInstance().getSession();
            if (daoSession != null)
            {
                List<GroupSpaceFileEntity> list = daoSession.getGroupSpaceFileEntityDao().queryBuilder().whereOr(
                    GroupSpaceFileEntityDao.Properties.Status.eq(Integer.valueOf(DiskFileState.START.value())),
                    GroupSpaceFileEntityDao.Properties.Status.eq(Integer.valueOf(DiskFileState.WAITING.value()))
                ).list();
                if (CollectionUtils.isNotEmptyCollection(list))
                {
                    Iterator<GroupSpaceFileEntity> iterator = list.iterator();
                    while (iterator.hasNext())
                    {
                        iterator.next().status = DiskFileState.STOPPED.value();
                    }
                    daoSession.getGroupSpaceFileEntityDao().updateInTx(list);
                }
            }
            emitter.onComplete();
        });
    }

    /**
     * Removes the given directories and then the given files from dirId; either list may be null
     * or empty, in which case that half is skipped. Entries stored inside a deleted directory
     * (rows whose dirId is that directory's id) are not touched.
     */
    public io.reactivex.Completable deleteFiles(final long groupId, final long dirId, final ArrayList<Long> dirIds, final ArrayList<Long> fileIds)
    {
        return io.reactivex.Completable.create(emitter -> {
            deleteByIds(groupId, dirId, dirIds, true);
            deleteByIds(groupId, dirId, fileIds, false);
            emitter.onComplete();
        });
    }

    /**
     * Emits one list for a directory, then completes: unfinished file uploads oldest first,
     * followed by finished entries sorted by sortType. Directories never show up as pending
     * because the second query keeps only files. With no session both lists stay empty and an
     * empty list is emitted.
     */
    public Observable<List<GroupSpaceFileVo>> queryFileList(final long groupId, final long dirId, final int sortType)
    {
        return Observable.create(emitter -> {
            DaoSession daoSession = DatabaseManager.getInstance().getSession();
            List finishedList = new ArrayList<>();
            List<GroupSpaceFileEntity> pendingList = new ArrayList<>();
            if (daoSession != null)
            {
                QueryBuilder builder = daoSession.getGroupSpaceFileEntityDao().queryBuilder();
                builder.where(GroupSpaceFileEntityDao.Properties.Status.eq(Integer.valueOf(DiskFileState.FINISHED.value())),
                    GroupSpaceFileEntityDao.Properties.GroupId.eq(Long.valueOf(groupId)),
                    GroupSpaceFileEntityDao.Properties.DirId.eq(Long.valueOf(dirId)));
                // Sort type 0 orders by time, otherwise by name
                if (sortType == 0)
                {
                    // greenDAO stores booleans as 1 and 0, so descending IsDir puts directories
                    // before files; within each kind the newest time comes first.
                    builder.orderDesc(GroupSpaceFileEntityDao.Properties.IsDir, GroupSpaceFileEntityDao.Properties.Time);
                } else
                {
                    // The SQLite NOCASE collation ignores letter case, so "b.txt" sorts after
                    // "A.txt" but before "C.txt".
                    builder.orderDesc(GroupSpaceFileEntityDao.Properties.IsDir)
                        .orderRaw(GroupSpaceFileEntityDao.Properties.Name.columnName + " COLLATE NOCASE ASC ");
                }
                finishedList = builder.list();
                pendingList = daoSession.getGroupSpaceFileEntityDao().queryBuilder().where(GroupSpaceFileEntityDao.Properties.Status.notEq(Integer.valueOf(DiskFileState.FINISHED.value())),
                    GroupSpaceFileEntityDao.Properties.IsDir.eq(Boolean.FALSE),
                    GroupSpaceFileEntityDao.Properties.GroupId.eq(Long.valueOf(groupId)),
                    GroupSpaceFileEntityDao.Properties.DirId.eq(Long.valueOf(dirId))
                ).orderAsc(GroupSpaceFileEntityDao.Properties.Time).list();
            }
            List<GroupSpaceFileVo> result = new ArrayList<>();
            // Pending rows go first so uploads in progress stay at the top whatever sort was
            // chosen.
            result.addAll(GroupSpaceMapper.INSTANCE.entityToVo(pendingList));
            result.addAll(GroupSpaceMapper.INSTANCE.entityToVo(finishedList));
            emitter.onNext(result);
            emitter.onComplete();
        });
    }

    /**
     * Writes one row, replacing any stored row with the same key.
     */
    public void saveFile(GroupSpaceFileEntity entity)
    {
        DaoSession daoSession = DatabaseManager.getInstance().getSession();
        if (daoSession != null)
        {
            daoSession.getGroupSpaceFileEntityDao().insertOrReplace(entity);
        }
    }

    /**
     * Same as saveFile for many rows, written in one transaction.
     */
    public void saveFiles(List<GroupSpaceFileEntity> list)
    {
        DaoSession daoSession = DatabaseManager.getInstance().getSession();
        if (daoSession != null)
        {
            daoSession.getGroupSpaceFileEntityDao().insertOrReplaceInTx(list);
        }
    }

    /**
     * Replaces the finished entries of one directory with a new list while keeping download paths.
     * Example: stored finished ids 1, 2, 3 and list ids 2, 3, 4. Id 1 is deleted, entries 2 and 3
     * get their stored localPath back if it is non-empty, and all three list entries are written.
     * Rows that are not FINISHED are neither collected nor deleted; if no finished rows exist, the
     * list is just written.
     */
    public void syncDirFiles(long groupId, long dirId, List<GroupSpaceFileEntity> list)
    {
        DaoSession daoSession = DatabaseManager.getInstance().getSession();
        if (daoSession != null)
        {
            Map<Long, String> localPaths = new HashMap<>();
            List<GroupSpaceFileEntity> existing = daoSession.getGroupSpaceFileEntityDao().queryBuilder().where(GroupSpaceFileEntityDao.Properties.GroupId.eq(Long.valueOf(groupId)),
                GroupSpaceFileEntityDao.Properties.DirId.eq(Long.valueOf(dirId)), GroupSpaceFileEntityDao.Properties.Status.eq(Integer.valueOf(DiskFileState.FINISHED.value()))
            ).list();
            if (CollectionUtils.isNotEmptyCollection(existing))
            {
                ArrayList<Long> staleIds = new ArrayList<>();
                ArrayList<Long> newIds = new ArrayList<>();
                for (GroupSpaceFileEntity entity : list)
                {
                    newIds.add(Long.valueOf(entity.getId()));
                }

                for (GroupSpaceFileEntity entity : existing)
                {
                    localPaths.put(Long.valueOf(entity.getId()), entity.localPath);
                    staleIds.add(Long.valueOf(entity.getId()));
                }

                // Remove stored files that are no longer in the new list
                staleIds.removeAll(newIds);
                daoSession.getGroupSpaceFileEntityDao().queryBuilder().where(GroupSpaceFileEntityDao.Properties.GroupId.eq(Long.valueOf(groupId)),
                    GroupSpaceFileEntityDao.Properties.DirId.eq(Long.valueOf(dirId)), GroupSpaceFileEntityDao.Properties.Id.in(staleIds)
                ).buildDelete().executeDeleteWithoutDetachingEntities();
                // Keep already downloaded local paths
                for (GroupSpaceFileEntity entity : list)
                {
                    String localPath = localPaths.get(Long.valueOf(entity.getId()));
                    // An empty stored path does not overwrite whatever path the new entry already
                    // carries.
                    if (!TextUtils.isEmpty(localPath))
                    {
                        entity.localPath = localPath;
                    }
                }
            }
            daoSession.getGroupSpaceFileEntityDao().insertOrReplaceInTx(list);
        }
    }

    /**
     * Renames one file or directory found by group, id and kind. It also sets the time to now, so
     * a time-sorted listing moves the entry first among its kind. Nothing happens if no row
     * matches.
     */
    public void renameFile(long groupId, long id, String name, boolean isDir)
    {
        DaoSession daoSession = DatabaseManager.getInstance().getSession();
        if (daoSession != null)
        {
            GroupSpaceFileEntity entity = daoSession.getGroupSpaceFileEntityDao().queryBuilder().where(GroupSpaceFileEntityDao.Properties.GroupId.eq(Long.valueOf(groupId)),
                GroupSpaceFileEntityDao.Properties.IsDir.eq(Boolean.valueOf(isDir)), GroupSpaceFileEntityDao.Properties.Id.eq(Long.valueOf(id))
            ).build().unique();
            if (entity != null)
            {
                entity.name = name;
                entity.time = System.currentTimeMillis();
                daoSession.getGroupSpaceFileEntityDao().update(entity);
            }
        }
    }

    /**
     * Re-parents the matching rows of dirId to newParentId in one transaction. fileList may name
     * files and directories alike, since the kind is not filtered. Ids not found under dirId are
     * ignored.
     */
    public io.reactivex.Completable moveFiles(final long groupId, final long dirId, final long newParentId, final ArrayList<Long> fileList)
    {
        return io.reactivex.Completable.create(emitter -> {
            DaoSession daoSession = DatabaseManager.getInstance().getSession();
            if (daoSession != null)
            {
                List<GroupSpaceFileEntity> list = daoSession.getGroupSpaceFileEntityDao().queryBuilder().where(GroupSpaceFileEntityDao.Properties.GroupId.eq(Long.valueOf(groupId)),
                    GroupSpaceFileEntityDao.Properties.DirId.eq(Long.valueOf(dirId)), GroupSpaceFileEntityDao.Properties.Id.in(fileList)
                ).list();
                if (CollectionUtils.isNotEmptyCollection(list))
                {
                    for (GroupSpaceFileEntity entity : list)
                    {
                        entity.setDirId(newParentId);
                    }
                    daoSession.getGroupSpaceFileEntityDao().updateInTx(list);
                }
            }
            emitter.onComplete();
        });
    }

    /**
     * Moves a file row from oldId to newId. The row is deleted under oldId and inserted again with
     * newId and uploadUrl, so every other field, such as status and localPath, carries over. Does
     * nothing if no file row has oldId.
     */
    public void replaceUploadedFile(long groupId, long oldId, long newId, String uploadUrl)
    {
        DaoSession daoSession = DatabaseManager.getInstance().getSession();
        if (daoSession != null)
        {
            GroupSpaceFileEntity entity = daoSession.getGroupSpaceFileEntityDao().queryBuilder().where(GroupSpaceFileEntityDao.Properties.GroupId.eq(Long.valueOf(groupId)),
                GroupSpaceFileEntityDao.Properties.IsDir.eq(Boolean.FALSE), GroupSpaceFileEntityDao.Properties.Id.eq(Long.valueOf(oldId))
            ).unique();
            if (entity != null)
            {
                daoSession.getGroupSpaceFileEntityDao().delete(entity);
                entity.id = newId;
                entity.uploadUrl = uploadUrl;
                daoSession.getGroupSpaceFileEntityDao().insert(entity);
            }
        }
    }

    /**
     * Stores op as the raw status value of one file row, with no check that it is a known
     * DiskFileState value. A missing row is skipped and the Completable still completes.
     */
    public io.reactivex.Completable updateFileStatus(final long groupId, final long fileId, final int op)
    {
        return io.reactivex.Completable.create(emitter -> {
            DaoSession daoSession = DatabaseManager.getInstance().getSession();
            if (daoSession != null)
            {
                GroupSpaceFileEntity entity = daoSession.getGroupSpaceFileEntityDao().queryBuilder().where(GroupSpaceFileEntityDao.Properties.GroupId.eq(Long.valueOf(groupId)),
                    GroupSpaceFileEntityDao.Properties.IsDir.eq(Boolean.FALSE), GroupSpaceFileEntityDao.Properties.Id.eq(Long.valueOf(fileId))
                ).unique();
                if (entity != null)
                {
                    entity.status = op;
                    daoSession.getGroupSpaceFileEntityDao().updateInTx(new GroupSpaceFileEntity[] {entity});
                }
            }
            emitter.onComplete();
        });
    }

    /**
     * Sets one file row to START and stores op as its currentSize; a missing row is skipped.
     */
    public io.reactivex.Completable startUpload(final long groupId, final long fileId, final long op)
    {
        return io.reactivex.Completable.create(emitter -> {
            DaoSession daoSession = DatabaseManager.getInstance().getSession();
            if (daoSession != null)
            {
                GroupSpaceFileEntity entity = daoSession.getGroupSpaceFileEntityDao().queryBuilder().where(GroupSpaceFileEntityDao.Properties.GroupId.eq(Long.valueOf(groupId)),
                    GroupSpaceFileEntityDao.Properties.IsDir.eq(Boolean.FALSE), GroupSpaceFileEntityDao.Properties.Id.eq(Long.valueOf(fileId))
                ).unique();
                if (entity != null)
                {
                    entity.status = DiskFileState.START.value();
                    entity.currentSize = op;
                    daoSession.getGroupSpaceFileEntityDao().updateInTx(new GroupSpaceFileEntity[] {entity});
                }
            }
            emitter.onComplete();
        });
    }
}
