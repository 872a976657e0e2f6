/*
 * Fills CameraActivity's preview container and control panel fields from the inflated view tree,
 * and fails if either id is missing or has another type. It clears both fields again on unbind.
 */
package com.belrebex.qoffice.biz.video.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.qoffice.biz.video.ui.view.AspectFrameLayout;
import com.belrebex.qoffice.biz.video.ui.view.CameraControlPanel;
import com.belrebex.sdcy.R;

/**
 * Activity Camera View Binding
 */
public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  public CameraActivity_ViewBinding(CameraActivity target, View source) {
    this.target = target;

    target.mPreviewContainer = Utils.findRequiredViewAsType(source, R.id.previewContainer, "field 'mPreviewContainer'", AspectFrameLayout.class);
    target.mControlPanel = Utils.findRequiredViewAsType(source, R.id.controlPanel, "field 'mControlPanel'", CameraControlPanel.class);
  }

  @Override
  public void unbind() {
    CameraActivity target = this.target;
    // A second unbind throws, because the target reference is dropped on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreviewContainer = null;
    target.mControlPanel = null;
  }
}
