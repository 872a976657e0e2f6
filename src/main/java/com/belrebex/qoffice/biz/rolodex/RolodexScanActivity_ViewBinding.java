/*
 * Connects a RolodexScanActivity to its layout: the constructor looks up nine views by resource id
 * in the given root view and stores them in the activity's fields, and unbind clears those fields
 * again. The constructor must run after the layout is inflated, and unbind may be called only once
 * per binding.
 */
package com.belrebex.qoffice.biz.rolodex;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.qoffice.biz.video.ui.view.AspectFrameLayout;
import com.belrebex.qoffice.widget.HorizontalListView;
import com.belrebex.sdcy.R;

public class RolodexScanActivity_ViewBinding implements Unbinder {
  private RolodexScanActivity target;

  public RolodexScanActivity_ViewBinding(RolodexScanActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source, and the
    // typed variant also casts to the given class, so a layout change shows up at bind time rather
    // than as a later null.
    target.previewContainer = Utils.findRequiredViewAsType(source, R.id.previewContainer, "field 'previewContainer'", AspectFrameLayout.class);
    target.tvCameraFlash = Utils.findRequiredViewAsType(source, R.id.tv_camera_flash, "field 'tvCameraFlash'", TextView.class);
    target.cameraFlashLayout = Utils.findRequiredViewAsType(source, R.id.camera_flash_layout, "field 'cameraFlashLayout'", LinearLayout.class);
    target.tvCameraScanSkill = Utils.findRequiredViewAsType(source, R.id.tv_camera_scan_skill, "field 'tvCameraScanSkill'", TextView.class);
    target.hlvPhotoPreview = Utils.findRequiredViewAsType(source, R.id.hlv_photo_preview, "field 'hlvPhotoPreview'", HorizontalListView.class);
    target.cameraCancelButton = Utils.findRequiredViewAsType(source, R.id.camera_cancel_button, "field 'cameraCancelButton'", TextView.class);
    target.cameraShotBtn = Utils.findRequiredViewAsType(source, R.id.camera_shot_btn, "field 'cameraShotBtn'", ImageView.class);
    // Unlike the others, this view is fetched without a class check.
    target.imCameraButtomRightPhoto = Utils.findRequiredView(source, R.id.im_camera_buttom_right_photo, "field 'imCameraButtomRightPhoto'");
    target.cameraButtomRight = Utils.findRequiredViewAsType(source, R.id.camera_buttom_right, "field 'cameraButtomRight'", TextView.class);
  }

  @Override
  public void unbind() {
    RolodexScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call hit the exception above.
    this.target = null;

    target.previewContainer = null;
    target.tvCameraFlash = null;
    target.cameraFlashLayout = null;
    target.tvCameraScanSkill = null;
    target.hlvPhotoPreview = null;
    target.cameraCancelButton = null;
    target.cameraShotBtn = null;
    target.imCameraButtomRightPhoto = null;
    target.cameraButtomRight = null;
  }
}
