/*
 * Collects the activated user strings from a response into a new list and hands the list and the
 * return code to process.
 */
package com.belrebex.protocol.redpackage;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetActivatedUserCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        // A new list is made for each response, so each process call gets its own list.
        ArrayList<String> userList = new ArrayList<String>();
        int ret = RedPacketClient.__unpackGetActivatedUser(node, userList);
        process(ret, userList);
    }

    protected abstract void process(int ret, ArrayList<String> userList);
}
