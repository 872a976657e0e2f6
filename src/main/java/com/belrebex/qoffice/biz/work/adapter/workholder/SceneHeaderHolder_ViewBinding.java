/*
 * Attaches a debounced click listener to the header's edit view that calls the holder's goEdit,
 * and detaches it on unbind. The view reference is kept here because the holder has no field for
 * it.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class SceneHeaderHolder_ViewBinding implements Unbinder {
  private SceneHeaderHolder target;

  private View editView;

  public SceneHeaderHolder_ViewBinding(final SceneHeaderHolder target, View source) {
    this.target = target;

    View view;
    // Throws if ll_edit is missing, naming the method goEdit in the message.
    view = Utils.findRequiredView(source, R.id.ll_edit, "method 'goEdit'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goEdit(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws at this check, before reaching editView, so the already-nulled view
    // is never dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    editView.setOnClickListener(null);
    editView = null;
  }
}
