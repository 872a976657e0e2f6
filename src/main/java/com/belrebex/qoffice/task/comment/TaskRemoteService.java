package com.belrebex.qoffice.task.comment;

import android.util.Pair;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.qoffice.biz.task.model.CommentResultVO;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.qoffice.biz.task.model.TaskVO;

import java.util.List;
import java.util.Map;

/**
 * Server-side task operations. Each result comes back through its DataCallback instead of a return
 * value.
 */
public interface TaskRemoteService {
    /**
     * Returns its result as an untyped map with string keys.
     */
    void fetchTaskInfo(long orgId, int taskType, long updateVersion, DataCallback<Map<String, Object>> dataCallback);
    /**
     * isFrontPage and taskLevel are sent along with the task type for the org.
     */
    void listTasks(int taskType, int taskLevel, boolean isFrontPage, long orgId, DataCallback<List<TaskVO>> dataCallback);
    void addTask(TaskVO taskVO, DataCallback<Void> dataCallback);
    void editTask(TaskVO taskVO, DataCallback<TaskVO> dataCallback);
    void changeTaskStatus(TaskVO taskVO, int status, DataCallback<Void> dataCallback);
    void setTaskCharger(long taskId, long orgId, DataCallback<Void> dataCallback);
    void removeTaskFollower(long taskId, long orgId, DataCallback<Void> dataCallback);
    void addComment(long taskId, long updateVersion, long orgId, DataCallback<CommentResultVO> dataCallback);
    void setTaskStatus(long taskId, long orgId, int taskStatus, DataCallback<Void> dataCallback);
    void finishTask(TaskVO taskVO, DataCallback<Void> dataCallback);
    void assignTask(TaskVO taskVO, long orgId, DataCallback<Void> dataCallback);
    void markTaskRead(long taskId, long orgId, DataCallback<Void> dataCallback);
    void removeComment(long taskId, long commentId, long orgId, DataCallback<Void> dataCallback);
    void remindTask(long taskId, long orgId, DataCallback<Void> dataCallback);
    void getTaskDetail(long taskId, DataCallback<TaskVO> dataCallback);
    /**
     * orgId is passed separately from the comment object.
     */
    void sendComment(final CommentVO commentVO, long orgId, DataCallback<Void> dataCallback);
    /**
     * The result pairs the page of tasks with a Boolean flag.
     */
    void loadTaskPage(long chargerOrgId, int type, long orgId, DataCallback<Pair<List<TaskVO>, Boolean>> dataCallback);
    void approveTask(final TaskVO taskVO, final DataCallback<Void> dataCallback);
    void archiveTask(final TaskVO taskVO, final DataCallback<Void> dataCallback);
}
