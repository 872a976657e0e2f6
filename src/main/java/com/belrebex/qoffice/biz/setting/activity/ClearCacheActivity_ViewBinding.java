/*
 * Connects ClearCacheActivity to its layout. The size label goes into the tvCache field, and the
 * chat and cache rows get click listeners that call clearChat and clearUCache. unbind nulls the
 * field and detaches both listeners, and a second call throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class ClearCacheActivity_ViewBinding implements Unbinder {
  private ClearCacheActivity target;

  private View chatClearView;

  private View uCacheClearView;

  public ClearCacheActivity_ViewBinding(final ClearCacheActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tvClearUCache is missing from the layout, and the quoted text names the field in
    // that error.
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tvClearUCache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_clear_chat, "method 'clearChat'");
    chatClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clear_uCache, "method 'clearUCache'");
    uCacheClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearUCache();
      }
    });
  }

  @Override
  public void unbind() {
    ClearCacheActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCache = null;

    chatClearView.setOnClickListener(null);
    chatClearView = null;
    uCacheClearView.setOnClickListener(null);
    uCacheClearView = null;
  }
}
