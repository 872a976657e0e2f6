/*
 * Connects the mail module to the rest of the app through the MailServiceApi router service. It
 * turns mail actions into team reminders, group chats, IM pushes to BCC recipients, notifications,
 * attachment pickers and file viewers. It shares state with other modules mainly through
 * AppDataManager's IM data source, the contacts database and EventBus. Request codes used when
 * launching the attachment selectors are the same ones getSelectFileData later maps back to result
 * extras. The only instance state is the most recent attachment dialog.
 */
package app.avatar;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;

import app.core.service.locator.ServiceLocator;

import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.annotation.RouterService;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.NotificationHelper;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.base.core.widget.dialog.ListDialog;
import com.belrebex.base.event.Badge;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.protocol.contacts.ContactsClient;
import com.belrebex.protocol.msgcenter.SingleChatClient;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.persondetail.dialog.PersonDetailActions;
import com.belrebex.qoffice.biz.selectfile.DiskUploadSelectActivity;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.biz.selector.MultiVideoSelectorActivity;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.biz.workbench.teamremind.CreateOrEditTeamRemindActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.taskcomment.TeamRemindHelper;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.service.MailApi;
import com.belrebex.router.service.MailServiceApi;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

@RouterService
public class MailServiceImpl extends NetworkChecker implements MailServiceApi {

    /**
     * Reassigned on every showAddAttachmentDialog call; each item listener dismisses the dialog
     * it was created for.
     */
    ListDialog mDialogAddAttachments;

    @Override
    public int chooseMemberMode() {
        // Returns the app code unchanged; callers pick a member-selection mode from it.
        return CommonUtils.getAppCode();
    }

    @Override
    public void createTeamActivity(Context context, String title, List<IUserVo> list, Intent intent) {
        TeamRemindVo createTeamRemindDto = new TeamRemindVo();
        // A null or empty subject is replaced by the localized no-subject string, so the reminder
        // content is never blank.
        if (TextUtils.isEmpty(title)) {
            title = context.getString(R.string.mail_no_subject);
        }
        createTeamRemindDto.setContent(title);
        createTeamRemindDto.setFromSource(1);
        createTeamRemindDto.setMembersFromUserInfo(list);
        createTeamRemindDto.setFromSource(1);

        // The attachment JSON is optional: the reminder still launches when no "mail" MailApi is
        // registered or it returns an empty string.
        MailApi mailApi = Router.getService(MailApi.class, "mail");
        if (mailApi != null) {
            String attachJson = mailApi.getScheduleAttachJson(intent);
            if (!TextUtils.isEmpty(attachJson)) {
                createTeamRemindDto.setExtra(attachJson);
            }
        }
        CreateOrEditTeamRemindActivity.launch(context, createTeamRemindDto);
    }

    @Override
    public void cancelMailNotification() {
        // Uses the same notification id that notifyMail posts under, so only that mail
        // notification is cancelled.
        NotificationHelper.getNotificationManager().cancel(0x7ffffff7);
    }

    @Override
    public Completable bindMailForLogin(ArrayList<Long> memberIds, String pushMail) {

        return Completable.create(e -> {
            // The loop runs inside isThereInternetConnection's true branch only; its handling of
            // the emitter otherwise is in NetworkChecker.
            if (isThereInternetConnection(e)) {

                for (int i = 0; i < memberIds.size(); i++) {
                    // A return of 0 counts as success and the same address is written to the local
                    // contacts database; any other value is emitted as AceException(err). With an
                    // empty memberIds list the loop emits nothing.
                    int err = ContactsClient.get().modifyUserEmail(memberIds.get(i), pushMail);
                    if (err == 0) {
                        ServiceLocator.getInstance().getContactsDbManager().updateUserEmail(memberIds.get(i), pushMail);
                        e.onComplete();
                    } else {
                        e.onError(new AceException(err));
                    }
                }
            }
        });
    }

    @Override
    public Observable<Long> createConversation(Context context, List<IUserVo> list, String title, int type, long talkId) {
        // Copies only uid and name from each IUserVo into a UserVo, since the IM data source takes
        // UserVo objects.
        ArrayList<IUserVo> userBeens = new ArrayList<>();
        for (IUserVo b : list) {
            UserVo u = new UserVo();
            u.uid = b.getUserId();
            u.name = b.getName();
            userBeens.add(u);
        }

        // The observable comes straight from the IM data source; the title is passed on and the
        // two trailing arguments are fixed at 0.
        return AppDataManager.getInstance().getImDataSource().createGroupObservable(userBeens, title, 0, 0);
    }


    @Override
    public String formatMail(String mail) {
        return PersonDetailActions.stripQuotes(mail);
    }

