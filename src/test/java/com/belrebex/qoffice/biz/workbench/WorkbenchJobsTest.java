/*
 * Drives the workbench's features end to end under Robolectric. Each test signs in through
 * SignedInUser against an AaceStubServer, then works a screen by clicks, typed text and
 * hand-delivered activity results, or calls a presenter directly with a recording proxy view built
 * by screen(). It waits with waitFor until asynchronous answers land. Results are checked in the
 * local DAO tables, in the proxy's recorded calls and in the views. Many tests call
 * SignedInUser.signIn again to switch to a second account and see what that member sees. tearDown
 * drains background work before stopping the server and resetting AaceConfig.
 */
package com.belrebex.qoffice.biz.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.location.Geocoder;
import android.location.Address;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.core.db.entity.CalendarEntity;
import com.belrebex.base.core.db.entity.MemoEntity;
import com.belrebex.base.core.db.entity.TeamRemindEntity;
import com.belrebex.base.qoffice.biz.orderroom.model.TeamRemindMemberVo;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;


import com.belrebex.base.aace.core.AaceConfig;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.qoffice.SignedInUser;
import com.belrebex.qoffice.biz.backlog.BacklogListActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.task.addtask.AddTaskActivity;
import com.belrebex.qoffice.biz.task.tasklist.TaskListActivity;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.CreateOrEditMeetActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindDetailActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetMinutesDetailActivity;
import com.belrebex.qoffice.biz.task.taskdetail.CommentActivity;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.core.widget.LimitEditText;
import com.belrebex.qoffice.biz.vote.view.ChooseType;
import com.belrebex.qoffice.biz.task.addtask.AddTaskPresenter;
import com.belrebex.qoffice.biz.task.addtask.TaskView;
import com.belrebex.qoffice.biz.task.model.CommentListVo;
import com.belrebex.qoffice.biz.task.model.CommentResultVO;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.qoffice.biz.task.model.TaskUserVO;
import com.belrebex.qoffice.biz.task.model.TaskVO;
import com.belrebex.qoffice.biz.task.taskdetail.TaskCommentPresenter;
import com.belrebex.qoffice.biz.task.taskdetail.TaskCommentView;
import com.belrebex.qoffice.biz.task.taskdetail.TaskDetailActivity;
import com.belrebex.qoffice.biz.comment.activity.AddCommentActivity;
import com.belrebex.qoffice.biz.workbench.main.calendar.TeamSchedulePresenter;
import com.belrebex.qoffice.biz.workbench.meetremind.remind.MeetInvitePresenter;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetMembersStatusActivity;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.timepicker.CustomTimePickerDialog;
import com.belrebex.base.core.widget.timepicker.DateTimePickerDialog;
import com.belrebex.qoffice.biz.workbench.meetremind.remind.MeetInviteView;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.biz.workbench.main.calendar.TeamScheduleView;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchWeek;
import com.belrebex.component.util.DateUtils;
import com.belrebex.core.widget.calendar.CalendarBaseView;
import com.belrebex.core.widget.calendar.CalendarWeekView;
import com.belrebex.core.widget.calendar.WeekRange;
import com.belrebex.qoffice.biz.workbench.main.adapter.CalendarWeekAdapter;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.CalendarVo;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.biz.workbench.newcalendar.CalendarDetailActivity;
import com.belrebex.qoffice.biz.workbench.newcalendar.CreateOrEditCalendarActivity;
import com.belrebex.qoffice.biz.workbench.newcalendar.SearchAddressActivity;
import com.belrebex.qoffice.biz.workbench.teamremind.TeamMembersStatusActivity;
import com.belrebex.qoffice.biz.workbench.newcalendar.CalendarDetailPresenter;
import com.belrebex.qoffice.biz.workbench.newcalendar.CalendarDetailView;
import com.belrebex.qoffice.biz.workbench.newremind.TeamRemindDetailPresenter;
import com.belrebex.qoffice.biz.workbench.newremind.TeamRemindDetailView;
import com.belrebex.qoffice.biz.workbench.personalnote.CreateOrEditMemoActivity;
import com.belrebex.qoffice.biz.workbench.teamremind.CreateOrEditTeamRemindActivity;
import com.belrebex.qoffice.biz.workbench.personalnote.MemoDetailActivity;
import com.belrebex.qoffice.biz.workbench.personalnote.MemoDetailPresenter;
import com.belrebex.qoffice.biz.workbench.personalnote.MemoShowView;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.common.CommonActivity;
import com.belrebex.protocol.tasksrv.TasksrvEnum;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.workbench.main.calendar.ScheduleListPresenter;
import com.belrebex.qoffice.biz.workbench.main.calendar.ScheduleListView;
import com.belrebex.qoffice.biz.workbench.meetremind.remind.RemindSavePresenter;
import com.belrebex.qoffice.biz.workbench.meetremind.remind.RemindSaveView;
import com.belrebex.qoffice.biz.workbench.model.main.ScheduleListVo;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchDayVO;
import com.belrebex.qoffice.biz.workbench.model.memo.MemoVO;
import com.belrebex.qoffice.biz.workbench.newremind.CreateOrEditNewRemindActivity;
import com.belrebex.qoffice.biz.workbench.newremind.NewRemindDetailActivity;
import com.belrebex.qoffice.biz.workbench.newremind.RemindListPresenter;
import com.belrebex.qoffice.biz.workbench.newremind.RemindListView;
import com.belrebex.qoffice.biz.workbench.teamschedule.CreateTeamActivity;
import com.belrebex.qoffice.biz.workbench.teamschedule.CreateTeamScheduleActivity;
import com.belrebex.qoffice.biz.workbench.teamschedule.SelectDepartmentActivity;
import com.belrebex.qoffice.biz.workbench.teamschedule.TeamScheduleDetailActivity;
import com.belrebex.qoffice.biz.workbench.teamschedule.CreateScheduleRemarkActivity;
import com.belrebex.qoffice.biz.workbench.teamschedule.ScheduleRemarkDetailActivity;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamRemarkVo;
import com.belrebex.qoffice.biz.workbench.widget.SelectTimeView;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.sdcy.R;
import com.belrebex.stubs.aace.AaceStubServer;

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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.time.Year;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import app.core.service.locator.ServiceLocator;

