package com.belrebex.mail.activity.setup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.component.thread.task.BackgroundTask;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.activity.MailBaseActivity;
import com.belrebex.mail.activity.setup.adapter.FragmentTabStatePagerAdapter;
import com.belrebex.mail.activity.setup.fragment.MailSettingFragment;
import com.belrebex.mail.manager.MailManager;
import com.belrebex.mail.vo.MailConfig;

import java.util.ArrayList;

/**
 * Checks the incoming and then the outgoing server for a new or edited account. The account is
 * saved once the incoming check has passed.
 */
public class AccountSetting extends MailBaseActivity implements ViewPager.OnPageChangeListener,
		AppBaseActivity.OnCancelCallback, MailSettingFragment.ValidityListener {
	@BindView(R.id.back)
	View back;
	@BindView(R.id.tab_content)
	LinearLayout tabContent;
	@BindView(R.id.content)
	LinearLayout contentLayout;
	@BindView(R.id.btnRight)
	TextView btnRight;

	private int currentPage = 0;

	private ViewPager viewPager;
	private TabLayout tabLayout;

	private FragmentTabStatePagerAdapter pagerAdapter;
	private ArrayList<MailSettingFragment> fragments;

	// 1: existing POP3 account, 2: existing IMAP account, 3: new account chosen through the tabs
	private int mode = -1;
	private String address;
	private String uuid;
	private String password;
	private Account account;
	private MailConfig mailConfig;
	private ArrayList<Long> bindOrgIds;
	private MailSettingFragment currentFragment;
	private MailManager mailManager;

	/**
	 * Reached after the outgoing check whether it passed or failed, so RESULT_OK does not imply
	 * that SMTP works.
	 */
	private void saveAndFinish() {
		mailManager.addAccount(account);
		setResult(RESULT_OK);
		finish();
	}

	/**
	 * Does nothing on null or empty ids. Runs on the IO scheduler, and both completion and errors
	 * are ignored.
	 */
	private void bindOrgs() {
		if (bindOrgIds == null || bindOrgIds.size() == 0) {
			return;
		}
		mailManager.bindMailForLogin(bindOrgIds, address)
				.compose(RxSchedulers.applyIoCompletable())
				.subscribe(new io.reactivex.observers.DisposableCompletableObserver() {
					@Override
					public void onComplete() {
					}

					@Override
					public void onError(Throwable throwable) {
					}
				});
	}

	/**
	 * Runs only after the incoming check has succeeded. The account is saved in both outcomes and
	 * haveLoginSMTP records which one happened. The server config is cached only on success.
	 */
	private void verifyOutgoingServer() {
		createRequestWithDefaults("login", "login", new BackgroundTask<Void>() {

			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onPreExecute() {
				showLoadingMessage(getString(R.string.mail_config_checking));
				setCancelCallback(AccountSetting.this);
			}

			@Override
			public void onFinish() {
				dismissLoadingDialog();
			}

			@Override
			public void onProgress(long progress, long total, Object... extra) {
				super.onProgress(progress, total, extra);
			}

			@Override
			public Void doInBackground() throws Exception {
				mailManager.checkSmtp(account);
				return super.doInBackground();
			}

			@Override
			public void onSuccess(Void aVoid) {
				super.onSuccess(aVoid);
				showResToast(R.string.mail_setting_success);
				account.setHaveLoginSMTP(true);
				saveConfig(account);
				saveAndFinish();
			}

			@Override
			public void onException(Throwable e) {
				showResToast(R.string.mail_setting_outgoing_error);
				account.setHaveLoginSMTP(false);
				saveAndFinish();
			}
		});
	}

	/**
	 * Tab 0 is type 2 (IMAP) and tab 1 is type 1 (POP3). currentPage indexes fragments, so this
	 * order must match the tab order. A prefetched config goes only to the tab of its incoming
	 * protocol.
	 */
	private void setupTabs() {
		tabContent.setVisibility(View.VISIBLE);
		contentLayout.setVisibility(View.GONE);
		fragments = new ArrayList<MailSettingFragment>();

		if (mailConfig == null) {
			fragments.add(MailSettingFragment.createSettingFragment(address, password, 2, null, null, this));
			fragments.add(MailSettingFragment.createSettingFragment(address, password, 1, null, null, this));
		} else {
			// This is a case-sensitive substring match on the incoming value.
			boolean isImap = mailConfig.getIncoming().contains("imap");
			fragments.add(MailSettingFragment.createSettingFragment(address, password, 2, null, isImap ? mailConfig : null, this));
			fragments.add(MailSettingFragment.createSettingFragment(address, password, 1, null, !isImap ? mailConfig : null, this));
		}

		pagerAdapter = new FragmentTabStatePagerAdapter(this, getSupportFragmentManager(), fragments, R.array.mail_setting_port);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(this);
		tabLayout = (TabLayout) findViewById(R.id.tab_layout);
		tabLayout.setupWithViewPager(viewPager);
	}

	private void showAccountFragment(Account account) {
		tabContent.setVisibility(View.GONE);
		contentLayout.setVisibility(View.VISIBLE);
		FragmentManager fragmentManager = getSupportFragmentManager();
		// The URI is lower-cased before matching. Any URI without "imap" gets the POP3 form.
		String storeUriStr = account.getStoreUri().toLowerCase();
		currentFragment = MailSettingFragment.createSettingFragment(address, password, storeUriStr.contains("imap") ? 2 : 1, account, null, this);
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.content, currentFragment);
		transaction.commit();
	}

	/**
	 * The result comes back under request code 10002.
	 */
	public static void startEditAccount(Activity activity, Account account) {
		Intent i = new Intent(activity, AccountSetting.class);
		i.putExtra("Account", account);
		activity.startActivityForResult(i, 10002);
	}

	/**
	 * The tabbed new-account mode is used only when account is null. A non-null account opens the
	 * single edit form instead.
	 */
	public static void startNewAccount(Activity activity, Account account, String address,
	                                   String passWord, MailConfig config, ArrayList<Long> orgIds) {
		Intent i = new Intent(activity, AccountSetting.class);
		i.putExtra("address", address);
		i.putExtra("passWord", passWord);
		i.putExtra("Account", account);
		i.putExtra("bindOrgIds", orgIds);
		i.putExtra("mailConfig", config);
		activity.startActivityForResult(i, 10002);
	}

	private void saveConfig(final Account account) {
		String host = account.getEmail().split("@")[1];

		String proto = account.isImap() ? "imap" : "pop3";
		mailManager.setMailConfig(host + "_" + proto, account.config)
				.compose(RxSchedulers.applyIoCompletable())
				.subscribe(new io.reactivex.observers.DisposableCompletableObserver() {
					@Override
					public void onComplete() {
					}

					@Override
					public void onError(Throwable throwable) {
					}
				});
	}

	@OnClick(R.id.btnRight)
	void verifyIncomingServer() {
		if (!CommonUtils.isNetworkAvailable()) {
			showResToast(R.string.mail_net_work_error);
			return;
		}
		// New accounts use the form on the selected tab; existing accounts use the single form.
		if (mode == 3) {
			account = fragments.get(currentPage).buildAccount();
		} else {
			account = currentFragment.buildAccount();
		}
		String storeUri = account.getStoreUri().toLowerCase();
		// An existing account may not switch protocol: mode 2 rejects POP and mode 1 rejects IMAP.
		// Modes 3 and -1 allow either.
		if (storeUri.contains("pop") && mode == 2) {
			showTextToast(getString(R.string.mail_can_not_change, "IMAP", "POP3"));
			return;
		}
		if (storeUri.contains("imap") && mode == 1) {
			showTextToast(getString(R.string.mail_can_not_change, "POP3", "IMAP"));
			return;
		}
		// Gives the rebuilt account the uuid of the account being edited.
		if (!TextUtils.isEmpty(uuid)) {
			account.setUuid(uuid);
		}
		createRequestWithDefaults("login", "login", new BackgroundTask<Void>() {
			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onPreExecute() {
				showLoadingMessage(getString(R.string.mail_config_checking));
				setCancelCallback(AccountSetting.this);
			}

			@Override
			public void onFinish() {
				dismissLoadingDialog();
			}

			@Override
			public Void doInBackground() throws Exception {
				// checkAccount reports failure by throwing, which routes to onException. Orgs are
				// bound only for new accounts and only after the check passes.
				mailManager.checkAccount(account);
				if (mode == 3) {
					bindOrgs();
				}
				return super.doInBackground();
			}

			@Override
			public void onSuccess(Void aVoid) {
				super.onSuccess(aVoid);
				verifyOutgoingServer();
			}

			@Override
			public void onException(Throwable e) {
				// Nothing is saved on failure, and a new account's DB file is removed.
				if (TextUtils.isEmpty(uuid)) {
					account.delDBFile(AccountSetting.this);
				}
				showResToast(R.string.mail_setting_error);
			}
		});
	}

	/**
	 * While the form is invalid the button is both disabled and grayed out.
	 */
	@Override
	public void onValidityChanged(boolean hasValidation) {
		if (hasValidation) {
			btnRight.setClickable(true);
			btnRight.setTextColor(getResources().getColor(R.color.s_text_main_color));
		} else {
			btnRight.setClickable(false);
			btnRight.setTextColor(getResources().getColor(R.color.c_gray4));
		}
	}

	@Override
	public void onCancel() {
		logInfo("login");
	}

	@Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

	@Override
    public void onPageSelected(int position) {
        // verifyIncomingServer reads this in mode 3 to pick which fragment builds the account.
        currentPage = position;
    }

	@Override
    public void onPageScrollStateChanged(int state) {

    }

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_setup_incoming);
        ButterKnife.bind(this);
        initBackButton();
        mailManager = MailManager.getInstance();
        Intent i = getIntent();
        bindOrgIds = (ArrayList<Long>) i.getSerializableExtra("bindOrgIds");
        mailConfig = (MailConfig) i.getSerializableExtra("mailConfig");
        // Mode 3 applies only when there is no Account extra.
        if (i.getSerializableExtra("Account") == null) {
            mode = 3;
            address = i.getStringExtra("address");
            password = i.getStringExtra("passWord");
            setupTabs();
        } else {
            Account account = (Account) i.getSerializableExtra("Account");
            String storeUri = account.getStoreUri().toLowerCase();
            // mode stays -1 if the URI contains neither protocol.
            if (storeUri.contains("pop3")) {
                mode = 1;
            } else if (storeUri.contains("imap")) {
                mode = 2;
            }
            uuid = account.getUuid();
            address = account.getEmail();
            password = account.getStoreUri().split(":")[2].split("@")[0];
            showAccountFragment(account);
        }
    }

	@Override
    protected void onSaveInstanceState(Bundle outState) {
    }
}
