/*
 * Unpacks an export-vote-info response through VoteSrvClient into two StringHolders and a
 * DoubleHolder, then passes the result code, urlPath, volkUrl and size to the subclass's process;
 * the holders are created anew for each response.
 */
package com.belrebex.protocol.votesrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.DoubleHolder;
import com.belrebex.base.holder.StringHolder;

public abstract class ExportVoteInfoCallback implements ResponseProcessor{

    @Override
    public void __process(ResponseNode node) {
        StringHolder urlPath = new StringHolder();
        StringHolder volkUrl = new StringHolder();
        DoubleHolder size = new DoubleHolder();
        int ret = VoteSrvClient.__unpackExportVoteInfo(node,urlPath,volkUrl,size);
        process(ret,urlPath.getValue(),volkUrl.getValue(),size.getValue());
    }

    protected abstract void process(int resCode,String urlPath,String volkUrl,double size);
}
