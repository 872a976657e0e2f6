/*
 * Opens a cloud-disk or local file for reading, showing a download screen first when no local copy
 * exists. Static starters pack extras, and the "launch" extra chooses the mode: 11 for a DiskVo or
 * a bare URL wrapped in one, 12 for a file info or a list of them, and 21 for a local file path.
 * onCreate reads the extras into fields and either sets up a ViewPager over the list or calls
 * loadContent, which picks a ReaderFragment or DownloadFragment for fl_container. When a download
 * finishes, onDownloadReady stores the path and runs loadContent again, so the file is found and
 * shown in a reader.
 */
package com.belrebex.qoffice.biz.clouddisk.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.core.eventbus.EventFileEdit;
import com.belrebex.qoffice.biz.clouddisk.CloudDiskUtils;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskRepositoryImpl;
import com.belrebex.qoffice.biz.clouddisk.ui.FilePagerAdapter;
import com.belrebex.qoffice.biz.im.model.DiskMessageVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;

/**
 * Implements DownloadFragment.DownloadListener2 so download fragments report back through
 * onDownloadReady. Implements the page listener to track the visible item in list mode.
 */
public class DownloadFileActivity extends AppBaseActivity implements ViewPager.OnPageChangeListener, DownloadFragment.DownloadListener2 {

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * launchMode holds the "launch" extra, 11 when absent; position is the index of the visible
     * item in fileInfoList.
     */
    private int launchMode;
    private int position;

    /**
     * When true, a cached copy of a URL download is deleted and downloaded again instead of
     * opened.
     */
    private boolean isForce = false;

    private FilePagerAdapter pagerAdapter;
    private DiskVo diskVo;
    private BaseFileInfo fileInfo;

    /**
     * Non-empty only in list mode; when set, the pager shows the files and loadContent does
     * nothing.
     */
    private ArrayList<? extends BaseFileInfo> fileInfoList;


    //分享需要
    private long groupId;
    /**
     * orgId, shareId and shareType come from the share starter. Together with groupToken and
     * groupId, they are passed to the fragments and the pager adapter.
     */
    private long orgId;
    private long shareId;
    private int shareType;
    private String groupToken;


    /**
     * filePath, fileName and fileSize start from the local-file extras. onDownloadReady overwrites
     * them with the downloaded file, which is how loadContent finds it.
     */
    private String filePath;
    private String fileName;
    private long fileSize;
    /**
     * The fragment last placed in fl_container; activity results are forwarded to it, and outside
     * list mode only it is renamed.
     */
    private Fragment currentFragment;
    private boolean hidden = false;

    /**
     * Returns false for a null or empty path; otherwise returns whether a file exists there.
     */
    private boolean fileExists(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }

