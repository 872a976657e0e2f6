package com.belrebex.mail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.belrebex.base.aace.core.AaceConfig;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.mail.activity.list.MailListActivity;
import com.belrebex.mail.activity.list.MailListFragment;
import com.belrebex.mail.activity.setup.FolderListActivity;
import com.belrebex.mail.activity.setup.LoginForMailActivity;
import com.belrebex.qoffice.SignedInUser;
import com.belrebex.stubs.aace.AaceStubServer;
import com.icegreen.greenmail.util.GreenMail;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.icegreen.greenmail.util.ServerSetupTest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A user sets up a mail account on this machine's mail server (GreenMail) and sees the inbox. */
@RunWith(RobolectricTestRunner.class)
public class MailSetupJobTest {
    @Rule
    public final TestRule settle = SignedInUser.settlesAtEnd();

    /**
     * Both servers are created inside the test and stopped in tearDown.
     */
    private GreenMail mail;
    private AaceStubServer backend;

    @After
    public void tearDown() {
        mail.stop();
        backend.stop();
    }

    @Test
    public void setupToInboxListsTwoUnreadMails() throws Exception {
        // dynamicPort leaves each port open until start, so the real ports are read back only
        // after mail.start(), which is why the backend JSON is written afterwards.
        mail = new GreenMail(new ServerSetup[]{ServerSetupTest.SMTP.dynamicPort(), ServerSetupTest.IMAP.dynamicPort()});
        mail.start();
        // Login and address are the same string and the password is "secret", matching what is
        // typed into the login form below.
        mail.setUser("ann@mail.test", "ann@mail.test", "secret");
        // Both mails are delivered over SMTP to ann and none is opened, so INBOX holds two unread
        // messages, the count both list tabs are checked against.
        GreenMailUtil.sendTextEmail("ann@mail.test", "bob@mail.test", "Plan", "Meet at ten.", mail.getSmtp().getServerSetup());
        GreenMailUtil.sendTextEmail("ann@mail.test", "bob@mail.test", "Lunch", "At noon.", mail.getSmtp().getServerSetup());
        File data = File.createTempFile("backend", ".json");
        // The stub's mail-server entry sends both incoming and outgoing traffic to this GreenMail
        // on localhost, without SSL, at the ports it picked.
        Files.write(data.toPath(), ("{\"mailServers\": {\"mail.test_imap\": {\"incoming\": \"localhost\", \"inPort\": "
                + mail.getImap().getPort() + ", \"inIsSsl\": false, \"outgoing\": \"localhost\", \"outPort\": "
                + mail.getSmtp().getPort() + ", \"outIsSsl\": false, \"nameIsMail\": true}}}").getBytes(StandardCharsets.UTF_8));
        // The backend's port is read back with getPort and published as a system property on the
        // next lines.
        backend = new AaceStubServer(0, data.getPath()).start();
        backend.addUser(SignedInUser.PHONE, "Ann", "secret", SignedInUser.ORG_ID);
        // Set before SignedInUser.signIn runs, so it is in place for that call and for code that
        // reads AaceConfig.PORT_PROPERTY.
        System.setProperty(AaceConfig.PORT_PROPERTY, String.valueOf(backend.getPort()));
        SignedInUser.signIn(SignedInUser.PHONE, "secret");

        // A bare activity serves as the context for the router request; the screen it opens is
        // taken from this activity's shadow as its next started intent.
        Activity work = Robolectric.buildActivity(Activity.class).setup().get();
        new DefaultUriRequest(work, "/mail/loginForMailActivity").start();
        LoginForMailActivity login = Robolectric.buildActivity(LoginForMailActivity.class, shadowOf(work).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.username_et)).setText("ann@mail.test");
        ((EditText) login.findViewById(R.id.password_et)).setText("secret");
        login.findViewById(R.id.ib_submit).performClick();
        // The login screen finishes once it has handled the submit, and it starts the next screen
        // before then, so that intent can be read afterwards.
        SignedInUser.waitFor(login::isFinishing);

        Intent folders = shadowOf(login).getNextStartedActivity();
        assertEquals(FolderListActivity.class.getName(), folders.getComponent().getClassName());
        Activity folderList = Robolectric.buildActivity(FolderListActivity.class, folders).setup().get();
        // The folder list is the first child of the content frame.
        ListView names = (ListView) ((ViewGroup) folderList.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < names.getCount(); i++) {
            // Only an entry equal to "INBOX" is clicked; the loop does not break, so it checks
            // every row.
            if ("INBOX".equals(names.getItemAtPosition(i))) {
                names.performItemClick(null, i, i);
            }
        }

        Intent inbox = shadowOf(folderList).getNextStartedActivity();
        MailListActivity list = Robolectric.buildActivity(MailListActivity.class, inbox).setup().get();
        // Fragment 0 is the "all" tab's list, which loads asynchronously, so its count is polled.
        MailListFragment all = (MailListFragment) list.getSupportFragmentManager().getFragments().get(0);
        ListView allList = all.getView().findViewById(R.id.msg_list).findViewById(android.R.id.list);
        SignedInUser.waitFor(() -> allList.getAdapter().getCount() == 2);
        ((TabLayout) list.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The second fragment is read only after tab 1 has been selected.
        MailListFragment unread = (MailListFragment) list.getSupportFragmentManager().getFragments().get(1);
        ListView unreadList = unread.getView().findViewById(R.id.msg_list).findViewById(android.R.id.list);
        assertEquals(2, unreadList.getAdapter().getCount());
    }
}
