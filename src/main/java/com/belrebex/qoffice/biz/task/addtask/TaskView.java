/*
 * Callbacks the add-task presenter uses to report loaded and saved tasks, the chosen charger and
 * save failures to the screen.
 */
package com.belrebex.qoffice.biz.task.addtask;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.task.model.TaskUserVO;
import com.belrebex.qoffice.biz.task.model.TaskVO;

public interface TaskView extends BaseView {

    void onTaskSaved(TaskVO taskVO);

    void onTaskLoaded(TaskVO taskVO);

    void showCharger(TaskUserVO data);

    void showNoPermission();

    void showSaveError();
}
