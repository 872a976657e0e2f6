/*
 * Binds the activity's viewPager field to the view with id view_pager inside the given root, and
 * unbind clears it again. unbind works once: it nulls target, so a second call throws
 * IllegalStateException.
 */
package com.belrebex.qoffice.biz.clouddisk.download;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class DownloadFileActivity_ViewBinding implements Unbinder {
    private DownloadFileActivity target;

    @UiThread
    public DownloadFileActivity_ViewBinding(DownloadFileActivity target, View source) {
        this.target = target;

        // Throws if source holds no view with this id of ViewPager type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadFileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
    }
}
