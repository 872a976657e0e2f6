/*
 * Connects VedioActivity's annotated fields to views found in the given source view and wires the
 * switch, back, cancel and confirm buttons to the activity's click handlers. unbind reverses every
 * field assignment and listener, and may run only once per binding.
 */
package com.belrebex.qoffice.biz.video.ui;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.VedioRecorderButton;
import com.belrebex.qoffice.biz.video.ui.view.AspectFrameLayout;
import com.belrebex.sdcy.R;

public class VedioActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a second unbind is detected.
   */
  private VedioActivity target;

  public VedioActivity_ViewBinding(final VedioActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field description if the id is missing from the
    // layout.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_preview, "field 'mVideoView'", VideoView.class);
    target.mPreviewContainer = Utils.findRequiredViewAsType(source, R.id.previewContainer, "field 'mPreviewContainer'", AspectFrameLayout.class);
    View view;
    // The switch button both fills mSwitchView and gets a click handler, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.switching_btn, "field 'mSwitchView' and method 'onSwitch'");
    target.mSwitchView = view;
    switchView = view;
    // The debouncing listener filters rapid repeat taps before forwarding to the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitch();
      }
    });
    target.mRecorderBtn = Utils.findRequiredViewAsType(source, R.id.vedio_record, "field 'mRecorderBtn'", VedioRecorderButton.class);
    target.mTextView = Utils.findRequiredViewAsType(source, butterknife.R.id.text, "field 'mTextView'", TextView.class);
    target.mTopView = Utils.findRequiredView(source, R.id.title_layout, "field 'mTopView'");
    target.mBottomView = Utils.findRequiredView(source, R.id.bottom, "field 'mBottomView'");
    view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onConfirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    VedioActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mPreviewContainer = null;
    target.mSwitchView = null;
    target.mRecorderBtn = null;
    target.mTextView = null;
    target.mTopView = null;
    target.mBottomView = null;

    // The clicked views are kept in private fields only so that their listeners can be removed
    // here.
    switchView.setOnClickListener(null);
    switchView = null;
    backView.setOnClickListener(null);
    backView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }

  private View switchView;

  private View backView;

  private View cancelView;

  private View confirmView;
}
