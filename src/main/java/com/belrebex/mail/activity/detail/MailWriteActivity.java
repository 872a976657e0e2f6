/*
 * Builds the compose screen from its start intent. The account comes from the intent or is the
 * first known account, and with no account at all the request is handed to login and this screen
 * closes. Recipients, subject, text and a file from the intent are filled in first; a message
 * reference then loads the answered, forwarded or edited mail, which adds addresses, subject,
 * attachments and a quoted html part. send and saveDraft both turn the screen into one message
 * through buildMessage and run the server work as background requests, closing the screen on
 * success. Attachments and contacts picked elsewhere come back through onActivityResult.
 */
package com.belrebex.mail.activity.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.event.Badge;
import com.belrebex.component.thread.task.BackgroundTask;
import com.belrebex.component.widget.textview.EolConvertingEditText;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.activity.MailBaseActivity;
import com.belrebex.mail.activity.MessageReference;
import com.belrebex.mail.activity.setup.LoginForMailActivity;
import com.belrebex.mail.extract.AttachmentInfo2;
import com.belrebex.mail.extract.AttachmentPartFactory;
import com.belrebex.mail.extract.MailMessage;
import com.belrebex.mail.helper.MailHelper;
import com.belrebex.mail.helper.MailUtils;
import com.belrebex.mail.manager.MailManager;
import com.belrebex.mail.message.InsertableHtmlContent;
import com.belrebex.mail.message.SimpleMessageFormat;
import com.belrebex.mail.other.ItemWriteMailContacts;
import com.belrebex.mail.other.MailWebView;
import com.belrebex.mail.vo.Attachment;
import com.belrebex.router.service.MailServiceApi;
import com.belrebex.router.service.OrgApi;
import com.belrebex.router.model.IUserVo;
import com.fsck.k9.mail.Address;
import com.fsck.k9.mail.Message;
import com.sankuai.waimai.router.Router;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

/**
 * The compose screen: a new mail, a reply, a reply to all, a forward, or an edited unsent mail,
 * sent from one of the mail accounts.
 */
public class MailWriteActivity extends MailBaseActivity {

    /** Reply and forward prefixes at the start of a subject, repeated ones included. */
    public static final Pattern SUBJECT_PREFIX_PATTERN =
            Pattern.compile("^(\\s*(re|fwd?|回复|转发)\\s*[:：]\\s*)+", Pattern.CASE_INSENSITIVE);
    // Each matches the whole html; group 1 is the tag that quoted content goes after or before.
    public static final Pattern FIND_INSERTION_POINT_HTML = Pattern.compile("(?si:.*?(<html(?:>|\\s+[^>]*>)).*)");
    public static final Pattern FIND_INSERTION_POINT_HEAD = Pattern.compile("(?si:.*?(<head(?:>|\\s+[^>]*>)).*)");
    public static final Pattern FIND_INSERTION_POINT_BODY = Pattern.compile("(?si:.*?(<body(?:>|\\s+[^>]*>)).*)");
    /**
     * The end patterns put a greedy .* before the tag, so group 1 is the last </html> or </body>
     * in the text, while the start patterns use a lazy .*? and take the first opening tag.
     */
    public static final Pattern FIND_INSERTION_POINT_HTML_END = Pattern.compile("(?si:.*(</html>).*?)");
    public static final Pattern FIND_INSERTION_POINT_BODY_END = Pattern.compile("(?si:.*(</body>).*?)");

    public enum QuoteStyle {
        PREFIX, HEADER
    }

    /**
     * Read from EXTRA_ACTION, and an intent without it counts as COMPOSE. EDIT_DRAFT takes all
     * three recipient rows from the loaded mail, REPLY and REPLY_ALL take them from the answered
     * mail, and FORWARD adds none.
     */
    public enum Action {
        COMPOSE, REPLY, REPLY_ALL, FORWARD, EDIT_DRAFT
    }

    private static final String EXTRA_ACTION = "action";
    private static final String EXTRA_ACCOUNT = "Account";
    private static final String EXTRA_REFERENCE = "reference";
    private static final String EXTRA_TO = "to";
    private static final String EXTRA_SUBJECT = "subject";
    private static final String EXTRA_TEXT = "text";
    private static final String EXTRA_FILE_PATH = "filePath";
    private static final String EXTRA_FILE_NAME = "fileName";
    /** The pickers that "+" opens: files (its result is read back under this code), a cloud disk file. */
    private static final int REQUEST_FILES = 1001;
    private static final int REQUEST_DISK_FILE = 1002;

