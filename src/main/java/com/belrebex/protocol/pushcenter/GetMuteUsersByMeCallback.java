/*
 * Decodes a get-mute-users-by-me response into a result code and two string lists, friends and
 * groups, then passes all three to a subclass.
 */
package com.belrebex.protocol.pushcenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetMuteUsersByMeCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode res) {
        // Both lists start empty and are filled by the unpacker, and the same list objects reach
        // process whatever code it returned.
        ArrayList<String> friends = new ArrayList<String>();
        ArrayList<String> groups = new ArrayList<String>();
        int retcode_ = IosTokenClient.__unpackGetMuteUsersByMe(res, friends, groups);
        process(retcode_, friends, groups);
    }

    protected abstract void process(int retcode_, ArrayList<String> friends_, ArrayList<String> groups_);
}
