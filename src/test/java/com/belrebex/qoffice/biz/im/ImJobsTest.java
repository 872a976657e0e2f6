package com.belrebex.qoffice.biz.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.belrebex.base.aace.core.AaceConfig;
import com.belrebex.base.aace.core.AaceManager;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packet;
import com.belrebex.base.component.aace.packer.PacketHeader;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.protocol.msgcenter.SingleChatClient;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.protocol.msgstruct.RevokeMessage;
import com.belrebex.qoffice.SignedInUser;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.chat.ImDataModel;
import com.belrebex.qoffice.biz.im.data.impl.ChatConversation;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.redpacket.SendSinglePacketActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.router.model.IUserVo;
import com.belrebex.sdcy.R;
import com.belrebex.stubs.aace.AaceStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.core.service.locator.ServiceLocator;

/**
 * The chat's jobs, signed in through the program's own password login against the AACE stand-in;
 * messages from others arrive as the transport hands on a server's notify package.
 */
@RunWith(RobolectricTestRunner.class)
public class ImJobsTest {
    static final String PHONE = "13800000001";
    AaceStubServer server;
    String me;
    ImDataModel im;

    @Before
    public void signIn() throws Exception {
        server = new AaceStubServer(0).start();
        System.setProperty(AaceConfig.PORT_PROPERTY, String.valueOf(server.getPort()));
        AaceConfig.getInstance().reset();
        me = server.addUser(PHONE, "Alice", "secret", 7L);
        SignedInUser.signIn(PHONE, "secret");
        assertEquals(me, AccountManager.getInstance().getUid());
        im = AppDataManager.getInstance().getImDataSource();
        // the app is in the front, as Android reports it while a chat screen shows
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), ChatDetailActivity.class);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setTasks(List.of(task));
    }

    @After
    public void tearDown() {
        // sign out as the settings screen does, so no later reconnect logs in with this token
        AccountManager.getInstance().logout(new DataCallback<Void>() {
            @Override
            public void onDataReceived(Void data) {
            }

            @Override
            public void onException(int errno, String message) {
            }
        });
        server.stop();
        AaceConfig.getInstance().reset();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        waitFor(done, 30000);
    }

    static void waitFor(BooleanSupplier done, long millis) throws InterruptedException {
        SignedInUser.waitFor(done::getAsBoolean, millis);
    }

    /** The server's notify package of a text that from sent to the signed-in user, as the transport hands it on. */
    static void receiveText(String from, String text, long msgId, long time) {
        ImMessage message = new ImMessage();
        message.setType(1);
        message.setSeqId(msgId);
        message.setMessage(text.getBytes());
        message.setUserName("Bob");
        receive(from, 1, PackBuffer.pack(message), msgId, time);
    }

    static void receive(String from, int type, byte[] data, long msgId, long time) {
        byte[] args = SingleChatClient.__packNotifyMsg(from, type, data, false, msgId, time, false);
        byte[] body = new Packet(Packet.TYPE_NOTIFY, 0, "SingleChat", "notifyMsg").pack(args);
        PacketHeader header = new PacketHeader();
        header.setChecksum(PackBuffer.calcChecksum(body, 0));
        byte[] head = header.encode(body.length);
        ByteArrayOutputStream pkg = new ByteArrayOutputStream();
        pkg.write(head, head.length - PacketHeader.HEADER_LENGTH, PacketHeader.HEADER_LENGTH);
        pkg.writeBytes(body);
        // the package without its length, as the decoder hands it on: the decoder's state belongs
        // to the socket's reader thread, which decodes the server's replies meanwhile
        AaceManager.getInstance().onPackageReceived(pkg.toByteArray());
    }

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

    static <T extends Activity> T open(Class<T> type, java.util.function.Consumer<Activity> starter) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(type, started).setup().get();
    }

    ChatConversation conversation(String cid) {
        return (ChatConversation) im.getConversation(cid);
    }

    @Test
    public void singleChatSendsTypedTextAndShowsAReceivedOne() throws Exception {
        String bob = server.addUser("13800000002", "Bob", "pw", 7L);
        ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, bob, 1));
        EditText input = chat.findViewById(R.id.chat_detail_text);
        input.setText("  Lunch at noon?  ");
        chat.findViewById(R.id.chat_detail_send).performClick();

        ChatConversation conversation = conversation(bob);
        waitFor(() -> conversation.getLastMessage() != null && conversation.getLastMessage().status == 0);
        assertEquals("Lunch at noon?", conversation.getLastMessage().content);
        assertTrue(conversation.getLastMessage().messageId > 0);
        List<MessageVo> stored = ServiceLocator.getInstance().getSingleMessageStore().loadRecentMessages(bob, 20);
        assertEquals(1, stored.size());
        assertEquals("Lunch at noon?", stored.get(0).content);
        assertEquals("", input.getText().toString());

        receiveText(bob, "Yes, see you", 900, System.currentTimeMillis());
        waitFor(() -> "Yes, see you".equals(conversation.getLastMessage().content));
        assertEquals(bob, conversation.getLastMessage().sendId);
        waitFor(() -> shows(chat.getWindow().getDecorView(), "Yes, see you"));
        // read at once in the open chat
        assertEquals(0, conversation.getUnreadCount());
    }

    @Test
    public void groupAdminSwitchIsStoredOnTheGroup() throws Exception {
        String gid = createGroup();
        GroupDetailAdminActivity admin = open(GroupDetailAdminActivity.class,
                host -> GroupDetailAdminActivity.start(host, Long.parseLong(gid)));
        assertFalse(admin.isFinishing());
        ((CompoundButton) admin.findViewById(R.id.only_admin_manager)).setChecked(true);
        waitFor(() -> AppDataManager.getInstance().getPersonSource().getGroup(Long.parseLong(gid)).joinOnlyAdmin);
    }

    @Test
    public void boxMessagesComeNewestFirstTwentyAPageAndSkipOtherChats() throws Exception {
        long now = System.currentTimeMillis();
        for (int i = 1; i <= 23; i++) {
            receiveText(i % 2 == 0 ? "10107" : "10115", "box " + i, 600 + i, now - 100000 + i * 1000);
        }
        receiveText("20009", "elsewhere", 700, now);
        waitFor(() -> conversation("20009") != null && ServiceLocator.getInstance().getSingleMessageStore().getMessage(623) != null);

        ArrayList<String> box = new ArrayList<>(List.of("10107", "10115"));
        List<MessageVo> first = im.getBoxMessages(box, 0).blockingFirst();
        assertEquals(20, first.size());
        assertEquals("box 23", first.get(0).content);
        assertEquals("box 4", first.get(19).content);
        List<MessageVo> next = im.getBoxMessages(box, first.get(19).messageId).blockingFirst();
        assertEquals(List.of("box 3", "box 2", "box 1"), contents(next));
    }

    static List<String> contents(List<MessageVo> messages) {
        List<String> out = new ArrayList<>();
        for (MessageVo message : messages) {
            out.add(message.content);
        }
        return out;
    }

    @Test
    public void peerRecallTurnsTheMessageIntoANotice() throws Exception {
        receiveText("20001", "oops", 801, System.currentTimeMillis());
        waitFor(() -> conversation("20001") != null && conversation("20001").getLastMessage() != null);
        RevokeMessage revoke = new RevokeMessage();
        revoke.setMsgId(801);
        revoke.setUserName("Bob");
        receive("20001", 6, PackBuffer.pack(revoke), 802, System.currentTimeMillis());
        waitFor(() -> conversation("20001").findMessage(801).type == 9);
        MessageVo recalled = conversation("20001").findMessage(801);
        assertFalse(recalled.content, recalled.content.contains("oops"));
        assertEquals(9, ServiceLocator.getInstance().getSingleMessageStore().getMessage(801).type);
    }

    @Test
    public void hiddenConversationLeavesTheListButKeepsItsMessages() throws Exception {
        receiveText("20003", "hello", 811, System.currentTimeMillis());
        waitFor(() -> conversation("20003") != null);
        im.hideConversation("20003", null);
        assertTrue(im.isHiddenConversation("20003"));
        for (ChatConversation c : im.getConversations()) {
            assertFalse(c.getCid().equals("20003"));
        }
        assertEquals(1, ServiceLocator.getInstance().getSingleMessageStore().loadRecentMessages("20003", 20).size());
    }

    @Test
    public void messageThatTheServerNeverTakesIsMarkedFailed() throws Exception {
        server.stop();
        ChatView chat = im.getChatView("20004", "Dan", 1);
        chat.sendText("anyone there?", false, null, null, false, false);
        ChatConversation conversation = conversation("20004");
        assertEquals(1, conversation.getLastMessage().status);
        // the sending thread marks the message failed, then saves it
        waitFor(() -> conversation.getLastMessage().status == 2
                && ServiceLocator.getInstance().getSingleMessageStore().loadRecentMessages("20004", 20).get(0).status == 2, 40000);
    }

    @Test
    public void conversationListPutsTheLatestChatFirstAndCountsUnread() throws Exception {
        long now = System.currentTimeMillis();
        receiveText("20001", "first", 501, now - 2000);
        receiveText("20002", "second", 502, now - 1000);
        receiveText("20001", "third", 503, now);
        waitFor(() -> conversation("20001") != null && conversation("20002") != null
                && "third".equals(conversation("20001").getLastMessage().content));

        List<ChatConversation> list = im.getConversations();
        assertEquals("20001", list.get(0).getCid());
        assertEquals("20002", list.get(1).getCid());
        assertEquals(2, conversation("20001").getUnreadCount());
        assertEquals(1, conversation("20002").getUnreadCount());

        im.markConversationRead("20001", null);
        assertEquals(0, (int) im.getUnreadCount("20001").blockingFirst());
        assertEquals(1, (int) im.getUnreadCount("20002").blockingFirst());
    }

    String createGroup() throws InterruptedException {
        List<IUserVo> members = new ArrayList<>();
        members.add(new UserVo(Long.parseLong(me), "Alice"));
        members.add(new UserVo(20001, "Bob"));
        members.add(new UserVo(20002, "Carol"));
        AtomicReference<String> created = new AtomicReference<>();
        im.createGroup(members, "Launch team", 0, 0L, new DataCallback<String>() {
            @Override
            public void onDataReceived(String gid) {
                created.set(gid);
            }

            @Override
            public void onException(int errno, String message) {
                created.set("error " + errno);
            }
        });
        waitFor(() -> created.get() != null);
        return created.get();
    }

    @Test
    public void groupChatIsCreatedWithItsMembersAndTakesAMessage() throws Exception {
        String gid = createGroup();
        GroupVo group = AppDataManager.getInstance().getPersonSource().getGroup(Long.parseLong(gid));
        assertNotNull(gid, group);
        assertEquals("Launch team", group.name);
        assertEquals(3, group.memberCount);
        assertEquals(me, group.createId);

        ChatDetailActivity chat = open(ChatDetailActivity.class, host -> ChatDetailActivity.start(host, gid, 2));
        ((EditText) chat.findViewById(R.id.chat_detail_text)).setText("Kick-off at 10");
        chat.findViewById(R.id.chat_detail_send).performClick();
        ChatConversation conversation = conversation(gid);
        assertEquals(2, conversation.getConversationType());
        waitFor(() -> conversation.getLastMessage() != null && conversation.getLastMessage().status == 0);
        List<MessageVo> stored = ServiceLocator.getInstance().getGroupMessageStore().getRecentMessages(gid, 20);
        assertEquals(1, stored.size());
        assertEquals("Kick-off at 10", stored.get(0).content);
    }

    @Test
    public void redPacketSendScreenChecksTheAmount() {
        SendSinglePacketActivity screen = open(SendSinglePacketActivity.class,
                host -> SendSinglePacketActivity.start(host, "20001", "Bob", "", 1));
        EditText money = screen.findViewById(R.id.money);
        View save = screen.findViewById(R.id.save);
        TextView big = screen.findViewById(R.id.big_count);

        money.setText("12.345");
        assertEquals("12.34", money.getText().toString());
        assertEquals("12.34", big.getText().toString());
        assertTrue(save.isEnabled());

        money.setText("250");
        assertFalse(save.isEnabled());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.caution).getVisibility());
    }
}
