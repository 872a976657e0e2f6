/*
 * Connects WebLoginoutDialog's two view fields and four click handlers to views in its layout, and
 * undoes all of it in unbind. notify_layout serves as both the mNotifyView field and the setNotify
 * click target, so it is looked up once and cast. The other three clickable views are kept only so
 * unbind can remove their listeners.
 */
package com.belrebex.qoffice.biz.im;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class WebLoginoutDialog_ViewBinding implements Unbinder {
  private WebLoginoutDialog target;

  private View viewNotify;

  private View viewFile;

  private View viewBack;

  private View viewLoginout;

  public WebLoginoutDialog_ViewBinding(final WebLoginoutDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.notify_layout, "field 'mNotifyView' and method 'setNotify'");
    target.mNotifyView = Utils.castView(view, R.id.notify_layout, "field 'mNotifyView'", TextView.class);
    viewNotify = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before it re-enables itself on
    // the main thread, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNotify();
      }
    });
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.file_layout, "method 'transfile'");
    viewFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.transfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.loginout, "method 'logout'");
    viewLoginout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
  }

  @Override
  public void unbind() {
    WebLoginoutDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNotifyView = null;
    target.mImageView = null;

    // Removing the listeners drops the anonymous classes' hold on the dialog, which they captured
    // as target.
    viewNotify.setOnClickListener(null);
    viewNotify = null;
    viewFile.setOnClickListener(null);
    viewFile = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLoginout.setOnClickListener(null);
    viewLoginout = null;
  }
}
