/*
 * Runs the cloud disk's features end to end under Robolectric. Each test starts an AaceStubServer
 * on a free port, points AaceConfig at it through a system property, and signs a user in through
 * the real login; the test then works the disk through its repository, task manager and screens.
 * Test files are written to the app's cache dir with a fixed byte pattern, so uploads and
 * downloads can be compared byte for byte, and MockWebServer answers only where a test needs one
 * particular HTTP reply. The helpers share the repo and org fields, and team() replaces org, so
 * helpers called after it work in the new team's disk. Asynchronous work is waited for with await,
 * and lists are measured with layOut before their rows are read.
 */
package com.belrebex.qoffice.biz.clouddisk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.aace.core.AaceConfig;
import com.belrebex.base.core.db.entity.CloudDiskFileEntity;
import com.belrebex.base.core.db.entity.GroupSpaceFileEntity;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.protocol.teamsrv.OrgTeamInfo;
import com.belrebex.protocol.teamsrv.TeamMemberInfo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.org.team.TeamOrgRepository;
import com.belrebex.qoffice.org.team.TeamOrgService;
import com.belrebex.router.model.IUserVo;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.SignedInUser;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.qoffice.biz.clouddisk.filelist.FileEditActivity;
import com.belrebex.qoffice.biz.clouddisk.filelist.FileListActivity;
import com.belrebex.qoffice.biz.clouddisk.index.NewDiskIndexNewActivity;
import com.belrebex.qoffice.biz.clouddisk.index.VisibleRangeActivity;
import com.belrebex.qoffice.biz.clouddisk.index.fragment.YunOrgnizationHomeFragment;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.qoffice.biz.clouddisk.model.ShareGroupDeptVo;
import com.belrebex.qoffice.biz.clouddisk.model.ShareMemberVo;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.clouddisk.sharefilelist.MemberListActivity;
import com.belrebex.protocol.clouddiskstruct.CloudDiskCollectionInfo;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskRemoteService;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskRepository;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskRepositoryImpl;
import com.belrebex.qoffice.biz.clouddisk.upload.DiskTaskGroup;
import com.belrebex.qoffice.biz.clouddisk.upload.UploadCallback;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.qoffice.biz.collection.CollectionDetailActivity;
import com.belrebex.qoffice.biz.collection.CollectionPresenter;
import com.belrebex.qoffice.biz.collection.CollectionView;
import com.belrebex.qoffice.biz.collection.CollectionsListActivity;
import com.belrebex.qoffice.biz.collection.model.CollectionListVo;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;
import com.belrebex.qoffice.biz.im.file.GroupFileListActivity;
import com.belrebex.qoffice.biz.im.file.data.GroupSpaceFileManager2;
import com.belrebex.qoffice.biz.im.file.data.GroupSpaceFileManager;
import com.belrebex.qoffice.biz.im.file.model.GroupSpaceFileVo;
import com.belrebex.qoffice.biz.im.model.DiskMessageVo;
import com.belrebex.qoffice.biz.im.model.VedioVo;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.selectfile.DiskUploadSelectActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;
import com.belrebex.stubs.aace.AaceStubServer;
import com.belrebex.stubs.aace.FileServer;
import com.belrebex.uban.UrlConfig;

import app.core.service.locator.ServiceLocator;