        boolean ret = true;
        File file = new File(filePath);
        if (!file.exists()) {
            ret = false;
        }
        return ret;
    }


    /**
     * Launch mode 12 with a single file info plus share identifiers. resultCode is passed as the
     * request code, so onActivityResult in the caller sees it as requestCode.
     */
    public static void startForResultFromShare(Activity activity, long orgId, int shareType, long shareId, BaseFileInfo baseFileInfo, int resultCode) {
        Intent intent = new Intent(activity, DownloadFileActivity.class);
        intent.putExtra("data", baseFileInfo);
        intent.putExtra("orgId", orgId);
        intent.putExtra("shareType", shareType);
        intent.putExtra("shareId", shareId);
        intent.putExtra("launch", 12);
        activity.startActivityForResult(intent, resultCode);
    }

    /**
     * Launch mode 12 for a single file opened in a group, carrying the group token and id instead
     * of share data.
     */
    public static void startForResultFromGroup(Activity activity, String groupToken, long groupId, BaseFileInfo baseFileInfo, int resultCode) {
        Intent intent = new Intent(activity, DownloadFileActivity.class);
        intent.putExtra("data", baseFileInfo);
        intent.putExtra("launch", 12);
        intent.putExtra("groupToken", groupToken);
        intent.putExtra("groupId", groupId);
        activity.startActivityForResult(intent, resultCode);
    }


    /**
     * Launch mode 12 with a whole list and a start index, which switches onCreate to the paged
     * layout; position must index into the list.
     */
    public static void startForResultFromList(Activity activity, String groupToken, long groupId, ArrayList<? extends BaseFileInfo> fileInfoList, int position, int resultCode) {
        Intent intent = new Intent(activity, DownloadFileActivity.class);
        intent.putExtra("datas", fileInfoList);
        intent.putExtra("position", position);
        intent.putExtra("groupToken", groupToken);
        intent.putExtra("groupId", groupId);
        intent.putExtra("launch", 12);
        activity.startActivityForResult(intent, resultCode);
    }

    /**
     * Launch mode 11 from a DiskVo, without a result.
     */
    public static void startFromDiskVo(Context context, DiskVo diskVo) {
        Intent intent = new Intent(context, DownloadFileActivity.class);
        intent.putExtra("diskVo", diskVo);
        intent.putExtra("launch", 11);
        context.startActivity(intent);
    }

    /**
     * As startFromDiskVo, plus the isHide flag that disables reader operations in showFragment.
     */
    public static void startFromDiskVoHidden(Context context, DiskVo diskVo, boolean isHidden) {
        Intent intent = new Intent(context, DownloadFileActivity.class);
        intent.putExtra("diskVo", diskVo);
        intent.putExtra("launch", 11);
        intent.putExtra("isHide", isHidden);
        context.startActivity(intent);
    }

    /**
     * Launch mode 11 from the DiskVo in a chat message. The group's orgId is passed only for group
     * types 2 and 5, and the group's cid is sent as groupId.
     */
    public static void startFromDiskMessage(Context context, DiskMessageVo messageVo, GroupVo groupVo) {
        Intent intent = new Intent(context, DownloadFileActivity.class);
        intent.putExtra("diskVo", messageVo.disk);
        if (groupVo != null) {
            if (groupVo.type == 2 || groupVo.type == 5) {
                intent.putExtra("mOrgId", groupVo.orgId);
            }

            intent.putExtra("groupToken", groupVo.groupToken);
            intent.putExtra("groupId", groupVo.cid);
        }

        intent.putExtra("launch", 11);
        context.startActivity(intent);
    }

    /**
     * Wraps a URL, name and size in a new DiskVo. With force true, an existing cached copy is
     * deleted and the file is downloaded afresh.
     */
    public static void startFromUrlForced(Context context, String downloadUrl, String fileName, long fileSize, boolean force) {
        DiskVo diskVo = new DiskVo();
        diskVo.setDownloadUrl(downloadUrl);
        diskVo.setFileName(fileName);
        diskVo.setFileSize(fileSize);
        Intent intent = new Intent(context, DownloadFileActivity.class);
        intent.putExtra("diskVo", diskVo);
        intent.putExtra("isForce", force);
        intent.putExtra("launch", 11);
        context.startActivity(intent);
    }

    /**
     * Same DiskVo wrapping without force, so a cached copy from the same URL is reused.
     */
    public static void startFromUrl(Context context, String downloadUrl, String fileName, long fileSize) {
        DiskVo diskVo = new DiskVo();
        diskVo.setDownloadUrl(downloadUrl);
        diskVo.setFileName(fileName);
        diskVo.setFileSize(fileSize);
        Intent intent = new Intent(context, DownloadFileActivity.class);
        intent.putExtra("diskVo", diskVo);
        intent.putExtra("launch", 11);
        context.startActivity(intent);
    }

    /**
     * URL launch that also carries the isHide flag for the reader.
     */
    public static void startFromUrlHidden(Context context, String downloadUrl, String fileName, long fileSize, boolean isHidden) {
        DiskVo diskVo = new DiskVo();
        diskVo.setDownloadUrl(downloadUrl);
        diskVo.setFileName(fileName);
        diskVo.setFileSize(fileSize);
        Intent intent = new Intent(context, DownloadFileActivity.class);
        intent.putExtra("diskVo", diskVo);
        intent.putExtra("launch", 11);
        intent.putExtra("isHide", isHidden);
        context.startActivity(intent);
    }


    /**
     * Launch mode 21 for a file already on the device, with no type, so the plain reader is used.
     */
    public static void startFromLocalFile(Context context, String filePath, String fileName, long fileSize) {
        Intent intent = new Intent(context, DownloadFileActivity.class);
        intent.putExtra("launch", 21);
        intent.putExtra("filePath", filePath);
        intent.putExtra("fileName", fileName);
        intent.putExtra("fileSize", fileSize);
        context.startActivity(intent);
    }

    /**
     * Launch mode 21 with a type. Types 100, 101 and 102 open the typed reader, which also gets
     * orgId, here 0 by default.
     */
    public static void startFromLocalFileWithType(Context context, String filePath, String fileName, long fileSize, int type) {
        Intent intent = new Intent(context, DownloadFileActivity.class);
        intent.putExtra("launch", 21);
        intent.putExtra("filePath", filePath);
        intent.putExtra("fileName", fileName);
        intent.putExtra("fileSize", fileSize);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * As startFromLocalFileWithType, plus an orgId for the typed reader.
     */
    public static void startFromLocalFileInOrg(Context context, String filePath, String fileName, long fileSize, long orgId, int type) {
        Intent intent = new Intent(context, DownloadFileActivity.class);
        intent.putExtra("launch", 21);
        intent.putExtra("filePath", filePath);
        intent.putExtra("fileName", fileName);
        intent.putExtra("fileSize", fileSize);
        intent.putExtra("type", type);
        intent.putExtra("orgId", orgId);
        context.startActivity(intent);
    }


    /**
     * Replaces whatever is in fl_container; isHide is read from the starting intent and is false
     * when absent. commitAllowingStateLoss lets the swap happen after the activity state has been
     * saved, such as when a download finishes in the background, at the cost that this change may
     * be lost.
     */
    @SuppressWarnings("ConstantConditions")
    private void showFragment(Fragment fragment) {
        if (fragment instanceof ReaderFragment) {
            ((ReaderFragment) fragment).setDisableOperations(getIntent().hasExtra("isHide") ? getIntent().getBooleanExtra("isHide", false) : false);
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_container, fragment);
        transaction.commitAllowingStateLoss();
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public void onDownloadReady(long id, String filePath, String fileName, long size) {
        // In list mode, the adapter swaps the current page's fragment for a reader of the
        // downloaded path. Otherwise the path is stored in the fields and loadContent re-runs, so
        // it finds the file and shows a reader.
        if (pagerAdapter != null) {
            pagerAdapter.replaceWithReader(id, viewPager.getCurrentItem(), filePath);
        } else {
            this.filePath = filePath;
            this.fileName = fileName;
            this.fileSize = size;
            loadContent();
        }
    }

    @Override
    public void onAttachFragment(Fragment f) {
        // Every DownloadFragment attached here, including one restored by the system, gets this
        // activity as its listener so its completion reaches onDownloadReady.
        super.onAttachFragment(f);

        if (f instanceof DownloadFragment) {
            ((DownloadFragment) f).setListener(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request 113 returns the chosen folder. Its id becomes the current file's dirId,
                // and RESULT_OK is passed back to the caller.
                case 113: {
                    BaseFileInfo fileInfoVo = (BaseFileInfo) data.getSerializableExtra("diskFileInfoVo");
                    if (fileInfo != null && fileInfoVo != null) {
                        fileInfo.dirId = fileInfoVo.id;
                    }
                    setResult(RESULT_OK);
                }
                break;
                // Requests 995 and 998 return the renamed file info. Its name is pushed into the
                // current reader and, in list mode, into the reader at the visible page, and the
                // data is handed back. data and its diskFileInfoVo are expected non-null for these
                // codes.
                case 995:
                case 998: {
                    BaseFileInfo fileInfoVo = (BaseFileInfo) data.getSerializableExtra("diskFileInfoVo");

                    if (currentFragment != null && currentFragment instanceof ReaderFragment) {
                        ((ReaderFragment) currentFragment).updateFileName(fileInfoVo.name);
                    }

                    if (pagerAdapter != null && viewPager != null) {
                        int index = viewPager.getCurrentItem();
                        ReaderFragment fragment = (ReaderFragment) pagerAdapter.getItem(index);
                        fragment.updateFileName(fileInfoVo.name);
                    }

                    setResult(RESULT_OK, data);
                }
                break;


            }
        }

        // Request 1004 posts an EventFileEdit on the default EventBus whatever the result code.
        if (requestCode == 1004) {
            EventBus.getDefault().post(new EventFileEdit());
        }

        // Every result, including unhandled codes and cancellations, is also passed through
        // dispatchActivityResult with the current fragment.
        if (currentFragment != null) {
            dispatchActivityResult(currentFragment, requestCode, resultCode, data);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_file);
        ButterKnife.bind(this);
        CloudDiskRepositoryImpl repository = new CloudDiskRepositoryImpl();

        // A missing launch extra falls back to mode 11.
        launchMode = getIntent().getIntExtra("launch", 11);
        diskVo = getIntent().getParcelableExtra("diskVo");
        getIntent().getLongExtra("mOrgId", AccountManager.getInstance().getCurrentOrgId());
        isForce = getIntent().getBooleanExtra("isForce", false);
        position = getIntent().getIntExtra("position", 0);

        orgId = getIntent().getLongExtra("orgId", 0);
        shareId = getIntent().getLongExtra("shareId", 0);
        shareType = getIntent().getIntExtra("shareType", 0);

        groupToken = getIntent().getStringExtra("groupToken");
        groupId = getIntent().getLongExtra("groupId", 0);


        // A single file info comes from the "data" extra; a "datas" list below overrides it with
        // the item at position.
        if (getIntent().getSerializableExtra("data") != null) {
            fileInfo = (BaseFileInfo) getIntent().getSerializableExtra("data");
        }

        if (getIntent().getSerializableExtra("datas") != null) {
            fileInfoList = (ArrayList<? extends BaseFileInfo>) getIntent().getSerializableExtra("datas");
            fileInfo = fileInfoList.get(position);
        }

        // In list mode the pager owns all content, and onCreate returns before the local-file
        // extras or loadContent are touched.
        if (CollectionUtils.isNotEmptyCollection(fileInfoList)) {
            pagerAdapter = new FilePagerAdapter(groupToken, groupId, orgId, shareType, shareId, getSupportFragmentManager(), fileInfoList);

            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(position);
            viewPager.addOnPageChangeListener(this);
            return;
        }

        // The local-file extras are set only by the mode-21 starters; in other modes these fields
        // start as null or 0.
        filePath = getIntent().getStringExtra("filePath");
        fileName = getIntent().getStringExtra("fileName");
        fileSize = getIntent().getLongExtra("fileSize", 0);

        loadContent();
    }

    private void loadContent() {
        // This guard stops any later call, such as one from onDownloadReady, from placing a
        // fragment over the pager.
        if (CollectionUtils.isNotEmptyCollection(fileInfoList)) {
            return;
        }
        switch (launchMode) {
            // Mode 12 shows a reader when filePath points at an existing file, as after
            // onDownloadReady, and otherwise a download for fileInfo. Nothing is shown if fileInfo
            // is null.
            case 12: {
                if (fileInfo != null) {
                    if (fileExists(filePath)) {
                        currentFragment = ReaderFragment.newInstanceForShare(groupToken, groupId, orgId, shareType, shareId, filePath, fileInfo);
                        showFragment(currentFragment);
                    } else {
                        currentFragment = DownloadFragment.newInstanceWithFileInfo(groupToken, groupId, fileInfo, false);
                        showFragment(currentFragment);
                    }
                }
            }
            break;

            case 21: {
                // Types 100, 101 and 102 use the typed reader with orgId and type. Any other type,
                // including the default 0 when the extra is missing, uses the plain reader with an
                // empty URL.
                if (getIntent().getIntExtra("type", 0) == 100 || getIntent().getIntExtra("type", 0) == 101 || getIntent().getIntExtra("type", 0) == 102) {
                    currentFragment = ReaderFragment.newInstanceForUrlType("", filePath, fileName, fileSize, getIntent().getLongExtra("orgId", 0), getIntent().getIntExtra("type", 0));
                    showFragment(currentFragment);
                    return;
                }
                currentFragment = ReaderFragment.newInstanceForUrl("", filePath, fileName, fileSize);
                showFragment(currentFragment);
            }
            break;

            // Mode 11 finishes at once without a DiskVo. Otherwise it tries, in order, the
            // DiskVo's own path, the cache path from name and md5, and then the type-specific
            // lookups below.
            case 11: {
                if (diskVo == null) {
                    finish();
                    return;
                }
                String path = diskVo.getFilePath();
                // A path that is empty or the literal string "null" counts as no file.
                File file = TextUtils.isEmpty(path) || "null".equals(path) ? null : new File(path);
                if (file == null || !file.exists()) {
                    if (!TextUtils.isEmpty(diskVo.getFileName()) && !TextUtils.isEmpty(diskVo.getMd5())) {
                        path = CloudDiskUtils.getCacheFilePath(diskVo.getFileName(), diskVo.getMd5());
                        file = new File(path);
                    }
                }
                if (file != null && file.exists()) {
                    currentFragment = ReaderFragment.newInstanceWithDisk(groupId, groupToken, path, diskVo);
                    showFragment(currentFragment);

                } else {
                    // Types 1 and 2 open filePath if onDownloadReady has set it to an existing
                    // file; otherwise they download the DiskVo.
                    if (diskVo.getType() == 1 || diskVo.getType() == 2) {
                        File realFile = TextUtils.isEmpty(filePath) ? null : new File(filePath);
                        if (realFile != null && realFile.exists()) {
                            currentFragment = ReaderFragment.newInstanceWithDisk(groupId, groupToken, realFile.getAbsolutePath(), diskVo);
                            showFragment(currentFragment);

                        } else {
                            currentFragment = DownloadFragment.newInstanceWithDiskVo(groupToken, groupId, diskVo);
                            showFragment(currentFragment);
                        }

                    } else {
                        // Type 0, or any entry with a download URL, is looked up at the URL-based
                        // cache path unless filePath already exists.
                        if (diskVo.getType() == 0 || !TextUtils.isEmpty(diskVo.getDownloadUrl())) {
                            if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
                                String realFilePath = CloudDiskUtils.getCacheFilePathFromUrl(diskVo.getFileName(), diskVo.getDownloadUrl());
                                File realFile = new File(realFilePath);
                                if (realFile.exists()) {
                                    // isForce deletes the cached copy before downloading, so a
                                    // forced open never reuses that copy.
                                    if (isForce) {
                                        realFile.delete();
                                        currentFragment = DownloadFragment.newInstanceWithDiskVo(groupToken, groupId, diskVo);
                                        showFragment(currentFragment);
                                    } else {
                                        currentFragment = ReaderFragment.newInstanceForUrl(diskVo.getDownloadUrl(), realFilePath, diskVo.getFileName(), diskVo.getFileSize());
                                        showFragment(currentFragment);
                                    }

                                } else {
                                    currentFragment = DownloadFragment.newInstanceWithDiskVo(groupToken, groupId, diskVo);
                                    showFragment(currentFragment);
                                }
                            } else {
                                currentFragment = ReaderFragment.newInstanceForUrl(diskVo.getDownloadUrl(), filePath, diskVo.getFileName(), diskVo.getFileSize());
                                showFragment(currentFragment);
                            }
                        } else {
                            // Without a code, the md5 is replaced by the MD5 of the file id before
                            // the cache key is built below from md5, code and file id.
                            if (TextUtils.isEmpty(diskVo.getCode())) {
                                diskVo.setMd5(Md5Utils.stringMd5(diskVo.getFileId()));
                            }

                            // filePath is overwritten with the cache path here, so after a
                            // download the next loadContent runs the same lookup again and finds
                            // the file.
                            filePath = CloudDiskUtils.getCacheFilePath(diskVo.getFileName(), CloudDiskUtils.buildMd5Key(diskVo.getMd5(), diskVo.getCode(), diskVo.getFileId()));
                            if (new File(filePath).exists()) {
                                currentFragment = ReaderFragment.newInstanceWithDisk(groupId, groupToken, filePath, diskVo);
                                showFragment(currentFragment);

                            } else {
                                currentFragment = DownloadFragment.newInstanceWithDiskVo(groupToken, groupId, diskVo);
                                showFragment(currentFragment);
                            }
                        }
                    }
                }
            }
            break;

            // Mode 13 shows a plain reader only when filePath exists, and nothing otherwise.
            case 13: {
                if (fileExists(filePath)) {
                    currentFragment = ReaderFragment.newInstanceForUrl("", filePath, fileName, fileSize);
                    showFragment(currentFragment);
                }
            }
            break;
            default:
                break;
        }
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Keeps position and fileInfo on the visible page, so a folder choice in onActivityResult
     * updates the item being viewed. This listener is registered only in list mode, where
     * fileInfoList is set.
     */
    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.fileInfo = fileInfoList.get(position);

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
