/*
 * Binds PickAreaActivity's RecyclerView and sends taps on the back view to back() through a
 * debouncing listener; unbind undoes both.
 */
package com.belrebex.qoffice.biz.open.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class PickAreaActivity_ViewBinding implements Unbinder {
  private PickAreaActivity target;

  private View viewBack;

  public PickAreaActivity_ViewBinding(final PickAreaActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'mRecyclerView'", RecyclerView.class);
    // Throws if the layout lacks a view with the back id.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    PickAreaActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecyclerView = null;

    // The listener is cleared before the view is dropped; a second unbind throws at the check
    // above.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