    TextView title;
    ToggleButton switchingAccount;
    TextView btnRight;
    RelativeLayout topBar;
    ItemWriteMailContacts itemMailWriteTo;
    TextView tvMailWriteCcBcc;
    View tvMailWriteCcBccLayout;
    TextView ccbccPeopleSizeTv;
    ItemWriteMailContacts itemMailWriteCc;
    ItemWriteMailContacts itemMailWriteBcc;
    LinearLayout llMailWriteCcBcc;
    EditText etMailWriteSubject;
    TextView attachmentImg;
    TextView attachmentAdd;
    LinearLayout attachView;
    EolConvertingEditText etMailWriteContent;
    EolConvertingEditText etSignature;
    MailWebView wvMailWrite;
    LinearLayout reply;
    CheckBox switchingAttachment;
    RelativeLayout attachmentsTitle;
    LinearLayout attachments;
    TextView attachmentCountTitle;
    TextView tvItemMailWriteTo;
    View layoutItemMailWriteTo;
    TextView peopleSizeTv;

    private Account account;
    private Action action;
    private MessageReference reference;
    private String inReplyTo;
    private InsertableHtmlContent quotedHtml;
    /** The local id of the draft being edited, or -1 for a mail not yet kept in Drafts. */
    private long draftId = -1;
    private final List<Attachment> attachmentList = new ArrayList<>();

    public static void startNew(Context context) {
        context.startActivity(new Intent(context, MailWriteActivity.class));
    }

    public static void startCompose(Context context, Account account) {
        context.startActivity(new Intent(context, MailWriteActivity.class).putExtra(EXTRA_ACCOUNT, account));
    }

    /**
     * Same as startEdit: the referenced mail is opened as a draft to edit.
     */
    public static void start(Context context, Account account, MessageReference reference) {
        startEdit(context, account, reference);
    }

    public static void startEdit(Context context, Account account, MessageReference reference) {
        context.startActivity(new Intent(context, MailWriteActivity.class).putExtra(EXTRA_ACCOUNT, account)
                .putExtra(EXTRA_ACTION, Action.EDIT_DRAFT).putExtra(EXTRA_REFERENCE, reference));
    }

    public static void reply(Context context, Account account, MailMessage message, boolean replyAll, String text) {
        startFor(context, account, message, replyAll ? Action.REPLY_ALL : Action.REPLY, text);
    }

    public static void forward(Context context, Account account, MailMessage message, String text) {
        startFor(context, account, message, Action.FORWARD, text);
    }

    /**
     * The reference names the mail by account uuid, folder name and uid, which
     * loadReferencedMessage uses to fetch it again. The text ends up as the body above the quote,
     * because a reply or forward never rewrites the body field.
     */
    private static void startFor(Context context, Account account, MailMessage message, Action action, String text) {
        MessageReference reference = new MessageReference(account.getUuid(), message.getFolder().getName(), message.getUid(), null);
        context.startActivity(new Intent(context, MailWriteActivity.class).putExtra(EXTRA_ACCOUNT, account)
                .putExtra(EXTRA_ACTION, action).putExtra(EXTRA_REFERENCE, reference).putExtra(EXTRA_TEXT, text));
    }

    public static void startWriteTo(Context context, String name, String email) {
        // Address.toString gives name and address as one string; because it contains "@",
        // addRecipient parses it back into an address rather than reading it as a user id.
        startWithAccount(context, null, new Address(email, name).toString(), null);
    }

    public static void startWithUser(Context context, String name, String addressOrUid) {
        startWithUids(context, Arrays.asList(addressOrUid));
    }

    public static void startWithUids(Context context, List<String> uids) {
        startWithUserList(context, uids);
    }

    /** Each entry is an email address or a user id, whose address the directory gives. */
    public static void startWithUserList(Context context, List<String> toUserList) {
        // putStringArrayListExtra takes an ArrayList, so the given list is copied into one.
        context.startActivity(new Intent(context, MailWriteActivity.class)
                .putStringArrayListExtra(EXTRA_TO, new ArrayList<>(toUserList)));
    }

