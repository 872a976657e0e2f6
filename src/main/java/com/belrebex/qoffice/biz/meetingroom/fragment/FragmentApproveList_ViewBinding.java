/*
 * Binds FragmentApproveList's views from its inflated layout and routes clicks on the title button
 * and the back button to onViewClicked and onBack. The constructor writes the four view fields
 * straight into the target and keeps the two clickable views so unbind can later remove their
 * listeners and null every reference.
 */
package com.belrebex.qoffice.biz.meetingroom.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.sdcy.R;

public class FragmentApproveList_ViewBinding implements Unbinder {
  private FragmentApproveList target;

  private View viewTitleBtn;

  private View viewBack;

  /**
   * Each findRequired call throws if the id is absent or has the wrong view type, so the layout
   * must contain every one of these views.
   */
  public FragmentApproveList_ViewBinding(final FragmentApproveList target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleTopBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", AutoLoadRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_btn, "field 'titleBtn' and method 'onViewClicked'");
    target.titleBtn = Utils.castView(view, R.id.title_btn, "field 'titleBtn'", TextView.class);
    viewTitleBtn = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open the
    // history screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", StandardEmptyView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentApproveList target = this.target;
    // unbind may run only once; the target is nulled next, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.titleBtn = null;
    target.emptyView = null;

    // Removing the listeners keeps the views from holding a reference to the fragment after
    // unbinding.
    viewTitleBtn.setOnClickListener(null);
    viewTitleBtn = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
