/*
 * Callbacks through which TaskListPresenter returns loaded task lists, end-of-list flags,
 * status-change outcomes and permission denials to the task list screen.
 */
package com.belrebex.qoffice.biz.task.tasklist;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.task.model.TaskVO;

import java.util.List;

public interface TaskListView extends BaseView {
    void onTaskMapsLoaded(List<TaskVO> tasks, boolean end);

    void onMoreTaskMapsLoaded(List<TaskVO> tasks, boolean end);

    void onTasksLoaded(List<TaskVO> tasks, boolean end);

    void onTasksQueried(List<TaskVO> list);

    void onPermissionDenied();

    void onTaskStatusUpdated(TaskVO vo, boolean success);

}
