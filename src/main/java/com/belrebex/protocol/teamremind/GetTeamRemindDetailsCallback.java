/*
 * Fills a new TreeMap from the response and hands it to the subclass with the result code. Because
 * it is a TreeMap, the subclass sees entries ordered by their Long keys, and each response gets
 * its own map.
 */
package com.belrebex.protocol.teamremind;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.TreeMap;

public abstract class GetTeamRemindDetailsCallback implements ResponseProcessor{
        @Override
        public void __process(ResponseNode response) {TreeMap<Long, TeamRemindInfo> infos = new TreeMap<Long, TeamRemindInfo>();process(TeamRemindClient.__unpackGetTeamRemindDetails(response,  infos), infos);}
        protected abstract void process(int result,TreeMap<Long, TeamRemindInfo> infos);
}
