/*
 * Binds the WebView field of PrivacyFullActivity from a source view and nulls it on unbind; a
 * missing web_view id, or a second unbind, throws an exception.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class PrivacyFullActivity_ViewBinding implements Unbinder {
  private PrivacyFullActivity target;

  public PrivacyFullActivity_ViewBinding(PrivacyFullActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    PrivacyFullActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
