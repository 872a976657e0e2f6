/*
 * Connects FrequentListActivity's view fields to views found by id in source, and routes clicks on
 * back and del_btn to its onClick through debounced listeners. unbind reverses this by clearing
 * the fields and listeners, and it throws if called a second time.
 */
package com.belrebex.qoffice.biz.main.frequent;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class FrequentListActivity_ViewBinding implements Unbinder {
  private FrequentListActivity target;

  private View backView;

  private View delBtnView;

  public FrequentListActivity_ViewBinding(FrequentListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing, and castView then
    // checks the view's type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FontIcon.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.del_btn, "field 'delBtn' and method 'onClick'");
    target.delBtn = Utils.castView(view, R.id.del_btn, "field 'delBtn'", TextView.class);
    // The raw view is kept so unbind can remove the listener after the field is cleared.
    delBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    FrequentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a second call hits the exception above.
    this.target = null;

    target.back = null;
    target.addBtn = null;
    target.delBtn = null;
    target.recyclerList = null;
    target.emptyView = null;

    backView.setOnClickListener(null);
    backView = null;
    delBtnView.setOnClickListener(null);
    delBtnView = null;
  }
}
