/*
 * Binds AdDialogActivity's views when given the activity and its root view. It finds the image,
 * the close button and the root layout, and stores the image in the activity's field. Clicks on
 * all three are sent to target.onClick through debouncing listeners. The three views are kept so
 * that unbind() can detach their listeners and drop every reference. unbind() works once; a second
 * call throws.
 */
package com.belrebex.qoffice.biz.advert;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.sdcy.R;

public class AdDialogActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind(), and unbind() uses that to detect a repeated call.
   */
  private AdDialogActivity target;

  private View viewIntroImage;

  private View viewCloseBtn;

  private View viewRootLayout;

  public AdDialogActivity_ViewBinding(final AdDialogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names what
    // was being bound in that error.
    view = Utils.findRequiredView(source, R.id.intro_image_view, "field 'introImageView' and method 'onClick'");
    target.introImageView = Utils.castView(view, R.id.intro_image_view, "field 'introImageView'", SimpleDraweeView.class);
    viewIntroImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClick'");
    viewCloseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_layout, "method 'onClick'");
    viewRootLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AdDialogActivity target = this.target;
    // Nulling target before the cleanup means a second call always reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.introImageView = null;

    // The anonymous listeners capture the activity, so clearing them releases it from the views.
    viewIntroImage.setOnClickListener(null);
    viewIntroImage = null;
    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;
    viewRootLayout.setOnClickListener(null);
    viewRootLayout = null;
  }
}
