package com.belrebex.qoffice.biz.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.textview.PhoneEditText;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds LoginActivity's account, password and check code fields, its headers and rows, and sends
 * the taps of its buttons and clear icons to their methods.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private final List<View> clickViews = new ArrayList<>();

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.llLoginContainer = Utils.findRequiredView(source, R.id.rlLoginContainer, "field 'llLoginContainer'");
    target.mContentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'mContentLayout'");
    target.mTitleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'mTitleLayout'");
    target.slogan = Utils.findRequiredView(source, R.id.login_slogan, "field 'slogan'");
    target.pswLayout = Utils.findRequiredView(source, R.id.RelativeLayoutBottom, "field 'pswLayout'");
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.username, "field 'mNameView'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'mEtPhone'", PhoneEditText.class);
    target.mLoginDivide = Utils.findRequiredView(source, R.id.login_divide, "field 'mLoginDivide'");
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    target.mClearPasswordContentBtn = Utils.findRequiredViewAsType(source, R.id.clear_password_content, "field 'mClearPasswordContentBtn'", ImageView.class);
    target.mClearPhoneContentBtn = Utils.findRequiredViewAsType(source, R.id.clear_phone_number, "field 'mClearPhoneContentBtn'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_username, "field 'mTitleName'", TextView.class);
    target.mEtPasswd = Utils.findRequiredViewAsType(source, R.id.tvPasswd, "field 'mEtPasswd'", EditText.class);
    target.mRememberPasswordBtn = Utils.findRequiredViewAsType(source, R.id.remember_passwd, "field 'mRememberPasswordBtn'", TextView.class);
    target.mTitleHeader = Utils.findRequiredViewAsType(source, R.id.title_userhead, "field 'mTitleHeader'", AvatarImageView.class);
    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.userhead, "field 'mUserIcon'", AvatarImageView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.ib_submit, "field 'submit'", CustomizedButton.class);
    target.loginType = Utils.findRequiredViewAsType(source, R.id.tv_cannot_login, "field 'loginType'", TextView.class);
    target.tvNewUser = Utils.findRequiredViewAsType(source, R.id.tv_new_user, "field 'tvNewUser'", TextView.class);
    target.resetPassword = Utils.findRequiredViewAsType(source, R.id.reset_password, "field 'resetPassword'", TextView.class);
    target.mLoginMobile = Utils.findRequiredView(source, R.id.mobile_login, "field 'mLoginMobile'");
    target.mLoginMobileDivide = Utils.findRequiredView(source, R.id.mobile_login_divide, "field 'mLoginMobileDivide'");
    target.checkCodeImage = Utils.findRequiredViewAsType(source, R.id.check_code_image, "field 'checkCodeImage'", ImageView.class);
    target.checkcodeLayout = Utils.findRequiredViewAsType(source, R.id.checkcode_layout, "field 'checkcodeLayout'", RelativeLayout.class);
    target.clearCodeContent = Utils.findRequiredViewAsType(source, R.id.clear_code_content, "field 'clearCodeContent'", ImageView.class);
    target.editCheckCode = Utils.findRequiredViewAsType(source, R.id.edit_check_code, "field 'editCheckCode'", EditText.class);

    click(source, R.id.more, "method 'clickMore'", v -> target.clickMore());
    click(source, R.id.tv_new_user, "method 'clickNewUser'", v -> target.clickNewUser());
    click(source, R.id.tv_cannot_login, "method 'clickNotLogin'", v -> target.clickNotLogin());
    click(source, R.id.mobile_login, "method 'mobileLogin'", v -> target.mobileLogin());
    click(source, R.id.remember_passwd, "method 'clickRemember'", v -> target.clickRemember());
    click(source, R.id.ib_submit, "method 'clickSubmit'", v -> target.clickSubmit());
    click(source, R.id.reset_password, "method 'resetPassword'", v -> target.resetPassword());
    click(source, R.id.container, "method 'clickAll'", v -> target.clickAll());
    click(source, R.id.check_code_image, "method 'clickCheckCode'", v -> target.clickCheckCode());
    click(source, R.id.clear_phone_number, "method 'onViewClicked'", target::onViewClicked);
    click(source, R.id.clear_password_content, "method 'onViewClicked'", target::onViewClicked);
    click(source, R.id.clear_code_content, "method 'onViewClicked'", target::onViewClicked);
  }

  private void click(View source, int id, String what, final View.OnClickListener listener) {
    View view = Utils.findRequiredView(source, id, what);
    clickViews.add(view);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        listener.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLoginContainer = null;
    target.mContentLayout = null;
    target.mTitleLayout = null;
    target.slogan = null;
    target.pswLayout = null;
    target.mNameView = null;
    target.mEtPhone = null;
    target.mLoginDivide = null;
    target.more = null;
    target.mClearPasswordContentBtn = null;
    target.mClearPhoneContentBtn = null;
    target.mTitleName = null;
    target.mEtPasswd = null;
    target.mRememberPasswordBtn = null;
    target.mTitleHeader = null;
    target.mUserIcon = null;
    target.submit = null;
    target.loginType = null;
    target.tvNewUser = null;
    target.resetPassword = null;
    target.mLoginMobile = null;
    target.mLoginMobileDivide = null;
    target.checkCodeImage = null;
    target.checkcodeLayout = null;
    target.clearCodeContent = null;
    target.editCheckCode = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews.clear();
  }
}
