/*
 * Binds the WebView of PrivacyActivity and routes both the decline and agree buttons to
 * onViewClicked through debouncing click listeners, which ignore rapid repeat taps.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  /**
   * Kept so that unbind can detach the listener from this button.
   */
  private View notAgreeView;

  private View agreeView;

  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_not_agree, "method 'onViewClicked'");
    notAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    // Removing the listeners drops their reference to the activity, which was captured by the
    // constructor.
    notAgreeView.setOnClickListener(null);
    notAgreeView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
