/*
 * Implements the task service's remote operations by pairing a local task cache with calls to the
 * task server. Read methods usually hand cached data to the callback at once. If a connection
 * exists, they then fetch from the server on a BackgroundExecutor, write the results into
 * TaskDbCache or CommentRepository, and report again on the UI thread through ThreadUtils. Write
 * methods send the change to the server first and touch the cache only when the returned code is
 * 0; any other code is passed to callback.onException with an empty message. Offline, every write
 * reports code -1 and calls showNetError from NetworkChecker, while reads mostly fall back to what
 * the cache holds.
 */
package com.belrebex.qoffice.task.impl;

import android.util.Pair;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.db.generator.CommentEntity;
import com.belrebex.base.core.db.generator.TaskEntity;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.protocol.tasksrv.Comment;
import com.belrebex.protocol.tasksrv.SubTaskSimpleInfo;
import com.belrebex.protocol.tasksrv.TaskBasicInfo;
import com.belrebex.protocol.tasksrv.TaskDetail;
import com.belrebex.protocol.tasksrv.TaskOutline;
import com.belrebex.protocol.tasksrv.TaskSrvClient;
import com.belrebex.protocol.tasksrv.TaskUser;
import com.belrebex.qoffice.biz.task.model.CommentResultVO;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.qoffice.biz.task.model.TaskUserVO;
import com.belrebex.qoffice.biz.task.model.TaskVO;
import com.belrebex.qoffice.biz.task.taskdetail.TaskPermissions;
import com.belrebex.qoffice.task.comment.CommentRepository;
import com.belrebex.qoffice.task.comment.TaskDbCache;
import com.belrebex.qoffice.task.comment.TaskRemoteService;
import com.belrebex.qoffice.module.task.comment.converter.TaskConverter;
import com.belrebex.uban.UrlConfig;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Relies on NetworkChecker for isThereInternetConnection and showNetError and has no fields, so
 * each call looks up TaskDbCache, CommentRepository and the TaskConverter singleton at the moment
 * it runs.
 */
public class TaskManagerImpl extends NetworkChecker implements TaskRemoteService {

    /**
     * Gathers taskId and, recursively, the ids of its subtasks as recorded in the local cache, so
     * deleteTask can clear a whole subtree. It reads only TaskDbCache and never the server, so
     * subtasks absent from the cache are not included. A null from getSubTasks ends the recursion
     * for that branch.
     */
    private List<Long> collectTaskIds(long taskId) {
        List<Long> taskVOList = new ArrayList<>();
        taskVOList.add(taskId);
        List<TaskEntity> taskEntities = ServiceLocator.getInstance().getTaskDbCache().getSubTasks(taskId);
        if (taskEntities != null) {
            taskVOList.addAll(toTaskIds(taskEntities));
            for (TaskEntity t : taskEntities) {
                // Recurses depth-first into each child, so the recursion is as deep as the cached
                // subtree.
                taskVOList.addAll(collectTaskIds(t.getTaskId()));
            }
        }
        return taskVOList;
    }

    /**
     * Maps entities to their ids in list order. A null list would throw NullPointerException here,
     * which is why collectTaskIds checks for null before calling it.
     */
    private List<Long> toTaskIds(List<TaskEntity> taskEntities) {
        List<Long> ids = new ArrayList<>();
        for (TaskEntity t : taskEntities) {
            ids.add(t.getTaskId());
        }
        return ids;
    }

