package com.belrebex.qoffice.biz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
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
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrebex.base.aace.core.AaceManager;
import com.belrebex.base.core.db.generator.BookMeetingRoomEntityDao;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.component.util.DateUtils;
import com.belrebex.document_mark.DocAutographActivity;
import com.belrebex.document_mark.DocumentSignManager;
import com.belrebex.document_mark.NativeMarkActivity;
import com.belrebex.document_mark.annotationview.AnnotationView;
import com.belrebex.document_mark.model.DocumentMarkCallback;
import com.belrebex.document_mark.model.NewDocumentMark;
import com.belrebex.qoffice.ShadowPdfiumCore;
import com.belrebex.qoffice.SignedInUser;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.qoffice.biz.circle.data.CircleRepositoryImpl;
import com.belrebex.qoffice.biz.contacts.mycard.ShowCodeDoalogActivity;
import com.belrebex.qoffice.biz.circle.model.CommentVO;
import com.belrebex.qoffice.biz.circle.model.FeedVO;
import com.belrebex.qoffice.biz.circle.model.ImageVO;
import com.belrebex.qoffice.biz.circle.model.PullRefreshVo;
import com.belrebex.qoffice.biz.circle.model.SpeakFreeVO;
import com.belrebex.qoffice.biz.circle.presenter.CircleHomeView;
import com.belrebex.qoffice.biz.circle.presenter.SpeakFreePublisher;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.OrderRoomActivity;
import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;
import com.belrebex.qoffice.biz.meetingroom.presenter.MeetInviteSubmitPresenter;
import com.belrebex.qoffice.biz.meetingroom.presenter.MeetInviteView;
import com.belrebex.qoffice.biz.meetingroom.presenter.MyBookRoomPresenter;
import com.belrebex.qoffice.biz.meetingroom.presenter.MyBookRoomView;
import com.belrebex.qoffice.biz.persondetail.activity.MycenterActivity;
import com.belrebex.qoffice.biz.sign.AutoSignManager;
import com.belrebex.qoffice.biz.sign.model.SignArea;
import com.belrebex.qoffice.biz.signature.SignatureRegisterActivity;
import com.belrebex.qoffice.biz.wage.wagedetail.WageDetailPresenter;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.biz.wage.wagedetail.WageDetailView;
import com.belrebex.sdcy.R;
import com.belrebex.stubs.aace.AaceStubServer;
import com.belrebex.stubs.aace.FileServer;
import com.belrebex.stubs.aace.SignatureService;
import com.belrebex.stubs.ca.CaStubServer;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.avatar.AppUtils;
import app.core.service.locator.ServiceLocator;
import cn.com.brivotia.mobile.android.IMSSdk;

