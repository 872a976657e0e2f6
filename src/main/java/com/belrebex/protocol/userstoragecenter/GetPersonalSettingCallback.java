/*
 * Turns a response node into typed arguments: __process passes a new PersonalSetting and a long
 * holder to __unpackGetPersonalSetting, then gives process the result, that same PersonalSetting
 * and the holder's value.
 */
package com.belrebex.protocol.userstoragecenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

public abstract class GetPersonalSettingCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode __node) {
        final PersonalSetting ps_tmp__ = new PersonalSetting();
        final LongHolder code__ = new LongHolder();

        // The holder is read only after the unpack call returns, because Java evaluates arguments
        // left to right.
        process(
                UserStorageCenterClient.__unpackGetPersonalSetting(
                        __node, ps_tmp__, code__
                ), ps_tmp__, code__.getValue()
        );
    }


    protected abstract void process(int ___result, PersonalSetting ps, long code);
}
