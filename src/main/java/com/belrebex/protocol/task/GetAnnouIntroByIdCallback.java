/*
 * Creates a new Announcement, has TaskClient's helper unpack the response node into it, then
 * passes the helper's int result and that same object to the subclass's process.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetAnnouIntroByIdCallback
    implements ResponseProcessor
{

    public GetAnnouIntroByIdCallback()
    {
    }

    @Override
    public void __process(ResponseNode responsenode)
    {
        Announcement announcement = new Announcement();
        int i = TaskClient.__unpackGetAnnouIntroById(responsenode, announcement);
        process(i, announcement);
    }

    protected abstract void process(int i, Announcement announcement);
}
