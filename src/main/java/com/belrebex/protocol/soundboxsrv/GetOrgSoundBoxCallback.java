/*
 * Turns a reply into a typed callback: __process creates an empty list, lets
 * SoundBoxSrvClient.__unpackGetOrgSoundBox decode SoundBoxBriefInfo entries into it, and hands the
 * result code and that same list to the subclass's process.
 */
package com.belrebex.protocol.soundboxsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetOrgSoundBoxCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rn) {
        ArrayList<SoundBoxBriefInfo> param_boxes  = new ArrayList<SoundBoxBriefInfo>();
        int result = SoundBoxSrvClient.__unpackGetOrgSoundBox(rn, param_boxes);
        process(result, param_boxes);
    }

    protected abstract void process(int result, ArrayList<SoundBoxBriefInfo> boxes);
}
