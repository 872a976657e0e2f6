/*
 * Connects the info fragment to its layout. The constructor looks up the avatar, name, profile and
 * totals views and stores them in the fragment's fields. It also gives the back, goal, gender,
 * height and weight rows a listener that forwards clicks to the fragment's onClick. The five rows
 * are kept in fields so unbind can remove their listeners and drop every reference; unbind may run
 * only once.
 */
package com.belrebex.pedometer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;

public class PedometerInfoFragment_ViewBinding implements Unbinder {
  private PedometerInfoFragment target;

  private View backView;
  private View goalView;
  private View genderView;
  private View heightView;
  private View weightView;

  public PedometerInfoFragment_ViewBinding(final PedometerInfoFragment target, View source) {
    this.target = target;

    // Reused for each clickable row in turn; each row is also copied into its own field for
    // unbind.
    View view;
    // The lookup throws with this field name if the id is missing or the view has a different
    // type, so a layout mismatch fails at bind time.
    target.mIvSenderAvatar = Utils.findRequiredViewAsType(source, R.id.iv_sender_avatar, "field 'mIvSenderAvatar'", AvatarImageView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtGoal = Utils.findRequiredViewAsType(source, R.id.txt_goal, "field 'mTxtGoal'", TextView.class);
    target.mTxtGender = Utils.findRequiredViewAsType(source, R.id.txt_gender, "field 'mTxtGender'", TextView.class);
    target.mTxtHeight = Utils.findRequiredViewAsType(source, R.id.txt_height, "field 'mTxtHeight'", TextView.class);
    target.mTxtWeight = Utils.findRequiredViewAsType(source, R.id.txt_weight, "field 'mTxtWeight'", TextView.class);
    target.mTxtTotalDay = Utils.findRequiredViewAsType(source, R.id.txt_total_day, "field 'mTxtTotalDay'", TextView.class);
    target.mTxtTotalKilometer = Utils.findRequiredViewAsType(source, R.id.txt_total_kilometer, "field 'mTxtTotalKilometer'", TextView.class);
    target.mTxtTotalCalorie = Utils.findRequiredViewAsType(source, R.id.txt_total_calorie, "field 'mTxtTotalCalorie'", TextView.class);
    target.mTxtKilUnit = Utils.findRequiredViewAsType(source, R.id.txt_kil_unit, "field 'mTxtKilUnit'", TextView.class);
    target.mTxtCalUnit = Utils.findRequiredViewAsType(source, R.id.txt_cal_unit, "field 'mTxtCalUnit'", TextView.class);
    // The "method 'onClick'" text only labels the error raised if this row is missing.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five rows call the same method, which tells them apart by view id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goal, "method 'onClick'");
    goalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gender, "method 'onClick'");
    genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_height, "method 'onClick'");
    heightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weight, "method 'onClick'");
    weightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PedometerInfoFragment target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding its views after unbinding.
    target.mIvSenderAvatar = null;
    target.mTxtName = null;
    target.mTxtGoal = null;
    target.mTxtGender = null;
    target.mTxtHeight = null;
    target.mTxtWeight = null;
    target.mTxtTotalDay = null;
    target.mTxtTotalKilometer = null;
    target.mTxtTotalCalorie = null;
    target.mTxtKilUnit = null;
    target.mTxtCalUnit = null;

    // Removing each listener drops the views' references to the fragment that the anonymous
    // listeners hold.
    backView.setOnClickListener(null);
    backView = null;
    goalView.setOnClickListener(null);
    goalView = null;
    genderView.setOnClickListener(null);
    genderView = null;
    heightView.setOnClickListener(null);
    heightView = null;
    weightView.setOnClickListener(null);
    weightView = null;
  }
}
