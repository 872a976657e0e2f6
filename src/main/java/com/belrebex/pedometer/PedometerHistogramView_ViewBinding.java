/*
 * Looks up the goal line, bar row and goal text in the source view and stores them in the
 * histogram view's fields; unbind clears them again.
 */
package com.belrebex.pedometer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PedometerHistogramView_ViewBinding implements Unbinder {
  private PedometerHistogramView target;

  public PedometerHistogramView_ViewBinding(PedometerHistogramView target, View source) {
    this.target = target;

    target.mTargetLine = Utils.findRequiredView(source, R.id.target_line, "field 'mTargetLine'");
    target.mHistogramLayout = Utils.findRequiredViewAsType(source, R.id.histogram_layout, "field 'mHistogramLayout'", LinearLayout.class);
    target.mTvTargetStep = Utils.findRequiredViewAsType(source, R.id.tv_target_step, "field 'mTvTargetStep'", TextView.class);
  }

  @Override
  public void unbind() {
    PedometerHistogramView target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTargetLine = null;
    target.mHistogramLayout = null;
    target.mTvTargetStep = null;
  }
}
