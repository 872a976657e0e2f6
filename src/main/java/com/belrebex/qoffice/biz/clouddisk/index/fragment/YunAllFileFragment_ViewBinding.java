/*
 * Connects YunAllFileFragment's views from an inflated layout and routes clicks from four views to
 * the fragment's single onViewClicked handler, which receives the clicked view. The constructor
 * assigns each required view to its field, casting where a typed field is needed, and keeps the
 * clickable views in its own fields. unbind nulls the fragment's fields, detaches every click
 * listener and forgets those views, so the fragment stops receiving clicks after unbinding. Every
 * lookup is required, so a layout missing any of these ids fails during binding rather than later
 * with a null.
 */
package com.belrebex.qoffice.biz.clouddisk.index.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TipBar;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.base.core.widget.tipsview.TipsView;
import com.belrebex.sdcy.R;

public class YunAllFileFragment_ViewBinding implements Unbinder {
  private YunAllFileFragment target;

  /**
   * The four clickable views are held here only so unbind can remove their listeners; target
   * fields are not used for that because rl_type has no target field.
   */
  private View actionMoreView;

  private View actionSelectView;

  private View btnMoreView;

  private View typeView;

  public YunAllFileFragment_ViewBinding(final YunAllFileFragment target, View source) {
    this.target = target;

    View view;
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", StandardEmptyView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // The view is fetched as a plain View first so the same reference can both be cast into the
    // typed field and receive the click listener.
    view = Utils.findRequiredView(source, R.id.action_more, "field 'actionMore' and method 'onViewClicked'");
    target.actionMore = Utils.castView(view, R.id.action_more, "field 'actionMore'", TextView.class);
    actionMoreView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_select, "field 'actionSelect' and method 'onViewClicked'");
    target.actionSelect = Utils.castView(view, R.id.action_select, "field 'actionSelect'", TextView.class);
    actionSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.apTip = Utils.findRequiredViewAsType(source, R.id.ap_tip, "field 'apTip'", TipBar.class);
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", FontIconWidget.class);
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tivMask = Utils.findRequiredViewAsType(source, R.id.tiv_mask, "field 'tivMask'", TipsView.class);
    // rl_type is bound only for its click; the fragment gets no field for it, so typeView is the
    // only reference kept.
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'onViewClicked'");
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YunAllFileFragment target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.tvType = null;
    target.actionMore = null;
    target.actionSelect = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.apTip = null;
    target.btnMore = null;
    target.tivMask = null;

    // Listeners are cleared as well as fields, so a view outliving the fragment cannot call
    // onViewClicked on it.
    actionMoreView.setOnClickListener(null);
    actionMoreView = null;
    actionSelectView.setOnClickListener(null);
    actionSelectView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
    typeView.setOnClickListener(null);
    typeView = null;
  }
}
