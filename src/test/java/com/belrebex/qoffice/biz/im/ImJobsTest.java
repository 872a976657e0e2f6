/*
 * Runs the app's chat features end to end under Robolectric against an in-process AaceStubServer.
 * The app signs in through its real password login, and other users are Peer objects that keep
 * their own sockets to the same server and write and read its framing by hand. The set-up order
 * matters: start the server, point the config at its port, add the account, sign in, then report a
 * chat screen as the top task. Tear-down waits for the app's background work before logging out
 * and stopping the server. Tests drive screens through open and next, poll with waitFor while the
 * app works, and read what screens display with the recursive view helpers near the end.
 */
package com.belrebex.qoffice.biz.im;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.belrebex.base.aace.core.AaceConfig;
import com.belrebex.base.aace.core.AaceManager;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packet;
import com.belrebex.base.component.aace.packer.PacketHeader;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.refreshlist.PullToRefreshListView;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.protocol.friendcenter.FriendCenterClient;
import com.belrebex.protocol.groupchat.GroupChatClient;
import com.belrebex.protocol.groupchat.GroupChatImpl;
import com.belrebex.protocol.groupstruct.AddGroupMemberMsg;
import com.belrebex.protocol.groupstruct.CreateGroupMsg;
import com.belrebex.protocol.groupstruct.DestroyGroupMsg;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.protocol.groupstruct.KickoutMemberMsg;
import com.belrebex.protocol.groupstruct.ModifyGroupNameMsg;
import com.belrebex.protocol.imlogin.IMLoginClient;
import com.belrebex.protocol.msgcenter.SingleChatClient;
import com.belrebex.protocol.msgcenter.SingleChatInterface;
import com.belrebex.protocol.msgstruct.AckSingleMsg;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.protocol.msgstruct.RevokeMessage;
import com.belrebex.protocol.redpacketsrv.RedPacketSrvClient;
import com.belrebex.protocol.redpacketstruct.RedPacketCreation;
import com.belrebex.protocol.redpacketstruct.ResultMsg;
import com.belrebex.qoffice.SignedInUser;
import com.belrebex.qoffice.biz.admin.ui.AdminMainActivity;
import com.belrebex.qoffice.biz.admin.ui.ChatConfigActivity;
import com.belrebex.qoffice.biz.bonus.BonusDialog;
import com.belrebex.qoffice.biz.clouddisk.CloudDiskUtils;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.chat.ImDataModel;
import com.belrebex.qoffice.biz.im.data.impl.ChatConversation;
import com.belrebex.qoffice.biz.im.model.DiskMessageVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.robot.RobotDetailActivity;
import com.belrebex.qoffice.biz.im.robot.RobotListActivity;
import com.belrebex.qoffice.biz.im.viewholder.DiskReceiveViewHolder;
import com.belrebex.qoffice.biz.im.viewholder.ReceivedPictureViewHolder;
import com.belrebex.qoffice.biz.im.viewholder.SystemMessageViewHolder;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.main.contacts.fragment.GroupFragment;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.qrcode.QrcodeScanHandler;
import com.belrebex.qoffice.biz.redpacket.SendSinglePacketActivity;
import com.belrebex.qoffice.biz.redpacket.dialog.OpenPacketDialog;
import com.belrebex.qoffice.biz.workbench.WorkbenchJobsTest;
import com.belrebex.qoffice.biz.workbench.meetremind.CreateOrEditMeetActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindDetailActivity;
import com.belrebex.qoffice.biz.selector.CustomSmileImageCompressActivity;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.biz.selector.support.MultiItem;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.router.model.IUserVo;
import com.belrebex.sdcy.R;
import com.belrebex.stubs.aace.AaceStubServer;
import com.belrebex.stubs.aace.Reply;
import com.belrebex.uban.UrlConfig;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;

import app.avatar.AppUtils;
import app.avatar.PictureLoader;
import app.core.service.locator.ServiceLocator;

