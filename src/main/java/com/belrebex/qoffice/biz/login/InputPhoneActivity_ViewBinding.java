/*
 * Binds InputPhoneActivity's view fields and click handling to a view hierarchy. The constructor
 * looks up each required view in source and assigns it to the target's field. For the four
 * clickable ids it also installs a debouncing listener that forwards to onViewClicked, and it
 * keeps its own reference to each of those views. unbind nulls every target field and detaches
 * those listeners; the target reference doubles as the "still bound" marker.
 */
package com.belrebex.qoffice.biz.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.textview.PhoneEditText;
import com.belrebex.sdcy.R;

public class InputPhoneActivity_ViewBinding implements Unbinder {
  private InputPhoneActivity target;

  /**
   * These four are kept apart from the target's fields so unbind can still reach them after the
   * target's fields have been nulled.
   */
  private View viewNextStep;

  private View viewRememberPrivacy;

  private View viewServiceAgreement;

  private View viewPersonalAgreement;

  /**
   * Butter Knife's findRequiredView and castView throw with the given description when a view is
   * missing or has the wrong type, so a layout lacking any of these ids fails here.
   */
  public InputPhoneActivity_ViewBinding(final InputPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title'", TitleTopBar.class);
    // mNextView is typed as plain View, so it is assigned without a castView step.
    view = Utils.findRequiredView(source, R.id.next_step, "field 'mNextView' and method 'onViewClicked'");
    target.mNextView = view;
    viewNextStep = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive before the previous one
    // has been handled, so a double tap on next does not run next() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'mPhoneView'", PhoneEditText.class);
    target.mClearView = Utils.findRequiredView(source, R.id.clear_phone_number, "field 'mClearView'");
    target.inputPhoneText1 = Utils.findRequiredViewAsType(source, R.id.input_phone_text1, "field 'inputPhoneText1'", TextView.class);
    target.inputPhoneText3 = Utils.findRequiredViewAsType(source, R.id.input_phone_text3, "field 'inputPhoneText3'", TextView.class);
    target.inputPhoneText4 = Utils.findRequiredViewAsType(source, R.id.input_phone_text4, "field 'inputPhoneText4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.remember_privacy, "field 'rememberPrivacy' and method 'onViewClicked'");
    target.rememberPrivacy = Utils.castView(view, R.id.remember_privacy, "field 'rememberPrivacy'", FontIcon.class);
    viewRememberPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_agreement, "field 'serviceAgreement' and method 'onViewClicked'");
    target.serviceAgreement = Utils.castView(view, R.id.service_agreement, "field 'serviceAgreement'", TextView.class);
    viewServiceAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_agreement, "field 'personalAgreement' and method 'onViewClicked'");
    target.personalAgreement = Utils.castView(view, R.id.personal_agreement, "field 'personalAgreement'", TextView.class);
    viewPersonalAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.privacyLayout = Utils.findRequiredViewAsType(source, R.id.privacy_layout, "field 'privacyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InputPhoneActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mNextView = null;
    target.mPhoneView = null;
    target.mClearView = null;
    target.inputPhoneText1 = null;
    target.inputPhoneText3 = null;
    target.inputPhoneText4 = null;
    target.rememberPrivacy = null;
    target.serviceAgreement = null;
    target.personalAgreement = null;
    target.privacyLayout = null;

    // Listeners are removed through the saved references, since the matching target fields were
    // nulled just above.
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewRememberPrivacy.setOnClickListener(null);
    viewRememberPrivacy = null;
    viewServiceAgreement.setOnClickListener(null);
    viewServiceAgreement = null;
    viewPersonalAgreement.setOnClickListener(null);
    viewPersonalAgreement = null;
  }
}
