package com.belrebex.qoffice.biz.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.db.entity.CalendarEntity;
import com.belrebex.base.core.db.entity.MeetingEntity;
import com.belrebex.base.core.db.entity.MemoEntity;
import com.belrebex.base.core.db.entity.TeamRemindEntity;
import com.belrebex.base.qoffice.biz.orderroom.model.TeamRemindMemberVo;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.aace.core.AaceConfig;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.qoffice.SignedInUser;
import com.belrebex.qoffice.biz.backlog.BacklogListActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.task.addtask.AddTaskActivity;
import com.belrebex.qoffice.biz.task.addtask.AddTaskPresenter;
import com.belrebex.qoffice.biz.task.addtask.TaskView;
import com.belrebex.qoffice.biz.task.model.CommentResultVO;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.qoffice.biz.task.model.TaskUserVO;
import com.belrebex.qoffice.biz.task.model.TaskVO;
import com.belrebex.qoffice.biz.task.taskdetail.TaskCommentPresenter;
import com.belrebex.qoffice.biz.task.taskdetail.TaskCommentView;
import com.belrebex.qoffice.biz.workbench.main.calendar.TeamSchedulePresenter;
import com.belrebex.qoffice.biz.workbench.meetremind.remind.MeetInvitePresenter;
import com.belrebex.qoffice.biz.workbench.meetremind.remind.MeetInviteView;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.biz.workbench.main.calendar.TeamScheduleView;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.CalendarVo;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.biz.workbench.newcalendar.CreateOrEditCalendarActivity;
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
import com.belrebex.sdcy.R;
import com.belrebex.stubs.aace.AaceStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.core.service.locator.ServiceLocator;

