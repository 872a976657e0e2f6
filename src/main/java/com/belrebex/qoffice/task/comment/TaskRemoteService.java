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
    void getFinishedTasks(long taskId, int listType, long partyId, DataCallback<Map<String, Object>> dataCallback);
    /**
     * Answers with the cached tasks filtered by listType and status. When pullFromServer is set and
     * a connection exists, it also calls getUnFinishedTask with partyId and, on success, answers
     * again from the refreshed cache; on failure it reports onException.
     */
    void getUnfinishedTasks(int status, int listType, boolean pullFromServer, long partyId, DataCallback<List<TaskVO>> dataCallback);
    void modifyTaskCharger(TaskVO taskVO, DataCallback<Void> dataCallback);
    void loadTaskDetail(TaskVO taskVO, DataCallback<TaskVO> dataCallback);
    void modifyTaskBasicInfo(TaskVO taskVO, int status, DataCallback<Void> dataCallback);
    void deleteTask(long taskId, long firstId, DataCallback<Void> dataCallback);
    void openRemind(long taskId, long firstId, DataCallback<Void> dataCallback);
    void loadComments(long taskId, long firstId, long endCommentId, DataCallback<CommentResultVO> dataCallback);
    void setTaskStatus(long taskId, long firstId, int status, DataCallback<Void> dataCallback);
    void modifyTaskStatus(TaskVO taskVO, DataCallback<Void> dataCallback);
    void createTask(TaskVO taskVO, long orgId, DataCallback<Void> dataCallback);
    void sendPrompt(long taskId, long firstId, DataCallback<Void> dataCallback);
    void removeComment(long taskId, long firstId, long commentId, DataCallback<Void> dataCallback);
    void closeRemind(long taskId, long firstId, DataCallback<Void> dataCallback);
    void getTaskDetail(long taskId, DataCallback<TaskVO> dataCallback);
    /**
     * firstId is passed separately from the comment object.
     */
    void sendComment(final CommentVO commentVO, long firstId, DataCallback<Void> dataCallback);
    /**
     * The result pairs the page of tasks with a Boolean flag.
     */
    void getClosedTasks(long taskId, int listType, long partyId, DataCallback<Pair<List<TaskVO>, Boolean>> dataCallback);
    void modifyTaskMembers(final TaskVO taskVO, final DataCallback<Void> dataCallback);
    void modifyTaskNotifiers(final TaskVO taskVO, final DataCallback<Void> dataCallback);
}
