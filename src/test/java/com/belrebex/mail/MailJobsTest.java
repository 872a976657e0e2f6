/*
 * Drives the mail screens end to end under Robolectric, against a GreenMail server that each test
 * starts with dynamically chosen SMTP and IMAP ports. Tests configured with YbApplication also
 * sign in through SignedInUser, which returns a backend stub that tearDown stops. Each test builds
 * the next screen from the intent the previous screen started, taps its views, then checks either
 * the views or what the server holds through a jakarta.mail store. Background work is awaited by
 * polling with SignedInUser.waitFor, often idling the main looper inside the condition so posted
 * UI work runs, and by SignedInUser.awaitBackgroundWork. The private helpers below hold the
 * sequences that several tests repeat: listing and tapping a mail, keeping a draft, addressing a
 * mail to Bob with Dan copied, and picking a dialog item.
 */
package com.belrebex.mail;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.mail.activity.detail.MailDetailActivity;
import com.belrebex.mail.activity.detail.MailSelectMemberActivity;
import com.belrebex.mail.activity.detail.MailWriteActivity;
import com.belrebex.mail.activity.detail.PeopleListActivity;
import com.belrebex.mail.activity.list.MailListActivity;
import com.belrebex.mail.activity.setting.CommonSelectActivity;
import com.belrebex.mail.activity.setup.AccountSetting;
import com.belrebex.mail.other.ItemWriteMailContacts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.core.service.locator.ServiceLocator;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.component.AppContext;
import com.belrebex.mail.extract.LocalFolder;
import com.belrebex.mail.extract.MailMessage;
import com.belrebex.mail.manager.MailManager;
import com.belrebex.mail.manager.MaillPullReceiver;
import com.belrebex.qoffice.SignedInUser;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.ImJobsTest;
import com.belrebex.qoffice.biz.im.SelectMemberActivity;
import com.belrebex.qoffice.biz.umeet.PhoneSelectActivity;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.qoffice.biz.selectfile.DiskUploadSelectActivity;
import com.belrebex.qoffice.biz.workbench.WorkbenchJobsTest;
import com.belrebex.stubs.aace.AaceStubServer;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.fsck.k9.mail.Folder;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.icegreen.greenmail.util.ServerSetupTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import jakarta.mail.BodyPart;
import jakarta.mail.Flags;
import jakarta.mail.Multipart;
import jakarta.mail.Store;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Mail's jobs against a real SMTP and IMAP server on this machine (GreenMail). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MailJobsTest {
    /**
     * JUnit applies this rule around every test method in the class.
     */
    @Rule
    public final TestRule settle = SignedInUser.settlesAtEnd();

    /**
     * A new server is created and started in setUp and stopped in tearDown, so each test starts
     * with only the mailboxes it creates itself.
     */
    private GreenMail server;
    /**
     * Stays null unless the test calls SignedInUser.signIn; tearDown stops it only when it is set.
     */
    private AaceStubServer backend;
    /**
     * Alice's account, pointing at this test's server ports; setUp rebuilds it after the server
     * has started.
     */
    private Account alice;

    @Before
    public void setUp() {
        // Runs first in setUp, before any account or manager is created, so everything the test
        // reaches afterwards sees the Robolectric application.
        AppContext.setApplication(RuntimeEnvironment.getApplication());
        // dynamicPort leaves the port choice to start(), so account() must read getPort() after
        // the server has started and never before.
        server = new GreenMail(new ServerSetup[]{ServerSetupTest.SMTP.dynamicPort(), ServerSetupTest.IMAP.dynamicPort()});
        server.start();
        // The login "alice" and password "secret" have to match what account() puts into the URIs,
        // or both stores fail to log in.
        server.setUser("alice@example.com", "alice", "secret");
        alice = account("alice@example.com", "alice", "secret");
    }

    @After
    public void tearDown() {
        server.stop();
        if (backend != null) {
            backend.stop();
        }
    }

    private Account account(String email, String user, String password) {
        Account account = new Account();
        account.setEmail(email);
        String userInfo = com.belrebex.mail.codec.MailCodec.encode(user) + ":" + com.belrebex.mail.codec.MailCodec.encode(password);
        account.setStoreUri("imap://" + userInfo + "@127.0.0.1:" + server.getImap().getPort());
        account.setTransportUri("smtp://" + userInfo + "@127.0.0.1:" + server.getSmtp().getPort());
        return account;
    }

    @Test
    public void folderSyncMirrorsServerFoldersAndAddsOutbox() throws Exception {
        // Archive and Trash are created directly on the server, so the sync has folders beyond
        // INBOX to mirror.
        Folder archive = alice.getRemoteStore().getFolder("Archive");
        archive.create(Folder.FolderType.HOLDS_MESSAGES);
        alice.getRemoteStore().getFolder("Trash").create(Folder.FolderType.HOLDS_MESSAGES);

        // The sync runs against the server's folder list; the outbox is checked afterwards even
        // though the server never had one.
        MailManager.getInstance().syncFolderList(alice);

        // The names are collected into a set, so the checks do not depend on folder order; the
        // set's text serves as the failure message.
        Set<String> names = new HashSet<>();
        for (LocalFolder folder : alice.getLocalStore().getPersonalNamespaces(false)) {
            names.add(folder.getName());
        }
        assertTrue(names.toString(), names.contains("INBOX"));
        assertTrue(names.toString(), names.contains("Archive"));
        assertTrue(names.toString(), names.contains(alice.getOutboxFolderName()));
        // the server's Trash takes the deleted mails
        assertEquals("Trash", alice.getDeletedFolderName());
    }

    @Test
    @Config(application = YbApplication.class)
    public void markAsUnreadLeavesTheMailUnseenOnTheServer() throws Exception {
        // This test's YbApplication needs a signed-in user, so the backend stub is started here
        // and stopped in tearDown.
        backend = SignedInUser.signIn();
        // Delivered over SMTP, this becomes message 1 in Alice's INBOX, the message that
        // seenOnServer reads.
        GreenMailUtil.sendTextEmail("alice@example.com", "bob@example.com", "Plan", "Meet at ten.", server.getSmtp().getServerSetup());
        MailManager.getInstance().syncFolderList(alice);
        // A plain activity acts as host, so the intent that MailListActivity.start fires can be
        // taken from its shadow.
        Activity folders = Robolectric.buildActivity(Activity.class).setup().get();
        MailListActivity.start(folders, alice, "INBOX");
        MailListActivity list = Robolectric.buildActivity(MailListActivity.class, shadowOf(folders).getNextStartedActivity()).setup().get();
        // The rows belong to the first fragment's msg_list view; android.R.id.list is the ListView
        // inside it.
        ListView rows = list.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.msg_list).findViewById(android.R.id.list);
        // Polls until the list's adapter holds the one delivered mail.
        SignedInUser.waitFor(() -> rows.getAdapter().getCount() == 1);
        // A ListView makes its child views only during layout, so without measure and layout
        // getChildAt(0) would be null; the 1080 by 1920 bounds give the row a real height.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);

        // opened on the phone: seen here and on the server
        long opened = System.currentTimeMillis();
        // The current time is taken just before this check; the final wait below counts 35 seconds
        // from that moment.
        assertTrue("the row takes a tap", rows.getChildAt(0).findViewById(R.id.item_layout).getHeight() > 0);
        rows.getChildAt(0).findViewById(R.id.item_layout).performClick();
        // The detail screen is built from the intent that the row's click started.
        MailDetailActivity detail = Robolectric.buildActivity(MailDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // Opening the mail has to set SEEN on the server; the loop ends once a fresh IMAP read
        // shows the flag.
        SignedInUser.waitFor(this::seenOnServer);
        // the read view's page lets only its own script run: the one carrying the nonce its policy names
        String page = shadowOf((WebView) detail.findViewById(R.id.mail_detail_webview)).getLastLoadDataWithBaseURL().data;
        // Group 1 captures the nonce up to the next single quote. For example, "script-src
        // 'nonce-abc'" yields "abc", and the page must then also contain a script tag with
        // nonce='abc'.
        Matcher policy = Pattern.compile("script-src 'nonce-([^']+)'").matcher(page);
        assertTrue(page, page.contains("Meet at ten.") && policy.find() && page.contains("<script type=\"text/javascript\" nonce='" + policy.group(1) + "'>"));
        // More -> Mark as unread
        detail.findViewById(R.id.set_unread).performClick();
        // Clicks the first entry of the More dialog's list.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list)).performItemClick(0);
        // Waits until the server no longer reports the mail as seen.
        SignedInUser.waitFor(() -> !seenOnServer());
        // the list learns it from the app's answer, which comes after the server's change
        SignedInUser.awaitBackgroundWork();

        // on the list: a long press, Set, Mark as read; then again, Mark as unread
        for (int choice = 0; choice < 2; choice++) {
            // Runs pending main-thread work, so the list reflects the last change before the row
            // is long-pressed.
            shadowOf(Looper.getMainLooper()).idle();
            // A long press selects the row; the Set view then opens the same kind of list dialog.
            rows.getChildAt(0).findViewById(R.id.item_layout).performLongClick();
            list.findViewById(R.id.tv_set).performClick();
            shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list)).performItemClick(choice);
            // Choice 0 expects the mail seen on the server and choice 1 unseen, so the loop ends
            // with the mail unseen. The value goes into its own final local so the lambda can
            // capture it.
            boolean seen = choice == 0;
            SignedInUser.waitFor(() -> seenOnServer() == seen);
        }

        // still unseen there half a minute after the opening (a failed seen call is retried after 30 s)
        Thread.sleep(Math.max(0, opened + 35000 - System.currentTimeMillis()));
        // The sleep ends 35 seconds after the mail was opened, five seconds past the 30-second
        // retry, and this call then drains the work. Any retried seen call has therefore run
        // before the final check.
        SignedInUser.awaitBackgroundWork();
        // A retried seen call would have set the flag again, so this check fails in that case.
        assertFalse(seenOnServer());
    }

    /**
     * Opens a new IMAP connection as Alice on every call and reads INBOX read-only, so the check
     * itself never changes the flags. Message 1 is the only mail the test delivers. A
     * MessagingException becomes an IllegalStateException, so the method can be used inside
     * waitFor lambdas.
     */
    private boolean seenOnServer() {
        try {
            Store store = server.getImap().createStore();
            store.connect("alice", "secret");
            jakarta.mail.Folder inbox = store.getFolder("INBOX");
            inbox.open(jakarta.mail.Folder.READ_ONLY);
            boolean seen = inbox.getMessage(1).isSet(Flags.Flag.SEEN);
            store.close();
            return seen;
        } catch (jakarta.mail.MessagingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void composeScreenTakesRecipientAndText() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The recipient is passed with a display name; the To row is expected to keep only the
        // bare address.
        MailWriteActivity.startWithAccount(host, alice, "Bob <bob@example.com>", "See you at ten.");
        Intent started = shadowOf(host).getNextStartedActivity();
        // The compose screen is built from the intent captured on the host, so it receives the
        // account, recipient and text.
        MailWriteActivity screen = Robolectric.buildActivity(MailWriteActivity.class, started).setup().get();

        ItemWriteMailContacts to = screen.findViewById(R.id.item_mail_write_to);
        assertEquals(List.of("bob@example.com"), to.getAllTextAddress());
        assertEquals("See you at ten.", ((TextView) screen.findViewById(R.id.et_mail_write_content)).getText().toString());
        // The title shows the sending account's address.
        assertEquals("alice@example.com", ((TextView) screen.findViewById(R.id.title)).getText().toString());
    }

    @Test
    @Config(application = YbApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
    public void aMailSentWithAnAttachmentAddedThroughPlusReachesBobWithIt() throws Exception {
        // Bob's mailbox must exist on the server, so SMTP can deliver to him and he can later log
        // in over IMAP.
        server.setUser("bob@example.com", "bob", "secret");
        // set up as the login screen does: the sent mail is kept in Sent
        com.belrebex.mail.helper.MailHelper.setSpecialFolderNames(alice);
        // Both files go into external storage, so they appear on the picker's memory card tab.
        File plan = new File(Environment.getExternalStorageDirectory(), "plan.jpg");
        // A 64 by 48 bitmap; the width of 64 is checked later when the reader has decoded the
        // photo.
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(plan)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The expected bytes are read back from the written file (the JPEG output), not taken from
        // the bitmap, so every later comparison uses exactly what was attached.
        byte[] bytes = Files.readAllBytes(plan.toPath());
        File notes = new File(Environment.getExternalStorageDirectory(), "notes.txt");
        Files.writeString(notes.toPath(), "Bring the plan.");
        // The host only captures the intent that startCompose fires.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MailWriteActivity.startCompose(host, alice);
        MailWriteActivity screen = Robolectric.buildActivity(MailWriteActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().visible().get();
        // Fills To, Cc and the subject by taps, before the attachment is added.
        toBobCopyingDan(screen);

        // "+", then Files, and the photo's and the text's rows tapped on the memory card's tab
        screen.findViewById(R.id.attachment_add).performClick();
        // Picks the single-file entry from the dialog that "+" opened.
        pick(screen.getString(R.string.single_file));
        Intent picker = shadowOf(screen).getNextStartedActivity();
        // The picker is built from the intent that the compose screen started, and made visible so
        // its views lay out.
        DiskUploadSelectActivity files = Robolectric.buildActivity(DiskUploadSelectActivity.class, picker).setup().visible().get();
        ((TabLayout) files.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // After the tab switch, idling lets the card tab's fragment attach and bind its list.
        shadowOf(Looper.getMainLooper()).idle();
        // The second fragment belongs to the memory card tab, and its RecyclerView holds the file
        // rows.
        RecyclerView card = files.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.list);
        // Each name is matched against the titles of the bound rows, and every row with that title
        // is clicked, so both files end up selected.
        for (String name : new String[]{"plan.jpg", "notes.txt"}) {
            for (int i = 0; i < card.getChildCount(); i++) {
                if (name.equals(((TextView) card.getChildAt(i).findViewById(R.id.tv_title)).getText().toString())) {
                    card.getChildAt(i).performClick();
                }
            }
        }
        // Saving finishes the picker with its result, which is handed to the compose screen by
        // hand.
        files.findViewById(R.id.picture_selector_save).performClick();
        // Activities built separately do not pass results to each other, so the picker's code and
        // data are delivered with receiveResult.
        shadowOf(screen).receiveResult(picker, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
        // btnRight sends; the test then waits for the screen to finish and for the background send
        // to complete.
        screen.findViewById(R.id.btnRight).performClick();
        SignedInUser.waitFor(screen::isFinishing);
        SignedInUser.awaitBackgroundWork();

        // Reads Bob's mailbox directly. Message 1 is Alice's mail; its part 0 holds the text and
        // part 1 must be plan.jpg with the same bytes.
        Store store = server.getImap().createStore();
        store.connect("bob", "secret");
        jakarta.mail.Folder inbox = store.getFolder("INBOX");
        inbox.open(jakarta.mail.Folder.READ_ONLY);
        Multipart parts = (Multipart) inbox.getMessage(1).getContent();
        BodyPart attached = parts.getBodyPart(1);
        assertEquals("plan.jpg", attached.getFileName());
        assertArrayEquals(bytes, attached.getInputStream().readAllBytes());
        store.close();

        // Bob opens the mail and taps the file: the copy that the reader opens is the file sent
        backend = SignedInUser.signIn();
        // Bob's account gets the same setup as Alice's, is added to the manager and has its
        // folders synced, so his INBOX can be listed.
        Account bob = account("bob@example.com", "bob", "secret");
        com.belrebex.mail.helper.MailHelper.setSpecialFolderNames(bob);
        MailManager.getInstance().addAccount(bob);
        MailManager.getInstance().syncFolderList(bob);
        MailListActivity list = tapTheOneMail(host, bob, "INBOX");
        MailDetailActivity detail = Robolectric.buildActivity(MailDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ListView attachments = detail.findViewById(R.id.lv_mail_detail_attachment);
        // Waits until the detail screen lists both attachments, idling the main looper on each
        // poll.
        SignedInUser.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return attachments.getAdapter() != null && attachments.getAdapter().getCount() == 2;
        });
        // Lays the list out so child 0 exists, then clicks the first attachment; the byte check
        // below shows that it is the photo.
        attachments.measure(0, 0);
        attachments.layout(0, 0, 720, 1280);
        attachments.performItemClick(attachments.getChildAt(0), 0, 0);
        // Opening the file may first have to download it, so this polls for a started activity.
        // peek leaves the intent in place for getNextStartedActivity.
        SignedInUser.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return shadowOf(detail).peekNextStartedActivity() != null;
        });
        Intent reader = shadowOf(detail).getNextStartedActivity();
        // The reader's filePath extra names the local copy, which must match the sent bytes.
        assertArrayEquals(bytes, Files.readAllBytes(new File(reader.getStringExtra("filePath")).toPath()));
        // and the reader shows the photo
        SubsamplingScaleImageView shown = Robolectric.buildActivity(DownloadFileActivity.class, reader).setup().visible().get().findViewById(R.id.photo_view);
        // getSWidth reports the decoded source width; 64 means the reader has loaded this photo.
        SignedInUser.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return shown.getSWidth() == 64;
        });

        // Bob's Reply all shows Dan, whom Alice copied, on the Cc row unfolded
        detail.findViewById(R.id.reply_or_forward).performClick();
        // Chooses Reply all from the Reply/Forward dialog.
        pick("Reply all");
        MailWriteActivity replyAll = Robolectric.buildActivity(MailWriteActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The Cc row keeps its address chips in fl_mail_write_to; the first chip should be Dan's.
        ViewGroup copied = ((ItemWriteMailContacts) replyAll.findViewById(R.id.item_mail_write_cc)).findViewById(R.id.fl_mail_write_to);
        assertEquals("dan@example.com", ((TextView) copied.getChildAt(0)).getText().toString());
        // Being shown with a real height proves the Cc row is unfolded, not only filled in.
        assertTrue("the Cc row shows Dan's chip", copied.getChildAt(0).isShown() && copied.getChildAt(0).getHeight() > 0);

        // Bob forwards it to Carol through Reply/Forward: the compose screen lists both files, and Carol's copy carries them
        server.setUser("carol@example.com", "carol", "secret");
        // The same Reply/Forward view is used again, this time with Forward.
        detail.findViewById(R.id.reply_or_forward).performClick();
        pick("Forward");
        MailWriteActivity forward = Robolectric.buildActivity(MailWriteActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().visible().get();
        // The forwarded attachments appear as children of this container; the loop waits until
        // both have loaded.
        ViewGroup listed = forward.findViewById(R.id.attachments);
        SignedInUser.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return listed.getChildCount() == 2;
        });
        // Names are compared as a set, so the order of the attachments does not matter.
        Set<String> names = new HashSet<>();
        for (int i = 0; i < listed.getChildCount(); i++) {
            names.add(((TextView) listed.getChildAt(i)).getText().toString());
        }
        assertEquals(Set.of("plan.jpg", "notes.txt"), names);
        ItemWriteMailContacts carol = forward.findViewById(R.id.item_mail_write_to);
        // Tapping the To title focuses its address field, which then receives Carol's address.
        WorkbenchJobsTest.tap(forward, carol.findViewById(R.id.tv_mail_write_title));
        ((TextView) carol.findFocus()).setText("carol@example.com ");
        forward.findViewById(R.id.btnRight).performClick();
        SignedInUser.waitFor(forward::isFinishing);
        SignedInUser.awaitBackgroundWork();
        // Carol's message 1 is the forward. The loop starts at part 1 to skip the text, and
        // compares each attachment with its source: plan.jpg with the photo's bytes, any other
        // file with notes.txt.
        store = server.getImap().createStore();
        store.connect("carol", "secret");
        inbox = store.getFolder("INBOX");
        inbox.open(jakarta.mail.Folder.READ_ONLY);
        parts = (Multipart) inbox.getMessage(1).getContent();
        Set<String> carried = new HashSet<>();
        for (int i = 1; i < parts.getCount(); i++) {
            BodyPart part = parts.getBodyPart(i);
            carried.add(part.getFileName());
            byte[] sent = "plan.jpg".equals(part.getFileName()) ? bytes : Files.readAllBytes(notes.toPath());
            assertArrayEquals(part.getFileName(), sent, part.getInputStream().readAllBytes());
        }
        // Carol received exactly the files the compose screen listed.
        assertEquals(names, carried);
        store.close();
    }

    @Test
    @Config(application = YbApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
    public void aMailLeftByBackIsSavedAsADraftAndReopensWithItsCc() throws Exception {
        // Both the sign-in and the special folder names are in place before the compose screen
        // opens, so a kept draft has a Drafts folder to go to.
        backend = SignedInUser.signIn();
        com.belrebex.mail.helper.MailHelper.setSpecialFolderNames(alice);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MailWriteActivity.startCompose(host, alice);
        MailWriteActivity screen = Robolectric.buildActivity(MailWriteActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().visible().get();
        toBobCopyingDan(screen);

        // Back asks whether to keep the mail; its OK keeps it and closes the screen
        keepAsDraft(screen);

        // Drafts lists it, and a tap on it opens it again with Dan on the Cc row
        MailListActivity list = tapTheOneMail(host, alice, alice.getDraftsFolderName());
        // Tapping a row in Drafts opens the compose screen, not the detail screen.
        MailWriteActivity draft = Robolectric.buildActivity(MailWriteActivity.class, shadowOf(list).getNextStartedActivity()).setup().visible().get();
        // The reopened draft still has Dan on the Cc row and keeps its subject.
        assertEquals(List.of("dan@example.com"), ((ItemWriteMailContacts) draft.findViewById(R.id.item_mail_write_cc)).getAllTextAddress());
        assertEquals("Plan", ((TextView) draft.findViewById(R.id.et_mail_write_subject)).getText().toString());

        // changed and kept again: the Drafts list behind it shows the one draft, changed; the server holds it alone
        ((TextView) draft.findViewById(R.id.et_mail_write_subject)).setText("Plan B");
        // Keeping the draft again changes the stored draft rather than adding a second one, as the
        // checks below require.
        keepAsDraft(draft);
        shadowOf(Looper.getMainLooper()).idle();
        // The Drafts list is still alive behind the closed compose screen; these are its rows.
        ListView rows = list.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.msg_list).findViewById(android.R.id.list);
        // One row, holding the changed subject.
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("Plan B", ((MailMessage) rows.getAdapter().getItem(0)).getSubject());
        // Only one message exists across the server's mailboxes, so the first version of the draft
        // is gone and the changed one took its place.
        assertEquals(1, server.getReceivedMessages().length);
    }

    @Test
    @Config(application = YbApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
    public void aMailsDetailsShowAllItsPeopleEachOpenedByAFingerAndItsSearchNarrowsThem() throws Exception {
        // Erin's mail is sent from Dan, with Bob, Carol and Ann on Cc. deliver puts it straight
        // into Erin's new mailbox without passing through SMTP.
        backend = SignedInUser.signIn();
        // Erin's inbox, not Alice's: MailManager's lastSyncTimes is static, so after another test's sync of Alice's INBOX the list's sync of it waits five minutes
        jakarta.mail.internet.MimeMessage mail = GreenMailUtil.createTextEmail("erin@example.com", "dan@example.com", "Plan", "Meet at ten.", server.getSmtp().getServerSetup());
        mail.setRecipients(jakarta.mail.Message.RecipientType.CC, "bob@example.com, carol@example.com, ann@example.com");
        server.setUser("erin@example.com", "erin", "secret").deliver(mail);
        // Erin's account is synced before her INBOX is listed.
        Account erin = account("erin@example.com", "erin", "secret");
        MailManager.getInstance().syncFolderList(erin);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MailListActivity list = tapTheOneMail(host, erin, "INBOX");
        MailDetailActivity detail = Robolectric.buildActivity(MailDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The sender field being filled shows that the detail screen has loaded the mail.
        SignedInUser.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return ((TextView) detail.findViewById(R.id.tv_mail_detail_send)).length() > 0;
        });
        // Ann binds her address, as the mail's sign-in does; no other colleague among its people yet:
        // Chat opens the picker to choose whom to share the mail with
        new Thread(() -> com.sankuai.waimai.router.Router.getService(com.belrebex.router.service.OrgApi.class, "app")
                .modifyUserEmail(SignedInUser.ORG_ID, "ann@example.com")).start();
        // Polls the local contacts database until Ann's address resolves to a user.
        SignedInUser.waitFor(() -> ServiceLocator.getInstance().getContactsDbManager().findFirstUserByEmail("ann@example.com") != null);
        // Chat, with no colleague among the mail's people yet, starts the person picker.
        WorkbenchJobsTest.tap(detail, detail.findViewById(R.id.action_chat));
        SignedInUser.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return shadowOf(detail).peekNextStartedActivity() != null;
        });
        // The picker carries the mail as a MailShareVO under "mail", and its subject must be Plan.
        Intent picker = ImJobsTest.next(detail, com.belrebex.qoffice.biz.contacts.SelectPersonActivity.class).getIntent();
        assertEquals("Plan", ((com.belrebex.base.core.model.MailShareVO) picker.getParcelableExtra("mail")).subject);
        // Dan becomes a colleague with a known address before the people screen opens.
        colleague("13800000004", "Dan Lee", "dan@example.com");
        WorkbenchJobsTest.tap(detail, detail.findViewById(R.id.tv_mail_detail_all_people));
        // The people screen is built from the intent that the tap on all people started.
        PeopleListActivity people = Robolectric.buildActivity(PeopleListActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        SignedInUser.awaitBackgroundWork();
        shadowOf(Looper.getMainLooper()).idle();
        // All lookups by text search the whole window from its decor view.
        View screen = people.getWindow().getDecorView();
        // The From, To and Cc headers must each be fully on screen.
        for (int header : new int[]{R.string.message_compose_from_hint, R.string.message_compose_to_hint, R.string.message_compose_cc_hint_people}) {
            assertTrue(onScreen(ImJobsTest.shown(screen, people.getString(header))));
        }
        // a finger on each person's row opens that person: a colleague by his name, others by the address
        for (String[] person : new String[][]{{"dan@example.com", "NAME", "Dan Lee"}, {"erin@example.com", "MAMAIL_MAIL", "erin@example.com"},
                {"bob@example.com", "MAMAIL_MAIL", "bob@example.com"}, {"carol@example.com", "MAMAIL_MAIL", "carol@example.com"}}) {
            // Each triple holds the address shown on the row, the extra key the opened screen
            // receives, and its expected value. Dan gives his name under "NAME"; the others give
            // their address under "MAMAIL_MAIL".
            assertTrue(person[0], onScreen(ImJobsTest.shown(screen, person[0])));
            WorkbenchJobsTest.tap(people, ImJobsTest.shown(screen, person[0]));
            assertEquals(person[2], shadowOf(people).getNextStartedActivity().getStringExtra(person[1]));
        }
        // typing narrows the list; Clear brings all back
        ((TextView) people.findViewById(R.id.et_search)).setText("carol");
        // Idling applies the search text, after which Carol's row remains and Bob's is gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(onScreen(ImJobsTest.shown(screen, "carol@example.com")));
        // shown returns null when no view shows the text, which means Bob is filtered out.
        assertEquals(null, ImJobsTest.shown(screen, "bob@example.com"));
        // img_delete clears the search, and Bob's row comes back.
        WorkbenchJobsTest.tap(people, people.findViewById(R.id.img_delete));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(onScreen(ImJobsTest.shown(screen, "bob@example.com")));
        // Chat lists Dan, the one colleague; OK opens the one-to-one chat with him, the mail in it
        MailSelectMemberActivity withDan = chooseChat(people, "Dan Lee");
        WorkbenchJobsTest.tap(withDan, withDan.findViewById(R.id.complete));
        // OK leads to a one-to-one chat whose screen shows Dan's name and the mail's subject.
        ChatDetailActivity single = ImJobsTest.next(withDan, ChatDetailActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        for (String shown : new String[]{"Dan Lee", "Plan"}) {
            assertTrue(shown, onScreen(ImJobsTest.shown(single.getWindow().getDecorView(), shown)));
        }
        // once Erin is a colleague too, Chat lists both; OK makes the group with them and opens its chat, the mail in it
        colleague("13800000005", "Erin Park", "erin@example.com");
        // Erin now has a colleague's address too, so the people screen is opened again.
        WorkbenchJobsTest.tap(detail, detail.findViewById(R.id.tv_mail_detail_all_people));
        // the phone turned on the people screen: its Chat still shares the mail
        PeopleListActivity again = Robolectric.buildActivity(PeopleListActivity.class, shadowOf(detail).getNextStartedActivity()).setup().recreate().get();
        // The screen is recreated, as when the phone turns, and its background work is then
        // drained before Chat is used.
        SignedInUser.awaitBackgroundWork();
        MailSelectMemberActivity choose = chooseChat(again, "Dan Lee", "Erin Park");
        // both come ticked; a finger on Erin's box unticks her (OK counts one fewer), another ticks her again
        android.widget.CheckBox erinBox = ((View) ImJobsTest.shown(choose.getWindow().getDecorView(), "Erin Park").getParent()).findViewById(R.id.check_box);
        // The OK label with both people ticked; a different label means the count changed.
        String all = ((TextView) choose.findViewById(R.id.complete)).getText().toString();
        assertTrue(erinBox.isChecked());
        // The first tap unticks Erin, so the label differs; the second ticks her again, so the
        // label matches once more.
        for (boolean ticked : new boolean[]{false, true}) {
            WorkbenchJobsTest.tapRow(choose, erinBox);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(ticked, erinBox.isChecked());
            assertEquals(ticked, all.equals(((TextView) choose.findViewById(R.id.complete)).getText().toString()));
        }
        // OK creates the group, and the screen finishes once the answer arrives.
        WorkbenchJobsTest.tap(choose, choose.findViewById(R.id.complete));
        SignedInUser.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return choose.isFinishing();
        });
        // the group chat reads the new group from the store, which the app writes on its database thread after OK's answer
        String gid = shadowOf(choose).peekNextStartedActivity().getStringExtra("cid");
        // The chat screen reads the group from the store, so this polls until the group with the
        // started intent's cid is there.
        SignedInUser.waitFor(() -> com.belrebex.qoffice.common.AppDataManager.getInstance().getGroupSource().getGroup(Long.parseLong(gid)) != null);
        ChatDetailActivity chat = ImJobsTest.next(choose, ChatDetailActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(onScreen(ImJobsTest.shown(chat.getWindow().getDecorView(), "Plan")));
        // The default group name is formatted with "Ann".
        assertTrue(onScreen(ImJobsTest.shown(chat.getWindow().getDecorView(), chat.getString(R.string.default_group, "Ann"))));
        // as a group chat: an "@" typed asks whom to mention among its members
        ((TextView) chat.findViewById(com.belrebex.sdcy.R.id.chat_detail_text)).setText("@");
        // In a group chat, typing "@" starts SelectMemberActivity to choose whom to mention.
        assertEquals(SelectMemberActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(application = YbApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
    public void callOnTheMailsPeopleScreenReachesItsOnlyColleague() throws Exception {
        backend = SignedInUser.signIn();
        // Dan is a colleague before the mail exists, which makes him the mail's only colleague.
        colleague("13800000004", "Dan Lee", "dan@example.com");
        // Dan's mail to Frank, in Frank's inbox (lastSyncTimes is static): Dan is its only colleague, Ann not among its people
        server.setUser("frank@example.com", "frank", "secret");
        // Sent from Dan to Frank, whose new mailbox keeps this sync apart from the other tests'
        // INBOX syncs.
        GreenMailUtil.sendTextEmail("frank@example.com", "dan@example.com", "Plan", "Meet at ten.", server.getSmtp().getServerSetup());
        Account frank = account("frank@example.com", "frank", "secret");
        MailManager.getInstance().syncFolderList(frank);
        // A new host activity starts Frank's list, and the one mail is tapped.
        MailListActivity list = tapTheOneMail(Robolectric.buildActivity(Activity.class).setup().get(), frank, "INBOX");
        MailDetailActivity detail = Robolectric.buildActivity(MailDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        SignedInUser.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return ((TextView) detail.findViewById(R.id.tv_mail_detail_send)).length() > 0;
        });
        WorkbenchJobsTest.tap(detail, detail.findViewById(R.id.tv_mail_detail_all_people));
        // ImJobsTest.next builds the people screen from the intent that the tap started.
        PeopleListActivity people = ImJobsTest.next(detail, PeopleListActivity.class);
        SignedInUser.awaitBackgroundWork();
        // Call: the phone meeting screen with Me and Dan
        WorkbenchJobsTest.tap(people, people.findViewById(R.id.title_phone));
        // The controller is kept, not just the activity, so the screen can be destroyed at the
        // end.
        ActivityController<PhoneSelectActivity> select = Robolectric.buildActivity(PhoneSelectActivity.class, shadowOf(people).getNextStartedActivity()).setup();
        SignedInUser.awaitBackgroundWork();
        shadowOf(Looper.getMainLooper()).idle();
        // The hint, "Me" and Dan must all be fully on screen.
        for (String shown : new String[]{select.get().getString(R.string.phone_select_hint), select.get().getString(R.string.me), "Dan Lee"}) {
            assertTrue(shown, onScreen(ImJobsTest.shown(select.get().getWindow().getDecorView(), shown)));
        }
        // The phone screen is destroyed before the test ends.
        select.destroy();
    }

    @Test
    public void aFailedCheckOfAnEditedAccountKeepsItsStoredMail() throws Exception {
        // The sync creates the account's local database, named by the account's UUID.
        MailManager.getInstance().syncFolderList(alice);
        File stored = RuntimeEnvironment.getApplication().getDatabasePath(alice.getUuid());
        assertTrue(stored.exists());

        // the account's server settings opened, the password mistyped: the check fails
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AccountSetting.startEditAccount(host, alice);
        // The edit screen is built from startEditAccount's intent and made visible so its fields
        // lay out.
        AccountSetting edit = Robolectric.buildActivity(AccountSetting.class, shadowOf(host).getNextStartedActivity()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) edit.findViewById(R.id.receive_password)).setText("mistyped");
        // btnRight runs the server check with the mistyped password; the loop waits until the
        // latest toast shows the settings error.
        edit.findViewById(R.id.btnRight).performClick();
        SignedInUser.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return edit.getString(R.string.mail_setting_error).equals(ShadowToast.getTextOfLatestToast());
        });

        // the mail stored for the account is still there
        assertTrue(stored.exists());
    }

    @Test
    public void aChosenUpdateFrequencyPullsTheMailAtThatInterval() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The selection screen is started with a null first argument and a second argument of 2,
        // and built from the captured intent.
        CommonSelectActivity.start(host, null, 2);
        CommonSelectActivity frequency = Robolectric.buildActivity(CommonSelectActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ListView options = frequency.findViewById(R.id.select_list);
        // "Every 15 minutes"
        shadowOf(options).performItemClick(2);

        // The shadow alarm manager exposes what the selection scheduled.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) frequency.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm pull = alarms.getNextScheduledAlarm();
        // The alarm's PendingIntent targets MaillPullReceiver.
        assertEquals(MaillPullReceiver.class.getName(), shadowOf(pull.operation).getSavedIntent().getComponent().getClassName());
        // 15 * 60 * 1000 = 900000 ms repeat interval, matching the chosen entry.
        assertEquals(15 * 60 * 1000L, pull.getIntervalMs());
    }

    /** A colleague of Ann's, who sets his mail address from his own phone; waits until her app knows it. */
    private void colleague(String phone, String name, String address) throws Exception {
        // The peer acts on the backend stub as this colleague, identified by his phone number and
        // name.
        ImJobsTest.Peer peer = new ImJobsTest.Peer(backend, phone, name);
        // he sets it once her app has synced his joining: that sync's write of the departments' versions, landing
        // after the address's sync has marked them as changed, would have her app skip the department that brings it
        SignedInUser.waitFor(() -> ServiceLocator.getInstance().getContactsDbManager().findOrgIdByUid(Long.parseLong(peer.uid)) != 0);
        SignedInUser.awaitBackgroundWork();
        // The peer sends Contacts.modifyUserEmail with arguments packed for the org and address.
        peer.call("Contacts", "modifyUserEmail",
                com.belrebex.protocol.contacts.ContactsClient.__packModifyUserEmail(SignedInUser.ORG_ID, address));
        // Done once the local contacts database resolves the address to a user.
        SignedInUser.waitFor(() -> ServiceLocator.getInstance().getContactsDbManager().findFirstUserByEmail(address) != null);
    }

    /** Chat on the mail's people screen, by finger: the screen to choose a group chat, which lists the people. */
    private static MailSelectMemberActivity chooseChat(PeopleListActivity people, String... listed) {
        // Taps Chat, builds the member chooser from the started intent, and idles so its list
        // binds.
        WorkbenchJobsTest.tap(people, people.findViewById(R.id.title_chat));
        MailSelectMemberActivity choose = ImJobsTest.next(people, MailSelectMemberActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // The chooser shows its title and each name passed in listed, fully on screen.
        assertTrue(onScreen(ImJobsTest.shown(choose.getWindow().getDecorView(), choose.getString(R.string.select_chat_group))));
        for (String name : listed) {
            assertTrue(name, onScreen(ImJobsTest.shown(choose.getWindow().getDecorView(), name)));
        }
        return choose;
    }

    /**
     * True only when the view exists, has a visible rectangle, and is visible over its full
     * height. A 48-pixel row with 20 pixels visible gives seen.height() of 20, not 48, so it
     * counts as off screen.
     */
    private static boolean onScreen(View view) {
        Rect seen = new Rect();
        return view != null && view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight();
    }

    @Test
    public void quotedHtmlGoesInsideTheBodyAndRepliesLoseOldPrefixes() {
        String html = "<html><head></head><body class=\"m\">hi</body></html>";
        // The quote header is inserted right after the body's opening tag.
        com.belrebex.mail.message.InsertableHtmlContent quoted = com.belrebex.mail.helper.MailHelper.wrapHtmlContent(html);
        quoted.insertIntoQuotedHeader("[quote]");
        String result = quoted.getQuotedContent().toString();
        // The attributes of the body tag survive, and "[quote]" comes before "hi".
        assertTrue(result, result.startsWith("<html><head></head><body class=\"m\">[quote]hi"));
        // "</body>" starts at index 37 of the original, after 35 characters of head and body tags
        // plus "hi". Adding the 7 characters of "[quote]" gives 44, which is where "</body>" sits
        // after the insertion.
        assertEquals(html.indexOf("</body>") + "[quote]".length(), quoted.getFooterOffset());

        // A chain of prefixes in mixed case, "Re: FWD: re:", is removed entirely, while "Rebate"
        // keeps its leading "Re" because no colon follows it.
        assertEquals("Plan", MailWriteActivity.SUBJECT_PREFIX_PATTERN.matcher("Re: FWD: re:Plan").replaceFirst(""));
        assertEquals("Rebate", MailWriteActivity.SUBJECT_PREFIX_PATTERN.matcher("Rebate").replaceFirst(""));
    }

    /** Lists the account's folder from host, waits for its one mail and taps its row at the phone's size. */
    private static MailListActivity tapTheOneMail(Activity host, Account account, String folder) throws Exception {
        // The list activity is built from the intent that start fired on host.
        MailListActivity.start(host, account, folder);
        MailListActivity list = Robolectric.buildActivity(MailListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The rows sit in the first fragment's msg_list view, as in the unread test.
        ListView rows = list.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.msg_list).findViewById(android.R.id.list);
        // Polls until the folder shows exactly one mail; a second mail would make the wait never
        // end.
        SignedInUser.waitFor(() -> rows.getAdapter().getCount() == 1);
        // Layout at 720 by 1280 creates the row views so the first row can be clicked; the detail
        // or compose screen it starts is left to the caller.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 1280);
        rows.getChildAt(0).findViewById(R.id.item_layout).performClick();
        return list;
    }

    /** Leaves the compose screen by its Back and answers its question by OK, which keeps the mail in Drafts. */
    private static void keepAsDraft(MailWriteActivity screen) throws Exception {
        // The dialog title must ask whether to save the draft before OK is tapped.
        WorkbenchJobsTest.tap(screen, screen.findViewById(R.id.back));
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.is_save_draft), ((TextView) ask.findViewById(R.id.dialog_title)).getText().toString());
        WorkbenchJobsTest.tap(ask, ask.findViewById(R.id.dialog_confirm));
        // OK closes the screen; the wait then drains the background save, so the draft exists once
        // this returns.
        SignedInUser.waitFor(screen::isFinishing);
        SignedInUser.awaitBackgroundWork();
    }

    /** Writes to Bob, copying Dan, about the plan on the compose screen, by finger. */
    private static void toBobCopyingDan(MailWriteActivity screen) {
        // Both the To and Cc rows take their address from the field that gains focus after a tap
        // on the row's title.
        ItemWriteMailContacts to = screen.findViewById(R.id.item_mail_write_to);
        // a finger on "To" opens the row's address field, where the address is typed
        WorkbenchJobsTest.tap(screen, to.findViewById(R.id.tv_mail_write_title));
        // The focused field must exist and be shown, otherwise the setText below would fail.
        assertTrue("the To row's address field opens", to.findFocus() != null && to.findFocus().isShown());
        ((TextView) to.findFocus()).setText("bob@example.com ");
        // a finger on Cc/Bcc unfolds the Cc row, where Dan is copied
        WorkbenchJobsTest.tap(screen, screen.findViewById(R.id.layout_tv_mail_write_cc_bcc));
        // The Cc row is used only after the Cc/Bcc toggle has been tapped.
        ItemWriteMailContacts cc = screen.findViewById(R.id.item_mail_write_cc);
        WorkbenchJobsTest.tap(screen, cc.findViewById(R.id.tv_mail_write_title));
        ((TextView) cc.findFocus()).setText("dan@example.com ");
        ((TextView) screen.findViewById(R.id.et_mail_write_subject)).setText("Plan");
    }

    /** Picks the item that reads word in the list dialog on top. */
    static void pick(String word) {
        // Compares every list item with word using String.equals and clicks each one that matches,
        // passing no view. If nothing matches, nothing is clicked; if several items match, each
        // one is clicked.
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        for (int i = 0; i < items.getCount(); i++) {
            if (word.equals(items.getItemAtPosition(i))) {
                items.performItemClick(null, i, i);
            }
        }
    }
}