    @Override
    public String[] getSelectFileData(Intent data, int requestCode) {
        String[] paths = null;
        // Each request code picks the result extra its selector writes: 10001 and 10004 match the
        // picture and video selectors launched from showAddAttachmentDialog. Any other code
        // returns null.
        switch (requestCode) {
            case 1001:
                paths = data.getStringArrayExtra("paths");
                break;
            case 10001:
                paths = data.getStringArrayExtra("bitmapUrls");
                break;
            case 10004:
                paths = data.getStringArrayExtra("VideoUrls");
                break;
        }

        return paths;
    }

    @Override
    public <T> T getSelectPersonExtraData(Intent data) {
        // The extra is returned as whatever T the caller assigns it to, so a wrong target type
        // only fails at the caller's cast.
        return IntentWrapper.getExtra(data, "userList");
    }

    @Override
    public void goYban(Activity activity, List<IUserVo> list, IUserVo creator, String title, String beginDate, String endDate, String extra, boolean showPre) {
        TeamRemindHelper.openTeamRemind(activity, list, creator, title, beginDate, endDate, extra, showPre);
    }

    @Override
    public boolean haveDisk() {
        // Decides whether the cloud disk item appears in showAddAttachmentDialog.
        return AppDataManager.getInstance().getAppBadgeSource().hasApp("1");
    }

    @Override
    public void notifyMail(PendingIntent pendingIntent, String ticker, String title, String text) {
        // Posts under the fixed id that cancelMailNotification clears, so a new mail notification
        // replaces the previous one.
        NotificationHelper.notifyIfEnabled(0x7ffffff7,
                NotificationHelper.showNotification(pendingIntent, "chat", R.mipmap.logo, null, ticker, title, text, true));
    }


    @Override
    public void reSendMsgSuccess(boolean isSuccess) {
        // On success the mail conversation is refreshed before the badge is posted, so EventBus
        // subscribers see updated status.
        if (isSuccess) {
            updateMailConversation();

            // 功能：本地事件：邮件发送成功！
            Badge badge = new Badge(7);
            // The same badge code goes both to EventBus subscribers and to ChatNotifier, keeping
            // the in-app event and the status-bar text in step.
            EventBus.getDefault().post(badge);

            // 功能：状态栏通知，发送成功！
            ChatNotifier.showSendResultNotification(badge.code);
        } else {
            // 功能：本地事件：邮件发送失败！
            Badge badge = new Badge(4);
            // Failure uses code 4 instead of 7; the notifier gets the same code, as
            // notifyMail(int) would.
            EventBus.getDefault().post(badge);

            // 功能：状态栏通知，发送失败！
            ChatNotifier.showSendResultNotification(badge.code);
        }
    }

    @Override
    public void refreshMail(boolean isSuccess, String result, long sendTime, String nick) {
        MessageVo mailMsg = new MessageVo();
        // Type 11 is the same message type sendIMMsg uses for mail pushes; status 0 marks a sent
        // mail and 2 a failed one.
        mailMsg.type = 11;
        mailMsg.content = result;
        mailMsg.status = isSuccess ? 0 : 2;
        mailMsg.sendTime = sendTime;
        mailMsg.name = nick;

        AppDataManager.getInstance().getImDataSource().saveMessage(mailMsg);
    }

    @Override
    public void refreshMailUnReadCount(int count) {
        AppDataManager.getInstance().getImDataSource().refreshMailUnReadCount(count);
    }

    @Override
    public Pair<String, String> selectDiskFileData(Intent data) {
        // Returns null when the extra is missing, or when it is present but null (via
        // getFilePathAndName).
        if (data.hasExtra("diskFileInfoVo")) {
            return getFilePathAndName((DiskFileInfoVo) data.getSerializableExtra("diskFileInfoVo"));
        }
        return null;
    }

    private Pair<String, String> getFilePathAndName(DiskFileInfoVo diskFileInfoVo) {
        if (diskFileInfoVo != null) {
            // The pair is (full path, display name).
            return new Pair<>(diskFileInfoVo.getFilePath(), diskFileInfoVo.name);
        }

        return null;
    }

