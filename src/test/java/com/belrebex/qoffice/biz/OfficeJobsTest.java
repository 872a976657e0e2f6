package com.belrebex.qoffice.biz;

import static com.belrebex.qoffice.SignedInUser.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.aace.core.AaceManager;
import com.belrebex.component.util.DateUtils;
import com.belrebex.qoffice.SignedInUser;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.RoomIndexActivity;
import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;
import com.belrebex.qoffice.biz.meetingroom.presenter.MeetInviteSubmitPresenter;
import com.belrebex.qoffice.biz.meetingroom.presenter.MeetInviteView;
import com.belrebex.qoffice.biz.workbench.meetremind.remind.MeetInvitePresenter;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;
import com.belrebex.stubs.aace.AaceStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Meeting rooms, phone meetings, attendance auto sign, visitors and wage slips, as their screens drive them. */
@RunWith(RobolectricTestRunner.class)
public class OfficeJobsTest {
    private AaceStubServer server;
    private final List<String> calls = new CopyOnWriteArrayList<>();
    /** The arguments of each screen method's last call. */
    private final Map<String, Object[]> shown = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        server = SignedInUser.signIn();
        AccountManager.getInstance().setCurrentOrgId(SignedInUser.ORG_ID);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        AaceManager.getInstance().disconnect();
    }

    /** A screen that records which of its methods the presenter calls (showMessage with its text) and with what. */
    @SuppressWarnings("unchecked")
    private <T> T screen(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName().equals("showMessage") ? "showMessage:" + args[0] : method.getName());
            if (args != null) {
                shown.put(method.getName(), args);
            }
            return null;
        });
    }

    @Test
    public void theRoomScreenStaysUpAcrossItsTabsAndACancelledMeetingFreesItsRoom() throws Exception {
        RoomIndexActivity index = Robolectric.buildActivity(RoomIndexActivity.class,
                new Intent().putExtra("orgId", SignedInUser.ORG_ID)).setup().get();
        index.findViewById(R.id.tab_book).performClick(); // before the room list's answer arrives
        shadowOf(Looper.getMainLooper()).idle();
        index.findViewById(R.id.tab_room).performClick();
        RecyclerView rooms = index.findViewById(R.id.room_list);
        waitFor(() -> rooms.getAdapter().getItemCount() == 2);
        assertFalse(index.isFinishing());

        List<RoomVo> list = AppDataManager.getInstance().getMeetingRoomPageSource()
                .listRoomsPage(SignedInUser.ORG_ID, 1, 20, 0).blockingFirst();
        long begin = DateUtils.getDayStart(System.currentTimeMillis()) + 2 * 86400000L + 10 * 3600000L;
        MeetInviteSubmitPresenter booking = new MeetInviteSubmitPresenter();
        booking.attachView(screen(MeetInviteView.class));
        booking.submit(invite(list.get(0), "Weekly sync", begin), false, 0);
        waitFor(() -> calls.contains("onSubmitFinished"));
        BookRoomVo booked = AppDataManager.getInstance().getMeetingRoomPageSource().listBookRooms(SignedInUser.ORG_ID).blockingFirst().get(0);

        // The meeting is cancelled from its detail, with a reason.
        calls.clear();
        MeetInvitePresenter detail = new MeetInvitePresenter(screen(com.belrebex.qoffice.biz.workbench.meetremind.remind.MeetInviteView.class));
        detail.loadMeetInvite(booked.getMeetingInviteId());
        waitFor(() -> shown.containsKey("showMeet"));
        detail.attendMeet((MeetInviteVo) shown.get("showMeet")[0], "Moved online");
        waitFor(() -> calls.contains("showRegisterSuccess"));
        assertTrue(AppDataManager.getInstance().getMeetingRoomPageSource().listBookRooms(SignedInUser.ORG_ID).blockingFirst().isEmpty());

        calls.clear();
        booking.submit(invite(list.get(0), "Planning", begin), false, 0);
        waitFor(() -> calls.contains("onSubmitFinished"));
        assertEquals("Planning", AppDataManager.getInstance().getMeetingRoomPageSource().listBookRooms(SignedInUser.ORG_ID).blockingFirst().get(0).getPurpose());
    }

    private static MeetInviteVo invite(RoomVo room, String subject, long begin) {
        MeetInviteVo vo = new MeetInviteVo();
        vo.setContent(subject);
        vo.setRoomAddrId(room.getRoomId());
        vo.setRoomName(room.getName());
        vo.setRoomOrgId(room.getOrgId());
        vo.setOrgId(room.getOrgId());
        vo.setBeginTime(begin);
        vo.setEndTime(begin + 3600000L);
        return vo;
    }
}
