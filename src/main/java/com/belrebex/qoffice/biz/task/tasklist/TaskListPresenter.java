/*
 * Turns the view's requests into calls on TaskRemoteService and hands each result back through a
 * TaskListView callback. The constructor needs one object that is both a Fragment and a
 * TaskListView; the fragment's activity is captured there and given to every DataCallback2. Paging
 * goes through the taskId argument, which loadMoreTaskMaps fills with the last task's id. Status
 * changes report success or failure to the view, and error code 488 also triggers
 * onPermissionDenied.
 */
package com.belrebex.qoffice.biz.task.tasklist;

import android.app.Activity;
import android.util.Pair;

import androidx.fragment.app.Fragment;

import com.belrebex.base.core.MessageView;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.qoffice.biz.task.model.TaskVO;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.task.comment.TaskRemoteService;

import java.util.List;
import java.util.Map;

public class TaskListPresenter {

    private TaskListView taskView;
    TaskRemoteService taskService;
    private Activity activity;

    public TaskListPresenter(MessageView messageView) {
        taskService = AppDataManager.getInstance().getTaskSource();
        // The casts throw ClassCastException unless messageView is a Fragment implementing
        // TaskListView.
        taskView = (TaskListView) messageView;
        // Taken once here; if the fragment is not attached at this point, getActivity() returns
        // null.
        activity = ((Fragment) messageView).getActivity();
    }

    /**
     * Fetches through getClosedTasks and unpacks the returned Pair into the task list and the
     * end-of-list flag.
     */
    private void fetchTaskPage(long taskId, int listType, boolean isLoadMore, long partyId) {
        taskService.getClosedTasks(taskId, listType, partyId, new DataCallback2<Pair<List<TaskVO>, Boolean>>(activity){

            @Override
            protected void onDataSuccess(Pair<List<TaskVO>, Boolean> data) {
                List<TaskVO> list = data.first;
                Boolean end = data.second;
                if (isLoadMore) {
                    taskView.onTasksLoaded(list, end);
                } else {
                    taskView.onTasksLoaded(list, end);
                }
            }

        });
    }

    private void fetchTaskMaps(long taskId, int listType, boolean isLoadMore, long partyId) {
        taskService.getFinishedTasks(taskId, listType, partyId, new DataCallback2<Map<String, Object>>(activity){

            @Override
            public void onDataSuccess(Map<String, Object> data) {
                // Keys "taskVOList" and "isEnd" must match what getFinishedTasks puts in the map. A
                // missing key gives null.
                List<TaskVO> list = (List<TaskVO>) data.get("taskVOList");
                Boolean end = (Boolean) data.get("isEnd");
                // The flag decides whether the view appends a following page or replaces its list
                // with the first one.
                if (isLoadMore) {
                    taskView.onMoreTaskMapsLoaded(list, end);
                } else {
                    taskView.onTaskMapsLoaded(list, end);
                }
            }

        });

    }

    private void updateTaskStatus(final TaskVO vo, int status) {
        // The task is identified to the service by its task id together with its first id.
        taskService.setTaskStatus(vo.getTaskId(), vo.getFirstId(), status, new DataCallback2<Void>(activity){

            @Override
            public void onDataSuccess(Void aVoid) {
                taskView.onTaskStatusUpdated(vo, true);
            }

            @Override
            public void onException(int errCode, String errMsg) {
                // The view learns of the failure before the default handling in super.onException
                // runs.
                taskView.onTaskStatusUpdated(vo, false);
                // Error code 488 is treated as a permission failure and triggers
                // onPermissionDenied.
                if (errCode == 488) {
                    taskView.onPermissionDenied();
                }
                super.onException(errCode, errMsg);
            }

        });
    }

    public void loadTasks(long taskId, int listType, long partyId) {
        fetchTaskPage(taskId, listType, false, partyId);
    }

    public void loadTaskMaps(long taskId, int listType, long partyId) {
        fetchTaskMaps(taskId, listType, false, partyId);
    }

    public void loadMoreTaskMaps(long lastTaskId, int listType, long partyId) {
        // lastTaskId fills the taskId slot and acts as the cursor for the next page.
        fetchTaskMaps(lastTaskId, listType, true, partyId);
    }

    /**
     * pullFromServer is passed unchanged to getUnfinishedTasks, and the whole list goes to
     * onTasksQueried with no paging flag.
     */
    public void queryTasks(int status, int listType, boolean pullFromServer, long partyId) {
        taskService.getUnfinishedTasks(status, listType, pullFromServer, partyId, new DataCallback2<List<TaskVO>>(activity) {

            @Override
            public void onDataSuccess(List<TaskVO> data) {
                taskView.onTasksQueried(data);
            }

        });
    }

    /**
     * The caller's callback receives the result directly; the view is not involved.
     */
    public void sendPrompt(TaskVO vo, DataCallback<Void> callback) {
        taskService.sendPrompt(vo.getTaskId(), vo.getFirstId(), callback);
    }

    public void toggleTaskStatus(TaskVO vo) {
        // Status 0 becomes 1 and any other value becomes 0; for example, 1 gives 0 and 2 also
        // gives 0.
        int status = vo.getStatus() == 0 ? 1 : 0;
        updateTaskStatus(vo, status);
    }
}
