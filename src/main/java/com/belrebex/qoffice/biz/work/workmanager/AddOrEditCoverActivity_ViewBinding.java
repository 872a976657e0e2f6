/*
 * Wires the add-or-edit cover screen's layout to its activity. The constructor looks up each
 * required view by id and stores it in the activity's fields. It also routes clicks on five views
 * (upload, re-upload, end time, start time, submit) to the single onViewClicked handler. Those
 * clickable views are kept here so unbind can detach their listeners. The constructor runs once
 * with the inflated layout; unbind then clears every field and listener, and a second call finds
 * target null and throws.
 */
package com.belrebex.qoffice.biz.work.workmanager;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.sdcy.R;

public class AddOrEditCoverActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private AddOrEditCoverActivity target;

  /**
   * Kept only so unbind can remove the listener; the same view is also stored in the activity's
   * llUpload field.
   */
  private View uploadView;

  private View reUploadView;

  private View endTimeLayout;

  private View startTimeLayout;

  private View submitView;

  public AddOrEditCoverActivity_ViewBinding(final AddOrEditCoverActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method in its message if
    // ll_upload is absent from the layout, so a renamed id shows up when the screen opens rather
    // than as a later null.
    view = Utils.findRequiredView(source, R.id.ll_upload, "field 'llUpload' and method 'onViewClicked'");
    target.llUpload = Utils.castView(view, R.id.ll_upload, "field 'llUpload'", LinearLayout.class);
    uploadView = view;
    // A debouncing listener ignores a further click arriving in quick succession, so a double tap
    // does not run onViewClicked twice. Every handler here shares onViewClicked, which must tell
    // the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sdvCover = Utils.findRequiredViewAsType(source, R.id.sdv_cover, "field 'sdvCover'", SimpleDraweeView.class);
    target.rlCoverContainer = Utils.findRequiredViewAsType(source, R.id.rl_cover_container, "field 'rlCoverContainer'", RelativeLayout.class);
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
    target.edtUrl = Utils.findRequiredViewAsType(source, R.id.edt_url, "field 'edtUrl'", EditText.class);
    target.switchTiming = Utils.findRequiredViewAsType(source, R.id.switch_timing, "field 'switchTiming'", SwitchButton.class);
    target.endTimeTitleTv = Utils.findRequiredViewAsType(source, R.id.end_time_title_tv, "field 'endTimeTitleTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.startTimeTitleTv = Utils.findRequiredViewAsType(source, R.id.start_time_title_tv, "field 'startTimeTitleTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", RelativeLayout.class);
    target.mTtbTitle = Utils.findRequiredViewAsType(source, R.id.ttb_title, "field 'mTtbTitle'", TitleTopBar.class);
    // ll_re_upload has no activity field, only a click binding, so it is found with
    // findRequiredView and held here just for unbind.
    view = Utils.findRequiredView(source, R.id.ll_re_upload, "method 'onViewClicked'");
    reUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_layout, "method 'onViewClicked'");
    endTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time_layout, "method 'onViewClicked'");
    startTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddOrEditCoverActivity target = this.target;
    // Guards against a second unbind; target is cleared first so the binding counts as released
    // before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llUpload = null;
    target.sdvCover = null;
    target.rlCoverContainer = null;
    target.edtTitle = null;
    target.edtUrl = null;
    target.switchTiming = null;
    target.endTimeTitleTv = null;
    target.endTimeTv = null;
    target.startTimeTitleTv = null;
    target.startTimeTv = null;
    target.timeLayout = null;
    target.mTtbTitle = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that capture the activity.
    uploadView.setOnClickListener(null);
    uploadView = null;
    reUploadView.setOnClickListener(null);
    reUploadView = null;
    endTimeLayout.setOnClickListener(null);
    endTimeLayout = null;
    startTimeLayout.setOnClickListener(null);
    startTimeLayout = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
