/*
 * Base for asynchronous getIndustry handlers: __process fills a fresh list from the response
 * through TeamOrgSrvClient and passes the return code and that list to process.
 */
package com.belrebex.protocol.teamsrv;

import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetIndustryCallback implements ResponseProcessor {
    
    @Override
    public void __process(ResponseNode __rsp) {
        ArrayList<PIndustry> industryList = new ArrayList<PIndustry>();
        process( TeamOrgSrvClient.__unpackGetIndustry(__rsp, industryList), industryList );
    }

    protected abstract void process( int _ret_, ArrayList<PIndustry> industryList );

}
