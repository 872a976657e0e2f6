/*
 * Turns a modify-new-team-remind response into a call to the subclass's process method, passing
 * the integer result code from TeamRemindClient.
 */
package com.belrebex.protocol.teamremind;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class ModNewTeamRemindCallback implements ResponseProcessor{
        @Override
        public void __process(ResponseNode response) {process(TeamRemindClient.__unpackModNewTeamRemind(response));}
        protected abstract void process(int result);
}
