/*
 * Decodes an isUserMuteByMe reply with IosTokenClient.__unpackIsUserMuteByMe and passes the result
 * code and both flags to the subclass's process. muteAllUser starts false, so it stays false when
 * that field is absent.
 */
package com.belrebex.protocol.pushcenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;

public abstract class IsUserMuteByMeCallback implements ResponseProcessor {

    @Override
    public void __process(ResponseNode _ri) {
        BooleanHolder muteUser = new BooleanHolder();
        BooleanHolder muteAllUser = new BooleanHolder(false);
        int _local_ret_ = IosTokenClient.__unpackIsUserMuteByMe(_ri, muteUser, muteAllUser);
        process(_local_ret_, muteUser.getValue(), muteAllUser.getValue());
    }

    protected abstract void process(int retCode, boolean muteUser, boolean muteAllUser);
}
