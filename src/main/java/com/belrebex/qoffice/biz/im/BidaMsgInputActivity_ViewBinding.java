/*
 * Connects BidaMsgInputActivity's fields to its layout views. Taps on close, check_text,
 * check_voice, next_step and dialog_bg all go to onViewClicked, which tells them apart by view id.
 * The constructor looks each required view up by id and type and fails when one is missing. It
 * keeps every clickable view so that unbind can detach its listener. unbind sets the fields to
 * null, removes the listeners and throws if it is called again.
 */
package com.belrebex.qoffice.biz.im;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.widget.inputbar.AudioView;

public class BidaMsgInputActivity_ViewBinding implements Unbinder {
  private BidaMsgInputActivity target;

  private View viewClose;

  private View viewCheckText;

  private View viewCheckVoice;

  private View viewNextStep;

  private View viewDialogBg;

  public BidaMsgInputActivity_ViewBinding(final BidaMsgInputActivity target, View source) {
    this.target = target;

    View view;
    // The unqualified R in this file is ButterKnife's, so only the text view is looked up through
    // it, which matches the id in the activity's annotation; every other id names the app's R in
    // full.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, com.belrebex.sdcy.R.id.close, "field 'close'", FontIcon.class);
    viewClose = view;
    // Each clickable view gets its own DebouncingOnClickListener that passes on the tapped view,
    // so quick repeat taps are dropped rather than each reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chatTextEt = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.chat_text_et, "field 'chatTextEt'", EditText.class);
    target.audioView = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.audio_view, "field 'audioView'", AudioView.class);
    view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.check_text, "field 'checkText' and method 'onViewClicked'");
    target.checkText = Utils.castView(view, com.belrebex.sdcy.R.id.check_text, "field 'checkText'", FontIcon.class);
    viewCheckText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.check_voice, "field 'checkVoice' and method 'onViewClicked'");
    target.checkVoice = Utils.castView(view, com.belrebex.sdcy.R.id.check_voice, "field 'checkVoice'", FontIcon.class);
    viewCheckVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.next_step, "field 'nextStep' and method 'onViewClicked'");
    target.nextStep = Utils.castView(view, com.belrebex.sdcy.R.id.next_step, "field 'nextStep'", CustomizedButton.class);
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // checkIcon, msgRemind and msgText only get fields here; the activity attaches its own
    // listener to msgRemind.
    target.checkIcon = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.check_icon, "field 'checkIcon'");
    target.msgRemind = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.msg_remind, "field 'msgRemind'", SwitchButton.class);
    target.msgText = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.msg_text, "field 'msgText'", TextView.class);
    // dialog_bg has a click listener but no field in the activity, so viewDialogBg is the only
    // reference to it and lets unbind clear the listener.
    view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.dialog_bg, "method 'onViewClicked'");
    viewDialogBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BidaMsgInputActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.close = null;
    target.chatTextEt = null;
    target.audioView = null;
    target.checkText = null;
    target.checkVoice = null;
    target.nextStep = null;
    target.checkIcon = null;
    target.msgRemind = null;
    target.msgText = null;

    // Listeners are removed through the kept views, since the activity's fields were already set
    // to null above.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewCheckText.setOnClickListener(null);
    viewCheckText = null;
    viewCheckVoice.setOnClickListener(null);
    viewCheckVoice = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewDialogBg.setOnClickListener(null);
    viewDialogBg = null;
  }
}
