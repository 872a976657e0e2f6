/*
 * Binder for SingleBoxActivity that fills the title field and sends clicks on the
 * chat_detail_right view to onViewClicked through a debouncing listener. It keeps that view so
 * unbind can remove the listener again.
 */
package com.belrebex.qoffice.biz.im;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SingleBoxActivity_ViewBinding implements Unbinder {
  private SingleBoxActivity target;

  /**
   * Held only so that unbind can detach the click listener.
   */
  private View chatDetailRightView;

  public SingleBoxActivity_ViewBinding(SingleBoxActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.chat_detail_right, "method 'onViewClicked'");
    chatDetailRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SingleBoxActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    chatDetailRightView.setOnClickListener(null);
    chatDetailRightView = null;
  }
}
