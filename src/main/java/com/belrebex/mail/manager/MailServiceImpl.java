/*
 * Implements the MailApi entry points that other modules call: it starts the mail screens, hands
 * sending and state refresh to MailManager, and starts syncing through MailSyncManager. Saved
 * messages travel between modules as ScheduleAttach JSON. scheduleAttachJson or
 * getScheduleAttachJson produce it. setMailViewTag or initMailLayout parse it and check that the
 * message still exists locally. startMailDetailActivity later reads the tag set on the view.
 * Several entry points choose a screen from the number of local accounts: one account opens its
 * inbox, several open the account list, and none opens login.
 */
package com.belrebex.mail.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;

import com.fsck.k9.mail.internet.BinaryTempFileBody;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.annotation.RouterService;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.mail.Account;
import com.belrebex.mail.activity.detail.MailDetailActivity;
import com.belrebex.mail.activity.detail.MailSelectMemberActivity;
import com.belrebex.mail.activity.detail.MailWaitSendListActivity;
import com.belrebex.mail.activity.detail.MailWriteActivity;
import com.belrebex.mail.activity.list.MailListActivity;
import com.belrebex.mail.activity.setup.AccountList;
import com.belrebex.mail.activity.setup.LoginForMailActivity;
import com.belrebex.mail.extract.MailMessage;
import com.belrebex.mail.service.MailPullService;
import com.belrebex.mail.vo.MailBeanForIm;
import com.belrebex.mail.vo.ScheduleAttach;
import com.belrebex.router.service.ImApi;
import com.belrebex.router.service.MailApi;
import com.belrebex.router.model.IUserVo;

import java.util.List;
import java.util.Map;

/**
 * The annotation registers this class with the router library, so callers reach it through
 * Router.getService instead of referencing it directly.
 */
@RouterService
public class MailServiceImpl implements MailApi {
	
	public void startMailWriteActivity(Context context, String content) {
		MailWriteActivity.startWithText(context, content);
	}

	public void startMailWriteActivity(Context context, String target,
			String sub, String content) {
		MailWriteActivity.startWithContent(context, target, sub, content);
		
	}

	@Override
	public void startService(Context context){
		MailPullService.start(context);
	}

	@Override
	public void startMailSelectMemberActivityForYB(Activity activity,
			List<IUserVo> userlist, String content, int sendType) {
		MailSelectMemberActivity.startSelect(activity, userlist, 1, content, sendType);
	}
	
	
	@Override
	public String scheduleAttachJson(String subject, String mailAccount, String uid, String folderName) {
        return CommonUtils.toJson(new ScheduleAttach(subject, mailAccount, uid, folderName));
    }
    @Override
    public String getScheduleAttachJson(Intent intent) {
        // Needs both the serialized "message" extra and a non-empty "folderName" extra. If either
        // is missing the result is an empty string, not JSON.
        MailMessage message = (MailMessage) intent.getSerializableExtra("message");
        String folder = intent.getStringExtra("folderName");
        if (message != null && !TextUtils.isEmpty(folder)) {
            return CommonUtils.toJson(new ScheduleAttach(message.getSubject(), message.getAccount().getEmail(), message.getUid(), folder));
        }
        return "";
    }
    @Override
    public boolean setMailViewTag(String json, RelativeLayout v) {
        try {
            // Invalid JSON, or a null result used on the next line, raises an exception that the
            // catch below turns into a hidden view.
            ScheduleAttach scheduleAttach = CommonUtils.fromJsonType(json, new TypeToken<ScheduleAttach>() {});
            // The attachment only counts as valid while MailManager can still load that uid from
            // that folder of the account matching the stored address.
            if (MailManager.getInstance().getMessageWithBody(MailManager.getInstance().getAccountByEmail(scheduleAttach.mailAccount), scheduleAttach.folder, scheduleAttach.uid) != null) {
                // startMailDetailActivity reads this tag back to open the message.
                v.setTag(scheduleAttach);
                return true;
            }
        } catch (Exception e) {
            v.setVisibility(View.GONE);
        }
        // A message that is no longer found also returns false, but unlike a parse failure it
        // leaves the view's visibility unchanged.
        return false;
    }

    @Override
    public boolean haveAccount(String mailAccount) {
        Account ac = MailManager.getInstance().getAccountByEmail(mailAccount);
        return ac != null;
    }

