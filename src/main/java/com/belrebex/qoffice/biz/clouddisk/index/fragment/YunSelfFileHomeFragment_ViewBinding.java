/*
 * Puts the views of YunSelfFileHomeFragment's layout into its twelve fields and sends clicks from
 * four views to the fragment's single onViewClicked, which must tell them apart by the clicked
 * view's id. The constructor does every lookup up front, so a layout missing any of these ids
 * fails when binding, not later. The View fields hold the clickable views so that unbind can
 * detach their listeners. unbind then nulls both the fragment's fields and these references, and
 * it may run only once.
 */
package com.belrebex.qoffice.biz.clouddisk.index.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.base.core.widget.tipsview.TipsView;
import com.belrebex.sdcy.R;

public class YunSelfFileHomeFragment_ViewBinding implements Unbinder {
  private YunSelfFileHomeFragment target;

  private View actionMoreView;

  private View actionSelectView;

  private View btnMoreView;

  /**
   * Holds the rl_type view, which has no field on the fragment, so this reference is the only way
   * unbind can reach it to remove its listener.
   */
  private View typeView;

  public YunSelfFileHomeFragment_ViewBinding(final YunSelfFileHomeFragment target, View source) {
    this.target = target;

    View view;
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", StandardEmptyView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // findRequiredView followed by castView, rather than findRequiredViewAsType, keeps the untyped
    // View so the same object can be stored for unbind and given the listener. If the layout holds
    // a different view class, castView throws.
    view = Utils.findRequiredView(source, R.id.action_more, "field 'actionMore' and method 'onViewClicked'");
    target.actionMore = Utils.castView(view, R.id.action_more, "field 'actionMore'", FontIcon.class);
    actionMoreView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_select, "field 'actionSelect' and method 'onViewClicked'");
    target.actionSelect = Utils.castView(view, R.id.action_select, "field 'actionSelect'", FontIcon.class);
    actionSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", FontIconWidget.class);
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tivMask = Utils.findRequiredViewAsType(source, R.id.tiv_mask, "field 'tivMask'", TipsView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", AvatarImageView.class);
    // Only a click handler is bound here, because the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'onViewClicked'");
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    YunSelfFileHomeFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.tvType = null;
    target.actionMore = null;
    target.actionSelect = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.btnMore = null;
    target.tivMask = null;
    target.tvSize = null;
    target.tvName = null;
    target.mProgress = null;
    target.imgHeader = null;

    // The listeners capture target, so they are removed before the references are dropped.
    // Otherwise the views would keep the fragment alive.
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
