/*
 * Connects the root view of a sort item to the holder's sort method through a debounced click
 * listener, and removes that listener on unbind. Unlike field bindings, this class keeps its own
 * reference to the clicked view so the listener can be detached later.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class SceneGroupHolder$GroupAdapter$SortHolder_ViewBinding implements Unbinder {
  private SceneGroupHolder.GroupAdapter.SortHolder target;

  /**
   * Kept only so unbind can detach the listener, since the holder has no field for this view.
   */
  private View rootView;

  public SceneGroupHolder$GroupAdapter$SortHolder_ViewBinding(
      final SceneGroupHolder.GroupAdapter.SortHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_root, "method 'sort'");
    rootView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // which guards against double taps opening the settings screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sort(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener breaks the link from the view back to the holder through the target
    // captured by the anonymous listener.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
