/*
 * Runs the mail login screen. The user types or picks an address and password, the activity
 * fetches server settings for that address's domain, logs in, optionally links the mailbox to
 * chosen organizations, and then moves on according to how it was launched. Text watchers on both
 * fields keep the clear buttons, the suggestion list, the organization checkboxes and the login
 * button's enabled state in step with the input. Checked organizations live in a map that is
 * rebuilt whenever the address changes. That map is read when binding, or when falling back to
 * manual account setup.
 */
package com.belrebex.mail.activity.setup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.exception.NetworkConnectionException;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.R2;
import com.belrebex.mail.activity.MailBaseActivity;
import com.belrebex.mail.activity.detail.MailWriteActivity;
import com.belrebex.mail.activity.setup.adapter.EditTextDropAdapter;
import com.belrebex.mail.util.AddressValidator;
import com.belrebex.mail.helper.MailHelper;
import com.belrebex.mail.manager.MailManager;
import com.belrebex.mail.service.MailPullService;
import com.belrebex.mail.vo.MailConfigResult;
import com.belrebex.router.service.ActivityStarter;
import com.belrebex.router.service.OrgApi;
import com.belrebex.router.model.IOrganizationVo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登录
 */
public class LoginForMailActivity extends MailBaseActivity {


    private MailManager mailManager;
    private CommonDialog errorDialog;
    @BindView(R2.id.titleTopBar)
    TitleTopBar titleTopBar;
    @BindView(R2.id.username_et)
    EditText usernameEt;
    @BindView(R2.id.password_et)
    EditText passwordEt;
    @BindView(R2.id.ib_submit)
    CustomizedButton loginBtn;
    @BindView(R2.id.drop_list)
    ListView dropList;
    @BindView(R2.id.clear_btn)
    ImageView clearBtn;
    @BindView(R2.id.bind_iv)
    ImageView bind_iv;
    @BindView(R2.id.bind_cb)
    CheckBox bindCb;
    @BindView(R2.id.rootLayout)
    RelativeLayout rootLayout;
    @BindView(R2.id.org_name_tv)
    TextView orgNameTv;
    @BindView(R2.id.clear_password_btn)
    ImageView clearPasswordBtn;
    @BindView(R2.id.bind_layout)
    LinearLayout bindLayout;
    private ArrayList<String> dropItems = new ArrayList<>();
    private EditTextDropAdapter adapter;
    /**
     * Read from the "loginType" extra and -1 when absent. finishLogin treats 4 as "open compose
     * with the file" and 1 as "return RESULT_OK to the caller".
     */
    private int loginType;
    /**
     * A non-empty list makes finishLogin open compose addressed to these users.
     */
    private ArrayList<String> toUserList;
    /**
     * Addresses from getBindEmails after removing those already logged in on this device. bind_iv
     * offers them in the drop list.
     */
    private List<String> boundAccounts = new ArrayList<>();
    /**
     * errorMessage and helpUrl are set by showLoginError. helpUrl is read later, when the error
     * dialog's confirm button is pressed.
     */
    String errorMessage;
    String helpUrl;
    /**
     * Maps each checkbox to its organization, so each box appears at most once. refreshBindOrgs
     * replaces the whole map, and getSelectedOrgIds reads its values.
     */
    private Map<CheckBox, IOrganizationVo> checkedOrgs = new HashMap<>();
    private String fileName;
    private String filePath;
    /**
     * Defaults to true, so a plain launch without the extra still opens the folder or account list
     * after login.
     */
    private boolean goToFolder = true;