/** Meeting rooms, circle, attendance sign-in and salary notes, each as its screen's presenter or receiver drives it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPdfiumCore.class) // the document marking screen's pages
@GraphicsMode(GraphicsMode.Mode.NATIVE) // (set for the class: all its tests share one sandbox, so one file server)
public class MoreJobsTest {
    private AaceStubServer server;
    private final List<String> calls = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = SignedInUser.signIn();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        AaceManager.getInstance().disconnect(); // what waits to be sent holds the next test's calls
    }

    /** A screen that records which of its methods the presenter calls (showMessage with its text). */
    @SuppressWarnings("unchecked")
    private <T> T screen(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName().equals("showMessage") ? "showMessage:" + args[0] : method.getName());
            return null;
        });
    }

    private static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void bookingARoomNeedsASubjectAndThenATime() {
        RoomVo room = new RoomVo();
        room.setRoomId(3);
        room.setName("Room A");
        room.setOrgId(SignedInUser.ORG_ID);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OrderRoomActivity.startOrderRoom(host, room, DateUtils.getDayStart(AccountManager.getInstance().getServerTime()), 1);
        OrderRoomActivity screen = Robolectric.buildActivity(OrderRoomActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        TextView submit = screen.findViewById(R.id.right_tv);
        assertFalse(submit.isEnabled());
        ((EditText) screen.findViewById(R.id.content_et)).setText("Weekly sync");
        assertTrue(submit.isEnabled());
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aBookedRoomRefusesAClashingBookingUntilCancelled() throws Exception {
        List<RoomVo> rooms = AppDataManager.getInstance().getMeetingRoomPageSource()
                .listRoomsPage(SignedInUser.ORG_ID, 1, 20, 0).blockingFirst();
        assertEquals(2, rooms.size());
        long begin = DateUtils.getDayStart(System.currentTimeMillis()) + 2 * 86400000L + 10 * 3600000L;
        MeetInviteSubmitPresenter presenter = new MeetInviteSubmitPresenter();
        presenter.attachView(screen(MeetInviteView.class));
        presenter.submit(invite(rooms.get(0), "Weekly sync", begin), true, 0);
        SignedInUser.waitFor(() -> calls.contains("onSubmitFinished"));

        calls.clear();
        MeetInviteVo clash = invite(rooms.get(0), "Planning", begin + 1800000L);
        presenter.submit(clash, true, 0);
        SignedInUser.waitFor(() -> calls.contains("finishPage")); // the screen asks whether to go on
        presenter.submit(clash, false, 0);
        SignedInUser.waitFor(() -> calls.contains("showMessage:" + RuntimeEnvironment.getApplication().getString(R.string.meeting_room_book_time_clash)));

        List<BookRoomVo> mine = AppDataManager.getInstance().getMeetingRoomPageSource().listBookRooms(SignedInUser.ORG_ID).blockingFirst();
        assertEquals("Weekly sync", mine.get(0).getPurpose());
        calls.clear();
        MyBookRoomPresenter detail = new MyBookRoomPresenter(SignedInUser.ORG_ID);
        detail.attachView(screen(MyBookRoomView.class));
        detail.loadMyBookRoom(mine.get(0).getBid());
        SignedInUser.waitFor(() -> calls.contains("showMyBookRoom"));
        detail.cancelBooking(SignedInUser.ORG_ID, mine.get(0).getBid());
        SignedInUser.waitFor(() -> calls.contains("onCancelSuccess"));
        assertTrue(ServiceLocator.getInstance().getDaoSession().getBookMeetingRoomEntityDao().queryBuilder()
                .where(BookMeetingRoomEntityDao.Properties.Bid.eq(mine.get(0).getBid())).unique().getIsCanceled());
        assertTrue(AppDataManager.getInstance().getMeetingRoomPageSource().listBookRooms(SignedInUser.ORG_ID).blockingFirst().isEmpty());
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

    /** Signs out and signs in as another user of the stand-in, in the org. */
    private static void switchTo(String phone, String password) throws Exception {
        AccountManager.getInstance().clearAndLogout(false);
        UserSession.getInstance().reset();
        ServiceLocator.getInstance().release();
        SignedInUser.signIn(phone, password);
        AccountManager.getInstance().setCurrentOrgId(SignedInUser.ORG_ID);
    }

    @Test
    public void circlePostsReachTheOtherMemberAndHisLikeAndCommentReachTheAuthor() throws Exception {
        server.addUser("13800000002", "Bob", "secret-2", SignedInUser.ORG_ID);
        AccountManager.getInstance().setCurrentOrgId(SignedInUser.ORG_ID);
        SpeakFreePublisher publisher = new SpeakFreePublisher();
        publisher.attachView(screen(CircleHomeView.class));
        SpeakFreeVO text = new SpeakFreeVO();
        text.setContent("Hello team");
        publisher.send(text);
        SignedInUser.waitFor(() -> calls.contains("onDataRefreshed"));
        calls.clear();
        File picture = File.createTempFile("office", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        ImageVO image = new ImageVO();
        image.setUrl(picture.getPath());
        SpeakFreeVO photo = new SpeakFreeVO();
        photo.setContent("Our office");
        photo.setImages(Collections.singletonList(image));
        publisher.send(photo);
        SignedInUser.waitFor(() -> calls.contains("onDataRefreshed"));

        switchTo("13800000002", "secret-2");
        CircleRepositoryImpl circle = CircleRepositoryImpl.getInstance();
        List<FeedVO> feeds = circle.pullRefresh().blockingFirst().getFeedVOS();
        assertEquals("Our office", feeds.get(0).getFeedVO().getContent());
        String url = feeds.get(0).getFeedVO().getImages().get(0).getUrl();
        assertArrayEquals(new byte[]{1, 2, 3}, FileServer.shared().get(url.substring(FileServer.shared().url().length())));
        long helloId = feeds.get(1).getFeedId();
        circle.setThumbup(helloId, true).blockingAwait();
        CommentVO comment = new CommentVO();
        comment.setFeedId(helloId);
        comment.setContent("Welcome!");
        circle.sendComment(comment).blockingFirst();

        switchTo(SignedInUser.PHONE, "secret");
        PullRefreshVo refresh = circle.pullRefresh().blockingFirst();
        FeedVO hello = refresh.getFeedVOS().get(1);
        assertEquals("Hello team", hello.getFeedVO().getContent());
        assertEquals("Bob", hello.getLikeUsers().get(0).getName());
        assertEquals("Welcome!", hello.getCommentList().get(0).getContent());
        assertEquals(2, refresh.getNewMessageVO().getNewMsgCount());
    }

    @Test
    public void enteringASignPointSignsInFromTheBackgroundButLeavingOrAnotherPointDoesNot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // What the sign-times sync and the auto-sign org fetch leave behind.
        SignArea area = new SignArea();
        area.setValidRange(200);
        area.setSignPoints(Collections.singletonList(area.new SignPoint(5, 30.25, 120.16, "HQ", "1 Main St")));
        PrefsHelper.getInstance().putObject("sign_addr_info", area);
        PrefsHelper.getInstance().putLong2("back_auto_sign_org_id", SignedInUser.ORG_ID);
        PrefsHelper.getInstance().putLong2("back_auto_sign_current_time", 123456L);
        goOffline();

        // The sign alarm goes off: the sign points become geofences.
        app.sendBroadcast(new Intent("com.belrebex.qoffice.biz.sign.AUTO_SIGN_ACTION").setPackage(app.getPackageName()).putExtra("op_type", 1));
        shadowOf(Looper.getMainLooper()).idle();

        app.sendBroadcast(proximity("5", false));
        app.sendBroadcast(proximity("9", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0L, PrefsHelper.getInstance().getLongWithDefault("back_auto_sign_time", 0L));

        app.sendBroadcast(proximity("5", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(123456L, PrefsHelper.getInstance().getLongWithDefault("back_auto_sign_time", 0L));
    }

    @Test
    public void theOrgsSignPointsComeDownAndAnAutoSignThereIsTaken() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        AutoSignManager.getInstance().syncSignTimes(SignedInUser.ORG_ID).blockingAwait();
        SignArea area = PrefsHelper.getInstance().getGenericObject("sign_addr_info", SignArea.class);
        SignArea.SignPoint hq = area.getSignPoints().get(0);
        assertEquals("HQ", hq.getName());

        assertEquals(0, (int) AutoSignManager.getInstance().backAutoSign(SignedInUser.ORG_ID, hq).blockingFirst());
    }

    private static Intent proximity(String customId, boolean entering) {
        return new Intent("com.belrebex.qoffice.PROXIMITY_ACTION").setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("customId", customId).putExtra(LocationManager.KEY_PROXIMITY_ENTERING, entering);
    }

    @Test
    public void deletingASalaryNoteTellsTheScreenAndOfflineDetailShowsAMessage() throws Exception {
        WageDetailPresenter presenter = new WageDetailPresenter(SignedInUser.ORG_ID, 9L, screen(WageDetailView.class));
        presenter.deleteWage();
        SignedInUser.waitFor(() -> calls.contains("onDeleteSuccess"));

        calls.clear();
        goOffline();
        presenter.loadDetail();
        SignedInUser.waitFor(() -> calls.contains("hideLoading"));
        assertFalse(calls.contains("showDetail"));
        assertTrue(calls.toString(), calls.stream().anyMatch(c -> c.startsWith("showMessage:") && c.length() > "showMessage:".length()));
    }

    @Test
    public void theCertificateFormGetsItsDownloadHandleThenStopsAtTheHiddenCaAddress() throws Exception {
        CaStubServer ca = new CaStubServer(0);
        try {
            ca.putServiceIp("XA_IP", ca.address());
            IMSSdk.initialization(RuntimeEnvironment.getApplication(), ca.address(), "attestationplatform_new", null);
            AccountManager.getInstance().setCurrentOrgId(SignedInUser.ORG_ID);
            SignatureRegisterActivity screen = Robolectric.buildActivity(SignatureRegisterActivity.class).setup().get();
            screen.findViewById(R.id.btn_send_msg).performClick();
            SignedInUser.waitFor(() -> SignatureService.checkCodeFor(server, AccountManager.getInstance().getUid()) != null);
            ((EditText) screen.findViewById(R.id.edt_name)).setText("Alice");
            ((EditText) screen.findViewById(R.id.edt_identity_number)).setText("110101199001011234");
            ((EditText) screen.findViewById(R.id.edt_phone_number)).setText(SignedInUser.PHONE);
            ((EditText) screen.findViewById(R.id.edt_check_code)).setText(SignatureService.checkCodeFor(server, AccountManager.getInstance().getUid()));
            screen.findViewById(R.id.btn_register).performClick();
            // The download handle comes from the signature service; the certificate request's address
            // starts with a string that InfosecCert hides ("" + CA_HOST + "/YunDun/api/requestCert"),
            // so the request can't go out and the screen stays open with its message.
            SignedInUser.waitFor(() -> "证书下载失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(screen.isFinishing());
        } finally {
            ca.stop();
        }
    }

    /** The system's picture store, as the gallery keeps it: each inserted row (Robolectric has none for "media"). */
    public static class PictureStore extends ContentProvider {
        final List<ContentValues> rows = new CopyOnWriteArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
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
        PictureStore gallery = Robolectric.setupContentProvider(PictureStore.class, MediaStore.AUTHORITY);
        MycenterActivity center = Robolectric.buildActivity(MycenterActivity.class).setup().get();
        center.findViewById(R.id.orcode_layout).performClick();
        ShowCodeDoalogActivity screen = Robolectric.buildActivity(ShowCodeDoalogActivity.class,
                shadowOf(center).getNextStartedActivity()).setup().get();

        Bitmap code = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.img_code)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String read = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        assertEquals(AppUtils.buildPersonDetailUrl(AccountManager.getInstance().getUid(), AccountManager.getInstance().getUserName()), read);

        screen.findViewById(R.id.download_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.save_image_success), ShadowToast.getTextOfLatestToast());
        File saved = new File(gallery.rows.get(0).getAsString(MediaStore.Images.Media.DATA));
        assertTrue(saved.length() > 0);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aSignatureDrawnOnThePadIsUploadedAndKeptAsTheUsersSign() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DocAutographActivity.start(host, 1003);
        DocAutographActivity pad = Robolectric.buildActivity(DocAutographActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        View sheet = pad.findViewById(R.id.annotation_view);
        assertTrue(sheet.getHeight() > 0 && pad.findViewById(R.id.btn_complete).getHeight() > 0);
        long t = SystemClock.uptimeMillis();
        sheet.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, 60, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 120, 90, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 200, 70, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 200, 70, 0));
        assertEquals(View.GONE, pad.findViewById(R.id.tv_autograph).getVisibility());

        pad.findViewById(R.id.btn_complete).performClick();
        SignedInUser.waitFor(pad::isFinishing);
        String url = shadowOf(pad).getResultIntent().getStringExtra("autographUrl");
        byte[] image = FileServer.shared().get(url.substring(FileServer.shared().url().length()));
        assertEquals("PNG", new String(image, 1, 3, "ISO-8859-1"));
        assertEquals(url, DocumentSignManager.getInstance().getUserLastSign2(Long.valueOf(AccountManager.getInstance().getUid()))
                .blockingFirst().first.getValue());
    }

    @Test
    public void aDocumentFromTheFileServerIsMarkedAndTheMarkUploaded() throws Exception {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        try (PDDocument document = new PDDocument()) {
            PDPage first = new PDPage(PDRectangle.A4);
            document.addPage(first);
            document.addPage(new PDPage(PDRectangle.A4));
            try (PDPageContentStream content = new PDPageContentStream(document, first)) {
                content.addRect(0, PDRectangle.A4.getHeight() - 200, 300, 200); // a black block at the top left
                content.fill();
            }
            document.save(pdf);
        }
        FileServer.shared().put("docs/notice.pdf", pdf.toByteArray());
        NewDocumentMark.PdfFilesBean file = new NewDocumentMark.PdfFilesBean();
        file.setUrl(FileServer.shared().url("docs/notice.pdf"));
        NewDocumentMark mark = new NewDocumentMark();
        mark.setPageIndex(1);
        mark.setPdfFiles(Collections.singletonList(file));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NativeMarkActivity.startMarkActivity(host, mark);
        NativeMarkActivity screen = Robolectric.buildActivity(NativeMarkActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        FrameLayout pages = screen.findViewById(R.id.fl_container);
        SignedInUser.waitFor(() -> pages.getChildCount() > 0);
        assertEquals("1/2", ((TextView) screen.findViewById(R.id.tv_page_index)).getText().toString());
        Bitmap page = ((AnnotationView) pages.getChildAt(0)).getPicBitmap();
        assertEquals(Color.BLACK, page.getPixel(10, 10));
        assertEquals(Color.WHITE, page.getPixel(page.getWidth() - 10, page.getHeight() - 10));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the next frame lays the page out
        View sheet = pages.getChildAt(0);
        screen.findViewById(R.id.fi_mark_status).performClick();
        long t = SystemClock.uptimeMillis();
        sheet.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 60, 300, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 120, 330, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 200, 310, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 200, 310, 0));
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btn_complete).performClick();
        SignedInUser.waitFor(screen::isFinishing);
        DocumentMarkCallback result = (DocumentMarkCallback) shadowOf(screen).getResultIntent().getSerializableExtra("documentMark");
        String markUrl = result.getMarks().get(file.getUrl()).get("1").getUrl();
        byte[] markImage = FileServer.shared().get(markUrl.substring(FileServer.shared().url().length()));
        assertEquals("PNG", new String(markImage, 1, 3, "ISO-8859-1"));
    }
}
