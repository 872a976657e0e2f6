/*
 * Adapts a response to a two-argument callback. __process hands StepClient.__unpackSevenDay the
 * response and a new StepWeekData, then passes the returned int and that object to process.
 */
package com.belrebex.pedometer.protocol;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class SevenDayCallback implements ResponseProcessor {
    protected abstract void process( int _return, StepWeekData data);

    public void __process( final ResponseNode _response )
    {
        StepWeekData _p1 = new StepWeekData();
        final int _return = StepClient.__unpackSevenDay( _response, _p1 );
        process( _return, _p1 );
    }

}
