/*
 * Unpacks a get-password response into an expiry time and a password string, then forwards both
 * with the return code to process.
 */
package com.belrebex.protocol.redpackage;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetPasswordCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        LongHolder expTime = new LongHolder();
        StringHolder passwd = new StringHolder();
        int ret = RedPacketClient.__unpackGetPassword(node, expTime, passwd);
        // Both holders are read after the unpack call, even when ret is nonzero.
        process(ret, expTime.getValue(), passwd.getValue());
    }

    protected abstract void process(int ret, long expTime, String passwd);
}
