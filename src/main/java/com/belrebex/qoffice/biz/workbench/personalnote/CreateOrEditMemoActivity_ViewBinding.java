/*
 * Binds the views of the memo edit screen to fields of a CreateOrEditMemoActivity and routes their
 * clicks to its handler methods, then reverses all of it in unbind. The constructor looks up each
 * view by id under source, stores the typed view into the activity and, for clickable views,
 * attaches a debounced listener that calls back into the activity. Every lookup is required, so
 * the layout given as source must contain all these ids. The object is built once, and unbind is
 * called once when the activity no longer needs its views; a second unbind throws.
 */
package com.belrebex.qoffice.biz.workbench.personalnote;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrebex.sdcy.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.core.widget.progress.RecordProgressView;

public class CreateOrEditMemoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null is the marker that bindings were already cleared.
   */
  private CreateOrEditMemoActivity target;

  /**
   * This and the view fields below are kept only so unbind can detach the click listeners set on
   * them.
   */
  private View rightTvView;

  private View remindFrequencyLayoutView;

  private View appRemindView;

  private View msgRemindView;

  private View phoneRemindView;

  private View backView;

  private View remindTimeLayoutView;

  private View waterPayView;

  private View cardPayView;

  private View birthView;

  private View monthPayView;

  private View weekPayView;

  /**
   * source is the root view searched for each id; a missing id or a view of the wrong class makes
   * the lookup throw, naming the field or method from the description string.
   */
  public CreateOrEditMemoActivity_ViewBinding(CreateOrEditMemoActivity target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTv'", TextView.class);
    View view;
    // The description names both the field and the click method, so an error for this id points to
    // both uses.
    view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.right_tv, "field 'mRightTv' and method 'clickRightBtn'");
    target.mRightTv = Utils.castView(view, com.belrebex.sdcy.R.id.right_tv, "field 'mRightTv'", TextView.class);
    rightTvView = view;
    // The debouncing listener ignores a rapid repeat click, so a double tap on the right button
    // runs clickRightBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRightBtn();
      }
    });
    target.mRecordView = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.record_view, "field 'mRecordView'", RecordProgressView.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.content_et, "field 'mContentEt'", SmileEditText.class);
    target.mRemindTimeTv = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.remind_time_tv, "field 'mRemindTimeTv'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.scroll_view, "field 'mScrollView'", CustomScrollView.class);
    target.mTextCount = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.text_count, "field 'mTextCount'", TextView.class);
    target.remindFrequencyTv = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.remind_frequency_tv, "field 'remindFrequencyTv'", TextView.class);
    // The frequency row and the app, message and phone remind texts all call the same
    // target.onClick(v), so the activity must tell them apart by the id of v.
    view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.remind_frequency_layout, "field 'remindFrequencyLayout' and method 'onClick'");
    target.remindFrequencyLayout = Utils.castView(view, com.belrebex.sdcy.R.id.remind_frequency_layout, "field 'remindFrequencyLayout'", RelativeLayout.class);
    remindFrequencyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.remindFrequencyTitleTv = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.remind_frequency_title_tv, "field 'remindFrequencyTitleTv'", TextView.class);
    target.rlCountHint = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.rl_count_hint, "field 'rlCountHint'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.app_remind_tv, "field 'appRemindTv' and method 'onClick'");
    target.appRemindTv = Utils.castView(view, com.belrebex.sdcy.R.id.app_remind_tv, "field 'appRemindTv'", TextView.class);
    appRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.msg_remind_tv, "field 'msgRemindTv' and method 'onClick'");
    target.msgRemindTv = Utils.castView(view, com.belrebex.sdcy.R.id.msg_remind_tv, "field 'msgRemindTv'", TextView.class);
    msgRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.phone_remind_tv, "field 'phoneRemindTv' and method 'onClick'");
    target.phoneRemindTv = Utils.castView(view, com.belrebex.sdcy.R.id.phone_remind_tv, "field 'phoneRemindTv'", TextView.class);
    phoneRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views are bound only for clicks and get no field in the activity; the
    // private field is their only reference here.
    view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.remind_time_layout, "method 'clickRemindTime'");
    remindTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRemindTime();
      }
    });
    // The five quick-entry texts below each call their own no-argument method on the activity,
    // with no field stored in it.
    view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.water_pay_tv, "method 'waterPay'");
    waterPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.waterPay();
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.card_pay_tv, "method 'cardPay'");
    cardPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cardPay();
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.birth_tv, "method 'birthMemo'");
    birthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.birthMemo();
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.month_pay_tv, "method 'monthPay'");
    monthPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.monthPay();
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.week_pay_tv, "method 'weekPay'");
    weekPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.weekPay();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local first, because the field is nulled before the activity's view
    // fields are cleared through it.
    CreateOrEditMemoActivity target = this.target;
    // Marks the unbind as one-shot: after the first call target is null and any further call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field set in the constructor so the activity stops holding the views.
    target.mTitleTv = null;
    target.mRightTv = null;
    target.mRecordView = null;
    target.mContentEt = null;
    target.mRemindTimeTv = null;
    target.mScrollView = null;
    target.mTextCount = null;
    target.remindFrequencyTv = null;
    target.remindFrequencyLayout = null;
    target.remindFrequencyTitleTv = null;
    target.rlCountHint = null;
    target.appRemindTv = null;
    target.msgRemindTv = null;
    target.phoneRemindTv = null;

    // Removing each listener drops the anonymous class that captures the activity, and nulling the
    // field releases the view.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    remindFrequencyLayoutView.setOnClickListener(null);
    remindFrequencyLayoutView = null;
    appRemindView.setOnClickListener(null);
    appRemindView = null;
    msgRemindView.setOnClickListener(null);
    msgRemindView = null;
    phoneRemindView.setOnClickListener(null);
    phoneRemindView = null;
    backView.setOnClickListener(null);
    backView = null;
    remindTimeLayoutView.setOnClickListener(null);
    remindTimeLayoutView = null;
    waterPayView.setOnClickListener(null);
    waterPayView = null;
    cardPayView.setOnClickListener(null);
    cardPayView = null;
    birthView.setOnClickListener(null);
    birthView = null;
    monthPayView.setOnClickListener(null);
    monthPayView = null;
    weekPayView.setOnClickListener(null);
    weekPayView = null;
  }
}