    public static void startWithText(Context context, String text) {
        startWithContent(context, null, null, text);
    }

    public static void startWithContent(Context context, String to, String subject, String text) {
        Intent intent = new Intent(context, MailWriteActivity.class).putExtra(EXTRA_SUBJECT, subject).putExtra(EXTRA_TEXT, text);
        // A null or empty to adds no To extra, so the To row starts empty.
        if (!TextUtils.isEmpty(to)) {
            intent.putStringArrayListExtra(EXTRA_TO, new ArrayList<>(Arrays.asList(to)));
        }
        context.startActivity(intent);
    }

    public static void startWithAccount(Context context, Account account, String address, String text) {
        Intent intent = new Intent(context, MailWriteActivity.class).putExtra(EXTRA_ACCOUNT, account).putExtra(EXTRA_TEXT, text);
        if (!TextUtils.isEmpty(address)) {
            intent.putStringArrayListExtra(EXTRA_TO, new ArrayList<>(Arrays.asList(address)));
        }
        context.startActivity(intent);
    }

    public static void startWithFile(Context context, String filePath, String fileName) {
        context.startActivity(new Intent(context, MailWriteActivity.class)
                .putExtra(EXTRA_FILE_PATH, filePath).putExtra(EXTRA_FILE_NAME, fileName));
    }

