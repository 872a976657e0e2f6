package com.belrebex.qoffice.biz.clouddisk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.aace.core.AaceConfig;
import com.belrebex.base.core.db.entity.CloudDiskFileEntity;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.qoffice.SignedInUser;
import com.belrebex.qoffice.biz.clouddisk.filelist.FileListActivity;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.qoffice.biz.clouddisk.model.DownLoadFileInfo;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskRepository;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskRepositoryImpl;
import com.belrebex.qoffice.biz.clouddisk.upload.UploadCallback;
import com.belrebex.qoffice.biz.collection.CollectionPresenter;
import com.belrebex.qoffice.biz.collection.CollectionView;
import com.belrebex.qoffice.biz.collection.CollectionsListActivity;
import com.belrebex.qoffice.biz.collection.model.CollectionListVo;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;
import com.belrebex.qoffice.biz.im.file.data.GroupSpaceFileManager2;
import com.belrebex.qoffice.biz.im.file.model.GroupSpaceFileVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.selectfile.DiskUploadSelectActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;
import com.belrebex.stubs.aace.AaceStubServer;
import com.belrebex.uban.UrlConfig;

import app.core.service.locator.ServiceLocator;

import io.reactivex.Observable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The cloud disk's jobs as the app runs them: the AACE stand-in answers the protocol calls, and
 * file transfers go to an HTTP server on this machine (MockWebServer).
 */
@RunWith(RobolectricTestRunner.class)
public class CloudDiskJobsTest {
    private static final String UID = "10001";
    private static final int MIB = 1024 * 1024;

    private AaceStubServer aace;
    private MockWebServer http;
    private String oldFileBaseUrl;

    @Before
    public void setUp() throws Exception {
        aace = new AaceStubServer(0).start();
        System.setProperty(AaceConfig.PORT_PROPERTY, String.valueOf(aace.getPort()));
        AaceConfig.getInstance().reset();
        http = new MockWebServer();
        http.start();
        oldFileBaseUrl = UrlConfig.fileBaseUrl;
        UrlConfig.fileBaseUrl = http.url("/").toString();

        // signed in through the login job (password login against the AACE stand-in)
        String phone = "13800000001";
        aace.addUser(phone, "Ann", "secret", 7L);
        SignedInUser.signIn(phone, "secret");
        assertEquals(UID, AccountManager.getInstance().getUid());
    }

    @After
    public void tearDown() throws Exception {
        UrlConfig.fileBaseUrl = oldFileBaseUrl;
        http.shutdown();
        // Signs out first, so that no token login of this user reaches the next test's server.
        AccountManager.getInstance().clearAndLogout(false);
        aace.stop();
        System.clearProperty(AaceConfig.PORT_PROPERTY);
        AaceConfig.getInstance().reset();
    }

    /** Runs the main looper until the condition holds (work finishes on other threads). */
    private static void await(SignedInUser.Condition condition) throws InterruptedException {
        SignedInUser.waitFor(condition);
    }

    private static File file(String name, int size) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (i % 251);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    private static CloudDiskFileEntity row(long fileId, String name, boolean dir, int status, long time) {
        CloudDiskFileEntity entity = new CloudDiskFileEntity();
        entity.id = fileId;
        entity.fileId = fileId;
        entity.name = name;
        entity.isDir = dir;
        entity.status = status;
        entity.time = time;
        entity.orgId = 7;
        entity.shareType = 2;
        entity.shareId = 0;
        entity.parentId = 3;
        return entity;
    }

    private static DiskFileInfoVo uploadOf(File file, String url, long resumeAt) {
        DiskFileInfoVo vo = new DiskFileInfoVo();
        vo.orgId = 7;
        vo.shareType = 1;
        vo.id = 55;
        vo.name = file.getName();
        vo.localPath = file.getAbsolutePath();
        vo.uploadUrl = url;
        vo.currentSize = resumeAt;
        return vo;
    }

    /** The result of an upload run through the disk's task queue, as its callback hears it. */
    private static class UploadResult implements UploadCallback {
        volatile String state;
        volatile Throwable error;

        @Override
        public void onProgress(long uploadSize) {
        }

        @Override
        public void onError(Throwable throwable) {
            error = throwable;
            state = "error";
        }

        @Override
        public void onCancel() {
            state = "cancel";
        }

        @Override
        public void onComplete() {
            state = "complete";
        }
    }

    private UploadResult upload(DiskFileInfoVo vo) throws Exception {
        UploadResult result = new UploadResult();
        DiskTaskManager.getInstance().addUploadTasksWithCallback(new ArrayList<>(Arrays.asList(vo)), 2, result);
        await(() -> result.state != null);
        return result;
    }

