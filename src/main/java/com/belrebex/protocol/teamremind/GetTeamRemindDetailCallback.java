/*
 * Unpacks a remind-detail response into a fresh TeamRemindInfo, then passes the result code and
 * that same object to the subclass. A new object is made for each response.
 */
package com.belrebex.protocol.teamremind;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetTeamRemindDetailCallback implements ResponseProcessor{
        @Override
        public void __process(ResponseNode response) {TeamRemindInfo info = new TeamRemindInfo();process(TeamRemindClient.__unpackGetTeamRemindDetail(response,  info), info);}
        protected abstract void process(int result,TeamRemindInfo info);
}
