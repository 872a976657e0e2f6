/*
 * __process passes a new empty list and the response to SalaryNoteClient.__unpackList, then hands
 * the int it returns and that same list to the subclass's process.
 */
package com.belrebex.protocol.salarynote;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class ListCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode response) {
        ArrayList<SalaryListCo> rSalarys = new ArrayList();
        process(SalaryNoteClient.__unpackList(response, rSalarys), rSalarys);
    }

    protected abstract void process(int i, ArrayList<SalaryListCo> arrayList);
}
