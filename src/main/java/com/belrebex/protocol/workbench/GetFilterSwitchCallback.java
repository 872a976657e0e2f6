/*
 * Decodes a getFilterSwitch response through WorkBenchClient into a return code and a list of
 * FilterSwitch. The list is created fresh for each response, so process never receives null.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.remindstruct.FilterSwitch;

import java.util.ArrayList;

public abstract class GetFilterSwitchCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode respNode) {
        ArrayList<FilterSwitch> filterSwitch = new ArrayList<FilterSwitch>();
        int retCode = WorkBenchClient.__unpackGetFilterSwitch(respNode, filterSwitch);
        process(retCode, filterSwitch);
    }

    protected abstract void process(int retCode, ArrayList<FilterSwitch> filterSwitch);
}
