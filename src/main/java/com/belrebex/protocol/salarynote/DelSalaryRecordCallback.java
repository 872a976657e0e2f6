/*
 * Turns a response into a single int: __process passes the ResponseNode to
 * SalaryNoteClient.__unpackDelSalaryRecord and hands the result to process.
 */
package com.belrebex.protocol.salarynote;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class DelSalaryRecordCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode response) {
        process(SalaryNoteClient.__unpackDelSalaryRecord(response));
    }

    protected abstract void process(int i);
}
