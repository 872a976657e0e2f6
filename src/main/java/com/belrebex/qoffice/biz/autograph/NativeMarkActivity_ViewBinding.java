/*
 * Connects NativeMarkActivity to the views of its inflated layout. The constructor looks up each
 * required view by id, stores it in the activity's fields and attaches debouncing click listeners
 * that forward to selectColor, selectThickness or onViewClicked. Every view that gets a listener
 * is also kept in a field of this class so that unbind can later detach it. The constructor must
 * run once the layout exists under source. The unbind method undoes both the field assignments and
 * the listeners, and throws if called a second time.
 */
package com.belrebex.qoffice.biz.autograph;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fonticon.FontIconTextView;
import com.belrebex.document_mark.annotationview.circleselectview.CircleSelectView;
import com.belrebex.sdcy.R;

public class NativeMarkActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. Unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private NativeMarkActivity target;

  /**
   * Each View field below holds a view that received a click listener, so unbind can remove it.
   * Some of them, such as saveView and backView, have no matching field on the activity and are
   * reachable only here.
   */
  private View csvRedView;

  private View csvYellowView;

  private View csvBlueView;

  private View csvBlackView;

  private View csvThickness1View;

  private View csvThickness2View;

  private View csvThickness3View;

  private View fiPageLeftView;

  private View fiPageRightView;

  private View llPdfLeftView;

  private View llPdfRightView;

  private View fiWriteStatusView;

  private View fiEraserStatusView;

  private View saveView;

  private View clearView;

  private View undoView;

  private View backView;

  private View typeTextView;

  /**
   * Views are bound in a fixed order. If a view is missing or of the wrong type, the call throws
   * at that point; activity fields assigned before it stay set, and later views get no listener.
   */
  public NativeMarkActivity_ViewBinding(NativeMarkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id. The quoted text names the field
    // and method, so the error points at the binding that failed.
    view = Utils.findRequiredView(source, R.id.csv_red, "field 'mCsvRed' and method 'selectColor'");
    // castView checks that the found view is a CircleSelectView before assigning it, and fails
    // with a type error otherwise.
    target.mCsvRed = Utils.castView(view, R.id.csv_red, "field 'mCsvRed'", CircleSelectView.class);
    csvRedView = view;
    // The four colour circles share selectColor, so the handler tells them apart by v, the clicked
    // view. DebouncingOnClickListener ignores a repeat click that arrives before its reset runs,
    // so a quick double tap calls selectColor once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectColor(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.csv_yellow, "field 'mCsvYellow' and method 'selectColor'");
    target.mCsvYellow = Utils.castView(view, R.id.csv_yellow, "field 'mCsvYellow'", CircleSelectView.class);
    csvYellowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectColor(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.csv_blue, "field 'mCsvBlue' and method 'selectColor'");
    target.mCsvBlue = Utils.castView(view, R.id.csv_blue, "field 'mCsvBlue'", CircleSelectView.class);
    csvBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectColor(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.csv_black, "field 'mCsvBlack' and method 'selectColor'");
    target.mCsvBlack = Utils.castView(view, R.id.csv_black, "field 'mCsvBlack'", CircleSelectView.class);
    csvBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectColor(v);
      }
    });
    // The three thickness circles likewise share one handler, selectThickness, and are told apart
    // by the clicked view.
    view = Utils.findRequiredView(source, R.id.csv_thickness_1, "field 'mCsvThickness1' and method 'selectThickness'");
    target.mCsvThickness1 = Utils.castView(view, R.id.csv_thickness_1, "field 'mCsvThickness1'", CircleSelectView.class);
    csvThickness1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectThickness(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.csv_thickness_2, "field 'mCsvThickness2' and method 'selectThickness'");
    target.mCsvThickness2 = Utils.castView(view, R.id.csv_thickness_2, "field 'mCsvThickness2'", CircleSelectView.class);
    csvThickness2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectThickness(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.csv_thickness_3, "field 'mCsvThickness3' and method 'selectThickness'");
    target.mCsvThickness3 = Utils.castView(view, R.id.csv_thickness_3, "field 'mCsvThickness3'", CircleSelectView.class);
    csvThickness3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectThickness(v);
      }
    });
    // These views only get activity fields and no listeners. They need no stored View field here,
    // and unbind just nulls the activity field.
    target.mTvPdfIndex = Utils.findRequiredViewAsType(source, R.id.tv_pdf_index, "field 'mTvPdfIndex'", TextView.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    target.mTvPageIndex = Utils.findRequiredViewAsType(source, R.id.tv_page_index, "field 'mTvPageIndex'", TextView.class);
    target.mFiPdfLeft = Utils.findRequiredViewAsType(source, R.id.fi_pdf_left, "field 'mFiPdfLeft'", FontIcon.class);
    target.mTvPdfLeft = Utils.findRequiredViewAsType(source, R.id.tv_pdf_left, "field 'mTvPdfLeft'", TextView.class);
    target.mTvPdfRight = Utils.findRequiredViewAsType(source, R.id.tv_pdf_right, "field 'mTvPdfRight'", TextView.class);
    target.mFiPdfRight = Utils.findRequiredViewAsType(source, R.id.fi_pdf_right, "field 'mFiPdfRight'", FontIcon.class);
    // From here on every click goes to the single onViewClicked handler, which receives the
    // clicked view and must branch on it.
    view = Utils.findRequiredView(source, R.id.fi_page_left, "field 'mFiPageLeft' and method 'onViewClicked'");
    target.mFiPageLeft = Utils.castView(view, R.id.fi_page_left, "field 'mFiPageLeft'", FontIcon.class);
    fiPageLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fi_page_right, "field 'mFiPageRight' and method 'onViewClicked'");
    target.mFiPageRight = Utils.castView(view, R.id.fi_page_right, "field 'mFiPageRight'", FontIcon.class);
    fiPageRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layouts around the left and right pdf arrows are clickable as a whole. The FontIcon and
    // TextView inside them are bound above without listeners.
    view = Utils.findRequiredView(source, R.id.ll_pdf_left, "field 'mLlPdfLeft' and method 'onViewClicked'");
    target.mLlPdfLeft = Utils.castView(view, R.id.ll_pdf_left, "field 'mLlPdfLeft'", LinearLayout.class);
    llPdfLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pdf_right, "field 'mLlPdfRight' and method 'onViewClicked'");
    target.mLlPdfRight = Utils.castView(view, R.id.ll_pdf_right, "field 'mLlPdfRight'", LinearLayout.class);
    llPdfRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mRlMarkBottom is kept as a plain View with no cast, so any view type with this id is
    // accepted.
    target.mRlMarkBottom = Utils.findRequiredView(source, R.id.rl_mark_bottom, "field 'mRlMarkBottom'");
    // The write and eraser toggles are cast to FontIconTextView rather than FontIcon, unlike the
    // page arrows.
    view = Utils.findRequiredView(source, R.id.fi_write_status, "field 'mFiWriteStatus' and method 'onViewClicked'");
    target.mFiWriteStatus = Utils.castView(view, R.id.fi_write_status, "field 'mFiWriteStatus'", FontIconTextView.class);
    fiWriteStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fi_eraser_status, "field 'mFiEraserStatus' and method 'onViewClicked'");
    target.mFiEraserStatus = Utils.castView(view, R.id.fi_eraser_status, "field 'mFiEraserStatus'", FontIconTextView.class);
    fiEraserStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This id comes from com.belrebex.base.R, not the app's R, so the layout must include the
    // shared base view that defines it.
    target.mEtText = Utils.findRequiredViewAsType(source, com.belrebex.base.R.id.et_text, "field 'mEtText'", EditText.class);
    // Save, clear, undo, back and type-text are bound for clicks only. The activity gets no field
    // for them, and saveView and its siblings are the only references kept.
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fi_clear, "method 'onViewClicked'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fi_undo, "method 'onViewClicked'");
    undoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back id comes from com.belrebex.didi.R, so the layout must include the view from that
    // module.
    view = Utils.findRequiredView(source, com.belrebex.didi.R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fi_type_text, "method 'onViewClicked'");
    typeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the field, so the rest of the method can still clear
    // the activity's fields.
    NativeMarkActivity target = this.target;
    // A null target means the bindings were already released, so a repeated unbind is rejected
    // rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // Nulling every bound field lets the activity drop its view references. Activity code that
    // reads these fields after unbinding will see null.
    target.mCsvRed = null;
    target.mCsvYellow = null;
    target.mCsvBlue = null;
    target.mCsvBlack = null;
    target.mCsvThickness1 = null;
    target.mCsvThickness2 = null;
    target.mCsvThickness3 = null;
    target.mTvPdfIndex = null;
    target.mFlContainer = null;
    target.mTvPageIndex = null;
    target.mFiPdfLeft = null;
    target.mTvPdfLeft = null;
    target.mTvPdfRight = null;
    target.mFiPdfRight = null;
    target.mFiPageLeft = null;
    target.mFiPageRight = null;
    target.mLlPdfLeft = null;
    target.mLlPdfRight = null;
    target.mRlMarkBottom = null;
    target.mFiWriteStatus = null;
    target.mFiEraserStatus = null;
    target.mEtText = null;

    // The anonymous listeners capture target, so removing each listener cuts the link from the
    // views back to the activity. Each field is then nulled so this binding object holds no views.
    csvRedView.setOnClickListener(null);
    csvRedView = null;
    csvYellowView.setOnClickListener(null);
    csvYellowView = null;
    csvBlueView.setOnClickListener(null);
    csvBlueView = null;
    csvBlackView.setOnClickListener(null);
    csvBlackView = null;
    csvThickness1View.setOnClickListener(null);
    csvThickness1View = null;
    csvThickness2View.setOnClickListener(null);
    csvThickness2View = null;
    csvThickness3View.setOnClickListener(null);
    csvThickness3View = null;
    fiPageLeftView.setOnClickListener(null);
    fiPageLeftView = null;
    fiPageRightView.setOnClickListener(null);
    fiPageRightView = null;
    llPdfLeftView.setOnClickListener(null);
    llPdfLeftView = null;
    llPdfRightView.setOnClickListener(null);
    llPdfRightView = null;
    fiWriteStatusView.setOnClickListener(null);
    fiWriteStatusView = null;
    fiEraserStatusView.setOnClickListener(null);
    fiEraserStatusView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    undoView.setOnClickListener(null);
    undoView = null;
    backView.setOnClickListener(null);
    backView = null;
    typeTextView.setOnClickListener(null);
    typeTextView = null;
  }
}
