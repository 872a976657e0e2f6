/*
 * Fills a PedometerBarView's three view fields from the inflated layout and clears them on unbind.
 * findRequiredViewAsType fails if an id is missing or points to a view of another type.
 */
package com.belrebex.pedometer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PedometerBarView_ViewBinding implements Unbinder {

    private PedometerBarView target;

    public PedometerBarView_ViewBinding(PedometerBarView target, View source) {
        this.target = target;

        target.mTvStepCount = Utils.findRequiredViewAsType(source, R.id.tv_step_count, "field 'mTvStepCount'", TextView.class);
        target.mImgPedometerBar = Utils.findRequiredViewAsType(source, R.id.img_pedometer_bar, "field 'mImgPedometerBar'", ImageView.class);
        target.mTvWeekName = Utils.findRequiredViewAsType(source, R.id.tv_week_name, "field 'mTvWeekName'", TextView.class);
    }

    @Override
    public void unbind() {
        PedometerBarView target = this.target;
        // unbind works only once: target is nulled before the fields, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvStepCount = null;
        target.mImgPedometerBar = null;
        target.mTvWeekName = null;
    }
}