/**
 * The workbench's jobs (memo, schedule, reminders, meeting invite, task and comment, backlog, team)
 * through their screens, or the presenters that the screens use, signed in through the program's
 * own login against the AACE stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchJobsTest {
    @Rule
    public final TestRule settle = SignedInUser.settlesAtEnd();

    /**
     * Set in signIn before each test. Tests add extra users to it with addUser and look up their
     * uids by phone with userByPhone.
     */
    private AaceStubServer server;

    @Before
    public void signIn() throws Exception {
        // Signs the default account in and keeps the server that the test's requests go to.
        server = SignedInUser.signIn();
    }

    @After
    public void tearDown() throws InterruptedException {
        // the app's work ends first: a call that it makes after the sign-out or the stop is never answered
        SignedInUser.awaitBackgroundWork();
        // The server is stopped only after the app's background work has ended. AaceConfig is
        // reset so that configuration from this test does not carry into the next one's sign-in.
        server.stop();
        AaceConfig.getInstance().reset();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Hands the condition to SignedInUser.waitFor. Tests pass lambdas that read recorded
        // calls, view state or activity state.
        SignedInUser.waitFor(done::getAsBoolean);
    }

    /** A screen that records the presenter's calls to it: method name to its last arguments. */
    @SuppressWarnings("unchecked")
    static <T> T screen(Class<T> type, Map<String, Object[]> calls) {
        // A dynamic proxy that implements the view interface. Object's own methods are answered
        // here so the proxy can be compared and hashed. Every other call stores its arguments
        // under the method name and overwrites any earlier call of that name, so a test sees only
        // the latest arguments, and overloads share one key.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                // equals is identity, hashCode is a constant 0 and toString is the interface's
                // name.
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : type.getName();
            }
            // A no-argument call arrives with null args and is stored as an empty array, so
            // containsKey works the same for every method.
            calls.put(method.getName(), args == null ? new Object[0] : args);
            // Boolean methods get false because a null could not be unboxed. Every other return
            // type gets null.
            return method.getReturnType() == boolean.class ? false : null;
        });
    }

    /**
     * Local-time millis at a whole hour, with a 1-based month, built the same way as
     * ScheduleRepeatRulesTest's helper but without minutes.
     */
    private static long at(int year, int month, int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, 0, 0);
        return c.getTimeInMillis();
    }

    /** The agenda's days from the stand-in once they satisfy until (the cached days show first). */
    @SuppressWarnings("unchecked")
    private static TreeMap<Long, ArrayList<WorkbenchDetailVo>> agenda(long from, long to,
            Predicate<TreeMap<Long, ArrayList<WorkbenchDetailVo>>> until) throws Exception {
        // A concurrent map, because the presenter may call the proxy from a worker thread while
        // waitFor reads the map on the test thread.
        Map<String, Object[]> calls = new ConcurrentHashMap<>();
        TeamSchedulePresenter presenter = new TeamSchedulePresenter();
        presenter.attachView(screen(TeamScheduleView.class, calls));
        // The doc comment says cached days show first, so showSchedules can be called more than
        // once. The predicate decides which call's map is accepted.
        presenter.loadGroupedSchedules(from, to, false);
        // Both conditions are needed: the key must exist before its arguments can be read, and an
        // early cached map that lacks the expected item does not end the wait.
        waitFor(() -> calls.containsKey("showSchedules")
                && until.test((TreeMap<Long, ArrayList<WorkbenchDetailVo>>) calls.get("showSchedules")[0]));
        // Reads the map again from the latest showSchedules call and returns that day-start to
        // items map to the caller.
        return (TreeMap<Long, ArrayList<WorkbenchDetailVo>>) calls.get("showSchedules")[0];
    }

    /**
     * A day missing from the map gives an empty list rather than null, so callers can compare it
     * or test isEmpty directly.
     */
    private static List<String> titles(TreeMap<Long, ArrayList<WorkbenchDetailVo>> days, long day) {
        List<String> titles = new ArrayList<>();
        if (days.get(day) != null) {
            for (WorkbenchDetailVo item : days.get(day)) {
                titles.add(item.getTitle());
            }
        }
        return titles;
    }

    /**
     * The agenda's map is keyed by day start, so a stored time is normalized with
     * DateUtils.startOfDay before lookup.
     */
    private static long dayOf(long time) {
        return DateUtils.startOfDay(time);
    }

    @Test
    public void memoIsListedEditedAndDeleted() throws Exception {
        // A null memo opens the editor in create mode. The same factory given a MemoVO opens it
        // for editing, as done further down.
        CreateOrEditMemoActivity writer = Robolectric.buildActivity(CreateOrEditMemoActivity.class,
                CreateOrEditMemoActivity.createIntent(RuntimeEnvironment.getApplication(), null)).setup().get();
        ((TextView) writer.findViewById(R.id.content_et)).setText("Call the printer supplier");
        // right_tv is the form's save action. The editor finishes once the save completes, which
        // is what the wait watches.
        writer.findViewById(R.id.right_tv).performClick();
        waitFor(writer::isFinishing);
        // The memo is read back from the local DAO: exactly one row, and its memoId must be
        // positive.
        List<MemoEntity> stored = ServiceLocator.getInstance().getDaoSession().getMemoEntityDao().loadAll();
        assertEquals(1, stored.size());
        long id = stored.get(0).getMemoId();
        // The memo's agenda day is derived from its stored remind time, so the agenda queries only
        // that one day.
        long day = dayOf(stored.get(0).getRemindTime());
        assertTrue(id > 0);
        // Returns only once the day's items include the new text; a cached map without it keeps
        // the wait going.
        agenda(day, day, days -> titles(days, day).contains("Call the printer supplier"));

        MemoDetailActivity detail = Robolectric.buildActivity(MemoDetailActivity.class,
                MemoDetailActivity.newIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
        // The detail loads asynchronously, and its root layout turns visible once content is
        // bound, so the text is read only after that.
        waitFor(() -> detail.findViewById(R.id.root_layout).getVisibility() == View.VISIBLE);
        assertEquals("Call the printer supplier", ((TextView) detail.findViewById(R.id.content_tv)).getText().toString());

        // The detail's "edit" opens the editor with the memo that its presenter loaded.
        Map<String, Object[]> show = new ConcurrentHashMap<>();
        // A separate presenter with a recording view fetches the MemoVO, because the editor's
        // intent needs the loaded object, not just its id.
        MemoDetailPresenter presenter = new MemoDetailPresenter(screen(MemoShowView.class, show), id);
        presenter.loadMemo();
        waitFor(() -> show.containsKey("showMemo"));
        CreateOrEditMemoActivity editor = Robolectric.buildActivity(CreateOrEditMemoActivity.class,
                CreateOrEditMemoActivity.createIntent(RuntimeEnvironment.getApplication(), (MemoVO) show.get("showMemo")[0])).setup().get();
        ((TextView) editor.findViewById(R.id.content_et)).setText("Call the toner supplier");
        editor.findViewById(R.id.right_tv).performClick();
        waitFor(editor::isFinishing);
        // After the edit the day must hold the new title alone, which shows the edit replaced the
        // memo rather than adding a second one.
        TreeMap<Long, ArrayList<WorkbenchDetailVo>> edited = agenda(day, day, days -> titles(days, day).contains("Call the toner supplier"));
        assertEquals(Arrays.asList("Call the toner supplier"), titles(edited, day));

        // The detail screen's delete (after its confirm dialog) goes through its presenter.
        presenter.deleteMemo(id, stored.get(0).getRemindTime());
        // Waits for either success or an error message. A failure ends the wait at once, and the
        // next assertion prints the recorded call names.
        waitFor(() -> show.containsKey("onMemoDeleted") || show.containsKey("showMessage"));
        assertTrue(show.keySet().toString(), show.containsKey("onMemoDeleted"));
        // The local row is gone by id, so the delete reached the phone's copy as well as the
        // server.
        assertNull(ServiceLocator.getInstance().getDaoSession().getMemoEntityDao().load(id));
        // The reload must reach a state where the day is empty; a stale cached map that still
        // holds the memo does not satisfy it.
        assertTrue(titles(agenda(day, day, days -> titles(days, day).isEmpty()), day).isEmpty());
    }

    @Test
    public void emptyMemoIsRefusedBeforeAnyRequest() throws Exception {
        CreateOrEditMemoActivity writer = Robolectric.buildActivity(CreateOrEditMemoActivity.class,
                CreateOrEditMemoActivity.createIntent(RuntimeEnvironment.getApplication(), null)).setup().get();
        ((TextView) writer.findViewById(R.id.content_et)).setText("   ");
        // The content typed above is only spaces, and it counts as empty.
        writer.findViewById(R.id.right_tv).performClick();
        // Only the main looper is idled: the refusal and its toast happen on the click itself,
        // with no background request to wait for.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(writer.getString(R.string.content_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(writer.isFinishing());
        // A zero count confirms that nothing was stored locally.
        assertEquals(0, ServiceLocator.getInstance().getDaoSession().getMemoEntityDao().count());
    }

    @Test
    public void scheduleIsCreatedAndItsDetailShown() throws Exception {
        // A bare Activity plays the caller, so the intent that startCreate fires can be taken from
        // its shadow and started by hand.
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        long begin = at(2027, 3, 9, 14);
        CreateOrEditCalendarActivity.startCreate(workbench, begin, 10007);
        CreateOrEditCalendarActivity editor = Robolectric.buildActivity(CreateOrEditCalendarActivity.class,
                shadowOf(workbench).getNextStartedActivity()).setup().get();
        ((TextView) editor.findViewById(R.id.content_et)).setText("Budget review");
        // Taken before the save so the creation time shown later can be bounded from below.
        long made = System.currentTimeMillis();
        editor.findViewById(R.id.right_tv).performClick();
        waitFor(editor::isFinishing);
        // RESULT_OK tells the caller to refresh. The local table must then hold exactly the one
        // new schedule.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        List<CalendarEntity> stored = ServiceLocator.getInstance().getDaoSession().getCalendarEntityDao().loadAll();
        assertEquals(1, stored.size());

        Map<String, Object[]> show = new ConcurrentHashMap<>();
        CalendarDetailPresenter detail = new CalendarDetailPresenter();
        detail.attachView(screen(CalendarDetailView.class, show));
        // Loads by the stored calendar id. Each showDetail call overwrites the previous one in
        // show.
        detail.loadCalendarDetail(stored.get(0).getCalendarId());
        waitFor(() -> show.containsKey("showDetail"));
        CalendarVo shown = (CalendarVo) show.get("showDetail")[0];
        assertEquals("Budget review", shown.getContent());
        // The begin passed to startCreate reaches the detail unchanged. The end is not set by the
        // test, so only end > begin is checked.
        assertEquals(begin, shown.getBeginTime());
        assertTrue(shown.getEndTime() > begin);
        // The creator is the signed-in account's uid.
        assertEquals(AccountManager.getInstance().getUid(), shown.getCreatorUid());
        // its publish time: when it was made (the stored copy shows first, then the server's answer)
        waitFor(() -> {
            // Read again on each poll, because the server's showDetail call replaces the cached
            // one and only then carries a time inside [made, now].
            long time = ((CalendarVo) show.get("showDetail")[0]).getCreateTime();
            return time >= made && time <= System.currentTimeMillis();
        });
    }

    /** A whole-day schedule's end picker opens at the end day she moved it to, so confirming it keeps that day. */
    @Test
    public void aWholeDayScheduleKeepsTheEndDayItsEndPickerOpensAt() throws Exception {
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        CreateOrEditCalendarActivity.startCreate(workbench, at(2027, 3, 9, 14), 10007);
        CreateOrEditCalendarActivity editor = Robolectric.buildActivity(CreateOrEditCalendarActivity.class,
                shadowOf(workbench).getNextStartedActivity()).setup().get();
        // The whole-day switch is turned on first, so the end field shows dates; the final
        // assertion compares with formatShortDate.
        editor.findViewById(R.id.whole_day_sbtn).performClick();
        View times = editor.findViewById(R.id.start_and_end_time_layout);
        times.findViewById(R.id.end_time_layout).performClick();
        ((DateTimePickerDialog) ShadowDialog.getLatestDialog()).onTimeSelected(at(2027, 3, 11, 0));
        Thread.sleep(600); // the end half takes one tap in half a second
        // The end picker is reopened and confirmed without touching it, and it must keep the day
        // it was last set to, the 11th.
        times.findViewById(R.id.end_time_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        assertEquals(DateUtils.formatShortDate(at(2027, 3, 11, 0)),
                ((TextView) times.findViewById(R.id.end_time_tv)).getText().toString());
    }

    @Test
    public void schedulesShowOnTheirDaysAndOneWithBobInBobsAgenda() throws Exception {
        // The second user joins the same org so the first user can add them as a member.
        server.addUser("13800000002", "Bob", "secret", SignedInUser.ORG_ID);
        String bob = server.userByPhone("13800000002").uid;
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        CalendarVo alone = new CalendarVo();
        alone.setBeginTime(at(2027, 3, 10, 16));
        CalendarVo withBob = new CalendarVo();
        withBob.setBeginTime(at(2027, 3, 12, 9));
        // Only the second schedule lists the second user as a member; the first stays private to
        // its creator.
        withBob.setMembers(new ArrayList<>(Arrays.asList(new TeamRemindMemberVo(bob, "Bob"))));
        // Both schedules go through the same form. The VO chosen by content supplies begin time
        // and members, and the typed text supplies the content.
        for (String content : new String[]{"Dentist", "Team retro"}) {
            CreateOrEditCalendarActivity.startCreateWithVo(workbench, content.equals("Dentist") ? alone : withBob, 10007);
            CreateOrEditCalendarActivity editor = Robolectric.buildActivity(CreateOrEditCalendarActivity.class,
                    shadowOf(workbench).getNextStartedActivity()).setup().get();
            ((TextView) editor.findViewById(R.id.content_et)).setText(content);
            editor.findViewById(R.id.right_tv).performClick();
            // Each editor must finish, meaning its save has completed, before the next one is
            // built.
            waitFor(editor::isFinishing);
        }

        long tenth = at(2027, 3, 10, 0);
        long twelfth = at(2027, 3, 12, 0);
        // The window runs from the 9th to the 12th. The wait ends once two days hold items, which
        // are expected to be the 10th and the 12th.
        TreeMap<Long, ArrayList<WorkbenchDetailVo>> days = agenda(at(2027, 3, 9, 0), twelfth, d -> d.size() == 2);
        assertEquals(Arrays.asList("Dentist"), titles(days, tenth));
        assertEquals(Arrays.asList("Team retro"), titles(days, twelfth));

        // Switched to the second user. The same window must then hold only the shared schedule, on
        // the 12th.
        SignedInUser.signIn("13800000002", "secret");
        days = agenda(at(2027, 3, 9, 0), twelfth, d -> titles(d, twelfth).contains("Team retro"));
        // The key list is printed on failure so an unexpected extra day is visible.
        assertEquals(days.keySet().toString(), 1, days.size());
        // Bob opens it from his agenda; on Ann's detail of it, the members screen has him read
        long id = days.get(twelfth).get(0).getBid();
        // The second user opens the shared schedule from the agenda item's id, and the calendar
        // detail built next is that opening. The creator's member screen later counts it as a
        // read.
        WorkbenchNavigator.getInstance().openDetailByType(workbench, 0, id, 10, 0, "", 1);
        Robolectric.buildActivity(CalendarDetailActivity.class, shadowOf(workbench).getNextStartedActivity()).setup();
        // Back to the default account, SignedInUser.PHONE, to open the creator's own detail of the
        // same schedule.
        SignedInUser.signIn(SignedInUser.PHONE, "secret");
        CalendarDetailActivity.start(workbench, id);
        CalendarDetailActivity hers = Robolectric.buildActivity(CalendarDetailActivity.class, shadowOf(workbench).getNextStartedActivity()).setup().get();
        // Background work and the main looper are both drained so the detail has its members
        // before member_layout is clicked.
        SignedInUser.awaitBackgroundWork();
        shadowOf(Looper.getMainLooper()).idle();
        hers.findViewById(R.id.member_layout).performClick();
        TeamMembersStatusActivity members = Robolectric.buildActivity(TeamMembersStatusActivity.class, shadowOf(hers).getNextStartedActivity()).setup().get();
        TabLayout tabs = members.findViewById(R.id.tab_layout);
        // Tab 1 of the members screen counts read members; a count of one shows the second user's
        // opening reached the server.
        assertEquals(members.getString(R.string.read_member_num, 1), tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void emptyScheduleIsRefusedBeforeAnyRequest() throws Exception {
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        CreateOrEditCalendarActivity.startCreate(workbench, at(2027, 3, 9, 14), 10007);
        CreateOrEditCalendarActivity editor = Robolectric.buildActivity(CreateOrEditCalendarActivity.class,
                shadowOf(workbench).getNextStartedActivity()).setup().get();
        // Saving with no content typed at all.
        editor.findViewById(R.id.right_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only that some toast appeared is checked, not its text.
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        // No row stored means the refusal happened before any save.
        assertEquals(0, ServiceLocator.getInstance().getDaoSession().getCalendarEntityDao().count());
    }

    /** The platform's geocoder, which the map search asks, knowing one place: Central Park. */
    @Implements(Geocoder.class)
    public static class OnePlaceGeocoder {
        @Implementation
        protected static boolean isPresent() {
            // Reports that a geocoder is available on the device.
            return true;
        }

        /**
         * Ignores the name and maxResults and returns one fixed place, so any keyword typed into
         * the search finds it.
         */
        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            Address park = new Address(Locale.getDefault());
            park.setFeatureName("Central Park");
            park.setAddressLine(0, "Central Park, New York");
            park.setLatitude(40.78);
            park.setLongitude(-73.97);
            return Arrays.asList(park);
        }
    }

    /** An address search answered after its keyword was cleared lists nothing; the same keyword typed again lists its place. */
    @Test
    @Config(shadows = OnePlaceGeocoder.class)
    public void placesFoundForAKeywordClearedMeanwhileAreNotListed() throws Exception {
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        // null and 30000 are passed as startSearchForResult's second argument and request code;
        // the intent is then taken from the caller's shadow.
        SearchAddressActivity.startSearchForResult(editor, null, 30000);
        SearchAddressActivity search = Robolectric.buildActivity(SearchAddressActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        EditText field = search.findViewById(R.id.et_search);
        // Typing and then clearing at once leaves a search for "Park" in flight while the field is
        // already empty.
        field.setText("Park");
        field.setText("");
        // the search for "Park" answers after the field was cleared
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("PoiSearch")));
        // The list stays hidden: the late answer is not shown, because its keyword no longer
        // matches the field.
        assertEquals(View.GONE, search.findViewById(R.id.recycler_view).getVisibility());
        // typed again and left, it lists the place
        field.setText("Park");
        waitFor(() -> search.findViewById(R.id.recycler_view).getVisibility() == View.VISIBLE);
    }

    @Test
    public void teamRemindIsSentToItsMembersAndItsDetailShown() throws Exception {
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        // One draft VO is reused: first sent without members, then again with one member added.
        TeamRemindVo draft = new TeamRemindVo();
        CreateOrEditTeamRemindActivity.startCreateWithVo(workbench, draft, 1);
        CreateOrEditTeamRemindActivity noMembers = Robolectric.buildActivity(CreateOrEditTeamRemindActivity.class,
                shadowOf(workbench).getNextStartedActivity()).setup().get();
        ((TextView) noMembers.findViewById(R.id.content_et)).setText("Submit the weekly report");
        noMembers.findViewById(R.id.right_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no members the form refuses with the member-check toast and stays open.
        assertEquals(noMembers.getString(R.string.team_remind_memebers_check), ShadowToast.getTextOfLatestToast());
        assertFalse(noMembers.isFinishing());

        // A member built by hand with uid 20002; the detail later must list the same uid first.
        TeamRemindMemberVo colleague = new TeamRemindMemberVo();
        colleague.setUid("20002");
        colleague.setName("Zhao Lei");
        draft.setMembers(new ArrayList<>(Arrays.asList(colleague)));
        CreateOrEditTeamRemindActivity.startCreateWithVo(workbench, draft, 1);
        CreateOrEditTeamRemindActivity writer = Robolectric.buildActivity(CreateOrEditTeamRemindActivity.class,
                shadowOf(workbench).getNextStartedActivity()).setup().get();
        ((TextView) writer.findViewById(R.id.content_et)).setText("Submit the weekly report");
        writer.findViewById(R.id.right_tv).performClick();
        waitFor(writer::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(writer).getResultCode());
        // Exactly one team reminder stored locally; its remindId is what the detail presenter
        // loads.
        List<TeamRemindEntity> stored = ServiceLocator.getInstance().getDaoSession().getTeamRemindEntityDao().loadAll();
        assertEquals(1, stored.size());

        Map<String, Object[]> show = new ConcurrentHashMap<>();
        TeamRemindDetailPresenter detail = new TeamRemindDetailPresenter();
        detail.attachView(screen(TeamRemindDetailView.class, show));
        detail.loadDetail(stored.get(0).getRemindId());
        waitFor(() -> show.containsKey("showDetail"));
        TeamRemindVo shown = (TeamRemindVo) show.get("showDetail")[0];
        assertEquals("Submit the weekly report", shown.getContent());
        // The creator name is the signed-in account's user name.
        assertEquals(AccountManager.getInstance().getUserName(), shown.getCreatorName());
        assertEquals("20002", shown.getMembers().get(0).getUid());

        // The team reminders page lists it, read from the stand-in.
        Map<String, Object[]> page = new ConcurrentHashMap<>();
        ScheduleListPresenter notices = new ScheduleListPresenter();
        notices.attachView(screen(ScheduleListView.class, page));
        // The schedule list is asked for today's day start, and the wait is for its grouped rows.
        notices.loadScheduleGroups(dayOf(System.currentTimeMillis()));
        waitFor(() -> page.containsKey("showGroupedSchedules"));
        List<String> listed = new ArrayList<>();
        for (Object row : (List<?>) page.get("showGroupedSchedules")[0]) {
            // Rows of type 2 are the team reminders; each wraps a WorkbenchDetailVo whose title is
            // collected.
            if (((ScheduleListVo) row).getType() == 2) {
                listed.add(((WorkbenchDetailVo) ((ScheduleListVo) row).getData()).getTitle());
            }
        }
        // Only the one reminder is listed, so the page reads it from the server rather than
        // duplicating a cached copy.
        assertEquals(Arrays.asList("Submit the weekly report"), listed);
    }

    /** Writes "Renew the parking permit" at time in the personal reminder form, as the agenda's "+" opens it. */
    private static void writeReminder(Activity workbench, long time, int requestCode) throws Exception {
        // startWithTime fills the form's time, so only the content needs typing before save.
        CreateOrEditNewRemindActivity.startWithTime(workbench, time, requestCode);
        CreateOrEditNewRemindActivity writer = Robolectric.buildActivity(CreateOrEditNewRemindActivity.class,
                shadowOf(workbench).getNextStartedActivity()).setup().get();
        ((TextView) writer.findViewById(R.id.content_et)).setText("Renew the parking permit");
        writer.findViewById(R.id.right_tv).performClick();
        // The form finishes once the reminder is saved, so callers can read the stores right
        // after.
        waitFor(writer::isFinishing);
    }

    /** The first day of April 2027 on the reminders page, as the server answers it. */
    private static WorkBenchDayVO aprilReminders() throws Exception {
        Map<String, Object[]> page = new ConcurrentHashMap<>();
        RemindListPresenter reminders = new RemindListPresenter();
        reminders.attachView(screen(RemindListView.class, page));
        // Asks for the range from the 1st to the 30th at midnight. Only the first row of showList
        // is returned, which in these tests is the one day holding a reminder.
        reminders.loadRange(at(2027, 4, 1, 0), at(2027, 4, 30, 0));
        waitFor(() -> page.containsKey("showList"));
        return (WorkBenchDayVO) ((List<?>) page.get("showList")[0]).get(0);
    }

    @Test
    public void personalReminderShowsInItsPage() throws Exception {
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        long time = at(2027, 4, 2, 10);
        writeReminder(workbench, time, 1);

        WorkBenchDayVO day = aprilReminders();
        // The day row is keyed by that day's midnight, while the reminder itself sits at 10:00.
        assertEquals(at(2027, 4, 2, 0), day.getTime());
        WorkbenchDetailVo listed = day.getDetails().get(0);
        assertEquals("Renew the parking permit", listed.getTitle());

        // A tap on it opens its detail screen (with its members' status).
        WorkbenchNavigator.getInstance().openDetailByType(workbench, 0, listed.getBid(), listed.getWorkbenchType(), time, "", 10002);
        // The navigator's intent is started here by hand. The content is checked by polling
        // because the detail binds after its load answers.
        Activity detail = Robolectric.buildActivity(NewRemindDetailActivity.class, shadowOf(workbench).getNextStartedActivity()).setup().get();
        waitFor(() -> "Renew the parking permit".equals(((TextView) detail.findViewById(R.id.content_tv)).getText().toString()));
    }

    /** Reminder history from January: only the month without reminders gets the empty row, not February or March. */
    @Test
    public void reminderHistoryMarksOnlyEmptyMonthsAsEmpty() throws Exception {
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        // Reminders on the 10th of February and of March, and none in January.
        writeReminder(workbench, at(2027, 2, 10, 10), 1);
        writeReminder(workbench, at(2027, 3, 10, 10), 2);

        // The history page, paged back to January, reloads its months as after an edit.
        Map<String, Object[]> page = new ConcurrentHashMap<>();
        RemindListPresenter reminders = new RemindListPresenter();
        reminders.attachView(screen(RemindListView.class, page));
        // A reload of the months from January 1st to April 5th in one call, as the page does after
        // an edit.
        reminders.loadMonths(at(2027, 1, 1, 0), at(2027, 4, 5, 0));
        waitFor(() -> page.containsKey("showList"));
        List<Long> rows = new ArrayList<>();
        List<Long> empty = new ArrayList<>();
        // Rows of type 5 mark a month with no reminders. Type 4 rows are neither day rows nor
        // empty markers and are skipped. Every other type is taken as a day row.
        for (Object row : (List<?>) page.get("showList")[0]) {
            WorkBenchDayVO day = (WorkBenchDayVO) row;
            if (day.getType() == 5) {
                empty.add(day.getTime());
            } else if (day.getType() != 4) {
                rows.add(day.getTime());
            }
        }
        // Day rows come newest first. January is the only month with an empty marker, and that
        // marker is keyed by the 1st.
        assertEquals(Arrays.asList(at(2027, 3, 10, 0), at(2027, 2, 10, 0)), rows);
        assertEquals(Arrays.asList(at(2027, 1, 1, 0)), empty);
    }

    @Test
    public void memoEditedFromItsDetailKeepsItsNewText() throws Exception {
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        long time = at(2027, 4, 2, 10);
        // Request code 10003. The personal reminder is kept in the team remind table, which is why
        // its id is read from TeamRemindEntityDao.
        writeReminder(workbench, time, 10003);
        long id = ServiceLocator.getInstance().getDaoSession().getTeamRemindEntityDao().loadAll().get(0).getRemindId();

        // Its detail's menu "edit" opens the form; the edit is confirmed and saved.
        NewRemindDetailActivity.startForResult(workbench, id, time, 10002);
        // The detail is opened with the reminder's id and time. Its content is polled because it
        // binds after loading.
        NewRemindDetailActivity detail = Robolectric.buildActivity(NewRemindDetailActivity.class, shadowOf(workbench).getNextStartedActivity()).setup().get();
        waitFor(() -> "Renew the parking permit".equals(((TextView) detail.findViewById(R.id.content_tv)).getText().toString()));
        // The more button opens a popup menu, and the looper is idled so the popup exists before
        // it is read.
        detail.findViewById(R.id.more_fi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_container);
        // The first menu entry must be the edit label before it is clicked.
        assertEquals(detail.getString(R.string.edit_meetinvite), ((TextView) menu.getChildAt(0).findViewById(R.id.popupview_content)).getText().toString());
        menu.getChildAt(0).performClick();
        CreateOrEditNewRemindActivity editor = Robolectric.buildActivity(CreateOrEditNewRemindActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        ((TextView) editor.findViewById(R.id.content_et)).setText("Renew the parking permit and the badge");
        editor.findViewById(R.id.right_tv).performClick();
        // Saving an edit asks for confirmation in a dialog first, and only the confirm starts the
        // save.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        waitFor(editor::isFinishing);
        // The success toast appears once the editor has finished.
        assertEquals(editor.getString(R.string.edit_successful), ShadowToast.getTextOfLatestToast());

        // The reminders page, as the server answers it, lists the new text.
        WorkBenchDayVO day = aprilReminders();
        // The page re-read from the server shows the new text, not the cached original.
        assertEquals("Renew the parking permit and the badge", day.getDetails().get(0).getTitle());
    }

    @Test
    public void taskIsListedCommentedAndCompleted() throws Exception {
        // A null task opens the add form for the current org.
        AddTaskActivity writer = Robolectric.buildActivity(AddTaskActivity.class,
                AddTaskActivity.createIntent(RuntimeEnvironment.getApplication(), null, AccountManager.getInstance().getCurrentOrgId())).setup().get();
        ((TextView) writer.findViewById(R.id.edit_task)).setText("  Prepare the trade fair booth ");
        writer.findViewById(R.id.tv_finish).performClick();
        waitFor(writer::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(writer).getResultCode());
        // The new task comes back in the result intent's taskVo extra, carrying the
        // server-assigned id.
        long taskId = ((TaskVO) shadowOf(writer).getResultIntent().getSerializableExtra("taskVo")).getTaskId();
        assertTrue(taskId > 0);

        Map<String, Object[]> edit = new ConcurrentHashMap<>();
        AddTaskPresenter editor = new AddTaskPresenter(screen(TaskView.class, edit));
        editor.setTaskId(taskId);
        // refreshTask loads the task named by setTaskId, and the recorded onTaskLoaded call
        // carries it.
        editor.refreshTask();
        waitFor(() -> edit.containsKey("onTaskLoaded"));
        TaskVO shown = (TaskVO) edit.get("onTaskLoaded")[0];
        // The spaces around the typed text are trimmed before save.
        assertEquals("Prepare the trade fair booth", shown.getContent());
        // With no owner picked, the charger is the creator.
        assertEquals(AccountManager.getInstance().getUid(), shown.getCharger().getUid());

        Map<String, Object[]> comments = new ConcurrentHashMap<>();
        TaskCommentPresenter commenter = new TaskCommentPresenter(screen(TaskCommentView.class, comments));
        CommentVO comment = new CommentVO();
        comment.setTaskId(taskId);
        comment.setContent("Booth size confirmed");
        // The comment's author is the signed-in user as built by the task presenter.
        TaskUserVO me = editor.buildCurrentUser();
        comment.setFromUser(me);
        commenter.sendComment(comment, taskId, 0);
        // Ends on either the saved or the error call, so a failed send does not wait out the
        // timeout.
        waitFor(() -> comments.containsKey("onCommentSaved") || comments.containsKey("showMessage"));
        assertTrue(comments.keySet().toString(), comments.containsKey("onCommentSaved"));

        AtomicReference<CommentResultVO> page = new AtomicReference<>();
        // compareAndSet keeps only the first answer, so a later callback cannot swap the page that
        // is being asserted.
        AppDataManager.getInstance().getTaskSource().loadComments(taskId, taskId, 0, new DataCallback<CommentResultVO>() {
            @Override
            public void onDataReceived(CommentResultVO result) {
                page.compareAndSet(null, result);
            }

            @Override
            public void onException(int code, String message) {
            }
        });
        waitFor(() -> page.get() != null);
        assertEquals(1, page.get().getCommentVOs().size());
        assertEquals("Booth size confirmed", page.get().getCommentVOs().get(0).getContent());

        // The task list (the tasks I am in charge of) reads the stand-in's unfinished tasks.
        assertEquals(Arrays.asList(taskId), unfinishedTasks());
        // Null until a callback arrives: true on success and false on an exception, so the wait
        // ends in both cases.
        AtomicReference<Boolean> done = new AtomicReference<>();
        // Status 1 finishes the task; the unfinished list then becomes empty.
        AppDataManager.getInstance().getTaskSource().setTaskStatus(taskId, taskId, 1, new DataCallback<Void>() {
            @Override
            public void onDataReceived(Void result) {
                done.set(true);
            }

            @Override
            public void onException(int code, String message) {
                done.set(false);
            }
        });
        waitFor(() -> done.get() != null);
        assertTrue(done.get());
        assertEquals(new ArrayList<Long>(), unfinishedTasks());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void taskCommentIsWrittenOnTheCommentScreenFromTheTaskDetail() throws Exception {
        AddTaskActivity writer = Robolectric.buildActivity(AddTaskActivity.class,
                AddTaskActivity.createIntent(RuntimeEnvironment.getApplication(), null, AccountManager.getInstance().getCurrentOrgId())).setup().get();
        ((TextView) writer.findViewById(R.id.edit_task)).setText("Order the brochures");
        writer.findViewById(R.id.tv_finish).performClick();
        waitFor(writer::isFinishing);
        long taskId = ((TaskVO) shadowOf(writer).getResultIntent().getSerializableExtra("taskVo")).getTaskId();

        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class,
                TaskDetailActivity.buildIntent(RuntimeEnvironment.getApplication(), taskId, taskId, 0)).setup().get();
        // The comment button only starts the comment screen for a result; the detail sends the
        // comment when that result comes back.
        detail.findViewById(R.id.btn_comment).performClick();
        Intent toComment = shadowOf(detail).getNextStartedActivity();
        AddCommentActivity commenter = Robolectric.buildActivity(AddCommentActivity.class, toComment).setup().get();
        EditText content = commenter.findViewById(R.id.set_content);
        content.setText("Two hundred copies");
        // The cursor is placed at the end so the emoji codes are appended after the typed text.
        content.setSelection(content.length());
        // the user opens the emoji panel and taps, in the recent row, then in the grid below it,
        // the cells that show the crying and the laughing face's pictures
        commenter.findViewById(R.id.fi_smile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The recent row lives inside the grid's container under heder_recyclerview, so both are
        // searched from the same parent.
        ViewGroup grid = ((View) commenter.findViewById(R.id.vp_emoji)).findViewById(R.id.recyclerview);
        // Taps go through real touch events on the window, not performClick, so the cells' own
        // touch handling runs.
        tapCellShowing(commenter, grid.findViewById(R.id.heder_recyclerview), R.drawable.emoji_3);
        tapCellShowing(commenter, grid, R.drawable.emoji_2);
        // and the first blank cell past the last emoji, which inserts nothing and leaves the screen open
        View blank = null;
        // The first image cell without a drawable is taken as the blank past the last emoji.
        for (int i = 0; i < grid.getChildCount() && blank == null; i++) {
            if (grid.getChildAt(i) instanceof ImageView && ((ImageView) grid.getChildAt(i)).getDrawable() == null) {
                blank = grid.getChildAt(i);
            }
        }
        tap(commenter, blank);
        assertFalse(commenter.isFinishing());
        // Each tapped emoji is inserted as its bracketed text code in tap order, and the blank
        // cell added nothing.
        assertEquals("Two hundred copies[流泪][大笑]", content.getText().toString());
        commenter.findViewById(R.id.tv_send).performClick();
        waitFor(commenter::isFinishing);
        // Robolectric does not pass results between activities built by hand, so the comment
        // screen's result intent is delivered to the detail here.
        shadowOf(detail).receiveResult(toComment, Activity.RESULT_OK, shadowOf(commenter).getResultIntent());

        // The detail sends the comment when the comment screen's result comes back; then the
        // task's comment page holds it.
        AtomicReference<CommentResultVO> page = new AtomicReference<>();
        // Guards against a second loadComments while one is pending. Each answer or error clears
        // it, so the next poll asks the server again until the comment shows.
        AtomicBoolean asking = new AtomicBoolean();
        waitFor(() -> {
            if (page.get() != null && page.get().getCommentVOs().size() == 1) {
                return true;
            }
            if (asking.compareAndSet(false, true)) {
                AppDataManager.getInstance().getTaskSource().loadComments(taskId, taskId, 0, new DataCallback<CommentResultVO>() {
                    @Override
                    public void onDataReceived(CommentResultVO result) {
                        page.set(result);
                        asking.set(false);
                    }

                    @Override
                    public void onException(int code, String message) {
                        asking.set(false);
                    }
                });
            }
            return false;
        });
        assertEquals("Two hundred copies[流泪][大笑]", page.get().getCommentVOs().get(0).getContent());
    }

    @Test
    public void aSecondCommentWrittenOnTheTaskDetailShowsAtTheTopOfItsList() throws Exception {
        AddTaskActivity writer = Robolectric.buildActivity(AddTaskActivity.class,
                AddTaskActivity.createIntent(RuntimeEnvironment.getApplication(), null, AccountManager.getInstance().getCurrentOrgId())).setup().get();
        ((TextView) writer.findViewById(R.id.edit_task)).setText("Book the hall");
        writer.findViewById(R.id.tv_finish).performClick();
        waitFor(writer::isFinishing);
        long taskId = ((TaskVO) shadowOf(writer).getResultIntent().getSerializableExtra("taskVo")).getTaskId();

        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class,
                TaskDetailActivity.buildIntent(RuntimeEnvironment.getApplication(), taskId, taskId, 0)).setup().get();
        ListView list = detail.findViewById(R.id.list_task_detail);
        // the rows: the task, then the comments newest first
        for (String text : Arrays.asList("Hall A is free", "Booked for Friday")) {
            // Each round opens the comment screen from the detail, sends the text, and delivers
            // the result back by hand.
            detail.findViewById(R.id.btn_comment).performClick();
            Intent toComment = shadowOf(detail).getNextStartedActivity();
            AddCommentActivity commenter = Robolectric.buildActivity(AddCommentActivity.class, toComment).setup().get();
            ((EditText) commenter.findViewById(R.id.set_content)).setText(text);
            commenter.findViewById(R.id.tv_send).performClick();
            waitFor(commenter::isFinishing);
            shadowOf(detail).receiveResult(toComment, Activity.RESULT_OK, shadowOf(commenter).getResultIntent());
            // Position 1 is the row right after the task. The newest comment must be there, and it
            // must be a comment row, not the footer.
            waitFor(() -> list.getAdapter().getCount() > 2 && ((CommentListVo) list.getAdapter().getItem(1)).getType() == CommentListVo.TYPE_COMMENT
                    && text.equals(((CommentListVo) list.getAdapter().getItem(1)).getCommentVO().getContent()));
        }
        assertEquals(4, list.getAdapter().getCount()); // and the first comment once, then the footer
    }

    /** Taps by a finger the cell of the emoji panel's row or grid that shows the picture. */
    private static void tapCellShowing(Activity activity, ViewGroup cells, int picture) {
        // If several cells show the picture, the last one found is used. The drawable's source
        // resource id identifies the picture.
        View shown = null;
        for (int i = 0; i < cells.getChildCount(); i++) {
            View cell = cells.getChildAt(i);
            if (cell instanceof ImageView && ((ImageView) cell).getDrawable() != null
                    && shadowOf(((ImageView) cell).getDrawable()).getCreatedFromResId() == picture) {
                shown = cell;
            }
        }
        // Fails with the picture's resource entry name, so a missing emoji shows which one.
        assertNotNull("no cell of the emoji panel shows " + activity.getResources().getResourceEntryName(picture), shown);
        tap(activity, shown);
    }

    /** A finger's tap at the view's centre, through the window. */
    public static void tap(Activity activity, View view) {
        // Taps through the activity's window so the touch is dispatched from the root, as a real
        // finger's would be.
        tap(activity.getWindow(), view);
    }

    /** A finger's tap on a list's row: the list clicks the row once it has shown as pressed. */
    public static void tapRow(Activity activity, View row) {
        tap(activity, row);
        // idleFor runs the main-thread tasks delayed up to the pressed-state duration, which is
        // when the list performs its click.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(android.view.ViewConfiguration.getPressedStateDuration()));
    }

    /** A finger's tap at the view's centre, through the dialog's own window. */
    public static void tap(android.app.Dialog dialog, View view) {
        // Dialogs have their own window, so their views must be tapped through it rather than
        // through the activity's.
        tap(dialog.getWindow(), view);
    }

    private static void tap(android.view.Window window, View view) {
        // getLocationInWindow gives the view's top-left inside its window, which is the frame the
        // decor view's touch events use.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // With a single y, finger sends a down, a move held at the same point and an up, which the
        // view reads as a tap at its centre.
        finger(window, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    /**
     * Picks "at the start" as the meeting form's reminder: the form's default, 15 minutes before,
     * would be past in the last quarter of the hour that the meeting begins after.
     */
    public static void remindAsItBegins(CreateOrEditMeetActivity form) {
        // Opens the reminder chooser and idles so the ChooseType view is shown before it is
        // driven.
        form.findViewById(R.id.remind_time_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChooseType remind = form.findViewById(R.id.choose_Type);
        // Selects index 0, labelled "at the start", straight on the chooser's wheel, then confirms
        // it.
        remind.onSelect(remind.findViewById(R.id.pvType), 0, form.getString(R.string.remind_at_time));
        remind.findViewById(R.id.btnConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The ids that the task list shows once the server's answer is in (its second answer). */
    private static List<Long> unfinishedTasks() throws Exception {
        List<List<TaskVO>> answers = new ArrayList<>();
        // Asks for the tasks the signed-in user is in charge of. Each answer is appended, and both
        // are kept.
        AppDataManager.getInstance().getTaskSource().getUnfinishedTasks(0, TasksrvEnum.CHARGER, true, 0, new DataCallback<List<TaskVO>>() {
            @Override
            public void onDataReceived(List<TaskVO> tasks) {
                answers.add(tasks);
            }

            @Override
            public void onException(int code, String message) {
            }
        });
        // Exactly two answers are awaited, and the second is taken as the server's, per the doc
        // comment.
        waitFor(() -> answers.size() == 2);
        List<Long> ids = new ArrayList<>();
        for (TaskVO task : answers.get(1)) {
            ids.add(task.getTaskId());
        }
        return ids;
    }


    @Test
    public void meetingInviteToBobShowsForBobAndHeDeclinesIt() throws Exception {
        server.addUser("13800000002", "Bob", "secret", SignedInUser.ORG_ID);
        String bob = server.userByPhone("13800000002").uid;
        // The creator is listed as a member beside the invitee, so the final loop checks both
        // statuses.
        MeetInviteMemberVo me = new MeetInviteMemberVo();
        me.setUid(AccountManager.getInstance().getUid());
        MeetInviteMemberVo invited = new MeetInviteMemberVo();
        invited.setUid(bob);
        invited.setName("Bob");
        MeetInviteVo invite = new MeetInviteVo();
        invite.setContent("Quarterly planning");
        invite.setBeginTime(at(2027, 5, 6, 10));
        invite.setEndTime(at(2027, 5, 6, 11));
        invite.setMembers(new ArrayList<>(Arrays.asList(me, invited)));
        Map<String, Object[]> saved = new ConcurrentHashMap<>();
        // Submitted through the save presenter; the wait ends on either the saved or the error
        // call.
        new RemindSavePresenter(screen(RemindSaveView.class, saved)).submitRemind(invite, false, 0);
        waitFor(() -> saved.containsKey("onRemindSaved") || saved.containsKey("showMessage"));
        assertTrue(saved.keySet().toString(), saved.containsKey("onRemindSaved"));

        // As the second user, the invite must show on its day's agenda.
        SignedInUser.signIn("13800000002", "secret");
        long day = at(2027, 5, 6, 0);
        WorkbenchDetailVo shown = agenda(day, day, days -> !titles(days, day).isEmpty()).get(day).get(0);
        assertEquals("Quarterly planning", shown.getTitle());

        Map<String, Object[]> calls = new ConcurrentHashMap<>();
        MeetInvitePresenter presenter = new MeetInvitePresenter(screen(MeetInviteView.class, calls));
        presenter.loadMeetInvite(shown.getBid());
        waitFor(() -> calls.containsKey("showMeet"));
        // remove takes the shown meeting out of calls, so the next wait on showMeet sees only the
        // reload after the refusal.
        presenter.refuseMeet((MeetInviteVo) calls.remove("showMeet")[0], "On leave");
        waitFor(() -> calls.containsKey("showRefuseSuccess") || calls.containsKey("showMessage"));
        // The call names are printed on failure so an error message is visible.
        assertTrue(calls.keySet().toString(), calls.containsKey("showRefuseSuccess"));
        presenter.loadMeetInvite(shown.getBid());
        waitFor(() -> calls.containsKey("showMeet"));
        for (MeetInviteMemberVo member : ((MeetInviteVo) calls.get("showMeet")[0]).getMembers()) {
            // After the refusal, the invitee's status must be 3 and every other member's 0, and
            // the uid is printed on a mismatch.
            assertEquals(member.getUid(), member.getUid().equals(bob) ? 3 : 0, member.getStatus());
        }
    }

    @Test
    public void meetingMembersStatusScreenCountsWhoHasNotRepliedYet() throws Exception {
        server.addUser("13800000002", "Bob", "secret", SignedInUser.ORG_ID);
        MeetInviteMemberVo invited = new MeetInviteMemberVo();
        invited.setUid(server.userByPhone("13800000002").uid);
        invited.setName("Bob");
        MeetInviteVo invite = new MeetInviteVo();
        invite.setContent("Stand-up");
        invite.setBeginTime(at(2027, 5, 7, 9));
        invite.setEndTime(at(2027, 5, 7, 10));
        invite.setMembers(new ArrayList<>(Arrays.asList(invited)));
        Map<String, Object[]> saved = new ConcurrentHashMap<>();
        // The save fills the invite's meeting id, which the load below uses.
        new RemindSavePresenter(screen(RemindSaveView.class, saved)).submitRemind(invite, false, 0);
        waitFor(() -> saved.containsKey("onRemindSaved") || saved.containsKey("showMessage"));
        Map<String, Object[]> calls = new ConcurrentHashMap<>();
        new MeetInvitePresenter(screen(MeetInviteView.class, calls)).loadMeetInvite(invite.getMeetingId());
        waitFor(() -> calls.containsKey("showMeet"));

        // The meeting detail's member row opens the status screen with the loaded meeting.
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        // The status screen is started with the loaded meeting object, not an id.
        MeetMembersStatusActivity.start(detail, (MeetInviteVo) calls.get("showMeet")[0]);
        Activity status = Robolectric.buildActivity(MeetMembersStatusActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        TabLayout tabs = status.findViewById(R.id.tab_layout);
        // Tab 0 counts members who have not opened it: the one invitee. Tab 1, the read members,
        // counts none.
        assertEquals(status.getString(R.string.unread_member_num, 1), tabs.getTabAt(0).getText().toString());
        assertEquals(status.getString(R.string.read_member_num, 0), tabs.getTabAt(1).getText().toString());
    }

    /** Ann's meeting with Bob, as the meeting form saves it; its id. */
    private long meetingWithBob(String subject, long begin) throws Exception {
        // The second user is added only if absent, so a test that calls this twice does not add
        // them twice.
        if (server.userByPhone("13800000002") == null) {
            server.addUser("13800000002", "Bob", "secret", SignedInUser.ORG_ID);
        }
        MeetInviteMemberVo invited = new MeetInviteMemberVo();
        invited.setUid(server.userByPhone("13800000002").uid);
        invited.setName("Bob");
        MeetInviteVo invite = new MeetInviteVo();
        invite.setContent(subject);
        invite.setBeginTime(begin);
        // The meeting lasts one hour: 3600 * 1000 ms after its begin.
        invite.setEndTime(begin + 3600 * 1000L);
        invite.setMembers(new ArrayList<>(Arrays.asList(invited)));
        Map<String, Object[]> saved = new ConcurrentHashMap<>();
        new RemindSavePresenter(screen(RemindSaveView.class, saved)).submitRemind(invite, false, 0);
        waitFor(() -> saved.containsKey("onRemindSaved") || saved.containsKey("showMessage"));
        // The save presenter sets the meeting id on the VO, and that id is returned.
        return invite.getMeetingId();
    }

    /** The meeting's detail screen, opened once its header shows the subject. */
    private static MeetRemindDetailActivity meetingDetail(long id, String subject) throws Exception {
        // A bare activity acts as the caller; its shadow yields the intent that start fires.
        Activity agenda = Robolectric.buildActivity(Activity.class).setup().get();
        MeetRemindDetailActivity.start(agenda, id);
        MeetRemindDetailActivity detail = Robolectric.buildActivity(MeetRemindDetailActivity.class,
                shadowOf(agenda).getNextStartedActivity()).setup().visible().get();
        // Each poll idles the main looper first so posted binding runs. content_tv can be null
        // until the header is inflated.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            TextView content = detail.findViewById(R.id.content_tv);
            return content != null && subject.contentEquals(content.getText());
        });
        return detail;
    }

    /** The comments that the meeting's detail lists under its header. */
    private static List<String> meetingComments(MeetRemindDetailActivity detail) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = detail.findViewById(R.id.rv_comments);
        List<String> shown = new ArrayList<>();
        // Starts at 1 because position 0 is the header. Only positions with a bound view holder
        // are read, so rows not laid out are left out.
        for (int i = 1; i < rows.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
            TextView content = row == null ? null : row.itemView.findViewById(R.id.tv_content);
            if (content != null) {
                shown.add(content.getText().toString());
            }
        }
        return shown;
    }

    @Test
    public void aMeetingEditedFromItsDetailShowsItsNewSubjectAndTimeToAnnAndBob() throws Exception {
        long id = meetingWithBob("Budget review", at(2027, 6, 1, 10));
        MeetRemindDetailActivity detail = meetingDetail(id, "Budget review");
        // edit_tv starts the meeting form; its intent is kept to deliver the form's result back
        // later.
        detail.findViewById(R.id.edit_tv).performClick();
        Intent toForm = shadowOf(detail).getNextStartedActivity();
        CreateOrEditMeetActivity form = Robolectric.buildActivity(CreateOrEditMeetActivity.class, toForm).setup().get();
        ((TextView) form.findViewById(R.id.content_et)).setText("Budget review, second round");
        // The conflict screen's free time, picked there, comes back to the form.
        form.findViewById(R.id.remind_conflict_layout).performClick();
        // The conflict screen is not driven. Its result, carrying startTime and endTime extras for
        // one hour from 14:00 on the 2nd, is delivered by hand.
        long moved = at(2027, 6, 2, 14);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("startTime", moved).putExtra("endTime", moved + 3600 * 1000L));
        form.findViewById(R.id.right_tv).performClick();
        // Saving asks for confirmation, and only the confirm starts the save.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        waitFor(form::isFinishing);
        shadowOf(detail).receiveResult(toForm, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        // The expected period is the two formatted times joined by " - ".
        String time = DateUtils.formatDate(moved) + " - " + DateUtils.formatDate(moved + 3600 * 1000L);
        // A freshly opened detail must show the new subject and period, read from the server.
        assertEquals(time, ((TextView) meetingDetail(id, "Budget review, second round").findViewById(R.id.time_period_tv)).getText().toString());

        SignedInUser.signIn("13800000002", "secret");
        // The invitee sees the same edited time.
        assertEquals(time, ((TextView) meetingDetail(id, "Budget review, second round").findViewById(R.id.time_period_tv)).getText().toString());
    }

    @Test
    public void aMeetingCommentOfBobsIsListedForAnnWhoDeletesIt() throws Exception {
        long id = meetingWithBob("Office move", at(2027, 6, 3, 9));
        // The comment is written by the second user, the invitee.
        SignedInUser.signIn("13800000002", "secret");
        MeetRemindDetailActivity bobs = meetingDetail(id, "Office move");
        // comment_tv starts the comment screen for a result. The meeting detail sends the comment
        // when that result is delivered.
        bobs.findViewById(R.id.comment_tv).performClick();
        Intent toComment = shadowOf(bobs).getNextStartedActivity();
        AddCommentActivity commenter = Robolectric.buildActivity(AddCommentActivity.class, toComment).setup().get();
        ((TextView) commenter.findViewById(R.id.set_content)).setText("I will bring the floor plan");
        commenter.findViewById(R.id.tv_send).performClick();
        waitFor(commenter::isFinishing);
        shadowOf(bobs).receiveResult(toComment, Activity.RESULT_OK, shadowOf(commenter).getResultIntent());
        // The invitee's own detail lists the comment before the account switches.
        waitFor(() -> meetingComments(bobs).equals(Arrays.asList("I will bring the floor plan")));

        // Ann, who made the meeting, sees it and deletes it; it is gone when she opens the meeting again.
        SignedInUser.signIn(SignedInUser.PHONE, "secret");
        MeetRemindDetailActivity anns = meetingDetail(id, "Office move");
        // The creator's detail must list the invitee's comment.
        waitFor(() -> meetingComments(anns).equals(Arrays.asList("I will bring the floor plan")));
        ((RecyclerView) anns.findViewById(R.id.rv_comments)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.fi_delete).performClick();
        // Deletion asks for confirmation in a dialog first.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        waitFor(() -> meetingComments(anns).isEmpty());
        MeetRemindDetailActivity reopened = meetingDetail(id, "Office move");
        // Background work is drained so any late answer arrives before the list is checked for
        // emptiness.
        SignedInUser.awaitBackgroundWork();
        assertEquals(new ArrayList<String>(), meetingComments(reopened));
    }

    @Test
    public void bobSignsInToAnnsMeetingWithTheCodeSheOpened() throws Exception {
        // Begins an hour from now, so the meeting is still ahead when sign-in is opened.
        long id = meetingWithBob("Safety briefing", System.currentTimeMillis() + 3600 * 1000L);
        MeetRemindDetailActivity anns = meetingDetail(id, "Safety briefing");
        anns.findViewById(R.id.open_sign_tv).performClick();
        // The sign-in type dialog's list. Item 1 must be code sign-in before it is picked.
        ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        assertEquals("Sign in by code", types.getAdapter().getItem(1).toString());
        // Clicks position 1 with a null view, as the dialog's list would.
        types.performItemClick(null, 1, 1);
        // The header is bound anew when sign-in opens, so its code row is looked up each time.
        waitFor(() -> ((TextView) anns.findViewById(R.id.number_code_tv)).getText().length() > 0);
        // The code shown to the creator is what the invitee types.
        String code = ((TextView) anns.findViewById(R.id.number_code_tv)).getText().toString();

        // Bob opens the meeting, taps its sign-in button and types Ann's code into the dialog's boxes.
        SignedInUser.signIn("13800000002", "secret");
        MeetRemindDetailActivity bobs = meetingDetail(id, "Safety briefing");
        bobs.findViewById(R.id.big_sign_tv).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // One character per box. A code longer than four fills only four boxes, and a shorter one
        // fills fewer.
        int[] boxes = {R.id.code_1_et, R.id.code_2_et, R.id.code_3_et, R.id.code_4_et};
        for (int i = 0; i < boxes.length && i < code.length(); i++) {
            ((TextView) dialog.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        TextView hint = dialog.findViewById(R.id.sign_code_hint_tv);
        // Ends when the dialog closes on success or when the wrong-code hint shows, so a bad code
        // fails on the toast check instead of timing out.
        waitFor(() -> !dialog.isShowing() || bobs.getString(R.string.meet_sign_code_error_hint).contentEquals(hint.getText()));
        assertEquals(bobs.getString(R.string.meet_sign_success), ShadowToast.getTextOfLatestToast());

        // Ann, signed in as she opened sign-in, and Bob.
        SignedInUser.signIn(SignedInUser.PHONE, "secret");
        TextView signed = meetingDetail(id, "Safety briefing").findViewById(R.id.sign_number_tv);
        // The count is 2: the creator, signed in as she opened sign-in, and the invitee.
        assertEquals(anns.getString(R.string.meet_sign_count_detail, 2), signed.getText().toString());
    }

    @Test
    public void remindThatTheServerDoesNotKeepShowsItIsDeletedAndCloses() throws Exception {
        // Not cached, and the stand-in keeps no such remind: it answers "deleted" (1003), so the
        // screen says so and closes.
        Map<String, Object[]> show = new ConcurrentHashMap<>();
        TeamRemindDetailPresenter detail = new TeamRemindDetailPresenter();
        detail.attachView(screen(TeamRemindDetailView.class, show));
        // Id 123456 is neither cached nor kept on the server.
        detail.loadDetail(123456);
        // onFinish is the screen closing.
        waitFor(() -> show.containsKey("onFinish"));
        assertFalse(show.containsKey("showDetail"));
        // No detail is shown, but a message is.
        assertTrue(show.containsKey("showMessage"));
    }

    @Test
    public void offlineTaskSaveSendsNothingAndShowsOnlyTheNetworkHint() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Map<String, Object[]> edit = new ConcurrentHashMap<>();
        AddTaskPresenter editor = new AddTaskPresenter(screen(TaskView.class, edit));
        TaskVO task = new TaskVO();
        task.setContent("Order new chairs");
        task.setCharger(editor.buildCurrentUser());
        editor.saveTask(task, AccountManager.getInstance().getCurrentOrgId());
        // hideLoading is the end of the save attempt, whichever way it went.
        waitFor(() -> edit.containsKey("hideLoading"));

        assertFalse(edit.containsKey("onTaskSaved"));
        assertFalse(edit.containsKey("showSaveError"));
        assertFalse(edit.containsKey("showNoPermission"));
        // The VO never got a server id, and nothing was stored locally.
        assertEquals(0, task.getTaskId());
        assertEquals(0, ServiceLocator.getInstance().getDaoSession().getTaskEntityDao().count());
        // The only visible outcome is the toast, whatever its text.
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backlogAsksTheServerAndShowsItsEmptyView() throws Exception {
        // The stand-in keeps no backlog items (other systems would send them), so the list
        // comes back empty and the screen shows its empty view.
        BacklogListActivity backlog = Robolectric.buildActivity(BacklogListActivity.class).setup().get();
        // The empty view turns visible once the server's empty answer arrives.
        waitFor(() -> backlog.findViewById(R.id.sev_empty).getVisibility() == View.VISIBLE);
        // The list itself is hidden, and the screen stays open.
        assertEquals(View.GONE, backlog.findViewById(R.id.rv_list).getVisibility());
        assertFalse(backlog.isFinishing());
    }

    /** The task list page's rows as shown (each bound as the list binds it): content, and whether its box is ticked. */
    @SuppressWarnings("unchecked")
    private static List<String> taskRows(TaskListActivity list) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.findViewById(R.id.task_list);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rows.getAdapter();
        List<String> shown = new ArrayList<>();
        // Every item except the adapter's last is read. Each gets a fresh holder bound by the
        // adapter, so rows not laid out on screen are read too.
        for (int i = 0; i < adapter.getItemCount() - 1; i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(rows, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            // A row counts as done when its check icon shows the ticked icon-font glyph, and "
            // (done)" is appended to its content then.
            shown.add(((TextView) row.itemView.findViewById(R.id.tv_content)).getText()
                    + (list.getString(R.string.icon_font_fangxuanzhong).contentEquals(((TextView) row.itemView.findViewById(R.id.check_icon)).getText()) ? " (done)" : ""));
        }
        return shown;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void twoTasksMadeFromTheTaskListShowThereAndTheCompletedOneUnderDone() throws Exception {
        ActivityController<TaskListActivity> controller = Robolectric.buildActivity(TaskListActivity.class,
                TaskListActivity.newIntent(RuntimeEnvironment.getApplication(), AccountManager.getInstance().getCurrentOrgId())).setup();
        TaskListActivity list = controller.get();
        for (String content : new String[]{"Book the venue", "Print the badges"}) {
            // action_add starts the add form; its intent is taken from the list's shadow.
            list.findViewById(R.id.action_add).performClick();
            AddTaskActivity writer = Robolectric.buildActivity(AddTaskActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
            ((TextView) writer.findViewById(R.id.edit_task)).setText(content);
            writer.findViewById(R.id.tv_finish).performClick();
            waitFor(writer::isFinishing);
            // Pausing and resuming the list makes it reload after each new task.
            controller.pause().resume();
        }
        waitFor(() -> taskRows(list).size() == 2);
        // Newest first: the second task made heads the list.
        assertEquals(Arrays.asList("Print the badges", "Book the venue"), taskRows(list));

        // Its box ticks a task off: it leaves the tasks in progress and shows, ticked, under "done".
        RecyclerView rows = list.findViewById(R.id.task_list);
        // Row 0, the newest task, is bound in a fresh holder so its check icon can be clicked.
        RecyclerView.ViewHolder first = rows.getAdapter().createViewHolder(rows, 0);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) rows.getAdapter()).bindViewHolder(first, 0);
        first.itemView.findViewById(R.id.check_icon).performClick();
        // The ticked task leaves the in-progress list, and only the other remains.
        waitFor(() -> taskRows(list).equals(Arrays.asList("Book the venue")));
        // The title opens the filter popup, where "done" is picked.
        list.findViewById(R.id.title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapPopupItem(R.string.task_done);
        // The done filter shows the ticked task, marked done.
        waitFor(() -> taskRows(list).equals(Arrays.asList("Print the badges (done)")));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aTasksOwnerChangedOnItsDetailToBobIsInBobsTaskList() throws Exception {
        server.addUser("13800000002", "Bob", "secret", SignedInUser.ORG_ID);
        // A UserVo with the second user's numeric uid, shaped as the member picker returns it.
        UserVo bob = new UserVo(Long.parseLong(server.userByPhone("13800000002").uid), "Bob");
        ActivityController<TaskListActivity> controller = Robolectric.buildActivity(TaskListActivity.class,
                TaskListActivity.newIntent(RuntimeEnvironment.getApplication(), AccountManager.getInstance().getCurrentOrgId())).setup();
        TaskListActivity list = controller.get();
        list.findViewById(R.id.action_add).performClick();
        AddTaskActivity writer = Robolectric.buildActivity(AddTaskActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((TextView) writer.findViewById(R.id.edit_task)).setText("Book the venue");
        writer.findViewById(R.id.tv_finish).performClick();
        waitFor(writer::isFinishing);
        // The list reloads on resume and must show the one task before its row is tapped.
        controller.pause().resume();
        waitFor(() -> taskRows(list).size() == 1);

        // Ann taps the task, then its owner row, and picks Bob.
        RecyclerView rows = list.findViewById(R.id.task_list);
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, 0);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) rows.getAdapter()).bindViewHolder(row, 0);
        // The row's item layout opens the task's detail, which is built visible so its list lays
        // out.
        row.itemView.findViewById(R.id.item_layout).performClick();
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().visible().get();
        ListView header = detail.findViewById(R.id.list_task_detail);
        // The list scrolls to its foot once the comments load, so the task's row is taken from the list itself.
        waitFor(() -> header.getAdapter().getCount() > 1);
        // The owner row is taken from a view built by the adapter at position 0, the task's row.
        header.getAdapter().getView(0, null, header).findViewById(R.id.ll_charger).performClick();
        Intent picked = new Intent();
        // The picker's result carries the chosen users under userList, put through IntentWrapper
        // as the picker would.
        IntentWrapper.putExtra(picked, "userList", new ArrayList<>(Arrays.asList(bob)));
        // Delivering the result to the detail changes the task's owner on the server.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivity(), Activity.RESULT_OK, picked);

        SignedInUser.signIn("13800000002", "secret");
        TaskListActivity bobs = Robolectric.buildActivity(TaskListActivity.class,
                TaskListActivity.newIntent(RuntimeEnvironment.getApplication(), AccountManager.getInstance().getCurrentOrgId())).setup().get();
        // The second user's own task list, loaded fresh, shows the task.
        waitFor(() -> taskRows(bobs).equals(Arrays.asList("Book the venue")));
    }

    @Test
    public void meetingWithBobMadeFromTheAgendasAddButtonShowsInTheAgenda() throws Exception {
        server.addUser("13800000002", "Bob", "secret", SignedInUser.ORG_ID);
        String bob = server.userByPhone("13800000002").uid;
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // The agenda tab is opened and the looper idled so fab_add exists.
        main.findViewById(R.id.tab_agenda).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // fab_add shows a dialog menu, and its first entry opens the meeting form.
        main.findViewById(R.id.fab_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.recycle_view);
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        CreateOrEditMeetActivity form = Robolectric.buildActivity(CreateOrEditMeetActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((TextView) form.findViewById(R.id.content_et)).setText("Supplier review");
        // members_layout starts the member picker. Its result is delivered by hand with the second
        // user.
        form.findViewById(R.id.members_layout).performClick();
        Intent toPicker = shadowOf(form).getNextStartedActivity();
        Intent picked = new Intent();
        IntentWrapper.putExtra(picked, "userList", new ArrayList<>(Arrays.asList(new UserVo(Long.parseLong(bob), "Bob"))));
        shadowOf(form).receiveResult(toPicker, Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idle();
        // The conflict check lists him after the user.
        form.findViewById(R.id.remind_conflict_layout).performClick();
        // The conflict screen is hosted by CommonActivity. Its name list must show two names, the
        // signed-in user and then the invitee.
        RecyclerView names = Robolectric.buildActivity(CommonActivity.class, shadowOf(form).getNextStartedActivity()).setup().visible().get().findViewById(R.id.name_recycler);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return names.getChildCount() == 2;
        });
        assertEquals("Bob", ((TextView) names.getChildAt(1)).getText().toString());
        // Picks the start-time reminder, because the form's default 15 minutes before can already
        // be past.
        remindAsItBegins(form);
        assertEquals(form.getString(R.string.remind_at_time), ((TextView) form.findViewById(R.id.remind_time_tv)).getText().toString());
        form.findViewById(R.id.right_tv).performClick();
        // The form finishes once the meeting is saved.
        waitFor(form::isFinishing);

        long today = dayOf(System.currentTimeMillis());
        // A seven-day window from today's start, because the meeting keeps the form's default
        // time.
        long later = today + 7L * 24 * 3600 * 1000;
        // Ends once any day in the window holds the meeting's title.
        agenda(today, later, days -> days.values().stream().anyMatch(day -> day.stream().anyMatch(item -> "Supplier review".equals(item.getTitle()))));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void bobSeesTheTeamAnnMadeAndOpensTheScheduleSheLetHimLead() throws Exception {
        server.addUser("13800000002", "Bob", "secret", SignedInUser.ORG_ID);
        server.addUser("13800000003", "Carol", "secret", SignedInUser.ORG_ID);
        UserVo bob = new UserVo(Long.parseLong(server.userByPhone("13800000002").uid), "Bob");
        UserVo carol = new UserVo(Long.parseLong(server.userByPhone("13800000003").uid), "Carol");
        // The team is made on its own form with the second and third users as members.
        CreateTeamActivity team = Robolectric.buildActivity(CreateTeamActivity.class).setup().get();
        ((TextView) team.findViewById(R.id.team_name)).setText("Sales East");
        ((SelectMemberView) team.findViewById(R.id.add_member_view)).setSelectMember(new ArrayList<>(Arrays.asList(bob, carol)));
        team.findViewById(R.id.right_tv).performClick();
        waitFor(team::isFinishing);
        // her next sign-in fetches her teams, each with the departments that its people are in
        SignedInUser.signIn(SignedInUser.PHONE, "secret");
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        // startCreate with request code 10009; the intent is taken from the caller's shadow.
        CreateTeamScheduleActivity.startCreate(workbench, 10009);
        CreateTeamScheduleActivity writer = Robolectric.buildActivity(CreateTeamScheduleActivity.class,
                shadowOf(workbench).getNextStartedActivity()).setup().get();
        ((LimitEditText) writer.findViewById(R.id.content_et)).setContent("Client visit in Pudong");
        ((SelectMemberView) writer.findViewById(R.id.leader_view)).setSelectMember(new ArrayList<>(Arrays.asList(bob)));
        // Her finger opens the department picker and ticks the one the org keeps them all in.
        tap(writer, writer.findViewById(R.id.department_et));
        // The tap goes through real touch events, and a null intent means the touch did not start
        // the picker.
        Intent toPicker = shadowOf(writer).getNextStartedActivity();
        assertNotNull("the form offers no department picker", toPicker);
        SelectDepartmentActivity picker = Robolectric.buildActivity(SelectDepartmentActivity.class, toPicker).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The first list child must be the department that the org keeps all its users in.
        View headOffice = ((ListView) picker.findViewById(R.id.select_list)).getChildAt(0);
        assertEquals("Head office", ((TextView) headOffice.findViewById(R.id.name)).getText().toString());
        // Ticks the department row and confirms by touch.
        tap(picker, headOffice.findViewById(R.id.item));
        tap(picker, picker.findViewById(R.id.right_tv));
        // The picker's own result code and intent are handed back to the form by hand.
        shadowOf(writer).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The form shows the picked department.
        assertEquals("Head office", ((TextView) writer.findViewById(R.id.department_et)).getText().toString());
        // The form's default begin time, used later to find the schedule's day and check its
        // detail.
        long begin = ((SelectTimeView) writer.findViewById(R.id.select_tiem_view)).getBeginTime();
        writer.findViewById(R.id.right_tv).performClick();
        waitFor(writer::isFinishing);

        // Bob signs in and switches his agenda to the assistant view: his team, not "create team".
        SignedInUser.signIn("13800000002", "secret");
        // The second user's agenda is switched to the assistant view.
        MainActivity main = openAgendaView(R.string.wb_view_assistant);
        // The title must become the team name, and the create-team entry must be hidden.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return "Sales East".contentEquals(((TextView) main.findViewById(R.id.txt_wb_title)).getText());
        });
        assertEquals(View.GONE, main.findViewById(R.id.txt_create_team).getVisibility());
        // Two members: the second and third users, as added on the team form.
        assertEquals(2, WorkbenchScheduleUtils.getCurrentTeamDetail().getMembers().size());
        // his week's next opening is handed the schedule from the phone's copy first
        long teamId = WorkbenchScheduleUtils.getCurrentTeamDetail().getTeamId();
        // Set only when the first emission already holds the schedule.
        AtomicBoolean kept = new AtomicBoolean();
        // Each poll subscribes anew and takes only the first emission, the phone's copy per the
        // comment above, then idles the looper so the answer is delivered.
        waitFor(() -> {
            AppDataManager.getInstance().getTeamScheduleSource().getTeamScheduleListByTime(teamId, dayOf(begin), dayOf(begin) + 2L * 24 * 3600 * 1000)
                    .take(1).subscribe(week -> kept.set(week.getSchedules().values().stream()
                            .anyMatch(day -> day.stream().anyMatch(item -> "Client visit in Pudong".equals(item.getTitle())))));
            shadowOf(Looper.getMainLooper()).idle();
            return kept.get();
        });

        // He taps the schedule in his week and its detail shows what Ann wrote, its day and him as leader.
        ListView week = main.findViewById(R.id.lv_workbench);
        AtomicReference<View> row = new AtomicReference<>();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            // Each day row is built by getView rather than read from the screen, so days not laid
            // out are searched too.
            for (int day = 0; week.getAdapter() != null && day < week.getAdapter().getCount() && row.get() == null; day++) {
                ViewGroup items = week.getAdapter().getView(day, null, week).findViewById(R.id.ll_schedule_container);
                for (int i = 0; items != null && i < items.getChildCount(); i++) {
                    if ("Client visit in Pudong".contentEquals(((TextView) items.getChildAt(i).findViewById(R.id.txt_title)).getText())) {
                        row.set(items.getChildAt(i));
                    }
                }
            }
            return row.get() != null;
        });
        // Clicking the found item starts the team schedule's detail from the main screen.
        row.get().performClick();
        TeamScheduleDetailActivity detail = Robolectric.buildActivity(TeamScheduleDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return "Client visit in Pudong".contentEquals(((TextView) detail.findViewById(R.id.content_tv)).getText());
        });
        // The detail's day shows the day of the month of the default begin time.
        assertEquals(DateTimeUtils.formatDayOfMonth(begin), ((TextView) detail.findViewById(R.id.date_day_tv)).getText().toString());
        assertFalse(((TextView) detail.findViewById(R.id.time_period_tv)).getText().toString().isEmpty());
        Adapter leaders = ((GridView) detail.findViewById(R.id.leader_members_gridview)).getAdapter();
        // Exactly one leader, the second user.
        assertEquals(1, leaders.getCount());
        assertEquals("Bob", ((MemberVo) leaders.getItem(0)).getName());
        // The department line formats the picked department into its label.
        assertEquals(detail.getString(R.string.team_schedule_department, "Head office"),
                ((TextView) detail.findViewById(R.id.department_tv)).getText().toString());
    }

    /** Ann's team "Sales East" with Bob, made on its form; Bob is returned. */
    private UserVo annsTeamWithBob() throws Exception {
        // Adds the second user unconditionally, so a test calls this at most once.
        server.addUser("13800000002", "Bob", "secret", SignedInUser.ORG_ID);
        UserVo bob = new UserVo(Long.parseLong(server.userByPhone("13800000002").uid), "Bob");
        CreateTeamActivity team = Robolectric.buildActivity(CreateTeamActivity.class).setup().get();
        ((TextView) team.findViewById(R.id.team_name)).setText("Sales East");
        ((SelectMemberView) team.findViewById(R.id.add_member_view)).setSelectMember(new ArrayList<>(Arrays.asList(bob)));
        team.findViewById(R.id.right_tv).performClick();
        waitFor(team::isFinishing);
        // Returns the second user's UserVo for use as a leader or note member.
        return bob;
    }

    /** Ann's schedule for her team with Bob, from 9:00 to 10:30 on 1 June 2027 as set on its form's clock. */
    private com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleVo annsTeamScheduleAtNine(Activity workbench) throws Exception {
        UserVo bob = annsTeamWithBob();
        CreateTeamScheduleActivity.startCreate(workbench, 10009);
        CreateTeamScheduleActivity writer = Robolectric.buildActivity(CreateTeamScheduleActivity.class,
                shadowOf(workbench).getNextStartedActivity()).setup().get();
        ((LimitEditText) writer.findViewById(R.id.content_et)).setContent("Client visit in Pudong");
        ((SelectMemberView) writer.findViewById(R.id.leader_view)).setSelectMember(new ArrayList<>(Arrays.asList(bob)));
        ((SelectTimeView) writer.findViewById(R.id.select_tiem_view)).setTimeRange(at(2027, 6, 1, 9), at(2027, 6, 1, 9) + 90 * 60 * 1000L, 0);
        // The form finishes once the schedule is saved.
        writer.findViewById(R.id.right_tv).performClick();
        waitFor(writer::isFinishing);
        // The saved schedule comes back in the result intent's teamScheduleVo extra.
        return (com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleVo) shadowOf(writer).getResultIntent().getSerializableExtra("teamScheduleVo");
    }

    /** A team schedule set at clock times shows them on its detail, not its date twice. */
    @Test
    public void aTeamScheduleSetAtClockTimesShowsThemOnItsDetail() throws Exception {
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        long id = annsTeamScheduleAtNine(workbench).getScheduleId();
        // Opened by the schedule id from the create flow, with request code 10002.
        TeamScheduleDetailActivity.start(workbench, id, 10002);
        TeamScheduleDetailActivity detail = Robolectric.buildActivity(TeamScheduleDetailActivity.class,
                shadowOf(workbench).getNextStartedActivity()).setup().get();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return "Client visit in Pudong".contentEquals(((TextView) detail.findViewById(R.id.content_tv)).getText());
        });
        // The set range, 9:00 plus 90 minutes, must show as 09:00-10:30.
        assertEquals("09:00-10:30", ((TextView) detail.findViewById(R.id.time_period_tv)).getText().toString());
    }

    /** A team schedule's edit saved offline says the network is down, not that the schedule is gone. */
    @Test
    public void aTeamScheduleEditSavedOfflineShowsTheNetworkError() throws Exception {
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        // The edit form is opened with the schedule object returned by the create flow.
        CreateTeamScheduleActivity.startEdit(workbench, annsTeamScheduleAtNine(workbench), 10001);
        CreateTeamScheduleActivity form = Robolectric.buildActivity(CreateTeamScheduleActivity.class,
                shadowOf(workbench).getNextStartedActivity()).setup().get();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline only after the form is set up, so only the save meets the missing network.
        shadowOf(cm).setActiveNetworkInfo(null);
        // The toast count is taken before the click so the wait sees a new toast, not an earlier
        // one.
        int toasts = ShadowToast.shownToastCount();
        form.findViewById(R.id.right_tv).performClick();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return ShadowToast.shownToastCount() > toasts;
        });
        // The latest toast must be the network error, and the form must stay open.
        assertEquals(form.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    /**
     * Ann sets an exact end on a new team schedule, which still begins at its default period's
     * start: the reminder she turns on is half an hour before that begin, not before the end.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void anExactEndPickedForATeamScheduleLeavesItsBeginForTheReminder() throws Exception {
        // The team is made first. The sign-in after it fetches her teams, so the schedule form has
        // one to pick.
        annsTeamWithBob();
        SignedInUser.signIn(SignedInUser.PHONE, "secret");
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        CreateTeamScheduleActivity.startCreate(workbench, 10009);
        CreateTeamScheduleActivity writer = Robolectric.buildActivity(CreateTeamScheduleActivity.class,
                shadowOf(workbench).getNextStartedActivity()).setup().get();
        // The begin the form defaults to; picking the end must leave it unchanged.
        long begin = ((SelectTimeView) writer.findViewById(R.id.select_tiem_view)).getBeginTime();
        writer.findViewById(R.id.end_time_layout).performClick();
        ((CustomTimePickerDialog) ShadowDialog.getLatestDialog()).onTimeSelected(begin + 4 * 3600000L, "", 0);
        // Turning the reminder on sets it half an hour before the begin, so the expected text is
        // the begin minus 30 minutes, formatted.
        writer.findViewById(R.id.remind_switch_btn).performClick();
        assertEquals(DateUtils.formatDateAndTime(begin - 30 * 60 * 1000),
                ((TextView) writer.findViewById(R.id.remind_time_tv)).getText().toString());
    }

    /** Ann's note on her team's week, edited from its detail, is saved without an error and keeps its new text. */
    @Test
    public void aTeamNoteEditedFromItsDetailKeepsItsNewText() throws Exception {
        UserVo bob = annsTeamWithBob();
        long today = dayOf(System.currentTimeMillis());
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        // The note's form is opened for today's day start with request code 10011.
        CreateScheduleRemarkActivity.start(workbench, today, 10011);
        CreateScheduleRemarkActivity writer = Robolectric.buildActivity(CreateScheduleRemarkActivity.class,
                shadowOf(workbench).getNextStartedActivity()).setup().get();
        ((LimitEditText) writer.findViewById(R.id.remarks_content)).setContent("Bob covers the Monday calls");
        ((SelectMemberView) writer.findViewById(R.id.add_member_view)).setSelectMember(new ArrayList<>(Arrays.asList(bob)));
        writer.findViewById(R.id.right_tv).performClick();
        // The form finishes once the note is saved.
        waitFor(writer::isFinishing);

        // The saved note comes back in the TeamRemarkVo extra and opens its detail.
        ScheduleRemarkDetailActivity.start(workbench, (TeamRemarkVo) shadowOf(writer).getResultIntent().getSerializableExtra("TeamRemarkVo"), 10012);
        ScheduleRemarkDetailActivity detail = Robolectric.buildActivity(ScheduleRemarkDetailActivity.class,
                shadowOf(workbench).getNextStartedActivity()).setup().get();
        // The more button opens a popup, and its first entry is taken to be edit.
        detail.findViewById(R.id.more).performClick();
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_container)).getChildAt(0).performClick();
        Intent toForm = shadowOf(detail).getNextStartedActivity();
        CreateScheduleRemarkActivity form = Robolectric.buildActivity(CreateScheduleRemarkActivity.class, toForm).setup().get();
        ((LimitEditText) form.findViewById(R.id.remarks_content)).setContent("Carol covers the Monday calls");
        // Counted before the save so a new toast can be told apart from earlier ones.
        int toasts = ShadowToast.shownToastCount();
        form.findViewById(R.id.right_tv).performClick();
        // Ends on finish or on any new toast. If the form has not finished, the next assertion's
        // message is that toast's text.
        waitFor(() -> form.isFinishing() || ShadowToast.shownToastCount() > toasts);
        assertTrue(ShadowToast.getTextOfLatestToast(), form.isFinishing());
        // The form's result is delivered to the detail by hand, and the detail shows the new text.
        shadowOf(detail).receiveResult(toForm, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        assertEquals("Carol covers the Monday calls", ((TextView) detail.findViewById(R.id.content_tv)).getText().toString());

        // The team's week, opened again offline (the agenda switched to its Calendar assistant view), shows the phone's copy: the new text.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline, so the week can only show what the phone kept.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = openAgendaView(R.string.wb_view_assistant);
        ListView week = main.findViewById(R.id.lv_workbench);
        // The expected note line formats a count of 1 with the new text.
        String note = main.getString(R.string.workbench_remarks_format, 1, "Carol covers the Monday calls");
        waitFor(() -> {
            // the week's last row holds the team's notes
            ViewGroup notes = week.getAdapter() == null || week.getAdapter().getCount() == 0 ? null
                    : week.getAdapter().getView(week.getAdapter().getCount() - 1, null, week).findViewById(R.id.ll_remarks_container);
            // Exactly one note, with the edited text.
            return notes != null && notes.getChildCount() == 1 && note.contentEquals(((TextView) notes.getChildAt(0).findViewById(R.id.txt_content)).getText());
        });
    }

    /** The agenda and the agenda's settings opened offline: their failed requests reach none of RxJava's global handler. */
    @Test
    public void theAgendaAndItsSettingsOpenOffline() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // The screens are opened inside unhandledErrorsOf, and the list of errors it returns must
        // be empty.
        assertEquals(new ArrayList<>(), SignedInUser.unhandledErrorsOf(() -> {
            // The extra tab = 1 opens the agenda's tab in OutsideActivity.
            Robolectric.buildActivity(com.belrebex.qoffice.biz.main.OutsideActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), com.belrebex.qoffice.biz.main.OutsideActivity.class).putExtra("tab", 1)).setup();
            // The settings screen is opened in the same block, so its failed requests are caught
            // too.
            Robolectric.buildActivity(WorkbenchSettingActivity.class).setup();
        }));
    }

    /** Minutes written from a meeting's detail are kept on the phone: the meeting reopened offline shows them. */
    @Test
    public void minutesWrittenFromAMeetingsDetailShowOnReopeningItOffline() throws Exception {
        long id = meetingWithBob("Budget review", at(2027, 6, 1, 10));
        MeetRemindDetailActivity detail = meetingDetail(id, "Budget review");
        // Drains the detail's loads before the minutes screen is opened.
        SignedInUser.awaitBackgroundWork();
        // minutes_layout starts the minutes editor, a CommentActivity.
        detail.findViewById(R.id.minutes_layout).performClick();
        CommentActivity writer = Robolectric.buildActivity(CommentActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ((TextView) writer.findViewById(R.id.contentEdit)).setText("Budget agreed at 1.2m");
        // btn_complete saves the minutes, and the editor finishes when done.
        writer.findViewById(R.id.btn_complete).performClick();
        waitFor(writer::isFinishing);

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline from here, so the reopened meeting can show only the phone's copy.
        shadowOf(cm).setActiveNetworkInfo(null);
        MeetRemindDetailActivity reopened = meetingDetail(id, "Budget review");
        // The minutes title shows the minutes label, meaning minutes exist for the meeting.
        assertEquals(reopened.getString(R.string.meet_minutes), ((TextView) reopened.findViewById(R.id.minutes_title_tv)).getText().toString());
        reopened.findViewById(R.id.minutes_layout).performClick();
        MeetMinutesDetailActivity minutes = Robolectric.buildActivity(MeetMinutesDetailActivity.class, shadowOf(reopened).getNextStartedActivity()).setup().get();
        // The minutes detail shows the written text.
        assertEquals("Budget agreed at 1.2m", ((TextView) minutes.findViewById(R.id.content_tv)).getText().toString());
    }

    /** Opens the main screen's agenda tab and switches it to the week view, as a user does. */
    public static MainActivity openWeekView() {
        // Same as openAgendaView with the week view's label.
        return openAgendaView(R.string.wb_view_week);
    }

    /** Opens the main screen's agenda tab and picks the view of that name from its view switch. */
    private static MainActivity openAgendaView(int view) {
        // visible() attaches the window so views lay out, have positions, and can take touches.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().visible().get();
        main.findViewById(R.id.tab_agenda).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The view switch opens a popup listing the agenda's views. tapPopupItem then clicks the
        // one whose text matches.
        main.findViewById(R.id.view_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapPopupItem(view);
        return main;
    }

    /** Taps the item of that word in the popup menu that shows last. */
    public static void tapPopupItem(int word) {
        // Takes the latest popup window shown in the application.
        ViewGroup items = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_container);
        // Every item whose text matches the word is clicked, and none matching clicks nothing.
        for (int i = 0; i < items.getChildCount(); i++) {
            if (RuntimeEnvironment.getApplication().getString(word).contentEquals(((TextView) items.getChildAt(i).findViewById(R.id.popupview_content)).getText())) {
                items.getChildAt(i).performClick();
            }
        }
    }

    /** Sends a finger's touch through the window: down at the first point, moves to each next one, up at the last. */
    private static void finger(android.view.Window screen, float x, float... ys) {
        // All events share the down time t, and each move is 40 ms after the last. With two
        // points: down at t, move at t+40, held move at t+380, up at t+420.
        long t = android.os.SystemClock.uptimeMillis();
        View window = screen.getDecorView();
        // Events go to the decor view, so the window's normal dispatch finds the view under the
        // point.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 40L * i, MotionEvent.ACTION_MOVE, x, ys[i], 0));
        }
        // held still before lifting, so the drag ends without a fling
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 40L * ys.length + 300, MotionEvent.ACTION_MOVE, x, ys[ys.length - 1], 0));
        // The up comes 40 ms after the held move, at the last point.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 40L * ys.length + 340, MotionEvent.ACTION_UP, x, ys[ys.length - 1], 0));
        // Idling runs the click or scroll work that the touch posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Two meetings on one day in the week view: a finger's drag on the list brings the second onto the screen, and its tap opens it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theSecondMeetingOfADayIsTappedOpenFromTheWeekView() throws Exception {
        long today = dayOf(System.currentTimeMillis());
        // Two meetings today, at 9:00 and 15:00. The later one is the one sought.
        meetingWithBob("Stand-up", today + 9 * 3600 * 1000L);
        meetingWithBob("Budget review", today + 15 * 3600 * 1000L);
        MainActivity main = openWeekView();
        ListView week = main.findViewById(R.id.lv_workbench);
        AtomicReference<View> second = new AtomicReference<>();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            // Searches only the rows laid out now, so the item can be found while it is still
            // below the visible part of the list.
            for (int row = 0; row < week.getChildCount(); row++) {
                ViewGroup items = week.getChildAt(row).findViewById(R.id.ll_schedule_container);
                for (int i = 0; items != null && i < items.getChildCount(); i++) {
                    if ("Budget review".contentEquals(((TextView) items.getChildAt(i).findViewById(R.id.txt_title)).getText())) {
                        second.set(items.getChildAt(i));
                    }
                }
            }
            return second.get() != null;
        });
        int[] list = new int[2];
        int[] item = new int[2];
        week.getLocationInWindow(list);
        float x = list[0] + week.getWidth() / 2f;
        float bottom = list[1] + week.getHeight();
        // the user drags the list up, a third of its height at a time, until the meeting is on it
        for (int drag = 0; drag < 6; drag++) {
            second.get().getLocationInWindow(item);
            // Stops once the item is shown, its top is inside the list and its middle is above the
            // list's bottom.
            if (second.get().isShown() && item[1] >= list[1] && item[1] + second.get().getHeight() / 2f < bottom) {
                break;
            }
            // Each drag starts a sixth of the height above the bottom and moves up a sixth, then a
            // third. For a 600-pixel list: from bottom-100 to bottom-200, then to bottom-300.
            float from = bottom - week.getHeight() / 6f;
            finger(main.getWindow(), x, from, from - week.getHeight() / 6f, from - week.getHeight() / 3f);
        }
        second.get().getLocationInWindow(item);
        // Taps the middle of the item's visible part. The item's height is clipped at the list's
        // bottom so the point stays on screen.
        float y = item[1] + Math.min(second.get().getHeight(), bottom - item[1]) / 2f;
        // Fails with the positions when six drags did not bring it into view.
        assertTrue("the second meeting is at " + item[1] + ", the list shows " + list[1] + " to " + bottom, item[1] >= list[1] && y < bottom);
        finger(main.getWindow(), x, y);
        // The tap must start the meeting detail.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(MeetRemindDetailActivity.class.getName(), opened.getComponent().getClassName());
        MeetRemindDetailActivity detail = Robolectric.buildActivity(MeetRemindDetailActivity.class, opened).setup().get();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            TextView content = detail.findViewById(R.id.content_tv);
            return content != null && "Budget review".contentEquals(content.getText());
        });
    }

    /** Next week asked at once after this week (the week view's Next week before its first answer): this week's late answer is not shown over it. */
    @Test
    @SuppressWarnings("unchecked")
    public void nextWeekAskedBeforeThisWeeksAnswerIsNotReplacedByIt() throws Exception {
        long today = dayOf(System.currentTimeMillis());
        meetingWithBob("Stand-up", today + 9 * 3600 * 1000L);
        meetingWithBob("Budget review", today + 7 * 86400000L + 9 * 3600 * 1000L);
        List<String> shown = new ArrayList<>();
        TeamSchedulePresenter presenter = new TeamSchedulePresenter();
        // An anonymous map subclass records the titles of every showSchedules call as it is made,
        // so an answer that is later replaced is still caught.
        presenter.attachView(screen(TeamScheduleView.class, new ConcurrentHashMap<String, Object[]>() {
            @Override
            public Object[] put(String method, Object[] args) {
                for (ArrayList<WorkbenchDetailVo> day : method.equals("showSchedules") ? ((TreeMap<Long, ArrayList<WorkbenchDetailVo>>) args[0]).values()
                        : new ArrayList<ArrayList<WorkbenchDetailVo>>()) {
                    day.forEach(item -> shown.add(item.getTitle()));
                }
                return super.put(method, args);
            }
        }));
        WorkbenchWeek week = new WorkbenchWeek();
        week.init();
        // This week and next week are asked back to back, before either answers.
        presenter.loadDayItems(week.getStartTime(), week.getEndTime());
        week.nextWeek();
        presenter.loadDayItems(week.getStartTime(), week.getEndTime());
        waitFor(() -> shown.contains("Budget review"));
        // Once the next week shows, background work is drained so this week's late answer has
        // arrived, if it was going to.
        SignedInUser.awaitBackgroundWork();
        // Today's meeting was never shown, even in passing.
        assertFalse(shown.contains("Stand-up"));
    }

    /** The week text opens the picker at the week shown; its OK with the wheel untouched keeps that week. */
    @Test
    public void theAgendasWeekTextOpensThePickerAtTheShownWeek() {
        MainActivity main = openWeekView();
        TextView week = main.findViewById(R.id.txt_week_des);
        String shown = week.getText().toString();
        assertFalse(shown.isEmpty());
        ((View) week.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirms with the wheel untouched.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The text must be the same as before the picker opened.
        assertEquals(shown, week.getText().toString());
    }

    /** The agenda's week picker goes to the week that is picked from the list it offers. */
    @Test
    public void aWeekPickedFromTheAgendasWeekListIsTheWeekShown() {
        WorkbenchWeek week = new WorkbenchWeek();
        week.init();
        // Navigates to the list's first entry.
        WorkbenchWeek.navigateToTime(week, WorkbenchWeek.getWeekList().get(0));
        // That entry is week 1 of the year two before the current week's year.
        assertEquals(DateUtils.getWeekStartCalendar().get(Calendar.YEAR) - 2, week.getYear());
        assertEquals(1, week.getWeekOfYear());
    }

    /** A schedule's start in an earlier year, one leap where this one is not or the other way (the team schedule's return): the week shown holds that day, whatever its weekday. */
    @Test
    public void aDayInAnEarlierYearOfOtherLengthIsInTheWeekNavigatedTo() {
        WorkbenchWeek current = new WorkbenchWeek();
        current.init();
        int thisYear = current.getStartCalendar().get(Calendar.YEAR);
        int year = thisYear - 1;
        // Steps back from last year until its leap status differs from this year's, so the two
        // years differ in length.
        while (Year.isLeap(year) == Year.isLeap(thisYear)) {
            year--;
        }
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(year, Calendar.JUNE, 10, 12, 0);
        // Seven consecutive days from the 10th of June cover every weekday.
        for (int i = 0; i < 7; i++, day.add(Calendar.DATE, 1)) {
            WorkbenchWeek week = new WorkbenchWeek();
            week.init();
            week.navigateToTime(day.getTimeInMillis());
            // The navigated week's date at its navigate position must read month/day, with a
            // 1-based month.
            assertEquals((day.get(Calendar.MONTH) + 1) + "/" + day.get(Calendar.DATE), week.getDate(week.getNavigatePosition()));
        }
    }

    /** The day view's Today on a week strip that runs into the next month, today in that month (29 Sep to 5 Oct 2024, today 2 Oct): today is picked. */
    @Test
    public void todayInTheNextMonthOfItsWeekIsPickedOnTheDayViewsWeekStrip() {
        Calendar today = Calendar.getInstance();
        today.clear();
        today.set(2024, Calendar.OCTOBER, 2);
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(2024, Calendar.SEPTEMBER, 29);
        List<Calendar> picked = new ArrayList<>();
        // One week range starting Sunday the 29th. The listener accepts any day and records each
        // click.
        CalendarWeekAdapter weeks = new CalendarWeekAdapter(RuntimeEnvironment.getApplication(), List.of(new WeekRange(start)),
                new CalendarBaseView.OnCalendarClickListener() {
                    @Override
                    public boolean isSelectable(Calendar day) {
                        return true;
                    }

                    @Override
                    public void onDayClick(View view, Calendar day) {
                        picked.add(day);
                    }
                }, null);
        // the week's page, drawn on a device whose date is 2 October
        weeks.getView(0, new CalendarWeekView(RuntimeEnvironment.getApplication()) {
            {
                // The week view's calendar field is set to the 2nd of the next month as the
                // device's current date.
                calendar = today;
            }
        }, null);
        // Reloading the week picks today and reports it through onDayClick.
        weeks.reloadWeek(0);
        // The last click is the day picked.
        Calendar day = picked.get(picked.size() - 1);
        assertEquals(Arrays.asList(2024, Calendar.OCTOBER, 2),
                Arrays.asList(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)));
    }

    @Test
    public void theAgendaOpensWithLocationAllowedWhileTheDeviceCannotLocate() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Location permission is granted but both providers are disabled, so no location can be
        // had.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.LocationManager locations = (android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, false);
        // Opening the agenda tab must leave RxJava's global handler with no errors.
        assertEquals(new ArrayList<>(), SignedInUser.unhandledErrorsOf(() -> {
            Robolectric.buildActivity(com.belrebex.qoffice.biz.main.OutsideActivity.class,
                    new Intent(app, com.belrebex.qoffice.biz.main.OutsideActivity.class).putExtra("tab", 1)).setup();
            // the location fails at once, and so does the weather search that follows it
        }));
    }
}
