/*
 * Connects WritingActivity's views to its fields through ButterKnife. Taps on the five control ids
 * (cancel, confirm, change line and the two picker toggles) go to target.onViewClicked through a
 * debouncing listener. The binder holds those five views so unbind() can remove their listeners,
 * then drops both its own references and the activity's, so a second unbind() throws.
 */
package com.belrebex.document_mark;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.document_mark.annotationview.circleselectview.CircleSelectView;
import com.belrebex.document_mark.annotationview.writing.WritingCursorView;
import com.belrebex.document_mark.annotationview.writing.WritingView;
import com.belrebex.document_mark.selectview.MarkColorSelectView;
import com.belrebex.document_mark.selectview.MarkWidthSelectView;
import com.belrebex.sdcy.R;

public class WritingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); the null check in unbind() depends on this.
   */
  private WritingActivity target;

  /**
   * Kept only so unbind() can detach the listener.
   */
  private View viewBtnCancel;

  private View viewBtnConfirm;

  private View viewLlChangeLine;

  private View viewLlColorSelect;

  private View viewLlWidthContainer;

  /**
   * Every lookup is required, so a layout missing any id throws during construction with the
   * quoted field or method description.
   */
  public WritingActivity_ViewBinding(final WritingActivity target, View source) {
    this.target = target;

    View view;
    // These nine fields match the activity's @BindView declarations; each view is found and cast
    // to the declared type, and a type mismatch fails here.
    target.mRlWritingContainer = Utils.findRequiredViewAsType(source, R.id.rl_writing_container, "field 'mRlWritingContainer'", RelativeLayout.class);
    target.mWritingView = Utils.findRequiredViewAsType(source, R.id.writing_view, "field 'mWritingView'", WritingView.class);
    target.mWritingCursorView = Utils.findRequiredViewAsType(source, R.id.writing_cursor_view, "field 'mWritingCursorView'", WritingCursorView.class);
    target.mColorSelectView = Utils.findRequiredViewAsType(source, R.id.color_select_view, "field 'mColorSelectView'", MarkColorSelectView.class);
    target.mWidthSelectView = Utils.findRequiredViewAsType(source, R.id.width_select_view, "field 'mWidthSelectView'", MarkWidthSelectView.class);
    target.mCsvSelectColor = Utils.findRequiredViewAsType(source, R.id.csv_select_color, "field 'mCsvSelectColor'", CircleSelectView.class);
    target.mFiSelectWidth = Utils.findRequiredViewAsType(source, R.id.fi_select_width, "field 'mFiSelectWidth'", FontIcon.class);
    // mLlDelete is bound as an untyped View; the activity sets its click listener itself in
    // onCreate, not here.
    target.mLlDelete = Utils.findRequiredView(source, R.id.ll_delete, "field 'mLlDelete'");
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    // These are click-only targets: no activity field refers to these views. Each gets its own
    // debounced listener, which passes the view to onViewClicked for the id switch.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_line, "method 'onViewClicked'");
    viewLlChangeLine = view;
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

  @Override
  public void unbind() {
    WritingActivity target = this.target;
    // A second call finds target already null and throws rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same nine fields that were bound in the constructor.
    target.mRlWritingContainer = null;
    target.mWritingView = null;
    target.mWritingCursorView = null;
    target.mColorSelectView = null;
    target.mWidthSelectView = null;
    target.mCsvSelectColor = null;
    target.mFiSelectWidth = null;
    target.mLlDelete = null;
    target.mTvHint = null;

    // Detaching each listener before dropping the reference keeps the views from holding listeners
    // that capture the activity; mLlDelete's own listener is left as the activity set it.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewLlChangeLine.setOnClickListener(null);
    viewLlChangeLine = null;
    viewLlColorSelect.setOnClickListener(null);
    viewLlColorSelect = null;
    viewLlWidthContainer.setOnClickListener(null);
    viewLlWidthContainer = null;
  }
}
