/*
 * Binds VoteShowImageActivity's three LinearLayout fields and its click handler to views found in
 * source, and undoes this on unbind. The two clickable layouts forward to target.onClick through
 * DebouncingOnClickListener. findRequiredView fails if a view id is absent. unbind clears the
 * fields and listeners and may run only once.
 */
package com.belrebex.qoffice.biz.vote;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class VoteShowImageActivity_ViewBinding implements Unbinder {
  private VoteShowImageActivity target;

  /**
   * The views are kept here so unbind can remove their listeners after the target's fields are
   * cleared.
   */
  private View delLayoutView;
  private View reUploadLayoutView;

  public VoteShowImageActivity_ViewBinding(final VoteShowImageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.del_layout, "field 'delLayout' and method 'onClick'");
    target.delLayout = Utils.castView(view, R.id.del_layout, "field 'delLayout'", LinearLayout.class);
    delLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_upload_layout, "field 'reUploadLayout' and method 'onClick'");
    target.reUploadLayout = Utils.castView(view, R.id.re_upload_layout, "field 'reUploadLayout'", LinearLayout.class);
    reUploadLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VoteShowImageActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delLayout = null;
    target.reUploadLayout = null;
    target.actionBar = null;

    delLayoutView.setOnClickListener(null);
    delLayoutView = null;
    reUploadLayoutView.setOnClickListener(null);
    reUploadLayoutView = null;
  }
}
