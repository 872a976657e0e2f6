/*
 * Lists messages waiting in the mail outbox and lets the user delete, resend or reopen each one
 * from a per-item menu. onCreate loads the outbox through MailManager into an OutboxAdapter; Badge
 * events and a deletion result later reload the list or drop single rows by uid. A resend runs as
 * a BackgroundTask: sendMessage gathers all recipients and sends through MailManager while a
 * separate thread animates the progress bar. The shared stopSending flag halts that animation on
 * failure or when leaving the screen.
 */
package com.belrebex.mail.activity.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.fsck.k9.mail.Address;
import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.MessagingException;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.core.widget.dialog.ListDialog;
import com.belrebex.base.event.Badge;
import com.belrebex.component.thread.task.BackgroundTask;
import com.belrebex.mail.R;
import com.belrebex.mail.activity.MailBaseActivity;
import com.belrebex.mail.activity.MessageReference;
import com.belrebex.mail.activity.detail.adapter.OutboxAdapter;
import com.belrebex.mail.activity.setup.LoginForMailActivity;
import com.belrebex.mail.extract.MailMessage;
import com.belrebex.mail.helper.MailHelper;
import com.belrebex.mail.manager.MailManager;
import com.belrebex.router.service.MailServiceApi;

import java.util.ArrayList;
import java.util.List;

public class MailWaitSendListActivity extends MailBaseActivity implements AppBaseActivity.OnCancelCallback, OutboxAdapter.OutboxCallback {


	/**
	 * Read by the animation thread and written from the task callbacks and onBackPressed; true
	 * ends the animation loop, and each send resets it to false.
	 */
	private boolean stopSending = false;

	/**
	 * Read from the "needToIndex" extra, false when the extra is absent (as with start4); when
	 * true, finish starts LoginForMailActivity first.
	 */
	private boolean needToIndex = false;


	private List<MailMessage> messageList;
	private OutboxAdapter listAdapter;
	private MailManager mailManager;