    @Override
    public void initMailLayout(final Activity activity, View view, String info) {
        try {
            final ScheduleAttach scheduleAttach = new Gson().fromJson(info, ScheduleAttach.class);
            // Same existence check as setMailViewTag. When the message is not found, the view is
            // neither shown nor given a click listener.
            if (MailManager.getInstance().getMessageWithBody(MailManager.getInstance().getAccountByEmail(scheduleAttach.mailAccount), scheduleAttach.folder, scheduleAttach.uid) != null) {
                view.setVisibility(View.VISIBLE);
                // DebouncingOnClickListener drops clicks that arrive in quick succession, so a
                // double tap opens the detail screen only once.
                view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // The account is looked up again at click time instead of being captured
                        // when the layout is built.
                        Account account = MailManager.getInstance().getAccountByEmail(scheduleAttach.mailAccount);
                        MailDetailActivity.startForward(activity, account, scheduleAttach.uid, scheduleAttach.folder);
                    }
                });
            }
        } catch (Exception e) {
            view.setVisibility(View.GONE);
        }
    }


    @Override
    public void sendMessage(Context context, List<Pair<String, String>> uids, String content, String subject) {
        MailManager.getInstance().sendMailInBackground(context,uids,content,subject);
    }
    @Override
    public void sendMessage(Context context, List<Pair<String, String>> uids, Map<String, String> data) {
        MailManager.getInstance().sendCalendarInvite(context, uids, data);
    }

    @Override
    public void startMailApp(Context activity, String result) {
        // Any result other than "start", including null, opens login with different flags than the
        // no-account case below.
        if("start".equals(result)){
            List<Account> accountList = MailManager.getInstance().getAccounts();
            if (accountList.size() == 1) {
                MailListActivity.start(activity, accountList.get(0), accountList.get(0).getInboxFolderName());
            } else if (accountList.size() > 1) {
                AccountList.start(activity);
            }else{
                // Reached only when the account list is empty.
                LoginForMailActivity.start(activity, false, true);
            }
        }else{
            LoginForMailActivity.start(activity, true, true);
        }
    }

    @Override
    public void handleEmail(String json) {
        MailBeanForIm email = null;
        // An empty or unparsable payload leaves the pending mail null, so the notification after
        // syncing falls back to a count-only title.
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            try {
                email = gson.fromJson(json, MailBeanForIm.class);
            } catch (Exception e) {
                email = null;
            }
        }
        // The pending mail must be stored before pulling, because notifyNewMail reads it when the
        // sync reports new messages.
        MailSyncManager.getInstance().setPendingMail(email);
        MailSyncManager.getInstance().pullAllAccounts();
    }

    @Override
    public int getLoaclAccountSize() {
        List<Account> accountList = MailManager.getInstance().getAccounts();
        // A null or empty list gives 0 rather than failing on size().
        if(CollectionUtils.isNotEmptyCollection(accountList)){
            return accountList.size();
        }
        return 0;
    }

    @Override
    public void updateStatus() {
        MailManager.getInstance().refreshMailState();
    }

    @Override
    public void setTempDirectory() {
        // Temporary files for message bodies are placed in the app's cache directory.
        BinaryTempFileBody.setTempDirectory(AppContext.getApplication().getCacheDir());
    }

    @Override
    public void startActivityForImTab(Context activity, int statusType) {
        List<Account> accounts = MailManager.getInstance().getAccounts();
        // With no accounts, or a status of -1, the router is never queried for the failure status,
        // because the condition short-circuits first.
        if(accounts==null || accounts.size()==0 || statusType==-1){
            LoginForMailActivity.start(activity, true, true);
        }
        else if(statusType == Router.getService(ImApi.class, "app").MESSAGE_STATUS_FAIL()){
            MailWaitSendListActivity.startWithoutIndex(activity);
        }else{
            if (accounts.size() == 1) {
                MailListActivity.start(activity, accounts.get(0), accounts.get(0).getInboxFolderName());
            } else if (accounts.size() > 1) {
                AccountList.start(activity);
            }

        }
    }

    @Override
    public void startMailDetailActivity(Activity context, View view) {
        // The tag is only set by setMailViewTag. An untagged view does nothing, and a view tagged
        // with another type would fail this cast.
        ScheduleAttach scheduleAttach = (ScheduleAttach) view.getTag();
        if (scheduleAttach != null) {
            Account account = MailManager.getInstance().getAccountByEmail(scheduleAttach.mailAccount);
            MailDetailActivity.startForward(context, account, scheduleAttach.uid, scheduleAttach.folder);
        }
    }

    @Override
    public void startMailWriteActivity(Context context, String user_name, String uid) {
        MailWriteActivity.startWithUser(context, user_name, uid);
    }

    @Override
    public void startActivityAddtext(Context dataTemplateActivity, String text) {
        MailWriteActivity.startWithText(dataTemplateActivity,text);
    }

    @Override
    public void startActivityAddAttachment(Context context, String attachmentPath, String localName) {
        MailWriteActivity.startWithAttachment(context, attachmentPath, localName);
    }

    @Override
    public void startMailWriteActivityWithUid(final Context context, final List<String> uid) {
        MailWriteActivity.startWithUids(context,uid);

    }

    @Override
    public void sendMail(Context context, String filePath, String fileName) {
        List<Account> accounts = MailManager.getInstance().getAccounts();
        // Writes from the first account, the file attached. With no accounts, login opens instead.
        if (accounts != null && accounts.size() > 0) {
            MailWriteActivity.startWithFile(context, filePath, fileName);
        } else {
            LoginForMailActivity.start(context, true, true);
        }
    }
}
