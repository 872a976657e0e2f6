/*
 * Connects AboutActivity to its inflated layout. The constructor looks up each view by id and
 * stores the text, dot and image views in the activity's fields. It gives seven views click
 * listeners that call the activity's handler methods. unbind reverses this by nulling the activity
 * fields and detaching every listener, and it can run only once per binding.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Views that received listeners are kept so unbind can detach them later.
   */
  private View tvAppNameView;

  private View welcomeLayoutView;

  private View newFeatureLayoutView;

  private View upgradeView;

  private View serviceAgreementView;

  private View personalAgreementView;

  private View assistantLayoutView;

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the quoted text names the field
    // and method in that error. tvAppName is both a bound field and a click target.
    view = Utils.findRequiredView(source, R.id.tvAppName, "field 'tvAppName' and method 'openTool'");
    target.tvAppName = Utils.castView(view, R.id.tvAppName, "field 'tvAppName'", TextView.class);
    tvAppNameView = view;
    // The debounced listener drops a repeat click that arrives before the main loop re-enables
    // clicking, so one tap cannot fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openTool(v);
      }
    });
    target.appDotView = Utils.findRequiredView(source, R.id.app_red_dot, "field 'appDotView'");
    // The image is bound as a field only; the activity sets its click listener itself.
    target.image = Utils.findRequiredViewAsType(source, R.id.img_youban, "field 'image'", AvatarImageView.class);
    view = Utils.findRequiredView(source, R.id.welcome_layout, "method 'goWelcome'");
    welcomeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goWelcome();
      }
    });
    view = Utils.findRequiredView(source, R.id.new_feature_layout, "method 'goNewFeature'");
    newFeatureLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goNewFeature();
      }
    });
    view = Utils.findRequiredView(source, R.id.upgrade, "method 'upgrade'");
    upgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.upgrade();
      }
    });
    view = Utils.findRequiredView(source, R.id.service_agreement, "method 'clickService'");
    serviceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickService();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_agreement, "method 'clickPerson'");
    personalAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPerson();
      }
    });
    view = Utils.findRequiredView(source, R.id.assistant_layout, "method 'click'");
    assistantLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppName = null;
    target.appDotView = null;
    target.image = null;

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // a reference to it.
    tvAppNameView.setOnClickListener(null);
    tvAppNameView = null;
    welcomeLayoutView.setOnClickListener(null);
    welcomeLayoutView = null;
    newFeatureLayoutView.setOnClickListener(null);
    newFeatureLayoutView = null;
    upgradeView.setOnClickListener(null);
    upgradeView = null;
    serviceAgreementView.setOnClickListener(null);
    serviceAgreementView = null;
    personalAgreementView.setOnClickListener(null);
    personalAgreementView = null;
    assistantLayoutView.setOnClickListener(null);
    assistantLayoutView = null;
  }
}
