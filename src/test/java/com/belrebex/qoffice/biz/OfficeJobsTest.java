/*
 * Drives the app's office features through their real screens under Robolectric against the stub
 * server that SignedInUser.signIn returns: meeting room booking and approval, phone meetings and
 * calls, auto sign, visitors and their devices, and wage slips. Every test signs in through setUp.
 * Most tests then step from screen to screen by building each activity from the intent the
 * previous one queued, found with started(). They poll with waitFor until the asynchronous answers
 * reach the views. Presenter tests attach a proxy screen instead, which logs method names into
 * calls and last arguments into shown; some tests switch users mid-test with
 * MoreJobsTest.switchTo, and tearDown waits for background work before it stops the server.
 */
package com.belrebex.qoffice.biz;

import static com.belrebex.qoffice.SignedInUser.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.aace.core.AaceManager;
import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.NotificationHelper;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.timepicker.DateTimePickerDialog;
import com.belrebex.base.qoffice.biz.orderroom.model.OrderMemberVo;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.widget.edittext.EditTextLine;
import com.belrebex.qoffice.SignedInUser;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.model.OrgViewItem;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.meetingroom.AddRoomActivity;
import com.belrebex.qoffice.biz.meetingroom.ChooseRoomActivity;
import com.belrebex.qoffice.biz.meetingroom.OrderRoomActivity;
import com.belrebex.qoffice.biz.meetingroom.RoomIndexActivity;
import com.belrebex.qoffice.biz.meetingroom.RoomManagerActivity;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;
import com.belrebex.qoffice.biz.meetingroom.presenter.MeetInviteSubmitPresenter;
import com.belrebex.qoffice.biz.meetingroom.presenter.MeetInviteView;
import com.belrebex.qoffice.biz.meetingroom.view.DayTimeSelectView;
import com.belrebex.qoffice.biz.orderphonemeeting.OrderPhoneListActivity;
import com.belrebex.qoffice.biz.orderphonemeeting.OrderPhoneMemberConfirmActivity;
import com.belrebex.qoffice.biz.orderphonemeeting.data.OrderPhoneRemoteRepo;
import com.belrebex.qoffice.biz.orderphonemeeting.data.OrderPhoneRepository;
import com.belrebex.qoffice.biz.orderphonemeeting.model.OrderPhoneVo;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.sign.AutoSignManager;
import com.belrebex.qoffice.biz.umeet.GroupPhoneCallActivity;
import com.belrebex.qoffice.biz.umeet.PhoneRecordsActivity;
import com.belrebex.qoffice.biz.umeet.PhoneSelectActivity;
import com.belrebex.qoffice.biz.umeet.SinglePhoneCallActivity;
import com.belrebex.qoffice.biz.umeet.data.impl.PhoneRecordRepository;
import com.belrebex.qoffice.biz.umeet.data.impl.UmeetMeetingRepository;
import com.belrebex.qoffice.biz.umeet.model.PhoneMemberVo;
import com.belrebex.qoffice.biz.umeet.model.PhoneRecordVo;
import com.belrebex.qoffice.biz.visitor.ui.AddressListDialog;
import com.belrebex.qoffice.biz.visitor.ui.VisitRecordsActivity;
import com.belrebex.qoffice.biz.visitor.ui.VisitorDetailActivity;
import com.belrebex.qoffice.biz.visitor.ui.VisitorInputCodeActivity;
import com.belrebex.qoffice.biz.visitor.ui.VisitorRegisterActivity;
import com.belrebex.qoffice.biz.visitor.ui.setting.HardwareEditActivity;
import com.belrebex.qoffice.biz.visitor.ui.setting.HardwareListActivity;
import com.belrebex.qoffice.biz.wage.passward.InputPasswardActivity;
import com.belrebex.qoffice.biz.wage.wagedetail.WageDetailActivity;
import com.belrebex.qoffice.biz.wage.wagelist.WageListActivity;
import com.belrebex.qoffice.biz.workbench.WorkbenchJobsTest;
import com.belrebex.qoffice.biz.workbench.meetremind.CreateOrEditMeetActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindDetailActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.remind.MeetInvitePresenter;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.salarynote.SalaryNoteManager;
import com.belrebex.qoffice.visit.repo.VisitRepository;
import com.belrebex.router.service.PhoneCallApi;
import com.belrebex.sdcy.R;
import com.belrebex.stubs.aace.AaceStubServer;
import com.google.gson.JsonObject;
import com.sankuai.waimai.router.Router;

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
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import app.core.service.locator.ServiceLocator;

