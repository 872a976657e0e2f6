/*
 * Connects EspeciallyListActivity's four annotated fields to views under a source view and routes
 * back-button clicks to the activity's onClick. The back view is kept so unbind can remove its
 * listener; unbind then nulls the activity's fields, and a second unbind throws.
 */
package com.belrebex.qoffice.biz.main.especially;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class EspeciallyListActivity_ViewBinding implements Unbinder {
  private EspeciallyListActivity target;

  private View backClickListener;

  public EspeciallyListActivity_ViewBinding(EspeciallyListActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once and reused for the field, the click listener and the reference kept for
    // unbind; the description names both uses.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FontIcon.class);
    backClickListener = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", TextView.class);
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    EspeciallyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.addBtn = null;
    target.recyclerList = null;
    target.emptyView = null;

    // Removing the listener stops its anonymous class, which holds the activity, from keeping it
    // reachable through the back view.
    backClickListener.setOnClickListener(null);
    backClickListener = null;
  }
}
