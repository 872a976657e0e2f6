/*
 * Global layout listener whose callback does nothing when the view tree finishes a layout pass.
 */
package com.belrebex.qoffice.biz.video.ui.view;

import android.view.ViewTreeObserver;

class GlobalLayoutWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    @Override
    public void onGlobalLayout() {
    }
}
