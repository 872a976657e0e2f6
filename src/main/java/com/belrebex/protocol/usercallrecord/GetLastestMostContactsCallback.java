/*
 * Unpacks a contacts response into CallUser entries. A new empty list is created for each
 * response, handed to the unpack call, and then given to process along with the int that call
 * returns.
 */
package com.belrebex.protocol.usercallrecord;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.phonemeeting.CallUser;

import java.util.ArrayList;

public abstract class GetLastestMostContactsCallback implements ResponseProcessor
{
    @Override
    public void __process(ResponseNode response)
    {
        ArrayList<CallUser> contacts = new ArrayList<CallUser>();

        process(UserCallRecordClient.__unpackGetLastestMostContacts(response, contacts), contacts);
    }
    protected abstract void process(int result, ArrayList<CallUser> contacts);
}