    // --- browse ---

    @Test
    public void browsingAFolderShowsItsStoredEntriesFolderFirstAndNotThePendingOnes() throws Exception {
        CloudDiskRepository db = ServiceLocator.getInstance().getCloudDiskRepository();
        db.syncFiles(7, 2, 0, 3, new ArrayList<>(Arrays.asList(
                row(1, "b.txt", false, DiskFileState.FINISHED.value(), 100),
                row(2, "Plans", true, DiskFileState.FINISHED.value(), 50))));
        db.saveFile(row(5, "sending.txt", false, DiskFileState.START.value(), 200));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileListActivity.class);
        intent.putExtra("name", "Docs");
        intent.putExtra("orgId", 7L);
        intent.putExtra("dirId", 3L);
        intent.putExtra("shareType", 2);
        FileListActivity activity = Robolectric.buildActivity(FileListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 2);
        layOut(list);

        assertEquals("Docs", ((TextView) activity.findViewById(butterknife.R.id.title)).getText().toString());
        assertEquals("Plans", ((TextView) list.getChildAt(0).findViewById(R.id.title_tv)).getText().toString());
        assertEquals("b.txt", ((TextView) list.getChildAt(1).findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void aServerSyncDropsRemovedFilesAndKeepsTheDownloadedCopy() {
        CloudDiskRepository db = ServiceLocator.getInstance().getCloudDiskRepository();
        CloudDiskFileEntity kept = row(11, "kept.pdf", false, DiskFileState.FINISHED.value(), 1);
        kept.localPath = "/sdcard/kept.pdf";
        db.syncFiles(7, 2, 0, 3, new ArrayList<>(Arrays.asList(kept, row(12, "gone.pdf", false, DiskFileState.FINISHED.value(), 2))));

        db.syncFiles(7, 2, 0, 3, new ArrayList<>(Arrays.asList(row(11, "kept.pdf", false, DiskFileState.FINISHED.value(), 1),
                row(13, "new.pdf", false, DiskFileState.FINISHED.value(), 3))));

        List<DiskFileInfoVo> files = db.queryFinishedFiles(7, 2, 0, 3, 0);
        assertEquals(2, files.size());
        assertEquals("new.pdf", files.get(0).name);
        assertEquals("/sdcard/kept.pdf", files.get(1).localPath);
        assertNull(db.queryFile(7, 2, 0, 12));
    }

    // --- upload ---

    @Test
    public void uploadSendsTheFileInSignedChunksWithTheirOffsets() throws Exception {
        File source = file("report.bin", MIB + 1000);
        http.enqueue(new MockResponse());
        http.enqueue(new MockResponse());

        UploadResult result = upload(uploadOf(source, http.url("/upload?uploadId=9").toString(), 0));

        assertEquals("complete", result.state);
        assertEquals(2, http.getRequestCount());
        RecordedRequest first = http.takeRequest(1, TimeUnit.SECONDS);
        RecordedRequest second = http.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("0", first.getHeader("off"));
        assertEquals(String.valueOf(MIB), second.getHeader("off"));
        assertEquals("9", first.getRequestUrl().queryParameter("uploadId"));
        assertEquals(UID, first.getRequestUrl().queryParameter("uid"));
        assertFalse(first.getRequestUrl().queryParameter("token").isEmpty());
        assertTrue(first.getHeader("Content-Type").startsWith("multipart/form-data"));
        assertTrue(first.getBodySize() > MIB);
        assertTrue(second.getBodySize() > 1000 && second.getBodySize() < MIB);
    }

    @Test
    public void aResumedUploadStartsAtTheChunkHoldingTheStoredOffset() throws Exception {
        File source = file("resume.bin", 2 * MIB + 10);
        http.enqueue(new MockResponse());
        http.enqueue(new MockResponse());

        UploadResult result = upload(uploadOf(source, http.url("/upload?uploadId=10").toString(), MIB + MIB / 2));

        assertEquals("complete", result.state);
        assertEquals(2, http.getRequestCount());
        assertEquals(String.valueOf(MIB), http.takeRequest().getHeader("off"));
        assertEquals(String.valueOf(2 * MIB), http.takeRequest().getHeader("off"));
    }

    @Test
    public void uploadingAMissingFileFailsWithoutSendingAnything() throws Exception {
        File gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.bin");

        UploadResult result = upload(uploadOf(gone, http.url("/upload?uploadId=11").toString(), 0));

        assertEquals("error", result.state);
        assertTrue(result.error instanceof java.io.FileNotFoundException);
        assertEquals(0, http.getRequestCount());
    }

    @Test
    public void uploadRefusesMissingOrEmptyFilesBeforeAnyServerCall() throws Exception {
        File empty = file("empty.txt", 0);
        CloudDiskRepositoryImpl repo = new CloudDiskRepositoryImpl();
        try {
            repo.getFilesByTypes(7, 2, 0, 3, new String[]{empty.getAbsolutePath()}, "").blockingFirst();
            throw new AssertionError("an empty file was accepted");
        } catch (RuntimeException e) {
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.disk_upload_file_size_is_0), e.getCause().getMessage());
        }
        try {
            repo.getFilesByTypes(7, 2, 0, 3, new String[]{empty.getAbsolutePath() + ".none"}, "").blockingFirst();
            throw new AssertionError("a missing file was accepted");
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof java.io.FileNotFoundException);
        }
    }

    @Test
    public void certFileUploadPostsToTheFileServerAndHandsBackItsUrl() throws Exception {
        File photo = file("photo.png", 300);
        http.enqueue(new MockResponse().setBody("{\"fileUrl\":\"http://files.example/photo.png\"}"));
        http.enqueue(new MockResponse().setResponseCode(500));
        AtomicReference<String> url = new AtomicReference<>();
        AtomicReference<String> failure = new AtomicReference<>();
        DataCallback<String> callback = new DataCallback<String>() {
            @Override
            public void onDataReceived(String data) {
                url.set(data);
            }

            @Override
            public void onException(int errCode, String errMsg) {
                failure.set(errCode + " " + errMsg);
            }
        };

        AppDataManager.getInstance().getLocalSource().queryCertStatus(photo.getAbsolutePath(), true, callback);
        await(() -> url.get() != null);
        assertEquals("http://files.example/photo.png", url.get());
        RecordedRequest request = http.takeRequest();
        assertEquals("/sfs/upload/file", request.getRequestUrl().encodedPath());
        assertEquals(UID, request.getRequestUrl().queryParameter("userId"));
        assertEquals("2", request.getRequestUrl().queryParameter("imageSizeType"));
        assertEquals(300, request.getBodySize());

        AppDataManager.getInstance().getLocalSource().queryCertStatus(photo.getAbsolutePath(), false, callback);
        await(() -> failure.get() != null);
        assertEquals("1 " + RuntimeEnvironment.getApplication().getString(R.string.disk_upload_error), failure.get());
    }

    // --- download ---

    @Test
    public void downloadSavesTheFileAndSignsTheRequestWithTheSessionCookies() throws Exception {
        byte[] content = "quarterly figures".getBytes("UTF-8");
        http.enqueue(new MockResponse().setBody(new Buffer().write(content)));
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "figures.txt");

        List<DownLoadFileInfo> progress = Observable.create(new DiskFileDownloader(http.url("/f/1").toString(), target.getPath()))
                .toList().blockingGet();

        assertArrayEquals(content, Files.readAllBytes(target.toPath()));
        assertFalse(new File(target.getPath() + ".yb").exists());
        assertEquals(100, progress.get(progress.size() - 1).currentProgress);
        String cookies = http.takeRequest().getHeader("Cookie");
        assertTrue(cookies, cookies.contains("userId=" + UID));
        assertTrue(cookies, cookies.contains("token="));
    }

    @Test
    public void downloadResumesAfterThePartAlreadySaved() throws Exception {
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "resume.txt");
        Files.write(new File(target.getPath() + ".yb").toPath(), "0123".getBytes("UTF-8"));
        http.enqueue(new MockResponse().setResponseCode(206).setHeader("Content-Range", "bytes 4-9/10").setBody("456789"));

        Observable.create(new DiskFileDownloader(http.url("/f/2").toString(), target.getPath())).blockingSubscribe();

        assertEquals("bytes=4-", http.takeRequest().getHeader("RANGE"));
        assertEquals("0123456789", new String(Files.readAllBytes(target.toPath()), "UTF-8"));
    }

    @Test
    public void aFailedDownloadReportsAnErrorAndSavesNothing() throws Exception {
        http.enqueue(new MockResponse().setResponseCode(404));
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.txt");

        try {
            Observable.create(new DiskFileDownloader(http.url("/f/3").toString(), target.getPath())).blockingSubscribe();
            throw new AssertionError("no error");
        } catch (RuntimeException e) {
            assertEquals("下载失败", e.getCause().getMessage());
        }
        assertFalse(target.exists());
    }

    // --- share, group space ---

    @Test
    public void sharingASpaceWithMembersCompletesThroughTheDiskService() {
        assertNull(new CloudDiskRepositoryImpl().shareToMembers(7, 21, 1,
                new ArrayList<>(Arrays.asList("10002", "10003")), new ArrayList<>(Arrays.asList(4L)))
                .blockingGet(10, TimeUnit.SECONDS));
    }

    @Test
    public void aFileAddedToAGroupSpaceIsUploadedToItsUploadAddress() throws Exception {
        File source = file("minutes.doc", 2000);
        http.enqueue(new MockResponse());
        GroupSpaceFileVo vo = new GroupSpaceFileVo();
        vo.groupId = 31;
        vo.id = 77;
        vo.name = source.getName();
        vo.localPath = source.getAbsolutePath();
        vo.uploadUrl = http.url("/group?uploadId=12").toString();

        assertEquals(vo, new GroupSpaceFileManager2().addFile(31, vo.name, 0, vo, true).blockingFirst());

        RecordedRequest request = http.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("0", request.getHeader("off"));
        assertEquals("12", request.getRequestUrl().queryParameter("uploadId"));
        assertTrue(request.getBody().readUtf8().contains("filename=\"minutes.doc\""));
    }

    // --- collection ---

    private static class CollectionScreen implements CollectionView {
        List<CollectionVo> shown;
        CollectionVo deleted;
        String message;

        @Override
        public void onCollectionListLoaded(CollectionListVo collectionListVo, boolean clean) {
        }

        @Override
        public void onCollectionDeleted(CollectionVo vo) {
            deleted = vo;
        }

        @Override
        public void onCollectionsLoaded(List<CollectionVo> collectionVos) {
            shown = collectionVos;
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void showMessage(String message) {
            this.message = message;
        }
    }

    private static CollectionVo favourite(String id, String name, long time) {
        CollectionVo vo = new CollectionVo();
        vo.setUniqueId(id);
        vo.setUid(UID);
        vo.setName(name);
        vo.setCollectTime(time);
        vo.setContentType(1);
        vo.setTextVo("text " + name);
        return vo;
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void addedFavouritesAreListedNewestFirst() throws Exception {
        AppDataManager.getInstance().getCollectionDataSource().addCollection(favourite("c1", "older", 100)).blockingAwait();
        AppDataManager.getInstance().getCollectionDataSource().addCollection(favourite("c2", "newer", 200)).blockingAwait();

        CollectionsListActivity activity = Robolectric.buildActivity(CollectionsListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 3);
        layOut(list);

        assertEquals("text newer", ((TextView) list.getChildAt(0).findViewById(R.id.content_tv)).getText().toString());
        assertEquals("text older", ((TextView) list.getChildAt(1).findViewById(R.id.content_tv)).getText().toString());
    }

    @Test
    public void aRemovedFavouriteLeavesTheList() throws Exception {
        CollectionVo vo = favourite("c3", "note", 300);
        AppDataManager.getInstance().getCollectionDataSource().addCollection(vo).blockingAwait();

        CollectionScreen screen = new CollectionScreen();
        CollectionPresenter presenter = new CollectionPresenter(screen);
        presenter.deleteCollection(vo);
        await(() -> screen.deleted != null);
        presenter.loadAll();
        await(() -> screen.shown != null);
        assertFalse(screen.shown.contains(vo));
    }

    // --- pick files ---

    private DiskUploadSelectActivity picker(int count) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiskUploadSelectActivity.class);
        intent.putExtra("count", count);
        intent.putExtra("type", 2);
        return Robolectric.buildActivity(DiskUploadSelectActivity.class, intent).setup().get();
    }

    @Test
    public void pickedFilesAreHandedBackInTheOrderChosen() throws Exception {
        File first = file("one.txt", 10);
        File second = file("two.txt", 20);
        DiskUploadSelectActivity activity = picker(0);

        activity.toggleFileSelection(second, 0);
        activity.toggleFileSelection(first, 1);
        TextView save = activity.findViewById(R.id.picture_selector_save);
        assertTrue(save.isEnabled());
        save.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertArrayEquals(new String[]{second.getAbsolutePath(), first.getAbsolutePath()},
                shadowOf(activity).getResultIntent().getStringArrayExtra("paths"));
    }

    @Test
    public void pickingRefusesEmptyFilesAndStopsAtTheLimit() throws Exception {
        DiskUploadSelectActivity activity = picker(1);

        activity.toggleFileSelection(file("empty.txt", 0), 0);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.most_file_not_empty), ShadowToast.getTextOfLatestToast());
        File one = file("a.txt", 5);
        activity.toggleFileSelection(one, 0);
        activity.toggleFileSelection(file("b.txt", 5), 1);

        assertTrue(activity.isFileSelected(one));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.most_file_choice, 1), ShadowToast.getTextOfLatestToast());
        TextView save = activity.findViewById(R.id.picture_selector_save);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.selected, 1, 1), save.getText().toString());
    }
}
