/*
 * Wires LoginActivity to its layout: the constructor looks up each view by id and stores it in the
 * activity's field, cast to the field's type where one is given. Each tappable view also gets a
 * debounced listener that calls the matching activity method. Tappable views are kept in this
 * object's own fields as well, because the listeners are anonymous classes that hold the activity.
 * unbind later clears the activity's fields, detaches those listeners and drops both references.
 * The constructor runs once per inflated layout, and unbind at most once after it.
 */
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

/**
 * Binds LoginActivity's account, password and check code fields, its headers and rows, and sends
 * the taps of its buttons and clear icons to their methods.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind reads it and then nulls it, so a null here means the bindings are
     * already cleared.
     */
    private LoginActivity target;

    /**
     * Each tappable view is kept here only so that unbind can remove its click listener; none of
     * these fields is read anywhere else.
     */
    private View moreView;
    private View tvNewUserView;
    private View tvCannotLoginView;
    private View mobileLoginView;
    private View rememberPasswdView;
    private View ibSubmitView;
    private View resetPasswordView;
    private View containerView;
    private View checkCodeImageView;
    private View clearPhoneNumberView;
    private View clearPasswordContentView;
    private View clearCodeContentView;

    /**
     * Every findRequiredView call throws if source has no view with that id, and castView throws
     * if the view is not of the asked type. One missing or mistyped view therefore stops the whole
     * binding. The quoted text names the field and the method for that error.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.llLoginContainer = Utils.findRequiredView(source, R.id.rlLoginContainer, "field 'llLoginContainer'");
        target.mContentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'mContentLayout'");
        target.mTitleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'mTitleLayout'");
        target.slogan = Utils.findRequiredView(source, R.id.login_slogan, "field 'slogan'");
        target.pswLayout = Utils.findRequiredView(source, R.id.RelativeLayoutBottom, "field 'pswLayout'");
        target.mNameView = Utils.findRequiredViewAsType(source, R.id.username, "field 'mNameView'", TextView.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'mEtPhone'", PhoneEditText.class);
        target.mLoginDivide = Utils.findRequiredView(source, R.id.login_divide, "field 'mLoginDivide'");
        // The more row is bound both to a field and to clickMore. The found view is cast for the
        // field, and the uncast reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'clickMore'");
        target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
        moreView = view;
        // DebouncingOnClickListener ignores clicks that come before its re-enable post has run, so
        // a quick double tap reaches the activity once. Its flag is shared by all such listeners,
        // so taps on two different buttons in the same pass also give only one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMore();
            }
        });
        // The password, phone and check code clear icons all call onViewClicked with the tapped
        // view, so the activity must tell them apart by the view's id.
        view = Utils.findRequiredView(source, R.id.clear_password_content, "field 'mClearPasswordContentBtn' and method 'onViewClicked'");
        target.mClearPasswordContentBtn = Utils.castView(view, R.id.clear_password_content, "field 'mClearPasswordContentBtn'", ImageView.class);
        clearPasswordContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_phone_number, "field 'mClearPhoneContentBtn' and method 'onViewClicked'");
        target.mClearPhoneContentBtn = Utils.castView(view, R.id.clear_phone_number, "field 'mClearPhoneContentBtn'", ImageView.class);
        clearPhoneNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_username, "field 'mTitleName'", TextView.class);
        target.mEtPasswd = Utils.findRequiredViewAsType(source, R.id.tvPasswd, "field 'mEtPasswd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.remember_passwd, "field 'mRememberPasswordBtn' and method 'clickRemember'");
        target.mRememberPasswordBtn = Utils.castView(view, R.id.remember_passwd, "field 'mRememberPasswordBtn'", TextView.class);
        rememberPasswdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRemember();
            }
        });
        target.mTitleHeader = Utils.findRequiredViewAsType(source, R.id.title_userhead, "field 'mTitleHeader'", AvatarImageView.class);
        target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.userhead, "field 'mUserIcon'", AvatarImageView.class);
        view = Utils.findRequiredView(source, R.id.ib_submit, "field 'submit' and method 'clickSubmit'");
        target.submit = Utils.castView(view, R.id.ib_submit, "field 'submit'", CustomizedButton.class);
        ibSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSubmit();
            }
        });
        // The tv_cannot_login view is stored as loginType rather than under a name of its own, and
        // its tap calls clickNotLogin.
        view = Utils.findRequiredView(source, R.id.tv_cannot_login, "field 'loginType' and method 'clickNotLogin'");
        target.loginType = Utils.castView(view, R.id.tv_cannot_login, "field 'loginType'", TextView.class);
        tvCannotLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNotLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_new_user, "field 'tvNewUser' and method 'clickNewUser'");
        target.tvNewUser = Utils.castView(view, R.id.tv_new_user, "field 'tvNewUser'", TextView.class);
        tvNewUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNewUser();
            }
        });
        // resetPassword names both a field and a method: the field holds the TextView, and the tap
        // calls the activity method of the same name.
        view = Utils.findRequiredView(source, R.id.reset_password, "field 'resetPassword' and method 'resetPassword'");
        target.resetPassword = Utils.castView(view, R.id.reset_password, "field 'resetPassword'", TextView.class);
        resetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.resetPassword();
            }
        });
        // mLoginMobile is assigned the found View as it is, with no castView, so any View type in
        // the layout is accepted for it.
        view = Utils.findRequiredView(source, R.id.mobile_login, "field 'mLoginMobile' and method 'mobileLogin'");
        target.mLoginMobile = view;
        mobileLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mobileLogin();
            }
        });
        target.mLoginMobileDivide = Utils.findRequiredView(source, R.id.mobile_login_divide, "field 'mLoginMobileDivide'");
        // The check code image is both a field and a tap target for clickCheckCode.
        // checkcodeLayout and editCheckCode below are fields only, with no listener.
        view = Utils.findRequiredView(source, R.id.check_code_image, "field 'checkCodeImage' and method 'clickCheckCode'");
        target.checkCodeImage = Utils.castView(view, R.id.check_code_image, "field 'checkCodeImage'", ImageView.class);
        checkCodeImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCheckCode();
            }
        });
        target.checkcodeLayout = Utils.findRequiredViewAsType(source, R.id.checkcode_layout, "field 'checkcodeLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.clear_code_content, "field 'clearCodeContent' and method 'onViewClicked'");
        target.clearCodeContent = Utils.castView(view, R.id.clear_code_content, "field 'clearCodeContent'", ImageView.class);
        clearCodeContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editCheckCode = Utils.findRequiredViewAsType(source, R.id.edit_check_code, "field 'editCheckCode'", EditText.class);
        // The container gets a listener for clickAll but no activity field; containerView is its
        // only reference, kept for unbind.
        view = Utils.findRequiredView(source, R.id.container, "method 'clickAll'");
        containerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAll();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read and nulled before any field is touched, so a second unbind throws
        // IllegalStateException instead of running twice.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These are the same 26 fields the constructor set, including those without listeners, so
        // the activity stops holding the views after unbind.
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

        // Each of the twelve kept views loses its listener, because the listener objects reference
        // the activity; each pair of lines is independent of the others.
        moreView.setOnClickListener(null);
        moreView = null;
        tvNewUserView.setOnClickListener(null);
        tvNewUserView = null;
        tvCannotLoginView.setOnClickListener(null);
        tvCannotLoginView = null;
        mobileLoginView.setOnClickListener(null);
        mobileLoginView = null;
        rememberPasswdView.setOnClickListener(null);
        rememberPasswdView = null;
        ibSubmitView.setOnClickListener(null);
        ibSubmitView = null;
        resetPasswordView.setOnClickListener(null);
        resetPasswordView = null;
        containerView.setOnClickListener(null);
        containerView = null;
        checkCodeImageView.setOnClickListener(null);
        checkCodeImageView = null;
        clearPhoneNumberView.setOnClickListener(null);
        clearPhoneNumberView = null;
        clearPasswordContentView.setOnClickListener(null);
        clearPasswordContentView = null;
        clearCodeContentView.setOnClickListener(null);
        clearCodeContentView = null;
    }
}
