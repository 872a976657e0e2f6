/*
 * Shows one mail message in full: its header (subject, sender, time, recipients), its HTML body in
 * a web view, and a list of its non-inline attachments, together with reply, forward, delete,
 * flag, reminder and contact actions. onCreate calls initData, which parses the intent extras,
 * loads the message with its body, fills the header, and starts a background task that renders the
 * body; after that it fetches missing inline parts and reloads the body. Fields such as message,
 * uid, folderName, account, attachmentIndexes and switchBeans are set by these steps and read
 * later by the click handlers, so parseIntent has to run before initViews. Moving to the previous
 * or next mail does not start a new activity: it posts a rewritten intent to the handler, which
 * reruns initData. Contact actions first look up every header address as an org user on a
 * background thread, then pass the cached users to chat, call or the youban flow.
 */
package com.belrebex.mail.activity.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fsck.k9.mail.Address;
import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.Part;
import com.fsck.k9.mail.internet.MessageExtractor;
import com.fsck.k9.mail.internet.MimeUtility;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.model.MailShareVO;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.base.core.utils.WifiUtils;
import com.belrebex.base.core.widget.dialog.ClickableItem;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.dialog.ListDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.event.Badge;
import com.belrebex.component.thread.task.BackgroundTask;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.scrollview.ScrollListView;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.R2;
import com.belrebex.mail.activity.MailBaseActivity;
import com.belrebex.mail.activity.detail.adapter.AttachmentAdapter;
import com.belrebex.mail.extract.AttachmentInfo2;
import com.belrebex.mail.extract.AttachmentPart;
import com.belrebex.mail.extract.AttachmentPartFactory;
import com.belrebex.mail.extract.MailMessage;
import com.belrebex.mail.helper.HtmlUtils;
import com.belrebex.mail.helper.MailHelper;
import com.belrebex.mail.helper.MailTextUtils;
import com.belrebex.mail.helper.MailUtils;
import com.belrebex.mail.manager.MailManager;
import com.belrebex.mail.manager.MailSettings;
import com.belrebex.mail.message.InsertableHtmlContent;
import com.belrebex.mail.message.SimpleMessageFormat;
import com.belrebex.mail.other.InlineResourceWebViewClient;
import com.belrebex.mail.other.MailWebView;
import com.belrebex.mail.other.NonLockingScrollView;
import com.belrebex.mail.util.AddressValidator;
import com.belrebex.mail.vo.MessageViewInfo;
import com.belrebex.mail.vo.PeopleListVo;
import com.belrebex.mail.vo.ScheduleAttach;
import com.belrebex.mail.vo.SwitchBean;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.service.MailServiceApi;
import com.belrebex.router.service.MemoApi;
import com.belrebex.router.service.OrgApi;

import de.greenrobot.event.EventBus;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.htmlparser.jericho.Element;
import net.htmlparser.jericho.Source;

import org.apache.commons.io.IOUtils;

/**
 * Depends on inherited helpers (the createRequest* task runners,
 * showProgressDialog/hideProgressDialog, isActivityFinished, cancelTask, setupBaseViews and the
 * base onClick). Every bound view listener set in initViews routes back into this class's onClick.
 */
public class MailDetailActivity extends MailBaseActivity {
    @BindView(R2.id.fontMail) FontIcon fontMail;
    @BindView(R2.id.quick_send) Button quickSend;
    @BindView(R2.id.start_view) View topBar;
    @BindView(3221) MailWebView mailDetailWebview;
    @BindView(R2.id.detail_scrollview) NonLockingScrollView detailScrollview;
    @BindView(R2.id.nextMail) FontIcon nextMail;
    @BindView(R2.id.action_phone) View actionPhone;
    @BindView(R2.id.action_chat) View actionChat;
    @BindView(R2.id.action_youban) View actionYouban;
    @BindView(R2.id.set_unread) View barSetUnread;
    @BindView(R2.id.reply_quick) View barReplyQuick;
    @BindView(R2.id.reply_or_forward) View barReplyOrForward;
    @BindView(2846) View bottomLine;
    @BindView(3204) LinearLayout llAttachment;
    @BindView(3218) ScrollListView lvMailDetailAttachment;
    @BindView(R2.id.progress_mail) ProgressBar progressMail;
    @BindView(3032) EditText etMailDetailRestore;
    @BindView(R2.id.delete_mail) View barDeleteMail;
    @BindView(3641) TextView tvMailDetailAttachmentBottom;
    @BindView(R2.id.tv_mail_detail_attachment_top) TextView tvMailDetailAttachmentTop;
    @BindView(R2.id.tv_mail_detail_send) TextView tvMailDetailSend;
    @BindView(3647) TextView tvMailDetailSubject;
    @BindView(3648) TextView tvMailDetailTime;
    @BindView(3643) FontIcon tvMailDetailAttachmentTopFont;
    @BindView(R2.id.tv_mail_detail_star) ImageView tv_mail_detail_star;
    @BindView(R2.id.tv_mail_detail_all_people) TextView tvMailDetailAllPeople;
    @BindView(R2.id.schedule_mail) View schedule_mail;
    @BindView(R2.id.webViewDivider) View webViewDivider;

    /**
     * Assigned in initData on every (re)load. Some code paths call MailManager.getInstance()
     * directly instead of going through this field.
     */
    private MailManager mailManager;
    /**
     * Replaced on each showMessageContent and built from the current container's root part, so the
     * web view resolves inline resources of the message being shown.
     */
    private InlineResourceWebViewClient webViewClient;

    /**
     * Stays null until the first loadMessageContent background run finishes. buildShareVo and
     * downloadAttachments check it before reading containers.get(0).
     */
    private MessageViewInfo messageViewInfo;

    /**
     * Body HTML of the first container. It is set by showMessageContent and again by
     * reloadMessage, and buildShareVo scans it for cid images.
     */
    private String htmlContent;

    //for dialog
    private ListDialog replyForwardDialog;
    /**
     * Rebuilt on every quick-reply tap. Each item callback dismisses it, including the custom
     * dialog's confirm and cancel.
     */
    private ListDialog replyMenuDialog;

    /**
     * 设置头部信息
     * 发件人 主题 抄送人
     */
    private Address[] fromAddresses, toAddresses, ccAddresses;
    /**
     * Never empty after loadMessageDetails, because an empty subject is replaced by the no-subject
     * string. It is used as the title for call, chat and youban.
     */
    private String subject;
    /**
     * Always loaded with its body through getMessageWithBody. It is reassigned by openAttachment,
     * refreshAttachments and reloadMessage so that fetched parts become visible.
     */
    private MailMessage message;

    /**
     * Set just before each sendQuickReply call, which reads it on the background thread.
     */
    private String replyContent;
    /**
     * Together with account, these identify the message to load. The prev/next handlers overwrite
     * uid at once, before the delayed intent is parsed, so repeated taps step from the new
     * position.
     */
    private String uid, folderName;
    private Account account;
    /**
     * Built in loadMessageDetails as sender, then To, then Cc addresses, in that order and with
     * duplicates kept. queryPeople looks up each entry.
     */
    private List<String> allEmails;
    private IUserVo currentUser;
    /**
     * Parsed from the session user id in parseIntent. It is used to drop the current user from
     * user maps and result lists.
     */
    private long myUserId;

    /**
     * Holds the new star state worked out by toggleFlag, and is sent in the badge once the server
     * update succeeds.
     */
    private boolean flagged = false;

    /**
     * Positions, in the first container's attachment list, of the parts that have no Content-ID.
     * Adapter row n maps to attachments.get(attachmentIndexes.get(n)). Example: attachments
     * [inline image, pdf, doc] give [1, 2], so tapping row 0 opens the pdf.
     */
    private List<Integer> attachmentIndexes;
    /**
     * Adapter position of the last tapped attachment row. openAttachment turns it into a real
     * index through attachmentIndexes.
     */
    private int selectedAttachment;
    /**
     * 获得quote
     */
    private InsertableHtmlContent quotedContent;