    public static void startWithAttachment(Context context, String attachmentPath, String localName) {
        startWithFile(context, attachmentPath, localName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // An account from the intent wins; otherwise the first known account is used, and only
        // when there is none does the login branch below run.
        account = (Account) intent.getSerializableExtra(EXTRA_ACCOUNT);
        List<Account> accounts = MailManager.getInstance().getAccounts();
        if (account == null && !accounts.isEmpty()) {
            account = accounts.get(0);
        }
        List<String> toList = intent.getStringArrayListExtra(EXTRA_TO);
        String filePath = intent.getStringExtra(EXTRA_FILE_PATH);
        if (account == null) {
            // Without an account the user logs in first; login comes back here with the same mail.
            if (filePath != null) {
                // A file goes first, then recipients, then a plain login, so login can come back
                // with the one thing this screen was asked to do.
                LoginForMailActivity.startWithFile(this, intent.getStringExtra(EXTRA_FILE_NAME), filePath);
            } else if (toList != null) {
                LoginForMailActivity.startWithUserList(this, toList);
            } else {
                LoginForMailActivity.start(this, true, false);
            }
            finish();
            return;
        }
        // The views are inflated and bound here, and every view field is used only after this
        // point; the login branch returns before it.
        setContentView(R.layout.activity_mail_write);
        ButterKnife.bind(this);
        setupBaseViews();
        // An intent without an action extra is a new mail.
        action = intent.getSerializableExtra(EXTRA_ACTION) == null ? Action.COMPOSE : (Action) intent.getSerializableExtra(EXTRA_ACTION);
        reference = intent.getParcelableExtra(EXTRA_REFERENCE);

        itemMailWriteTo.setType(1);
        itemMailWriteCc.setType(2);
        itemMailWriteBcc.setType(3);
        itemMailWriteTo.setTitle(getString(R.string.message_compose_to_hint));
        itemMailWriteCc.setTitle(getString(R.string.message_compose_quote_header_cc));
        itemMailWriteBcc.setTitle(getString(R.string.message_compose_quote_header_bcc));
        title.setText(account.getEmail());
        etSignature.setText(account.getSignature(true));
        // Shows the Cc and Bcc rows in place of the summary line; performClick below uses this
        // same listener when a loaded mail already has Cc or Bcc addresses.
        tvMailWriteCcBccLayout.setOnClickListener(v -> {
            tvMailWriteCcBccLayout.setVisibility(View.GONE);
            llMailWriteCcBcc.setVisibility(View.VISIBLE);
        });
        btnRight.setOnClickListener(v -> send());
        // Both request codes are handed to the dialog, and onActivityResult tells the cloud disk
        // result apart by REQUEST_DISK_FILE.
        attachmentAdd.setOnClickListener(v -> Router.getService(MailServiceApi.class, "app")
                .showAddAttachmentDialog(this, REQUEST_DISK_FILE, REQUEST_FILES));

        // Intent values are applied before the referenced mail loads, so an edited draft
        // overwrites subject and body, while a reply or forward keeps the intent's body and only
        // replaces the subject.
        if (toList != null) {
            for (String to : toList) {
                addRecipient(to);
            }
        }
        if (intent.getStringExtra(EXTRA_SUBJECT) != null) {
            etMailWriteSubject.setText(intent.getStringExtra(EXTRA_SUBJECT));
        }
        if (intent.getStringExtra(EXTRA_TEXT) != null) {
            etMailWriteContent.setText(intent.getStringExtra(EXTRA_TEXT));
        }
        if (filePath != null) {
            addAttachment(new File(filePath), intent.getStringExtra(EXTRA_FILE_NAME));
        }
        if (reference != null) {
            loadReferencedMessage();
            // Checked after loading because only the loaded mail fills the Cc and Bcc rows.
            if (!itemMailWriteCc.getAllText().isEmpty() || !itemMailWriteBcc.getAllText().isEmpty()) {
                tvMailWriteCcBccLayout.performClick();
            }
        }
    }

    private void addRecipient(String addressOrUid) {
        // Anything with "@" is parsed as address text, which can yield several addresses; anything
        // else must be a numeric user id.
        if (addressOrUid.contains("@")) {
            for (Address address : Address.parse(addressOrUid)) {
                itemMailWriteTo.addAddress(address);
            }
            return;
        }
        // A value that is neither an address nor a number throws NumberFormatException and adds
        // nothing; a user without an email is skipped as well.
        try {
            IUserVo user = Router.getService(OrgApi.class, "app").getUserByUid(Long.parseLong(addressOrUid));
            if (user != null && !TextUtils.isEmpty(user.getEmail())) {
                itemMailWriteTo.addAddress(new Address(user.getEmail(), user.getName()));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void addAttachment(File file, String name) {
        // Every file is sent as application/octet-stream and marked COMPLETE, so send does not
        // wait for it to load. File.length gives 0 for a missing file.
        Attachment attachment = new Attachment();
        attachment.uri = Uri.fromFile(file);
        attachment.filename = file.getAbsolutePath();
        attachment.name = TextUtils.isEmpty(name) ? file.getName() : name;
        attachment.size = file.length();
        attachment.contentType = "application/octet-stream";
        attachment.state = Attachment.LoadingState.COMPLETE;
        attachmentList.add(attachment);
        TextView row = new TextView(this);
        row.setText(attachment.name);
        attachments.addView(row);
        attachmentsTitle.setVisibility(View.VISIBLE);
        // The title row becomes visible on the first attachment, and its count follows the list
        // size.
        attachmentCountTitle.setText(String.valueOf(attachmentList.size()));
    }

    /** Fills the screen from the mail that is answered, forwarded or edited. */
    private void loadReferencedMessage() {
        final MailMessage message;
        try {
            // A missing message leaves the screen as the intent filled it.
            message = MailManager.getInstance().getMessageWithBody(account, reference.getFolderName(), reference.getUid());
            if (message == null) {
                return;
            }
            // A null subject becomes "", so the prefix pattern and the "Fwd: " concatenation never
            // see null.
            String subject = message.getSubject() == null ? "" : message.getSubject();
            String html = MailUtils.getTextFromMessage(message, SimpleMessageFormat.HTML);
            // A draft keeps its own subject, text and all three recipient rows. draftId lets
            // saveDraft replace that draft, and the early return skips the quote.
            if (action == Action.EDIT_DRAFT) {
                draftId = message.getId();
                etMailWriteSubject.setText(subject);
                etMailWriteContent.setText(MailUtils.getTextFromMessage(message, SimpleMessageFormat.TEXT));
                // the kept text already ends with the signature, which the signature row would add again
                etSignature.setText(null);
                addAll(itemMailWriteTo, message.getRecipients(Message.RecipientType.TO));
                addAll(itemMailWriteCc, message.getRecipients(Message.RecipientType.CC));
                addAll(itemMailWriteBcc, message.getRecipients(Message.RecipientType.BCC));
                return;
            }
            // Strips every leading reply or forward prefix, in any case and with either colon:
            // "RE: fwd : Plan" becomes "Plan". A forward then gets "Fwd: Plan", and a reply gets
            // reply_pre plus "Plan", so prefixes never pile up.
            String bare = SUBJECT_PREFIX_PATTERN.matcher(subject).replaceFirst("");
            if (action == Action.FORWARD) {
                etMailWriteSubject.setText("Fwd: " + bare);
                // Only attachments of the first container that have no content id are sent on as
                // files.
                for (AttachmentInfo2 info : AttachmentPartFactory.buildMessageViewInfo(this, message).containers.get(0).attachments) {
                    if (info.contentId == null) {
                        forwardAttachment(info);
                    }
                }
            } else {
                etMailWriteSubject.setText(getString(R.string.reply_pre) + bare);
                // The answered mail's message id goes into buildMessage as inReplyTo; for a new
                // mail, a forward or a draft it stays null.
                inReplyTo = message.getMessageId();
                addAll(itemMailWriteTo, message.getFrom());
                if (action == Action.REPLY_ALL) {
                    // For reply all, the own address is removed from the original To and Cc before
                    // they are added. orEmpty gives excludeAddresses an empty array when a header
                    // is missing.
                    Address[] self = {new Address(account.getEmail())};
                    addAll(itemMailWriteTo, MailHelper.excludeAddresses(orEmpty(message.getRecipients(Message.RecipientType.TO)), self));
                    addAll(itemMailWriteCc, MailHelper.excludeAddresses(orEmpty(message.getRecipients(Message.RecipientType.CC)), self));
                }
            }
            // Reply and forward both quote the mail with a header. The quote is shown in the web
            // view, and buildMessage later receives the same quotedHtml.
            quotedHtml = MailHelper.buildQuotedHtml(this, message, html, QuoteStyle.HEADER);
            reply.setVisibility(View.VISIBLE);
            wvMailWrite.setText(quotedHtml.getQuotedContent().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** An attachment of the forwarded mail, fetched when only its structure is stored, goes with it as a file. */
    private void forwardAttachment(final AttachmentInfo2 info) {
        // Download first, then save to a file, then attach under the original name; a failure at
        // either step is only printed, and that attachment is left out.
        downloadAttachment(account, info, new DownloadCallback() {
            @Override
            public void onDownloaded(Void downloaded) {
                saveAttachment(info, new SaveCallback() {
                    @Override
                    public void onSaved(File file) {
                        addAttachment(file, info.name);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
            }

            @Override
            public void onException(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    private static Address[] orEmpty(Address[] addresses) {
        return addresses == null ? new Address[0] : addresses;
    }

    private static void addAll(ItemWriteMailContacts item, Address[] addresses) {
        if (addresses != null) {
            for (Address address : addresses) {
                item.addAddress(address);
            }
        }
    }

    private static Address[] toArray(List<Address> list) {
        return list.toArray(new Address[0]);
    }

    /** Builds the mail and sends it through the account's outgoing server in the background. */
    void send() {
        // getAllText holds the parsed addresses of the row, so text that gave no address counts as
        // empty.
        if (itemMailWriteTo.getAllText().isEmpty()) {
            Toast.makeText(this, R.string.mail_write_to_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // The plain address strings are passed to sendMessage beside the built message.
        final List<String> toAddresses = itemMailWriteTo.getAllTextAddress();
        final Message message;
        try {
            // The message is built before any background work; a build failure shows the error
            // toast and leaves the screen as it is.
            message = buildMessage();
        } catch (Exception e) {
            Toast.makeText(this, R.string.mail_send_error, Toast.LENGTH_SHORT).show();
            return;
        }
        // The send button stays disabled while the request runs, so a second tap cannot start a
        // second send; only a failure enables it again.
        btnRight.setEnabled(false);
        createRequest("send", new BackgroundTask<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The inbox folder name of the account is passed along with the message and the
                // addresses.
                return MailManager.getInstance().sendMessage(account, message, toAddresses, account.getInboxFolderName());
            }

            @Override
            public void onSuccess(Boolean sent) {
                Toast.makeText(MailWriteActivity.this, R.string.mail_send_success, Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onException(Throwable e) {
                btnRight.setEnabled(true);
                Toast.makeText(MailWriteActivity.this, R.string.mail_send_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The mail as the screen holds it. */
    private Message buildMessage() throws Exception {
        // Recipients come from the parsed addresses of the three rows. The body and the signature
        // go in as separate texts, with the quote, reply id, attachments, reference and action
        // gathered while the screen was filled.
        return MailUtils.createComposeMessage(this, account, etMailWriteSubject.getText().toString(),
                toArray(itemMailWriteTo.getAllText()), toArray(itemMailWriteCc.getAllText()), toArray(itemMailWriteBcc.getAllText()), inReplyTo,
                QuoteStyle.HEADER, null, null, true, false, attachmentList, SimpleMessageFormat.HTML,
                etMailWriteContent.getText().toString(), etSignature.getText().toString(), false,
                reference, 0, quotedHtml, false, action).build();
    }

    /** Back on a screen with something written asks whether to keep the mail in Drafts; either answer closes it. */
    @Override
    public void onBackPressed() {
        // Nothing written means no address in any row, an empty subject and body, and no
        // attachment; the signature is not counted, so it alone does not trigger the dialog.
        if (itemMailWriteTo.getAllText().isEmpty() && itemMailWriteCc.getAllText().isEmpty()
                && itemMailWriteBcc.getAllText().isEmpty() && etMailWriteSubject.length() == 0
                && etMailWriteContent.length() == 0 && attachmentList.isEmpty()) {
            super.onBackPressed();
            return;
        }
        // Confirming saves the draft, and the screen closes only after the save succeeds;
        // cancelling closes it without saving.
        CommonDialog dialog = new CommonDialog(this, this::saveDraft);
        dialog.setTitleText(getString(R.string.is_save_draft));
        dialog.setCancelText(getString(R.string.cancel_edit));
        dialog.setCancelListener(this::finish);
        dialog.setBgCancelListener(() -> { }); // a tap beside the box keeps the screen and what is written
        dialog.show();
    }

    /** Keeps the mail in the account's Drafts, here and on the server, in place of the draft it was opened from. */
    private void saveDraft() {
        final Message message;
        try {
            message = buildMessage();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        createRequest("draft", new BackgroundTask<Message>() {
            @Override
            public Message call() throws Exception {
                // With draftId -1 a new draft is kept; otherwise the edited draft with that id is
                // replaced.
                return MailManager.getInstance().saveDraft(account, message, draftId);
            }

            @Override
            public void onSuccess(Message saved) {
                Toast.makeText(MailWriteActivity.this, R.string.mail_save_success, Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new Badge(6)); // an open Drafts list reloads: the kept draft in place of the row opened
                finish();
            }
        });
    }

    /** The To row shows its input: the quoted mail is hidden to give it room. */
    public void onToInputFocused() {
        // Only a reply or forward has a quote, so for a new mail or a draft both focus handlers
        // change nothing.
        if (quotedHtml != null) {
            reply.setVisibility(View.GONE);
        }
    }

    public void onToInputFocusLost() {
        if (quotedHtml != null) {
            reply.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or one without data changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // What "+" picked: a cloud disk file as its path and name; photos, videos or files as paths
        MailServiceApi mailServiceApi = Router.getService(MailServiceApi.class, "app");
        if (requestCode == REQUEST_DISK_FILE) {
            // A disk file without a path is ignored; its name may be null, and addAttachment then
            // uses the file's own name.
            Pair<String, String> diskFile = mailServiceApi.selectDiskFileData(data);
            if (diskFile != null && !TextUtils.isEmpty(diskFile.first)) {
                addAttachment(new File(diskFile.first), diskFile.second);
            }
            return;
        }
        // Every other result code first goes through getSelectFileData, and each returned path
        // becomes one attachment named after its file.
        String[] paths = mailServiceApi.getSelectFileData(data, requestCode);
        if (paths != null) {
            for (String path : paths) {
                addAttachment(new File(path), null);
            }
        }
        // Contact picks are read as 112 for To, 113 for Cc and 114 for Bcc; any other code adds no
        // contacts.
        ItemWriteMailContacts item = requestCode == 112 ? itemMailWriteTo : requestCode == 113 ? itemMailWriteCc
                : requestCode == 114 ? itemMailWriteBcc : null;
        Serializable users = data.getSerializableExtra("data");
        if (item != null && users instanceof List) {
            for (Object user : (List<?>) users) {
                IUserVo vo = (IUserVo) user;
                // Picked users without an email are skipped; the rest are added with their name as
                // the display name.
                if (!TextUtils.isEmpty(vo.getEmail())) {
                    item.addAddress(new Address(vo.getEmail(), vo.getName()));
                }
            }
        }
    }
}
