/*
 * Connects a TipDialog to its layout. The image view and close button are stored in the dialog's
 * fields. Together with the root layout, they forward clicks to the dialog's onClick through
 * debouncing listeners that ignore rapid repeats. The root layout is kept here only for its
 * listener, since the dialog has no field for it. unbind runs once, clearing the two fields and
 * all three listeners.
 */
package com.belrebex.core.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.sdcy.R;

public class TipDialog_ViewBinding implements Unbinder {
  private TipDialog target;

  private View viewIntroImage;

  private View viewRootLayout;

  private View viewCloseBtn;

  @UiThread
  public TipDialog_ViewBinding(final TipDialog target, View source) {
    this.target = target;

    View view;
    // The view is found once and then cast, since it is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.intro_image_view, "field 'introImageView' and method 'onClick'");
    target.introImageView = Utils.castView(view, R.id.intro_image_view, "field 'introImageView'", SimpleDraweeView.class);
    viewIntroImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onClick'");
    target.closeBtn = view;
    viewCloseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A missing root id fails here with an error naming the handler method, even though no field
    // receives it.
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
  @CallSuper
  public void unbind() {
    TipDialog target = this.target;
    // A second unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.introImageView = null;
    target.closeBtn = null;

    viewIntroImage.setOnClickListener(null);
    viewIntroImage = null;
    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;
    viewRootLayout.setOnClickListener(null);
    viewRootLayout = null;
  }
}
