/*
 * Keeps task rows in a local greenDAO table and serves them to callers. Reads run synchronously on
 * the caller's thread. Most writes are posted as Runnables to the Handler given at construction,
 * so they run on that Handler's looper in the order they were posted. Each database access fetches
 * the DaoSession from the ServiceLocator anew; when it is null, a read returns null and a write
 * does nothing. The posted methods deleteTasks, saveTasks and updateTasksAsync delegate to the
 * public synchronous removeTasks, insertTasks and updateTasks, so the same logic can run on either
 * thread.
 */
package com.belrebex.qoffice.task.comment;

import android.os.Handler;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.TaskEntity;
import com.belrebex.base.core.db.generator.TaskEntityDao;
import com.belrebex.qoffice.biz.task.model.SimpleTaskVO;
import com.belrebex.qoffice.biz.task.model.TaskVO;
import com.belrebex.qoffice.module.task.comment.converter.TaskConverter;
import com.belrebex.qoffice.task.remind.TaskRemindUtils;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class TaskDbCache {
    /**
     * Receives every asynchronous write. Nothing else in the class serializes access, so the
     * synchronous methods called from another thread can interleave with posted work.
     */
    private Handler handler;

    public TaskDbCache(Handler handler) {
        this.handler = handler;
    }

    /**
     * Deletes by TaskId on the handler thread and returns at once, before the row is gone.
     */
    public void deleteTask(final long taskId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if(daoSession != null) {
                    daoSession.getTaskEntityDao().queryBuilder().where(TaskEntityDao.Properties.TaskId.eq(taskId)).buildDelete()
                            .executeDeleteWithoutDetachingEntities();
                    // The delete ran as SQL without detaching entities, so instances already
                    // loaded into the session's identity scope would survive it. Clearing the
                    // session drops them, so later reads go back to the table.
                    daoSession.clear();
                }
            }
        });
    }

    public void deleteTasks(final List<Long> taskIds) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Runs the synchronous removeTasks on the handler thread, so the caller never
                // blocks on the delete.
                removeTasks(taskIds);
            }
        });
    }

    /**
     * Returns only direct children, where ParentId equals taskId, not grandchildren. The list is
     * empty when none match and null when there is no session.
     */
    public List<TaskEntity> getSubTasks(long taskId) {
        List<TaskEntity> taskEntityList = null;
        final DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if(daoSession != null) {
            taskEntityList = daoSession.getTaskEntityDao().queryBuilder().where(TaskEntityDao.Properties.ParentId.eq(taskId)).build().list();
        }
        return taskEntityList;
    }

    /**
     * Level 1 selects on the Level column with Status 1. Any other value is matched against the
     * FilterType column with Status 2; for example, 3 gives FilterType = 3 and Status = 2. Either
     * way it returns at most 20 rows, with the highest TaskId first.
     */
    public List<TaskEntity> getTasksByLevel(int level) {
        List<TaskEntity> taskEntityList = null;
        final DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if(daoSession != null) {
            AbstractDao<TaskEntity, Long> taskEntityDao = daoSession.getTaskEntityDao();
            if(level == 1) {
                taskEntityList = taskEntityDao.queryBuilder().where(TaskEntityDao.Properties.Level.eq(level),
                        TaskEntityDao.Properties.Status.eq(1))
                        .orderDesc(TaskEntityDao.Properties.TaskId).limit(20).build().list();
            } else {
                taskEntityList = taskEntityDao.queryBuilder().where(TaskEntityDao.Properties.FilterType.eq(level),
                        TaskEntityDao.Properties.Status.eq(2))
                        .orderDesc(TaskEntityDao.Properties.TaskId).limit(20).build().list();
            }
        }
        return taskEntityList;
    }

    /**
     * Same shape as getTasksByLevel, but both branches require Status 1. So 1 gives Level = 1, and
     * 4 gives FilterType = 4, each with Status = 1, capped at 20 rows by descending TaskId.
     */
    public List<TaskEntity> getTasksByFilterType(int filterType) {
        List<TaskEntity> taskEntityList = null;
        final DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if(daoSession != null) {
            AbstractDao<TaskEntity, Long> taskEntityDao = daoSession.getTaskEntityDao();
            if(filterType == 1) {
                taskEntityList = taskEntityDao.queryBuilder().where(TaskEntityDao.Properties.Level.eq(filterType),
                        TaskEntityDao.Properties.Status.eq(1))
                        .orderDesc(TaskEntityDao.Properties.TaskId).limit(20).build().list();
            } else {
                taskEntityList = taskEntityDao.queryBuilder().where(TaskEntityDao.Properties.FilterType.eq(filterType),
                        TaskEntityDao.Properties.Status.eq(1))
                        .orderDesc(TaskEntityDao.Properties.TaskId).limit(20).build().list();
            }
        }
        return taskEntityList;
    }

    /**
     * Runs the same ParentId query as getSubTasks and hands the rows to TaskConverter to build
     * SimpleTaskVOs. No conversion happens when there is no session.
     */
    public List<SimpleTaskVO> getSubTaskVOs(long taskId) {
        List<SimpleTaskVO> taskVOList = null;
        final DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if(daoSession != null) {
            AbstractDao<TaskEntity, Long> taskEntityDao = daoSession.getTaskEntityDao();
            List<TaskEntity> taskEntityList = taskEntityDao.queryBuilder().where(TaskEntityDao.Properties.ParentId.eq(taskId)).build().list();
            taskVOList = TaskConverter.getInstance().toSimpleTaskVOs(taskEntityList);
        }
        return taskVOList;
    }

    /**
     * unique() yields null when no row matches and throws if more than one does, so this relies on
     * TaskId being distinct in the table.
     */
    public TaskEntity getTask(long taskId) {
        TaskEntity taskEntity = null;
        final DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if(daoSession != null) {
            taskEntity = daoSession.getTaskEntityDao().queryBuilder().where(TaskEntityDao.Properties.TaskId.eq(taskId)).build().unique();
        }
        return taskEntity;
    }

    /**
     * Uses no filter, no order and no limit.
     */
    public List<TaskEntity> getAllTasks() {
        List<TaskEntity> taskEntityList = null;
        final DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if(daoSession != null) {
            taskEntityList = daoSession.getTaskEntityDao().queryBuilder().build().list();
        }
        return taskEntityList;
    }

    /**
     * Only rows with Status 0 are returned, with no row limit, unlike the two methods above.
     */
    public List<TaskEntity> getFilteredTasks(int filterType, int sortType) {
        List<TaskEntity> taskEntityList = null;
        final DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if(daoSession != null) {
            AbstractDao<TaskEntity, Long> taskEntityDao = daoSession.getTaskEntityDao();
            // Filter type 1 means the Level column; every other value is compared with the
            // FilterType column.
            WhereCondition whereCondition = filterType == 1 ?
                    TaskEntityDao.Properties.Level.eq(filterType) : TaskEntityDao.Properties.FilterType.eq(filterType);
            QueryBuilder<TaskEntity> queryBuilder = taskEntityDao.queryBuilder().where(whereCondition, TaskEntityDao.Properties.Status.eq(0));
            // Sort 0 puts the newest TaskId first, 1 the latest ModifyTime, 2 ascending Deadline
            // and 3 descending Deadline. Any other value adds no ORDER BY.
            switch (sortType) {
                case 0:
                    queryBuilder.orderDesc(TaskEntityDao.Properties.TaskId);
                    break;
                case 2:
                    queryBuilder.orderAsc(TaskEntityDao.Properties.Deadline);
                    break;
                case 3:
                    queryBuilder.orderDesc(TaskEntityDao.Properties.Deadline);
                    break;
                case 1:
                    queryBuilder.orderDesc(TaskEntityDao.Properties.ModifyTime);
                    break;
            }
            taskEntityList = queryBuilder.build().list();
            // For the two deadline sorts, the SQL order only feeds TaskRemindUtils.sortByDeadline,
            // whose list is returned; the flag is true for sort 3.
            if(sortType == 3 || sortType == 2) {
                taskEntityList = TaskRemindUtils.sortByDeadline(taskEntityList, sortType == 3);
            }
        }
        return taskEntityList;
    }

    /**
     * Inserts without checking for an existing TaskId; saveTaskIfAbsent is the checking variant.
     */
    public void saveTask(final TaskEntity task) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                final DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if(daoSession != null) {
                    daoSession.getTaskEntityDao().insert(task);
                }
            }
        });
    }

    public void saveTasks(final List<TaskEntity> taskEntityList) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                insertTasks(taskEntityList);
            }
        });
    }

    /**
     * The lookup and the insert both run inside one posted Runnable, so no other posted write can
     * slip between them. Synchronous writes from another thread still can.
     */
    public void saveTaskIfAbsent(final TaskEntity taskEntity) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                final DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if(daoSession != null) {
                    AbstractDao<TaskEntity, Long> taskEntityDao = daoSession.getTaskEntityDao();
                    TaskEntity te = taskEntityDao.queryBuilder().where(TaskEntityDao.Properties.TaskId.eq(taskEntity.getTaskId())).build().unique();
                    if(te == null) {
                        taskEntityDao.insert(taskEntity);
                    }
                }
            }
        });
    }

    /**
     * Synchronous, on the caller's thread. One IN query removes every listed id, and the session
     * is cleared afterwards for the same identity-scope reason as in deleteTask.
     */
    public void removeTasks(List<Long> taskIds) {
        final DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if(daoSession != null) {
            daoSession.getTaskEntityDao().queryBuilder().where(TaskEntityDao.Properties.TaskId.in(taskIds)).buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            daoSession.clear();
        }
    }

    /**
     * insertInTx wraps the whole batch in one transaction, so a failing row rolls back the rows
     * inserted before it.
     */
    public void insertTasks(List<TaskEntity> taskEntityList) {
        final DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if(daoSession != null) {
            daoSession.getTaskEntityDao().insertInTx(taskEntityList);
        }
    }

    /**
     * Loads the row, changes only its status and writes it back. It does nothing when the TaskId
     * is not stored.
     */
    public void updateStatus(long taskId, int status) {
        final DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if(daoSession != null) {
            AbstractDao<TaskEntity, Long> taskEntityDao = daoSession.getTaskEntityDao();
            TaskEntity taskEntity = taskEntityDao.queryBuilder().where(TaskEntityDao.Properties.TaskId.eq(taskId)).build().unique();
            if(taskEntity != null) {
                taskEntity.setStatus(status);
                taskEntityDao.update(taskEntity);
            }
        }
    }

    /**
     * Refreshes only rows already stored; incoming tasks with unknown ids are skipped and not
     * inserted. Unlike replaceTasks, it leaves FirstId and Level untouched.
     */
    public void updateTasks(List<TaskEntity> taskEntityList) {
        final DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if(daoSession != null) {
            AbstractDao<TaskEntity, Long> taskEntityDao = daoSession.getTaskEntityDao();
            for(TaskEntity task : taskEntityList) {
                TaskEntity te = taskEntityDao.queryBuilder().where(TaskEntityDao.Properties.TaskId.eq(task.getTaskId())).build().unique();
                if(te != null) {
                    te.setStatus(task.getStatus());
                    te.setDeadline(task.getDeadline());
                    te.setProgress(task.getProgress());
                    te.setModifyTime(task.getModifyTime());
                    te.setContent(task.getContent());
                    te.setCharger(task.getCharger());
                    te.setSubTaskCounts(task.getSubTaskCounts());
                    te.setFinishedSubTaskCounts(task.getFinishedSubTaskCounts());
                    te.setTaskVersion(task.getTaskVersion());
                    te.setIsRead(task.getIsRead());
                    // A stored comment version of null counts as -1, so any incoming version of 0
                    // or more marks a new comment. For example, stored 3 and incoming 5 gives
                    // true, while stored 5 and incoming 5 gives false.
                    int teCommentVersion = te.getCommentVersion() == null ? -1 : te.getCommentVersion();
                    // This comparison must come before setCommentVersion on the next line, which
                    // overwrites the stored version it reads.
                    te.setHaveNewComment(teCommentVersion < task.getCommentVersion());
                    te.setCommentVersion(task.getCommentVersion());
                    te.setCommentCounts(task.getCommentCounts());
                    te.setParentId(task.getParentId());
                    te.setFilterType(task.getFilterType());
                    taskEntityDao.update(te);
                }
            }
        }
    }

    // Updates or inserts the given tasks, then deletes every stored task not among them
    public void replaceTasks(List<TaskEntity> taskEntityList) {
        final DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if(daoSession != null) {
            AbstractDao<TaskEntity, Long> taskEntityDao = daoSession.getTaskEntityDao();
            // Collects every incoming id, including the newly inserted ones, for the delete at the
            // end. For example, stored {1,2,3} and incoming {2,4} updates 2, inserts 4, and
            // deletes 1 and 3.
            List<Long> taskIds = new ArrayList<>();
            for(TaskEntity task : taskEntityList) {
                taskIds.add(task.getTaskId());
                TaskEntity te = taskEntityDao.queryBuilder().where(TaskEntityDao.Properties.TaskId.eq(task.getTaskId())).build().unique();
                if(te != null) {
                    te.setStatus(task.getStatus());
                    te.setDeadline(task.getDeadline());
                    te.setProgress(task.getProgress());
                    te.setModifyTime(task.getModifyTime());
                    te.setContent(task.getContent());
                    te.setCharger(task.getCharger());
                    te.setSubTaskCounts(task.getSubTaskCounts());
                    te.setFinishedSubTaskCounts(task.getFinishedSubTaskCounts());
                    te.setTaskVersion(task.getTaskVersion());
                    te.setIsRead(task.getIsRead());
                    int teCommentVersion = te.getCommentVersion() == null ? -1 : te.getCommentVersion();
                    te.setHaveNewComment(teCommentVersion < task.getCommentVersion());
                    te.setCommentVersion(task.getCommentVersion());
                    te.setCommentCounts(task.getCommentCounts());
                    te.setParentId(task.getParentId());
                    te.setFilterType(task.getFilterType());
                    // FirstId and Level are copied here on top of the fields that updateTasks
                    // copies.
                    te.setFirstId(task.getFirstId());
                    te.setLevel(task.getLevel());
                    taskEntityDao.update(te);
                } else {
                    // Each missing task is inserted on its own, in a one-row transaction.
                    taskEntityDao.insertInTx(task);
                }
            }
            // Runs only after the loop, so the rows just inserted are in taskIds and survive.
            // Every row whose TaskId is absent from the incoming list is removed.
            taskEntityDao.queryBuilder().where(TaskEntityDao.Properties.TaskId.notIn(taskIds)).buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }

    /**
     * Posted. It sets only the remind flag, and does nothing if the task is not stored.
     */
    public void setRemind(final long taskId, final boolean isRemind) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                final DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if(daoSession != null) {
                    AbstractDao<TaskEntity, Long> taskEntityDao = daoSession.getTaskEntityDao();
                    TaskEntity taskEntity = taskEntityDao.queryBuilder().where(TaskEntityDao.Properties.TaskId.eq(taskId)).build().unique();
                    if(taskEntity != null) {
                        taskEntity.setIsRemind(isRemind);
                        taskEntityDao.update(taskEntity);
                    }
                }
            }
        });
    }

    /**
     * update() finds the row by the entity's primary key, not by TaskId, so the entity must carry
     * the stored key, for example one obtained from getTask.
     */
    public void updateTask(final TaskEntity taskEntity) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                final DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if(daoSession != null) {
                    daoSession.getTaskEntityDao().update(taskEntity);
                }
            }
        });
    }

    /**
     * Synchronous. It raises the stored comment version by one but leaves HaveNewComment
     * unchanged.
     */
    public void incrementCommentVersion(long taskId) {
        final DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if(daoSession != null) {
            AbstractDao<TaskEntity, Long> taskEntityDao = daoSession.getTaskEntityDao();
            TaskEntity taskEntity = taskEntityDao.queryBuilder()
                    .where(TaskEntityDao.Properties.TaskId.eq(taskId)).build().unique();
            if(taskEntity != null) {
                taskEntity.setCommentVersion(taskEntity.getCommentVersion() + 1);
                taskEntityDao.update(taskEntity);
            }
        }
    }

    /**
     * Posts the synchronous updateTasks, so the same existing-rows-only rules apply.
     */
    public void updateTasksAsync(final List<TaskEntity> taskEntityList) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                updateTasks(taskEntityList);
            }
        });
    }

    /**
     * Converts the VO to a fresh entity. With no stored row for its TaskId, that entity is
     * inserted. Otherwise the stored instance and the fresh one go to copyTaskEntity, and the
     * stored instance, which keeps its primary key, is written back.
     */
    public void saveTaskVO(final TaskVO taskVO) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                final DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if(daoSession != null) {
                    AbstractDao<TaskEntity, Long> taskEntityDao = daoSession.getTaskEntityDao();
                    TaskEntity taskEntity = taskEntityDao.queryBuilder()
                            .where(TaskEntityDao.Properties.TaskId.eq(taskVO.getTaskId())).build().unique();
                    TaskConverter taskConverter = TaskConverter.getInstance();
                    TaskEntity te = taskConverter.toTaskEntity(taskVO);
                    if(taskEntity == null) {
                        taskEntityDao.insert(te);
                    } else {
                        taskConverter.copyTaskEntity(taskEntity, te);
                        taskEntityDao.update(taskEntity);
                    }
                }
            }
        });
    }

    /**
     * Changes one column by TaskId with raw SQL, without loading an entity, on the handler thread.
     */
    public void updateHaveNewComment(final long taskId, final boolean haveNewComment) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                final DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if(daoSession != null) {
                    AbstractDao<TaskEntity, Long> taskEntityDao = daoSession.getTaskEntityDao();
                    // The table name is written out here, so it must stay equal to the table
                    // behind TaskEntityDao. The update sets the HaveNewComment column and matches
                    // on the TaskId column.
                    String sql = SqlUtils.createSqlUpdate("TASK_ENTITY", new String[] {TaskEntityDao.Properties.HaveNewComment.columnName}
                            , new String[] {TaskEntityDao.Properties.TaskId.columnName});
                    // The bound arguments follow the placeholder order of the generated statement:
                    // the new value first, then the TaskId for the WHERE clause.
                    taskEntityDao.getDatabase().execSQL(sql, new String[] {haveNewComment + "", taskId + ""});
                }
            }
        });
    }
}
