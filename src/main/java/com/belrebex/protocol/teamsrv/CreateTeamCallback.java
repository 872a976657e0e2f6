/*
 * Base for asynchronous createTeam handlers: __process unpacks the response into a return code, a
 * team id and a pay URL through TeamOrgSrvClient and passes all three to the subclass's process.
 */
package com.belrebex.protocol.teamsrv;

import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class CreateTeamCallback implements ResponseProcessor {
    
    @Override
    public void __process(ResponseNode __rsp) {
        LongHolder tid = new LongHolder();
        StringHolder payUrl = new StringHolder();
        process( TeamOrgSrvClient.__unpackCreateTeam(__rsp, tid, payUrl), tid.getValue(), payUrl.getValue() );
    }

    protected abstract void process( int _ret_, long tid, String payUrl );

}
