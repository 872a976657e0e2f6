package com.belrebex.mail.activity.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.event.Badge;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.thread.task.BackgroundTask;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.activity.MailBaseActivity;
import com.belrebex.mail.activity.detail.MailFlagListActivity;
import com.belrebex.mail.activity.detail.MailWaitSendListActivity;
import com.belrebex.mail.activity.list.MailListActivity;
import com.belrebex.mail.activity.setting.MailSetting;
import com.belrebex.mail.activity.setup.adapter.AccountListAdapter;
import com.belrebex.mail.manager.MailManager;
import com.belrebex.router.service.ActivityStarter;
import com.belrebex.router.service.MailServiceApi;

import java.io.Serializable;
import java.util.List;

/**
 * Lists the mail accounts with per-account actions. It is only meant for two or more accounts;
 * with fewer, onResume hands off to the login screen.
 */
public class AccountList extends MailBaseActivity implements AccountListAdapter.AccountActionListener,
		SwipeRefreshLayout.OnRefreshListener {
	@BindView(R.id.address_list)
	ListView addressList;
	@BindView(R.id.help_iv)
	View helpIv;
	@BindView(R.id.refreshable_view)
	SwipeRefreshLayout refreshableView;

	private AccountListAdapter adapter;
	private List<Account> accounts;
	private MailManager mailManager;
	// 1: open the inbox of the pushed account, 2: open the outbox
	private int entryType = 0;
	private Account pushAccount = null;

	/**
	 * Builds the row added under the list that holds the add-account entry. The debouncing
	 * listener drops rapid repeat taps.
	 */
	private View createFooterView() {
		View view = LayoutInflater.from(this).inflate(R.layout.mail_account_list_foot, null);
		view.findViewById(R.id.add_layout).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				if (mailManager.canAddAccount()) {
					LoginForMailActivity.start(AccountList.this, false, false);
				} else {
					Toast.makeText(AccountList.this, getString(R.string.mail_max_count, mailManager.getAccountLimit()), Toast.LENGTH_LONG).show();
				}
			}
		});
		return view;
	}

	/**
	 * Starts one inbox sync per account. Every success redraws the whole list, so N accounts can
	 * trigger N redraws.
	 */
	private void refreshInboxStatus() {
		for (int i = 0; i < accounts.size(); i++) {
			Account account = accounts.get(i);
			mailManager.synchronizeMailbox(account, account.getInboxFolderName(), false, new BackgroundTask<Void>() {
				@Override
				public void onSuccess(Void result) {
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}
				}
			}, null);
		}
	}

	public static void start(Context context) {
		Intent intent = new Intent(context, AccountList.class);
		context.startActivity(intent);
	}

	@Override
	public void onRefresh() {
		// The spinner is hidden after a fixed 400 ms and the syncs then run in the background, so
		// the spinner does not track when syncing ends.
		refreshableView.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (refreshableView.isRefreshing()) {
					refreshableView.setRefreshing(false);
				}
				refreshInboxStatus();
			}
		}, 400);
	}

	@OnClick(R.id.help_iv)
	void goHelpWeb() {
		ActivityStarter starter = Router.getService(ActivityStarter.class, "app");
		starter.startActivity(this, "https://statics.example/cdn/htmls/help/email.html", getString(R.string.chat_mail));
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.getService(MailServiceApi.class, "app").cancelMailNotification();
        setContentView(R.layout.activity_mail_account_list);
        ButterKnife.bind(this);
        initBackButton();
        refreshableView.setOnRefreshListener(this);
        refreshableView.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mailManager = MailManager.getInstance();
        accounts = MailManager.getInstance().getAccounts();
        adapter = new AccountListAdapter(this, accounts, this, mailManager);
        View headView = createFooterView();
        addressList.addFooterView(headView);
        addressList.setAdapter(adapter);
        // entryType and pushAccount only take effect in onResume, which runs after onCreate. The
        // cast throws ClassCastException if the extra is not an Account.
        entryType = getIntent().getIntExtra("type", 0);
        Serializable serializable = getIntent().getSerializableExtra("pushAccount");
        if (serializable != null) {
            pushAccount = (Account) serializable;
        }
        refreshInboxStatus();
        // The help icon stays visible only when either app check passes.
        if (!CommonUtils.isFirstAppType() && !CommonUtils.isHunanApp()) {
            helpIv.setVisibility(View.GONE);
        }
    }

	/**
	 * Only badge codes 4, 7 and 9 redraw the list. All other codes are ignored.
	 */
	public void onEventMainThread(Badge badge) {
		switch (badge.code) {
			case 4:
			case 7:
			case 9:
				adapter.notifyDataSetChanged();
				break;

			default:
				break;
		}
	}

	@Override
	protected void onResume() {
		// Re-read on every resume so that accounts added or removed on other screens show up here.
		accounts = MailManager.getInstance().getAccounts();
		// With zero or one account the list is not shown. The login screen opens and this activity
		// closes.
		if (accounts.size() != 1 && accounts.size() != 0) {
			adapter.setAccounts(accounts);
		} else {
			LoginForMailActivity.start(this, true, true);
			finish();
		}
		switch (entryType) {
			case 1:
				if (pushAccount != null) {
					MailListActivity.start(AccountList.this, pushAccount, pushAccount.getInboxFolderName());
				}
				break;
			case 2:
				MailWaitSendListActivity.startWithoutIndex(this);
				break;
			default:
				break;
		}
		// Reset so that the push redirect happens only on the first resume, not again when
		// returning from the opened screen.
		entryType = 0;
		super.onResume();
	}

	/**
	 * Types 1 and 4 ignore the account argument. Unknown types do nothing.
	 */
	@Override
	public void onAccountAction(Account account, int type) {
		switch (type) {
			case 1:
				MailWaitSendListActivity.start4(AccountList.this);
				break;
			case 2:
				FolderListActivity.start(this, account, false);
				break;
			case 3:
				MailListActivity.start(this, account, account.getInboxFolderName());
				break;
			case 4:
				MailFlagListActivity.start(this, getString(R.string.mail_all_flag));
				break;
			default:
				break;
		}
	}

	@OnClick(R.id.action_setting)
	void setting() {
		MailSetting.start(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
