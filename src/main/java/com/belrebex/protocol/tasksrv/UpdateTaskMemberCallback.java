/*
 * Turns an update-task-member response into a call to the subclass's process method, passing the
 * integer result code from TaskSrvClient.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class UpdateTaskMemberCallback implements ResponseProcessor{
        @Override
        public void __process(ResponseNode response) {process(TaskSrvClient.__unpackUpdateTaskMember(response));}
        protected abstract void process(int result);
}
