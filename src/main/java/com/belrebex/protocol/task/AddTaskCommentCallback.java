/*
 * Turns a response node into a call to the abstract process with an int result and a comment id
 * held in a LongHolder.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

public abstract class AddTaskCommentCallback implements ResponseProcessor

{
    protected abstract void process( int __result,  long commentId );

    @Override
    public void __process( final ResponseNode __data )
    {

        final LongHolder commentId = new LongHolder();
        
        // Java evaluates arguments left to right, so the unpack call fills the holder before
        // getValue reads it.
        process( TaskSrvClient.__unpackAddTaskComment( __data, commentId ), commentId.getValue() );
    }
}
