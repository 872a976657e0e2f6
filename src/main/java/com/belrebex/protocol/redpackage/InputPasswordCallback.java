/*
 * Unpacks an input-password response into two strings, authstr and password, and passes them with
 * the return code to process.
 */
package com.belrebex.protocol.redpackage;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class InputPasswordCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        StringHolder authstr = new StringHolder();
        StringHolder password = new StringHolder();
        int ret = RedPacketClient.__unpackInputPassword(node, authstr, password);
        // Holder values are taken after unpacking, so process sees plain Strings rather than
        // holders.
        process(ret, authstr.getValue(), password.getValue());
    }

    protected abstract void process(int ret, String authstr, String password);
}
