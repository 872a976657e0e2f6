/*
 * Binds WorkShowModelActivity's two selection icons and two option rows, and attaches debounced
 * listeners. Both rows and both standalone icons call onViewClicked with the tapped view, and back
 * calls back. Every view given a listener is kept here so unbind can remove it; unbind also clears
 * the activity's fields and works only once.
 */
package com.belrebex.qoffice.biz.work;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class WorkShowModelActivity_ViewBinding implements Unbinder {
  private WorkShowModelActivity target;

  private View llListView;

  private View llCardView;

  /**
   * iv_list, iv_card and back are bound only for their clicks, so these fields are their sole
   * reference.
   */
  private View ivListView;

  private View ivCardView;

  private View backView;

  public WorkShowModelActivity_ViewBinding(final WorkShowModelActivity target, View source) {
    this.target = target;

    target.mFiList = Utils.findRequiredViewAsType(source, R.id.fi_list, "field 'mFiList'", FontIcon.class);
    target.mFiCard = Utils.findRequiredViewAsType(source, R.id.fi_card, "field 'mFiCard'", FontIcon.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_list, "field 'mLlList' and method 'onViewClicked'");
    // Stored as a plain View with no type check, since onViewClicked needs only its id.
    target.mLlList = view;
    llListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onViewClicked choose list or card from the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card, "field 'mLlCard' and method 'onViewClicked'");
    target.mLlCard = view;
    llCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_list, "method 'onViewClicked'");
    ivListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card, "method 'onViewClicked'");
    ivCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    WorkShowModelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the clears makes any later unbind call throw at the check above.
    this.target = null;

    target.mFiList = null;
    target.mFiCard = null;
    target.mLlList = null;
    target.mLlCard = null;

    // The listeners capture the activity, so removing them drops the views' references to it.
    llListView.setOnClickListener(null);
    llListView = null;
    llCardView.setOnClickListener(null);
    llCardView = null;
    ivListView.setOnClickListener(null);
    ivListView = null;
    ivCardView.setOnClickListener(null);
    ivCardView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