import io.reactivex.Observable;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The cloud disk's jobs as the app runs them: the AACE stand-in answers the protocol calls, and
 * file transfers go to its file server through the addresses it hands out (a MockWebServer only
 * where a test needs an answer that the stand-in doesn't give: the cert upload and a ranged reply).
 */
@RunWith(RobolectricTestRunner.class)
public class CloudDiskJobsTest {
    @Rule
    public final TestRule settle = SignedInUser.settlesAtEnd();

    /**
     * The uid that setUp asserts for the signed-in user. The cert upload test expects it as the
     * userId query parameter, favourite() stamps it on collections, and the chat tests parse it as
     * Ann's id.
     */
    private static final String UID = "20001";
    /**
     * Bytes in one MiB. The upload tests use it to size files that cross MiB boundaries and to cut
     * the downloaded bytes at those boundaries.
     */
    private static final int MIB = 1024 * 1024;

    /**
     * A fresh server for each test, started in setUp and stopped in tearDown, so users, files and
     * spaces never carry over between tests.
     */
    private AaceStubServer aace;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS pick any free port, which getPort then reads back for the config.
        aace = new AaceStubServer(0).start();
        // The property must be set before reset, because reset makes the AaceConfig singleton pick
        // up the new port; without it, the config would keep the previous test's port.
        System.setProperty(AaceConfig.PORT_PROPERTY, String.valueOf(aace.getPort()));
        AaceConfig.getInstance().reset();

        // signed in through the login job (password login against the AACE stand-in)
        String phone = "13800000001";
        // Adds Ann with password "secret" and 7L, the same 7 that the tests use as their default
        // org id.
        aace.addUser(phone, "Ann", "secret", 7L);
        // Signs in with the password that was just added, through the same login the app uses.
        SignedInUser.signIn(phone, "secret");
        // Pins the uid so the tests can rely on UID matching the signed-in account.
        assertEquals(UID, AccountManager.getInstance().getUid());
    }

    @After
    public void tearDown() throws Exception {
        // Signs out first, so that no token login of this user reaches the next test's server.
        SignedInUser.signOut();
        // The server stops only after the sign-out above, so any call made while signing out still
        // reaches a live server.
        aace.stop();
        // Clearing the property and resetting the config leaves no port behind for the next test's
        // setUp.
        System.clearProperty(AaceConfig.PORT_PROPERTY);
        AaceConfig.getInstance().reset();
    }

    /** Runs the main looper until the condition holds (work finishes on other threads). */
    private static void await(SignedInUser.Condition condition) throws InterruptedException {
        // Each pass runs the main looper, so callbacks posted from worker threads get delivered
        // while the condition is polled.
        SignedInUser.waitFor(condition);
    }

    private static File file(String name, int size) throws Exception {
        // The cache dir belongs to the Robolectric application, so files made here are reachable
        // by the code under test through their absolute paths.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        byte[] bytes = new byte[size];
        // Byte i is i % 251. Because 251 does not divide 1048576 (1048576 = 251 × 4177 + 149), a
        // piece taken from a MiB offset differs from one taken at 0, so a misplaced chunk fails
        // the byte comparisons.
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (i % 251);
        }
        // try-with-resources closes the stream before the file is handed on, so every byte is on
        // disk before an upload reads its size. A size of 0 leaves an empty file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    private static CloudDiskFileEntity row(long fileId, String name, boolean dir, int status, long time) {
        // Builds a database row like one the server sync would store. id and fileId are the same
        // value, and org 7, share type 2, share id 0 and parent 3 match the syncFiles and
        // queryFinishedFiles arguments in the sync test.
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

    /** The result of an upload run through the disk's task queue, as its callback hears it. */
    private static class UploadResult implements UploadCallback {
        /**
         * Both fields are volatile: the callbacks run on the upload's threads while await reads
         * state on the test thread. state stays null until a terminal callback sets it to "error",
         * "cancel" or "complete".
         */
        volatile String state;
        volatile Throwable error;

        @Override
        public void onProgress(long uploadSize) {
        }

        @Override
        public void onError(Throwable throwable) {
            // error is set before state, so a reader that sees state "error" can also read the
            // throwable.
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

    /** The disk's upload queue (adding no task hands it back). */
    private static DiskTaskGroup uploadQueue() {
        // An empty task list adds nothing and only returns the queue, which the tests use to check
        // whether it has drained.
        return DiskTaskManager.getInstance().addUploadTasks(new ArrayList<>());
    }

    /**
     * Runs the uploads through the disk's queue, as the upload screen starts them, until it has ended
     * them all. The queue skips an address that it has run before, and each test's server numbers its
     * files from 1: the tests' files differ in size, which the address holds.
     */
    private static void runUploads(List<DiskFileInfoVo> files) throws InterruptedException {
        // The tasks are queued together; the wait below ends only when the queue is empty, whether
        // each task completed or failed.
        DiskTaskManager.getInstance().addUploadTasks(files);
        // An empty queue does not mean the server lists the files yet, so callers follow this with
        // a wait on listed().
        await(() -> uploadQueue().isEmpty());
    }

    /** Waits until this device has ended the group space upload of the named file. */
    private static void groupUploadEnded(long groupId, String name) throws InterruptedException {
        // Polls the local group space DAO rather than the server, on each looper pass, until a row
        // with this name has status FINISHED.
        await(() -> {
            // Lists the group's top level; the two zeros are passed as they stand, and
            // blockingFirst takes the first list the DAO emits.
            for (GroupSpaceFileVo vo : ServiceLocator.getInstance().getGroupSpaceDao().queryFileList(groupId, 0, 0).blockingFirst()) {
                if (vo.name.equals(name) && vo.status == DiskFileState.FINISHED.value()) {
                    return true;
                }
            }
            return false;
        });
    }

    private UploadResult upload(DiskFileInfoVo vo) throws Exception {
        // A new callback for each call, so each result reflects only this one task.
        UploadResult result = new UploadResult();
        // Queues the single file with this callback; the list is copied into an ArrayList,
        // presumably because the task manager may change it.
        DiskTaskManager.getInstance().addUploadTasksWithCallback(new ArrayList<>(Arrays.asList(vo)), 2, result);
        // Returns on whichever terminal state arrives first, so callers must assert which state it
        // was.
        await(() -> result.state != null);
        return result;
    }

    // --- browse ---

    @Test
    public void browsingAFolderShowsItsEntriesFolderFirstAndNotThePendingOnes() throws Exception {
        // team() also stores the new team's id in org, so every listed() and ready() call below
        // works in the team's disk.
        long docs = repo.createDir(team(), 2, 0, 0, false, "Docs").blockingFirst().id;
        // Uploads b.txt into the Docs folder under share type 2 with share id 0.
        runUploads(ready(2, 0, docs, file("b.txt", 10)));
        // Waits for the server's listing, so the file is finished before the screen opens.
        await(() -> listed(2, 0, docs).size() == 1);
        // Plans is made after b.txt, so it coming first below shows folders sort ahead of files
        // rather than by creation order.
        repo.createDir(org, 2, 0, docs, false, "Plans").blockingFirst();
        // A local row whose status is START, the state of an upload that has not finished; the
        // server never hears of it.
        CloudDiskFileEntity sending = row(5, "sending.txt", false, DiskFileState.START.value(), 200);
        // The row is moved into the team's Docs folder so it would be listed with the others if
        // pending rows were shown.
        sending.orgId = org;
        sending.parentId = docs;
        ServiceLocator.getInstance().getCloudDiskRepository().saveFile(sending);

        // The extras are what the file list reads for its title, org, folder and share type.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileListActivity.class);
        intent.putExtra("name", "Docs");
        intent.putExtra("orgId", org);
        intent.putExtra("dirId", docs);
        intent.putExtra("shareType", 2);
        FileListActivity activity = Robolectric.buildActivity(FileListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Two rows, Plans and b.txt: the START row is left out of the list.
        await(() -> list.getAdapter().getItemCount() == 2);
        // Without a measure and layout, the RecyclerView has no child views to read.
        layOut(list);

        // The title bar's text comes from the "name" extra.
        assertEquals("Docs", ((TextView) activity.findViewById(butterknife.R.id.title)).getText().toString());
        // Child 0 is the folder even though it was created last.
        assertEquals("Plans", ((TextView) list.getChildAt(0).findViewById(R.id.title_tv)).getText().toString());
        assertEquals("b.txt", ((TextView) list.getChildAt(1).findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void theMovePickerOpenedWithNoNetworkListsTheFoldersKeptFromTheLastListing() throws Exception {
        // Creates a folder at the root of a new team's disk, so the picker has one folder to list.
        repo.createDir(team(), 2, 0, 0, false, "Docs").blockingFirst();
        // The server listing also stores the folders locally, which is what the picker falls back
        // to offline.
        await(() -> listed(2, 0, 0).size() == 1);
        // (the syncs that the new team started end first)
        SignedInUser.awaitBackgroundWork();
        // With no active network, the app treats the device as offline.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        // A bare Activity serves as the launcher so the picker's start intent can be captured.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the move picker at the team's root with no files chosen to move.
        DiskSelectDirOrFileActivity.startSelectForMove(host, org, 2, 0, 0, new ArrayList<DiskFileInfoVo>());
        // Builds the picker from the intent the host started for a result, as the system would
        // deliver it.
        DiskSelectDirOrFileActivity picker = Robolectric.buildActivity(DiskSelectDirOrFileActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        // the listing from the server fails with no network, after the kept one has shown
        await(() -> ShadowToast.getLatestToast() != null);
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        layOut(list);
        // Exactly one row: the folder kept from the earlier listing, shown despite the failed
        // request.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Docs", ((TextView) list.getChildAt(0).findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void aServerSyncDropsRemovedFilesAndKeepsTheDownloadedCopy() {
        // Works on the local database only; no server is called in this test.
        CloudDiskRepository db = ServiceLocator.getInstance().getCloudDiskRepository();
        CloudDiskFileEntity kept = row(11, "kept.pdf", false, DiskFileState.FINISHED.value(), 1);
        kept.localPath = "/sdcard/kept.pdf";
        // The first sync stores kept.pdf, with a local path as if it had been downloaded, and
        // gone.pdf.
        db.syncFiles(7, 2, 0, 3, new ArrayList<>(Arrays.asList(kept, row(12, "gone.pdf", false, DiskFileState.FINISHED.value(), 2))));

        // The second sync drops gone.pdf, brings new.pdf, and sends kept.pdf again without a local
        // path.
        db.syncFiles(7, 2, 0, 3, new ArrayList<>(Arrays.asList(row(11, "kept.pdf", false, DiskFileState.FINISHED.value(), 1),
                row(13, "new.pdf", false, DiskFileState.FINISHED.value(), 3))));

        // The assertions show the finished files ordered newest first: new.pdf (time 3) comes
        // before kept.pdf (time 1).
        List<DiskFileInfoVo> files = db.queryFinishedFiles(7, 2, 0, 3, 0);
        assertEquals(2, files.size());
        assertEquals("new.pdf", files.get(0).name);
        // The local path from the first sync survives the second, although the new row for the
        // same file carried none.
        assertEquals("/sdcard/kept.pdf", files.get(1).localPath);
        // A file missing from a sync's list is deleted from the database, not just hidden.
        assertNull(db.queryFile(7, 2, 0, 12));
    }

    // --- folders, upload, download ---

    private final CloudDiskRepositoryImpl repo = new CloudDiskRepositoryImpl();
    /** The org whose disk the helpers use: the data file's Acme (Ann a plain member), or Ann's team. */
    private long org = 7;

    /** Ann makes a team with the given members (phone numbers), as the team form does: she is its admin. */
    private long team(String... phones) {
        // The team is always named Initech, and Ann, the signed-in user, is its creator.
        OrgTeamInfo info = new OrgTeamInfo();
        info.setTeamName("Initech");
        // Keyed by phone number. Each member's name is also their phone, since the tests only need
        // the number to match a server user.
        TreeMap<String, TeamMemberInfo> members = new TreeMap<>();
        for (String phone : phones) {
            TeamMemberInfo member = new TeamMemberInfo();
            member.setMobile(phone);
            member.setName(phone);
            members.put(phone, member);
        }
        info.setMembers(members);
        // blockingFirst waits for the server's reply and returns the new team's id. Storing it in
        // org makes every later helper call in this test use the team.
        org = new TeamOrgRepository(TeamOrgService.getInstance()).createTeam(info).blockingFirst();
        return org;
    }

    /** Readies files for the org's space as the upload screen does: the stand-in hands out their addresses. */
    private List<DiskFileInfoVo> ready(int shareType, long shareId, long dirId, File... files) {
        // The repository takes absolute paths, so the File objects are turned into path strings.
        String[] paths = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            paths[i] = files[i].getAbsolutePath();
        }
        // Each returned vo carries the id and upload address the server handed out. Nothing is
        // sent until the list goes to the task queue.
        return repo.prepareUploadList(org, shareType, shareId, dirId, paths, "").blockingFirst();
    }

    /** The folder's finished files as the disk lists them after asking the server. */
    private List<DiskFileInfoVo> listed(int shareType, long shareId, long dirId) {
        // getDirContents returns a pair; second is the file list, taken from the server's reply
        // for the current org.
        return repo.getDirContents(org, shareType, shareId, dirId, 0).blockingFirst().second;
    }

    private static byte[] download(String url, String name) throws Exception {
        // Downloads go into the cache dir under the given name, so each call picks its own target.
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // blockingSubscribe waits until the downloader completes and rethrows its error on this
        // thread, so a failed download fails the caller.
        Observable.create(new DiskFileDownloader(url, target.getPath())).blockingSubscribe();
        // Reads back exactly what was saved at the target, for a byte comparison with the source
        // file.
        return Files.readAllBytes(target.toPath());
    }

    @Test
    public void filesUploadedIntoANewFolderAreListedAndDownloadAsSent() throws Exception {
        // The folder is made in a new team, so the listings below hold only this test's files.
        long dirId = repo.createDir(team(), 2, 0, 0, false, "Plans").blockingFirst().id;
        // Just over one MiB, so its upload spans more than one MiB-sized piece. The small file
        // stays well under one.
        File big = file("report.bin", MIB + 1000);
        File small = file("notes.txt", 300);

        runUploads(ready(2, 0, dirId, big, small));
        // Both files must be listed before the download address is asked for.
        await(() -> listed(2, 0, dirId).size() == 2);

        List<DiskFileInfoVo> files = listed(2, 0, dirId);
        // The listing's order is not relied on, so the report is picked by its name.
        DiskFileInfoVo report = files.get(0).name.equals("report.bin") ? files.get(0) : files.get(1);
        // The address comes from the server for the report's id, as a preview or download would
        // ask for it.
        String url = repo.getDownloadUrl(org, 2, 0, report.id, 0).blockingFirst();
        // A byte-for-byte match across the MiB boundary shows the pieces were stored in order.
        assertArrayEquals(Files.readAllBytes(big.toPath()), download(url, "report.copy"));
        // The root's first entry is the folder the files were put in.
        assertEquals("Plans", listed(2, 0, 0).get(0).name);
    }

    @Test
    public void aResumedUploadStartsAtTheChunkHoldingTheStoredOffset() throws Exception {
        // Two MiB plus 10 bytes: MiB-sized pieces start at 0, 1 MiB and 2 MiB, and the last holds
        // 10 bytes.
        File source = file("resume.bin", 2 * MIB + 10);
        DiskFileInfoVo vo = ready(2, 0, 0, source).get(0);
        // A stored offset of 1.5 MiB falls inside the piece that starts at 1 MiB (1572864 /
        // 1048576 = 1), so the upload begins there and the first MiB is never sent.
        vo.currentSize = MIB + MIB / 2;

        assertEquals("complete", upload(vo).state);
        // Tells the server the upload is finished, after the task queue reported complete.
        repo.finishUpload(7, 2, 0, vo.id, true).blockingAwait();

        byte[] sent = download(repo.getDownloadUrl(7, 2, 0, vo.id, 0).blockingFirst(), "resume.copy");
        byte[] local = Files.readAllBytes(source.toPath());
        // The server holds zeros where the first MiB was never sent, which shows the upload did
        // not start at byte 0.
        assertArrayEquals(new byte[MIB], Arrays.copyOfRange(sent, 0, MIB));
        // From 1 MiB on, the server's copy equals the local file, including the 0.5 MiB before the
        // stored offset, so the whole piece was sent again.
        assertArrayEquals(Arrays.copyOfRange(local, MIB, local.length), Arrays.copyOfRange(sent, MIB, sent.length));
    }

    @Test
    public void anUploadWhoseChunkTheServerRefusesEndsInAnError() throws Exception {
        MockWebServer http = new MockWebServer();
        // The only queued answer is a 500, so the first piece sent is refused.
        http.enqueue(new MockResponse().setResponseCode(500));
        http.start();
        try {
            // A size of its own gives this file an upload address that no earlier task holds.
            DiskFileInfoVo vo = ready(2, 0, 0, file("refused.txt", 1244)).get(0);
            // Sends the upload to the mock server instead of the address the AACE server handed
            // out.
            vo.uploadUrl = http.url("/disk/upload/refused").toString();

            // A refused piece ends the task with onError, not with a retry that would hang on the
            // empty queue.
            assertEquals("error", upload(vo).state);
        } finally {
            http.shutdown();
        }
    }

    @Test
    public void aChunkThatTheServerAsksForAgainIsSentAgainWhole() throws Exception {
        MockWebServer http = new MockWebServer();
        // A 408 for the first attempt, then a plain 200 for the second.
        http.enqueue(new MockResponse().setResponseCode(408));
        http.enqueue(new MockResponse());
        http.start();
        try {
            DiskFileInfoVo vo = ready(2, 0, 0, file("again.txt", 1245)).get(0);
            vo.uploadUrl = http.url("/disk/upload/again").toString();

            // The upload completes after the repeat, so a 408 is retried rather than treated as an
            // error.
            assertEquals("complete", upload(vo).state);
            // The bodies of the two recorded requests are compared, so the repeat must resend the
            // same bytes, not continue from where it stopped.
            byte[] first = http.takeRequest().getBody().readByteArray();
            assertArrayEquals(first, http.takeRequest().getBody().readByteArray());
        } finally {
            http.shutdown();
        }
    }

    @Test
    public void uploadingAFileGoneSinceItWasReadiedFailsAndListsNothing() throws Exception {
        File gone = file("gone.bin", 100);
        // Readying succeeds while the file exists, so the server has already handed out an address
        // for it.
        DiskFileInfoVo vo = ready(2, 0, 0, gone).get(0);
        // The delete is asserted, so the test cannot pass because the file was still there.
        assertTrue(gone.delete());

        UploadResult result = upload(vo);

        assertEquals("error", result.state);
        // The task's error is the FileNotFoundException from opening the missing file.
        assertTrue(result.error instanceof java.io.FileNotFoundException);
        // Nothing is listed, so the readied entry does not appear as a file on the server.
        assertTrue(listed(2, 0, 0).isEmpty());
    }

    @Test
    public void aFileSavedToTheDiskWithNoNetworkSaysSo() throws Exception {
        File source = file("offline.txt", 1246);
        // Lets the work started by the sign-in end first, so only the call below meets the missing
        // network.
        SignedInUser.awaitBackgroundWork();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        // Org 7, share type 2, share id 0, folder 0, as the disk's save-to-disk action passes
        // them.
        DiskTaskManager.getInstance().createAndUpload(7, 2, 0, 0, "offline.txt", source.getAbsolutePath(), false);
        // Waits for createAndUpload's background work, which ends in the toast below.
        SignedInUser.awaitBackgroundWork();

        // The user sees the network error message instead of a queued upload.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
        // No task is left in the queue waiting for the network.
        assertTrue(uploadQueue().isEmpty());
    }

    @Test
    public void uploadRefusesMissingOrEmptyFilesBeforeAnyServerCall() throws Exception {
        File empty = file("empty.txt", 0);
        // A local repository, so this test does not depend on the shared field.
        CloudDiskRepositoryImpl repo = new CloudDiskRepositoryImpl();
        try {
            // An empty file fails while the list is being readied, before any request goes to the
            // server.
            repo.prepareUploadList(7, 2, 0, 3, new String[]{empty.getAbsolutePath()}, "").blockingFirst();
            // AssertionError is an Error, not a RuntimeException, so the catch below cannot
            // swallow it.
            throw new AssertionError("an empty file was accepted");
        } catch (RuntimeException e) {
            // The error reaches here wrapped; its cause carries the app's own message for a file
            // of size 0.
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.disk_upload_file_size_is_0), e.getCause().getMessage());
        }
        try {
            // The ".none" suffix names a path that was never written.
            repo.prepareUploadList(7, 2, 0, 3, new String[]{empty.getAbsolutePath() + ".none"}, "").blockingFirst();
            throw new AssertionError("a missing file was accepted");
        } catch (RuntimeException e) {
            // A missing path fails with the cause FileNotFoundException rather than the size-0
            // message.
            assertTrue(e.getCause() instanceof java.io.FileNotFoundException);
        }
    }

    @Test
    public void certFileUploadPostsToTheFileServerAndHandsBackItsUrl() throws Exception {
        MockWebServer http = new MockWebServer();
        http.start();
        // The base URL is static, so it is saved here and put back in the finally block, so later
        // tests see the original.
        String oldFileBaseUrl = UrlConfig.fileBaseUrl;
        // The cert uploader builds its request URL from fileBaseUrl, so its request goes to the
        // mock server.
        UrlConfig.fileBaseUrl = http.url("/").toString();
        File photo = file("photo.png", 300);
        // The first call gets a JSON body whose fileUrl the uploader must hand back; the second
        // call gets a 500.
        http.enqueue(new MockResponse().setBody("{\"fileUrl\":\"http://files.example/photo.png\"}"));
        http.enqueue(new MockResponse().setResponseCode(500));
        // AtomicReferences carry the callback's results across threads and can be assigned from
        // inside the anonymous class.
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

        try {
            // The boolean is the only difference from the second call below.
            AppDataManager.getInstance().getFileTransferSource().uploadFileInBackground(photo.getAbsolutePath(), true, callback);
            await(() -> url.get() != null);
            assertEquals("http://files.example/photo.png", url.get());
            RecordedRequest request = http.takeRequest();
            // The upload goes to this path under the base URL.
            assertEquals("/sfs/upload/file", request.getRequestUrl().encodedPath());
            // The user id is the signed-in uid.
            assertEquals(UID, request.getRequestUrl().queryParameter("userId"));
            // The first call's true argument is sent as imageSizeType 2.
            assertEquals("2", request.getRequestUrl().queryParameter("imageSizeType"));
            // The body is the 300 bytes of the file as they stand.
            assertEquals(300, request.getBodySize());

            AppDataManager.getInstance().getFileTransferSource().uploadFileInBackground(photo.getAbsolutePath(), false, callback);
            await(() -> failure.get() != null);
            // A 500 reaches onException with code 1 and the app's upload error text.
            assertEquals("1 " + RuntimeEnvironment.getApplication().getString(R.string.disk_upload_error), failure.get());
        } finally {
            UrlConfig.fileBaseUrl = oldFileBaseUrl;
            http.shutdown();
        }
    }

    // --- download ---

    @Test
    public void downloadResumesAfterThePartAlreadySaved() throws Exception {
        MockWebServer http = new MockWebServer();
        http.start();
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "resume.txt");
        // A partial download sits next to the target, at the target's path with ".yb" appended;
        // its 4 bytes set where the download resumes.
        Files.write(new File(target.getPath() + ".yb").toPath(), "0123".getBytes("UTF-8"));
        // A 206 whose Content-Range says bytes 4 to 9 of 10, with the six bytes that were missing.
        http.enqueue(new MockResponse().setResponseCode(206).setHeader("Content-Range", "bytes 4-9/10").setBody("456789"));

        Observable.create(new DiskFileDownloader(http.url("/f/2").toString(), target.getPath())).blockingSubscribe();

        // The request asks from offset 4, the length of the saved part, with an open end.
        assertEquals("bytes=4-", http.takeRequest().getHeader("RANGE"));
        // The target holds the saved part followed by the new bytes, so the partial file is
        // finished and moved to the target's name.
        assertEquals("0123456789", new String(Files.readAllBytes(target.toPath()), "UTF-8"));
        http.shutdown();
    }

    @Test
    public void aFailedDownloadReportsAnErrorAndSavesNothing() throws Exception {
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.txt");

        try {
            // An address on the shared file server where no file was put.
            Observable.create(new DiskFileDownloader(FileServer.shared().url("disk/files/none"), target.getPath())).blockingSubscribe();
            throw new AssertionError("no error");
        } catch (RuntimeException e) {
            // The downloader reports its own message, and blockingSubscribe delivers it wrapped,
            // so the cause is read.
            assertEquals("下载失败", e.getCause().getMessage());
        }
        // No target file exists after the failure, so a failed download saves nothing.
        assertFalse(target.exists());
    }

    // --- share, group space ---

    private void signInAs(String phone) throws Exception {
        // Sign-out comes first, so the new sign-in does not run alongside the old session.
        SignedInUser.signOut();
        SignedInUser.signIn(phone, "secret");
    }

    @Test
    public void aSharedSpaceWithBobShowsBobItsFiles() throws Exception {
        // addUser returns Bob's uid as a string, the form that setShareMembers takes.
        String bob = aace.addUser("13800000002", "Bob", "secret", 7L);
        // true creates a space (the recently-used test passes false to rename one). The reply
        // carries the new shareId.
        long shareId = repo.createOrRenameSpace(true, 7, 0, "Team").blockingFirst().shareId;
        // Adds Bob as the space's only member; the second list, empty here, is passed as it
        // stands.
        repo.setShareMembers(7, shareId, 2, new ArrayList<>(Arrays.asList(bob)), new ArrayList<>()).blockingAwait();
        // Share type 4 with the shareId uploads into the shared space rather than the org's own
        // files.
        runUploads(ready(4, shareId, 0, file("budget.xls", 500)));
        await(() -> listed(4, shareId, 0).size() == 1);

        // From here on, every server call is made as Bob.
        signInAs("13800000002");

        // Bob's list of shared spaces in org 7 has the one Ann made.
        assertEquals("Team", new CloudDiskRemoteService().getOrgShareData2(7).blockingFirst().get(0).name);
        // Bob's first listing asks the server, so the file is listed from the server's answer and
        // not from Ann's local rows.
        await(() -> listed(4, shareId, 0).size() == 1);
        assertEquals("budget.xls", listed(4, shareId, 0).get(0).name);
    }

    /** The disk's org tab, opened as a user does; its shared spaces' list once it shows whether the name is listed. */
    private static View sharedSpaces(String name, boolean listed) throws InterruptedException {
        // visible() attaches the window, so views report isShown and have sizes.
        NewDiskIndexNewActivity disk = Robolectric.buildActivity(NewDiskIndexNewActivity.class).setup().visible().get();
        // rd_orange switches the disk to its organization tab.
        disk.findViewById(R.id.rd_orange).performClick();
        // Lets the fragment transaction commit before the fragment is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        View shared = disk.getSupportFragmentManager().findFragmentByTag("YunOrgnizationHomeFragment").getView();
        await(() -> {
            // Lays out on every pass, because rows arrive after the server's answer.
            layOut(shared.findViewById(R.id.recycler_view));
            // listed chooses the condition: wait for the name to show, or for the empty view when
            // no space should be left.
            return listed ? shownText(shared, name) != null : shared.findViewById(R.id.empty_view).isShown();
        });
        return shared;
    }

    @Test
    public void theDiskOpenedOnItsOrgFilesMarksAllFilesAndSwitchesBackToSharedFiles() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts the disk on org 7's files, captured from the host rather than run.
        NewDiskIndexNewActivity.startWithOrg(host, 7);
        try {
            NewDiskIndexNewActivity disk = Robolectric.buildActivity(NewDiskIndexNewActivity.class, shadowOf(host).getNextStartedActivity()).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idle();
            YunOrgnizationHomeFragment org = (YunOrgnizationHomeFragment) disk.getSupportFragmentManager().findFragmentByTag("YunOrgnizationHomeFragment");
            com.belrebex.base.core.widget.designtablayout.TabLayout tabs = org.getView().findViewById(R.id.tab_layout);
            // it opens on "All files", and that tab is the one marked
            assertEquals(1, org.getCurrentTab());
            // The tab layout marks the same tab, so the screen and its state agree.
            assertEquals(1, tabs.getSelectedTabPosition());

            // Choosing tab 0 must change the fragment's tab too, not only the marker.
            tabs.getTabAt(0).select();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(0, org.getCurrentTab());
        } finally {
            // the launch's share mode is static: the tests after open the disk in its group mode
            java.lang.reflect.Field openMode = NewDiskIndexNewActivity.class.getDeclaredField("openMode");
            openMode.setAccessible(true);
            openMode.setInt(null, 0);
        }
    }

    @Test
    public void theDiskOpenedForAnotherOrgShowsThatOrgsUsage() throws Exception {
        // Uploads into org 7, the current org, since no team is made.
        runUploads(ready(2, 0, 0, file("plan.txt", 1238)));
        await(() -> listed(2, 0, 0).size() == 1);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the disk for org 8, named Globex, for a result; the three zeros are passed as they
        // stand.
        NewDiskIndexNewActivity.startForResult(host, "Globex", 8, 0, 0, 0);
        NewDiskIndexNewActivity disk = Robolectric.buildActivity(NewDiskIndexNewActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().visible().get();
        TextView usage = disk.findViewById(R.id.tv_disk_size);
        // The usage text is empty until the server's answer fills it in.
        await(() -> usage.getText().length() > 0);
        // Globex's space holds nothing; the file is in Acme's, the current org
        assertEquals(FileHelper.formatFileSize(0) + "/" + FileHelper.formatFileSize(107374182400L), usage.getText().toString());
        // so does the org tab's header, under org 8's name (none here: Ann isn't in it), not Acme's
        disk.findViewById(R.id.rd_orange).performClick();
        // Waits until the header holds a "/" so that it shows the usage, not only a name.
        await(() -> disk.findViewById(R.id.tv_dsc_title) != null && ((TextView) disk.findViewById(R.id.tv_dsc_title)).getText().toString().contains("/"));
        // The header joins org 8's name as the account knows it with the usage in brackets.
        assertEquals(AccountManager.getInstance().getOrgName(8) + " (" + usage.getText() + ")", ((TextView) disk.findViewById(R.id.tv_dsc_title)).getText().toString());
    }

    private static ShareGroupDeptVo dept(long id, String name) {
        // A department entry with just the id and name that the member list shows.
        ShareGroupDeptVo dept = new ShareGroupDeptVo();
        dept.id = id;
        dept.name = name;
        return dept;
    }

    @Test
    public void removingOneOfTwoDepartmentsFromASharedSpaceKeepsTheOther() throws Exception {
        // A new space in org 7 whose members are the two departments below.
        long shareId = repo.createOrRenameSpace(true, 7, 0, "Team").blockingFirst().shareId;
        ShareMemberVo members = new ShareMemberVo();
        members.add(dept(1, "Sales"));
        members.add(dept(2, "Support"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberListActivity.class);
        intent.putExtra("orgId", 7L);
        intent.putExtra("shareId", shareId);
        // The option and member type values are passed as the member list expects them and are not
        // read by the test.
        intent.putExtra("optType", 1);
        intent.putExtra("memberType", 3);
        // The screen starts from this object's members rather than loading them from the server.
        intent.putExtra("shareMemberVo", members);
        MemberListActivity screen = Robolectric.buildActivity(MemberListActivity.class, intent).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.list_view);

        // the list's button opens the selection; Support picked, deleted and confirmed
        tap(screen.findViewById(R.id.add_btn));
        layOut(list);
        // Support must be shown after the layout before it can be tapped.
        tap(shownText(list, "Support"));
        tap(screen.findViewById(R.id.del_btn));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        // The delete button hides once the deletion has finished, which marks the end of the
        // server call.
        await(() -> !screen.findViewById(R.id.del_btn).isShown());

        layOut(list);
        // Sales stays in the list after Support is removed.
        assertTrue(shownText(list, "Sales") != null);
        assertNull(shownText(list, "Support"));
    }

    @Test
    public void leavingASharedSpaceIsKept() throws Exception {
        // Bob must be a server user before he can be added as a member.
        String bob = aace.addUser("13800000002", "Bob", "secret", 7L);
        long shareId = repo.createOrRenameSpace(true, 7, 0, "Board papers").blockingFirst().shareId;
        repo.setShareMembers(7, shareId, 2, new ArrayList<>(Arrays.asList(bob)), new ArrayList<>()).blockingAwait();

        signInAs("13800000002");

        // Leaves through the screens, as Bob would.
        leave("Board papers");

        // the disk opened again lists no shared space
        sharedSpaces("Board papers", false);
    }

    /** Leaves the shared space from the disk's org tab: the space's menu, its settings, "Leave shared folder", confirmed. */
    private static void leave(String space) throws InterruptedException {
        // The disk is opened and waited on until the space is shown, so its row can be tapped.
        View shared = sharedSpaces(space, true);
        tapMoreOf(shared.findViewById(R.id.recycler_view), space);
        // Picks the settings item from the space's menu.
        pick(R.string.disk_file_setting);
        // Builds the settings screen from the intent that the disk's activity started.
        com.belrebex.qoffice.biz.clouddisk.sharefilelist.FileAttributesActivity settings = Robolectric.buildActivity(
                com.belrebex.qoffice.biz.clouddisk.sharefilelist.FileAttributesActivity.class,
                shadowOf((Activity) shared.getContext()).getNextStartedActivity()).setup().visible().get();
        // quit_btn starts the leave and opens the confirmation dialog, which the idle shows.
        settings.findViewById(R.id.quit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        // The settings screen finishes once the leave is done, so the test waits for that.
        await(settings::isFinishing);
    }

    @Test
    public void aFileAddedToAGroupSpaceIsListedForAnotherMember() throws Exception {
        aace.addUser("13800000002", "Bob", "secret", 7L);
        File source = file("minutes.doc", 2000);
        // Group 31 with an empty token and folder 0, as stated; blockingFirst waits only until the
        // upload has started.
        new GroupSpaceFileManager2().uploadFiles(31, "", 0, new String[]{source.getAbsolutePath()}, false).blockingFirst();
        // The upload has ended only once the local row is FINISHED.
        groupUploadEnded(31, "minutes.doc");
        // The server then lists the file for the group.
        await(() -> GroupSpaceFileManager.getInstance().listFiles(31, "", 0).blockingFirst().size() == 1);

        signInAs("13800000002");

        // Bob's listing comes from the server, since his local data is new.
        assertEquals("minutes.doc", GroupSpaceFileManager.getInstance().listFiles(31, "", 0).blockingFirst().get(0).name);
    }

    @Test
    public void aFavouriteFileIsListedInMyFavourites() throws Exception {
        runUploads(ready(2, 0, 0, file("plan.txt", 40)));
        await(() -> listed(2, 0, 0).size() == 1);
        DiskFileInfoVo plan = listed(2, 0, 0).get(0);

        // Marks the file as a favourite in org 7 with share type 2.
        repo.setFileCollect(true, 7, 2, 0, plan.id, 0).blockingAwait();

        // Reads Ann's favourites back from the server, with the arguments as stated.
        List<CloudDiskCollectionInfo> favourites = repo.getCollections(7, 1, 100).blockingFirst();
        assertEquals(1, favourites.size());
        assertEquals("plan.txt", favourites.get(0).getName());
    }

    // --- collection ---

    private static class CollectionScreen implements CollectionView {
        /**
         * The three fields record what the presenter has delivered; each stays null until its
         * callback runs.
         */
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

    /**
     * Content type 1 carries text, so the list shows "text " followed by the name.
     */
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
        // Exact specs give the list a fixed size in the test, with room for the rows that the
        // assertions read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // After layout, the children have sizes, which shownText requires.
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void addedFavouritesAreListedNewestFirst() throws Exception {
        // Times 100 and 200 give the order; c1 is added first, so insertion order would put it
        // first.
        AppDataManager.getInstance().getCollectionDataSource().addCollection(favourite("c1", "older", 100)).blockingAwait();
        AppDataManager.getInstance().getCollectionDataSource().addCollection(favourite("c2", "newer", 200)).blockingAwait();

        CollectionsListActivity activity = Robolectric.buildActivity(CollectionsListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The adapter counts one item beyond the two favourites, so the wait is for 3.
        await(() -> list.getAdapter().getItemCount() == 3);
        layOut(list);

        // Child 0 is the newer favourite, at time 200.
        assertEquals("text newer", ((TextView) list.getChildAt(0).findViewById(R.id.content_tv)).getText().toString());
        assertEquals("text older", ((TextView) list.getChildAt(1).findViewById(R.id.content_tv)).getText().toString());
    }

    @Test
    public void aFavouriteVideoOfOneMinuteFifteenShowsThatLengthInTheListAndItsDetail() throws Exception {
        VedioVo video = new VedioVo();
        // 75 seconds is 1 minute and 15 seconds, shown as "1:15".
        video.setDuration(75);
        CollectionVo vo = favourite("v1", "clip", 400);
        // Content type 35 makes the favourite a video, whose content is the video object as JSON.
        vo.setContentType(35);
        vo.setContent(JsonUtils.toJson(video));
        AppDataManager.getInstance().getCollectionDataSource().addCollection(vo).blockingAwait();

        CollectionsListActivity activity = Robolectric.buildActivity(CollectionsListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // One favourite plus the one extra item the adapter counts.
        await(() -> list.getAdapter().getItemCount() == 2);
        layOut(list);
        assertEquals("1:15", ((TextView) list.getChildAt(0).findViewById(R.id.vedio_duration)).getText().toString());

        // Clicking the row opens the detail; its intent is captured and built below.
        list.getChildAt(0).performClick();
        CollectionDetailActivity detail = Robolectric.buildActivity(CollectionDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("1:15", ((TextView) detail.findViewById(R.id.vedio_duration)).getText().toString());
    }

    @Test
    public void aRemovedFavouriteLeavesTheList() throws Exception {
        CollectionVo vo = favourite("c3", "note", 300);
        AppDataManager.getInstance().getCollectionDataSource().addCollection(vo).blockingAwait();

        CollectionScreen screen = new CollectionScreen();
        CollectionPresenter presenter = new CollectionPresenter(screen);
        // The deletion goes to the data source; screen.deleted is set when it is done.
        presenter.deleteCollection(vo);
        await(() -> screen.deleted != null);
        // Reloads everything, so shown reflects the state after the delete.
        presenter.loadAll();
        await(() -> screen.shown != null);
        assertFalse(screen.shown.contains(vo));
    }

    // --- pick files ---

    private DiskUploadSelectActivity picker(int count) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiskUploadSelectActivity.class);
        // count is the most files the picker may take; type 2 is passed as it stands.
        intent.putExtra("count", count);
        intent.putExtra("type", 2);
        return Robolectric.buildActivity(DiskUploadSelectActivity.class, intent).setup().get();
    }

    @Test
    public void pickedFilesAreHandedBackInTheOrderChosen() throws Exception {
        File first = file("one.txt", 10);
        File second = file("two.txt", 20);
        DiskUploadSelectActivity activity = picker(0);

        // Two is chosen first, so the order chosen differs from the order the files were made.
        activity.toggleFileSelection(second, 0);
        activity.toggleFileSelection(first, 1);
        TextView save = activity.findViewById(R.id.picture_selector_save);
        // Save is enabled once something is chosen.
        assertTrue(save.isEnabled());
        save.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The paths come back in the order chosen, as a string array under "paths".
        assertArrayEquals(new String[]{second.getAbsolutePath(), first.getAbsolutePath()},
                shadowOf(activity).getResultIntent().getStringArrayExtra("paths"));
    }

    @Test
    public void pickingRefusesEmptyFilesAndStopsAtTheLimit() throws Exception {
        DiskUploadSelectActivity activity = picker(1);

        // An empty file is refused with a toast and is not counted.
        activity.toggleFileSelection(file("empty.txt", 0), 0);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.most_file_not_empty), ShadowToast.getTextOfLatestToast());
        File one = file("a.txt", 5);
        activity.toggleFileSelection(one, 0);
        // With a limit of 1, the second file is refused with the limit toast.
        activity.toggleFileSelection(file("b.txt", 5), 1);

        // The first file stays chosen after the refusal.
        assertTrue(activity.isFileSelected(one));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.most_file_choice, 1), ShadowToast.getTextOfLatestToast());
        TextView save = activity.findViewById(R.id.picture_selector_save);
        // The button reads one of one chosen.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.selected, 1, 1), save.getText().toString());
    }

    // --- kept changes, roles, uploads in the list, group space ---

    private static DiskFileInfoVo named(List<DiskFileInfoVo> files, String name) {
        // Returns the first entry with the exact name, or null if none matches.
        for (DiskFileInfoVo file : files) {
            if (file.name.equals(name)) {
                return file;
            }
        }
        return null;
    }

    private static List<String> names(List<DiskFileInfoVo> files) {
        // Names in the list's order, for assertions that compare whole listings.
        List<String> names = new ArrayList<>();
        for (DiskFileInfoVo file : files) {
            names.add(file.name);
        }
        return names;
    }

    /** The entries of a menu. */
    private static List<String> menu(android.widget.ListView menu) {
        List<String> items = new ArrayList<>();
        // Menu items are read as strings by position, in the order the dialog shows them.
        for (int i = 0; i < menu.getCount(); i++) {
            items.add((String) menu.getItemAtPosition(i));
        }
        return items;
    }

    /**
     * The folder's file list as the disk opens it, once it shows the named entry and the server's
     * listing has come (with it the user's role in the folder, and the safe-mode tip goes): the
     * kept listing may show the entry before.
     */
    private FileListActivity fileList(long dirId, String shown) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileListActivity.class);
        intent.putExtra("name", "Files");
        // Always opens share type 2 for the current org.
        intent.putExtra("orgId", org);
        intent.putExtra("dirId", dirId);
        intent.putExtra("shareType", 2);
        FileListActivity activity = Robolectric.buildActivity(FileListActivity.class, intent).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        await(() -> {
            layOut(list);
            // Both must hold: the tip hidden and the entry shown. The entry alone could come from
            // the kept listing before the server's answer.
            return activity.findViewById(R.id.ap_tip).getVisibility() == View.GONE && shownText(list, shown) != null;
        });
        return activity;
    }

    /** Taps the more button of the list's row that shows the name. */
    private static void tapMoreOf(View list, String name) {
        View row = shownText(list, name);
        // Climbs from the text to the list's direct child, the row. The name must be shown inside
        // the list, since only reaching the list stops the climb.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        // Each row has its own more icon, so the one found is for this name.
        tap(row.findViewById(R.id.more_icon));
    }

    /** Taps the item of the menu that shows last. */
    private static void pick(int item) {
        android.widget.ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        // Looks the item up by its text, so the order of the menu does not matter.
        int i = menu(menu).indexOf(RuntimeEnvironment.getApplication().getString(item));
        // A null view is passed, with the item's position as its id.
        menu.performItemClick(null, i, i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the folder's create button offers a new folder. */
    private static boolean offersAFolder(FileListActivity activity) {
        // The create button opens a dialog; the idle shows it before it is searched.
        activity.findViewById(R.id.btn_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The check is on the text of the folder entry being shown in the dialog's window.
        return shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "文件夹") != null;
    }

    @Test
    public void aRenamedFileAndADeletedFolderStaySoAfterARefreshAndANewSignIn() throws Exception {
        // A team with only Ann, so the root holds only this test's folder and file.
        repo.createDir(team(), 2, 0, 0, false, "Plans 2027").blockingFirst();
        runUploads(ready(2, 0, 0, file("budget.csv", 41)));
        await(() -> listed(2, 0, 0).size() == 2);

        // renamed on the file menu's rename screen (the extension stays), the folder deleted as the list deletes
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the rename screen for the file, by id, as its menu would.
        CreateOrRenameActivity.startRename(host, org, 2, 0, named(listed(2, 0, 0), "budget.csv").id, false, "budget.csv", false);
        CreateOrRenameActivity rename = Robolectric.buildActivity(CreateOrRenameActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ((TextView) rename.findViewById(R.id.et_name)).setText("budget 2027");
        rename.findViewById(R.id.btnRight).performClick();
        // The screen finishes once the rename has been sent.
        await(rename::isFinishing);
        // Deletes the folder as the list's delete does, through the repository.
        repo.deleteFiles(org, 2, 0, 0, Arrays.asList(named(listed(2, 0, 0), "Plans 2027"))).blockingAwait();

        // The root now holds only the renamed file.
        assertEquals(Arrays.asList("budget 2027.csv"), names(listed(2, 0, 0)));
        // Signing in again starts a fresh session, so the listing below comes from the server
        // again.
        signInAs(SignedInUser.PHONE);
        assertEquals(Arrays.asList("budget 2027.csv"), names(listed(2, 0, 0)));
    }

    @Test
    public void aFolderAdminChangesHisFolderAndAPlainMemberOnlyHisOwnFiles() throws Exception {
        aace.addUser("13800000002", "Bob", "secret", 7L);
        // Bob is added as a team member; Plans is made at the team's root.
        long plans = repo.createDir(team("13800000002"), 2, 0, 0, false, "Plans").blockingFirst().id;
        // Makes Bob an admin of the Plans folder only.
        repo.setDirAdmins(org, plans, new ArrayList<>(Arrays.asList(aace.userByPhone("13800000002").uid))).blockingAwait();
        // Ann's file is at the root, outside Bob's folder.
        runUploads(ready(2, 0, 0, file("a.txt", 12)));

        signInAs("13800000002");

        // at the top: no new folder, and Ann's file may be neither renamed nor deleted
        FileListActivity top = fileList(0, "a.txt");
        // At the root Bob is not offered a new folder.
        assertFalse(offersAFolder(top));
        tapMoreOf(top.findViewById(R.id.recycler_view), "a.txt");
        List<String> annsFile = menu(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list));
        // Bob may see the file's details.
        assertTrue(annsFile.contains(RuntimeEnvironment.getApplication().getString(R.string.disk_menu_file_detail)));
        // Bob may not rename Ann's file.
        assertFalse(annsFile.contains(RuntimeEnvironment.getApplication().getString(R.string.disk_menu_rename)));
        assertFalse(annsFile.contains(RuntimeEnvironment.getApplication().getString(R.string.disk_menu_del)));
        // in his folder he may make one
        repo.createDir(org, 2, 0, plans, false, "Drafts").blockingFirst();
        // Inside Plans, the screen offers Bob a new folder.
        assertTrue(offersAFolder(fileList(plans, "Drafts")));
        runUploads(ready(2, 0, 0, file("bob.txt", 13)));
        await(() -> named(listed(2, 0, 0), "bob.txt") != null);
        // Bob renames the file he uploaded himself; blockingSubscribe waits for the server's
        // answer.
        repo.renameFile(false, org, 2, 0, named(listed(2, 0, 0), "bob.txt").id, "bob 2.txt").blockingSubscribe();
        List<String> names = names(listed(2, 0, 0));
        // Natural order puts "Plans" first, since uppercase P (80) sorts before lowercase a (97).
        names.sort(null);
        assertEquals(Arrays.asList("Plans", "a.txt", "bob 2.txt"), names);
    }

    /** Picks the option of the recycle bin row's menu and confirms it. */
    private static void pickAndConfirm(RecyclerView bin, String name, String option) {
        // Opens the menu of the row that shows the name.
        tapMoreOf(bin, name);
        android.widget.ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        // The option is found by its text.
        int i = menu(menu).indexOf(option);
        menu.performItemClick(null, i, i);
        shadowOf(Looper.getMainLooper()).idle();
        // The option's confirmation dialog must be confirmed for the action to run.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
    }

    @Test
    public void inTheRecycleBinRestoreBringsAFileBackAndDeleteForeverRemovesIt() throws Exception {
        // Share type 1 with two files of their own sizes, in the personal files per the test's own
        // comment.
        runUploads(ready(1, 0, 0, file("draft.txt", 1240), file("old-notes.txt", 1241)));
        await(() -> listed(1, 0, 0).size() == 2);
        // Deleting both sends them to the recycle bin.
        repo.deleteFiles(org, 1, 0, 0, listed(1, 0, 0)).blockingAwait();

        // My files shows neither; then the disk's dustbin, its personal files' tab: "Restore" on one, "Delete forever" on the other
        NewDiskIndexNewActivity disk = Robolectric.buildActivity(NewDiskIndexNewActivity.class).setup().visible().get();
        tap(disk.findViewById(R.id.btn_start));
        // rd_self_file opens the personal files tab.
        tap(disk.findViewById(R.id.rd_self_file));
        View mine = disk.getSupportFragmentManager().findFragmentByTag("YunSelfFileHomeFragment").getView();
        // The empty view shows because both files are now in the bin.
        await(() -> mine.findViewById(R.id.empty_view).isShown());
        tap(disk.findViewById(R.id.rd_home));
        // The dustbin icon starts the recycle screen, which is built from the captured intent.
        disk.findViewById(R.id.fi_dustbin).performClick();
        Activity recycle = Robolectric.buildActivity(com.belrebex.qoffice.biz.clouddisk.index.DiskRecycleActivity.class,
                shadowOf(disk).getNextStartedActivity()).setup().visible().get();
        RecyclerView bin = recycle.findViewById(R.id.recycler_view);
        // Waits for both files to show, laying the list out on each pass.
        await(() -> {
            layOut(bin);
            return shownText(bin, "draft.txt") != null && shownText(bin, "old-notes.txt") != null;
        });
        pickAndConfirm(bin, "draft.txt", "还原");
        // The restored file leaves the bin, so one entry remains.
        await(() -> bin.getAdapter().getItemCount() == 1);
        layOut(bin);
        // The other file is removed forever, which empties the bin.
        pickAndConfirm(bin, "old-notes.txt", "彻底删除");
        await(() -> bin.getAdapter().getItemCount() == 0);

        // Only the restored file is back in the listing.
        assertEquals(Arrays.asList("draft.txt"), names(listed(1, 0, 0)));
        // The server's bin is empty too, not just the screen.
        assertEquals(0, new CloudDiskRemoteService().getRecycleData2(0L, 1, 20).blockingFirst().size());
        // back on the disk, My files shows the restored file
        recycle.finish();
        tap(disk.findViewById(R.id.rd_self_file));
        // The personal tab lists the restored file when the user returns.
        await(() -> {
            layOut(mine.findViewById(R.id.recycler_view));
            return shownText(mine, "draft.txt") != null;
        });
    }

    @Test
    public void twoFilesUploadedOneAfterAnotherBothShowWithoutARefresh() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileListActivity.class);
        intent.putExtra("name", "Acme");
        // Org 7's root, with share type 2.
        intent.putExtra("orgId", 7L);
        intent.putExtra("shareType", 2);
        FileListActivity activity = Robolectric.buildActivity(FileListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        for (String name : new String[]{"one.txt", "two.txt"}) {
            // picked in the disk's file picker, as the upload menu opens it
            DiskUploadSelectActivity.startWithType(activity, 9, 1000);
            // Delivers a picked path back to the list, as the picker would, which starts the
            // upload.
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra("paths", new String[]{file(name, 2000).getAbsolutePath()}));
            // Each file must be listed and the queue empty before the next starts.
            await(() -> names(listed(2, 0, 0)).contains(name) && uploadQueue().isEmpty());
        }
        // The open list shows both without a refresh by the test.
        await(() -> list.getAdapter().getItemCount() == 2);
        layOut(list);

        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.title_tv)).getText().toString());
        }
        // The display order is not checked, so the names are sorted first.
        shown.sort(null);
        assertEquals(Arrays.asList("one.txt", "two.txt"), shown);
    }

    /** A group of Ann's with Bob, once the server's notice "created" has given Ann's app its token. */
    private static GroupVo groupWith(String bob) throws InterruptedException {
        // Both members are given by uid and name; the creator is in the list.
        List<IUserVo> members = new ArrayList<>(Arrays.asList(new UserVo(Long.parseLong(UID), "Ann"), new UserVo(Long.parseLong(bob), "Bob")));
        AtomicReference<String> created = new AtomicReference<>();
        // Creates the group; its id comes back as a string in onDataReceived.
        AppDataManager.getInstance().getImDataSource().createGroup(members, "Launch team", 0, 0L, new DataCallback<String>() {
            @Override
            public void onDataReceived(String gid) {
                created.set(gid);
            }

            @Override
            public void onException(int errno, String message) {
                // A failure stores "error N", which the await below tries to parse as a group id.
                created.set("error " + errno);
            }
        });
        // the server's notice "created" gives the creator's app the group's token
        await(() -> created.get() != null && ServiceLocator.getInstance().getGroupManager().getGroup(Long.parseLong(created.get())) != null
                && ServiceLocator.getInstance().getGroupManager().getGroup(Long.parseLong(created.get())).groupToken != null);
        return ServiceLocator.getInstance().getGroupManager().getGroup(Long.parseLong(created.get()));
    }

    @Test
    public void aGroupsCreatorMakesAFolderAndAddsAFileInItsSpaceThatAMemberSees() throws Exception {
        GroupVo group = groupWith(aace.addUser("13800000002", "Bob", "secret", 7L));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts the folder-making screen in the group's space at folder 0.
        CreateOrRenameActivity.startCreate(host, group.groupToken, group.cid, 0);
        CreateOrRenameActivity create = Robolectric.buildActivity(CreateOrRenameActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ((TextView) create.findViewById(R.id.et_name)).setText("Minutes");
        create.findViewById(R.id.btnRight).performClick();
        await(create::isFinishing);
        // Uploads into the group's space with its token.
        new GroupSpaceFileManager2().uploadFiles(group.cid, group.groupToken, 0, new String[]{file("agenda.doc", 300).getAbsolutePath()}, false).blockingFirst();
        groupUploadEnded(group.cid, "agenda.doc");
        // The folder and file are both listed.
        await(() -> GroupSpaceFileManager.getInstance().listFiles(group.cid, group.groupToken, 0).blockingFirst().size() == 2);

        signInAs("13800000002");

        List<String> seen = new ArrayList<>();
        for (GroupSpaceFileEntity entry : GroupSpaceFileManager.getInstance().listFiles(group.cid, group.groupToken, 0).blockingFirst()) {
            seen.add(entry.name);
        }
        seen.sort(null);
        // Bob sees both after signing in, sorted by name.
        assertEquals(Arrays.asList("Minutes", "agenda.doc"), seen);
    }

    /** The group's files as its details open them, once they show the named entry. */
    private static RecyclerView groupFiles(GroupVo group, String shown) throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the group's file list with its org, token and cid.
        GroupFileListActivity.start(host, group.orgId, group.groupToken, group.cid);
        RecyclerView list = Robolectric.buildActivity(GroupFileListActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().visible().get().findViewById(R.id.recycler_view);
        // Waits until the entry is shown, so the list has loaded.
        awaitShown(list, shown);
        return list;
    }

    /** Lays the list out until it shows the text. */
    private static void awaitShown(RecyclerView list, String text) throws InterruptedException {
        await(() -> {
            // Lays out on every pass until the text shows.
            layOut(list);
            return shownText(list, text) != null;
        });
    }

    @Test
    public void aFileDeletedAndAFolderRenamedFromTheirMenusInAGroupsFilesAreSoForAnotherMember() throws Exception {
        GroupVo group = groupWith(aace.addUser("13800000002", "Bob", "secret", 7L));
        // Makes the folder directly through the manager.
        GroupSpaceFileManager.getInstance().createDir(group.cid, group.groupToken, 0, "Minutes").blockingFirst();
        new GroupSpaceFileManager2().uploadFiles(group.cid, group.groupToken, 0, new String[]{file("draft.doc", 300).getAbsolutePath()}, false).blockingFirst();
        groupUploadEnded(group.cid, "draft.doc");

        // Opens the files once Minutes is shown.
        RecyclerView list = groupFiles(group, "Minutes");
        tapMoreOf(list, "draft.doc");
        // Picks delete from the file's menu, then confirms.
        pick(R.string.disk_menu_del);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        await(() -> {
            layOut(list);
            // Waits until the file is gone from the list.
            return shownText(list, "draft.doc") == null;
        });
        tapMoreOf(list, "Minutes");
        pick(R.string.disk_menu_rename);
        // The rename screen is started for a result by the list's activity.
        CreateOrRenameActivity rename = Robolectric.buildActivity(CreateOrRenameActivity.class,
                shadowOf((Activity) list.getContext()).getNextStartedActivityForResult().intent).setup().get();
        ((TextView) rename.findViewById(R.id.et_name)).setText("Minutes 2027");
        rename.findViewById(R.id.btnRight).performClick();
        await(rename::isFinishing);

        signInAs("13800000002");

        // Bob's list shows the renamed folder and not the deleted file.
        assertNull(shownText(groupFiles(group, "Minutes 2027"), "draft.doc"));
    }

    /** The shown view with the text under root, after scrolling the list down until it shows. */
    private static View scrolledTo(RecyclerView list, String text) throws InterruptedException {
        // A one-element array lets the lambda store the view it found.
        View[] found = new View[1];
        await(() -> {
            // Checks before scrolling, so a row already shown is found at once.
            found[0] = shownText(list, text);
            // Scrolls 40 pixels on each pass.
            list.scrollBy(0, 40);
            return found[0] != null;
        });
        return found[0];
    }

    private static View shownText(View view, String text) {
        // Compares the whole text for equality, not a substring.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            // A match counts only when shown with a non-zero size. A hidden match returns null for
            // this view, and the search goes on with its siblings.
            return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 ? view : null;
        }
        // Searches depth first and returns the first match.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = shownText(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void tap(View view) {
        // Climbs until it reaches a view with a click listener. The view must have such an
        // ancestor.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idles so that the click's posted work runs before the test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Adds a new file of the name and size to the favourites, then opens them as a user does: the
     * main screen's work tab, the page's cloud disk app, its favourites tab. Returns the favourites'
     * view once it lists the file.
     */
    private View openFavouritesWith(String name, int size) throws Exception {
        // (a size of its own gives it an upload address that no earlier test's task holds)
        DiskFileInfoVo added = ready(2, 0, 0, file(name, size)).get(0);
        // The upload must complete; the message shows the error if it did not.
        UploadResult sent = upload(added);
        assertEquals(String.valueOf(sent.error), "complete", sent.state);
        // Marks the file as a favourite.
        repo.setFileCollect(true, 7, 2, 0, added.id, 0).blockingAwait();
        com.belrebex.qoffice.biz.contacts.model.OrganizationVo org = new com.belrebex.qoffice.biz.contacts.model.OrganizationVo();
        org.id = 7;
        org.name = "Acme";
        // Saves org 7 as Acme in the contacts database.
        ServiceLocator.getInstance().getContactsDbManager().saveOrganization(org);

        com.belrebex.qoffice.biz.main.MainActivity main = Robolectric.buildActivity(com.belrebex.qoffice.biz.main.MainActivity.class).setup().visible().get();
        // Opens the main screen's work tab.
        main.findViewById(R.id.tab_work).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolls to the cloud disk entry and taps it.
        tap(scrolledTo(main.findViewById(R.id.prv_work_list), "Cloud disk"));
        Intent started = shadowOf(main).getNextStartedActivity();
        // The tap starts the disk's index screen.
        assertEquals(NewDiskIndexNewActivity.class.getName(), started.getComponent().getClassName());
        NewDiskIndexNewActivity disk = Robolectric.buildActivity(NewDiskIndexNewActivity.class, started).setup().visible().get();
        // its home shows the org's usage
        String usage = FileHelper.formatFileSize(size) + "/" + FileHelper.formatFileSize(107374182400L);
        await(() -> usage.equals(((TextView) disk.findViewById(R.id.tv_disk_size)).getText().toString()));
        com.belrebex.base.core.widget.designtablayout.TabLayout tabs = disk.findViewById(R.id.tab_layout);
        // Tab 1 is the favourites.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        View favourites = disk.getSupportFragmentManager().findFragmentByTag("CollectionFragment").getView();
        // Returns once the file is shown in the favourites.
        await(() -> shownText(favourites, name) != null);
        return favourites;
    }

    @Test
    public void filesUploadedAndOpenedShowUnderRecentlyUsedNewestFirst() throws Exception {
        // Each upload is run separately, so first.txt ends before second.txt.
        runUploads(ready(2, 0, 0, file("first.txt", 1236)));
        runUploads(ready(2, 0, 0, file("second.txt", 1237)));
        await(() -> listed(2, 0, 0).size() == 2);
        // first.txt opened again: its preview asks for its address
        repo.getDownloadUrl(7, 2, 0, named(listed(2, 0, 0), "first.txt").id, 3).blockingFirst();

        NewDiskIndexNewActivity disk = Robolectric.buildActivity(NewDiskIndexNewActivity.class).setup().visible().get();
        RecyclerView recent = disk.getSupportFragmentManager().findFragmentByTag("YunFileHomeFragment").getView().findViewById(R.id.recycler_view);
        await(() -> recent.getAdapter().getItemCount() == 2);
        layOut(recent);
        // first.txt is first because it was the last one used.
        assertEquals("first.txt", ((TextView) recent.getChildAt(0).findViewById(R.id.title_tv)).getText().toString());
        assertEquals("second.txt", ((TextView) recent.getChildAt(1).findViewById(R.id.title_tv)).getText().toString());

        // second.txt renamed and first.txt deleted: the disk opened again lists them as they are now
        repo.renameFile(false, 7, 2, 0, named(listed(2, 0, 0), "second.txt").id, "second 2.txt").blockingSubscribe();
        // Deletes first.txt.
        repo.deleteFiles(7, 2, 0, 0, Arrays.asList(named(listed(2, 0, 0), "first.txt"))).blockingAwait();
        NewDiskIndexNewActivity again = Robolectric.buildActivity(NewDiskIndexNewActivity.class).setup().visible().get();
        RecyclerView now = again.getSupportFragmentManager().findFragmentByTag("YunFileHomeFragment").getView().findViewById(R.id.recycler_view);
        await(() -> now.getAdapter().getItemCount() == 1);
        layOut(now);
        // The disk opened again shows only the renamed file.
        assertEquals("second 2.txt", ((TextView) now.getChildAt(0).findViewById(R.id.title_tv)).getText().toString());
    }

    /** The lines under the names of Recently used on the disk opened anew, once the condition holds for them. */
    private static List<String> recentlyUsed(java.util.function.Predicate<List<String>> shown) throws InterruptedException {
        NewDiskIndexNewActivity disk = Robolectric.buildActivity(NewDiskIndexNewActivity.class).setup().visible().get();
        RecyclerView recent = disk.getSupportFragmentManager().findFragmentByTag("YunFileHomeFragment").getView().findViewById(R.id.recycler_view);
        // the list's answer has come
        SignedInUser.awaitBackgroundWork();
        List<String> lines = new ArrayList<>();
        await(() -> {
            layOut(recent);
            // Clears on each pass, so the lines are from the current layout only.
            lines.clear();
            for (int i = 0; i < recent.getChildCount(); i++) {
                // Reads the line under each name.
                lines.add(((TextView) recent.getChildAt(i).findViewById(R.id.bottom_tv1)).getText().toString());
            }
            // The caller's condition decides when to stop.
            return shown.test(lines);
        });
        return lines;
    }

    @Test
    public void recentlyUsedShowsASharedSpacesNewNameAndDropsItsFilesOnceLeft() throws Exception {
        String bob = aace.addUser("13800000002", "Bob", "secret", 7L);
        long shareId = repo.createOrRenameSpace(true, 7, 0, "Board papers").blockingFirst().shareId;
        repo.setShareMembers(7, shareId, 2, new ArrayList<>(Arrays.asList(bob)), new ArrayList<>()).blockingAwait();
        // Uploads into the shared space.
        runUploads(ready(4, shareId, 0, file("agenda.txt", 1250)));
        await(() -> listed(4, shareId, 0).size() == 1);
        long agenda = listed(4, shareId, 0).get(0).id;

        // Bob opens the file (its preview asks for its address): his Recently used lists it from the space
        signInAs("13800000002");
        // Bob opens the file's preview, so it counts as used.
        repo.getDownloadUrl(7, 4, shareId, agenda, 3).blockingFirst();
        // The line under the file names the space.
        recentlyUsed(lines -> lines.size() == 1 && lines.get(0).endsWith("Board papers"));

        // Ann renames the space, then Bob leaves it
        signInAs(SignedInUser.PHONE);
        // false renames the space.
        repo.createOrRenameSpace(false, 7, shareId, "Minutes").blockingFirst();
        signInAs("13800000002");
        // Bob's line now names the new space name.
        recentlyUsed(lines -> lines.size() == 1 && lines.get(0).endsWith("Minutes"));
        // Bob leaves the space.
        leave("Minutes");
        // His Recently used drops the file once he has left.
        assertEquals(0, recentlyUsed(lines -> lines.isEmpty()).size());
    }

    /** Picks Bob's chat on the chat picker that the screen started last, and confirms. */
    private static void sendToBob(Activity from) throws InterruptedException {
        com.belrebex.qoffice.biz.im.SelectChatActivity select = Robolectric.buildActivity(com.belrebex.qoffice.biz.im.SelectChatActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().visible().get();
        android.widget.ListView chats = select.findViewById(R.id.listview);
        // Waits until Bob's chat is shown.
        await(() -> shownText(chats, "Bob") != null);
        View bobsRow = shownText(chats, "Bob");
        int row = chats.getPositionForView(bobsRow);
        // Clicks Bob's row at its position.
        chats.performItemClick(bobsRow, row, chats.getItemIdAtPosition(row));
        shadowOf(Looper.getMainLooper()).idle();
        // Confirms the send.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker finishes after the send.
        assertTrue(select.isFinishing());
    }

    @Test
    public void sendToChatFromMyFavouritesAndFromTheDiskGivesBobTheFileToDownload() throws Exception {
        String bob = aace.addUser("13800000002", "Bob", "secret", 7L);
        com.belrebex.qoffice.biz.im.chat.ImDataModel im = AppDataManager.getInstance().getImDataSource();
        // the org's sync brings Bob, a colleague (a stranger's message would go to the stranger box)
        await(() -> ServiceLocator.getInstance().getContactsDbManager().findOrgIdByUid(Long.parseLong(bob)) != 0);
        // Bob's message to Ann starts their chat
        com.belrebex.protocol.msgstruct.ImMessage hello = new com.belrebex.protocol.msgstruct.ImMessage();
        hello.setType(1);
        hello.setMessage("hello".getBytes());
        hello.setUserName("Bob");
        // Pushes Bob's message to Ann, which starts their chat.
        aace.push(UID, "SingleChat", "notifyMsg", bob, 1, com.belrebex.base.component.aace.packer.PackBuffer.pack(hello),
                false, 5L, System.currentTimeMillis(), false);
        // The chat exists once the message has arrived.
        await(() -> im.getConversation(bob) != null);
        // Adds agenda.txt to the favourites and opens them.
        View favourites = openFavouritesWith("agenda.txt", 1235);
        RecyclerView list = favourites.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        // The row fills the favourites' width.
        assertEquals(favourites.getWidth(), list.getChildAt(0).getWidth());

        // the favourite's menu, its link to Bob's chat; then the disk's list, the file's menu, "send to chat", Bob's chat
        tapMoreOf(list, "agenda.txt");
        // Picks the favourite's share link.
        pick(R.string.disk_file_share_url);
        sendToBob((Activity) favourites.getContext());
        FileListActivity disk = fileList(0, "agenda.txt");
        tapMoreOf(disk.findViewById(R.id.recycler_view), "agenda.txt");
        // Picks send to chat from the disk's file menu.
        pick(R.string.disk_menu_send_im);
        sendToBob(disk);
        // Waits until the last message is a disk message with status 0.
        await(() -> im.getConversation(bob).getLastMessage() instanceof DiskMessageVo && im.getConversation(bob).getLastMessage().status == 0);
        // The path where the chat saves the file, from its name and md5.
        File saved = new File(CloudDiskUtils.getCacheFilePath("agenda.txt", ((DiskMessageVo) im.getConversation(bob).getLastMessage()).disk.getMd5()));

        // Bob taps each in his chat with Ann: the link opens the file's preview, the copy downloads on the download screen
        signInAs("13800000002");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChatDetailActivity.start(host, UID, 1);
        ChatDetailActivity chat = Robolectric.buildActivity(ChatDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Waits until both of Ann's messages show in Bob's chat.
        await(() -> chat.findViewById(R.id.message_receive_disk) != null && chat.findViewById(R.id.message_receive_share_file) != null);
        // The file made again with the same name and size has the same bytes, since file() always
        // writes the same pattern.
        byte[] sent = Files.readAllBytes(file("agenda.txt", 1235).toPath());
        // Bob's phone holds no copy of the file
        saved.delete();
        chat.findViewById(R.id.message_receive_share_file).performClick();
        com.belrebex.qoffice.biz.clouddisk.download.PreviewActivity preview = Robolectric.buildActivity(
                com.belrebex.qoffice.biz.clouddisk.download.PreviewActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        await(() -> preview.getSupportFragmentManager().findFragmentById(R.id.fl_container) != null);
        // The preview's URL names the file on the file server.
        String shown = preview.getSupportFragmentManager().findFragmentById(R.id.fl_container).getArguments().getString("url");
        // The server's bytes at that URL match the sent file.
        assertArrayEquals(sent, FileServer.shared().get(shown.substring(FileServer.shared().url().length())));
        // Tapping the disk message opens the download screen.
        chat.findViewById(R.id.message_receive_disk).performClick();
        Robolectric.buildActivity(DownloadFileActivity.class, shadowOf(chat).getNextStartedActivity()).setup();
        // Waits until the whole file is saved.
        await(() -> saved.length() == sent.length);
        assertArrayEquals(sent, Files.readAllBytes(saved.toPath()));
    }

    // --- multi-select delete, the disk's tabs, a folder's visible range ---

    @Test
    public void aDeleteThatWasRefusedIsSentAgainWhenConfirmedAgain() throws Exception {
        aace.addUser("13800000002", "Bob", "secret", 7L);
        // A team with Bob as a plain member.
        team("13800000002");
        runUploads(ready(2, 0, 0, file("a.txt", 14)));
        await(() -> named(listed(2, 0, 0), "a.txt") != null);
        long id = named(listed(2, 0, 0), "a.txt").id;
        signInAs("13800000002");
        // Bob's listing brings the file to his local data.
        listed(2, 0, 0);

        // Bob picks Ann's file on the multi-select screen and deletes it: refused, then confirmed once more
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the multi-select screen with Ann's file chosen.
        FileEditActivity.startWithOrg(host, org, 2, 0, 0, id);
        FileEditActivity edit = Robolectric.buildActivity(FileEditActivity.class, shadowOf(host).getNextStartedActivity()).setup().visible().get();
        RecyclerView list = edit.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 1);
        ShadowToast.reset();
        // Deletes twice; each attempt must show a toast before the next.
        for (int i = 1; i <= 2; i++) {
            edit.onClick(edit.findViewById(R.id.del_tv));
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
            // A final copy of i for the lambda.
            int toasts = i;
            await(() -> ShadowToast.shownToastCount() == toasts);
        }

        // The screen stays open after the refusals.
        assertFalse(edit.isFinishing());
        // The file is still listed.
        assertEquals(Arrays.asList("a.txt"), names(listed(2, 0, 0)));
    }

    @Test
    public void theDiskRebuiltOnItsPersonalTabShowsItAgainAndOpensTheOrganizationTab() throws Exception {
        ActivityController<NewDiskIndexNewActivity> controller = Robolectric.buildActivity(NewDiskIndexNewActivity.class).setup().visible();
        // Taps btn_start, then switches to the personal tab.
        tap(controller.get().findViewById(R.id.btn_start));
        tap(controller.get().findViewById(R.id.rd_self_file));

        // rebuilt as after a rotation; the organization tab was never opened before
        NewDiskIndexNewActivity disk = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The title shows the personal tab again.
        assertEquals("个人文件", ((TitleTopBar) disk.findViewById(R.id.title_bar)).getTitleTv().getText().toString());
        tap(disk.findViewById(R.id.rd_orange));

        // The title changes to the organization tab.
        assertEquals("组织文件", ((TitleTopBar) disk.findViewById(R.id.title_bar)).getTitleTv().getText().toString());
        // The organization fragment is visible after the tap.
        assertTrue(disk.getSupportFragmentManager().findFragmentByTag("YunOrgnizationHomeFragment").isVisible());
    }

    @Test
    public void aVisibleRangeOpenedBeforeItLoadedTakesTheMemberPicked() throws Exception {
        aace.addUser("13800000002", "Bob", "secret", 7L);
        // Bob is a team member; Plans is made at the root.
        long plans = repo.createDir(team("13800000002"), 2, 0, 0, false, "Plans").blockingFirst().id;

        // opened from the folder's settings before its range came: no lists; the picker hands back Bob
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the range screen with no lists.
        VisibleRangeActivity.start(host, org, plans, true, null, null);
        Intent start = shadowOf(host).getNextStartedActivity();
        VisibleRangeActivity range = Robolectric.buildActivity(VisibleRangeActivity.class, start).setup().visible().get();
        // Opens the member picker.
        range.onAddClicked();
        Intent picker = shadowOf(range).getNextStartedActivity();
        Intent picked = new Intent();
        // Hands back Bob as the picked member.
        IntentWrapper.putExtra(picked, "ret_data", new ArrayList<>(Arrays.asList(
                new UserVo(Long.parseLong(aace.userByPhone("13800000002").uid), "Bob"))));
        shadowOf(range).receiveResult(picker, Activity.RESULT_OK, picked);
        // Waits until the server holds one member for the range.
        await(() -> repo.getVisibleRange(org, plans).blockingFirst().second.size() == 1);
        // the screen lists Bob once it has the server's answer, which may come after the server has kept him
        awaitShown(range.findViewById(R.id.list_view), "Bob");

        range.finish();
        // The screen's result holds the one member.
        assertEquals(1, ((ArrayList<?>) shadowOf(range).getResultIntent().getSerializableExtra("userList")).size());
    }
}
