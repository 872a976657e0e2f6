/*
 * Passes the subclass a result code and an id. Java evaluates arguments left to right, so the
 * unpack call fills the new LongHolder before getValue reads it.
 */
package com.belrebex.protocol.teamremind;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

public abstract class CreateTeamRemindCallback implements ResponseProcessor{
        @Override
        public void __process(ResponseNode response) {LongHolder id = new LongHolder();process(TeamRemindClient.__unpackCreateTeamRemind(response,  id), id.getValue());}
        protected abstract void process(int result,long id);
}
