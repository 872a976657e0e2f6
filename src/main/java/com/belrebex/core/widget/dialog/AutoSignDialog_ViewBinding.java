/*
 * Connects an AutoSignDialog to its layout. The constructor looks up the tip text and icon views
 * and stores them in the dialog's fields. It then hooks the container and root views to goDetail
 * and backClick through debouncing listeners that drop rapid repeat taps. unbind reverses this
 * once, clearing the fields and removing both listeners.
 */
package com.belrebex.core.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class AutoSignDialog_ViewBinding implements Unbinder {
  private AutoSignDialog target;

  private View viewContainer;

  private View viewRoot;

  @UiThread
  public AutoSignDialog_ViewBinding(final AutoSignDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error carrying the quoted description if the layout lacks the id,
    // so a renamed view surfaces at bind time.
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mFiIcon = Utils.findRequiredViewAsType(source, R.id.fi_icon, "field 'mFiIcon'", FontIcon.class);
    view = Utils.findRequiredView(source, R.id.ll_container, "method 'goDetail'");
    viewContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_root, "method 'backClick'");
    viewRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoSignDialog target = this.target;
    // A second unbind throws rather than passing silently, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTips = null;
    target.mFiIcon = null;

    viewContainer.setOnClickListener(null);
    viewContainer = null;
    viewRoot.setOnClickListener(null);
    viewRoot = null;
  }
}