    /**
     * Message what==1 carries the intent for the previous or next mail. It replaces the activity
     * intent and reruns initData on the main thread. Returning false tells the Handler the
     * callback did not consume the message.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override public boolean handleMessage(Message msg) {
            if (msg != null && msg.what == 1) {
                final Object obj = msg.obj;
                if (obj instanceof Intent) {
                    Intent newIntent = (Intent) obj;
                    setIntent(newIntent);
                    initData();
                }
            }

            return false;
        }
    });

    /**
     * 生成分享的mail
     */
    private MailShareVO buildShareVo() {
        // Builds the payload for sharing this mail into chat and the people list. Any exception,
        // such as a message without a sender or without a sent date, is logged and null is
        // returned.
        try {
            fromAddresses = message.getFrom();
            // The id is the MD5 of first sender address + uid + folder name, with the sent time in
            // milliseconds appended as decimal digits. The same mail in the same folder therefore
            // always gets the same id.
            String id = Md5Utils.stringMd5(fromAddresses[0].getAddress() + message.getUid() + message.getFolder().getName()) + message.
                    getSentDate().getTime();
            String name = getDisplayName(fromAddresses[0]);
            String sender = fromAddresses[0].getAddress();
            String html = htmlContent;
            String subject = message.getSubject();
            String summary = message.getPreviewText();
            long time = message.getSentDate().getTime();
            MailShareVO shareVo = new MailShareVO(id, name, sender, html, subject, summary, time);
            // Images are only attached when a parsed view container exists. Otherwise the share
            // carries HTML and summary only.
            if(messageViewInfo != null && messageViewInfo.containers != null && messageViewInfo.containers.size() > 0) {
                // Parses the body with the Jericho parser and keeps, in document order, every img
                // src that starts with "cid", meaning images embedded in the message.
                Source htmlSource = new Source(htmlContent);
                List<Element> elements = htmlSource.getAllElements("img");
                List<String> imgs = new ArrayList<>();
                for(Element element: elements) {
                    String fileName = element.getAttributeValue("src");
                    if(!TextUtils.isEmpty(fileName) && fileName.startsWith("cid"))
                        imgs.add(fileName);
                }

                List<AttachmentInfo2> attachments = messageViewInfo.containers.get(0).attachments;
                if(attachments != null && attachments.size() > 0) {
                    int count = 0;
                    ArrayList<DiskVo> diskVos = new ArrayList<>();
                    // Pairs attachments with cid images by position and stops once the image count
                    // is reached. Example: two cid images and three attachments copy only the
                    // first two attachments, named after the two src values.
                    for(AttachmentInfo2 attachmentInfo : attachments) {
                        if(count >= imgs.size())
                            break;
                        InputStream is = context.getContentResolver().openInputStream(attachmentInfo.uri);
                        // The target file name is the MD5 of the attachment URI inside the app
                        // files directory, so sharing the same attachment again overwrites the
                        // same file.
                        File dst = new File(com.belrebex.component.util.FileUtils.getFilesPath(this), Md5Utils.stringMd5(attachmentInfo.uri.
                                toString()));
                        com.belrebex.component.util.FileUtils.inputstreamtofile(is, dst);
                        // A copy that did not produce a file is left out, but count still
                        // advances, so the next attachment pairs with the next image.
                        if(dst.exists()) {
                            DiskVo diskVo = new DiskVo();
                            diskVo.setFileName(imgs.get(count));
                            diskVo.setFilePath(dst.getAbsolutePath());
                            diskVos.add(diskVo);
                        }
                        count++;
                    }
                    shareVo.images = diskVos;
                }
            }

            return shareVo;
        } catch (Exception e) {
            LogUtils.error("com/fsck/k9/mail", "getMailShareVO error ", e);
            return null;
        }
    }

    /**
     * Finds the current uid in the list passed in from the mail list and returns its neighbour.
     * Example: list [a, b, c] with uid b gives c for next and a for previous; with uid c, next
     * gives null.
     */
    private SwitchBean findSwitchBean(boolean next) {
        if (uid == null || switchBeans == null || switchBeans.size() == 0) {
            return null;
        }

        int position = -1;
        SwitchBean before = null;
        SwitchBean more = null;
        for (int i = 0; i < switchBeans.size(); i++) {
            SwitchBean b = switchBeans.get(i);
            if (uid.equals(b.uid)) {
                position = i;
                break;
            }
        }
        // 当前邮件不在列表中时没有上一封或下一封
        if (position < 0) {
            return null;
        }
        if (position > 0) {
            before = switchBeans.get(position - 1);
        }
        if (position + 1 < switchBeans.size()) {
            more = switchBeans.get(position + 1);
        }

        if (next) {
            return more;
        }

        return before;
    }

    /**
     * get non-inline attachments
     */
    private List<AttachmentInfo2> getNonInlineAttachments(List<AttachmentInfo2> attachmentInfos) {
        // Null or empty input is returned as is, not as a new list.
        if (attachmentInfos == null || attachmentInfos.size() == 0) {
            return attachmentInfos;
        }
        List<AttachmentInfo2> infos = new ArrayList<>();
        for (AttachmentInfo2 attachmentInfo : attachmentInfos) {
            // Keeps entries with a part and no Content-ID, that is, parts not referenced from the
            // body. Order is kept so rows line up with attachmentIndexes.
            if (attachmentInfo != null && attachmentInfo.part != null && attachmentInfo.part.getContentId() == null) {
                infos.add(attachmentInfo);
            }
        }

        return infos;
    }

    /**
     * Find the attachments in the message that we have not added to the
     * content yet.
     */
    private int collectAttachmentIndexes() {
        // Clears the list first so repeated calls never add to it twice. The view info is rebuilt
        // from message here, apart from the messageViewInfo field, and the number of non-inline
        // attachments is returned.
        if (this.attachmentIndexes == null) {
            this.attachmentIndexes = new ArrayList<>();
        } else {
            this.attachmentIndexes.clear();
        }

        if (message == null) {
            return 0;
        }

        int attachments = 0;
        try {
            MessageViewInfo messageViewInfo = AttachmentPartFactory.buildMessageViewInfo(this, message);
            // Takes the first container only. An exception other than MessagingException, such as
            // an empty container list, propagates to the caller.
            MessageViewInfo.MessageViewContainer messageViewContainer = messageViewInfo.containers.get(0);
            if (messageViewContainer == null) {
                return 0;
            }

            if (messageViewContainer.attachments == null) {
                return 0;
            }

            int size = messageViewContainer.attachments.size();
            for (int index = 0; index < size; index++) {
                if (messageViewContainer.attachments.get(index).part.getContentId() == null) {
                    this.attachmentIndexes.add(index);
                    attachments++;
                }
            }
        } catch (MessagingException e) {
            e.printStackTrace();
        }

        return attachments;
    }

    /**
     * 获取多人
     */
    private List<IUserVo> getRecipientUsers(boolean addoneself) {
        // Returns the users that queryPeople resolved, without duplicates by userId. Order follows
        // HashMap iteration, not header order.
        List<IUserVo> users = new ArrayList<>();

        Map<Long, IUserVo> userMap = getUserMap();

        if (!addoneself) {
            userMap.remove(myUserId);
        }

        users.addAll(userMap.values());
        return users;
    }

    /**
     * Keyed by email address and filled by queryPeople's background lookups.
     */
    private Map<String, IUserVo> userCache = new HashMap<>();

    /**
     * Re-keys the cache by userId, so two addresses that belong to the same user collapse into one
     * entry; the last one iterated wins.
     */
    private Map<Long, IUserVo> getUserMap() {
        Map<Long, IUserVo> userMap = new HashMap<>();
        for (Map.Entry<String, IUserVo> entry : userCache.entrySet()) {
            IUserVo user = entry.getValue();
            userMap.put(user.getUserId(), user);
        }

        return userMap;
    }

