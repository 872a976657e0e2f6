/*
 * Wires a NativeMarkActivity to its layout through ButterKnife. The constructor looks up each
 * required view by id and stores it into the activity's fields. Clickable views get a debouncing
 * listener that forwards every click to the single target.onViewClicked(View), which must tell the
 * views apart by id. The binder keeps its own reference to each clickable view so unbind() can
 * later strip the listeners and null both the activity's fields and its own, after which the
 * instance cannot be reused.
 */
package com.belrebex.document_mark;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fonticon.FontIconTextView;
import com.belrebex.document_mark.annotationview.circleselectview.CircleSelectView;
import com.belrebex.document_mark.selectview.MarkColorSelectView;
import com.belrebex.document_mark.selectview.MarkWidthSelectView;
import com.belrebex.sdcy.R;

/**
 * Instances are single-use: one constructor call binds and one unbind() call releases.
 */
public class NativeMarkActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind(); a null value here marks the bindings as already released.
   */
  private NativeMarkActivity target;

  /**
   * Each viewXxx field holds a clickable view only so unbind() can remove its listener; the class
   * reads them nowhere else.
   */
  private View viewFiPageLeft;

  private View viewFiPageRight;

  private View viewFiMarkStatus;

  private View viewLlEraser;

  private View viewLlAutographContainer;

  private View viewFiClear;

  /**
   * The views from here to the last field are click targets with no matching activity field, so
   * this reference is the only one the binder keeps.
   */
  private View viewBtnComplete;

  private View viewBack;

  private View viewFiTypeText;

  private View viewFiWritingStatus;

  private View viewLlUndo;

  private View viewFiAutograph;

  private View viewTvCreate;

  private View viewRlAutograph;

  private View viewTvCancel;

  private View viewLlColorSelect;

  private View viewLlWidthContainer;

  /**
   * source is the root to search; every lookup below is required, so a layout lacking any listed
   * id fails here, and the quoted description names the missing field or method in the error.
   */
  public NativeMarkActivity_ViewBinding(final NativeMarkActivity target, View source) {
    this.target = target;

    View view;
    // These are plain typed field bindings: findRequiredViewAsType finds the view and casts it to
    // the given class in one step.
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    target.mTvPageIndex = Utils.findRequiredViewAsType(source, R.id.tv_page_index, "field 'mTvPageIndex'", TextView.class);
    // A view that is both a field and a click target is fetched once untyped, cast into the field,
    // kept in viewFiPageLeft, then given the listener, so the field and the listener share one
    // instance.
    view = Utils.findRequiredView(source, R.id.fi_page_left, "field 'mFiPageLeft' and method 'onViewClicked'");
    target.mFiPageLeft = Utils.castView(view, R.id.fi_page_left, "field 'mFiPageLeft'", FontIcon.class);
    viewFiPageLeft = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards the clicked view itself, and the activity's handler branches on
        // its id, here R.id.fi_page_left.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fi_page_right, "field 'mFiPageRight' and method 'onViewClicked'");
    target.mFiPageRight = Utils.castView(view, R.id.fi_page_right, "field 'mFiPageRight'", FontIcon.class);
    viewFiPageRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fi_mark_status, "field 'mFiMarkStatus' and method 'onViewClicked'");
    // fi_mark_status is cast to FontIconTextView, not FontIcon like the page arrows, so a type
    // mismatch in the layout fails the cast here.
    target.mFiMarkStatus = Utils.castView(view, R.id.fi_mark_status, "field 'mFiMarkStatus'", FontIconTextView.class);
    viewFiMarkStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_eraser, "field 'mLlEraser' and method 'onViewClicked'");
    // mLlEraser is stored as a plain View with no cast, so a view of any type with this id is
    // accepted.
    target.mLlEraser = view;
    viewLlEraser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // fi_eraser and fi_undo get fields but no listener here; ll_eraser and ll_undo, bound as click
    // targets, carry the listeners instead.
    target.mFiEraser = Utils.findRequiredViewAsType(source, R.id.fi_eraser, "field 'mFiEraser'", FontIcon.class);
    target.mFiUndo = Utils.findRequiredViewAsType(source, R.id.fi_undo, "field 'mFiUndo'", FontIcon.class);
    // mRecycleBin, mLlMarkOpt and mRlFloatContainer are untyped View fields, so only the id is
    // checked.
    target.mRecycleBin = Utils.findRequiredView(source, R.id.ll_recycle_bin, "field 'mRecycleBin'");
    target.mLlMarkOpt = Utils.findRequiredView(source, R.id.ll_mark_opt, "field 'mLlMarkOpt'");
    target.mTvDeleteDesc = Utils.findRequiredViewAsType(source, R.id.tv_delete_desc, "field 'mTvDeleteDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_autograph_container, "field 'mLlAutographContainer' and method 'onViewClicked'");
    target.mLlAutographContainer = Utils.castView(view, R.id.ll_autograph_container, "field 'mLlAutographContainer'", LinearLayout.class);
    viewLlAutographContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The image view, the bottom bar and the color and width pickers below are reached only
    // through the activity's fields; no listener is attached to them here.
    target.mSdvAutograph = Utils.findRequiredViewAsType(source, R.id.sdv_autograph, "field 'mSdvAutograph'", SimpleDraweeView.class);
    target.mLlBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'mLlBottomContainer'", LinearLayout.class);
    target.mColorSelectView = Utils.findRequiredViewAsType(source, R.id.color_select_view, "field 'mColorSelectView'", MarkColorSelectView.class);
    target.mWidthSelectView = Utils.findRequiredViewAsType(source, R.id.width_select_view, "field 'mWidthSelectView'", MarkWidthSelectView.class);
    target.mFiSelectWidth = Utils.findRequiredViewAsType(source, R.id.fi_select_width, "field 'mFiSelectWidth'", FontIcon.class);
    target.mCsvSelectColor = Utils.findRequiredViewAsType(source, R.id.csv_select_color, "field 'mCsvSelectColor'", CircleSelectView.class);
    target.mRlFloatContainer = Utils.findRequiredView(source, R.id.rl_float_container, "field 'mRlFloatContainer'");
    // fi_clear is the sixth and last view bound as both field and click target; from here on,
    // views are bound for clicks only.
    view = Utils.findRequiredView(source, R.id.fi_clear, "field 'mFiClear' and method 'onViewClicked'");
    target.mFiClear = Utils.castView(view, R.id.fi_clear, "field 'mFiClear'", FontIconTextView.class);
    viewFiClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // In click-only bindings the description names just the method, and the view reaches the
    // activity solely as the argument to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onViewClicked'");
    viewBtnComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // R.id.back goes through the same handler as every other control, so leaving the screen is
    // decided inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fi_type_text, "method 'onViewClicked'");
    viewFiTypeText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fi_writing_status, "method 'onViewClicked'");
    viewFiWritingStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_undo, "method 'onViewClicked'");
    viewLlUndo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fi_autograph, "method 'onViewClicked'");
    viewFiAutograph = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'onViewClicked'");
    viewTvCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_autograph, "method 'onViewClicked'");
    viewRlAutograph = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_color_select, "method 'onViewClicked'");
    viewLlColorSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_width_container, "method 'onViewClicked'");
    viewLlWidthContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the bindings; a second call throws, because the first call leaves target null.
   */
  @Override
  public void unbind() {
    NativeMarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so even a failure further down leaves the binder
    // marked as released.
    this.target = null;

    // Nulls every activity field set in the constructor, twenty in all, so the activity no longer
    // holds any views after release.
    target.mFlContainer = null;
    target.mTvPageIndex = null;
    target.mFiPageLeft = null;
    target.mFiPageRight = null;
    target.mFiMarkStatus = null;
    target.mLlEraser = null;
    target.mFiEraser = null;
    target.mFiUndo = null;
    target.mRecycleBin = null;
    target.mLlMarkOpt = null;
    target.mTvDeleteDesc = null;
    target.mLlAutographContainer = null;
    target.mSdvAutograph = null;
    target.mLlBottomContainer = null;
    target.mColorSelectView = null;
    target.mWidthSelectView = null;
    target.mFiSelectWidth = null;
    target.mCsvSelectColor = null;
    target.mRlFloatContainer = null;
    target.mFiClear = null;

    // Each kept click view loses its listener before its reference is dropped, so the anonymous
    // listeners, which capture target, stop pointing at the activity.
    viewFiPageLeft.setOnClickListener(null);
    viewFiPageLeft = null;
    viewFiPageRight.setOnClickListener(null);
    viewFiPageRight = null;
    viewFiMarkStatus.setOnClickListener(null);
    viewFiMarkStatus = null;
    viewLlEraser.setOnClickListener(null);
    viewLlEraser = null;
    viewLlAutographContainer.setOnClickListener(null);
    viewLlAutographContainer = null;
    viewFiClear.setOnClickListener(null);
    viewFiClear = null;
    viewBtnComplete.setOnClickListener(null);
    viewBtnComplete = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFiTypeText.setOnClickListener(null);
    viewFiTypeText = null;
    viewFiWritingStatus.setOnClickListener(null);
    viewFiWritingStatus = null;
    viewLlUndo.setOnClickListener(null);
    viewLlUndo = null;
    viewFiAutograph.setOnClickListener(null);
    viewFiAutograph = null;
    viewTvCreate.setOnClickListener(null);
    viewTvCreate = null;
    viewRlAutograph.setOnClickListener(null);
    viewRlAutograph = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewLlColorSelect.setOnClickListener(null);
    viewLlColorSelect = null;
    // This is the last of the seventeen click views; after it the binder holds no view or activity
    // reference.
    viewLlWidthContainer.setOnClickListener(null);
    viewLlWidthContainer = null;
  }
}
