/*
 * Wires the task holder to its item layout. The constructor fills its seven view fields and
 * attaches click listeners to seven clickable views, each forwarding to onViewClicked, which tells
 * them apart by view id. The views that carry listeners are kept in fields so that unbind can
 * detach them, and unbind also clears the holder's view fields.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class GuestManagerTaskViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null target marks the bindings as already released.
   */
  private GuestManagerTaskViewHolder target;

  /**
   * This and the other View fields below are kept only so that unbind can remove their click
   * listeners.
   */
  private View loginButton;

  private View targetLayout;

  private View orderLayout;

  private View warnLayout;

  private View searchLayout;

  private View tbImage;

  private View tbImageLogin;

  public GuestManagerTaskViewHolder_ViewBinding(GuestManagerTaskViewHolder target, View source) {
    this.target = target;

    // Reused for each clickable view in turn before that view is stored in its own field.
    View view;
    target.appRecyclerView = Utils.findRequiredViewAsType(source, R.id.app_recycler_view, "field 'appRecyclerView'", RecyclerView.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target_number, "field 'tvTarget'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrder'", TextView.class);
    target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn_number, "field 'tvWarn'", TextView.class);
    // The two layouts are bound as plain views; the holder only toggles their visibility.
    target.taskLayout = Utils.findRequiredView(source, R.id.manager_task_layout, "field 'taskLayout'");
    target.loginLayout = Utils.findRequiredView(source, R.id.manager_login_layout, "field 'loginLayout'");
    target.mapWebView = Utils.findRequiredViewAsType(source, R.id.map_web_view, "field 'mapWebView'", WebView.class);
    // The quoted text names the method in the error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.cb_login, "method 'onViewClicked'");
    loginButton = view;
    // The debouncing listener drops taps that arrive in quick succession before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.target_layout, "method 'onViewClicked'");
    targetLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_layout, "method 'onViewClicked'");
    orderLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.warn_layout, "method 'onViewClicked'");
    warnLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_container, "method 'onViewClicked'");
    searchLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_image, "method 'onViewClicked'");
    tbImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_image_login, "method 'onViewClicked'");
    tbImageLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuestManagerTaskViewHolder target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appRecyclerView = null;
    target.tvTarget = null;
    target.tvOrder = null;
    target.tvWarn = null;
    target.taskLayout = null;
    target.loginLayout = null;
    target.mapWebView = null;

    // Listeners are removed so the views no longer call into the holder after unbind.
    loginButton.setOnClickListener(null);
    loginButton = null;
    targetLayout.setOnClickListener(null);
    targetLayout = null;
    orderLayout.setOnClickListener(null);
    orderLayout = null;
    warnLayout.setOnClickListener(null);
    warnLayout = null;
    searchLayout.setOnClickListener(null);
    searchLayout = null;
    tbImage.setOnClickListener(null);
    tbImage = null;
    tbImageLogin.setOnClickListener(null);
    tbImageLogin = null;
  }
}