    /**
     * Loads the message on the calling thread. Any failure is thrown to initData, which finishes
     * the activity.
     */
    private void initViews() throws Exception {
        message = MailManager.getInstance().getMessageWithBody(account, folderName, uid);
        if (message.isSet(Flag.FLAGGED)) {
            tv_mail_detail_star.setVisibility(View.VISIBLE);
        } else {
            tv_mail_detail_star.setVisibility(View.GONE);
        }

        // Posts a Badge of kind 15 named by this uid on the EventBus so subscribers learn which
        // message was opened.
        Badge mailBadge = new Badge(15);
        mailBadge.name  = uid;
        EventBus.getDefault().post(mailBadge);

        // Marks the message seen on the server only if it is not already. The plain BackgroundTask
        // ignores the result.
        if (!message.isSet(Flag.SEEN)) {
            mailManager.setMessageSeen(account, message.getFolder().getName(), uid, new BackgroundTask<Void>());
        }

        // Fills the header fields and then starts the asynchronous body load.
        loadMessageDetails();
        webViewDivider.setVisibility(View.VISIBLE);

        tvMailDetailSend.setOnClickListener(this);

        tvMailDetailAllPeople.setOnClickListener(this);
        quickSend.setOnClickListener(this);
        tvMailDetailAttachmentTop.setOnClickListener(this);
        actionPhone.setOnClickListener(this);
        actionChat.setOnClickListener(this);
        actionYouban.setOnClickListener(this);
        barSetUnread.setOnClickListener(this);
        barReplyQuick.setOnClickListener(this);
        barReplyOrForward.setOnClickListener(this);
        barDeleteMail.setOnClickListener(this);
        schedule_mail.setOnClickListener(this);
        nextMail.setOnClickListener(this);
        fontMail.setOnClickListener(this);
        // Both navigation buttons are disabled at the ends of the list, or when the current uid is
        // not in it.
        if (findSwitchBean(true) == null) {
            nextMail.setEnabled(false);
        } else {
            nextMail.setEnabled(true);
        }
        if (findSwitchBean(false) == null) {
            fontMail.setEnabled(false);
        } else {
            fontMail.setEnabled(true);
        }
        etMailDetailRestore.addTextChangedListener(new TextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Only changes colours to show whether the quick-reply box has text. The send button
            // still checks the trimmed text itself.
            @Override public void afterTextChanged(Editable s) {
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    bottomLine.setBackgroundColor(getResources().getColor(R.color.c_gray2));
                    quickSend.setTextColor(getResources().getColor(R.color.c_gray2));
                } else {
                    bottomLine.setBackgroundColor(getResources().getColor(R.color.c_brand));
                    quickSend.setTextColor(getResources().getColor(R.color.c_brand));
                }
            }
        });
    }

    /**
     * Only AttachmentPart parts can be cast in buildDownloadObservable to get their message for
     * fetching.
     */
    private boolean isMessageAttachment(AttachmentInfo2 attachment) {
        return attachment.part instanceof AttachmentPart;
    }

    /**
     * A null body means the part's content has not been fetched yet.
     */
    private boolean isBodyEmpty(AttachmentInfo2 attachment) {
        return attachment.part.getBody() == null;
    }

    /**
     * Load the message with the given message reference.
     */
    private void loadMessageContent() {
        // A one-element array lets the anonymous task pass the container from doInBackground to
        // onSuccess.
        final MessageViewInfo.MessageViewContainer[] messageViewContainer = { null };
        // This title matches one that onDestroy cancels.
        createRequestWithTitle("loadMessageContent", "loadMessageContent", 1, new BackgroundTask<Void>() {
            @Override public Void doInBackground() throws Exception {
                // Written on the background thread and read later on the main thread by
                // buildShareVo and downloadAttachments.
                messageViewInfo = AttachmentPartFactory.buildMessageViewInfo(MailDetailActivity.this, message);
                messageViewContainer[0] = messageViewInfo.containers.get(0);
                return super.doInBackground();
            }

            // Renders the body first, then fetches missing inline parts without a progress dialog.
            @Override public void onSuccess(Void aVoid) {
                if (messageViewContainer[0] != null) {
                    try {
                        showMessageContent(messageViewContainer[0]);
                    } catch (MessagingException e) {
                        e.printStackTrace();
                    }
                }

                downloadAttachments(false);
                super.onSuccess(aVoid);
            }

            @Override public void onException(Throwable e) {
                // On failure only a server-failure toast is shown and the body area is left as it
                // was.
                ToastUtils.showTextToast(MailDetailActivity.this, getString(R.string.req_server_fail));
                super.onException(e);
            }
        });
    }

    /**
     * Runs only when the message is not flagged as fully downloaded and a parsed container is
     * available. After every part has been tried, reloadMessage renders the body again with the
     * fetched inline content.
     */
    private void downloadAttachments(boolean showProgress) {
        if (message != null && !message.isSet(Flag.X_DOWNLOADED_FULL) && messageViewInfo != null && messageViewInfo.containers != null
                && messageViewInfo.containers.size() > 0) {
            MessageViewInfo.MessageViewContainer[] messageViewContainer = { messageViewInfo.containers.get(0) };
            if (messageViewContainer[0] != null) {

                if (messageViewContainer[0] == null || messageViewContainer[0].attachments == null) {
                    return;
                }

                int size = messageViewContainer[0].attachments.size();
                if (size == 0)
                    return;
                if (showProgress) {
                    showProgressDialog();
                }

                // The fetching runs through RxSchedulers' IO transformer. Errors are ignored, and
                // only completion triggers the reload.
                buildDownloadObservable(messageViewContainer[0], size).compose(RxSchedulers.applyIoCompletable()).subscribe(new CompletableObserver() {
                    @Override public void onSubscribe(Disposable d) {

                    }

                    @Override public void onComplete() {
                        reloadMessage();
                    }

                    @Override public void onError(Throwable e) {

                    }
                });
            }
        }
    }

    /**
     * Fetches parts one after another. Each failure is swallowed so one bad part does not stop the
     * rest, and the loop stops fetching as soon as the activity is finished.
     */
    private Completable buildDownloadObservable(MessageViewInfo.MessageViewContainer messageViewContainer, int size) {
        return Completable.create(emitter -> {
            for (int index = 0; index < size; index++) {
                AttachmentInfo2 attachment = messageViewContainer.attachments.get(index);
                if (shouldDownloadPart(attachment) && !isActivityFinished()) {
                    MailMessage messageToShow = ((AttachmentPart) attachment.part).getMessage();
                    try {
                        mailManager.getInstance().fetchAttachmentPart(account, messageToShow, attachment.part, null);
                    } catch (Exception e1) {

                    }
                }
            }
            emitter.onComplete();
        });
    }

    /**
     * Selects inline parts (with a Content-ID) whose body is still missing and which are
     * AttachmentParts, i.e. body images not yet downloaded.
     */
    private boolean shouldDownloadPart(AttachmentInfo2 attachment) {
        return attachment.part.getContentId() != null && isBodyEmpty(attachment) && isMessageAttachment(attachment);
    }

    /**
     * The order is needed: parseIntent supplies account, uid and folder, and initViews needs them
     * and the manager. Any initViews failure finishes the activity, but the reminder check below
     * still runs.
     */
    private void initData() {
        parseIntent();
        setupBaseViews();
        mailManager = MailManager.getInstance();

        try {
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }

        // The reminder button is hidden for folder types 3 to 6 as returned by
        // MailHelper.getFolderType. Nothing in this class makes it visible again.
        int folderType = MailHelper.getFolderType(folderName);
        if (folderType == 3
                || folderType == 4
                || folderType == 5
                || folderType == 6) {

            schedule_mail.setVisibility(View.GONE);
        }

    }

    /**
     * Sends the quick reply in the background and moves the progress bar from 0 to 50 to 100.
     */
    private void sendQuickReply() {

        createRequestWithTitle("mailTask", "sendMail", 2, new BackgroundTask<Void>() {
            @Override public void onStart() {
                progressMail.setVisibility(View.VISIBLE);
                progressMail.setProgress(0);
                super.onStart();
            }

            @Override public void onProgress(long percentage, long position, Object... params) {
                progressMail.setProgress((int) position);
                super.onProgress(percentage, position, params);
            }

            @Override public Void doInBackground() throws Exception {

                publishProgress(0, 50);
                String value = "";
                // Strips a leading prefix with SUBJECT_PREFIX_PATTERN, then adds the localized
                // reply prefix unless the text already starts with "re:" (any case) or that
                // prefix. Example: "Plan" becomes reply_pre + "Plan". An empty subject view gives
                // an empty subject.
                if (!TextUtils.isEmpty(tvMailDetailSubject.getText().toString())) {
                    value = MailWriteActivity.SUBJECT_PREFIX_PATTERN.matcher(tvMailDetailSubject.getText().toString()).replaceFirst("");

                    if (!value.toLowerCase(Locale.US).startsWith("re:") && !value.startsWith(getString(R.string.reply_pre))) {
                        value = getString(R.string.reply_pre) + value;
                    }
                }

                MailSettings mMailSettings = new MailSettings(account);
                // When the account settings ask for replying with a quote, the original is quoted
                // in HTML with the prefix style. An exception while quoting is printed and the
                // send still goes ahead.
                if (mMailSettings.isReplying()) {

                    try {
                        String text = getMessageText(message, SimpleMessageFormat.HTML);
                        quotedContent = MailHelper
                                .buildQuotedHtml(MailDetailActivity.this, message, text, MailWriteActivity.QuoteStyle.PREFIX);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The reply goes only to the original sender addresses, not to other To or Cc
                    // recipients.
                    MailManager.getInstance()
                            .composeAndSend(MailDetailActivity.this, value, replyContent, account, message.getFrom(), quotedContent, true);
                } else {
                    MailManager.getInstance().composeAndSend(MailDetailActivity.this, value, replyContent, account, message.getFrom(), null, true);
                }

                publishProgress(0, 100);

                return super.doInBackground();
            }

            @Override public void onSuccess(Void aVoid) {
                // The toast appears only while the activity is alive. The progress bar is hidden
                // in every case.
                if (!isFinishing()) {
                    ToastUtils.showResToast(MailDetailActivity.this, R.string.send_sms_success);

                }
                progressMail.setVisibility(View.GONE);
                super.onSuccess(aVoid);
            }

            @Override public void onException(Throwable e) {
                if (!isFinishing()) {
                    ToastUtils.showResToast(MailDetailActivity.this, R.string.send_sms_fail);
                }
                progressMail.setVisibility(View.GONE);
                super.onException(e);
            }
        });
    }

    /**
     * 如果有我自己的在多人中则remove掉
     */
    private ArrayList<IUserVo> removeSelf(ArrayList<IUserVo> userVoList) {
        // Removes at most one entry, the first whose uid equals myUserId. The list passed in is
        // changed in place and returned.
        for (int i = 0; i < userVoList.size(); i++) {
            if (Long.valueOf(userVoList.get(i).getUid()) == myUserId) {
                userVoList.remove(i);
                break;
            }
        }

        return userVoList;
    }

    /**
     * The star view is updated before the server call. flagged is the inverse of the message's
     * current FLAGGED state.
     */
    private void toggleFlag(final Flag flag) {
        flagged = !message.isSet(Flag.FLAGGED);
        if (flagged) {
            tv_mail_detail_star.setVisibility(View.VISIBLE);
        } else {
            tv_mail_detail_star.setVisibility(View.GONE);
        }

        createRequestWithTitle("mailTask", "setFlag", 2, new BackgroundTask<Void>() {
            @Override public Void doInBackground() throws Exception {
                mailManager.toggleFlag(message.getAccount(), message, folderName, flag);
                return super.doInBackground();
            }

            @Override public void onSuccess(Void aVoid) {
                // A Badge of kind 12 tells subscribers the uid and its new star state once the
                // toggle has succeeded.
                Badge mailBadge = new Badge(12);
                mailBadge.name  = message.getUid();
                mailBadge.enabled = flagged;
                EventBus.getDefault().post(mailBadge);
            }

            @Override public void onException(Throwable e) {
                super.onException(e);
            }
        });
    }

    /**
     * Both callers finish the activity right after this call, so the progress dialog callbacks may
     * run while the activity is closing.
     */
    private void markUnread() {
        try {
            mailManager.markMessageAsUnread(account, message, folderName, new BackgroundTask<Void>() {
                @Override public void onStart() {
                    showProgressDialog();
                }

                @Override public void onFinish() {
                    hideProgressDialog();
                }

                @Override public void onSuccess(Void aVoid) {
                    // A Badge of kind 1 with the uid is posted once the server has marked the
                    // message unread.
                    Badge mailBadge = new Badge(1);
                    mailBadge.name  = message.getUid();
                    EventBus.getDefault().post(mailBadge);
                }

                @Override public void onException(Throwable e) {
                    hideProgressDialog();
                }
            });
        } catch (MessagingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Built once and reused. Positions 0, 1 and 2 map to reply, reply all and forward, following
     * the order of the reply_or_forward string array.
     */
    private void showReplyOrForwardMenu() {
        if (replyForwardDialog == null) {
            replyForwardDialog = new ListDialog(this, getResources().getStringArray(R.array.reply_or_forward),
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            switch (position) {
                                case 0:
                                    DotClickReporter.report(UsageEvents.emailDetailpageRepliybuttonClick);
                                    MailWriteActivity.reply(MailDetailActivity.this, account, message, false, null);
                                    break;
                                case 1:
                                    DotClickReporter.report(UsageEvents.emailDetailpageRepliyallbuttonClick);
                                    MailWriteActivity.reply(MailDetailActivity.this, account, message, true, null);
                                    break;
                                case 2:
                                    DotClickReporter.report(UsageEvents.emailDetailpageForwardbuttonClick);
                                    MailWriteActivity.forward(MailDetailActivity.this, account, message, null);
                                    break;
                            }

                            replyForwardDialog.dismiss();
                        }
                    });
        }

        if (!replyForwardDialog.isShowing()) {
            replyForwardDialog.show();
        }
    }

    /**
     * launch mail
     */
    public static void startForward(Activity activity, Account account, String uid, String name) {
        // Passes an empty neighbour list, so both previous and next are disabled.
        start(activity, account, uid, name, new ArrayList<SwitchBean>());
    }

    public static void start(Activity activity, Account account, String uid, String name, ArrayList<SwitchBean> switchBeans) {
        Intent intent = new Intent(activity, MailDetailActivity.class);
        intent.putExtra("Account", account);
        intent.putExtra("uid", uid);
        intent.putExtra("folderName", name);
        intent.putExtra("SwitchBean", switchBeans);

        // The caller gets the result under request code 10000. deleteMessage returns RESULT_OK
        // with the deleted uid.
        activity.startActivityForResult(intent, 10000);
    }

    /**
     * The pattern comes from a string resource and uses the default locale.
     */
    private String formatTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.mail_detail_time));
        String ret = sdf.format(date);
        return ret;
    }

    /**
     * Includes the current user among the call candidates.
     */
    private void goCall() {
        DotClickReporter.report(UsageEvents.emailDetailpageCallbuttonClick);
        MailHelper.startCallOrSelectMember(this, getRecipientUsers(true), currentUser, subject, false);
    }

    /**
     * The share payload can be null when buildShareVo failed.
     */
    private void goChat() {
        MailShareVO shareVo = buildShareVo();
        List<IUserVo> users = new ArrayList<>();
        DotClickReporter.report(UsageEvents.emailDetailpageChatbuttonClick);

        Map<Long, IUserVo> userMap = getUserMap();
        users.addAll(userMap.values());
        userMap.remove(myUserId);

        MailHelper.openSelectMemberForShare(this, users, currentUser, subject, false, shareVo);
    }

    /**
     * Passes the folder, account email and uid so the receiving service can find this mail.
     */
    private void goYban() {
        DotClickReporter.report(UsageEvents.emailDetailIssuesSubmitClick);

        List<IUserVo> users = getRecipientUsers(true);
        MailServiceApi mailServiceApi = Router.getService(MailServiceApi.class, "app");
        mailServiceApi.goYban(this, users, currentUser, subject, folderName, message.getAccount().getEmail(), message.getUid(), false);
    }

    /**
     * Does nothing for a null or empty path, and creates missing parent directories.
     */
    private void ensureDirectory(String accessPath) {
        if (!TextUtils.isEmpty(accessPath)) {
            File file = new File(accessPath);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
    }

    /**
     * Blanks the header, body and attachment list before the delayed reload so the previous mail
     * is not left on screen.
     */
    private void clearContent() {
        tvMailDetailSubject.setText("");
        tvMailDetailSend.setText("");
        tvMailDetailAttachmentTop.setText("");

        mailDetailWebview.stopLoading();
        mailDetailWebview.setText("");
        tvMailDetailAttachmentBottom.setText("");
        lvMailDetailAttachment.setAdapter(null);
        llAttachment.setVisibility(View.GONE);
    }

    /**
     * 邮件详情的联系人
     */
    ArrayList<PeopleListVo> peopleList1 = new ArrayList<>();

    /**
     * 按发件人、收件人、抄送人分组生成联系人列表
     */
    private ArrayList<PeopleListVo> buildPeopleList() {
        // Returns section header rows each followed by their entries; peopleList1 keeps the sender
        // entries for PeopleListActivity. Example: one sender and no To or Cc gives [From header,
        // sender, To header, self].
        ArrayList<PeopleListVo> result = new ArrayList<>();
        ArrayList<PeopleListVo> to = new ArrayList<>();
        ArrayList<PeopleListVo> cc = new ArrayList<>();

        peopleList1 = buildPeopleListFromAddresses(fromAddresses, 4);
        if (peopleList1 != null && peopleList1.size() > 0) {
            result.add(new PeopleListVo(getString(R.string.message_compose_from_hint)));
            result.addAll(peopleList1);
        }

        if (toAddresses != null && toAddresses.length > 0) {
            to = buildPeopleListFromAddresses(toAddresses, 2);
        }

        if (ccAddresses != null && ccAddresses.length > 0) {
            cc = buildPeopleListFromAddresses(ccAddresses, 3);
        }

        // 没有收件人和抄送人时把自己作为收件人
        if ((to == null || to.size() == 0) && (cc == null || cc.size() == 0)) {
            PeopleListVo vo = new PeopleListVo();
            vo.setEmail(account.getEmail());
            vo.setName(currentUser.getName());
            vo.setType(2);
            to.add(vo);
        }

        if (to != null && to.size() > 0) {
            result.add(new PeopleListVo(getString(R.string.message_compose_to_hint)));
            result.addAll(to);
        }

        if (cc != null && cc.size() > 0) {
            result.add(new PeopleListVo(getString(R.string.message_compose_cc_hint_people)));
            result.addAll(cc);
        }

        return result;
    }

    /**
     * Returns null for a single address whose address part is null. Addresses that fail
     * AddressValidator are skipped. The type tags the section: callers pass 4 for sender, 2 for To
     * and 3 for Cc.
     */
    private ArrayList<PeopleListVo> buildPeopleListFromAddresses(Address[] addresses, int type) {
        if (addresses.length == 1 && addresses[0].getAddress() == null) {
            return null;
        }

        ArrayList<PeopleListVo> result = new ArrayList<>();

        for (Address address : addresses) {
            if (!AddressValidator.isValid(address.getAddress())) {
                continue;
            }

            final PeopleListVo vo = new PeopleListVo();
            // Empty address or personal name parts are stored as empty strings, not null.
            if (!TextUtils.isEmpty(address.getAddress())) {
                vo.setEmail(address.getAddress());
            } else {
                vo.setEmail("");
            }
            if (!TextUtils.isEmpty(address.getPersonal())) {
                vo.setName(address.getPersonal());
            } else {
                vo.setName("");
            }
            vo.setType(type);
            result.add(vo);
        }

        return result;

    }

    /**
     * A MessagingException during delete is printed and swallowed, so onSuccess still returns the
     * uid to the caller and closes the screen.
     */
    private void deleteMessage(final MailMessage mMessage) {

        final List<MailMessage> messages = new ArrayList<>();
        messages.add(mMessage);
        final String uid = mMessage.getUid();
        createRequestWithDefaults("delMessages", "delMessages", new BackgroundTask<Void>() {
            @Override public void onStart() {
                showProgressDialog();
            }

            @Override public void onFinish() {
                hideProgressDialog();
            }

            @Override public Void doInBackground() throws Exception {
                try {
                    mailManager.deleteMessages(messages);
                } catch (MessagingException e) {
                    e.printStackTrace();
                }
                return super.doInBackground();
            }

            @Override public void onSuccess(Void aVoid) {
                Intent intent = new Intent();
                intent.putExtra("uid", uid);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 显示邮件正文
     */
    private void showMessageContent(MessageViewInfo.MessageViewContainer container) throws MessagingException {
        // Returns early when the activity is already finished, because the task can complete after
        // the user left.
        if (isActivityFinished()) {
            return;
        }
        mailDetailWebview.initSettings();
        webViewClient = (InlineResourceWebViewClient) InlineResourceWebViewClient.create(container.rootPart);

        mailDetailWebview.setWebViewClient(webViewClient);
        htmlContent = container.text;
        if (htmlContent != null) {
            // Network loading is only switched on when the HTML needs remote content.
            if (HtmlUtils.needsNetworkLoads(htmlContent)) {
                allowNetworkLoads(true);
            }
        }

        mailDetailWebview.setText(htmlContent);

        // Also rebuilds attachmentIndexes, which the item click handler relies on to match rows.
        int contentAttachments = collectAttachmentIndexes();
        if (contentAttachments == 0) {
            tvMailDetailAttachmentTopFont.setVisibility(View.GONE);
            llAttachment.setVisibility(View.GONE);
        } else {
            llAttachment.setVisibility(View.VISIBLE);
            tvMailDetailAttachmentTop.setText(contentAttachments + "");
            tvMailDetailAttachmentTopFont.setVisibility(View.VISIBLE);

            // The top counter shows the bare number, and the footer puts the same count into a
            // formatted string.
            tvMailDetailAttachmentBottom.setText(String.format(getString(R.string.mail_detail_attachment), contentAttachments));
            final AttachmentAdapter adapter = new AttachmentAdapter(this, getNonInlineAttachments(container.attachments));
            lvMailDetailAttachment.setAdapter(adapter);
            // A long press deletes the cached copy of that attachment (MD5 of its URI plus
            // extension, in the cache's "mailDwonlaod" folder) and returns true to consume the
            // event.
            lvMailDetailAttachment.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    AttachmentInfo2 info2 = getNonInlineAttachments(container.attachments).get(position);
                    String attName = Md5Utils.stringMd5(info2.uri.toString());
                    String path = FileUtils.getCachePath(MailDetailActivity.this) + File.separator + "mailDwonlaod" + File
                            .separator + attName + "." + FileUtils.getExtensionName(info2.name);
                    File file = new File(path);
                    file.delete();
                    showTextToast("del success");
                    return true;
                }
            });
            lvMailDetailAttachment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Taps on rows beyond the collected indexes are ignored.
                    if (attachmentIndexes == null || attachmentIndexes.size() <= position) {
                        return;
                    }

                    selectedAttachment = position;
                    // The adapter stores a tag on the title view. A null tag sends the tap to
                    // openAttachment, which fetches the part first.
                    TextView tv = (TextView) view.findViewById(R.id.tv_title);
                    String attName = (String) tv.getTag();
                    if (attName == null) {
                        openAttachment();
                        return;
                    }

                    AttachmentInfo2 info2 = getNonInlineAttachments(container.attachments).get(position);
                    final String attText = Md5Utils.stringMd5(info2.uri.toString());
                    final String folderPath =
                            FileUtils.getCachePath(MailDetailActivity.this) + File.separator + "mailDwonlaod" + File.separator;
                    final String path = folderPath + attText + "." + FileUtils.getExtensionName(info2.name);
                    File file = new File(path);
                    // An existing cached copy opens straight in the reader without copying again.
                    if (file.exists()) {
                        MailServiceApi mailServiceApi = Router.getService(MailServiceApi.class, "app");
                        mailServiceApi.startReader(MailDetailActivity.this, path, info2.name, info2.size);
                        return;
                    }

                    // Copies the part's content URI into the cache on a background thread. Any
                    // failure falls back to openAttachment.
                    createRequest("copy", new BackgroundTask<Void>() {
                        @Override public Void doInBackground() throws Exception {
                            File dstFile = new File(path);

                            if (!dstFile.exists()) {
                                ensureDirectory(folderPath);
                                dstFile.createNewFile();
                            }

                            // try-with-resources closes both streams even when the copy throws.
                            try (InputStream inputStream = getContentResolver().openInputStream(info2.uri);
                                 OutputStream outputStream = new FileOutputStream(dstFile)) {
                                IOUtils.copy(inputStream, outputStream);
                                outputStream.flush();
                            }

                            return super.doInBackground();
                        }

                        @Override public void onSuccess(Void aVoid) {

                            MailServiceApi mailServiceApi = Router.getService(MailServiceApi.class, "app");
                            mailServiceApi.startReader(MailDetailActivity.this, path, info2.name, info2.size);
                            super.onSuccess(aVoid);
                        }

                        @Override public void onException(Throwable e) {
                            openAttachment();
                            super.onException(e);
                        }
                    });
                }
            });
        }
    }

    /**
     * 设置邮件的头部信息
     * 主题，发件人及抄送人
     */
    private void loadMessageDetails() throws MessagingException {
        // Requires at least one sender, because fromAddresses[0] is read below. getFrom and
        // getRecipients results are iterated directly.
        fromAddresses = message.getFrom();
        toAddresses = message.getRecipients(com.fsck.k9.mail.Message.RecipientType.TO);
        ccAddresses = message.getRecipients(com.fsck.k9.mail.Message.RecipientType.CC);
        allEmails = new ArrayList<>();
        for (Address from : fromAddresses) {
            allEmails.add(from.getAddress());
        }

        for (Address to : toAddresses) {
            allEmails.add(to.getAddress());
        }

        for (Address cc : ccAddresses) {
            allEmails.add(cc.getAddress());
        }

        subject = message.getSubject();

        if (TextUtils.isEmpty(subject)) {
            subject = getString(R.string.general_no_subject);
        }
        tvMailDetailSubject.setText(subject);

        String time = formatTime(message.getSentDate());
        tvMailDetailTime.setText(time);

        // The sender's display name is then reformatted through the mail service's formatMail.
        tvMailDetailSend.setText(getDisplayName(fromAddresses[0]));
        if (tvMailDetailSend.getText() != null) {
            MailServiceApi mailServiceApi = Router.getService(MailServiceApi.class, "app");
            String str = mailServiceApi.formatMail(tvMailDetailSend.getText().toString());
            tvMailDetailSend.setText(str);
        }

        String template = String.format(getString(R.string.mail_detail_fast_send), getDisplayName(fromAddresses[0]));
        SpannableString ss = new SpannableString(template);
        // The hint font size is 350 divided by the template length, kept between 8 and 15 dip.
        // Example: 25 characters give 14, 20 give 17 which is capped to 15, and 50 give 7 which is
        // raised to 8.
        int size = 350 / template.length();
        if (size > 15) {
            size = 15;
        }

        if (size < 8) {
            size = 8;
        }
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etMailDetailRestore.setHint(new SpannedString(ss));

        // Started last so the header is filled before the body arrives.
        loadMessageContent();
    }

    /**
     * 查询邮件联系人后执行对应的操作
     */
    private void queryPeople(final int viewId) {
        // The view id is passed as an R2 id and compared with R2 ids. Every address in allEmails
        // is looked up in the background, then the matching action runs on success.
        createRequestWithTitle("queryPeople" + viewId, "queryPeople" + viewId, 1, new BackgroundTask<Object>() {
            @Override public void onStart() {
                showProgressDialog();
                super.onStart();
            }

            @Override public void onSuccess(Object o) {
                if (viewId == R2.id.action_chat) {
                    goChat();
                } else if (viewId == R2.id.action_phone) {
                    goCall();
                } else if (viewId == R2.id.action_youban) {
                    goYban();
                }
                hideProgressDialog();
            }

            @Override public Object doInBackground() throws Exception {
                if (allEmails.size() > 0) {
                    for (int i = 0; i < allEmails.size(); ++i) {
                        OrgApi orgApi = Router.getService(OrgApi.class, "app");
                        // Only addresses that resolve to an org user are cached.
                        IUserVo vo = orgApi.getUserByMail(allEmails.get(i));
                        if (vo != null) {
                            userCache.put(allEmails.get(i), vo);
                        }
                    }
                }

                return super.doInBackground();
            }
        });
    }

    /**
     * HTML prefers text/html and otherwise converts text/plain; TEXT does the reverse. A message
     * with neither, or any other format, gives an empty string.
     */
    private String getMessageText(com.fsck.k9.mail.Message message, SimpleMessageFormat format) throws MessagingException {
        if (format == SimpleMessageFormat.HTML) {
            // HTML message (preferred, if available)
            Part part = MimeUtility.findFirstPartByMimeType(message, "text/html");
            if (part != null) {
                return MessageExtractor.getTextFromPart(part);
            }

            // Plain text message (if that's all we've got)
            part = MimeUtility.findFirstPartByMimeType(message, "text/plain");
            if (part != null) {
                return MailTextUtils.textToHtml(MessageExtractor.getTextFromPart(part));
            }
            return "";
        } else if (format == SimpleMessageFormat.TEXT) {
            // Text message (preferred, if available)
            Part part = MimeUtility.findFirstPartByMimeType(message, "text/plain");
            if (part != null) {
                return MessageExtractor.getTextFromPart(part);
            }

            // HTML message (if that's all we've got)
            part = MimeUtility.findFirstPartByMimeType(message, "text/html");
            if (part != null) {
                return MailTextUtils.htmlToText(MessageExtractor.getTextFromPart(part));
            }
            return "";
        }

        return "";
    }

    /**
     * 解析查看邮件的参数
     */
    public void parseIntent() {
        //保存邮件的uid, folderName, account
        Intent intent = getIntent();
        // Any failure while reading extras or the session user id finishes the activity.
        try {
            account = (Account) intent.getSerializableExtra("Account");
            uid = intent.getStringExtra("uid");
            folderName = intent.getStringExtra("folderName");
            myUserId = Long.valueOf(UserSession.getInstance().getUserId());
            OrgApi orgApi = Router.getService(OrgApi.class, "app");
            currentUser = orgApi.getUserByUid(myUserId);
            // Without the extra, an empty list is used so both navigation buttons end up disabled.
            if (getIntent().hasExtra("SwitchBean")) {
                switchBeans = (ArrayList<SwitchBean>) getIntent().getSerializableExtra("SwitchBean");
            } else {
                switchBeans = new ArrayList<>();
            }

        } catch (Exception e) {
            finish();
        }
    }

    /**
     * Set to this in onCreate. It is used by openAttachment, showMoreMenu and the navigation
     * intents.
     */
    private Context context;
    /**
     * Neighbour mails from the list screen, searched by findSwitchBean and passed on in every
     * navigation intent.
     */
    private ArrayList<SwitchBean> switchBeans;

    /**
     * 异步下载附件
     */
    public void openAttachment() {

        // Reloads the message, fetches the selected part, and copies it to a cache file. onNext
        // opens the reader, and onComplete then re-runs loadMessageContent to show the updated
        // message.
        showProgressDialog();
        Observable.create(new ObservableOnSubscribe<Pair<String, File>>() {
            @Override public void subscribe(ObservableEmitter<Pair<String, File>> emitter) throws Exception {
                String attachPath = FileUtils.getCachePath(context) + File.separator + "mailDwonlaod";
                File cacheDirectory = new File(attachPath);
                if (!cacheDirectory.exists()) {
                    cacheDirectory.mkdirs();
                }

                MailMessage toMessage = MailManager.getInstance().getMessageWithBody(account, folderName, uid);
                MessageViewInfo.MessageViewContainer cont = AttachmentPartFactory.buildMessageViewInfo(context, toMessage).containers.get(0);
                // Maps the adapter row to the full attachment list. Example: selectedAttachment 0
                // with indexes [1, 2] reads attachments.get(1).
                AttachmentInfo2 info = cont.attachments.get(attachmentIndexes.get(selectedAttachment));
                MailMessage messageToShow = ((AttachmentPart) info.part).getMessage();
                MailManager.getInstance().fetchAttachmentPart(account, messageToShow, info.part, null);
                String fileNewName = Md5Utils.stringMd5(info.uri.toString()) + "." + FileUtils.getExtensionName(info.name);
                //更改文件名称
                File dst = MailUtils.uniqueFile(new File(attachPath), fileNewName);
                try (InputStream inputStream = context.getContentResolver().openInputStream(info.uri);
                     OutputStream outputStream = new FileOutputStream(dst)) {
                    IOUtils.copy(inputStream, outputStream);
                    outputStream.flush();
                }

                if (dst == null) {
                    emitter.onError(new FileNotFoundException());
                } else {
                    emitter.onNext(new Pair<String, File>(info.name, dst));
                    emitter.onComplete();
                }
            }
        })
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<Pair<String, File>>() {

                    // Runs after onNext, so the reader is already started when the content
                    // reloads.
                    @Override public void onComplete() {
                        try {
                            message = MailManager.getInstance().getMessageWithBody(account, folderName, uid);
                            if (message != null) {
                                loadMessageContent();
                            }
                        } catch (MessagingException e) {
                            e.printStackTrace();
                        }
                    }

                    // Hides the dialog and shows a text toast about the failed download.
                    @Override public void onError(Throwable e) {
                        hideProgressDialog();
                        showTextToast("文件下载失败请重试");
                    }

                    @Override public void onNext(Pair<String, File> path) {
                        hideProgressDialog();
                        MailServiceApi mailServiceApi = Router.getService(MailServiceApi.class, "app");
                        mailServiceApi.startReader(MailDetailActivity.this, path.second.getPath(), path.first, path.second.length());
                    }

                });
    }

    /**
     * Rebuilds only the attachment adapter from a freshly loaded message. onActivityResult calls
     * it for request code 1000.
     */
    protected void refreshAttachments() {
        try {
            message = MailManager.getInstance().getMessageWithBody(account, folderName, uid);
            MessageViewInfo viewInfo = AttachmentPartFactory.buildMessageViewInfo(this, message);
            MessageViewInfo.MessageViewContainer messageViewContainer = viewInfo.containers.get(0);
            final AttachmentAdapter adapter = new AttachmentAdapter(this, getNonInlineAttachments(messageViewContainer.attachments));
            lvMailDetailAttachment.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The web view takes a block flag, so the argument is inverted.
     */
    public void allowNetworkLoads(boolean allow) {
        mailDetailWebview.blockNetworkLoads(!allow);
    }

    private ListDialog moreMenuDialog;

    /**
     * Builds a new dialog on each call. The second label depends on the current star state:
     * cancel-flag when starred, flag otherwise.
     */
    public void showMoreMenu() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(getString(R.string.mail_more_unread));
        arrayList.add(getString((message.isSet(Flag.FLAGGED)) ? R.string.mail_menu_cancle_flag : R.string.mail_menu_flag));

        final String[] items = new String[arrayList.size()];
        arrayList.toArray(items);
        moreMenuDialog = new ListDialog(context, getResources().getString(R.string.mail_more_flag), items, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When offline, a network error toast is shown and the dialog is shown again
                // instead of acting.
                if (!WifiUtils.isNetworkConnected(MailDetailActivity.this)) {
                    showResToast(R.string.mail_net_work_error);
                    moreMenuDialog.show();
                } else {
                    switch (position) {
                        case 0:
                            DotClickReporter.report(UsageEvents.emailDetailpageUnreadbuttonClick);
                            markUnread();
                            moreMenuDialog.dismiss();
                            finish();
                            break;
                        case 1:

                            DotClickReporter.report(UsageEvents.emailDetailpageMarkstarbuttonClick);
                            toggleFlag(Flag.FLAGGED);
                            moreMenuDialog.dismiss();
                            // items[1] was captured before the toggle, so a cancel-flag label
                            // means the star has just been removed.
                            if (items[1].equals(getString(R.string.mail_menu_cancle_flag))) {
                                ToastUtils.showTextToast(MailDetailActivity.this, getString(R.string.mail_star_field));
                            } else {
                                ToastUtils.showTextToast(MailDetailActivity.this, getString(R.string.mail_star_success));

                            }
                            break;
                        default:
                            moreMenuDialog.dismiss();
                            break;
                    }
                }
            }
        });
        moreMenuDialog.show();
    }

    private CommonDialog emptyTextDialog;

    /**
     * Created once. The title and a new text view are set every time it is shown.
     */
    public void showEmptyTextDialog() {
        if (emptyTextDialog == null) {
            emptyTextDialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
                @Override
                public void onConfirm() {

                }
            });
        }

        emptyTextDialog.setTitleText(getString(R.string.quick_send_no_text_title));

        TextView tv = (TextView) View.inflate(this, R.layout.dialog_text_view, null);
        tv.setText(getString(R.string.quick_send_no_text_tip));
        emptyTextDialog.setCustomView(tv);
        emptyTextDialog.show();
    }

    private CommonDialog customReplyDialog;

    /**
     * Request 10002 starts a call for the returned uids, and 10003 creates a reminder for the
     * returned users minus self, with the mail attached as ScheduleAttach JSON. Both need
     * RESULT_OK. Request 1000 refreshes attachments whatever the result.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 10002) {
                long[] devIds = data.getLongArrayExtra("uids");
                List<Long> callIds = new ArrayList<>();
                for (long id : devIds) {
                    callIds.add(id);
                }
                MemoApi memoApi = Router.getService(MemoApi.class, "app");
                memoApi.startCallForIds(this, callIds);
            } else if (requestCode == 10003) {
                ArrayList<IUserVo> users = new ArrayList<>();
                Serializable extra = data.getSerializableExtra("data");
                if (extra != null) {
                    users = (ArrayList<IUserVo>) extra;
                    users = removeSelf(users);
                }
                ScheduleAttach scheduleAttach = new ScheduleAttach(message.getSubject(), message.getAccount().getEmail(), message.getUid(),
                        folderName);
                MemoApi memoApi = Router.getService(MemoApi.class, "app");
                // An empty subject is replaced by the no-subject string for the reminder title.
                memoApi.createNewRemindActivityForMail(this, TextUtils.isEmpty(message.getSubject()) ? getString(R.string.mail_no_subject)
                                : message.getSubject(), users,
                        CommonUtils.toJson(scheduleAttach));
            }
        }

        if (requestCode == 1000) {
            refreshAttachments();
        }
    }

    /**
     * Dispatches on R.id values, and always ends with the base class handler.
     */
    @Override public void onClick(View view) {

        int i = view.getId();


        if (i == R.id.tv_mail_detail_all_people) {
            DotClickReporter.report(UsageEvents.emailViewallcontactClick);
            PeopleListActivity.launch(this, account, buildPeopleList(), peopleList1, message.getSubject(), buildShareVo());


        } else if (i == R.id.webview_response) {
            MailWriteActivity.reply(this, account, message, false, null);
        } else if (i == R.id.webview_response_all) {
            MailWriteActivity.reply(this, account, message, true, null);
        } else if (i == R.id.webview_transmit) {
            MailWriteActivity.forward(this, account, message, null);
        } else if (i == R.id.webview_delete) {
            deleteMessage(message);
        } else if (i == R.id.webview_unread) {
            markUnread();
            finish();
        } else if (i == R.id.quick_send) {
            // Text that is empty after trimming opens the empty-text dialog. Otherwise the
            // untrimmed text is sent and the box is cleared.
            if (!TextUtils.isEmpty(etMailDetailRestore.getText().toString().trim())) {
                replyContent = etMailDetailRestore.getText().toString();
                etMailDetailRestore.setText("");
                sendQuickReply();
            } else {
                showEmptyTextDialog();
            }

        } else if (i == R.id.tv_mail_detail_attachment_top) {

            DotClickReporter.report(UsageEvents.emailDetailpageAttachmentClick);
            createRequestWithDefaults("scroll", "scroll", new BackgroundTask<Void>() {
                @Override public Void doInBackground() throws Exception {
                    // Scroll target = content height − list height − footer height − top bar
                    // height, which brings the attachment list into view. Example: 3000 − 400 − 60
                    // − 120 = 2420 px.
                    detailScrollview.smoothScrollTo(0,
                            detailScrollview.getChildAt(0).getMeasuredHeight()
                                    - lvMailDetailAttachment.getMeasuredHeight()
                                    - tvMailDetailAttachmentBottom.getMeasuredHeight() - topBar
                                    .getMeasuredHeight());
                    return super.doInBackground();
                }
            });
        } else if (i == R.id.tv_mail_detail_send) {

            // Removes one leading quote, then one trailing "、", then one trailing quote. Example:
            // "\"Li Lei\"、" becomes "Li Lei".
            String name = getDisplayName(fromAddresses[0]);
            if (name.startsWith("\"")) {
                name = name.substring(1);
            }
            if (name.endsWith("、")) {
                name = name.substring(0, name.length() - 1);
            }
            if (name.endsWith("\"")) {
                name = name.substring(0, name.length() - 1);
            }
            OrgApi orgApi = Router.getService(OrgApi.class, "app");
            orgApi.startPersonDetailActivityForMail(this, fromAddresses[0].getAddress(), name);
        } else if (i == R.id.action_chat) {
            queryPeople(R2.id.action_chat);
        } else if (i == R.id.action_phone) {
            queryPeople(R2.id.action_phone);
        } else if (i == R.id.action_youban) {
            queryPeople(R2.id.action_youban);
        } else if (i == R.id.set_unread) {
            showMoreMenu();
        } else if (i == R.id.reply_quick) {
            DotClickReporter.report(UsageEvents.emailFastreplyClick);
            List<ClickableItem> items = new ArrayList<>();
            // Each label from the quick-reply array becomes an item. The custom label opens an
            // input dialog, the cancel label only dismisses, and any other label is sent as the
            // reply text.
            for (final String label : getResources().getStringArray(R.array.mail_quick_repy)) {
                items.add(new ClickableItem() {
                    @Override
                    public String getLabel() {
                        return label;
                    }

                    @Override
                    public void onClick() {
                        if (getString(R.string.custom).equals(getLabel())) {
                            DotClickReporter.report(UsageEvents.emailFastreplyCustomClick);
                            customReplyDialog = new CommonDialog(MailDetailActivity.this);
                            customReplyDialog.setTitleText(getString(R.string.custom));

                            final EditText text = new EditText(MailDetailActivity.this);
                            text.setTextSize(16);
                            text.setHint(getString(R.string.mail_hint));
                            text.setBackgroundColor(Color.WHITE);
                            text.setGravity(Gravity.CENTER_VERTICAL);
                            text.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dipToPxTyped(MailDetailActivity.this, 50)));
                            customReplyDialog.setCustomView(text);
                            customReplyDialog.setConfirmListener(new CommonDialog.ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    DotClickReporter.report(UsageEvents.emailFastreplySendbuttonClick);
                                    String s = text.getText().toString();
                                    // The custom text is sent as typed, without the empty check
                                    // the quick-send box uses.
                                    replyContent = s;
                                    sendQuickReply();
                                    replyMenuDialog.dismiss();
                                }
                            });
                            customReplyDialog.setCancelListener(new CommonDialog.CancelListener() {
                                @Override
                                public void onCancel() {
                                    replyMenuDialog.dismiss();
                                }
                            });
                            customReplyDialog.show();
                        } else if (getString(R.string.cancel).equals(getLabel())) {
                        } else {
                            replyContent = getLabel();
                            if (getString(R.string.mail_quickRepy_a).equals(replyContent)) {
                                DotClickReporter.report(UsageEvents.emailFastreplyText1Click);
                            } else if (getString(R.string.mail_quickRepy_b).equals(replyContent)) {
                                DotClickReporter.report(UsageEvents.emailFastreplyText2Click);
                            }
                            sendQuickReply();
                        }

                        replyMenuDialog.dismiss();
                    }
                });
            }

            replyMenuDialog = new ListDialog(this, items, false);
            replyMenuDialog.show();
        } else if (i == R.id.reply_or_forward) {
            DotClickReporter.report(UsageEvents.emailDetailpageReorfwClick);
            showReplyOrForwardMenu();
        } else if (i == R.id.delete_mail) {
            deleteMessage(message);
        } else if (i == R.id.schedule_mail) {

            DotClickReporter.report(UsageEvents.emailDetailPagepersonalreminderClick);
            ScheduleAttach scheduleAttach = new ScheduleAttach(message.getSubject(), message.getAccount().getEmail(), message.getUid(),
                    folderName);
            MemoApi memoApi = Router.getService(MemoApi.class, "app");
            memoApi.navigateToCreateMemo(MailDetailActivity.this, message.getSubject(), JsonUtils.toJson(scheduleAttach));

        } else if (i == R.id.fontMail) {

            // Sets uid at once, clears the screen, and drops any pending switch. The new intent is
            // posted after 300 ms, so fast taps only load the last target.
            SwitchBean switchBean = findSwitchBean(false);
            if (switchBean != null) {
                uid = switchBean.uid;
                clearContent();
                handler.removeMessages(1);
                Intent intent = new Intent(context, MailDetailActivity.class);
                intent.putExtra("Account", switchBean.mAccount);
                intent.putExtra("uid", switchBean.uid);
                intent.putExtra("folderName", switchBean.folderName);
                intent.putExtra("SwitchBean", switchBeans);
                Message message1 = handler.obtainMessage(1);
                message1.obj = intent;
                handler.sendMessageDelayed(message1, 300);
            }

        } else if (i == R.id.nextMail) {
            SwitchBean switchBean = findSwitchBean(true);
            if (switchBean != null) {
                uid = switchBean.uid;
                clearContent();
                handler.removeMessages(1);
                Intent intent = new Intent(context, MailDetailActivity.class);
                intent.putExtra("Account", switchBean.mAccount);
                intent.putExtra("uid", switchBean.uid);
                intent.putExtra("folderName", switchBean.folderName);
                intent.putExtra("SwitchBean", switchBeans);
                Message message1 = handler.obtainMessage(1);
                message1.obj = intent;
                handler.sendMessageDelayed(message1, 300);

            }
        }

        super.onClick(view);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before initData, because initViews writes to them straight away.
        setContentView(R.layout.activity_mail_detail);
        context = this;
        ButterKnife.bind(this);
        initData();
    }

    @Override protected void onDestroy() {
        // Cancels background tasks by their titles, one of them the body load started by
        // loadMessageContent.
        super.onDestroy();
        cancelTask("checkAndAddAttachment");
        cancelTask("loadMessageContentForPic");
        cancelTask("loadMessageContent");
    }

    /**
     * Also hides the dialog shown by downloadAttachments(true). It re-reads the message and
     * replaces only the body; any failure is silently ignored.
     */
    public void reloadMessage() {
        if (isActivityFinished()) {
            return;
        }

        hideProgressDialog();
        try {
            message = MailManager.getInstance().getMessageWithBody(account, folderName, uid);
            webViewDivider.setVisibility(View.VISIBLE);
            MessageViewInfo.MessageViewContainer container = AttachmentPartFactory.buildMessageViewInfo(this, message).containers.get(0);
            htmlContent = container.text;
            mailDetailWebview.setText(htmlContent);
        } catch (Exception e) {

        }
    }

    /**
     * Return a displayable address.
     */
    public String getDisplayName(Address address) {
        // Returns the personal name when present, otherwise the bare address, and an empty string
        // for a null address.
        MailManager.getInstance().resolveAddress(address);

        if (address == null)
            return "";

        if (TextUtils.isEmpty(address.getPersonal())) {
            return address.getAddress();
        } else {
            return address.getPersonal();
        }
    }
}
