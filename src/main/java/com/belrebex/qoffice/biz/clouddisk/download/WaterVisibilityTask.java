/*
 * Runnable that makes the activity's water view visible when the previewed file has openWater set.
 */
package com.belrebex.qoffice.biz.clouddisk.download;

import android.view.View;

import com.belrebex.qoffice.biz.clouddisk.model.PreViewFileVO;

class WaterVisibilityTask implements Runnable {

    final PreviewActivity activity;
    final PreViewFileVO fileInfo;

    WaterVisibilityTask(PreviewActivity activity, PreViewFileVO fileInfo) {
        this.activity = activity;
        this.fileInfo = fileInfo;
    }

    @Override
    public void run() {
        // A false openWater leaves the view as it is rather than hiding it.
        if (fileInfo.openWater) {
            activity.water.setVisibility(View.VISIBLE);
        }

    }
}
