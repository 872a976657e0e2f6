/*
 * Fills the three @BindView fields of CollectionsListActivity from the inflated layout and
 * attaches a debounced listener on the back view that calls the activity's no-argument onClick.
 * unbind, allowed once, nulls those fields and detaches that listener.
 */
package com.belrebex.qoffice.biz.collection;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.sdcy.R;

public class CollectionsListActivity_ViewBinding implements Unbinder {
  private CollectionsListActivity target;

  private View viewBack;

  public CollectionsListActivity_ViewBinding(CollectionsListActivity target, View source) {
    this.target = target;

    View view;
    // back is both the backFi field and the click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.back, "field 'backFi' and method 'onClick'");
    target.backFi = Utils.castView(view, R.id.back, "field 'backFi'", FontIcon.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", AutoLoadRecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectionsListActivity target = this.target;
    // A second unbind throws instead of clearing bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backFi = null;
    target.titleTv = null;
    target.recyclerView = null;

    // Detaching the listener stops the back view from holding a reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
