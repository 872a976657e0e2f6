/*
 * Connects NewPdfReaderFragment to its PDFView: the constructor finds the view by id in the
 * inflated root and assigns the field, and unbind clears both the target and the field.
 */
package com.belrebex.qoffice.biz.office;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.belrebex.sdcy.R;

public class NewPdfReaderFragment_ViewBinding implements Unbinder {
  private NewPdfReaderFragment target;

  public NewPdfReaderFragment_ViewBinding(NewPdfReaderFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view has another type.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  public void unbind() {
    NewPdfReaderFragment target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
  }
}
