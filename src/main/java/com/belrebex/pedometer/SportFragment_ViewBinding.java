/*
 * Connects the views of the pedometer layout to the fields of a SportFragment and routes clicks on
 * four views to its methods. The constructor looks up each required view, casts where a type is
 * needed, and sets debounced click listeners. It keeps those four clicked views so that unbind can
 * remove their listeners later. unbind nulls every bound field and listener, and a second call
 * throws.
 */
package com.belrebex.pedometer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.pedometer.widget.PedometerProgress;
import com.belrebex.pedometer.widget.PedometerScrollTxt;

public class SportFragment_ViewBinding implements Unbinder {
  private SportFragment boundFragment;

  private View hintView;

  private View backView;

  private View settingView;

  private View helpView;

  /**
   * Every lookup throws if the layout lacks the view, so the layout must contain all eleven field
   * views and the four clicked views.
   */
  public SportFragment_ViewBinding(final SportFragment boundFragment, View source) {
    this.boundFragment = boundFragment;

    boundFragment.histogramView = Utils.findRequiredViewAsType(source, R.id.histogram_view, "field 'histogramView'", PedometerHistogramView.class);
    // The hint view is both a field and a click target, so one lookup serves the field, the stored
    // view and the listener.
    View viewRequired = Utils.findRequiredView(source, R.id.tv_hint, "field 'tvHint' and method 'onClick'");
    boundFragment.tvHint = Utils.castView(viewRequired, R.id.tv_hint, "field 'tvHint'", TextView.class);
    hintView = viewRequired;
    viewRequired.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        boundFragment.onClick(v);
      }
    });
    boundFragment.iconShare = Utils.findRequiredViewAsType(source, R.id.icon_share, "field 'iconShare'", FontIcon.class);
    boundFragment.pedometerProgress = Utils.findRequiredViewAsType(source, R.id.pedometer_progress, "field 'pedometerProgress'", PedometerProgress.class);
    boundFragment.mStepCount = Utils.findRequiredViewAsType(source, R.id.tv_step_count, "field 'mStepCount'", PedometerScrollTxt.class);
    boundFragment.mTextStepCount = Utils.findRequiredViewAsType(source, R.id.step_count, "field 'mTextStepCount'", TextView.class);
    boundFragment.mTvGoal = Utils.findRequiredViewAsType(source, R.id.tv_goal, "field 'mTvGoal'", TextView.class);
    boundFragment.mLowVersionView = Utils.findRequiredView(source, R.id.ll_low_version, "field 'mLowVersionView'");
    boundFragment.mTargetLayout = Utils.findRequiredView(source, R.id.target_layout, "field 'mTargetLayout'");
    boundFragment.txtResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'txtResult'", TextView.class);
    boundFragment.mSdvRedPackage = Utils.findRequiredViewAsType(source, R.id.sdv_red_package, "field 'mSdvRedPackage'", SimpleDraweeView.class);
    // Back shares onClick with the hint; onClick tells them apart by view id.
    viewRequired = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = viewRequired;
    viewRequired.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        boundFragment.onClick(v);
      }
    });
    viewRequired = Utils.findRequiredView(source, R.id.setting_btn, "method 'stepSetting'");
    settingView = viewRequired;
    viewRequired.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        boundFragment.stepSetting();
      }
    });
    viewRequired = Utils.findRequiredView(source, R.id.icon_help, "method 'showHelp'");
    helpView = viewRequired;
    viewRequired.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        boundFragment.showHelp();
      }
    });
  }

  /**
   * Clearing boundFragment first marks the binding as spent, so a second call reaches the
   * exception branch.
   */
  @Override
  public void unbind() {
    SportFragment target = this.boundFragment;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.boundFragment = null;

      target.histogramView = null;
      target.tvHint = null;
      target.iconShare = null;
      target.pedometerProgress = null;
      target.mStepCount = null;
      target.mTextStepCount = null;
      target.mTvGoal = null;
      target.mLowVersionView = null;
      target.mTargetLayout = null;
      target.txtResult = null;
      target.mSdvRedPackage = null;

      hintView.setOnClickListener(null);
      this.hintView = null;
      backView.setOnClickListener(null);
      this.backView = null;
      settingView.setOnClickListener(null);
      this.settingView = null;
      helpView.setOnClickListener(null);
      this.helpView = null;
    }
  }
}
