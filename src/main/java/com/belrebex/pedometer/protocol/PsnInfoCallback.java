/*
 * Forwards the int that StepClient.__unpackPsnInfo returns for a response straight to the
 * subclass's process; no result object is built.
 */
package com.belrebex.pedometer.protocol;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class PsnInfoCallback implements ResponseProcessor {

    protected abstract void process( int i);

    @Override
    public void __process( ResponseNode responseNode ) {
        process(StepClient.__unpackPsnInfo( responseNode ));
    }
}
