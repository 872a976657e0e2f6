/*
 * Sits between the add-task screen and the remote task service. saveTask shows loading, calls
 * createTask and reports the outcome to the view, while refreshTask fetches a task's detail once
 * setTaskId has supplied a non-zero id. Results come back asynchronously through callbacks on the
 * TaskView that the constructor casts from the given MessageView.
 */
package com.belrebex.qoffice.biz.task.addtask;

import com.belrebex.base.core.MessageView;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.task.model.TaskUserVO;
import com.belrebex.qoffice.biz.task.model.TaskVO;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.task.comment.TaskRemoteService;

public class AddTaskPresenter {
    private TaskView view;
    private Long taskId;

    TaskRemoteService taskService = AppDataManager.getInstance().getTaskSource();

    public AddTaskPresenter(MessageView view) {
        // The cast throws ClassCastException unless the passed view also implements TaskView.
        this.view = (TaskView) view;
    }

    private void loadTask() {
        taskService.getTaskDetail(taskId, new DataCallback2<TaskVO>(null) {

            @Override
            public void onDataSuccess(TaskVO taskVO) {
                view.onTaskLoaded(taskVO);
            }
        });

    }

    public void saveTask(TaskVO task, long partyId) {
        view.showLoading();
        taskService.createTask(task, partyId, new DataCallback<Void>() {

            @Override
            public void onDataReceived(Void aVoid) {
                view.hideLoading();
                // Reports the task object that was sent, because the callback receives no data
                // from the server.
                view.onTaskSaved(task);
            }
            @Override
            public void onException(int i, String s) {
                view.hideLoading();
                // Code 485 shows the no-permission message, -1 shows nothing, and any other code
                // shows the generic save error; loading is hidden in all three cases.
                if(i==485){
                    view.showNoPermission();
                } else if(i!=-1){
                    view.showSaveError();
                }
            }
        });
    }

    public TaskUserVO buildCurrentUser(){
        TaskUserVO userVO = new TaskUserVO();
        userVO.setUid(AccountManager.getInstance().getUid());
        userVO.setName(AccountManager.getInstance().getUserName());
        return userVO;
    }

    public void chooseCharger(TaskUserVO data) {
        view.showCharger(data);
    }


    public void setTaskId(Long taskId){
        this.taskId=taskId;

    }

    public void refreshTask(){
        // Both null and 0 mean there is nothing to load, so refresh does nothing until a real id
        // is set.
        if(taskId!=null&&taskId!=0l){
            loadTask();
        }
    }
}
