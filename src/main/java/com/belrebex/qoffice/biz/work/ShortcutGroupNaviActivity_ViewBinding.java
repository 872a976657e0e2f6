/*
 * Binds ShortcutGroupNaviActivity's list into mRvList and sends taps on the root layout to its
 * onViewClick through a debounced listener; unbind then clears both, and may run only once.
 */
package com.belrebex.qoffice.biz.work;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class ShortcutGroupNaviActivity_ViewBinding implements Unbinder {
  private ShortcutGroupNaviActivity target;

  /**
   * Held only so unbind can detach the click listener, because the activity keeps no field for
   * this view.
   */
  private View rlRootView;

  public ShortcutGroupNaviActivity_ViewBinding(final ShortcutGroupNaviActivity target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_root, "method 'onViewClick'");
    rlRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShortcutGroupNaviActivity target = this.target;
    // A second unbind fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;

    rlRootView.setOnClickListener(null);
    rlRootView = null;
  }
}