	private ListDialog actionDialog = null;
	/**
	 * Menu positions map to delete, resend and edit in the order of the actions array, so
	 * reordering the strings changes which action runs. The edit entry reopens the message in
	 * MailWriteActivity through a reference to its uid in the "Outbox" folder, marked as a draft.
	 */
	private void showMessageMenu(final MailMessage message) {
		String[] actions = new String[]{
				getString(R.string.mail_menu_del),
				getString(R.string.mail_menu_re_send),
				getString(R.string.mail_menu_re_edit)
		};

		actionDialog = new ListDialog(this, actions, new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int which, long arg3) {
				switch (which) {
					case 0:
						deleteMessage(message);
						break;
					case 1:
						resendMessage(message);
						break;
					case 2:
						MessageReference reference = new MessageReference(message.getAccount().getUuid(), "Outbox", message.getUid(),
								Flag.DRAFT);
						MailWriteActivity.startEdit(MailWaitSendListActivity.this, message.getAccount(), reference);
						break;
				}
				actionDialog.dismiss();
			}
		});
		if (!actionDialog.isShowing()) {
			actionDialog.show();
		}
	}

	/**
	 * Removes only the adapter row, then asks MailServiceApi to refresh the mail conversation.
	 */
	private void deleteMessage(MailMessage message) {
		String uid = message.getUid();
		removeMessage(uid);
		Router.getService(MailServiceApi.class, "app").updateMailConversation();
	}

	private void removeMessage(String uid) {
		listAdapter.removeByUid(uid);
	}

	/**
	 * Returns the plain address of each entry, in the same order.
	 */
	private List<String> getAddresses(Address[] addresses) {
		List<String> addressStrs = new ArrayList<>();
		for (int i = 0; i < addresses.length; i++) {
			addressStrs.add(addresses[i].getAddress());
		}
		return addressStrs;
	}

	private void initViews() {
		// The adapter starts without items; onCreate supplies the outbox list after initViews
		// returns.
		listAdapter = new OutboxAdapter(this, null, this);
		msg_list.setAdapter(listAdapter);
		// noFileLayout is shown while the adapter has no rows.
		msg_list.setEmptyView(noFileLayout);

		backButton= findViewById(R.id.back);
		backButton.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				MailWaitSendListActivity.this.onBackPressed();
			}
		});
	}

	/**
	 * Clears any flag whose name contains X_SEND_FAILED, sets X_SEND_IN_PROGRESS on the in-memory
	 * message and redraws the list, then queues the send under the key "send_msg_" plus the uid.
	 */
	private void resendMessage(final MailMessage message) {
		try {
			for (Flag f : message.getFlags()) {
				if (f.toString().contains("X_SEND_FAILED")) {
					message.setFlag(Flag.X_SEND_IN_PROGRESS, true);
					message.setFlag(f, false);
				}
			}
			listAdapter.notifyDataSetChanged();
		} catch (MessagingException e2) {
			e2.printStackTrace();
		}
		createRequest("send_msg_" + message.getUid(), new BackgroundTask<Object>() {


			@Override
			public Object doInBackground() throws Exception {
				// sendMessage runs on the task's thread and starts the progress animation itself.
				sendMessage(message, this);
				return super.doInBackground();
			}

			@Override
			public void onComplete() {
				progressBar.setVisibility(View.GONE);
			}

			@Override
			public void onProgress(long status, long percent, Object... others) {
				progressBar.setProgress((int) percent);
			}

			@Override
			public void onSuccess(Object result) {
				// Fills the bar to 100 and drops the sent row from the adapter.
				progressBar.setProgress(100);
				listAdapter.removeByUid(message.getUid());
				Router.getService(MailServiceApi.class, "app").reSendMsgSuccess(true);
			}

			@Override
			public void onCancelled() {
			}

			@Override
			public void onException(Throwable e) {
				// Stops the animation and clears the in-progress flag through MailManager; when
				// MailHelper maps the error to a failure flag, that flag is stored so the message
				// is marked failed again.
				try {
					stopSending = true;
					progressBar.setVisibility(View.GONE);
					MailManager.getInstance().setMessageFlag(message.getAccount(), message, Flag.X_SEND_IN_PROGRESS, false);
					Flag failedType = MailHelper.getSendFailedFlag(e);
					if (failedType != null) {
						MailManager.getInstance().setMessageFlag(message.getAccount(), message, failedType, true);
					}
					listAdapter.notifyDataSetChanged();
				} catch (MessagingException e2) {
					e2.printStackTrace();
				}
				Router.getService(MailServiceApi.class, "app").reSendMsgSuccess(false);
			}
		});
	}

	/**
	 * Resets stopSending so a new animation can run, and starts it on the main thread. TO, CC and
	 * BCC are merged into one recipient list; for example 2 TO, 1 CC and 0 BCC give 3 addresses.
	 * The message is then reloaded with its body from its folder and sent through the Outbox.
	 */
	private void sendMessage(MailMessage message, BackgroundTask task) throws MessagingException {
		stopSending = false;

		LogUtils.debug("aaaa", Thread.currentThread().getName());
		runProgressOnMainThread(task);

		Address[] addressto = message.getRecipients(Message.RecipientType.TO);
		Address[] addresscc = message.getRecipients(Message.RecipientType.CC);
		Address[] addressbcc = message.getRecipients(Message.RecipientType.BCC);

		List<String> toAddress = new ArrayList<>();
		toAddress.addAll(getAddresses(addressto));
		toAddress.addAll(getAddresses(addresscc));
		toAddress.addAll(getAddresses(addressbcc));

		MailMessage msg = mailManager.getMessageWithBody(message.getAccount(), message.getFolder().getName(), message.getUid());

		mailManager.sendMessage(msg.getAccount(), msg, toAddress, "Outbox");
	}

	private void runProgressOnMainThread(final BackgroundTask task) {
		// Progress views are touched only on the main thread; when called from the worker thread,
		// the animation start is posted to the main looper.
		if (Looper.getMainLooper() == Looper.myLooper()) {
			showProgressAnimation(task);
		} else {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override public void run() {
					showProgressAnimation(task);
				}
			});
		}
	}

	public static void start4(Context context) {
		Intent intent = new Intent(context, MailWaitSendListActivity.class);
		context.startActivity(intent);
	}

	public static void startWithoutIndex(Context activity) {
		Intent intent = new Intent(activity, MailWaitSendListActivity.class);
		intent.putExtra("needToIndex", false);
		activity.startActivity(intent);
	}

	// Advances the progress bar step by step up to 95 while sending is in progress
	private void showProgressAnimation(final BackgroundTask task) {
		progressBar.setVisibility(View.VISIBLE);
		progressBar.setProgress(0);
		// Runs on its own thread so the 30 ms sleeps do not block the UI; 95 steps take about 2.85
		// s, and the loop also ends when publishProgress or sleep throws.
		new Thread (new Runnable() {
			@Override public void run() {
				int count = 95;
				for (int i=0;i<count;i++) {
					if (stopSending) {
						LogUtils.debug("aaaaa", "isFinishing");
						return;
					}

					try {
						// Publishes status 0 with percent i; onProgress sets the bar to that
						// percent.
						task.publishProgress(0, i);
						Thread.sleep(30);
					} catch (Exception e) {
						e.printStackTrace();
						break;
					}
				}
			}
		}).start();

	}

	@Override
	public void finish() {
		if (needToIndex) {
			LoginForMailActivity.start(this, true, true);
		}
		super.finish();
	}

	@BindView(R.id.msg_list)
	ListView msg_list;
	@BindView(R.id.no_file_layout)
	View noFileLayout;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.tip_layout)
	LinearLayout tipLayout;
	@BindView(R.id.tip_text)
	TextView tipTextView;
	@BindView(R.id.action_new_email)
	View actionNewEmail;
	@BindView(R.id.progressBar)
	ProgressBar progressBar;


	@OnClick(R.id.action_new_email)
	void goSendEmail() {
		MailWriteActivity.startNew(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_mail_wait_send_list);
		ButterKnife.bind(this);
		mailManager = MailManager.getInstance();
		needToIndex = getIntent().getBooleanExtra("needToIndex", false);

		initViews();


		// Loads the outbox once here on the main thread; later changes arrive through
		// onEventMainThread and onActivityResult.
		messageList = mailManager.loadOutboxMessages();
		listAdapter.setItems(messageList);
	}

	@Override
	public void onCancel() {

	}



	@Override
	public void onOutboxMessageClick(MailMessage item) {
		showMessageMenu(item);
	}

	/**
	 * Badge code 8 carries a uid in event.name and removes just that row; any other code reloads
	 * the whole outbox.
	 */
	public void onEventMainThread(Badge event) {
		if (event.code != 8) {
			messageList = mailManager.loadOutboxMessages();
			listAdapter.setItems(messageList);
		} else {
			removeMessage(event.name);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1000 with RESULT_OK removes the row named by "del_msg_id"; an empty or
		// missing id is ignored.
		if (resultCode == RESULT_OK) {
			if (1000 == requestCode) {
				String uid = data.getStringExtra("del_msg_id");
				if (!TextUtils.isEmpty(uid)) {
					removeMessage(uid);
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Ends a running progress animation before leaving the screen.
		stopSending = true;
		super.onBackPressed();
	}
}
