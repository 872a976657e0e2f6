/*
 * Callback interface that receives the single selected task user.
 */
package com.belrebex.qoffice.taskcomment;

import com.belrebex.qoffice.biz.task.model.TaskUserVO;

public interface TaskUserCallback {
    void onTaskUserSelected(TaskUserVO user);
}