/**
 * The chat's jobs, signed in through the program's own password login against the AACE stand-in;
 * the other users are Peers, their own connections to the stand-in, which pushes the messages
 * between them and the app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImJobsTest {
    @Rule
    public final TestRule settle = SignedInUser.settlesAtEnd();

    /**
     * Alice's phone number. The server account is made with it, and every later sign-in back as
     * her passes it together with "secret".
     */
    static final String PHONE = "13800000001";
    /**
     * A new server per test, started on a free port in signIn and stopped in tearDown, so no
     * users, groups or messages carry over between tests.
     */
    AaceStubServer server;
    /**
     * Alice's uid as the server assigned it. Peers address messages to it, and group helpers parse
     * it as a long.
     */
    String me;
    /**
     * The data source read right after sign-in. Any later SignedInUser.signIn makes this reference
     * stale, so tests that sign in again read it from AppDataManager again before using it.
     */
    ImDataModel im;

    @Before
    public void signIn() throws Exception {
        // Port 0 lets the OS pick a free port, and getPort returns the one actually bound. That
        // keeps tests that run side by side from colliding.
        server = new AaceStubServer(0).start();
        // The port goes into the system property before the config is reset, so the reset happens
        // with this run's port in place for the app's connection.
        System.setProperty(AaceConfig.PORT_PROPERTY, String.valueOf(server.getPort()));
        AaceConfig.getInstance().reset();
        // Each addUser in this file passes 7L as its last argument. The same value appears as the
        // org id in createGroup's colleague groups and in getGroupByBranch(7L, 0L).
        me = server.addUser(PHONE, "Alice", "secret", 7L);
        SignedInUser.signIn(PHONE, "secret");
        // Checks that the login reached the account just made and not one left from another run.
        assertEquals(me, AccountManager.getInstance().getUid());
        im = AppDataManager.getInstance().getImDataSource();
        // the app is in the front, as Android reports it while a chat screen shows
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), ChatDetailActivity.class);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setTasks(List.of(task));
    }

    @After
    public void tearDown() throws InterruptedException {
        // the app's work ends first: a call that it makes after the sign-out or the stop is never answered
        SignedInUser.awaitBackgroundWork();
        // sign out as the settings screen does, so no later reconnect logs in with this token
        AccountManager.getInstance().logout(new DataCallback<Void>() {
            @Override
            public void onDataReceived(Void data) {
            }

            @Override
            public void onException(int errno, String message) {
            }
        });
        // The server stops only after the logout call has been issued, so the sign-out request
        // still has a server to go to.
        server.stop();
        // Reset again after the stop, so the config keeps no state from this run for the next
        // test's signIn.
        AaceConfig.getInstance().reset();
    }

    /**
     * Most waits use this 30 second default. A few tests pass their own limit: 10 s for the link
     * card, 5 s for the picture shortcut, and 40 s for the send that never gets an answer.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        waitFor(done, 30000);
    }

    static void waitFor(BooleanSupplier done, long millis) throws InterruptedException {
        // SignedInUser.waitFor does the polling and is also where the app's queued work gets to
        // run, so a plain sleep loop could not replace it.
        SignedInUser.waitFor(done::getAsBoolean, millis);
    }

    /**
     * Another user's own connection to the stand-in, as that user's app would hold it: it signs in
     * with the login call and speaks the transport's framing (the protocol's Packet, PacketHeader
     * and PackBuffer, the clients' __pack methods); the app's own receive classes decode what the
     * stand-in pushes to it.
     */
    public static class Peer {
        /**
         * The uid the server returned for this user, used as the address in sends and compared
         * with the from field of what others receive.
         */
        public final String uid;
        final Socket socket;
        final DataInputStream in;
        /**
         * Request sequence number. It starts at 0 and is pre-incremented in call, so the login
         * request goes out as 1 and each later request gets the next number.
         */
        long seq;
        /** The sender of the last message that nextMessage gave. */
        String from;

        public Peer(AaceStubServer server, String phone, String name) throws Exception {
            // Each peer's password is "pw". That is why tests that sign in as a peer on this phone
            // call SignedInUser.signIn(phone, "pw").
            uid = server.addUser(phone, name, "pw", 7L);
            socket = new Socket(InetAddress.getLoopbackAddress(), server.getPort());
            // The 30 second read timeout matches waitFor's default, so a reply that never comes
            // ends in a SocketTimeoutException and does not block the test forever.
            socket.setSoTimeout(30000);
            in = new DataInputStream(socket.getInputStream());
            // The login reply is read by call and thrown away. The constructor only returns after
            // the server has answered, so the peer is online before the test goes on.
            call("IMLogin", "newPasswdLogin", IMLoginClient.__packNewPasswdLogin(phone, Md5Utils.stringMd5("pw"), "",
                    AppUtils.buildGuardDevice(RuntimeEnvironment.getApplication()), true, 0, -1));
        }

        /** Sends a request and reads up to its reply, which it answers. */
        public byte[] call(String service, String method, byte[] args) throws Exception {
            // The request body carries the packet type, the sequence number, the service and the
            // method, followed by the packed arguments.
            byte[] body = new Packet(Packet.TYPE_REQUEST, ++seq, service, method).pack(args);
            PacketHeader header = new PacketHeader();
            // The checksum covers the whole body from offset 0 and is set before the header is
            // encoded, because encode writes the header with it.
            header.setChecksum(PackBuffer.calcChecksum(body, 0));
            // The header, carrying the body length, goes first and the body right after it. The
            // server reads the length prefix in read's format before it reads the body.
            socket.getOutputStream().write(header.encode(body.length));
            socket.getOutputStream().write(body);
            byte[] reply;
            // Every package that is not a response makes read return null and is dropped. A push
            // that arrives before the reply is lost to later nextPush calls, and the reply's
            // sequence number is not matched against seq.
            while ((reply = read(Packet.TYPE_RESPONSE)) == null) {
            }
            return reply;
        }

        /** Sends a text to uid, as the app's single chat does. */
        void sendText(String to, String text) throws Exception {
            // Uses the send type 1 that nextMessage's keep accepts. The payload is the ImMessage
            // built by text, so it arrives as a type 1 chat message.
            send(to, 1, PackBuffer.pack(text(text)));
        }

        void send(String to, int type, byte[] data) throws Exception {
            // The tests that send urgent messages call __packSendMsg directly with true as the
            // second flag. Here both flags are false and the last argument is empty.
            call("SingleChat", "sendMsg", SingleChatClient.__packSendMsg(to, type, data, false, false, ""));
        }

        /** The arguments of the next package of the type, or null when another came first. */
        byte[] read(int type) throws Exception {
            // the app runs meanwhile
            SignedInUser.waitFor(this::ready);
            // The length prefix is a base-128 varint, low bits first. For bytes 0x96 0x01, the
            // first adds 0x16 (22) and has its high bit set, the second adds 1 << 7 (128) and ends
            // it, giving a length of 150.
            int length = 0;
            for (int shift = 0; ; shift += 7) {
                int b = in.readUnsignedByte();
                length |= (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    break;
                }
            }
            // readFully blocks until the whole package is in, or until the socket timeout, so a
            // package split across TCP reads is still taken whole.
            byte[] pkg = new byte[length];
            in.readFully(pkg);
            PacketHeader header = new PacketHeader();
            // The header's own length varies, so the packet data is wrapped from getHeaderLength
            // onward and not from a fixed offset.
            header.unpackHeader(pkg);
            PackBuffer buffer = new PackBuffer();
            buffer.wrap(Arrays.copyOfRange(pkg, header.getHeaderLength(), pkg.length));
            Packet packet = new Packet();
            try {
                // unpackData reads the packet's type, sequence, service and method, and leaves the
                // buffer's position at the first byte of the arguments.
                packet.unpackData(buffer);
            } catch (PackException e) {
                // A malformed package becomes an IOException, so callers only deal with the
                // checked exception that socket reads already throw.
                throw new IOException(e);
            }
            // Only a package of the asked type returns its argument bytes, which start at the
            // header length plus the buffer position. Any other package has already been fully
            // read and is discarded.
            return packet.getType() == type ? Arrays.copyOfRange(pkg, header.getHeaderLength() + buffer.getPosition(),
                    pkg.length) : null;
        }

        /** The next chat message (not a receipt or notice) that the stand-in pushes, single or group. */
        ImMessage nextMessage() throws Exception {
            // The AtomicReference lets the lambda below write a result that the loop condition can
            // see, which a captured local variable cannot do.
            AtomicReference<ImMessage> received = new AtomicReference<>();
            while (received.get() == null) {
                // Each pass reads exactly one push. Pushes that keep rejects leave the reference
                // null, so the loop reads on until a chat message comes.
                nextPush((fromUid, type, msg) -> keep(received, fromUid, type, msg));
            }
            return received.get();
        }

        /** The next group notice of the type (a change of the group) that the stand-in pushes. */
        ImMessage nextNotice(int type) throws Exception {
            ImMessage notice = new ImMessage();
            // Only pushes of kind 3 are unpacked, and the same ImMessage is reused. The loop ends
            // on the first one that unpacks and whose type matches, for example 62 for a rename or
            // 69 for a dissolve, skipping the others.
            while (!PackBuffer.unpack(next(3), notice) || notice.getType() != type) {
            }
            return notice;
        }

        /** The data of the next message of the type that the stand-in pushes, single or group. */
        byte[] next(int type) throws Exception {
            // A matching push stores its bytes. A non-matching one stores null, which keeps the
            // loop reading.
            AtomicReference<byte[]> received = new AtomicReference<>();
            while (received.get() == null) {
                nextPush((fromUid, kind, msg) -> received.set(kind == type ? msg : null));
            }
            return received.get();
        }

        /** Reads until the stand-in pushes a package, and hands a single or group chat message on. */
        void nextPush(Push push) throws Exception {
            byte[] args;
            // Responses and other non-notify packages read while waiting here are dropped, just as
            // call drops pushes.
            while ((args = read(Packet.TYPE_NOTIFY)) == null) {
            }
            // The same argument bytes are handed to both the single chat receiver and the group
            // chat receiver. The Push gets whatever either of their notifyMsg overrides is called
            // with, so one reader serves both kinds of chat.
            new SingleChatInterface() {
                @Override
                protected void notifyMsg(String fromUid, int type, byte[] msg, boolean notifyMe, long id, long time,
                                         boolean needConfirm) {
                    push.take(fromUid, type, msg);
                }

                @Override
                protected void notifyInputStatus(String fromUid, int companyId) {
                }

                @Override
                protected void sendInputStatus(String to, int companyId) {
                }
            }.__notifyMsg(args);
            // The group receiver's notifyMsg also carries the group id. It is not passed on, so a
            // Push cannot tell which group a message came from.
            new GroupChatImpl() {
                @Override
                public void notifyMsg(long gid, String fromUid, int type, byte[] msg, boolean backMask, long id,
                                      long time, boolean isBida) {
                    push.take(fromUid, type, msg);
                }
            }.__notifyMsg(args);
        }

        /**
         * Receives the sender, the message kind and the raw payload of one decoded push.
         * nextMessage and next each supply a lambda.
         */
        interface Push {
            void take(String fromUid, int type, byte[] msg);
        }

        void keep(AtomicReference<ImMessage> received, String fromUid, int type, byte[] msg) {
            ImMessage message = new ImMessage();
            // Kind 1 is what the single and group sends in this file use for chat messages. A
            // payload that does not unpack as an ImMessage is skipped like any other kind.
            if (type == 1 && PackBuffer.unpack(msg, message)) {
                from = fromUid;
                received.set(message);
            }
        }

        boolean ready() {
            try {
                // Lets read wait for data without blocking the test thread in a socket read while
                // the app's own work still has to run.
                return in.available() > 0;
            } catch (IOException e) {
                // On an error read proceeds at once, so the stream error comes out of the real
                // read call and is not hidden as an endless wait.
                return true;
            }
        }
    }

    /**
     * Builds the type 1 ImMessage that single and group sends use. The bytes use the platform
     * default charset, and receivers decode them with new String the same way.
     */
    static ImMessage text(String text) {
        ImMessage message = new ImMessage();
        message.setType(1);
        message.setMessage(text.getBytes());
        return message;
    }

    /**
     * Depth-first search. A TextView with exactly this text gives its own isShown. If that is
     * false the parent goes on to later siblings, so a hidden copy does not hide a visible one
     * further on.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Lets each screen's own static start method build the intent, so the extras are exactly what
     * the app would pass, instead of a hand-made intent.
     */
    static <T extends Activity> T open(Class<T> type, java.util.function.Consumer<Activity> starter) {
        // A throwaway host activity is needed because the start methods call startActivity on a
        // real Activity, whose shadow then records the intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        // setup runs create, start, postCreate, resume and visible, so the returned screen is
        // showing and its views are bound.
        return Robolectric.buildActivity(type, started).setup().get();
    }

    ChatConversation conversation(String cid) {
        // Returns null while the app has no conversation for the cid, which is why waits test for
        // null before reading the last message.
        return (ChatConversation) im.getConversation(cid);
    }

    /**
     * Checks a text typed in an open single chat end to end: padding trimmed ("  Lunch at noon?  "
     * arrives as "Lunch at noon?"), one stored copy, the input cleared, the reply shown and read
     * at once, the order of a later send, and the details button.
     */
    @Test
    public void textReachesThePeerAndThePeersReplyShowsInTheChat() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, bob.uid, 1));
        EditText input = chat.findViewById(R.id.chat_detail_text);
        input.setText("  Lunch at noon?  ");
        chat.findViewById(R.id.chat_detail_send).performClick();

        assertEquals("Lunch at noon?", new String(bob.nextMessage().getMessage()));
        assertEquals(me, bob.from);
        ChatConversation conversation = conversation(bob.uid);
        // Status 0 is what the chat's last message reaches here after the peer has received it.
        // The store and input asserts are only checked once it is reached.
        waitFor(() -> conversation.getLastMessage().status == 0);
        // Exactly one stored message in the 20 most recent, so the send was not written twice, for
        // example once as pending and once as sent.
        assertEquals(1, ServiceLocator.getInstance().getSingleMessageStore().loadRecentMessages(bob.uid, 20).size());
        assertEquals("", input.getText().toString());

        bob.sendText(me, "Yes, see you");
        waitFor(() -> shows(chat.getWindow().getDecorView(), "Yes, see you"));
        // The reply, not Alice's text, is now the conversation's last message, and its sendId is
        // the peer's uid.
        assertEquals(bob.uid, conversation.getLastMessage().sendId);
        // read at once in the open chat
        assertEquals(0, conversation.getUnreadCount());
        // a text sent after the reply shows below it
        input.setText("Typo: 12:30");
        chat.findViewById(R.id.chat_detail_send).performClick();
        // lastShown reads the list adapter, so this checks the order of rows and not just that the
        // text is somewhere on the screen.
        waitFor(() -> "Typo: 12:30".equals(lastShown(chat)));
        // the chat's details open by the details button
        chat.findViewById(R.id.chat_detail_right).performClick();
        SingleChatDetailActivity details = next(chat, SingleChatDetailActivity.class);
        // set_top is on the single chat details screen, so a visible set_top shows that the button
        // opened that screen.
        assertTrue(details.findViewById(R.id.set_top).isShown());
    }

    /** A text with a link sent while the phone has no network: its card says the link could not be read, and does not load for good. */
    @Test
    public void aLinksCardSentWithNoNetworkShowsThatItFailed() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, bob.uid, 1));
        // The network is dropped after the chat has opened and before the send, so only the link
        // preview meets the missing network while the chat itself is already set up.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        EditText input = chat.findViewById(R.id.chat_detail_text);
        input.setText("Agenda: http://example.com/agenda");
        chat.findViewById(R.id.chat_detail_send).performClick();
        waitFor(() -> "Agenda: http://example.com/agenda".equals(lastShown(chat)));
        // The failed view gets 10 seconds, shorter than the default, because the preview's failure
        // comes from the local network check and not from the server.
        waitFor(() -> chat.findViewById(R.id.match_link_failed).isShown(), 10000);
        assertFalse(chat.findViewById(R.id.progress_link).isShown());
    }

    /** A rich text of one long paragraph, taller than 500dp once wrapped, shows cut behind its more button. */
    @Test
    public void aLongRichTextOfOneParagraphShowsCutBehindItsMoreButton() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, bob.uid, 1));
        chat.findViewById(R.id.btn_rich).performClick();
        IMRichTextActivity rich = next(chat, IMRichTextActivity.class);
        ((EditText) rich.findViewById(R.id.et_content)).setText("The budget for next year stays as it is. ".repeat(80));
        rich.findViewById(R.id.btn_send).performClick();
        ListView list = ((PullToRefreshListView) chat.findViewById(R.id.chat_list)).getRefreshableView();
        AtomicReference<View> row = new AtomicReference<>();
        waitFor(() -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // The row is found by message type 44, the type this send produces, and not by its
                // text, because the rich row may not show the whole text.
                if (list.getAdapter().getItem(i) instanceof MessageVo && ((MessageVo) list.getAdapter().getItem(i)).type == 44) {
                    // getView builds a fresh row from the adapter instead of using one laid out on
                    // screen, so the check does not depend on which rows the list has scrolled
                    // into view.
                    row.set(list.getAdapter().getView(i, null, list));
                }
            }
            return row.get() != null;
        });
        assertEquals(View.VISIBLE, row.get().findViewById(R.id.btn_more).getVisibility());
    }

    /** The text of the message that the chat's list shows last. */
    static String lastShown(ChatDetailActivity chat) {
        ListAdapter rows = ((PullToRefreshListView) chat.findViewById(R.id.chat_list)).getRefreshableView().getAdapter();
        String last = null;
        for (int i = 0; i < rows.getCount(); i++) {
            last = rows.getItem(i) instanceof MessageVo ? ((MessageVo) rows.getItem(i)).content : last;
        }
        return last;
    }

    @Test
    public void pictureReachesThePeerFromTheFileServerAndAReceivedOneShows() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 30 PNG, the same size that the received message's extdata states further
            // down.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, bob.uid, 1));
        // Sent through the chat view the data model hands out for this cid instead of through the
        // picker screens, so only the upload and send path is tested.
        im.getChatView(bob.uid, "Bob", 1).sendPicture(PictureLoader.compressFile(chat, photo.getPath()), false);

        ImMessage sent = bob.nextMessage();
        assertEquals(2, sent.getType());
        String url = new String(sent.getMessage());
        // Fetching the URL proves the upload landed on the server. decodeStream returns null for
        // bytes that are not an image, so the assert also checks that the content came through
        // intact.
        try (InputStream in = new URL(url).openStream()) {
            assertNotNull(BitmapFactory.decodeStream(in));
        }

        ImMessage picture = new ImMessage();
        picture.setType(2);
        picture.setMessage(url.getBytes());
        picture.setExtdata("{\"width\":40,\"height\":30}".getBytes());
        // The peer sends the same URL back as a picture message of its own, so the received row
        // loads from a file the server really has.
        bob.send(me, 1, PackBuffer.pack(picture));
        waitFor(() -> holders(chat.getWindow().getDecorView(), ReceivedPictureViewHolder.class) == 1);
        assertEquals(url, conversation(bob.uid).getLastMessage().content);

        // a finger on it opens the viewer; held on the picture, it brings up the viewer's menu, whose Save to album saves it
        Robolectric.setupContentProvider(com.belrebex.qoffice.biz.MoreJobsTest.PictureStore.class, MediaStore.AUTHORITY);
        WorkbenchJobsTest.tap(chat, chat.findViewById(R.id.picture_receive_image));
        ShowImageActivity viewer = next(chat, ShowImageActivity.class);
        View window = viewer.getWindow().getDecorView();
        long t = android.os.SystemClock.uptimeMillis();
        // A long press made by hand: a down event, the looper advanced by the platform's
        // long-press timeout, then an up event at the same point, so the viewer's gesture handling
        // sees a held touch and not a tap.
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 200, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(android.view.ViewConfiguration.getLongPressTimeout()));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, 100, 200, 0));
        android.app.Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu != null && menu.isShowing());
        // The menu's row is found by its visible label from the viewer's resources, so the test
        // follows the text shown to the user.
        WorkbenchJobsTest.tap(menu, shown(menu.getWindow().getDecorView(), viewer.getString(R.string.save_to_album)));
        // The looper is advanced by the pressed-state duration, because the dialog's tap is only
        // carried out once that delay has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(android.view.ViewConfiguration.getPressedStateDuration()));
        waitFor(() -> viewer.getString(R.string.save_image_success).equals(ShadowToast.getTextOfLatestToast()));
        // a tap on the picture closes the viewer once it is no double tap
        WorkbenchJobsTest.tap(viewer, viewer.findViewById(R.id.show_goods_image));
        // The tap only closes the viewer after the double-tap timeout has passed with no second
        // tap, so the looper is moved on by exactly that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(android.view.ViewConfiguration.getDoubleTapTimeout()));
        assertTrue(viewer.isFinishing());
    }

    /** How many rows of the view's lists a holder of the type binds. */
    static int holders(View view, Class<?> type) {
        int count = type.isInstance(view.getTag(R.id.item)) ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += holders(((ViewGroup) view).getChildAt(i), type);
            }
        }
        return count;
    }

    /**
     * Turns on the only-admins switch on the group's admin screen and checks that the group source
     * stores it, and that it is still on for Bob after he signs in on this phone.
     */
    @Test
    public void groupAdminSwitchIsStoredOnTheGroup() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        String gid = createGroup(bob.uid);
        GroupDetailAdminActivity admin = open(GroupDetailAdminActivity.class,
                host -> GroupDetailAdminActivity.start(host, Long.parseLong(gid)));
        // A group id the screen could not find would make it finish, so this checks that the newly
        // created group was found.
        assertFalse(admin.isFinishing());
        ((CompoundButton) admin.findViewById(R.id.only_admin_manager)).setChecked(true);
        // The flag reaches the group source only after the server call made by the switch's
        // listener returns, so it is polled.
        waitFor(() -> AppDataManager.getInstance().getGroupSource().getGroup(Long.parseLong(gid)).joinOnlyAdmin);

        // Bob's sign-in brings the group with the switch: only its admins may add members
        SignedInUser.signIn("13800000002", "pw");
        waitFor(() -> AppDataManager.getInstance().getGroupSource().getGroup(Long.parseLong(gid)) != null);
        assertTrue(AppDataManager.getInstance().getGroupSource().getGroup(Long.parseLong(gid)).joinOnlyAdmin);
    }

    @Test
    public void aRequestToJoinAGroupByApprovalReachesItsCreatorsListAndAgreeMakesTheRequesterAMember() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        Peer carol = new Peer(server, "13800000003", "Carol");
        Peer dan = new Peer(server, "13800000004", "Dan");
        String gid = createGroup(bob.uid);
        GroupDetailAdminActivity admin = open(GroupDetailAdminActivity.class,
                host -> GroupDetailAdminActivity.start(host, Long.parseLong(gid)));
        ((CompoundButton) admin.findViewById(R.id.enter_auth)).setChecked(true);
        waitFor(() -> AppDataManager.getInstance().getGroupSource().getGroup(Long.parseLong(gid)).joinAuth);

        // Carol's app sends what its join button sends on the link that Bob shared: a request, not a membership
        String token = AppDataManager.getInstance().getGroupSource().getGroup(Long.parseLong(gid)).groupToken;
        // Arguments in order: group, the sharer (Bob), the requester's name, and the token read
        // from the group source, as a shared link would carry them.
        carol.call("GroupChat", "joinGroup", GroupChatClient.__packJoinGroup(Long.parseLong(gid), bob.uid, "Carol", token));
        android.app.NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
        waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        android.app.Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(admin.getString(R.string.join_group_msg2, "Bob", "Carol", "Launch team"),
                shadowOf(notification).getContentText().toString());
        // Still Alice and Bob only. The request alone does not change the count, so Agree is what
        // must raise it to 3.
        assertEquals(2, AppDataManager.getInstance().getGroupSource().getGroup(Long.parseLong(gid)).memberCount);

        // a finger on it opens the list with the request; Agree lets her in
        com.belrebex.qoffice.biz.main.MainActivity main = Robolectric.buildActivity(com.belrebex.qoffice.biz.main.MainActivity.class,
                shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
        GroupEnterInfoListActivity requests = next(main, GroupEnterInfoListActivity.class);
        RecyclerView list = requests.findViewById(R.id.recyclelist);
        waitFor(() -> shows(list, "Carol"));
        // Row 0 is the only request. Its btn_status button turns to the agreed text once the
        // server has accepted.
        WorkbenchJobsTest.tap(requests, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_status));
        waitFor(() -> shows(list, requests.getString(R.string.agreeed)));
        waitFor(() -> AppDataManager.getInstance().getGroupSource().getGroup(Long.parseLong(gid)).memberCount == 3);

        // both see the group with her: the creator's group details, and the whole group that reaches her app
        ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, gid, 2));
        chat.findViewById(R.id.chat_detail_right).performClick();
        GroupChatDetailActivity details = next(chat, GroupChatDetailActivity.class);
        waitFor(() -> shows(details.getWindow().getDecorView(), "Carol"));
        AddGroupMemberMsg whole = new AddGroupMemberMsg();
        // Carol gets the member-added notice whose type is 64. It lists all members, and she is
        // among them.
        PackBuffer.unpack(carol.nextNotice(64).getMessage(), whole);
        assertTrue(whole.getMemberList().stream().anyMatch(member -> member.getUserId().equals(carol.uid)));

        // Dan asks while she is signed out: her next sign-in, on a wiped phone, announces him, his request
        // shows in the list that the notification opens, and the long press's Delete turns it down
        SignedInUser.signOut();
        // The request must reach the server while Alice is offline, so the wait checks the
        // server's own view and not the app's.
        waitFor(() -> !server.isOnline(me));
        dan.call("GroupChat", "joinGroup", GroupChatClient.__packJoinGroup(Long.parseLong(gid), bob.uid, "Dan", token));
        signInOnAWipedPhone(null, null);
        waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        android.app.Notification away = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(admin.getString(R.string.join_group_msg2, "Bob", "Dan", "Launch team"),
                shadowOf(away).getContentText().toString());
        main = Robolectric.buildActivity(com.belrebex.qoffice.biz.main.MainActivity.class,
                shadowOf(away.contentIntent).getSavedIntent()).setup().get();
        GroupEnterInfoListActivity again = next(main, GroupEnterInfoListActivity.class);
        RecyclerView rows = again.findViewById(R.id.recyclelist);
        waitFor(() -> shows(rows, "Dan"));
        // The long press is made on the row's R.id.item view, which holds the listener, not on the
        // row root.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item).performLongClick();
        android.app.Dialog options = ShadowDialog.getLatestDialog();
        // Idling after each dialog appears lets it finish showing before the tap, because the tap
        // helper touches views inside it.
        shadowOf(Looper.getMainLooper()).idle();
        WorkbenchJobsTest.tap(options, shown(options.findViewById(R.id.dialog_list), again.getString(R.string.delete)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(android.view.ViewConfiguration.getPressedStateDuration()));
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        WorkbenchJobsTest.tap(confirm, confirm.findViewById(R.id.dialog_confirm));
        // Delete takes the request off the list, so the adapter ends empty.
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
    }

    /**
     * A scanned group link, with the token the creator's group notice carries, leads through the
     * join screen into the group's chat. That chat's last message is the creation notice naming
     * the creator.
     */
    @Test
    public void aGroupJoinedByItsScannedLinkOpensItsChatOnTheLineThatItsCreatorMadeIt() throws Exception {
        // Bob makes a group with Carol, and Alice scans its link (Carol's group code) and joins it
        Peer bob = new Peer(server, "13800000002", "Bob");
        Peer carol = new Peer(server, "13800000003", "Carol");
        GroupUser member = new GroupUser();
        member.setUserId(carol.uid);
        member.setUserName("Carol");
        LongHolder gid = new LongHolder();
        // The group is made by the peer's own raw call. __unpackCreateGroup fills gid from the
        // response, and the other holders are not read.
        GroupChatClient.__unpackCreateGroup(new ResponseNode(0, bob.call("GroupChat", "createGroup",
                GroupChatClient.__packCreateGroup("Launch team", new ArrayList<>(List.of(member)), 0, null, 0L))),
                gid, new StringHolder(), new ArrayList<>());
        CreateGroupMsg created = new CreateGroupMsg();
        // Carol gets the creation notice whose type is 61. Its CreateGroupMsg carries the group
        // token that the link must contain.
        PackBuffer.unpack(carol.nextNotice(61).getMessage(), created);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The link is the share base URL with the group id, then userId and token parameters,
        // which is how handleScanResult is expected to receive it.
        new QrcodeScanHandler(host).handleScanResult(UrlConfig.groupShareUrl + gid.getValue() + "&userId=" + carol.uid
                + "&token=" + created.getGroupToken(), false);
        AddGroupActivity join = next(host, AddGroupActivity.class);
        waitFor(() -> join.findViewById(R.id.group_add).isShown());
        WorkbenchJobsTest.tap(join, join.findViewById(R.id.group_add));
        waitFor(join::isFinishing);
        ChatDetailActivity chat = next(join, ChatDetailActivity.class);
        String cid = String.valueOf(gid.getValue());
        // The joined group's conversation is made from the server's history, so the test waits for
        // both the conversation and its last message to exist.
        waitFor(() -> conversation(cid) != null && conversation(cid).getLastMessage() != null);
        assertEquals(chat.getString(R.string.msg_create_group, "Bob"), conversation(cid).getLastMessage().content);
        waitFor(() -> shows(chat.getWindow().getDecorView(), chat.getString(R.string.msg_create_group, "Bob")));
    }

    /**
     * Checks paging of the box: newest first, 20 per page, the next page starting after a given
     * message id, and only the listed chats included.
     */
    @Test
    public void boxMessagesComeNewestFirstTwentyAPageAndSkipOtherChats() throws Exception {
        Peer dan = new Peer(server, "13800000004", "Dan");
        // the next uid, 10003, is a chat that the app keeps no messages of: Fay's chat stays out of the box
        Peer fay = new Peer(server, "13800000006", "Fay");
        Peer eve = new Peer(server, "13800000005", "Eve");
        // Messages 1 to 23 alternate between senders: odd numbers from Eve, even from Dan. Both
        // are in the box, so every one of them counts toward the pages.
        for (int i = 1; i <= 23; i++) {
            (i % 2 == 0 ? dan : eve).sendText(me, "box " + i);
            // Puts at least two milliseconds between sends, so the newest-first order checked
            // below is not left to messages with equal times.
            Thread.sleep(2);
        }
        fay.sendText(me, "elsewhere");
        ArrayList<String> box = new ArrayList<>(List.of(dan.uid, eve.uid));
        // Waits for Fay's message too, so her message has been received by the time the box is
        // checked.
        waitFor(() -> conversation(fay.uid) != null
                && contents(im.getBoxMessages(box, 0).blockingFirst()).contains("box 23"));

        List<MessageVo> first = im.getBoxMessages(box, 0).blockingFirst();
        assertEquals(20, first.size());
        assertEquals("box 23", first.get(0).content);
        // The first page is 20 messages from 23 down, ending at 23 - 19 = 4.
        assertEquals("box 4", first.get(19).content);
        // Passing message 4's id as the cursor gives the rest: 3, 2 and 1.
        List<MessageVo> next = im.getBoxMessages(box, first.get(19).messageId).blockingFirst();
        assertEquals(List.of("box 3", "box 2", "box 1"), contents(next));
    }

    /**
     * Maps messages to their content in the same order, so a whole page can be compared with a
     * single list equality.
     */
    static List<String> contents(List<MessageVo> messages) {
        List<String> out = new ArrayList<>();
        for (MessageVo message : messages) {
            out.add(message.content);
        }
        return out;
    }

    /**
     * A peer's recall of a received text turns the row, in memory and in the store, into a message
     * of type 9 without the original words.
     */
    @Test
    public void peerRecallTurnsTheMessageIntoANotice() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        bob.sendText(me, "oops");
        waitFor(() -> conversation(bob.uid) != null && conversation(bob.uid).getLastMessage() != null);
        long id = conversation(bob.uid).getLastMessage().messageId;
        // the recall finds the message in the store, where it is written after the chat shows it
        waitFor(() -> ServiceLocator.getInstance().getSingleMessageStore().getMessage(id) != null);
        RevokeMessage revoke = new RevokeMessage();
        revoke.setMsgId(id);
        revoke.setUserName("Bob");
        // The recall goes out with send type 6 and not 1, carrying the packed RevokeMessage, which
        // names the message id and the person recalling.
        bob.send(me, 6, PackBuffer.pack(revoke));
        waitFor(() -> conversation(bob.uid).findMessage(id).type == 9);
        MessageVo recalled = conversation(bob.uid).findMessage(id);
        // The content is passed as the failure message, so a failure shows what the row actually
        // says.
        assertFalse(recalled.content, recalled.content.contains("oops"));
        assertEquals(9, ServiceLocator.getInstance().getSingleMessageStore().getMessage(id).type);
    }

    /**
     * The same recall for a picture, checked through the conversation's last message and the
     * stored row.
     */
    @Test
    public void peerRecallOfAPictureTurnsItIntoTheNoticeAlsoAsTheChatsLastMessage() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        ImMessage picture = new ImMessage();
        picture.setType(2);
        // The picture's URL points at a file name under the file base URL. The recall only needs
        // the message to exist, not the file.
        picture.setMessage((UrlConfig.fileBaseUrl + "p.png").getBytes());
        picture.setExtdata("{\"width\":40,\"height\":30}".getBytes());
        bob.send(me, 1, PackBuffer.pack(picture));
        waitFor(() -> conversation(bob.uid) != null && conversation(bob.uid).getLastMessage() != null);
        long id = conversation(bob.uid).getLastMessage().messageId;
        waitFor(() -> ServiceLocator.getInstance().getSingleMessageStore().getMessage(id) != null);
        RevokeMessage revoke = new RevokeMessage();
        revoke.setMsgId(id);
        revoke.setUserName("Bob");
        bob.send(me, 6, PackBuffer.pack(revoke));
        // The last message is polled, not findMessage, because this checks the conversation
        // summary that the chat list shows.
        waitFor(() -> conversation(bob.uid).getLastMessage().type == 9);
        waitFor(() -> ServiceLocator.getInstance().getSingleMessageStore().getMessage(id).type == 9);
    }

    /**
     * Hiding a conversation takes it off the list but keeps its stored message.
     */
    @Test
    public void hiddenConversationLeavesTheListButKeepsItsMessages() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        bob.sendText(me, "hello");
        // the chat shows before its message is written to the store
        waitFor(() -> conversation(bob.uid) != null
                && ServiceLocator.getInstance().getSingleMessageStore().loadRecentMessages(bob.uid, 20) != null);
        // The null callback means the result is checked only through isHiddenConversation.
        im.hideConversation(bob.uid, null);
        // once the server has it
        waitFor(() -> im.isHiddenConversation(bob.uid));
        for (ChatConversation c : im.getConversations()) {
            assertFalse(c.getCid().equals(bob.uid));
        }
        // Still exactly one stored message, so hiding did not delete the history.
        assertEquals(1, ServiceLocator.getInstance().getSingleMessageStore().loadRecentMessages(bob.uid, 20).size());
    }

    /**
     * With the server gone, a text is marked sending (1) at once, and both the conversation and
     * the store later report it failed (2).
     */
    @Test
    public void messageThatTheServerNeverTakesIsMarkedFailed() throws Exception {
        server.stop();
        // the app's connection is gone with the server, not left for its reader to find closed
        AaceManager.getInstance().disconnect();
        // Uid "20004" was never added to the server. It only gives a cid for a single chat;
        // nothing is ever delivered to it.
        ChatView chat = im.getChatView("20004", "Dan", 1);
        chat.sendText("anyone there?", false, null, null, false, false);
        ChatConversation conversation = conversation("20004");
        // Status 1 is set before sendText returns, so the row shows as sending straight away.
        assertEquals(1, conversation.getLastMessage().status);
        // the sending thread marks the message failed, then saves it
        waitFor(() -> conversation.getLastMessage().status == 2
                && ServiceLocator.getInstance().getSingleMessageStore().loadRecentMessages("20004", 20).get(0).status == 2, 40000);
    }

    /**
     * A message stored as sending (1) when no send is running reads back from the store as failed
     * (2).
     */
    @Test
    public void aTextLeftSendingByARunThatEndedReadsBackFailedSoItCanBeSentAgain() throws Exception {
        // what a run that ended mid-send leaves: the text stored as sending, a minute ago
        MessageVo left = MessageVo.getMessageVo(1);
        left.cid = "20004";
        left.sendId = me;
        left.type = 1;
        left.content = "anyone there?";
        // One chained assignment gives sendTime, seqId and messageId the same value, the server
        // time minus 60000 ms, so the message id is unique and the row looks a minute old.
        left.sendTime = left.seqId = left.messageId = AccountManager.getInstance().getServerTime() - 60000;
        left.status = 1;
        ServiceLocator.getInstance().getSingleMessageStore().saveMessage(left);
        // Saving may run on another thread, so the check waits for the row to exist before reading
        // its status.
        waitFor(() -> ServiceLocator.getInstance().getSingleMessageStore().hasMessage(left.messageId));
        assertEquals(2, ServiceLocator.getInstance().getSingleMessageStore().loadRecentMessages("20004", 20).get(0).status);
    }

    /**
     * Two peers' texts order the conversation list by latest message and count unread per chat,
     * and marking one chat read clears only its count.
     */
    @Test
    public void conversationListPutsTheLatestChatFirstAndCountsUnread() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        Peer carol = new Peer(server, "13800000003", "Carol");
        bob.sendText(me, "first");
        carol.sendText(me, "second");
        // The pause keeps "third" after "second" in time, so Bob's chat comes first by its latest
        // message.
        Thread.sleep(2);
        bob.sendText(me, "third");
        waitFor(() -> conversation(bob.uid) != null && conversation(carol.uid) != null
                && "third".equals(conversation(bob.uid).getLastMessage().content));

        List<ChatConversation> list = im.getConversations();
        assertEquals(bob.uid, list.get(0).getCid());
        assertEquals(carol.uid, list.get(1).getCid());
        // Two unread for Bob ("first" and "third") and one for Carol, because no chat screen was
        // open when they arrived.
        assertEquals(2, conversation(bob.uid).getUnreadCount());
        assertEquals(1, conversation(carol.uid).getUnreadCount());

        im.markConversationRead(bob.uid, null);
        // blockingFirst takes the first value of each stream, so after markConversationRead only
        // Bob's count has dropped to 0.
        assertEquals(0, (int) im.getUnreadCount(bob.uid).blockingFirst());
        assertEquals(1, (int) im.getUnreadCount(carol.uid).blockingFirst());
    }

    /**
     * A plain group: type 0 with org 0.
     */
    String createGroup(String... others) throws InterruptedException {
        return createGroup(0, 0L, others);
    }

    /** Alice's group with the others, of New group's type and org (5 and the org: a group of colleagues). */
    String createGroup(int type, long orgId, String... others) throws InterruptedException {
        List<IUserVo> members = new ArrayList<>();
        // Alice comes first among the members, with the others named as the server knows them. The
        // callback then fills created with the gid or "error " plus the errno.
        members.add(new UserVo(Long.parseLong(me), "Alice"));
        for (String uid : others) {
            members.add(new UserVo(Long.parseLong(uid), server.userByUid(uid).name));
        }
        AtomicReference<String> created = new AtomicReference<>();
        im.createGroup(members, "Launch team", type, orgId, new DataCallback<String>() {
            @Override
            public void onDataReceived(String gid) {
                created.set(gid);
            }

            @Override
            public void onException(int errno, String message) {
                // An error is returned as a non-numeric string. Callers parse it with
                // Long.parseLong, so a failed create shows up as a NumberFormatException at that
                // point.
                created.set("error " + errno);
            }
        });
        // Blocks until either callback has run. Nothing else signals that the create has finished.
        waitFor(() -> created.get() != null);
        return created.get();
    }

    /**
     * A group text from the chat screen reaches each member, and a member's group text shows in
     * the chat and reaches the other member.
     */
    @Test
    public void groupMessageReachesEveryMember() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        Peer carol = new Peer(server, "13800000003", "Carol");
        String gid = createGroup(bob.uid, carol.uid);
        GroupVo group = AppDataManager.getInstance().getGroupSource().getGroup(Long.parseLong(gid));
        // Three members: Alice and the two peers.
        assertEquals(3, group.memberCount);

        ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, gid, 2));
        ((EditText) chat.findViewById(R.id.chat_detail_text)).setText("Kick-off at 10");
        chat.findViewById(R.id.chat_detail_send).performClick();
        // Each peer reads its own socket, so both receive the same text with Alice as the sender.
        for (Peer member : List.of(bob, carol)) {
            assertEquals("Kick-off at 10", new String(member.nextMessage().getMessage()));
            assertEquals(me, member.from);
        }
        // The empty list is the group send's last argument; mention passes a list holding Alice's
        // uid in this position.
        bob.call("GroupChat", "sendMsg", GroupChatClient.__packSendMsg(Long.parseLong(gid), 1,
                PackBuffer.pack(text("Agreed")), false, false, new ArrayList<>()));
        waitFor(() -> shows(chat.getWindow().getDecorView(), "Agreed"));
        // Carol already read Alice's text in the loop above, so the next chat message on her
        // socket is Bob's.
        assertEquals("Agreed", new String(carol.nextMessage().getMessage()));
    }

    /**
     * Forwards a group text through the chat picker's search: no-result line, finding the group by
     * name, finding a colleague and groups he is in, reuse of rows, and a confirmed forward that
     * reaches him.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aGroupTextForwardedToAColleagueFoundByHisNameReachesHimAndTheGroupJustMadeIsFound() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        String gid = createGroup(bob.uid);
        ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, gid, 2));
        ((EditText) chat.findViewById(R.id.chat_detail_text)).setText("Demo at three");
        chat.findViewById(R.id.chat_detail_send).performClick();
        assertEquals("Demo at three", new String(bob.nextMessage().getMessage()));
        waitFor(() -> conversation(gid).getLastMessage().status == 0);
        View bubble = shown(chat.getWindow().getDecorView(), "Demo at three");
        // Goes up from the text view until it reaches the view tagged with its MessageVo, which is
        // the view that holds the long-press listener.
        while (!(bubble.getTag() instanceof MessageVo)) {
            bubble = (View) bubble.getParent();
        }
        bubble.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The message menu is a popup window, so it is read from the application shadow's latest
        // popup and not from the activity's views.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((View) shown(menu, chat.getString(R.string.forward)).getParent()).performClick();
        SelectChatActivity picker = next(chat, SelectChatActivity.class);
        WorkbenchJobsTest.tap(picker, picker.findViewById(R.id.search));
        EditText input = picker.findViewById(R.id.et_search);
        View screen = picker.getWindow().getDecorView();

        // a made-up word shows the "nothing found" line
        input.setText("zzqx");
        // 50 ms of looper time lets the search's typing delay pass before the result is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        waitFor(() -> shown(screen, picker.getString(R.string.no_result_hint, "zzqx")) != null);
        // the group made in this sign-in is found by its name, and the line is gone
        input.setText("Launch");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        waitFor(() -> shown(picker.findViewById(R.id.search_listview), "Launch team") != null);
        assertFalse(picker.findViewById(R.id.tv_no_result).isShown());
        // a name typed with its capital finds the colleague, and the hit's tap forwards to him
        input.setText("Bob");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        waitFor(() -> shown(picker.findViewById(R.id.search_listview), "Bob") != null);
        // every hit, headers included, lies on the phone's screen, down to the group found through Bob
        ListView hits = picker.findViewById(R.id.search_listview);
        // The last visible position equals the last index, and the last child's bottom lies within
        // the list's height, so every hit fits on the 640dp screen set by @Config.
        assertEquals(hits.getCount() - 1, hits.getLastVisiblePosition());
        assertTrue(hits.getChildAt(hits.getChildCount() - 1).getBottom() <= hits.getHeight());
        assertNotNull(shown(hits, "Launch team"));
        // the group's row says it was found through its member, whatever the case typed
        assertNotNull(shown(hits, picker.getString(R.string.include, "Bob")));
        // typed on to a word of the group's name alone, the group's reused row names no member
        input.setText("team");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        waitFor(() -> shown(hits, "Bob") == null && shown(hits, "Launch team") != null);
        View group = shown(hits, "Launch team");
        while (group.getParent() != hits) {
            group = (View) group.getParent();
        }
        // With the text changed to "team", the same row view is rebound for a match on the group
        // name. An empty subtitle shows that the member text from the previous search was cleared.
        assertEquals("", ((TextView) group.findViewById(R.id.tv_sub_title)).getText().toString());
        input.setText("Bob");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        waitFor(() -> shown(hits, "Bob") != null);
        WorkbenchJobsTest.tapRow(picker, shown(picker.findViewById(R.id.search_listview), "Bob"));
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        WorkbenchJobsTest.tap(confirm, confirm.findViewById(R.id.dialog_confirm));
        // Bob's socket still holds the forwarded copy after the original one read earlier, so the
        // next chat message is the same text again.
        assertEquals("Demo at three", new String(bob.nextMessage().getMessage()));
        assertTrue(picker.isFinishing());
    }

    /**
     * Six friends all matching "Pal" make the picker end its friends section with a row that
     * offers more of that category.
     */
    @Test
    public void sixFriendsFoundOnTheChatPickerEndInARowThatOffersMoreFriends() throws Exception {
        for (int i = 1; i <= 6; i++) {
            Peer pal = new Peer(server, "1380000001" + i, "Pal " + i);
            // addFriend returns 0 when the server accepts the request. Each peer then answers with
            // acceptFriend for Alice's uid and phone.
            assertEquals(0, FriendCenterClient.get().addFriend(pal.uid, "1380000001" + i, "", "Hi", "", "", "", "", "", ""));
            pal.call("FriendCenter", "acceptFriend", FriendCenterClient.__packAcceptFriend(me, PHONE, ""));
        }
        waitFor(() -> AppDataManager.getInstance().getFriendsSource().getFriendList().size() == 6);
        SelectChatActivity picker = Robolectric.buildActivity(SelectChatActivity.class).setup().get();
        WorkbenchJobsTest.tap(picker, picker.findViewById(R.id.search));
        ((EditText) picker.findViewById(R.id.et_search)).setText("Pal");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        ListView hits = picker.findViewById(R.id.search_listview);
        String more = picker.getString(R.string.search_more_category, picker.getString(R.string.my_friends));
        // The rows are built with getView and searched with holds, which ignores visibility,
        // because the list may not have laid out the last row on screen.
        waitFor(() -> IntStream.range(0, hits.getCount()).anyMatch(i -> holds(hits.getAdapter().getView(i, null, hits), more)));
    }

    /**
     * The search screen's third tab (index 2) lists groups only. Searching a member's name finds
     * the one group he is in, and tapping it starts that chat.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theSearchScreensGroupsTabFindsAGroupByItsMemberAndAFingerOnItOpensItsChat() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        String gid = createGroup(bob.uid);
        com.belrebex.qoffice.biz.main.MainActivity main = Robolectric.buildActivity(com.belrebex.qoffice.biz.main.MainActivity.class).setup().get();
        main.findViewById(R.id.tab_contacts).performClick();
        // Idles so the contacts tab's fragment is attached before its search box is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        WorkbenchJobsTest.tap(main, main.findViewById(R.id.search_layout));
        com.belrebex.qoffice.biz.contacts.search.SearchActivity search = next(main, com.belrebex.qoffice.biz.contacts.search.SearchActivity.class);
        WorkbenchJobsTest.tap(search, ((com.google.android.material.tabs.TabLayout) search.findViewById(R.id.tab_layout)).getTabAt(2).view);
        ((EditText) search.findViewById(R.id.et_search)).setText("Bob");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        ListView hits = search.findViewById(R.id.global_search_listview);
        // the tab lists groups, not people: the group that Bob is in, and not Bob
        waitFor(() -> shown(hits, "Launch team") != null);
        // Exactly one hit: the group, and no row for Bob himself.
        assertEquals(1, hits.getCount());
        WorkbenchJobsTest.tapRow(search, shown(hits, "Launch team"));
        assertEquals(gid, shadowOf(search).getNextStartedActivity().getStringExtra("cid"));
    }

    /**
     * The red packet amount field keeps at most two decimals and mirrors them in the large label;
     * a larger amount disables sending and shows the warning.
     */
    @Test
    public void redPacketSendScreenChecksTheAmount() {
        SendSinglePacketActivity screen = open(SendSinglePacketActivity.class,
                host -> SendSinglePacketActivity.start(host, "20001", "Bob", "", 1));
        EditText money = screen.findViewById(R.id.money);
        View save = screen.findViewById(R.id.save);
        TextView big = screen.findViewById(R.id.big_count);

        money.setText("12.345");
        // "12.345" is cut to "12.34" in the field itself and not only in the label.
        assertEquals("12.34", money.getText().toString());
        assertEquals("12.34", big.getText().toString());
        assertTrue(save.isEnabled());

        // At 250 the save button turns off and the caution view shows. The limit itself comes from
        // the screen's code.
        money.setText("250");
        assertFalse(save.isEnabled());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.caution).getVisibility());
    }

    /**
     * Sends a file through the chat's plus panel, then receives it back and downloads it. Byte
     * equality with the original proves the download came from the server.
     */
    @Test
    public void fileReachesThePeerAndAReceivedOneDownloadsFromTheFileServer() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        File report = new File(RuntimeEnvironment.getApplication().getCacheDir(), "report.txt");
        // "Quarterly figures\n" is 18 characters, so 100 copies make 1800 bytes, the length the
        // download must reach.
        byte[] bytes = "Quarterly figures\n".repeat(100).getBytes();
        Files.write(report.toPath(), bytes);
        ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, bob.uid, 1));
        chat.findViewById(R.id.chat_detail_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The panel's entries are found by their icon-font string resource used as the view tag.
        // This one opens the file picker for a result.
        chat.getWindow().getDecorView().findViewWithTag(R.string.icon_font_wenjianjia_fill).performClick();
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        // The picker's reply is fed back by hand as RESULT_OK with a "paths" string array holding
        // the one file.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("paths", new String[]{report.getPath()}));

        ImMessage sent = bob.nextMessage();
        // The file is sent as type 43, and its message bytes are the file name. The extdata
        // carries the rest and is copied back unchanged below.
        assertEquals(43, sent.getType());
        assertEquals("report.txt", new String(sent.getMessage()));
        // Bob's phone holds no copy of the sent file
        assertTrue(report.delete());
        // Bob sends the file on as a message of his own
        ImMessage file = new ImMessage();
        file.setType(43);
        file.setMessage(sent.getMessage());
        file.setExtdata(sent.getExtdata());
        bob.send(me, 1, PackBuffer.pack(file));
        waitFor(() -> holders(chat.getWindow().getDecorView(), DiskReceiveViewHolder.class) == 1);
        // The received row's message is a DiskMessageVo. Its disk info holds the md5 that names
        // the file in the download cache.
        DiskMessageVo received = (DiskMessageVo) conversation(bob.uid).getLastMessage();
        chat.findViewById(R.id.message_receive_disk).performClick();
        // The download screen is built from the intent the row started, and setup starts the
        // download itself.
        Robolectric.buildActivity(DownloadFileActivity.class, shadowOf(chat).getNextStartedActivity()).setup();
        File saved = new File(CloudDiskUtils.getCacheFilePath("report.txt", received.disk.getMd5()));
        // Polled until the full 1800 bytes are written, because the download runs in the
        // background.
        waitFor(() -> saved.length() == bytes.length);
        assertArrayEquals(bytes, Files.readAllBytes(saved.toPath()));
    }

    /** The screen that the activity started last, set up. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /**
     * Renaming, adding Carol and removing her from the details screens shows each change in the
     * creator's chat and on the members screen, and sends each change to Bob as a notice.
     */
    @Test
    public void groupRenamedAndMembersChangedByTapsReachTheOthers() throws Exception {
        // Bob and Carol join the org one after the other; the org's sync brings each
        Peer bob = new Peer(server, "13800000002", "Bob");
        // The contacts database only knows a colleague after the org sync. The member picker lists
        // colleagues from it, so each peer is waited for.
        waitFor(() -> ServiceLocator.getInstance().getContactsDbManager().findOrgIdByUid(Long.parseLong(bob.uid)) != 0);
        Peer carol = new Peer(server, "13800000003", "Carol");
        waitFor(() -> ServiceLocator.getInstance().getContactsDbManager().findOrgIdByUid(Long.parseLong(carol.uid)) != 0);
        String gid = createGroup(bob.uid);
        ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, gid, 2));
        chat.findViewById(R.id.chat_detail_right).performClick();
        GroupChatDetailActivity details = next(chat, GroupChatDetailActivity.class);

        details.findViewById(R.id.change_group_name).performClick();
        GroupModifyNameActivity rename = next(details, GroupModifyNameActivity.class);
        ((EditText) rename.findViewById(R.id.group_name_text)).setText("Launch crew");
        rename.findViewById(R.id.group_name_save).performClick();
        waitFor(rename::isFinishing);

        details.findViewById(R.id.add_new_member).performClick();
        SelectPersonActivity picker = next(details, SelectPersonActivity.class);
        // The picker opens on the department level, and department_next goes one level down to the
        // colleagues.
        picker.findViewById(R.id.department_next).performClick();
        waitFor(() -> row(picker, "Carol") >= 0);
        ListView colleagues = topList(picker);
        // The row view is built with getView and clicked directly. It is not the view in the list,
        // but its listener toggles the same selection.
        colleagues.getAdapter().getView(row(picker, "Carol"), null, colleagues).performClick();
        picker.findViewById(R.id.btn_confirm).performClick();
        waitFor(picker::isFinishing);

        waitFor(() -> details.findViewById(R.id.delete_member).isShown());
        details.findViewById(R.id.delete_member).performClick();
        SelectMemberActivity remove = next(details, SelectMemberActivity.class);
        waitFor(() -> row(remove, "Carol") >= 0);
        // The members list uses item clicks, so performItemClick with the row position is what
        // selects Carol.
        topList(remove).performItemClick(null, row(remove, "Carol"), 0);
        assertTrue(remove.findViewById(R.id.btn_confirm).isShown());
        remove.findViewById(R.id.btn_confirm).performClick();
        waitFor(remove::isFinishing);
        assertTrue(shows(details.getWindow().getDecorView(), "Launch crew"));
        // the details screen and the members screen agree
        waitFor(() -> !shows(details.getWindow().getDecorView(), "Carol"));
        assertTrue(shows(details.getWindow().getDecorView(), "Bob"));
        // the creator's own chat has each change's notice
        waitFor(() -> shows(chat.getWindow().getDecorView(), chat.getString(R.string.msg_update_title_me, "Launch crew"))
                && shows(chat.getWindow().getDecorView(), chat.getString(R.string.msg_add_member_me, "Carol"))
                && shows(chat.getWindow().getDecorView(), chat.getString(R.string.msg_kick_member_me, "Carol")));
        details.findViewById(R.id.group_all_layout).performClick();
        GroupMemberActivity members = next(details, GroupMemberActivity.class);
        waitFor(() -> shows(members.getWindow().getDecorView(), "Bob"));
        assertFalse(shows(members.getWindow().getDecorView(), "Carol"));

        ModifyGroupNameMsg renamed = new ModifyGroupNameMsg();
        // Bob has read nothing since the group was made, so his socket holds the three notices in
        // the order the changes were made: 62 rename, 64 add, 67 kick. The earlier creation notice
        // is skipped because its type differs.
        PackBuffer.unpack(bob.nextNotice(62).getMessage(), renamed);
        assertEquals("Launch crew", renamed.getGroupName());
        AddGroupMemberMsg added = new AddGroupMemberMsg();
        PackBuffer.unpack(bob.nextNotice(64).getMessage(), added);
        assertEquals(carol.uid, added.getMemberList().get(0).getUserId());
        KickoutMemberMsg removed = new KickoutMemberMsg();
        PackBuffer.unpack(bob.nextNotice(67).getMessage(), removed);
        assertEquals(carol.uid, removed.getMemberId());
    }

    /**
     * The server overrides the addMembers reply so that one of the two members is returned as not
     * added. The app reports success and announces only Carol.
     */
    @Test
    public void membersAddedOfWhomTheServerTurnsOneAwayAreAnnouncedWithoutHim() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        // Carol and Dave are added only as server accounts, without Peer connections, because no
        // traffic to them is read.
        String carol = server.addUser("13800000003", "Carol", "pw", 7L);
        String dave = server.addUser("13800000004", "Dave", "pw", 7L);
        String gid = createGroup(bob.uid);
        ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, gid, 2));
        // the server takes Carol and answers Dave's id as not added
        server.on("GroupChat", "addMembers", call -> Reply.ok(new ArrayList<>(List.of(dave))));
        AtomicReference<Boolean> added = new AtomicReference<>();
        im.addGroupMembers(Long.parseLong(gid), List.of(new UserVo(Long.parseLong(carol), "Carol"),
                new UserVo(Long.parseLong(dave), "Dave")), new DataCallback<Void>() {
            @Override
            public void onDataReceived(Void data) {
                added.set(true);
            }

            @Override
            public void onException(int errno, String message) {
                added.set(false);
            }
        });
        waitFor(() -> added.get() != null);
        assertTrue(added.get());
        waitFor(() -> shows(chat.getWindow().getDecorView(), chat.getString(R.string.msg_add_member_me, "Carol")));
        // The notice with both names, joined by "、" as the code writes it, must not appear.
        assertFalse(shows(chat.getWindow().getDecorView(), chat.getString(R.string.msg_add_member_me, "Carol、Dave")));
    }

    /**
     * A group another user created and renamed shows with its new name and its messages when a
     * member signs in on this phone, and new messages reach him.
     */
    @Test
    public void groupThatAnotherMadeAndRenamedShowsWhenTheMemberSignsIn() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        Peer carol = new Peer(server, "13800000003", "Carol");
        String gid = createGroup(bob.uid, carol.uid);
        AtomicReference<Boolean> renamed = new AtomicReference<>();
        im.modifyGroupName(Long.parseLong(gid), "Launch crew", new DataCallback<Void>() {
            @Override
            public void onDataReceived(Void data) {
                renamed.set(true);
            }

            @Override
            public void onException(int errno, String message) {
                renamed.set(false);
            }
        });
        waitFor(() -> renamed.get() != null);
        // Sent through the data model's chat view, so the text exists on the server before Bob
        // signs in here.
        im.getChatView(gid, "Launch crew", 2).sendText("Kick-off at 10", false, null, null, false, false);
        assertEquals("Kick-off at 10", new String(bob.nextMessage().getMessage()));

        SignedInUser.signIn("13800000002", "pw");
        // the sign-in replaces the app's chat data while the chat list comes in
        waitFor(() -> (im = AppDataManager.getInstance().getImDataSource()).getConversation(gid) != null);
        // The conversation name is the renamed one, so the sign-in took the name from the server
        // and not from the old data.
        assertEquals("Launch crew", conversation(gid).getName());
        // the next message in the group reaches Bob's app
        carol.call("GroupChat", "sendMsg", GroupChatClient.__packSendMsg(Long.parseLong(gid), 1,
                PackBuffer.pack(text("Agreed")), false, false, new ArrayList<>()));
        // The group source fills in separately from the conversation list, so the chat is opened
        // only once the group is known.
        waitFor(() -> AppDataManager.getInstance().getGroupSource().getGroup(Long.parseLong(gid)) != null);
        ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, gid, 2));
        waitFor(() -> shows(chat.getWindow().getDecorView(), "Kick-off at 10")
                && shows(chat.getWindow().getDecorView(), "Agreed"));
        chat.findViewById(R.id.chat_detail_right).performClick();
        GroupChatDetailActivity details = next(chat, GroupChatDetailActivity.class);
        waitFor(() -> shows(details.getWindow().getDecorView(), "Launch crew"));
        details.findViewById(R.id.group_all_layout).performClick();
        GroupMemberActivity members = next(details, GroupMemberActivity.class);
        waitFor(() -> shows(members.getWindow().getDecorView(), "Alice") && shows(members.getWindow().getDecorView(), "Bob"));
    }

    /**
     * A group notice written on the notice screen is brought by a member's sign-in and shows on
     * his notice screen.
     */
    @Test
    public void aGroupNoticeThatTheCreatorSendsShowsOnTheMembersNoticeScreen() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        String gid = createGroup(bob.uid);
        waitFor(() -> AppDataManager.getInstance().getGroupSource().getGroup(Long.parseLong(gid)) != null);
        GroupNoticeActivity notice = open(GroupNoticeActivity.class, host -> GroupNoticeActivity.start(host, gid));
        // The same clear_btn is pressed before and after the text is set. The second press ends
        // with the screen finishing, which is what the test waits for.
        notice.findViewById(R.id.clear_btn).performClick();
        ((EditText) notice.findViewById(R.id.content)).setText("Stand-up moves to 9:30");
        notice.findViewById(R.id.clear_btn).performClick();
        waitFor(notice::isFinishing);

        // Bob signs in on this phone: the sign-in brings his groups with their notices
        SignedInUser.signIn("13800000002", "pw");
        waitFor(() -> AppDataManager.getInstance().getGroupSource().getGroup(Long.parseLong(gid)) != null);
        GroupNoticeActivity shown = open(GroupNoticeActivity.class, host -> GroupNoticeActivity.start(host, gid));
        assertTrue(shows(shown.getWindow().getDecorView(), "Stand-up moves to 9:30"));
    }

    /**
     * Dissolving a group notifies every member and removes it from a member's group page. A
     * dissolve that happens while the member is offline everywhere reaches his chat at his next
     * sign-in.
     */
    @Test
    public void aDissolvedGroupIsGoneForItsMembers() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        Peer carol = new Peer(server, "13800000003", "Carol");
        String gid = createGroup(bob.uid, carol.uid);
        // A second group that stays, so the group page still has something to list after the first
        // one is gone.
        String kept = createGroup(bob.uid);
        dissolve(gid);
        // Bob's and Carol's apps hear that Alice dissolved it
        for (Peer member : List.of(bob, carol)) {
            DestroyGroupMsg dissolved = new DestroyGroupMsg();
            PackBuffer.unpack(member.nextNotice(69).getMessage(), dissolved);
            // Each notice of type 69 names Alice as the one who dissolved the group.
            assertEquals(me, dissolved.getUserId());
        }

        // Bob signs in on this phone: his group page has the other group only
        SignedInUser.signIn("13800000002", "pw");
        waitFor(() -> AppDataManager.getInstance().getGroupSource().getGroup(Long.parseLong(kept)) != null);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GroupFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.org_group_list);
        // The page shows the text "1" and no "2", and the dissolved group is also gone from the
        // group source.
        waitFor(() -> shows(list, "1"));
        assertFalse(shows(list, "2"));
        assertEquals(null, AppDataManager.getInstance().getGroupSource().getGroup(Long.parseLong(gid)));

        // Alice dissolves the other one while he is signed out everywhere: his next sign-in brings the notice to its chat
        waitFor(() -> (im = AppDataManager.getInstance().getImDataSource()).getConversation(kept) != null);
        // Closing Bob's socket takes him offline on his own connection too, so the dissolve below
        // happens while he is away everywhere.
        bob.socket.close();
        // Alice must be signed in again to dissolve the group, because dissolve works through her
        // details screens.
        SignedInUser.signIn(PHONE, "secret");
        waitFor(() -> !server.isOnline(bob.uid));
        dissolve(kept);
        SignedInUser.signIn("13800000002", "pw");
        im = AppDataManager.getInstance().getImDataSource();
        // The kept group's conversation ends with the dissolve notice, so the offline notice
        // reached his chat at his sign-in.
        waitFor(() -> host.getString(R.string.msg_destroy_group).equals(conversation(kept).getLastMessage().content));
    }

    /** Alice, its creator, dissolves the group from its details. */
    static void dissolve(String gid) throws InterruptedException {
        waitFor(() -> AppDataManager.getInstance().getGroupSource().getGroup(Long.parseLong(gid)) != null);
        ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, gid, 2));
        chat.findViewById(R.id.chat_detail_right).performClick();
        GroupChatDetailActivity details = next(chat, GroupChatDetailActivity.class);
        details.findViewById(R.id.quit_group).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        // The details screen finishes once the server has answered, so the next action starts
        // after the dissolve has gone through.
        waitFor(details::isFinishing);
    }

    /**
     * A text that asks for a receipt shows the unread label until the peer sends a read
     * acknowledgement, then the read label.
     */
    @Test
    public void aMessageShowsReadOnceThePeerHasReadIt() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, bob.uid, 1));
        // a message that asks for a receipt
        im.getChatView(bob.uid, "Bob", 1).sendText("Budget approved?", false, null, null, true, false);
        assertEquals("Budget approved?", new String(bob.nextMessage().getMessage()));
        ChatConversation conversation = conversation(bob.uid);
        waitFor(() -> conversation.getLastMessage().status == 0);
        View screen = chat.getWindow().getDecorView();
        // "未读" and "已读" are the literal labels the row shows before and after the receipt.
        waitFor(() -> shows(screen, "未读"));

        // Bob's app reads it
        AckSingleMsg read = new AckSingleMsg();
        // The ack names the message by the id Alice's app assigned and names Alice as its sender,
        // as the reader's app would.
        read.setMsgId(conversation.getLastMessage().messageId);
        read.setUserId(me);
        bob.call("SingleChat", "ackReadMsg", SingleChatClient.__packAckReadMsg(new ArrayList<>(List.of(read))));
        waitFor(() -> shows(screen, "已读"));
    }

    /**
     * With read receipts turned on in a group's management, a text shows "2 unread". After one
     * member signs in here and opens the chat, it shows "1 unread" at the sender's next sign-in.
     */
    @Test
    public void aGroupTextReadByAMemberAfterHerSignInShowsOneUnreadLessToItsSender() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        // Carol only has a server account and no connection, so she is away when the text comes.
        String carol = server.addUser("13800000003", "Carol", "pw", 7L);
        String gid = createGroup(bob.uid, carol);
        // with its chat open, the group's read receipts are switched on in its details' management,
        // and the text is typed and sent back in the chat
        ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, gid, 2));
        chat.findViewById(R.id.chat_detail_right).performClick();
        GroupChatDetailActivity details = next(chat, GroupChatDetailActivity.class);
        details.findViewById(R.id.group_manager).performClick();
        GroupDetailAdminActivity admin = next(details, GroupDetailAdminActivity.class);
        admin.findViewById(R.id.unread_box).performClick();
        // The switch's value is stored in the group's aotoFeedback field, written as the code has
        // it.
        waitFor(() -> AppDataManager.getInstance().getGroupSource().getGroup(Long.parseLong(gid)).aotoFeedback);
        // The admin and details screens are closed so the chat is the screen in front when the
        // text is sent.
        admin.finish();
        details.finish();
        ((EditText) chat.findViewById(R.id.chat_detail_text)).setText("Is the Q3 report ready?");
        chat.findViewById(R.id.chat_detail_send).performClick();
        // Two recipients, Bob and Carol, have not read the text.
        waitFor(() -> shows(chat.getWindow().getDecorView(), "2 unread"));

        // Carol, away when it came, signs in on this phone and opens the group's chat
        SignedInUser.signIn("13800000003", "pw");
        ChatDetailActivity hers = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, gid, 2));
        waitFor(() -> shows(hers.getWindow().getDecorView(), "Is the Q3 report ready?"));

        // Alice's next sign-in shows her text unread by one
        SignedInUser.signIn(PHONE, "secret");
        ChatDetailActivity again = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, gid, 2));
        // One of the two, Carol, opened the chat, so 2 - 1 = 1 unread remains.
        waitFor(() -> shows(again.getWindow().getDecorView(), "1 unread"));
    }

    /**
     * A pinned single chat stays first after a sign-in, even though another chat got a newer
     * message while Alice was away.
     */
    @Test
    public void aChatPinnedOnItsDetailsStaysPinnedAfterASignInThatBringsItsNewMessage() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        Peer carol = new Peer(server, "13800000003", "Carol");
        bob.sendText(me, "one");
        waitFor(() -> conversation(bob.uid) != null);
        ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, bob.uid, 1));
        chat.findViewById(R.id.chat_detail_right).performClick();
        // set_top on the single chat details pins the chat. The screen is only needed for that one
        // tap.
        next(chat, SingleChatDetailActivity.class).findViewById(R.id.set_top).performClick();

        SignedInUser.signOut();
        waitFor(() -> !server.isOnline(me));
        bob.sendText(me, "while away");
        // Carol's text is sent after Bob's, so without the pin her chat would be first by time.
        carol.sendText(me, "newest");
        SignedInUser.signIn(PHONE, "secret");
        waitFor(() -> (im = AppDataManager.getInstance().getImDataSource()).getConversation(carol.uid) != null
                && "while away".equals(conversation(bob.uid).getLastMessage().content));
        assertEquals(bob.uid, im.getConversations().get(0).getCid());
    }

    /**
     * The same pin rule for a group chat, with a newer single chat from the same peer ahead of it
     * in time.
     */
    @Test
    public void aGroupPinnedOnItsDetailsStaysPinnedAfterASignInThatBringsItsNewMessage() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        String gid = createGroup(bob.uid);
        waitFor(() -> AppDataManager.getInstance().getGroupSource().getGroup(Long.parseLong(gid)) != null);
        bob.call("GroupChat", "sendMsg", GroupChatClient.__packSendMsg(Long.parseLong(gid), 1,
                PackBuffer.pack(text("Agenda attached")), false, false, new ArrayList<>()));
        // Bob's single text comes after the group text, so the group is not first by time alone.
        bob.sendText(me, "later");
        waitFor(() -> conversation(bob.uid) != null && conversation(gid).getLastMessage() != null);
        ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, gid, 2));
        chat.findViewById(R.id.chat_detail_right).performClick();
        next(chat, GroupChatDetailActivity.class).findViewById(R.id.set_top).performClick();

        SignedInUser.signOut();
        waitFor(() -> !server.isOnline(me));
        bob.call("GroupChat", "sendMsg", GroupChatClient.__packSendMsg(Long.parseLong(gid), 1,
                PackBuffer.pack(text("Agreed")), false, false, new ArrayList<>()));
        SignedInUser.signIn(PHONE, "secret");
        waitFor(() -> (im = AppDataManager.getInstance().getImDataSource()).getConversation(gid) != null
                && conversation(bob.uid) != null);
        // Waits for the app's background work so the order is read after the sign-in has finished
        // applying its data.
        SignedInUser.awaitBackgroundWork();
        assertEquals(gid, im.getConversations().get(0).getCid());
        assertEquals("Agreed", conversation(gid).getLastMessage().content);
    }

    /**
     * The @-me list marks an opened mention read and a new one unread, newest first. After a wiped
     * sign-in the group's history brings both mentions back with the same marks.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void twoMentionsOneOpenedTheAtMeListShowsOneUnreadAndOneReadAlsoAfterANewSignIn() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        String gid = createGroup(bob.uid);
        waitFor(() -> AppDataManager.getInstance().getGroupSource().getGroup(Long.parseLong(gid)) != null);
        mention(bob, gid, "@Alice the budget?");
        MessageAtMeActivity list = open(MessageAtMeActivity.class, MessageAtMeActivity::start);
        // One row, not yet opened, shows its unread dot.
        assertEquals(List.of(true), unreadDots(list, 1));
        // a finger on it opens its chat, which she leaves again
        WorkbenchJobsTest.tapRow(list, ((RecyclerView) list.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView);
        // The row's tap may start the chat after some work, so the test waits until the started
        // intent is there before taking it.
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        ActivityController<ChatDetailActivity> chat = Robolectric.buildActivity(ChatDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        SignedInUser.awaitBackgroundWork();
        chat.get().finish();
        // The chat goes through its full teardown, so whatever it does on leaving has run before
        // the next mention comes.
        chat.pause().stop().destroy();
        mention(bob, gid, "@Alice the slides?");
        // newest first: the slides unread, the budget read
        assertEquals(List.of(true, false), unreadDots(open(MessageAtMeActivity.class, MessageAtMeActivity::start), 2));

        // Bob talks on, so that the chat opens below both mentions
        for (int i = 0; i < 12; i++) {
            // Twelve more texts put the mentions further back in history, so the reopened chat
            // does not show them on its first screen.
            bob.call("GroupChat", "sendMsg", GroupChatClient.__packSendMsg(Long.parseLong(gid), 1,
                    PackBuffer.pack(text("more " + i)), false, false, new ArrayList<>()));
        }
        waitFor(() -> "more 11".equals(conversation(gid).getLastMessage().content));

        // a new sign-in on a wiped phone; the group's chat brings the mentions back from its history
        signInOnAWipedPhone(null, null);
        ChatDetailActivity again = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, gid, 2));
        // The mentions come back into the store from the group's history once the chat is open, so
        // the test waits until there are exactly two.
        waitFor(() -> ServiceLocator.getInstance().getGroupMessageStore().getAtMeMessages().size() == 2);
        SignedInUser.awaitBackgroundWork();
        again.finish();
        assertEquals(List.of(true, false), unreadDots(open(MessageAtMeActivity.class, MessageAtMeActivity::start), 2));
    }

    /** Bob's group text that names Alice, as the app sends one; it comes in as a mention. */
    void mention(Peer bob, String gid, String text) throws Exception {
        // The count is taken before sending, so the wait cannot be met by mentions that were
        // already there.
        int before = ServiceLocator.getInstance().getGroupMessageStore().getAtMeMessages().size();
        com.belrebex.qoffice.biz.im.model.TextVo mention = new com.belrebex.qoffice.biz.im.model.TextVo();
        mention.setAtList(List.of(me));
        ImMessage message = text(text);
        message.setExtdata(com.belrebex.base.core.utils.CommonUtils.toJsonWithNulls(mention).getBytes());
        bob.call("GroupChat", "sendMsg", GroupChatClient.__packSendMsg(Long.parseLong(gid), 1,
                PackBuffer.pack(message), false, false, new ArrayList<>(List.of(me))));
        waitFor(() -> ServiceLocator.getInstance().getGroupMessageStore().getAtMeMessages().size() == before + 1);
    }

    /** Whether each row of the @-me list, newest first, shows its unread dot, once the list has its read marks. */
    static List<Boolean> unreadDots(MessageAtMeActivity list, int count) throws InterruptedException {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor(() -> {
            // Idles the main looper inside the poll, so the RecyclerView binds and lays out rows
            // between checks.
            shadowOf(Looper.getMainLooper()).idle();
            return rows.getAdapter().getItemCount() == count && rows.findViewHolderForAdapterPosition(count - 1) != null;
        });
        List<Boolean> dots = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            dots.add(rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.not_read_dot).isShown());
        }
        return dots;
    }

    /**
     * The mute switch on a group's details stays on when the screen is reopened and after signing
     * out and in again.
     */
    @Test
    public void aGroupMutedOnItsDetailsShowsMutedOnReopeningAndAfterANewSignIn() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        String gid = createGroup(bob.uid);
        waitFor(() -> AppDataManager.getInstance().getGroupSource().getGroup(Long.parseLong(gid)) != null);
        groupMute(gid).performClick();
        // The switch sends its change to the server in the background, so the work is awaited
        // before a fresh details screen reads it.
        SignedInUser.awaitBackgroundWork();
        assertTrue(groupMute(gid).isChecked());

        SignedInUser.signOut();
        SignedInUser.signIn(PHONE, "secret");
        assertTrue(groupMute(gid).isChecked());
    }

    /** The mute switch on the group's details, opened from its chat. */
    static CompoundButton groupMute(String gid) {
        ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, gid, 2));
        chat.findViewById(R.id.chat_detail_right).performClick();
        return next(chat, GroupChatDetailActivity.class).findViewById(R.id.msg_not_notify);
    }

    /**
     * The single chat watermark follows its details switch, both on and off, and each state
     * survives a wiped sign-in.
     */
    @Test
    public void aChatsWatermarkSwitchedOnItsDetailsHoldsAfterASignInOnAWipedPhoneAndSoDoesTurningItOff() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        // The peer must be known as a non-stranger before the chat's watermark state can be
        // checked.
        waitFor(() -> !im.isStranger(bob.uid));
        for (boolean on : new boolean[] {true, false}) {
            ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, bob.uid, 1));
            View water = chat.findViewById(R.id.water);
            // The water view is expected hidden on the first pass (on is true) and shown on the
            // second pass, after the first wiped sign-in kept it on.
            assertEquals(!on, water.isShown());
            chat.findViewById(R.id.chat_detail_right).performClick();
            SingleChatDetailActivity details = next(chat, SingleChatDetailActivity.class);
            CompoundButton mask = details.findViewById(R.id.set_single_mask);
            assertEquals(!on, mask.isChecked());
            mask.performClick();
            WorkbenchJobsTest.tap(details, details.findViewById(R.id.back));
            // The back button finishes the details screen, and the open chat's watermark then
            // matches the new setting.
            waitFor(() -> details.isFinishing() && water.isShown() == on);
            signInOnAWipedPhone(null, null);
        }
        // After the second pass the switch reads unchecked on a newly opened details screen.
        assertFalse(singleMask(bob.uid).isChecked());
    }

    /** The watermark switch on the chat's details, opened from the chat. */
    static CompoundButton singleMask(String uid) {
        ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, uid, 1));
        chat.findViewById(R.id.chat_detail_right).performClick();
        return next(chat, SingleChatDetailActivity.class).findViewById(R.id.set_single_mask);
    }

    /**
     * Signs out; Bob, if given, writes the text meanwhile; the phone loses the app's data (the user's
     * database and prefs), and the user signs in again.
     */
    void signInOnAWipedPhone(Peer bob, String text) throws Exception {
        SignedInUser.signOut();
        waitFor(() -> !server.isOnline(me));
        if (bob != null) {
            bob.sendText(me, text);
        }
        String host = AaceConfig.getInstance().getHost();
        // The database is named "appdata" plus the host plus the uid. The assert proves it
        // existed, so a name change would fail here and not silently leave data behind.
        assertTrue(RuntimeEnvironment.getApplication().deleteDatabase("appdata" + host + me));
        // The prefs file follows the same naming with its own prefix. Its deletion result is not
        // checked.
        RuntimeEnvironment.getApplication().deleteSharedPreferences("youban" + host + me);
        SignedInUser.signIn(PHONE, "secret");
        // Read again because the sign-in replaced the data source.
        im = AppDataManager.getInstance().getImDataSource();
    }

    /**
     * Clearing a chat from its details keeps it empty after a wiped sign-in, and the chat shows
     * only the text that came afterwards.
     */
    @Test
    public void aChatClearedOnItsDetailsStaysEmptyAfterANewSignInOnAWipedPhoneAndShowsTheNextMessage() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, bob.uid, 1));
        for (String text : List.of("one", "two")) {
            ((EditText) chat.findViewById(R.id.chat_detail_text)).setText(text);
            chat.findViewById(R.id.chat_detail_send).performClick();
            // Each send is confirmed on Bob's side before the next one, so both of Alice's texts
            // are on the server.
            assertEquals(text, new String(bob.nextMessage().getMessage()));
        }
        bob.sendText(me, "three");
        bob.sendText(me, "four");
        // Waits until "four" is the last row and the last message has status 0, so the clear acts
        // on all four messages.
        waitFor(() -> "four".equals(lastShown(chat)) && conversation(bob.uid).getLastMessage().status == 0);
        chat.findViewById(R.id.chat_detail_right).performClick();
        next(chat, SingleChatDetailActivity.class).findViewById(R.id.clear_message).performClick();
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        WorkbenchJobsTest.tap(confirm, confirm.findViewById(R.id.dialog_confirm));
        signInOnAWipedPhone(bob, "five");
        ChatDetailActivity again = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, bob.uid, 1));
        waitFor(() -> "five".equals(lastShown(again)));
        SignedInUser.awaitBackgroundWork();
        ListAdapter rows = ((PullToRefreshListView) again.findViewById(R.id.chat_list)).getRefreshableView().getAdapter();
        // Only message rows are kept, and exactly one, "five", is expected. The four cleared
        // messages must not come back from the server's history.
        assertEquals(List.of("five"), IntStream.range(0, rows.getCount()).mapToObj(rows::getItem)
                .filter(row -> row instanceof MessageVo).map(row -> ((MessageVo) row).content).collect(java.util.stream.Collectors.toList()));
    }

    /**
     * Recalling one's own text from its long-press menu shows the notice row in place of the text,
     * and the peer receives the recall for the same id.
     */
    @Test
    public void ownMessageRecalledFromItsMenuTurnsIntoTheNoticeOnBothSides() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, bob.uid, 1));
        ((EditText) chat.findViewById(R.id.chat_detail_text)).setText("Wrong room");
        chat.findViewById(R.id.chat_detail_send).performClick();
        assertEquals("Wrong room", new String(bob.nextMessage().getMessage()));
        ChatConversation conversation = conversation(bob.uid);
        waitFor(() -> conversation.getLastMessage().status == 0);
        long id = conversation.getLastMessage().messageId;

        // a minute later (the host's clock, which the app's server time runs on, moves only when told)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        View bubble = shown(chat.getWindow().getDecorView(), "Wrong room");
        while (!(bubble.getTag() instanceof MessageVo)) {
            bubble = (View) bubble.getParent();
        }
        bubble.performLongClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((View) shown(menu, chat.getString(R.string.chat_back)).getParent()).performClick();
        waitFor(() -> conversation.findMessage(id).type == 9);
        // the chat shows the notice in place of the message
        waitFor(() -> holders(chat.getWindow().getDecorView(), SystemMessageViewHolder.class) == 1);
        assertFalse(shows(chat.getWindow().getDecorView(), "Wrong room"));
        RevokeMessage recalled = new RevokeMessage();
        // next(6) skips other pushes until the recall kind arrives. The RevokeMessage inside it
        // carries the same message id.
        PackBuffer.unpack(bob.next(6), recalled);
        assertEquals(id, recalled.getMsgId());
    }

    /**
     * The same own recall for a picture, checked in memory, as the last message, and in the store.
     */
    @Test
    public void ownPictureRecalledFromItsMenuTurnsIntoTheNotice() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, bob.uid, 1));
        im.getChatView(bob.uid, "Bob", 1).sendPicture(PictureLoader.compressFile(chat, photo.getPath()), false);
        assertEquals(2, bob.nextMessage().getType());
        ChatConversation conversation = conversation(bob.uid);
        waitFor(() -> conversation.getLastMessage().status == 0);
        long id = conversation.getLastMessage().messageId;

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // The sent picture's image view is the starting point, and the climb goes up to the view
        // tagged with the MessageVo.
        View bubble = chat.findViewById(R.id.picture_send_image);
        while (!(bubble.getTag() instanceof MessageVo)) {
            bubble = (View) bubble.getParent();
        }
        bubble.performLongClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((View) shown(menu, chat.getString(R.string.chat_back)).getParent()).performClick();
        waitFor(() -> conversation.findMessage(id).type == 9 && conversation.getLastMessage().type == 9);
        waitFor(() -> ServiceLocator.getInstance().getSingleMessageStore().getMessage(id).type == 9);
    }

    /**
     * A long press on an own group text shows reply, forward and delete fully on the 640dp screen,
     * and delete takes the text off the chat.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aGroupTextsDeleteIsReachedByALongPress() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        String gid = createGroup(bob.uid);
        ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, gid, 2));
        ((EditText) chat.findViewById(R.id.chat_detail_text)).setText("Wrong group");
        chat.findViewById(R.id.chat_detail_send).performClick();
        assertEquals("Wrong group", new String(bob.nextMessage().getMessage()));
        waitFor(() -> conversation(gid).getLastMessage().status == 0);

        View bubble = shown(chat.getWindow().getDecorView(), "Wrong group");
        while (!(bubble.getTag() instanceof MessageVo)) {
            bubble = (View) bubble.getParent();
        }
        bubble.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int item : new int[]{R.string.reply, R.string.forward, R.string.delete}) {
            View shown = shown(menu, chat.getString(item));
            // getGlobalVisibleRect returns false for a view entirely off screen, so each entry
            // must lie at least partly within the window.
            assertTrue(shown != null && shown.getGlobalVisibleRect(new Rect()));
        }
        ((View) shown(menu, chat.getString(R.string.delete)).getParent()).performClick();
        waitFor(() -> !shows(chat.getWindow().getDecorView(), "Wrong group"));
    }

    /**
     * The chat button on a colleague's detail opens the chat with its text input showing.
     */
    @Test
    public void messageOnAColleaguesDetailOpensTheChatWithItsInput() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        // the org's sync brings Bob
        waitFor(() -> ServiceLocator.getInstance().getContactsDbManager().findOrgIdByUid(Long.parseLong(bob.uid)) != 0);
        PersonDetailActivity detail = open(PersonDetailActivity.class,
                host -> PersonDetailActivity.startWithName(host, "Bob", bob.uid));
        detail.findViewById(R.id.chat_btn).performClick();
        ChatDetailActivity chat = next(detail, ChatDetailActivity.class);
        assertTrue(chat.findViewById(R.id.chat_detail_text).isShown());
    }

    /**
     * A secret chat started from a colleague's detail is written in by both sides on this phone
     * and reopened from each one's detail. The single chat's title bar button opens the same chat
     * with no dialog.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aSecretChatStartedOnAColleaguesDetailIsWrittenInByBothAndReopenedFromTheirDetails() throws Exception {
        String carol = server.addUser("13800000003", "Carol", "pw", 7L);
        // the org's sync brings Carol
        waitFor(() -> ServiceLocator.getInstance().getContactsDbManager().findOrgIdByUid(Long.parseLong(carol)) != 0);
        PersonDetailActivity detail = open(PersonDetailActivity.class, host -> PersonDetailActivity.startWithName(host, "Carol", carol));
        detail.findViewById(R.id.security_chat_layout).performClick();
        // the next tap is taken once the screen's taps are let through again
        shadowOf(Looper.getMainLooper()).idle();
        // security1 is the dialog option that starts the secret chat. The new chat's cid is read
        // from its intent below.
        ShadowDialog.getLatestDialog().findViewById(R.id.security1).performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        ChatDetailActivity chat = next(detail, ChatDetailActivity.class);
        String gid = chat.getIntent().getStringExtra("cid");
        writeSecretly(chat, "Budget is approved", "Keep it quiet");

        // Carol signs in on this phone: Secure chat on Alice's detail reopens the chat
        SignedInUser.signIn("13800000003", "pw");
        PersonDetailActivity alice = open(PersonDetailActivity.class, host -> PersonDetailActivity.startWithName(host, "Alice", me));
        alice.findViewById(R.id.security_chat_layout).performClick();
        ChatDetailActivity secret = next(alice, ChatDetailActivity.class);
        // Carol's Secure chat on Alice's detail opens the same cid Alice created.
        assertEquals(gid, secret.getIntent().getStringExtra("cid"));
        waitFor(() -> shows(secret.getWindow().getDecorView(), "Budget is approved") && shows(secret.getWindow().getDecorView(), "Keep it quiet"));
        writeSecretly(secret, "Understood");

        SignedInUser.signIn(PHONE, "secret");
        PersonDetailActivity again = open(PersonDetailActivity.class, host -> PersonDetailActivity.startWithName(host, "Carol", carol));
        again.findViewById(R.id.security_chat_layout).performClick();
        ChatDetailActivity answered = next(again, ChatDetailActivity.class);
        waitFor(() -> shows(answered.getWindow().getDecorView(), "Understood"));

        // her one-to-one chat with Carol: the title bar's Secret chat (by finger) opens the same chat, no dialog
        again.findViewById(R.id.chat_btn).performClick();
        ChatDetailActivity single = next(again, ChatDetailActivity.class);
        SignedInUser.awaitBackgroundWork();
        WorkbenchJobsTest.tap(single, single.findViewById(R.id.chat_detail_security));
        // The latest dialog may be an older one, so the check is that it is not showing, not that
        // none exists.
        assertFalse("a dialog shows", ShadowDialog.getLatestDialog().isShowing());
        ChatDetailActivity reopened = next(single, ChatDetailActivity.class);
        assertEquals(gid, reopened.getIntent().getStringExtra("cid"));
        waitFor(() -> shows(reopened.getWindow().getDecorView(), "Keep it quiet") && shows(reopened.getWindow().getDecorView(), "Understood"));
    }

    /**
     * Writes the texts in a secret chat: its input shows, and a touch going down on it (at its corner,
     * never lifted) leaves the rich-text button hidden, as a secret chat has none.
     */
    static void writeSecretly(ChatDetailActivity chat, String... texts) throws InterruptedException {
        // Waits for the chat's background setup, which may change the input area, before checking
        // it.
        SignedInUser.awaitBackgroundWork();
        EditText input = chat.findViewById(R.id.chat_detail_text);
        assertTrue(input.isShown());
        long now = android.os.SystemClock.uptimeMillis();
        // Only the down event is sent, at the view's corner. That is enough for the input's touch
        // handling to run.
        input.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(chat.findViewById(R.id.btn_rich).isShown());
        for (String text : texts) {
            input.setText(text);
            chat.findViewById(R.id.chat_detail_send).performClick();
            // Each text is waited for before the next one is typed, so the texts show in the order
            // given.
            waitFor(() -> shows(chat.getWindow().getDecorView(), text));
        }
    }

    /**
     * A member who leaves a secret chat from its title bar loses it from her list, including after
     * a wiped sign-in, until a new message in it arrives while she is away.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aSecretChatLeftByAMemberOnItsTitleBarIsNotListedAfterANewSignInUntilANewMessageComes() throws Exception {
        // Bob starts a secret chat with Alice, as Secure chat on her detail does, and writes in it
        Peer bob = new Peer(server, "13800000002", "Bob");
        GroupUser alice = new GroupUser();
        alice.setUserId(me);
        alice.setUserName("Alice");
        LongHolder gid = new LongHolder();
        // Type 1 and 7L are the create arguments this test uses for the secret chat. gid is read
        // from the response as in the scan test.
        GroupChatClient.__unpackCreateGroup(new ResponseNode(0, bob.call("GroupChat", "createGroup",
                GroupChatClient.__packCreateGroup("Bob&Alice", new ArrayList<>(List.of(alice)), 1, null, 7L))),
                gid, new StringHolder(), new ArrayList<>());
        String cid = String.valueOf(gid.getValue());
        bob.call("GroupChat", "sendMsg", GroupChatClient.__packSendMsg(gid.getValue(), 1,
                PackBuffer.pack(text("Budget is approved")), false, false, new ArrayList<>()));
        waitFor(() -> conversation(cid) != null && conversation(cid).getLastMessage() != null
                && "Budget is approved".equals(conversation(cid).getLastMessage().content));

        // Alice, a member, leaves it on its title bar: the chat closes and leaves her list
        ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, cid, 2));
        SignedInUser.awaitBackgroundWork();
        // In this chat the title bar's right button leads to the leave dialog instead of the
        // details screen.
        WorkbenchJobsTest.tap(chat, chat.findViewById(R.id.chat_detail_right));
        android.app.Dialog leave = ShadowDialog.getLatestDialog();
        WorkbenchJobsTest.tap(leave, leave.findViewById(R.id.dialog_confirm));
        waitFor(chat::isFinishing);
        assertEquals(null, conversation(cid));

        // a new sign-in on a phone whose app data was cleared lists Bob's text that came meanwhile, not the chat
        signInOnAWipedPhone(bob, "Lunch?");
        // The wait for Bob's single chat shows the sign-in's chat list has arrived, so the secret
        // chat's absence below is checked after the list is in.
        waitFor(() -> im.getConversation(bob.uid) != null);
        SignedInUser.awaitBackgroundWork();
        assertEquals(null, conversation(cid));

        // Bob's next text, while she is away, brings it back at her next sign-in
        SignedInUser.signOut();
        waitFor(() -> !server.isOnline(me));
        bob.call("GroupChat", "sendMsg", GroupChatClient.__packSendMsg(gid.getValue(), 1,
                PackBuffer.pack(text("Still there?")), false, false, new ArrayList<>()));
        SignedInUser.signIn(PHONE, "secret");
        // The new group text brings the chat back, and its last message is that text.
        waitFor(() -> (im = AppDataManager.getInstance().getImDataSource()).getConversation(cid) != null
                && conversation(cid).getLastMessage() != null && "Still there?".equals(conversation(cid).getLastMessage().content));
    }

    /**
     * A group made by Alice shows on a member's group page when he signs in here, opens from it,
     * and his text reaches another member.
     */
    @Test
    public void aGroupThatAnotherMadeShowsOnTheMembersGroupPageAndHeWritesInIt() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        Peer carol = new Peer(server, "13800000003", "Carol");
        String gid = createGroup(bob.uid, carol.uid);

        // Bob signs in on this phone: the sign-in brings the groups he is in
        SignedInUser.signIn("13800000002", "pw");
        waitFor(() -> AppDataManager.getInstance().getGroupSource().getGroup(Long.parseLong(gid)) != null);
        FragmentActivity host = groupPage();
        RecyclerView list = host.findViewById(R.id.org_group_list);
        assertTrue(shows(list, "Launch team"));
        // Position 3 is the group: 0 is the add row, 1 the title of his own groups, 2 the title of
        // others' groups that groupPage opened.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        ChatDetailActivity chat = next(host, ChatDetailActivity.class);

        ((EditText) chat.findViewById(R.id.chat_detail_text)).setText("Agreed");
        chat.findViewById(R.id.chat_detail_send).performClick();
        assertEquals("Agreed", new String(carol.nextMessage().getMessage()));
        // The sender is Bob, so the chat opened from the page sends as the signed-in member.
        assertEquals(bob.uid, carol.from);
    }

    /** The contacts' group page, with one group of others: the add row, the title of his own groups, the title of the others' groups (tapped open). */
    static FragmentActivity groupPage() throws InterruptedException {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GroupFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.org_group_list);
        waitFor(() -> shows(list, "1"));
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /**
     * The org chat group that the admin switched on shows on a member's page. After the admin
     * deletes it, his chat settings offer the switch again and make it anew.
     */
    @Test
    public void theOrgChatGroupThatTheAdminSwitchesOnShowsOnAMembersGroupPageAndOnceDeletedIsOfferedAgain() throws Exception {
        AdminMainActivity home = orgGroupSwitchedOnByTheAdmin();
        // he deletes it from its details: his chat settings offer the switch again, and he switches it on anew
        String gid = String.valueOf(AppDataManager.getInstance().getGroupSource().getGroupByBranch(7L, 0L).cid);
        ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, gid, 2));
        chat.findViewById(R.id.chat_detail_right).performClick();
        GroupChatDetailActivity details = next(chat, GroupChatDetailActivity.class);
        SignedInUser.awaitBackgroundWork();
        // chat_remove with its confirmation deletes the org group. The details finish after that,
        // which is then waited for.
        details.findViewById(R.id.chat_remove).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        waitFor(details::isFinishing);
        home.findViewById(R.id.org_chat_item).performClick();
        ChatConfigActivity again = next(home, ChatConfigActivity.class);
        // The switch row is back, so the settings no longer see an org group.
        assertTrue(again.findViewById(R.id.item_switch_btn).isShown());
        again.findViewById(R.id.create_group_item).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        waitFor(() -> AppDataManager.getInstance().getGroupSource().getGroupByBranch(7L, 0L) != null);

        // Alice, a member, signs in: her group page has it
        SignedInUser.signIn(PHONE, "secret");
        waitFor(() -> AppDataManager.getInstance().getGroupSource().getGroupByBranch(7L, 0L) != null);
        // The org name given in the admin screen's extras is the group's name on Alice's page.
        assertTrue(shows(groupPage().findViewById(R.id.org_group_list), "Acme"));
    }

    /** The group of Acme's colleagues that Alice makes with Ian in orgGroupSwitchedOnByTheAdmin. */
    String colleagues;

    /**
     * Ian, whom the data file names as Acme's admin and with whom Alice has made a group of colleagues (not the org's
     * chat group), signs in and switches the org's chat group on in his admin home.
     */
    AdminMainActivity orgGroupSwitchedOnByTheAdmin() throws Exception {
        // Type 5 with org 7L is the colleague group, made while Alice is still signed in, with Ian
        // as its other member.
        colleagues = createGroup(5, 7L, server.addUser("13800000009", "Ian", "secret-9", 7L));
        SignedInUser.signIn("13800000009", "secret-9");
        waitFor(() -> AppDataManager.getInstance().getGroupSource().getGroup(Long.parseLong(colleagues)) != null);
        // The admin home is built from an intent made by hand, with the org id and name as extras.
        AdminMainActivity home = Robolectric.buildActivity(AdminMainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AdminMainActivity.class).putExtra("orgId", 7L).putExtra("orgName", "Acme")).setup().get();
        home.findViewById(R.id.org_chat_item).performClick();
        ChatConfigActivity config = next(home, ChatConfigActivity.class);
        assertTrue(config.findViewById(R.id.item_switch_btn).isShown());
        config.findViewById(R.id.create_group_item).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        // The success toast is awaited before the group itself, so the check covers the screen's
        // own report of the create.
        waitFor(() -> config.getString(R.string.create_org_group_success).equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> AppDataManager.getInstance().getGroupSource().getGroupByBranch(7L, 0L) != null);
        return home;
    }

    /**
     * An org robot turned on by the admin in two groups is listed on a member's details: only that
     * robot in the org group, and both robots in the colleague group with the enabled one first.
     */
    @Test
    public void aRobotThatTheAdminTurnsOnInTheOrgGroupIsListedOnAMembersDetailOfIt() throws Exception {
        // Ian, Acme's admin, switches the org's chat group on and turns one of the org's robots on in its details and in
        // those of the group of colleagues that Alice made with him
        orgGroupSwitchedOnByTheAdmin();
        String gid = String.valueOf(AppDataManager.getInstance().getGroupSource().getGroupByBranch(7L, 0L).cid);
        for (String group : List.of(gid, colleagues)) {
            RobotListActivity edit = robots(group);
            RecyclerView all = edit.findViewById(R.id.recycle_view);
            waitFor(() -> shows(all, "Weather bot") && shows(all, "Build bot"));
            // Only the child rows that are laid out are searched. The tap goes to the switch of
            // the one titled "Weather bot".
            for (int i = 0; i < all.getChildCount(); i++) {
                if (holds(all.getChildAt(i).findViewById(R.id.title_tv), "Weather bot")) {
                    WorkbenchJobsTest.tap(edit, all.getChildAt(i).findViewById(R.id.switch_button));
                }
            }
            waitFor(() -> edit.getString(R.string.robot_open_success, "Weather bot").equals(ShadowToast.getTextOfLatestToast()));
            // Reset so the next group's wait cannot be met by this group's success toast.
            ShadowToast.reset();
        }

        // Alice, a member, signs in: her details of the org group list that robot alone, those of her own group of
        // colleagues each robot, the one on first; a finger on it in either list opens what it does
        SignedInUser.signIn(PHONE, "secret");
        waitFor(() -> AppDataManager.getInstance().getGroupSource().getGroupByBranch(7L, 0L) != null);
        for (String group : List.of(gid, colleagues)) {
            RobotListActivity listed = robots(group);
            RecyclerView open = listed.findViewById(R.id.recycle_view);
            waitFor(() -> shows(open, "Weather bot"));
            // One listed robot for the org group and two for the colleague group, as the member
            // sees them.
            assertEquals(group.equals(gid) ? 1 : 2, open.getAdapter().getItemCount());
            // Child 0 is the first listed robot, expected to be the enabled one, which its detail
            // then confirms.
            WorkbenchJobsTest.tapRow(listed, open.getChildAt(0));
            RobotDetailActivity robot = next(listed, RobotDetailActivity.class);
            assertTrue(shows(robot.getWindow().getDecorView(), "Weather bot"));
            assertTrue(shows(robot.getWindow().getDecorView(), "Posts the day's weather each morning"));
        }
    }

    /** The group's robots, from the Robots row of its details once the row shows. */
    static RobotListActivity robots(String gid) throws InterruptedException {
        ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, gid, 2));
        chat.findViewById(R.id.chat_detail_right).performClick();
        GroupChatDetailActivity details = next(chat, GroupChatDetailActivity.class);
        waitFor(() -> details.findViewById(R.id.chat_robot_item).isShown());
        WorkbenchJobsTest.tap(details, details.findViewById(R.id.chat_robot_item));
        return next(details, RobotListActivity.class);
    }

    /**
     * A recall sent while Alice was signed out reaches her at her next sign-in: the message comes
     * back as the notice row, and its text is not shown.
     */
    @Test
    public void aMessageRecalledWhileTheUserWasAwayShowsAsTheRecallNoticeWhenHeSignsIn() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        bob.sendText(me, "Wrong room");
        waitFor(() -> conversation(bob.uid) != null && conversation(bob.uid).getLastMessage() != null);
        long id = conversation(bob.uid).getLastMessage().messageId;

        SignedInUser.signOut();
        waitFor(() -> !server.isOnline(me));
        RevokeMessage recall = new RevokeMessage();
        recall.setMsgId(id);
        recall.setUserName("Bob");
        bob.send(me, 6, PackBuffer.pack(recall));

        SignedInUser.signIn(PHONE, "secret");
        waitFor(() -> (im = AppDataManager.getInstance().getImDataSource()).getConversation(bob.uid) != null
                && conversation(bob.uid).findMessage(id).type == 9);
        ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, bob.uid, 1));
        waitFor(() -> holders(chat.getWindow().getDecorView(), SystemMessageViewHolder.class) == 1);
        assertFalse(shows(chat.getWindow().getDecorView(), "Wrong room"));
    }

    /**
     * A red packet and a data bonus whose payments never happened are refused with the unused
     * toast when tapped, and neither opening dialog appears.
     */
    @Test
    public void aRedPacketAndADataBonusThatWereNeverPaidForAreRefusedWhenTapped() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        RedPacketCreation creation = new RedPacketCreation();
        creation.setType(1);
        creation.setMoney(500);
        creation.setCount(1);
        creation.setContent("Best wishes");
        LongHolder packetId = new LongHolder();
        // The packet is created on the server with money 500 and count 1. Only its id is used, in
        // the chat message's extdata.
        RedPacketSrvClient.__unpackAddRedPacket(new ResponseNode(0, bob.call("RedPacketSrv", "addRedPacket",
                RedPacketSrvClient.__packAddRedPacket(creation, 1, new TreeMap<>()))), packetId, new StringHolder(), new ResultMsg());
        ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, bob.uid, 1));
        // Bob's packet and a bonus share come in the chat as if their payments had gone through
        ImMessage packet = new ImMessage();
        packet.setType(MessageVo.TYPE_REDPACKET);
        packet.setMessage("Best wishes".getBytes());
        packet.setExtdata(("{\"packetId\":" + packetId.getValue() + ",\"type\":1,\"title\":\"Best wishes\"}").getBytes());
        bob.send(me, 1, PackBuffer.pack(packet));
        ImMessage bonus = new ImMessage();
        bonus.setType(MessageVo.TYPE_BONUS);
        bonus.setMessage("Data".getBytes());
        bonus.setExtdata("{\"title\":\"Data\",\"giveDetailId\":55,\"trafficCount\":100}".getBytes());
        bob.send(me, 1, PackBuffer.pack(bonus));
        View window = chat.getWindow().getDecorView();
        // Both rows must be on screen before they are tapped, so the test waits for both views to
        // exist.
        waitFor(() -> window.findViewById(R.id.chat_redpacket_layout) != null && window.findViewById(R.id.message_receive_bonus) != null);

        window.findViewById(R.id.chat_redpacket_layout).performClick();
        waitFor(() -> chat.getString(R.string.RET_UNUSE).equals(ShadowToast.getTextOfLatestToast()));
        // The packet row stays enabled after the refusal, so it can be tapped again.
        assertTrue(window.findViewById(R.id.chat_redpacket_layout).isEnabled());
        assertFalse(ShadowDialog.getLatestDialog() instanceof OpenPacketDialog);
        // Reset so the bonus's toast is not mistaken for the packet's.
        ShadowToast.reset();
        window.findViewById(R.id.message_receive_bonus).performClick();
        waitFor(() -> chat.getString(R.string.RET_UNUSE).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof BonusDialog);
    }

    /** The position of the row that shows name in the screen's list on top, or -1. */
    static int row(Activity screen, String name) {
        ListView list = topList(screen);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (holds(list.getAdapter().getView(i, null, list), name)) {
                return i;
            }
        }
        return -1;
    }

    /** The shown text view that reads text, or null. */
    public static View shown(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Collects every shown ListView in depth-first order and takes the last one found. With no
     * shown list, get(-1) throws IndexOutOfBoundsException.
     */
    static ListView topList(Activity screen) {
        List<ListView> lists = new ArrayList<>();
        lists(screen.getWindow().getDecorView(), lists);
        return lists.get(lists.size() - 1);
    }

    /**
     * Ignores visibility, unlike shows and shown, so it works on rows built by getView that are
     * not attached to a window.
     */
    static boolean holds(View view, String text) {
        if (view instanceof TextView) {
            // Any TextView ends the search for that branch: a match returns true, anything else
            // returns false.
            return text.equals(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (holds(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    static void lists(View view, List<ListView> lists) {
        // Hidden lists are skipped but their children are still searched. A shown list inside a
        // hidden parent still fails isShown, so it is not added either.
        if (view instanceof ListView && view.isShown()) {
            lists.add((ListView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            lists(((ViewGroup) view).getChildAt(i), lists);
        }
    }

    /**
     * The message tab lists only the urgent messages received, across the full screen width, and
     * tapping one opens the sender's single chat showing it.
     */
    @Test
    public void messageTabListsTheUrgentMessagesReceivedAndATapOpensTheChat() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        for (String text : new String[]{"server room is hot", "call me now"}) {
            // an urgent (rocket) message, as the sender's app sends it
            bob.call("SingleChat", "sendMsg", SingleChatClient.__packSendMsg(me, 1, PackBuffer.pack(text(text)), false, true, ""));
        }
        bob.sendText(me, "an ordinary one");
        waitFor(() -> conversation(bob.uid) != null && "an ordinary one".equals(conversation(bob.uid).getLastMessage().content));

        com.belrebex.qoffice.biz.main.MainActivity main = Robolectric.buildActivity(com.belrebex.qoffice.biz.main.MainActivity.class).setup().visible().get();
        View screen = main.getWindow().getDecorView();
        waitFor(() -> shows(screen, "call me now") && shows(screen, "server room is hot"));
        androidx.recyclerview.widget.RecyclerView list = main.findViewById(R.id.recycler_view);
        // Two rows: the two urgent texts, and not the ordinary one.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(screen.getWidth(), list.getWidth());
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChatDetailActivity chat = next(main, ChatDetailActivity.class);
        assertEquals(bob.uid, chat.getIntent().getStringExtra("cid"));
        // Bob's chat, as a single chat, with the tapped message in it
        assertEquals(1, chat.getIntent().getIntExtra("type", 0));
        // The test does not assume which urgent text is in row 0, so it reads it and then waits
        // for that text in the opened chat.
        String text = holds(list.getChildAt(0), "call me now") ? "call me now" : "server room is hot";
        waitFor(() -> shows(chat.getWindow().getDecorView(), text));
    }

    /**
     * Urgent texts composed through the chat's plus panel reach the peer and show in the chat, and
     * the chat stays open after the rocket animation.
     */
    @Test
    public void urgentMessagesSentFromTheChatsPlusReachThePeerAndTheChatStaysOpenShowingThem() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, bob.uid, 1));
        for (String text : new String[]{"Server room is overheating", "Call me now"}) {
            chat.findViewById(R.id.chat_detail_add).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The rocket icon's string resource is the tag that finds the urgent entry in the
            // panel.
            chat.getWindow().getDecorView().findViewWithTag(R.string.icon_font_huojianxiaoxi_fill).performClick();
            Intent compose = shadowOf(chat).getNextStartedActivityForResult().intent;
            BidaMsgInputActivity input = Robolectric.buildActivity(BidaMsgInputActivity.class, compose).setup().get();
            ((EditText) input.findViewById(R.id.chat_text_et)).setText(text);
            input.findViewById(R.id.next_step).performClick();
            // The compose screen's result is passed back to the chat by hand, the way the
            // framework would deliver it.
            shadowOf(chat).receiveResult(compose, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
            assertEquals(text, new String(bob.nextMessage().getMessage()));
            waitFor(() -> shows(chat.getWindow().getDecorView(), text));
        }
        // the rocket's animation plays to its end, and the chat stays open with both messages
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(chat.isFinishing());
        assertTrue(shows(chat.getWindow().getDecorView(), "Server room is overheating"));
    }

    /**
     * A received birthday card shows its button text in the chat, and its animation's progress
     * moves forward.
     */
    @Test
    public void aBirthdayCardReceivedShowsInTheChatAndPlaysItsAnimation() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        ImMessage card = new ImMessage();
        card.setType(MessageVo.TYPE_BIRTH_CARD);
        card.setMessage("Happy birthday".getBytes());
        card.setExtdata(("{\"btnText\":\"Send wishes\",\"users\":[{\"userId\":\"" + bob.uid + "\",\"userName\":\"Bob\"}]}").getBytes());
        bob.send(me, 1, PackBuffer.pack(card));
        waitFor(() -> conversation(bob.uid) != null && conversation(bob.uid).getUnreadCount() == 1);
        // the chat opens, and the animation plays: its frames go on toward its end
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChatDetailActivity.start(host, bob.uid, 1);
        // Only create is run at first, so the update listener is attached before start and resume
        // begin the animation.
        ActivityController<ChatDetailActivity> opening = Robolectric.buildActivity(ChatDetailActivity.class, shadowOf(host).getNextStartedActivity()).create();
        LottieAnimationView animation = opening.get().findViewById(R.id.animation_birthday);
        // A CopyOnWriteArrayList lets the polling check read the list while frames are being
        // added.
        List<Float> frames = new CopyOnWriteArrayList<>();
        animation.addAnimatorUpdateListener(frame -> frames.add(animation.getProgress()));
        ChatDetailActivity chat = opening.start().postCreate(null).resume().visible().get();
        waitFor(() -> shows(chat.getWindow().getDecorView(), "Send wishes"));
        // More than two frames, with the last progress above the first, shows the animation is
        // running forward and not sitting on one frame.
        waitFor(() -> frames.size() > 2 && frames.get(frames.size() - 1) > frames.get(0));
    }

    /**
     * A birthday card whose extdata has no users list still shows its button text.
     */
    @Test
    public void aBirthdayCardWithoutItsUsersShowsInTheChat() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        ImMessage card = new ImMessage();
        card.setType(MessageVo.TYPE_BIRTH_CARD);
        card.setMessage("Happy birthday".getBytes());
        card.setExtdata("{\"btnText\":\"Send wishes\"}".getBytes());
        bob.send(me, 1, PackBuffer.pack(card));
        waitFor(() -> conversation(bob.uid) != null && conversation(bob.uid).getUnreadCount() == 1);
        ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, bob.uid, 1));
        waitFor(() -> shows(chat.getWindow().getDecorView(), "Send wishes"));
    }

    /**
     * A received video of 75 seconds shows its length in minutes and seconds: 75 = 1 × 60 + 15, so
     * "1:15".
     */
    @Test
    public void aReceivedVideoOfOneMinuteAndAQuarterShowsItsLengthAsMinutesAndSeconds() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        ImMessage video = new ImMessage();
        video.setType(MessageVo.TYPE_VEDIO);
        video.setExtdata("{\"width\":320,\"height\":240,\"duration\":75}".getBytes());
        bob.send(me, 1, PackBuffer.pack(video));
        waitFor(() -> conversation(bob.uid) != null && conversation(bob.uid).getUnreadCount() == 1);
        ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, bob.uid, 1));
        waitFor(() -> shows(chat.getWindow().getDecorView(), "1:15"));
    }

    /**
     * A meeting created from the chat's meeting button is sent as a message of type 27, and its
     * row opens the meeting's detail.
     */
    @Test
    public void aMeetingSentFromTheChatsMeetingButtonOpensItsDetailFromItsRow() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        // the org's sync brings Bob, whom the meeting invites
        waitFor(() -> ServiceLocator.getInstance().getContactsDbManager().findOrgIdByUid(Long.parseLong(bob.uid)) != 0);
        ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, bob.uid, 1));
        chat.findViewById(R.id.chat_mess_meet).performClick();
        Intent toForm = shadowOf(chat).getNextStartedActivityForResult().intent;
        CreateOrEditMeetActivity form = Robolectric.buildActivity(CreateOrEditMeetActivity.class, toForm).setup().get();
        ((TextView) form.findViewById(R.id.content_et)).setText("Supplier review");
        // The shared helper sets the reminder to the start time, so the form has everything needed
        // to save.
        WorkbenchJobsTest.remindAsItBegins(form);
        form.findViewById(R.id.right_tv).performClick();
        waitFor(form::isFinishing);
        shadowOf(chat).receiveResult(toForm, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        // a schedule message
        assertEquals(27, bob.nextMessage().getType());
        waitFor(() -> chat.findViewById(R.id.message_schedule_root) != null);
        chat.findViewById(R.id.message_schedule_root).performClick();
        // The row first starts CommonRedirectActivity, which starts the detail. next is applied to
        // each in turn.
        MeetRemindDetailActivity detail = next(next(chat, CommonRedirectActivity.class), MeetRemindDetailActivity.class);
        waitFor(() -> shows(detail.getWindow().getDecorView(), "Supplier review"));
    }

    /**
     * An urgent message that came while the main screen was open lights the tab dot, and switching
     * away and back shows it.
     */
    @Test
    public void anUrgentMessageThatCameWhileTheMainScreenWasOpenShowsWhenTheUserComesBackToTheMessageTab() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        com.belrebex.qoffice.biz.main.MainActivity main = Robolectric.buildActivity(com.belrebex.qoffice.biz.main.MainActivity.class).setup().visible().get();
        // The second flag set to true is how these tests send an urgent message.
        bob.call("SingleChat", "sendMsg", SingleChatClient.__packSendMsg(me, 1, PackBuffer.pack(text("server room is hot")), false, true, ""));
        waitFor(() -> main.findViewById(R.id.tab_message_dot).isShown());
        main.findViewById(R.id.tab_agenda).performClick();
        main.findViewById(R.id.tab_message).performClick();
        waitFor(() -> shows(main.getWindow().getDecorView(), "server room is hot"));
    }

    @Test
    public void chatSearchFromTheDetailsListsASentTextAndATapOpensTheChatAtIt() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChatDetailActivity.start(host, bob.uid, 1);
        ActivityController<ChatDetailActivity> opened = Robolectric.buildActivity(ChatDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        // The controller is kept so that newIntent can deliver the search hit to this same chat
        // screen later.
        ChatDetailActivity chat = opened.get();
        ((EditText) chat.findViewById(R.id.chat_detail_text)).setText("The budget is due Friday");
        chat.findViewById(R.id.chat_detail_send).performClick();
        assertEquals("The budget is due Friday", new String(bob.nextMessage().getMessage()));
        chat.findViewById(R.id.chat_detail_right).performClick();
        SingleChatDetailActivity details = next(chat, SingleChatDetailActivity.class);
        details.findViewById(R.id.chat_search).performClick();
        ChatSearchActivity search = next(details, ChatSearchActivity.class);

        ((EditText) search.findViewById(R.id.et_search)).setText("budget");
        // the search runs once typing pauses
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        waitFor(() -> row(search, "The budget is due Friday") >= 0);
        topList(search).performItemClick(null, row(search, "The budget is due Friday"), 0);
        // The hit's intent is read from the search screen. The asserts below then check how the
        // chat is expected to receive it.
        Intent hit = shadowOf(search).getNextStartedActivity();
        assertEquals(bob.uid, hit.getStringExtra("cid"));
        // Android closes the screens above the chat and hands the hit to the chat, which the
        // manifest keeps (single top): a new chat screen would close the chat as the old one goes
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, chat.getPackageManager().getActivityInfo(hit.getComponent(), 0).launchMode);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, hit.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        opened.newIntent(hit);
        waitFor(() -> shows(chat.getWindow().getDecorView(), "The budget is due Friday"));
        // Bob's next message shows in it at once
        bob.sendText(me, "Approved");
        waitFor(() -> shows(chat.getWindow().getDecorView(), "Approved"));
    }

    /**
     * Handing the group to a member shows the handover notice once, also after the chat is
     * reopened.
     */
    @Test
    public void aGroupHandedToAMemberShowsOneNoticeOfItInTheReopenedChat() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        String gid = createGroup(bob.uid);
        ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, gid, 2));
        // a minute later (the host's clock, which the app's server time runs on, moves only when told)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        chat.findViewById(R.id.chat_detail_right).performClick();
        GroupChatDetailActivity details = next(chat, GroupChatDetailActivity.class);
        details.findViewById(R.id.group_manager).performClick();
        GroupDetailAdminActivity admin = next(details, GroupDetailAdminActivity.class);
        // permission_move_layout opens the member picker for the handover. The dialog then
        // confirms Bob.
        admin.findViewById(R.id.permission_move_layout).performClick();
        SelectMemberActivity pick = next(admin, SelectMemberActivity.class);
        waitFor(() -> row(pick, "Bob") >= 0);
        topList(pick).performItemClick(null, row(pick, "Bob"), 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        waitFor(pick::isFinishing);
        String notice = chat.getString(R.string.msg_update_creator, "Bob");
        waitFor(() -> shows(chat.getWindow().getDecorView(), notice));

        chat.finish();
        ChatDetailActivity again = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, gid, 2));
        SignedInUser.awaitBackgroundWork();
        ListAdapter rows = ((PullToRefreshListView) again.findViewById(R.id.chat_list)).getRefreshableView().getAdapter();
        int notices = 0;
        for (int i = 0; i < rows.getCount(); i++) {
            // Counts only message rows whose content equals the notice, so a notice added twice
            // (live and from history) would give 2.
            notices += rows.getItem(i) instanceof MessageVo && notice.equals(((MessageVo) rows.getItem(i)).content) ? 1 : 0;
        }
        assertEquals(1, notices);
    }

    /**
     * The creator's quit button asks to dissolve the group. Once the group is handed to a member,
     * the same button asks to quit it instead.
     */
    @Test
    public void theQuitButtonAsksToQuitOnceTheGroupIsHandedToAMember() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        String gid = createGroup(bob.uid);
        ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, gid, 2));
        chat.findViewById(R.id.chat_detail_right).performClick();
        GroupChatDetailActivity details = next(chat, GroupChatDetailActivity.class);
        details.findViewById(R.id.quit_group).performClick();
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(details.getString(R.string.sure_to_destroy), ((TextView) ask.findViewById(R.id.dialog_title)).getText().toString());
        // Cancel leaves the group as it is, so the handover below starts from the same state.
        ask.findViewById(R.id.dialog_cancel).performClick();
        // handed to Bob while the details stay open
        details.findViewById(R.id.group_manager).performClick();
        GroupDetailAdminActivity admin = next(details, GroupDetailAdminActivity.class);
        admin.findViewById(R.id.permission_move_layout).performClick();
        SelectMemberActivity pick = next(admin, SelectMemberActivity.class);
        waitFor(() -> row(pick, "Bob") >= 0);
        topList(pick).performItemClick(null, row(pick, "Bob"), 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        waitFor(() -> shows(chat.getWindow().getDecorView(), chat.getString(R.string.msg_update_creator, "Bob")));

        details.findViewById(R.id.quit_group).performClick();
        ask = ShadowDialog.getLatestDialog();
        // The prompt title now reads the quit text, so the details follow the handover while they
        // stay open.
        assertEquals(details.getString(R.string.sure_to_quit), ((TextView) ask.findViewById(R.id.dialog_title)).getText().toString());
    }

    /**
     * A picture confirmed from the recent-picture shortcut's preview is sent to the peer as type
     * 2.
     */
    @Test
    public void aPictureConfirmedFromTheRecentPictureShortcutReachesThePeer() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "recent.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, bob.uid, 1));
        // the shortcut's tap opens the picture, whose Done sends it
        com.belrebex.qoffice.biz.selector.SinglePictureActivity.launch(chat, photo.getPath(), 10002);
        Intent preview = shadowOf(chat).getNextStartedActivityForResult().intent;
        Activity single = Robolectric.buildActivity(com.belrebex.qoffice.biz.selector.SinglePictureActivity.class, preview).setup().get();
        single.findViewById(R.id.show_single_complete).performClick();
        shadowOf(chat).receiveResult(preview, shadowOf(single).getResultCode(), shadowOf(single).getResultIntent());
        // A 5 second limit: the send starts as soon as the result is received.
        waitFor(() -> conversation(bob.uid) != null && conversation(bob.uid).getLastMessage() != null, 5000);
        assertEquals(2, bob.nextMessage().getType());
    }

    /**
     * With only the write-storage permission granted, the shortcut's picture can be edited and
     * saved with RESULT_OK.
     */
    @Test
    public void aPictureFromTheRecentPictureShortcutIsEditedAndSavedWithTheStoragePermissionAlone() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "recent.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, bob.uid, 1));
        com.belrebex.qoffice.biz.selector.SinglePictureActivity.launch(chat, photo.getPath(), 10002);
        Activity single = Robolectric.buildActivity(com.belrebex.qoffice.biz.selector.SinglePictureActivity.class,
                shadowOf(chat).getNextStartedActivityForResult().intent).setup().get();
        // Edit, then Done
        single.findViewById(R.id.txt_graffiti).performClick();
        Activity edit = Robolectric.buildActivity(com.belrebex.qoffice.biz.selector.GraffitiActivity.class,
                shadowOf(single).getNextStartedActivityForResult().intent).setup().get();
        edit.findViewById(R.id.txt_finish).performClick();
        // The edit screen's result code is checked directly instead of sending the picture on.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }

    /**
     * Switching strong remind off on the urgent compose screen is stored for the chat, not just
     * used for one send.
     */
    @Test
    public void strongRemindSwitchedOffWhenSendingAnUrgentMessageStaysOff() throws Exception {
        Peer bob = new Peer(server, "13800000002", "Bob");
        im.setStrongRemind(bob.uid, true);
        ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, bob.uid, 1));
        chat.findViewById(R.id.chat_detail_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        chat.getWindow().getDecorView().findViewWithTag(R.string.icon_font_huojianxiaoxi_fill).performClick();
        Intent compose = shadowOf(chat).getNextStartedActivityForResult().intent;
        BidaMsgInputActivity input = Robolectric.buildActivity(BidaMsgInputActivity.class, compose).setup().get();
        CompoundButton remind = input.findViewById(R.id.msg_remind);
        // The switch starts on because the chat's stored setting was turned on above.
        assertTrue(remind.isChecked());
        remind.setChecked(false);
        ((EditText) input.findViewById(R.id.chat_text_et)).setText("No need to call back");
        input.findViewById(R.id.next_step).performClick();
        shadowOf(chat).receiveResult(compose, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        assertEquals("No need to call back", new String(bob.nextMessage().getMessage()));
        assertFalse(im.isStrongRemind(bob.uid));
    }

    /**
     * After the box screen is recreated, as on a rotation, it holds exactly one
     * MessageBoxFragment.
     */
    @Test
    public void aMessageBoxTurnedWithThePhoneShowsOneList() {
        Intent box = new Intent(RuntimeEnvironment.getApplication(), SingleBoxActivity.class)
                .putExtra("cid", "10100").putExtra("name", "Notices");
        ActivityController<SingleBoxActivity> screen = Robolectric.buildActivity(SingleBoxActivity.class, box).setup();
        screen.recreate();
        // The fragment manager's fragments are counted, so a second list added on recreate would
        // make the count 2.
        long lists = screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.belrebex.qoffice.biz.im.fragment.MessageBoxFragment).count();
        assertEquals(1, lists);
    }

    /**
     * A records screen rebuilt from its intent and an empty saved state finishes instead of
     * crashing.
     */
    @Test
    public void aForwardedRecordsScreenThatANewProcessBringsBackClosesInsteadOfCrashing() {
        // the system rebuilds it from its intent and saved state alone: start() never ran in this process
        Intent records = new Intent(RuntimeEnvironment.getApplication(), MultiMsgActivity.class)
                .putExtra("title", "Chat records");
        // setup(new Bundle()) passes a saved state, as the system does when it rebuilds a screen.
        MultiMsgActivity screen = Robolectric.buildActivity(MultiMsgActivity.class, records).setup(new Bundle()).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    /** The stickers screen's grid, laid out at a phone's size. */
    static RecyclerView stickerGrid(CustomSmileActivity stickers) {
        RecyclerView grid = stickers.findViewById(R.id.recycleview);
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1280);
        return grid;
    }

    /**
     * Adds a picture of the colour, saved in the phone's pictures, as a sticker: the stickers screen's add cell, a tap on the
     * picture's cell in the picker (which may read the phone's pictures), Done.
     */
    static void addSticker(CustomSmileActivity stickers, int color) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, color + ".png");
        // The insert returns the content Uri. Its numeric id is later matched against the picker's
        // items with ContentUris.parseId.
        Uri picture = stickers.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = stickers.getContentResolver().openOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker reads the phone's pictures only with this permission, so it is granted before
        // the picker opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView grid = stickerGrid(stickers);
        int cells = grid.getAdapter().getItemCount();
        // The last cell is the add cell, so its position is the item count minus one.
        grid.findViewHolderForAdapterPosition(cells - 1).itemView.performClick();
        MultiPictureSelectorActivity picker = next(stickers, MultiPictureSelectorActivity.class);
        GridView pictures = picker.findViewById(R.id.multi_picture_select_albums);
        waitFor(() -> pictures.getCount() > 0);
        int cell = IntStream.range(0, pictures.getCount())
                .filter(i -> ((MultiItem) pictures.getItemAtPosition(i)).getItemId() == ContentUris.parseId(picture)).findFirst().getAsInt();
        pictures.getAdapter().getView(cell, null, pictures).findViewById(R.id.image_item).performClick();
        CustomSmileImageCompressActivity done = Robolectric.buildActivity(CustomSmileImageCompressActivity.class,
                shadowOf(picker).getNextStartedActivityForResult().intent).setup().get();
        done.findViewById(R.id.sure).performClick();
        // The wait compares with the count taken before the add, so it cannot be met by cells that
        // were already there.
        waitFor(() -> grid.getAdapter().getItemCount() == cells + 1);
    }

    /**
     * One sticker added and another deleted on the stickers screen stay so after a sign-in that
     * starts with no local stickers and no saved version.
     */
    @Test
    public void aStickerAddedAndAnotherDeletedOnTheStickersScreenStaySoAfterANewSignIn() throws Exception {
        CustomSmileActivity stickers = open(CustomSmileActivity.class, CustomSmileActivity::start);
        addSticker(stickers, Color.RED);
        addSticker(stickers, Color.BLUE);
        // The second sticker's URL is kept. The first one is then deleted, so this is the one that
        // must remain.
        String kept = AppDataManager.getInstance().getCustomSmileSource().getSmiles().get(1).getUrl();
        // Edit, the first sticker, Delete, confirmed
        stickers.findViewById(R.id.edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = stickerGrid(stickers);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // the tapped sticker shows its selected mark, the other none
        stickerGrid(stickers);
        // The mark is checked by height and not isShown, because an unmeasured view has height 0
        // even when it is visible.
        assertTrue(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_flag).getHeight() > 0);
        assertFalse(grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image_flag).isShown());
        stickers.findViewById(R.id.righttext).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        waitFor(() -> grid.getAdapter().getItemCount() == 1);

        // a new phone: no stickers kept and no sticker version saved
        ServiceLocator.getInstance().getCustomSmileStorage().replaceCustomSmiles(new ArrayList<>());
        PrefsHelper.getInstance().remove2("CUSTOM_SMILE_VERSION");
        SignedInUser.signIn(PHONE, "secret");
        SignedInUser.awaitBackgroundWork();

        CustomSmileActivity again = open(CustomSmileActivity.class, CustomSmileActivity::start);
        // The title reads the custom smile label followed by a count of 1, so exactly one sticker
        // came back.
        assertEquals(again.getString(R.string.custom_smile) + again.getString(R.string.number, "1"),
                ((TextView) again.findViewById(butterknife.R.id.title)).getText().toString());
        assertEquals(kept, AppDataManager.getInstance().getCustomSmileSource().getSmiles().get(0).getUrl());
    }
}
