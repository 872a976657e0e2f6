/*
 * Binds TrailSettingActivity's views and clicks. The constructor looks up the flow layout and
 * close-type text into the activity's fields. It routes debounced clicks on the close-type row to
 * choseType and on the confirm button to onConfirm. It keeps both clicked views so unbind can
 * clear their listeners and null the activity fields.
 */
package com.belrebex.qoffice.biz.trail.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.component.widget.scrollview.FlowLayout;
import com.belrebex.sdcy.R;

public class TrailSettingActivity_ViewBinding implements Unbinder {
  private TrailSettingActivity target;

  private View viewCloseType;

  private View viewConfirm;

  public TrailSettingActivity_ViewBinding(final TrailSettingActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has the wrong type, so layout changes
    // fail at bind time.
    target.mFlInformList = Utils.findRequiredViewAsType(source, R.id.fl_inform_list, "field 'mFlInformList'", FlowLayout.class);
    target.mTxtCloseType = Utils.findRequiredViewAsType(source, R.id.txt_close_type, "field 'mTxtCloseType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_close_type, "method 'choseType'");
    viewCloseType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseType();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onConfirm'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    TrailSettingActivity target = this.target;
    // Unbinding is one-shot: target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlInformList = null;
    target.mTxtCloseType = null;

    viewCloseType.setOnClickListener(null);
    viewCloseType = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