    @Override
    public void getClosedTasks(long taskId, int level, long partyId, DataCallback<Pair<List<TaskVO>, Boolean>> callback) {
        //本地缓存
        TaskDbCache taskDbCache = ServiceLocator.getInstance().getTaskDbCache();
        // Snapshot of cached ids taken on the calling thread before the request. It decides below
        // whether each server outline is inserted or updated, so a task cached after this point is
        // still treated as new.
        final List<Long> localTaskIds = toTaskIds(taskDbCache.getAllTasks());
        final TaskConverter converter = TaskConverter.getInstance();
        List<TaskVO> localVOs = converter.toTaskVOs(taskDbCache.getTasksByLevel(level));
        // taskId 0 is the first page. Only then is the cached list for this level shown straight
        // away, with true in the Pair's second slot; later pages wait for the server.
        if (taskId == 0) {
            callback.onDataReceived(new Pair<>(localVOs, true));
        }
        // Offline, nothing further happens. The caller gets only the cached first page, or no
        // callback at all for later pages, and no error is reported.
        if (isThereInternetConnection()) {
            BackgroundExecutor<Void> task = BackgroundExecutor.submit(() -> {
                ArrayList<TaskOutline> taskOutlines = new ArrayList<>();
                BooleanHolder hasMore = new BooleanHolder();
                // Page size is 20. taskId is passed through to the server as the paging position,
                // and partyId is sent along with it.
                int ret = TaskSrvClient.get().getClosedTask(taskId, 20, level, partyId, taskOutlines, hasMore);
                // 0 is the success code throughout this class; any other value is handed to
                // onException unchanged.
                if (ret == 0) {
                    final ArrayList<TaskOutline> newTasks = new ArrayList<>();
                    final ArrayList<TaskOutline> dbTasks = new ArrayList<>();
                    for (TaskOutline taskOutline : taskOutlines) {
                        // List.contains is a linear scan, so this split costs outlines times
                        // cached ids. For example, 20 outlines against 500 cached ids is up to
                        // 10,000 comparisons.
                        if (localTaskIds.contains(taskOutline.getTaskId())) {
                            dbTasks.add(taskOutline);
                        } else {
                            newTasks.add(taskOutline);
                        }
                    }

                    // New tasks are inserted synchronously on this background thread, while known
                    // ones go through updateTasksAsync. The update may therefore finish after the
                    // callback below has run.
                    if (newTasks.size() > 0) {
                        List<TaskEntity> taskEntities = converter.toTaskEntities(newTasks);
                        taskDbCache.saveTasks(taskEntities);
                    }

                    if (dbTasks.size() > 0) {
                        List<TaskEntity> taskEntities = converter.toTaskEntities(dbTasks);
                        taskDbCache.updateTasksAsync(taskEntities);
                    }

                    // The callback gets every outline from the server page, built straight from
                    // the outlines rather than re-read from the cache, with hasMore as the Pair's
                    // second value.
                    List<TaskVO> result = converter.toTaskVOsFromOutlines(taskOutlines);
                    ThreadUtils.runOnUiThread(() -> callback.onDataReceived(new Pair<>(result, hasMore.getValue())));
                } else {
                    ThreadUtils.runOnUiThread(() -> callback.onException(ret, ""));
                }
            });
            // Every job in this class is tagged with the class name and given a per-call name
            // before start() runs it.
            task.setTag("TaskManagerImpl");
            task.setName("getClosedTasks");
            task.start();
        }
    }

