/*
 * Binds the search layout of ShortNumListActivity and routes its debounced clicks to
 * onViewClicked. unbind clears the field and the listener, and throws on a second call because
 * target is already null.
 */
package com.belrebex.qoffice.biz.contacts;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class ShortNumListActivity_ViewBinding implements Unbinder {
  private ShortNumListActivity target;

  private View viewSearchLayout;

  public ShortNumListActivity_ViewBinding(final ShortNumListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if search_layout is absent, and castView throws if it is not a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout' and method 'onViewClicked'");
    target.searchLayout = Utils.castView(view, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    viewSearchLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShortNumListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchLayout = null;

    // The listener is removed so the view no longer calls back into the released activity.
    viewSearchLayout.setOnClickListener(null);
    viewSearchLayout = null;
  }
}
