/*
 * Wires VisibleRangeActivity's views and clicks through ButterKnife. The constructor looks up each
 * required view by id in the source view, stores it in the activity's fields, and attaches
 * debouncing click listeners that forward to the activity's handler methods. The three clickable
 * views are also held here so unbind can detach their listeners. unbind may run once per instance;
 * a second call throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.clouddisk.index;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.sdcy.R;

public class VisibleRangeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private VisibleRangeActivity target;

  private View viewAddBtn;

  private View viewDelBtn;

  private View viewBack;

  public VisibleRangeActivity_ViewBinding(final VisibleRangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when add_btn is absent from the layout, and the description string
    // goes into that error message.
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", TextView.class);
    viewAddBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.del_btn, "field 'delBtn' and method 'onDelClicked'");
    target.delBtn = Utils.castView(view, R.id.del_btn, "field 'delBtn'", CustomizedButton.class);
    viewDelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelClicked();
      }
    });
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.top_bar_layout, "field 'topBarLayout'", TitleTopBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'emptyview'", StandardEmptyView.class);
    // back is bound only for its click handler, so the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VisibleRangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any later unbind call hit the exception above.
    this.target = null;

    target.addBtn = null;
    target.delBtn = null;
    target.topBarLayout = null;
    target.listView = null;
    target.emptyview = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the
    // released views can no longer call into it.
    viewAddBtn.setOnClickListener(null);
    viewAddBtn = null;
    viewDelBtn.setOnClickListener(null);
    viewDelBtn = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