    /**
     * bind_iv toggles the drop list. When opening it, the list gets a fresh copy of boundAccounts
     * with the current address marked as selected. bind_cb and org_name_tv do nothing here,
     * because checking is handled by OrgCheckedListener and by the label listener set in
     * setupOrgCheckBox.
     */
    @OnClick({R2.id.back, R2.id.bind_iv, R2.id.clear_btn, R2.id.ib_submit, R2.id.bind_cb, R2.id.org_name_tv, R2.id.help_iv, R2.id.clear_password_btn})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.bind_iv) {
            if (dropList.getVisibility() == View.VISIBLE) {
                dropList.setVisibility(View.GONE);
            } else {
                adapter.setItems(new ArrayList<String>(boundAccounts));
                adapter.setSelectedItem(usernameEt.getText().toString());
                dropList.setVisibility(View.VISIBLE);
            }

        } else if (id == R.id.clear_btn) {
            usernameEt.setText("");
        } else if (id == R.id.clear_password_btn) {
            passwordEt.setText("");
        } else if (id == R.id.ib_submit) {
            DotClickReporter.report(EventIds.emailNewloginpageLoginButtonClick);
            startLogin();
        } else if (id == R.id.bind_cb) {
        } else if (id == R.id.org_name_tv) {
        } else if (id == R.id.help_iv) {
            ActivityStarter starter = Router.getService(ActivityStarter.class, "app");
            starter.startActivity(this, "https://help.mailapp.example/cdn/htmls/help/email.html", getString(R.string.chat_mail));
        }


    }

    /**
     * Extras are read before initViews. A prefilled address is set through setUsernameText while
     * the adapter is still null. That only works because setUsernameText detaches usernameWatcher,
     * whose handler would call the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login_for_mail_activity);
        ButterKnife.bind(this);
        mailManager = MailManager.getInstance();
        loginType = getIntent().getIntExtra("loginType", -1);
        toUserList = getIntent().getStringArrayListExtra("toUserList");
        goToFolder = getIntent().getBooleanExtra("goToFolder", true);
        String address = getIntent().getStringExtra("address");
        fileName = getIntent().getStringExtra("fileName");
        filePath = getIntent().getStringExtra("filePath");

        if (!TextUtils.isEmpty(address)) {
            setUsernameText(usernameEt, address);
        }

        initViews();
    }

    /**
     * Only one route is taken, in priority order: file attachment (loginType 4), then a non-empty
     * recipient list, then a result for the caller (loginType 1), then folder navigation when
     * goToFolder is set. For example, with goToFolder true and two local accounts, the account
     * list opens; with zero accounts, nothing opens. Every route then starts the pull service and
     * finishes this screen.
     */
    private void finishLogin() {
        if (loginType == 4) {
            MailWriteActivity.startWithFile(this, filePath, fileName);
        } else if (toUserList != null && toUserList.size() > 0) {
            MailWriteActivity.startWithUserList(this, toUserList);
        } else if (loginType == 1) {
            setResult(Activity.RESULT_OK);
        } else {
            if (goToFolder) {
                List<Account> accounts = MailManager.getInstance().getAccounts();
                if (accounts.size() == 1) {
                    FolderListActivity.start(this, accounts.get(0), true);
                } else if (accounts.size() > 1) {
                    AccountList.start(this);
                }
            }
        }
        MailPullService.start(this);
        finish();
    }

    /**
     * The bind request is subscribed on the IO scheduler, and finishLogin runs right away without
     * waiting for it. The observer's outcome does not change what the user sees.
     */
    private void bindMailAndFinish() {
        ArrayList<Long> orgIdList = getSelectedOrgIds();
        mailManager.bindMailForLogin(orgIdList, usernameEt.getText().toString())
                .compose(RxSchedulers.applyIoCompletable())
                .subscribe(new io.reactivex.observers.DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
        finishLogin();

    }

    /**
     * The button is enabled only when the address passes AddressValidator and the password is
     * non-empty.
     */
    private void updateLoginButton() {
        String account = usernameEt.getText().toString();
        String passwd = passwordEt.getText().toString();
        if (AddressValidator.isValid(account) && !TextUtils.isEmpty(passwd)) {
            loginBtn.setEnabled(true);
        } else {
            loginBtn.setEnabled(false);
        }
    }

    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Shows the password clear button only while there is text, then re-evaluates the
            // login button.
            if (!TextUtils.isEmpty(s)) {
                clearPasswordBtn.setVisibility(View.VISIBLE);
            } else {
                clearPasswordBtn.setVisibility(View.GONE);
            }

            updateLoginButton();
        }
    };


    private TextWatcher usernameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Non-empty text shows completions built from what was typed. Emptying the address
            // also clears the password and removes the organization rows.
            if (!TextUtils.isEmpty(s)) {
                clearBtn.setVisibility(View.VISIBLE);
                adapter.setItems(buildCompletionList(s.toString()));
                dropList.setVisibility(View.VISIBLE);
            } else {
                passwordEt.setText("");
                bindLayout.removeAllViews();
                clearBtn.setVisibility(View.GONE);
                dropList.setVisibility(View.GONE);
            }
            // Runs on every edit, so checkbox choices made in the multi-organization rows are
            // rebuilt from their defaults each time the address changes.
            refreshBindOrgs(s.toString());
            updateLoginButton();
        }
    };

    private ArrayList<String> buildCompletionList(String text) {
        ArrayList<String> list = new ArrayList<String>();
        String[] emailArray = getResources().getStringArray(R.array.auto_complete_domin);
        if (text.contains("@")) {
            String[] domins = text.split("@");
            if (domins.length == 1) {
                for (int i = 0; i < emailArray.length; i++) {
                    list.add(domins[0] + emailArray[i]);
                }
            } else if (domins.length > 1) {
                for (int j = 0; j < emailArray.length; j++) {
                    String email = emailArray[j];
                    if (email.contains("@" + domins[1])) {
                        list.add(domins[0] + email);
                    }
                }
            }
        } else {
            for (int i = 0; i < emailArray.length; i++) {
                list.add(text + emailArray[i]);
            }
        }
        return list;
    }

    /**
     * The address is lowercased both for the duplicate check and for the config lookup. An address
     * that already has a local account only shows a toast.
     */
    private void startLogin() {

        Account localAccount = mailManager.getAccountByEmail(usernameEt.getText().toString().toLowerCase());
        if (localAccount != null) {
            showResToast(R.string.mail_have_login);
            return;
        } else {
            showLoadingDialog(getString(R.string.get_mail_config));
            mailManager.fetchMailConfigForDomain(usernameEt.getText().toString().toLowerCase()).compose(RxSchedulers.applyIoMainObservable()).subscribe(new Observer<MailConfigResult>() {

                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(final MailConfigResult t) {
                    hideProgressDialog();
                    doLogin(t);
                }

                @Override
                public void onError(final Throwable e) {
                    hideProgressDialog();
                    // A network failure stops here. Any other failure still attempts login, with a
                    // null config.
                    if (e instanceof NetworkConnectionException) {
                        showResToast(R.string.mail_net_work_error);
                    } else {
                        doLogin(null);
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Ids come out in HashMap iteration order, not in the on-screen order of the rows.
     */
    private ArrayList<Long> getSelectedOrgIds() {
        ArrayList<Long> orgList = new ArrayList<>();
        Collection<IOrganizationVo> orgs = checkedOrgs.values();
        for (IOrganizationVo organizationVo : orgs) {
            orgList.add(organizationVo.getId());
        }

        return orgList;
    }

    private void initViews() {
        // Removing the watcher before adding it keeps it from being registered twice if it is
        // already attached.
        usernameEt.removeTextChangedListener(usernameWatcher);
        usernameEt.addTextChangedListener(usernameWatcher);
        passwordEt.addTextChangedListener(passwordWatcher);
        // Touching the background moves focus to the password field and hides the suggestions.
        // Returning false leaves the touch for normal handling.
        rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                passwordEt.setFocusable(true);
                passwordEt.setFocusableInTouchMode(true);
                passwordEt.requestFocus();
                dropList.setVisibility(View.GONE);
                return false;
            }
        });
        passwordEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // The keyboard's Done action starts login directly. Returning false keeps the
                // keyboard's default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    startLogin();
                }

                return false;
            }

        });
        adapter = new EditTextDropAdapter(this, dropItems);
        dropList.setAdapter(adapter);
        dropList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dropList.setVisibility(View.GONE);
                EditTextDropAdapter adapter = (EditTextDropAdapter) parent.getAdapter();
                if (adapter != null) {
                    String address = adapter.getItem(position);
                    setUsernameText(usernameEt, address);
                    refreshBindOrgs(address);
                }
                updateLoginButton();
            }
        });

        // The returned list is filtered in place. bind_iv appears only when two or more addresses
        // remain, since the first one is already filled in. With none left, refreshBindOrgs("")
        // still builds the organization rows.
        mailManager.getBindEmails(new DataCallback2<List<String>>(LoginForMailActivity.this) {
            @Override
            public void onDataSuccess(List<String> data) {
                data = removeExistingAccounts(data);
                boundAccounts = data;
                if (null != data && data.size() > 0) {
                    if (data.size() == 1) {
                        bind_iv.setVisibility(View.GONE);
                    } else {
                        bind_iv.setVisibility(View.VISIBLE);
                    }
                    String address = boundAccounts.get(0);
                    setUsernameText(usernameEt, address);
                    refreshBindOrgs(address);

                } else {
                    bind_iv.setVisibility(View.GONE);
                    refreshBindOrgs("");
                }
            }
        });
        updateLoginButton();
        // The help icon stays visible only in the main app or the first app type.
        if (!CommonUtils.isMainApp() && !CommonUtils.isFirstAppType()) {
            titleTopBar.getHelpIv().setVisibility(View.GONE);
        }
    }

    /**
     * True only when the organization has a non-empty email that matches exactly, case included.
     */
    private boolean isMyOrgEmail(long orgId, String email) {


        OrgApi orgApi = Router.getService(OrgApi.class, "app");
        String orgEmail = orgApi.getMyOrgEmail(orgId);

        if (TextUtils.isEmpty(orgEmail)) {
            return false;
        }

        if (!orgEmail.equals(email)) {
            return false;
        }

        return true;
    }


    /**
     * The address is lowercased and the password is sent as typed. A null config comes from the
     * non-network failure path in startLogin.
     */
    private void doLogin(MailConfigResult config) {

        showLoadingDialog(getString(R.string.mail_login));
        mailManager.loginMail(usernameEt.getText().toString().toLowerCase(),
                passwordEt.getText().toString(), 1, LoginForMailActivity.this, config, new DataCallback2<Void>(this) {
                    @Override
                    public void onDataSuccess(Void data) {
                        hideProgressDialog();
                        bindMailAndFinish();
                    }

                    @Override
                    public void onException(int errorCode, String s) {
                        // isDestroyed exists only from API 17. Older devices fall back to
                        // isFinishing, so no dialog or navigation is attempted on a dead activity.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            if (isDestroyed()) {
                                return;
                            }
                        } else {
                            if (isFinishing()) {
                                return;
                            }
                        }
                        hideProgressDialog();
                        showLoginError(errorCode);
                        // After showing the error, manual account setup opens with the typed
                        // credentials, the fetched mail config or null, and the current
                        // organization ids.
                        AccountSetting.startNewAccount(LoginForMailActivity.this, null, usernameEt.getText().toString(), passwordEt.getText().toString(),
                                config == null ? null : config.getMailConfig(), getSelectedOrgIds());
                    }
                });
    }

    /**
     * Changes and returns the same list it was given, dropping every address that already has a
     * local account.
     */
    private List<String> removeExistingAccounts(List<String> accountsList) {
        List<String> localAccountAddr = new ArrayList<>();
        for (String addr : accountsList) {
            Account existing = mailManager.getAccountByEmail(addr);
            if (existing != null) {
                localAccountAddr.add(addr);
            }
        }
        accountsList.removeAll(localAccountAddr);
        return accountsList;
    }


    /**
     * Detaching usernameWatcher while setting text keeps a programmatic change from opening the
     * suggestions or rebuilding the organization rows. Callers call refreshBindOrgs themselves
     * when they need it. The cursor is placed at the end, and the clear button is shown even when
     * the text is empty.
     */
    private void setUsernameText(EditText mUsernameEt, String s) {
        usernameEt.removeTextChangedListener(usernameWatcher);
        mUsernameEt.setText(s);
        int i = s.length();
        mUsernameEt.setSelection(i);
        usernameEt.addTextChangedListener(usernameWatcher);
        clearBtn.setVisibility(View.VISIBLE);

    }

    private void refreshBindOrgs(String text) {
        // A new map drops checkboxes from the previous build, so ids from removed rows are never
        // sent.
        bindLayout.removeAllViews();
        checkedOrgs = new HashMap<>();
        OrgApi orgApi = Router.getService(OrgApi.class, "app");
        List<IOrganizationVo> orgs = orgApi.getMyOrgInfo();
        // With exactly one organization, the fixed checkbox and label in the layout are reused,
        // with uncheck tracking on. With zero or several, the fixed checkbox is hidden and one
        // inflated row per organization is added; zero adds no rows.
        if (orgs.size() == 1) {
            orgNameTv.setText(R.string.mail_sync_information);
            orgNameTv.setLines(1);
            bindCb.setVisibility(View.VISIBLE);
            IOrganizationVo organizationVo = orgs.get(0);
            setupOrgCheckBox(organizationVo, text, bindCb, orgNameTv, true);
        } else {
            orgNameTv.setText(R.string.mail_sync_information_tip);
            orgNameTv.setMaxLines(2);
            bindCb.setVisibility(View.GONE);
            for (IOrganizationVo vo : orgs) {
                View bindOrgItem = LayoutInflater.from(this).inflate(R.layout.login_bind_org_item, null);
                CheckBox cb = bindOrgItem.findViewById(R.id.bind_cb);
                TextView orgName = bindOrgItem.findViewById(R.id.org_name_tv);
                orgName.setText(vo.getName());
                setupOrgCheckBox(vo, text, cb, orgName, false);
                bindLayout.addView(bindOrgItem);
            }
        }
    }

    /**
     * The listener is attached first, so later checks and unchecks update checkedOrgs.
     */
    private void setupOrgCheckBox(IOrganizationVo organizationVo, String email, CheckBox cb, TextView orgName, boolean uncheckByUser) {
        cb.setOnCheckedChangeListener(new OrgCheckedListener(cb, organizationVo, uncheckByUser));
        // When the address is the organization's own email, the box is disabled and left out of
        // checkedOrgs, so that organization's id is not sent by bind or setup.
        if (isMyOrgEmail(organizationVo.getId(), email)) {
            cb.setEnabled(false);
            cb.setBackgroundResource(R.drawable.checkbox_cant_cancle);
            orgName.setTextColor(getResources().getColor(R.color.c_gray4));
        } else {
            cb.setEnabled(true);
            cb.setBackgroundResource(R.drawable.login_remember_passwd_bg);
            // A box that is already checked is added here, because the listener fires only on
            // changes. The reused single checkbox keeps its state across refreshes.
            if (cb.isChecked()) {
                checkedOrgs.put(cb, organizationVo);
            }
            // Tapping the label toggles the box, with debouncing so a quick double tap does not
            // flip it twice.
            orgName.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    cb.setChecked(!cb.isChecked());
                }
            });
        }

    }

    private void showLoginError(int errorCode) {
        String accountText = usernameEt.getText().toString().toLowerCase();
        helpUrl = "";
        // Three specific domains get a dialog with a domain-specific message and help page. Any
        // other address gets a toast chosen by error code.
        if (accountText.contains("@qq.com")) {
            errorMessage = getString(R.string.mail_account_login_error);
            helpUrl = "https://help.mailapp.example/cdn/htmls/help/qqmail.html";
        } else if (accountText.contains("@163.com")) {
            errorMessage = getString(R.string.mail_account_login_error_for_wy);
            helpUrl = "https://help.mailapp.example/cdn/htmls/help/163mail.html";
        } else if (accountText.contains("@126.com")) {
            errorMessage = getString(R.string.mail_account_login_error_for_wy);
            helpUrl = "https://help.mailapp.example/cdn/htmls/help/126mail.html";
        } else {
            MailHelper.showErrorCodeToast(this, errorCode);
            return;
        }

        errorDialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                ActivityStarter starter = Router.getService(ActivityStarter.class, "app");
                starter.startActivity(LoginForMailActivity.this, helpUrl);
            }
        });

        errorDialog.setConfirmText(getString(R.string.mail_account_login_error_ok));
        errorDialog.setTitleAndDesc("", errorMessage);
        errorDialog.show();
    }


    /**
     * loginType 4 makes finishLogin open compose with the file after login.
     */
    public static void startWithFile(Context context, String fileName, String filePath) {
        Intent intent = new Intent(context, LoginForMailActivity.class);
        intent.putExtra("loginType", 4);
        intent.putExtra("fileName", fileName);
        intent.putExtra("filePath", filePath);
        context.startActivity(intent);
    }


    /**
     * The address is prefilled in onCreate. loginFrom becomes loginType, so passing 1 makes a
     * successful login return RESULT_OK.
     */
    public static void startWithAddress(Context context, String address, int loginFrom) {
        Intent intent = new Intent(context, LoginForMailActivity.class);
        intent.putExtra("address", address);
        intent.putExtra("loginType", loginFrom);
        context.startActivity(intent);
    }


    /**
     * With needCheck set, existing local accounts route straight to the folder list (one account)
     * or the account list (several) and never show this screen. When prefs are null, the context
     * is cast to Activity and finished, so callers passing needCheck true must pass an Activity.
     */
    public static void start(Context context, boolean needCheck, boolean goToFolder) {

        if (needCheck) {

            //已退出登录，不允许再跳转进入直接使用邮箱
            if (PrefsHelper.getInstance().getPrefs() == null) {
                ((Activity) context).finish();
                return;
            }

            //如果登录过单个邮箱，直接跳到邮件列表，有多个邮箱，回到多邮箱页面
            List<Account> accounts = MailManager.getInstance().getAccounts();
            if (accounts.size() == 1) {
                FolderListActivity.start(context, accounts.get(0), true);
                return;
            } else if (accounts.size() > 1) {
                AccountList.start(context);
                return;
            }
        }
        Intent intent = new Intent(context, LoginForMailActivity.class);

        intent.putExtra("goToFolder", goToFolder);
        context.startActivity(intent);
    }

    public static void startWithUserList(Context context, List<String> toUserList) {
        Intent intent = new Intent(context, LoginForMailActivity.class);
        // Intent extras need an ArrayList, so any List is copied into one.
        intent.putStringArrayListExtra("toUserList", new ArrayList<String>(toUserList));
        context.startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen returning RESULT_OK under request code 10002 completes login the same way
        // as a direct success.
        if (resultCode == RESULT_OK && requestCode == 10002) {
            finishLogin();
        }
    }


    /**
     * Keeps checkedOrgs in step with one checkbox. trackUncheck is true only for the
     * single-organization checkbox, so the cancel-synchronize click event is reported only there.
     */
    class OrgCheckedListener implements CompoundButton.OnCheckedChangeListener {
        private CheckBox checkBox;
        private IOrganizationVo organization;
        private boolean trackUncheck;

        OrgCheckedListener(CheckBox checkBox, IOrganizationVo organization, boolean trackUncheck) {
            this.checkBox = checkBox;
            this.organization = organization;
            this.trackUncheck = trackUncheck;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                checkedOrgs.put(checkBox, organization);
            } else {
                checkedOrgs.remove(checkBox);
                if (trackUncheck) {
                    DotClickReporter.report(EventIds.emailNewloginpageCancelsynchronizeClick);
                }
            }
        }

    }

}
