/*
 * Binds SingleRankActivity's empty view field and sends debounced clicks on the back view to
 * back(). unbind clears the field and the listener, and it throws if called a second time.
 */
package com.belrebex.pedometer.rank;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.pedometer.R;

public class SingleRankActivity_ViewBinding implements Unbinder {
  private SingleRankActivity target;

  private View view2812;

  public SingleRankActivity_ViewBinding(final SingleRankActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view found there is not a StandardEmptyView.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.sev_rank, "field 'emptyView'", StandardEmptyView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    SingleRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;

    // Removing the listener stops the back view from calling into the activity after unbind.
    view2812.setOnClickListener(null);
    view2812 = null;
  }
}
