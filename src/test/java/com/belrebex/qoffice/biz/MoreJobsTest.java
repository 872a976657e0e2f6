/*
 * Drives meeting-room booking and administration, the work circle's posts, likes and comments,
 * background auto sign-in, salary notes, signatures and document marking, trail recording, audio
 * recording, bonuses, reports and the scanner through their real screens and presenters under
 * Robolectric, against the server that SignedInUser signs in to before each test. Tests build
 * activities with Robolectric, click their views, hand results back with receiveResult and poll
 * with SignedInUser.waitFor until an asynchronous answer shows on screen or in storage. Presenters
 * get proxy screens that append each called method's name to the shared calls list, and tests
 * clear that list before the step they check. Helpers walk view trees for texts, lay lists out at
 * fixed sizes so their rows exist, and switch the signed-in user. tearDown waits for background
 * work before it stops the server and disconnects.
 */
package com.belrebex.qoffice.biz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.belrebex.base.aace.core.AaceManager;
import com.belrebex.base.core.db.generator.BookMeetingRoomEntityDao;
import com.belrebex.base.core.db.generator.TrailRecordEntityDao;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.timepicker.DateTimePickerDialog;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.component.util.DateUtils;
import com.belrebex.document_mark.DocAutographActivity;
import com.belrebex.document_mark.DocumentSignManager;
import com.belrebex.document_mark.NativeMarkActivity;
import com.belrebex.document_mark.annotationview.AnnotationView;
import com.belrebex.document_mark.model.DocumentMarkCallback;
import com.belrebex.document_mark.model.NewDocumentMark;
import com.belrebex.qoffice.ShadowPdfDocument;
import com.belrebex.qoffice.ShadowPdfiumCore;
import com.belrebex.qoffice.ShadowPdfRenderer;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.SignedInUser;
import com.belrebex.qoffice.biz.Intelligentphoto.IntelligentPhotoListActivity;
import com.belrebex.qoffice.biz.Intelligentphoto.cloud.CloudFileRepository;
import com.belrebex.qoffice.biz.bonus.presenter.SendBonusActivity;
import com.belrebex.qoffice.biz.circle.CircleMessageActivity;
import com.belrebex.qoffice.biz.circle.WorkCircleActivity;
import com.belrebex.qoffice.biz.circle.data.CircleRepositoryImpl;
import com.belrebex.qoffice.biz.circle.data.OrgSettingsRepository;
import com.belrebex.qoffice.biz.contacts.ContactsJobsTest;
import com.belrebex.qoffice.biz.contacts.mycard.ShowCodeDoalogActivity;
import com.belrebex.qoffice.biz.circle.model.CircleShare;
import com.belrebex.qoffice.biz.circle.model.CommentVO;
import com.belrebex.qoffice.biz.circle.model.FeedVO;
import com.belrebex.qoffice.biz.circle.model.ImageVO;
import com.belrebex.qoffice.biz.circle.model.PullRefreshVo;
import com.belrebex.qoffice.biz.circle.model.SpeakFreeVO;
import com.belrebex.qoffice.biz.circle.presenter.CircleHomeView;
import com.belrebex.qoffice.biz.circle.presenter.FeedPresenter;
import com.belrebex.qoffice.biz.circle.presenter.FeedView;
import com.belrebex.qoffice.biz.circle.presenter.SpeakFreePublisher;
import com.belrebex.qoffice.biz.circle.ui.detail.CircleDetailActivity;
import com.belrebex.qoffice.biz.circle.ui.publish.PublishWCActivity;
import com.belrebex.qoffice.biz.circle.widget.FeedNineGridAdapter;
import com.belrebex.qoffice.biz.circle.widget.NineGridView;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.qoffice.biz.clouddisk.model.DiskUploadVo;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskRepositoryImpl;
import com.belrebex.qoffice.biz.enterpriseserve.CropActivity;
import com.belrebex.qoffice.biz.enterpriseserve.CropperScanActivity;
import com.belrebex.qoffice.biz.filter.BaseFilterActivity;
import com.belrebex.protocol.fileoptstruct.FileUploadBaseInfo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.main.SelectOrgActivity;
import com.belrebex.qoffice.biz.meetingroom.HistoryActivity;
import com.belrebex.qoffice.biz.meetingroom.OrderRoomActivity;
import com.belrebex.qoffice.biz.meetingroom.RoomAdminManagerActivity;
import com.belrebex.qoffice.biz.meetingroom.RoomIndexActivity;
import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;
import com.belrebex.qoffice.biz.meetingroom.presenter.MeetInviteSubmitPresenter;
import com.belrebex.qoffice.biz.meetingroom.presenter.MeetInviteView;
import com.belrebex.qoffice.biz.meetingroom.presenter.MyBookRoomPresenter;
import com.belrebex.qoffice.biz.meetingroom.presenter.MyBookRoomView;
import com.belrebex.qoffice.biz.persondetail.activity.MycenterActivity;
import com.belrebex.qoffice.biz.recording.RecordingActivity;
import com.belrebex.qoffice.biz.reportform.ReportFormActivity;
import com.belrebex.qoffice.biz.reportform.ui.OriginalFormActivity;
import com.belrebex.qoffice.biz.reportform.ui.ReportDetailActivity;
import com.belrebex.qoffice.biz.reportform.ui.TopicFragment;
import com.belrebex.qoffice.biz.selector.support.MultiItem;
import com.belrebex.qoffice.biz.sign.AutoSignManager;
import com.belrebex.qoffice.biz.sign.model.SignArea;
import com.belrebex.qoffice.biz.signature.SignatureRegisterActivity;
import com.belrebex.qoffice.biz.trail.TrailService;
import com.belrebex.qoffice.biz.trail.presenter.TrailActivity;
import com.belrebex.qoffice.biz.trail.presenter.TrailSettingActivity;
import com.belrebex.qoffice.biz.trail.presenter.myreceived.TrailMyReceivedActivity;
import com.belrebex.qoffice.biz.trail.presenter.myreceived.TrailReceivedCountActivity;
import com.belrebex.qoffice.biz.trail.presenter.record.TrailMyCountActivity;
import com.belrebex.qoffice.biz.trail.presenter.record.TrailRecordActivity;
import com.belrebex.qoffice.biz.trail.presenter.recorddetail.RecordDetailActivity;
import com.belrebex.qoffice.biz.wage.wagedetail.WageDetailPresenter;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.workbench.WorkbenchJobsTest;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.biz.workbench.remote.MeetInviteRepository;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.biz.wage.wagedetail.WageDetailView;
import com.belrebex.sdcy.R;
import com.belrebex.stubs.aace.AaceStubServer;
import com.belrebex.stubs.aace.FileServer;
import com.belrebex.stubs.aace.SignatureService;
import com.belrebex.stubs.ca.CaStubServer;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.avatar.AppUtils;
import app.avatar.AvatarViewHolder;
import app.core.service.locator.ServiceLocator;
import cn.com.brivotia.mobile.android.IMSSdk;

