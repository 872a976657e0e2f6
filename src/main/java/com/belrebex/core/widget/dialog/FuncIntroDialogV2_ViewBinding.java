/*
 * Wires a FuncIntroDialogV2 to its inflated layout. The constructor finds each required view,
 * casts it to the field's type and stores it. Clicks on the know and learn-more views go to the
 * dialog's shared onClick, which tells them apart by view id. Both pass through debouncing
 * listeners that drop rapid repeats. unbind may run only once: it clears every field and removes
 * both click listeners so the views no longer reach the dialog.
 */
package com.belrebex.core.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.sdcy.R;

public class FuncIntroDialogV2_ViewBinding implements Unbinder {
  private FuncIntroDialogV2 target;

  private View viewKnow;

  private View viewLearnMore;

  @UiThread
  public FuncIntroDialogV2_ViewBinding(final FuncIntroDialogV2 target, View source) {
    this.target = target;

    View view;
    target.introImageView = Utils.findRequiredViewAsType(source, R.id.intro_image_view, "field 'introImageView'", SimpleDraweeView.class);
    target.introTitleTv = Utils.findRequiredViewAsType(source, R.id.intro_title_tv, "field 'introTitleTv'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    // The same view serves as both a field and a click source, so it is found once and then cast,
    // keeping one lookup per id.
    view = Utils.findRequiredView(source, R.id.know_tv, "field 'knowTv' and method 'onClick'");
    target.knowTv = Utils.castView(view, R.id.know_tv, "field 'knowTv'", TextView.class);
    viewKnow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The divider is stored as a plain View, so no cast is needed.
    target.btnDividerView = Utils.findRequiredView(source, R.id.btn_divider_view, "field 'btnDividerView'");
    view = Utils.findRequiredView(source, R.id.learn_more_tv, "field 'learnMoreTv' and method 'onClick'");
    target.learnMoreTv = Utils.castView(view, R.id.learn_more_tv, "field 'learnMoreTv'", TextView.class);
    viewLearnMore = view;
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
    FuncIntroDialogV2 target = this.target;
    // target is nulled on the first call, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.introImageView = null;
    target.introTitleTv = null;
    target.contentLayout = null;
    target.knowTv = null;
    target.btnDividerView = null;
    target.learnMoreTv = null;

    viewKnow.setOnClickListener(null);
    viewKnow = null;
    viewLearnMore.setOnClickListener(null);
    viewLearnMore = null;
  }
}
