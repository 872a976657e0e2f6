/*
 * Binds the activity's ten annotated view fields and clears them again later. The constructor
 * looks up each view by id in the given root view and assigns it to the matching field;
 * Utils.findRequiredViewAsType fails when a view is missing or has the wrong type. unbind nulls
 * every field and may run only once per binder.
 */
package com.belrebex.qoffice.biz.enterpriseserve;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.biz.video.ui.view.AspectFrameLayout;
import com.belrebex.qoffice.widget.HorizontalListView;
import com.belrebex.sdcy.R;

public class CropperScanActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind clears it; null marks the binding as already cleared.
   */
  private CropperScanActivity target;

  /**
   * Each lookup passes a field description that is used in the error if the view is missing or of
   * the wrong type.
   */
  public CropperScanActivity_ViewBinding(CropperScanActivity target, View source) {
    this.target = target;

    target.previewContainer = Utils.findRequiredViewAsType(source, R.id.previewContainer, "field 'previewContainer'", AspectFrameLayout.class);
    target.tvCameraFlash = Utils.findRequiredViewAsType(source, R.id.tv_camera_flash, "field 'tvCameraFlash'", TextView.class);
    target.cameraFlashLayout = Utils.findRequiredViewAsType(source, R.id.camera_flash_layout, "field 'cameraFlashLayout'", LinearLayout.class);
    target.tvCameraScanSkill = Utils.findRequiredViewAsType(source, R.id.tv_camera_scan_skill, "field 'tvCameraScanSkill'", TextView.class);
    target.hlvPhotoPreview = Utils.findRequiredViewAsType(source, R.id.hlv_photo_preview, "field 'hlvPhotoPreview'", HorizontalListView.class);
    target.cameraCancelButton = Utils.findRequiredViewAsType(source, R.id.camera_cancel_button, "field 'cameraCancelButton'", TextView.class);
    target.cameraShotBtn = Utils.findRequiredViewAsType(source, R.id.camera_shot_btn, "field 'cameraShotBtn'", ImageView.class);
    target.cameraButtomRight = Utils.findRequiredViewAsType(source, R.id.camera_buttom_right, "field 'cameraButtomRight'", TextView.class);
    target.hlv_photo_preview_rel = Utils.findRequiredViewAsType(source, R.id.hlv_photo_preview_rel, "field 'hlv_photo_preview_rel'", RelativeLayout.class);
    target.shanguandeng = Utils.findRequiredViewAsType(source, R.id.shanguandeng, "field 'shanguandeng'", FontIcon.class);
  }

  @Override
  public void unbind() {
    CropperScanActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later unbind call fails the check
    // above.
    this.target = null;

    target.previewContainer = null;
    target.tvCameraFlash = null;
    target.cameraFlashLayout = null;
    target.tvCameraScanSkill = null;
    target.hlvPhotoPreview = null;
    target.cameraCancelButton = null;
    target.cameraShotBtn = null;
    target.cameraButtomRight = null;
    target.hlv_photo_preview_rel = null;
    target.shanguandeng = null;
  }
}
