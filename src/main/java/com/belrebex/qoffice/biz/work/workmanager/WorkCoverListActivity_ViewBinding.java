/*
 * Binds WorkCoverListActivity's sort button, title bar, item container and two scroll views from
 * the layout, and routes clicks on the sort, add, empty-state add and back views to onViewClicked.
 * The four clickable views are kept so unbind can remove their listeners. unbind also nulls the
 * activity's fields and throws if the binding was already cleared.
 */
package com.belrebex.qoffice.biz.work.workmanager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.sdcy.R;

public class WorkCoverListActivity_ViewBinding implements Unbinder {
  private WorkCoverListActivity target;

  /**
   * The same view as btnSort, held separately so unbind can still clear its listener after nulling
   * the field.
   */
  private View sortView;

  private View addView;

  private View emptyAddView;

  private View backView;

  public WorkCoverListActivity_ViewBinding(final WorkCoverListActivity target, View source) {
    this.target = target;

    View view;
    // btn_sort is both a field and a click target, so it is found once and then cast rather than
    // looked up twice.
    view = Utils.findRequiredView(source, R.id.btn_sort, "field 'btnSort' and method 'onViewClicked'");
    target.btnSort = Utils.castView(view, R.id.btn_sort, "field 'btnSort'", TextView.class);
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ttbTitle = Utils.findRequiredViewAsType(source, R.id.ttb_title, "field 'ttbTitle'", TitleTopBar.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", ScrollView.class);
    target.svEmpty = Utils.findRequiredViewAsType(source, R.id.sv_empty, "field 'svEmpty'", ScrollView.class);
    // ll_add, ll_empty_add and back are click targets only, with no activity fields.
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'onViewClicked'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_empty_add, "method 'onViewClicked'");
    emptyAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WorkCoverListActivity target = this.target;
    // A second unbind finds target null and throws instead of touching cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSort = null;
    target.ttbTitle = null;
    target.llContainer = null;
    target.svRoot = null;
    target.svEmpty = null;

    // Removing each listener drops the view's reference to the anonymous listener, which captures
    // the activity.
    sortView.setOnClickListener(null);
    sortView = null;
    addView.setOnClickListener(null);
    addView = null;
    emptyAddView.setOnClickListener(null);
    emptyAddView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
