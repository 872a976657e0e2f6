/*
 * Finds the views DocAutographActivity uses in its layout and stores them in its fields. It sends
 * clicks from complete, back and clear to its onClick, which tells them apart by id. unbind clears
 * fields and listeners only once; a second call finds target null and throws
 * IllegalStateException.
 */
package com.belrebex.document_mark;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.document_mark.annotationview.AnnotationView;
import com.belrebex.sdcy.R;

public class DocAutographActivity_ViewBinding implements Unbinder {
  private DocAutographActivity target;

  private View viewFiBack;

  private View viewBtnComplete;

  private View viewLlClear;

  public DocAutographActivity_ViewBinding(final DocAutographActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also casts the view. A missing id, or a view that is not an
    // AnnotationView, throws instead of leaving the field null.
    target.mAnnotationView = Utils.findRequiredViewAsType(source, R.id.annotation_view, "field 'mAnnotationView'", AnnotationView.class);
    target.mTvAutograph = Utils.findRequiredView(source, R.id.tv_autograph, "field 'mTvAutograph'");
    // btn_complete is both a field, toggled by onStrokeStart and clear, and a click source. One
    // lookup serves both.
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mBtnComplete' and method 'onClick'");
    target.mBtnComplete = view;
    viewBtnComplete = view;
    // Debouncing drops a repeated tap that arrives before the previous click has been processed.
    // This keeps a double tap from starting two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fi_back, "method 'onClick'");
    viewFiBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear, "method 'onClick'");
    viewLlClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DocAutographActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnnotationView = null;
    target.mTvAutograph = null;
    target.mBtnComplete = null;

    // Listeners are detached because each one references the activity through target.
    viewBtnComplete.setOnClickListener(null);
    viewBtnComplete = null;
    viewFiBack.setOnClickListener(null);
    viewFiBack = null;
    viewLlClear.setOnClickListener(null);
    viewLlClear = null;
  }
}
