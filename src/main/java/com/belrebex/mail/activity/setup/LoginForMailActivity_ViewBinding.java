/*
 * Wires the login activity's views: the constructor looks up each required view inside the source
 * view, casts it to the declared widget type and stores it in the activity's field, then attaches
 * debouncing click listeners that all forward to the activity's single onClick. Each clickable
 * view is also kept here, so unbind can later detach its listener. Unbind nulls the activity
 * fields and the listeners, and a second call throws.
 */
package com.belrebex.mail.activity.setup;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.mail.R;

public class LoginForMailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private LoginForMailActivity target;

  /**
   * Each of these view fields holds a clickable view so that unbind can remove its listener; for
   * back and help this is the only reference kept.
   */
  private View viewBindCb;

  private View viewOrgNameTv;

  private View viewBindIv;

  private View viewClearBtn;

  private View viewClearPasswordBtn;

  private View viewLoginBtn;

  private View viewBack;

  private View viewHelpIv;

  /**
   * A lookup fails with an exception naming its description string when an id is missing from
   * source, so binding stops at the first id the layout lacks.
   */
  public LoginForMailActivity_ViewBinding(final LoginForMailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bind_cb, "field 'bindCb' and method 'onClick'");
    target.bindCb = Utils.castView(view, R.id.bind_cb, "field 'bindCb'", CheckBox.class);
    viewBindCb = view;
    // The debouncing listener drops further clicks that arrive before the main thread returns to
    // its queue, so a double tap calls onClick once; because every listener calls the same
    // onClick, the activity must tell the views apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.org_name_tv, "field 'orgNameTv' and method 'onClick'");
    target.orgNameTv = Utils.castView(view, R.id.org_name_tv, "field 'orgNameTv'", TextView.class);
    viewOrgNameTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.bindLayout = Utils.findRequiredViewAsType(source, R.id.bind_layout, "field 'bindLayout'", LinearLayout.class);
    target.usernameEt = Utils.findRequiredViewAsType(source, R.id.username_et, "field 'usernameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bind_iv, "field 'bind_iv' and method 'onClick'");
    target.bind_iv = Utils.castView(view, R.id.bind_iv, "field 'bind_iv'", ImageView.class);
    viewBindIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_btn, "field 'clearBtn' and method 'onClick'");
    target.clearBtn = Utils.castView(view, R.id.clear_btn, "field 'clearBtn'", ImageView.class);
    viewClearBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_password_btn, "field 'clearPasswordBtn' and method 'onClick'");
    target.clearPasswordBtn = Utils.castView(view, R.id.clear_password_btn, "field 'clearPasswordBtn'", ImageView.class);
    viewClearPasswordBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    // The submit button's id differs from its field name, loginBtn.
    view = Utils.findRequiredView(source, R.id.ib_submit, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.ib_submit, "field 'loginBtn'", CustomizedButton.class);
    viewLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dropList = Utils.findRequiredViewAsType(source, R.id.drop_list, "field 'dropList'", ListView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.titleTopBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleTopBar'", TitleTopBar.class);
    // Back and help only get a click listener; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_iv, "method 'onClick'");
    viewHelpIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local and cleared first, so a repeated unbind throws instead of
    // clearing twice.
    LoginForMailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that touches them must not run after
    // unbind.
    target.bindCb = null;
    target.orgNameTv = null;
    target.bindLayout = null;
    target.usernameEt = null;
    target.bind_iv = null;
    target.clearBtn = null;
    target.clearPasswordBtn = null;
    target.passwordEt = null;
    target.loginBtn = null;
    target.dropList = null;
    target.rootLayout = null;
    target.titleTopBar = null;

    // Removing the listeners drops the anonymous listeners' captured reference to the activity
    // from the views.
    viewBindCb.setOnClickListener(null);
    viewBindCb = null;
    viewOrgNameTv.setOnClickListener(null);
    viewOrgNameTv = null;
    viewBindIv.setOnClickListener(null);
    viewBindIv = null;
    viewClearBtn.setOnClickListener(null);
    viewClearBtn = null;
    viewClearPasswordBtn.setOnClickListener(null);
    viewClearPasswordBtn = null;
    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewHelpIv.setOnClickListener(null);
    viewHelpIv = null;
  }
}
