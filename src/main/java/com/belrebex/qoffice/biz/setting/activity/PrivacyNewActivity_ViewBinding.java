/*
 * Connects PrivacyNewActivity's nine view fields to views found by id in the source view and
 * routes clicks on cancel, agree and the agreement link to its onViewClicked. The constructor
 * fails through Utils when a required id is missing or has the wrong type. The three clickable
 * views are kept so that unbind can detach their listeners. unbind nulls the target's fields and
 * the listeners, and throws if it is called a second time.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.sdcy.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;

public class PrivacyNewActivity_ViewBinding implements Unbinder {
  private PrivacyNewActivity target;

  /**
   * Kept apart from the target's fields because unbind clears those fields first but still needs
   * these views to remove their click listeners.
   */
  private View cancelView;

  private View agreeView;

  private View personalAgreementView;

  public PrivacyNewActivity_ViewBinding(final PrivacyNewActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.desc, "field 'desc'", TextView.class);
    // Looked up as a plain View so that one reference can be cast into the field and also receive
    // the listener; the description string names the field and method in the error raised when the
    // id is absent.
    view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, com.belrebex.sdcy.R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a fast double tap on cancel or agree calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.agree, "field 'agree' and method 'onViewClicked'");
    target.agree = Utils.castView(view, com.belrebex.sdcy.R.id.agree, "field 'agree'", CustomizedButton.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.personal_agreement, "field 'personalAgreement' and method 'onViewClicked'");
    target.personalAgreement = Utils.castView(view, com.belrebex.sdcy.R.id.personal_agreement, "field 'personalAgreement'", TextView.class);
    personalAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.privacyLayout = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.privacy_layout, "field 'privacyLayout'", LinearLayout.class);
    target.desc2 = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.desc2, "field 'desc2'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.state_tv, "field 'stateTv'", TextView.class);
    target.storeTv = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.store_tv, "field 'storeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivacyNewActivity target = this.target;
    // A second unbind finds target null and throws, so each binding must be paired with exactly
    // one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.desc = null;
    target.cancel = null;
    target.agree = null;
    target.personalAgreement = null;
    target.privacyLayout = null;
    target.desc2 = null;
    target.stateTv = null;
    target.storeTv = null;

    // Each anonymous listener captures the activity as target, so removing it stops the views from
    // keeping the activity reachable.
    cancelView.setOnClickListener(null);
    cancelView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    personalAgreementView.setOnClickListener(null);
    personalAgreementView = null;
  }
}