    /**
     * 加载finished级别的任务
     */
    @Override
    public void getFinishedTasks(long taskId, int pageType, long partyId, DataCallback<Map<String, Object>> callback) {
        // One map serves both the cached and the server responses. Its keys taskVOList and isEnd
        // are overwritten before the second callback, so the caller receives the same map instance
        // twice.
        final Map<String, Object> map = new HashMap<>();
        //本地缓存
        final TaskDbCache taskDbCache = ServiceLocator.getInstance().getTaskDbCache();
        final List<Long> localTaskIds = toTaskIds(taskDbCache.getAllTasks());
        final TaskConverter converter = TaskConverter.getInstance();
        // Cached tasks are selected by pageType here, whereas getClosedTasks selects them by
        // level.
        List<TaskVO> localVOs = converter.toTaskVOs(taskDbCache.getTasksByFilterType(pageType));
        map.put("taskVOList", localVOs);
        map.put("isEnd", true);
        // As in getClosedTasks, only the first page (taskId 0) shows cached data up front, and
        // offline later pages get no callback.
        if (taskId == 0) {
            callback.onDataReceived(map);
        }
        if (isThereInternetConnection()) {
            BackgroundExecutor<Void> task = BackgroundExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    ArrayList<TaskOutline> taskOutlines = new ArrayList<>();
                    final BooleanHolder hasMore = new BooleanHolder();
                    // Same paging as getClosedTasks: 20 per page, with taskId as the cursor.
                    final int ret = TaskSrvClient.get().getFinishedTask(taskId, 20, pageType, partyId, taskOutlines, hasMore);
                    if (ret == 0) {
                        final ArrayList<TaskOutline> newTasks = new ArrayList<>();
                        final ArrayList<TaskOutline> dbTasks = new ArrayList<>();

                        List<Long> allServerTaskIds = new ArrayList<>();
                        for (TaskOutline taskOutline : taskOutlines) {
                            long serverTaskId = taskOutline.getTaskId();
                            allServerTaskIds.add(serverTaskId);
                            //已存在的添加到更新中
                            if (localTaskIds.contains(serverTaskId)) {
                                dbTasks.add(taskOutline);
                            } else {
                                newTasks.add(taskOutline);
                            }
                        }

                        // Same insert-or-update split as getClosedTasks: new outlines are saved
                        // synchronously, while known ones are updated asynchronously and may land
                        // after the callback.
                        if (newTasks.size() > 0) {
                            List<TaskEntity> taskEntities = converter.toTaskEntities(newTasks);
                            taskDbCache.saveTasks(taskEntities);
                        }

                        if (dbTasks.size() > 0) {
                            List<TaskEntity> taskEntities = converter.toTaskEntities(dbTasks);
                            taskDbCache.updateTasksAsync(taskEntities);
                        }

                        // The result is built from the full server page. Both map writes happen
                        // inside the UI-thread runnable, after the background work has finished.
                        final List<TaskVO> result = converter.toTaskVOsFromOutlines(taskOutlines);
                        ThreadUtils.runOnUiThread(() -> {
                            map.put("taskVOList", result);
                            map.put("isEnd", hasMore.getValue());
                            callback.onDataReceived(map);
                        });
                    } else {
                        ThreadUtils.runOnUiThread(() -> {
                            callback.onException(ret, "");
                        });
                    }
                }
            });
            task.setTag("TaskManagerImpl");
            task.setName("getUnFinishedTasks");
            task.start();
        }
    }

    @Override
    public void getUnfinishedTasks(int status, int pageType, boolean pullFormServer, long partyId, DataCallback<List<TaskVO>> callback) {
        final TaskDbCache taskDbCache = ServiceLocator.getInstance().getTaskDbCache();
        TaskConverter converter = TaskConverter.getInstance();
        // Cached tasks filtered by pageType and status are delivered synchronously first, whether
        // or not a refresh follows.
        List<TaskVO> result = converter.toTaskVOs(taskDbCache.getFilteredTasks(pageType, status));
        callback.onDataReceived(result);
        // With pullFormServer false, or when offline, that cached list is the only callback and no
        // error is reported.
        if (pullFormServer) {
            if (isThereInternetConnection()) {
                BackgroundExecutor<Void> task = BackgroundExecutor.submit(new Runnable() {
                              @Override
                              public void run() {
                                  ArrayList<TaskOutline> unfinishedTaskTree = new ArrayList<>();
                                  // Unlike the paged lists, this fetches the whole unfinished tree
                                  // for partyId in a single call with no cursor.
                                  final int ret = TaskSrvClient.get().getUnFinishedTask(partyId, unfinishedTaskTree);
                                  if (ret == 0) {
                                      // replaceTasks swaps in the server's tree on the background
                                      // thread. This happens before the UI-thread re-query below,
                                      // so that query sees the new data.
                                      taskDbCache.replaceTasks(converter.toTaskEntities(unfinishedTaskTree));
                                      ThreadUtils.runOnUiThread(new Runnable() {
                                          @Override
                                          public void run() {
                                              // The second result is re-read from the cache with
                                              // the same filters rather than converted from the
                                              // server list, so the pageType and status filtering
                                              // stays in TaskDbCache.
                                              List<TaskEntity> tasks = taskDbCache.getFilteredTasks(pageType, status);
                                              List<TaskVO> result = converter.toTaskVOs(tasks);
                                              callback.onDataReceived(result);
                                          }
                                      });
                                  } else {
                                      ThreadUtils.runOnUiThread(new Runnable() {
                                          @Override
                                          public void run() {
                                              callback.onException(ret, "");
                                          }
                                      });
                                  }
                              }
                          });
                task.setTag("TaskManagerImpl");
                task.setName("getUnFinishedTasks");
                task.start();
            }
        }
    }

    @Override
    public void modifyTaskCharger(final TaskVO taskVO, DataCallback<Void> callback) {
        // Only the charger is sent to the server. The rest of taskVO is written to the cache after
        // the server accepts the change.
        if (isThereInternetConnection()) {
            BackgroundExecutor<Void> task = BackgroundExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    TaskConverter converter = TaskConverter.getInstance();
                    // Converts the charger VO into the protocol TaskUser. firstId goes along with
                    // taskId on every server call in this class.
                    TaskUser taskUser = converter.toTaskUser(taskVO.getCharger());
                    final int ret = TaskSrvClient.get().modifyTaskCharger(taskVO.getTaskId(), taskVO.getFirstId(), taskUser);
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (ret == 0) {
                                callback.onDataReceived(null);
                                // Caching happens on the UI thread after the callback, so a caller
                                // that re-reads the cache inside onDataReceived still sees the old
                                // entity.
                                saveTaskLocally(taskVO);
                            } else {
                                callback.onException(ret, "");
                            }
                        }
                    });
                }
            });
            task.setTag("TaskManagerImpl");
            task.setName("modifyTaskCharger");
            task.start();
        } else {
            // Offline, the error is reported synchronously on the caller's thread, before
            // showNetError.
            callback.onException(-1, "");
            showNetError();
        }
    }

    @Override
    public void modifyTaskMembers(final TaskVO taskVO, DataCallback<Void> callback) {
        if (isThereInternetConnection()) {
            BackgroundExecutor<Void> task = BackgroundExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    ArrayList<TaskUser> taskUserList = new ArrayList<>();
                    TaskConverter converter = TaskConverter.getInstance();
                    // A null member list sends an empty list to updateTaskMember rather than
                    // skipping the call.
                    if (taskVO.getMembers() != null) {
                        for (TaskUserVO userVO : taskVO.getMembers()) {
                            taskUserList.add(converter.toTaskUser(userVO));
                        }
                    }
                    final int ret = TaskSrvClient.get().updateTaskMember(taskVO.getTaskId(), taskVO.getFirstId(), taskUserList);
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (ret == 0) {
                                callback.onDataReceived(null);
                                // Same order as modifyTaskCharger: the callback runs first, then
                                // the full taskVO, not just its members, is written to the cache.
                                saveTaskLocally(taskVO);
                            } else {
                                callback.onException(ret, "");
                            }
                        }
                    });
                }
            });
            task.setTag("TaskManagerImpl");
            task.setName("modifyTaskMembers");
            task.start();
        } else {
            callback.onException(-1, "");
            showNetError();
        }
    }

    /**
     * Cache-only lookup that never calls the server. fillTaskVO with null builds a fresh TaskVO
     * from the cached entity. If taskId is not cached, the callback is never invoked, so callers
     * cannot count on a reply.
     */
    @Override
    public void getTaskDetail(long taskId, DataCallback<TaskVO> callback) {
        TaskDbCache taskDbCache = ServiceLocator.getInstance().getTaskDbCache();
        TaskEntity taskEntity = taskDbCache.getTask(taskId);
        if (taskEntity != null) {
            TaskConverter converter = TaskConverter.getInstance();
            TaskVO taskVO = converter.fillTaskVO(null, taskEntity);
            callback.onDataReceived(taskVO);
        }
    }

    /**
     * Shows cached detail first, then asks the server for a newer version and changes the same
     * taskVO in place. The callback may therefore receive one object twice with different
     * contents.
     */
    @Override
    public void loadTaskDetail(final TaskVO taskVO, final DataCallback<TaskVO> callback) {
        final TaskDbCache taskDbCache = ServiceLocator.getInstance().getTaskDbCache();
        // One-element arrays hold values that the anonymous Runnables read later, because captured
        // locals must be effectively final. A version of -1 is what gets sent when there is no
        // cached version.
        final int[] version = new int[1];
        version[0] = -1;
        final boolean[] newTask = new boolean[1];
        newTask[0] = true;
        TaskEntity task = taskDbCache.getTask(taskVO.getTaskId());
        final TaskConverter converter = TaskConverter.getInstance();
        // On a cache hit, taskVO is filled from the entity and given its cached subtasks. It keeps
        // the cached firstId when that is non-null and takes the cached version. Setting
        // newTask[0] to false stops the offline branch from reporting an error.
        if (task != null) {
            newTask[0] = false;
            converter.fillTaskVO(taskVO, task);
            taskVO.setSubTasks(taskDbCache.getSubTaskVOs(task.getTaskId()));
            if (task.getFirstId() != null) {
                taskVO.setFirstId(task.getFirstId());
            }
            if (-1 != taskVO.getTaskVersion()) {
                version[0] = taskVO.getTaskVersion();
            }
            // Parent status and content come from the cache only; if the parent is not cached,
            // those fields stay as they were.
            TaskEntity parentTask = taskDbCache.getTask(task.getParentId());
            if (parentTask != null) {
                taskVO.setParentStatus(parentTask.getStatus());
                taskVO.setParentContent(parentTask.getContent());
            }
        }
        // Delivered whether or not the cache held the task, so an uncached task reaches the caller
        // unfilled.
        callback.onDataReceived(taskVO);
        if (isThereInternetConnection()) {
            BackgroundExecutor<Void> task2 = BackgroundExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    final TaskDetail taskDetail = new TaskDetail();
                    final LongHolder newVersion = new LongHolder();
                    // Sends the cached version (or -1) and receives the server's version in
                    // newVersion. That value is narrowed to int below, so anything above
                    // Integer.MAX_VALUE would wrap.
                    final int ret = TaskSrvClient.get().getTaskDetail(taskVO.getTaskId(), taskVO.getFirstId(), version[0], taskDetail, newVersion);
                    if (ret == 0) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                converter.applyDetail(taskVO, taskDetail, (int) newVersion.getValue());
                                // Only a current member receives the refreshed detail and an
                                // analytics event: CREATE_TASK for a top-level task (parentId 0),
                                // CREATE_SUB_TASK otherwise. Non-members get code 1000 instead.
                                if (TaskPermissions.isCurrentUserMember(taskVO)) {
                                    callback.onDataReceived(taskVO);
                                    if (0 == taskVO.getParentId()) {
                                        DotClickReporter.reportEvent(CodeTable.CREATE_TASK);
                                    } else {
                                        DotClickReporter.reportEvent(CodeTable.CREATE_SUB_TASK);
                                    }
                                } else {
                                    callback.onException(1000, "");
                                }
                                // Runs for members and non-members alike, so the refreshed detail
                                // is cached even when the caller received an error.
                                taskDbCache.saveTaskVO(taskVO);
                                if (taskDetail.getSubtasks() != null) {
                                    for (SubTaskSimpleInfo subTask : taskDetail.getSubtasks()) {
                                        TaskEntity entity = converter.toSubTaskEntity(subTask, taskVO.getTaskId(), taskVO.getFirstId());
                                        // saveTaskIfAbsent keeps any subtask record already
                                        // cached. Each new entity is linked to this task as its
                                        // parent and shares its firstId.
                                        taskDbCache.saveTaskIfAbsent(entity);
                                    }
                                }
                            }
                        });
                    } else {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onException(ret, "");
                                //错误码481时删除本地任务
                                if (ret == 481) {
                                    taskDbCache.deleteTask(taskVO.getTaskId());
                                }
                            }
                        });
                    }
                }
            });
            task2.setTag("TaskManagerImpl");
            task2.setName("getTaskDetail");
            task2.start();
        } else {
            // Offline, only a task that was not cached reports 100001. A cached task was already
            // delivered above, so no error follows.
            showNetError();
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (newTask[0]) {
                        callback.onException(100001, "");
                    }
                }
            });
        }
    }


    /**
     * 添加任务
     */
    @Override
    public void createTask(final TaskVO taskVO, final long coId, DataCallback<Void> callback) {
        if (isThereInternetConnection()) {
            BackgroundExecutor<Void> task = BackgroundExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    TaskConverter converter = TaskConverter.getInstance();
                    // Conversion and the server call both run on the background thread, with coId
                    // and UrlConfig.appType sent alongside the detail.
                    TaskDetail taskDetail = converter.toTaskDetail(taskVO);
                    LongHolder taskId = new LongHolder();
                    final int ret = TaskSrvClient.get().createTask(coId, UrlConfig.appType, taskDetail, taskId);
                    if (ret == 0) {
                        TaskDbCache taskDbCache = ServiceLocator.getInstance().getTaskDbCache();
                        // The server-assigned id is written into the caller's own taskVO, so the
                        // caller sees it after the callback.
                        taskVO.setTaskId(taskId.getValue());
                        taskVO.setProgress(0);
                        // A top-level task (parentId 0) is its own first id. For example, a new
                        // task given id 501 also gets firstId 501, while a subtask keeps the
                        // firstId it was created with.
                        if (taskVO.getParentId() == 0) {
                            taskVO.setFirstId(taskId.getValue());
                        }
                        TaskEntity taskEntity = converter.toTaskEntity(taskVO);
                        // The cache insert finishes on this thread before the success callback is
                        // posted, so the caller can read the new task from the cache at once.
                        taskDbCache.saveTask(taskEntity);
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onDataReceived(null);
                            }
                        });
                    } else {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onException(ret, "");
                            }
                        });
                    }
                }
            });
            task.setTag("TaskManagerImpl");
            task.setName("createTask");
            task.start();
        } else {
            // Offline, the error is posted to the UI thread rather than called directly, unlike
            // most write methods here.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onException(-1, "");
                }
            });
            showNetError();
        }
    }

    @Override
    public void sendComment(CommentVO vo, long firstId, DataCallback<Void> callback) {
        if (isThereInternetConnection()) {
            BackgroundExecutor<Void> task = BackgroundExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    final TaskConverter converter = TaskConverter.getInstance();
                    Comment comment = converter.toComment(vo);
                    LongHolder commentId = new LongHolder();
                    // The server assigns the comment id and returns it through commentId, which is
                    // copied into vo before conversion.
                    final int ret = TaskSrvClient.get().addTaskComment(vo.getTaskId(), firstId, comment, commentId);
                    if (ret == 0) {
                        vo.setCommentId(commentId.getValue());
                        CommentEntity commentEntity = converter.toCommentEntity(vo);
                        // The success callback is handed to CommentRepository.addComment and not
                        // called here. When and on which thread it fires is up to the repository.
                        ServiceLocator.getInstance().getCommentRepository().addComment(commentEntity, callback);
                        // The task's comment version is bumped right after the insert is handed
                        // off, still on this background thread.
                        ServiceLocator.getInstance().getTaskDbCache().incrementCommentVersion(vo.getTaskId());
                    } else {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onException(ret, "");
                            }
                        });
                    }
                }
            });
            task.setTag("TaskManagerImpl");
            task.setName("createComment");
            task.start();
        } else {
            callback.onException(-1, "");
            showNetError();
        }
    }


    /**
     * 加载评论
     */
    @Override
    public void loadComments(long taskId, long firstId, long endCommentId, DataCallback<CommentResultVO> callback) {
        // Clears the task's new-comment flag on entry, before any data loads and whether or not
        // the load succeeds.
        ServiceLocator.getInstance().getTaskDbCache().updateHaveNewComment(taskId, false);
        final TaskConverter converter = TaskConverter.getInstance();
        CommentRepository commentRepo = ServiceLocator.getInstance().getCommentRepository();
        // endCommentId 0 asks for the newest page, and only then are cached comments shown first.
        // The page size is 20 both locally and on the server.
        if (endCommentId == 0) {
            List<CommentEntity> localComments = commentRepo.queryComments(taskId, endCommentId, 0);
            List<CommentVO> commentVOs = converter.toCommentVOs(localComments);
            // A full local page of 20 puts false in the second CommentResultVO argument, and
            // anything shorter puts true; for example, 7 cached comments give true. The third
            // argument is true for cached results.
            if (commentVOs.size() == 20) {
                callback.onDataReceived(new CommentResultVO(commentVOs, false, true));
            } else {
                callback.onDataReceived(new CommentResultVO(commentVOs, true, true));
            }
        }
        if (isThereInternetConnection()) {
            BackgroundExecutor<Void> loadTask = BackgroundExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    final ArrayList<Comment> comments = new ArrayList<>();
                    final BooleanHolder hasMore = new BooleanHolder();
                    // endCommentId is the paging cursor passed to the server; 0 fetches the latest
                    // 20.
                    final int ret = TaskSrvClient.get().getHistroyComment(taskId, firstId, endCommentId, 20, comments, hasMore);
                    // Converted before ret is checked, so the conversion also runs on whatever
                    // comments holds after a failed call.
                    List<CommentVO> result = converter.toCommentVOsFromRemote(comments, taskId);
                    if (ret == 0) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CommentResultVO commentResultVO;
                                // For the first page, the server's comments replace the cached
                                // ones for the task and the third argument is false. Older pages
                                // pass true and are not cached.
                                if (endCommentId == 0) {
                                    commentResultVO = new CommentResultVO(result, hasMore.getValue(), false);
                                    List<CommentEntity> commentEntities = TaskConverter.getInstance().toCommentEntities(comments, taskId);
                                    commentRepo.replaceComments(commentEntities, taskId, 0);

                                } else {
                                    commentResultVO = new CommentResultVO(result, hasMore.getValue(), true);
                                }
                                callback.onDataReceived(commentResultVO);
                            }
                        });
                    } else {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A server failure is reported as null data rather than through
                                // onException, so callers must handle a null CommentResultVO.
                                callback.onDataReceived(null);
                            }
                        });
                    }
                }
            });
            loadTask.setTag("TaskManagerImpl");
            loadTask.setName("getComment");
            loadTask.start();
        } else {
            // Offline, this error comes after any cached first page already delivered above.
            callback.onException(-1, "");
            showNetError();
        }
    }


    @Override
    public void closeRemind(final long taskId, final long firstId, DataCallback<Void> callback) {
        if (isThereInternetConnection()) {
            BackgroundExecutor<Void> task = BackgroundExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    final int ret = TaskSrvClient.get().closeRemind(taskId, firstId);
                    if (ret == 0) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onDataReceived(null);
                            }
                        });
                        // The cache flag is cleared on the background thread after the callback
                        // has only been posted, so it may still be set when onDataReceived runs.
                        ServiceLocator.getInstance().getTaskDbCache().setRemind(taskId, false);
                    } else {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onException(ret, "");
                            }
                        });
                    }
                }
            });
            task.setTag("TaskManagerImpl");
            task.setName("closeRemind");
            task.start();
        } else {
            callback.onException(-1, "");
            showNetError();
        }
    }

    @Override
    public void setTaskStatus(final long taskId, final long firstId, final int status, DataCallback<Void> callback) {
        if (isThereInternetConnection()) {
            BackgroundExecutor<Void> task = BackgroundExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    final int ret = TaskSrvClient.get().updateTaskStatus(taskId, firstId, status);
                    if (ret == 0) {
                        // Only the status is updated in the cache, and before the callback is
                        // posted; modifyTaskStatus rewrites the whole task instead.
                        ServiceLocator.getInstance().getTaskDbCache().updateStatus(taskId, status);
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onDataReceived(null);
                            }
                        });
                    } else {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onException(ret, "");
                            }
                        });
                    }
                }
            });
            task.setTag("TaskManagerImpl");
            task.setName("updateTaskStatus");
            task.start();
        } else {
            // Here showNetError runs first and the -1 error is posted to the UI thread.
            showNetError();
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onException(-1, "");
                }
            });
        }
    }

    @Override
    public void modifyTaskBasicInfo(final TaskVO taskVO, final int status, DataCallback<Void> callback) {
        if (isThereInternetConnection()) {
            BackgroundExecutor<Void> taskBackgroundExecutor = BackgroundExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    TaskBasicInfo basicInfo = TaskConverter.getInstance().toTaskBasicInfo(taskVO);
                    // status is passed as its own argument, apart from the basic info built from
                    // taskVO.
                    final int ret = TaskSrvClient.get().modifyTaskBaseInfo(taskVO.getTaskId(), status, taskVO.getFirstId(), basicInfo);
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (ret == 0) {
                                callback.onDataReceived(null);
                                // The whole taskVO is cached on the UI thread after the callback,
                                // as in the other modify methods.
                                saveTaskLocally(taskVO);
                            } else {
                                callback.onException(ret, "");
                            }
                        }
                    });
                }
            });
            taskBackgroundExecutor.setTag("TaskManagerImpl");
            taskBackgroundExecutor.setName("modifyTaskBasicInfo");
            taskBackgroundExecutor.start();
        } else {
            callback.onException(-1, "");
            showNetError();
        }
    }

    /**
     * Calls openRemind on the server with taskId and firstId, then sets the remind flag in the
     * cache for taskId.
     */
    @Override
    public void openRemind(final long taskId, final long firstId, DataCallback<Void> callback) {
        if (isThereInternetConnection()) {
            BackgroundExecutor<Void> task = BackgroundExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    final int ret = TaskSrvClient.get().openRemind(taskId, firstId);
                    if (ret == 0) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onDataReceived(null);
                            }
                        });
                        // As in closeRemind, the cache flag is set on the background thread after
                        // the callback has been posted.
                        ServiceLocator.getInstance().getTaskDbCache().setRemind(taskId, true);
                    } else {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onException(ret, "");
                            }
                        });
                    }
                }
            });
            task.setTag("TaskManagerImpl");
            task.setName("openRemind");
            task.start();
        } else {
            callback.onException(-1, "");
            showNetError();
        }
    }

    @Override
    public void modifyTaskNotifiers(final TaskVO taskVO, DataCallback<Void> callback) {
        if (isThereInternetConnection()) {
            BackgroundExecutor<Void> taskBackgroundExecutor = BackgroundExecutor.submit(() -> {
                ArrayList<TaskUser> taskUserList = new ArrayList<>();
                TaskConverter converter = TaskConverter.getInstance();
                // A null or empty notifier list still calls the server, with an empty list.
                if (!CollectionUtils.isEmptyCollection(taskVO.getNotifiers())) {
                    for (TaskUserVO userVO : taskVO.getNotifiers()) {
                        taskUserList.add(converter.toTaskUser(userVO));
                    }
                }
                final int ret = TaskSrvClient.get().modifyTaskNotifier(taskVO.getTaskId(), taskVO.getFirstId(), taskUserList);
                ThreadUtils.runOnUiThread(() -> {
                    if (ret == 0) {
                        callback.onDataReceived(null);
                        saveTaskLocally(taskVO);
                    } else {
                        callback.onException(ret, "");
                    }
                });
            });
            taskBackgroundExecutor.setTag("TaskManagerImpl");
            taskBackgroundExecutor.setName("modifyTaskNotifiers");
            taskBackgroundExecutor.start();
        } else {
            callback.onException(-1, "");
            showNetError();
        }
    }

    @Override
    public void modifyTaskStatus(final TaskVO taskVO, DataCallback<Void> callback) {
        if (isThereInternetConnection()) {
            BackgroundExecutor<Void> task = BackgroundExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    // Sends the status held in taskVO rather than a separate argument.
                    final int ret = TaskSrvClient.get().updateTaskStatus(taskVO.getTaskId(), taskVO.getFirstId(), taskVO.getStatus());
                    if (ret == 0) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onDataReceived(null);
                            }
                        });
                        // Unlike the other modify methods, the whole taskVO is cached on the
                        // background thread, in parallel with the posted callback.
                        saveTaskLocally(taskVO);
                    } else {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onException(ret, "");
                            }
                        });
                    }
                }
            });
            task.setTag("TaskManagerImpl");
            task.setName("modifyTaskStatus");
            task.start();
        } else {
            callback.onException(-1, "");
            showNetError();
        }
    }

    @Override
    public void removeComment(final long taskId, long firstId, long commentId, DataCallback<Void> callback) {
        if (isThereInternetConnection()) {
            BackgroundExecutor<Void> backgroundExecutor = BackgroundExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    final int ret = TaskSrvClient.get().delTaskComment(taskId, firstId, commentId);
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (ret == 0) {
                                callback.onDataReceived(null);
                                CommentRepository commentRepository = ServiceLocator.getInstance().getCommentRepository();
                                // Local removal and the comment-version bump run on the UI thread
                                // after the callback, matching the bump sendComment performs after
                                // an insert.
                                commentRepository.deleteComment(commentId, taskId, 0);
                                ServiceLocator.getInstance().getTaskDbCache().incrementCommentVersion(taskId);
                            } else {
                                callback.onException(ret, "");
                            }
                        }
                    });
                }
            });
            backgroundExecutor.setTag("TaskManagerImpl");
            backgroundExecutor.setName("deleteComment");
            backgroundExecutor.start();
        } else {
            callback.onException(-1, "");
            showNetError();
        }
    }

    /**
     * Calls delTask on the server. On success it deletes from the cache every id collectTaskIds
     * gathers starting at taskId.
     */
    @Override
    public void deleteTask(long taskId, final long firstId, DataCallback<Void> callback) {
        if (isThereInternetConnection()) {
            BackgroundExecutor<Void> task = BackgroundExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    final int ret = TaskSrvClient.get().delTask(taskId, firstId);
                    if (ret == 0) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onDataReceived(null);
                            }
                        });
                        // The subtree is gathered from the cache and deleted after the callback is
                        // posted, so the caller may still find these tasks cached for a moment.
                        // Tasks not linked in the cache are left behind.
                        List<Long> allTaskIds = collectTaskIds(taskId);
                        ServiceLocator.getInstance().getTaskDbCache().deleteTasks(allTaskIds);
                    } else {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onException(ret, "");
                            }
                        });
                    }
                }
            });
            task.setTag("TaskManagerImpl");
            task.setName("delTask");
            task.start();
        } else {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onException(-1, "");
                }
            });
            showNetError();
        }
    }

    @Override
    public void sendPrompt(final long taskId, final long firstId, DataCallback<Void> callback) {
        if (isThereInternetConnection()) {
            BackgroundExecutor<Void> task = BackgroundExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    final int ret = TaskSrvClient.get().sendPrompt(taskId, firstId);
                    if (ret == 0) {
                        // Stores DateUtils.getCurrentTime() times 1000 under a per-task key, for
                        // example sendPrompt_42 for task 42. Only a successful send records it.
                        PrefsHelper.getInstance().putLong2("sendPrompt_" + taskId, DateUtils.getCurrentTime() * 1000);
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onDataReceived(null);
                            }
                        });
                    } else {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onException(ret, "");
                            }
                        });
                    }
                }
            });
            task.setTag("TaskManagerImpl");
            task.setName("sendPrompt");
            task.start();
        } else {
            callback.onException(-1, "");
            showNetError();
        }
    }


    /**
     * Converts the whole VO and updates the cached entity. Callers use it only after the server
     * accepted a change: on the UI thread, except in modifyTaskStatus.
     */
    final void saveTaskLocally(TaskVO taskVO) {
        TaskEntity taskEntity = TaskConverter.getInstance().toTaskEntity(taskVO);
        ServiceLocator.getInstance().getTaskDbCache().updateTask(taskEntity);
    }
}
