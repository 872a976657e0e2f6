/*
 * Turns a response node into a list of EventAttVo by passing an empty list to TaskClient's unpack
 * helper, then hands that list and the int the helper returns to the subclass's process.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetAllAttendersCallback
    implements ResponseProcessor
{
    public GetAllAttendersCallback()
    {
    }

    @Override
    public void __process(ResponseNode responsenode)
    {
        ArrayList<EventAttVo> attends = new ArrayList<>();
        int i = TaskClient.__unpackGetAllAttenders(responsenode, attends);
        process(i, attends);
    }

    protected abstract void process(int i, ArrayList<EventAttVo> arraylist);
}
