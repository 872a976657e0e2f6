/*
 * Connects a MemoDetailActivity to the views under a root view. The constructor finds each
 * required view, stores it in an activity field, and attaches debounced click listeners to the
 * more icon, the week report text and the back view. unbind undoes this by nulling the fields and
 * detaching the listeners. The binding holds the activity until unbind, which can run only once.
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

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.core.widget.progress.RecordProgressView;

public class MemoDetailActivity_ViewBinding implements Unbinder {
  private MemoDetailActivity target;

  /**
   * Each clickable view is also kept here so that unbind can still detach its listener after the
   * activity fields are nulled.
   */
  private View viewMoreFi;

  private View viewWeekReportTv;

  /**
   * The back view has no activity field, so this reference is the only way unbind can reach it.
   */
  private View viewBack;

  /**
   * Every lookup is required. A missing id, or a view of another type, throws
   * IllegalStateException whose message names the field or method in the quoted description, so
   * the layout must contain all of these ids.
   */
  public MemoDetailActivity_ViewBinding(final MemoDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTv'", TextView.class);
    target.mRecordView = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.record_view, "field 'mRecordView'", RecordProgressView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.content_tv, "field 'mContentTv'", TextView.class);
    target.mAlertTimeTv = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.alert_time_tv, "field 'mAlertTimeTv'", TextView.class);
    // more_fi is both a field and a click target, so it is found once as a View, then cast, and
    // that same instance receives the listener.
    view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.more_fi, "field 'mMoreFi' and method 'clickMore'");
    target.mMoreFi = Utils.castView(view, com.belrebex.sdcy.R.id.more_fi, "field 'mMoreFi'", FontIcon.class);
    viewMoreFi = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so a quick double tap reaches
    // clickMore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMore();
      }
    });
    target.mMailLayout = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.mail_layout, "field 'mMailLayout'", RelativeLayout.class);
    target.msgLayout = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.msg_layout, "field 'msgLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.week_report_tv, "field 'weekReportTv' and method 'sendWeekReport'");
    target.weekReportTv = Utils.castView(view, com.belrebex.sdcy.R.id.week_report_tv, "field 'weekReportTv'", TextView.class);
    viewWeekReportTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendWeekReport();
      }
    });
    target.rootLayout = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.msgRemindFi = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.msg_remind_fi, "field 'msgRemindFi'", FontIcon.class);
    target.msgRemindTv = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.msg_remind_tv, "field 'msgRemindTv'", TextView.class);
    target.phoneRemindFi = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.phone_remind_fi, "field 'phoneRemindFi'", FontIcon.class);
    target.phoneRemindTv = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.phone_remind_tv, "field 'phoneRemindTv'", TextView.class);
    // back is bound only for its click, so there is no cast and no activity field.
    view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.back, "method 'clickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    MemoDetailActivity target = this.target;
    // A second unbind throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRecordView = null;
    target.mContentTv = null;
    target.mAlertTimeTv = null;
    target.mMoreFi = null;
    target.mMailLayout = null;
    target.msgLayout = null;
    target.weekReportTv = null;
    target.rootLayout = null;
    target.msgRemindFi = null;
    target.msgRemindTv = null;
    target.phoneRemindFi = null;
    target.phoneRemindTv = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    viewMoreFi.setOnClickListener(null);
    viewMoreFi = null;
    viewWeekReportTv.setOnClickListener(null);
    viewWeekReportTv = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
