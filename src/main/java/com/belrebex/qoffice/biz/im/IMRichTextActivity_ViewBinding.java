/*
 * Connects the rich-text IM screen's views and tap handlers to an IMRichTextActivity, and later
 * detaches them. The constructor looks up each view by id inside the given source view and assigns
 * it to the activity's fields. For six of those views it installs a DebouncingOnClickListener that
 * forwards taps to the matching activity method. It also keeps its own reference to each of those
 * six views so unbind can remove their listeners. unbind nulls the target, every bound field and
 * every listener, and a second call throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.im;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.rollviewpager.hintview.CommonHintView;
import com.belrebex.sdcy.R;

public class IMRichTextActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the binding as already cleared.
   */
  private IMRichTextActivity target;

  /**
   * These view fields exist only so unbind can detach the listeners; btExit and btn_keyboard have
   * no activity field, so these are their only references.
   */
  private View viewSmile;

  private View viewPicture;

  private View viewAt;

  private View viewSend;

  private View viewExit;

  private View viewKeyboard;

  public IMRichTextActivity_ViewBinding(final IMRichTextActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.chvEmoji = Utils.findRequiredViewAsType(source, R.id.chv_emoji, "field 'chvEmoji'", CommonHintView.class);
    target.vpEmoji = Utils.findRequiredViewAsType(source, R.id.vp_emoji, "field 'vpEmoji'", ViewPager.class);
    target.rlSmile = Utils.findRequiredViewAsType(source, R.id.rl_smile, "field 'rlSmile'", RelativeLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The clickable view is looked up once and then used both as the cast field value and as the
    // listener owner.
    view = Utils.findRequiredView(source, R.id.btn_smile, "field 'btnSmile' and method 'onSmileClicked'");
    target.btnSmile = Utils.castView(view, R.id.btn_smile, "field 'btnSmile'", FontIcon.class);
    viewSmile = view;
    // The debouncing listener filters rapid repeat taps before doClick forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmileClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_picture, "field 'btnPicture' and method 'insertImage'");
    target.btnPicture = Utils.castView(view, R.id.btn_picture, "field 'btnPicture'", FontIcon.class);
    viewPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.insertImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_at, "field 'btnAt' and method 'onAtClicked'");
    target.btnAt = Utils.castView(view, R.id.btn_at, "field 'btnAt'", FontIcon.class);
    viewAt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAtClicked();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onSendClick'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", CustomizedButton.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    // Exit and keyboard buttons are bound only for their clicks; the activity receives no field
    // for them.
    view = Utils.findRequiredView(source, R.id.btExit, "method 'onExitClicked'");
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_keyboard, "method 'onKeyboardClicked'");
    viewKeyboard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IMRichTextActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-nulled view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chvEmoji = null;
    target.vpEmoji = null;
    target.rlSmile = null;
    target.etTitle = null;
    target.etContent = null;
    target.btnSmile = null;
    target.btnPicture = null;
    target.btnAt = null;
    target.scrollView = null;
    target.btnSend = null;

    // Listeners are removed through the kept view references, which are then nulled so the binding
    // no longer holds the views.
    viewSmile.setOnClickListener(null);
    viewSmile = null;
    viewPicture.setOnClickListener(null);
    viewPicture = null;
    viewAt.setOnClickListener(null);
    viewAt = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewKeyboard.setOnClickListener(null);
    viewKeyboard = null;
  }
}
