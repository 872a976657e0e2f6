/*
 * Base for asynchronous cancelTeam handlers: __process unpacks the response into a return code and
 * a reason string through TeamOrgSrvClient, then hands both to the subclass's process.
 */
package com.belrebex.protocol.teamsrv;

import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class CancelTeamCallback implements ResponseProcessor {
    
    @Override
    public void __process(ResponseNode __rsp) {
        StringHolder reason = new StringHolder();
        process( TeamOrgSrvClient.__unpackCancelTeam(__rsp, reason), reason.getValue() );
    }

    protected abstract void process( int _ret_, String reason );

}
