/*
 * Passes an empty EventIntro list and the response node to TaskClient's unpack helper, then hands
 * the list and the int it returns to process, which subclasses implement.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetAllEventCallback
    implements ResponseProcessor
{
    public GetAllEventCallback()
    {
    }

    @Override
    public void __process(ResponseNode responsenode)
    {
        ArrayList<EventIntro> events = new ArrayList<>();
        int i = TaskClient.__unpackGetAllEvent(responsenode, events);
        process(i, events);
    }

    protected abstract void process(int i, ArrayList<EventIntro> arraylist);
}
