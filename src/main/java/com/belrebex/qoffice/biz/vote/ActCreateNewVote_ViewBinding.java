/*
 * Looks up the views of the vote-creation screen in a root view and assigns them to fields of an
 * ActCreateNewVote. It then attaches debounced click listeners that call the target's
 * startTimeClick, upperLimitClick and lowerLimitClick methods. The constructor does all the
 * binding at once, and unbind reverses it by clearing the target's fields and detaching the three
 * listeners. Every lookup is required, so a missing id fails during construction rather than later
 * as a null field.
 */
package com.belrebex.qoffice.biz.vote;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.sdcy.R;

public class ActCreateNewVote_ViewBinding implements Unbinder {
  private ActCreateNewVote target;

  /**
   * The three clickable views are kept here because unbind must remove their listeners. The upper
   * and lower limit views have no matching field on the target, so this object holds the only
   * reference to them.
   */
  private View startTimeItemView;
  private View upperLimitView;
  private View lowerLimitView;

  public ActCreateNewVote_ViewBinding(ActCreateNewVote target, View source) {
    this.target = target;

    target.upperLimitTv = Utils.findRequiredViewAsType(source, R.id.upper_limit_tv, "field 'upperLimitTv'", TextView.class);
    target.lowerLimitTv = Utils.findRequiredViewAsType(source, R.id.lower_limit_tv, "field 'lowerLimitTv'", TextView.class);
    target.limitLayout = Utils.findRequiredViewAsType(source, R.id.limit_layout, "field 'limitLayout'", LinearLayout.class);
    target.displayRandom = Utils.findRequiredViewAsType(source, R.id.display_random, "field 'displayRandom'", SwitchButton.class);
    target.orgVoteBtn = Utils.findRequiredViewAsType(source, R.id.org_vote_btn, "field 'orgVoteBtn'", SwitchButton.class);
    target.tipCurrentOrg = Utils.findRequiredViewAsType(source, R.id.tip_current_org, "field 'tipCurrentOrg'", TextView.class);
    target.tv_member_size = Utils.findRequiredViewAsType(source, R.id.vote_member_size, "field 'tv_member_size'", TextView.class);
    // The start time item is both assigned to a target field and wired to a click method, so one
    // lookup serves both, and its description names the field and the method.
    View view = Utils.findRequiredView(source, R.id.start_time_item, "field 'startTimeItem' and method 'startTimeClick'");
    target.startTimeItem = view;
    startTimeItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTimeClick();
      }
    });
    target.startTimeTextValue = Utils.findRequiredViewAsType(source, R.id.start_time_text_value, "field 'startTimeTextValue'", TextView.class);
    target.smsRemindBtn = Utils.findRequiredViewAsType(source, R.id.sms_remind_btn, "field 'smsRemindBtn'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.upper_limit, "method 'upperLimitClick'");
    upperLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upperLimitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lower_limit, "method 'lowerLimitClick'");
    lowerLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lowerLimitClick();
      }
    });
  }

  @Override
  public void unbind() {
    ActCreateNewVote target = this.target;
    // Clearing target first makes a second unbind throw, instead of reaching the listener removal
    // below on views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upperLimitTv = null;
    target.lowerLimitTv = null;
    target.limitLayout = null;
    target.displayRandom = null;
    target.orgVoteBtn = null;
    target.tipCurrentOrg = null;
    target.tv_member_size = null;
    target.startTimeItem = null;
    target.startTimeTextValue = null;
    target.smsRemindBtn = null;

    // Listeners are removed so that clicks no longer reach the old target, and the references are
    // then dropped.
    startTimeItemView.setOnClickListener(null);
    startTimeItemView = null;
    upperLimitView.setOnClickListener(null);
    upperLimitView = null;
    lowerLimitView.setOnClickListener(null);
    lowerLimitView = null;
  }
}