    @Override
    public void sendIMMsg(String msg, List<String> bccs) {
        // A null or empty BCC list sends nothing.
        if (bccs == null || bccs.isEmpty()) {
            return;
        }

        String userName = UserSession.getInstance().getMyName();
        for (String to : bccs) {
            // Addresses with no matching contact are skipped silently; only the first contact with
            // that email receives the message.
            UserVo u = ServiceLocator.getInstance().getContactsDbManager().findFirstUserByEmail(to);
            if (u != null) {
                ImMessage imMessage = new ImMessage();
                // The sequence id is the current time in milliseconds, so recipients handled
                // within the same millisecond share a seq id.
                imMessage.setSeqId(System.currentTimeMillis());
                imMessage.setType(11);
                imMessage.setUserName(userName);
                try {
                    // Java always supports UTF-8, so the catch below is not reached in practice.
                    // The message is encoded before the self check, so the current user is skipped
                    // only after encoding.
                    imMessage.setMessage(msg.getBytes("UTF-8"));
                    String uid = String.valueOf(u.uid);
                    // Compares the contact uid as a string with the session user id so the sender
                    // never pushes to themselves.
                    if (uid.equals(UserSession.getInstance().getUserId())) {
                        continue;
                    }

                    // 异步发送：不用管
                    SingleChatClient.get().async_sendMsg(uid, 11, PackBuffer.pack(imMessage), false, false, "", null);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void showAddAttachmentDialog(final Activity activity, int type, int count) {
        // Items are built at call time, so the disk entry is present only when haveDisk() is true
        // and indices shift. For example, without disk, index 2 is the single-file item.
        final ArrayList<String> items = new ArrayList<String>();
        items.add(activity.getString(R.string.mail_att_photo));
        items.add(activity.getString(R.string.dialog_type_video));
        // haveDisk is looked up through the router's "app" service, not called on this instance.
        if (Router.getService(MailServiceApi.class, "app").haveDisk()) {
            items.add(activity.getString(R.string.my_disk1));
        }
        items.add(activity.getString(R.string.single_file));
        String[] strings = items.toArray(new String[items.size()]);
        // A one-element array lets the anonymous listener reach the dialog, which is only assigned
        // after the ListDialog constructor returns.
        final ListDialog[] dialogHolder = new ListDialog[1];
        mDialogAddAttachments = new ListDialog(activity, strings, new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                // Dispatch compares label text, not position, because the item list changes with
                // disk availability.
                if (items.get(arg2).equals(activity.getString(R.string.mail_att_photo))) {
                    // Request code 10001 with up to 9 pictures; getSelectFileData reads the result
                    // from "bitmapUrls".
                    MultiPictureSelectorActivity.launchWithAnimation(activity, 0,
                            10001, 9, false);
                } else if (items.get(arg2).equals(
                        activity.getString(R.string.dialog_type_video))) {
                    // Request code 10004 with up to 9 videos; the result comes back under
                    // "VideoUrls".
                    MultiVideoSelectorActivity.launchPictureSelector(activity, 10004, 9);
                } else if (items.get(arg2).equals(
                        activity.getString(R.string.my_disk1))) {
                    DotClickReporter.report(UsageEvents.emailAttachmentfromcloudClick);
                    // The disk picker opens only after the "firstasyncsuccess" preference has been
                    // set true; until then the user gets a toast and nothing is launched.
                    if (PrefsHelper.getInstance().getBoolean("firstasyncsuccess")) {
                        DiskSelectDirOrFileActivity.startSelectShare(activity, type);
                    } else {
                        ToastUtils.showTextToast(activity, activity.getResources().getString(R.string.disk_is_preparing));
                    }
                } else if (items.get(arg2).equals(activity.getString(R.string.single_file))) {
                    // The caller's count is passed to the single-file picker unchanged.
                    DiskUploadSelectActivity.startWithType(activity, 0, count);
                }
                // Dismisses the dialog this listener belongs to, even if a later call has replaced
                // mDialogAddAttachments.
                dialogHolder[0].dismiss();
            }
        });
        dialogHolder[0] = mDialogAddAttachments;
        // The dialog was just created, so this check only guards against show() being called on an
        // already showing instance.
        if (!mDialogAddAttachments.isShowing())
            mDialogAddAttachments.show();
    }

    @Override
    public void startCallPhone(Activity activity, List<IUserVo> list) {
        TeamRemindHelper.startPhoneCall(activity, list);
    }

    @Override
    public void startReader(Context context, String filepath, String fileName, long fileSize) {
        DownloadFileActivity.startFromLocalFile(context, filepath, fileName, fileSize);
    }

    @Override
    public void updateMailConversation() {
        // The mail status is updated only when a conversation with id "3" exists in the IM data
        // source and a "mail" MailApi is registered.
        if (AppDataManager.getInstance().getImDataSource().getConversation("3") != null) {
            MailApi mailApi = Router.getService(MailApi.class, "mail");
            if (mailApi != null) {
                mailApi.updateStatus();
            }
        }

    }

    @Override
    public void notifyMail(int resultCode) {
        // Shows the send-result notification for a code supplied by the caller, with no EventBus
        // post.
        ChatNotifier.showSendResultNotification(resultCode);
    }

}