/** Meeting rooms, circle, attendance sign-in and salary notes, each as its screen's presenter or receiver drives it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPdfiumCore.class, ShadowPdfDocument.class, ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class}) // the document marking screen's pages; the scanner's PDF, made and shown
@GraphicsMode(GraphicsMode.Mode.NATIVE) // (set for the class: all its tests share one sandbox, so one file server)
public class MoreJobsTest {
    // A JUnit rule: whatever statement SignedInUser.settlesAtEnd returns wraps each test, and
    // JUnit runs a rule around the @Before and @After methods as well as the test body.
    @Rule
    public final TestRule settle = SignedInUser.settlesAtEnd();

    // Set in setUp from SignedInUser.signIn(); it stays null only when signIn threw, because JUnit
    // creates a new instance for each test and still runs @After after a failed @Before, which is
    // why tearDown checks it.
    private AaceStubServer server;
    // Filled by the proxies that screen() makes. Copy-on-write because a presenter may call its
    // screen from another thread while the test thread reads the list inside waitFor, and a plain
    // ArrayList could then throw ConcurrentModificationException.
    private final List<String> calls = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Every test therefore starts signed in as SignedInUser's default user, with this server
        // answering the app's calls.
        server = SignedInUser.signIn();
    }

    @After
    public void tearDown() throws InterruptedException {
        // the app's work ends first: a call that it makes after the sign-out or the stop is never answered
        SignedInUser.awaitBackgroundWork();
        // Guards the case where signIn failed and no server was ever returned.
        if (server != null) {
            server.stop();
        }
        // Runs after the server has stopped, so nothing queued in AaceManager can reach a later
        // test's server.
        AaceManager.getInstance().disconnect(); // what waits to be sent holds the next test's calls
    }

    /** A screen that records which of its methods the presenter calls (showMessage with its text). */
    @SuppressWarnings("unchecked")
    private <T> T screen(Class<T> type) {
        // The handler returns null for every method, so only interfaces whose methods return void
        // or an object type fit here; a method returning a primitive would make the proxy throw a
        // NullPointerException when it unboxes the null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Only showMessage keeps its first argument, so showMessage("Saved") is recorded as
            // "showMessage:Saved"; any other call records just its name, and tests count repeats
            // with Collections.frequency.
            calls.add(method.getName().equals("showMessage") ? "showMessage:" + args[0] : method.getName());
            return null;
        });
    }

    // Reads the ConnectivityManager from the Robolectric application and, through its shadow,
    // clears the active network info.
    private static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app sees itself offline for the rest of the test; nothing in
        // this class turns the network back on, so every step after a call to this runs offline.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void theOrgsAdminAddsBobAsARoomAdminAndIsToldItWorked() throws Exception {
        // Two more members of the signed-in org; the screen is then opened as the first of them,
        // not as the default user.
        server.addUser("13800000009", "Dan", "secret-9", SignedInUser.ORG_ID);
        server.addUser("13800000002", "Bob", "secret-2", SignedInUser.ORG_ID);
        switchTo("13800000009", "secret-9");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // startForOrg starts the screen through the host, so the intent is taken from the host's
        // shadow and passed to buildActivity to get the real screen with its extras.
        RoomAdminManagerActivity.startForOrg(host, SignedInUser.ORG_ID);
        RoomAdminManagerActivity admins = Robolectric.buildActivity(RoomAdminManagerActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView rows = admins.findViewById(R.id.admin_list);
        // Waits until the admin list's adapter has rows; before that there is nothing to tap.
        SignedInUser.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // A RecyclerView only creates child views once measured and laid out; without these two
        // calls getChildAt(0) would return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).findViewById(R.id.header_layout).performClick(); // "add an admin", then Bob picked
        // getNextStartedActivityForResult also holds the request code, and receiveResult has to be
        // given this same intent so the result is routed back to that request.
        Intent picker = shadowOf(admins).getNextStartedActivityForResult().intent;
        Intent picked = new Intent();
        // member() builds Bob's UserVo from the uid the server gave him, so the screen receives an
        // id the server knows.
        IntentWrapper.putExtra(picked, "userList", new ArrayList<>(Collections.singletonList(member("13800000002", "Bob"))));
        shadowOf(admins).receiveResult(picker, Activity.RESULT_OK, picked);
        String added = RuntimeEnvironment.getApplication().getString(R.string.meeting_room_add_admin_success_toast);
        // Success shows only as a toast, so the test polls the latest toast text until it matches
        // the app's own success string.
        SignedInUser.waitFor(() -> added.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theLastMeetingStaffMemberIsRemovedOnTheRoomSettingsTab() throws Exception {
        // Bob is added to the org, then saved straight through the repository as the only meeting
        // staff member; blockingAwait makes the save finish before the screen opens.
        server.addUser("13800000002", "Bob", "secret-2", SignedInUser.ORG_ID);
        MeetInviteMemberVo bob = new MeetInviteMemberVo();
        bob.setUid(server.userByPhone("13800000002").uid);
        bob.setName("Bob");
        MeetInviteRepository.getInstance().setMeetingNeedPerson2(SignedInUser.ORG_ID, Collections.singletonList(bob)).blockingAwait();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RoomIndexActivity.class)
                .putExtra("orgId", SignedInUser.ORG_ID).putExtra("position", 3);
        // The screen opens with the org id and a position extra; its settings fragment is looked
        // up below by its tag.
        RoomIndexActivity index = Robolectric.buildActivity(RoomIndexActivity.class, open).setup().get();
        // Lets the settings fragment load the staff list that was saved above before its row is
        // tapped.
        SignedInUser.awaitBackgroundWork();
        index.getSupportFragmentManager().findFragmentByTag("setting").getView().findViewById(R.id.meet_staff_layout).performClick();
        SignedInUser.waitFor(() -> shadowOf(index).peekNextStartedActivityForResult() != null);
        Intent picker = shadowOf(index).getNextStartedActivityForResult().intent; // Bob unticked: no one is picked
        // An empty result intent carries no userList, so the screen receives an empty selection.
        shadowOf(index).receiveResult(picker, Activity.RESULT_OK, new Intent());
        String saved = RuntimeEnvironment.getApplication().getString(R.string.edit_successful);
        // The toast holds the app's edit-successful string once the save has gone through.
        SignedInUser.waitFor(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
        // Reads the staff list back from the repository: it was one member before the screen ran,
        // so an empty list shows the removal reached storage.
        assertTrue(MeetInviteRepository.getInstance().getMeetingNeedPersons(SignedInUser.ORG_ID).blockingFirst().isEmpty());
    }

    @Test
    public void bookingARoomNeedsASubjectAndThenATime() {
        // A room built locally with only an id, a name and the org; the screen gets it as its
        // intent extra through startOrderRoom.
        RoomVo room = new RoomVo();
        room.setRoomId(3);
        room.setName("Room A");
        room.setOrgId(SignedInUser.ORG_ID);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The day start is taken from the server clock that AccountManager keeps, not from the
        // device clock.
        OrderRoomActivity.startOrderRoom(host, room, DateUtils.getDayStart(AccountManager.getInstance().getServerTime()), 1);
        OrderRoomActivity screen = Robolectric.buildActivity(OrderRoomActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        TextView submit = screen.findViewById(R.id.right_tv);
        // With the subject field still empty the submit text view is disabled.
        assertFalse(submit.isEnabled());
        ((EditText) screen.findViewById(R.id.content_et)).setText("Weekly sync");
        // Typing a subject is enough to enable it; no time has been picked yet.
        assertTrue(submit.isEnabled());
        submit.performClick();
        // The click's work runs on the main looper, and the toast exists only after the looper has
        // been idled.
        shadowOf(Looper.getMainLooper()).idle();
        // The screen's fixed prompt about the missing time is the latest toast.
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        // The screen stays open, so nothing was submitted.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aBookedRoomRefusesAClashingBookingUntilCancelled() throws Exception {
        List<RoomVo> rooms = AppDataManager.getInstance().getMeetingRoomSource()
                .listRoomsPage(SignedInUser.ORG_ID, 1, 20, 0).blockingFirst();
        // The org's data on the server holds exactly two rooms; the later tests depend on this
        // count.
        assertEquals(2, rooms.size());
        // Midnight by getDayStart, plus two days (2 × 86400000 ms), plus ten hours (10 × 3600000
        // ms); invite() adds one hour, so the booking covers 10:00 to 11:00 on that day.
        long begin = DateUtils.getDayStart(System.currentTimeMillis()) + 2 * 86400000L + 10 * 3600000L;
        MeetInviteSubmitPresenter presenter = new MeetInviteSubmitPresenter();
        presenter.attachView(screen(MeetInviteView.class));
        // The first booking meets no other, so the presenter goes straight on to onSubmitFinished.
        presenter.submit(invite(rooms.get(0), "Weekly sync", begin), true, 0);
        SignedInUser.waitFor(() -> calls.contains("onSubmitFinished"));

        // Cleared so that the next wait cannot be satisfied by calls left from the first booking.
        calls.clear();
        // Starts 1800000 ms (30 minutes) after the first and lasts an hour: 10:30 to 11:30
        // overlaps 10:00 to 11:00 in the same room.
        MeetInviteVo clash = invite(rooms.get(0), "Planning", begin + 1800000L);
        presenter.submit(clash, true, 0);
        // Sent again with true, the presenter does not book but reports the overlap through
        // showRoomConflict.
        SignedInUser.waitFor(() -> calls.contains("showRoomConflict")); // the screen asks whether to go on
        // Resubmitted with false, the server's refusal reaches the screen as a message holding the
        // app's time-clash string.
        presenter.submit(clash, false, 0);
        SignedInUser.waitFor(() -> calls.contains("showMessage:" + RuntimeEnvironment.getApplication().getString(R.string.meeting_room_book_time_clash)));

        List<BookRoomVo> mine = AppDataManager.getInstance().getMeetingRoomSource().listBookRooms(SignedInUser.ORG_ID).blockingFirst();
        // The first of the user's bookings is still the first subject, so the clashing invite was
        // not stored in its place.
        assertEquals("Weekly sync", mine.get(0).getPurpose());
        calls.clear();
        MyBookRoomPresenter detail = new MyBookRoomPresenter(SignedInUser.ORG_ID);
        detail.attachView(screen(MyBookRoomView.class));
        detail.loadMyBookRoom(mine.get(0).getBid());
        // the cache's answer, then the server's, which the cache keeps before it is shown
        SignedInUser.waitFor(() -> Collections.frequency(calls, "showMyBookRoom") == 2);
        detail.cancelBooking(SignedInUser.ORG_ID, mine.get(0).getBid());
        SignedInUser.waitFor(() -> calls.contains("onCancelSuccess"));
        // The locally stored booking row, looked up by its id with unique(), is flagged as
        // cancelled, not deleted.
        assertTrue(ServiceLocator.getInstance().getDaoSession().getBookMeetingRoomEntityDao().queryBuilder()
                .where(BookMeetingRoomEntityDao.Properties.Bid.eq(mine.get(0).getBid())).unique().getIsCanceled());
        // After cancelling, the org's list of current bookings comes back empty.
        assertTrue(AppDataManager.getInstance().getMeetingRoomSource().listBookRooms(SignedInUser.ORG_ID).blockingFirst().isEmpty());
    }

    @Test
    public void theBookingHistoryAsksForItsNextPageAgainAfterOneFailed() throws Exception {
        // The first of the org's rooms, used for every booking below.
        RoomVo room = AppDataManager.getInstance().getMeetingRoomSource().listRoomsPage(SignedInUser.ORG_ID, 1, 20, 0).blockingFirst().get(0);
        MeetInviteSubmitPresenter presenter = new MeetInviteSubmitPresenter();
        presenter.attachView(screen(MeetInviteView.class));
        // Ten hours into the day two days ahead, as in the clash test.
        long begin = DateUtils.getDayStart(System.currentTimeMillis()) + 2 * 86400000L + 10 * 3600000L;
        // Booking i runs from begin + i hours for one hour, so i = 1 covers 11:00 to 12:00 and i =
        // 8 covers 18:00 to 19:00; neighbours touch but never overlap, so no submit hits a clash.
        for (int i = 1; i <= 8; i++) { // more rows than the screen shows
            // A final copy of i for the lambda; the wait needs onSubmitFinished to have come
            // exactly this many times before the next submit starts, so submits never run side by
            // side.
            int made = i;
            presenter.submit(invite(room, "Sync " + i, begin + i * 3600000L), true, 0);
            SignedInUser.waitFor(() -> Collections.frequency(calls, "onSubmitFinished") == made);
        }
        // Every booking is cancelled through the data source, each cancel finished before the
        // next; the history screen is opened only afterwards.
        for (BookRoomVo booking : AppDataManager.getInstance().getMeetingRoomSource().listBookRooms(SignedInUser.ORG_ID).blockingFirst()) {
            AppDataManager.getInstance().getMeetingRoomSource().cancelBooking(SignedInUser.ORG_ID, booking.getBid()).blockingAwait();
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HistoryActivity.start(host, 1);
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView rows = history.findViewById(R.id.recycler_view);
        // The history shows all eight cancelled bookings before the list is scrolled.
        SignedInUser.waitFor(() -> rows.getAdapter().getItemCount() == 8);
        assertAsksAgainAfterAFailedPage(rows);
    }

    @Test
    public void theRoomListAsksForItsNextPageAgainAfterOneFailed() throws Exception {
        RoomVo room = AppDataManager.getInstance().getMeetingRoomSource().listRoomsPage(SignedInUser.ORG_ID, 1, 20, 0).blockingFirst().get(0);
        // Saving the first room again 18 times: added to the org's existing two, that is 20 rooms,
        // one full page.
        for (int i = 0; i < 18; i++) { // with the org's two, a full page of 20
            AppDataManager.getInstance().getMeetingRoomSource().saveRoom(SignedInUser.ORG_ID, room).blockingFirst();
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RoomIndexActivity.class).putExtra("orgId", SignedInUser.ORG_ID);
        RoomIndexActivity index = Robolectric.buildActivity(RoomIndexActivity.class, open).setup().get();
        // The room list sits in the fragment tagged "room" inside RoomIndexActivity.
        RecyclerView rows = index.getSupportFragmentManager().findFragmentByTag("room").getView().findViewById(R.id.room_list);
        // A full first page must be shown before the test scrolls to its end.
        SignedInUser.waitFor(() -> rows.getAdapter().getItemCount() == 20);
        assertAsksAgainAfterAFailedPage(rows);
    }

    /** Offline, the list scrolled to its end: the next page fails with a message; at the end again, it is asked for again. */
    private static void assertAsksAgainAfterAFailedPage(RecyclerView rows) throws Exception {
        // Offline first, so the request for the next page is sure to fail.
        goOffline();
        // The toast count is taken before scrolling so that toasts shown earlier in the test are
        // not counted.
        int toasts = ShadowToast.shownToastCount();
        // A scroll far longer than the list brings its last row into view, which is what sets off
        // loading the next page.
        rows.scrollBy(0, 100000);
        // One more toast means the failed page was reported.
        SignedInUser.waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
        // Scrolling back up and down again reaches the end once more; a second toast shows the
        // list asked again and did not stop asking after the failure.
        rows.scrollBy(0, -100000);
        rows.scrollBy(0, 100000);
        SignedInUser.waitFor(() -> ShadowToast.shownToastCount() == toasts + 2);
    }

    @Test
    public void theRoomFiltersHoursMoveToTheDayPickedAfterThem() throws Exception {
        List<RoomVo> rooms = AppDataManager.getInstance().getMeetingRoomSource()
                .listRoomsPage(SignedInUser.ORG_ID, 1, 20, 0).blockingFirst();
        // Tomorrow's start, taken from the server clock plus one day.
        long tomorrow = DateUtils.getDayStart(AccountManager.getInstance().getServerTime() + 86400000L);
        // Adding 36 hours to tomorrow's start lands in the middle of the following day even if a
        // day has 23 or 25 hours, so getDayStart gives the start of the day after tomorrow.
        long dayAfter = DateUtils.getDayStart(tomorrow + 36 * 3600000L);
        MeetInviteSubmitPresenter presenter = new MeetInviteSubmitPresenter();
        presenter.attachView(screen(MeetInviteView.class));
        presenter.submit(invite(rooms.get(0), "Weekly sync", dayAfter + 10 * 3600000L), true, 0); // the first room, the day after tomorrow 10:00-11:00
        SignedInUser.waitFor(() -> calls.contains("onSubmitFinished"));

        Intent open = new Intent(RuntimeEnvironment.getApplication(), RoomIndexActivity.class).putExtra("orgId", SignedInUser.ORG_ID);
        RoomIndexActivity index = Robolectric.buildActivity(RoomIndexActivity.class, open).setup().get();
        // Lets the fragments be created and their views attached before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View list = index.getSupportFragmentManager().findFragmentByTag("room").getView();
        RecyclerView shown = list.findViewById(R.id.room_list);
        list.findViewById(R.id.date_filter_layout).performClick(); // tomorrow
        ((DateTimePickerDialog) ShadowDialog.getLatestDialog()).onTimeSelected(tomorrow);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewById(R.id.condition_filter_layout).performClick(); // the filter: 10:00 to 11:00
        // The filter screen is started plainly, not for a result; its result is relayed by hand
        // below.
        Intent filtering = shadowOf(index).getNextStartedActivity();
        BaseFilterActivity filter = Robolectric.buildActivity(BaseFilterActivity.class, filtering).setup().get();
        RecyclerView groups = filter.findViewById(R.id.recycler_view_filter);
        // The filter's group list is laid out so its first row, holding the begin and end fields,
        // exists.
        groups.measure(0, 0);
        groups.layout(0, 0, 1080, 1920);
        groups.getChildAt(0).findViewById(R.id.tv_begin_date).performClick();
        ((DateTimePickerDialog) ShadowDialog.getLatestDialog()).onTimeSelected(tomorrow + 10 * 3600000L);
        shadowOf(Looper.getMainLooper()).idle();
        groups.getChildAt(0).findViewById(R.id.tv_end_date).performClick();
        ((DateTimePickerDialog) ShadowDialog.getLatestDialog()).onTimeSelected(tomorrow + 11 * 3600000L);
        shadowOf(Looper.getMainLooper()).idle();
        filter.findViewById(R.id.cb_filter_confirm).performClick();
        // The filter screen's own result code and intent are delivered to the room index as the
        // answer to the intent that started it.
        shadowOf(index).receiveResult(filtering, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        SignedInUser.waitFor(() -> shown.getAdapter().getItemCount() == 2); // both free tomorrow

        // Only the date is picked again; the hours set in the filter are kept and apply to the new
        // day.
        list.findViewById(R.id.date_filter_layout).performClick(); // the day after: the same hours, when the first is booked
        ((DateTimePickerDialog) ShadowDialog.getLatestDialog()).onTimeSelected(dayAfter);
        // On that day the first room is booked from 10:00 to 11:00, so only one room is left in
        // the list.
        SignedInUser.waitFor(() -> shown.getAdapter().getItemCount() == 1);
    }

    // Builds a one-hour invite (3600000 ms) for the room, with the room's org used both as the
    // room's org and as the invite's org.
    static MeetInviteVo invite(RoomVo room, String subject, long begin) {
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

    /**
     * Signs in as another user of the stand-in, in the org: signIn waits for what the last user's
     * app still does, then signs out as the app does (its session and stores cleared).
     */
    static void switchTo(String phone, String password) throws Exception {
        // Idles the main looper so screens of the user being signed out finish their pending work
        // under that user.
        shadowOf(Looper.getMainLooper()).idle(); // what the signed-in user's screens still had to do
        SignedInUser.signIn(phone, password);
        // The org is set again after sign-in, so the new user's calls go to the shared org.
        AccountManager.getInstance().setCurrentOrgId(SignedInUser.ORG_ID);
    }

    /** Ann posts "Hello team" to the circle; Bob likes it and comments "Welcome!"; Ann is signed in again. */
    private void annPostsAndBobLikesAndComments() throws Exception {
        // Bob must exist in the org before anyone signs in as him.
        server.addUser("13800000002", "Bob", "secret-2", SignedInUser.ORG_ID);
        AccountManager.getInstance().setCurrentOrgId(SignedInUser.ORG_ID);
        // Posted as the default user, Ann.
        postToCircle("Hello team");

        switchTo("13800000002", "secret-2");
        CircleRepositoryImpl circle = CircleRepositoryImpl.getInstance();
        // The post just made is the first feed in Bob's refresh; the assert on its text checks
        // that before liking it.
        FeedVO posted = circle.pullRefresh().blockingFirst().getFeedVOS().get(0);
        assertEquals("Hello team", posted.getFeedVO().getContent());
        // One like and one comment from Bob; they make up the two new messages that the tests
        // built on this helper expect Ann to see.
        circle.setThumbup(posted.getFeedId(), true).blockingAwait();
        CommentVO comment = new CommentVO();
        comment.setFeedId(posted.getFeedId());
        comment.setContent("Welcome!");
        circle.sendComment(comment).blockingFirst();

        // Back to the default user and her password, so the test goes on as the author.
        switchTo(SignedInUser.PHONE, "secret");
    }

    @Test
    public void circlePostsReachTheOtherMemberAndHisLikeAndCommentReachTheAuthor() throws Exception {
        annPostsAndBobLikesAndComments();
        // A fresh pull as Ann carries the post and also the count of new messages addressed to
        // her.
        PullRefreshVo refresh = CircleRepositoryImpl.getInstance().pullRefresh().blockingFirst();
        FeedVO hello = refresh.getFeedVOS().get(0);
        assertEquals("Hello team", hello.getFeedVO().getContent());
        // The like users and the comments come back with the feed itself.
        assertEquals("Bob", hello.getLikeUsers().get(0).getName());
        assertEquals("Welcome!", hello.getCommentList().get(0).getContent());
        // Two: Bob's like plus Bob's comment.
        assertEquals(2, refresh.getNewMessageVO().getNewMsgCount());
    }

    @Test
    public void theCirclesNewMessageRowIsGoneOnceItsMessagesAreRead() throws Exception {
        annPostsAndBobLikesAndComments();

        // Ann's circle heads its posts with "2 new messages"; a tap lists them, and she goes back
        WorkCircleActivity screen = Robolectric.buildActivity(WorkCircleActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // laidOut gives the list a 1080 × 6000 px frame so every row is bound; the wait repeats
        // the layout until the row's text appears.
        SignedInUser.waitFor(() -> texts(laidOut(list), new ArrayList<>()).contains("2 new messages"));
        // The first ll_container found in the list is the new-message row that heads the posts.
        list.findViewById(R.id.ll_container).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        CircleMessageActivity messages = Robolectric.buildActivity(CircleMessageActivity.class, opened).setup().get();
        RecyclerView rows = messages.findViewById(R.id.recycler_view);
        // The message screen lists both of Bob's actions.
        SignedInUser.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        messages.findViewById(R.id.back).performClick();
        // The message screen's result code is handed back to the circle with no data intent.
        shadowOf(screen).receiveResult(opened, shadowOf(messages).getResultCode(), null);
        // Marking the messages read runs in the background; the circle is reopened only after it
        // ends.
        SignedInUser.awaitBackgroundWork();

        // reopened, the circle shows the post without the row
        RecyclerView again = Robolectric.buildActivity(WorkCircleActivity.class).setup().get().findViewById(R.id.rv_list);
        SignedInUser.waitFor(() -> texts(laidOut(again), new ArrayList<>()).contains("Hello team"));
        // Read from the rows laid out during the wait just above.
        List<String> shown = texts(again, new ArrayList<>());
        // endsWith catches a new-message row with any count, not just two; the shown texts go into
        // the failure message.
        assertFalse(shown.toString(), shown.stream().anyMatch(text -> text.endsWith("new messages")));
    }

    @Test
    public void aMemberRestrictedFromTheOrgsCircleIsToldThatHeMayNotReadIt() throws Exception {
        // addUser returns Bob's id as a string, which is what the restrict list takes.
        String bob = server.addUser("13800000002", "Bob", "secret-2", SignedInUser.ORG_ID);
        // Ann puts Bob on Acme's restrict list: his circle tells him that he may not read it
        AccountManager.getInstance().setCurrentOrgId(SignedInUser.ORG_ID);
        // Bob's id goes into the first list and the second list stays empty; setShield runs as the
        // default user in the current org.
        OrgSettingsRepository.getInstance().setShield(new ArrayList<>(List.of(bob)), new ArrayList<>()).blockingAwait();
        switchTo("13800000002", "secret-2");
        // Clears anything recorded while signing in as Bob.
        calls.clear();
        FeedPresenter feeds = new FeedPresenter();
        feeds.attachView(screen(FeedView.class));
        // The presenter asks the server about the signed-in user and calls showNoPermission once
        // the answer shows Bob is restricted.
        feeds.checkUserStatus();
        SignedInUser.waitFor(() -> calls.contains("showNoPermission"));
    }

    private void postToCircle(String text) throws Exception {
        // Cleared first so that the wait below cannot match an onDataRefreshed left from an
        // earlier post.
        calls.clear();
        SpeakFreePublisher publisher = new SpeakFreePublisher();
        publisher.attachView(screen(CircleHomeView.class));
        SpeakFreeVO post = new SpeakFreeVO();
        post.setContent(text);
        // Posts as whoever is signed in, into the current org.
        publisher.send(post);
        SignedInUser.waitFor(() -> calls.contains("onDataRefreshed"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void annsOwnPostsStayInAcmesCircleWhenSheReopensItAndAfterASwitchToGlobexWhoseCircleShowsOnlyItsOwn() throws Exception {
        // The server's record of the default user gains org 8, so she belongs to two orgs.
        server.userByPhone(SignedInUser.PHONE).orgIds.add(8L); // Ann is in Acme and in Globex
        server.addUser("13800000003", "Carol", "secret-3", 8L);
        // Signed in as Carol, who only belongs to org 8, and posting there.
        switchTo("13800000003", "secret-3");
        AccountManager.getInstance().setCurrentOrgId(8L);
        postToCircle("Board meets Monday");
        // Back to the default user, whose current org is the shared org again after switchTo.
        switchTo(SignedInUser.PHONE, "secret");

        WorkCircleActivity circle = Robolectric.buildActivity(WorkCircleActivity.class).setup().get();
        // Text only, through the real circle screen and publisher.
        publish(circle, "Hello team", false);
        // A second post with a picture added through the album.
        publish(circle, "Our office", true);
        // Newest first: the post made second is shown on top.
        assertShows(circle, "Our office", "Hello team");
        circle.finish();
        // A new circle screen shows the same two posts in the same order after the first one was
        // finished.
        assertShows(Robolectric.buildActivity(WorkCircleActivity.class).setup().get(), "Our office", "Hello team");
        // Switches org by tapping its name in the org picker, the same helper the contacts tests
        // use.
        ContactsJobsTest.tapOrg(Robolectric.buildActivity(SelectOrgActivity.class).setup().get().findViewById(R.id.select_list), "Globex");
        // The other org's circle holds only Carol's post, so the default user's posts do not leak
        // across orgs.
        assertShows(Robolectric.buildActivity(WorkCircleActivity.class).setup().get(), "Board meets Monday");
        ContactsJobsTest.tapOrg(Robolectric.buildActivity(SelectOrgActivity.class).setup().get().findViewById(R.id.select_list), "Acme");
        // After switching back, the first org's two posts show again in the same order.
        assertShows(Robolectric.buildActivity(WorkCircleActivity.class).setup().get(), "Our office", "Hello team");
    }

    /** Ann's post through the circle's "+" and the publisher, a picture added through its grid's "+" cell. */
    private static void publish(WorkCircleActivity circle, String text, boolean picture) throws Exception {
        // The circle's add button starts the publisher, which is taken from the circle's shadow.
        circle.findViewById(R.id.add_circle).performClick();
        Intent opened = shadowOf(circle).getNextStartedActivity();
        PublishWCActivity publisher = Robolectric.buildActivity(PublishWCActivity.class, opened).setup().get();
        ((EditText) publisher.findViewById(R.id.content_et)).setText(text);
        if (picture) {
            RecyclerView grid = publisher.findViewById(R.id.pic_recycler_view);
            // Idles so the picture grid shows its "+" cell before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            View add = grid.getChildAt(0);
            // A non-zero height shows the cell was laid out, so the click below reaches a real
            // cell.
            assertTrue(add != null && add.getHeight() > 0);
            add.performClick();
            shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list)).performItemClick(0); // from the album
            File file = File.createTempFile("office", ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // A real 40 × 30 JPEG is written, so the publisher has a picture it can decode.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            MultiItem chosen = new MultiItem();
            chosen.setTitle(file.getPath());
            // The album's answer goes to the intent the publisher started, as a list under
            // "bitmapUrls" whose MultiItem title is the file's path.
            shadowOf(publisher).receiveResult(shadowOf(publisher).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().putParcelableArrayListExtra("bitmapUrls", new ArrayList<>(List.of(chosen))));
            // Two cells: the picture, then the "+" cell.
            SignedInUser.waitFor(() -> grid.getAdapter().getItemCount() == 2);
        }
        publisher.findViewById(R.id.right_tv).performClick();
        // The publisher finishes once the post has gone out.
        SignedInUser.waitFor(publisher::isFinishing);
        // Its result code is relayed to the circle as the answer to the intent that opened it.
        shadowOf(circle).receiveResult(opened, shadowOf(publisher).getResultCode(), null);
    }

    @Test
    public void aPickedPictureDeletedBeforeItIsReadDoesNotHoldBackTheOtherOneOnThePost() throws Exception {
        WorkCircleActivity circle = Robolectric.buildActivity(WorkCircleActivity.class).setup().get();
        circle.findViewById(R.id.add_circle).performClick();
        PublishWCActivity publisher = Robolectric.buildActivity(PublishWCActivity.class, shadowOf(circle).getNextStartedActivity()).setup().get();
        RecyclerView grid = publisher.findViewById(R.id.pic_recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        // The grid's first cell is its "+" cell at this point.
        grid.getChildAt(0).performClick();
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list)).performItemClick(0); // from the album
        // the first picture was deleted from the phone after it was picked, the second is a photo
        File deleted = File.createTempFile("deleted", ".jpg");
        // The temp file is created and then deleted at once, so its path names a file that no
        // longer exists.
        assertTrue(deleted.delete());
        MultiItem unreadable = new MultiItem();
        unreadable.setTitle(deleted.getPath());
        File file = File.createTempFile("office", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MultiItem photo = new MultiItem();
        photo.setTitle(file.getPath());
        // The missing picture comes first and the readable photo second, in the same result.
        shadowOf(publisher).receiveResult(shadowOf(publisher).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("bitmapUrls", new ArrayList<>(List.of(unreadable, photo))));
        // the pictures come onto the post's grid (before the "+" cell)
        SignedInUser.waitFor(() -> grid.getAdapter().getItemCount() > 1);
    }

    @Test
    public void aTapOnTheFirstCommentOfAPostWithNoLikesRepliesToItsAuthor() throws Exception {
        server.addUser("13800000002", "Bob", "secret-2", SignedInUser.ORG_ID);
        AccountManager.getInstance().setCurrentOrgId(SignedInUser.ORG_ID);
        postToCircle("Hello team");
        switchTo("13800000002", "secret-2");
        CircleRepositoryImpl circle = CircleRepositoryImpl.getInstance();
        // Bob pulls the circle; the post just made is the first feed.
        FeedVO posted = circle.pullRefresh().blockingFirst().getFeedVOS().get(0);
        CommentVO comment = new CommentVO();
        comment.setFeedId(posted.getFeedId());
        comment.setContent("Welcome!");
        // Bob comments but does not like, so the post has no likes when Ann opens it.
        circle.sendComment(comment).blockingFirst();
        switchTo(SignedInUser.PHONE, "secret");

        // Ann opens her post, which no one has liked, and taps Bob's comment: she writes a reply to him
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class).putExtra("feedId", posted.getFeedId());
        CircleDetailActivity detail = Robolectric.buildActivity(CircleDetailActivity.class, opened).setup().get();
        RecyclerView list = detail.findViewById(R.id.rv_detail);
        // The comment's text must be bound and laid out before its row can be found.
        SignedInUser.waitFor(() -> findText(laidOut(list), "Welcome!") != null);
        View row = findText(list, "Welcome!");
        // Walks up from the text view to the comment row's root, the view with the click listener;
        // if rl_root were not an ancestor the loop would reach the top of the tree and fail.
        while (row.getId() != R.id.rl_root) {
            row = (View) row.getParent();
        }
        row.performClick();
        // 500 ms of main-looper time for the work the click posts, such as setting the input's
        // hint.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        EditText box = detail.findViewById(R.id.et_comment);
        // The hint is the reply string formatted with the comment author's name, so the reply is
        // aimed at Bob.
        assertEquals(detail.getString(R.string.circle_reply_other, "Bob"), String.valueOf(box.getHint()));
        // The input box itself stays empty; only its hint names the author.
        assertEquals("", box.getText().toString());
    }

    @Test
    public void aLikeUndoneOnAPostIsGoneFromItsCopyReadOffline() throws Exception {
        AccountManager.getInstance().setCurrentOrgId(SignedInUser.ORG_ID);
        postToCircle("Hello team");
        // The post just made, as the server returns it, is what the presenter toggles.
        FeedVO posted = CircleRepositoryImpl.getInstance().pullRefresh().blockingFirst().getFeedVOS().get(0);
        // Ann likes her post and takes the like back
        FeedPresenter feeds = new FeedPresenter();
        feeds.attachView(screen(FeedView.class));
        // Two taps: the first likes the post and the second takes the like back, each waiting for
        // its own notifyItemChanged2 after the list is cleared.
        for (int tap = 1; tap <= 2; tap++) {
            calls.clear();
            feeds.toggleLike(posted, 0);
            SignedInUser.waitFor(() -> calls.contains("notifyItemChanged2"));
        }
        // Offline, the next pull can only answer from the locally kept copy of the feeds.
        goOffline();
        FeedVO kept = CircleRepositoryImpl.getInstance().pullRefresh().blockingFirst().getFeedVOS().get(0);
        // The kept copy shows zero likes and an empty like list, so the undo reached local storage
        // as well.
        assertEquals(0, kept.getLikeNum());
        assertEquals(Collections.emptyList(), kept.getLikeUsers());
    }

    @Test
    public void aPictureDraggedOnThePostsGridIsDrawnAsBeforeOnceLetGo() throws Exception {
        WorkCircleActivity circle = Robolectric.buildActivity(WorkCircleActivity.class).setup().get();
        circle.findViewById(R.id.add_circle).performClick();
        PublishWCActivity publisher = Robolectric.buildActivity(PublishWCActivity.class, shadowOf(circle).getNextStartedActivity()).setup().get();
        RecyclerView grid = publisher.findViewById(R.id.pic_recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        grid.getChildAt(0).performClick();
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list)).performItemClick(0); // from the album
        File file = File.createTempFile("office", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MultiItem photo = new MultiItem();
        photo.setTitle(file.getPath());
        shadowOf(publisher).receiveResult(shadowOf(publisher).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("bitmapUrls", new ArrayList<>(List.of(photo))));
        // The picture and the "+" cell are both in the grid.
        SignedInUser.waitFor(() -> grid.getAdapter().getItemCount() == 2);
        // Lets the grid lay out the new cell before its position is read.
        shadowOf(Looper.getMainLooper()).idle();

        // a long press on the picture picks it up, enlarged; let go, it is drawn as before
        View picture = grid.getChildAt(0);
        // The centre of the picture in the grid's own coordinates, which is what the grid's touch
        // events use.
        float x = picture.getX() + picture.getWidth() / 2f, y = picture.getY() + picture.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent; holding it for the second of looper time below exceeds the
        // platform's long-press timeout, which starts the drag.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Picked up, the picture is scaled to 1.1.
        assertEquals(1.1f, picture.getScaleX(), 0.01f);
        // The UP event keeps the same down time, so it ends the same gesture.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // A second of looper time lets the drop animation finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Scale and alpha are both back to 1.
        assertEquals(1f, picture.getScaleX(), 0.01f);
        assertEquals(1f, picture.getAlpha(), 0.01f);
    }

    @Test
    public void aPostsGridShownAgainForAnotherPostDrawsTheVideoMarkOnlyOnItsVideo() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Built with no attribute set, straight from code.
        NineGridView grid = new NineGridView(host, null);
        // Gson fills the ImageVO from JSON, so the video flag is set without a setter.
        ImageVO video = new Gson().fromJson("{\"video\":true,\"url\":\"http://f/v.jpg\"}", ImageVO.class);
        ImageVO picture = new Gson().fromJson("{\"url\":\"http://f/p.jpg\"}", ImageVO.class);
        // as a reused row of the circle shows a post with a video, then one with a picture, then the video again
        grid.setAdapter(new FeedNineGridAdapter(host, List.of(video)));
        // The video's cell is not a plain SimpleDraweeView.
        assertFalse(grid.getChildAt(0) instanceof SimpleDraweeView);
        grid.setAdapter(new FeedNineGridAdapter(host, List.of(picture)));
        // A picture's cell is a SimpleDraweeView, so the same grid changed the kind of cell it
        // shows when given a new adapter.
        assertTrue(grid.getChildAt(0) instanceof SimpleDraweeView);
        grid.setAdapter(new FeedNineGridAdapter(host, List.of(video)));
        // Back to the video post, the grid again shows a cell without the picture view.
        assertFalse(grid.getChildAt(0) instanceof SimpleDraweeView);
        // One item means one child: the earlier cells were removed, not kept beside the new one.
        assertEquals(1, grid.getChildCount());
    }

    /** The posts' texts that the circle's list shows, in order, once its answer has come. */
    private static void assertShows(WorkCircleActivity circle, String... posts) throws Exception {
        // Filled again on each poll, so each check sees only the current rows.
        List<String> shown = new ArrayList<>();
        RecyclerView list = circle.findViewById(R.id.rv_list);
        SignedInUser.waitFor(() -> {
            shown.clear();
            // Only rows already attached are read; this helper does not lay the list out itself.
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView content = list.getChildAt(i).findViewById(R.id.tv_content);
                // Rows without tv_content, such as a heading row, are skipped.
                if (content != null) {
                    shown.add(content.getText().toString());
                }
            }
            // Exact order and count must match, so an extra or misplaced post fails the wait.
            return shown.equals(Arrays.asList(posts));
        });
    }

    @Test
    public void enteringASignPointSignsInFromTheBackgroundButLeavingOrAnotherPointDoesNot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // What the sign-times sync and the auto-sign org fetch leave behind.
        SignArea area = new SignArea();
        // The valid range is 200, with one sign point built with id 5, which is the customId the
        // proximity intents below match against.
        area.setValidRange(200);
        area.setSignPoints(Collections.singletonList(area.new SignPoint(5, 30.25, 120.16, "HQ", "1 Main St")));
        // Stored under the same preference keys the sign-in sync would use, so the receiver finds
        // an area, an org and a time.
        PrefsHelper.getInstance().putObject("sign_addr_info", area);
        PrefsHelper.getInstance().putLong2("back_auto_sign_org_id", SignedInUser.ORG_ID);
        // 123456 is stored here so that its later appearance under back_auto_sign_time shows which
        // stored time was used.
        PrefsHelper.getInstance().putLong2("back_auto_sign_current_time", 123456L);
        // Offline, nothing reaches the server during the sign.
        goOffline();

        // The sign alarm goes off: the sign points become geofences.
        app.sendBroadcast(new Intent("com.belrebex.qoffice.biz.sign.AUTO_SIGN_ACTION").setPackage(app.getPackageName()).putExtra("op_type", 1));
        // Broadcasts are delivered on the main looper, so it is idled before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // Leaving point 5 and entering point 9, which is not among the stored sign points.
        app.sendBroadcast(proximity("5", false));
        app.sendBroadcast(proximity("9", true));
        shadowOf(Looper.getMainLooper()).idle();
        // Neither broadcast stored a sign time; the preference still reads its default of 0.
        assertEquals(0L, PrefsHelper.getInstance().getLongWithDefault("back_auto_sign_time", 0L));

        // Entering point 5, the stored sign point.
        app.sendBroadcast(proximity("5", true));
        shadowOf(Looper.getMainLooper()).idle();
        // The stored 123456 is now recorded as the sign time.
        assertEquals(123456L, PrefsHelper.getInstance().getLongWithDefault("back_auto_sign_time", 0L));
    }

    @Test
    public void theOrgsSignPointsComeDownAndAnAutoSignThereIsTaken() throws Exception {
        // Both location permissions are granted first, as the auto-sign checks below run with
        // location access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // Fetches the org's sign times and points from the server and stores them under
        // "sign_addr_info".
        AutoSignManager.getInstance().syncSignTimes(SignedInUser.ORG_ID).blockingAwait();
        // Reads the stored area back through the same preference key.
        SignArea area = PrefsHelper.getInstance().getGenericObject("sign_addr_info", SignArea.class);
        SignArea.SignPoint hq = area.getSignPoints().get(0);
        assertEquals("HQ", hq.getName());

        // The first value backAutoSign emits for that point is 0.
        assertEquals(0, (int) AutoSignManager.getInstance().backAutoSign(SignedInUser.ORG_ID, hq).blockingFirst());
    }

    private static Intent proximity(String customId, boolean entering) {
        // Built like a proximity alert: an explicit broadcast carrying the point's customId and
        // LocationManager's entering flag.
        return new Intent("com.belrebex.qoffice.PROXIMITY_ACTION").setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("customId", customId).putExtra(LocationManager.KEY_PROXIMITY_ENTERING, entering);
    }

    @Test
    public void deletingASalaryNoteTellsTheScreenAndOfflineDetailShowsAMessage() throws Exception {
        // Note id 9 in the signed-in org, with a proxy screen recording the presenter's calls.
        WageDetailPresenter presenter = new WageDetailPresenter(SignedInUser.ORG_ID, 9L, screen(WageDetailView.class));
        presenter.deleteWage();
        // The delete's success reaches the screen as onDeleteSuccess.
        SignedInUser.waitFor(() -> calls.contains("onDeleteSuccess"));

        calls.clear();
        goOffline();
        // Offline, loading the detail cannot reach the server.
        presenter.loadDetail();
        // hideLoading marks the end of the load.
        SignedInUser.waitFor(() -> calls.contains("hideLoading"));
        // No detail was shown from the failed load.
        assertFalse(calls.contains("showDetail"));
        // The message must hold more than the "showMessage:" prefix, so an empty text would fail;
        // the recorded calls go into the failure message.
        assertTrue(calls.toString(), calls.stream().anyMatch(c -> c.startsWith("showMessage:") && c.length() > "showMessage:".length()));
    }

    @Test
    public void leavingTheSalaryNoteWhileItsDeleteRunsLeavesTheScreenAlone() throws Exception {
        com.belrebex.qoffice.salarynote.SalaryNoteGateway notes = AppDataManager.getInstance().getSalaryNoteSource();
        // The first salary note's real id from the data source.
        long id = notes.getSalaryList().blockingFirst().get(0).getId();
        WageDetailPresenter presenter = new WageDetailPresenter(SignedInUser.ORG_ID, id, screen(WageDetailView.class));
        // unhandledErrorsOf runs the block and returns the errors it collected; the assert needs
        // that list to be empty.
        assertEquals(new ArrayList<>(), SignedInUser.unhandledErrorsOf(() -> {
            presenter.deleteWage();
            presenter.release(); // the screen is destroyed before the answer
        }));
        // Released before the answer, the presenter does not call the screen.
        assertFalse(calls.contains("onDeleteSuccess"));
        // The delete still reached the server: the note list is now empty.
        assertTrue(notes.getSalaryList().blockingFirst().isEmpty());
    }

    @Test
    public void theCertificateFormGetsItsDownloadHandleThenStopsAtTheHiddenCaAddress() throws Exception {
        // Port 0 lets the CA server take any free port.
        CaStubServer ca = new CaStubServer(0);
        try {
            // Registers the CA server's own address under the service name "XA_IP".
            ca.putServiceIp("XA_IP", ca.address());
            // The IMS SDK is pointed at the CA server's address before the screen opens.
            IMSSdk.initialization(RuntimeEnvironment.getApplication(), ca.address(), "attestationplatform_new", null);
            AccountManager.getInstance().setCurrentOrgId(SignedInUser.ORG_ID);
            SignatureRegisterActivity screen = Robolectric.buildActivity(SignatureRegisterActivity.class).setup().get();
            screen.findViewById(R.id.btn_send_msg).performClick();
            // The send button asks the server for a check code; the wait ends once the server
            // holds one for the signed-in user.
            SignedInUser.waitFor(() -> SignatureService.checkCodeFor(server, AccountManager.getInstance().getUid()) != null);
            ((EditText) screen.findViewById(R.id.edt_name)).setText("Alice");
            ((EditText) screen.findViewById(R.id.edt_identity_number)).setText("110101199001011234");
            ((EditText) screen.findViewById(R.id.edt_phone_number)).setText(SignedInUser.PHONE);
            // a wrong code is refused with the service's message
            ((EditText) screen.findViewById(R.id.edt_check_code)).setText("x");
            screen.findViewById(R.id.btn_register).performClick();
            // The wrong code is refused, and the refusal's fixed text shows as the toast.
            SignedInUser.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
            ((EditText) screen.findViewById(R.id.edt_check_code)).setText(SignatureService.checkCodeFor(server, AccountManager.getInstance().getUid()));
            screen.findViewById(R.id.btn_register).performClick();
            // The download handle comes from the signature service; the certificate request's address
            // starts with a string that InfosecCert hides ("" + CA_HOST + "/YunDun/api/requestCert"),
            // so the request can't go out and the screen stays open with its message.
            SignedInUser.waitFor(() -> "证书下载失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
            // The screen stays open after the failure.
            assertFalse(screen.isFinishing());
        } finally {
            // Stopped in finally, so its port is closed even when a wait or assert fails.
            ca.stop();
        }
    }

    /** The system's picture store, as the gallery keeps it: each inserted row (Robolectric has none for "media"). */
    public static class PictureStore extends ContentProvider {
        /**
         * Every inserted row in order of arrival; copy-on-write, so an insert from another thread
         * cannot break a reader.
         */
        final List<ContentValues> rows = new CopyOnWriteArrayList<>();

        @Override
        public boolean onCreate() {
            // Returning true reports that the provider started.
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Values are kept as given, so a test can read any column the app wrote.
            rows.add(values);
            // The returned Uri ends with the new row count, so the first insert gets id 1, the
            // second id 2.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Queries return no cursor; the gallery is only written to.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void myQrCodeShowsMyCardAndIsSavedToTheGallery() throws Exception {
        // Registered under MediaStore's authority, so the app's inserts into media Uris reach this
        // provider.
        PictureStore gallery = Robolectric.setupContentProvider(PictureStore.class, MediaStore.AUTHORITY);
        MycenterActivity center = Robolectric.buildActivity(MycenterActivity.class).setup().get();
        // The QR-code row of the personal centre starts the code screen.
        center.findViewById(R.id.orcode_layout).performClick();
        ShowCodeDoalogActivity screen = Robolectric.buildActivity(ShowCodeDoalogActivity.class,
                shadowOf(center).getNextStartedActivity()).setup().get();

        // The code shown on screen, as a bitmap read out of its ImageView.
        Bitmap code = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.img_code)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // Reads all pixels as ARGB ints, row by row, which is the layout RGBLuminanceSource takes.
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // ZXing's MultiFormatReader decodes the bitmap, binarized by HybridBinarizer, to its text.
        String read = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // The code holds the person-detail address built from the signed-in user's id and name.
        assertEquals(AppUtils.buildPersonDetailUrl(AccountManager.getInstance().getUid(), AccountManager.getInstance().getUserName()), read);

        screen.findViewById(R.id.download_layout).performClick();
        // The save runs on the main looper and its toast shows only after the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.save_image_success), ShadowToast.getTextOfLatestToast());
        // The first row written to the provider names, under MediaStore's DATA column, the path of
        // the saved image.
        File saved = new File(gallery.rows.get(0).getAsString(MediaStore.Images.Media.DATA));
        // The saved file is not empty.
        assertTrue(saved.length() > 0);
        // Saving also closes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aSignatureDrawnOnThePadIsUploadedAndKeptAsTheUsersSign() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DocAutographActivity.start(host, 1003);
        // The pad is opened with an int argument through its start method, then built from the
        // host's started intent.
        DocAutographActivity pad = Robolectric.buildActivity(DocAutographActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        View sheet = pad.findViewById(R.id.annotation_view);
        // Both the drawing view and the complete button have a height, so the pad is laid out
        // before it is touched.
        assertTrue(sheet.getHeight() > 0 && pad.findViewById(R.id.btn_complete).getHeight() > 0);
        long t = SystemClock.uptimeMillis();
        // One stroke: DOWN at (40, 60), two MOVEs to (120, 90) and (200, 70), then UP, 50 ms
        // apart, sent straight to the drawing view.
        sheet.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, 60, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 120, 90, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 200, 70, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 200, 70, 0));
        // The hint text hides once something has been drawn.
        assertEquals(View.GONE, pad.findViewById(R.id.tv_autograph).getVisibility());

        pad.findViewById(R.id.btn_complete).performClick();
        // The pad finishes once the signature is uploaded.
        SignedInUser.waitFor(pad::isFinishing);
        String url = shadowOf(pad).getResultIntent().getStringExtra("autographUrl");
        // Removing the file server's base address from the returned URL leaves the stored path,
        // whose bytes are then read from the file server.
        byte[] image = FileServer.shared().get(url.substring(FileServer.shared().url().length()));
        // PNG files begin with one byte followed by the letters PNG; ISO-8859-1 turns each byte
        // into one char, so bytes 1 to 3 read as "PNG".
        assertEquals("PNG", new String(image, 1, 3, "ISO-8859-1"));
        // The user's last signature, as the sign manager returns it, holds the same URL in the
        // value of its first element.
        assertEquals(url, DocumentSignManager.getInstance().getUserLastSign2(Long.valueOf(AccountManager.getInstance().getUid()))
                .blockingFirst().first.getValue());
    }

    @Test
    public void aDocumentFromTheFileServerIsMarkedAndTheMarkUploaded() throws Exception {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        try (PDDocument document = new PDDocument()) {
            // An A4 page measures about 595 × 842 points, and a second empty page makes the
            // document two pages long.
            PDPage first = new PDPage(PDRectangle.A4);
            document.addPage(first);
            document.addPage(new PDPage(PDRectangle.A4));
            try (PDPageContentStream content = new PDPageContentStream(document, first)) {
                // PDF coordinates start at the bottom left, so y = page height − 200 places the
                // 300 × 200 rectangle against the top-left corner.
                content.addRect(0, PDRectangle.A4.getHeight() - 200, 300, 200); // a black block at the top left
                content.fill();
            }
            document.save(pdf);
        }
        // The document is served from the file server under a path, and the mark request names it
        // by its full URL.
        FileServer.shared().put("docs/notice.pdf", pdf.toByteArray());
        NewDocumentMark.PdfFilesBean file = new NewDocumentMark.PdfFilesBean();
        file.setUrl(FileServer.shared().url("docs/notice.pdf"));
        NewDocumentMark mark = new NewDocumentMark();
        // The screen opens on page index 1, shown as "1/2".
        mark.setPageIndex(1);
        mark.setPdfFiles(Collections.singletonList(file));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NativeMarkActivity.startMarkActivity(host, mark);
        NativeMarkActivity screen = Robolectric.buildActivity(NativeMarkActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        FrameLayout pages = screen.findViewById(R.id.fl_container);
        // Waits for the first rendered page view.
        SignedInUser.waitFor(() -> pages.getChildCount() > 0);
        assertEquals("1/2", ((TextView) screen.findViewById(R.id.tv_page_index)).getText().toString());
        Bitmap page = ((AnnotationView) pages.getChildAt(0)).getPicBitmap();
        // Pixel (10, 10) lies inside the black block at the top left of the first page.
        assertEquals(Color.BLACK, page.getPixel(10, 10));
        // A point near the bottom-right corner lies outside the block and is white.
        assertEquals(Color.WHITE, page.getPixel(page.getWidth() - 10, page.getHeight() - 10));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the next frame lays the page out
        View sheet = pages.getChildAt(0);
        // The mark-status control is clicked before the stroke is drawn on the page.
        screen.findViewById(R.id.fi_mark_status).performClick();
        long t = SystemClock.uptimeMillis();
        // A stroke from (60, 300) through (120, 330) to (200, 310), lifted where it ended.
        sheet.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 60, 300, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 120, 330, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 200, 310, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 200, 310, 0));
        // Lets the stroke's work on the main looper finish before completing.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btn_complete).performClick();
        SignedInUser.waitFor(screen::isFinishing);
        DocumentMarkCallback result = (DocumentMarkCallback) shadowOf(screen).getResultIntent().getSerializableExtra("documentMark");
        // Marks are keyed by file URL, then by page number as a string; page "1" holds the
        // uploaded mark's URL.
        String markUrl = result.getMarks().get(file.getUrl()).get("1").getUrl();
        byte[] markImage = FileServer.shared().get(markUrl.substring(FileServer.shared().url().length()));
        // The uploaded mark is a PNG, checked as for the signature.
        assertEquals("PNG", new String(markImage, 1, 3, "ISO-8859-1"));
    }

    @Test
    public void aDocumentWhoseDownloadBrokeOffIsDownloadedAgainWhenOpenedNextTime() throws Exception {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage(PDRectangle.A4));
            document.addPage(new PDPage(PDRectangle.A4));
            document.save(pdf);
        }
        byte[] whole = pdf.toByteArray();
        // a server whose first answer breaks off after 20 bytes of the document; the next is whole
        ServerSocket host = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        // The thread answers exactly two connections, one after another, then ends.
        Thread serving = new Thread(() -> {
            for (int answer = 0; answer < 2; answer++) {
                try (Socket socket = host.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream(), "ISO-8859-1"));
                    // Reads the request's header lines up to the blank line that ends them; the
                    // request itself is not checked.
                    for (String line = request.readLine(); line != null && !line.isEmpty(); line = request.readLine()) {
                    }
                    OutputStream out = socket.getOutputStream();
                    // Both answers declare the whole document's length and close the connection
                    // afterwards.
                    out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/pdf\r\nContent-Length: " + whole.length
                            + "\r\nConnection: close\r\n\r\n").getBytes("ISO-8859-1"));
                    // The first answer sends only 20 of those bytes and closes, so the client
                    // reads fewer bytes than Content-Length promised; the second sends them all.
                    out.write(whole, 0, answer == 0 ? 20 : whole.length);
                    out.flush();
                } catch (IOException e) {
                    return;
                }
            }
        });
        serving.start();
        try {
            NewDocumentMark.PdfFilesBean file = new NewDocumentMark.PdfFilesBean();
            file.setUrl("http://127.0.0.1:" + host.getLocalPort() + "/docs/broken-off.pdf");
            NewDocumentMark mark = new NewDocumentMark();
            mark.setPageIndex(1);
            mark.setPdfFiles(Collections.singletonList(file));
            Activity start = Robolectric.buildActivity(Activity.class).setup().get();

            NativeMarkActivity.startMarkActivity(start, mark);
            NativeMarkActivity first = Robolectric.buildActivity(NativeMarkActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
            // With the broken download the first screen closes itself.
            SignedInUser.waitFor(first::isFinishing);
            // Its toast is the fixed download-failure text.
            assertEquals("下载文件失败，请重试", ShadowToast.getTextOfLatestToast());

            // Opening the same document again makes a second request, answered by the whole file.
            NativeMarkActivity.startMarkActivity(start, mark);
            NativeMarkActivity again = Robolectric.buildActivity(NativeMarkActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
            FrameLayout pages = again.findViewById(R.id.fl_container);
            // Waits for either outcome, a page shown or the screen closing, so a failure is not
            // waited out.
            SignedInUser.waitFor(() -> pages.getChildCount() > 0 || again.isFinishing());
            // The screen stayed open, so the partial file from the first attempt was not used.
            assertFalse(again.isFinishing());
            assertEquals("1/2", ((TextView) again.findViewById(R.id.tv_page_index)).getText().toString());
        } finally {
            // Closing the socket makes a pending accept throw, which ends the serving thread; join
            // waits at most 5 s for it.
            host.close();
            serving.join(5000);
        }
    }

    @Test
    public void aTrackRecordedOnTheTrailScreenIsUploadedComesBackInItsDetailAndStatisticsAndReachesTheMemberItIsSharedWithInHisStatisticsAndExports() throws Exception {
        server.addUser("13800000002", "Bob", "secret-2", SignedInUser.ORG_ID);
        AccountManager.getInstance().setCurrentOrgId(SignedInUser.ORG_ID);
        Application app = RuntimeEnvironment.getApplication();
        // Location permissions are granted and GPS is enabled, so the trail can start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        TrailActivity trail = Robolectric.buildActivity(TrailActivity.class).setup().get();
        // The start button opens the trail settings for a result.
        trail.findViewById(R.id.rl_start_locate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settingIntent = shadowOf(trail).getNextStartedActivityForResult().intent;
        TrailSettingActivity setting = Robolectric.buildActivity(TrailSettingActivity.class, settingIntent).setup().get();
        ViewGroup informed = setting.findViewById(R.id.fl_inform_list);
        informed.getChildAt(informed.getChildCount() - 1).performClick(); // share with: the add icon, then Bob picked
        Intent picker = shadowOf(setting).getNextStartedActivityForResult().intent;
        Intent picked = new Intent();
        IntentWrapper.putExtra(picked, "userList", new ArrayList<>(Collections.singletonList(member("13800000002", "Bob"))));
        shadowOf(setting).receiveResult(picker, Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming finishes the settings with their result, relayed below.
        setting.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The host runs the trail service that the screen binds to.
        Intent serviceIntent = new Intent(trail, TrailService.class);
        // Robolectric does not start a bound service by itself; the service is created here and
        // its binder registered for this intent, so the screen's bindService connects to it.
        TrailService service = Robolectric.buildService(TrailService.class, serviceIntent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(serviceIntent,
                new ComponentName(app, TrailService.class), service.onBind(shadowOf(setting).getResultIntent()));
        // The settings' result starts the recording on the trail screen.
        shadowOf(trail).receiveResult(settingIntent, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        // First location, through the shadow LocationManager.
        shadowOf(locations).simulateLocation(fix(30.2500, 120.1600));
        TrailRecordEntityDao kept = ServiceLocator.getInstance().getDaoSession().getTrailRecordEntityDao();
        // Waits for exactly one locally stored trail record whose RecordId is above 0.
        SignedInUser.waitFor(() -> kept.queryBuilder().where(TrailRecordEntityDao.Properties.RecordId.gt(0)).count() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11)); // the service asks for a fix every 10 s
        // 0.01° further north at the same longitude: about 111.2 km per degree of latitude gives
        // roughly 1.11 km, shown as "1.1".
        shadowOf(locations).simulateLocation(fix(30.2600, 120.1600));
        shadowOf(Looper.getMainLooper()).idle();
        // Stopping asks for confirmation in a dialog.
        trail.findViewById(R.id.btn_stop_locate).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        // The trail screen then starts the records screen.
        SignedInUser.waitFor(() -> shadowOf(trail).peekNextStartedActivity() != null);
        kept.deleteAll(); // as on a new install: the list and the detail come from the backend alone
        TrailRecordActivity records = Robolectric.buildActivity(TrailRecordActivity.class, shadowOf(trail).getNextStartedActivity()).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_record);
        // More than one item: the day's header row and the trail.
        SignedInUser.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(1).findViewById(R.id.rl_record_container).performClick(); // the day's header, then the trail
        shadowOf(Looper.getMainLooper()).idle();
        RecordDetailActivity detail = Robolectric.buildActivity(RecordDetailActivity.class, shadowOf(records).getNextStartedActivity()).setup().get();
        TextView distance = detail.findViewById(R.id.txt_distance);
        // The distance line is the app's string formatted with "1.1".
        String shown = app.getString(R.string.trail_distance_des1, "1.1");
        // contentEquals compares the String with the CharSequence that getText returns.
        SignedInUser.waitFor(() -> shown.contentEquals(distance.getText()));
        assertEquals(shown, distance.getText().toString());
        records.findViewById(R.id.right_tv).performClick(); // Statistics
        TrailMyCountActivity statistics = Robolectric.buildActivity(TrailMyCountActivity.class, shadowOf(records).getNextStartedActivity()).setup().get();
        RecyclerView rows = statistics.findViewById(R.id.rv_list);
        SignedInUser.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        // Laid out at 720 × 1280 px so the single statistics row exists.
        rows.layout(0, 0, 720, 1280);
        assertEquals("1.1", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_distance)).getText().toString());

        // Now Bob, with whom the trail was shared.
        switchTo("13800000002", "secret-2");
        TrailActivity bobsTrail = Robolectric.buildActivity(TrailActivity.class).setup().get();
        bobsTrail.findViewById(R.id.fiw_received).performClick();
        TrailMyReceivedActivity received = Robolectric.buildActivity(TrailMyReceivedActivity.class, shadowOf(bobsTrail).getNextStartedActivity()).setup().get();
        RecyclerView receivedList = received.findViewById(R.id.rv_record);
        // Again a header row and at least one trail below it.
        SignedInUser.waitFor(() -> receivedList.getAdapter() != null && receivedList.getAdapter().getItemCount() > 1);
        receivedList.measure(0, 0);
        receivedList.layout(0, 0, 1080, 1920);
        // Row 1, after the header, names the default user as the sender.
        assertEquals("Ann", ((TextView) receivedList.getChildAt(1).findViewById(R.id.txt_name)).getText().toString());

        // his received statistics (More, Statistics): Ann's month total, whose Export puts the table into his disk
        received.findViewById(R.id.right_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Picks the statistics entry from the popup by its string resource.
        WorkbenchJobsTest.tapPopupItem(R.string.trail_count);
        TrailReceivedCountActivity totals = Robolectric.buildActivity(TrailReceivedCountActivity.class, shadowOf(received).getNextStartedActivity()).setup().get();
        RecyclerView totalRows = totals.findViewById(R.id.rv_list);
        SignedInUser.waitFor(() -> totalRows.getAdapter().getItemCount() == 1);
        // The single totals row shows only the name and the distance.
        assertEquals(Arrays.asList("Ann", "1.1"), texts(laidOut(totalRows), new ArrayList<>()));
        String table = "Tracks received " + ((TextView) totals.findViewById(R.id.txt_month_des)).getText() + ".csv"; // the month shown
        totals.findViewById(R.id.tv_export).performClick();
        // The CSV written has a header row and one quoted name, with CRLF line ends.
        assertDownloaded(totals, table, "Name,Kilometres\r\n\"Ann\",1.1\r\n");
        List<String> disk = new ArrayList<>();
        // Reads the cloud disk's listing for the org; the second part of the answer is the file
        // list.
        new CloudDiskRepositoryImpl().getDirContents(SignedInUser.ORG_ID, 1, 0, 0, 0).blockingFirst().second.forEach(file -> disk.add(file.name));
        // The export left exactly one file on the disk, named after the month shown.
        assertEquals(Arrays.asList(table), disk);
        // the received list's own Export (More, Export): the month's table, downloaded
        received.findViewById(R.id.right_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WorkbenchJobsTest.tapPopupItem(R.string.trail_export);
        // The received list's own export downloads the same table under the same name.
        assertDownloaded(received, table, "Name,Kilometres\r\n\"Ann\",1.1\r\n");
    }

    @Test
    public void theTrailsCloseTypePickedOnItsSettingsShowsThereWhenTheyOpenAgain() {
        TrailSettingActivity setting = Robolectric.buildActivity(TrailSettingActivity.class).setup().get();
        setting.findViewById(R.id.ll_close_type).performClick();
        // Item 2 of the close-type dialog is picked.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list)).performItemClick(2);
        // Back closes the settings after the pick.
        setting.onBackPressed();
        TrailSettingActivity again = Robolectric.buildActivity(TrailSettingActivity.class).setup().get();
        // A new settings screen reads the choice back and shows its text.
        assertEquals("After 2 hours", ((TextView) again.findViewById(R.id.txt_close_type)).getText().toString());
    }

    /** The file that the screen opened last downloads, its reader shows its name and hands it (a CSV) to the app chooser; its content. */
    private static void assertDownloaded(Activity from, String name, String content) throws Exception {
        // peek does not consume, so the wait goes on until the next started activity is the
        // download reader; any other start in front of it keeps the wait going.
        SignedInUser.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null
                && DownloadFileActivity.class.getName().equals(shadowOf(from).peekNextStartedActivity().getComponent().getClassName()));
        DownloadFileActivity reader = Robolectric.buildActivity(DownloadFileActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // The reader finishes once it has handed the file on.
        SignedInUser.waitFor(reader::isFinishing);
        assertEquals(name, ((TextView) reader.findViewById(R.id.file_name)).getText().toString());
        // The intent the reader started carries the local path of the downloaded file under
        // "openfilepath".
        String saved = shadowOf(reader).getNextStartedActivity().getStringExtra("openfilepath");
        // The file's bytes, read as UTF-8, must equal the expected content exactly.
        assertEquals(content, new String(Files.readAllBytes(new File(saved).toPath()), "UTF-8"));
    }

    private static Location fix(double latitude, double longitude) {
        // A GPS location with 10 m accuracy, the current wall time and the current
        // elapsed-realtime stamp; Location.isComplete requires all three to be set.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    /** A trusted web page of the app, as the work page opens it, and the native:// link it follows. */
    private static WebView page() {
        // Opens the app's web screen on a fixed https page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class).putExtra("url", "https://service-a.example/app/index.html");
        CommonWebViewActivity host = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        // The WebView is found by searching the window's view tree; null comes back if there is
        // none.
        return webView(host.getWindow().getDecorView());
    }

    private static WebView webView(View view) {
        // Depth-first: the view itself, then each child in order, returning the first WebView met.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Intent follow(WebView page, String action, String data) throws Exception {
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "native://" + action + "?callback=cb&data=" + Uri.encode(data));
        Activity host = (Activity) page.getContext();
        // The native link makes the web screen start another screen, which is then taken from its
        // shadow.
        SignedInUser.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void aRecordingIsMadeStoppedAndPlayedBack() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Every media source reports a 3000 ms duration and no preparation delay to Robolectric's
        // MediaPlayer.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The audioRecord link carries, as its url, the file server's base address followed by
        // "voice/".
        Intent open = follow(page(), "audioRecord", "{\"url\":\"" + FileServer.shared().url() + "voice/\"}");
        RecordingActivity screen = Robolectric.buildActivity(RecordingActivity.class, open).setup().get();
        TextView time = screen.findViewById(R.id.txt_record_time);

        screen.findViewById(R.id.img_record).performClick();
        // 3.5 s of looper time while recording.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        screen.findViewById(R.id.img_record).performClick();
        // Once stopped, the time line shows what DateUtils.formatDuration gives for 3000 ms.
        assertEquals(DateUtils.formatDuration(3000), time.getText().toString());
        // The playback controls appear after stopping.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.play_container).getVisibility());

        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.fi_play).performClick();
        // 1.5 s into the 3 s recording, 1.5 s are left, shown rounded down to 1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(DateUtils.formatDuration(1000), time.getText().toString()); // what is left to play, rounded down
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After 3.5 s in all, playback has passed its end and the full length shows again.
        assertEquals(DateUtils.formatDuration(3000), time.getText().toString()); // played to the end
    }

    @Test
    public void aRecordingStopsAtItsHourCapAndOffersPlayback() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent open = follow(page(), "audioRecord", "{\"url\":\"" + FileServer.shared().url() + "voice/\"}");
        RecordingActivity screen = Robolectric.buildActivity(RecordingActivity.class, open).setup().get();

        screen.findViewById(R.id.img_record).performClick();
        // A full hour of looper time while recording.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3600));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.play_container).getVisibility());
        // Recording has stopped by itself: 3599000 ms is 59 min 59 s, one second short of the
        // hour, and playback is offered.
        assertEquals(DateUtils.formatDuration(3599000), ((TextView) screen.findViewById(R.id.txt_record_time)).getText().toString());
    }

    @Test
    public void aBonusForThePickedMembersWhoSignedInIsRefusedUnpaid() throws Exception {
        server.addUser("13800000002", "Bob", "secret-2", SignedInUser.ORG_ID);
        server.addUser("13800000003", "Carol", "secret-3", SignedInUser.ORG_ID);
        AccountManager.getInstance().setCurrentOrgId(SignedInUser.ORG_ID);
        // Bob signs in once, then the default user again; Carol never signs in.
        switchTo("13800000002", "secret-2"); // Bob has used the app; Carol never has
        switchTo(SignedInUser.PHONE, "secret");
        // The bonus link gives 100 per member and 300 in total, with an empty department list.
        Intent open = follow(page(), "launchbonus", "{\"single\":100,\"total\":300,\"trafficId\":55,\"departments\":[]}");
        SendBonusActivity screen = Robolectric.buildActivity(SendBonusActivity.class, open).setup().get();

        screen.findViewById(R.id.rl_attend_member).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        Intent picked = new Intent();
        // Both Bob and Carol are picked.
        IntentWrapper.putExtra(picked, "userList", new ArrayList<>(Arrays.asList(member("13800000002", "Bob"), member("13800000003", "Carol"))));
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, picked);
        TextView total = screen.findViewById(R.id.tv_total_bonus_amount);
        // With two members picked and 100 each, a total formatted with 100 covers one member only.
        SignedInUser.waitFor(() -> screen.getString(R.string.send_bonus_amount, 100).contentEquals(total.getText()));
        // The invalid-members hint is formatted with 1: one of the picked members is not counted.
        assertEquals(screen.getString(R.string.send_bonus_hint4, 1), ((TextView) screen.findViewById(R.id.tv_unvalid_hint)).getText().toString());

        screen.findViewById(R.id.btn_send_bonus).performClick();
        // Sending fails with the app's failure string as the toast.
        SignedInUser.waitFor(() -> screen.getString(R.string.RET_FAILURE).equals(ShadowToast.getTextOfLatestToast()));
        // The success layout stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_success).getVisibility());
    }

    private UserVo member(String phone, String name) {
        // The server keeps uids as strings; UserVo takes a long.
        return new UserVo(Long.parseLong(server.userByPhone(phone).uid), name, phone);
    }

    /** The reports screen, opened from its tile on the org's work page. */
    private static ReportFormActivity openReportsTile() {
        // The reports screen runs in the shared org.
        AccountManager.getInstance().setCurrentOrgId(SignedInUser.ORG_ID);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Shortcut tile = new Shortcut();
        tile.setAppId("1383189");
        tile.setName("Reports");
        tile.setTargetType(1);
        // The tile is opened as the work page opens a shortcut, starting the reports screen from
        // the host.
        AvatarViewHolder.openShortcut(host, tile);
        return Robolectric.buildActivity(ReportFormActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** The reports screen's topic tab, chosen: its list. */
    private static RecyclerView topicPage(ReportFormActivity screen) throws Exception {
        ((TabLayout) screen.findViewById(R.id.tab_layout_container)).getTabAt(1).view.performClick();
        // The topic page is a fragment nested inside one of the screen's fragments, so each top
        // fragment's child fragments are searched; the wait ends once one is a TopicFragment.
        SignedInUser.waitFor(() -> screen.getSupportFragmentManager().getFragments().stream()
                .flatMap(tab -> tab.getChildFragmentManager().getFragments().stream()).anyMatch(page -> page instanceof TopicFragment));
        // Found again the same way; the wait above means get() always finds it here.
        return screen.getSupportFragmentManager().getFragments().stream()
                .flatMap(tab -> tab.getChildFragmentManager().getFragments().stream()).filter(page -> page instanceof TopicFragment)
                .findFirst().get().getView().findViewById(R.id.rv_list);
    }

    @Test
    public void theReportsTileListsTheDepartmentsReportsNewestFirstAndOpensOne() throws Exception {
        // a second department, Sales, with a report of its own
        JsonObject reports = server.data().getAsJsonObject("reports").getAsJsonObject("default");
        // A second department with its own report type.
        reports.getAsJsonArray("depts").add(JsonParser.parseString("{\"id\": 2, \"name\": \"Sales\", \"types\": [{\"id\": 1, \"name\": \"Daily sales\"}]}"));
        // A report in the new department, which the first list must not show until the department
        // is switched.
        reports.getAsJsonArray("forms").add(JsonParser.parseString("{\"id\": 4, \"deptId\": 2, \"typeId\": 1, \"date\": \"2026-12-12\", \"title\": \"Sales team, 12 December\", \"detail\": {}}"));
        ReportFormActivity screen = openReportsTile();

        // the department's first page: all its reports
        SignedInUser.waitFor(() -> screen.findViewById(R.id.rv_list) != null
                && ((RecyclerView) screen.findViewById(R.id.rv_list)).getAdapter() != null);
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // The first department's list holds three reports.
        assertEquals(3, list.getAdapter().getItemCount());
        list.measure(0, 0);
        // Laid out so the rows exist before their titles are read.
        list.layout(0, 0, 1080, 1920);
        // The third row's title comes from the server's data for the first department.
        assertEquals("Sales, 13 December", ((TextView) list.getChildAt(2).findViewById(R.id.tv_title)).getText().toString());
        // a finger on the first row opens it
        long t = SystemClock.uptimeMillis();
        // The vertical centre of the first row, in the list's coordinates.
        float y = list.getChildAt(0).getTop() + list.getChildAt(0).getHeight() / 2f;
        // A tap sent as DOWN then UP 50 ms later, straight to the list, rather than as a click on
        // a row.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 200, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        // The tap started the report detail screen.
        assertEquals(ReportDetailActivity.class.getName(), detail.getComponent().getClassName());

        // its original form: the header row's names, then each row's title and values
        ReportDetailActivity report = Robolectric.buildActivity(ReportDetailActivity.class, detail).setup().get();
        SignedInUser.waitFor(() -> ((RecyclerView) report.findViewById(R.id.rv_list)).getAdapter() != null);
        // The detail's top-right text starts the original form.
        report.findViewById(R.id.right_tv).performClick();
        OriginalFormActivity form = Robolectric.buildActivity(OriginalFormActivity.class, shadowOf(report).getNextStartedActivity()).setup().get();
        List<String> cells = texts(form.getWindow().getDecorView(), new ArrayList<>());
        // The form shows the header row's names and each row's title and values; all six must be
        // among its texts.
        assertTrue(cells.toString(), cells.containsAll(Arrays.asList("Region", "Amount", "North", "1200", "South", "800")));

        // Switch department, Sales: its report lists, and no longer Head office's
        screen.findViewById(R.id.ll_dept_switch).performClick();
        ListView depts = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        // Item 1 of the department dialog, clicked with the view its adapter gives for that
        // position.
        depts.performItemClick(depts.getAdapter().getView(1, null, depts), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView sales = screen.findViewById(R.id.rv_list);
        // The second department has exactly one report.
        SignedInUser.waitFor(() -> sales.getAdapter() != null && sales.getAdapter().getItemCount() == 1);
        sales.measure(0, 0);
        sales.layout(0, 0, 1080, 1920);
        // The list now shows the second department's report and not the first's.
        assertEquals("Sales team, 12 December", ((TextView) sales.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        // the topic page: the department's topics, newest first; a finger on one opens its page
        RecyclerView topic = topicPage(screen);
        // The second department's topics: three of them.
        SignedInUser.waitFor(() -> topic.getAdapter().getItemCount() == 3);
        topic.measure(0, 0);
        topic.layout(0, 0, 1080, 1920);
        assertTrue(texts(topic.getChildAt(0), new ArrayList<>()).contains("Year-end sales drive"));
        y = topic.getChildAt(0).getTop() + topic.getChildAt(0).getHeight() / 2f;
        // The same tap, on the topic list's first row.
        topic.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, y, 0));
        topic.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 200, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // the page opened loads the tapped topic's address (Year-end sales drive is topic 1 in the data file)
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // The page opened loads the file server's address for topic 1.
        assertEquals(FileServer.shared().url("topic/1"), shadowOf(webView(page.getWindow().getDecorView())).getLastLoadedUrl());
    }

    @Test
    public void theOriginalFormTurnedSidewaysStillShowsItsTable() throws Exception {
        // the report that a report link opens (Sales, 14 December)
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opened through the start method a report link uses, with id 1 and the org.
        ReportDetailActivity.startWithOrgId(host, 1, SignedInUser.ORG_ID);
        ReportDetailActivity report = Robolectric.buildActivity(ReportDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        SignedInUser.waitFor(() -> ((RecyclerView) report.findViewById(R.id.rv_list)).getAdapter() != null);
        report.findViewById(R.id.right_tv).performClick();
        // The controller is kept, so the form can be recreated.
        ActivityController<OriginalFormActivity> form = Robolectric.buildActivity(OriginalFormActivity.class, shadowOf(report).getNextStartedActivity()).setup();

        // recreate destroys and rebuilds the activity as a configuration change does.
        form.recreate(); // the phone turned
        // form.get() returns the rebuilt instance, so the texts come from the new window.
        List<String> cells = texts(form.get().getWindow().getDecorView(), new ArrayList<>());
        assertTrue(cells.toString(), cells.containsAll(Arrays.asList("North", "1200", "South", "800")));
    }

    @Test
    public void theTopicListLoadsItsNextPageAtItsEnd() throws Exception {
        JsonObject reports = server.data().getAsJsonObject("reports").getAsJsonObject("default");
        // Days 10 to 31 add 22 topics; with the three already in the data that makes 25, more than
        // one page of 20; their ids run from 110 to 131.
        for (int day = 10; day < 32; day++) { // 25 topics in all, more than a page of 20
            reports.getAsJsonArray("topics").add(JsonParser.parseString("{\"id\": " + (100 + day) + ", \"deptId\": 1, \"typeId\": 1, \"date\": \"2026-10-" + day + "\", \"title\": \"Topic " + day + "\"}"));
        }
        ReportFormActivity screen = openReportsTile();
        RecyclerView topic = topicPage(screen);
        // The first page holds 20.
        SignedInUser.waitFor(() -> topic.getAdapter().getItemCount() == 20);
        topic.measure(0, 0);
        // 600 px high, shorter than 20 rows, so the list can scroll.
        topic.layout(0, 0, 1080, 600);
        topic.scrollBy(0, 100000); // to the list's end
        // The last five arrive as a second page.
        SignedInUser.waitFor(() -> topic.getAdapter().getItemCount() == 25);
    }

    @Test
    public void aScanFromThePhotoListIsMadeAPdfUploadedAndListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Camera and storage permissions, plus the camera feature, so the scanner can open.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        AccountManager.getInstance().setCurrentOrgId(SignedInUser.ORG_ID);
        // The scan list opens from the web page's native link.
        IntelligentPhotoListActivity photos = Robolectric.buildActivity(IntelligentPhotoListActivity.class, follow(page(), "openscanrecognition", "{}")).setup().get();
        photos.findViewById(R.id.camera).performClick();
        // Idles so the camera button's work starts the scanner.
        shadowOf(Looper.getMainLooper()).idle();
        CropperScanActivity scan = Robolectric.buildActivity(CropperScanActivity.class, shadowOf(photos).getNextStartedActivity()).setup().get();

        scan.findViewById(R.id.camera_shot_btn).performClick(); // the shot goes to the crop screen, whose result is the page
        // The crop screen's intent carries, under "extra_cropped_file", the File it writes the
        // page to.
        Intent crop = shadowOf(scan).getNextStartedActivity();
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888); // the picture, as a camera takes it (the host's gives no picture)
        // A white 60 × 80 picture saved as JPEG into that file.
        bitmap.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream((File) crop.getSerializableExtra("extra_cropped_file"))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        CropActivity cropper = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The crop is accepted as it is.
        cropper.findViewById(R.id.btn_ok).performClick();
        // The crop result is relayed to the scanner as the answer to the crop intent.
        shadowOf(scan).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The button camera_buttom_right is clicked once the page has been added.
        scan.findViewById(R.id.camera_buttom_right).performClick();
        // Making the PDF takes time; the wait ends when the scanner starts the reader.
        SignedInUser.waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);
        DownloadFileActivity reader = Robolectric.buildActivity(DownloadFileActivity.class, shadowOf(scan).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SignedInUser.waitFor(() -> ((ViewGroup) ((ViewGroup) reader.findViewById(R.id.pdfView)).getChildAt(0)).getChildCount() == 1); // its preview shows its page
        // The reader's button opens a naming dialog.
        reader.findViewById(R.id.btn_edit_online).performClick();
        Dialog naming = ShadowDialog.getLatestDialog();
        ((EditText) naming.findViewById(R.id.create_group_name)).setText("Contract");
        // Confirming the name uploads the PDF and closes the reader.
        naming.findViewById(R.id.dialog_confirm).performClick();
        SignedInUser.waitFor(reader::isFinishing);

        RecyclerView list = photos.findViewById(R.id.recycler_view);
        // The list shows once its empty layout is hidden.
        SignedInUser.waitFor(() -> photos.findViewById(R.id.empty_layout).getVisibility() == View.GONE);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The listed file is the given name with ".pdf" added.
        assertEquals("Contract.pdf", ((TextView) list.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void theScannerOnAPhoneWithoutACameraClosesWithoutACrash() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, false);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CropperScanActivity.class).putExtra("count", 9);
        // Only create() runs, since the screen finishes itself during it without a camera.
        ActivityController<CropperScanActivity> scan = Robolectric.buildActivity(CropperScanActivity.class, open).create();
        assertTrue(scan.get().isFinishing()); // a screen finished in onCreate goes straight to onDestroy
        // Destroying completes the lifecycle that the finish started.
        scan.destroy();
    }

    @Test
    public void theLastFileDeletedFromThePhotoListLeavesNoRowShown() throws Exception {
        // a scan in the org's storage: its upload granted and its bytes come
        FileUploadBaseInfo scan = new FileUploadBaseInfo();
        scan.setName("Receipt.pdf");
        // The size matches the three bytes served below.
        scan.setFileSize(3);
        DiskUploadVo upload = new DiskUploadVo();
        // prepareUpload asks for the upload and fills in the DiskUploadVo's fileId.
        CloudFileRepository.getInstance().prepareUpload(SignedInUser.ORG_ID, new ArrayList<>(Collections.singletonList(scan)), Collections.singletonList(upload)).blockingFirst();
        // The file's bytes are put where the file server keeps that id, so it is readable.
        FileServer.shared().put("disk/files/" + upload.fileId, "pdf".getBytes());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), IntelligentPhotoListActivity.class).putExtra("orgId", SignedInUser.ORG_ID);
        IntelligentPhotoListActivity photos = Robolectric.buildActivity(IntelligentPhotoListActivity.class, open).setup().get();
        RecyclerView list = photos.findViewById(R.id.recycler_view);
        // The scan's name shows in the list.
        SignedInUser.waitFor(() -> findText(list, "Receipt.pdf") != null);

        // The row's more button opens its action list.
        list.findViewById(R.id.more).performClick();
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list)).performItemClick(3); // delete
        // The confirm dialog follows the delete choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        // The empty layout shows once the last file is gone.
        SignedInUser.waitFor(() -> photos.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the next frames
        // No row still shows the deleted name.
        assertEquals(null, findText(list, "Receipt.pdf"));
    }

    /** The texts that show under a view, in order. */
    private static List<String> texts(View view, List<String> into) {
        // Views that are not VISIBLE are skipped along with everything under them, so hidden or
        // gone text never counts.
        if (view.getVisibility() != View.VISIBLE) {
            return into;
        }
        if (view instanceof TextView) {
            // EditText and Button are TextViews too, so their text is collected as well.
            into.add(((TextView) view).getText().toString());
        }
        // Children in order, depth first, so texts come in the order the views are nested.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), into);
        }
        // Returns the list passed in, so calls can be nested inside an assert.
        return into;
    }

    private static View findText(View view, String text) {
        // Exact equality on the whole text, so a row that only contains the string does not match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Depth first; the first match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View laidOut(View view) {
        // EXACTLY 1080 × 6000 px makes the view, most often a RecyclerView, bind as many rows as
        // fit in 6000 px.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
        // Returns the same view, so the call can sit inside texts or findText.
        return view;
    }

    @Test
    public void theWorkCircleOpenedFromTheWorkTabShowsTwoPostsWithTheirTextPictureLikesAndCommentsAndNotOneRefusedForAFilterWord() throws Exception {
        server.addUser("13800000002", "Bob", "secret-2", SignedInUser.ORG_ID);
        AccountManager.getInstance().setCurrentOrgId(SignedInUser.ORG_ID);
        SpeakFreePublisher publisher = new SpeakFreePublisher();
        publisher.attachView(screen(CircleHomeView.class));
        for (String text : new String[]{"Hello team", "Our office"}) {
            File picture = File.createTempFile("office", ".jpg");
            // Each picture is a 3-byte file, not a decodable image; the posts' grids must still
            // show one cell each.
            Files.write(picture.toPath(), new byte[]{1, 2, 3});
            ImageVO image = new ImageVO();
            image.setUrl(picture.getPath());
            SpeakFreeVO post = new SpeakFreeVO();
            post.setContent(text);
            post.setImages(Collections.singletonList(image));
            calls.clear();
            // Each post goes out as the default user in the shared org, waiting for
            // onDataRefreshed after clearing the calls.
            publisher.send(post);
            SignedInUser.waitFor(() -> calls.contains("onDataRefreshed"));
        }
        // with the org's filter word "spam", Ann's post holding it, sent from the circle's "+", is refused
        OrgSettingsRepository.getInstance().addSensitiveWord("spam").blockingAwait();
        WorkCircleActivity annsCircle = Robolectric.buildActivity(WorkCircleActivity.class).setup().get();
        annsCircle.findViewById(R.id.add_circle).performClick();
        PublishWCActivity refused = Robolectric.buildActivity(PublishWCActivity.class, shadowOf(annsCircle).getNextStartedActivity()).setup().get();
        ((EditText) refused.findViewById(R.id.content_et)).setText("Cheap spam offers here");
        refused.findViewById(R.id.right_tv).performClick();
        // The publisher refuses the post with the text "This post is blocked".
        SignedInUser.waitFor(() -> "This post is blocked".equals(ShadowToast.getTextOfLatestToast()));
        // The publisher stays open, so nothing was sent.
        assertFalse(refused.isFinishing());
        switchTo("13800000002", "secret-2");
        CircleRepositoryImpl circle = CircleRepositoryImpl.getInstance();
        // As Bob, every post the pull returns is liked and commented on with "Nice: " and its
        // text.
        for (FeedVO feed : circle.pullRefresh().blockingFirst().getFeedVOS()) {
            circle.setThumbup(feed.getFeedId(), true).blockingAwait();
            CommentVO comment = new CommentVO();
            comment.setFeedId(feed.getFeedId());
            comment.setContent("Nice: " + feed.getFeedVO().getContent());
            circle.sendComment(comment).blockingFirst();
        }

        // Bob, from his main screen: the work tab's "Work circle" app, with the two posts and not the refused one
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The work tab lists the org's apps.
        main.findViewById(R.id.tab_work).performClick();
        SignedInUser.waitFor(() -> main.findViewById(R.id.prv_work_list) != null
                && texts(laidOut(main.findViewById(R.id.prv_work_list)), new ArrayList<>()).contains("Work circle"));
        View app = findText(main.findViewById(R.id.prv_work_list), "Work circle");
        // Walks up from the app's label to the first ancestor with a click listener, which is the
        // view the work page listens on.
        while (!app.hasOnClickListeners()) {
            app = (View) app.getParent();
        }
        app.performClick();
        WorkCircleActivity screen = Robolectric.buildActivity(WorkCircleActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        List<View> rows = new ArrayList<>();
        // The list is laid out again on each poll, and only rows holding tv_content count as
        // posts.
        SignedInUser.waitFor(() -> {
            rows.clear();
            laidOut(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i).findViewById(R.id.tv_content) != null) {
                    rows.add(list.getChildAt(i));
                }
            }
            // Two posts: the refused one was never stored.
            return rows.size() == 2;
        });
        for (View row : rows) {
            List<String> shown = texts(row, new ArrayList<>());
            String text = ((TextView) row.findViewById(R.id.tv_content)).getText().toString();
            // Each row shows the author, its own text, a like count of 1, Bob as the liker and
            // Bob's comment naming that text.
            assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Ann", text, "1", "Bob", "Bob：Nice: " + text)));
            ViewGroup pictures = row.findViewById(R.id.ngv_img);
            assertEquals(View.VISIBLE, pictures.getVisibility());
            assertEquals(1, pictures.getChildCount());
            // A non-zero width shows the single picture cell was laid out.
            assertTrue(pictures.getChildAt(0).getWidth() > 0);
        }
        // Compared as sets, since only which posts show is checked here, not their order.
        assertEquals(new HashSet<>(Arrays.asList("Hello team", "Our office")), new HashSet<>(Arrays.asList(
                ((TextView) rows.get(0).findViewById(R.id.tv_content)).getText().toString(),
                ((TextView) rows.get(1).findViewById(R.id.tv_content)).getText().toString())));
    }

    @Test
    public void aLinkSharedToTheCircleWithACoverFromThePhoneKeepsItsLink() throws Exception {
        AccountManager.getInstance().setCurrentOrgId(SignedInUser.ORG_ID);
        File cover = File.createTempFile("cover", ".jpg");
        // The cover is a 3-byte local file, given as a path.
        Files.write(cover.toPath(), new byte[]{1, 2, 3});
        CircleShare share = new CircleShare();
        share.setTitle("Team page");
        share.setUrl("https://example.com/team");
        share.setImageUrl(cover.getPath());
        SpeakFreeVO post = new SpeakFreeVO();
        post.setContent("Have a look");
        post.setCircleShare(share);
        calls.clear();
        SpeakFreePublisher publisher = new SpeakFreePublisher();
        publisher.attachView(screen(CircleHomeView.class));
        // Posting a link with a local cover; the test waits for onDataRefreshed after clearing the
        // calls.
        publisher.send(post);
        SignedInUser.waitFor(() -> calls.contains("onDataRefreshed"));
        // the post keeps the link, with the uploaded cover
        FeedVO posted = CircleRepositoryImpl.getInstance().pullRefresh().blockingFirst().getFeedVOS().get(0);
        // The shared link comes back inside the feed's content, cast to SpeakFreeVO.
        CircleShare kept = ((SpeakFreeVO) posted.getFeedVO()).getCircleShare();
        assertEquals("https://example.com/team", kept.getUrl());
        // The cover's path was replaced by an address starting with "http"; on failure the kept
        // value is the message.
        assertTrue(kept.getImageUrl(), kept.getImageUrl().startsWith("http"));
    }
}