/**
 * The workbench's jobs (memo, schedule, team remind, meeting invite, task and comment, backlog)
 * through their screens, or the presenters that the screens use, signed in through the program's
 * own login against the AACE stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchJobsTest {
    private AaceStubServer server;

    @Before
    public void signIn() throws Exception {
        server = SignedInUser.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
        AaceConfig.getInstance().reset();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        SignedInUser.waitFor(done::getAsBoolean);
    }

    /** A screen that records the presenter's calls to it: method name to its last arguments. */
    @SuppressWarnings("unchecked")
    static <T> T screen(Class<T> type, Map<String, Object[]> calls) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : type.getName();
            }
            calls.put(method.getName(), args == null ? new Object[0] : args);
            return method.getReturnType() == boolean.class ? false : null;
        });
    }

    private static long at(int year, int month, int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, 0, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void memoIsWrittenShownInItsDetailAndDeleted() throws Exception {
        CreateOrEditMemoActivity writer = Robolectric.buildActivity(CreateOrEditMemoActivity.class,
                CreateOrEditMemoActivity.createIntent(RuntimeEnvironment.getApplication(), null)).setup().get();
        ((TextView) writer.findViewById(R.id.content_et)).setText("Call the printer supplier");
        writer.findViewById(R.id.right_tv).performClick();
        waitFor(writer::isFinishing);
        List<MemoEntity> stored = ServiceLocator.getInstance().getDaoSession().getMemoEntityDao().loadAll();
        assertEquals(1, stored.size());
        long id = stored.get(0).getMemoId();
        assertTrue(id > 0);

        MemoDetailActivity detail = Robolectric.buildActivity(MemoDetailActivity.class,
                MemoDetailActivity.newIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
        waitFor(() -> detail.findViewById(R.id.root_layout).getVisibility() == View.VISIBLE);
        assertEquals("Call the printer supplier", ((TextView) detail.findViewById(R.id.content_tv)).getText().toString());

        // The detail screen's delete (after its confirm dialog) goes through its presenter.
        Map<String, Object[]> show = new ConcurrentHashMap<>();
        new MemoDetailPresenter(screen(MemoShowView.class, show), id).saveTime(id, stored.get(0).getRemindTime());
        waitFor(() -> show.containsKey("onSaveSuccess") || show.containsKey("showMessage"));
        assertTrue(show.keySet().toString(), show.containsKey("onSaveSuccess"));
        assertNull(ServiceLocator.getInstance().getDaoSession().getMemoEntityDao().load(id));
    }

    @Test
    public void emptyMemoIsRefusedBeforeAnyRequest() throws Exception {
        CreateOrEditMemoActivity writer = Robolectric.buildActivity(CreateOrEditMemoActivity.class,
                CreateOrEditMemoActivity.createIntent(RuntimeEnvironment.getApplication(), null)).setup().get();
        ((TextView) writer.findViewById(R.id.content_et)).setText("   ");
        writer.findViewById(R.id.right_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(writer.getString(R.string.content_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(writer.isFinishing());
        assertEquals(0, ServiceLocator.getInstance().getDaoSession().getMemoEntityDao().count());
    }

    @Test
    public void scheduleIsCreatedAndItsDetailShown() throws Exception {
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        long begin = at(2027, 3, 9, 14);
        CreateOrEditCalendarActivity.startCreate(workbench, begin, 10007);
        CreateOrEditCalendarActivity editor = Robolectric.buildActivity(CreateOrEditCalendarActivity.class,
                shadowOf(workbench).getNextStartedActivity()).setup().get();
        ((TextView) editor.findViewById(R.id.content_et)).setText("Budget review");
        editor.findViewById(R.id.right_tv).performClick();
        waitFor(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        List<CalendarEntity> stored = ServiceLocator.getInstance().getDaoSession().getCalendarEntityDao().loadAll();
        assertEquals(1, stored.size());

        Map<String, Object[]> show = new ConcurrentHashMap<>();
        CalendarDetailPresenter detail = new CalendarDetailPresenter();
        detail.attachView(screen(CalendarDetailView.class, show));
        detail.loadCalendarDetail(stored.get(0).getCalendarId());
        waitFor(() -> show.containsKey("showDetail"));
        CalendarVo shown = (CalendarVo) show.get("showDetail")[0];
        assertEquals("Budget review", shown.getContent());
        assertEquals(begin, shown.getBeginTime());
        assertTrue(shown.getEndTime() > begin);
        assertEquals(AccountManager.getInstance().getUid(), shown.getCreatorUid());
    }

    @Test
    public void savedScheduleIsShownOnItsDay() throws Exception {
        Map<String, Object[]> calls = new ConcurrentHashMap<>();
        TeamSchedulePresenter presenter = new TeamSchedulePresenter();
        presenter.attachView(screen(TeamScheduleView.class, calls));
        WorkbenchDetailVo event = new WorkbenchDetailVo();
        event.setWorkbenchType(1);
        event.setBid(41);
        event.setTitle("Dentist");
        event.setRemindTime(at(2027, 3, 10, 16));
        presenter.completeDetail(event);
        waitFor(() -> ServiceLocator.getInstance().getDaoSession().getWorkbenchEntityDao().count() > 0);

        presenter.loadGroupedSchedules(at(2027, 3, 9, 0), at(2027, 3, 11, 0), false);
        waitFor(() -> calls.containsKey("showSchedules"));
        @SuppressWarnings("unchecked")
        TreeMap<Long, ArrayList<WorkbenchDetailVo>> days = (TreeMap<Long, ArrayList<WorkbenchDetailVo>>) calls.get("showSchedules")[0];
        assertEquals(days.keySet().toString(), 1, days.size());
        List<WorkbenchDetailVo> tenth = days.get(at(2027, 3, 10, 0));
        assertNotNull(days.keySet().toString(), tenth);
        assertEquals("Dentist", tenth.get(0).getTitle());
    }

    @Test
    public void teamRemindIsSentToItsMembersAndItsDetailShown() throws Exception {
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        TeamRemindVo draft = new TeamRemindVo();
        CreateOrEditTeamRemindActivity.startCreateWithVo(workbench, draft, 1);
        CreateOrEditTeamRemindActivity noMembers = Robolectric.buildActivity(CreateOrEditTeamRemindActivity.class,
                shadowOf(workbench).getNextStartedActivity()).setup().get();
        ((TextView) noMembers.findViewById(R.id.content_et)).setText("Submit the weekly report");
        noMembers.findViewById(R.id.right_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(noMembers.getString(R.string.team_remind_memebers_check), ShadowToast.getTextOfLatestToast());
        assertFalse(noMembers.isFinishing());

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
        List<TeamRemindEntity> stored = ServiceLocator.getInstance().getDaoSession().getTeamRemindEntityDao().loadAll();
        assertEquals(1, stored.size());

        Map<String, Object[]> show = new ConcurrentHashMap<>();
        TeamRemindDetailPresenter detail = new TeamRemindDetailPresenter();
        detail.attachView(screen(TeamRemindDetailView.class, show));
        detail.loadDetail(stored.get(0).getRemindId());
        waitFor(() -> show.containsKey("showDetail"));
        TeamRemindVo shown = (TeamRemindVo) show.get("showDetail")[0];
        assertEquals("Submit the weekly report", shown.getContent());
        assertEquals(AccountManager.getInstance().getUserName(), shown.getCreatorName());
        assertEquals("20002", shown.getMembers().get(0).getUid());
    }

    @Test
    public void taskIsCreatedShownInItsDetailAndCommented() throws Exception {
        AddTaskActivity writer = Robolectric.buildActivity(AddTaskActivity.class,
                AddTaskActivity.createIntent(RuntimeEnvironment.getApplication(), null, AccountManager.getInstance().getCurrentOrgId())).setup().get();
        ((TextView) writer.findViewById(R.id.edit_task)).setText("  Prepare the trade fair booth ");
        writer.findViewById(R.id.tv_finish).performClick();
        waitFor(writer::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(writer).getResultCode());
        long taskId = ((TaskVO) shadowOf(writer).getResultIntent().getSerializableExtra("taskVo")).getTaskId();
        assertTrue(taskId > 0);

        Map<String, Object[]> edit = new ConcurrentHashMap<>();
        AddTaskPresenter editor = new AddTaskPresenter(screen(TaskView.class, edit));
        editor.setTaskId(taskId);
        editor.refreshTask();
        waitFor(() -> edit.containsKey("onTaskLoaded"));
        TaskVO shown = (TaskVO) edit.get("onTaskLoaded")[0];
        assertEquals("Prepare the trade fair booth", shown.getContent());
        assertEquals(AccountManager.getInstance().getUid(), shown.getCharger().getUid());

        Map<String, Object[]> comments = new ConcurrentHashMap<>();
        TaskCommentPresenter commenter = new TaskCommentPresenter(screen(TaskCommentView.class, comments));
        CommentVO comment = new CommentVO();
        comment.setTaskId(taskId);
        comment.setContent("Booth size confirmed");
        TaskUserVO me = editor.buildCurrentUser();
        comment.setFromUser(me);
        commenter.sendComment(comment, taskId, 0);
        waitFor(() -> comments.containsKey("onCommentSaved") || comments.containsKey("showMessage"));
        assertTrue(comments.keySet().toString(), comments.containsKey("onCommentSaved"));

        AtomicReference<CommentResultVO> page = new AtomicReference<>();
        AppDataManager.getInstance().getFileTransferSource().addComment(taskId, taskId, 0, new DataCallback<CommentResultVO>() {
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
    }

    @Test
    public void declinedMeetingInviteIsRecordedForMe() throws Exception {
        MeetInviteMemberVo me = new MeetInviteMemberVo();
        me.setUid(AccountManager.getInstance().getUid());
        MeetInviteMemberVo other = new MeetInviteMemberVo();
        other.setUid("20002");
        MeetInviteVo invite = new MeetInviteVo();
        invite.setMeetingId(77);
        invite.setContent("Quarterly planning");
        invite.setMembers(new ArrayList<>(Arrays.asList(me, other)));

        Map<String, Object[]> calls = new ConcurrentHashMap<>();
        new MeetInvitePresenter(screen(MeetInviteView.class, calls)).cancelAttend(invite, "On leave");
        waitFor(() -> calls.containsKey("showCancelSuccess") || calls.containsKey("showMessage"));
        assertTrue(calls.keySet().toString(), calls.containsKey("showCancelSuccess"));
        assertEquals(3, me.getStatus());
        assertEquals(0, other.getStatus());
        MeetingEntity stored = ServiceLocator.getInstance().getMeetInviteDao().getMeeting(77);
        assertEquals(Integer.valueOf(3), stored.getPersonStatus());
    }

    @Test
    public void remindThatTheServerCannotGiveShowsItsErrorAndStaysOpen() throws Exception {
        // Not cached, and the stand-in's empty reply can't be read: the load fails with an error
        // code other than "deleted" (1003), so the message shows and the screen is not closed.
        Map<String, Object[]> show = new ConcurrentHashMap<>();
        TeamRemindDetailPresenter detail = new TeamRemindDetailPresenter();
        detail.attachView(screen(TeamRemindDetailView.class, show));
        detail.loadDetail(123456);
        waitFor(() -> show.containsKey("showMessage"));
        assertFalse(show.containsKey("showDetail"));
        assertFalse(show.containsKey("onFinish"));
        assertTrue(show.containsKey("hideLoading"));
    }

    @Test
    public void offlineTaskSaveSendsNothingAndShowsOnlyTheNetworkHint() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Map<String, Object[]> edit = new ConcurrentHashMap<>();
        AddTaskPresenter editor = new AddTaskPresenter(screen(TaskView.class, edit));
        TaskVO task = new TaskVO();
        task.setContent("Order new chairs");
        task.setCharger(editor.buildCurrentUser());
        editor.saveTask(task, AccountManager.getInstance().getCurrentOrgId());
        waitFor(() -> edit.containsKey("hideLoading"));

        assertFalse(edit.containsKey("onTaskSaved"));
        assertFalse(edit.containsKey("showSaveError"));
        assertFalse(edit.containsKey("showNoPermission"));
        assertEquals(0, task.getTaskId());
        assertEquals(0, ServiceLocator.getInstance().getDaoSession().getTaskEntityDao().count());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backlogAsksTheServerAndShowsWhyItHasNoItems() throws Exception {
        // The stand-in keeps no backlog, so its empty reply can't be read as a list: the screen
        // shows the error instead of items.
        BacklogListActivity backlog = Robolectric.buildActivity(BacklogListActivity.class).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(backlog.getString(R.string.RET_INVALID), ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) backlog.findViewById(R.id.rv_list)).getAdapter());
        assertFalse(backlog.isFinishing());
    }
}
