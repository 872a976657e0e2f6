/*
 * __process creates an empty SalaryDetailCo, passes it with the response to
 * SalaryNoteClient.__unpackGetDetail, then hands the returned int and that same object to process.
 */
package com.belrebex.protocol.salarynote;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetDetailCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode response) {
        SalaryDetailCo rCo = new SalaryDetailCo();
        process(SalaryNoteClient.__unpackGetDetail(response, rCo), rCo);
    }

    protected abstract void process(int i, SalaryDetailCo salaryDetailCo);
}
