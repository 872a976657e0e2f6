package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.task.model.TaskVO;

/**
 * A task changed. A task message from the server carries its operType; a change made on this
 * device carries operType -1, with type (1 changed, 2 deleted) and the task.
 */
public class EventTaskMessage {
    public int operType;
    public int type;
    public TaskVO taskVo;

    public EventTaskMessage() {
    }

    public EventTaskMessage(int type, TaskVO taskVo) {
        this.operType = -1;
        this.type = type;
        this.taskVo = taskVo;
    }
}
