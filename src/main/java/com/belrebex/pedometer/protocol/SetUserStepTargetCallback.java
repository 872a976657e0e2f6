/*
 * Adapts a response to a two-argument callback. __process hands
 * StepClient.__unpackSetUserStepTarget the response and a new Result, then passes the returned int
 * and that Result to process.
 */
package com.belrebex.pedometer.protocol;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class SetUserStepTargetCallback implements ResponseProcessor {
    protected abstract void process( int _return, Result result);

    public void __process( final ResponseNode _response )
    {
        Result _p1 = new Result();
        final int _return = StepClient.__unpackSetUserStepTarget( _response, _p1 );
        process( _return, _p1 );
    }

}