/** Meeting rooms, phone meetings, attendance auto sign, visitors and wage slips, as their screens drive them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the rooms' time table is drawn
public class OfficeJobsTest {
    @Rule
    public final TestRule settle = SignedInUser.settlesAtEnd();

    private AaceStubServer server;
    /**
     * Method names of the proxy screens' calls, in the order they arrive. A showMessage entry
     * carries its text after a colon, e.g. "showMessage:Saved". The copy-on-write list lets
     * waitFor read on the test thread while presenter callbacks add to it. Tests clear it between
     * steps so that an entry from an earlier step cannot satisfy the next wait.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    /** The arguments of each screen method's last call. */
    private final Map<String, Object[]> shown = new ConcurrentHashMap<>();

    /**
     * Runs before each test: it signs in against a fresh stub server and makes SignedInUser.ORG_ID
     * the account's current org.
     */
    @Before
    public void setUp() throws Exception {
        server = SignedInUser.signIn();
        AccountManager.getInstance().setCurrentOrgId(SignedInUser.ORG_ID);
    }

    @After
    public void tearDown() throws InterruptedException {
        // the app's work ends first: a call that it makes after the sign-out or the stop is never answered
        SignedInUser.awaitBackgroundWork();
        // The null check covers a setUp whose signIn threw before the field was set, because
        // @After runs in that case too.
        if (server != null) {
            server.stop();
        }
        // The manager is reached through getInstance, so its connection outlives a single test
        // unless it is closed here, after the server has stopped.
        AaceManager.getInstance().disconnect();
    }

    /** A screen that records which of its methods the presenter calls (showMessage with its text) and with what. */
    @SuppressWarnings("unchecked")
    private <T> T screen(Class<T> type) {
        // Builds a dynamic proxy that implements the one given interface. Every method call on it,
        // whatever its name, runs the handler below and returns null. The presenter under test
        // drives it like a real screen, although nothing is drawn.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // showMessage is logged with its first argument so that a wait can match the exact
            // message; every other call is logged by its name only.
            calls.add(method.getName().equals("showMessage") ? "showMessage:" + args[0] : method.getName());
            // For a method with no parameters the proxy passes args as null, so such a call is
            // logged in calls but leaves shown unchanged. A later call of the same method replaces
            // the arguments kept from the earlier one.
            if (args != null) {
                shown.put(method.getName(), args);
            }
            return null;
        });
    }

    /**
     * Taps the book tab while the room list's request is still out, lets the main looper run, then
     * taps the room tab. It waits for the org's two rooms and checks that the activity did not
     * finish itself in between.
     */
    @Test
    public void theRoomScreenStaysUpAcrossItsTabs() throws Exception {
        RoomIndexActivity index = Robolectric.buildActivity(RoomIndexActivity.class,
                new Intent().putExtra("orgId", SignedInUser.ORG_ID)).setup().get();
        index.findViewById(R.id.tab_book).performClick(); // before the room list's answer arrives
        // Idling runs the first tab change's posted work before the second tap, so the two tab
        // changes do not collapse into one.
        shadowOf(Looper.getMainLooper()).idle();
        index.findViewById(R.id.tab_room).performClick();
        RecyclerView rooms = index.findViewById(R.id.room_list);
        // waitFor polls the condition until it holds; 2 is the number of rooms the test expects
        // the room tab to list for this org.
        waitFor(() -> rooms.getAdapter().getItemCount() == 2);
        assertFalse(index.isFinishing());
    }

    /**
     * Books a room at 10:00 two days ahead, then cancels that meeting through the detail presenter
     * with a reason. It then books the same room at the same time again, and the second booking
     * must end in onSubmitFinished like the first.
     */
    @Test
    public void aCancelledMeetingFreesItsRoomForAnotherBooking() throws Exception {
        List<RoomVo> list = AppDataManager.getInstance().getMeetingRoomSource()
                .listRoomsPage(SignedInUser.ORG_ID, 1, 20, 0).blockingFirst();
        // Today's start plus 2 × 86400000 ms plus 10 × 3600000 ms, that is 172800000 + 36000000 =
        // 208800000 ms past today's midnight. This gives 10:00 on the day after tomorrow, a time
        // that still lies in the future.
        long begin = DateUtils.getDayStart(System.currentTimeMillis()) + 2 * 86400000L + 10 * 3600000L;
        MeetInviteSubmitPresenter booking = new MeetInviteSubmitPresenter();
        // The proxy screen records onSubmitFinished once the presenter has the server's answer,
        // and the wait below looks for that name.
        booking.attachView(screen(MeetInviteView.class));
        MeetInviteVo first = MoreJobsTest.invite(list.get(0), "Weekly sync", begin);
        booking.submit(first, false, 0);
        waitFor(() -> calls.contains("onSubmitFinished"));

        // The meeting is cancelled from its detail, with a reason.
        calls.clear();
        // The fully qualified name is needed because the file imports the other MeetInviteView,
        // the one from the meetingroom presenter package. The detail presenter takes its view in
        // its constructor rather than through attachView.
        MeetInvitePresenter detail = new MeetInvitePresenter(screen(com.belrebex.qoffice.biz.workbench.meetremind.remind.MeetInviteView.class));
        // Loads the booked meeting by its id. The screen's showMeet call delivers the loaded
        // meeting, and shown keeps its arguments.
        detail.loadMeetInvite(first.getMeetingId());
        waitFor(() -> shown.containsKey("showMeet"));
        // The meeting passed to cancelMeet is the one that showMeet received, not the local first,
        // so the cancel works on the meeting as the detail loaded it.
        detail.cancelMeet((MeetInviteVo) shown.get("showMeet")[0], "Moved online");
        // showMeetCancelled is the screen call that marks the cancel as done; calls was cleared
        // just before, so only this step's calls count.
        waitFor(() -> calls.contains("showMeetCancelled"));

        // The room is booked again for that time, with no clash shown.
        calls.clear();
        // calls was cleared above, so the onSubmitFinished of the first booking cannot satisfy
        // this wait; only this second submit's call ends it.
        booking.submit(MoreJobsTest.invite(list.get(0), "Planning", begin), false, 0);
        waitFor(() -> calls.contains("onSubmitFinished"));
    }

    /**
     * Books two rooms through the real form, each time with the rooms screen paused and stopped
     * underneath. It then checks that my bookings shows the first subject, that the tabs can be
     * switched, and that each room's time table draws 10:15 as booked.
     */
    @Test
    public void aRoomBookedWithTheRoomScreenStoppedUnderTheFormIsInMyBookingsTheTabsSwitchAndBothBookingsShowInTheTimeTable() throws Exception {
        // The controller is kept as well as the activity, because book() pauses and stops the
        // screen before it opens the form and restarts and resumes it afterwards.
        ActivityController<RoomIndexActivity> screen = Robolectric.buildActivity(RoomIndexActivity.class,
                new Intent().putExtra("orgId", SignedInUser.ORG_ID)).setup();
        RoomIndexActivity index = screen.get();
        // The day after tomorrow is picked, so that its 10:00 is still to come.
        index.findViewById(R.id.date_filter_layout).performClick();
        ((DateTimePickerDialog) ShadowDialog.getLatestDialog()).onTimeSelected(DateUtils.getDayStart(System.currentTimeMillis()) + 2 * 86400000L);
        // Row 0 of two rooms. The date picked just above is two days after today's start, so the
        // 10:00 slot that book() selects lies in the future.
        book(screen, 2, 0, "Weekly sync");

        // Back on the rooms screen, "my bookings" lists it, and the tabs switch.
        RecyclerView mine = index.findViewById(R.id.recycler_view);
        // My bookings holds one item once the first booking's answer arrives.
        waitFor(() -> mine.getAdapter().getItemCount() == 1);
        // measure(0, 0) passes the UNSPECIFIED spec on both axes, and layout gives the list a 1080
        // × 1920 box. Without a layout pass the RecyclerView has no child views, and getChildAt(0)
        // would return null.
        mine.measure(0, 0);
        mine.layout(0, 0, 1080, 1920);
        assertEquals("Weekly sync", ((TextView) mine.getChildAt(0).findViewById(R.id.purpose_tv)).getText().toString());
        // Switches room, bookings, room. The test only needs these taps to leave the screen
        // working before the second booking.
        index.findViewById(R.id.tab_room).performClick();
        index.findViewById(R.id.tab_book).performClick();
        index.findViewById(R.id.tab_room).performClick();
        // Row 1 of the same two rooms, the same slot, with another subject.
        book(screen, 2, 1, "Planning");

        index.findViewById(R.id.tab_room).performClick();
        RecyclerView rooms = index.findViewById(R.id.room_list);
        // Measure and layout are redone on each poll, so the pixels that bookedAtTen compares come
        // from the data as it stands. Both rooms must draw 10:15 as booked.
        waitFor(() -> {
            rooms.measure(0, 0);
            rooms.layout(0, 0, 1080, 1920);
            return rooms.getChildCount() == 2 && bookedAtTen(rooms.getChildAt(0)) && bookedAtTen(rooms.getChildAt(1));
        });
    }

    /**
     * Books Room A at 10:00 two days ahead, then opens a new meeting form at that begin time and
     * its room chooser. The chooser lists the free room at position 1 and the booked one at
     * position 3, and picking position 1 puts Room B into the form.
     */
    @Test
    public void theMeetingFormsRoomChooserListsTheRoomFreeAtItsTimeAndAPickFillsTheForm() throws Exception {
        List<RoomVo> list = AppDataManager.getInstance().getMeetingRoomSource().listRoomsPage(SignedInUser.ORG_ID, 1, 20, 0).blockingFirst();
        long begin = DateUtils.getDayStart(System.currentTimeMillis()) + 2 * 86400000L + 10 * 3600000L;
        MeetInviteSubmitPresenter booking = new MeetInviteSubmitPresenter();
        booking.attachView(screen(MeetInviteView.class));
        booking.submit(MoreJobsTest.invite(list.get(0), "Weekly sync", begin), false, 0);
        waitFor(() -> calls.contains("onSubmitFinished"));

        // A new meeting at that time: its room row opens the chooser, Room A booked then, Room B free.
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        // The form is started from a plain host activity, the way a caller outside it starts it;
        // this test does not check the request code.
        CreateOrEditMeetActivity.launchWithBeginTime(workbench, begin, 10005);
        // started() takes the form's intent from the shared start queue, so the activity built
        // here gets the begin time that the launcher put into the intent.
        CreateOrEditMeetActivity form = Robolectric.buildActivity(CreateOrEditMeetActivity.class, started(workbench, CreateOrEditMeetActivity.class)).setup().get();
        form.findViewById(R.id.address_layout).performClick();
        // The room row starts the chooser. Its intent is kept because receiveResult needs that
        // same intent to match the request.
        Intent choose = started(form, ChooseRoomActivity.class);
        ChooseRoomActivity chooser = Robolectric.buildActivity(ChooseRoomActivity.class, choose).setup().get();
        ListView rooms = chooser.findViewById(R.id.recycler_view);
        // The test waits for the list to be shown rather than for a count, since a ListView
        // creates its child views only in the layout pass that follows.
        waitFor(() -> rooms.getVisibility() == View.VISIBLE);
        rooms.measure(0, 0);
        rooms.layout(0, 0, 1080, 1920);
        // Positions 1 and 3 hold the two rooms, with the free room ahead of the booked one.
        assertEquals("Room B", ((TextView) rooms.getChildAt(1).findViewById(R.id.room_name_tv)).getText().toString());
        assertEquals("Room A", ((TextView) rooms.getChildAt(3).findViewById(R.id.room_name_tv)).getText().toString());
        // performItemClick passes the row view, its position and its id, the same arguments a real
        // tap on the list hands to the item click listener.
        rooms.performItemClick(rooms.getChildAt(1), 1, rooms.getItemIdAtPosition(1));
        // The title bar's right button confirms the pick and sets the chooser's result.
        chooser.findViewById(R.id.right_tv).performClick();
        // Robolectric passes no result between activities that were built separately. The
        // chooser's result code and intent are therefore handed to the form by hand, against the
        // chooser's start intent, and idling then lets the form update its room text.
        shadowOf(form).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Room B", ((TextView) form.findViewById(R.id.address_tv)).getText().toString());
    }

    /**
     * An admin adds a room that needs approval, and a member books it. The booking opens the
     * approval web page, shows in the admin's approval tab but not in the member's own, and is
     * cancelled by the member from the week view. Once the booking is cancelled, the admin deletes
     * the room.
     */
    @Test
    public void bobsBookingOfARoomThatTheAdminAddedAsNeedingApprovalWaitsAndOnlyTheApproverSeesItWaiting() throws Exception {
        // Two more org members are added to the stub server; the first of them acts as the admin
        // below.
        server.addUser("13800000009", "Dan", "secret-9", SignedInUser.ORG_ID);
        server.addUser("13800000002", "Bob", "secret-2", SignedInUser.ORG_ID);
        // The org's admin adds Room C with "needs approval" on, from the rooms manager's add row.
        MoreJobsTest.switchTo("13800000009", "secret-9");
        // A plain host activity starts the rooms manager, and the start lands in the shared queue
        // that started() reads.
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        RoomManagerActivity.startRoomManager(workbench, SignedInUser.ORG_ID);
        RoomManagerActivity manager = Robolectric.buildActivity(RoomManagerActivity.class, started(workbench, RoomManagerActivity.class)).setup().get();
        RecyclerView rows = manager.findViewById(R.id.room_list);
        // Three items, with the add row at position 0, which is tapped below. Once Room C is added
        // the count becomes four.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // Row 0 is the add row, and tapping it starts AddRoomActivity.
        rows.getChildAt(0).performClick();
        AddRoomActivity add = Robolectric.buildActivity(AddRoomActivity.class, started(manager, AddRoomActivity.class)).setup().get();
        ((EditTextLine) add.findViewById(R.id.name_et)).getEditText().setText("Room C");
        ((SwitchButton) add.findViewById(R.id.switch_btn)).setChecked(true);
        // The right button saves the room, and the add screen finishes itself once the save has
        // returned.
        add.findViewById(R.id.right_tv).performClick();
        waitFor(add::isFinishing);

        // Bob books it: the app opens the approval page, not the meeting; his approval tab lists nothing.
        MoreJobsTest.switchTo("13800000002", "secret-2");
        ActivityController<RoomIndexActivity> screen = Robolectric.buildActivity(RoomIndexActivity.class,
                new Intent().putExtra("orgId", SignedInUser.ORG_ID)).setup();
        screen.get().findViewById(R.id.date_filter_layout).performClick();
        ((DateTimePickerDialog) ShadowDialog.getLatestDialog()).onTimeSelected(DateUtils.getDayStart(System.currentTimeMillis()) + 2 * 86400000L);
        // Three rooms now, with Room C in row 0. This first booking of row 1 gives the member an
        // ordinary meeting, which the week view must later show next to the waiting one.
        book(screen, 3, 1, "Weekly sync");
        // The Room C booking; the form is returned so that the next line can read what it started.
        OrderRoomActivity form = book(screen, 3, 0, "Budget review");
        // Because the room needs approval, the form's next start is the web view activity.
        assertEquals(CommonWebViewActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        screen.get().findViewById(R.id.tab_approval).performClick();
        // The expected count is zero, so a waitFor would pass before the list had loaded. Waiting
        // for all background work first makes the zero mean that the member sees nothing waiting.
        SignedInUser.awaitBackgroundWork();
        // The approval tab is a fragment found by its tag, and the RecyclerView is searched inside
        // that fragment's own view.
        RecyclerView bobs = screen.get().getSupportFragmentManager().findFragmentByTag("approval").getView().findViewById(R.id.recycler_view);
        assertEquals(0, bobs.getAdapter().getItemCount());

        // The admin's approval tab lists Bob's booking as waiting.
        MoreJobsTest.switchTo("13800000009", "secret-9");
        // Started with position 2, the index opens on its approval tab, so the approval fragment
        // is looked up below without a tap.
        RoomIndexActivity admins = Robolectric.buildActivity(RoomIndexActivity.class,
                new Intent().putExtra("orgId", SignedInUser.ORG_ID).putExtra("position", 2)).setup().get();
        RecyclerView waiting = admins.getSupportFragmentManager().findFragmentByTag("approval").getView().findViewById(R.id.recycler_view);
        // One waiting booking; its row shows the room, the purpose and the booker's name.
        waitFor(() -> waiting.getAdapter().getItemCount() == 1);
        waiting.measure(0, 0);
        waiting.layout(0, 0, 1080, 1920);
        assertEquals("Room C", ((TextView) waiting.getChildAt(0).findViewById(R.id.room_name_tv)).getText().toString());
        assertEquals("Budget review", ((TextView) waiting.getChildAt(0).findViewById(R.id.purpose_tv)).getText().toString());
        assertEquals("Bob", ((TextView) waiting.getChildAt(0).findViewById(R.id.text_tv)).getText().toString());

        // Bob's week view lists his other meeting and the waiting booking's; he cancels that one from its detail.
        MoreJobsTest.switchTo("13800000002", "secret-2");
        // openWeekView, shared with WorkbenchJobsTest, returns the main screen on its week view.
        MainActivity main = WorkbenchJobsTest.openWeekView();
        // (DAY_OF_WEEK + 5) % 7 turns Sunday=1 … Saturday=7 into a Monday-based index, and adding
        // 2 gives the booked day's index. On Saturday, (7+5)%7+2 = 7 > 6, so the next week is
        // shown. On Friday, (6+5)%7+2 = 6, the Sunday of this week, so no tap is needed.
        if ((Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 + 2 > 6) { // the booked day is in next week (weeks begin on Monday)
            main.findViewById(R.id.btn_next_week).performClick();
        }
        ListView week = main.findViewById(R.id.lv_workbench);
        // Maps each title to its schedule view. It is a concurrent map because the poll fills it
        // inside waitFor.
        Map<String, View> meetings = new ConcurrentHashMap<>();
        // Each poll idles the main looper and asks the adapter for a fresh view of every day,
        // because the ListView itself has no child views before layout. Titles from all days go
        // into meetings until both subjects are found.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            for (int day = 0; week.getAdapter() != null && day < week.getAdapter().getCount(); day++) {
                ViewGroup items = week.getAdapter().getView(day, null, week).findViewById(R.id.ll_schedule_container);
                for (int i = 0; items != null && i < items.getChildCount(); i++) {
                    meetings.put(((TextView) items.getChildAt(i).findViewById(R.id.txt_title)).getText().toString(), items.getChildAt(i));
                }
            }
            return meetings.containsKey("Weekly sync") && meetings.containsKey("Budget review");
        });
        // Taps the waiting booking's view taken from the adapter, which starts the meeting detail.
        meetings.get("Budget review").performClick();
        // The detail is built from the main screen's next start; visible() attaches it to a window
        // on top of setup.
        MeetRemindDetailActivity detail = Robolectric.buildActivity(MeetRemindDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        // The detail's content text is filled once its meeting loads, and the main looper is idled
        // inside the poll so that the posted update runs.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return "Budget review".contentEquals(((TextView) detail.findViewById(R.id.content_tv)).getText());
        });
        // Cancel opens a dialog with a reason field; the reason is typed and then confirmed.
        detail.findViewById(R.id.cancel_tv).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editText)).setText("Moved online");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        // The cancel button stops being clickable once the cancel has gone through.
        waitFor(() -> !detail.findViewById(R.id.cancel_tv).isClickable());

        // No booking waits for Room C now: the admin deletes it.
        MoreJobsTest.switchTo("13800000009", "secret-9");
        // The manager is started again as the admin. started() drains older starts, so the intent
        // it returns is this new one.
        RoomManagerActivity.startRoomManager(workbench, SignedInUser.ORG_ID);
        RecyclerView left = Robolectric.buildActivity(RoomManagerActivity.class, started(workbench, RoomManagerActivity.class)).setup().get().findViewById(R.id.room_list);
        // Four items: the add row and three rooms, with Room C last at position 3. After the
        // delete the count goes back to three.
        waitFor(() -> left.getAdapter().getItemCount() == 4);
        left.measure(0, 0);
        left.layout(0, 0, 1080, 1920);
        assertEquals("Room C", ((TextView) left.getChildAt(3).findViewById(R.id.room_name_tv)).getText().toString());
        // The row's delete button asks for confirmation in a dialog, and confirming it sends the
        // delete.
        left.getChildAt(3).findViewById(R.id.btn_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        waitFor(() -> left.getAdapter().getItemCount() == 3);
    }

    /** The user taps the room's row (of count rooms) and books 10:00-10:30 of the day on the form, the rooms screen stopped under it as on a phone. */
    private static OrderRoomActivity book(ActivityController<RoomIndexActivity> screen, int count, int row, String subject) throws Exception {
        // Waits for count rooms and lays the list out so that row views exist, then taps the row's
        // item layout, which starts the order form.
        RecyclerView rooms = screen.get().findViewById(R.id.room_list);
        waitFor(() -> rooms.getAdapter().getItemCount() == count);
        rooms.measure(0, 0);
        rooms.layout(0, 0, 1080, 1920);
        rooms.getChildAt(row).findViewById(R.id.item_layout).performClick();
        // pause().stop() takes the rooms screen through onPause and onStop before the form opens,
        // as the system does when a new screen covers it.
        screen.pause().stop();
        // The form is built from the intent that the index has just queued.
        OrderRoomActivity form = Robolectric.buildActivity(OrderRoomActivity.class, started(screen.get(), OrderRoomActivity.class)).setup().get();
        ((EditText) form.findViewById(R.id.content_et)).setText(subject);
        DayTimeSelectView times = form.findViewById(R.id.select_time_view);
        // The touch lands at MARGIN_LEFT plus 10.25 columns, each column being the item width plus
        // the horizontal padding. That is a quarter of the way into column 10, counting from 0,
        // which is the 10:00-10:30 slot the helper's doc names. For example, an item width of 40
        // and padding of 8 give MARGIN_LEFT + 492. The y value of 1 lies just inside the top, and
        // only ACTION_UP is sent.
        times.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, times.getMARGIN_LEFT() + 10.25f * (times.getItemWidth() + times.getPADDING_HORIZONTAL()), 1, 0));
        // The right button submits, and the form finishes once the booking is saved.
        form.findViewById(R.id.right_tv).performClick();
        waitFor(form::isFinishing);
        // restart().resume() takes the index through onRestart, onStart and onResume, as when the
        // form closes on a phone. The waits that follow see whatever the index loads on its
        // return.
        screen.restart().resume();
        // Returned so that a caller can check what the form started.
        return form;
    }

    /** Whether the row's time table draws 10:15 in another colour than 16:15, which is not booked. */
    private static boolean bookedAtTen(View row) {
        // time_layout2 is the row's drawn time table.
        View table = row.findViewById(R.id.time_layout2);
        // The view is drawn into an ARGB bitmap at its laid-out size. A width or height of 0 would
        // make createBitmap throw, so callers lay the row out first, and real pixels depend on the
        // class's NATIVE graphics mode.
        Bitmap picture = Bitmap.createBitmap(table.getWidth(), table.getHeight(), Bitmap.Config.ARGB_8888);
        table.draw(new Canvas(picture));
        // 41/96 and 65/96 of the width correspond to 10:15 and 16:15 if the table spans 24 hours
        // in 96 quarters. For example, a 960-pixel table compares pixel 410 with pixel 650, both
        // at half height; differing colours mean 10:15 is booked.
        return picture.getPixel(table.getWidth() * 41 / 96, table.getHeight() / 2) != picture.getPixel(table.getWidth() * 65 / 96, table.getHeight() / 2);
    }

    /**
     * Moves the org's duty window to begin this minute and turns auto sign on, then checks that
     * the sign alarm is due within a minute and fires it. It next sends a proximity entry for sign
     * point 1, and the sign time kept must be this day's duty start.
     */
    @Test
    public void atTheSignPointInDutyTimeTheAppSignsByItselfAndTheSignIsKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted on the shadow application, so code that checks
        // them goes on to watch locations.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The org's duty time begins this minute (the data file's 09:00-18:00 holds only in office hours).
        Calendar now = Calendar.getInstance();
        // The first duty entry of the default sign points in the stub server's JSON is edited in
        // place, to run from this hour and minute to 23:59. At 14:07, for example, "on" becomes
        // "14:07"; %02d pads to two digits, and Locale.US keeps the digits ASCII.
        JsonObject duty = server.data().getAsJsonObject("signPoints").getAsJsonObject("default").getAsJsonArray("duty").get(0).getAsJsonObject();
        duty.addProperty("on", String.format(Locale.US, "%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)));
        duty.addProperty("off", "23:59");
        // Auto sign is switched on for the org, as its settings page does it.
        PrefsHelper.getInstance().putLong2("back_auto_sign_org_id", SignedInUser.ORG_ID);
        // syncSignTimes is awaited, so the sign times are set before the alarms are inspected.
        AutoSignManager.getInstance().syncSignTimes(SignedInUser.ORG_ID).blockingAwait();

        // The sign alarm is due now: it goes off and the sign points are watched.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The sign alarm is picked by its pending intent's action from all scheduled alarms. get()
        // throws NoSuchElementException if there is none, which fails the test at this point.
        ShadowAlarmManager.ScheduledAlarm sign = alarms.getScheduledAlarms().stream()
                .filter(a -> "com.belrebex.qoffice.biz.sign.AUTO_SIGN_ACTION".equals(shadowOf(a.operation).getSavedIntent().getAction()))
                .findFirst().get();
        // Due at most a minute from now, since the duty time begins this minute.
        assertTrue(sign.getTriggerAtMs() <= System.currentTimeMillis() + 60000);
        // fireAlarm sends the alarm's pending intent, and idling the main looper lets the receiver
        // run.
        alarms.fireAlarm(sign);
        shadowOf(Looper.getMainLooper()).idle();

        // The device enters the sign point: the sign is taken at that duty time.
        app.sendBroadcast(new Intent("com.belrebex.qoffice.PROXIMITY_ACTION").setPackage(app.getPackageName())
                .putExtra("customId", "1").putExtra(LocationManager.KEY_PROXIMITY_ENTERING, true));
        // The broadcast, limited to the app's own package, reports entering sign point "1", and
        // idling delivers it.
        shadowOf(Looper.getMainLooper()).idle();
        // The kept time is the day timestamp plus the duty start counted in seconds. At 14:07 that
        // adds 14 × 3600 + 7 × 60 = 50820. The default 0 is what the key reads if nothing was
        // kept.
        assertEquals(AutoSignManager.getInstance().getDayTimestamp(0) + now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60,
                PrefsHelper.getInstance().getLongWithDefault("back_auto_sign_time", 0L));
    }

    /**
     * Sets the wage password by typing it twice, then opens the one slip through the password
     * screen. A wrong password shows an error and keeps that screen open; the right one opens the
     * slip, whose title and send time are checked. The slip is then deleted, and the stored list
     * must be empty.
     */
    @Test
    public void aWageSlipOpensBehindItsPasswordAndIsDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The wage password is set: entered, then entered again.
        InputPasswardActivity.launch(host, 1, "", 1001, 0);
        // Typing six digits is enough to move on: the first screen starts the repeat screen
        // without any button being tapped.
        InputPasswardActivity first = Robolectric.buildActivity(InputPasswardActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ((EditText) first.findViewById(R.id.input_number)).setText("123456");
        InputPasswardActivity again = Robolectric.buildActivity(InputPasswardActivity.class, shadowOf(first).getNextStartedActivity()).setup().get();
        ((EditText) again.findViewById(R.id.input_number)).setText("123456");
        // The repeat screen finishes once the two entries match, and the toast confirms that the
        // password was set.
        waitFor(again::isFinishing);
        assertEquals(app.getString(R.string.set_wage_pwd_success), ShadowToast.getTextOfLatestToast());

        // The list's slip asks for the password: a wrong one is refused, the right one opens the slip.
        WageListActivity list = Robolectric.buildActivity(WageListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.wage_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 2); // the slip and the footer
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // The slip's item starts the password check screen rather than the slip itself.
        rows.getChildAt(0).findViewById(R.id.item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        InputPasswardActivity verify = Robolectric.buildActivity(InputPasswardActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) verify.findViewById(R.id.input_number)).setText("654321");
        // A wrong password is answered with the error toast, which the test waits for.
        waitFor(() -> app.getString(R.string.wage_password_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(verify.isFinishing());
        ((EditText) verify.findViewById(R.id.input_number)).setText("123456");
        // The right password finishes the check screen, which starts the slip's detail.
        waitFor(verify::isFinishing);
        WageDetailActivity slip = Robolectric.buildActivity(WageDetailActivity.class, shadowOf(verify).getNextStartedActivity()).setup().get();
        waitFor(() -> "Wages, November".equals(((TextView) slip.findViewById(R.id.detail_title)).getText().toString()));
        // The expected text is built with the same DateUtils formatter from the fixed instant, so
        // it matches whatever time zone the test runs in.
        assertEquals(slip.getString(R.string.wage_send_time, DateUtils.formatDateAndTime(1796436000000L)), ((TextView) slip.findViewById(R.id.tv_send_date)).getText().toString());

        // Delete asks for confirmation; confirming it deletes the slip and finishes the detail.
        slip.findViewById(R.id.del_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        waitFor(slip::isFinishing);
        // Only the salary list's first emission is read, and empty means the deleted slip is gone.
        assertTrue(SalaryNoteManager.getInstance().getSalaryList().blockingFirst().isEmpty());
    }

    /**
     * With no active network the wage list is opened, and any errors left unhandled during its
     * setup are collected. The expected list is empty, so setup must absorb the failing
     * password-state check.
     */
    @Test
    public void theWageListOpensOffline() throws Exception {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info makes the connectivity service report no network at all.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(new ArrayList<>(), SignedInUser.unhandledErrorsOf(() -> {
            Robolectric.buildActivity(WageListActivity.class).setup(); // the password state's check fails
        }));
    }

    /**
     * Registers two visitors through the visitor home and its form, each with a purpose chosen
     * from a list dialog and an address from the address list. The history must then list both,
     * newest first.
     */
    @Test
    public void twoVisitorsAreRegisteredWithAPurposeFromTheListAndBothShowInTheHistory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity work = Robolectric.buildActivity(Activity.class).setup().get();
        VisitorInputCodeActivity.launch(work);
        waitFor(() -> shadowOf(work).peekNextStartedActivity() != null); // once the org's visitor settings are in
        // started() reads one shared queue, so any activity gives access to it; the same host is
        // passed for every screen below.
        VisitorInputCodeActivity home = Robolectric.buildActivity(VisitorInputCodeActivity.class, started(work, VisitorInputCodeActivity.class)).setup().get();
        for (String name : new String[]{"Dan", "Eve"}) {
            home.findViewById(R.id.reservation_item).performClick();
            VisitorRegisterActivity form = Robolectric.buildActivity(VisitorRegisterActivity.class, started(work, VisitorRegisterActivity.class)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            ((EditText) form.findViewById(R.id.name_et)).setText(name);
            ((EditText) form.findViewById(R.id.phone_et)).setText("13900000009");
            ((EditText) form.findViewById(R.id.et_visitor_company)).setText("Acme");
            form.findViewById(R.id.ll_visit_intent).performClick();
            // Item 1 of the purpose dialog's list is expected to read Interview.
            shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list)).performItemClick(1);
            assertEquals("Interview", ((TextView) form.findViewById(R.id.tv_visit_intent)).getText().toString());
            shadowOf(Looper.getMainLooper()).idle(); // (a tap is taken once a frame)
            form.findViewById(R.id.ll_visit_address).performClick();
            // The address row starts the address list, whose intent carries the addresses; the
            // first one is checked.
            Intent addresses = started(work, AddressListDialog.class);
            assertEquals("Front desk, 1F", ((List<?>) addresses.getSerializableExtra("addresses")).get(0));
            // The address list is not built here. Its result is given straight to the form, as if
            // the first address had been picked.
            shadowOf(form).receiveResult(addresses, Activity.RESULT_OK, new Intent().putExtra("address", "Front desk, 1F"));
            shadowOf(Looper.getMainLooper()).idle();

            // Submit finishes the form, and the visitor detail is then built from the next start.
            form.findViewById(R.id.bt_submit).performClick();
            waitFor(form::isFinishing);
            VisitorDetailActivity detail = Robolectric.buildActivity(VisitorDetailActivity.class, started(work, VisitorDetailActivity.class)).setup().get();
            waitFor(() -> ((ViewGroup) detail.findViewById(R.id.content_layout)).getChildCount() > 0); // with the visitor's code
            // No unknown-error toast may have appeared in either pass of the loop.
            assertFalse(ShadowToast.showedToast(app.getString(R.string.unknown_error)));
        }

        home.findViewById(R.id.histor_item).performClick();
        VisitRecordsActivity history = Robolectric.buildActivity(VisitRecordsActivity.class, started(work, VisitRecordsActivity.class)).setup().get();
        // The recycler view is null-checked because the history's content is polled before it may
        // be there; the wait ends with two rows once both visits load.
        waitFor(() -> history.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) history.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 2);
        RecyclerView rows = history.findViewById(R.id.recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // Newest first: the second visitor is in row 0.
        assertEquals("Eve", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Dan", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
    }

    /**
     * Adds a device through the repository and opens its edit screen from the list. It recreates
     * that screen as a rotation would, deletes the device from the new instance, and checks that
     * the list is empty after a pause and resume.
     */
    @Test
    public void aVisitorDeviceOpenedForEditingIsDeletedAfterTheScreenTurns() throws Exception {
        // blockingFirst waits for the add to finish, so the list opens with one device.
        new VisitRepository().addVisitEquInfo("Front door", "SN-1", 1).blockingFirst();
        ActivityController<HardwareListActivity> list = Robolectric.buildActivity(HardwareListActivity.class).setup();
        HardwareListActivity devices = list.get();
        RecyclerView rows = devices.findViewById(R.id.rv_list);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).findViewById(R.id.tv_edit).performClick();
        ActivityController<HardwareEditActivity> edit = Robolectric.buildActivity(HardwareEditActivity.class, started(devices, HardwareEditActivity.class)).setup();
        // recreate destroys the edit screen and builds a new one. edit.get() then returns the new
        // instance, and its delete button is the one used.
        edit.recreate(); // the device turned
        edit.get().findViewById(R.id.btn_delete).performClick();
        waitFor(edit.get()::isFinishing);
        // pause().resume() takes the list through onResume again; the test then waits for it to
        // show nothing.
        list.pause().resume(); // back on the list, which reloads
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
    }

    /**
     * Creates a group meeting with two members through the repository and waits for the record
     * that the server pushes, then checks its members. Signed in as one member, it then checks
     * that the frequent contacts are the caller and the other member.
     */
    @Test
    public void aPhoneMeetingWithTwoMembersShowsInTheCallersAndTheMembersRecords() throws Exception {
        // addUser returns the new user's uid as a string, which becomes the member's id.
        String bob = server.addUser("13800000002", "Bob", "secret-2", SignedInUser.ORG_ID);
        String carol = server.addUser("13800000003", "Carol", "secret-3", SignedInUser.ORG_ID);
        List<PhoneMemberVo> members = Arrays.asList(new PhoneMemberVo(bob, "Bob", "13800000002", 0, false, 0, 0),
                new PhoneMemberVo(carol, "Carol", "13800000003", 0, false, 0, 0));
        // Only the create is called and the record is never requested, so it reaches the
        // repository through the server's push alone.
        UmeetMeetingRepository.getInstance().createGroupMeeting(SignedInUser.ORG_ID, 1, members, null);
        // The record update that the server pushes brings the record down.
        waitFor(() -> PhoneRecordRepository.getInstance().getRecords().blockingFirst().size() == 1);
        List<PhoneMemberVo> called = PhoneRecordRepository.getInstance().getRecords().blockingFirst().get(0).getUmeetMembers();
        assertTrue(called.stream().anyMatch(m -> "Bob".equals(m.getName())) && called.stream().anyMatch(m -> "Carol".equals(m.getName())));

        // Bob's records screen lists the people he called with most.
        MoreJobsTest.switchTo("13800000002", "secret-2");
        // blockingLast waits for the stream to complete and takes the last list it emitted.
        List<PhoneMemberVo> frequent = PhoneRecordRepository.getInstance().getMembers().blockingLast();
        // Sorted, so the order in which the repository returns the members does not matter.
        assertEquals(Arrays.asList("Ann", "Carol"), frequent.stream().map(PhoneMemberVo::getName).sorted().collect(Collectors.toList()));
    }

    /**
     * A business call to a user who is not signed in shows once in the caller's records. After
     * that user signs in, it shows exactly once in his records too, also when they are opened a
     * second time.
     */
    @Test
    public void aBusinessCallShowsOnceInTheOtherPartysRecordsAfterHisSignIn() throws Exception {
        String bob = server.addUser("13800000002", "Bob", "secret-2", SignedInUser.ORG_ID);
        // findOrgIdByUid returns 0 until the contacts database knows the new user's org; the test
        // waits for that and for background work before it calls.
        waitFor(() -> ServiceLocator.getInstance().getContactsDbManager().findOrgIdByUid(Long.parseLong(bob)) != 0);
        SignedInUser.awaitBackgroundWork();
        // Ann calls Bob from his detail: Business call on the call setup screen, and she hangs up
        PhoneSelectActivity select = callSetup(bob);
        View business = select.findViewById(R.id.business_call_layout);
        // The business call entry is waited on until it becomes clickable.
        waitFor(business::isClickable);
        business.performClick();
        SinglePhoneCallActivity call = Robolectric.buildActivity(SinglePhoneCallActivity.class, started(select, SinglePhoneCallActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS); // the call is placed a second after its screen opens
        // close_iv hangs up. Unlike the group call screen, this screen asks for no confirmation.
        call.findViewById(R.id.close_iv).performClick();
        ActivityController<PhoneRecordsActivity> mine = records();
        // Exactly "Bob": a single row, titled with the person called.
        waitFor(() -> "Bob".equals(recordTitles(mine.get())));
        mine.destroy();

        // Bob was not signed in: his sign-in brings the call down, and his records show it once, again when reopened
        MoreJobsTest.switchTo("13800000002", "secret-2");
        // Two openings. A record fetched twice, at sign-in or on reopening, would read "Ann\nAnn"
        // and fail the equality.
        for (int look = 0; look < 2; look++) {
            ActivityController<PhoneRecordsActivity> his = records();
            // Waits for the first row and then for all background work, so that a late duplicate
            // has time to arrive before the check.
            waitFor(() -> !recordTitles(his.get()).isEmpty());
            SignedInUser.awaitBackgroundWork();
            assertEquals("Ann", recordTitles(his.get()));
            his.destroy();
        }
    }

    /** The phone records screen, started as PhoneCallApi starts it (no screen of the app opens it). */
    private static ActivityController<PhoneRecordsActivity> records() {
        // The records screen is opened through the router's phone call service registered as
        // "businesscall", from a plain host. The intent it queues is built into the activity, and
        // the controller is returned so that callers can destroy it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getService(PhoneCallApi.class, "businesscall").startPhoneRecordsActivity(host);
        return Robolectric.buildActivity(PhoneRecordsActivity.class, started(host, PhoneRecordsActivity.class)).setup();
    }

    /** The titles of the records screen's rows, one a line. */
    private static String recordTitles(PhoneRecordsActivity screen) {
        // Idles first so that posted updates reach the adapter, then lays the list out so that
        // rows exist.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        List<String> titles = new ArrayList<>();
        // Rows without the title view are skipped. The titles are joined by newlines, giving ""
        // for no rows and, for example, "Ann" for one.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.phone_record_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return String.join("\n", titles);
    }

    /**
     * A group call with two colleagues, begun from a person's detail, is hung up. The caller's
     * record lists all three members, and the phone meetings screen shows the call time left
     * reduced by the call's duration. The colleague added during the call gets a multi-call
     * record.
     */
    @Test
    public void aCallFromAPersonsDetailWithAColleagueAddedIsAGroupCallInTheRecordsAndLowersTheCallTime() throws Exception {
        GroupPhoneCallActivity call = groupCallWithBobAndCarol().get();
        call.findViewById(R.id.close_iv).performClick();
        // The group call asks for confirmation before it hangs up.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        // Ann's record of it has its length, and the org's call time on the phone meetings screen is less by as much
        waitFor(() -> PhoneRecordRepository.getInstance().getRecords().blockingFirst().size() == 1);
        PhoneRecordVo record = PhoneRecordRepository.getInstance().getRecords().blockingFirst().get(0);
        assertEquals(Arrays.asList("Ann", "Bob", "Carol"), record.getUmeetMembers().stream().map(PhoneMemberVo::getName).sorted().collect(Collectors.toList()));
        OrderPhoneListActivity list = Robolectric.buildActivity(OrderPhoneListActivity.class).setup().get();
        TextView left = list.findViewById(R.id.left_time_tv);
        // The call's duration is taken off the figure of 36000; a duration of 20, for example,
        // gives 35980 in the formatted string.
        waitFor(() -> list.getString(R.string.org_left_call_2, 36000 - record.getDuration()).equals(left.getText().toString()));
        // Carol, added during the call, has its record after her sign-in
        MoreJobsTest.switchTo("13800000003", "secret-3");
        ActivityController<PhoneRecordsActivity> hers = records();
        // Her record's title is the multi-call string rather than a person's name.
        waitFor(() -> hers.get().getString(R.string.multi_call).equals(recordTitles(hers.get())));
        hers.destroy();
    }

    /**
     * During a group call, the ongoing notification's intent opens a second call screen. That
     * screen must show the members still in the call with none hung up, both screens must stay
     * open, and hanging up from the second screen records the call.
     */
    @Test
    public void theCallsNotificationTappedMidCallBringsTheCallBackAndHangingUpThereClosesAndRecordsIt() throws Exception {
        ActivityController<GroupPhoneCallActivity> call = groupCallWithBobAndCarol();
        // the tap opens a call screen from the notification's intent, which asks how the call stands
        Notification notification = shadowOf(NotificationHelper.getNotificationManager()).getNotification(2147483640);
        // The content intent is a pending intent, and its saved intent is what a tap would start.
        // It is built into a second call screen beside the first.
        ActivityController<GroupPhoneCallActivity> back = Robolectric.buildActivity(GroupPhoneCallActivity.class,
                shadowOf(notification.contentIntent).getSavedIntent()).setup();
        // Background work is awaited, then two seconds of main-looper time pass, so the new screen
        // has asked how the call stands and shown the answer.
        SignedInUser.awaitBackgroundWork();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        // the call goes on: the screen shows Bob and Carol, neither hung up, and no screen closed
        View members = back.get().findViewById(R.id.viewpager);
        waitFor(() -> findText(members, "Bob") != null && findText(members, "Carol") != null);
        // No cell may read the hung-up text.
        assertEquals(null, findText(members, back.get().getString(R.string.call_over)));
        assertFalse(call.get().isFinishing() || back.get().isFinishing());
        back.get().findViewById(R.id.close_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        waitFor(() -> PhoneRecordRepository.getInstance().getRecords().blockingFirst().size() == 1);
        // the screens end here: one left open would take the next test's call statuses
        back.destroy();
        call.destroy();
    }

    /**
     * The call screen that the notification opens must run its timer: its text after three seconds
     * of main-looper time must differ from the text right after setup.
     */
    @Test
    public void theCallScreenThatTheNotificationOpensMidCallKeepsItsTimerRunning() throws Exception {
        ActivityController<GroupPhoneCallActivity> call = groupCallWithBobAndCarol();
        Notification notification = shadowOf(NotificationHelper.getNotificationManager()).getNotification(2147483640);
        ActivityController<GroupPhoneCallActivity> back = Robolectric.buildActivity(GroupPhoneCallActivity.class,
                shadowOf(notification.contentIntent).getSavedIntent()).setup();
        TextView timer = back.get().findViewById(R.id.chronometer);
        // This local shown hides the field of the same name; it holds the timer's text right after
        // setup.
        String shown = timer.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertFalse(shown.equals(timer.getText().toString()));
        back.get().findViewById(R.id.close_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        waitFor(() -> PhoneRecordRepository.getInstance().getRecords().blockingFirst().size() == 1);
        back.destroy();
        call.destroy();
    }

    /** Ann opens Bob's detail and taps Call: the call setup screen. */
    private static PhoneSelectActivity callSetup(String bob) {
        // Opens the person's detail from a plain host, taps Call, and builds the call setup screen
        // from the detail's start.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PersonDetailActivity.startWithName(host, "Bob", bob);
        PersonDetailActivity detail = Robolectric.buildActivity(PersonDetailActivity.class, started(host, PersonDetailActivity.class)).setup().get();
        detail.findViewById(R.id.call_layout).performClick();
        return Robolectric.buildActivity(PhoneSelectActivity.class, started(detail, PhoneSelectActivity.class)).setup().get();
    }

    /** Ann calls Bob from his detail and adds Carol on the call screen; the call screen once Carol is in the call. */
    private ActivityController<GroupPhoneCallActivity> groupCallWithBobAndCarol() throws Exception {
        // one colleague joins at a time: a second join's sync that overlaps the first's can be lost
        String bob = server.addUser("13800000002", "Bob", "secret-2", SignedInUser.ORG_ID);
        // The wait between the two adds keeps the two users' contact syncs from overlapping.
        waitFor(() -> ServiceLocator.getInstance().getContactsDbManager().findOrgIdByUid(Long.parseLong(bob)) != 0);
        SignedInUser.awaitBackgroundWork();
        String carol = server.addUser("13800000003", "Carol", "secret-3", SignedInUser.ORG_ID);
        waitFor(() -> ServiceLocator.getInstance().getContactsDbManager().findOrgIdByUid(Long.parseLong(carol)) != 0);
        // The call setup is opened for the first colleague only; the second is added from inside
        // the call.
        PhoneSelectActivity select = callSetup(bob);
        View group = select.findViewById(R.id.group_call_layout);
        waitFor(group::isClickable);
        group.performClick();

        // the call is set up 3 s after its screen opens (with its hint sound)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityController<GroupPhoneCallActivity> call = Robolectric.buildActivity(GroupPhoneCallActivity.class, started(select, GroupPhoneCallActivity.class)).setup();
        // Three seconds of main-looper time let the delayed setup run. The minimize button shows
        // once the call is up.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        waitFor(() -> call.get().findViewById(R.id.minimize_iv).isShown());
        // the members' Invite cell: the picker, Acme's head office, Carol (the call adds her by her number)
        View members = call.get().findViewById(R.id.viewpager);
        ((View) findText(members, call.get().getString(R.string.invite_member_num, 18)).getParent()).performClick();
        // The invite cell is found by its text and clicked through its parent, which starts the
        // member picker; the picker's intent is kept for receiveResult.
        Intent pick = started(call.get(), SelectPersonActivity.class);
        SelectPersonActivity picker = Robolectric.buildActivity(SelectPersonActivity.class, pick).setup().get();
        // In the picker, the company entry is tapped, then the department row's next arrow, then
        // the person's whole row (viewId 0).
        picker.findViewById(R.id.company_item_layout).performClick();
        tapRow(picker, "Head office", R.id.department_next);
        tapRow(picker, "Carol", 0);
        picker.findViewById(R.id.btn_confirm).performClick();
        // The picker's result is handed back to the call screen by hand. The test then waits for
        // the new member's cell and for background work.
        shadowOf(call.get()).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> findText(members, "Carol") != null);
        SignedInUser.awaitBackgroundWork();
        // The controller is returned so that each test can destroy the call screen at its end.
        return call;
    }

    /**
     * The qualifiers fix a 360 × 640 dp screen at xhdpi, so sizes such as the hang-up label's line
     * count and the tap positions do not follow the default screen.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void twoBusinessCardContactsCalledTogetherEachShowTheirOwnStatus() throws Exception {
        // Two business cards are saved straight into the local card repository, each with one
        // mobile number in its JSON content.
        for (String[] card : new String[][]{{"card-1", "Wang Fang", "13512345678"}, {"card-2", "Li Lei", "13687654321"}}) {
            RolodexInfo info = new RolodexInfo();
            info.setCardId(card[0]);
            info.setName(card[1]);
            info.setContent("{\"phone\":[{\"mobile\":\"" + card[2] + "\"}]}");
            ServiceLocator.getInstance().getRolodexRepository().saveRolodexInfo(info);
        }
        // the phone meetings' Start phone meeting, the picker's business cards, both cards, then the members' Start
        GroupPhoneCallActivity call = meetingOfTheTwoRows(meetingPicker(), R.id.rolodex_layout);

        // once the call is set up, each card's cell shows it connected (its ring) and none reads Ringing
        for (String name : new String[]{"Wang Fang", "Li Lei"}) {
            // A card's cell is the parent of its name's text view, and its ring view is visible
            // while that member is connected.
            waitFor(() -> {
                View cell = (View) findText(call.getWindow().getDecorView(), name).getParent();
                return cell.findViewById(R.id.ringProgressView).getVisibility() == View.VISIBLE;
            });
        }
        // Hang up on Wang Fang, by finger on the sheet across the screen's foot: his cell reads Hung up, and Li Lei's is as it was
        WorkbenchJobsTest.tap(call, (View) findText(call.getWindow().getDecorView(), "Wang Fang").getParent());
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        TextView hangUp = sheet.findViewById(R.id.hangup_or_invite_tv);
        // The hang-up label fits on one line at this screen size.
        assertEquals(1, hangUp.getLineCount());
        WorkbenchJobsTest.tap(sheet, hangUp);
        // Waits until the first card's state text reads the hung-up string. Right after that, the
        // other cell's ring must still be visible.
        waitFor(() -> call.getString(R.string.call_over).equals(((TextView) ((View) findText(call.getWindow().getDecorView(), "Wang Fang")
                .getParent()).findViewById(R.id.phone_state_tv)).getText().toString()));
        View li = (View) findText(call.getWindow().getDecorView(), "Li Lei").getParent();
        assertEquals(View.VISIBLE, li.findViewById(R.id.ringProgressView).getVisibility());
        call.findViewById(R.id.close_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
    }

    /**
     * Two address-book contacts without accounts are called together. Hanging up on one leaves the
     * other connected, and the other is then muted and hung up on her own.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void twoAddressBookContactsCalledTogetherAreHungUpEachOnHisOwn() throws Exception {
        // the phone's address book holds Qian Wei and Zhao Min, neither of whom has an account
        AddressBook book = Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        for (String[] contact : new String[][]{{"1", "Qian Wei", "13911112222"}, {"2", "Zhao Min", "13933334444"}}) {
            ContentValues row = new ContentValues();
            row.put(Phone.CONTACT_ID, contact[0]);
            row.put(Phone.DISPLAY_NAME, contact[1]);
            // phonebook_label is set to the name's first letter, for example "Q" for the first
            // contact.
            row.put("phonebook_label", contact[1].substring(0, 1));
            row.put(Phone.NUMBER, contact[2]);
            row.put(Phone.HAS_PHONE_NUMBER, 1);
            book.insert(Phone.CONTENT_URI, row);
        }
        // The contacts permissions are granted so that the picker can read the book.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        // the phone meetings' Start phone meeting, the picker's address book, both contacts, then the members' Start
        GroupPhoneCallActivity call = meetingOfTheTwoRows(meetingPicker(), R.id.address_book_layout);

        // Hang up on Zhao Min, the second: his cell reads Hung up; Qian Wei's stays connected, and she is muted, then hung up, on her own
        View screen = call.getWindow().getDecorView();
        // Hangs up through the action sheet of the second contact.
        onTheSheetOf(call, "Zhao Min", R.id.hangup_or_invite_tv);
        waitFor(() -> call.getString(R.string.call_over).equals(((TextView) ((View) findText(screen, "Zhao Min").getParent()).findViewById(R.id.phone_state_tv)).getText().toString()));
        assertTrue("Qian Wei on the screen", findText(screen, "Qian Wei") != null);
        assertEquals(View.VISIBLE, ((View) findText(screen, "Qian Wei").getParent()).findViewById(R.id.ringProgressView).getVisibility());
        onTheSheetOf(call, "Qian Wei", R.id.mute_tv);
        // member_role_iv becomes visible once the mute has taken effect.
        waitFor(() -> ((View) findText(screen, "Qian Wei").getParent()).findViewById(R.id.member_role_iv).getVisibility() == View.VISIBLE);
        onTheSheetOf(call, "Qian Wei", R.id.hangup_or_invite_tv);
        waitFor(() -> call.getString(R.string.call_over).equals(((TextView) ((View) findText(screen, "Qian Wei").getParent()).findViewById(R.id.phone_state_tv)).getText().toString()));
        call.findViewById(R.id.close_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
    }

    /** The phone's address book: the phone rows put in, with the columns asked for. */
    public static class AddressBook extends MoreJobsTest.PictureStore {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // MatrixCursor takes the projection as its column names, and each row's values are
            // mapped in that same order.
            MatrixCursor found = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                found.addRow(Arrays.stream(projection).map(row::get).toArray());
            }
            return found;
        }
    }

    /** The phone meetings' Start phone meeting: the picker. */
    private static SelectPersonActivity meetingPicker() {
        // The phone meetings list's start button starts the member picker, which is built and
        // returned.
        OrderPhoneListActivity list = Robolectric.buildActivity(OrderPhoneListActivity.class).setup().get();
        list.findViewById(R.id.start_phone_tv).performClick();
        return Robolectric.buildActivity(SelectPersonActivity.class, started(list, SelectPersonActivity.class)).setup().get();
    }

    /** The picker's entry (business cards, address book), a finger on each of its two rows, the picker's and the members' Start: the call screen once the call is set up. */
    private static GroupPhoneCallActivity meetingOfTheTwoRows(SelectPersonActivity picker, int entry) throws Exception {
        // Taps the entry and idles so that its page is added, then takes the last fragment as the
        // page on top.
        picker.findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<androidx.fragment.app.Fragment> pages = picker.getSupportFragmentManager().getFragments();
        ListView rows = pages.get(pages.size() - 1).getView().findViewById(R.id.listview);
        // Exactly two rows are expected: the two contacts or cards that the test put in.
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            // Each of the two rows is selected through WorkbenchJobsTest.tapRow.
            WorkbenchJobsTest.tapRow(picker, rows.getChildAt(i));
        }
        // the user himself is counted from the start
        assertEquals(picker.getString(R.string.selected, 3, 20), ((TextView) picker.findViewById(R.id.btn_confirm)).getText().toString());
        // Two picked rows plus the user give the 3 in the confirm button's text. Confirming starts
        // the members screen, and its confirm starts the call.
        picker.findViewById(R.id.btn_confirm).performClick();
        OrderPhoneMemberConfirmActivity members = Robolectric.buildActivity(OrderPhoneMemberConfirmActivity.class,
                started(picker, OrderPhoneMemberConfirmActivity.class)).setup().get();
        members.findViewById(R.id.confirm_btn).performClick();
        // The same media setup as in groupCallWithBobAndCarol, so the hint sound completes within
        // looper time before the call is set up.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        GroupPhoneCallActivity call = Robolectric.buildActivity(GroupPhoneCallActivity.class, started(members, GroupPhoneCallActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        waitFor(() -> call.findViewById(R.id.minimize_iv).isShown());
        return call;
    }

    /** A finger on the member's cell, then on the button of his action sheet across the screen's foot. */
    private static void onTheSheetOf(GroupPhoneCallActivity call, String name, int button) {
        // Opens the member's sheet with a tap on his cell, then taps the given button on that
        // sheet, which is the latest dialog.
        WorkbenchJobsTest.tap(call, (View) findText(call.getWindow().getDecorView(), name).getParent());
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        WorkbenchJobsTest.tap(sheet, sheet.findViewById(button));
    }

    /**
     * Depth-first search of the view tree. It returns the first TextView, in child order, whose
     * text equals the string exactly, or null if there is none; a non-matching TextView is not
     * searched further, since it is no ViewGroup.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the view (or the whole row, for id 0) of the row that shows name on the picker's page on top. */
    private static void tapRow(SelectPersonActivity picker, String name, int viewId) throws Exception {
        // Idles, takes the page on top as the last fragment, and polls the adapter for the row
        // whose user or branch name equals name. The index is kept in a one-element array because
        // the lambda can change only the contents of an effectively final variable.
        shadowOf(Looper.getMainLooper()).idle();
        List<androidx.fragment.app.Fragment> pages = picker.getSupportFragmentManager().getFragments();
        ListView rows = pages.get(pages.size() - 1).getView().findViewById(R.id.listview);
        int[] at = {-1};
        waitFor(() -> {
            for (int i = 0; i < rows.getAdapter().getCount(); i++) {
                OrgViewItem item = (OrgViewItem) rows.getAdapter().getItem(i);
                // A user item is matched by its user's name, any other item by its branch's name;
                // if several rows match, the last index wins.
                if (name.equals(item.userVo != null ? item.userVo.name : item.branchVo != null ? item.branchVo.name : null)) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        });
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // getChildAt counts laid-out rows, so the adapter index minus the first visible position
        // gives the child; index 5 with position 2 first visible, for example, is child 3. With
        // viewId 0 the row itself is clicked, otherwise the view with that id inside it.
        View row = rows.getChildAt(at[0] - rows.getFirstVisiblePosition());
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * An order that its creator made and then cancelled shows to its member in the cancelled
     * section, with the creator named first. The org's call time shows none used.
     */
    @Test
    public void aScheduledPhoneMeetingThatIsCancelledShowsAsCancelledToItsMember() throws Exception {
        String bob = server.addUser("13800000002", "Bob", "secret-2", SignedInUser.ORG_ID);
        OrderMemberVo member = new OrderMemberVo();
        member.setUid(bob);
        member.setName("Bob");
        member.setMobile("13800000002");
        OrderPhoneVo order = new OrderPhoneVo();
        order.setSubject("Quarterly call");
        // Begins a day from now, so the order lies in the future when it is created.
        order.setBeginTime(System.currentTimeMillis() + 86400000L);
        order.setMembers(new ArrayList<>(Arrays.asList(member)));
        // order.getOrderId() is read after createOrder and used to fetch the server's copy of the
        // order, and that fetched copy is what gets cancelled.
        OrderPhoneRepository.getInstance().createOrder(order).blockingAwait();
        OrderPhoneVo kept = OrderPhoneRemoteRepo.getInstance().fetchOrderDetail(order.getOrderId()).blockingFirst();
        OrderPhoneRepository.getInstance().cancelOrder(kept).blockingAwait();

        // Bob's phone meetings list it under the cancelled ones, with Ann, who made it, first; and the org's call time, none used.
        MoreJobsTest.switchTo("13800000002", "secret-2");
        OrderPhoneListActivity list = Robolectric.buildActivity(OrderPhoneListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Two items: the cancelled section's title row, then the meeting.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals(list.getString(R.string.order_phone_list_title_3), ((TextView) rows.getChildAt(0).findViewById(R.id.title_tv)).getText().toString());
        assertEquals("Quarterly call", ((TextView) rows.getChildAt(1).findViewById(R.id.title_tv)).getText().toString());
        // Members are joined with "、", with the creator first.
        assertEquals("Ann、Bob", ((TextView) rows.getChildAt(1).findViewById(R.id.sub_title_tv)).getText().toString());
        // 36000 is passed unchanged, which is the call time left when none has been used.
        waitFor(() -> list.getString(R.string.org_left_call_2, 36000).equals(((TextView) list.findViewById(R.id.left_time_tv)).getText().toString()));
    }

    /**
     * Opens the visitor form's address list for real and taps its second row. It checks that the
     * list finishes on that tap and that the form then shows that address.
     */
    @Test
    public void aVisitorsAddressIsPickedFromTheListAndShowsOnTheForm() throws Exception {
        Activity work = Robolectric.buildActivity(Activity.class).setup().get();
        VisitorInputCodeActivity.launch(work);
        waitFor(() -> shadowOf(work).peekNextStartedActivity() != null); // once the org's visitor settings are in
        VisitorInputCodeActivity home = Robolectric.buildActivity(VisitorInputCodeActivity.class, started(work, VisitorInputCodeActivity.class)).setup().get();
        home.findViewById(R.id.reservation_item).performClick();
        VisitorRegisterActivity form = Robolectric.buildActivity(VisitorRegisterActivity.class, started(work, VisitorRegisterActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.ll_visit_address).performClick();
        Intent pick = started(work, AddressListDialog.class);
        AddressListDialog addresses = Robolectric.buildActivity(AddressListDialog.class, pick).setup().get();
        RecyclerView rows = addresses.findViewById(R.id.rv_address);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(1).performClick();
        // The tap alone finishes the list, with no confirm button involved.
        assertTrue(addresses.isFinishing());
        shadowOf(form).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Meeting room, 3F", ((TextView) form.findViewById(R.id.tv_visit_address)).getText().toString());
    }

    /** The last started screen of that type (the screens' starts are kept in one queue, in order). */
    private static Intent started(Activity any, Class<?> type) {
        // Drains the whole queue of started intents, keeping the last one whose component names
        // the given class. The others are dropped, so a start needed later must be taken before
        // this runs, or it is lost. Fails the test if nothing matched; the activity passed only
        // gives access to the queue.
        Intent found = null;
        for (Intent next; (next = shadowOf(any).getNextStartedActivity()) != null; ) {
            // Intents without a component, the implicit ones, are skipped.
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                found = next;
            }
        }
        assertTrue(type + " started", found != null);
        return found;
    }
}
